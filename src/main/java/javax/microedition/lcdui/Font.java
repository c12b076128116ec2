/*
 * Maps J2ME font requests to an anti-aliased Paint, with the typeface from face and style and the
 * pixel size from AndroidUtil.FONT_SIZE. Graphics copies this paint's typeface and size for
 * drawing.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.android.Util.AndroidUtil;

/**
 * J2ME的Font，小、中、大的像素大小取自AndroidUtil.FONT_SIZE
 */
public class Font {
	public static final int FACE_MONOSPACE = 32;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_LARGE = 16;

	// 量字与画字用的画笔
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size) {
		// Style bits are masked to Android's bold and italic flags. Any face other than
		// FACE_MONOSPACE uses the default typeface.
		paint.setTypeface(Typeface.create(face == FACE_MONOSPACE ? Typeface.MONOSPACE
				: Typeface.DEFAULT, style & Typeface.BOLD_ITALIC));
		// SIZE_SMALL picks index 0, SIZE_LARGE index 2 and any other value index 1. FONT_SIZE must
		// be filled first, or the text size is 0.
		paint.setTextSize(AndroidUtil.FONT_SIZE[size == SIZE_SMALL ? 0
				: size == SIZE_LARGE ? 2 : 1]);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public int stringWidth(String s) {
		// The width is rounded up, so text measuring 10.2 reserves 11 pixels.
		return (int) Math.ceil(paint.measureText(s));
	}

	public int charWidth(char c) {
		return stringWidth(String.valueOf(c));
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// ascent is negative, so an ascent of -18 and a descent of 5 give a height of 23.
		return fm.descent - fm.ascent;
	}
}
