/*
 * Tests how GraphView paints and maps coordinates. Node items are painted first, then handlers,
 * then the drag layer, all under the world transform of zoom and view point. Also covers
 * TransformedDelegate, which keeps its delegate fixed to pixels, and finding the item under a
 * point. Colors are checked by painting the whole 200 by 200 view into an image and reading single
 * pixels.
 */
package app.dnd;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class GraphViewTest {

    private final GraphView view = new GraphView();
    private final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);

    /** fills the given rectangle */
    private static Drawable filled(final Color color, final int x, final int y, final int size) {
        return new Drawable() {
            public Rectangle getBounds() {
                return new Rectangle(x, y, size, size);
            }

            public void paint(final Graphics2D gfx) {
                gfx.setColor(color);
                gfx.fill(getBounds());
            }
        };
    }

    private Color paintedAt(final int x, final int y) {
        view.setSize(200, 200);
        final Graphics2D gfx = image.createGraphics();
        view.paint(gfx);
        gfx.dispose();
        return new Color(image.getRGB(x, y));
    }

    @After
    public void resetFlags() {
        // The flag is static and so shared by all tests, and leaving it set would change later
        // paints.
        RenderFlags.applyViewTransform = false;
    }

    @Test
    public void paintsItemsThenHandlersThenDragLayerUnderTheWorldTransform() {
        view.getGraph().createNode(new NodeItem(10, 20, 30, 10));
        view.setZoom(2);
        view.setViewPoint(5, 5);
        // world (25, 25) is at pixel (40, 40)
        assertEquals(25, view.toWorldX(40), 0);
        assertEquals(25, view.toWorldY(40), 0);
        assertEquals(Color.ORANGE, paintedAt(40, 40));
        // Pixel (10, 40) is world (10, 25), on the item's left edge where black is painted; pixel
        // (6, 40) is world (8, 25), outside the item.
        assertEquals(Color.BLACK, paintedAt(10, 40));
        assertNotEquals(Color.ORANGE, paintedAt(6, 40));
        view.addHandler(filled(Color.BLUE, 20, 20, 10));
        assertEquals(Color.BLUE, paintedAt(40, 40));
        view.getDragLayer().add(filled(Color.GREEN, 24, 24, 2));
        assertEquals(Color.GREEN, paintedAt(40, 40));
        // The drag layer is painted over the handler, and pixel (32, 32) is world (21, 21),
        // outside the green square but inside the blue one.
        assertEquals(Color.BLUE, paintedAt(32, 32));
    }

    @Test
    public void transformedDelegateStaysFixedToThePixels() {
        view.setZoom(2);
        view.setViewPoint(10, 20);
        final TransformedDelegate fixed = new TransformedDelegate(view, filled(Color.RED, 0, 0, 10));
        view.addHandler(fixed);
        assertEquals(Color.RED, paintedAt(9, 9));
        assertNotEquals(Color.RED, paintedAt(11, 11));
        // At zoom 2 and view point (10, 20), pixels 0 to 10 map to world 10 to 15 across and 20 to
        // 25 down.
        assertEquals(new Rectangle(10, 20, 5, 5), fixed.getBounds());
        // A 100 by 40 pixel delegate measures 50 by 20 in world units.
        assertEquals(new Rectangle(10, 20, 50, 20),
                new TransformedDelegate(view, filled(Color.RED, 0, 0, 100)) {
                    protected Rectangle getDelegateBounds() {
                        return new Rectangle(0, 0, 100, 40);
                    }
                }.getBounds());
    }

    @Test
    public void transformedDelegatePaintsUnderTheGraphicsContext() {
        view.setZoom(2);
        view.setViewPoint(10, 20);
        final TransformedDelegate fixed = new TransformedDelegate(view, filled(Color.RED, 0, 0, 10));
        final Graphics2D gfx = image.createGraphics();
        gfx.setRenderingHint(GraphicsContexts.KEY, new GraphicsContext(AffineTransform.getTranslateInstance(50, 50)));
        final AffineTransform before = gfx.getTransform();
        fixed.paint(gfx);
        assertEquals(before, gfx.getTransform());
        // Without the flag only the context's translation of 50 applies, so the 10 pixel square
        // covers 50 to 60.
        assertEquals(Color.RED, new Color(image.getRGB(59, 59)));
        RenderFlags.applyViewTransform = true;
        fixed.paint(gfx);
        assertEquals(before, gfx.getTransform());
        // the view point (10, 20) is added, and the delegate is halved: 60..65, 70..75
        assertEquals(Color.RED, new Color(image.getRGB(64, 74)));
        assertNotEquals(Color.RED, new Color(image.getRGB(66, 74)));
    }

    @Test
    public void getItemAtFindsTheTopmostItem() {
        final NodeItem below = new NodeItem(0, 0, 20, 20);
        final NodeItem above = new NodeItem(10, 10, 20, 20);
        view.getGraph().createNode(below);
        view.getGraph().createNode(above);
        assertSame(above, view.getItemAt(15, 15));
        assertSame(below, view.getItemAt(5, 5));
        assertNull(view.getItemAt(35, 5));
    }
}
