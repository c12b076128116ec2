/*
 * Wraps Base64 encoding without line breaks, and MD5 hex digests of strings and files.
 */
package com.brivotor.lib.util;

import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.NO_WRAP);
	}

	// 十六进制MD5，不含'_'
	public static String checksum(String data) {
		// getBytes uses the platform default charset, so non-ASCII text is hashed in that
		// encoding.
		return md5(data.getBytes());
	}

	// 文件不存在时按空内容计算
	public static String fileChecksum(File file) {
		byte[] data = FileUtils.readFileBytes(file);
		return md5(data == null ? new byte[0] : data);
	}

	private static String md5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing in 0x100 forces three hex digits, and substring(1) keeps the last two,
				// which keeps a leading zero: byte 0x0a gives "10a" and then "0a".
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required algorithm on Java platforms, so this path is not expected; the
			// checked exception is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
