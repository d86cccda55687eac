/*
 * Tests drag and drop between two views served by one DropSupport, driving each view's own
 * DropTarget as AWT would. A proxy stands in for the context peer: it records every call made to
 * it and hands out a chosen transferable, so enter, over, exit and drop run through the view's
 * real DropTarget listener. View a holds the dragged item at zoom 1, and view b starts empty at
 * zoom 2.
 */
package app.dnd;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

/** Drags as AWT makes them: events on the view's own DropTarget context, which a peer serves. */
public class DropSupportTest {

    private static final int COPY = DnDConstants.ACTION_COPY;

    private final DropSupport support = new DropSupport();
    private final GraphView a = new GraphView();
    private final GraphView b = new GraphView();
    private final NodeItem dragged = new NodeItem(0, 0, 20, 10);
    /** what the views' peers were told */
    private final List told = new ArrayList();

    public DropSupportTest() {
        a.getGraph().createNode(dragged);
        support.install(a);
        support.install(b);
        // Zoom 2 halves pointer pixels in b, so pixel (100, 60) is world (50, 30).
        b.setZoom(2);
    }

    @After
    public void endDrag() {
        DragSession.setDragTarget(support.getEditor().session, null);
    }

    /** lets the view's DropTarget context carry what the transferable offers, as during a drag */
    private DropTarget carrying(final GraphView view, final Transferable transferable) throws Exception {
        // The peer interface is loaded by name and implemented through a dynamic proxy.
        final Class peerType = Class.forName("java.awt.dnd.peer.DropTargetContextPeer");
        final Object peer = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {peerType},
                (proxy, method, args) -> {
                    told.add(method.getName() + (args == null ? "" : args[0]));
                    switch (method.getName()) {
                        case "getTransferDataFlavors":
                            return transferable == null ? new DataFlavor[0] : transferable.getTransferDataFlavors();
                        case "getTransferable":
                            return transferable;
                        case "isTransferableJVMLocal":
                            return true;
                        default:
                            // Methods returning int answer with the copy action, and all others
                            // answer null.
                            return method.getReturnType() == int.class ? COPY : null;
                    }
                });
        // The setter is reached by reflection and made accessible before the proxy is installed on
        // the view's context.
        final Method set = DropTargetContext.class.getDeclaredMethod("setDropTargetContextPeer", peerType);
        set.setAccessible(true);
        set.invoke(view.getDropTarget().getDropTargetContext(), peer);
        return view.getDropTarget();
    }

    private DropTarget carryingItem(final GraphView view) throws Exception {
        return carrying(view, DropSupport.getTransferSupport(support).createTransferable(dragged));
    }

    private static DropTargetDragEvent over(final DropTarget target, final int x, final int y) {
        return new DropTargetDragEvent(target.getDropTargetContext(), new Point(x, y), COPY, COPY);
    }

    private static DropTargetDropEvent drop(final DropTarget target, final int x, final int y) {
        return new DropTargetDropEvent(target.getDropTargetContext(), new Point(x, y), COPY, COPY);
    }

    private static Object field(final Object owner, final String name) throws Exception {
        // getDeclaredField searches only the owner's runtime class, not its superclasses.
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private DropTargetHandler handler(final GraphView view) throws Exception {
        // dtListener is the DropTarget's private listener, where the view has put a
        // DropTargetHandler.
        final Field field = DropTarget.class.getDeclaredField("dtListener");
        field.setAccessible(true);
        return (DropTargetHandler) field.get(view.getDropTarget());
    }

    @Test
    public void dropAddsACopyCenteredWhereDropped() throws Exception {
        final DropTarget target = carryingItem(b);
        target.dragEnter(over(target, 100, 60));
        target.drop(drop(target, 100, 60));
        final NodeItem copy = (NodeItem) b.getGraph().items.get(0);
        assertNotSame(dragged, copy);
        // The drop pixel (100, 60) at zoom 2 is world (50, 30), where the copy's center lands.
        assertEquals(50, copy.getCenterX(), 0);
        assertEquals(30, copy.getCenterY(), 0);
        assertEquals(List.of(dragged), a.getGraph().items);
        assertTrue(told.contains("dropCompletetrue"));
        // No pending drag comes from b, so b gets no drop origin.
        assertNull(b.getDropOrigin());
    }

    @Test
    public void dropInTheSourceViewSetsTheDropOrigin() throws Exception {
        DragSession.setDragTarget(support.getEditor().session, new DragTarget(a, dragged));
        final DropTarget target = carryingItem(a);
        target.dragEnter(over(target, 40, 40));
        target.drop(drop(target, 50, 45));
        // At zoom 1 the drop pixel (50, 45) is also the world drop origin, and the drop still adds
        // a copy beside the dragged item.
        assertEquals(50, a.getDropOrigin().x, 0);
        assertEquals(45, a.getDropOrigin().y, 0);
        assertEquals(2, a.getGraph().items.size());
    }

    @Test
    public void helperNodeFollowsThePointerAndSnapsToCenterLines() throws Exception {
        b.getGraph().createNode(new NodeItem(40, 80, 20, 10));
        support.snapEnabled = true;
        final DropTarget target = carryingItem(b);
        final DragListener listener = (DragListener) field(handler(b), "dragListener");
        // Only the other node's center line x = 50 is within reach, since its center y of 85 is
        // far from 20.
        target.dragEnter(over(target, 60, 20));
        target.dragOver(over(target, 84, 40));
        // the pointer at world (42, 20): 8 units from the center line x = 50 of the other node
        final NodeItem helper = (NodeItem) listener.helperGraph.items.get(0);
        assertEquals(50, helper.getCenterX(), 0);
        assertEquals(20, helper.getCenterY(), 0);
        final SnapContext snap = DropSupport.getSnapContext(support);
        // This is the vertical guide from (50, 20) to (50, 85), grown by one on each side.
        assertEquals(new java.awt.Rectangle(49, 19, 2, 67), snap.getBounds());
        assertTrue(((List) field(b, "handlers")).contains(listener));
        // Pixel (60, 40) is world (30, 20), 20 units from x = 50, so nothing snaps and the guides
        // vanish.
        target.dragOver(over(target, 60, 40));
        assertEquals(30, helper.getCenterX(), 0);
        assertTrue(snap.getBounds().isEmpty());
        target.dragOver(over(target, 84, 40));
        target.drop(drop(target, 84, 40));
        // Index 0 is the fixed node; the dropped copy keeps the snapped x, and the guides are
        // cleared.
        assertEquals(50, ((NodeItem) b.getGraph().items.get(1)).getCenterX(), 0);
        assertTrue(snap.getBounds().isEmpty());
    }

    @Test
    public void dropHandlerFollowsAPendingDrag() throws Exception {
        support.snapEnabled = true;
        b.getGraph().createNode(new NodeItem(40, 80, 20, 10));
        DragSession.setDragTarget(support.getEditor().session, new DragTarget(a, dragged));
        final DropHandler feedback = (DropHandler) field(handler(b), "dropHandler");
        final DropTarget target = carryingItem(b);
        target.dragEnter(over(target, 60, 20));
        target.dragOver(over(target, 84, 40));
        // The feedback has the dragged item's 20 by 10 size, centered at the snapped world point
        // (50, 20).
        assertEquals(new java.awt.Rectangle(40, 15, 20, 10), feedback.getBounds());
        final DropHandler source = (DropHandler) field(handler(a), "dropHandler");
        final DropTarget sourceTarget = carryingItem(a);
        sourceTarget.dragEnter(over(sourceTarget, 60, 20));
        sourceTarget.dragOver(over(sourceTarget, 84, 40));
        // In a, at zoom 1, the same pixel is world (84, 40), and the feedback is centered there.
        assertEquals(new java.awt.Rectangle(74, 35, 20, 10), source.getBounds());
        target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
        // Leaving the view removes the handlers that the drag had added.
        assertTrue(((List) field(b, "handlers")).isEmpty());
    }

    @Test
    public void dragWithoutANodeItemIsRejected() throws Exception {
        // A null transferable makes the peer offer no flavors, so the node item flavor is missing.
        final DropTarget target = carrying(b, null);
        target.dragEnter(over(target, 10, 10));
        target.dragOver(over(target, 20, 20));
        target.drop(drop(target, 20, 20));
        assertTrue(told.contains("rejectDrag"));
        assertTrue(told.contains("rejectDrop"));
        assertFalse(told.contains("dropCompletetrue"));
        assertTrue(b.getGraph().items.isEmpty());
    }

    @Test
    public void dragEndClearsTheSessionOfItsTarget() {
        final DragSession session = support.getEditor().session;
        final DragTarget target = new DragTarget(a, dragged);
        DragSession.setDragTarget(session, target);
        // A separately built target with the same view and item leaves the pending drag in place;
        // only the stored target clears it.
        new DragEndListener(session, new DragTarget(a, dragged)).dragDropEnd(null);
        assertTrue(support.getEditor().hasPendingDrag());
        new DragEndListener(session, target).dragDropEnd(null);
        assertFalse(support.getEditor().hasPendingDrag());
    }

    @Test
    public void toolbarButtonsSwitchTheSettings() {
        // Each click uses a fresh action, and the second snap click turns the setting off again,
        // which shows that it toggles.
        new JButton(support.createAction("snap")).doClick();
        new JButton(support.createAction("move")).doClick();
        new JButton(support.createAction("feedback")).doClick();
        assertTrue(support.snapEnabled);
        assertFalse(support.moveEnabled);
        assertFalse(support.isDragFeedbackEnabled());
        new JButton(support.createAction("snap")).doClick();
        assertFalse(support.snapEnabled);
    }
}
