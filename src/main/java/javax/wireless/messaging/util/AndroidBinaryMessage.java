/*
 * Holds a binary message's address and payload as plain fields, handing back the same array that
 * was set.
 */
package javax.wireless.messaging.util;

import javax.wireless.messaging.BinaryMessage;

/**
 * 二进制短信：地址（可带":端口"）与数据
 */
public class AndroidBinaryMessage implements BinaryMessage {
	private String address;
	private byte[] data;

	public String getAddress() {
		return address;
	}

	public void setAddress(String addr) {
		address = addr;
	}

	public byte[] getPayloadData() {
		return data;
	}

	public void setPayloadData(byte[] data) {
		this.data = data;
	}
}
