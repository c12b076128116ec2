package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import tool.TGraphics;

public class GameCanvas extends Canvas implements Runnable, GameData {

	protected GameLogic logic;

	protected TGraphics tg = new TGraphics();

	private Image[] interfaceNumsImage;// 数字图片
	private Image interfaceWeaponMoneyImage;// 武器界面的金钱图标
	private Image interfaceWeaponMedalImage;// 武器界面的龙币图标
	private Image[] interfaceTitleBackImage;// 标题背景
	private Image[] interfaceDirBackImage;// 对话框背景
	private Image[] interfaceMissionImage;// 关卡选择
	private Image[] choiceModeImage;// 选择模式
	private Image interfaceChoiceMission2NumMidImage;// 模式选择界面关卡号中间的*图片
	private Image[] interfaceChoiceMission2BackImage;// 模式选择界面的背景
	private Image interfaceChoiceMission2RimImage;// 模式选择界面，提示有新关卡模式
	private Image interfaceChoiceMission2LockImage;// 模式选择界面，上锁的关卡
	private Image[] interfaceChoiceMission2Back2Image;// 模式选择界面，属性等
	private Image[] interfaceChoiceMission2BuyBackImage;// 模式选择界面，购买模式背景

	protected int interfaceGKpaintX;// 关卡选择页滚动x
	protected int interfaceGKpaintY;// 关卡选择页滚动y
	protected int interfacePublicMessageY;// 公共信息区y
	protected final int interfacePublicPH;// 公共信息区高

	protected int fontHeight;// 字体高度

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Font font2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private String[] missionName;// 关卡名

	protected int interfaceTitleX;// 标题x
	protected int interfaceTitleBackY;// 取消菜单背景y
	protected int interfaceTitleBackX;// 取消菜单背景x
	protected int interfaceAllTitleY;// 子标题组y
	protected int interfaceAllTitleX;// 子标题组x
	protected int interfaceAllTitleIconX1;// 子标题组x相对背景
	protected int interfaceAllTitleIconW1;// 子标题组宽相对背景（总宽度是背景-icon）
	protected int interfaceGK2paintX;// 副本第二阶段切换用x

	protected byte[] GameInterfaceGK2LockAction;// 副本第二阶段，上锁的渐现渐隐用
	private int drawBuyDoorW;// 购买界面背景宽高
	private int drawBuyDoorH;// 购买界面背景宽高
	private int drawBuyDoorX;// 购买界面背景x
	private int drawBuyDoorY;// 购买界面背景y

	protected int[] gameBuyDoorSmsArea;// 充值坐标
	protected int[] gameBuyDoorMoneyArea;// 金币价格坐标

