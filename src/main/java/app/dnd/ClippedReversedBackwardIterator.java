package app.dnd;

import java.util.Iterator;

/** Iterates over the items of a {@link ClippedReversedIterator} from last to first. */
final class ClippedReversedBackwardIterator extends PlainIterator {
	ClippedReversedBackwardIterator(final Node node, final W.u.n.Hierarchy hierarchy, final int flags) {
		super(true);
		for (final Iterator it = new ClippedReversedIterator(node, hierarchy, flags); it.hasNext();)
			items.add(it.next());
	}
}
