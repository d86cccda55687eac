package app.dnd;

/** A step that goes on into the current item's content when it is a nested node, else to the next item. */
final class FollowUpStep implements Installer {
	private final ClippedReversedIterator owner;

	FollowUpStep(final ClippedReversedIterator owner) {
		this.owner = owner;
	}

	public boolean install() {
		final Object item = ClippedReversedIterator.currentItem(owner);
		if (owner.hierarchy.contains(item))
			owner.enter((Node) item);
		owner.advance();
		return false;
	}
}
