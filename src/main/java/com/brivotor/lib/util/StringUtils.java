/*
 * String helpers for random tokens, indexed {n} placeholder substitution, blank and truthy checks,
 * integer parsing, and quote stripping. Blank checks trim first, so whitespace-only text counts as
 * blank everywhere here.
 */
package com.brivotor.lib.util;

public class StringUtils {

	/**
	 * Each character is picked uniformly from the 62 digits and ASCII letters; randomInt(62)
	 * yields indices 0–61.
	 */
	public static String randomString(int length) {
		StringBuilder randStr = new StringBuilder();

		int chars_size = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length();

		for (int idx = 0; idx < length; idx++) {
			int randIdx = RandomUtils.randomInt(chars_size);
			randStr.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(randIdx));
		}
		return randStr.toString();
	}

	/**
	 * Replaces {0}, {1}, … in order, each with every occurrence replaced at once. A null argument
	 * becomes empty text. The scan stops at the first index absent from the text, so "{0} {2}"
	 * leaves {2} untouched. For example, ("{0}-{1}", "a", null) gives "a-".
	 */
	public static String format(String content, Object... args) {
		if (args == null || args.length <= 0) {
			return content;
		}
		StringBuilder tmpIdx = new StringBuilder();
		tmpIdx.append("{").append(0).append("}");
		int idx = content.indexOf(tmpIdx.toString());

		int fmtIdx = 0;
		String result = content;
		while (idx >= 0) {
			if (fmtIdx < args.length) {
				result = result.replace(tmpIdx.toString(), args[fmtIdx] == null ? "" : args[fmtIdx].toString());
			}
			fmtIdx++;
			tmpIdx = new StringBuilder();
			tmpIdx.append("{").append(fmtIdx).append("}");
			idx = result.indexOf(tmpIdx.toString());
		}
		return result;
	}

	public static boolean isBlank(String str) {
		if (str == null) {
			return true;
		}
		if ("".equals(str.trim())) {
			return true;
		}
		return false;
	}

	public static boolean isTrue(String str) {
		if (isBlank(str)) {
			return false;
		}
		// Only "true" in any case, or "1", counts as true after trimming.
		return "true".equalsIgnoreCase(str.trim()) || "1".equals(str.trim());
	}

	/**
	 * Returns −1 for blank or unparseable input, so a genuine −1 cannot be told apart from a
	 * failure.
	 */
	public static int parseInteger(String str) {
		int result = -1;
		if (!isBlank(str)) {
			try {
				result = Integer.valueOf(str.trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Removes at most one quote from each end, independently, so a lone quote becomes empty text.
	 */
	public static String trimQuotes(String str) {
		String trimmedStr = str.trim();
		if (trimmedStr.startsWith("\"")) {
			trimmedStr = trimmedStr.substring(1);
		}
		if (trimmedStr.endsWith("\"")) {
			trimmedStr = trimmedStr.substring(0, trimmedStr.length() - 1);
		}
		return trimmedStr;

	}
}
