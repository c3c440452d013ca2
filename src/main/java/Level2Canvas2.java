/*
 * Runs the second level on a GameCanvas whose own worker thread draws a frame and then sleeps 50
 * milliseconds while the screen is shown. showNotify loads the images and sprites and starts or
 * wakes that thread, and hideNotify clears them, drops the thread reference and wakes it so the
 * loop in run ends. Each frame plays sound 1, draws the scene, advances the truck while
 * pointerPressed has set steerPressed, checks both pillars for pixel-level collision and then
 * slides each pillar one step. The two pillars move in opposite phase: pillar sweeps right from x
 * 0 while pillar1 sweeps left from x 130.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Second level: two pillars slide sideways across the truck path; reaching the bottom with the
 * finger held opens LevelThreeCanvas, touching a pillar ends the level through the game-over
 * screen.
 */
public final class Level2Canvas2 extends GameCanvas implements Runnable
{
    private Image backgroundImage;
    /**
     * Set by a touch in the steering area and cleared by any release; run reads it each frame to
     * move the truck.
     */
    private boolean steerPressed;
    /**
     * True while the canvas is shown; when false, run parks the thread in wait instead of drawing.
     */
    private boolean animation;
    private TruckRush game;
    /**
     * The only thread allowed to run the loop; run exits once this no longer refers to the current
     * thread, which is how hideNotify stops it.
     */
    private Thread t;
    private Sprite truck;
    private Sprite buttonSprite;
     private Image backImage;
     private Sprite pillar,pillar1;
    /**
     * x of pillar on its rightward sweep, 0 up to 130 in steps of 5.
     */
    private int pillarX;
    /**
     * x of pillar on its leftward sweep, 130 down to 0 in steps of 5.
     */
    private int pillarReturnX;
    /**
     * x of pillar1 for both of its sweeps, starting at 130 so it moves against pillar.
     */
    private int pillar1X;
    /**
     * True while pillar moves right.
     */
    private boolean direction;
    /**
     * True while pillar1 moves left.
     */
    private boolean direction1;

    protected Level2Canvas2(final TruckRush game) {
        // Passing true suppresses the standard game-key events, so input here comes only from the
        // pointer methods.
        super(true);
        this.getWidth();
        this.getHeight();
        this.pillarX = 0;
        this.pillarReturnX = 130;
        this.pillar1X = 130;
        this.direction = true;
        this.direction1 = true;
        System.out.println("main cavas");
        this.game = game;
        this.setFullScreenMode(true);
    }

