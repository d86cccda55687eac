package app.dnd;

/**
 * An installer that adds two steps to the queue of its owning iterator.
 */
final class ItemInstaller implements Installer {
	/**
	 * The owning iterator.
	 */
	private final ClippedReversedIterator owner;

	/**
	 * Creates an instance of this installer.
	 * 
	 * @param newOwner
	 *        the owning iterator.
	 */
	ItemInstaller( final ClippedReversedIterator newOwner ) {
		owner = newOwner;
	}

	/**
	 * Adds a step for the owner's current item and a follow-up step to the
	 * owner's queue.
	 * 
	 * @return always <code>true</code>.
	 */
	public boolean install() {
		// The item step is queued before the follow-up step. The current item is captured now, not
		// when the step runs.
		owner.queue.add( new ItemStep( owner, ClippedReversedIterator.currentItem( owner ) ) );
		owner.queue.add( new FollowUpStep( owner ) );
		return true;
	}

}
