/*
 * Declares the J2ME media player with the MIDP state numbers: a player moves from UNREALIZED
 * through REALIZED and PREFETCHED to STARTED, and CLOSED ends it.
 */
package javax.microedition.media;

import java.io.IOException;

/**
 * J2ME的Player（MIDP的状态值）
 */
public interface Player {
	public static final int CLOSED = 0;
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;

	public void realize();

	public void prefetch() throws IOException;

	public int getState();

	public void setLoopCount(int count);

	public void start() throws IOException;

	public void stop();

	public void close();

	/**
	 * Under MIDP this returns a control such as a VolumeControl by its type name, or null if that
	 * type isn't supported.
	 */
	public Object getControl(String controlType);
}
