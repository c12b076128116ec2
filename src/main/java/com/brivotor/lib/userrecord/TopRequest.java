/*
 * Ranking query serialized as JSON: opType is fixed at 1, while data type, data value, skip and
 * size are set by the caller, and the session id is added from SecureMemoryStore.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.storage.SecureMemoryStore;
import com.brivotor.lib.types.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class TopRequest extends RecordRequest {
	private int opType = 1;
	private int dataType = 0;
	private long data = 0;
	private int skip = 0;
	/**
	 * Without calls to the setters, skip is sent as 0 and size as 5.
	 */
	private int size = 5;

	public TopRequest() {
		super(UserRecordManager.getInstance().params, EventType.TOP);
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	
	public void setData(long data) {
		this.data = data;
	}

	public void setSkip(int skip) {
		this.skip = skip;
	}

	
	public void setSize(int size) {
		this.size = size;
	}
	


	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("otype", opType);
			obj.put("dtype", dataType);
			obj.put("data", data);
			obj.put("skip", skip);
			obj.put("size", size);
			// sid is looked up on each toJson call, so it reflects the store at send time.
			obj.put("sid",SecureMemoryStore.getInstance().get("sid"));
		} catch (JSONException e) {
			return null;
		}
		return obj.toString();
	}

}
