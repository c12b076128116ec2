/*
 * Holds a sprite's frame data and world position, draws the current frame through a Camera, and
 * works out that frame's attack and hit boxes in world coordinates. In each frame, row 0 is the
 * attack box and row 1 the hit box, both as left, top, right, bottom offsets. Rows from 2 on list
 * the modules to draw. When face is false, x offsets are mirrored about x and the draw transform
 * is flipped. setA and setC read framesIndex, x, y and face, so they must run after those are set
 * and before the boxes are read or drawn.
 */
package tool;

import javax.microedition.lcdui.Image;

import main.GameData;

public class Sprite implements GameData {
	public short[][][][] action;
	public short[][][] frames;//子帧
	public short[][] modules;//模块
	public int x, y, z;//物体本身的位置
	public int v_x, v_y;// 记录运动速度
	public int framesIndex;
	public Image[] image;//图片
	public int noteX;
	public int noteY;
	public int noteZ;
	public int f, t;

	public int currentFrame;

		public int initZ;
		public boolean beatPlayer;
		public short[] beatRole;
		public boolean face;
		public boolean framePause;
		public byte currentState;
		public byte currentAttackIndex;
		public byte currentStateIndex;
		public int orderLoop;
		public byte[] currentAttackArray;
		public int az;
		public boolean runFace;
		public boolean runPaoWuAction;
		public boolean isRunPaoWuXian;
		public byte name;
		public boolean isUsed;
		public boolean isDrawSprite;
		public byte bodyName;
		public byte order;
		public byte oldOrder;
		public byte orderState;
		public byte attackName;
		public boolean seriesAttack;
		public byte attackType;
		public int attackSpace;
		
	public boolean aAble;// 可以攻击
	public boolean cAble;// 可以被攻击
	public int al;// 攻击矩形
	public int ar;
	public int at;
	public int ab;
	public int attackH;
	public int attackY;
	
	public int cl;// 被击矩形
	public int cr;
	public int ct;
	public int cb;
	public int cz;
	public boolean isAttacking;
	public boolean isAttacked;

	// 要画的模块
	public void drawModule(Camera c, int index, int trans, int X, int xd,
			int Y, boolean face) {
		int img, x, y, w, h;
		// A five-value module row starts with an image index; a four-value row always uses image
		// 0.
		if (modules[index].length == 5) {
			img = modules[index][0];
			x = modules[index][1];
			y = modules[index][2];
			w = modules[index][3];
			h = modules[index][4];
		} else {
			img = 0;
			x = modules[index][0];
			y = modules[index][1];
			w = modules[index][2];
			h = modules[index][3];
		}
		// A module whose image index is out of range or null is skipped without drawing.
		if (img >= 0 && img < image.length && image[img] != null) {
			if(face){
				if(c.drawAble(X + xd, Y, w, h, trans)){
					c.tg.drawRegion(image[img], x, y, w, h, trans, c.getX(X+xd), c.getY(Y));
				}
			}else if(trans<4){
				if(c.drawAble(X - xd, Y, w, h, trans^2)){
					c.tg.drawRegion(image[img], x, y, w, h, trans^2, c.getX(X-xd), c.getY(Y));
				}
			}else{
				if(c.drawAble(X - xd, Y, w, h, trans^1)){
					c.tg.drawRegion(image[img], x, y, w, h, trans^1, c.getX(X-xd), c.getY(Y));
				}
			}
		}
	}

	// 画出一帧
	public void draw(Camera c) {
		// Starts at 2 to skip the two box rows. Subtracting z raises the drawing as height grows.
		for (int i = 2; i < frames[framesIndex].length; i++) {
			drawModule(c, frames[framesIndex][i][0], frames[framesIndex][i][1],
					x, frames[framesIndex][i][2], (y
							+ frames[framesIndex][i][3] - z),face);
		}
	}
	public void setA() {
		// A framesIndex of -1 becomes 1 through Math.abs; anything below -1 turns the attack box
		// off.
		if(framesIndex>=-1){
			framesIndex = Math.abs(framesIndex);
			// An all-zero row 0 means this frame has no attack box.
			if (frames[framesIndex][0][0] == 0 && frames[framesIndex][0][1] == 0
					&& frames[framesIndex][0][2] == 0
					&& frames[framesIndex][0][3] == 0) {
				aAble = false;
			} else {
				if (face) {
					al = x + frames[framesIndex][0][0];
					ar = x + frames[framesIndex][0][2];
				} else {
					// Mirrored about x: with x = 100 and offsets 10 to 30, al is 70 and ar is 90.
					al = x - frames[framesIndex][0][2];
					ar = x - frames[framesIndex][0][0];
				}
				at = frames[framesIndex][0][1] + y;
				ab = frames[framesIndex][0][3] + y;
				aAble = true;
			}
		}else{
			aAble=false;
		}
		// Zeroing keeps the previous frame's box coordinates from lingering.
		if (!aAble) {
			al = 0;
			ar = 0;
			ab = 0;
			at = 0;
		}
	}

	public void drawA(Camera c) {
		c.tg.g.setColor(0xff0000);
		// Shifted up by z like the sprite itself.
		c.tg.g.drawRect(c.getX(al), c.getY(at - z),
				ar - al, ab - at);
	}

	public void setC() {
		// Same rules as setA but on row 1, except that cl to cb keep their old values when cAble
		// becomes false.
		if(framesIndex>=-1){
			framesIndex = Math.abs(framesIndex);
			if (frames[framesIndex][1][0] == 0 && frames[framesIndex][1][1] == 0
					&& frames[framesIndex][1][2] == 0
					&& frames[framesIndex][1][3] == 0) {
				cAble = false;
			} else {
				if (face) {
					cl = x + frames[framesIndex][1][0];
					cr = x + frames[framesIndex][1][2];
				} else {
					cl = x - frames[framesIndex][1][2];
					cr = x - frames[framesIndex][1][0];
				}
				ct = frames[framesIndex][1][1] + y;
				cb = frames[framesIndex][1][3] + y;
				cAble = true;
			}
		}else{
			cAble=false;
		}
	}

	public void drawC(Camera c) {
		c.tg.g.setColor(0x00ff00);
		c.tg.g.drawRect(c.getX(cl), c.getY(ct - z), cr
				- cl, cb - ct);
	}

	public void drawPosition(Camera c) {
		c.tg.g.setColor(0xffffff);
		// Crosshair at the sprite's ground point, using raw camera offsets instead of getX and
		// getY.
		c.tg.g.drawLine(c.CameraXInScreen, y - c.CameraY - z, c.CameraW, y
				- c.CameraY - z);
		c.tg.g.drawLine(x - c.CameraX, c.CameraYInScreen, x - c.CameraX,
				c.CameraH);
	}
}
