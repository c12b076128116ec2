/*
 * Shared base for the microblog clients: it decodes HTTP responses into text and builds a Handler
 * bound to this object, so subclasses can post results from background request threads and receive
 * them in handleMessage. Subclasses fill the shared data record and keep the caller's callback
 * between a request and its reply.
 */
package com.brivotor.lib.sns;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;

public abstract class A5WeiboBase extends A5SnsBase implements Handler.Callback{

	public static final int SendMessage = 2;
	public static final int AccessTokenRequest = 1;
	/**
	 * Mask of the low 27 bits; ANDing a message code with it removes the Error flag, e.g.
	 * 0x8000001 & NoError gives 1, the AccessTokenRequest code.
	 */
	public static final int NoError = 0x7ffffff;
	/**
	 * Flag bit ORed onto a request code to mark failure, so Error | SendMessage is 0x8000002 and
	 * the request type can still be recovered.
	 */
	public static final int Error = 0x8000000;
	
	protected Context context = null;
	protected Handler handler = null;
	protected WeiboData data = new WeiboData();
	protected A5SnsCallback callback = null;
	
	public A5WeiboBase(Activity activity) {
		super(activity);
		this.context = activity.getApplicationContext();
		// Handler(this) uses the Looper of the constructing thread, so messages sent from worker
		// threads run handleMessage on that thread.
		this.handler = new Handler(this);
	}
	
	public void publish(A5WeiboMsg msg, A5SnsCallback callback){
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
	
	protected String readResponse(HttpResponse response){ 
		HttpEntity httpEntity = response.getEntity(); 
        String result = ""; 
        
		try {
			InputStream instream = httpEntity.getContent();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

	        String contentEncodingStr = "";
	        Header contentEncoding = response.getFirstHeader("Content-Encoding");
	        if (contentEncoding != null){
	        	contentEncodingStr = contentEncoding.getValue();
	        }
	        // Only the first Content-Encoding header is checked; any value containing gzip, in any
	        // letter case, wraps the stream so the bytes read below are already inflated.
	        if (contentEncodingStr.toLowerCase(new Locale("")).indexOf("gzip") > -1) {
	            instream = new GZIPInputStream(instream);
	        }

	        byte[] buffer = new byte[512];
	        int nRead = 0;
	               
	        while ((nRead = instream.read(buffer)) != -1) {
	                bos.write(buffer, 0, nRead);
	        }

	        // The whole body is buffered before decoding as UTF-8, so a multibyte character split
	        // across two 512-byte reads is still decoded correctly.
	        result = new String(bos.toByteArray(), HTTP.UTF_8);
		} catch (IllegalStateException e) {
		} catch (IOException e) {
			throw new RuntimeException(e);
		} 
        
        return result; 
	}
}
