/*
 * Declares the J2ME socket connection API: remote and local endpoints, socket options, and data
 * streams in both directions.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * J2ME的SocketConnection
 */
public interface SocketConnection {
	/**
	 * These option ids are passed to getSocketOption and setSocketOption. Under MIDP an id outside
	 * 0 to 4 throws IllegalArgumentException.
	 */
	public static final byte DELAY = 0;
	public static final byte LINGER = 1;
	public static final byte KEEPALIVE = 2;
	public static final byte RCVBUF = 3;
	public static final byte SNDBUF = 4;

	public String getAddress() throws IOException;

	public String getLocalAddress() throws IOException;

	public int getLocalPort() throws IOException;

	public int getPort() throws IOException;

	public int getSocketOption(byte option) throws IllegalArgumentException, IOException;

	public void setSocketOption(byte option, int value) throws IllegalArgumentException,
			IOException;

	public DataInputStream openDataInputStream() throws IOException;

	public InputStream openInputStream() throws IOException;

	/**
	 * Under MIDP, closing the connection doesn't close streams that are already open, so each
	 * stream must be closed too.
	 */
	public void close() throws IOException;

	public DataOutputStream openDataOutputStream() throws IOException;

	public OutputStream openOutputStream() throws IOException;
}
