package app.dnd;

/** Handler type of a profile: how an element is connected. */
public interface ConnectionPolicy {
}
