package app.dnd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import W.u.n.G;

/**
 * A class for registration of realizer configurations and assignment of those
 * configurations to RealizedNode objects.
 * 
 */
public final class RealizerRegistry {
	private static final RealizerRegistry INSTANCE = new RealizerRegistry();

	/**
	 * This default is not placed in realizers here, so lookup and requireRealizer do not find it
	 * by name unless it is registered separately.
	 */
	private final RealizerConfig defaultRealizer = new RealizerConfig("DEFAULT");
	Map realizers = new HashMap();
	/**
	 * A live read-only view of the keys, so it follows later register and unregister calls. It
	 * must stay declared after realizers, because field initializers run in order and realizers
	 * would still be null.
	 */
	Set realizerNames = Collections.unmodifiableSet(realizers.keySet());

	private RealizerRegistry() {
	}

	/**
	 * Returns the registry of the program.
	 */
	public static RealizerRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * Creates an empty <code>Map</code> that can be used as argument for the
	 * register method.
	 */
	public Map createMap() {
		return new HashMap();
	}

	/**
	 * Registers a new configuration under the specified name. The keys of the
	 * map are the delegate classes, the values are the delegates to use.
	 */
	public void register(String name, Map delegateMap) {
		RealizerConfig config = createRealizer(name, delegateMap);
		// An existing entry under the same name is replaced. Nodes that already hold the old
		// configuration keep it until setRealizer is called again.
		realizers.put(name, config);
	}

	/**
	 * Returns the delegate of the given class from the named configuration, or
	 * <code>null</code> if there is no such configuration or delegate class.
	 */
	public Object lookup(String name, Class type) {
		// Types are matched by Class identity only, so a subclass of a delegate type returns null.
		RealizerConfig config = (RealizerConfig) realizers.get(name);
		if (config != null) {
			if (type == Ti.class) {
				return config.tiDelegate;
			}
			if (type == Kj.class) {
				return config.kjDelegate;
			}
			if (type == Km.class) {
				return config.kmDelegate;
			}
			if (type == KN.class) {
				return config.kNDelegate;
			}
			if (type == eE.class) {
				return config.eEDelegate;
			}
			if (type == X.class) {
				return config.xDelegate;
			}
			if (type == lL.class) {
				return config.lLDelegate;
			}
			if (type == Q.class) {
				return config.qDelegate;
			}
			if (type == Ix.class) {
				return config.ixDelegate;
			}
			if (type == np.class) {
				return config.npDelegate;
			}
			if (type == lo.class) {
				return config.loDelegate;
			}
			if (type == G.class) {
				return config.gDelegate;
			}
			if (type == ns.class) {
				return config.nsDelegate;
			}
			if (type == K0.class) {
				return config.k0Delegate;
			}
			if (type == bg.class) {
				return config.bgDelegate;
			}
			if (type == u4.class) {
				return config.u4Delegate;
			}
			if (type == nP.class) {
				return config.nPDelegate;
			}
			return null;
		}
		return null;
	}

	RealizerConfig getDefaultRealizer() {
		return defaultRealizer;
	}

	RealizerConfig requireRealizer(String name) {
		RealizerConfig config = (RealizerConfig) realizers.get(name);
		if (config == null) {
			// Thrown for any name not currently in realizers, including names that were
			// unregistered.
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
		}
		return config;
	}

	public void setRealizer(RealizedNode node, String realizerName) {
		RealizerConfig config = requireRealizer(realizerName);
		// This is an identity check, so assigning the same registered name again skips the
		// refresh. A name registered again maps to a new object and does refresh.
		if (node.config != config) {
			node.config = config;
			refresh(node);
		}
	}

	public Set getRealizerNames() {
		return realizerNames;
	}

	public void unregister(String name) {
		// Nodes already using this configuration keep their reference to it.
		realizers.remove(name);
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Package Methods

	static void refresh(RealizedNode node) {
		// The delegate is applied before invalidate and repaint so that the repaint shows its
		// changes. node.config must not be null.
		K0 delegate = node.config.k0Delegate;
		if (delegate != null) {
			delegate.apply(node);
		}
		node.invalidate();
		node.repaint();
	}

	/**
	 * Creates a configuration from the given delegates, assigns it to the
	 * <code>RealizedNode</code> and refreshes the node. The configuration is
	 * not registered.
	 */
	static void assignRealizer(RealizedNode node, String name, Map delegateMap) {
		// The name is not checked against realizers, so requireRealizer may later reject it.
		node.config = createRealizer(name, delegateMap);
		refresh(node);
	}

	private static RealizerConfig createRealizer(String name, Map delegateMap) {
		RealizerConfig config = new RealizerConfig(name);

		// Only exact Class keys are read, and other entries are ignored. A missing key leaves the
		// field null, and a value of the wrong type throws ClassCastException here.
		config.tiDelegate = (Ti) delegateMap.get(Ti.class);
		config.kjDelegate = (Kj) delegateMap.get(Kj.class);
		config.kmDelegate = (Km) delegateMap.get(Km.class);
		config.kNDelegate = (KN) delegateMap.get(KN.class);
		config.eEDelegate = (eE) delegateMap.get(eE.class);
		config.xDelegate = (X) delegateMap.get(X.class);
		config.lLDelegate = (lL) delegateMap.get(lL.class);
		config.qDelegate = (Q) delegateMap.get(Q.class);
		config.ixDelegate = (Ix) delegateMap.get(Ix.class);
		config.npDelegate = (np) delegateMap.get(np.class);
		config.loDelegate = (lo) delegateMap.get(lo.class);
		config.gDelegate = (G) delegateMap.get(G.class);
		config.nsDelegate = (ns) delegateMap.get(ns.class);
		config.k0Delegate = (K0) delegateMap.get(K0.class);
		config.bgDelegate = (bg) delegateMap.get(bg.class);
		config.u4Delegate = (u4) delegateMap.get(u4.class);
		config.nPDelegate = (nP) delegateMap.get(nP.class);

		return config;
	}

}
