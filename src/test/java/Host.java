import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs TruckRush in MicroEmulator's headless launcher, as the phone would, and waits for what it
 * shows. The system class loader makes the MIDlet's classes the same ones that the tests see.
 */
final class Host {

    private Host() {
    }

    /** Starts a new TruckRush in the host and returns it once the host has made it. */
    static TruckRush start() {
        // The bridge may still hold a MIDlet from an earlier test, so the wait below accepts only
        // a different one.
        final MIDlet before = MIDletBridge.getCurrentMIDlet();
        // The MIDlet may not exist yet when this returns, hence the wait that follows.
        Headless.main(new String[] {"--appclassloader", "system", "TruckRush"});
        await(() -> MIDletBridge.getCurrentMIDlet() != before
                && MIDletBridge.getCurrentMIDlet() instanceof TruckRush);
        return (TruckRush) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts a new TruckRush and waits until its splash has handed over to the front screen. */
    static TruckRush startAtFrontScreen() {
        TruckRush game = start();
        shows(game, SplashCanvas2.class);
        return game;
    }

    /** Shows the front screen as the game's screens do, taps it, and returns the menu it opens. */
    static MenuCanvas menu(TruckRush game) {
        game.showFrontScreen();
        shows(game, SplashCanvas2.class).pointerPressed(120, 160);
        return shows(game, MenuCanvas.class);
    }

    static Displayable current(TruckRush game) {
        return Display.getDisplay(game).getCurrent();
    }

    /**
     * Waits until the host has made every screen change asked for so far, and then until the game
     * shows a screen of the given class and the host has told it so (its showNotify has run);
     * returns that screen.
     */
    static <T> T shows(TruckRush game, Class<T> type) {
        // Settling first keeps a screen of the same class, still current from before a pending
        // change, from being taken for the new one.
        settle(game);
        await(() -> type.isInstance(current(game)));
        T screen = type.cast(current(game));
        // Settling again lets the host finish showing the screen, so its showNotify has run before
        // the caller uses it.
        settle(game);
        return screen;
    }

    /** Waits until the host has handled every screen change asked for so far. */
    static void settle(TruckRush game) {
        final AtomicBoolean handled = new AtomicBoolean();
        // callSerially runs after the events already queued, so the flag is set only once earlier
        // screen changes are handled.
        Display.getDisplay(game).callSerially(() -> handled.set(true));
        await(handled::get);
    }

    /** Presses the screen at a point, through the host, as a finger on the phone would. */
    static void press(TruckRush game, int x, int y) {
        // This goes through the host's event path to whatever screen is current, unlike calling
        // pointerPressed on a canvas directly.
        MIDletBridge.getMIDletAccess(game).getDisplayAccess().pointerPressed(x, y);
    }

    /** Reads one of an object's private fields. */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void await(BooleanSupplier condition) {
        // Conditions are polled every 5 ms for up to 20 seconds; a timeout or an interrupt fails
        // the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
