import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A simple bitmap font with a fixed line height and proportional
 * character widths, drawn from a single PNG strip of glyphs.
 */
public final class BitmapFont {

    /** storage for character widths and offsets, bitmap images, space widhts and tab widhts **/
    private static byte[] charWidths = {4,6,7,8,9,10,3,4,4,6,9,3,5,3,5,8,5,8,8,8,8,8,8,8,8,3,3,8,8,8,9,16,10,9,9,9,8,8,10,9,3,8,9,8,12,9,10,8,10,10,8,9,9,10,13,9,9,9,5,5,5,7,9,4,8,8,7,8,8,6,8,8,3,5,7,3,11,8,8,8,8,6,7,6,8,8,12,7,8,6,6,2,6,8};
    private static short[] charOffsets;
    private static int lineHeight = 14;
    private static Image[] glyphImages;
    private static int spaceWidth = 4;
    private static int tabWidth = 8;

    /**
     * must call to compute glyph offsets and load the glyph strip image
     */
    public static void loadImages() {
        charOffsets=new short[charWidths.length];

        // Prefix sum of widths: each glyph starts where the last one ended. With widths 4 and 6,
        // offsets are 0, 4 and 10.
        for(int i=1; i<charWidths.length; i++) {
        charOffsets[i]= (short)(charOffsets[i-1] +charWidths[i-1]);
        }

        // Load failures are swallowed, so glyphImages[1] may be null and drawString would then
        // fail.
        try {
            glyphImages=new Image[2];
            glyphImages[0]=Image.createImage("/strip_14red.png");
            glyphImages[1]=Image.createImage("/strip_14red.png");
        } catch(Exception e) {
        }
    }

    /** Return the lineHeight **/
    static int lineHeight() {
        return lineHeight;
    }

    /**
     * Get the width of the given character.
     */

    private static int charWidth(char aChar) {
        // Printable characters index from '!', so '!' maps to charWidths[0]; the space and tab
        // have fixed widths and all other characters take no width.
        if(aChar > 32 && aChar < 127)
        return charWidths[aChar - 32 - 1];
        else if(aChar == 32)
        return spaceWidth;
        else if(aChar == '\t')
            return tabWidth;
        else
            return 0;
     }

    /**
     * Get the width of the given String.
     */

    static int stringWidth(String aString) {
        int stringWidth=0;
        int stringLength=aString.length();
        for(int chIndex=0; chIndex<stringLength; chIndex++) {
            stringWidth+=charWidth(aString.charAt(chIndex));
        }
      return stringWidth;
    }

    /**
     * Draw a String at the given anchor point, one glyph at a time
     * clipped out of the glyph strip.
     */

    static void drawString(Graphics g, String aString, int putX, int putY, int anchor) {

       int horizontally=0;
        int vertically=0;

        if((anchor & Graphics.LEFT)!=0) {
            horizontally=1;
        }
        else if((anchor & Graphics.RIGHT)!=0) {
            horizontally=2;
        }
        else if((anchor & Graphics.HCENTER)!=0) {
            horizontally=3;
        }

        if((anchor & Graphics.TOP)!=0) {
            vertically=1;
        }
        else if((anchor & Graphics.BOTTOM)!=0) {
            vertically=2;
        }
        else if((anchor & Graphics.VCENTER)!=0) {
            vertically=3;
        }

        /** ADJUST ANCHOR POINT **/
       switch(horizontally) {
            case 0:
            case 1:
            //set left by default
                break;
            case 2:
                putX -= stringWidth(aString);
                break;
            case 3:
                // Integer halving, so with an odd width the text sits one pixel left of true
                // centre.
                putX -= stringWidth(aString)/2;
                break;
        }
        switch(vertically) {
            case 0:
            case 1:
            //top by default
                break;
            case 2:
                putY -= lineHeight;
                break;
            case 3:
                putY -= lineHeight/2;
                break;
        }
       int textLength=aString.length();
       int storeX=putX;
       for(int n=0; n<textLength; n++) {
            char aChar=aString.charAt(n);
            // 32 is (space)
           if(aChar > 32 && aChar < 127) {
               // The clip shows one glyph's cell; the strip is drawn shifted left by that glyph's
               // offset so only that glyph shows.
               g.setClip(storeX, putY, charWidths[aChar-33] , lineHeight);
                g.drawImage(glyphImages[1] , storeX-charOffsets[aChar-33], putY, Graphics.LEFT | Graphics.TOP);
                storeX+=charWidths[aChar-33];
            }
            else {
                storeX+=charWidth(aChar);
            }
        }

         // Resets the clip to a fixed 240x320 screen, not the caller's earlier clip.
         g.setClip(0,0,240,320);
        }
    }
