package app.dnd;

/** Handler type of a profile: how an element is rendered. */
public interface RenderPolicy {
}
