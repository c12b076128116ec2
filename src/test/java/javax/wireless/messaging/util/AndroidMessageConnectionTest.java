/*
 * Checks AndroidMessageConnection sending text and binary SMS through Robolectric's SmsManager,
 * and receiving a text message through a broadcast. send() blocks until the sent report arrives,
 * so each test answers that report from another thread: either the test thread answers while a
 * sender thread runs send(), or sendOnMainThread answers while this thread does. addSmsService
 * registers a proxy ISms under "isms" for the text tests; the binary test sends without it. reset
 * also clears SmsManager's last sent parameters.
 */
package javax.wireless.messaging.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import testsupport.J2meTestRunner;
import javax.microedition.lcdui.TestGameActivity;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(J2meTestRunner.class)
public class AndroidMessageConnectionTest {
	@After
	public void reset() throws Exception {
		TestGameActivity.reset();
		// SmsManager.getDefault() keeps one instance, and with it the last sent messages, from test to test
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		shadowOf(SmsManager.getDefault()).clearLastSentDataMessageParams();
	}

	/** The phone's SMS service, which Robolectric lacks (SmsManager.divideMessage asks it for the SIM). */
	private static void addSmsService() {
		Binder binder = new Binder();
		// Each ISms method answers by return type: asBinder gives the binder, int methods 1,
		// boolean methods false, and anything else null.
		ISms isms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] { ISms.class },
				(p, m, a) -> m.getName().equals("asBinder") ? binder
						: m.getReturnType() == int.class ? 1 : m.getReturnType() == boolean.class ? false : null);
		// attachInterface makes this binder hand back the proxy itself when it is asked for an
		// ISms locally.
		binder.attachInterface(isms, ISms.class.getName());
		ShadowServiceManager.addBinderService("isms", ISms.class, isms);
	}

	@Test
	public void smsIsSentAndAnIncomingOneReachesTheListener() throws Exception {
		Robolectric.buildActivity(TestGameActivity.class);
		addSmsService();
		AndroidMessageConnection conn = new AndroidMessageConnection("sms://10086");
		TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
		((AndroidTextMessage) msg).setPayloadText("DF01");
		// send() waits for the sent report, so it runs on another thread as on the game thread
		Exception[] failed = new Exception[1];
		Thread sender = new Thread(() -> {
			try {
				conn.send(msg);
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		sender.start();
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Polls up to 500 times at 10 ms, about five seconds, until send() has reached SmsManager.
		for (int i = 0; i < 500 && sms.getLastSentTextMessageParams() == null; i++)
			Thread.sleep(10);
		assertEquals("10086", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("DF01", sms.getLastSentTextMessageParams().getText());
		// Firing the sent intent with RESULT_OK is the report send() waits for; idling the looper
		// delivers it so the sender thread is released.
		sms.getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
		shadowOf(Looper.getMainLooper()).idle();
		// join waits at most five seconds; the sender must have ended without an exception.
		sender.join(5000);
		assertFalse(sender.isAlive());
		assertNull(failed[0]);

		String[] got = new String[1];
		// The listener is given the connection and reads the pending message from it with
		// receive().
		conn.setMessageListener(c -> {
			try {
				got[0] = ((TextMessage) c.receive()).getPayloadText();
			} catch (Exception e) {
				got[0] = e.toString();
			}
		});
		// an SMS-DELIVER PDU from 10086 with the text "hi" (GSM 7-bit)
		byte[] pdu = { 0, 4, 5, (byte) 0x81, 0x01, (byte) 0x80, (byte) 0xf6, 0, 0, 0x42, 0x10, 0x10, 0, 0, 0, 0,
				2, (byte) 0xe8, 0x34 };
		Intent received = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		received.putExtra("pdus", new Object[] { pdu });
		received.putExtra("format", "3gpp");
		// The broadcast goes out on TestGameActivity's context, and idling the looper delivers it
		// before the assert.
		TestGameActivity.getContextInstance().sendBroadcast(received);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hi", got[0]);
	}

	/**
	 * send() on this, the main thread; another thread answers the sent report with RESULT_OK, or ends a send that
	 * still waits 5 s later as failed.
	 */
	private static void sendOnMainThread(AndroidMessageConnection conn, Message msg) throws Exception {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		CountDownLatch done = new CountDownLatch(1);
		// The helper thread fires the sent intent of whichever send, text or data, SmsManager
		// recorded.
		new Thread(() -> {
			try {
				for (int i = 0; i < 500 && sms.getLastSentTextMessageParams() == null
						&& sms.getLastSentDataMessageParams() == null; i++)
					Thread.sleep(10);
				(sms.getLastSentTextMessageParams() != null ? sms.getLastSentTextMessageParams().getSentIntent()
						: sms.getLastSentDataMessageParams().getSentIntent()).send(Activity.RESULT_OK);
				// await returns early once the finally block counts down, so onReceive is only
				// reached while send() is still blocked.
				if (!done.await(5, TimeUnit.SECONDS))
					conn.onReceive(null, new Intent("SMS_SENT"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		try {
			conn.send(msg);
		} finally {
			// Counted down even when send() throws, so the helper never ends a send that has
			// already finished.
			done.countDown();
		}
	}

	@Test
	public void smsSentFromTheMainThreadGetsItsReport() throws Exception {
		Robolectric.buildActivity(TestGameActivity.class);
		addSmsService();
		AndroidMessageConnection conn = new AndroidMessageConnection("sms://10086");
		TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
		((AndroidTextMessage) msg).setPayloadText("DF01");
		sendOnMainThread(conn, msg);
		assertEquals("DF01", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void binarySmsGoesToTheNumberWithoutItsPort() throws Exception {
		Robolectric.buildActivity(TestGameActivity.class);
		// The :5000 in the URL becomes the destination port, and the address keeps only the
		// number.
		AndroidMessageConnection conn = new AndroidMessageConnection("sms://10086:5000");
		AndroidBinaryMessage msg = (AndroidBinaryMessage) conn.newMessage(MessageConnection.BINARY_MESSAGE);
		msg.setPayloadData(new byte[] { 1, 2 });
		sendOnMainThread(conn, msg);
		ShadowSmsManager.DataMessageParams sent = shadowOf(SmsManager.getDefault()).getLastSentDataMessageParams();
		assertEquals("10086", sent.getDestinationAddress());
		assertEquals(5000, sent.getDestinationPort());
		assertArrayEquals(new byte[] { 1, 2 }, sent.getData());
	}
}
