package app.dnd;

import W.u.n.G;

/** A named set of delegates that realize a node. */
final class RealizerConfig {
	final String name;
	Ti tiDelegate;
	Kj kjDelegate;
	Km kmDelegate;
	KN kNDelegate;
	eE eEDelegate;
	X xDelegate;
	lL lLDelegate;
	Q qDelegate;
	Ix ixDelegate;
	np npDelegate;
	lo loDelegate;
	G gDelegate;
	ns nsDelegate;
	K0 k0Delegate;
	bg bgDelegate;
	u4 u4Delegate;
	nP nPDelegate;

	RealizerConfig(String name) {
		this.name = name;
	}
}
