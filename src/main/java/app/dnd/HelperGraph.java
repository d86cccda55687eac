package app.dnd;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The node items of a graph. */
public class HelperGraph {

    /**
     * the component that shows this graph, or null
     */
    private final Component view;

    /**
     * the node items in the order their nodes were created
     */
    final List items = new ArrayList();

    public HelperGraph(final Component view) {
        this.view = view;
    }

    /**
     * creates a node for the item and makes the item part of this graph.
     *
     * @param item
     *            the item of the new node
     * @return the new node
     */
    public app.graph.Node createNode(final NodeItem item) {
        item.node = new app.graph.Node();
        item.view = view;
        items.add(item);
        return item.node;
    }

    public NodeItem getNodeItem(final app.graph.Node node) {
        for (final Iterator it = items.iterator(); it.hasNext();) {
            final NodeItem item = (NodeItem) it.next();
            if (item.node == node) {
                return item;
            }
        }
        return null;
    }

    public void clear() {
        items.clear();
    }
}