	// 平铺方框背景
	// type:类型
	// x:方框背景左上x
	// y:方框背景左上y
	// w:方框背景宽
	// h:方框背景高
	protected void drawDirRect(byte type, int x, int y, int w, int h) {
		// 中间
		short imgW = (short) interfaceDirBackImage[type].getWidth();
		short imgH = (short) interfaceDirBackImage[type].getWidth();
		tg.g.setClip(x + 5, y + 5, w - 10, h - 10);
		for (short i = 0; i < ((w - 10) / (imgW - 5)) + 1; i++) {
			for (short j = 0; j < ((h - 10) / (imgH - 5)) + 1; j++) {
				tg.g.drawRegion(interfaceDirBackImage[type], 5, 5, imgW - 5, imgH - 5, Sprite.TRANS_NONE,
						x + 5 + (imgW - 5) * i, y + 5 + (imgH - 5) * j, Graphics.LEFT | Graphics.TOP);
			}
		}
		tg.g.setClip(0, 0, 800, 480);

		// 四个角
		tg.g.drawRegion(interfaceDirBackImage[type], 0, 0, 5, 5, Sprite.TRANS_NONE, x, y,
				Graphics.LEFT | Graphics.TOP);
		tg.g.drawRegion(interfaceDirBackImage[type], 0, 0, 5, 5, 2, x + w, y, Graphics.RIGHT | Graphics.TOP);
		tg.g.drawRegion(interfaceDirBackImage[type], 0, 0, 5, 5, 1, x, y + h, Graphics.LEFT | Graphics.BOTTOM);
		tg.g.drawRegion(interfaceDirBackImage[type], 0, 0, 5, 5, 3, x + w, y + h, Graphics.RIGHT | Graphics.BOTTOM);

		// 四条边
		// 上
		tg.g.setClip(x + 5, y, w - 10, 5);
		for (short i = 0; i < ((w - 10) / (imgW - 5)) + 1; i++) {
			tg.g.drawRegion(interfaceDirBackImage[type], 5, 0, imgW - 5, 5, Sprite.TRANS_NONE, x + 5 + (imgW - 5)
					* i, y, Graphics.LEFT | Graphics.TOP);
		}
		tg.g.setClip(0, 0, 800, 480);

		// 下
		tg.g.setClip(x + 5, y + h - 5, w - 10, 5);
		for (short i = 0; i < ((w - 10) / (imgW - 5)) + 1; i++) {
			tg.g.drawRegion(interfaceDirBackImage[type], 5, 0, imgW - 5, 5, Sprite.TRANS_MIRROR_ROT180, x + 5 + (imgW - 5)
					* i, y + h - 5, Graphics.LEFT | Graphics.TOP);
		}
		tg.g.setClip(0, 0, 800, 480);

		// 左
		tg.g.setClip(x, y + 5, 5, h - 10);
		for (short i = 0; i < ((h - 10) / (imgH - 5)) + 1; i++) {
			tg.g.drawRegion(interfaceDirBackImage[type], 0, 5, 5, imgH - 5, Sprite.TRANS_NONE, x, y
					+ (imgH - 5) * i, Graphics.LEFT | Graphics.TOP);
		}
		tg.g.setClip(0, 0, 800, 480);

		// 右
		tg.g.setClip(x + w - 5, y + 5, 5, h - 10);
		for (short i = 0; i < ((h - 10) / (imgH - 5)) + 1; i++) {
			tg.g.drawRegion(interfaceDirBackImage[type], 0, 5, 5, imgH - 5, 2, x + w - 5,
					(imgH - 5) * i + y, Graphics.LEFT | Graphics.TOP);
		}
		tg.g.setClip(0, 0, 800, 480);
	}

	// 显示数字
	// type:类型 num数字x y anchor
	protected void drawInterfaceNums(byte type, int num, int x, int y, int anchor) {
		int wordWidth = interfaceNumsImage[type].getWidth() / 10;// 切分图片后确定字宽
		int wordHeight = interfaceNumsImage[type].getHeight();// 字高
		String nums = String.valueOf(num);
		int tempX = x;
		int tempY = y;

		final int w1 = 0;// 文字间隔像素

		if (anchor == (Graphics.TOP | Graphics.HCENTER)) {
			tempX = x - ((nums.length() * wordWidth) + ((nums.length() - 1) * w1)) / 2;
		} else if (anchor == (Graphics.BOTTOM | Graphics.HCENTER)) {
			tempX = x - ((nums.length() * wordWidth) + ((nums.length() - 1) * w1)) / 2;
			tempY = y - wordHeight;
		} else if (anchor == (Graphics.TOP | Graphics.RIGHT)) {
			tempX = x - ((nums.length() * wordWidth) + ((nums.length() - 1) * w1));
		} else if (anchor == (Graphics.VCENTER | Graphics.HCENTER)) {
			tempX = x - ((nums.length() * wordWidth) + ((nums.length() - 1) * w1)) / 2;
			tempY = y - wordHeight / 2;
		}

		for (byte i = 0; i < nums.length(); i++) {
			drawInterfaceNumsOneNum(type, Integer.valueOf(String.valueOf(nums.charAt(i))), tempX + (wordWidth + w1) * i,
					tempY, wordWidth, wordHeight);
		}
	}

