package app.dnd;

/** Handler type of a profile: how an element is given its path. */
public interface PathCalculator {
}
