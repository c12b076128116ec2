/*
 * Login request carrying account and password as JSON; the constructor takes the shared params
 * from the UserRecordManager singleton and tags the request EventType.LOGIN.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends RecordRequest{
	private String account = "";
	private String password = "";
	public LoginRequest() throws Exception {
		super(UserRecordManager.getInstance().params,EventType.LOGIN);
	}
	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("account", account);
			obj.put("pwd", password);
		} catch (JSONException e) {
			// On a JSON error this returns null, which RequestThread then stores under jsonData.
			return null;
		}
		return obj.toString();
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setPassword(String password) {
		this.password = password;
	}


}
