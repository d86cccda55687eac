package app.geom;

/** A point in world coordinates. */
public final class Coordinate {

    public final double x;
    public final double y;

    public Coordinate(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
