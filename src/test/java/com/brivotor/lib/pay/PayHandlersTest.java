/*
 * Each test pays through one carrier's payment class and checks the A5PayConstant result, toggling
 * that SDK's static paid flag between attempts. A fresh activity with GameConfig initialised is
 * built before each test.
 */
package com.brivotor.lib.pay;

import static com.brivotor.lib.pay.A5PayConstant.PAY_CANCEL;
import static com.brivotor.lib.pay.A5PayConstant.PAY_FAIL;
import static com.brivotor.lib.pay.A5PayConstant.PAY_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.brivotor.lib.config.GameConfig;
import com.estore.ui.CTEStoreSDKActivity;
import com.tencent.webnet.WebNetInterface;
import com.unicom.dcLoader.Utils;

import mm.purchasesdk.Purchase;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// 各计费类把替身 SDK 的回答换成 A5PayConstant: 默认未付, 测试设为已付后成功
@RunWith(RobolectricTestRunner.class)
public class PayHandlersTest {
	private Activity a;
	private int got;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(Activity.class).setup().get();
		GameConfig.getInstance().init(a);
	}

	// 替身回到默认的未付
	@After
	public void tearDown() {
		EgamePay.setPaid(false);
		CTEStoreSDKActivity.setPaid(false);
		Purchase.setPaid(false);
		SMSPurchase.setPaid(false);
		WebNetInterface.setPaid(false);
		Utils.setPaid(false);
	}

	/**
	 * Resets got to -1, pays, and idles the main looper so a callback posted there has run; got
	 * stays -1 if no callback came.
	 */
	private int pay(A5Pay p, int fee) {
		got = -1;
		p.pay(fee, (r, i) -> got = r);
		shadowOf(Looper.getMainLooper()).idle();
		return got;
	}

	@Test
	public void chinaTelecom() {
		ChinaTelecomPay p = new ChinaTelecomPay(a);
		assertEquals(PAY_FAIL, pay(p, 0));
		EgamePay.setPaid(true);
		assertEquals(PAY_SUCCESS, pay(p, 0));
		// Calls the listener the SDK last received directly, to check that a cancel maps to
		// PAY_CANCEL.
		EgamePay.lastListener.payCancel("001");
		assertEquals(PAY_CANCEL, got);
	}

	// 结果经 onActivityResult 回来 (游戏里由 GameActivity 经 A5Lib 转交, 此处直接转交)
	private int estorePay(EstorePay p) {
		// Fee 2 must start the store activity for result, with a price extra of 4.00.
		pay(p, 2);
		Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("4.00", req.getStringExtra("price"));
		// The store activity is created from that same intent; its result code and data are passed
		// back to the pay class under request code 2.
		ShadowActivity sdk = shadowOf(Robolectric.buildActivity(CTEStoreSDKActivity.class, req).create().get());
		p.onActivityResult(2, sdk.getResultCode(), sdk.getResultIntent());
		return got;
	}

	@Test
	public void estore() {
		EstorePay p = new EstorePay(a);
		assertEquals(PAY_FAIL, estorePay(p));
		CTEStoreSDKActivity.setPaid(true);
		assertEquals(PAY_SUCCESS, estorePay(p));
		pay(p, 2);
		// An OK result whose resultCode extra is 3 maps to PAY_CANCEL.
		p.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("resultCode", 3));
		assertEquals(PAY_CANCEL, got);
	}

	@Test
	public void mm() {
		MmPay p = new MmPay(a);
		Purchase.setPaid(true);
		assertEquals(PAY_FAIL, pay(p, 0)); // 未初始化
		// After onCreate the same paid state succeeds, and clearing paid fails again, so each call
		// follows the current flag.
		p.onCreate();
		assertEquals(PAY_SUCCESS, pay(p, 0));
		Purchase.setPaid(false);
		assertEquals(PAY_FAIL, pay(p, 0));
	}

	@Test
	public void mmSms() {
		MmSmsPay p = new MmSmsPay(a);
		assertEquals(PAY_FAIL, pay(p, 0));
		SMSPurchase.setPaid(true);
		assertEquals(PAY_SUCCESS, pay(p, 0));
	}

	@Test
	public void qq() {
		QqPay p = new QqPay(a);
		// QqPay's onCreate runs before any payment here.
		p.onCreate();
		assertEquals(PAY_FAIL, pay(p, 0));
		WebNetInterface.setPaid(true);
		assertEquals(PAY_SUCCESS, pay(p, 0));
	}

	@Test
	public void unicom() {
		UnicomPay p = new UnicomPay(a);
		assertEquals(PAY_FAIL, pay(p, 0));
		Utils.setPaid(true);
		assertEquals(PAY_SUCCESS, pay(p, 0));
		// A PayResult code of 3 maps to PAY_CANCEL.
		Utils.lastListener.PayResult("", 3, "");
		assertEquals(PAY_CANCEL, got);
	}
}
