/*
 * Draws images and image regions on the MIDP Graphics held in g, optionally through the Camera
 * held in c. The plain methods take screen positions. The InCamera methods take world positions:
 * they build a bounding box from the image size, transform and anchor, and pass it with the camera
 * rectangle to Util.crashAble. They draw only when that returns true, converting the position with
 * c.getX and c.getY. setGraphics must run before any drawing, and setCamera before any InCamera
 * method, since both fields start null.
 */
package tool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameData;

public class TGraphics  implements GameData{
	public Graphics g;
	public Camera c;
	public void setGraphics(Graphics g){
		this.g=g;
	}
	public void setCamera(Camera c) {
		this.c=c;
	}
	/**
	 * 画区域图片 
	 * @param timage 图片
	 * @param x 图片X
	 * @param y 图片Y
	 * @param w 图片宽
	 * @param h 图片高
	 * @param trans 方向
	 * @param X 位置X
	 * @param Y 位置Y
	 */
	public void drawRegion(Image timage, int x, int y, int w, int h, int trans, int X, int Y){
		// Each case moves the top-left target so (X,Y) marks where the region's original top-left
		// pixel lands. For trans 3 with w=16, h=8 at (100,50), the region is drawn from (84,42),
		// so its bottom-right sits at (100,50). Cases 5 to 7 offset by h horizontally and w
		// vertically because those rotations swap the drawn sides. A trans outside 0 to 7 draws
		// nothing.
		switch(trans){
			case 0:
				g.drawRegion(timage, x, y, w, h, trans, X, Y,Graphics.TOP|Graphics.LEFT);break;
			case 1:
				g.drawRegion(timage, x, y, w, h, trans, X, Y-h,Graphics.TOP|Graphics.LEFT);break;
			case 2:
				g.drawRegion(timage, x, y, w, h, trans, X-w, Y,Graphics.TOP|Graphics.LEFT);break;
			case 3:
				g.drawRegion(timage, x, y, w, h, trans, X-w, Y-h,Graphics.TOP|Graphics.LEFT);break;
			case 4:
				g.drawRegion(timage, x, y, w, h, trans, X, Y,Graphics.TOP|Graphics.LEFT);break;
			case 5:
				g.drawRegion(timage, x, y, w, h, trans,X-h, Y,Graphics.TOP|Graphics.LEFT);break;
			case 6:
				g.drawRegion(timage, x, y, w, h, trans, X, Y-w,Graphics.TOP|Graphics.LEFT);break;
			case 7:
				g.drawRegion(timage, x, y, w, h, trans, X-h,Y-w,Graphics.TOP|Graphics.LEFT);break;
		}
	}
	/**
	 * A transform of 0 uses plain drawImage; any other value draws the whole image as a region
	 * with the same anchor.
	 */
	public void drawImage(Image image, int x, int y, int trans, int anchor) {
		if (trans == 0) {
			g.drawImage(image, x, y, anchor);
		} else {
			g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(),
					trans, x, y, anchor);
		}
	}
	/**
	 * The box is tested in world coordinates; only the final draw position goes through c.getX and
	 * c.getY.
	 */
	public void drawImageInCamera(Image image, int x, int y, int w, int h,
			int trans, int PX, int PY, int anchor) {
		boolean drawAble=false;
		// Transforms 0 to 3 keep the region w wide and h tall, with (PX,PY) as the box's top-left
		// whatever the anchor.
		if(trans<4){
			if(Util.crashAble(PX, PY, PX+w, PY+h, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
				drawAble=true;
			}
		}else{
			// For example, w=20 and h=10 at (100,40) tests x from 80 to 100 and y from 35 to 45.
			if(trans==5&&anchor==(Graphics.VCENTER|Graphics.RIGHT)){
				if(Util.crashAble(PX-w, PY - (h >> 1),PX, PY + (h >> 1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else{
				// Here the sides are swapped: the box is h wide and w tall.
				if(Util.crashAble(PX, PY, PX+h, PY+w, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}
		}
		if(drawAble)
		g.drawRegion(image, x, y, w, h, trans, c.getX(PX), c.getY(PY), anchor);
	}
	
	/**
	 * Uses the same box rules as the region version, with getWidth and getHeight in place of w and
	 * h.
	 */
	public void drawImageInCamera(Image image, int x, int y, 
			int trans, int anchor) {
		boolean drawAble=false;
		if(trans<4){
			if(Util.crashAble(x, y, x+image.getWidth(), y+image.getHeight(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
				drawAble=true;
			}
		}else{
			if(trans==5&&anchor==(Graphics.VCENTER|Graphics.RIGHT)){
				if(Util.crashAble(x-image.getWidth(), y - (image.getHeight() >> 1),x, y + (image.getHeight() >> 1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else{
				if(Util.crashAble(x, y, x+image.getHeight(), y+image.getWidth(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}
		}
		if(drawAble)
		drawImage(image,  c.getX(x), c.getY(y),
				trans, anchor);
	}

	/**
	 * The box follows the anchor, so images drawn centred or from the bottom or right are tested
	 * on the area they actually cover.
	 */
	public void drawImageInCamera1(Image image, int x, int y,int trans, int anchor) {
		boolean drawAble=false;
		if(trans<4){
			// Anchor 0 counts as TOP|LEFT. An anchor not listed in this chain leaves drawAble
			// false, so the image is skipped.
			if(anchor==(Graphics.TOP|Graphics.LEFT)||anchor==0){
				if(Util.crashAble(x, y, x+image.getWidth(), y+image.getHeight(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.TOP|Graphics.HCENTER)){
				if(Util.crashAble(x-(image.getWidth()>>1), y,x+(image.getWidth()>>1), y+image.getHeight(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.TOP|Graphics.RIGHT)){
				if(Util.crashAble(x-image.getWidth(), y,x, y+image.getHeight(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.VCENTER|Graphics.LEFT)){
				if(Util.crashAble(x, y-(image.getHeight()>>1),x+image.getWidth(), y+(image.getHeight()>>1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.VCENTER|Graphics.RIGHT)){
				if(Util.crashAble(x-image.getWidth(), y -(image.getHeight()>>1), x, y + (image.getHeight() >> 1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.BOTTOM|Graphics.LEFT)){
				if(Util.crashAble(x , y-image.getHeight(), x+image.getWidth(), y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.BOTTOM|Graphics.HCENTER)){
				if(Util.crashAble(x-(image.getWidth()>>1), y-image.getHeight(),x+(image.getWidth()>>1), y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.BOTTOM|Graphics.RIGHT)){
				if(Util.crashAble(x-image.getWidth(), y-image.getHeight(),x, y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}else if(anchor==(Graphics.HCENTER|Graphics.VCENTER)){
				// Both sides are halved with >>1: a 40×20 image at (100,60) tests 80..120 by
				// 50..70.
				if(Util.crashAble(x-(image.getWidth()>>1), y-(image.getHeight()>>1), x+(image.getWidth()>>1), y+(image.getHeight()>>1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
					drawAble=true;
				}
			}
			
		}else{
			// Transform 5 has its own boxes for BOTTOM|HCENTER and BOTTOM|RIGHT; every other
			// anchor shares one box that ends at x and is centred on y.
			if(trans==5){
				if(anchor==(Graphics.BOTTOM|Graphics.HCENTER)){
					if(Util.crashAble(x-(image.getHeight()>>1), y-(image.getWidth()>>1),x+(image.getHeight()>>1), y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
						drawAble=true;
					}
				}else if(anchor==(Graphics.BOTTOM|Graphics.RIGHT)){
					if(Util.crashAble(x-image.getHeight(), y-image.getWidth(),x, y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
						drawAble=true;
					}
				}else{
					if(Util.crashAble(x-image.getWidth(), y - (image.getHeight() >> 1),x, y + (image.getHeight() >> 1), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
						drawAble=true;
					}
				}
			}else{
				if(trans==3&&anchor==(Graphics.BOTTOM|Graphics.LEFT)){
					if(Util.crashAble(x, y - image.getHeight(), x+image.getWidth(), y, c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
						drawAble=true;
					}
				}else{
					if(trans==6&&anchor==(Graphics.HCENTER|Graphics.TOP)){
						if(Util.crashAble(x-(image.getHeight()>>1), y,x+(image.getHeight()>>1), y+image.getWidth(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
							drawAble=true;
						}
					}else{
						if(Util.crashAble(x, y, x+image.getHeight(), y+image.getWidth(), c.CameraX, c.CameraY, c.CameraX+c.CameraW, c.CameraY+c.CameraH)){
							drawAble=true;
						}
					}
				}
			}
			
		}
		if(drawAble)
		drawImage(image,  c.getX(x), c.getY(y),
				trans, anchor);
	}

	/**
	 * No culling happens here: (X,Y) is converted, then drawRegion applies its corner offsets.
	 */
	public void drawRegionInCamera(Image timage, int x, int y, int w, int h,
			int trans, int X, int Y) {
			drawRegion(timage, x, y, w, h, trans, c.getX(X), c.getY(Y));
	}
	
	/**
	 * Pairs each transform with its horizontally mirrored counterpart. XOR 2 swaps 0 with 2 and 1
	 * with 3, and XOR 1 swaps 4 with 5 and 6 with 7.
	 */
	public void drawRegionInCameraMirror(Image timage, int x, int y, int w, int h,
			int trans, int X, int Y) {
		if(trans<4){
			drawRegionInCamera(timage, x, y, w, h, trans^2, X, Y);
		}else{
			drawRegionInCamera(timage, x, y, w, h, trans^1, X, Y);
		}
	}
}
