package app.dnd;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that passes its events to the handler as command 2.
 */
class ToolbarAction extends AbstractAction {

  private final CommandHandler handler;

  ToolbarAction(CommandHandler handler, String name) {
    super(name);
    this.handler = handler;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Every event, whatever its source, reaches the handler as command 2 with an argument the
    // handler derives.
    handler.handleCommand((byte) 2, handler.commandArgument(event));
  }

}
