import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen for the second level: a truck is lowered while the screen is pressed and has to
 * reach the bottom without touching a brick wall that slides back and forth.
 */
public final class LevelTwoCanvas2 extends GameCanvas implements Runnable {

	private TruckRush game;
	private Thread gameThread;

	private Sprite truck;
	private Image backImage;
	private Image background ;
	private Sprite brickWall;
	private Sprite buttonSprite;

	private int wallX = 0;
	private int wallReturnX = 130;
	private boolean wallMovingRight = true; 
	private boolean truckDropping = false;
	private boolean running;

	protected LevelTwoCanvas2(TruckRush game) {
		// Passing true to the GameCanvas constructor stops the regular key events from being
		// delivered to this canvas.
		super(true); // true = suppress key events
		getWidth();
		getHeight();
		System.out.println("main cavas");
		this.game = game;
		setFullScreenMode(true);
	}

	/**
	 * Images are loaded again each time the canvas is shown because hideNotify drops them. The
	 * first show starts the loop thread and later shows start a new one, as hideNotify ends it.
	 */
	protected void showNotify() {
		// load images and create sprites
		try {
			game.playSound(1);
			background = Image.createImage("/level-bg2.jpg");       
			backImage =  Image.createImage("/back-b.png");
			buttonSprite = new Sprite(Image.createImage("/b1.png"), 48,50);		
			buttonSprite.setPosition(190, 180);				
			
			brickWall = new Sprite(Image.createImage("/brick-wall.png"));
			brickWall.setPosition(0, 80);
			brickWall.setVisible(true);
			// 41x70 frames
			truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
			truck.setPosition(5, 0);
			truck.setVisible(true);
			// start game loop
			running = true;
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
		}
	}


	protected void hideNotify() {
		// clear images (minimize memory usage)
		background = null;
		running = false;    // pause the game loop
		brickWall = null;
		truck= null;
		backImage = null;
		buttonSprite = null;
		// Setting this to null makes the loop condition in run() false, so the current thread
		// ends, woken by notify if it already waits. The next showNotify then sees null and starts a
		// new thread.
		gameThread = null;  // end the game loop thread
		synchronized(this) {
			this.notify();
		}
	}

	public void run() {
		try {
			// The loop runs only while this thread is still the current gameThread, so a thread
			// that has been replaced ends by itself.
			while(Thread.currentThread() == gameThread) {
				if (running) {
					// update truck 
					Graphics g = getGraphics();
					g.drawImage(background, 0, 0, Graphics.TOP|Graphics.LEFT); // draw background
					g.drawImage(backImage, 202, 280, 0); // draw button

					brickWall.paint(g);
					truck.paint(g);
					// make sure game has the most current graphics
					flushGraphics(); 
					
					// while the screen is pressed, the truck moves down
					if (truckDropping) {
						// The truck moves in steps of 5 from y = 0, so it lands exactly on 300 (60
						// steps). The equality check below depends on that step size and starting
						// point.
						if (truck.getY()<= 300) {
							truck.move(0, 5);
							truck.nextFrame();
						}			 
						// truck reached the bottom: go to the next level
						if (truck.getY()==300) {
							System.out.println("Second level condition mai");
							game.stopSound(1);
							game.showLevelTwoCanvas();
						}
					}

					
					// Pixel-level collision check, so transparent parts of the images do not count
					// as a hit.
					if (truck.collidesWith(brickWall, true)) {
						// Lose					
						game.playSound(3);// sound for level fail
						game.showGameOver();
					}  
					
					// Brick Wall Drawing
					if(wallMovingRight){
						wallX += 3;
						// The setPosition call on the next line overrides this move, so the wall
						// actually advances by 3 pixels per frame.
						brickWall.move(-10,0);
						brickWall.setPosition(wallX, brickWall.getY());

						// Going right from x = 0 in steps of 3, the wall passes 130 at x = 132.
						// Moving left then starts again at 130.
						if(brickWall.getX() >= 130) {
							System.out.println("I m in less than 0");
							wallReturnX=130;
							wallMovingRight = false;	
						}

					} else {

						wallReturnX-=3;
						brickWall.move(10,0);
						brickWall.setPosition(wallReturnX, brickWall.getY());
						
						if (brickWall.getX()<=0) {

							wallX=0;
							wallMovingRight = true;

						}
					}
					repaint();
					Thread.sleep(50); // control speed
				} else {
					// While hideNotify has not yet cleared gameThread, the thread waits for its notify.
					synchronized(this) {
						if (Thread.currentThread() == gameThread) this.wait();
					}
				}
			}
		} catch (Exception ie) {
			ie.printStackTrace();
		}
	}                         

	/**
	 * A press on the left part of the screen lowers the truck. A press in the lower-right corner
	 * acts as the back button.
	 */
	protected void pointerPressed(int x, int y) {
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
		truckDropping = false; // stop lowering the truck
	}

}
