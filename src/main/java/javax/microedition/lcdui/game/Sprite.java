/*
 * Holds only the two MIDP transform numbers in use, 0 and 1.
 */
package javax.microedition.lcdui.game;

/**
 * J2ME的Sprite，只用到其变换常量（MIDP的编号）
 */
public class Sprite {
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
}
