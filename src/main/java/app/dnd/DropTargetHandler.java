package app.dnd;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * implementation of DropTargetListener to support DND in view.
 *
 */
class DropTargetHandler implements DropTargetListener {

    /**
     * registered on the view while moving; holds the helper graph
     * in which the dragged node is created.
     */
    private DragListener dragListener;

    /**
     * paints the drag feedback and is repainted while dragging
     */
    private DragPainter dragPainter;

    /**
     * handler of the editor, registered on the view while a drag is pending
     */
    private DropHandler dropHandler;

    /**
     * center of the helper node, or the point where the drag entered
     * if no helper node was created
     */
    private Point2D.Double anchorPoint;

    /**
     * world position at which the drag entered the view
     */
    private Point2D.Double dragOffset;

    /**
     * the helper node that is currently dragged
     */
    private NodeItem currentNode;

    /**
     * editor that keeps track of pending drags
     */
    private final DragEditor editor;

    /**
     * whether the drag started inside this view
     */
    private boolean dragStarted;

    /**
     * the view this handler serves
     */
    private final GraphView view;

    /**
     * the drop support this handler belongs to
     */
    private final DropSupport owner;

    /**
     * creates a new instance of DropTargetHandler.
     *
     * @param owner
     *            the drop support this handler belongs to
     * @param view
     *            the view this handler serves
     */
    public DropTargetHandler(final DropSupport owner, final GraphView view) {
        this.owner = owner;
        this.view = view;
        dragOffset = new Point2D.Double();
        dragPainter = new DragPainter(view);
        dragListener = new DragListener(this);
        editor = owner.getEditor();
        dropHandler = editor.createDropHandler();
        dragPainter.add(dragListener);
        dragPainter.add(dropHandler);
        dragPainter.add(DropSupport.getSnapContext(owner).getIndicator());
        anchorPoint = new Point2D.Double();
    }

    // interface DropTargetListener
    /**
     * Starts the drag and creates a helper node for the dragged node.
     *
     * @param dragEvent
     *            dragevent told from the inside of the view
     */
    @Override
    public void dragEnter(final DropTargetDragEvent dragEvent) {
        // Cleared first so the flag from an earlier drag never carries over. It stays false when
        // there is no transfer data or when drag feedback is off.
        dragStarted = false;
        final NodeItem graphNode = (NodeItem) DropSupport.getTransferSupport(owner).getTransferData(
                dragEvent);
        if (graphNode != null) {
            // Only rejects the drag. The helper node and handlers below are still set up for an
            // unacceptable drag.
            checkDragAllowed(dragEvent);

            final Point pos = dragEvent.getLocation();
            // World position where the drag entered. Later moves shift the helper node by the
            // distance from this point.
            dragOffset.x = view.toWorldX(pos.x);
            dragOffset.y = view.toWorldY(pos.y);

            if (owner.moveEnabled || owner.snapEnabled) {
                // create a helper node for dragging
                final HelperGraph helperGraph =
                                dragListener.helperGraph;
                // Cleared so the helper graph holds only the node for this drag.
                helperGraph.clear();
                // The copy is moved around, so the transferred node keeps its own position.
                final NodeItem dragNode = graphNode.copy();
                dragNode.setCenter(dragOffset.x,
                        dragOffset.y);

                final app.graph.Node helperNode =
                                helperGraph.createNode(dragNode);

                currentNode = helperGraph.getNodeItem(helperNode);

                // Read back from the helper node after it is created, so the anchor is the center
                // it actually got.
                anchorPoint.x = currentNode.getCenterX();
                anchorPoint.y = currentNode.getCenterY();
            } else {
                // Without a helper node the anchor equals the entry point. The drop then lands
                // exactly on the (possibly snapped) drop point.
                anchorPoint.x = dragOffset.x;
                anchorPoint.y = dragOffset.y;
            }

            if (owner.moveEnabled) {
                view.addHandler(dragListener);
            }
            if (owner.isDragFeedbackEnabled()) {
                dragStarted = DropSupport.isDragSource(view);
                if (hasPendingDrag()) {
                    editor.dragTo(view, dragOffset.x, dragOffset.y, dropHandler);
                    // Removed before adding, so this call leaves the handler registered only once
                    // even if it was still on the view.
                    this.view.removeHandler(dropHandler);
                    view.addHandler(dropHandler);
                }
            }
            if (owner.snapEnabled) {
                // start snapping for the helper node
                final ArrayList nodes = new ArrayList(1);
                nodes.add(currentNode.getNode());

                DropSupport.getSnapContext(owner).
                        setView(view);
                DropSupport.getSnapContext(owner).startMove(
                        new app.geom.Coordinate(dragOffset.x, dragOffset.y),
                        nodes, Collections.EMPTY_LIST, Collections.EMPTY_SET,
                        app.shape.Bounds.fromRectangle(new Rectangle2D.Double(
                        currentNode.getX(),
                        currentNode.getY(),
                        currentNode.getWidth(),
                        currentNode.getHeight())));
                dragPainter.repaint();
            }
        }
    }

