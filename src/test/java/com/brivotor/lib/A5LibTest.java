/*
 * Checks how A5Lib.onCreate picks a payment handler and a community from GameConfig and the SIM,
 * and that its menus and exit dialog reach the China Mobile calls. A5Lib and GameConfig keep their
 * state in static fields, so those fields are written directly through reflection, both to pick a
 * channel and pay-type list before onCreate and to restore the unstarted state in tearDown.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.brivotor.lib.community.CmCommunity;
import com.brivotor.lib.config.GameConfig;
import com.brivotor.lib.pay.ChinaMobilePay;
import com.brivotor.lib.pay.UnicomPay;
import com.brivotor.lib.types.Carrier;
import com.brivotor.lib.types.ChannelType;
import com.brivotor.lib.types.PayType;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class A5LibTest {

	/**
	 * Writes a field that may be private; pass null as the target for a static field.
	 */
	private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	/**
	 * Builds and sets up an activity of the given class, then passes it to A5Lib.onCreate, which
	 * the tests call before reading payHandler or the menus.
	 */
	private static Activity start(Class<? extends Activity> host) {
		Activity activity = Robolectric.buildActivity(host).setup().get();
		A5Lib.onCreate(activity);
		return activity;
	}

	@After
	public void tearDown() throws Exception {
		A5Lib.onDestroy();
		// A5Lib 与 GameConfig 的静态状态在各测试间共享: 还原为未启动时
		set(GameConfig.class, null, "instance", null);
		set(A5Lib.class, null, "operator", Carrier.OTHER);
	}

	@Test
	public void startPicksChinaMobilePayAndCommunity() throws Exception {
		start(Activity.class);
		assertEquals(ChannelType.CHINAMOBILE, GameConfig.getInstance().getGameInfo());
		assertTrue(A5Lib.payHandler instanceof ChinaMobilePay);
		// community is private and static, so it is read by reflection with a null target.
		Field community = A5Lib.class.getDeclaredField("community");
		community.setAccessible(true);
		assertTrue(community.get(null) instanceof CmCommunity);
	}

	@Test
	public void mixChannelPicksPayTypeBySimCarrier() throws Exception {
		set(GameConfig.class, GameConfig.getInstance(), "gameInfo", ChannelType.HUAWEI);
		set(GameConfig.class, GameConfig.getInstance(), "payTypes", new PayType[] { PayType.CM, PayType.CU, PayType.CT });
		// onCreate is called by hand here, not through start(), so the subscriber ID is already
		// set when the carrier is looked up; with this ID and the mixed channel, UnicomPay must be
		// chosen from the list.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId("460010123456789");
		A5Lib.onCreate(activity);
		assertTrue(A5Lib.payHandler instanceof UnicomPay);
	}

	@Test
	public void menusReachTheChinaMobileCommunity() {
		start(Activity.class);
		com.brivotor.lib.menu.A5Menu moreGames = A5Lib.A5Menu.getMoreGamesMenu();
		assertNotNull(moreGames.getResource());
		// Each command records its call in the static lastCall, which is checked after each
		// action.
		moreGames.getCmd().action();
		assertEquals("viewMoreGames", GameInterface.lastCall);
		A5Lib.A5Menu.getRecommendMenu().getCmd().action();
		assertEquals("launchGameRecommend", GameCommunity.lastCall);
		A5Lib.A5Menu.getCommunityMenu().getCmd().action();
		assertEquals("launchGameCommunity", GameCommunity.lastCall);
	}

	@Test
	public void chinaMobileExitDialogCancelStaysConfirmExits() {
		start(ExitTrapActivity.class);
		// The negative button comes first: if it threw ExitReached the test would error, so cancel
		// must leave the game running.
		clickExitDialog(DialogInterface.BUTTON_NEGATIVE);
		try {
			clickExitDialog(DialogInterface.BUTTON_POSITIVE);
			fail("game not exited");
		} catch (ExitTrapActivity.ExitReached e) {
		}
	}

	/**
	 * Opens the exit dialog again, clicks the given button, and idles the main looper so tasks the
	 * click posted have run before returning.
	 */
	private static void clickExitDialog(int button) {
		A5Lib.A5Menu.exitGame();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
