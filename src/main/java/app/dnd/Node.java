package app.dnd;

import java.util.ArrayList;
import java.util.List;

/** Items in the order added, each with one kind; a group one item may be a nested Node. */
public class Node {
	private final List items = new ArrayList();
	private final List kinds = new ArrayList();

	public void add(int kind, Object item) {
		items.add(item);
		kinds.add(Integer.valueOf(kind));
	}

	public int size() {
		return items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public int getKind(int index) {
		return ((Integer) kinds.get(index)).intValue();
	}
}
