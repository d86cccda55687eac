package app.dnd;

import java.awt.Component;

/** A graph element realized by a configuration of the realizer registry. */
public class RealizedNode extends GraphElement {
	RealizerConfig config = RealizerRegistry.getInstance().getDefaultRealizer();
	/** The component that shows this node, or null. */
	Component view;

	void invalidate() {
		if (view != null) {
			view.invalidate();
		}
	}

	void repaint() {
		if (view != null) {
			view.repaint();
		}
	}

	void updateHandlers() {
		RealizerRegistry.refresh(this);
	}
}
