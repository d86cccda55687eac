package app.dnd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * this class holds different type of handlers.
 *
 */
public final class ProfileRegistry {

    /**
     * Live read-only view of the keys of profiles, so added and removed profiles show up here.
     */
    Set profileNames;
    Map profiles;

    private static final ProfileRegistry INSTANCE = new ProfileRegistry();

    private final HandlerProfile defaultProfile;

    private ProfileRegistry() {
        // The default profile sets only the bend handler and path calculator. It is never put into
        // profiles, so it is not reachable by name.
        defaultProfile = new HandlerProfile("DEFAULT");

        defaultProfile.bendHandler = new DefaultBendHandler();

        defaultProfile.pathCalculator = new DefaultPathCalculator();

        profiles = new HashMap();
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * returns the registry of the program.
     *
     * @return the registry
     */
    public static ProfileRegistry getInstance() {
        return INSTANCE;
    }

   /**
     * returns a new map with the default handlers.
     *
     * @return the map of handlers
     */
    public Map createDefaultHandlers() {
        // A new map on each call, so callers may change it. It holds the two handlers that
        // addProfile requires.
        final Map result = new HashMap();

        result.put(BendHandler.class, new DefaultBendHandler());

        result.put(PathCalculator.class, new DefaultPathCalculator());

        return result;
    }

   /**
     * registers a new profile with the given Map of handlers.
     *
     * @param name the name of the profile
     * @param handlers the handlers to be added
     */
    public void addProfile(
            final String name, final Map handlers) {
        // Handlers missing from the map leave their field null. A value of the wrong type fails
        // the cast before anything is stored.
        final HandlerProfile profile = new HandlerProfile(name);

        profile.movePolicy = (MovePolicy) handlers.get(MovePolicy.class);

        profile.resizePolicy = (ResizePolicy) handlers.get(ResizePolicy.class);

        profile.labelPolicy = (LabelPolicy) handlers.get(LabelPolicy.class);

        profile.portPolicy = (PortPolicy) handlers.get(PortPolicy.class);

        profile.hotSpotPolicy = (HotSpotPolicy) handlers.get(HotSpotPolicy.class);

        profile.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);

        profile.selectionPolicy = (SelectionPolicy) handlers.get(SelectionPolicy.class);

        profile.clipPolicy = (ClipPolicy) handlers.get(ClipPolicy.class);

        profile.hitTestPolicy = (HitTestPolicy) handlers.get(HitTestPolicy.class);

        profile.renderPolicy = (RenderPolicy) handlers.get(RenderPolicy.class);

        profile.bendHandler = (BendHandler) handlers.get(BendHandler.class);

        profile.snapPolicy = (SnapPolicy) handlers.get(SnapPolicy.class);

        profile.connectionPolicy = (ConnectionPolicy) handlers.get(ConnectionPolicy.class);

        profile.profileListener = (ProfileListener) handlers.get(ProfileListener.class);

        profile.tooltipPolicy = (TooltipPolicy) handlers.get(TooltipPolicy.class);
        profile.editPolicy = (EditPolicy) handlers.get(EditPolicy.class);
        // Checked before the put, so a failed call leaves the registry unchanged.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Replaces any profile of the same name. Elements that already hold the old instance keep
        // it.
        profiles.put(name, profile);
    }

  /**
     * returns a handler instance.
     *
     * @return the handler
     *
     * @param type the type
     * @param name the name
     */
    public Object getHandler(final String name, final Class type) {
        // Null for an unknown name, an unset handler or an unlisted type. Types are matched by
        // exact class, not by subtype.
        final HandlerProfile profile = (HandlerProfile) profiles.get(name);
        if (profile == null) {
            return null;
        }
        if (type == MovePolicy.class) {
            return profile.movePolicy;
        } else if (type == ResizePolicy.class) {
            return profile.resizePolicy;
        } else if (type == LabelPolicy.class) {
            return profile.labelPolicy;
        } else if (type == PortPolicy.class) {
            return profile.portPolicy;
        } else if (type == HotSpotPolicy.class) {
            return profile.hotSpotPolicy;
        } else if (type == PathCalculator.class) {
            return profile.pathCalculator;
        } else if (type == SelectionPolicy.class) {
            return profile.selectionPolicy;
        } else if (type == ClipPolicy.class) {
            return profile.clipPolicy;
        } else if (type == HitTestPolicy.class) {
            return profile.hitTestPolicy;
        } else if (type == RenderPolicy.class) {
            return profile.renderPolicy;
        } else if (type == BendHandler.class) {
            return profile.bendHandler;
        } else if (type == SnapPolicy.class) {
            return profile.snapPolicy;
        } else if (type == ConnectionPolicy.class) {
            return profile.connectionPolicy;
        } else if (type == ProfileListener.class) {
            return profile.profileListener;
        } else if (type == TooltipPolicy.class) {
            return profile.tooltipPolicy;
        } else if (type == EditPolicy.class) {
            return profile.editPolicy;
        } else {
            return null;
        }
    }

  /**
     * returns the private default profile instance.
     *
     * @return the internal default profile
     */
    HandlerProfile getDefaultProfile() {
        return defaultProfile;
    }

  /**
     * sets a handler profile for an element.
     *
     * @param elem the element
     * @param profileName the profile key
     */
    public void applyProfile(final GraphElement elem, final String profileName) {
        final HandlerProfile profile = (HandlerProfile) profiles.get(profileName);
        if (profile == null) {
            // Unknown names throw instead of leaving the element unchanged.
            throw new IllegalArgumentException();
        } else if (GraphElement.getProfile(elem) == profile) {
            return;
        } else {
            GraphElement.setProfile(elem, profile);
            // The new profile's listener runs after the profile is set and before the handlers are
            // updated.
            if (profile.profileListener != null) {
                profile.profileListener.profileChanged(elem);
            }
            elem.updateHandlers();
        }
    }

  /**
     * this is the key set instance, unmodifiable from outside.
     *
     * @return the profile names
     */
    public Set getProfileNames() {
        return profileNames;
    }

  /**
     * removes a profile by name.
     *
     * @param profileName the profile to be removed
     */
    public void removeProfile(final String profileName) {
        // Elements using the removed profile keep it. Only the name disappears from the registry.
        profiles.remove(profileName);
    }
}
