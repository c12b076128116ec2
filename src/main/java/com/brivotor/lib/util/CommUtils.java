/*
 * Static helpers for an Android app: resource IDs found by reflection on a package's generated R
 * classes, delimited strings parsed into typed arrays, bitmaps loaded from assets or drawables,
 * screen size, the line-1 phone number, and activity or URL launches. The getRes* methods and
 * getBitmapFromDrawableByName go through findResourceId, and the three array getters go through
 * parseArray. Failures are printed and become null, -1 or no action instead of being thrown.
 */
package com.brivotor.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public final class CommUtils {

	/**
	 * Picks which element type parseArray builds; a null type falls back to STRING.
	 */
	private enum ArrayType {
		BOOLEAN, INTEGER, STRING;
	}

	/**
	 * Loads className + ".R$" + fieldType, so "com.x" with "drawable" gives com.x.R$drawable, then
	 * reads the int value of the field named fieldName; any failure, such as a missing class or
	 * field, is printed and yields -1.
	 */
	private static final int findResourceId(String className, String fieldType, String fieldName) {
		int result = -1;
		try {
			Class resClass = Class.forName(className + ".R$" + fieldType);
			Field field = resClass.getDeclaredField(fieldName);
			result = field.getInt(field.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Splits the trimmed input on the trimmed separator, which String.split treats as a regular
	 * expression, and passes each cell through StringUtils.trimQuotes before converting it. For
	 * example, "1##2" with INTEGER gives the cells "1" and "2" for StringUtils.parseInteger. Blank
	 * input returns null, and a blank separator defaults to "##".
	 */
	@SuppressWarnings("unchecked")
	private static final Object[] parseArray(String arrayStr, String splitStr, ArrayType type) {
		if (StringUtils.isBlank(arrayStr)) {
			return null;
		}
		if (StringUtils.isBlank(splitStr)) {
			splitStr = "##";
		}
		if (type == null) {
			type = ArrayType.STRING;
		}
		String array[] = arrayStr.trim().split(splitStr.trim());
		int size = array.length;
		Object[] result = null;
		if (type == ArrayType.BOOLEAN) {
			Boolean[] cellArray = new Boolean[size];
			for (int i = 0; i < size; i++) {
				String currCell = StringUtils.trimQuotes(array[i]);
				cellArray[i] = StringUtils.isTrue(currCell);
			}
			result = cellArray;
		} else if (type == ArrayType.INTEGER) {
			Integer[] cellArray = new Integer[size];
			for (int i = 0; i < size; i++) {
				String currCell = StringUtils.trimQuotes(array[i]);
				cellArray[i] = StringUtils.parseInteger(currCell);
			}
			result = cellArray;
		} else if (type == ArrayType.STRING) {
			String[] cellArray = new String[size];
			for (int i = 0; i < size; i++) {
				String cell = StringUtils.trimQuotes(array[i]);
				cellArray[i] = cell;
			}
			result = cellArray;
		}
		return result;
	}

	public static final Bitmap getBitmapFromAssetsByName(Context context, String imageName) {
		Bitmap bitmap = null;
		InputStream in = null;
		// imageName is opened relative to the assets folder; an IOException leaves bitmap null,
		// and finally closes the stream whether or not decoding worked.
		try {
			in = context.getAssets().open(imageName);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public static final Bitmap getBitmapFromDrawableByName(Context context, String imageName) {
		Bitmap bitmap = null;
		// The app's package name serves as the R prefix, so the lookup reads <package>.R$drawable;
		// -1 means no such drawable and null is returned.
		int resId = getResDrawable(context.getPackageName(), imageName);
		if (resId != -1) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		}
		return bitmap;
	}

	public static final Boolean[] getBooleanArray(String arrayStr, String splitStr) {
		return (Boolean[]) parseArray(arrayStr, splitStr, ArrayType.BOOLEAN);
	}

	public static final String getDPI(Context context) {
		// 屏幕分辨率
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		// 较长的边为高,较短的为宽
		if (width > height) {
			int temp = width;
			width = height;
			height = temp;
		}
		return width + "x" + height;
	}

	public static final Integer[] getIntegerArray(String arrayStr, String splitStr) {
		return (Integer[]) parseArray(arrayStr, splitStr, ArrayType.INTEGER);
	}

	public static final String getPhoneNumber(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getLine1Number();
	}

	public static final int getResArray(String className, String fieldName) {
		return findResourceId(className, "array", fieldName);
	}

	public static final int getResDrawable(String className, String fieldName) {
		return findResourceId(className, "drawable", fieldName);
	}

	public static final int getResId(String className, String fieldName) {
		return findResourceId(className, "id", fieldName);
	}

	public static final int getResLayout(String className, String fieldName) {
		return findResourceId(className, "layout", fieldName);
	}

	public static final int getResRaw(String className, String fieldName) {
		return findResourceId(className, "raw", fieldName);
	}

	public static final int getResString(String className, String fieldName) {
		return findResourceId(className, "string", fieldName);
	}

	public static final String[] getStringArray(String arrayStr, String splitStr) {
		return (String[]) parseArray(arrayStr, splitStr, ArrayType.STRING);
	}

	public static final void gotoActivity(Activity context, Class<?> clz) {
		Intent intent = new Intent(context, clz);
		context.startActivity(intent);
	}

	public static final void gotoActivity(Activity context, String className) {
		try {
			// An unknown class name is printed and no activity is started.
			Class<?> clz = Class.forName(className);
			gotoActivity(context, clz);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static final void gotoUrl(Activity context, String url) {
		// ACTION_VIEW lets the system choose a handler for the URI, such as a browser for an http
		// link.
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(it);
	}

}
