package app.dnd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** The outline of the pending drag's item, centered where the editor last dragged it to. */
class DropHandler implements Drawable {

    private final DragEditor editor;
    double x;
    double y;

    DropHandler(final DragEditor editor) {
        this.editor = editor;
    }

    /**
     * @return the outline, or null while no drag is pending
     */
    private Rectangle2D outline() {
        final DragTarget target = DragSession.getDragTarget(editor.session);
        if (target == null) {
            return null;
        }
        final double width = target.item.getWidth();
        final double height = target.item.getHeight();
        return new Rectangle2D.Double(x - width / 2, y - height / 2, width, height);
    }

    @Override
    public Rectangle getBounds() {
        final Rectangle2D outline = outline();
        return outline == null ? new Rectangle() : outline.getBounds();
    }

    @Override
    public void paint(final Graphics2D gfx) {
        final Rectangle2D outline = outline();
        if (outline != null) {
            gfx.setColor(Color.GRAY);
            gfx.draw(outline);
        }
    }
}
