package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import tool.Camera;
import tool.Control;
import tool.Control2;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {
	protected Camera c  = new Camera();
	protected TGraphics tg = new TGraphics();
	
	protected GameLogic logic;
	
	private Image[] specialDeadImages;
	private short[][] specialDeadModules;
	private short[][][] specialDeadFrames;
	
	protected void cleanSpecialDead() {
		specialDeadModules = null;
		specialDeadFrames = null;
		if(specialDeadImages != null) {
			for(byte i = 0; i < specialDeadImages.length; i++) {
				if(specialDeadImages[i] != null) {
					specialDeadImages[i].recycle();
					specialDeadImages[i] = null;
				}
			}
			specialDeadImages = null;
		}
	}
	
	protected void drawSpecialDeadAction(int px, int py, int actionId, boolean dir) {
		drawArraryFrame(specialDeadImages, specialDeadModules, specialDeadFrames, px, py, actionId, dir, true, false);
	}
	
	protected Image roleBossTiShiImage;
	
	protected void createRoleBossTiShi() {
		if(roleBossTiShiImage == null) {
			roleBossTiShiImage = Util.createImage("/actors/boss.png");
		}
	}
	
	protected void cleanRoleBossTiShi() {
		if(roleBossTiShiImage != null) {
			roleBossTiShiImage.recycle();
			roleBossTiShiImage = null;
		}
	}
	
	private Image[] poisoningBufferImages;
	private short[][] poisoningBufferModules;
	private short[][][] poisoningBufferFrames;
	
	protected void createPoisoningBuffer() {
		if(poisoningBufferImages == null) {
			poisoningBufferModules = Util.getPlanarArray(4, 5, "/actors/poisoningBuffer/0.mou");
			poisoningBufferFrames = Util.getThreeDimensionalArray(4, 4, "/actors/poisoningBuffer/0.fl",
					"/actors/poisoningBuffer/0.frm");
			poisoningBufferImages = Util.createImages("/actors/poisoningBuffer", 1);
		}
	}
	
	protected void cleanPoisoningBuffer() {
		poisoningBufferModules = null;
		poisoningBufferFrames = null;
		if(poisoningBufferImages != null) {
			for(byte i = 0; i < poisoningBufferImages.length; i++) {
				if(poisoningBufferImages[i] != null) {
					poisoningBufferImages[i].recycle();
					poisoningBufferImages[i] = null;
				}
			}
			poisoningBufferImages = null;
		}
	}
	
	protected void drawPoisoningBufferAction(int px, int py, int actionId) {
		if(logic.isMissionOver == false && logic.isMissionAgoOver == false) {
			drawArraryFrame(poisoningBufferImages, poisoningBufferModules, poisoningBufferFrames, px, py, actionId, true, true, true);
		}
	}
	
	private Image[][] player1SkillName;
	
	private byte[][] skillNamePY;
	
	private short jiQiBackW;

	private short jiQiBackH;	
	
	private Image player1SkillJiQiBackImage;
	
	protected Image[] gearBackImages;
	
	private void drawAllSkillName() {
		if(logic.role != null && logic.role.player != null && logic.role.player.isUsed == true) {
			if(logic.role.player.order == 2 && logic.role.player.attackType == 1) {
				switch(logic.role.player.bodyName) {
				case 0:
					switch(logic.role.player.attackName) {
					case 0:
						if(logic.role.player.orderState == 0) {
							drawSkillName(logic.role.player.currentSkillName, 400, 130, 0);
						} else if(logic.role.player.orderState == 2) {
							drawSkillName(logic.role.player.currentSkillName, 400, 130, Math.abs(logic.role.player.currentFrame));
						}
						break;
					case 1:
						if(logic.role.player.orderState == 0 || logic.role.player.orderState == 2 ||
								logic.role.player.orderState == 7) {
							drawSkillName((byte)2, 400, 130, 0);
						} else if(logic.role.player.orderState == 8) {
							if(logic.role.player.currentFrame >= 3) {
								drawSkillName((byte)2, 400, 130, Math.abs(logic.role.player.currentFrame - 3));
							}
						}
						break;
					case 2:
						if(logic.role.player.orderState == 0) {
							drawSkillName((byte)3, 400, 130, 0);
						}
						break;
					}
					break;
				}
			}
		}
	}
	
	protected void createGearBackImage() {
		if(gearBackImages == null) {
			gearBackImages = Util.createImages("/actors/gearBack", 2);
		}
	}
	
	protected void cleanGearBackImage() {
		if(gearBackImages != null) {
			for(byte i = 0; i < gearBackImages.length; i++) {
				if(gearBackImages[i] != null) {
					gearBackImages[i].recycle();
					gearBackImages[i] = null;
				}
			}
			gearBackImages = null;
		}
	}
	
	private void drawSkillName(byte bodyName, int px, int py, int n) {
		int ttx = 0;
		int tty = 0;
		if(n > 0) {
			if(bodyName <= 1) {
				ttx = n * 15;
				tty = n * 5;
			} else if(bodyName <= 2) {
				ttx = n * 5;
				tty = n * 15;
			}
		}
		drawSkillName(bodyName, px, py, ttx, tty);
	}
	
	private void drawSkillName(byte bodyName, int px, int py, int ttx, int tty) {
		if(player1SkillName != null) {
			if(bodyName >= 0 && bodyName < player1SkillName.length) {
				if(player1SkillName[bodyName] != null && player1SkillName[bodyName].length > 0) {
					if(bodyName <= 1) {
						tg.g.drawImage(player1SkillName[bodyName][0], skillNamePY[bodyName][0] + px - ttx,
								skillNamePY[bodyName][1] + py + tty, Graphics.HCENTER | Graphics.BOTTOM);
						tg.g.drawImage(player1SkillName[bodyName][1], skillNamePY[bodyName][2] + px + ttx,
								skillNamePY[bodyName][3] + py + tty, Graphics.HCENTER | Graphics.TOP);
					} else if(bodyName <= 2) {
						tg.g.drawImage(player1SkillName[bodyName][0], skillNamePY[bodyName][0] + px + ttx,
								skillNamePY[bodyName][1] + py - tty, Graphics.RIGHT | Graphics.VCENTER);
						tg.g.drawImage(player1SkillName[bodyName][1], skillNamePY[bodyName][2] + px + ttx,
								skillNamePY[bodyName][3] + py + tty, Graphics.LEFT | Graphics.VCENTER);
					} else {
						tg.g.drawImage(player1SkillName[bodyName][0], px, py, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
			}
		}
	}
	
	private void drawPlayer1SkillJiQi(int n) {
		int xx = (jiQiBackW >> 1) + 16;
		int yy = 0;
		xx -= Math.abs(n) * 2;
		yy += Math.abs(n) * 2;
		if(480 - jiQiBackH + yy > 0) {
			yy = jiQiBackH - 480;
		}
		tg.g.drawImage(player1SkillJiQiBackImage, xx, 480 - jiQiBackH + yy, Graphics.HCENTER | Graphics.TOP);
	}

	protected void drawArraryFrame(Image[] images, short[][] modules, short[][][] frames, int px, int py, int frame, boolean dir, boolean car, boolean isMinus) {
		// the first two entries of a frame are skipped when car is set
		short start = 0;
		if(car == true) {
			start = 2;
		}
		for(short j = start; j < frames[frame].length; j++) {
			drawModule(c, frames[frame][j][0], frames[frame][j][1], px, frames[frame][j][2],
					py + frames[frame][j][3],
					dir, images, modules, isMinus);
		}
	}
	
	protected void drawModule(Camera m_camera, int i, int j, int cx, int ox, int cy, boolean dir, Image images[], short moudles[][], boolean car) {
		int kk;
		int iModule;
		int jModule;
		int widthModule;
		int heightModule;
		// five entries: image index first; four entries: always image 0
		if(moudles[i].length == 5) {
			kk = moudles[i][0];
			iModule = moudles[i][1];
			jModule = moudles[i][2];
			widthModule = moudles[i][3];
			heightModule = moudles[i][4];
		} else {
			kk = 0;
			iModule = moudles[i][0];
			jModule = moudles[i][1];
			widthModule = moudles[i][2];
			heightModule = moudles[i][3];
		}
		if(car) {
			m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j, cx + ox, cy);
		} else {
			if(dir) {
				if(m_camera.drawAble(cx + ox, cy, widthModule, heightModule, j)) {
					m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j, m_camera.getX(cx + ox), m_camera.getY(cy));
				}
			} else {
				// facing the other way: mirror the offset and the transform
				if(j < 4) {
					if(m_camera.drawAble(cx - ox, cy, widthModule, heightModule, j ^ 2)) {
						m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j ^ 2, m_camera.getX(cx - ox), m_camera.getY(cy));
					}
				} else {
					if(m_camera.drawAble(cx - ox, cy, widthModule, heightModule, j ^ 1)) {
						m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j ^ 1, m_camera.getX(cx - ox), m_camera.getY(cy));
					}
				}
			}
		}
	}
	
	protected void createStartGameImage() {
		createInterfaceMM();
		
		if(cueBottonImage == null) {
			cueBottonImage = Util.createImages("/interface/cueBotton", 2);
		}
		
		createGameDirectBottonImage();
		
		createLoadInitImage();
	}
	
	private Image[] cueBottonImage;
	
	private void setPlayerTouchDownAction(int px, int py) {
		isPlayerTouchDownAction = true;
		currentTouchDownActionLoop = 0;
		touchDownActionX = px;
		touchDownActionY = py;
	}
	
	private Image[] gameDirectBottonImage;
	
	private boolean isPlayerTouchDownAction;
	
	private byte currentTouchDownActionLoop;
	
	private int touchDownActionX;
	private int touchDownActionY;
	
	private byte[] directBottonTouchDownAction;
	
	protected void createGameDirectBottonImage() {
		if(gameDirectBottonImage == null) {
			gameDirectBottonImage = Util.createImages("/directBotton", 6);
		}
	}
	
	private void drawGameDirectBottonDown() {
		if(isPlayerTouchDownAction == true) {
			if(currentTouchDownActionLoop < directBottonTouchDownAction.length) {
				tg.g.drawImage(gameDirectBottonImage[directBottonTouchDownAction[currentTouchDownActionLoop]], touchDownActionX,
						touchDownActionY, Graphics.HCENTER | Graphics.VCENTER);
				currentTouchDownActionLoop++;
			} else {
				isPlayerTouchDownAction = false;
				currentTouchDownActionLoop = 0;
			}
		}
	}
	
	
	protected boolean isFightMoveDown() {
		// a touch counts when both its start and current point lie within the move pad around (95, 385)
		if(Control.IsTouching() == true && Util.sqrt(Util.pow(Control.getTouchDownStartX() - 95, 2) +
				Util.pow(Control.getTouchDownStartY() - 385, 2)) <= 170.0
				&& Util.sqrt(Util.pow(Control.getTouchDownX() - 95, 2) +
						Util.pow(Control.getTouchDownY() - 385, 2)) <= 170.0) {
			isControlTouchMove = true;
			return true;
		} else if(Control2.IsTouching() == true && Util.sqrt(Util.pow(Control2.getTouchDownStartX() - 95, 2) +
				Util.pow(Control2.getTouchDownStartY() - 385, 2)) <= 170.0
				&& Util.sqrt(Util.pow(Control2.getTouchDownX() - 95, 2) +
						Util.pow(Control2.getTouchDownY() - 385, 2)) <= 170.0){
			isControlTouchMove = false;
			return true;
		}
		return false;
	}
	
	private int tempTouchMoveX;
	
	private int tempTouchMoveY;
	
	private double tempRad;
	
	protected boolean isTouchFightMoveDirect(byte direct) {
		if(isFightMoveDown()) {
			if(isControlTouchMove) {
				tempTouchMoveX = Control.getTouchDownX();
				tempTouchMoveY = Control.getTouchDownY();
			} else {
				tempTouchMoveX = Control2.getTouchDownX();
				tempTouchMoveY = Control2.getTouchDownY();
			}
			switch(direct) {
			case 1:
				if(tempTouchMoveY < 385) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) > 25) {
						return true;
					}
				}
				break;
			case 2:
				if(tempTouchMoveY > 385) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) > 25) {
						return true;
					}
				}
				break;
			case 3:
				if(tempTouchMoveX < 95) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) < 65) {
						return true;
					}
				}
				break;
			case 4:
				if(tempTouchMoveX > 95) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) < 65) {
						return true;
					}
				}
				break;
			}
		}
		return false;
	}
	
	private boolean isControlTouchMove;
	
	private void drawGameFightDirect() {
		tg.g.drawImage(gameDirectBottonImage[5], 95, 385,
				Graphics.HCENTER | Graphics.VCENTER);
		if(isFightMoveDown()) {
			if(isControlTouchMove) {
				drawGameFightDirectCenter(95, 385, Control.getTouchDownX(), Control.getTouchDownY());
			} else {
				drawGameFightDirectCenter(95, 385, Control2.getTouchDownX(), Control2.getTouchDownY());
			}
		} else {
			drawGameFightDirectCenter(95, 385, 95, 385);
		}
	}
	
	private void drawGameFightDirectCenter(int px, int py, int dx, int dy) {
		// the knob follows the touch but stays within 42 pixels of the pad center
		int tempX = dx;
		int tempY = dy;
		if(Util.sqrt(Util.pow(px - dx, 2) + Util.pow(py - dy, 2)) >= 42) {
			int offX;
			int offY;
			if(px == dx) {
				offX = 0;
				if(dy > py) {
					offY = 42;
				} else {
					offY = -42;
				}
			} else if(py == dy) {
				offY = 0;
				if(dx > px) {
					offX = 42;
				} else {
					offX = -42;
				}
			} else {
				tempRad = getRad(px, py, dx, dy);
				if(dx > px) {
					offX = (int)Math.abs((Util.cos(tempRad) * 42));
				} else {
					offX = (int)-Math.abs((Util.cos(tempRad) * 42));
				}
				if(dy > py) {
					offY = (int)Math.abs((Util.sin(tempRad) * 42));
				} else {
					offY = (int)-Math.abs((Util.sin(tempRad) * 42));
				}
			}
			tempX = px + offX;
			tempY = py + offY;
		}
		tg.g.drawImage(gameDirectBottonImage[4], tempX, tempY, Graphics.HCENTER | Graphics.VCENTER);
	}
	
	private double getRad(float px1, float py1, float px2, float py2)
	  {
	    float y = py2 - py1;
	    float x = px2 - px1;
	    float powy = (float)Util.sqrt((Util.pow(x, 2) + Util.pow(y, 2)));
	    float cosAngle = x / powy;
	    float rad = (float)Util.acos(cosAngle);
	    return rad;
	 }
	
	private Image[] interfaceTitleWordImage;
	private Image[] interfaceTitleBackImage;
	
	private Image[] interfaceWeaponTitleBackImage;
	
	private Image[] interfaceChoiceBackImage;
	private Image[] interfaceInfoImage;
	
	private Image interfaceWeaponKeyImage;
	private Image interfaceWeaponMedalImage;
	private Image interfaceWeaponMoneyImage;
	private Image interfaceWeaponRimImage;
	
	private Image[] interfaceTitleIconImage;
	private Image[] interfaceMissionImage;
	private Image[] interfaceNumsImage;
	private Image[] interfaceDirBackImage;
	private Image[] interfaceBufferIcoImage;
	
	private Image[] interfaceBufferImage;
	
	private Image[] interfaceFruitionIcoImage;
	
	private Image[] interfaceChoiceMission2BackImage;
	private Image[] interfaceChoiceMission2Back2Image;
	private Image interfaceChoiceMission2NumMidImage;
	private Image interfaceChoiceMission2LockImage;
	private Image[] interfaceChoiceMission2BuyBackImage;
	private Image interfaceChoiceMission2RimImage;
	
	private Image interfaceHandImage;
	
	protected void createGameInterfaceImage(byte type) {
		switch(type) {
		case 0:
			logic.setInterfaceInfo();
			if(interfaceTitleWordImage == null) {
				interfaceTitleWordImage = Util.createImages("/interface/ui/titleWord", 2);
			}
			if(interfaceTitleBackImage == null) {
				interfaceTitleBackImage = Util.createImages("/interface/ui/titleBack", 4);
			}
			if(interfaceDirBackImage == null) {
				interfaceDirBackImage = Util.createImages("/interface/ui/dirBack", 4);
			}
			if(interfaceNewWordImage == null) {
				interfaceNewWordImage = Util.createImage("/interface/new.png");
			}
			break;
		case 1:
			if(interfaceTitleIconImage == null) {
				interfaceTitleIconImage = Util.createImages("/interface/ui/titleIcon", 2);
			}
			if(interfaceMissionImage == null) {
				interfaceMissionImage = Util.createImages("/interface/ui/mission", 7);
			}
			if(interfaceNumsImage == null) {
				interfaceNumsImage = Util.createImages("/interface/nums", 5);
			}
			if(interfaceBufferImage == null) {
				interfaceBufferImage = Util.createImages("/interface/ui/buffer", 7);
			}
			if(interfaceBufferIcoImage == null) {
				interfaceBufferIcoImage = Util.createImages("/interface/ui/bufferIco", 20);
			}
			if(interfaceFruitionIcoImage == null) {
				interfaceFruitionIcoImage = Util.createImages("/interface/ui/fruition", 4);
			}
			break;
		case 2:
			if(interfaceChoiceBackImage == null) {
				interfaceChoiceBackImage = Util.createImages("/interface/ui/choiceBack", 1);
			}
			if(interfaceInfoImage == null) {
				interfaceInfoImage = Util.createImages("/interface/ui/info", 1);
			}
			if(interfaceWeaponTitleBackImage == null) {
				interfaceWeaponTitleBackImage = Util.createImages("/interface/ui/weapon/titleBack", 5);
			}
			
			if(interfaceWeaponKeyImage == null) {
				interfaceWeaponKeyImage = Util.createImage("/interface/ui/weapon/key.png");
			}
			if(interfaceWeaponMedalImage == null) {
				interfaceWeaponMedalImage = Util.createImage("/interface/ui/weapon/medal.png");
			}
			if(interfaceWeaponMoneyImage == null) {
				interfaceWeaponMoneyImage = Util.createImage("/interface/ui/weapon/money.png");
			}
			if(interfaceWeaponRimImage == null) {
				interfaceWeaponRimImage = Util.createImage("/interface/ui/weapon/rim.png");
			}
			break;
		case 3:
			createInterfaceDialigImage();
			break;
		case 4:
			createTeachImage();
			break;
		case 5:
			createAllSmsImage();
			break;
		case 6:
			if(interfaceChoiceMission2BackImage == null) {
				interfaceChoiceMission2BackImage = Util.createImages("/interface/ui/mission2/back", 2);
			}
			if(interfaceChoiceMission2Back2Image == null) {
				interfaceChoiceMission2Back2Image = Util.createImages("/interface/ui/mission2/back2", 2);
			}
			if(interfaceChoiceMission2NumMidImage == null) {
				interfaceChoiceMission2NumMidImage = Util.createImage("/interface/ui/mission2/numMid.png");
			}
			if(interfaceChoiceMission2LockImage == null) {
				interfaceChoiceMission2LockImage = Util.createImage("/interface/ui/mission2/lock.png");
			}
			if(interfaceChoiceMission2BuyBackImage == null) {
				interfaceChoiceMission2BuyBackImage = Util.createImages("/interface/ui/mission2/buyBack", 2);
			}
			if(interfaceChoiceMission2RimImage == null) {
				interfaceChoiceMission2RimImage = Util.createImage("/interface/ui/mission2/rim.png");
			}
			break;
		case 7:
			createFightInterfaceMoneyImage();
			if(interfaceHandImage == null) {
				interfaceHandImage = Util.createImage("/interface/ui/hand.png");
			}
			break;
		}
	}
	
	// alpha percentages cycled by the "new" marker
	private byte[] newWordAlpha;
	
	private Image interfaceNewWordImage;
	
	private void drawInterfaceNewWord(int px, int py, int anchor) {
		tg.g.setAlpha(newWordAlpha[logic.counter % newWordAlpha.length] * 255 / 100);
		tg.g.drawImage(interfaceNewWordImage, px, py, anchor);
		tg.g.setAlpha(255);
	}
	
	
	private void drawBufferIco(byte type, byte kind, int px, int py, int anchor) {
		tg.g.drawImage(interfaceBufferIcoImage[kind * 10 + type], px, py, anchor);
		tg.g.drawImage(interfaceMissionImage[4], px, py, anchor);
	}
	
	protected int getInterfaceTitleW(byte type) {
		return type == 10 ? 151 : 79;
	}
	
	protected int getInterfaceTitleH(byte type) {
		return type == 10 ? 45 : 44;
	}
	
	private void drawTitleWord(byte id, int px, int py, int anchor) {
		if(id == 10) {
			tg.g.drawImage(interfaceTitleWordImage[1], px, py, anchor);
		} else {
			if(id == 11) {
				id = 0;
			}
			tg.g.drawRegion(interfaceTitleWordImage[0], getInterfaceTitleW(id) * id, 0, getInterfaceTitleW(id),
					getInterfaceTitleH(id), 0, px, py, anchor);
		}
	}
	
	private final byte[] titleIcons;
	
	private void drawTitleIcon(byte id, int px, int py, int anchor, byte type) {
		if(id < 0 || id >= titleIcons.length) {
			return;
		} else {
			tg.g.drawRegion(interfaceTitleIconImage[type], titleIcons[id] * 43, 0, 43, 43, 0, px, py, anchor);
		}
	}
}
