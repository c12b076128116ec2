/*
 * Checks, with native graphics, that MarqueeView's private baseY plus the paint's font descent is
 * at most 40, so the bottom of the glyphs stays inside the bar.
 */
package com.brivotor.lib.marquee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeViewTest {

	@Test
	public void textDescentStaysInsideTheBar() throws Exception {
		MarqueeView view = new MarqueeView(Robolectric.buildActivity(Activity.class).setup().get());
		Field baseY = MarqueeView.class.getDeclaredField("baseY");
		baseY.setAccessible(true);
		float descent = view.paint.getFontMetrics().descent;
		assertTrue(descent > 0 && baseY.getFloat(view) + descent <= 40);
	}
}
