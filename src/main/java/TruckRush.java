/*
 * Acts as the MIDlet that owns the Display and the screens. The constructor shows the splash
 * canvas, and each show method builds a fresh canvas, sets it full screen and makes it current, so
 * screens pass control by calling back into this object. Sound goes through playSound and
 * stopSound, which map ids 1 to 5 to MMAPI Players created on first use and held in fields.
 * soundEnabled, set by the sound menu, gates only playback. clearScreens drops the held canvas
 * references.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;


public final class TruckRush extends MIDlet implements CommandListener{

    /////////Displays/////////
    private Level1Canvas2 level1Canvas2;
    private LevelTwoCanvas2    levelTwoCanvas2;
    private LevelThreeCanvas  levelThreeCanvas;
    private Level2Canvas    level2Canvas;
    private Level2Canvas2   level2Canvas2;
    private LevelTwoCanvas  levelTwoCanvas;
    private LevelOneCanvas       levelOneCanvas;
    private Level1Canvas        level1Canvas;
    SplashCanvas2 frontCanvas;
   
    /**
     * Fetched in the constructor; every show method uses it to switch screens.
     */
    public Display display;

    ////////Extra/////////
    public TextListCanvas aboutCanvas = null;

    /**
     * Checked by playSound only; stopSound works whatever its value.
     */
    public boolean soundEnabled = true;
    
    /////Display Objects////////
    public SoundMenuCanvas soundCanvas;
    
    public HelpCanvas helpCanvas;
     public SplashCanvas2 resultCanvas2;
  
    private SplashCanvas splashCanvas;
    
/**
 * Each Player field is null until playSound creates it and goes back to null through stopSound
 * with the same id. The ids are 1 background, 2 menu wav, 3 collision, 4 menu mp3 and 5 game over.
 */
