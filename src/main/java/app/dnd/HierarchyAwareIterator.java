package app.dnd;

/** Iterates over the matching group one items of a node, and of its nested nodes when a hierarchy is given. */
final class HierarchyAwareIterator extends PlainIterator {
	HierarchyAwareIterator(final Node node, final W.u.n.Hierarchy hierarchy, final int flags, final boolean invert) {
		super(invert);
		addNested(node, hierarchy, flags, false);
	}

	HierarchyAwareIterator(final Node node, final int flags, final boolean invert) {
		super(invert);
		addTop(node, flags, GROUP_1);
	}
}
