package app.dnd;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/** Drag and drop of node items between GraphViews. */
public class DropSupport implements CommandHandler {

    /**
     * the drag of the program; AWT runs one drag at a time
     */
    private static final DragSession SESSION = new DragSession();

    public boolean moveEnabled = true;
    public boolean snapEnabled;
    private boolean dragFeedbackEnabled = true;

    private final TransferSupport transferSupport = new TransferSupport();
    private final SnapContext snapContext = new SnapContext();
    private final DragEditor editor = new DragEditor(SESSION, transferSupport);

    public boolean isDragFeedbackEnabled() {
        return dragFeedbackEnabled;
    }

    public void setDragFeedbackEnabled(final boolean enabled) {
        dragFeedbackEnabled = enabled;
    }

    DragEditor getEditor() {
        return editor;
    }

    static SnapContext getSnapContext(final DropSupport support) {
        return support.snapContext;
    }

    static TransferSupport getTransferSupport(final DropSupport support) {
        return support.transferSupport;
    }

    /**
     * lets node items be dragged from the view and dropped on it.
     *
     * @param view
     *            the view
     */
    public void install(final GraphView view) {
        new DropTarget(view, new DropTargetHandler(this, view));
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(view,
                DnDConstants.ACTION_COPY, editor);
    }

    /**
     * @return whether the pending drag started in the view
     */
    static boolean isDragSource(final GraphView view) {
        final DragTarget target = DragSession.getDragTarget(SESSION);
        return target != null && target.view == view;
    }

    static void setDropOrigin(final GraphView view, final app.geom.Coordinate origin) {
        view.dropOrigin = origin;
    }

    /**
     * adds a copy of the item, centered at the given world point, to the view's graph.
     *
     * @return true, as the copy is always added
     */
    public boolean dropNode(final GraphView view, final NodeItem item, final double x, final double y) {
        final NodeItem copy = item.copy();
        copy.setCenter(x, y);
        view.getGraph().createNode(copy);
        return true;
    }

    void refresh(final GraphView view) {
        view.repaint();
    }

    @Override
    public Object commandArgument(final ActionEvent event) {
        return event.getActionCommand();
    }

    /**
     * command 2 turns the setting named by the argument, "move", "snap" or "feedback", on or off.
     */
    @Override
    public void handleCommand(final byte command, final Object argument) {
        if (command != 2) {
            return;
        }
        if ("move".equals(argument)) {
            moveEnabled = !moveEnabled;
        } else if ("snap".equals(argument)) {
            snapEnabled = !snapEnabled;
        } else if ("feedback".equals(argument)) {
            setDragFeedbackEnabled(!dragFeedbackEnabled);
        }
    }

    /**
     * @return an action that switches the setting, for a toolbar
     */
    public Action createAction(final String setting) {
        return new ToolbarAction(this, setting);
    }
}
