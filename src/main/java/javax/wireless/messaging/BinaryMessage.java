/*
 * A WMA message whose payload is raw bytes.
 */
package javax.wireless.messaging;

/**
 * WMA的BinaryMessage
 */
public interface BinaryMessage extends Message {
	public byte[] getPayloadData();
}
