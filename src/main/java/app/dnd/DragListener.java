/*
 * Paints the node items of its own helper graph, which has no view, and reports their combined
 * world bounds so that a painter can repaint just that area. The constructor's handler argument is
 * not kept.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

/** Paints the helper nodes of a drag, which no view shows. */
class DragListener implements Drawable {

    /**
     * The null view means createNode gives the items in this graph no component.
     */
    final HelperGraph helperGraph = new HelperGraph(null);

    DragListener(final DropTargetHandler handler) {
    }

    @Override
    public Rectangle getBounds() {
        // Empty rectangles add nothing to the union, so with no items the bounds stay empty.
        Rectangle bounds = new Rectangle();
        for (final Iterator it = helperGraph.items.iterator(); it.hasNext();) {
            bounds = DragPainter.union(bounds, ((NodeItem) it.next()).getBounds());
        }
        return bounds;
    }

    @Override
    public void paint(final Graphics2D gfx) {
        for (final Iterator it = helperGraph.items.iterator(); it.hasNext();) {
            ((NodeItem) it.next()).paint(gfx);
        }
    }
}
