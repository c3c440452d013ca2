/*
 * Shows the main menu image and turns taps into navigation: five stacked rectangles start level
 * one, open the sound or help screen, fill and show the about list, or exit. The about entry
 * reuses one TextListCanvas kept on the game object. Each time it is tapped, the fixed text is
 * word-wrapped again into that canvas's lines array, with its scroll position and line count reset
 * first. The menu image is loaded on show and dropped on hide. Sound 2 starts on show and, in this
 * class, is stopped only when level one is chosen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas{
	private Image menuImage =null;
	private TruckRush game;

	public MenuCanvas(TruckRush game) {
		setFullScreenMode(true);
		this.game=game;
	}

	/**
	 * Loads the image only when the field is null, which is always the case after hideNotify, so
	 * each show reads the file again; a load failure is swallowed and leaves menuImage null.
	 */
	protected final void showNotify() 
	{
		game.playSound(2);
		try 
		{
			if(menuImage==null)
			{
				menuImage = Image.createImage("/menu.jpg");
				System.out.println("menu mai");

			}
		} 
		catch(Exception e)
		{

		}
	}

	protected final void hideNotify()
	{
		menuImage = null;
	}

	protected final void paint(Graphics g)
	{
		// background
		System.out.println("paint mai");
		g.drawImage(menuImage,0,0,0);

	}

	/**
	 * The y ranges of the five regions do not overlap, so one tap triggers at most one action.
	 */
	public final void pointerPressed(int x,int y) {

		if(x>73 && x<160 && y>50 && y<90 ){
			game.stopSound(2);
			game.showLevel1Canvas2();
		}
		if(x>65 && x<170 && y>110 && y<140){
			// The sound and help screens are built new on each tap, while the about screen is
			// created once and reused.
			game.soundCanvas = new SoundMenuCanvas(game);
			game.soundCanvas.setFullScreenMode(true);
			game.display.setCurrent(game.soundCanvas);
		}
		if(x>75 && x<175 && y>155 && y<185){
			game.helpCanvas =  new HelpCanvas(game);
			game.helpCanvas.setFullScreenMode(true);
			game.display.setCurrent(game.helpCanvas);
		}

		if(x>65&& x< 170 && y>200 && y<235){
			if(game.aboutCanvas == null) {
				game.aboutCanvas = new TextListCanvas(game,"About Us", game);
			}
			TextListCanvas aboutCanvas = game.aboutCanvas;
			String text = "Copyright 2013 Example Studio Division of : Example Academy,Sampletown,Sample Country \n" +
					"For more details please contact us at www.studio.example TruckRush Version 1.0.0\n" +
					"Disclaimer:\n" +
					"This application is purely for fun & Entertainment.\n" +
					"Any resemblances with our application should be considered as merely coincident and unintentional.\n" +
					"Privacy Policy: \n" +
					"what information do we collect?\n" +
					"We collect information from you when you complete your game we take your name for displaying score by your name.\n" +
					"What do we use information for?\n" +
					"We use information only for saving the score of user by his name \n" +
					"How do we protect your information?\n" +
					"Even though we only take user\ufffds name then too we take variety of measures to protect the information of user.\n" +
					"Do we use cookies?\n" +
					" No, we do not use cookies\n" +
					"Do we disclose information to outside parties?\n" +
					"No we don\ufffdt sell, trade or otherwise transfer to outside parties your personally identifiable information.\n" +
					"This does not include trusted third parties who assist us in operating our website, conducting our business, or serving you so long as those parties agree to keep this information confidential.We may also release your information when we believe such a release is appropriate to comply with the law, enforce our company policies,and protect ours or others rights,property or safety.\n" +
					"However non personally identifiable visitor information may be provided to other parties for marketing,advertising or other uses.\n" +
					"Third Party Links\n" +
					"Occasionally, at our discretion, we may include, advertise or offer third party products or services in our apps/ games. These parties have separate and independent privacy policies. We therefore have no responsibility or liability for the content and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n" +
					"Online (game/ app) privacy policy only\n" +
					"This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n" +
					"Terms and Conditions.\n" +
					"Please also visit our terms and conditions section establishing the use, disclaimers and limitations of liability governing the use of our website at www.studio.example  \n" +
					"Your consent\n " +
					"By downloading our app/game on your handset you consent to our Privacy Policy.\n" +
					"Changes to our privacy policy.\n" +
					"If we decide to change our privacy policy, we will post those changes on these pages.\n" +
					"These policies were last modified on 8/03/13\n" +
					"Contacting Us\n" +
					"If there are any questions regarding privacy policies you may contact us using the information below.\n" +
					"Example Studio \n" +
					"Ist floor 1 Example Road Sampletown. Sample Country.\n" +
					"Cont: 555-0100\n" +
					"Email: contact@studio.example\n" +
					"Web: www.studio.example ";
			// split the text into lines that fit the screen width
			int wordLength = 0;
			// The reused canvas may still hold lines from an earlier tap, so scrollTop, lineCount
			// and slot 0 are reset; the array keeps whatever size it grew to.
			aboutCanvas.scrollTop = 0;
			aboutCanvas.lineCount = 0;
			aboutCanvas.lines[aboutCanvas.lineCount] = "";
			int lineWidth = 0;
			// The appended space makes sure the last word ends at a delimiter, so the loop flushes
			// it like every other word.
			char[] chars = (text + " ").toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				if (chars[pos] != ' ' && chars[pos] != '\n') {
					wordLength++;
				} else {
					// The word is the run of wordLength characters just before the space or
					// newline at pos; two delimiters in a row give an empty word, which still adds
					// a space and 10 to lineWidth.
					String word = String.valueOf(chars, pos - wordLength, wordLength);
					int wordWidth = BitmapFont.stringWidth(word);
					// Wraps when the word does not fit in the width left after a 20 pixel margin:
					// with lineWidth 150 and an 80 pixel word, 240 - 150 - 20 = 70, so the word
					// starts a new line. Each placed word counts its width plus 10 for its
					// trailing space.
					if (wordWidth > aboutCanvas.screenWidth - lineWidth - 20) {
						lineWidth = 0;
						aboutCanvas.lineCount++;
						// ensureCapacity grows the array only when the index equals its length, so
						// it has to run after every single increment and before the new slot is
						// written.
						aboutCanvas.ensureCapacity(aboutCanvas.lineCount);
						aboutCanvas.lines[aboutCanvas.lineCount] = "";
					}
					aboutCanvas.lines[aboutCanvas.lineCount] = aboutCanvas.lines[aboutCanvas.lineCount] + word + " ";
					lineWidth = lineWidth + wordWidth + 10;
					// A newline ends the line after its word is placed, so the next word starts an
					// empty line at width 0.
					if (chars[pos] == '\n') {
						lineWidth = 0;
						aboutCanvas.lineCount++;
						aboutCanvas.ensureCapacity(aboutCanvas.lineCount);
						aboutCanvas.lines[aboutCanvas.lineCount] = "";
					}
					wordLength = 0;
				}
			}
			// The last line is counted only if text was added to it; right after a trailing
			// newline lineWidth is 0, so that empty slot is left out.
			if (lineWidth > 0) {
				aboutCanvas.lineCount++;
			}
			aboutCanvas.ensureCapacity(aboutCanvas.lineCount);
			// lastLine is what the list's down-scroll check compares against to know whether more
			// lines remain.
			aboutCanvas.lastLine = aboutCanvas.lineCount;
			game.display.setCurrent(game.aboutCanvas);	
		}
		
		if(x >200 && x <240 && y > 280 && y< 320) {
			game.exitGame();
		}		
	}


}
