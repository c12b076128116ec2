/*
 * Holds the J2ME Connector access modes as bit values.
 */
package javax.microedition.io;

/**
 * J2ME的Connector（打开方式常量）
 */
public class Connector {
	public static final int READ = 1;
	public static final int WRITE = 2;
}
