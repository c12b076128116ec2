/*
 * Implements J2ME drawing on an Android Canvas in logical pixels. updatePaint keeps color and
 * alpha in step across three Paints, and setFont copies the font into textPaint. Clipping uses one
 * saved canvas layer: each setClip restores to it and saves again, so a new clip replaces the old
 * one instead of intersecting with it. Anchors are turned into top-left positions by anchorX and
 * anchorY, and drawRegion builds an affine matrix for each MIDP transform.
 */
package javax.microedition.lcdui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.android.Util.AndroidUtil;

/**
 * J2ME的Graphics，画在android.graphics.Canvas上（逻辑像素，不缩放）
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private android.graphics.Canvas canvas;
	// setClip用的save层，换剪裁区时restore再save
	private int clipSave;
	/**
	 * Used for shapes: the color with the combined alpha.
	 */
	private Paint paint = new Paint();
	/**
	 * Used for text: the same color, plus the font's typeface and size.
	 */
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Used for images: it carries only the setAlpha value.
	 */
	private Paint imagePaint = new Paint();
	/**
	 * Null until setFont or painterReset runs, and drawString needs it.
	 */
	private Font font;
	private int color;
	private int alpha = 255;
	// 各变换把图中的点(u,v)变为(a*u+b*v, d*u+e*v)：{a, b, d, e}
	private static final int[][] TRANSFORMS = { { 1, 0, 0, 1 }, { 1, 0, 0, -1 }, { -1, 0, 0, 1 },
			{ -1, 0, 0, -1 }, { 0, 1, 1, 0 }, { 0, -1, 1, 0 }, { 0, 1, -1, 0 }, { 0, -1, -1, 0 } };
	/**
	 * Reused by every drawRegion call. Entries 6 and 7 of values are never set and stay 0, so the
	 * matrix stays affine.
	 */
	private Matrix matrix = new Matrix();
	private float[] values = new float[9];
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();

	public Graphics(android.graphics.Canvas c) {
		setCanvas(c);
		updatePaint();
	}

	public void setCanvas(android.graphics.Canvas c) {
		// The previous canvas is put back in its pre-clip state before the switch; on the first
		// call there is nothing to restore.
		if (canvas != null)
			canvas.restoreToCount(clipSave);
		canvas = c;
		clipSave = canvas.save();
	}

	public boolean isAutoResetPainter() {
		// 每帧画之前都重置画笔
		return true;
	}

	public void painterReset() {
		// The clip goes back to the whole logical screen from AndroidUtil.
		setClip(0, 0, AndroidUtil.J2ME_SCREEN_X, AndroidUtil.J2ME_SCREEN_Y);
		alpha = 255;
		setColor(0);
		// getFont(0, 0, 0) gives the default face and the medium size, index 1.
		setFont(Font.getFont(0, 0, 0));
	}

	public void setClip(int x, int y, int w, int h) {
		// Without this restore, each clipRect would intersect with the previous clip and the clip
		// could only shrink.
		canvas.restoreToCount(clipSave);
		clipSave = canvas.save();
		// clipRect takes the right and bottom edges, so width and height are added.
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void setColor(int rgb) {
		color = rgb;
		updatePaint();
	}

	public int getColor() {
		return color;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
		updatePaint();
	}

	public void setFont(Font f) {
		font = f;
		textPaint.setTypeface(f.paint.getTypeface());
		textPaint.setTextSize(f.paint.getTextSize());
	}

	public Font getFont() {
		return font;
	}

	// 颜色高字节为0时不透明，否则作为透明度；再乘上setAlpha的值
	private void updatePaint() {
		// The unsigned shift gives the top byte as 0 to 255.
		int a = color >>> 24;
		if (a == 0)
			a = 255;
		paint.setColor(color | 0xff000000);
		// For example, color 0x80FF0000 with setAlpha(128) gives a = 128 and a paint alpha of
		// 128*128/255 = 64, while 0x00FF0000 counts as opaque.
		paint.setAlpha(a * alpha / 255);
		textPaint.setColor(paint.getColor());
		// Images use only the setAlpha value, never the color.
		imagePaint.setAlpha(alpha);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		// The half-pixel offset puts the 1-pixel stroke on pixel centers, so the outline covers
		// w+1 by h+1 pixels.
		canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, paint);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		// Square caps extend the line by half a pixel at each end, so both end pixels are drawn.
		paint.setStrokeCap(Paint.Cap.SQUARE);
		canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
	}

	// J2ME角度逆时针为正，Android顺时针为正
	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.FILL);
		// Both angles are negated: a J2ME start of 0 with an arc of 90 (counter-clockwise) becomes
		// an Android start of 0 with a sweep of -90.
		canvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, true, paint);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetricsInt fm = font.paint.getFontMetricsInt();
		// y is turned into the baseline: BOTTOM moves it up by descent, BASELINE keeps it, and any
		// other anchor treats y as the top and moves it down by -ascent.
		if ((anchor & BOTTOM) != 0)
			y -= fm.descent;
		else if ((anchor & BASELINE) == 0)
			y -= fm.ascent;
		// textPaint keeps the default left alignment, so the text is drawn at the left edge that
		// anchorX computes from the font width.
		canvas.drawText(s, anchorX(x, font.stringWidth(s), anchor), y, textPaint);
	}

	public void drawChar(char c, int x, int y, int anchor) {
		drawString(String.valueOf(c), x, y, anchor);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		// The bitmap is drawn at its own pixel size through imagePaint, so setAlpha affects it but
		// the color doesn't.
		canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor),
				anchorY(y, img.getHeight(), anchor), imagePaint);
	}

	/**
	 * 画图片的一块，transform为MIDP的编号（0无，1垂直镜像，2水平镜像，3转180，4转置，5顺转90，6顺转270，7反转置）
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height,
			int transform, int x_dest, int y_dest, int anchor) {
		// 变换后的宽高
		int tw = transform < 4 ? width : height;
		int th = transform < 4 ? height : width;
		// The rows {a, b} and {d, e} form the linear part of the matrix.
		int[] t = TRANSFORMS[transform];
		values[0] = t[0];
		values[1] = t[1];
		// When the row for x is negative, the image would flip into negative x, so tw moves it
		// back. For example, transform 2 with width 20, x_dest 10 and LEFT gives a shift of 30, so
		// u = 0..20 maps to 30..10.
		values[2] = (t[0] + t[1] < 0 ? tw : 0) + anchorX(x_dest, tw, anchor);
		values[3] = t[2];
		values[4] = t[3];
		// This works the same as x, using th and the second row.
		values[5] = (t[2] + t[3] < 0 ? th : 0) + anchorY(y_dest, th, anchor);
		values[8] = 1;
		matrix.setValues(values);
		// dstRect is the region's size at the origin, so the matrix alone places and orients the
		// region.
		srcRect.set(x_src, y_src, x_src + width, y_src + height);
		dstRect.set(0, 0, width, height);
		// save and restore keep the matrix from affecting later draws, and the clip layer count is
		// left as it was.
		canvas.save();
		canvas.concat(matrix);
		canvas.drawBitmap(src.bitmap, srcRect, dstRect, imagePaint);
		canvas.restore();
	}

	private static int anchorX(int x, int w, int anchor) {
		// HCENTER wins over RIGHT, and LEFT or no flag keeps x. Halving uses integer division, so
		// width 7 at x 10 gives 7.
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		// VCENTER wins over BOTTOM, and TOP, BASELINE or no flag keeps y.
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}
}
