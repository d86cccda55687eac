package app.dnd;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something a view paints, with its bounds in world coordinates. */
public interface Drawable
{
  Rectangle getBounds();

  void paint(Graphics2D gfx);
}
