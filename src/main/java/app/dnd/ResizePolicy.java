package app.dnd;

/** Handler type of a profile: how an element is resized. */
public interface ResizePolicy {
}
