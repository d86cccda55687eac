package app.dnd;

/** Handler type of a profile: how an element is bent. */
public interface BendHandler {
}
