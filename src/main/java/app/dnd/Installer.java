package app.dnd;

/** A step of the walk of a {@link ClippedReversedIterator}; install() returns true when the step yields the walk's next item. */
interface Installer {
	boolean install();
}
