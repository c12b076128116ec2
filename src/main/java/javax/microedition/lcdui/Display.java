/*
 * Keeps a single Display and the current Canvas in static fields. The MIDlet argument is ignored,
 * so every caller shares both.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * J2ME的Display，记住当前的Canvas，GameActivity启动时取它的View显示
 */
public class Display {
	private static Display display;
	private static Canvas canvas;

	public static Display getDisplay(MIDlet m) {
		if (display == null)
			display = new Display();
		return display;
	}

	public void setCurrent(Canvas c) {
		// The canvas is stored statically, so getCanvas can read it without a Display instance.
		canvas = c;
	}

	public static Canvas getCanvas() {
		return canvas;
	}
}
