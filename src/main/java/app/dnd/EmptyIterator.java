/*
 * An iterator that is always exhausted: hasNext is false, next throws NoSuchElementException and
 * remove is unsupported.
 */
package app.dnd;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over no items. */
final class EmptyIterator implements Iterator {
	public boolean hasNext() {
		return false;
	}

	public Object next() {
		throw new NoSuchElementException();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
