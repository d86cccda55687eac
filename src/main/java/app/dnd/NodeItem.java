/*
 * A rectangle in world coordinates with a fixed size and a position that moves by its center,
 * painted as an orange fill with a black outline. The graph that creates a node for the item sets
 * its node field.
 */
package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** A node's rectangle in world coordinates. */
public class NodeItem extends RealizedNode implements Drawable {

    private double x;
    private double y;
    private final double width;
    private final double height;

    /**
     * the node its graph made for it, or null
     */
    app.graph.Node node;

    public NodeItem(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setCenter(final double centerX, final double centerY) {
        // Example: width 60, height 30 and center (100, 50) give x 70 and y 35.
        x = centerX - width / 2;
        y = centerY - height / 2;
    }

    /**
     * @return a new item with the same rectangle and configuration, in no graph
     */
    public NodeItem copy() {
        final NodeItem copy = new NodeItem(x, y, width, height);
        // The copy takes over the original's config value but has no node, so it stays in no graph
        // until createNode is called.
        copy.config = config;
        return copy;
    }

    public app.graph.Node getNode() {
        return node;
    }

    @Override
    public Rectangle getBounds() {
        // getBounds rounds outward to the enclosing integer rectangle; for example, x 0.5 with
        // width 1 gives x 0 and width 2.
        return new Rectangle2D.Double(x, y, width, height).getBounds();
    }

    @Override
    public void paint(final Graphics2D gfx) {
        final Rectangle2D.Double rect = new Rectangle2D.Double(x, y, width, height);
        gfx.setColor(Color.ORANGE);
        // The fill comes first, so the black outline is drawn over it.
        gfx.fill(rect);
        gfx.setColor(Color.BLACK);
        gfx.draw(rect);
    }
}
