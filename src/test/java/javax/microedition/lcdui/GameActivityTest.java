/*
 * Launches TestGameActivity and checks the MIDlet layer it sets up: painting through MainView onto
 * the GameDriver.Surface screen bitmap, touch and key input scaled into tool.Control and Control2,
 * font heights, and pause and exit. The current MIDlet is taken from MIDletManager after setup,
 * and its canvas gives the view. reset clears the static activity and manager fields so the next
 * test can launch again.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import main.GameDriver;
import testsupport.J2meTestRunner;
import javax.microedition.midlet.MIDletManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tool.Control;
import tool.Control2;
import tool.Keys;

@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GameDriver.Surface.class)
public class GameActivityTest {
	private ActivityController<TestGameActivity> controller;
	private TestGameActivity.TestMIDlet midlet;
	private MainView view;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(TestGameActivity.class).setup();
		midlet = (TestGameActivity.TestMIDlet) MIDletManager.getInstance().getCurrenMIDlet();
		view = (MainView) midlet.canvas.getView();
	}

	@After
	public void reset() throws Exception {
		TestGameActivity.reset();
	}

	@Test
	public void repaintAndServiceRepaintsPaintOnceOntoTheScreen() throws Exception {
		Field f = GameDriver.Surface.class.getDeclaredField("screen");
		f.setAccessible(true);
		Bitmap screen = (Bitmap) f.get(null);
		// Clearing the screen to 0 means the red pixel checked below can only come from this
		// paint.
		screen.eraseColor(0);
		view.surfaceCreated(view.getHolder());
		midlet.canvas.paints = 0;
		// One repaint followed by two serviceRepaints must give exactly one paint; the second
		// service has nothing pending.
		midlet.canvas.repaint();
		midlet.canvas.serviceRepaints();
		midlet.canvas.serviceRepaints();
		assertEquals(1, midlet.canvas.paints);
		// 319,469 is the bottom-right pixel of the 320x470 screen, so the 800x480 fill must cover
		// the whole scaled screen.
		assertEquals(0xffff0000, screen.getPixel(319, 469));
	}

	@Test
	public void touchesArriveScaledTo800x480() {
		// Robolectric's screen is 320x470
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
		// 160,235 is the middle of 320x470 and scales to 400,240 in game space.
		assertEquals(400, Control.startPointerX);
		assertEquals(240, Control.startPointerY);
		MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		p[1].id = 1;
		c[0].x = 160;
		c[0].y = 235;
		c[1].x = 80;
		c[1].y = 47;
		// The second pointer at 80,47 scales to 80*800/320 = 200 and 47*480/470 = 48, and reaches
		// Control2 through pointer2Pressed.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(200, Control2.startPointerX);
		assertEquals(48, Control2.startPointerY);
	}

	@Test
	public void dpadKeyArrivesAsJ2meCode() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		// GetKey polls the pressed key first, so that IsKeyDown can see it.
		Control.GetKey();
		assertTrue(Control.IsKeyDown(Keys.GAME_KEY_LEFT));
	}

	@Test
	public void fontHeightsFollowTheActivityFontSizes() {
		int small = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
		int large = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE).getHeight();
		// The activity sets font sizes 20, 24 and 28, so small and large heights must fall in the
		// bands around those sizes.
		assertTrue(small >= 20 && small < 28 && large >= 28 && large < 40);
	}

	@Test
	public void pauseReachesPauseAppAndExitRunsOnce() {
		controller.pause();
		assertEquals(1, midlet.paused);
		// Two notifyDestroyed calls and a notifyExit must still call destroyApp only once and
		// finish the activity.
		MIDletManager.getInstance().notifyDestroyed();
		MIDletManager.getInstance().notifyDestroyed();
		MIDletManager.getInstance().notifyExit();
		assertEquals(1, midlet.destroyed);
		assertTrue(controller.get().isFinishing());
	}
}
