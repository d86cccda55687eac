/*
 * Tests the orders in which DefaultItemIteratorFactory walks the items of a node, one letter per
 * item and c for the nested node. The walks vary with the flag mask and with the preferSource,
 * reversed and clipped settings. Each test starts from a fresh factory with default settings.
 */
package app.dnd;

import static app.dnd.ItemIteratorFactory.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ItemIteratorTest {

	private final DefaultItemIteratorFactory factory = new DefaultItemIteratorFactory();

	/** n: a (G2), b (G1), c (a nested node, FLAG_16), d (G2); c: e (G1), f (G2). */
	private static Node node() {
		final Node c = new Node();
		c.add(FLAG_1, "e");
		c.add(FLAG_2, "f");
		final Node n = new Node();
		n.add(FLAG_2, "a");
		n.add(FLAG_1, "b");
		n.add(FLAG_16, c);
		n.add(FLAG_4, "d");
		return n;
	}

	/**
	 * Nested nodes appear as c, so each expected order reads as a string.
	 */
	private static String names(final Iterator it) {
		final List names = new ArrayList();
		while (it.hasNext()) {
			final Object item = it.next();
			names.add(item instanceof Node ? "c" : item);
		}
		return String.join("", names);
	}

	@Test
	public void iteratesGroupOneWithNestedItemsThenGroupTwo() {
		// Group one comes first, with the nested node followed by its item e, then group two; f of
		// the nested node is not reached without clipping.
		assertEquals("bcead", names(factory.iterate(node(), FLAG_NONE)));
	}

	@Test
	public void oneGroupGivesThatGroupAlone() {
		final Node n = node();
		assertEquals("bce", names(factory.iterate(n, FLAG_1 | FLAG_16)));
		// the nested node does not match, but its items are still reached
		assertEquals("be", names(factory.iterate(n, FLAG_1)));
		assertEquals("da", names(factory.iterateBackward(n, FLAG_2 | FLAG_4)));
		assertEquals("a", names(factory.iterate(n, FLAG_2)));
		factory.setPreferSource(false);
		// Without preferSource the nested node's items are left out.
		assertEquals("bc", names(factory.iterate(n, FLAG_1 | FLAG_16)));
	}

	@Test
	public void reversedSwapsTheGroupsExceptBackward() {
		factory.setReversed(true);
		// Reversed puts group two first, and walking backward then gives the exact reverse of that
		// order.
		assertEquals("adbce", names(factory.iterate(node(), FLAG_NONE)));
		assertEquals("ecbda", names(factory.iterateBackward(node(), FLAG_NONE)));
	}

	@Test
	public void clippedOrders() {
		factory.setClipped(true);
		// Clipped also reaches f, so all six entries come back.
		assertEquals("bcefad", names(factory.iterate(node(), FLAG_NONE)));
		assertEquals("dafecb", names(factory.iterateBackward(node(), FLAG_NONE)));
		factory.setReversed(true);
		assertEquals("adbcfe", names(factory.iterate(node(), FLAG_NONE)));
		assertEquals("efcbda", names(factory.iterateBackward(node(), FLAG_NONE)));
		// the queue walk skips what does not match and still goes into the nested node
		assertEquals("abfe", names(factory.iterate(node(), FLAG_1 | FLAG_2)));
	}

	@Test
	public void noFlagsOrNoHierarchy() {
		// A mask of 0 matches nothing, unlike FLAG_NONE.
		assertEquals("", names(factory.iterate(node(), 0)));
		final Node flat = new Node();
		flat.add(FLAG_2, "a");
		flat.add(FLAG_1, "b");
		factory.setClipped(true);
		assertEquals("ba", names(factory.iterate(flat, FLAG_NONE)));
	}

	@Test
	public void nextPastTheEndThrows() {
		// Checks an empty, a filtered and a full walk with both settings on.
		factory.setClipped(true);
		factory.setReversed(true);
		for (final Iterator it : Arrays.asList(factory.iterate(node(), 0), factory.iterate(node(), FLAG_2),
				factory.iterate(node(), FLAG_NONE))) {
			try {
				names(it);
				it.next();
				throw new AssertionError("no exception");
			} catch (final NoSuchElementException expected) {
			}
		}
	}
}
