package app.dnd;

/** Handler type of a profile: how an element is given a tooltip. */
public interface TooltipPolicy {
}
