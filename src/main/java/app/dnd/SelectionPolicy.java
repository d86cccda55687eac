package app.dnd;

/** Handler type of a profile: how an element is selected. */
public interface SelectionPolicy {
}
