/*
 * Chains two iterators, yielding everything from one and then everything from the other. The swap
 * flag chooses which of them goes first, and removal is not supported.
 */
package app.dnd;

import java.util.Iterator;

/** Iterates over all items of one iterator, then all of another. */
final class CompositeIterator implements Iterator {
	private final Iterator first;
	private final Iterator second;

	CompositeIterator(final Iterator first, final Iterator second, final boolean swap) {
		// When swap is true, the second argument's items come before the first's.
		this.first = swap ? second : first;
		this.second = swap ? first : second;
	}

	public boolean hasNext() {
		return first.hasNext() || second.hasNext();
	}

	public Object next() {
		// Once both iterators are exhausted, this call falls through to the second iterator's
		// next.
		return first.hasNext() ? first.next() : second.next();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
