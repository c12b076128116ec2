/*
 * Draws a 2x2 PNG, loaded as an asset, through TGraphics onto a 40x40 black bitmap and reads
 * single pixels back to check rotation, anchoring and clipping.
 */
package tool;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.android.Util.AndroidUtil;

import java.io.ByteArrayOutputStream;

import testsupport.J2meTestRunner;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TestGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TGraphicsTest {
	/**
	 * Opaque colours, so pixel reads compare exactly with the drawn image.
	 */
	private static final int R = 0xffff0000, G = 0xff00ff00, B = 0xff0000ff, W = 0xffffffff, BLACK = 0xff000000;
	private Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
	private TGraphics tg = new TGraphics();
	private Image image;

	@Before
	public void setUp() throws Exception {
		// a 2x2 asset image: red green / blue white
		Bitmap b = Bitmap.createBitmap(new int[] { R, G, B, W }, 2, 2, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, png);
		AndroidUtil.am = RuntimeEnvironment.getApplication().getAssets();
		TestGameActivity.addAsset("gameResource/test/img.png", png.toByteArray());
		image = Util.createImage("/test/img.png");
		screen.eraseColor(BLACK);
		// Each test gets a fresh black screen wrapped in a Graphics, which TGraphics draws
		// through.
		tg.setGraphics(new Graphics(new android.graphics.Canvas(screen)));
	}

	@Test
	public void imageRotatedAndAnchoredBottomRight() {
		tg.drawImage(image, 10, 10, TGraphics.TRANS_ROT90, Graphics.BOTTOM | Graphics.RIGHT);
		// rotated a quarter turn clockwise: blue red / white green, ending at (10,10)
		assertEquals(B, screen.getPixel(8, 8));
		assertEquals(R, screen.getPixel(9, 8));
		assertEquals(W, screen.getPixel(8, 9));
		assertEquals(G, screen.getPixel(9, 9));
		// Anchored bottom right at (10,10), the 2x2 image covers 8 to 9 on both axes, so (10,10)
		// itself stays black.
		assertEquals(BLACK, screen.getPixel(10, 10));
	}

	@Test
	public void clipIsKeptReplacedAndReset() {
		tg.g.setClip(0, 0, 5, 5);
		// A region draw at (2,0) inside the 5x5 clip must leave that clip in place, which the fill
		// below shows.
		tg.drawRegion(image, 0, 0, 2, 2, TGraphics.TRANS_MIRROR, 2, 0);
		// The colour is given without alpha, yet the fill reads back as opaque white W.
		tg.g.setColor(0xffffff);
		tg.g.fillRect(0, 0, 40, 40);
		// Only 0 to 4 on each axis is filled, so (10,10) stays black.
		assertEquals(BLACK, screen.getPixel(10, 10));
		// A new clip replaces the old one instead of intersecting it: (10,10) is now white,
		// (30,30) outside the 20x20 clip is not.
		tg.g.setClip(0, 0, 20, 20);
		tg.g.fillRect(0, 0, 40, 40);
		assertEquals(W, screen.getPixel(10, 10));
		assertEquals(BLACK, screen.getPixel(30, 30));
		// each frame starts with the whole 800x480 screen as clip
		AndroidUtil.J2ME_SCREEN_X = 800;
		AndroidUtil.J2ME_SCREEN_Y = 480;
		// painterReset takes its clip from the J2ME screen size set just above, so the whole 40x40
		// bitmap can be filled.
		tg.g.painterReset();
		tg.g.setColor(0xffffff);
		tg.g.fillRect(0, 0, 40, 40);
		assertEquals(W, screen.getPixel(30, 30));
	}
}
