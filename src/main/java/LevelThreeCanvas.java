/*
 * Runs one level of the truck game on its own thread. While the canvas is shown, each 50 ms tick
 * moves three pillars back and forth between x 0 and about 135, steps the truck down while the
 * screen is held, and repaints the background, panel, pillars and truck. showNotify loads the
 * images and starts or wakes the loop thread; hideNotify clears running, the images and the thread
 * field so that the loop ends. Touch sets the pressed flag that update reads. Reaching y 320,
 * hitting a pillar or tapping the back box each hands control to TruckRush to switch screens.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class LevelThreeCanvas extends GameCanvas implements Runnable
{
  /**
   * Supplies screen switching and sounds; update and pointerPressed call it on each way out of the
   * level.
   */
  private TruckRush game;
  private Image background;
  private Image backPanel;
  private Sprite truck;
  private Sprite leftPillar;
  private Sprite middlePillar;
  private Sprite rightPillar;
  private Sprite buttonSprite;
  private Thread gameThread;
  /**
   * Gates the loop body: true from showNotify to hideNotify, otherwise the thread waits on this
   * canvas's monitor.
   */
  private boolean running;
  /**
   * Set by pointerPressed in the drive area and cleared on any release; update reads it once per
   * tick.
   */
  private boolean pressed;
  /**
   * leftOffset (rising x) and leftBase (falling x) are advanced by both the left and the right
   * pillar branches of update. With both pillars moving right, the counter rises 10 per tick and
   * the right pillar sits 5 px past the left one.
   */
  private int leftOffset = 0;
  private int leftBase = 130;
  /**
   * Current x of the middle pillar, which swings between 0 and 130 in 5 px steps, 26 ticks each
   * way.
   */
  private int middleOffset = 130;
  private boolean middleMovingLeft = true;
  private boolean leftMovingRight = true;
  private boolean rightMovingRight = true;
  protected LevelThreeCanvas(TruckRush game) {
      // Passing true suppresses the normal key event calls for game keys; this level reacts only
      // to the pointer.
      super(true);
      getWidth();
      getHeight();
      System.out.println("main cavas");
      this.game = game;
      setFullScreenMode(true);
  }

  /**
   * Images and sprites are rebuilt on every show, so the truck restarts at (5, 0). gameThread is
   * null after hideNotify, so a canvas shown again gets a fresh thread; notify only wakes a thread
   * that already exists.
   */
  protected final void showNotify(){
      try {
          background = Image.createImage("/level-bg2.jpg");
          backPanel = Image.createImage("/back-b.png");
          buttonSprite = new Sprite(Image.createImage("/b1.png"), 48, 50);
          buttonSprite.setPosition(190, 180);
          truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
          truck.setPosition(5, 0);
          truck.setVisible(true);
          leftPillar = new Sprite(Image.createImage("/pillar-png8.png"));
          leftPillar.setPosition(0, 80);
          leftPillar.setVisible(true);
          middlePillar = new Sprite(Image.createImage("/pillar-png8.png"));
          middlePillar.setPosition(130, 160);
          middlePillar.setVisible(true);
          rightPillar = new Sprite(Image.createImage("/pillar-png8.png"));
          rightPillar.setPosition(0, 270);
          rightPillar.setVisible(true);
          
          // Reached only if every image loaded; on an IOException no thread is started.
          running = true;
          if (gameThread == null)
          {
              gameThread = new Thread(this);
              gameThread.start();
          }
          else
          {
              synchronized (this) {
                  notify();
              }
          }
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  /**
   * Clears gameThread before notify, so a woken run loop sees it is no longer the game thread and
   * exits instead of waiting again.
   */
  protected final void hideNotify() {
      running = false;
      background = null;
      leftPillar = null;
      middlePillar = null;
      rightPillar = null;
      truck = null;
      backPanel = null;
      buttonSprite = null;
      gameThread = null;
      synchronized (this) {
          notify();
      }
  }

  public final void run() {
      try {
          // The loop lives only while this thread is still the one stored in gameThread.
          while (Thread.currentThread() == gameThread) {
              if (running) {
                  System.out.println("  3 level ke run me  ");
                  // Positions are updated before drawing, so each frame shows the state after this
                  // tick's moves and collision checks.
                  update();
                  Graphics g = getGraphics();
                  // Called every frame; playSound restarts the background player only when it is
                  // not already STARTED.
                  game.playSound(1);
                  g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
                  // The panel sits at 202, 280, next to the box that pointerPressed treats as the
                  // back button (x 210 to 240, y 260 to 320).
                  g.drawImage(backPanel, 202, 280, 0);
                  leftPillar.paint(g);
                  middlePillar.paint(g);
                  rightPillar.paint(g);
                  truck.paint(g);

                  // The sprite steps are per tick, so this 50 ms pause (about 20 ticks a second)
                  // sets the game speed.
                  Thread.sleep(50);

               }else{
                   synchronized (this) {
                       // Rechecked under the lock, so a thread already replaced by hideNotify
                       // skips the wait and leaves the loop.
                       if (Thread.currentThread() == gameThread) wait();
                  }
              }
          }

          return;

      } catch (Exception e) {
          e.printStackTrace();
      }

  }

  // Moves the truck and the pillars and handles collisions
  private boolean update() {
      // Always returns true; any exception inside is reduced to a printed message and ends the
      // tick there.
      try{
            if (pressed){
                // The truck starts at y 0 and steps 5 px, reaching 320 after 64 pressed ticks and
                // leading to showLevel2Canvas.
                if(truck.getY()<=320){
                    truck.move(0, 5);
                    truck.nextFrame();
                }
                 if(truck.getY() ==320){
                  System.out.println("Second level condition mai");
                  game.stopSound(1);
                  game.showLevel2Canvas();
                 }
                 }
            // These are pixel-level tests. Each hit plays id 3 and shows the game-over screen, and
            // the remaining checks still run this tick, so two overlapping pillars call
            // showGameOver twice.
            if(truck.collidesWith(leftPillar, true)){
              game.playSound(3);
              game.showGameOver();
             }
            if(truck.collidesWith(middlePillar, true)){
              game.playSound(3);
              game.showGameOver();
             }
            if(truck.collidesWith(rightPillar, true)){
              game.playSound(3);
              game.showGameOver();
             }
        ////////////////////////////////COLLISION DETECTION ENDS/////////
        /////////////////////////////////Start Leftpillar moving///////
        if (leftMovingRight) {
            leftOffset += 5;
            leftPillar.move(-15, 0);
            // The x that holds after the tick is the counter passed here.
            leftPillar.setPosition(leftOffset, leftPillar.getY());
            if (leftPillar.getX() >= 130) {
                System.out.println("Smakemove  first");
                leftMovingRight = false;
                leftBase = 130;
            }
        } else {
            leftBase -= 5;
            leftPillar.move(15, 0);
            leftPillar.setPosition(leftBase, leftPillar.getY());
            // Turning back sets leftOffset to 0, the start of the next rightward sweep.
            if (leftPillar.getX() <= 0) {

                leftMovingRight = true;
                leftOffset = 0;
            }

        }
        //Start Middle Pillar
        if (middleMovingLeft) {
            middleOffset -= 5;
            middlePillar.move(-15, 0);
            middlePillar.setPosition(middleOffset, middlePillar.getY());
            if (middlePillar.getX() <= 0) {
                System.out.println("Smakemove Sec. me");
                middleMovingLeft = false;
            }
        } else {

            middleOffset += 5;
            middlePillar.move(15, 0);
            middlePillar.setPosition(middleOffset, middlePillar.getY());
            if (middlePillar.getX() == 130) {
                middleMovingLeft = true;
            }

        }
        //Start rightPillar right pillar moving!!////////
        if (rightMovingRight) {
            leftOffset += 5;
            rightPillar.move(-15, 0);
            rightPillar.setPosition(leftOffset, rightPillar.getY());
            if (rightPillar.getX() >= 130) {
                System.out.println("Smakemove Third");
                rightMovingRight = false;
                leftBase = 130;
            }
        } else {
            leftBase -= 5;
            rightPillar.move(15, 0);
            rightPillar.setPosition(leftBase, rightPillar.getY());
            if (rightPillar.getX() <= 0) {

                rightMovingRight = true;
                leftOffset = 0;
            }

        }
        repaint();
      }catch (Exception el){
          System.out.println("in update catch");
      }
      return true;
  }
      
  /**
   * The drive area (x 1 to 199, y 1 to 399) sets pressed. The back box (x 210 to 240, y 260 to
   * 320) stops the background music and shows the front screen. The two areas do not overlap.
   */
  protected final void pointerPressed(int x_pos, int y_pos) {
      if ((x_pos > 0) && (x_pos < 200) && (y_pos > 0) && (y_pos < 400)) {
          pressed = true;
      }
      if ((x_pos >= 210) && (x_pos <= 240) && (y_pos >= 260) && (y_pos <= 320)) {
          game.stopSound(1);
          System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk");
          game.showFrontScreen();
      }
      }

  protected final void pointerReleased(int x_pos, int y_pos) {
      // Any release, anywhere, stops the truck.
      pressed = false;
      
  }
  }
