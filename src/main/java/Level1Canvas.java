/*
 * Runs the first level on a thread of its own. showNotify loads images, places sprites and starts
 * or wakes the loop, and hideNotify stops it and drops the images. Each pass of run draws into the
 * GameCanvas off-screen buffer, lowers the truck 5 pixels while a press is held, tests collisions
 * and steps the pillars along paths driven by shared counters. touching is written by the pointer
 * callbacks and read by the loop thread. Reaching y 320 stops sound 1 and calls showLevel2Canvas2.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Touch-driven level screen: the truck descends while the screen is held, six pillar sprites slide
 * sideways, and touching any pillar except pillars[0] ends the run through showGameOver.
 */
public final class Level1Canvas extends GameCanvas implements Runnable
{
    private TruckRush game;
    private Thread thread;
    private Image background;
    private Image bottomBar;
    private Sprite truck;
    private Sprite pillars[]=new Sprite[6];
    private Sprite button;
    private boolean running;
    private boolean touching;
    /**
     * xadd1 drives pillars[0] and pillars[4] rightward, xadd2 drives pillars[2] and pillars[5]
     * leftward, and xadd3 drives pillars[1] and pillars[3]. The dir flags pick which sprite of
     * each pair moves.
     */
    private int xadd1 = 0;
    private int xadd2 = 130;
    private int xadd3 = 130;
    private boolean dir1 = true;
    private boolean dir2 = true;
    private boolean dir3 = true;

protected Level1Canvas(TruckRush game)
{
    super(true);   
    getWidth();
    getHeight();
    System.out.println("main cavas");
    this.game = game;
    setFullScreenMode(true);
}
//initialize image and all component of the game
protected final void showNotify()
{
    try
    {   
        game.playSound(1);
        
        background = Image.createImage("/level-bg2.jpg");
        bottomBar = Image.createImage("/back-b.png");
        button=new Sprite(Image.createImage("/b1.png"), 48, 50);
		button.setPosition(190,180);
     
        for(int i=0;i<6;i++){
        // hideNotify nulls pillars[0] to pillars[3], so on the next showing the check at i = 0
        // rebuilds all six sprites at their start positions, and the later iterations find no null
        // slot.
        if(pillars[i] == null)
        {
            pillars[0]=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillars[0].setPosition(0, 80);
           pillars[0].setVisible(true);
           
            pillars[1]=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillars[1].setPosition(200, 130);
           pillars[1].setVisible(true);
            
            pillars[2]=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillars[2].setPosition(0, 80);
           pillars[2].setVisible(false);
           
            pillars[3]=new Sprite(Image.createImage("/pillar-png8-mid.png"));
            pillars[3].setPosition(200, 130);
           pillars[3].setVisible(false);
            
            pillars[4]=new Sprite(Image.createImage("/brick-wall.png"));
            pillars[4].setPosition(0, 200);
           pillars[4].setVisible(true);
            
            pillars[5]=new Sprite(Image.createImage("/brick-wall.png"));
            pillars[5].setPosition(0, 200);
           pillars[5].setVisible(false);
            
        }
        }
        truck = new Sprite(Image.createImage("/truck.png"), 41, 70);
        truck.setPosition(5, 10);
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
    for (int i = 0; i < 4; i++)
    {
        pillars[i] = null;
    }
    truck = null;
    button = null;
    bottomBar=null;
    // Clearing thread makes the run loop condition false, so the current thread exits rather than
    // pausing, and the next showNotify starts a new one; notify wakes it if it already waits.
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
                
                for(int i=0;i<6;i++){
                pillars[i].paint(g);
                }
                truck.paint(g);
                if(touching)
                {
                // Steps of 5 from the start y of 10 land exactly on 320 (10 + 62 × 5), so the
                // equality check below fires in the same pass the truck arrives there.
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
                // collidesWith reports no collision when either sprite is invisible, so each
                // pillar only ends the run during its shown half of the back-and-forth cycle.
                if(truck.collidesWith(pillars[1], true))
                {
                     
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillars[2], true))
                {
                  
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillars[3], true))
                {
                      
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillars[4], true))
                {
                   
                    game.playSound(3);
                    game.showGameOver();
                }
                if(truck.collidesWith(pillars[5], true))
                {
                      
                    game.playSound(3);
                    game.showGameOver();
                }
                  
