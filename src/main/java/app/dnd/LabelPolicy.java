package app.dnd;

/** Handler type of a profile: how an element is labelled. */
public interface LabelPolicy {
}