    protected final void showNotify() {
        try {
            System.out.println("show notify level 2");
            // Images and sprites are reloaded on every show because hideNotify drops them all; the
            // truck is reset to x 5, y 10 each time.
            this.backgroundImage = Image.createImage("/level-bg2.jpg");
            this.backImage = Image.createImage("/back-b.png");
           
            this.buttonSprite = new Sprite(Image.createImage("/b1.png"), 48, 50);
            this.buttonSprite.setPosition(190, 180);
            pillar = new Sprite(Image.createImage("/pillar-png8.png"));
            pillar.setPosition(0,150);
            pillar.setVisible(true);
            pillar1 = new Sprite(Image.createImage("/pillar-png8.png"));
            pillar1.setPosition(130, 250);
            pillar1.setVisible(true);
            this.truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
            this.truck.setPosition(5, 10);
             truck.setVisible(true);
             
            this.animation = true;
            // A new thread starts whenever t is null, as it is at first and after hideNotify;
            // otherwise the existing loop is only woken in case it is waiting.
            if (this.t == null) {
                (this.t = new Thread(this)).start();
            }
            else {
                synchronized (this) {
                    this.notify();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println("   Show no....  me ");
        }
    }

    protected final void hideNotify() {
        // animation is cleared and t dropped before notify, so a thread woken from wait finds it
        // is no longer t and leaves run.
        this.animation = false;
        this.backgroundImage = null;
        this.pillar = null;
         this.pillar1 = null;
        this.truck = null;
        this.backImage = null;
        this.buttonSprite = null;
        this.t = null;
        synchronized (this) {
            this.notify();
        }
    }

    public final void run() {
        try {
            
            
            while (Thread.currentThread() == this.t) {
                if (this.animation) {
                    final Graphics g = this.getGraphics();
                    System.out.println("draw mai");
                    // Errors while drawing are printed and caught here instead of reaching the
                    // outer handler, which would end run.
                    try {
            // Sound 1 is requested on every frame, not once per show.
            this.game.playSound(1);
            g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
            // Anchor 0 is treated as TOP|LEFT, so the back image's top-left corner sits at 202,
            // 280, beside the touch area that pointerPressed checks.
            g.drawImage(this.backImage, 202, 280, 0);
            pillar.paint(g);
            pillar1.paint(g);
            truck.paint(g);
      
        }
                   catch(Exception ex){ex.printStackTrace();System.out.println("level 2 draw catch");
  
                   
                             		}
                    
                    if (this.steerPressed) {
                        // From y 10, reaching 320 takes 62 held frames; a further held frame at
                        // 320 would still pass this test and move the truck to 325.
                        if (this.truck.getY() <= 320) {
                            this.truck.move(0, 5);
                            this.truck.nextFrame();
                        }
                        // At 5 pixels per step from y 10 the truck lands exactly on 320; the level
                        // sound stops before LevelThreeCanvas opens.
                        if (this.truck.getY() == 320) {
                             System.out.println("Second level condition mai");
                             this.game.stopSound(1);
                            this.game.showLevelThreeCanvas();
                        }
                    }
                    
                    
                    // A pixel-level test reports a hit only where opaque pixels of both visible
                    // sprites overlap; each pillar is tested on its own, so touching both in one
                    // frame requests game over twice.
                    if (this.truck.collidesWith(this.pillar, true)) {
                        this.game.playSound(3);
                        this.game.showGameOver();
                    }
                    if (this.truck.collidesWith(this.pillar1, true)) {
                        this.game.playSound(3);
                        this.game.showGameOver();
                    }
                    if (this.direction) {
                        this.pillarX += 5;
                       
                       this.pillar.move(-20, 0);
                        // setPosition replaces the relative move, so the pillar x comes only from
                        // pillarX, advancing 5 pixels per frame: 0, 5 ... 130 takes 26 frames.
                        this.pillar.setPosition(this.pillarX,this.pillar.getY());
                        // When the pillar reaches 130 pillarReturnX is reset so the return sweep
                        // starts from 130 and goes down in steps of 5 to 0.
                        if (this.pillar.getX() >= 130) {
                            System.out.println("Smakemove  first");
                            this.pillarReturnX = 130;
                            this.direction = false;
                        }
                    }
                    else {
                        // pillarReturnX is decremented before use, so after the turn at 130 the
                        // first return position is 125, and each end position is drawn for one
                        // frame.
                        this.pillarReturnX -= 5;
                        
                       
                        // As on the outward sweep, this relative move is overwritten by the
                        // setPosition call that follows.
                        this.pillar.move(20, 0);
                        this.pillar.setPosition(this.pillarReturnX, this.pillar.getY());
                        if (this.pillar.getX() <= 0) {
                           
                            // pillarX restarts at 0, so the next rightward step places the pillar
                            // at 5.
                            this.pillarX = 0;
                            this.direction = true;
                        }
                    }
                    // pillar1 runs the opposite cycle on its single pillar1X counter, 125 down to
                    // 0 and then 5 up to 130; its relative moves are likewise overwritten by
                    // setPosition.
                    if (this.direction1) {
                        this.pillar1X -= 5;
                        
                            this.pillar1.move(-20, 0);
                              this.pillar1.setPosition(this.pillar1X, this.pillar1.getY());
                        if (this.pillar1.getX() <= 0) {
                            System.out.println("Smakemove Sec. me");
                            this.direction1 = false;
                        }
                    }
                    else {
                        this.pillar1X += 5;
                        this.pillar1.move(20, 0);
                          this.pillar1.setPosition(this.pillar1X, this.pillar1.getY());
                        // An exact match works because steps of 5 from 0 always land on 130.
                        if (this.pillar1.getX() == 130) {
                            this.direction1 = true;
                        }
                    }
                  
                    // The frame is drawn into the off-screen graphics before repaint is requested;
                    // the 50 millisecond sleep then caps the loop at about 20 frames a second.
                    this.repaint();
                    Thread.sleep(50L);
                }
                else {
                    synchronized (this) {
                        // A notify from showNotify or hideNotify ends the wait; the loop then
                        // either resumes drawing or exits because t has changed.
                        if (Thread.currentThread() == this.t) this.wait();
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    protected final void pointerPressed(final int x, final int y) {
        // left area drives the truck, small area at the right is the back button
        if (x > 0 && x < 200 && y > 0 && y < 400) {
            this.steerPressed = true;
        }
        // The back area matches level one: x 210 to 240, y 260 to 320 stops the sound and opens
        // the front screen.
        if (x >= 210 && x <= 240 && y >= 260 && y <= 320) {
            this.game.stopSound(1);
            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk");
            this.game.showFrontScreen();
        }
    }
    
    protected final void pointerReleased(final int x, final int y) {
        // Any release anywhere, including one after a back-button press, stops the truck.
        this.steerPressed = false;
    }
}
