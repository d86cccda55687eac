package W.u.n;

import static app.dnd.ItemIteratorFactory.FLAG_1;
import static app.dnd.ItemIteratorFactory.FLAG_16;
import static app.dnd.ItemIteratorFactory.FLAG_64;

import java.util.HashSet;
import java.util.Set;

import app.dnd.Node;

/** The nodes nested below a node, which the item iterators walk through. */
public final class Hierarchy {
	private final Set nested = new HashSet();

	private Hierarchy() {
	}

	public static Hierarchy of(Node node) {
		final Hierarchy hierarchy = new Hierarchy();
		hierarchy.collect(node);
		return hierarchy.nested.isEmpty() ? null : hierarchy;
	}

	private void collect(Node node) {
		for (int i = 0; i < node.size(); i++) {
			final Object item = node.getItem(i);
			if ((node.getKind(i) & (FLAG_1 | FLAG_16 | FLAG_64)) != 0 && item instanceof Node && nested.add(item))
				collect((Node) item);
		}
	}

	/** Whether the item is a node nested in this hierarchy, whose items are walked through. */
	public boolean contains(Object item) {
		return nested.contains(item);
	}
}
