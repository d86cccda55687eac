/*
 * Layer that paints by passing the graphics straight to the inherited paintContent.
 */
package app.dnd;

import java.awt.Graphics2D;

class PaintLayer extends LayerBase {

  void paint(Graphics2D g2d) {
    paintContent(g2d);
  }

}
