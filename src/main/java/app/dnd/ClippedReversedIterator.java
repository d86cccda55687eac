package app.dnd;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates over a node's group two items, then each group one item followed by its nested content in the same order. */
final class ClippedReversedIterator implements Iterator {
	/** The steps still to run, first to last. */
	List queue = new LinkedList();
	final W.u.n.Hierarchy hierarchy;
	/** The item the last step yielded. */
	Object next;
	private final int flags;
	private Object current;
	private int currentKind;
	private boolean ready;
	/** The nodes being walked, innermost last, and the index of the item reached in each. */
	private final LinkedList nodes = new LinkedList();
	private final LinkedList indices = new LinkedList();

	ClippedReversedIterator(final Node node, final W.u.n.Hierarchy hierarchy, final int flags) {
		this.hierarchy = hierarchy;
		this.flags = flags;
		enter(node);
		advance();
	}

	static Object currentItem(final ClippedReversedIterator owner) {
		return owner.current;
	}

	boolean currentMatches() {
		return (currentKind & flags) != 0;
	}

	/** Queues the node's group two items and makes it the innermost node walked. */
	void enter(final Node node) {
		for (int i = 0; i < node.size(); i++)
			if ((node.getKind(i) & PlainIterator.GROUP_2) != 0) {
				reach(node, i);
				queue.add(new ItemStep(this, current));
			}
		nodes.add(node);
		indices.add(Integer.valueOf(-1));
	}

	/** Reaches the next group one item, leaving the nodes that have none left, and installs its steps. */
	void advance() {
		while (!nodes.isEmpty()) {
			final Node node = (Node) nodes.getLast();
			int i = ((Integer) indices.removeLast()).intValue() + 1;
			while (i < node.size() && (node.getKind(i) & PlainIterator.GROUP_1) == 0)
				i++;
			if (i < node.size()) {
				indices.add(Integer.valueOf(i));
				reach(node, i);
				new ItemInstaller(this).install();
				return;
			}
			nodes.removeLast();
		}
	}

	private void reach(final Node node, final int index) {
		current = node.getItem(index);
		currentKind = node.getKind(index);
	}

	public boolean hasNext() {
		while (!ready && !queue.isEmpty())
			ready = ((Installer) queue.remove(0)).install();
		return ready;
	}

	public Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		ready = false;
		return next;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
