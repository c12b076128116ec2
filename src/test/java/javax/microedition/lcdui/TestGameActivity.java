package javax.microedition.lcdui;

import com.android.Util.AndroidUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletManager;

import org.robolectric.RuntimeEnvironment;

import tool.Control;
import tool.Control2;

/** An activity set up like dfzsActivity, with a MIDlet and canvas built like GameMIDlet and GameCanvas. */
public class TestGameActivity extends GameActivity {
	public MIDlet setMIDlet() { return new TestMIDlet(); }
	/**
	 * The game screen size. Paint and touch are scaled between it and the device screen.
	 */
	public int[] setScreenInfo() { return new int[] { 800, 480 }; }
	/**
	 * Small, medium and large font sizes, which the font height test relies on.
	 */
	public int[] setFontTypeSize() { return new int[] { 20, 24, 28 }; }

	public static class TestMIDlet extends MIDlet {
		public final TestCanvas canvas = new TestCanvas();
		public int paused, destroyed;
		public TestMIDlet() {
			canvas.setFullScreenMode(true);
			Display.getDisplay(this).setCurrent(canvas);
		}
		public void startApp() {}
		public void pauseApp() { paused++; }
		/**
		 * destroyApp calls notifyDestroyed itself, so the destroyed count shows whether it runs
		 * again.
		 */
		public void destroyApp(boolean unconditional) { destroyed++; notifyDestroyed(); }
	}

	/** Paints the screen red; input goes to tool.Control / Control2 as in GameCanvas. */
	public static class TestCanvas extends Canvas {
		public int paints;
		/**
		 * Fills the whole 800x480 game screen, so any device pixel should show red.
		 */
		protected void paint(Graphics g) { paints++; g.setColor(0xff0000); g.fillRect(0, 0, 800, 480); }
		protected void keyPressed(int key) { Control.keyPressed(key); }
		protected void pointerPressed(int x, int y) { Control.pointerPressed(x, y); }
		protected void pointer2Pressed(int x, int y) { Control2.pointerPressed(x, y); }
	}

	/** Adds a file to the assets (AndroidUtil.am), stored uncompressed as in the APK. */
	public static void addAsset(String path, byte[] data) throws Exception {
		// Each call makes a new zip in the cache dir and adds it as one more asset path.
		File zip = File.createTempFile("assets", ".zip", RuntimeEnvironment.getApplication().getCacheDir());
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The "assets/" prefix places the file where an APK keeps its assets.
		ZipEntry e = new ZipEntry("assets/" + path);
		CRC32 crc = new CRC32();
		crc.update(data);
		// A STORED entry needs its size and CRC set before putNextEntry, or ZipOutputStream
		// throws.
		e.setMethod(ZipEntry.STORED);
		e.setSize(data.length);
		e.setCrc(crc.getValue());
		out.putNextEntry(e);
		out.write(data);
		out.close();
		AndroidUtil.am.addAssetPath(zip.getPath());
	}

	/** Clears the statics a launch leaves behind, so the next test can launch a game again. */
	public static void reset() throws Exception {
		clear(GameActivity.class, "gameActivity");
		clear(GameActivity.class, "context");
		clear(MIDletManager.class, "instance");
	}

	/**
	 * A null target clears a static field.
	 */
	private static void clear(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, null);
	}
}
