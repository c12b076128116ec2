/*
 * Mutable holder for OAuth request parameters and the returned token, expiry and openid. The three
 * setters turn null into an empty string so those fields stay non-null, and toString prints every
 * field.
 */
package com.brivotor.lib.sns;

public class WeiboData {
	
	public String appKey = "";
	public String appSecret = "";
	/**
	 * Default grant type for exchanging an authorization code.
	 */
	public String grantType = "authorization_code";
	public String code = "";
	public String redirectUri = "";
	public String accessToken = "";
	public String expiresIn = "";
	public String openid = "";
	
	public WeiboData(){
		
	}
	
	/**
	 * A null response token becomes "", so later string use needs no null check.
	 */
	public void setAccessToken(String responseToken){
		if (responseToken == null){
			this.accessToken = "";
		} else {
			this.accessToken = responseToken;
		}
	}
	
	public void setExpiresIn(String expiresIn){
		if (expiresIn == null){
			this.expiresIn = "";
		} else {
			this.expiresIn = expiresIn;
		}
	}
	
	public void setOpenid(String openid){
		if (openid == null){
			this.openid = "";
		} else {
			this.openid = openid;
		}
	}
	
	@Override
	public String toString() {
		// Labels use OAuth parameter names, so appKey prints as client_id.
		return "A5WeiboData [client_id=" + appKey + ", client_secret="
				+ appSecret + ", grant_type=" + grantType + ", code=" + code
				+ ", redirect_uri=" + redirectUri + ", access_token="
				+ accessToken + ", expires_in=" + expiresIn + ", openid="
				+ openid + "]";
	}
}
