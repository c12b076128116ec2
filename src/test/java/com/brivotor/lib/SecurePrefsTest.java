/*
 * Checks that SecurePrefs keeps values across a restart and exits the game when its file is
 * changed from outside; A5Lib.activity is an ExitTrapActivity, so that exit shows up as
 * ExitReached. FileUtils.readFileBytes is also checked on a file that claims to exist but cannot
 * be opened.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivotor.lib.storage.SecurePrefs;
import com.brivotor.lib.util.FileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurePrefsTest {
	private SecurePrefs prefs = SecurePrefs.getInstance();

	@Before
	public void setUp() {
		A5Lib.activity = Robolectric.buildActivity(ExitTrapActivity.class).setup().get();
		prefs.init(A5Lib.activity);
	}

	@Test
	public void valueSurvivesRestart() {
		prefs.putString("openid_1", "刀锋战士");
		// A second init acts as the restart; the value must come back from storage.
		prefs.init(A5Lib.activity);
		assertEquals("刀锋战士", prefs.getString("openid_1"));
	}

	@Test(expected = ExitTrapActivity.ExitReached.class)
	public void fileChangedOutsideExitsTheGame() {
		// Writes the backing preferences file directly, bypassing SecurePrefs, which getString
		// must detect.
		A5Lib.activity.getSharedPreferences("a5_persistent_file", 0).edit().putString("k", "v").commit();
		prefs.getString("k");
	}

	@Test
	public void unreadableFileReadsAsNothing() {
		// 检查之后被删除的文件: 打开失败
		File gone = new File(A5Lib.activity.getFilesDir(), "gone") {
			public boolean exists() {
				return true;
			}

			public boolean isFile() {
				return true;
			}

			public long length() {
				return 4;
			}
		};
		assertNull(FileUtils.readFileBytes(gone));
	}
}