	// 显示单个数字
	private void drawInterfaceNumsOneNum(byte type, int num, int x, int y, int width, int height) {
		tg.g.drawRegion(interfaceNumsImage[type], num * width, 0, width, height, 0, x, y,
				Graphics.LEFT | Graphics.TOP);
	}

	// 渲染游戏界面
	private void drawGameInterface() {
		// 游戏界面
		drawGameState(logic.drawInterfaceGameState);
		// 半透遮罩
		if (logic.interfaceCurrentTitle == 11) {
			drawArgb((byte) 3, 0, 0, 800, 480);
		} else if (logic.interfaceCurrentTitle == 0) {
			drawArgb((byte) 6, 0, 0, 800, 480);
		} else {
			drawArgb((byte) 5, 0, 0, 800, 480);
		}
		// 显示标题
		drawGameInterfaceTitle(logic.interfaceCurrentTitle);
		// 无论如何显示取消菜单钮
		drawGameInterfaceCancel();

		drawGameInterfaceAllTitleIco();// 显示标题关卡选择界面大花括号部分和子标题组
		drawGameInterfaceMoneyMedal();// 显示金币龙币

		switch (logic.interfaceCurrentTitle) {
		case 0:
			drawGameInterfaceGK();
			break;
		case 1:
			drawGameInterfaceWG();
			break;
		case 2:
			drawGameInterfaceWQ();
			break;
		case 3:
			drawGameInterfaceSC();
			break;
		case 4:
			drawGameInterfaceCJ();
			break;
		case 5:
			drawGameInterfaceRW();
			break;
		case 6:
			drawGameInterfaceXT();
			break;
		case 7:
			drawGameInterfaceZT();
			break;
		case 8:
			drawGameInterfaceZC();
			break;
		case 9:
			drawGameInterfaceZJ();
			break;
		case 10:
			drawGameInterfaceXR();
			break;
		case 11:
			drawGameInterfaceGK2();
			break;
		}

	}

