import org.junit.Test;

public class StartTest {

    @Test
    public void splashHandsOverToTheFrontScreen() {
        TruckRush game = Host.start();
        Host.shows(game, SplashCanvas.class);
        Host.shows(game, SplashCanvas2.class);
    }
}
