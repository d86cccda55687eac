package app.dnd;

/** Handler type of a profile: how an element is given ports. */
public interface PortPolicy {
}
