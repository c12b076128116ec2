// Stand-in for cn.egame.terminal.snsforgame.cores.SnsColor, text colours of the China Telecom egame community SDK.
package cn.egame.terminal.snsforgame.cores;

public enum SnsColor {
	RED
}
