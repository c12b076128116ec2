/*
 * Loads a numbered set of Ogg clips from the app's assets into one SoundPool and plays them by
 * index, at a volume given on a 0–100 scale. The constructor reads the music stream's volume range
 * first. It then loads path/0.ogg up to path/(length-1).ogg, keying each SoundPool id by its index
 * in a map that play reads and close discards.
 */
package javax.microedition.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.android.Util.AndroidUtil;

import java.util.HashMap;

import javax.microedition.lcdui.GameActivity;

/***
 * 音乐使用SoundPool解释
 */
public class SoundPoolManage {
	private SoundPool sp;
	private int length;
	private HashMap<Integer, Integer> spMap;
	private AudioManager audioManager;
	private int maxVolume;// 音晶最大区間
	private float percent;

	public SoundPoolManage(int _length, String path) {
		this.length = _length;
		initVolume();
		sp = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		for (int n = 0; n < length; ++n) {
			initSoundPools(path + "/" + n + ".ogg", n);
		}
	}

	private void initVolume() {
		audioManager = (AudioManager) GameActivity.getContextInstance()
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 音晶最大区間
		// Scales stream steps to 0–100: with a maximum of 15, percent is about 6.67, so a stream
		// volume of 9 reads back as 60.
		percent = 100f / maxVolume;
	}

	public int getVolume() {
		return audioManager != null ? (int) (audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC) * percent) : 0;
	}

	public void initSoundPools(String file, int id) {
		try {
			// Asset paths are relative, so a leading slash is dropped: "/snd/3.ogg" opens
			// "snd/3.ogg". A failed open only prints the exception and leaves no map entry for
			// that id.
			if (file.indexOf('/') == 0) {
				AssetFileDescriptor fd = AndroidUtil.am.openFd(file.substring(1,
						file.length()));
				spMap.put(id, sp.load(fd, 1));
				fd.close();
			} else {
				AssetFileDescriptor fd = AndroidUtil.am.openFd(file);
				spMap.put(id, sp.load(fd, 1));
				fd.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play(int i, int level, int loop) {
		if (sp == null || i >= length) {
			return;
		}
		Integer mapid = spMap.get(i);
		// sounds that failed to load have no entry
		if (mapid == null || mapid == 0) {
			return;
		}
		sp.play(mapid, setSoundPoolLevel(level), setSoundPoolLevel(level), 1,
				loop, 1f);
	}

	public void close() {
		if (sp != null) {
			sp.release();
			spMap = null;
			sp = null;
		}
	}

	/**
	 * 设置前音晶进區間
	 * 
	 * @param level
	 *            進區間
	 * @return 音晶進區間
	 */
	private float setSoundPoolLevel(int level) {
		// Clamps to 0–100 and maps the result to SoundPool's 0.0–1.0 gain, so 150 gives 1.0 and -5
		// gives 0.0.
		int volume = level;
		if (volume < 0) {
			volume = 0;
		} else if (volume > 100) {
			volume = 100;
		}
		return volume / 100f;
	}

}
