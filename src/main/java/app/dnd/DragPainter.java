package app.dnd;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Repaints the part of a view that the drag feedback covers now or covered before. */
class DragPainter {

    private final GraphView view;
    private final List drawables = new ArrayList();

    /**
     * world bounds of the drawables at the previous call
     */
    private Rectangle painted = new Rectangle();

    DragPainter(final GraphView view) {
        this.view = view;
    }

    void add(final Drawable drawable) {
        drawables.add(drawable);
    }

    void repaint() {
        Rectangle now = new Rectangle();
        for (final Iterator it = drawables.iterator(); it.hasNext();) {
            now = union(now, ((Drawable) it.next()).getBounds());
        }
        final Rectangle area = union(painted, now);
        painted = now;
        if (!area.isEmpty()) {
            final double zoom = view.getZoom();
            final Point2D viewPoint = view.getViewPoint();
            // one pixel more on each side for the outlines
            view.repaint((int) Math.floor((area.x - viewPoint.getX()) * zoom) - 1,
                    (int) Math.floor((area.y - viewPoint.getY()) * zoom) - 1,
                    (int) Math.ceil(area.width * zoom) + 3, (int) Math.ceil(area.height * zoom) + 3);
        }
    }

    /**
     * @return the union of both bounds, where an empty one adds nothing
     */
    static Rectangle union(final Rectangle bounds, final Rectangle other) {
        if (other.isEmpty()) {
            return bounds;
        }
        return bounds.isEmpty() ? other : bounds.union(other);
    }
}
