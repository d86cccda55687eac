package app.dnd;

/** Handler type of a profile: how an element is snapped. */
public interface SnapPolicy {
}
