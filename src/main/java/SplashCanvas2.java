/*
 * Shows a splash that cycles three front images, one per paint, and plays sound 4 while visible;
 * any tap inside the 240 by 400 area stops the sound and shows a new menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas2 extends Canvas implements Runnable
{	
	private Image frame1;
	private Image frame2;
	private Image frame3;

	Thread animationThread;	
	private int frameIndex = 0;
	private TruckRush game;

	public SplashCanvas2(TruckRush game)
	{
		this.game=game;
	}


	public final void paint(Graphics g)
	{
		// Each paint draws the current frame and then advances the index, 0 to 1 to 2 and back to
		// 0, so the image changes once per repaint.
		if (frameIndex == 0)
		{			
			g.drawImage(frame1,0,0,Graphics.TOP|Graphics.LEFT); 
			frameIndex = 1;
		}
		else if (frameIndex == 1)
		{
			g.drawImage(frame2,0,0,Graphics.TOP|Graphics.LEFT);
			frameIndex = 2;

		}
		else if (frameIndex == 2)
		{
			g.drawImage(frame3,0,0,Graphics.TOP|Graphics.LEFT);
			frameIndex = 0;

		}

	}

	public final void showNotify()
	{
		game.playSound(4);
		try {
			frame1 = Image.createImage("/front1.jpg");
			frame2 = Image.createImage("/front2.jpg");
			frame3 = Image.createImage("/front3.jpg");
		} catch (IOException e) {			
			e.printStackTrace();
		}		
	}

	protected final void hideNotify()
	{
		// clear images (minimize memory usage)
		frame1 = null;
		frame2 = null;
		frame3 = null;
	}	

	


	public final void pointerPressed(int x, int y)
	{
		if(x>0 && x<240 && y>0 && y<400){
			game.stopSound(4);
			game.display.setCurrent(new MenuCanvas(game));
		}
	}


	/**
	 * Requests repaints with no pause, which drives the frame cycle in paint for as long as this
	 * thread runs.
	 */
	public final void run() 
	{		
		while (true) 
		{  

			repaint();
		}
	}

}
