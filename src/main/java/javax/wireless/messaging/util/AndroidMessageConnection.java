/*
 * Implements MIDP SMS messaging, both sending and receiving, on Android's SmsManager. The
 * constructor registers the object with MIDletManager, which hands incoming SMS to recv. recv
 * stores the latest message and notifies the MessageListener, which is expected to call receive to
 * read it. send registers the object as a broadcast receiver for its own "SMS_SENT" result intent,
 * hands the message to SmsManager, and blocks until onReceive records success or failure in
 * send_state.
 */
package javax.wireless.messaging.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import javax.microedition.lcdui.GameActivity;
import javax.microedition.midlet.MIDletManager;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class AndroidMessageConnection extends BroadcastReceiver implements MessageConnection, SMSReceiverListener {
	private final static String LOG_TAG = "AndroidMessageConnection";
	private MessageListener ml;
	private PendingIntent sendPending;
	private SmsMessage smsMessage;
	private static final int NOT_SENT = 0;
	private static final int SENT_OK = 1;
	private static final int SENT_FAIL = 2;
	/**
	 * Written by onReceive on the handler thread and polled by send, hence volatile.
	 */
	private volatile int send_state = NOT_SENT;
	private String address;

	public AndroidMessageConnection(String addr) {
		MIDletManager.getInstance().setSmsReceiveListener(this);
		this.address = addr;
	}

	@Override
	public void close() throws IOException {
	}

	@Override
	public Message newMessage(String messageType) {
		return newMessage(messageType, null);
	}

	@Override
	public Message newMessage(String type, String address) {
		Message ret = null;
		if (type.equals(MessageConnection.TEXT_MESSAGE)) {
			ret = new AndroidTextMessage();
		} else if (type.equals(MessageConnection.BINARY_MESSAGE)) {
			ret = new AndroidBinaryMessage();
		} else {
			throw new IllegalArgumentException(type);
		}
		if (address != null) {
			ret.setAddress(address);
		}
		// The connection's own address is applied last, so it overrides an address passed to
		// newMessage whenever both are non-null.
		if (this.address != null) {
			ret.setAddress(this.address);
		}
		return ret;
	}

	@Override
	public int numberOfSegments(Message msg) {
		// Always reports one segment, even though sendTextMsg may split long text into several
		// parts.
		return 1;
	}

	@Override
	public Message receive() throws IOException, InterruptedIOException {
		// Does not block: returns the most recently received SMS, the same one again on repeated
		// calls, or null if none has arrived.
		if (smsMessage != null) {
			AndroidTextMessage ret = new AndroidTextMessage();
			ret.setAddress(smsMessage.getDisplayOriginatingAddress());
			ret.setPayloadText(smsMessage.getDisplayMessageBody());
			return ret;
		} else {
			return null;
		}
	}

	@Override
	public void send(Message msg) throws IOException, InterruptedIOException {
		//送信確認
		Activity am = GameActivity.getInstance();
		send_state = NOT_SENT;
		sendPending = PendingIntent.getBroadcast(am, 0, new Intent("SMS_SENT"), 0);
		//送信結果は別スレッドで受ける（メインスレッドで待っても届くように）
		HandlerThread sentThread = new HandlerThread(LOG_TAG);
		sentThread.start();
		am.registerReceiver(this, new IntentFilter("SMS_SENT"), null, new Handler(sentThread.getLooper()));
		if (msg != null && msg.getAddress().startsWith("sms://")) {
			msg.setAddress(msg.getAddress().substring(6));
		}
		else{
			Log.e(LOG_TAG, "send invalid sms " + msg.getAddress() + ".");
		}
		
		if (msg instanceof AndroidTextMessage) {
			TextMessage msg2 = (TextMessage) msg;
			sendTextMsg(msg2.getAddress(), msg2.getPayloadText(), sendPending);
		} else if (msg instanceof AndroidBinaryMessage) {
			BinaryMessage msg2 = (BinaryMessage) msg;
			String addr = msg2.getAddress();
			// For binary messages a port after the colon is split off: "12345:5000" sends to
			// "12345" on port 5000, and without a colon the port stays 0.
			int p = addr.indexOf(":");
			short port = 0;
			if (p != -1) {
				port = (short) Integer.parseInt(addr.substring(p + 1));
				addr = addr.substring(0, p);
			}
			sendBinaryMsg(addr, port, msg2.getPayloadData(), sendPending);
		}
		synchronized (this) {
			// Polls every 200 ms until the first SMS_SENT broadcast arrives; an interrupt is
			// logged and the wait continues.
			while (send_state == NOT_SENT) {
				try {
					Thread.sleep(200);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// The receiver is unregistered and the handler thread quit before the outcome is checked,
		// so each send uses a fresh registration and thread.
		am.unregisterReceiver(this);
		sentThread.quit();
		//送信失敗の場合
		if( SENT_FAIL == send_state ){
			throw new InterruptedIOException();
		}
	}

	private void sendTextMsg(String address, String text, PendingIntent sendPending) {
		SmsManager smsm = SmsManager.getDefault();
		List<String> size = smsm.divideMessage(text);
		for (String s : size) {
			// Every part shares the same PendingIntent, so the wait in send ends on whichever
			// part's result arrives first.
			smsm.sendTextMessage(address, null, s, sendPending, null);
			Log.d(LOG_TAG, "send " + s + " to " + address);
		}
	}

	private void sendBinaryMsg(String address, short port, byte[] payload, PendingIntent sendIntent) {
		SmsManager smsm = SmsManager.getDefault();
		smsm.sendDataMessage(address, null, port, payload, sendIntent, null);
		Log.d(LOG_TAG, "send " + payload + " to " + address);
	}

	@Override
	public void setMessageListener(MessageListener l) throws IOException {
		this.ml = l;
	}

	@Override
	public void recv(SmsMessage msg) {
		this.smsMessage = msg;
		if (ml != null) {
			ml.notifyIncomingMessage(this);
		}
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		//送信結果
		if (arg1.getAction().equals("SMS_SENT")) {
			// Any result code other than RESULT_OK marks the send as failed.
			if (getResultCode() == Activity.RESULT_OK) {
				send_state = SENT_OK;
			} else {
				send_state = SENT_FAIL;
			}
		}
	}
}
