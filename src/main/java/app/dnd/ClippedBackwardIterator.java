package app.dnd;

/** Iterates over the items of a {@link ClippedIterator} from last to first. */
final class ClippedBackwardIterator extends PlainIterator {
	ClippedBackwardIterator(final Node node, final W.u.n.Hierarchy hierarchy, final int flags) {
		super(true);
		addNested(node, hierarchy, flags, true);
	}
}
