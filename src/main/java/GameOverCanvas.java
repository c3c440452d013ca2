/*
 * Shows the game-over screen. The constructor goes full screen and plays sound 5, showNotify loads
 * the background and game-over images, and paint draws them. A touch sends play back to the first
 * level through the TruckRush instance passed in.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameOverCanvas extends Canvas {
    private TruckRush game;
    private Image background = null;
    private Image gameOverImage;
    
    protected GameOverCanvas(TruckRush theMIDlet) {
        setFullScreenMode(true);
        game = theMIDlet;
        game.playSound(5);
    }

    protected final void showNotify()
    {
        try
        {   if(background == null)
        {
        // Both images load only while background is null; hideNotify clears it, so each new
        // showing reloads them.
        background = Image.createImage("/level-bg1.jpg");
        gameOverImage=Image.createImage("/Game over.png");
        System.out.println("Gameover");
        }
        }
        catch (Exception e)
        {
        }
    }
    protected final void hideNotify()
    {
        background = null;
     }

    protected final void paint(Graphics g) {
        System.out.println("paint mai");
        g.drawImage(background, 0, 0, g.TOP|g.LEFT);
        g.drawImage(gameOverImage, 10, (getHeight() /2)-100, g.TOP|g.LEFT);
    }
    protected final void pointerPressed(int x, int y)
    {
        // Any touch in this area starts the first level again and stops sounds 3, 1 and 5.
        if(x>0&&x<240&&y>0&&y<400)
        {
            game.showLevel1Canvas2();
        game.stopSound(3);
        game.stopSound(1);
        game.stopSound(5);
        }
        
    }
}
