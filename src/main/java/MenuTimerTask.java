import java.util.TimerTask;

/**
 * Delayed handler for the sound menu taps.
 */
final class MenuTimerTask extends
	 TimerTask
	{
	 private final SoundMenuCanvas menu;

	 MenuTimerTask(SoundMenuCanvas menu) {
	  this.menu = menu;
	 }

	 public final void run() {
			
		if (menu.soundOnPressed) {
		 // Cancelling the timer stops it from running any further tasks. Both choices lead to
		 // showFrontScreen, and the second also turns sound off and stops id 2.
		 menu.timer.cancel();
		 menu.game.soundEnabled = true;
		 menu.game.clearScreens();
	   menu.game.showFrontScreen();
		 menu.soundOnPressed=false; //to avoid entry into this block until it is enabled again
	    }
		if (menu.soundOffPressed) {
		 menu.timer.cancel();
		 menu.game.soundEnabled = false;
		 menu.game.stopSound(2);
		 menu.game.clearScreens();
	   menu.game.showFrontScreen();
		 menu.soundOffPressed=false; //to avoid entry into this block until it is enabled again
		}
	   
	 }
	}
