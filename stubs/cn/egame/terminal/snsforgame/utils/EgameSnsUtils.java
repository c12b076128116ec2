// Stand-in for cn.egame.terminal.snsforgame.utils.EgameSnsUtils, China Telecom egame community SDK's helper.
package cn.egame.terminal.snsforgame.utils;

public class EgameSnsUtils {
	// 替身不加密, 原样返回
	public static String encrypt(String text) {
		return text;
	}
}
