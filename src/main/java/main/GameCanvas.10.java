package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import tool.Camera;
import tool.Control;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {

	protected int[] messageSpeed;//第一个栏位为正在逐字显示的行，为2时全部显示。第二个栏位是当前行已显示的宽度
	protected TGraphics tg = new TGraphics();
	protected Camera c = new Camera();
	protected Graphics g;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Font font2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	protected byte dialogState;//0 为逐字播放，1，为换到下一句，2为全部播放完成。以便第一批按键开始加速，第二批按键为跳过

	protected short currentDialogEnemyIndex;
	protected int fontWidth;
	protected int fontHeight;
	protected boolean isDrawFightTeachMark;
	private byte[] teachHandStep;
	protected byte 豪一闪键;
	protected byte 翔龙闪键;
	protected byte 爆龙魄键;
	protected byte 直升机键;
	protected byte 飞剑键;
	protected byte 普通攻击键;
	protected final int[][] fightKeyTouchArea;
	protected String[][][] startDeadDialog;
	protected GameLogic logic;
	protected int fightTeachMarkX;
	protected int fightTeachMarkY;
	protected byte[][] rollCueInfo;
	protected String[] rollCueStr;
	private String[] itemName;
	protected String[][] smsTypeDir;
	protected boolean isBoShiDeadDialog;
	private boolean canBuildFallItemTiShi;
	private Image[] dialogHeadImage;
	private int dialogKuangH;
	private byte tempHeadType;
	private boolean tempHeadLeft;
	private Image[] teachImage;
	protected String currentDialogStr;
	protected String[][] currentAllDialog;
	protected byte dialogIndedx;
	protected boolean isDialog;
	protected String[][] teachStr;
	protected int dialog_index_after;

	protected int dialog_index_before;

	protected void dialogKeyAction() {
		if (isDialog
				&& (Control.IsKeyDown(262176) || Control
						.IsTouchDown()) && isDialog) {
			if (dialogState == 0) {//逐字播放中，开始加速
				messageSpeed[0] = 2;
			} else if (dialogState == 1) {//快加速并换下一句
				dialog_index_before = dialog_index_after;
				messageSpeed[0] = 0;
				messageSpeed[1] = 0;
				dialogState = 0;
			} else if (dialogState == 2) {//全部播放完成，结束本句对话
				isDialog = false;
				dialog_index_before = 0;
				dialog_index_after = 0;
				messageSpeed[0] = 0;
				messageSpeed[1] = 0;
			}
			if (!isDialog && dialogIndedx < currentAllDialog.length - 1) {//若本句完并有下一句对话,则开始下一句。并开始播放
				dialogIndedx++;
				initDialogStr();
			} else if (!isDialog && dialogIndedx == currentAllDialog.length - 1) {
				currentDialogStr = null;
				currentAllDialog = null;
				isDialog = false;
			}
		}
	}

	private void drawDialog() {
		if (isDialog) {
			if (currentDialogStr == null) {
				isDialog = false;
				return;
			}
			drawDialogCueFrame();
			dialog_index_after = drawDialogStr(
					currentDialogStr, dialog_index_before, 2, 480 - dialogKuangH + 5, 796, 0xffffff, 0xff0000, 0);
			byte nameType = Byte.parseByte(currentAllDialog[dialogIndedx][0]);
			if (nameType < 0) {
				return;
			}
			if (nameType == 54) {//54号角色，当前玩家类型不为0时改用53号的对话头像
				if (logic.currentPlayerType != 0) {
					tempHeadType = getRoleDialogHeadId((byte) 53);
				} else {
					tempHeadType = getRoleDialogHeadId(nameType);
				}
				tempHeadLeft = true;
			} else {
				tempHeadType = getRoleDialogHeadId(nameType);
				tempHeadLeft = false;
			}
			if (tempHeadType < 0) {
				return;
			}
			if (tempHeadLeft) {
				tg.g.drawImage(dialogHeadImage[tempHeadType], 0, 480
						- dialogKuangH, Graphics.BOTTOM | Graphics.LEFT);
			} else {
				tg.drawImage(dialogHeadImage[tempHeadType], 800,
						480 - dialogKuangH, 2, Graphics.BOTTOM
								| Graphics.RIGHT);
			}
		}
	}

	private void drawDialogCueFrame() {
		drawArgb((byte) 2, 0, 480 - dialogKuangH, 800, dialogKuangH);
	}

	//str：目标字符串，index :剧本记数器，x,y： 绘制点座标；width, color1, color2 ： #（恢复color1），&（立刻改为color2）color3 ：阴影颜色
	private int drawDialogStr(String str, int index, int x, int y, int width, int color1, int color2, int color3) {
		if (!isDialog) {
			return 0;
		}
		final char CHANGE_LINE_C1 = '#';
		final char CHANGE_COLOR_C2 = '&';
		final char CHANGE_LINE_C3 = '|';
		int endIndex = 0;

		final StringBuffer sb = new StringBuffer(str);

		int w0 = 0;
		int h0 = 0;//获得显示的字符的纵坐标位移
		g.setColor(color1);
		if (index != 0) {
			for (int j = index; j > 0; j--) {
				char tempS1 = sb.charAt(j);
				if (tempS1 == CHANGE_LINE_C1) {//找到之前最近的#或&，恢复相应颜色
					g.setColor(color1);
					break;//标记，一完成改变颜色动作就跳出循环语句
				} else if (tempS1 == CHANGE_COLOR_C2) {
					g.setColor(color2);
					break;
				}
			}
		}
		for (int i = index; i < sb.length(); i++) {
			char tempS = sb.charAt(i);
			if (tempS == CHANGE_LINE_C1) {//对特殊符号的处理，换行则在下面开始处理
				g.setColor(color1);
			} else if (tempS == CHANGE_COLOR_C2) {
				g.setColor(color2);
			} else if (tempS == CHANGE_LINE_C3) {
				w0 = 0;
				h0++;
				if (h0 >= 2) { // 超过两行停止加载
					endIndex = i + 1;
					break;
				}
			} else {
				int oldColor = g.getColor();
				if (messageSpeed[0] == 0) {

					g.setClip(x, y, messageSpeed[1], fontHeight + 4);
					g.setColor(color3);

					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y + 1,
							Graphics.TOP | Graphics.LEFT);
					g.setColor(oldColor);

					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y,
							Graphics.TOP | Graphics.LEFT);

				} else if (messageSpeed[0] == 1) {//第一行已显示完，逐字显示第二行
					g.setColor(color3);

					g.setClip(x, y + 1, width, fontHeight + 4);
					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y + 1,
							Graphics.TOP | Graphics.LEFT);
					g.setClip(x, (fontHeight + 4) * h0 + y + 1, messageSpeed[1], fontHeight + 4);
					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y + 1,
							Graphics.TOP | Graphics.LEFT);

					g.setColor(oldColor);
					g.setClip(x, y, width, fontHeight + 4);
					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y,
							Graphics.TOP | Graphics.LEFT);
					g.setClip(x, (fontHeight + 4) * h0 + y, messageSpeed[1], fontHeight + 4);
					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y,
							Graphics.TOP | Graphics.LEFT);
				} else {
					g.setColor(color3);
					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y + 1,
							Graphics.TOP | Graphics.LEFT);
					g.setColor(oldColor);

					g.drawChar(tempS, x + w0, (fontHeight + 4) * h0 + y,
							Graphics.TOP | Graphics.LEFT);
				}
				if (i < sb.length() - 1) {

					w0 += font.charWidth(tempS);
					char tempS2 = sb.charAt(i + 1);
					int tempWidth = 0;
					if (tempS2 == CHANGE_COLOR_C2 || tempS2 == CHANGE_LINE_C1) {
						int i1 = i + 2;
						if (i1 >= sb.length()) {
							tempWidth = font.charWidth(sb.charAt(i + 1));
						} else {
							tempWidth = font.charWidth(sb.charAt(i + 2));
						}
					} else {
						if (tempS2 != CHANGE_LINE_C3) {
							tempWidth = font.charWidth(sb.charAt(i + 1));
						}
					}

					if (w0 + tempWidth > width) {

						w0 = 0;
						h0++;
						if (h0 >= 2) {
							endIndex = i + 1;
							break;
						}
					}
				}
			}
		}
		byte tempHang;
		if (h0 >= 1) {
			tempHang = 2;
		} else {
			tempHang = 1;
		}
		for (byte i = 0; i < tempHang; i++) {//逐字增量处理
			if (i == messageSpeed[0]) {

				if (messageSpeed[1] >= width) {
					messageSpeed[0]++;
					messageSpeed[1] = 0;
				} else {
					messageSpeed[1] += fontWidth;
				}
			}
		}
		if (endIndex != 0) {

			if (messageSpeed[0] == 2 || tempHang == messageSpeed[0]) {//本段已显示完，等待换下一段
				dialogState = 1;
			} else {//逐字
				dialogState = 0;
			}

		} else {
			if (messageSpeed[0] == 2 || tempHang == messageSpeed[0]) {//全部显示完成
				dialogState = 2;
			}
		}
		g.setClip(0, 0, 800, 480);
		return endIndex;
	}

	private void createTeachImage() {
		if (teachImage == null) {
			teachImage = Util.createImages("/teach", 6);
		}
	}

	private void drawFightTeachMark() {

		if (isDrawFightTeachMark) {
			drawTeachHand((byte) 1, c.getX(fightTeachMarkX), c
					.getY(fightTeachMarkY - 80));

			tg.g.drawImage(teachImage[logic.counter / 2 % 2], c
					.getX(fightTeachMarkX), c.getY(fightTeachMarkY),
					Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	private void drawTeachHand(byte dir, int x, int y) {
		int tempX = x;
		int tempY = y;
		int trans = 0;
		int anchor = 0;
		byte imgId = 3;
		if (dir == 0) {
			trans = 3;
			anchor = Graphics.TOP | Graphics.HCENTER;
			tempY += teachHandStep[logic.counter % teachHandStep.length];
		} else if (dir == 1) {
			trans = 0;
			anchor = Graphics.BOTTOM | Graphics.HCENTER;
			tempY -= teachHandStep[logic.counter % teachHandStep.length];
		} else if (dir == 2) {
			trans = 5;
			anchor = Graphics.LEFT | Graphics.VCENTER;
			tempX += teachHandStep[logic.counter % teachHandStep.length];
		} else if (dir == 3) {
			trans = 6;
			anchor = Graphics.RIGHT | Graphics.VCENTER;
			tempX -= teachHandStep[logic.counter % teachHandStep.length];
		}
		
		tg.drawImage(teachImage[imgId], tempX, tempY, trans, anchor);
	}

	protected byte getEnemyDialog(byte type, byte mission, byte room,
			byte name) {
		byte index = -1;
		byte[][] dialogInfo = { { 2, 0, 4, 46, 14, 1 }, { 3, 0, 4, 46, 15, 1 },
				{ 2, 0, 5, 30, 0, 0 }, { 3, 0, 5, 30, 1, 0 }, { 2, 1, 6, 42, 2, 0 },
				{ 3, 1, 6, 42, 3, 0 }, { 2, 2, 6, 31, 4, 0 }, { 3, 2, 6, 31, 5, 0 },
				{ 2, 3, 6, 39, 6, 0 }, { 3, 3, 6, 39, 7, 0 }, { 2, 4, 6, 50, 8, 0 },
				{ 3, 4, 6, 50, 9, 0 }, { 2, 4, 6, 53, 10, 0 }, { 3, 4, 6, 53, 11, 0 },
				{ 2, 5, 6, 45, 12, 0 }, { 3, 5, 6, 45, 13, 0 } };
		for (byte i = 0; i < dialogInfo.length; i++) {
			if (type == dialogInfo[i][0] && mission == dialogInfo[i][1]
					&& room == dialogInfo[i][2] && name == dialogInfo[i][3]) {
				if (mission == 0 && logic.missions[0] != 2) {
					if (dialogInfo[i][5] == 1) {
						return dialogInfo[i][4];
					}
				} else {
					return dialogInfo[i][4];
				}
			}
		}
		return index;
	}

	/**
	 * 初始化开场或死亡对话
	 * 
	 * @param mode
	 *            2为开场对话，3为死亡对话
	 */
	protected void setStartDeadDialog(byte mode, byte index,
			short dialogEnemyIndex) {
		isBoShiDeadDialog = false;
		if (isDialog) {
			return;
		}
		currentDialogEnemyIndex = dialogEnemyIndex;
		switch (mode) {
		case 2:
			if (currentDialogEnemyIndex >= 0) {
				if (logic.role.enemyContainer[currentDialogEnemyIndex] != null) {
					logic.role.enemyContainer[currentDialogEnemyIndex].isHaveStartDialog = false;
				}
			}
			break;
		case 3:
			if (currentDialogEnemyIndex >= 0) {
				if (logic.role.enemyContainer[currentDialogEnemyIndex] != null) {
					logic.role.enemyContainer[currentDialogEnemyIndex].isHaveDeadDialog = false;
				}
			}

			if (index == 9) {
				isBoShiDeadDialog = true;
			}
			break;
		default:
			break;
		}
		initAllDialog(mode, startDeadDialog[index]);
	}

	private void drawTeachStr() {
		if (logic.isTeaching) {
			switch (logic.currentTeach) {
			case 0:
				if (logic.currentTeachPiece == 0) {

					drawTeachHand((byte) 1, 0 + 95, 565 - 250);
					tg.g.drawImage(teachImage[4], 0, 250,
							Graphics.LEFT | Graphics.BOTTOM);

					drawTeachHand((byte) 1, fightKeyTouchArea[普通攻击键][0]
							+ fightKeyTouchArea[普通攻击键][2] / 2,
							fightKeyTouchArea[普通攻击键][1]);
					tg.g.drawImage(teachImage[5], 800,
							fightKeyTouchArea[普通攻击键][1] - 65, Graphics.RIGHT
									| Graphics.BOTTOM);
				}
				break;
			case 1:
				if (logic.currentTeachPiece == 0 || logic.currentTeachPiece == 1
						|| logic.currentTeachPiece == 2) {
					drawTeachHand((byte) 1, fightKeyTouchArea[豪一闪键][0]
							+ fightKeyTouchArea[豪一闪键][2] / 2,
							fightKeyTouchArea[豪一闪键][1]);

				} else if (logic.currentTeachPiece == 5) {
					drawTeachHand((byte) 1, fightKeyTouchArea[翔龙闪键][0]
							+ fightKeyTouchArea[翔龙闪键][2] / 2,
							fightKeyTouchArea[翔龙闪键][1]);

					drawTeachHand((byte) 1, fightKeyTouchArea[爆龙魄键][0]
							+ fightKeyTouchArea[爆龙魄键][2] / 2,
							fightKeyTouchArea[爆龙魄键][1]);
				}
				break;
			case 2:
				if (logic.currentTeachPiece == 0 || logic.currentTeachPiece == 1
						|| logic.currentTeachPiece == 2) {
					drawTeachHand((byte) 1, fightKeyTouchArea[飞剑键][0]
							+ fightKeyTouchArea[飞剑键][2] / 2,
							fightKeyTouchArea[飞剑键][1]);

				}
				break;
			case 3:
				if ((logic.currentTeachPiece == 1 || logic.currentTeachPiece == 2)
						&& logic.role.playerMoto != null
						&& logic.role.playerMoto.isUsed
						&& logic.role.playerMoto.isDrawSprite) {
					drawTeachHand((byte) 1, c
							.getX(logic.role.playerMoto.x), c.getY(
							logic.role.playerMoto.ct - logic.role.playerMoto.z));

				}
				break;
			case 4:
				if (logic.currentTeachPiece == 0 || logic.currentTeachPiece == 1
						|| logic.currentTeachPiece == 2) {
					drawTeachHand((byte) 1, fightKeyTouchArea[直升机键][0]
							+ fightKeyTouchArea[直升机键][2] / 2,
							fightKeyTouchArea[直升机键][1]);
				}
				break;
			default:
				break;
			}
		}
		if (logic.isTeaching && logic.isShowTeachStr) {
			if (logic.currentTeach == 0
					&& (logic.currentTeachPiece == 2 || logic.currentTeachPiece == 4)) {

				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, true);

			} else if (logic.currentTeach == 1
					&& logic.currentTeachPiece == 4) {
				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, true);
			} else if (logic.currentTeach == 2
					&& logic.currentTeachPiece == 4) {
				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, true);
			} else if (logic.currentTeach == 3
					&& logic.currentTeachPiece == 3) {
				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, true);
			} else if (logic.currentTeach == 4
					&& logic.currentTeachPiece == 3) {
				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, true);
			} else {
				drawCueString(
						teachStr[logic.currentTeach][logic.currentTeachStrIndex],
						(byte) -1, (byte) -1, false);
			}
		}
	}

	protected void setRollCueStrInfo(byte tishiType, byte name, int num) {
		if (rollCueInfo == null) {
			return;
		}
		for (byte i = 0; i < rollCueInfo.length; i++) {
			if (rollCueInfo[i][0] == 0) {
				rollCueInfo[i][0] = 1;

				rollCueInfo[i][1] = 0;
				if (tishiType == 0) {
					rollCueStr[i] = "获得" + num + itemName[name];
				} else if (tishiType == 1) {
					rollCueStr[i] = "获得经验+" + num;
				} else if (tishiType == 2) {
					rollCueStr[i] = "获得生命+" + num;
				}
				return;
			}
		}

	}

	private void rollCueStrUpdate() {
		if (rollCueInfo != null) {
			for (byte i = 0; i < rollCueInfo.length; i++) {
				if (rollCueInfo[i][0] == 2) {
					if (rollCueInfo[i][1] < 33) {
						rollCueInfo[i][1]++;
					} else {
						rollCueInfo[i][0] = 3;
						rollCueInfo[i][1] = 38;
					}
				}
			}

			for (byte i = 0; i < rollCueInfo.length; i++) {
				if (rollCueInfo[i][0] == 1) {
					if (i == 0) {
						rollCueInfo[i][0] = 2;
						rollCueInfo[i][1] = 0;
					} else {
						if (rollCueInfo[i - 1][0] >= 2) {
							if (rollCueInfo[i - 1][1] * 3 >= fontHeight) {
								rollCueInfo[i][0] = 2;
								rollCueInfo[i][1] = 0;
							}
						}
					}
					break;
				}
			}
			canBuildFallItemTiShi = true;
			for (byte i = 0; i < rollCueInfo.length; i++) {

				if (rollCueInfo[i][0] == 1 || rollCueInfo[i][0] == 2) {
					canBuildFallItemTiShi = false;
					break;
				}
			}
			if (canBuildFallItemTiShi) {//没有等待或滚动中的提示时将状态置0
				for (byte i = 0; i < rollCueInfo.length; i++) {
					rollCueInfo[i][0] = 0;
				}
			}
		}
	}

	private void drawRollCueStr() {
		setFont(font2);
		if (rollCueInfo != null) {
			for (byte i = 0; i < rollCueInfo.length; i++) {
				if (rollCueInfo[i][0] == 2) {

					drawString(rollCueStr[i], 5, 300 - fontHeight
							- rollCueInfo[i][1] * 3, Graphics.LEFT | Graphics.TOP, 0,
							0xffffff);
				}
			}
		}
		rollCueStrUpdate();
		setFont(font);
	}

	protected String getSmsNameStr(byte buyType) {
		return smsTypeDir[buyType][0];
	}

	public String getSmsStr(byte buyType) {
		return smsTypeDir[buyType][1];
	}

	public String getSmsMoneyDir(byte buyType) {
		String tempStr = "信息费" + (int) logic.smsTypeMoney[buyType] + "元，" + "需要发送"
				+ 1 + "条短信，" + (int) logic.smsTypeMoney[buyType] + "元/条" + "（不含通信费"
				+ "）,是否支付？";
		return tempStr;
	}
}
