/*
 * Declares native entry points for named memory values, per-app preference data and image bytes.
 * The stream overload buffers its input, passes the bytes to the native decoder, and builds a
 * Bitmap from the array that comes back.
 */
package com.brivotor.lib.nativ;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class A5NativeUtil {

	public static native String getMemData(String name);

	public static native void setMemData(String name, String value);

	public static native String getPrefsData(String appName);

	public static native void savePrefsData(String appName, String content);

	public static native void initPrefsPath(String filePath, String appName);
	
	public static native byte[] decodeImageFile(byte[] buffer);
	
	public static Bitmap decodeImageFile(InputStream fileInputStream) throws IOException {
		BufferedInputStream bf = new BufferedInputStream(fileInputStream);
		// The buffer is sized from available() and filled by a single read; the caller keeps the
		// stream, which is not closed here.
		byte[] buffer = new byte[bf.available()];
		bf.read(buffer);
		
		byte[] outBuffer = decodeImageFile(buffer);
		return BitmapFactory.decodeByteArray(outBuffer, 0, outBuffer.length);
	}
}
