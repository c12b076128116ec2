/*
 * Writes an int into a record store, closes it and reopens it; openStore returns 1 on the first
 * opening and 0 once the store exists, and the written value reads back while index 3, never
 * written, reads as 0.
 */
package tool;

import static org.junit.Assert.assertEquals;

import testsupport.J2meTestRunner;
import javax.microedition.lcdui.TestGameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meTestRunner.class)
public class UtilStoreTest {
	@After
	public void reset() throws Exception {
		TestGameActivity.reset();
	}

	@Test
	public void recordWrittenIsReadBackAfterReopening() {
		Robolectric.buildActivity(TestGameActivity.class);
		assertEquals(1, Util.openStore("DFZS_ALY_D0", 3));
		Util.writeIntData(1234, 2);
		assertEquals(1234, Util.getIntData(2));
		Util.closeStore();
		assertEquals(0, Util.openStore("DFZS_ALY_D0", 3));
		assertEquals(1234, Util.getIntData(2));
		assertEquals(0, Util.getByteData(3));
	}
}
