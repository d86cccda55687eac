package app.dnd;

/** Iterates over each group one item and its nested content, then the node's own group two items. */
final class ClippedIterator extends PlainIterator {
	ClippedIterator(final Node node, final W.u.n.Hierarchy hierarchy, final int flags) {
		super(false);
		addNested(node, hierarchy, flags, true);
	}
}
