/*
 * Key codes for game input, each a distinct single bit, so several keys can be combined into one
 * int with bitwise OR and tested with AND. GAME_KEY_POUND and GAME_KEY_SHARP share the same bit,
 * so they are the same key. GAME_KEY_ANY is -1, which has every bit set.
 */
package tool;

public abstract interface Keys
{
    public static final int GAME_KEY_ANY = -1;
    
    public static final int GAME_KEY_UP = 0x1000;
    public static final int GAME_KEY_RIGHT = 0x8000;
    public static final int GAME_KEY_DOWN = 0x2000;
    public static final int GAME_KEY_LEFT = 0x4000;
    
    public static final int GAME_KEY_0 = 0x0001;
    public static final int GAME_KEY_1 = 0x0002;
    public static final int GAME_KEY_2 = 0x0004;
    public static final int GAME_KEY_3 = 0x0008;
    public static final int GAME_KEY_4 = 0x0010;
    public static final int GAME_KEY_5 = 0x0020;
    public static final int GAME_KEY_6 = 0x0040;
    public static final int GAME_KEY_7 = 0x0080;
    public static final int GAME_KEY_8 = 0x0100;
    public static final int GAME_KEY_9 = 0x0200;
    public static final int GAME_KEY_POUND = 0x0400;
    public static final int GAME_KEY_SHARP = 0x0400;
    public static final int GAME_KEY_STAR = 0x0800;
    
    /**
     * These keys sit above the 16 bits used by the keypad and arrows.
     */
    public static final int GAME_KEY_A = 0x10000;
    public static final int GAME_KEY_B = 0x20000;
    public static final int GAME_KEY_C = 0x40000;
    public static final int GAME_KEY_SEND = 0x80000;
}
