/*
 * Supplies the game's MIDlet, an 800 x 480 screen size and three font sizes through the
 * GameActivity hooks.
 */
package dsy.aly.dfzs.main;

import javax.microedition.lcdui.GameActivity;
import javax.microedition.midlet.MIDlet;

import main.GameMIDlet;

public class dfzsActivity extends GameActivity {

	@Override
	public MIDlet setMIDlet() {
		return new GameMIDlet();
	}

	@Override
	public int[] setScreenInfo() {
		return new int[] { 800, 480 };
	}	

	@Override
	public int[] setFontTypeSize() {
		return new int[] {20,24,28};
	}
}
