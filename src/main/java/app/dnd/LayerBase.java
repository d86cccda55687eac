/*
 * Keeps drawables in a list and paints them in the order they were added, so later ones are drawn
 * over earlier ones; remove drops only the first equal entry.
 */
package app.dnd;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Drawables that are painted in the order added. */
class LayerBase {

  private final List drawables = new ArrayList();

  void add(Drawable drawable) {
    drawables.add(drawable);
  }

  void remove(Drawable drawable) {
    drawables.remove(drawable);
  }

  void clear() {
    drawables.clear();
  }

  void paintContent(Graphics2D g2d) {
    for (Iterator it = drawables.iterator(); it.hasNext();) {
      ((Drawable) it.next()).paint(g2d);
    }
  }

}
