/*
 * Runs a level with two brick walls sliding left and right while the player holds the screen to
 * move the truck down. The loop thread, started or woken by showNotify, draws the scene and
 * flushes it, then applies the truck step, collision checks and wall moves in the same pass,
 * sleeping 50 ms per pass. Reaching y 300 leads to showLevelOneCanvas, a wall hit to showGameOver,
 * and the back box to showFrontScreen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class LevelTwoCanvas extends GameCanvas implements Runnable
{
  private TruckRush game;
  private Image background;
  private Image backPanel;
  private Sprite leftWall;
  private Sprite rightWall;
  private Sprite truck;
  private Sprite buttonSprite;
  private Thread gameThread;
  private boolean running;
  private boolean pressed;
  /**
   * leftOffset and leftBase drive the left wall's rightward and leftward sweeps; rightBase alone
   * drives the right wall.
   */
  private int leftOffset = 0;
  private int leftBase = 130;
  private int rightBase = 130;
  private boolean rightMovingLeft = true;
  private boolean leftMovingRight = true;

    protected LevelTwoCanvas(TruckRush game) {
        super(true);
        getWidth();
        getHeight();
        System.out.println("main cavas");
        this.game = game;
        setFullScreenMode(true);
    }

  /**
   * Music starts before any image loads, so it plays even if a load fails and no thread starts.
   */
  protected final void showNotify() {
      try {
          game.playSound(1); //background
          background = Image.createImage("/level-bg2.jpg");
          backPanel = Image.createImage("/back-b.png");
          buttonSprite = new Sprite(Image.createImage("/b1.png"), 48, 50);
          buttonSprite.setPosition(190, 180);
          leftWall = new Sprite(Image.createImage("/brick-wall12.png"));
          leftWall.setPosition(0, 80);
          leftWall.setVisible(true);
          rightWall = new Sprite(Image.createImage("/brick-wall12.png"));
          rightWall.setPosition(130, 220);
          rightWall.setVisible(true);

          truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
          truck.setPosition(5, 0);
          truck.setVisible(true);
          // Set only after every image loaded.
          running = true;
          // hideNotify leaves gameThread null, so each new show starts a fresh thread.
          if (gameThread == null) {
              gameThread = new Thread(this);
              gameThread.start();
          } else {
              synchronized (this) {
                  notify();
              }
          }
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  
  /**
   * Nulling gameThread makes the run loop's identity check fail, which ends that thread; notify
   * wakes it if it already waits.
   */
  protected final void hideNotify() {
      background = null;
      running = false;
      leftWall   = null;
      rightWall  = null;
      truck      = null;
      backPanel  = null;
      buttonSprite = null;
      gameThread = null;
      synchronized (this) {
          notify();
      }
  }
  
  public final void run()
  {
    try
    {
      // The loop lives only while this thread is still the one stored in gameThread.
      while(Thread.currentThread() == gameThread)
      {
        if(running)
        {

          Graphics g = getGraphics();
          // Drawn with the previous pass's positions; flushGraphics copies the off-screen buffer
          // to the display before this pass moves anything.
          g.drawImage(background, 0, 0, Graphics.TOP|Graphics.LEFT);
          g.drawImage(backPanel, 202, 280, 0);
          
          leftWall.paint(g);
          rightWall.paint(g);
            truck.paint(g);

          flushGraphics();

          if(pressed)
          {
              // Steps of 5 from y 0 reach exactly 300 after 60 pressed passes, which is the value
              // the == 300 exit looks for.
              if (truck.getY() <= 300) {
                  truck.move(0, 5);
                  truck.nextFrame();
              }
              if (truck.getY() == 300) {
                  System.out.println("8 level condition mai");
                  game.stopSound(1);
                  game.showLevelOneCanvas();
              }
          }
          // Pixel-level tests run every pass whether or not the screen is held, so a wall can
          // sweep into a truck that is standing still.
          if (truck.collidesWith(leftWall, true))
          {
              game.playSound(3);
              game.showGameOver();
          }
          if (truck.collidesWith(rightWall, true))
          {
              game.playSound(3);
              game.showGameOver();
          }
          ///////////////////////////////////////LEFT MOVE////////////
          if (leftMovingRight)
          {
              // The wall moves 3 px per pass, so x goes 3, 6, ..., 129, 132. At 132 it turns and
              // leftBase restarts at 130, then x falls 127, ..., 1, -2, where it turns back and
              // leftOffset restarts at 0.
              leftOffset += 3;
              leftWall.move(-10, 0);
              leftWall.setPosition(leftOffset, leftWall.getY());
              if (leftWall.getX() >= 130) {
                  System.out.println("Smakemove first");
                  leftMovingRight = false;
                  leftBase = 130;
              }
          }
          else
          {
              leftBase -= 3;
              leftWall.move(10, 0);
              leftWall.setPosition(leftBase, leftWall.getY());
              if (leftWall.getX() <= 0) {
                  leftMovingRight = true;
                  leftOffset = 0;
              }
          }
          ////////////////////////////////////////////RIGHT MOVE///////////
          if (rightMovingLeft) {
              // From 130 in steps of 3 the wall reaches -2 after 44 passes. It is drawn at 0, but
              // rightBase stays -2, so the climb goes 1, 4, ..., 130 and meets the == 130 test
              // exactly.
              rightBase -= 3;
              rightWall.move(-10, 0);
              rightWall.setPosition(rightBase, rightWall.getY());
              if (rightWall.getX() <= 0)
              {
                  System.out.println("Smakemove sec...");
                  rightMovingLeft = false;
                  rightWall.setPosition(0, rightWall.getY());
              }
          }
          else
          {
              rightBase += 3;
              rightWall.move(10, 0);
              rightWall.setPosition(rightBase, rightWall.getY());
              if (rightWall.getX() == 130) {
                  rightMovingLeft = true;
              }
          }
          repaint();
          // continue skips the wait block for as long as running stays true.
          Thread.sleep(50);
          continue;
          }
        // The thread parks only until hideNotify has cleared gameThread and called notify.
        synchronized(this)
        {
          if (Thread.currentThread() == gameThread) wait();
        }
      }
      return;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  
  protected final void pointerPressed(int x_pos, int y_pos) {
      // Pressing anywhere in x 0 to 200, y 0 to 400 drives the truck. The box at x 210 to 240, y
      // 260 to 320 goes back to the front screen.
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