private Player backgroundMusic;
    private Player menuMusic;
    private Player collisionSound;
    private Player menuMusicMp3;
     private Player gameOverMusic;
    /**
     * The first screen is set here because startApp is empty.
     */
    public TruckRush(){
        BitmapFont.loadImages();
        display = Display.getDisplay(this);        
        splashCanvas = new SplashCanvas(this);
        splashCanvas.setFullScreenMode(true);
        display.setCurrent(splashCanvas);
    }
    
    /**
     * Only id 1 restarts a player that already exists (when its state is not STARTED). Ids 2 to 5
     * start only when their player is first created, so a later call does nothing while it exists:
     * a second collision calls playSound(3) but hears nothing until stopSound(3) has cleared
     * collisionSound. Unknown ids are ignored.
     */
    public final void playSound(int id){
        // Any failure, including a missing resource, is printed. If creating the player failed,
        // the field stays null and the next call tries again.
        try{
            if(soundEnabled){
            switch(id){
            case 1: //background MUSIC
                {
                    if(backgroundMusic == null){
                    backgroundMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/background.wav")), "audio/wav");
                    }
                    if(backgroundMusic.getState() != Player.STARTED){
                    // -1 makes the player loop without end; it is set before each start of id 1.
                    backgroundMusic.setLoopCount(-1);
                    backgroundMusic.prefetch();
                    backgroundMusic.realize();
                    backgroundMusic.start();
                    }
                    break;
                }
            case 2: //menu.wav
                {
                    if(menuMusic == null){
                    menuMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/menu.wav")), "audio/wav");
                
                    menuMusic.setLoopCount(-1);
                    
                    menuMusic.prefetch();
                    menuMusic.realize();
                    menuMusic.start();
                    }
                    break;
                }
            case 3: //Collision Sound
                {
                    if(collisionSound == null){
                    collisionSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/collision.wav")), "audio/wav");
                    collisionSound.prefetch();
                    collisionSound.realize();
                    collisionSound.start();
                    }
                    break;
                }
            case 4: //Menu Music
                {
                    if(menuMusicMp3 == null){
                    menuMusicMp3 = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/Menu BG-2.mp3")), "audio/mpeg");
                    
                    menuMusicMp3.setLoopCount(-1);
                    
                    menuMusicMp3.prefetch();
                    menuMusicMp3.realize();
                    menuMusicMp3.start();
                    }
                    break;
                }
              case 5: //Game Over
                {
                    if(gameOverMusic == null){
                    gameOverMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/Game Over.mp3")), "audio/mpeg");
                    gameOverMusic.prefetch();
                    gameOverMusic.realize();
                    gameOverMusic.start();
                    }
                    break;
                }
            }
            }
        }catch(Exception e){System.out.println("eeeeee-----"+e);}
        
     
    }
    
    /**
     * stop, deallocate and close free the player, and nulling the field makes the next playSound
     * with that id build a new one from the resource. A null field or unknown id does nothing, and
     * exceptions are dropped silently.
     */
    public final void stopSound(int id){
        try{
        switch(id){
            
            case 1: //backgroundplayer
                {
                    if(backgroundMusic != null){
                        backgroundMusic.stop();
                        //De-allocate all resources used by player
                        backgroundMusic.deallocate();
                        //Close the player
                        backgroundMusic.close();
                        //make the player null
                        backgroundMusic = null;
                        System.gc();
                    }                    
                    break;
                }
            case 2: //menuplayer
                {
                      if(menuMusic != null){
                        menuMusic.stop();
                        //De-allocate all resources used by player
                        menuMusic.deallocate();
                        //Close the player
                        menuMusic.close();
                        //make the player null
                        menuMusic = null;
                        System.gc();
                    }
                    break;
                }
            case 3: //collisionplayer
                {
                    if(collisionSound != null){
                        collisionSound.stop();
                        //De-allocate all resources used by player
                        collisionSound.deallocate();
                        //Close the player
                        collisionSound.close();
                        //make the player null
                        collisionSound = null;
                        System.gc();
                    }
                    break;
                }
            case 4: //menuplayer
                {
                      if(menuMusicMp3 != null){
                        menuMusicMp3.stop();
                        //De-allocate all resources used by player
                        menuMusicMp3.deallocate();
                        //Close the player
                        menuMusicMp3.close();
                        //make the player null
                        menuMusicMp3 = null;
                        System.gc();
                        
                    }
                    break;
                }
                case 5: //gameoverplayer
                {
                      if(gameOverMusic != null){
                        gameOverMusic.stop();
                        //De-allocate all resources used by player
                        gameOverMusic.deallocate();
                        //Close the player
                        gameOverMusic.close();
                        //make the player null
                        gameOverMusic = null;
                        System.gc();
                        
                    }
                    break;
                }          
            }
        }catch(Exception e){
        	
        }
    }
    
    protected final void destroyApp(boolean unconditional) {
        // Ignores unconditional and ends the MIDlet.
        notifyDestroyed();
    }
    protected final void pauseApp() {
    }
    /**
     * Screens are set by the constructor and the show methods, so a resume leaves the current
     * screen as it is.
     */
    protected final void startApp() {
    }
    
    //////METHODS/////////
    
    
    public final void showLevel1Canvas2(){
        // getDisplay returns this MIDlet's single Display, so this is the same object the
        // constructor stored.
        display = Display.getDisplay(this);        
        level1Canvas2 = new Level1Canvas2(this);
		display.setCurrent(level1Canvas2);
    }
    
    public final void exitGame(){
        notifyDestroyed();
        this.notifyDestroyed();
    }
    
    /**
     * Each show method builds a new canvas, so level state starts fresh. When the display
     * switches, the replaced canvas gets hideNotify, which for LevelTwoCanvas and LevelThreeCanvas
     * ends its loop thread.
     */
    public final void showLevelTwoCanvas2(){
        levelTwoCanvas2 = new LevelTwoCanvas2(this);
        levelTwoCanvas2.setFullScreenMode(true);
        display.setCurrent(levelTwoCanvas2);
    }
    public final void showLevelThreeCanvas(){
        levelThreeCanvas = new LevelThreeCanvas(this);
        levelThreeCanvas.setFullScreenMode(true);
        display.setCurrent(levelThreeCanvas);
    }
    /**
     * LevelThreeCanvas calls this when its truck reaches y 320.
     */
    public final void showLevel2Canvas(){
        level2Canvas = new Level2Canvas(this);
        level2Canvas.setFullScreenMode(true);
        display.setCurrent(level2Canvas);
    }
    public final void showLevel2Canvas2(){
        level2Canvas2 = new Level2Canvas2(this);
        level2Canvas2.setFullScreenMode(true);
        display.setCurrent(level2Canvas2);
    }
    public final void showLevelTwoCanvas(){
        levelTwoCanvas = new LevelTwoCanvas(this);
        levelTwoCanvas.setFullScreenMode(true);
        display.setCurrent(levelTwoCanvas);
    }
    /**
     * LevelTwoCanvas calls this when its truck reaches y 300.
     */
    public final void showLevelOneCanvas(){
        levelOneCanvas = new LevelOneCanvas(this);
        levelOneCanvas.setFullScreenMode(true);
        display.setCurrent(levelOneCanvas);
    }

    public final void showLevel1Canvas(){
        level1Canvas = new Level1Canvas(this);
        level1Canvas.setFullScreenMode(true);
        display.setCurrent(level1Canvas);
    }
    
    /**
     * Drops references so that old canvases can be collected. The splash, help, about and result
     * canvas fields are left alone and no sound is stopped. MenuTimerTask calls it just before
     * showFrontScreen.
     */
    public final void clearScreens(){
        soundCanvas = null;
        level1Canvas2 = null;
        levelTwoCanvas2    = null;
        levelThreeCanvas = null;
        level2Canvas = null;
        level2Canvas2 = null;
        levelTwoCanvas = null;
        levelOneCanvas = null;
        level1Canvas = null;
        gameOverCanvas = null;
        frontCanvas = null;

    }
    
    /**
     * Only an EXIT command has an effect; any other type is ignored.
     */
    public final void commandAction(Command command, Displayable displayable){
    	if (command.getCommandType() == Command.EXIT){
    	notifyDestroyed();
        this.notifyDestroyed(); 
 		}
    	
    	
    }
    /**
     * Held here like the other screens and cleared by clearScreens.
     */
    private GameOverCanvas gameOverCanvas;
    
    /**
     * The front screen (SplashCanvas2) and the game-over screen (GameOverCanvas) are each rebuilt
     * per call.
     */
    public final void showFrontScreen(){
        frontCanvas = new SplashCanvas2(this);
        frontCanvas.setFullScreenMode(true);
        display.setCurrent(frontCanvas);
    }
    /**
     * Level canvases call this after playSound(3) on a collision; each call builds a new game-over
     * canvas, even within one pass.
     */
    public final void showGameOver(){
        gameOverCanvas = new GameOverCanvas(this);
        gameOverCanvas.setFullScreenMode(true);
        display.setCurrent(gameOverCanvas);
    }

}
