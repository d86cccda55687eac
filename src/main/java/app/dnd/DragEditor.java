package app.dnd;

import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/** Starts the drag of the node item under a drag gesture and keeps track of it. */
class DragEditor implements DragGestureListener {

    final DragSession session;
    private final TransferSupport transferSupport;

    DragEditor(final DragSession session, final TransferSupport transferSupport) {
        this.session = session;
        this.transferSupport = transferSupport;
    }

    @Override
    public void dragGestureRecognized(final DragGestureEvent event) {
        final GraphView view = (GraphView) event.getComponent();
        final Point origin = event.getDragOrigin();
        final NodeItem item = view.getItemAt(view.toWorldX(origin.x), view.toWorldY(origin.y));
        if (item != null) {
            final DragTarget target = new DragTarget(view, item);
            DragSession.setDragTarget(session, target);
            event.startDrag(null, transferSupport.createTransferable(item),
                    new DragEndListener(session, target));
        }
    }

    boolean hasPendingDrag() {
        return DragSession.getDragTarget(session) != null;
    }

    DropHandler createDropHandler() {
        return new DropHandler(this);
    }

    /**
     * moves the feedback of the handler to the given world point of the view.
     */
    void dragTo(final GraphView view, final double x, final double y, final DropHandler handler) {
        handler.x = x;
        handler.y = y;
    }
}
