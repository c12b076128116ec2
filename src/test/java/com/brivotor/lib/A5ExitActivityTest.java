/*
 * Drives A5ExitActivity through Robolectric by sending one ACTION_DOWN to its content root near
 * the bottom-left and bottom-right corners. A5Lib.activity is set to an ExitTrapActivity first, so
 * reaching the game exit surfaces as ExitReached instead of ending the process.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A5ExitActivityTest {
	private A5ExitActivity exit;
	private DisplayMetrics dm;

	@Before
	public void setUp() {
		A5Lib.activity = Robolectric.buildActivity(ExitTrapActivity.class).setup().get();
		exit = Robolectric.buildActivity(A5ExitActivity.class).setup().get();
		dm = exit.getResources().getDisplayMetrics();
	}

	private void touch(int x, int y) {
		View view = ((ViewGroup) exit.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void cancelOnlyClosesTheDialog() {
		// Ten pixels in from the bottom-left corner; the activity finishes and no ExitReached
		// escapes, so the game keeps running.
		touch(10, dm.heightPixels - 10);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void confirmClosesTheDialogAndExitsTheGame() {
		try {
			touch(dm.widthPixels - 10, dm.heightPixels - 10);
			fail("game not exited");
		} catch (ExitTrapActivity.ExitReached e) {
			assertTrue(exit.isFinishing());
		}
	}
}
