// Stand-in for com.estore.ui.CTEStoreSDKActivity, China Telecom estore (天翼) billing screen: answers at once through its result.
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CTEStoreSDKActivity extends Activity {
	private static boolean paid;

	// 只供测试调用: 之后的计费回答成功
	public static void setPaid(boolean p) {
		paid = p;
	}

	// resultCode: 0 = 成功, 3 = 取消, 其他 = 失败
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("resultCode", paid ? 0 : 1));
		finish();
	}
}
