/*
 * Lines the center of a dragged selection up with the center of a nearby fixed node on each axis,
 * and paints the guide lines it found in red on the view's drag layer. startMove records the
 * pointer, the moving nodes and their bounds, and adds this object to the drag layer. snap is then
 * called for each pointer position, and stopMove clears the state and removes the object from the
 * layer. The view must be set before startMove, which reaches its drag layer.
 */
package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Snaps the center of a moving node onto the center lines of the view's other nodes, and paints the lines it snaps to. */
class SnapContext implements Drawable {

    /**
     * how far in world units a center line catches the moving center
     */
    private static final double DISTANCE = 10;

    private GraphView view;
    /**
     * Pointer position at startMove, or null when no move is running, in which case snap returns
     * its input unchanged.
     */
    private app.geom.Coordinate start;
    private Collection movingNodes;
    private app.shape.Bounds bounds;

    /**
     * the lines found by the last snap, or null
     */
    private Line2D vertical;
    private Line2D horizontal;

    SnapContext getIndicator() {
        return this;
    }

    void setView(final GraphView view) {
        this.view = view;
    }

    void startMove(final app.geom.Coordinate start, final Collection nodes, final Collection edges,
            final Set bends, final app.shape.Bounds bounds) {
        this.start = start;
        this.movingNodes = nodes;
        this.bounds = bounds;
        vertical = null;
        horizontal = null;
        view.getDragLayer().add(this);
    }

    /**
     * Shifts the pointer by the distance that puts the moved center onto the nearest center line
     * within DISTANCE, each axis on its own. Example: bounds (0, 0, 20, 10) and start (10, 5) give
     * a center of (10, 5), and pointer (42, 20) moves that center to (42, 20). A fixed node
     * centered at x = 50 is 8 away, so x snaps to 50 and (50, 20) is returned.
     */
    app.geom.Coordinate snap(final app.geom.Coordinate p) {
        if (start == null) {
            return p;
        }
        final double x = bounds.x + bounds.width / 2 + p.x - start.x;
        final double y = bounds.y + bounds.height / 2 + p.y - start.y;
        NodeItem alignedX = null;
        NodeItem alignedY = null;
        for (final Iterator it = view.getGraph().items.iterator(); it.hasNext();) {
            final NodeItem item = (NodeItem) it.next();
            // Moving nodes are skipped, so the selection never snaps to itself.
            if (movingNodes.contains(item.getNode())) {
                continue;
            }
            final double dx = Math.abs(item.getCenterX() - x);
            // The strict comparison keeps the first of equally near nodes, and a distance of
            // exactly DISTANCE still catches.
            if (dx <= DISTANCE && (alignedX == null || dx < Math.abs(alignedX.getCenterX() - x))) {
                alignedX = item;
            }
            final double dy = Math.abs(item.getCenterY() - y);
            if (dy <= DISTANCE && (alignedY == null || dy < Math.abs(alignedY.getCenterY() - y))) {
                alignedY = item;
            }
        }
        final double snappedX = alignedX == null ? x : alignedX.getCenterX();
        final double snappedY = alignedY == null ? y : alignedY.getCenterY();
        // Each guide runs from the snapped center to the center of the node it aligned with, for
        // example from (50, 20) to (50, 85).
        vertical = alignedX == null ? null
                : new Line2D.Double(snappedX, snappedY, snappedX, alignedX.getCenterY());
        horizontal = alignedY == null ? null
                : new Line2D.Double(snappedX, snappedY, alignedY.getCenterX(), snappedY);
        return new app.geom.Coordinate(p.x + snappedX - x, p.y + snappedY - y);
    }

    void stopMove() {
        start = null;
        vertical = null;
        horizontal = null;
        if (view != null) {
            view.getDragLayer().remove(this);
        }
    }

    @Override
    public Rectangle getBounds() {
        Rectangle result = new Rectangle();
        if (vertical != null) {
            result = DragPainter.union(result, grown(vertical.getBounds()));
        }
        if (horizontal != null) {
            result = DragPainter.union(result, grown(horizontal.getBounds()));
        }
        return result;
    }

    /**
     * @return the bounds of a line, one unit wider on each side so that they are never empty
     */
    private static Rectangle grown(final Rectangle line) {
        line.grow(1, 1);
        return line;
    }

    @Override
    public void paint(final Graphics2D gfx) {
        gfx.setColor(Color.RED);
        if (vertical != null) {
            gfx.draw(vertical);
        }
        if (horizontal != null) {
            gfx.draw(horizontal);
        }
    }
}
