package app.dnd;

/** Delegate type of a realizer configuration that is applied to a node whenever it is refreshed. */
public interface K0 {
	void apply(RealizedNode node);
}
