package app.dnd;

/** The path calculator of the default profile. */
public class DefaultPathCalculator implements PathCalculator {
}
