package app.dnd;

import java.awt.geom.AffineTransform;

/** The transform that a painter puts on a graphics for the drawables it paints. */
public class GraphicsContext
{
  private final AffineTransform transform;

  public GraphicsContext(AffineTransform transform)
  {
    this.transform = transform;
  }

  public AffineTransform getTransform()
  {
    return transform;
  }
}
