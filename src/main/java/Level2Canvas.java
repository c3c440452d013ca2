/*
 * Follows the same lifecycle and loop as the first level. showNotify builds the sprites and starts
 * or wakes the thread, hideNotify stops it and releases images, and each 50 ms pass draws into the
 * off-screen buffer, lowers the truck while a press is held and moves the pillars. Pillars here
 * stay visible, and pillar1 and pillar3 share the xadd and xadd1 counters, so their motions are
 * coupled. Reaching y 320 stops sound 1 and calls showLevel2Canvas2.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Second level: four pillars slide on their own paths and touching any of them ends the run
 * through showGameOver.
 */
public final class Level2Canvas extends GameCanvas implements Runnable
{
    private TruckRush game;
    private Thread thread;
    private Image background;
    private Image bottomBar;
    private Sprite pillar1, pillar2, pillar3, pillar4, truck,button;
    private boolean running;
    private boolean touching;
    /**
     * xadd and xadd1 are shared by pillar1 and pillar3, and xadd2 by pillar2 and pillar4. dir1 to
     * dir3 each select the left or right leg of a path.
     */
    private int xadd = 0;
    private int xadd1 = 130;
    private int xadd2 = 130;
    private boolean dir1 = true;
    private boolean dir2 = true;
    private boolean dir3 = true;
    private boolean dir4 = true;

protected Level2Canvas(TruckRush game)
{
    super(true);   
    getWidth();
    getHeight();
    System.out.println("main cavas");
    this.game = game;
    setFullScreenMode(true);
}

protected final void showNotify()
{
    try
    {   
        game.playSound(1);
        
        background = Image.createImage("/level-bg2.jpg");
        bottomBar = Image.createImage("/back-b.png");
        button=new Sprite(Image.createImage("/b1.png"), 48, 50);
		button.setPosition(190,180);
             pillar1=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillar1.setPosition(0, 70);
           pillar1.setVisible(true);
            
            pillar2=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillar2.setPosition(130, 130);
           pillar2.setVisible(true);
            
            pillar3=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillar3.setPosition(0, 200);
           pillar3.setVisible(true);
            
            pillar4=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillar4.setPosition(130, 270);
           pillar4.setVisible(true);
            
        truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
        // Starting at y 0, steps of 5 reach 320 exactly on the 64th step while the screen is held.
        truck.setPosition(5, 0);
            truck.setVisible(true);
        running = true;

        if (thread == null)
        {
            thread = new Thread(this);
            thread.start();
        }
        else
        {
            synchronized (this)
            {
                this.notify();
            }
        }
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
}
protected final void hideNotify()
{
    background = null;
    running = false;
    pillar1 = null;
    pillar2 = null;
    pillar3 = null;
    pillar4 = null;
    truck = null;
    bottomBar=null;
    // Nulling thread ends the current run loop, and notify wakes it if it already waits; the next
    // showNotify starts a new thread.
    thread = null;
    synchronized (this)
    {
        this.notify();
    }
}

public final void run()
{
    try
    {
        while (Thread.currentThread() == thread)
        {
            if (running)
            {
                Graphics g = this.getGraphics();
                g.drawImage(background, 0, 0, Graphics.TOP|Graphics.LEFT);
                g.drawImage(bottomBar, 202, 280, 0);
                pillar1.paint(g);
               pillar2.paint(g);
               pillar3.paint(g);
            pillar4.paint(g);
                truck.paint(g);
                if(touching)
                {
                if(truck.getY() <= 320)
                {
                    truck.move(0, 5);
                    truck.nextFrame();
                }
                if(truck.getY() == 320)
                {
                    System.out.println("Second level condition mai");
                    game.stopSound(1);
                    game.showLevel2Canvas2();
                    
                }
                }
                // All four pillars stay visible, so a pixel-level overlap with any of them at any
                // point in its path ends the run.
                if(truck.collidesWith(pillar1, true))
                {
                    
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillar2, true))
                {
                   
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillar3, true))
                {
                    
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillar4, true))
                {
                    
                    game.playSound(3);
                    game.showGameOver();
                }
                  
               if(dir1==true)
               {
               xadd+=3;
               pillar1.move(-10, 0);
               // setPosition overrides the move just before it. While dir1 and dir3 are both true,
               // xadd gains 3 here and loses 1 in the pillar3 block, so after k passes pillar1
               // sits at 2k+1 and pillar3 at 2k. On pass 65 they reach 131 and 130 and both flip
               // together.
               pillar1.setPosition( xadd ,pillar1.getY());
      
               if(pillar1.getX() >= 130)
               {   
                   System.out.println("Smakemove first");
                   xadd1=130;
                   dir1=false;
               }
               }
               else
               {
               xadd1-=3;
               pillar1.move(10, 0);
               // On the way back, xadd1 loses 3 here and gains 1 for pillar3. Pillar1 therefore
               // reaches -1 and pillar3 reaches 0 on the same pass, and both switch right again
               // with xadd reset to 0.
               pillar1.setPosition( xadd1 ,pillar1.getY());
               
               if(pillar1.getX() <= 0)
               {   
                   xadd=0;
                   dir1=true;
               }
               }
               
                if(dir2==true)//left side
{
    xadd2-=2;
pillar2.move(-10, 0);
// xadd2 moves by 2 between 130 and 0 and reaches each end exactly after 65 passes, so the equality
// test on the way right is met.
pillar2.setPosition(xadd2,pillar2.getY());
if(pillar2.getX() <=   0)
{
        System.out.println("Smakemove sec...");
    dir2= false;
}
}
else//right side
{ 
    xadd2+=2;
pillar2.move(10, 0);
pillar2.setPosition(xadd2,pillar2.getY());
if (pillar2.getX() == 130)
{
dir2=true;
}
}
                
                if(dir3==true)//left side
{
    xadd--;
pillar3.move(-10, 0);
pillar3.setPosition(xadd,pillar3.getY());
if(pillar3.getX() >= 130)
{
        System.out.println("Smakemove third");
    xadd1= 130;
    dir3= false;
}
}
else//right side
{ 
    xadd1++;
pillar3.move(10, 0);
pillar3.setPosition(xadd1,pillar3.getY());
if (pillar3.getX() <= 0)
{
xadd=0;
dir3=true;
}
}
                // the fourth pillar follows the second pillar's position
                if(dir4==true)//left side
{
pillar4.move(-10, 0);
// dir4 keeps its initial true in this class, so this branch is the one that runs. When xadd2
// reaches 0 it sets dir2 false, as pillar2's block has already done on that pass.
pillar4.setPosition(xadd2,pillar4.getY());
if(pillar4.getX() <=   0)
{
        System.out.println("Smakemove Firth  ");
    dir2= false;
}
}
else//right side
{ 
pillar4.move(10, 0);
pillar4.setPosition(xadd2,pillar4.getY());
if (pillar4.getX() == 130)
{
dir2=true;
}
}
              
                // The 50 ms sleep makes each pass of this level slower than the first level's 10
                // ms.
                this.repaint();
                Thread.sleep(50);
                
            }
            else
            {synchronized (this)
            {   if (Thread.currentThread() == thread) this.wait();
            }
            }
        }
    }
    catch (Exception e)
    {
    e.printStackTrace();
    }
}

protected final void pointerPressed(int x, int y)
{
    // Presses left of x 200 start the descent, and presses from x 210 to 240 and y 260 to 320
    // leave for the front screen after stopping sound 1.
    if(x>0&&x<200&&y>0&&y<400)
    {
    touching = true;
    }
   if(x>=210&&x<=240&&y>=260&&y<=320)
   {
       game.stopSound(1);
       System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkk");
       game.showFrontScreen();
   }
}
protected final void pointerReleased(int x, int y)
{
// Any release stops the truck.
touching = false;
} 
}
