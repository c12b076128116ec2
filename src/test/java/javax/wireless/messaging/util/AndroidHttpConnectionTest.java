/*
 * Checks AndroidHttpConnection against a JDK HttpServer bound to a free loopback port: a GET gets
 * status 200 and a two-byte body. A URL without a scheme must fail in the constructor with
 * IOException. Each test builds TestGameActivity first, and reset clears the statics it leaves
 * behind.
 */
package javax.wireless.messaging.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import testsupport.J2meTestRunner;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.TestGameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class AndroidHttpConnectionTest {
	@After
	public void reset() throws Exception {
		TestGameActivity.reset();
	}

	@Test
	public void getFromLoopbackServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/score", exchange -> {
			// A content length of 2 matches the two bytes written, so readFully below reads
			// exactly the whole body.
			exchange.sendResponseHeaders(200, 2);
			OutputStream out = exchange.getResponseBody();
			out.write("ok".getBytes());
			out.close();
		});
		server.start();
		try {
			Robolectric.buildActivity(TestGameActivity.class);
			AndroidHttpConnection conn = new AndroidHttpConnection("http://127.0.0.1:"
					+ server.getAddress().getPort() + "/score?id=1", Connector.READ, true);
			assertEquals(200, conn.getResponseCode());
			byte[] body = new byte[2];
			DataInputStream in = conn.openDataInputStream();
			in.readFully(body);
			assertEquals("ok", new String(body));
			conn.close();
		} finally {
			server.stop(0);
		}
	}

	@Test(expected = IOException.class)
	public void malformedUrlFailsWithIOException() throws Exception {
		Robolectric.buildActivity(TestGameActivity.class);
		new AndroidHttpConnection("127.0.0.1/score", Connector.READ, true);
	}
}
