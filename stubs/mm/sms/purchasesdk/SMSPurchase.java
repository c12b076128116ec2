// Stand-in for mm.sms.purchasesdk.SMSPurchase, China Mobile MM SMS (weak-network) billing SDK (members the library calls).
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	private static SMSPurchase instance;
	private static boolean paid;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	// 1000 = 初始化成功
	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(1000);
	}

	// 1001 = 订购成功, 其他 (此处 1002) = 未订购
	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		listener.onBillingFinish(paid ? 1001 : 1002, new HashMap());
	}
}
