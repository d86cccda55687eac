package app.dnd;

/** Handler type of a profile: how an element is given hot spots. */
public interface HotSpotPolicy {
}
