import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 4, 5 and 6: the levels, a crash and the back area. */
public class LevelTest {

    /**
     * One MIDlet is shared by every test in the class, so each test first shows the screen it
     * needs.
     */
    private static TruckRush game;

    @BeforeClass
    public static void start() {
        game = Host.startAtFrontScreen();
    }

    /**
     * The levels in the order in which they open one another: each with the method that shows it,
     * the y of its bottom line and the y of an obstacle that it checks and that sweeps through the
     * truck's column.
     */
    private static Object[][] levels() {
        // Row order matters: pressing at a row's bottom opens the level in the next row, and the
        // last opens Level2Canvas2 again.
        return new Object[][] {
            {Level1Canvas2.class, (Runnable) game::showLevel1Canvas2, 250, 190},
            {LevelTwoCanvas2.class, (Runnable) game::showLevelTwoCanvas2, 300, 80},
            {LevelTwoCanvas.class, (Runnable) game::showLevelTwoCanvas, 300, 80},
            {LevelOneCanvas.class, (Runnable) game::showLevelOneCanvas, 320, 20},
            {Level1Canvas.class, (Runnable) game::showLevel1Canvas, 320, 130},
            {Level2Canvas2.class, (Runnable) game::showLevel2Canvas2, 320, 150},
            {LevelThreeCanvas.class, (Runnable) game::showLevelThreeCanvas, 320, 80},
            {Level2Canvas.class, (Runnable) game::showLevel2Canvas, 320, 70},
        };
    }

    private static Sprite sprite(GameCanvas level, String name) throws Exception {
        return (Sprite) Host.field(level, name);
    }

    @Test
    public void eachBottomOpensTheNextLevelFromPlay() throws Exception {
        // (100, 70) is the menu's Play area.
        Host.menu(game).pointerPressed(100, 70);
        Object[][] levels = levels();
        for (int i = 0; i < levels.length; i++) {
            GameCanvas level = (GameCanvas) Host.shows(game, (Class<?>) levels[i][0]);
            // one step above the bottom line, below every obstacle
            sprite(level, "truck").setPosition(5, (Integer) levels[i][2] - 5);
            // (100, 150) lies in each level's drive area; one 5-pixel step brings the truck to its
            // bottom line, which opens the next level.
            Host.press(game, 100, 150);
        }
        // the last level leads back to the sixth
        Host.shows(game, Level2Canvas2.class);
    }

    @Test
    public void obstacleInEachLevelEndsItAndGameOverTapStartsLevelOne() throws Exception {
        Object[][] levels = levels();
        for (int i = 0; i < levels.length; i++) {
            ((Runnable) levels[i][1]).run();
            GameCanvas level = (GameCanvas) Host.shows(game, (Class<?>) levels[i][0]);
            // With the truck at the obstacle's y, the sweep reaches the truck's column and the
            // level shows game over.
            sprite(level, "truck").setPosition(5, (Integer) levels[i][3]);
            GameOverCanvas over = Host.shows(game, GameOverCanvas.class);
            // The game-over music exists while that screen shows, and tapping it must release the
            // music before Level1Canvas2 opens.
            assertNotNull(Host.field(game, "gameOverMusic"));
            over.pointerPressed(120, 160);
            Host.shows(game, Level1Canvas2.class);
            assertNull(Host.field(game, "gameOverMusic"));
        }
    }

    @Test
    public void truckLowersOnlyWhileHeld() throws Exception {
        game.showLevel1Canvas2();
        Level1Canvas2 level = Host.shows(game, Level1Canvas2.class);
        Sprite truck = sprite(level, "truck");
        Sprite pillar = sprite(level, "pillar");
        level.pointerPressed(100, 150);
        Host.await(() -> truck.getY() > 10);
        level.pointerReleased(100, 150);
        // Two frames let a step already under way finish; in the three frames after that, the
        // truck must not move.
        frames(pillar, 2);
        int y = truck.getY();
        frames(pillar, 3);
        assertEquals(y, truck.getY());
    }

    @Test
    public void hiddenLevelStopsItsLoopAndRunsAgainWhenShown() throws Exception {
        game.showLevel1Canvas2();
        Level1Canvas2 level = Host.shows(game, Level1Canvas2.class);
        Thread loop = (Thread) Host.field(level, "gameThread");
        // another screen comes up over the game, as a call would
        Display.getDisplay(game).setCurrent(new Form("Call"));
        Host.shows(game, Form.class);
        // Either outcome shows the hidden level's loop has stopped running frames.
        Host.await(() -> !loop.isAlive() || loop.getState() == Thread.State.WAITING);
        Display.getDisplay(game).setCurrent(level);
        Host.shows(game, Level1Canvas2.class);
        Sprite truck = sprite(level, "truck");
        Host.press(game, 100, 150);
        Host.await(() -> truck.getY() > 10);
    }

    /** Waits for the level's loop to run the given number of frames; its pillar moves in each. */
    private static void frames(Sprite pillar, int count) {
        for (int i = 0; i < count; i++) {
            // The pillar moves in every frame, so a change in its x marks one frame done.
            int x = pillar.getX();
            Host.await(() -> pillar.getX() != x);
        }
    }

    @Test
    public void backAreaShowsTheFrontScreenWhoseTapOpensTheMenu() {
        game.showLevel1Canvas2();
        // (225, 300) is inside the level's back area.
        Host.shows(game, Level1Canvas2.class).pointerPressed(225, 300);
        Host.shows(game, SplashCanvas2.class).pointerPressed(120, 160);
        Host.shows(game, MenuCanvas.class);
    }
}
