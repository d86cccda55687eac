package app.dnd;

/** Handler type of a profile: how an element is moved. */
public interface MovePolicy {
}
