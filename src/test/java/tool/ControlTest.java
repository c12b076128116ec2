/*
 * Checks that with KeyEnable off, the next AllControl.getKey poll reports no key down, no key held
 * and no touch, even after a key press and a touch.
 */
package tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ControlTest implements Keys {
	/**
	 * Switches input back on and polls once so the cleared state does not leak into other tests.
	 */
	@After
	public void enable() {
		Control.KeyEnable = true;
		AllControl.getKey();
	}

	@Test
	public void disabledInputReadsAsNoKeyAndNoTouch() {
		Control.keyPressed(-1);
		Control.pointerPressed(10, 10);
		AllControl.getKey();
		assertTrue(Control.IsKeyDown(GAME_KEY_UP) && Control.IsKeyHold(GAME_KEY_UP) && AllControl.IsTouching());
		Control.KeyEnable = false;
		AllControl.getKey();
		assertFalse(Control.IsKeyDown(GAME_KEY_UP) || Control.IsKeyHold(GAME_KEY_UP) || AllControl.IsTouching());
	}
}
