/*
 * Implements the MIDP SocketConnection on a java.net Socket. The constructor checks for an active
 * network, parses the URL for host and port, and connects at once. The mode argument then decides
 * which of the input and output streams may be opened. Option get and set calls map the MIDP
 * option codes onto the matching Socket settings.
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
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.GameActivity;

public class AndroidSocketConnection implements SocketConnection {
	
	private Socket socket;
	private int mode;
	
	public AndroidSocketConnection(String url, int mode, boolean timeouts) throws UnknownHostException, IOException {
		this.mode = mode;
		try {
			if( !isConnect() ){
				throw new IOException("No avaliable connection.");
			}
			URI uri = new URI(url);
			// The socket connects here; a URL without an explicit port gives -1 from getPort,
			// which the Socket constructor rejects.
			socket = new Socket(uri.getHost(), uri.getPort());
			Log.d("SocketConnection", "Connection " + uri.toString() + " established.");
		} catch (Exception e) {
			// Every failure here, including the missing-network case and connect errors, surfaces
			// as an IOException with this one message.
			throw new IOException("URISyntaxException");
		}
	}

	@Override
	public String getAddress() throws IOException {
		return socket.getInetAddress().getHostAddress();
	}

	@Override
	public String getLocalAddress() throws IOException {
		return socket.getLocalAddress().getHostAddress();
	}

	@Override
	public int getLocalPort() throws IOException {
		return socket.getLocalPort();
	}

	@Override
	public int getPort() throws IOException {
		return socket.getPort();
	}

	@Override
	public int getSocketOption(byte option) throws IllegalArgumentException,
			IOException {
		switch (option) {
		case KEEPALIVE:
			// Boolean options are reported as 1 or 0; LINGER returns the linger time, or -1 when
			// lingering is off.
			return socket.getKeepAlive() ? 1 : 0;
		case LINGER:
			return socket.getSoLinger();	
		case RCVBUF:
			return socket.getReceiveBufferSize();
		case SNDBUF:
			return socket.getSendBufferSize();
		case DELAY:
			return socket.getTcpNoDelay() ? 1 : 0;
		default:
			throw new IllegalArgumentException("Invalid socket option");
		}
	}

	@Override
	public void setSocketOption(byte option, int value)
			throws IllegalArgumentException, IOException {
		switch (option) {
		case KEEPALIVE:
			// Any non-zero value turns a boolean option on.
			socket.setKeepAlive(value==0?false:true);	
			break;
		case LINGER:
			// A value of 0 turns lingering off; any other value enables it with that many seconds.
			socket.setSoLinger(value==0?false:true, value);	
			break;
		case RCVBUF:
			socket.setReceiveBufferSize(value);
			break;
		case SNDBUF:
			socket.setSendBufferSize(value);
			break;
		case DELAY:
			socket.setTcpNoDelay(value==0?false:true);	
			break;
		// Unknown option codes are ignored here, while getSocketOption rejects them.
		default:
		}
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public InputStream openInputStream() throws IOException {
		// Input is refused only for WRITE connections; READ and READ_WRITE may both read.
		if(mode == Connector.WRITE ){
			throw new IOException("Connection is write only.");
		}
		Log.d("SocketConnection",   "Connection " + socket.getInetAddress().getHostAddress() + " openInputStream.");
		return socket.getInputStream();
	}

	@Override
	public void close() throws IOException {
		socket.close();	
		Log.d("SocketConnection",   "Connection " + socket.getInetAddress().getHostAddress() + " close.");
		socket = null;
		System.gc();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		// Output is refused only for READ connections.
		if(mode == Connector.READ){
			throw new IOException("Connection is read only.");
		}
		Log.d("SocketConnection",   "Connection " + socket.getInetAddress().getHostAddress() + " openOutputStream.");
		return socket.getOutputStream();
	}
	
	/**
	 * 判断是否有可用的网络连接
	 */
	private final boolean isConnect() {
		// Returns true only for an active network that is connected and in state CONNECTED, the
		// same test the HTTP adapter uses.
		try {
			ConnectivityManager con_me = GameActivity.getInstance()
					.getConnectivityManager();
			if (null == con_me)
				return false;
			NetworkInfo net_info = con_me.getActiveNetworkInfo();
			if (null == net_info || !net_info.isConnected())
				return false;
			if ((net_info.getState() == NetworkInfo.State.CONNECTED)) {
				return true;
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return false;
	}
}