    /**
     * Handles that the dragged object moves over the target view.
     *
     * @param dragEvent
     *            dragevent told from the inside of the view
     */
    @Override
    public void dragOver(final DropTargetDragEvent dragEvent) {
        // Moving needs a helper node. The snap branch below uses currentNode, which was set
        // whenever snapping is enabled.
        final boolean move =
                owner.moveEnabled
                && (currentNode != null);
        final boolean pendingDrag = hasPendingDrag();

        if (move || pendingDrag) {
            final Point pos = dragEvent.getLocation();
            double x = view.toWorldX(pos.x);
            double y = view.toWorldY(pos.y);

            app.geom.Coordinate p;
            if (move) {
                if (owner.snapEnabled) {
                    p = DropSupport.getSnapContext(owner).snap(
                            new app.geom.Coordinate(x, y));
                } else {
                    p = new app.geom.Coordinate(x, y);
                }
                // The editor gets the snapped position for drags from outside this view. For drags
                // that began here it gets the raw pointer position.
                if (!dragStarted) {
                    // this was no dnd starting inside this view
                    x = p.x;
                    y = p.y;
                }
                // Keeps the offset between the grab point and the node center. Example: anchor
                // (100,50), entry (90,40), pointer (130,70) gives center (140,80).
                currentNode.setCenter(anchorPoint.x + p.x - dragOffset.x,
                        anchorPoint.y + p.y - dragOffset.y);
            }

            if (pendingDrag) {
                editor.dragTo(view, x, y, dropHandler);
            }
            dragPainter.repaint();
        }
        // fix allowed/rejected decision of drop
        checkDragAllowed(dragEvent);
    }

    /**
     * Ends the drag.
     *
     * @param dragEvent
     *            dragevent told from the inside of the view
     */
    @Override
    public void dragExit(final DropTargetEvent dragEvent) {
        resetDrag();
    }

    /**
     * checks again whether the drag is acceptable.
     *
     * @param dragEvent
     *            dragevent told from the inside of the view
     */
    @Override
    public void dropActionChanged(final DropTargetDragEvent dragEvent) {
    checkDragAllowed(dragEvent);
    }

    /**
     * Accepts the drop and adds the dropped node to the view.
     *
     * @param dropEvent
     *            dragevent told from the inside of the view
     */
    @Override
    public void drop(final DropTargetDropEvent dropEvent) {
        final Point pos = dropEvent.getLocation();
        final double eventX = view.toWorldX(pos.x);
        final double eventY = view.toWorldY(pos.y);
        app.geom.Coordinate dropPoint;
        // The snapped point is computed before resetDrag, which stops the snap move.
        if (owner.snapEnabled) {
            dropPoint = DropSupport.getSnapContext(owner).
                    snap(new
                    app.geom.Coordinate(
                    eventX,
                    eventY));
        } else {
            dropPoint = new app.geom.Coordinate(eventX, eventY);
        }
        // Helpers are released before the accept or reject, so they are gone even when the drop is
        // refused.
        resetDrag();

        if (!DropSupport.getTransferSupport(owner).isDropAcceptable(
                dropEvent)) {
            dropEvent.rejectDrop();
            return;
        }

        try {
            // AWT expects the drop to be accepted before the transfer data is read.
            dropEvent.acceptDrop(dropEvent.getDropAction());
            final NodeItem graphNode =
                    (NodeItem) DropSupport.getTransferSupport(owner).getTransferData(
                    dropEvent);
            if (graphNode != null) {
                double dx = eventX;
                double dy = eventY;
                if (owner.moveEnabled || owner.snapEnabled) {
                    // Same offset rule as in dragOver. Without moving or snapping the raw drop
                    // position is used.
                    dx = anchorPoint.x + dropPoint.x
                            - dragOffset.x;
                    dy = anchorPoint.y + dropPoint.y
                            - dragOffset.y;
                }
                // A null origin is set for drags that came from outside this view.
                DropSupport.setDropOrigin(view,
                        dragStarted ? new app.geom.Coordinate(eventX, eventY) : null);
                // add the full node.
                if (owner.dropNode(view, graphNode,
                        dx, dy)) {
                    dropEvent.dropComplete(true);
                    owner.refresh(view);
                } else {
                    dropEvent.dropComplete(false);
                }
            } else {
                dropEvent.dropComplete(false);
            }
        } catch (final RuntimeException ex) {
            // The source is told the drop failed before the exception is passed on.
            dropEvent.dropComplete(false);
            throw ex;
        }
    }

    /* --- convenience methods --- */
    /**
     * rejects drags that the transfer support does not accept.
     *
     * @param dragEvent
     *            dragevent told from the inside of the view
     */
    private void checkDragAllowed(final DropTargetDragEvent dragEvent) {
        // Only rejects. Acceptable drags are left with the event's default handling.
        if (!DropSupport.getTransferSupport(owner).isDragAcceptable(dragEvent)) {
            dragEvent.rejectDrag();
        }
    }

    /**
     * releases all drag and drop gesture helpers.
     */
    private void resetDrag() {
        view.removeHandler(dropHandler);
        view.removeHandler(dragListener);
        view.getDragLayer().clear();
        if (owner.snapEnabled) {
            DropSupport.getSnapContext(owner).
                    stopMove();
            dragPainter.repaint();
        }
    }

    /**
     * If the editor has a pending drag.
     *
     * @return whether a drag is pending
     */
    private boolean hasPendingDrag() {
        return editor.hasPendingDrag();
    }
}
