// Stand-in for mm.purchasesdk.Purchase, China Mobile MM billing SDK (members the library calls).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static Purchase instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	// 初始化完成
	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	// 102 = 订购成功, 其他 (此处 401) = 未订购
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? 102 : 401, new HashMap());
	}
}
