/*
 * Runs A5Lib services end to end against a RecordServer that is started before each test, after
 * which A5Lib.onCreate runs on a plain activity. Reports are matched as substrings of what the
 * server receives, via waitFor, and SDK calls are read back from the static lastCall and lastReq
 * fields. tearDown destroys A5Lib, stops the server and clears GameInterface's paid flag, so no
 * state carries into the next test.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.brivotor.lib.community.A5AchievementData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.sns.A5SnsCallback;
import com.brivotor.lib.sns.SinaWeibo;
import com.brivotor.lib.sns.WeChatMsg;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.userrecord.A5UserRecordData;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recordserver.RecordServer;

// 经 A5Lib 的各项服务: 计费, 上报, 云存档, 成就与积分, 微信分享 (替身见 stubs/)
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
	private RecordServer server;

	@Before
	public void setUp() throws Exception {
		server = new RecordServer();
		A5Lib.onCreate(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void tearDown() {
		A5Lib.onDestroy();
		server.stop();
		GameInterface.setPaid(false);
	}

	/**
	 * Pays the given fee ID and returns the result code from the callback; -1 means no callback
	 * ran. The looper is idled first, so a callback posted to the main thread has run before
	 * got[0] is read.
	 */
	private int pay(int fee) {
		int[] got = {-1};
		A5Lib.A5Pay.pay(fee, (r, i) -> got[0] = r);
		shadowOf(Looper.getMainLooper()).idle();
		return got[0];
	}

	@Test
	public void purchaseFailsUntilPaidAndRunAndFeesReachServer() throws Exception {
		// Starting A5Lib sends a type=1 report, and the text waitFor returns must also carry the
		// game ID, version and op fields.
		assertTrue(server.waitFor(";type=1;first=1;").contains(";gid=dfzs;ver=1;op=3;"));
		// Unpaid, fee 1 returns 0 and reports success=0; after setPaid(true), fee 0 returns 1 and
		// reports activate=1 and success=1.
		assertEquals(0, pay(1));
		assertNotNull(server.waitFor(";type=2;feeid=1;feename=2000金币;price=200;activate=0;success=0;paytype=0;"));
		GameInterface.setPaid(true);
		assertEquals(1, pay(0));
		assertNotNull(server.waitFor(";type=2;feeid=0;feename=完整版激活;price=600;activate=1;success=1;paytype=0;"));
	}

	@Test
	public void cloudSaveUploadThenDownload() throws Exception {
		A5UserRecordData data = new A5UserRecordData();
		data.addData("zbyz", "true");
		A5Lib.A5Community.uploadData(data);
		assertNotNull(server.waitFor("type=4;pdata={\"zbyz\":\"true\"};"));
		// Capacity one holds a single answer; poll waits up to ten seconds, so a callback that
		// arrives on another thread is still seen, and an error comes back as text that fails the
		// assert.
		ArrayBlockingQueue<String> got = new ArrayBlockingQueue<>(1);
		A5Lib.A5Community.downloadData(new A5UserRecordCB() {
			public void onFinished(A5UserRecordData d) {
				got.add(d.getData("zbyz"));
			}

			public void onError(String msg) {
				got.add("error " + msg);
			}
		}, "zbyz");
		assertEquals("true", got.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void achievementAndScoreReachCmCommunity() {
		// Achievement IDs and score entries are passed through as strings, and the recorded call
		// carries them with the score value.
		A5Lib.A5Community.openAchievement(new A5AchievementData("3"));
		assertEquals("openAchievement 3", GameCommunity.lastCall);
		A5Lib.A5Community.submitScore(new A5GameScoreData("0", 1200));
		assertEquals("commitScore 0 1200", GameCommunity.lastCall);
	}

	@Test
	public void weChatShareReachesWeChat() {
		WeChatMsg msg = new WeChatMsg();
		msg.setText("刀锋战士");
		// A message with only text is sent as the description, to the timeline scene.
		assertEquals(true, A5Lib.A5Sns.send(msg, A5Lib.A5Sns.WECHAT, null));
		SendMessageToWX.Req req = WXAPIFactory.lastReq;
		assertEquals("刀锋战士", req.message.description);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
	}

	@Test
	public void weChatShareCarriesTitleAndUrl() {
		WeChatMsg msg = new WeChatMsg();
		msg.setTitle("刀锋战士");
		msg.setUrl("http://127.0.0.1/");
		A5Lib.A5Sns.send(msg, A5Lib.A5Sns.WECHAT, null);
		assertEquals("刀锋战士", WXAPIFactory.lastReq.message.title);
		assertEquals("http://127.0.0.1/", ((WXWebpageObject) WXAPIFactory.lastReq.message.mediaObject).webpageUrl);
	}

	@Test
	public void sinaRedirectWithoutCodeFails() {
		// Two redirects, one with no code parameter and one with an empty code, must each call
		// onFail once; idling the looper lets posted callbacks run before the count is read.
		SinaWeibo sina = new SinaWeibo(A5Lib.activity);
		int[] fails = {0};
		sina.authorize(new A5SnsCallback() {
			public void onSuccess(int type) {
			}

			public void onFail(int type, String msg) {
				fails[0]++;
			}
		});
		sina.onComplete("http://127.0.0.1/");
		sina.onComplete("http://127.0.0.1/?code=");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, fails[0]);
	}
}
