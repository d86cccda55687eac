package app.dnd;

import java.awt.event.ActionEvent;

/** Carries out the commands of actions. */
interface CommandHandler {

    void handleCommand(byte command, Object argument);

    /**
     * @return the argument of the command that the event gives
     */
    Object commandArgument(ActionEvent event);
}