               if(dir1)
               {
                   pillars[0].setVisible(true);
                   xadd1+=3;
               // setPosition right after move overrides it, so the x coordinate comes from xadd1
               // alone. Rising by 3 from 0, xadd1 passes 130 at 132 on the 44th pass, when
               // pillars[0] hides and pillars[2] takes over from 130.
               pillars[0].move(-10, 0);
               pillars[0].setPosition( xadd1 ,pillars[0].getY());
               
               if(pillars[0].getX() >= 130)
               {   
                   System.out.println("Smakemove first");
                      pillars[0].setVisible(false);
                   xadd2=130;
                   dir1=false;
               }
               }
               else
               {
              
                  pillars[2].setVisible(true);
                  xadd2-=3;
               // Falling by 3 from 130, xadd2 reaches -2 after 44 passes, which hands back to
               // pillars[0] starting from 0.
               pillars[2].move(10, 0);
               pillars[2].setPosition( xadd2 ,pillars[2].getY());
               
               if(pillars[2].getX() <= 0)
               {   
                      pillars[2].setVisible(false);
                   xadd1=0;
                   dir1=true;
               }
               }
               
                if(dir2==true)//left side
{
                    pillars[1].setVisible(true);
                    xadd3-=3;
pillars[1].move(-10, 0);
pillars[1].setPosition(xadd3,pillars[1].getY());
if(pillars[1].getX() <=   0)
{
        System.out.println("Smakemove sec...");
     pillars[1].setVisible(false);
     // While hidden, pillars[1] waits at x 200; its next left pass sets its x from xadd3 again.
     pillars[1].setPosition(200,pillars[1].getY());
    dir2= false;
}
}
else//right side
{ 
                    pillars[3].setVisible(true);
                    xadd3+=3;
pillars[3].move(10, 0);
pillars[3].setPosition(xadd3,pillars[3].getY());
// xadd3 climbs by 3 from the -2 left by the left pass and reaches exactly 130 after 44 passes, so
// this equality check is met.
if (pillars[3].getX() == 130)
{
    pillars[3].setVisible(false);
dir2=true;
}
}
                
                if(dir3==true)//left side
{
                    pillars[4].setVisible(true);
pillars[4].move(-10, 0);
// The brick wall reuses xadd1, which was already advanced on this pass, so it matches the x of
// pillars[0] and flips on the same pass. Resetting xadd2 to 130 repeats what the first block just
// did.
pillars[4].setPosition(xadd1,pillars[4].getY());
if(pillars[4].getX() >= 130)
{
        System.out.println("Smakemove third");
     pillars[4].setVisible(false);
    xadd2= 130;
    dir3= false;
}
}
else//right side
{ 
                    pillars[5].setVisible(true);
pillars[5].move(10, 0);
// pillars[5] likewise tracks xadd2 and pillars[2], and flips back when both reach -2.
pillars[5].setPosition(xadd2,pillars[5].getY());
if (pillars[5].getX() <= 0)
{
    pillars[5].setVisible(false);
xadd1=0;
dir3=true;
}
}
                // GameCanvas's default paint shows the off-screen buffer, so repaint puts this
                // pass's drawing on screen; the 10 ms sleep sets the pace.
                this.repaint();
                Thread.sleep(10);
                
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
//Pointer event moves the truck down the screen; the back button leaves the level
protected final void pointerPressed(int x, int y)
{
    // Any press left of x 200 starts the descent; presses from x 210 rightward fall in the back
    // area instead.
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
touching = false;
} 
}
