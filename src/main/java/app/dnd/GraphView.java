/*
 * A Swing component that paints its graph's node items, then its handler drawables, then its drag
 * layer, all in world coordinates scaled by the zoom and shifted by the view point. toWorldX and
 * toWorldY map screen points back to world coordinates, and getItemAt uses those for hit testing.
 * Changing the zoom, the view point or the handlers repaints the component.
 */
package app.dnd;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/** A component that shows a graph at a zoom level, with handlers and a drag layer over it. */
public class GraphView extends JComponent implements View {

    /**
     * The graph is given this component, so every item created in it gets this view.
     */
    private final HelperGraph graph = new HelperGraph(this);

    /**
     * drawables painted over the graph
     */
    private final List handlers = new ArrayList();

    private final PaintLayer dragLayer = new PaintLayer();

    private double zoom = 1;

    /**
     * the world point at the top left of the view
     */
    private final Point2D.Double viewPoint = new Point2D.Double();

    /**
     * what DropSupport.setDropOrigin last set
     */
    app.geom.Coordinate dropOrigin;

    public HelperGraph getGraph() {
        return graph;
    }

    @Override
    public Point2D getViewPoint() {
        // Returns a clone, so a caller cannot move the view point past setViewPoint and its
        // repaint.
        return (Point2D) viewPoint.clone();
    }

    @Override
    public double getZoom() {
        return zoom;
    }

    public void setZoom(final double zoom) {
        this.zoom = zoom;
        repaint();
    }

    public void setViewPoint(final double x, final double y) {
        viewPoint.setLocation(x, y);
        repaint();
    }

    public double toWorldX(final int x) {
        // The inverse of the paint transform; for example, view point x 10, zoom 1.5 and screen x
        // 30 give 10 + 30 / 1.5 = 30.
        return viewPoint.x + x / zoom;
    }

    public double toWorldY(final int y) {
        return viewPoint.y + y / zoom;
    }

    public void addHandler(final Drawable handler) {
        handlers.add(handler);
        repaint();
    }

    public void removeHandler(final Drawable handler) {
        handlers.remove(handler);
        repaint();
    }

    PaintLayer getDragLayer() {
        return dragLayer;
    }

    /**
     * @return the last added item that holds the world point, or null
     */
    public NodeItem getItemAt(final double x, final double y) {
        // Scans backwards so that the item painted last, which is on top, wins where items
        // overlap; the edges count as inside.
        for (int i = graph.items.size() - 1; i >= 0; i--) {
            final NodeItem item = (NodeItem) graph.items.get(i);
            if (x >= item.getX() && x <= item.getX() + item.getWidth()
                    && y >= item.getY() && y <= item.getY() + item.getHeight()) {
                return item;
            }
        }
        return null;
    }

    public app.geom.Coordinate getDropOrigin() {
        return dropOrigin;
    }

    @Override
    protected void paintComponent(final Graphics g) {
        // Paints on a copy, so the scale and translate stay off the graphics that Swing passed in;
        // the copy is disposed at the end.
        final Graphics2D gfx = (Graphics2D) g.create();
        // Scaling before translating puts the translation in world units, so a world point p lands
        // at (p - viewPoint) * zoom.
        gfx.scale(zoom, zoom);
        gfx.translate(-viewPoint.x, -viewPoint.y);
        for (final Iterator it = graph.items.iterator(); it.hasNext();) {
            ((NodeItem) it.next()).paint(gfx);
        }
        for (final Iterator it = handlers.iterator(); it.hasNext();) {
            ((Drawable) it.next()).paint(gfx);
        }
        dragLayer.paint(gfx);
        gfx.dispose();
    }
}
