/*
 * Wraps an Android Bitmap decoded from an asset or from bytes. Graphics reads the package-private
 * bitmap field directly.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.Util.AndroidUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * J2ME的Image，内容为Android的Bitmap（PNG原像素大小，不按屏幕密度缩放）
 */
public class Image {
	Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * 从assets读图片，路径开头的'/'被去掉
	 */
	public static Image createImage(String name) throws IOException {
		InputStream in = AndroidUtil.getResourceAsStream(name);
		// A missing or unreadable asset and one that can't be decoded both throw an IOException
		// carrying the name.
		if (in == null)
			throw new IOException(name);
		Bitmap b = BitmapFactory.decodeStream(in);
		in.close();
		if (b == null)
			throw new IOException(name);
		return new Image(b);
	}

	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
		// Bytes that can't be decoded throw IllegalArgumentException instead of returning null.
		if (b == null)
			throw new IllegalArgumentException();
		return new Image(b);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void recycle() {
		// After recycle the bitmap can't be drawn, so the Image must not be used again.
		bitmap.recycle();
	}
}
