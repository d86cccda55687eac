package app.dnd;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

/**
 * Clears the session's drag state when the drag of this target ends.
 */
class DragEndListener extends DragSourceAdapter {

  private final DragTarget target;
  private final DragSession session;

  DragEndListener(DragSession session, DragTarget target) {
    this.session = session;
    this.target = target;
  }

  @Override
  public void dragDropEnd(DragSourceDropEvent dsde) {
    // Compares by identity, so the state is cleared only while it still names this target; a newer
    // drag of another target stays.
    if (DragSession.getDragTarget(session) == target) {
      DragSession.setDragTarget(session, null);
    }
  }

}
