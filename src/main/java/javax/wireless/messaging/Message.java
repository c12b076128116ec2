/*
 * The base WMA message, with an address that can be read and set.
 */
package javax.wireless.messaging;

/**
 * WMA的Message
 */
public interface Message {
	public String getAddress();

	public void setAddress(String addr);
}
