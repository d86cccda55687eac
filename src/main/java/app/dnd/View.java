package app.dnd;

import java.awt.geom.Point2D;

/** A view of world coordinates at a zoom level. */
public interface View
{
  /** @return the world point at the top left of the view. */
  Point2D getViewPoint();

  double getZoom();
}
