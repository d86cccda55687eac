/*
 * Immutable world rectangle whose position and size are copied from a Rectangle2D; the private
 * constructor leaves fromRectangle as the only way to make one.
 */
package app.shape;

import java.awt.geom.Rectangle2D;

/** A rectangle in world coordinates. */
public final class Bounds {

    public final double x;
    public final double y;
    public final double width;
    public final double height;

    private Bounds(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Bounds fromRectangle(final Rectangle2D rect) {
        return new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
