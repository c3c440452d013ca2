/*
 * Displays a static help page, with text about the game and its controls drawn over a background
 * and a back button that returns to the front screen. showNotify loads the two images each time
 * the canvas is shown and hideNotify drops them, so paint relies on showNotify having run first.
 * Text and the touch area use fixed pixel coordinates rather than the canvas size.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpCanvas extends Canvas {

    /**
     * game instance
     */
    private TruckRush game;

    /**
     * background image
     */
    private Image background;

    /**
     * back button image
     */
    private Image button;
//-----------------------------------------------

    /**
     * fonts for content
     *
     */
    private final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * The underlined medium font is for the two headings; paint switches between it and smallFont
     * before each block of lines.
     */
    private final Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);

    /**
     * class constructor
     * @param game
     */
    public HelpCanvas(TruckRush game) {
        System.out.println("in Help Class");
        this.game = game;
    }

    /**
     * initialize objects
     */
    public final void showNotify() {
        try {

            // Images are reloaded on every showing because hideNotify sets them to null. A failed
            // load is only printed, which leaves the field as hideNotify left it.
            background = Image.createImage("/help--about bg.jpg");
           button = Image.createImage("/button1.png");
            

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * releases objects if application goes into background
     */
    public final void hideNotify() {
        background = null;
        button = null;
        }

    /**
     * Pointer handling for the back button
     *
     * @param x
     * @param y
     */
    public final void pointerPressed(int x, int y) 
    {
        // The touch square spans x 195 to 235 and y 280 to 320, a few pixels around the button
        // image drawn at (200, 280).
        if(x>=195&&x<=235&&y>=280&&y<=320)
   {
       
       // The back button goes to the front screen, whose next tap opens the menu.
       game.showFrontScreen();
   }
    }

  
//---------------------------------------------
    /**
     * Paint Game Help content
     *
     * @param g
     */
    public final void paint(Graphics g) {
        //draw background
       g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
       g.drawImage(button, 200, 280, Graphics.TOP | Graphics.LEFT);

        // Text is black. Each setFont call sets the font for the lines that follow it, and those
        // lines are spaced 20 pixels apart.
        g.setColor(0, 0, 0);
        g.setFont(titleFont);
        g.drawString("Description:", 85, 20, Graphics.TOP | Graphics.LEFT);
        g.setFont(smallFont);
        g.drawString("In this game user has to cross the", 10, 50, Graphics.TOP | Graphics.LEFT);
        g.drawString("way while saving the truck from", 10, 70, Graphics.TOP | Graphics.LEFT);
        g.drawString("the obstacles (pillars).", 10, 90, Graphics.TOP | Graphics.LEFT);
        g.drawString("There are nine levels in this game. ", 10, 110, Graphics.TOP | Graphics.LEFT);
        g.drawString("In each level number of obstacles", 10, 130, Graphics.TOP | Graphics.LEFT);
        g.drawString("is increasing gradually with the", 10, 150, Graphics.TOP | Graphics.LEFT);
        g.drawString("size. Don\ufffdt collide with obstacles", 10, 170, Graphics.TOP | Graphics.LEFT);
        g.drawString("otherwise pillars will mash you.", 10, 190, Graphics.TOP | Graphics.LEFT);
        g.setFont(titleFont);
        g.drawString("Instruction:", 15, 220, Graphics.TOP | Graphics.LEFT);
        g.setFont(smallFont);
        g.drawString("Touch on the screen to move", 10, 250, Graphics.TOP | Graphics.LEFT);
        g.drawString("the Truck.", 10, 270, Graphics.TOP | Graphics.LEFT);

        

    }
}
