/*
 * Opens a sound from the app's assets as an Android MediaPlayer on the music stream and returns it
 * as a Player that is also its own VolumeControl. One state field tracks the player's lifecycle.
 * realize moves it to REALIZED, prefetch prepares the media and sets PREFETCHED, start plays and
 * sets STARTED, stop pauses back to PREFETCHED, and close releases it for good. start runs realize
 * and prefetch itself, so a caller may start straight away.
 */
package javax.microedition.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.android.Util.AndroidUtil;

import java.io.IOException;

import javax.microedition.lcdui.GameActivity;
import javax.microedition.media.control.VolumeControl;

/**
 * J2ME的Manager：用Android的MediaPlayer播放assets里的声音文件
 */
public class Manager {

	public static Player createPlayer(String locator, String contentType) throws IOException {
		// A leading slash is dropped because asset paths are relative, so "/a.mid" opens "a.mid".
		if (locator.indexOf('/') == 0)
			locator = locator.substring(1);
		AssetFileDescriptor fd = AndroidUtil.am.openFd(locator);
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		} catch (IOException e) {
			// The player is released before the error is rethrown, and the descriptor is closed on
			// both paths.
			mp.release();
			throw e;
		} finally {
			fd.close();
		}
		return new AndroidPlayer(mp);
	}

	private static class AndroidPlayer implements Player, VolumeControl {
		private MediaPlayer mp;
		private int state = UNREALIZED;

		AndroidPlayer(MediaPlayer mp) {
			this.mp = mp;
		}

		public void realize() {
			if (state == UNREALIZED)
				state = REALIZED;
		}

		public void prefetch() throws IOException {
			realize();
			// prepare runs only from REALIZED, so starting a prefetched or paused player skips it.
			if (state != REALIZED)
				return;
			mp.prepare();
			state = PREFETCHED;
		}

		public int getState() {
			return state;
		}

		public void setLoopCount(int count) {
			// Only -1 loops forever; any other count plays once.
			mp.setLooping(count == -1);
		}

		public void start() throws IOException {
			prefetch();
			mp.start();
			state = STARTED;
		}

		public void stop() {
			if (state == STARTED) {
				mp.pause();
				state = PREFETCHED;
			}
		}

		public void close() {
			if (state != CLOSED) {
				mp.release();
				state = CLOSED;
			}
		}

		public Object getControl(String controlType) {
			return this;
		}

		public int setLevel(int level) {
			mp.setVolume(level / 100f, level / 100f);
			return level;
		}

		public int getVolume() {
			AudioManager audioManager = (AudioManager) GameActivity.getContextInstance()
					.getSystemService(Context.AUDIO_SERVICE);
			// The system music volume as a percentage using integer division, so 7 of 15 gives 46.
			return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
					/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
	}
}
