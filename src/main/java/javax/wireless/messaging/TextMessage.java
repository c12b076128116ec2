/*
 * A WMA message whose payload is text.
 */
package javax.wireless.messaging;

/**
 * WMA的TextMessage
 */
public interface TextMessage extends Message {
	public String getPayloadText();
}
