/*
 * Follows one Sound's music player through its states, using an activity built only so its asset
 * manager can serve a 64-byte fake mp3 that ShadowMediaPlayer reports as 1000 ms long.
 */
package tool;

import static org.junit.Assert.assertEquals;

import com.android.Util.AndroidUtil;

import testsupport.J2meTestRunner;
import javax.microedition.lcdui.TestGameActivity;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(J2meTestRunner.class)
public class SoundTest {
	@After
	public void reset() throws Exception {
		TestGameActivity.reset();
	}

	@Test
	public void musicFromTheAssetsPlaysPausesAndCloses() throws Exception {
		Robolectric.buildActivity(TestGameActivity.class);
		AndroidUtil.am = TestGameActivity.getInstance().getAssets();
		// The asset path has no leading slash, while createMusic is given the same path with one.
		TestGameActivity.addAsset("gameResource/music/0.mp3", new byte[64]);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Sound sound = new Sound();
		sound.isOpen = true;
		sound.createMusic("/gameResource/music/0.mp3");
		assertEquals(Player.PREFETCHED, sound.musicPlayer.getState());
		sound.playMusic();
		assertEquals(Player.STARTED, sound.musicPlayer.getState());
		sound.pauseMusic();
		assertEquals(Player.PREFETCHED, sound.musicPlayer.getState());
		Player first = sound.musicPlayer;
		// Creating music again closes the player it replaces, and closeMusic closes the current
		// one.
		sound.createMusic("/gameResource/music/0.mp3");
		assertEquals(Player.CLOSED, first.getState());
		Player player = sound.musicPlayer;
		sound.closeMusic();
		assertEquals(Player.CLOSED, player.getState());
	}
}
