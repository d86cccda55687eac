package app.dnd;

/** Handler type of a profile: how an element is clipped. */
public interface ClipPolicy {
}
