package app.dnd;

import java.util.Iterator;

/**
 * Default implementation of {@link ItemIteratorFactory}.
 * 
 */
public class DefaultItemIteratorFactory implements ItemIteratorFactory {
	/** Empty iterator singleton */
	private static final Iterator EMPTY_ITERATOR = new EmptyIterator();

	private boolean reversed = false;
	private boolean preferSource = true;
	private boolean clipped = false;

	/**
	 * Returns the reversed flag. It selects the reversed clipped iterators and
	 * inverts the order of composed iterators. Default is <code>false</code>.
	 * @return the reversed flag.
	 */
	public boolean isReversed() {
		return reversed;
	}

	/**
	 * Sets the reversed flag.
	 * @param reversed The reversed flag.
	 * @see #isReversed()
	 */
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	/**
	 * Returns whether the hierarchy of the node, if there is one, is used for
	 * iterating when no clipped iterator is created. Default is
	 * <code>true</code>.
	 * 
	 * @return the preferSource flag.
	 */
	public boolean isPreferSource() {
		return preferSource;
	}

	/**
	 * Sets the preferSource flag.
	 * @param preferSource the preferSource flag.
	 * @see #isPreferSource()
	 */
	public void setPreferSource(boolean preferSource) {
		this.preferSource = preferSource;
	}

	/**
	 * Returns whether a clipped iterator is created when the node has a
	 * hierarchy and flags of both flag groups are given. Default is
	 * <code>false</code>.
	 * @return the clipped flag.
	 */
	public boolean isClipped() {
		return clipped;
	}

	/**
	 * Sets the clipped flag.
	 * @param clipped the clipped flag.
	 * @see #isClipped()
	 */
	public void setClipped(boolean clipped) {
		this.clipped = clipped;
	}

	public Iterator iterateBackward(final Node node, int flags) {
		return createIterator(node, flags, true);
	}

	public Iterator iterate(final Node node, int flags) {
		return createIterator(node, flags, false);
	}

	private Iterator createIterator(final Node node, int flags, boolean invert) {
		final W.u.n.Hierarchy hierarchy = W.u.n.Hierarchy.of(node);
		// Group one is FLAG_1, FLAG_16 and FLAG_64; group two is FLAG_2, FLAG_4, FLAG_8 and
		// FLAG_32. FLAG_NONE sets every bit, so it always enters this branch.
		if ((flags & (FLAG_1 | FLAG_16 | FLAG_64)) != 0 && (flags & (FLAG_2 | FLAG_4 | FLAG_8 | FLAG_32)) != 0) {
			// Without a hierarchy, clipped has no effect and the composite below is used.
			if (hierarchy != null && clipped) {
				if (reversed)
					if (invert)
						return new ClippedReversedBackwardIterator(node, hierarchy, flags);
					else
						return new ClippedReversedIterator(node, hierarchy, flags);
				else if (invert)
					return new ClippedBackwardIterator(node, hierarchy, flags);
				else
					return new ClippedIterator(node, hierarchy, flags);
			} else if (hierarchy != null && preferSource) {
				final Iterator it1 = new HierarchyAwareIterator(node, hierarchy, flags, invert);
				final Iterator it2 = new PlainIterator(node, flags, invert);
				// Backward iteration of a reversed factory cancels out: true ^ true gives false.
				return new CompositeIterator(it1, it2, reversed ^ invert);
			} else {
				// Reached when there is no hierarchy or preferSource is false.
				final Iterator it1 = new HierarchyAwareIterator(node, flags, invert);
				final Iterator it2 = new PlainIterator(node, flags, invert);
				return new CompositeIterator(it1, it2, reversed ^ invert);
			}
		}
		// Only one group is set here.
		if ((flags & (FLAG_1 | FLAG_16 | FLAG_64)) != 0)
			if (hierarchy != null && preferSource)
				return new HierarchyAwareIterator(node, hierarchy, flags, invert);
			else
				return new HierarchyAwareIterator(node, flags, invert);
		else if ((flags & (FLAG_2 | FLAG_4 | FLAG_8 | FLAG_32)) != 0)
			return new PlainIterator(node, flags, invert);
		else
			return EMPTY_ITERATOR;
	}
}
