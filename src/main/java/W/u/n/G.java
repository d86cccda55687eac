package W.u.n;

/** Delegate type of a realizer configuration. */
public interface G {
}
