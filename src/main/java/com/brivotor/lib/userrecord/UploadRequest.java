/*
 * Upload event request tagged EventType.UPLOAD that appends the caller's data as pdata after the
 * base prefix.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;

public class UploadRequest extends BaseRequest{

    /**
     * Stays null unless setData is called, in which case pdata=null; is written.
     */
    private String data;
	public UploadRequest(CommonParams base) {
		super(base);
		this.setRequestType(EventType.UPLOAD);
	}

	@Override
	public String buildParams() {
        String s = super.buildParams();
        StringBuffer buffer = new StringBuffer(s);
        buffer.append("pdata").append("=").append(data).append(";");
        return buffer.toString();
    }

	public void setData(String data) {
		this.data = data;
	}

}
