/*
 * Sets up the game canvas full screen when constructed, so startApp has nothing to do; pausing
 * flags the canvas, and destroying quits the game, then ends the MIDlet.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {
	private GameCanvas canvas;
	
    public GameMIDlet() {
    	canvas = new GameCanvas(this);
    	//设置全屏
    	canvas.setFullScreenMode(true);
    	//设置显示
    	Display.getDisplay(this).setCurrent(canvas);
    }

    @Override
    public void startApp() {    	    	
    }

    @Override
    public void pauseApp() {
    	if(canvas != null) {
    		canvas.gamePause = true;
    	}
    }

    @Override
    public void destroyApp(boolean unconditional) {
    	//退出游戏
    	if(canvas != null){
    		// The canvas quits before the MIDlet reports itself destroyed.
    		canvas.quitGame();
    	}
    	//结束游戏
		this.notifyDestroyed();
    }
}
