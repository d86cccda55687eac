package app.dnd;

/** Handler type of a profile: how an element is edited. */
public interface EditPolicy {
}
