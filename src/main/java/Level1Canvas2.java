import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen for the first level: the truck is lowered past a pillar that slides left and right,
 * and must not touch it.
 */
public final class Level1Canvas2 extends GameCanvas implements Runnable {

	private TruckRush game;
	private Thread gameThread;
	
	private Sprite truck;	
	private Image backImage;
	private Image background ;
	private Sprite pillar;
	private Sprite buttonSprite;
	private int pillarX = 130;
	private boolean pillarMovingLeft = true;
	private boolean truckDropping = false;
	private boolean running;
	
	protected Level1Canvas2(TruckRush game) {
		super(true); // true = suppress key events
		getWidth();
		getHeight();
		System.out.println("main cavas");
		this.game = game;
		setFullScreenMode(true);
	}

	protected void showNotify() {
		// load images and create sprites
		try {
			game.playSound(1);
			background = Image.createImage("/level-bg1.jpg");     
			backImage =  Image.createImage("/back-b.png");
			buttonSprite = new Sprite(Image.createImage("/b1.png"), 48,50);		
			buttonSprite.setPosition(190, 180);
			
			pillar = new Sprite(Image.createImage("/pillar-png8.png"));
			pillar.setPosition(0,190);
			pillar.setVisible(true);
		
			truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
			truck.setPosition(5, 10);
			truck.setVisible(true);
			// start game loop
			running = true;

			// The first show starts the loop thread. Later shows start a new one, since hideNotify
			// ended the old loop.
			if(gameThread == null) {				
				gameThread = new Thread(this);	
				gameThread.start();					
			}

			else {
				synchronized(this) {
					this.notify();
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("   Show no....  me ");
		}
	}


	protected void hideNotify() {
		// clear images (minimize memory usage)
		System.out.println("hide notify level 1");
		running = false;    // pause the game loop
		background = null;     
		pillar = null;
		truck= null;
		backImage = null ;
		buttonSprite = null;
		// Setting this to null makes the loop in run() exit, so the next showNotify starts a new
		// thread; notify wakes the loop if it already waits.
		gameThread = null;  // end the game loop thread
		synchronized(this) {
			this.notify();
		}
	}

	public void run() {
		try {
			while(Thread.currentThread() == gameThread) {
				if (running) {
					// update truck
				Graphics g = getGraphics();
					g.drawImage(background, 0, 0, 0); // draw background
					g.drawImage(backImage, 202, 280, 0); // draw button
					
					pillar.paint(g);
					truck.paint(g);

					flushGraphics(); // make sure game has the most current graphics
					// Catching here keeps the loop alive after an error in one frame. The sleep
					// below still runs.
					try {
					if (truckDropping) {

						// Starting at y = 10 with steps of 5, the truck reaches exactly 250 after
						// 48 steps. The equality check below depends on that.
						if (truck.getY()<= 250) {
							truck.move(0, 5);
							truck.nextFrame();
						}			 
						// if truck is down, update it 
						if (truck.getY()==250) {
							System.out.println("Second level condition mai");
							game.stopSound(1);
							game.showLevelTwoCanvas2();
						}
					}		 
					  if (truck.collidesWith(pillar, true)) {
						// Lose
						game.playSound(3);// sound for level fail
						game.showGameOver();
					}
					 
					
					// pillar Drawing
				if (pillarMovingLeft) {
					pillarX -= 5;
					// The setPosition call on the next line overrides this move, so the pillar
					// actually moves 5 pixels per frame.
					pillar.move(-20, 0);
					pillar.setPosition(pillarX, pillar.getY());
					// Going left from 130 in steps of 5, the pillar reaches exactly 0. Clamping
					// keeps it there before it turns around.
					if (pillar.getX() <= 0){
						pillar.setPosition(0, pillar.getY());
						pillarMovingLeft = false;
					}
				}
				else {
					pillarX += 5; 	
					pillar.move(20, 0);	
						pillar.setPosition(pillarX, pillar.getY());
						// Going right from 0 in steps of 5, the pillar reaches exactly 130 and
						// then turns left again.
						if (pillar.getX() >= 130)
							pillarMovingLeft = true;
								
			}//End Else
				repaint();
				}catch(Exception w){
					System.out.println("level1 ke update me ");
			}
					Thread.sleep(50); // control speed
				} else {
					// wait until hideNotify has cleared gameThread
					synchronized(this) {
						if (Thread.currentThread() == gameThread) this.wait();
					}
				}
			}
			
				
		}
		catch (Exception ie) {
			ie.printStackTrace();
		}
	}   
		
	protected void pointerPressed(int x, int y) {
		// A press on the left area lowers the truck. The lower-right corner works as the back
		// button.
		if(x>0 && x<200 && y>0 && y<400){
		truckDropping = true; // start lowering the truck
		}
		if (x >= 210 && x<=240 && y >= 260 && y<= 320) {

			game.stopSound(1);
			System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk");
			game.showFrontScreen();// back button
		return;
	}
	}

	protected void pointerReleased(int x, int y) {
		// stop lowering the truck
		truckDropping = false;
	}

		

}
