/*
 * Shows the sound choice image and turns a tap on one of two boxes into a delayed MenuTimerTask.
 * The canvas holds the flags and the shared Timer that the task reads and cancels, and passes the
 * game reference on to it.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoundMenuCanvas extends Canvas {

    TruckRush game;
    Timer timer = new Timer();
    private Image soundImage;
    boolean soundOnPressed;
    boolean soundOffPressed;
    public SoundMenuCanvas(TruckRush game) {
        this.game = game;
        try {
            soundImage = Image.createImage("/sound.jpg");
            Image.createImage("/button1.png");

        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * The tap boxes span y 125 to 160 (sound on) and y 175 to 215 (sound off). The task runs 500
     * ms later and reads the flag set here.
     */
    protected final void pointerPressed(int x_pos, int y_pos) {
        System.out.println(x_pos + "," + y_pos);
        if (x_pos >= 85 && x_pos <= 150 && y_pos >= 125 && y_pos <= 160) {
            timer.schedule(new MenuTimerTask(this), 500);
            soundOnPressed = true;// enter into menuscreen
        }
        if (x_pos >= 80 && x_pos <= 160 && y_pos >= 175 && y_pos <= 215) {
            timer.schedule(new MenuTimerTask(this), 500);
            soundOffPressed = true;//enter into menuscreen
        }
    }

    protected final void paint(Graphics g) {
        g.drawImage(soundImage, 0, 0, 0);
        repaint();
    }
}
