package app.dnd;

import static app.dnd.ItemIteratorFactory.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates over the matching group two items of a node; the base of the iterators that collect their items. */
class PlainIterator implements Iterator {
	static final int GROUP_1 = FLAG_1 | FLAG_16 | FLAG_64;
	static final int GROUP_2 = FLAG_2 | FLAG_4 | FLAG_8 | FLAG_32;

	final List items = new ArrayList();
	private final boolean invert;
	private int index;

	PlainIterator(final Node node, final int flags, final boolean invert) {
		this(invert);
		addTop(node, flags, GROUP_2);
	}

	PlainIterator(final boolean invert) {
		this.invert = invert;
	}

	final void addTop(final Node node, final int flags, final int group) {
		for (int i = 0; i < node.size(); i++)
			if ((node.getKind(i) & group & flags) != 0)
				items.add(node.getItem(i));
	}

	/** Adds each group one item that matches, followed by the items of the nested node it is, then the group two items if clipped. */
	final void addNested(final Node node, final W.u.n.Hierarchy hierarchy, final int flags, final boolean clipped) {
		for (int i = 0; i < node.size(); i++) {
			final Object item = node.getItem(i);
			if ((node.getKind(i) & GROUP_1) != 0) {
				if ((node.getKind(i) & flags) != 0)
					items.add(item);
				if (hierarchy.contains(item))
					addNested((Node) item, hierarchy, flags, clipped);
			}
		}
		if (clipped)
			addTop(node, flags, GROUP_2);
	}

	public boolean hasNext() {
		return index < items.size();
	}

	public Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		return items.get(invert ? items.size() - ++index : index++);
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
