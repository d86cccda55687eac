/*
 * Tests the two shared registries. Profiles must hold certain handlers, and applying one tells its
 * listener and refreshes the element. Realizer configurations are registered by name and applied
 * to node items. Both registries are singletons shared by all tests, so each test removes the
 * names it registered. Calls are observed through applied, which collects what listeners and
 * delegates are given, and through a repaint counter.
 */
package app.dnd;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RegistryTest {

    private final ProfileRegistry profiles = ProfileRegistry.getInstance();
    private final RealizerRegistry realizers = RealizerRegistry.getInstance();
    private final List applied = new ArrayList();
    private int repaints;

    /** a node item of a view that counts its repaints */
    private NodeItem item() {
        // The overridden repaint counts into the test, so refreshes can be checked without a
        // screen.
        final GraphView view = new GraphView() {
            @Override
            public void repaint() {
                repaints++;
            }
        };
        final NodeItem item = new NodeItem(0, 0, 10, 10);
        view.getGraph().createNode(item);
        return item;
    }

    private Map realizerMap() {
        final Map map = realizers.createMap();
        // The K0 entry records each node it is handed, which shows when the configuration is
        // applied.
        map.put(K0.class, (K0) node -> applied.add(node));
        return map;
    }

    @Test
    public void applyProfileTellsItsListenerAndRefreshesTheElement() {
        final Map handlers = profiles.createDefaultHandlers();
        handlers.put(ProfileListener.class, (ProfileListener) element -> applied.add("listener"));
        profiles.addProfile("listened", handlers);
        final NodeItem item = item();
        realizers.register("k0", realizerMap());
        realizers.setRealizer(item, "k0");
        // Setting the realizer has already recorded the item and repainted, so both records are
        // reset before the check.
        applied.clear();
        repaints = 0;

        profiles.applyProfile(item, "listened");
        // The listener is told first; then the refresh hands the item to the K0 entry, and there
        // is a single repaint.
        assertEquals(List.of("listener", item), applied);
        assertEquals(1, repaints);
        profiles.applyProfile(item, "listened");
        // Applying the same profile again adds nothing.
        assertEquals(2, applied.size());
        assertThrows(IllegalArgumentException.class, () -> profiles.applyProfile(item, "unknown"));
        profiles.removeProfile("listened");
        realizers.unregister("k0");
    }

    @Test
    public void addProfileNeedsPathCalculatorAndBendHandler() {
        final Map handlers = profiles.createDefaultHandlers();
        final Object bendHandler = handlers.get(BendHandler.class);
        profiles.addProfile("full", handlers);
        assertSame(bendHandler, profiles.getHandler("full", BendHandler.class));
        assertNull(profiles.getHandler("full", MovePolicy.class));
        // A type that is not set, a type that is not a handler type, and an unknown profile all
        // give null.
        assertNull(profiles.getHandler("full", String.class));
        assertNull(profiles.getHandler("missing", BendHandler.class));
        assertTrue(profiles.getProfileNames().contains("full"));
        profiles.removeProfile("full");
        assertFalse(profiles.getProfileNames().contains("full"));

        handlers.remove(PathCalculator.class);
        assertEquals("Need PathCalculator instance!", assertThrows(IllegalArgumentException.class,
                () -> profiles.addProfile("partial", handlers)).getMessage());
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        handlers.remove(BendHandler.class);
        assertEquals("Need BendHandler instance!", assertThrows(IllegalArgumentException.class,
                () -> profiles.addProfile("partial", handlers)).getMessage());
        // Rejected profiles are not registered.
        assertFalse(profiles.getProfileNames().contains("partial"));
    }

    @Test
    public void setRealizerAppliesANewConfigurationOnce() {
        final Map map = realizerMap();
        final Ti ti = new Ti() { };
        map.put(Ti.class, ti);
        realizers.register("shape", map);
        assertSame(ti, realizers.lookup("shape", Ti.class));
        assertNull(realizers.lookup("shape", Kj.class));
        assertNull(realizers.lookup("other", Ti.class));
        final NodeItem item = item();
        repaints = 0;

        realizers.setRealizer(item, "shape");
        // A second call with the same name neither reapplies the configuration nor repaints.
        realizers.setRealizer(item, "shape");
        assertEquals(List.of(item), applied);
        assertEquals(1, repaints);
        // The copy carries the configuration, with the delegate registered under Ti.
        assertSame(realizers.lookup("shape", Ti.class), item.copy().config.tiDelegate);

        realizers.unregister("shape");
        assertFalse(realizers.getRealizerNames().contains("shape"));
        assertEquals("Given configuration for GenericNodeRealizer does not exist: \"shape\"",
                assertThrows(IllegalArgumentException.class, () -> realizers.setRealizer(item, "shape"))
                        .getMessage());
    }
}
