package app.dnd;

/** Handler of a profile that is told when an element gets the profile. */
public interface ProfileListener {
    void profileChanged(GraphElement element);
}
