import org.junit.Test;

/** Job 1: the logo splash hands over to the front screen, whose frame animation starts. */
public class StartTest {

    @Test
    public void splashHandsOverToTheAnimatedFrontScreen() {
        TruckRush game = Host.start();
        // The logo splash comes first; the front screen's animationThread is set once its
        // animation starts.
        Host.shows(game, SplashCanvas.class);
        SplashCanvas2 front = Host.shows(game, SplashCanvas2.class);
        Host.await(() -> front.animationThread != null);
    }
}
