/*
 * Shows a centred splash image for about two seconds, then hands control to a LaunchTask run by
 * the canvas's own Timer.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas
{
    Timer timer = new Timer();
    private Image splashImage;
    TruckRush game;
 
  public SplashCanvas(TruckRush game)
  {
    this.game = game;
    setFullScreenMode(true);
  }

  protected final void paint(Graphics g)
  {
    g.drawImage(splashImage, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
  }
  
  protected final void showNotify()
  {
    try
    {
      // Loaded once per show; hideNotify drops it, so a later show loads it again.
      if(splashImage == null)
        splashImage = Image.createImage("/mapps.png");
    }
    catch(IOException e)
    {
      e.printStackTrace();
    }
    timer.schedule(new LaunchTask(this), 2000);
  }
  
  protected final void hideNotify()
  {
    splashImage = null;
  }

  
}
