/*
 * Runs a level on a GameCanvas whose worker thread, started or woken by showNotify and stopped
 * when hideNotify clears t, draws and flushes a frame and then sleeps 10 milliseconds. Six
 * brick-wall sprites form three lanes at y 150, 275 and 20; in each lane one visible sprite sweeps
 * across while its partner stays hidden, and the two swap at the ends of the sweep. Positions come
 * from the counters wall0X, wall2X and wall1X, and the y 275 and y 20 lanes share wall1X. Holding
 * the pointer in the steering area moves the truck down until showLevel1Canvas is called at y 320,
 * while pixel-level collisions with walls 1, 2 and 4 call showGameOver.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * A level canvas whose truck advances down the screen while the finger is held, with brick walls
 * sliding left and right across its path; touching a checked wall ends the level through the
 * game-over screen.
 */
public final class LevelOneCanvas extends GameCanvas implements Runnable
{
    /**
     * Walls 0 and 2 share the lane at y 150, walls 1 and 3 the lane at y 275, and walls 4 and 5
     * the lane at y 20; in each pair the first starts visible and the second hidden.
     */
    private Sprite walls[];
    private Image backgroundImage;
    private boolean steerPressed;
    private boolean animation;
    private TruckRush game;
    private Thread t;
    private Sprite truck;
    private Sprite buttonSprite;
     private Image backImage;
    /**
     * x of wall 0, counting up by 1 from 0 to 130.
     */
    private int wall0X;
    /**
     * x of wall 2, counting down by 1 from 130 to 0.
     */
    private int wall2X;
    /**
     * Shared x counter for walls 1, 3, 4 and 5: down from 130 to 0 while direction1 is true, then
     * back up to 130.
     */
    private int wall1X;
    /**
     * True while wall 0 is the active wall of the y 150 lane; false hands the lane to wall 2.
     */
    private boolean direction;
    /**
     * Selects wall 1 when true or wall 3 when false in the y 275 lane.
     */
    private boolean direction1;
    /**
     * Selects wall 4 when true or wall 5 when false in the y 20 lane.
     */
    private boolean direction2;

    protected LevelOneCanvas(final TruckRush game) {
        // Key events are suppressed, leaving the pointer methods as the only input.
        super(true);
        this.walls = new Sprite[6];
        this.getWidth();
        this.getHeight();
        // The counters and direction flags are set only here and not reset by showNotify, so after
        // a hide and show the sweeps continue from where they stopped.
        this.wall0X = 0;
        this.wall2X = 130;
        this.wall1X = 130;
        this.direction = true;
        this.direction1 = true;
        this.direction2 = true;
        System.out.println("main cavas");
        this.game = game;
        this.setFullScreenMode(true);
    }

