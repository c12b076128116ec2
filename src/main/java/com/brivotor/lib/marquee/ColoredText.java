/*
 * Holds one text string with its int color in public, mutable fields.
 */
package com.brivotor.lib.marquee;

public class ColoredText {
	public int color = 0;
	public String text = null;

	public ColoredText(int color, String text) {
		this.color = color;
		this.text = text;
	}
}
