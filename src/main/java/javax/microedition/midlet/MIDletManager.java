/*
 * A singleton that holds the running MIDlet and forwards activity lifecycle calls to it: pause
 * calls pauseApp, resume calls startApp again, and destroy calls destroyApp once. notifyExit
 * finishes GameActivity once. A receiver, registered the first time a listener is set, passes each
 * received SMS to the current listener.
 */
package javax.microedition.midlet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import javax.microedition.lcdui.GameActivity;
import javax.wireless.messaging.util.SMSReceiverListener;

/**
 * 管理当前MIDlet：GameActivity的生命周期转为startApp/pauseApp/destroyApp
 */
public class MIDletManager {
	private static MIDletManager instance;
	private MIDlet midlet;
	private boolean destroyed;
	private boolean exited;
	private SMSReceiverListener smsReceiveListener;
	private BroadcastReceiver smsReceiver;

	public static synchronized MIDletManager getInstance() {
		// The instance is created lazily under the class lock, so threads that race here share one
		// instance.
		if (instance == null)
			instance = new MIDletManager();
		return instance;
	}

	public MIDlet getCurrenMIDlet() {
		return midlet;
	}

	public void requestMIDletLauncher(MIDlet m) {
		midlet = m;
		// startApp runs at once on the calling thread, while setMIDlet only stores the MIDlet.
		m.startApp();
	}

	public void setMIDlet(MIDlet m) {
		midlet = m;
	}

	public void notifyPaused() {
		if (midlet != null)
			midlet.pauseApp();
	}

	public void notifyResumed() {
		// startApp runs again on every resume, so it must handle repeated calls.
		if (midlet != null)
			midlet.startApp();
	}

	/**
	 * 结束MIDlet，只调一次destroyApp
	 */
	public void notifyDestroyed() {
		if (midlet == null || destroyed)
			return;
		// The flag is set before destroyApp, so a nested call returns early.
		destroyed = true;
		midlet.destroyApp(true);
	}

	/**
	 * 退出：结束Activity（只做一次）
	 */
	public void notifyExit() {
		if (exited)
			return;
		// The flag makes repeated calls do nothing.
		exited = true;
		// Without an activity the flag is still set, and later calls do nothing.
		if (GameActivity.getInstance() != null)
			GameActivity.getInstance().finish();
	}

	/**
	 * 收到的短信交给listener
	 */
	public void setSmsReceiveListener(SMSReceiverListener l) {
		smsReceiveListener = l;
		// The receiver is registered only once; later calls just swap the listener it reads.
		if (smsReceiver == null) {
			smsReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// One broadcast can hold several PDUs, and each message goes to the listener
					// separately.
					for (SmsMessage msg : Telephony.Sms.Intents.getMessagesFromIntent(intent))
						smsReceiveListener.recv(msg);
				}
			};
			// On Android, receiving this broadcast needs the RECEIVE_SMS permission.
			GameActivity.getContextInstance().registerReceiver(smsReceiver,
					new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		}
	}
}
