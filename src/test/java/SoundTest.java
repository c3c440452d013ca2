import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Job 11. The host makes players for the code's "audio/mpeg" sounds (ids 4 and 5) but none for
 * its "audio/wav" ones, whose error playSound prints.
 */
public class SoundTest {

    @Test
    public void eachSoundIsMadeOnceAndMadeAnewAfterStop() throws Exception {
        TruckRush game = Host.startAtFrontScreen();
        // Ids 1 to 3 are wav sounds, for which the host makes no player and playSound prints the
        // error; 4 and 5 are mp3.
        for (int id = 1; id <= 5; id++) {
            game.playSound(id);
        }
        String[] names = {"menuMusicMp3", "gameOverMusic"};
        for (int i = 0; i < names.length; i++) {
            Object player = Host.field(game, names[i]);
            assertNotNull(player);
            game.playSound(4 + i);
            // Playing again reuses the player, and stopping drops it, so the next play makes a new
            // one.
            assertSame(player, Host.field(game, names[i]));
            game.stopSound(4 + i);
            assertNull(Host.field(game, names[i]));
            game.playSound(4 + i);
            assertNotSame(player, Host.field(game, names[i]));
        }
        // An unknown id, and a stop for a sound without a player, must not throw.
        game.playSound(9);
        game.stopSound(9);
        game.stopSound(1);
    }
}
