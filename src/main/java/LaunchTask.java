import java.util.TimerTask;

/**
 * One-shot timer task that ends the first splash screen and moves to the second.
 */
final class LaunchTask extends TimerTask
{
	/** The splash screen whose timer fires this task */
	private final SplashCanvas launcher;

	/**
	 * Construct a new LaunchTask for the given splash screen.
	 * @param launcher splash screen that owns the timer
	 */
	LaunchTask(SplashCanvas launcher) {
		this.launcher = launcher;
	}

	/**
	 * Stop the splash timer, show the next canvas
	 * and start its animation.
	 */
	public final void run() {
		SplashCanvas splashScreen = this.launcher;
        SplashCanvas parent=splashScreen;

		//stop the splash timer
		splashScreen.timer.cancel();

		//create the next canvas to show
		TruckRush midlet = parent.game;
		midlet.frontCanvas = new SplashCanvas2(midlet);
		midlet.frontCanvas.setFullScreenMode(true);
		midlet.display.setCurrent(midlet.frontCanvas);
		SplashCanvas2 theSplash = midlet.frontCanvas;
        SplashCanvas2 owner1 = theSplash;
		
		// The second splash screen runs its animation on a thread started here, not in its own
		// showNotify.
		owner1.animationThread = new Thread(owner1);
		owner1.animationThread.start();
	}
}
