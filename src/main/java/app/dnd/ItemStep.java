package app.dnd;

/** A step that yields an item of the walk when it matches the walk's flags. */
final class ItemStep implements Installer {
	private final ClippedReversedIterator owner;
	private final Object item;
	private final boolean matches;

	ItemStep(final ClippedReversedIterator owner, final Object item) {
		this.owner = owner;
		this.item = item;
		// The walk has just reached the item, so its kind is the walk's current one.
		matches = owner.currentMatches();
	}

	public boolean install() {
		if (matches)
			owner.next = item;
		return matches;
	}
}
