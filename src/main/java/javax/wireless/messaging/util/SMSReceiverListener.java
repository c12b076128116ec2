/*
 * Declares a callback interface whose single method receives an Android SmsMessage.
 */
package javax.wireless.messaging.util;

import android.telephony.SmsMessage;

public interface SMSReceiverListener {

	public void recv(SmsMessage msg);
}