    protected final void showNotify() {
        try {
            // Sound 1 is requested once per show, before any image loads.
            this.game.playSound(1);
            this.backgroundImage = Image.createImage("/level-bg2.jpg");
            this.backImage = Image.createImage("/back-b.png");
           
            this.buttonSprite = new Sprite(Image.createImage("/b1.png"), 48, 50);
            this.buttonSprite.setPosition(190, 180);
            // The body creates all six walls the first time it meets an empty slot; since
            // hideNotify clears slots 0 to 3, each later show rebuilds the whole set with its
            // starting positions and visibility, and the other iterations find their slots filled.
            for (int i = 0; i < 6; ++i) {
                if (this.walls[i] == null) {
                    (this.walls[0] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(0, 150);
                    this.walls[0].setVisible(true);
                    (this.walls[1] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(0, 275);
                    this.walls[1].setVisible(true);
                    (this.walls[2] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(0, 150);
                    this.walls[2].setVisible(false);
                    (this.walls[3] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(0, 275);
                    this.walls[3].setVisible(false);
                    (this.walls[4] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(200, 20);
                    this.walls[4].setVisible(true);
                    (this.walls[5] = new Sprite(Image.createImage("/brick-wall12.png"))).setPosition(0, 20);
                    this.walls[5].setVisible(false);
                }
            }
            // The truck is recreated at x 5, y 10 on each show, so it always starts again from the
            // top.
            this.truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
            this.truck.setPosition(5, 10);
             truck.setVisible(true);
             
            this.animation = true;
            // Each show after hideNotify starts a fresh thread because t was cleared; otherwise
            // the running loop is only notified.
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
        }
    }

    protected final void hideNotify() {
        this.backgroundImage = null;
        this.animation = false;
        // Only slots 0 to 3 are cleared; walls 4 and 5 stay referenced until showNotify rebuilds
        // the array.
        for (int i = 0; i < 4; ++i) {
            this.walls[i] = null;
        }
        this.truck = null;
        this.backImage = null;
        this.buttonSprite = null;
        // t is cleared before notify, so the woken thread finds it is no longer t and the loop in
        // run ends.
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
                    g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
                    
                    g.drawImage(this.backImage, 202, 280, 0);
                   
                    // All six walls are painted each frame; Sprite.paint draws nothing for a
                    // hidden sprite.
                    for (int i = 0; i < 6; ++i) {
                        this.walls[i].paint(g);
                    }
                    this.truck.paint(g);
                    // flushGraphics copies the off-screen buffer to the display; repaint is
                    // requested later as well.
                    this.flushGraphics();
                    if (this.steerPressed) {
                        
                        // From y 10, steps of 5 reach 320 after 62 held frames, at least 0.62
                        // seconds given the 10 millisecond sleep.
                        if (this.truck.getY() <= 320) {
                            this.truck.move(0, 5);
                            this.truck.nextFrame();
                        }
                        // Checked again after the move so Level1Canvas opens on the same
                        // frame the truck reaches 320, and keeps being called each pressed frame
                        // while it stays there.
                        if (this.truck.getY() == 320) {
                             System.out.println("first level condition mai");
                            this.game.showLevel1Canvas();
                        }
                    }
                    // Only walls 1, 2 and 4 are tested, and a pixel-level test counts a hit only
                    // when both sprites are visible, so each of these walls can end the level only
                    // while it is the active wall of its lane.
                    if (this.truck.collidesWith(this.walls[1], true)) {
                        this.game.playSound(3);
                        this.game.showGameOver();
                    }
                    if (this.truck.collidesWith(this.walls[2], true)) {
                        this.game.playSound(3);
                        this.game.showGameOver();
                    }
                    if (this.truck.collidesWith(this.walls[4], true)) {
                        this.game.playSound(3);
                        this.game.showGameOver();
                    }
                    if (this.direction) {
                        this.walls[0].setVisible(true);
                        ++this.wall0X;
                        // The relative move is overwritten by setPosition on the next line, so the
                        // x position comes only from wall0X, one pixel per frame.
                        this.walls[0].move(-10, 0);
                        this.walls[0].setPosition(this.wall0X, this.walls[0].getY());
                        // Wall 0 travels right from x 0 to 130, then wall 2 takes over moving left
                        // from wall2X 130 back to 0, and the cycle repeats.
                        if (this.walls[0].getX() >= 130) {
                            System.out.println("Smakemove first");
                            this.walls[0].setVisible(false);
                            this.wall2X = 130;
                            this.direction = false;
                        }
                    }
                    else {
                        this.walls[2].setVisible(true);
                        // wall2X was reset to 130 at the turn, so wall 2 first appears at x 129
                        // and reaches 0 on its 130th frame.
                        --this.wall2X;
                        this.walls[2].move(10, 0);
                        this.walls[2].setPosition(this.wall2X, this.walls[2].getY());
                        if (this.walls[2].getX() <= 0) {
                           
                            this.walls[2].setVisible(false);
                            // wall0X restarts at 0, so wall 0 reappears at x 1 on the next frame.
                            this.wall0X = 0;
                            this.direction = true;
                        }
                    }
                    if (this.direction1) {
                        this.walls[1].setVisible(true);
                        --this.wall1X;
                        this.walls[1].move(-10, 0);
                        // Wall 1 follows wall1X leftward from 130; when it reaches 0 it is hidden
                        // and wall 3 starts moving right on the same wall1X counter until x 130.
                        this.walls[1].setPosition(this.wall1X, this.walls[1].getY());
                        if (this.walls[1].getX() <= 0) {
                            System.out.println("Smakemove sec...");
                            this.walls[1].setVisible(false);
                            // This parking spot lasts only until direction1 turns true again, when
                            // setPosition puts wall 1 back at wall1X, first at 129.
                            this.walls[1].setPosition(200, this.walls[1].getY());
                            this.direction1 = false;
                        }
                    }
                    else {
                        this.walls[3].setVisible(true);
                        // Wall 3 counts wall1X back up from 0, so it first appears at x 1; the
                        // exact test for 130 holds because the counter moves by 1.
                        ++this.wall1X;
                        this.walls[3].move(10, 0);
                        this.walls[3].setPosition(this.wall1X, this.walls[3].getY());
                        if (this.walls[3].getX() == 130) {
                            this.walls[3].setVisible(false);
                            this.direction1 = true;
                        }
                    }
                    if (this.direction2) {
                        this.walls[4].setVisible(true);
                        this.walls[4].move(-10, 0);
                        // Walls 4 and 5 are placed from wall1X as well, so they track the walls 1
                        // and 3 sweep instead of their own counter.
                        this.walls[4].setPosition(this.wall1X, this.walls[4].getY());
                        // Wall 4 is placed after wall1X has been updated this frame, so it reaches
                        // 0 on the same frame as wall 1 and direction2 flips together with
                        // direction1; wall 5 likewise reaches 130 with wall 3.
                        if (this.walls[4].getX() <= 0) {
                            System.out.println("Smakemove sec...");
                            this.walls[4].setVisible(false);
                            // As with wall 1, this position is overwritten from wall1X when wall 4
                            // becomes active again.
                            this.walls[4].setPosition(200, this.walls[4].getY());
                            this.direction2 = false;
                        }
                    }
                    else {
                        this.walls[5].setVisible(true);
                        this.walls[5].move(10, 0);
                        this.walls[5].setPosition(this.wall1X, this.walls[5].getY());
                        if (this.walls[5].getX() == 130) {
                            this.walls[5].setVisible(false);
                            this.direction2 = true;
                        }
                    }
                    // The 10 millisecond sleep caps the loop near 100 frames a second, so each
                    // one-pixel sweep of 130 steps takes at least 1.3 seconds.
                    this.repaint();
                    Thread.sleep(10L);
                }
                else {
                    synchronized (this) {
                        // Parks the thread only until hideNotify has cleared t and woken it with
                        // notify; the loop then ends.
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
        // The back area at x 210 to 240, y 260 to 320 stops the level sound before the front
        // screen opens.
        if (x >= 210 && x <= 240 && y >= 260 && y <= 320) {
            this.game.stopSound(1);
            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk");
            this.game.showFrontScreen();
        }
    }
    
    protected final void pointerReleased(final int x, final int y) {
        // Any release, wherever it lands, stops the truck until the next press in the steering
        // area.
        this.steerPressed = false;
    }
}