	// 显示标题
	// titleWord标题ID
	private void drawGameInterfaceTitle(byte titleWord) {
		tg.g.drawImage(interfaceTitleBackImage[0], interfaceTitleX, 5, Graphics.RIGHT | Graphics.TOP);
		if (titleWord >= 0) {
			drawTitleWord(titleWord, interfaceTitleX - 80 - 94 + 0, 29, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	// 显示取消菜单按钮
	private void drawGameInterfaceCancel() {
		tg.g.drawImage(interfaceTitleBackImage[1], 800 - interfaceTitleBackX, interfaceTitleBackY,
				Graphics.LEFT | Graphics.TOP);
		tg.g.drawImage(interfaceTitleBackImage[2], 800 - interfaceTitleBackX + 38 + 37, interfaceTitleBackY
				+ 21, Graphics.HCENTER | Graphics.VCENTER);
	}

	// 绘制一个双向大花括号背景
	// x:总左x
	// y:总左y
	// w:总宽度
	private void drawDoubleTitleBack(int x, int y, int w) {
		int tempW = interfaceTitleBackImage[1].getWidth();
		int hidW = tempW - 38 - 1;// 可隐藏的宽度
		int needHidW = w - 76;// 需要隐藏的宽度
		int drawHidX = x + 38;// 需要隐藏的绘制x绝对坐标

		if (needHidW > 0) {
			while (needHidW >= hidW) {
				tg.g.drawRegion(interfaceTitleBackImage[1], 38, 0, hidW, 43, 0, drawHidX, y, Graphics.LEFT
						| Graphics.TOP);
				needHidW -= hidW;
				drawHidX += hidW;
			}
			tg.g.drawRegion(interfaceTitleBackImage[1], 38, 0, needHidW, 43, 0, drawHidX, y, Graphics.LEFT
					| Graphics.TOP);
		}

		tg.g.drawRegion(interfaceTitleBackImage[1], 0, 0, 38, 43, 0, x, y, Graphics.LEFT | Graphics.TOP);

		tg.g.drawRegion(interfaceTitleBackImage[1], 0, 0, 38, 43, 2, x + w, y, Graphics.RIGHT | Graphics.TOP);
	}

	// 绘制标题关卡选择界面大花括号部分和子标题组
	private void drawGameInterfaceAllTitleIco() {
		if (logic.interfaceTitleState == null || logic.interfaceTitleState.length <= 0 || logic.interfaceType == 2) {
			return;
		}
		drawDoubleTitleBack(interfaceAllTitleX, interfaceAllTitleY, 650);
		for (byte i = 0; i < logic.interfaceTitleState.length; i++) {
			byte imgId = 0;
			if (logic.interfaceTitleState[i] == logic.interfaceCurrentTitle) {
				imgId = 1;
			}
			int x1 = interfaceAllTitleX + interfaceAllTitleIconX1 + (interfaceAllTitleIconW1 + 43) * i;
			int y1 = interfaceAllTitleY + 0;
			drawTitleIcon(logic.interfaceTitleState[i], x1, y1, Graphics.LEFT | Graphics.TOP, imgId);

			// 绘制需要升级或解锁武器的提示
			if (logic.interfaceCurrentTitle == 11 && logic.currentCanChoiceMissionIndex >= 0
					&& logic.infinitudeMissions[logic.currentCanChoiceMissionIndex] != 0) {
				if (logic.interfaceTitleState[i] == 1 && logic.currentChoiceMissionDefendLeavel == 0) {
					tg.g.drawImage(interfaceChoiceMission2RimImage, x1 + 21, y1 - logic.counter / 2 % 2,
							Graphics.BOTTOM | Graphics.HCENTER);
				}
				if (logic.interfaceTitleState[i] == 2 && logic.currentChoiceMissionAttackLeavel == 0) {
					tg.g.drawImage(interfaceChoiceMission2RimImage, x1 + 21, y1 - logic.counter / 2 % 2,
							Graphics.BOTTOM | Graphics.HCENTER);
				}
			}

		}

		tg.g.drawImage(interfaceTitleBackImage[3], interfaceAllTitleX + 650 - 5, interfaceAllTitleY + 21,
				Graphics.RIGHT | Graphics.VCENTER);
	}

	// 绘制通关副本
	private void drawGameInterfaceGK() {
		// 显示列表背景
		drawDirRect((byte) 0, 115, interfacePublicMessageY, 570, interfacePublicPH);
		tg.g.setClip(115, interfacePublicMessageY, 570, interfacePublicPH);
		for (byte i = 0; i < logic.missions.length; i++) {
			int tempY = interfaceGKpaintY + interfacePublicMessageY + 9 + i * 72;
			if (tempY > interfacePublicMessageY + interfacePublicPH || tempY + 59 < interfacePublicMessageY) {
				continue;
			}
			if (logic.interfaceCurrentStateIndex == i) {
				tg.g.drawImage(interfaceMissionImage[0], interfaceGKpaintX, tempY, Graphics.LEFT | Graphics.TOP);// 显示列表背景
			} else {
				tg.g.drawImage(interfaceMissionImage[1], interfaceGKpaintX, tempY, Graphics.LEFT | Graphics.TOP);// 显示列表背景
			}
			// 关卡显示(未开始或中图+小图+大图)
			if (logic.missions[i] == 0) {
				tg.g.drawImage(interfaceMissionImage[3], interfaceGKpaintX + 60, tempY + 29, Graphics.HCENTER
						| Graphics.VCENTER);// 显示关卡显示中图
				tg.g.drawImage(interfaceMissionImage[4], interfaceGKpaintX + 60, tempY + 29, Graphics.HCENTER
						| Graphics.VCENTER);// 显示关卡显示小图
				tg.g.drawImage(interfaceMissionImage[6], interfaceGKpaintX + 100, tempY + 29, Graphics.LEFT
						| Graphics.VCENTER);// 显示关卡显示大图
			} else {
				tg.g.drawImage(interfaceMissionImage[2], interfaceGKpaintX + 60, tempY + 29, Graphics.HCENTER
						| Graphics.VCENTER);// 显示关卡显示中图
				drawInterfaceNums((byte) 0, i + 1, interfaceGKpaintX + 60, tempY + 29, Graphics.HCENTER | Graphics.VCENTER);// 显示数字
				tg.g.drawImage(interfaceMissionImage[4], interfaceGKpaintX + 60, tempY + 29, Graphics.HCENTER
						| Graphics.VCENTER);// 显示关卡显示小图
				drawString(missionName[i], interfaceGKpaintX + 100, tempY + (59 - fontHeight) / 2, Graphics.LEFT
						| Graphics.TOP, 0, 0xFFFFFF);// 显示关卡名
			}
			// 关卡星星等级
			for (byte j = (byte) (logic.getMissionStarNum(i) - 1); j >= 0; j--) {
				tg.g.drawImage(interfaceMissionImage[5], interfaceGKpaintX + 550 - 80 - j * 32, tempY + 29,
						Graphics.RIGHT | Graphics.VCENTER);// 显示关卡显示星星
			}
			// New提示
			if ((logic.currentCommonMissionNew >= 0) && (logic.currentCommonMissionNew == i)) {
				drawInterfaceNewWord(interfaceGKpaintX + 85, tempY, Graphics.LEFT | Graphics.TOP);// 显示New
			}
		}
		tg.g.setClip(0, 0, 800, 480);
	}

	// 根据id计算当前决策模式组件整体x
	protected int getCurrentGK2DrawX(byte i) {
		return interfaceGK2paintX + 115 + i * (570 + 25);
	}

	// 根据id计算当前决策模式组件中线x
	protected int getCurrentGK2DrawMinX(byte i) {
		return getCurrentGK2DrawX(i) + 285;
	}

	// 设置切换到某个指定的index
	protected void setGK2IndexToOrder(byte index) {
		interfaceGK2paintX = index * -(570 + 25);
	}

	// 绘制副本决策模式
	private void drawGameInterfaceGK2() {
		for (byte i = 0; i < logic.currentChoiceMissionNum; i++) {
			int tempX = getCurrentGK2DrawX(i);
			if (tempX > 800 || tempX + 570 < 0) {
				tg.g.setClip(0, 0, 800, 480);
				continue;
			}
			// 显示背景
			drawInterfaceMission2Back(tempX, interfacePublicMessageY, 570);

			byte imgId;
			if (logic.infinitudeMissions[i] != 0) {
				imgId = 1;
			} else {
				imgId = 2;
			}
			tg.g.drawImage(choiceModeImage[imgId], tempX + 285, interfacePublicMessageY + 20, Graphics.HCENTER
					| Graphics.TOP);
			drawInterfaceNums((byte) 4, i * 10 + 1, tempX + 285 - 37, interfacePublicMessageY
					+ 20 + 59 + 20, Graphics.RIGHT | Graphics.TOP);
			tg.g.drawImage(interfaceChoiceMission2NumMidImage, tempX + 285, interfacePublicMessageY + 20 + 59
					+ 20 + interfaceNumsImage[4].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
			drawInterfaceNums((byte) 4, i * 10 + 10, tempX + 285 + 37, interfacePublicMessageY
					+ 20 + 59 + 20, Graphics.LEFT | Graphics.TOP);
			// 显示文本区背景
			int tempX1 = tempX + 10;
			int tempY1 = interfacePublicMessageY + 20 + 59 + 20 + interfaceNumsImage[4].getHeight() + 20;
			int tempW1 = 570 - (tempX1 - tempX) * 2;
			int tempH1 = interfacePublicMessageY + 366 - tempY1 - 10;
			drawDirRect((byte) 3, tempX1, tempY1, tempW1, tempH1);
			if (logic.currentCanChoiceMissionIndex == i) {
				String temp;
				if (logic.infinitudeMissions[i] != 0) {
					temp = logic.getChoiceGK2AttackDir();
					if (temp != null) {
						drawMess(temp, tempX1 + 10, tempY1 + 10, tempW1 - 20, 0, 0xFFFFFF);
					}
					temp = logic.getChoiceGK2DefendDir();
					if (temp != null) {
						drawMess(temp, tempX1 + 10, tempY1 + 10 + fontHeight + 10, tempW1 - 20, 0, 0xFFFFFF);
					}
				}
			}
			// 显示奖励条等
			int jiangLiBackW = 530;
			int jiangLiBackH = 59;
			int drawJianLiBackX = tempX1 + (tempW1 - jiangLiBackW) / 2;
			int drawJianLiBackY = tempY1 + tempH1 - jiangLiBackH - 5;
			tg.g.drawImage(interfaceChoiceMission2Back2Image[0], drawJianLiBackX, drawJianLiBackY, Graphics.LEFT
					| Graphics.TOP);// 绘制奖励背景图
			if (logic.infinitudeMissions[i] != 2) {
				// 奖励图标显示
				tg.g.drawImage(interfaceChoiceMission2Back2Image[1], drawJianLiBackX + 133, drawJianLiBackY + 16,
						Graphics.RIGHT | Graphics.TOP);
				setFont(font2);
				int tempJiangLiNum = logic.getInfinitudeModeJiangli(i, true);// 获取奖励数量
				drawString("" + tempJiangLiNum, drawJianLiBackX + 275, drawJianLiBackY
						+ (interfaceChoiceMission2Back2Image[0].getHeight() - fontHeight) / 2, Graphics.LEFT
						| Graphics.TOP, 0, 0xFFFFFF);
				// 绘制龙币图片
				tg.g
						.drawImage(interfaceWeaponMedalImage, drawJianLiBackX + 275 + getDrawMessW("" + tempJiangLiNum)
								+ 10, (interfaceChoiceMission2Back2Image[0].getHeight() - interfaceWeaponMedalImage
								.getHeight())
								/ 2 + drawJianLiBackY + 2, Graphics.LEFT | Graphics.TOP);
				setFont(font);
			} else {
				setFont(font2);
				int tempJiangLiNum = logic.getInfinitudeModeJiangli(i, false);// 获取奖励数量
				drawString("" + tempJiangLiNum, drawJianLiBackX + 275, drawJianLiBackY
						+ (interfaceChoiceMission2Back2Image[0].getHeight() - fontHeight) / 2, Graphics.LEFT
						| Graphics.TOP, 0, 0xFFFFFF);
				// 绘制金币图片
				tg.g
						.drawImage(interfaceWeaponMoneyImage, drawJianLiBackX + 275 + getDrawMessW("" + tempJiangLiNum)
								+ 10, (interfaceChoiceMission2Back2Image[0].getHeight() - interfaceWeaponMoneyImage
								.getHeight())
								/ 2 + drawJianLiBackY + 2, Graphics.LEFT | Graphics.TOP);
				setFont(font);
			}
			// 绘制遮罩
			tg.g.setClip(tempX, interfacePublicMessageY, 570, 366);
			if (logic.infinitudeMissions[i] == 0) {
				tg.g.drawImage(interfaceChoiceMission2LockImage, tempX + 285, interfacePublicMessageY + 183,
						Graphics.HCENTER | Graphics.VCENTER);// 显示上锁
			} else if (logic.infinitudeMissions[i] == 3) {
				tg.g.setAlpha(GameInterfaceGK2LockAction[logic.currentChoiceMissionLoop[i]] * 255 / 100);
				tg.g.drawImage(interfaceChoiceMission2LockImage, tempX + 285, interfacePublicMessageY + 183,
						Graphics.HCENTER | Graphics.VCENTER);// 显示上锁
				tg.g.setAlpha(255);
			}
			tg.g.setClip(0, 0, 800, 480);
		}

	}

	// 绘制决策模式背景
	// x:绘制左x
	// y:绘制顶y
	// w:绘制宽度
	private void drawInterfaceMission2Back(int x, int y, int w) {
		tg.g.drawImage(interfaceChoiceMission2BackImage[0], x, y, Graphics.LEFT | Graphics.TOP);
		tg.drawImage(interfaceChoiceMission2BackImage[0], x + w, y, 2, Graphics.RIGHT | Graphics.TOP);
		tg.g.setClip(x + 49, y, w - 98, 366);
		for (short i = 0; i < ((w - 98) / (50)) + 1; i++) {
			tg.g.drawImage(interfaceChoiceMission2BackImage[1], x + 49 + i * 50, y, Graphics.LEFT | Graphics.TOP);
		}
		tg.g.setClip(0, 0, 800, 480);
	}

	// 绘制购买城墙门票窗口
	private void drawGameBuyDoor() {
		// 显示游戏界面
		drawGameState(logic.drawBuyDoorState);
		// 半透背景
		drawArgb((byte) 3, 0, 0, 800, 480);
		// 购买背景
		drawDirRect((byte) 0, drawBuyDoorX, drawBuyDoorY, drawBuyDoorW, drawBuyDoorH);
		// 绘制选择模式字样图片
		tg.g.drawImage(choiceModeImage[1], drawBuyDoorX + drawBuyDoorW / 2, drawBuyDoorY + 20,
				Graphics.HCENTER | Graphics.TOP);
		// 绘制取消按钮
		drawCueBotton((byte) 1, drawBuyDoorX + drawBuyDoorW, drawBuyDoorY, Graphics.HCENTER | Graphics.VCENTER);
		// 平铺背景
		int w1 = drawBuyDoorW - 20;
		int x1 = drawBuyDoorX + (drawBuyDoorW - w1) / 2;
		int y1 = gameBuyDoorSmsArea[1] - 10;
		int h1 = gameBuyDoorSmsArea[3] + 10;
		// 描述文字显示
		setFont(font2);
		int w2 = choiceModeImage[1].getWidth() - 20;
		int x2 = drawBuyDoorX + (drawBuyDoorW - w2) / 2;
		int y2 = drawBuyDoorY + 20 + choiceModeImage[1].getHeight() + 20;
		drawMess("    欢迎来到死亡竞技场，会有更高的掉率，大量龙币，当然是要付入场费的，推荐“永久门票”！", x2, y2, w2, 0, 0xFFFFFF);
		// 购买背景
		drawDirRect((byte) 2, x1, y1, w1, h1);
		// 购买充值钮绘制
		tg.g.drawImage(interfaceChoiceMission2BuyBackImage[1], gameBuyDoorSmsArea[0], gameBuyDoorSmsArea[1],
				Graphics.LEFT | Graphics.TOP);
		drawString((int)logic.smsTypeMoney[11] + "元", gameBuyDoorSmsArea[0] + 124, gameBuyDoorSmsArea[1] + 38
				+ (36 - fontHeight) / 2, Graphics.HCENTER | Graphics.TOP, 0, 0xFFFFFF);// 显示充值价格

		// 金币价格显示
		tg.g.drawImage(interfaceChoiceMission2BuyBackImage[0], gameBuyDoorMoneyArea[0], gameBuyDoorMoneyArea[1],
				Graphics.LEFT | Graphics.TOP);
		drawString(logic.buyDoorNeedMoney + "", gameBuyDoorMoneyArea[0] + 52, gameBuyDoorMoneyArea[1] + 38
				+ (36 - fontHeight) / 2, Graphics.HCENTER | Graphics.TOP, 0, 0xFFFFFF);// 显示所需金币

		setFont(font);

		// 提示气泡字符串
		if (logic.buyDoorCueFrameState != 0) {
			switch (logic.buyDoorCueFrameState) {
			case 1:
				drawCueString("金币不足！", (byte) -1, (byte) -1, false);
				break;
			case 2:
				drawCueString("购买完成马上进入！", (byte) -1, (byte) -1, false);
				break;
			case 3:
				drawCueString("已经拥有“永久门票”马上进入！", (byte) -1, (byte) -1, false);
				break;
			}
		}
	}
}
