/*
 * Checks through the headless host that the menu's Exit area or an EXIT command ends the game,
 * which the host shows by no longer holding a context for it.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 10: the menu's Exit area and an EXIT command end the MIDlet. */
public class ExitTest {

    @Test
    public void exitAreaEndsTheMidlet() {
        TruckRush game = Host.startAtFrontScreen();
        Host.menu(game).pointerPressed(220, 300);
        assertNull(MIDletBridge.getMIDletContext(game));
    }

    @Test
    public void onlyAnExitCommandEndsTheMidlet() {
        TruckRush game = Host.startAtFrontScreen();
        // A BACK command must leave the MIDlet running, so only the command's EXIT type ends it.
        game.commandAction(new Command("Back", Command.BACK, 1), Host.current(game));
        assertNotNull(MIDletBridge.getMIDletContext(game));
        game.commandAction(new Command("Exit", Command.EXIT, 1), Host.current(game));
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
