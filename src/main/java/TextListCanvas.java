/*
 * Draws a scrolling list of text lines over a background image, with up, down and OK images along
 * the bottom. Callers fill lines, lineCount and lastLine directly and call ensureCapacity as the
 * line index grows. paint draws from scrollTop until the space above the bottom bar runs out, then
 * records the first undrawn line in lastVisible. Arrow taps or Up and Down keys move scrollTop by
 * one, using lastVisible to stop at the end. The OK area clears the game's screens and returns to
 * the front screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * This class is used to provide a scrolling text box.
 * Used for displaying information.. 
 */
public final class TextListCanvas extends Canvas
{
	
	private String noDataMessage = "No Data ";
	
	private String title;
	/**
	 * Starts with room for five lines; ensureCapacity adds five slots at a time.
	 */
	String[] lines = {null, null, null, null, null}; 

	
	int lineCount ;
	int scrollTop;
	int lastLine;
	private int lastVisible;
	
	
	int screenWidth ;
	private int screenHeight ;
	private int lineHeight ;
	private int margin = 6;
	private int[] textColor = {255,255,255}; 

	private Font font ;
	private Image background;
	private Image upArrow;
	private Image downArrow;
	private Image okButton;
	private TruckRush game;


	
	public TextListCanvas(CommandListener listener, String title, TruckRush game) 
	{
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		this.game =game;
		this.title = title;
		screenWidth =240;
		screenHeight = 320;
		lineHeight = font.getHeight() + margin *1;
		this.setFullScreenMode(true);
		try {
			background = Image.createImage("/help--about bg.jpg");
			okButton = Image.createImage("/button1.png");
		} catch (Exception e) {
			
		}
		
		try {
			upArrow =  Image.createImage("/Up-arrow.png");
			downArrow  =  Image.createImage("/Down-arrow.png");
		} catch  (IOException ex) {

		}
		
	}
	
	/**
	 * Discards any listener passed in, so no command events are delivered through this canvas.
	 */
	public final void setCommandListener(CommandListener l) 
	{
		
	}
	
	public final void setTitle(String title) 
	{
		this.title = title;
	}
		
	public final void paint(Graphics g) 
	{
		g.setFont(font);
		
		if(background == null) 
		{
			g.setColor(textColor[0],textColor[1],textColor[2]);
			g.fillRect(0,0,screenWidth,screenHeight);
		} 
		else
		{
			g.drawImage(background,0,0,Graphics.TOP |Graphics.LEFT);
			g.drawImage(okButton,210,280,Graphics.TOP |Graphics.LEFT);

		}		
		g.drawImage(upArrow,140,280,0);
		g.drawImage(downArrow,40,280,0);
		
		g.setColor(255,255,255);
		int y =0;
		if ( title != null ) 
		{ 
			BitmapFont.drawString(g,title, (screenWidth - font.stringWidth(title))/2, (0+ margin/2+25), Graphics.TOP|Graphics.LEFT);
			y = BitmapFont.lineHeight()+ margin/2;
		}
		y = y+40;
		if (lineCount == 0) 
		{
			g.setColor(255,255,255);
			g.drawString(noDataMessage,(screenWidth - font.stringWidth(noDataMessage))/2 - 20, y + margin/2, Graphics.TOP|Graphics.LEFT);
		}
		else 
		{
			g.setColor(255,255,255);
			int i = scrollTop;
			// Keeps drawing while the next line would end above y 260 (screenHeight 320 minus 60),
			// leaving the bottom strip for the buttons; afterwards i holds the first line not
			// drawn.
			while (i < lineCount && y + lineHeight < (screenHeight - 60)) {	
				{
					System.out.println("aform"+lines[i]);
						if(title=="HIGH SCORE" ){	
							BitmapFont.drawString(g,lines[i], getWidth()/2, y -7, Graphics.TOP|Graphics.HCENTER); y += lineHeight; i++;
						}
						else{	
							BitmapFont.drawString(g,lines[i], 20, y -7, Graphics.TOP|Graphics.LEFT); y += lineHeight; i++;
						}
				}
			}
			lastVisible = i;
		}
		g.setColor(0,0,0);
	}
	
	public void  ensureCapacity(int lineCount) 
	{
		// Grows only when the requested index equals the length: index 5 on a 5-slot array gives a
		// 10-slot copy. Callers therefore call it after each single increment.
		if(lineCount == lines.length) 
		{
			String [] temp = new String [ lines.length + 5];
			System.arraycopy(lines, 0, temp, 0, lines.length);
			lines= null;
			lines= temp;
			System.gc();
		}
	}
	

	public final void pointerPressed(int pointerX, int pointerY) 
	{
		System.out.println("Info X"+pointerX+"Info Y"+pointerY);
		// This area covers the down arrow drawn at x 40; scrolling down is allowed only while
		// lastLine is past the first undrawn line, so the final line can still be brought onto the
		// screen.
		if(pointerX>35 && pointerX<75 && pointerY>290 && pointerY<320 ){		
			
			if(lastLine > lastVisible) {					 
			      scrollTop++;		    	    
			}		    
		}
		else if (pointerX> 140 && pointerX<175&& pointerY>290 && pointerY<320){
			if(scrollTop > 0) {
				scrollTop--;				
			}			
		}
		
		if (pointerX >= 202 && pointerX<=240 && pointerY >= 280 && pointerX >= 202&& pointerX<=240 && pointerY<= 320) 
		{
			System.out.println("pointerX"+pointerX + "pointerY"	+ pointerY );
			game.clearScreens();
			game.showFrontScreen();
		}
		repaint();
	}

	 public final void keyPressed(int keyCode) {
			// Keys follow the same scroll limits as the arrow taps.
			if(getGameAction(keyCode) == Canvas.DOWN) {
				if(lastLine > lastVisible) {
				      scrollTop++;
				}
			}else if(getGameAction(keyCode) == Canvas.UP) {
				  if(scrollTop > 0) {
					  scrollTop--;
				  }
			}
			repaint();
	 }


	public final void showNotify() 
	{
		repaint();
	}
			
}
