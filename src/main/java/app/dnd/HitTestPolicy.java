package app.dnd;

/** Handler type of a profile: how an element is hit. */
public interface HitTestPolicy {
}
