package app.dnd;

/** Switches for painting under a {@link GraphicsContext}. */
public final class RenderFlags
{
  /** Whether a TransformedDelegate adds the view transform to the context's transform. */
  public static boolean applyViewTransform;

  private RenderFlags()
  {
  }
}
