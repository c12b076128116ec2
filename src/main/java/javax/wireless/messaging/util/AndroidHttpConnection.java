/*
 * Adapts a java.net HttpURLConnection to the MIDP HttpConnection interface so that MIDlet
 * networking code runs on Android. The constructor first asks the ConnectivityManager whether a
 * network is up, then parses the URL and creates the connection object without contacting the
 * server. URL-part getters answer from the parsed URL, and everything else forwards to the
 * HttpURLConnection. As with HttpURLConnection, the request method and properties must be set
 * before getResponseCode or a stream call starts the exchange.
 */
package javax.wireless.messaging.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.GameActivity;

public final class AndroidHttpConnection implements HttpConnection {

	private HttpURLConnection httpURLConnection;
	private URL url;

	public AndroidHttpConnection(String url_in, int mode, boolean timeouts) throws IOException {
		try {
			// Fails with an IOException when isConnect reports no active, connected network,
			// before the URL is even parsed.
			if (!isConnect()) {
				throw new IOException("no available connection");
			}
			url = new URL(url_in);
			httpURLConnection = (HttpURLConnection) url.openConnection();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		httpURLConnection.setDoInput(true);
		// Output is enabled for every mode except Connector.READ, so WRITE and READ_WRITE
		// connections can send a request body.
		if (mode != Connector.READ) {
			httpURLConnection.setDoOutput(true);
		}
		if (timeouts) {
			// Only the connect phase gets a 10 000 ms limit; reads keep the platform default.
			httpURLConnection.setConnectTimeout(10 * 1000);
		}
	}

	@Override
	public void close() throws IOException {
		httpURLConnection.disconnect();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return httpURLConnection.getInputStream();
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return httpURLConnection.getOutputStream();
	}

	@Override
	public long getDate() throws IOException {
		return httpURLConnection.getDate();
	}

	@Override
	public long getExpiration() throws IOException {
		return httpURLConnection.getExpiration();
	}

	@Override
	public String getFile() {
		return url.getFile();
	}

	@Override
	public String getHeaderField(String name) throws IOException {
		return httpURLConnection.getHeaderField(name);
	}

	@Override
	public String getHeaderField(int n) throws IOException {
		return httpURLConnection.getHeaderField(n);
	}

	@Override
	public long getHeaderFieldDate(String name, long def) throws IOException {
		return httpURLConnection.getHeaderFieldDate(name, def);
	}

	@Override
	public int getHeaderFieldInt(String name, int def) throws IOException {
		return httpURLConnection.getHeaderFieldInt(name, def);
	}

	@Override
	public String getHeaderFieldKey(int n) throws IOException {
		return httpURLConnection.getHeaderFieldKey(n);
	}

	@Override
	public String getHost() {
		return url.getHost();
	}

	@Override
	public long getLastModified() throws IOException {
		return httpURLConnection.getLastModified();
	}

	@Override
	public int getPort() {
		return url.getPort();
	}

	@Override
	public String getProtocol() {
		return url.getProtocol();
	}

	@Override
	public String getQuery() {
		return url.getQuery();
	}

	@Override
	public String getRef() {
		return url.getRef();
	}

	@Override
	public String getRequestMethod() {
		return httpURLConnection.getRequestMethod();
	}

	@Override
	public String getRequestProperty(String key) {
		return httpURLConnection.getRequestProperty(key);
	}

	@Override
	public int getResponseCode() throws IOException {
		// Logs the URL and any X-Online-Host request property the caller set, before the request
		// goes out.
		Log.d("HTTPConnection", "Connection " + url.toString() + " established.");
		String xonlinehost = httpURLConnection.getRequestProperty("X-Online-Host");
		if( null != xonlinehost ){
			Log.d("HTTPConnection", "Connection X-Online-Host is" + xonlinehost + ".");
		}
		
		// connect sends the request explicitly, after which request properties can no longer be
		// changed; it does nothing if a stream call has already connected.
		httpURLConnection.connect();
		int rsp = httpURLConnection.getResponseCode();
		Log.d("HTTPConnection", "Connection " + url.toString() + " response " + rsp);
		return rsp;
	}

	@Override
	public String getResponseMessage() throws IOException {
		return httpURLConnection.getResponseMessage();
	}

	@Override
	public String getURL() {
		return url.toString();
	}

	@Override
	public void setRequestMethod(String method) throws IOException {
		httpURLConnection.setRequestMethod(method);
	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException {
		httpURLConnection.setRequestProperty(key, value);
	}

	@Override
	public String getEncoding() {
		return httpURLConnection.getContentEncoding();
	}

	@Override
	public long getLength() {
		// getContentLength gives -1 when the server sends no length; the int is widened to long.
		return httpURLConnection.getContentLength();
	}

	@Override
	public String getType() {
		return httpURLConnection.getContentType();
	}
	
	/**
	 * 判断是否有可用的网络连接
	 */
	private final boolean isConnect(){
		// Reports a usable network only when the manager exists and an active network is present,
		// connected and in state CONNECTED; any exception counts as no network.
		try{
			ConnectivityManager con_me = GameActivity.getInstance()
						.getConnectivityManager();
			if( null == con_me )
				return false;
			NetworkInfo net_info = con_me.getActiveNetworkInfo();
			if( null == net_info || !net_info.isConnected())
				return false;
			if( (net_info.getState() == NetworkInfo.State.CONNECTED)){
				return true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
}
