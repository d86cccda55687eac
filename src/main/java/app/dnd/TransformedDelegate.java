package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Drawable implementation which paints a delegate translated to the view
 * point of a given View and scaled by the inverse of its zoom level.
 *  
 */
public class TransformedDelegate
  implements Drawable
{
  protected View view;
  protected Drawable delegate;

  /**
   * Creates a new TransformedDelegate instance.
   * @param view the View to which the delegate is related.
   * @param delegate the delegate to which painting is transformed and from
   * which the bounds are corrected.
   */
  public TransformedDelegate(View view, Drawable delegate)
  {
    this.view = view;
    this.delegate = delegate;
  }

  /**
   * Calculates the bounds of the delegate, translated to the view point of
   * {@link #view} and scaled by the inverse of its zoom level.
   * @return the bounds of this <code>Drawable</code>.
   */
  public Rectangle getBounds()
  {
    final Rectangle bounds = getDelegateBounds();
    final Point2D contentPos = view.getViewPoint();
    // The zoom is inverted. With zoom 2.0, view point (10,20) and delegate bounds 0,0,100x40, the
    // result is 10,20,50x20.
    final double zoom = 1.0 / view.getZoom();
    final AffineTransform at = new AffineTransform();
    at.translate(contentPos.getX(), contentPos.getY());
    at.scale(zoom, zoom);
    // getBounds rounds the transformed shape outward to whole pixels.
    return at.createTransformedShape(bounds).getBounds();
  }

  /**
   * Paints the scaled content of the delegate.
   * @param gfx the <code>Graphics2D</code> context to paint on.
   */
  public void paint(final Graphics2D gfx)
  {
    // The transform is restored on every exit path so callers see the Graphics2D unchanged.
    final AffineTransform oldAT = gfx.getTransform();
    GraphicsContext context = GraphicsContexts.forGraphics(gfx);
    if (context != null && context.getTransform() != null) {
      // This replaces the current transform rather than concatenating with it. When
      // applyViewTransform is set, the view translation and scale below are added on top of it.
      gfx.setTransform(context.getTransform());
      if (!RenderFlags.applyViewTransform) {
        paintDelegate(gfx);
        gfx.setTransform(oldAT);
        return;
      }
    }

    final Point2D contentPos = view.getViewPoint();
    final double zoom = 1.0 / view.getZoom();
    // The translation comes before the scale, so the view point is in unscaled units, matching
    // getBounds.
    gfx.translate(contentPos.getX(), contentPos.getY());
    gfx.scale(zoom, zoom);
    paintDelegate(gfx);
    gfx.setTransform(oldAT);
  }

  /**
   * Paints the content of the delegate untransformed.
   * @param gfx the <code>Graphics2D</code> to paint on.
   */
  protected void paintDelegate(final Graphics2D gfx)
  {
    delegate.paint(gfx);
  }

  /**
   * Determines the bounds of the delegate.
   * @return the bounds to be scaled to the right zoom level.
   */
  protected Rectangle getDelegateBounds()
  {
    return delegate.getBounds();
  }
}
