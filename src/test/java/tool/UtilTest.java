/*
 * Checks that getHangNum rounds a partial row up (7 over 3 columns gives 3) and returns 0 for 0
 * columns.
 */
package tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest {
	@Test
	public void getHangNumRoundsUpAndGivesNoRowsForNoColumns() {
		assertEquals(2, Util.getHangNum(6, 3));
		assertEquals(3, Util.getHangNum(7, 3));
		assertEquals(0, Util.getHangNum(7, 0));
	}
}
