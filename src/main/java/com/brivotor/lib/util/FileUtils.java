/*
 * Reads a whole regular file into a byte array, returning null when the file is null, missing or
 * not a regular file, or when the read throws.
 */
package com.brivotor.lib.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

	public static byte[] readFileBytes(File file) {
		byte[] arrData = null;
		if (file != null && file.exists() && file.isFile()) {
			// The buffer is sized from file.length() cast to int, and the stream is closed in
			// finally on every path.
			arrData = new byte[(int) file.length()];
			BufferedInputStream bis = null;
			try {
				bis = new BufferedInputStream(new FileInputStream(file));
				bis.read(arrData, 0, arrData.length);
			} catch (Exception e) {
				e.printStackTrace();
				arrData = null;
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return arrData;
	}

}
