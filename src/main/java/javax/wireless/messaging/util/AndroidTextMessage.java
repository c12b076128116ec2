/*
 * Holds an SMS address and its text; both stay null until set.
 */
package javax.wireless.messaging.util;

import javax.wireless.messaging.TextMessage;

/**
 * 文本短信：地址与内容
 */
public class AndroidTextMessage implements TextMessage {
	private String address;
	private String text;

	public String getAddress() {
		return address;
	}

	public void setAddress(String addr) {
		address = addr;
	}

	public String getPayloadText() {
		return text;
	}

	public void setPayloadText(String text) {
		this.text = text;
	}
}
