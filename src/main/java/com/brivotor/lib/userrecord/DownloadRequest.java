/*
 * Builds the parameter string for a query request. It takes the base string from the parent class
 * and adds a `keys` entry listing the requested field names.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.types.EventType;
import com.brivotor.lib.util.StringUtils;

public class DownloadRequest extends BaseRequest{
	private String[] keys;
    public DownloadRequest(CommonParams base){
        super(base);
        this.setRequestType(EventType.DOWNLOAD);
    }
    @Override
    public String buildParams() {
        // The base parameters come first and the `keys` entry is appended after them.
        String s = super.buildParams();
        StringBuffer buffer = new StringBuffer(s);
        if(this.keys != null){
        	StringBuffer temp = new StringBuffer();
        	int size = keys.length;
        	for(int i = 0;i<size;i++){
        		// Blank keys are skipped. Each other key is wrapped in double quotes and joined
        		// with commas. For example, `{"a", " ", "b"}` becomes `keys=["a","b"];`.
        		if(!StringUtils.isBlank(keys[i])){
        		if(temp.length()>0){
        			temp.append(",");
        		}
        		temp.append("\"").append(keys[i]).append("\"");
        	}
        	}
        	// If the keys are null or all blank, no `keys` entry is added at all.
        	if(temp.length()>0){
        	buffer.append("keys").append("=[").append(temp.toString()).append("];");
        	}
        }
        return buffer.toString();
    }
	public void setKeys(String[] keys) {
		this.keys = keys;
	}

}
