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
		//stop the splash timer
		launcher.timer.cancel();

		//create the next canvas to show
		TruckRush midlet = launcher.game;
		midlet.frontCanvas = new SplashCanvas2(midlet);
		midlet.frontCanvas.setFullScreenMode(true);
		midlet.display.setCurrent(midlet.frontCanvas);
		
		// The second splash screen runs its animation on a thread started here, not in its own
		// showNotify.
		SplashCanvas2 frontCanvas = midlet.frontCanvas;
		frontCanvas.animationThread = new Thread(frontCanvas);
		frontCanvas.animationThread.start();
	}
}
