package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import tool.Control;
import tool.Control2;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {

	private Image teachImage[];// 公共教学图
	private Image interfaceBufferImage[];// 底框
	private Image interfaceInfoImage[];// 基本信息
	private Image interfaceChoiceBackImage[];// 选择界面框
	private Image interfaceFruitionIcoImage[];// 果实图
	private Image interfaceMMImage[];
	private short interfaceMMModule[][];
	private short interfaceMMFrame[][][];
	private byte interfaceMMAction[];
	private Image cueBottonImage[];

	protected TGraphics tg = new TGraphics();

	protected GameLogic logic;

	protected boolean gamePause;
	protected int fontHeight;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	Font font2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);

	protected final int interfacePublicPH;

	protected final int interfaceCJpaintDirH;
	protected int interfaceCJpaintDirX, interfaceCJpaintY;
	protected int interfaceCJpaintX;

	private String systemTitleStr[];
	protected byte titleSystemState[];
	protected String[] choiceSoundName;

	private String ztStr[];

	private boolean isQuit;

	public void quitGame() {
		isQuit = true;
	}

	protected boolean getGamePause() {
		return gamePause;
	}

	@Override
	public void hideNotify() {
		gamePause = true;
	}

	@Override
	public void showNotify() {
		gamePause = false;
	}

	@Override
	protected void keyPressed(int key) {
		Control.keyPressed(key);
	}

	@Override
	protected void keyReleased(int key) {
		Control.keyReleased(key);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		Control.pointerPressed(x, y);
		setPlayerTouchDownAction(Control.startPointerX, Control.startPointerY);
	}

	@Override
	protected void pointerDragged(int x, int y) {
		Control.pointerDragged(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		Control.pointerReleased(x, y);
	}

	@Override
	protected void pointer2Pressed(int x, int y) {
		Control2.pointerPressed(x, y);
		setPlayerTouchDownAction(Control2.startPointerX, Control2.startPointerY);
	}

	@Override
	protected void pointer2Dragged(int x, int y) {
		Control2.pointerDragged(x, y);
	}

	@Override
	protected void pointer2Released(int x, int y) {
		Control2.pointerReleased(x, y);
	}

	protected void drawString(String str, int x, int y, int anchor, int color1,
			int color2) {
		tg.g.setColor(color1);
		tg.g.drawString(str, x, y + 1, anchor);
		tg.g.setColor(color2);
		tg.g.drawString(str, x, y, anchor);
	}

	protected void drawFullString(String str, int x, int y, int anchor,
			int color1, int color2, int alpha) {
		tg.g.setColor(color1);
		tg.g.setAlpha(alpha);
		for (byte i = -1; i <= 1; i++) {
			for (byte j = -1; j <= 1; j++) {
				tg.g.drawString(str, x + i, y + j, anchor);
			}
		}
		tg.g.setColor(color2);
		tg.g.setAlpha(alpha);
		tg.g.drawString(str, x, y, anchor);
	}

	protected void drawNpcArcRoundRect(int x, int y, int w, int h, int color) {
		drawArcRoundRect(x, y, w, h, 0x2b2120);
		drawArcRoundRect(x + 3, y + 3, w - 6, h - 6, 0xe9e9e9);
		drawArcRoundRect(x + 7, y + 7, w - 14, h - 14, color);
	}

	private void drawArcRoundRect(int x, int y, int w, int h, int color) {
		tg.g.setColor(color);
		int arcw = h;
		tg.g.fillArc(x, y, arcw, h, 90, 180);
		tg.g.fillRect(arcw / 2 + x, y, w - arcw + 1, h);
		tg.g.fillArc(x + w - arcw, y, arcw, h, 90, -180);
	}

	private void createInterfaceMM() {
		if (interfaceMMImage == null) {
			interfaceMMModule = Util.getPlanarArray(6, 5,
					"/interface/mm/0.mou");
			interfaceMMFrame = Util.getThreeDimensionalArray(3, 4,
					"/interface/mm/0.fl", "/interface/mm/0.frm");
			interfaceMMImage = Util.createImages("/interface/mm", 1);
		}
	}

	private void drawGameInterfaceMM(int x, int y) {
		drawArraryFrame(interfaceMMImage, interfaceMMModule, interfaceMMFrame,
				x, y,
				interfaceMMAction[logic.counter % interfaceMMAction.length],
				true, true, true);
	}

	private void drawCueBotton(byte wordBotton, int x, int y, int anchor) {
		tg.g.drawImage(cueBottonImage[wordBotton], x, y, anchor);
	}

	protected void drawCueString(String str, byte bottonL, byte bottonR,
			boolean haveMoney) {
		if (isDialog)
			return;
		setFont(font2);
		int moneyW = 0, moneyH = 0;
		int drawStringX;
		int drawStringW;
		if (haveMoney) {
			moneyW = teachImage[2].getWidth();
			moneyH = teachImage[2].getHeight();
			drawStringX = moneyW + 10 + 5;
			drawStringW = 800 - drawStringX - 5 - 290;
		} else {
			drawStringX = 5;
			drawStringW = 790 - 290;
		}
		int[] info = getDrawMessH(str, drawStringW);
		int drawStringH = info[0] * fontHeight + (info[0] - 1) * 2;

		int drawCueBottonH = 0;
		if (bottonL >= 0 || bottonR >= 0) {
			drawCueBottonH = 84;
		}
		int fillCueKungH = drawStringH + drawCueBottonH + 10;
		if (fillCueKungH < 170) {
			fillCueKungH = 170;
		}
		drawStringH = fillCueKungH - (drawCueBottonH + 10);
		int fillCueKungY = 420 - fillCueKungH;
		drawArgb((byte) 2, 0, fillCueKungY, 800, fillCueKungH);

		drawGameInterfaceMM(510, fillCueKungY + fillCueKungH);
		if (haveMoney) {
			tg.g.drawImage(teachImage[2], moneyW / 2 + 10,
					fillCueKungY + 5 + drawStringH / 2, Graphics.HCENTER
							| Graphics.VCENTER);
		}
		int tempDrawStrX;
		if (info[0] == 1) {
			tempDrawStrX = drawStringX + (drawStringW - getDrawMessW(str)) / 2;
		} else {
			tempDrawStrX = drawStringX;
		}
		int tempDrawStrY = fillCueKungY + 5
				+ (drawStringH - (info[0] * fontHeight + (info[0] - 1) * 2))
				/ 2;
		drawMess(str, tempDrawStrX, tempDrawStrY, drawStringW, 0x000000,
				0xffffff);

		if (bottonL >= 0) {
			drawCueBotton(bottonL, 30, fillCueKungY + fillCueKungH - 10 - 74,
					Graphics.LEFT | Graphics.TOP);
		}
		if (bottonR >= 0) {
			drawCueBotton(bottonR, 406, fillCueKungY + fillCueKungH - 10 - 74,
					Graphics.LEFT | Graphics.TOP);
		}
		setFont(font);
	}

	protected int[] getDrawMessH(String str, int w) {
		int strW = 0;
		int h0 = 0;
		int paintX = 0;
		int length = 0;
		StringBuffer sb = new StringBuffer(str);
		for (int i = 0; i < sb.length(); i++) {
			char tempS = sb.charAt(i);
			if (tempS == '#' || tempS == '&') {
				continue;
			} else if (tempS == '\n' || tempS == '|') {
				h0++;
				paintX = 0;
				continue;
			}
			int tempCharW = tg.g.getFont().charWidth(tempS) + strW;
			if (paintX + tempCharW > w) {
				h0++;
				paintX = 0;
			}
			length++;
			paintX += tempCharW;
		}
		return new int[] { h0 + 1, length };
	}

	private int getDrawMessW(String str) {
		int strW = 0;
		int paintX = 0;
		StringBuffer sb = new StringBuffer(str);
		for (int i = 0; i < sb.length(); i++) {
			char tempS = sb.charAt(i);
			if (tempS == '#' || tempS == '&' || tempS == '\n' || tempS == '|') {
				continue;
			}
			int tempCharW = tg.g.getFont().charWidth(tempS) + strW;
			paintX += tempCharW;
		}
		return paintX;
	}

	protected int drawMess(String str, int x, int y, int w, int color,
			int color1) {
		int strW = 0, strH = fontHeight + 2;
		int paintX = x;
		int h0 = 0;
		StringBuffer sb = new StringBuffer(str);
		tg.g.setColor(color1);
		for (int i = 0; i < sb.length(); i++) {
			char tempS = sb.charAt(i);
			if (tempS == '#') {
				tg.g.setColor(color1);
				continue;
			} else if (tempS == '&') {
				tg.g.setColor(0xff0000);
				continue;
			} else if (tempS == '\n' || tempS == '|') {
				h0++;
				paintX = x;
				continue;
			}
			int tempCharW = tg.g.getFont().charWidth(tempS) + strW;
			if (paintX + tempCharW > x + w) {
				h0++;
				paintX = x;
			}
			int paintY = y + strH * h0;
			int oldColor = tg.g.getColor();
			tg.g.setColor(color);
			tg.g.drawChar(tempS, paintX, paintY + 1, Graphics.LEFT
					| Graphics.TOP);
			tg.g.setColor(oldColor);
			tg.g.drawChar(tempS, paintX, paintY, Graphics.LEFT
					| Graphics.TOP);
			paintX += tempCharW;
		}
		return h0 + 1;
	}

	protected void initAllDialog(byte mode, String dialog[][]) {
		dialogMode = mode;
		dialogIndedx = 0;
		currentAllDialog = dialog;
		initDialogStr();
	}

	protected void clearDialogInfo() {
		currentDialogStr = null;
		currentAllDialog = null;
		isDialog = false;
	}

	private void initDialogStr() {
		byte nameType = Byte.parseByte(currentAllDialog[dialogIndedx][0]);
		if (nameType >= 0) {
			initDialog(logic.role.getRoleStrName(nameType) + "："
					+ currentAllDialog[dialogIndedx][1]);
		} else {
			initDialog(currentAllDialog[dialogIndedx][1]);
		}
	}

	private void initDialog(String str) {
		currentDialogStr = str;
		messageSpeed[0] = 0;
		messageSpeed[1] = 0;
		dialog_index_before = 0;
		dialog_index_after = 0;
		dialogState = 0;
		isDialog = true;
	}

	protected byte dialogMode;
	protected byte dialogState;
	protected byte dialogIndedx;
	protected String currentDialogStr;
	protected int dialog_index_before;
	protected int dialog_index_after;
	protected int[] messageSpeed;
	protected String[][] currentAllDialog;
	protected boolean isDialog;

	protected void modeDialogKeyAction() {
		switch (dialogMode) {
		case 0:
			dialogKeyAction();
			break;
		case 1:
			logic.script.keyAction();
			break;
		case 2:
			dialogKeyAction();
			break;
		case 3:
			dialogKeyAction();
			break;
		case 4:
			dialogKeyAction();
			if (!isDialog) {
				logic.role.setPlayerChangeBody(logic.npcID);
			}
			break;
		}
	}

	protected int interfaceXTpaintJGY;
	protected int interfacePublicMessageY;

	private void drawGameInterfaceCJ() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
		drawDirRect((byte) 2, interfaceCJpaintDirX,
				interfacePublicMessageY + 9, 215, interfaceCJpaintDirH);
		int x = interfaceCJpaintDirX + 7;
		int y = interfacePublicMessageY + 9 + 7;
		int w = 201;
		int h = interfaceCJpaintDirH - 14;

		if (logic.interfaceDir != null) {
			tg.g.setClip(x, y, w, h);
			int tempH = getDrawMessH(logic.interfaceDir, w)[0];
			if (fontHeight * tempH + (tempH - 1) * 2 < h) {
				logic.interfaceDirLoop = h;
			}
			int strh = drawMess(logic.interfaceDir, x, y + h
					- logic.interfaceDirLoop, w, 0xbbbbd3, 0xf2f2f7);
			if (logic.interfaceDirLoop > fontHeight * strh + (strh - 1) * 2 + h) {
				logic.interfaceDirLoop = h * 2 / 3;
			} else {
				logic.interfaceDirLoop += 4;
			}
			tg.g.setClip(0, 0, 800, 480);
		}
		tg.g.setClip(115, interfacePublicMessageY, 570,
				interfacePublicPH);
		for (byte i = 0; i < logic.praises.length; i++) {
			int tempY = interfaceCJpaintY + interfacePublicMessageY + 9 + i
					* 72;
			if (tempY <= interfacePublicMessageY + interfacePublicPH
					&& tempY + 67 >= interfacePublicMessageY) {
				if (logic.interfaceCurrentStateIndex == i) {
					tg.g.drawImage(interfaceBufferImage[0],
							interfaceCJpaintX, tempY, Graphics.LEFT
									| Graphics.TOP);
				} else {
					tg.g.drawImage(interfaceBufferImage[1],
							interfaceCJpaintX, tempY, Graphics.LEFT
									| Graphics.TOP);
				}
				if (logic.praises[i] == 0) {
					tg.g.drawImage(interfaceBufferImage[6],
							interfaceCJpaintX + 33, tempY + 33, Graphics.HCENTER
									| Graphics.VCENTER);
				} else {
					tg.g.drawImage(interfaceFruitionIcoImage[logic
							.getFruitionLeavel(i)], interfaceCJpaintX + 33,
							tempY + 33, Graphics.HCENTER | Graphics.VCENTER);
				}
				this.drawString(logic.getFruitionName(i), interfaceCJpaintX
						+ 80, tempY + 33 - fontHeight / 2, Graphics.LEFT
						| Graphics.TOP, 0, 0xffffff);
				if (logic.praises[i] == 1) {
					drawInterfaceNewWord(interfaceCJpaintX + 55, tempY,
							Graphics.LEFT | Graphics.TOP);
				}
			}
		}
		tg.g.setClip(0, 0, 800, 480);
	}

	private void drawGameInterfaceRW() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
	}

	private void drawGameInterfaceXT() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
		switch (logic.interfaceCurrentTitleState) {
		case 0:
			drawGameXT();
			break;
		case 1:
			drawGameSet();
			break;
		case 2:
			drawGameHelp();
			break;
		case 4:
			drawGameAbout();
			break;
		}
	}

	protected String currentHelpStr;
	protected String currentAboutStr;

	private void drawGameXT() {
		int tempY = interfacePublicMessageY + (interfacePublicPH - titleSystemState.length * interfaceXTpaintJGY) / 2;
		for (byte i = 0; i < titleSystemState.length; i++) {
			if (i == logic.interfaceCurrentStateIndex) {
				tg.g.drawImage(interfaceChoiceBackImage[0], 400, interfaceXTpaintJGY * i + tempY + interfaceXTpaintJGY / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			String s = systemTitleStr[titleSystemState[i]];
			int i1 = interfaceXTpaintJGY * i + tempY;
			this.drawString(s, 400, (interfaceXTpaintJGY - fontHeight) / 2 + i1, Graphics.HCENTER | Graphics.TOP, 0xbbbbd3, 0xf2f2f7);
		}

		if (logic.interfaceCueFrameType == 1) {
			drawCueString("是否返回菜单？", (byte) 0, (byte) 1, false);
		}
	}

	private void drawGameSet() {
		this.drawString("游戏设置", 400, interfacePublicMessageY + 5, 17, 0,
				16777215);
		int y = interfacePublicMessageY
				+ 5
				+ (interfacePublicPH - fontHeight - 5
						- choiceSoundName.length * fontHeight - (choiceSoundName.length - 1) * 100)
				/ 2;
		for (byte i = 0; i < choiceSoundName.length; i++) {
			this.drawString(choiceSoundName[i], 340, y + (fontHeight + 100)
					* i, Graphics.RIGHT | Graphics.TOP, 0, 16777215);
			if (i == 0) {
				if (!logic.sound.isOpen) {
					tempSoundSetStr = "关";
				} else {
					tempSoundSetStr = "开";
				}
			} else if (i == 1) {
				if (logic.soundManage.isOpen) {
					tempSoundSetStr = "开";
				} else {
					tempSoundSetStr = "关";
				}
			}
			this.drawString(tempSoundSetStr, 460, y + (fontHeight + 100)* i, Graphics.LEFT | Graphics.TOP, 0, 16777215);
		}
	}

	private void drawGameHelp() {
		this.drawString("游戏帮助", 400, interfacePublicMessageY + 5,
				Graphics.HCENTER | Graphics.TOP, 0, 16777215);
		int x = 135;
		int y = interfacePublicMessageY + 5 + fontHeight + 30;
		int w = 530;
		int h = interfacePublicMessageY + interfacePublicPH - 5 - y;
		if (currentHelpStr != null) {
			tg.g.setClip(x, y, w, h);
			int tempH = getDrawMessH(currentHelpStr, w)[0];
			if (fontHeight * tempH + (tempH - 1) * 2 < h) {
				logic.interfaceDirLoop2 = h;
			}
			int strh = drawMess(currentHelpStr, x, y + h
					- logic.interfaceDirLoop2, w, 0, 0xffffff);
			if (logic.interfaceDirLoop2 > fontHeight * strh + (strh - 1) * 2 + h) {
				logic.interfaceDirLoop2 = h * 2 / 3;
			} else {
				logic.interfaceDirLoop2 += 4;
			}
			tg.g.setClip(0, 0, 800, 480);
		}
	}

	private void drawGameAbout() {
		this.drawString("游戏关于", 400, interfacePublicMessageY + 5,
				Graphics.HCENTER | Graphics.TOP, 0, 16777215);
		int x = 135;
		int y = interfacePublicMessageY + 5 + fontHeight + 30;
		int w = 530;
		int h = interfacePublicMessageY + interfacePublicPH - 5 - y;
		if (currentAboutStr != null) {
			tg.g.setClip(x, y, w, h);
			int tempH = getDrawMessH(currentAboutStr, w)[0];
			if (fontHeight * tempH + (tempH - 1) * 2 < h) {
				logic.interfaceDirLoop2 = h;
			}
			int strh = drawMess(currentAboutStr, x, y + h
					- logic.interfaceDirLoop2, w, 0, 0xffffff);
			if (logic.interfaceDirLoop2 > fontHeight * strh + (strh - 1) * 2 + h) {
				logic.interfaceDirLoop2 = h * 2 / 3;
			} else {
				logic.interfaceDirLoop2 += 4;
			}
			tg.g.setClip(0, 0, 800, 480);
		}
	}

	private String tempSoundSetStr;

	private void drawGameInterfaceZT() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570, interfacePublicPH);
		tg.g.drawImage(interfaceInfoImage[0], 79, interfacePublicMessageY - 7, Graphics.TOP | Graphics.LEFT);
		int y = interfacePublicMessageY + 110;
		int h = fontHeight + 10;
		for (byte i = 0; i < ztStr.length; i++) {
			this.drawString(ztStr[i], 305, y + i * h, Graphics.HCENTER | Graphics.TOP, 0xbbbbd3, 0xf2f2f7);
			if (logic.role.player != null) {
				if (i == 0) {
					ztStr1 = "" + logic.role.player.leavel;
				} else if (i == 1) {
					ztStr1 = logic.role.player.nonceExperience + "/"
							+ logic.role.player.experience;
				} else if (i == 2) {
					ztStr1 = logic.role.player.nonceLife + "/"
							+ logic.role.player.life;
				} else if (i == 3) {
					ztStr1 = (logic.getPlayerFightAttack(logic.role.player.leavel) + logic.getWeaponAttack(logic.role.player.weapon))
							+ "--" + (logic.getPlayerFightAttack(logic.role.player.leavel) + logic.getWeaponAttack(logic.role.player.weapon) + logic.addRandomAttack);
				} else if (i == 4) {
					ztStr1 = (logic.getPlayerDefend(logic.role.player.leavel) + logic.getWeaponDefend(logic.role.player.weapon))
							+ "";
				} else if (i == 5) {
					ztStr1 = logic.getPlayerDoubleAttack(logic.role.player.leavel)
							+ logic.getDoubleAttckNum(logic.role.player.weapon)
							+ "%";
				}
			} else {
				if (i == 0) {
					ztStr1 = logic.playerInfo[0] + "";
				} else if (i == 1) {
					ztStr1 = logic.playerInfo[1] + "/"
							+ logic.getPlayerCommonExperience(logic.playerInfo[0]);
				} else if (i == 2) {
					ztStr1 = (logic.getPlayerLife(logic.playerInfo[0]) + logic.getWeaponLife(logic.currentWeapon))
							+ "/"
							+ (logic.getPlayerLife(logic.playerInfo[0]) + logic.getWeaponLife(logic.currentWeapon));
				} else if (i == 3) {
					ztStr1 = (logic.getPlayerAttack(logic.playerInfo[0]) + logic
							.getWeaponAttack(logic.currentWeapon))
							+ "--"
							+ (logic.getPlayerAttack(logic.playerInfo[0])
									+ logic.getWeaponAttack(logic.currentWeapon) + logic.addRandomAttack);
				} else if (i == 4) {
					ztStr1 = (logic.getPlayerDefend(logic.playerInfo[0]) + logic
							.getWeaponDefend(logic.currentWeapon))
							+ "";
				} else if (i == 5) {
					ztStr1 = logic.getPlayerDoubleAttack(logic.playerInfo[0]) + logic.getDoubleAttckNum(logic.currentWeapon) + "%";
				}
			}
			this.drawString(ztStr1, 495, y + i * h, Graphics.HCENTER | Graphics.TOP, 0xbbbbd3, 0xf2f2f7);
		}
	}

	private String ztStr1;

	private void drawGameInterfaceZC() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
	}

	private void drawGameInterfaceZJ() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
	}

	private void drawGameInterfaceXR() {
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570,
				interfacePublicPH);
	}

}
