package app.dnd;

/** A node item being dragged and the view it is dragged from. */
final class DragTarget {

    final GraphView view;
    final NodeItem item;

    DragTarget(final GraphView view, final NodeItem item) {
        this.view = view;
        this.item = item;
    }
}
