package app.dnd;

/** The drag of the program, AWT running one at a time. */
final class DragSession {

    private DragTarget dragTarget;

    static DragTarget getDragTarget(final DragSession session) {
        return session.dragTarget;
    }

    static void setDragTarget(final DragSession session, final DragTarget target) {
        session.dragTarget = target;
    }
}
