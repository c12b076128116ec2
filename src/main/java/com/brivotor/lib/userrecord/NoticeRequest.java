/*
 * Notice query serialized as JSON with a fixed data type of 1, the session id read from
 * SecureMemoryStore under "sid", and a caller-set timestamp; tagged EventType.NOTICE.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.storage.SecureMemoryStore;
import com.brivotor.lib.types.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeRequest extends RecordRequest{
	private int dataType = 1;
	private long timestamp = 0;
	public NoticeRequest() throws Exception {
		super(UserRecordManager.getInstance().params,EventType.NOTICE);
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("dtype", dataType);
			// sid is read each time toJson runs, not at construction, so it reflects the store at
			// send time.
			obj.put("sid",SecureMemoryStore.getInstance().get("sid"));
			obj.put("timestamp", timestamp);
		} catch (JSONException e) {
			return null;
		}
		return obj.toString();
	}
}
