/*
 * Fills an entire Android canvas with a packed color; the alpha byte is dropped, so 0xFF336699
 * draws red 0x33, green 0x66, blue 0x99.
 */
package com.brivotor.lib.util;

import android.graphics.Canvas;

public class ColorUtils {

	public static final void setCanvasColor(Canvas canvas, int color) {
		canvas.drawRGB((color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, (color & 0x000000ff));
	}

}
