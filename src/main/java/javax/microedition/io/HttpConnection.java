/*
 * Declares the J2ME HTTP connection API: input and output streams, URL parts, the request method
 * and properties, and the response code, message and headers.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * J2ME的HttpConnection
 */
public interface HttpConnection {
	public void close() throws IOException;

	public InputStream openInputStream() throws IOException;

	public DataInputStream openDataInputStream() throws IOException;

	public OutputStream openOutputStream() throws IOException;

	public DataOutputStream openDataOutputStream() throws IOException;

	public String getType();

	public String getEncoding();

	/**
	 * Under the MIDP contract this is -1 when the content length is unknown.
	 */
	public long getLength();

	public String getURL();

	public String getProtocol();

	public String getHost();

	public String getFile();

	public String getRef();

	public String getQuery();

	public int getPort();

	public String getRequestMethod();

	public void setRequestMethod(String method) throws IOException;

	public String getRequestProperty(String key);

	public void setRequestProperty(String key, String value) throws IOException;

	public int getResponseCode() throws IOException;

	public String getResponseMessage() throws IOException;

	public long getExpiration() throws IOException;

	public long getDate() throws IOException;

	public long getLastModified() throws IOException;

	public String getHeaderField(String name) throws IOException;

	/**
	 * Headers can be read by index together with getHeaderFieldKey; under MIDP an index past the
	 * last header gives null.
	 */
	public String getHeaderField(int n) throws IOException;

	public String getHeaderFieldKey(int n) throws IOException;

	/**
	 * Under MIDP this returns def when the header is missing or can't be parsed as a number.
	 */
	public int getHeaderFieldInt(String name, int def) throws IOException;

	/**
	 * Under MIDP this returns def when the header is missing or isn't a valid date; a parsed date
	 * is in milliseconds since the epoch.
	 */
	public long getHeaderFieldDate(String name, long def) throws IOException;
}
