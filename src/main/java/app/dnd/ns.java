package app.dnd;

/** Delegate type of a realizer configuration. */
public interface ns {
}
