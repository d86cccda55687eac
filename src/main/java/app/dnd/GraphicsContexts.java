package app.dnd;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/** Finds the {@link GraphicsContext} that a painter put on a graphics. */
public final class GraphicsContexts
{
  /** The rendering hint under which a painter puts its context. */
  public static final RenderingHints.Key KEY = new RenderingHints.Key(0)
  {
    public boolean isCompatibleValue(Object value)
    {
      return value == null || value instanceof GraphicsContext;
    }
  };

  private GraphicsContexts()
  {
  }

  static GraphicsContext forGraphics(Graphics2D gfx)
  {
    final Object context = gfx.getRenderingHint(KEY);
    return context instanceof GraphicsContext ? (GraphicsContext) context : null;
  }
}
