/*
 * Name–value parameter for HTTP requests. Equality compares name and value while ignoring case, so
 * "Key"/"A" equals "key"/"a".
 */
package com.brivotor.lib.util.http;

public class NameValuePair {
	private String name;
	private String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof NameValuePair) {
			NameValuePair tmp = (NameValuePair) obj;
			if (name.equalsIgnoreCase(tmp.getName()) && value.equalsIgnoreCase(tmp.getValue())) {
				result = true;
			}
		}
		return result;
	}
}
