/*
 * Declares setting the volume on a 0 to 100 scale, plus reading the device's media volume.
 */
package javax.microedition.media.control;

/**
 * J2ME的VolumeControl（音量0~100）
 */
public interface VolumeControl {
	public int setLevel(int level);

	/**
	 * 手机当前的媒体音量（0~100）
	 */
	public int getVolume();
}
