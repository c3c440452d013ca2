/*
 * Drives the front screen, the main menu and the Sound, Help and About screens with taps and keys,
 * and checks which screen follows and what state each leaves. One game, started once, is shared by
 * every test, and each test reopens the menu from the front screen itself, so the tests don't
 * depend on their order. Tap points are on a 240-pixel-wide screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The front screen, the main menu and the screens under it (jobs 2, 3 and 7 to 9). */
public class MenuTest {

    /**
     * Shared by all tests, so state such as soundEnabled and aboutCanvas carries from one test to
     * the next.
     */
    private static TruckRush game;

    @BeforeClass
    public static void start() {
        game = Host.startAtFrontScreen();
    }

    @Test
    public void frontScreenPlaysItsMusicUntilTheTapOpensTheMenu() throws Exception {
        game.showFrontScreen();
        SplashCanvas2 front = Host.shows(game, SplashCanvas2.class);
        assertNotNull(Host.field(game, "menuMusicMp3"));
        front.pointerPressed(120, 160);
        assertNull(Host.field(game, "menuMusicMp3"));
        Host.shows(game, MenuCanvas.class);
    }

    @Test
    public void playStartsLevelOne() {
        Host.menu(game).pointerPressed(100, 70);
        Host.shows(game, Level1Canvas2.class);
    }

    @Test
    public void soundButtonsTurnSoundOffAndOn() throws Exception {
        Host.menu(game).pointerPressed(100, 125);
        Host.shows(game, SoundMenuCanvas.class).pointerPressed(120, 195);
        Host.shows(game, SplashCanvas2.class);
        assertFalse(game.soundEnabled);
        // With sound off, asking for the menu music (id 4) must not create its player.
        game.playSound(4);
        assertNull(Host.field(game, "menuMusicMp3"));

        // Turning sound back on leaves the shared game as the other tests expect it.
        Host.menu(game).pointerPressed(100, 125);
        Host.shows(game, SoundMenuCanvas.class).pointerPressed(120, 140);
        Host.shows(game, SplashCanvas2.class);
        assertTrue(game.soundEnabled);
    }

    @Test
    public void helpBackButtonShowsTheFrontScreen() {
        Host.menu(game).pointerPressed(120, 170);
        Host.shows(game, HelpCanvas.class).pointerPressed(215, 300);
        Host.shows(game, SplashCanvas2.class);
    }

    /**
     * Opens About and forces one paint, so the screen has been drawn before the tests read fields
     * such as lastVisible.
     */
    private static TextListCanvas about() {
        Host.menu(game).pointerPressed(120, 215);
        TextListCanvas about = Host.shows(game, TextListCanvas.class);
        about.repaint();
        about.serviceRepaints();
        return about;
    }

    @Test
    public void aboutScrollsAndOkShowsTheFrontScreen() {
        TextListCanvas about = about();
        // Two taps at the lower left scroll down twice, to 2, and a tap at the lower middle
        // scrolls up to 1.
        about.pointerPressed(50, 300);
        about.pointerPressed(50, 300);
        assertEquals(2, about.scrollTop);
        about.pointerPressed(150, 300);
        assertEquals(1, about.scrollTop);
        about.keyPressed(about.getKeyCode(Canvas.DOWN));
        assertEquals(2, about.scrollTop);
        about.keyPressed(about.getKeyCode(Canvas.UP));
        assertEquals(1, about.scrollTop);
        about.pointerPressed(220, 300);
        Host.shows(game, SplashCanvas2.class);

        // Reopening About gives back the same canvas, with its scroll reset to the top.
        assertSame(about, about());
        assertEquals(0, about.scrollTop);
    }

    @Test
    public void aboutTextIsWrappedToTheScreenWordForWord() {
        TextListCanvas about = about();
        StringBuffer text = new StringBuffer();
        boolean disclaimerAlone = false;
        for (int i = 0; i < about.lineCount; i++) {
            // lines are drawn from x 20 on a 240-pixel screen
            assertTrue(about.lines[i], BitmapFont.stringWidth(about.lines[i].trim()) <= 220);
            disclaimerAlone |= about.lines[i].trim().equals("Disclaimer:");
            text.append(about.lines[i]).append(' ');
        }
        assertTrue(disclaimerAlone);
        // Collapsing all whitespace lets the check ignore where wrapping broke or padded lines.
        String words = text.toString().replaceAll("\\s+", " ").trim();
        assertTrue(words, words.startsWith("Copyright 2013 Example Studio Division of : Example "
                + "Academy,Sampletown,Sample Country For more details please contact us"));
        assertTrue(words, words.endsWith("Email: contact@studio.example Web: www.studio.example"));
    }

    @Test
    public void aboutScrollStopsAtBothEndsOfTheText() throws Exception {
        TextListCanvas about = about();
        about.keyPressed(about.getKeyCode(Canvas.UP));
        assertEquals(0, about.scrollTop);
        // Read at the top, lastVisible is the number of lines one page shows.
        int page = (Integer) Host.field(about, "lastVisible");
        int last = -1;
        // Stops once a DOWN press no longer moves scrollTop. The lineCount bound ends the loop if
        // scrolling never stops. Each press is followed by a repaint so that lastVisible follows
        // the scroll.
        while (about.scrollTop != last && about.scrollTop < about.lineCount) {
            last = about.scrollTop;
            about.keyPressed(about.getKeyCode(Canvas.DOWN));
            about.serviceRepaints();
        }
        // a full page whose bottom line is the text's last
        assertEquals(about.lineCount - page, about.scrollTop);
        assertEquals(about.lineCount, Host.field(about, "lastVisible"));
        about.pointerPressed(50, 300);
        assertEquals(last, about.scrollTop);
        about.pointerPressed(220, 300);
    }

    @Test
    public void tapOutsideTheMenuAreasChangesNothing() {
        MenuCanvas menu = Host.menu(game);
        TextListCanvas about = game.aboutCanvas;
        boolean sound = game.soundEnabled;
        // Points between or beside the Play, Sound, Help, About and Exit areas used by the other
        // tests.
        int[][] taps = {{20, 20}, {73, 70}, {120, 100}, {170, 125}, {120, 190}, {120, 250}, {200, 300}};
        for (int i = 0; i < taps.length; i++) {
            menu.pointerPressed(taps[i][0], taps[i][1]);
        }
        // Lets any screen change a tap might have queued happen before the screen is checked.
        Host.settle(game);
        assertSame(menu, Host.current(game));
        assertEquals(sound, game.soundEnabled);
        assertSame(about, game.aboutCanvas);
    }
}
