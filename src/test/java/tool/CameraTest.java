package tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CameraTest {
	@Test
	public void cameraStaysInTheWorldAndCullsMirroredModules() {
		Camera c = new Camera();
		c.setWorld(0, 0, 2000, 480);
		c.moveCamera(1500, 100);
		assertEquals(1200, c.CameraX);
		assertEquals(0, c.CameraY);
		assertEquals(100, c.getX(1300));
		// mirrored (trans 2), a 50 wide module at X=2010 covers 1960..2010, the camera's right edge
		assertTrue(c.drawAble(2010, 10, 50, 20, TGraphics.TRANS_MIRROR));
		assertFalse(c.drawAble(2010, 10, 50, 20, TGraphics.TRANS_NONE));
	}
}
