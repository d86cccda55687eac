/*
 * Builds a window with two graph views side by side, each holding three node items laid out on a
 * diagonal. Both views are installed into one DropSupport, so an item can be dragged from either
 * view and dropped on either. The toolbar holds that support's actions for the "move", "snap" and
 * "feedback" settings. All of the setup runs on the Swing event thread through invokeLater.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import app.dnd.DropSupport;
import app.dnd.GraphView;
import app.dnd.NodeItem;

/** Two graph views between which node items are dragged and dropped. */
public class Example {

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(() -> {
            final DropSupport support = new DropSupport();
            final JPanel views = new JPanel(new GridLayout(1, 2, 8, 0));
            views.add(createView(support, 40));
            // The second view's items start 60 units lower (y 100 instead of 40) and are shown at
            // zoom 1.5, so a drop between the views crosses two scales.
            final GraphView zoomed = createView(support, 100);
            zoomed.setZoom(1.5);
            views.add(zoomed);

            final JToolBar toolbar = new JToolBar();
            toolbar.add(support.createAction("move"));
            toolbar.add(support.createAction("snap"));
            toolbar.add(support.createAction("feedback"));

            final JFrame frame = new JFrame("Drag nodes between the views");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(toolbar, BorderLayout.NORTH);
            frame.add(views);
            frame.setSize(800, 400);
            frame.setVisible(true);
        });
    }

    private static GraphView createView(final DropSupport support, final double y) {
        final GraphView view = new GraphView();
        for (int i = 0; i < 3; i++) {
            // For i = 0, 1, 2 this gives x = 30, 100 and 170 and y offsets of 0, 40 and 80; each
            // item is 60 by 30, so neighbours leave a 10-unit horizontal gap.
            view.getGraph().createNode(new NodeItem(30 + 70 * i, y + 40 * i, 60, 30));
        }
        // Registers the view as both drop target and drag source with the shared support, so drags
        // from both views share one session.
        support.install(view);
        return view;
    }
}
