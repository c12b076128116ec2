package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import tool.Camera;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {

	protected Graphics g;

	protected Camera c = new Camera();
	protected TGraphics tg = new TGraphics();

	protected GameMIDlet instance;
	protected GameLogic logic;
	long runTime;
	int gameFrameTime;
	protected boolean gamePause;

	private boolean isQuit;

	protected boolean isJianBian;
	protected byte jianBianFrameIndex;
	protected byte jianBianFrame;
	protected byte jianBianActionId;
	protected byte[][] jianBianBaiAction;

	private Image[] logoImage;

	private byte currentLoadWeaponName;
	private byte currentLoadTiShiIndex;

	private Image interfaceLoadWeapon;
	private Image[] interfaceWeaponTitleBackImage;

	private Image menuBackImage;
	private Image[] menuWordImage;
	private short[][] menuWordModules;

	private Image currentMissionNameImage;

	protected Image menuWordRecommendImage;
	protected Image menuWordCommunityImage;
	protected Image menuWordMoreGameImage;

	private Image[] fireImage;
	private short[][] fireModules;
	private short[][][] fireFrames;
	protected byte[][] fireActions;

	private boolean isDrawMoneyMedal;

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	Font font2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);
	Font font3 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_LARGE);

	protected int fontWidth;
	protected int fontHeight;

	@Override
	protected void paint(Graphics graphics) {
		g = graphics;
		tg.setGraphics(g);
		tg.g.setFont(font);
		if (fontWidth == 0) {
			fontWidth = font.stringWidth("我");
			fontHeight = font.getHeight();
		}
		c.setGraphcis(tg);
		tg.setCamera(c);
		clearScreen();
		drawGame();
		drawTeachStr();
		drawPause();
		drawGameDirectBottonDown();
	}

	protected void setFont(Font tempFont) {
		if (tempFont != null) {
			if (tempFont.equals(tg.g.getFont()) == false) {
				tg.g.setFont(tempFont);
				fontWidth = tg.g.getFont().stringWidth("我");
				fontHeight = tg.g.getFont().getHeight();
			}
		}
	}

	private void drawPause() {
		if (gamePause) {
			drawArgb((byte) 5, 0, 0, 800, 480);
			setFont(font3);
			drawFullString("暂停!", 400, 220, Graphics.HCENTER
					| Graphics.BASELINE, 0x000000, 0xffffff, 255);
			drawFullString("触摸屏幕取消!", 400, 260, Graphics.HCENTER | Graphics.TOP,
					0x000000, 0xffffff, 255);
			setFont(font);
		}
	}

	private void clearScreen() {
		tg.g.setClip(0, 0, 800, 480);
		tg.g.setColor(0x000000);
		tg.g.fillRect(0, 0, 800, 480);
		isDrawMoneyMedal = false;
	}

	@Override
	public void run() {
		try {
			while (!isQuit) {
				runTime = System.currentTimeMillis();
				logic.initOncePoolMusic();
				logic.controls();
				if (!gamePause && !logic.upDatePause) {
					logic.upDate();
				}
				if (!gamePause && logic.upDatePause) {
					logic.countUpdate();
				}
				logic.soundUpdate();
				repaint();
				serviceRepaints();
				runTime = System.currentTimeMillis() - runTime;
				gameFrameTime = 70;
				// the loading state runs without a frame delay
				if (logic.gameState == 6) {
					gameFrameTime = 0;
				}
				if (runTime < gameFrameTime) {
					Thread.sleep(gameFrameTime - runTime);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logic.sound.closeMusic();
		if (logic.soundManage != null) {
			logic.soundManage.closeMusic();
		}
		instance.destroyApp(true);
	}

	private void drawGame() {

		drawGameState(logic.gameState);
		drawDialog();
		if (logic.script == null || logic.script.isRun == false) {
			drawJianBian();
		}
	}


	private void drawGameState(byte state) {
		switch (state) {
		case 0:
			drawGameLogoSp();
			break;
		case 1:
			drawGameLogoCp();
			break;
		case 3:
			drawGameMenu();
			break;
		case 4:
			drawGameMenu();
			break;
		case 5:
			drawGameMenu();
			break;
		case 6:
			drawGameLoading();
			break;
		case 7:
			drawGameInterface();
			break;
		case 8:
			drawGameChoiceMode();
			break;
		case 9:
			drawGameBuyDoor();
			break;
		case 10:
			drawGameSmsShow();
			break;
		case 11:
			drawGameSms();
			break;
		case 12:
			drawGameFight();
			break;
		case 13:
			drawGameFightTiShi1();
			break;
		case 14:
			drawGameFightTiShi2();
			break;
		case 15:
			drawGameFightTiShi3();
			break;
		case 16:
			drawGameFightKO();
			break;
		case 17:
			drawGameFightBuy();
			break;
		case 18:
			drawGameWinInfo();
			break;
		case 19:
			drawGameFightMissionIntro();
			break;
		case 20:
			logic.script.paint();
			break;
		case 21:
			drawGameFruition();
			break;
		}
	}

	private void drawGameWinInfo() {
		int tempWidth = 680;
		int tempX = 120 >> 1;
		int tempY = 60;
		drawMess(winStr[logic.isWinGame - 1], tempX, tempY, tempWidth, 0,
				0xffffff);
		if (isJianBian == false) {
			if (logic.counter % 4 < 2) {
				drawString("点击屏幕跳过", 400, 420, Graphics.HCENTER
						| Graphics.BASELINE, 0, 0xffffff);
			}
		}
	}

	private void drawGameLogoSp() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(logoImage[0], 400, 240,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	private void drawGameLogoCp() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(logoImage[0], 400, 240,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	protected void createLogoImage() {
		if (logoImage == null) {
			logoImage = Util.createImages("/logo", 1);
		}
	}

	protected void cleanLogoImage() {
		if (logoImage != null) {
			for (byte i = 0; i < logoImage.length; i++) {
				logoImage[i] = null;
			}
			logoImage = null;
			Util.gameGC();
		}
	}

	// fills the area with the colour of the given type at its alpha percentage
	private void drawArgb(byte type, int x, int y, int width, int height) {
		tg.g.setColor(argbColorInfo[type]);
		tg.g.setAlpha(argbAlphaInfo[type] * 255 / 100);
		tg.g.fillRect(x, y, width, height);
		tg.g.setAlpha(255);
	}


	private int[] argbColorInfo;
	private byte[] argbAlphaInfo;

	private void drawWeaponBackArea(byte type, int x, int y, int width) {
		int imgWidth = interfaceWeaponTitleBackImage[type].getWidth();
		int imgHeight = interfaceWeaponTitleBackImage[type].getHeight();
		int height = imgHeight;
		tg.g.setClip(x, y, width, height);
		for (int i = 0; i < width / imgWidth + 1; i++) {
			tg.g.drawImage(interfaceWeaponTitleBackImage[type], imgWidth * i
					+ x, y, Graphics.TOP | Graphics.LEFT);

		}
		tg.g.setClip(0, 0, 800, 480);
	}

	protected void setJianBian(byte actionId) {
		isJianBian = true;
		jianBianActionId = actionId;
		jianBianFrame = 0;
		jianBianFrameIndex = jianBianBaiAction[jianBianActionId][jianBianFrame];
	}

	protected void jianBianScreenUpdate() {
		if (isJianBian) {
			if (jianBianFrame < jianBianBaiAction[jianBianActionId].length) {
				jianBianFrameIndex = jianBianBaiAction[jianBianActionId][jianBianFrame];
				jianBianFrame++;
			} else {
				isJianBian = false;
				jianBianFrame = 0;
				jianBianFrameIndex = 0;
			}
		}
	}

	protected void drawJianBian() {
		if (isJianBian) {
			drawJianBaiScreen(jianBianActionId, jianBianFrameIndex);
		}
	}

	// num 100 or more fills the screen solidly, smaller values stack translucent layers
	protected void drawJianBaiScreen(byte type, byte num) {
		byte imgId = 0;
		if (type >= 2) {
			imgId = 1;
		}
		if (num >= 100) {
			if (type >= 2) {
				tg.g.setColor(0x000000);
				tg.g.fillRect(0, 0, 800, 480);
			} else {
				tg.g.setColor(0xffffff);
				tg.g.fillRect(0, 0, 800, 480);
			}
		} else {
			for (byte i = 0; i < num; i++) {
				drawArgb(imgId, 0, 0, 800, 480);
			}
		}
	}

	private Image[] interfaceLoadImage;
	private int drawLoadWeaponCX;
	private int drawLoadWeaponCY;
	private int[][] loadBackInfo;
	private String[] gameLoadTiShi;

	private void createLoadInitImage() {
		if (interfaceLoadImage == null) {
			interfaceLoadImage = Util.createImages("/interface/loadImage", 9);
		}
	}

	private void createLoadWeaponImage() {
		if (interfaceLoadWeapon == null) {
			interfaceLoadWeapon = Util.createImage("/actors/weapon/"
					+ (int) logic.getWeaponImageID(currentLoadWeaponName) + ".png");
		}
	}

	protected void cleanLoadWeaponImage() {
		if (interfaceLoadWeapon != null) {
			interfaceLoadWeapon.recycle();
			interfaceLoadWeapon = null;
		}
		Util.gameGC();
	}

	private void drawGameLoading() {
		createLoadWeaponImage();
		drawLoadBack();
		drawLoadWeapon();
		drawLoad(340);
		drawLoadTiShi(390);
	}

	private void drawLoadWeapon() {
		tg.g.drawImage(interfaceLoadImage[8], drawLoadWeaponCX,
				drawLoadWeaponCY, Graphics.RIGHT | Graphics.BOTTOM);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				1, Graphics.RIGHT | Graphics.TOP);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				2, Graphics.LEFT | Graphics.BOTTOM);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				7, Graphics.TOP | Graphics.LEFT);
		tg.drawRegion(interfaceLoadWeapon, 0, 0, 95, 112, 0,
				drawLoadWeaponCX - 48, drawLoadWeaponCY - 56);

		setFont(font2);
		drawFullString(logic.getWeaponName(currentLoadWeaponName),
				drawLoadWeaponCX, drawLoadWeaponCY + 70, Graphics.HCENTER
						| Graphics.TOP, 0, logic
						.getWeaponColor(currentLoadWeaponName), 255);
		setFont(font);
	}

	protected void setLoadTiShi() {
		currentLoadTiShiIndex = (byte) Util.getARandomInt(gameLoadTiShi.length);
		currentLoadWeaponName = (byte) Util.getARandomInt(logic.weaponInfo.length);
	}

	private void drawLoadTiShi(int paintY) {
		if (currentLoadTiShiIndex >= 0
				&& currentLoadTiShiIndex < gameLoadTiShi.length) {
			setFont(font2);
			int paintX = 20;
			int paintW = 800 - 20 * 2;
			int tempX;
			int[] info = getDrawMessH(
					gameLoadTiShi[currentLoadTiShiIndex], paintW);
			// a single line is centred, several lines start at the left edge
			if (info[0] == 1) {
				tempX = paintX + (paintW
						- getDrawMessW(gameLoadTiShi[currentLoadTiShiIndex])) / 2;
			} else {
				tempX = paintX;
			}
			drawMess(gameLoadTiShi[currentLoadTiShiIndex], tempX, paintY,
					paintW, 0, 0xffffff);
			setFont(font);
		}
	}

	private void drawLoadBack() {
		tg.g.setColor(0x30274b);
		tg.g.fillRect(0, 0, 800, 480);
		for (byte i = 0; i < loadBackInfo.length; i++) {
			if (loadBackInfo[i] != null) {
				if (loadBackInfo[i].length >= 3) {
					tg.g.drawImage(interfaceLoadImage[loadBackInfo[i][0]],
							loadBackInfo[i][1], loadBackInfo[i][2], 20);
				}
			}
		}
	}

	private void drawLoad(int y) {
		tg.g.drawImage(interfaceLoadImage[4], 400, y - 10, 1 | 32);
		int loadW = 348;
		int loadBackX = (390 + 8) >> 1;
		int loadBackY = y;
		tg.g.drawImage(interfaceLoadImage[0], loadBackX, loadBackY,
				Graphics.LEFT | Graphics.TOP);
		tg.g
				.drawImage(interfaceLoadImage[1], 226, loadBackY + 7,
						Graphics.LEFT | Graphics.TOP);
		// the clip width grows with the loading timer
		tg.g.setClip(226, 0, logic.timer * loadW / 65, 480);
		tg.g
				.drawImage(interfaceLoadImage[2], 226, loadBackY + 7,
						Graphics.LEFT | Graphics.TOP);
		tg.g.setClip(0, 0, 800, 480);
		tg.g.setAlpha(0xbf);
		tg.g.drawImage(interfaceLoadImage[3], 400, loadBackY + 7,
				Graphics.HCENTER | Graphics.TOP);
		tg.g.setAlpha(255);
	}

	private void drawGameMenu() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(menuBackImage, 400, 480, Graphics.HCENTER
				| Graphics.BOTTOM);
		drawMenuFire();
		switch (logic.gameState) {
		case 4:
			drawBlackScreenImage(365);
			if (logic.counter / 2 % 3 < 2) {
				tg.g.drawImage(menuWordImage[3], 400, 409, Graphics.HCENTER
						| Graphics.VCENTER);
			}
			break;
		case 5:
			drawBlackScreenImage(365);
			tg.g.drawImage(menuWordImage[1], 290 - logic.counter / 2 % 2, 409,
					Graphics.VCENTER | Graphics.RIGHT);
			tg.drawImage(menuWordImage[1], logic.counter / 2 % 2 + 510, 409,
					2, Graphics.LEFT | Graphics.VCENTER);
			drawMenuWord(logic.menuType[logic.currentMenuType][logic.menuIndex],
					400, 409);
			if (logic.menuCueFrameType != 0) {
				drawArgb((byte) 5, 0, 0, 800, 480);
				if (logic.menuCueFrameType == 1) {
					drawCueString("是否退出游戏？", (byte) 0, (byte) 1, false);
				} else if (logic.menuCueFrameType == 2) {
					drawCueString("当前进度不会被保存，开始新的游戏吗？", (byte) 0, (byte) 1,
							false);
				}
			}
			break;
		}
	}

	private void drawBlackScreenImage(int y) {
		for (short i = 0; i < (800 + 87) / 88; i++) {
			tg.g.drawImage(menuWordImage[2], i * 88, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawMenuWord(byte word, int x, int y) {
		if (word == 6) {
			if (menuWordMoreGameImage != null) {
				tg.g.drawImage(menuWordMoreGameImage, x, y, Graphics.HCENTER
						| Graphics.VCENTER);
			}
		} else if (word == 7) {
			if (menuWordRecommendImage != null) {
				tg.g.drawImage(menuWordRecommendImage, x, y, Graphics.HCENTER
						| Graphics.VCENTER);
			}
		} else if (word == 8) {
			if (menuWordCommunityImage != null) {
				tg.g.drawImage(menuWordCommunityImage, x, y, Graphics.HCENTER
						| Graphics.VCENTER);
			}
		} else {
			tg.g.drawRegion(menuWordImage[0], menuWordModules[word][0],
					menuWordModules[word][1], menuWordModules[word][2],
					menuWordModules[word][3], 0, x, y, Graphics.HCENTER
							| Graphics.VCENTER);
		}
	}

	private void drawMenuFire() {
		if (logic.menuFire != null) {
			for (short i = 0; i < logic.menuFire.length; i++) {
				if (logic.menuFire[i][0] != 0) {
					int frameIndex = fireActions[logic.menuFire[i][1]][logic.menuFire[i][4]];
					if (frameIndex < fireFrames.length) {
						drawArraryFrame(fireImage, fireModules, fireFrames,
								logic.menuFire[i][2], logic.menuFire[i][3],
								frameIndex, true, true, true);
					}
				}
			}
		}
	}

	protected void createMenuImage(byte phase) {
		switch (phase) {
		case 0:
			if (menuBackImage == null) {
				menuBackImage = Util.createImage("/menu/back.png");
			}
			break;
		case 1:
			if (menuWordImage == null) {
				menuWordImage = Util.createImages("/menu/word", 4);
			}
			break;
		case 2:
			if (fireImage == null) {
				fireModules = Util.getPlanarArray(5, 5, "/menu/fire/0.mou");
				fireFrames = Util.getThreeDimensionalArray(5, 4,
						"/menu/fire/0.fl", "/menu/fire/0.frm");
				fireImage = Util.createImages("/menu/fire", 1);
			}
			createChoiceModeImage();
			break;
		}
	}

	protected void cleanMenuImage() {
		if (menuBackImage != null) {
			menuBackImage.recycle();
			menuBackImage = null;
		}
		byte i;
		if (menuWordImage != null) {
			for (i = 0; i < menuWordImage.length; i++) {
				if (menuWordImage[i] != null) {
					menuWordImage[i].recycle();
					menuWordImage[i] = null;
				}
			}
			menuWordImage = null;
		}
		if (fireImage != null) {
			for (i = 0; i < fireImage.length; i++) {
				if (fireImage[i] != null) {
					fireImage[i].recycle();
					fireImage[i] = null;
				}
			}
			fireImage = null;
		}
		fireModules = null;
		fireFrames = null;
		cleanChoiceModeImage();
	}


	private Image[] choiceModeImage;
	protected int drawChoiceModeTitleX;
	protected int drawChoiceModeTitleY;
	protected final int[] choiceModeCancelArea;
	protected final int[] choiceModeNextArea;

	protected void createChoiceModeImage() {
		if (choiceModeImage == null) {
			choiceModeImage = Util.createImages("/choiceMode", 5);
		}
	}

	protected void cleanChoiceModeImage() {
		if (choiceModeImage != null) {
			for (byte i = 0; i < choiceModeImage.length; i++) {
				if (choiceModeImage[i] != null) {
					choiceModeImage[i].recycle();
					choiceModeImage[i] = null;
				}
			}
			choiceModeImage = null;
		}
	}

	protected byte[] missionNameJianBian;

	private void drawGameChoiceMode() {
		drawGameState(logic.drawChoiceModeGameState);
		if (logic.choiceGameModeIndex >= 0
				&& logic.choiceGameModeIndex < logic.choiceGameModes.length) {
			if (logic.choiceGameModes[logic.choiceGameModeIndex] == 1) {
				drawArgb((byte) 3, 0, 0, 800, 480);
			} else {
				drawArgb((byte) 6, 0, 0, 800, 480);
			}
		} else {
			drawArgb((byte) 6, 0, 0, 800, 480);
		}
		int jiGe = 10;
		int x = jiGe + 105;
		int y = 60;
		int w = 590;
		int h = 360;
		drawDirRect((byte) 0, 105, y, w, h);
		for (byte i = 0; i < logic.choiceGameModes.length; i++) {
			byte ImageId = logic.choiceGameModes[i];
			if (logic.choiceGameModes[i] == 1 && logic.infinitudeModeOpen == 0) {
				ImageId = 2;
			}
			tg.g.drawImage(choiceModeImage[ImageId], drawChoiceModeTitleX,
					drawChoiceModeTitleY + i * 79,
					Graphics.LEFT | Graphics.TOP);
		}
		y = drawChoiceModeTitleY
				+ logic.choiceGameModes.length * 79;
		w = 590 - jiGe * 2;
		h = 350 - (y - 60);
		drawDirRect((byte) 2, x, y, w, h);
		if (logic.choiceModeDir != null) {
			int zuoYouJiange = 5;
			int shangXiaJiange = 5;
			x += zuoYouJiange;
			y += shangXiaJiange;
			w -= zuoYouJiange * 2;
			h -= shangXiaJiange * 2;
			tg.g.setClip(x, y, w, h);
			int[] info = getDrawMessH(logic.choiceModeDir, w);
			int jianGe = 2;
			// text that fits the box stays still, longer text scrolls upwards
			if (fontHeight * info[0] + (info[0] - 1) * jianGe < h) {
				logic.choiceModeDirLoop = h;
			}
			int strh = drawMess(logic.choiceModeDir, x, y + h
					- logic.choiceModeDirLoop, w, 0xbbbbd3, 0xf2f2f7);
			if (logic.choiceModeDirLoop > fontHeight * strh + (strh - 1)
					* jianGe
					+ h) {
				logic.choiceModeDirLoop = h * 2 / 3;
			} else {
				logic.choiceModeDirLoop += 4;
			}
			tg.g.setClip(0, 0, 800, 480);
		}
		tg.g.drawImage(choiceModeImage[4], choiceModeCancelArea[0],
				choiceModeCancelArea[1], Graphics.LEFT | Graphics.TOP);
		tg.g.drawImage(choiceModeImage[3], choiceModeNextArea[0],
				choiceModeNextArea[1], Graphics.LEFT | Graphics.TOP);
		if (logic.choiceGameModeType != 0) {
			if (logic.choiceGameModeType == 1) {
				drawCueString("此模式未开启！", (byte) -1, (byte) -1, false);
			} else if (logic.choiceGameModeType == 2) {
				drawCueString("竞技场模式开启！", (byte) -1, (byte) -1, false);
			}
		}
	}

	protected void createCurrentMissionNameImage(byte missionID) {
		currentMissionNameImage = null;
		currentMissionNameImage = Util.createImage("/missionName/"
				+ missionID + ".png");
	}

	protected void cleanCurrentMissionNameImage() {
		if (currentMissionNameImage != null) {
			currentMissionNameImage.recycle();
		}
		currentMissionNameImage = null;
	}

	private void drawGameFightTiShi1() {
		tg.g.setColor(0x000000);
		tg.g.fillRect(0, 0, 800, 480);
		switch (logic.fightTiShiState) {
		case 1:
			drawCurrentMissionName(missionNameJianBian[logic.fightTiSiStateLoop]);
			break;
		case 2:
			drawCurrentMissionName(missionNameJianBian[missionNameJianBian.length - 1]);
			break;
		case 3:
			drawCurrentMissionName(missionNameJianBian[missionNameJianBian.length
					- 1 - logic.fightTiSiStateLoop]);
			break;
		case 5:
			drawGameState((byte) 12);
			break;
		}
	}

	private void drawCurrentMissionName(byte num) {
		tg.g.setAlpha(num * 255 / 100);
		tg.g.drawImage(currentMissionNameImage, 400, 240, Graphics.HCENTER
				| Graphics.VCENTER);
		tg.g.setAlpha(255);
	}

}
