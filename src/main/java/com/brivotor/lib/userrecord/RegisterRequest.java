/*
 * Registration request serialized as JSON with account, nick, sex and password, using the shared
 * params from UserRecordManager and the type EventType.REG.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends RecordRequest{
	private String password = "";
	private String account = "";
	private String nick = "";
	/**
	 * Stays -1 and is sent as is when setSex is never called.
	 */
	private int sex = -1;
	public RegisterRequest() throws Exception {
		super(UserRecordManager.getInstance().params,EventType.REG);
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	@Override
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("account", account);
			obj.put("nick", nick);
			obj.put("sex", sex);
			obj.put("pwd", password);
		} catch (JSONException e) {
			// A JSON error yields null rather than a partial object.
			return null;
		}
		return obj.toString();
	}
}
