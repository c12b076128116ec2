/*
 * Holds static state shared by the J2ME layer on Android: device screen size, the target rect, the
 * logical screen size, font pixel sizes and the AssetManager. It also loads assets by reading each
 * file fully into memory.
 */
package com.android.Util;

import android.content.res.AssetManager;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * J2ME移植层的公共数据：屏幕、字体大小与资源
 */
public class AndroidUtil {
	// 设备屏幕大小
	public static float DM_X;
	public static float DM_Y;
	// 逻辑画面绘制到设备上的区域
	public static Rect DM_RECT;
	// J2ME逻辑屏幕大小，0表示由GameActivity设置
	public static int J2ME_SCREEN_X = 0;
	public static int J2ME_SCREEN_Y = 0;
	// 小、中、大字体的像素大小，0表示由GameActivity设置
	public static int[] FONT_SIZE = new int[3];
	// 资源（assets）管理，启动时由GameActivity设置
	public static AssetManager am;

	/**
	 * 从assets读取资源，路径开头的'/'被去掉；整个读入内存，一次read即可读满
	 */
	public static InputStream getResourceAsStream(String path) {
		// Asset paths are relative, so a leading '/' is dropped: "/img/a.png" opens "img/a.png".
		// am must already be set, or the open throws NullPointerException.
		if (path.indexOf('/') == 0)
			path = path.substring(1);
		try {
			InputStream in = am.open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			// The asset stream is closed before returning, and callers get an in-memory copy of
			// the whole file.
			return new ByteArrayInputStream(out.toByteArray());
		} catch (IOException e) {
			// A failure to open or read gives null, so callers must check the result.
			return null;
		}
	}
}
