/*
 * A callback told that a message is waiting on the connection, to be fetched with receive.
 */
package javax.wireless.messaging;

/**
 * WMA的MessageListener
 */
public interface MessageListener {
	public void notifyIncomingMessage(MessageConnection conn);
}
