/*
 * Declares a WMA message connection: create a message of TEXT_MESSAGE or BINARY_MESSAGE type, send
 * it, wait on receive, or register a listener.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * WMA的MessageConnection
 */
public interface MessageConnection {
	public static final String TEXT_MESSAGE = "text";
	public static final String BINARY_MESSAGE = "binary";

	public void close() throws IOException;

	public Message newMessage(String type);

	public Message newMessage(String type, String address);

	public int numberOfSegments(Message msg);

	/**
	 * Under WMA this blocks until a message arrives.
	 */
	public Message receive() throws IOException, InterruptedIOException;

	public void send(Message msg) throws IOException, InterruptedIOException;

	public void setMessageListener(MessageListener l) throws IOException;
}
