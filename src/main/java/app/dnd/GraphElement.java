package app.dnd;

/** An element of a graph, with the handler profile it uses. */
public abstract class GraphElement {

    private HandlerProfile profile = ProfileRegistry.getInstance().getDefaultProfile();

    static HandlerProfile getProfile(final GraphElement element) {
        return element.profile;
    }

    static void setProfile(final GraphElement element, final HandlerProfile profile) {
        element.profile = profile;
    }

    /**
     * brings the element up to date with its profile.
     */
    abstract void updateHandlers();
}
