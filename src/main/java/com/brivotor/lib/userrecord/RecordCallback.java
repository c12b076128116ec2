/*
 * Adapts an A5HttpCallback to an A5UserRecordCB: HTTP errors pass straight through, while a
 * successful body is parsed as a JSON object whose top-level keys and string values are copied
 * into an A5UserRecordData that is then handed to the caller.
 */
package com.brivotor.lib.userrecord;

import com.brivotor.lib.net.A5HttpCallback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理查询的返回
 */
class RecordCallback implements A5HttpCallback {
    private final A5UserRecordCB callback;
    final UserRecordManager outer;
    
    RecordCallback(UserRecordManager userRecordManager, A5UserRecordCB cb) {
      this.outer = userRecordManager;
      this.callback = cb;
    }

    /**
     * 错误返回
     */
    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    /**
     * 成功处理并回调
     */
    @Override
    public void onFinished(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
            Iterator it = json.keys();
            A5UserRecordData data = new A5UserRecordData();
            while(it.hasNext()){
                String key = it.next().toString();
                data.addData(key, json.getString(key));
                }
            
            callback.onFinished(data);
        } catch (JSONException e) {
            // Any parse failure reports an error instead of partial data, because onFinished is
            // reached only after every key has been copied.
            callback.onError("JSON格式错误");
            return;
        }
       
    }
}
