/*
 * Converts world coordinates to screen coordinates for an 800x480 camera, keeps the camera inside
 * the world bounds, culls drawing boxes, and applies a vertical shake that fades frame by frame.
 * setGraphcis must run once per frame to count the shake down.
 */
package tool;

/**
 * 镜头：世界坐标与屏幕坐标的换算、镜头移动与震屏
 */
public class Camera {
	// 镜头在世界中的位置与大小
	public int CameraX;
	public int CameraY;
	public int CameraW = 800;
	public int CameraH = 480;
	// 画面在屏幕上的偏移
	public int CameraXInScreen;
	public int CameraYInScreen;
	// 世界范围
	public int WorldX;
	public int WorldY;
	public int WorldW;
	public int WorldH;
	public TGraphics tg;
	// 震屏剩余帧数
	private int jarringY;

	/**
	 * 每帧画之前调用一次
	 */
	public void setGraphcis(TGraphics tg) {
		this.tg = tg;
		// The count only goes down while it is positive, so the shake stops at 0.
		if (jarringY > 0)
			jarringY--;
	}

	public int getX(int x) {
		return x - CameraX + CameraXInScreen;
	}

	public int getY(int y) {
		// 震屏时上下交替偏移，逐帧减小
		return y - CameraY + CameraYInScreen + ((jarringY & 1) == 0 ? jarringY : -jarringY) / 2;
	}

	/**
	 * tg.drawRegion(..., trans, getX(X), getY(Y))所画的区域是否在镜头内
	 */
	public boolean drawAble(int X, int Y, int w, int h, int trans) {
		int tw = trans < 4 ? w : h;
		int th = trans < 4 ? h : w;
		// For transforms 2, 3, 5 and 7 the box is taken to lie left of X, and for 1, 3, 6 and 7
		// above Y.
		if (trans == 2 || trans == 3 || trans == 5 || trans == 7)
			X -= tw;
		if (trans == 1 || trans == 3 || trans == 6 || trans == 7)
			Y -= th;
		// The box is tested with Util.crashAble against the camera rectangle, in world
		// coordinates.
		return Util.crashAble(X, Y, X + tw, Y + th, CameraX, CameraY, CameraX + CameraW, CameraY + CameraH);
	}

	/**
	 * 移动镜头，并限制在世界范围内
	 */
	public void moveCamera(int dx, int dy) {
		// With WorldX 0, WorldW 1000 and CameraW 800, CameraX stays within 0 to 200. If the world
		// is narrower than the camera, max wins and CameraX equals WorldX.
		CameraX = Math.max(WorldX, Math.min(CameraX + dx, WorldX + WorldW - CameraW));
		CameraY = Math.max(WorldY, Math.min(CameraY + dy, WorldY + WorldH - CameraH));
	}

	public void setCameraJarringY(int n) {
		jarringY = n;
	}

	public void setWorld(int x, int y, int w, int h) {
		WorldX = x;
		WorldY = y;
		WorldW = w;
		WorldH = h;
		// The current position is re-clamped to the new bounds.
		moveCamera(0, 0);
	}
}
