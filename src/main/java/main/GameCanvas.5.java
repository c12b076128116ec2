package main;

import java.lang.reflect.Array;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import tool.Camera;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {

	protected Image[] effectImages;
	protected short[][] effectModules;
	protected short[][][] effectFrames;

	private Image[] damageImage;
	private Image[] hitImage;
	private Image[] suduxianImage0;
	private Image[] suduxianImage1;

	protected Image[] skillChangeImage;

	protected Camera c = new Camera();
	protected TGraphics tg = new TGraphics();

	Font font = Font.getFont(0x20, 0, 8);
	Font font2 = Font.getFont(0x20, 0, 0);
	Font font3 = Font.getFont(0x20, 0, 16);

	protected int fontHeight;

	private Image[] fightInterfaceBackImage;
	private Image[] bossLifeHeadImage;
	private byte[][] bossLifeImageInfo;

	private Image leavelUpImage;
	private byte[] leaveUpImageArgbChange;

	protected byte[][] effectAction;

	private Image[] dialogHeadImage;

	private short[][] suduxianModules;
	private short[][][] suduxianFrames;
	private byte[] suduxianActionLU;
	private byte[] suduxianActionRU;
	private byte[] suduxianActionLD;
	private byte[] suduxianActionRD;
	private final short suDuXianInfo[][][];

	private final byte suDuXianUpStep[];

	private int suduXianBW;
	private int suduXianBH;

	private byte[] allSpecialDeadRole;
	private Image[] specialDeadImages;
	private short[][] specialDeadModules;
	private short[][][] specialDeadFrames;

	protected GameLogic logic;

	private Image player1SkillJiQiBackImage;
	private Image[] jiQiImages;
	private short[][] jiQiModules;
	private short[][][] jiQiFrames;

	private Image[][] player1SkillName;

	private void createInterfaceDialigImage() {
		if (dialogHeadImage == null) {
			dialogHeadImage = Util.createImages("/interface/dialogHead", 8);
		}
	}

	private byte getBossLifeHeadId(byte name) {
		for (byte i = 0; i < bossLifeImageInfo.length; i++) {
			if (bossLifeImageInfo[i] != null && bossLifeImageInfo[i].length > 0) {
				for (byte j = 0; j < bossLifeImageInfo[i].length; j++) {
					if (name == bossLifeImageInfo[i][j]) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	private void createFightInterfaceImage() {
		if (fightInterfaceBackImage == null) {
			fightInterfaceBackImage = Util.createImages("/fight/fightInterface/back", 3);
		}
		if (bossLifeHeadImage == null) {
			bossLifeHeadImage = Util.createImages("/fight/fightInterface/bossLifeHead", 10);
		}
	}

	private void cleanFightInterfaceImage() {
		byte i;
		if (fightInterfaceBackImage != null) {
			for (i = 0; i < fightInterfaceBackImage.length; i++) {
				if (fightInterfaceBackImage[i] != null) {
					fightInterfaceBackImage[i].recycle();
					fightInterfaceBackImage[i] = null;
				}
			}
			fightInterfaceBackImage = null;
		}
		if (bossLifeHeadImage != null) {
			for (i = 0; i < bossLifeHeadImage.length; i++) {
				if (bossLifeHeadImage[i] != null) {
					bossLifeHeadImage[i].recycle();
					bossLifeHeadImage[i] = null;
				}
			}
			bossLifeHeadImage = null;
		}
	}

	protected void createEffectImage() {
		if (effectImages == null) {
			effectModules = Util.getPlanarArray(112, 5, "/fight/effect/0.mou");
			effectFrames = Util.getThreeDimensionalArray(116, 4, "/fight/effect/0.fl", "/fight/effect/0.frm");
			effectImages = Util.createImages("/fight/effect", 17);
		}
		if (leavelUpImage == null) {
			leavelUpImage = Util.createImage("/fight/leavelUp.png");
		}
	}

	protected void cleanEffectImage() {
		effectModules = null;
		effectFrames = null;

		if (leavelUpImage != null) {
			leavelUpImage.recycle();
			leavelUpImage = null;
		}
		if (effectImages != null) {
			for (byte i = 0; i < effectImages.length; i++) {
				if (effectImages[i] != null) {
					effectImages[i].recycle();
					effectImages[i] = null;
				}
			}
			effectImages = null;
		}
	}

	protected int[][] effect;

	protected void initEffectInfo() {
		int[] sizes = { 90, 8 };
		effect = (int[][]) Array.newInstance(int.class, sizes);
	}

	protected void makeEffectAction(int type, int useID, int face, int x, int y, int yy) {
		if (effect != null) {
			if (effect.length > 0) {
				for (int i = 0; i < effect.length; i++) {
					if (effect[i][0] == 0) {
						effect[i][0] = 1;
						effect[i][1] = type;// 要显示的Action

						if (effect[i][1] == 5 || effect[i][1] == 6 || effect[i][1] == 17) {
							logic.playPoolMusic((byte) 5);
						}

						effect[i][2] = face;// 面向
						effect[i][3] = x;
						effect[i][4] = y;

						if (useID != 2) {
							if (yy < logic.map.moveY) {
								yy = logic.map.moveY;
							} else {
								yy = logic.role.getMoveAreaY(yy);
							}
						}
						effect[i][5] = yy;
						effect[i][6] = -1;
						effect[i][7] = useID;
						break;
					}
				}
			}
		}
	}

	protected void effectActionUpdate(int i) {
		if (effect != null) {
			if (i >= 0 && i < effect.length) {
				if (effect[i][0] != 0) {
					if (effect[i][6] >= effectAction[effect[i][1]].length - 1) {
						effect[i][0] = 0;
					} else {
						effect[i][6]++;
					}
				}
			}
		}
	}

	protected void leaveUpEffectUpdate() {
		if (logic.role.player != null) {
			if (logic.role.player.z == 0) {
				if (logic.role.player.nonceLife > 0) {
					// 升级了
					if (logic.role.player.nonceExperience >= logic.role.player.experience) {
						if (logic.role.player.leavel >= 99) {
							logic.role.player.leavel = 99;
							logic.role.player.nonceExperience = logic.role.player.experience;
						} else {

							logic.role.player.leavel++;

							logic.role.player.nonceExperience -= logic.role.player.experience;

							logic.role.player.experience = logic.getPlayerCommonExperience(logic.role.player.leavel);

							logic.role.player.life = logic.getPlayerLife(logic.role.player.leavel) + logic.getWeaponLife(logic.role.player.weapon);
							logic.role.player.nonceLife = logic.role.player.life;

							logic.role.player.dander = logic.getPlayerCommonDander(logic.role.player.leavel);

							logic.role.player.attack = logic.getPlayerAttack(logic.role.player.leavel);
							logic.role.player.defend = logic.getPlayerDefend(logic.role.player.leavel);
							logic.role.player.doubleAttack = logic.getPlayerDoubleAttack(logic.role.player.leavel);

							logic.role.player.bloodLife = logic.role.player.nonceLife * logic.canvas.bloodInfo[0] / logic.role.player.life;

							makeEffectAction(0, 0, 0, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
							makeEffectAction(0, 0, 1, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
							makeEffectAction(6, 0, 0, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
							makeEffectAction(10, 1, 0, logic.role.player.x, logic.role.player.ct - logic.role.player.z, logic.role.player.y - 20 - 1);

							logic.canvas.c.setCameraJarringY(10);
						}
						logic.playerInfo[0] = logic.role.player.leavel;
					}
				}
			}
		}
	}

	protected void drawEffectAction(int i, int y) {
		if (effect != null) {
			if (i >= 0 && i < effect.length) {
				if (effect[i][0] == 1) {
					if (effect[i][6] >= 0) {
						if (Util.isCanDrawFight(effect[i][5], y)) {

							drawArraryFrame(effectImages, effectModules, effectFrames, effect[i][3], effect[i][4], effectAction[effect[i][1]][effect[i][6]], effect[i][2] == 0, true, false);

							if (effect[i][7] == 1) {
								if (effect[i][6] >= 0 && effect[i][6] < 6) {
									int tempX = effect[i][3];
									int tempY = effect[i][4] - effect[i][6] * 10;
									tg.g.setAlpha(leaveUpImageArgbChange[effect[i][6]] * 255 / 100);
									tg.g.drawImage(leavelUpImage, c.getX(tempX), c.getY(tempY), 3);
									tg.g.setAlpha(255);
								}
							}
						}
					}
				}
			}
		}
	}

	private void createDamageImage() {
		if (damageImage == null) {
			damageImage = Util.createImages("/fight/damage/damageNum", 6);
		}
	}

	private void cleanDamageImage() {
		if (damageImage != null) {
			for (byte i = 0; i < damageImage.length; i++) {
				if (damageImage[i] != null) {
					damageImage[i].recycle();
					damageImage[i] = null;
				}
			}
			damageImage = null;
		}
	}

	protected void drawDamageNums(byte numImageID, byte doubleImageID, int num, int x, int y) {
		int numWidth = damageImage[numImageID].getWidth() / 10;
		int numHeight = damageImage[numImageID].getHeight();

		int jianGe = 1;

		String nums = String.valueOf(num);

		int tempX = x - (nums.length() * (numWidth) + (nums.length() - 1) * jianGe) / 2;
		int tempY = y - numHeight / 2;

		if (doubleImageID >= 0) {
			tg.g.drawImage(damageImage[doubleImageID], tempX - jianGe, y, 10);
		}

		for (byte i = 0; i < nums.length(); i++) {
			drawDamageOneNum(Integer.valueOf(String.valueOf(nums.charAt(i))), numImageID, tempX + (numWidth + jianGe) * i, tempY, numWidth, numHeight);
		}
	}

	private void drawDamageOneNum(int num, byte type, int x, int y, int width, int height) {
		tg.g.drawRegion(damageImage[type], num * width, 0, width, height, 0, x, y, 20);
	}

	private int[][] damage;

	protected void initDamageInfo() {
		int[] sizes = { 50, 7 };
		damage = (int[][]) Array.newInstance(int.class, sizes);
	}

	protected void makeDamage(int type, int num, int x, int y, int yy) {
		if (damage != null) {
			for (int i = 0; i < damage.length; i++) {
				if (damage[i][0] == 0) {
					damage[i][0] = 1;
					damage[i][1] = type;
					damage[i][2] = num;
					damage[i][3] = x;
					damage[i][4] = y;
					damage[i][5] = yy;
					damage[i][6] = -1;
					break;
				}
			}
		}
	}

	protected void damageUpdate(int i) {
		if (damage != null) {
			if (i >= 0 && i < damage.length) {
				if (damage[i][0] != 0) {
					if (damage[i][6] < 10) {
						damage[i][6]++;
						if (damage[i][6] >= 5) {
							damage[i][4] -= 15;
						}
					} else {
						damage[i][0] = 0;
					}
				}
			}
		}
	}

	protected void drawDamage(int i, int y) {
		if (damage != null) {
			if (i >= 0 && i < damage.length) {
				if (damage[i][0] == 1) {
					if (Util.isCanDrawFight(damage[i][5], y)) {
						byte numImageID = 0;
						byte doubleImageID = 0;

						if (damage[i][1] == 1) {
							if (damage[i][6] >= 4) {
								numImageID = 3;
								doubleImageID = 5;
							} else {
								numImageID = 2;
								doubleImageID = 4;
							}

						} else if (damage[i][1] == 0) {
							doubleImageID = -1;
							if (damage[i][6] >= 4) {
								numImageID = 1;
							} else {
								numImageID = 0;
							}
						} else if (damage[i][1] == 2 || damage[i][1] == 3) {
							if (damage[i][6] >= 4) {
								setFont(font2);
							} else {
								setFont(font3);
							}
						}
						int tempAlpha = 255;
						if (damage[i][6] >= 5) {
							tempAlpha = (6 - (damage[i][6] - 5)) * 255 / 6;
							if (tempAlpha < 0) {
								tempAlpha = 0;
							}
							tg.g.setAlpha(tempAlpha);
						}
						if (damage[i][1] == 0 || damage[i][1] == 1) {
							logic.canvas.drawDamageNums(numImageID, doubleImageID, damage[i][2], logic.canvas.c.getX(damage[i][3]), logic.canvas.c.getY(damage[i][4]));
						} else if (damage[i][1] == 2) {
							drawFullString("+" + damage[i][2], logic.canvas.c.getX(damage[i][3]), logic.canvas.c.getY(damage[i][4]) - fontHeight / 2, 17, 0, 8322816, tempAlpha);
						} else if (damage[i][1] == 3) {
							drawFullString("-" + damage[i][2], logic.canvas.c.getX(damage[i][3]), logic.canvas.c.getY(damage[i][4]) - fontHeight / 2, 17, 0, 16193023, tempAlpha);
						}
						tg.g.setAlpha(255);
						setFont(font);
					}
				}
			}
		}
	}

	private void createHitImage() {
		if (hitImage == null) {
			hitImage = Util.createImages("/fight/hit", 5);
		}
	}

	private void cleanHitImage() {
		if (hitImage != null) {
			for (byte i = 0; i < hitImage.length; i++) {
				if (hitImage[i] != null) {
					hitImage[i].recycle();
					hitImage[i] = null;
				}
			}
			hitImage = null;
		}
	}

	protected void drawHitNums(byte imgID, int num) {
		tg.g.drawImage(hitImage[4], 800, 110, 24);

		int wordWidth = hitImage[imgID].getWidth() / 10;
		int wordHeight = hitImage[imgID].getHeight();

		int jianGe = 1;

		String nums = String.valueOf(num);

		int hitWidth = hitImage[imgID + 2].getWidth();

		tg.g.drawImage(hitImage[imgID + 2], 730, 110, 3);

		int tempX = 730 - (nums.length() * wordWidth + (nums.length() - 1) * jianGe) - (hitWidth / 2) - 2;
		int tempY = 110 - wordHeight / 2;

		for (byte i = 0; i < nums.length(); i++) {
			drawHitOneNum(Integer.valueOf(String.valueOf(nums.charAt(i))), imgID, tempX + (wordWidth + jianGe) * i, tempY, wordWidth, wordHeight);
		}
	}

	private void drawHitOneNum(int num, byte imgID, int x, int y, int width, int height) {
		logic.canvas.tg.g.setClip(x, y, width, height);
		logic.canvas.tg.g.drawImage(hitImage[imgID], x - num * width, y, 20);
		logic.canvas.tg.g.setClip(0, 0, 800, 480);
	}

	protected byte hitState;
	protected int hitPauseLoop;
	protected int hitNum;

	protected void initHiting() {
		hitNum = 0;
		hitPauseLoop = 0;
		hitState = 0;
	}

	protected void addHiting() {
		hitNum++;
		hitPauseLoop = 0;
		hitState = 0;
	}

	protected void hittingUpdate() {
		if (hitNum > 0 && logic.role.enemyCanUpdate) {
			switch (hitState) {
				case 0:
					hitState = 1;
					break;
				case 1:
					hitState = 2;
					break;
				case 2:
					if (hitPauseLoop < 50) {
						hitPauseLoop++;
					} else {
						initHiting();
					}
					break;
			}
		}
	}

	protected void drawHitting() {
		if (hitNum > 1) {
			if (hitState == 1) {
				logic.canvas.drawHitNums((byte) 0, hitNum);
			} else {
				logic.canvas.drawHitNums((byte) 1, hitNum);
			}
		}
	}

	protected void createSuduxianImage() {
		if (suduxianModules == null) {
			suduxianModules = Util.getPlanarArray(3, 5, "/fight/suduxian/0/0.mou");
		}
		if (suduxianFrames == null) {
			suduxianFrames = Util.getThreeDimensionalArray(8, 4, "/fight/suduxian/0/0.fl", "/fight/suduxian/0/0.frm");
		}
		if (suduxianImage0 == null) {
			suduxianImage0 = Util.createImages("/fight/suduxian/0", 1);
		}
		if (suduxianImage1 == null) {
			suduxianImage1 = Util.createImages("/fight/suduxian/1", 3);
		}
	}

	protected void cleanSuduxianImage() {
		suduxianModules = null;
		suduxianFrames = null;

		byte i;
		if (suduxianImage0 != null) {
			for (i = 0; i < suduxianImage0.length; i++) {
				if (suduxianImage0[i] != null) {
					suduxianImage0[i].recycle();
					suduxianImage0[i] = null;
				}
			}
			suduxianImage0 = null;
		}
		if (suduxianImage1 != null) {
			for (i = 0; i < suduxianImage1.length; i++) {
				if (suduxianImage1[i] != null) {
					suduxianImage1[i].recycle();
					suduxianImage1[i] = null;
				}
			}
			suduxianImage1 = null;
		}
	}

	private void drawSuDuXian(byte type) {
		for (byte i = 0; i < suDuXianInfo[type].length; i++) {
			if (type == 0) {
				tg.drawImage(suduxianImage1[suDuXianInfo[type][i][0]], suDuXianInfo[type][i][1], suDuXianInfo[type][i][2] + suDuXianUpStep[logic.counter % suDuXianUpStep.length], suDuXianInfo[type][i][3], 20);
			} else {
				tg.drawImage(suduxianImage1[suDuXianInfo[type][i][0]], suDuXianInfo[type][i][1] + suDuXianUpStep[logic.counter % suDuXianUpStep.length], suDuXianInfo[type][i][2], suDuXianInfo[type][i][3], 20);
			}
		}
	}

	protected void drawSuduxianAction() {
		byte suduxianLoop = (byte) (logic.counter % suduxianActionLU.length);

		if (suduxianLoop >= 0 && suduxianLoop < suduxianActionLU.length) {
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, suduXianBW, suduXianBH, suduxianActionLU[suduxianLoop], true, true, true);
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, 800 - suduXianBW, suduXianBH, suduxianActionRU[suduxianLoop], true, true, true);

			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, suduXianBW, 480 - suduXianBH, suduxianActionLD[suduxianLoop], true, true, true);
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, 800 - suduXianBW, 480 - suduXianBH, suduxianActionRD[suduxianLoop], true, true, true);
		}
	}

	private void createPlayer1SkillName() {
		if (player1SkillName == null) {
			player1SkillName = new Image[4][];
			byte tempNum = 2;
			for (byte i = 0; i < player1SkillName.length; i++) {

				// the last skill name has a single image
				if (i == player1SkillName.length - 1) {
					tempNum = 1;
				}
				player1SkillName[i] = Util.createImages("/skillName/player1/" + i, tempNum);
			}
		}
	}

	private void cleanPlayer1SkillName() {
		if (player1SkillName != null) {
			for (byte i = 0; i < player1SkillName.length; i++) {
				if (player1SkillName[i] != null) {
					for (byte j = 0; j < player1SkillName[i].length; j++) {
						if (player1SkillName[i][j] != null) {
							player1SkillName[i][j].recycle();
							player1SkillName[i][j] = null;
						}
					}
					player1SkillName[i] = null;
				}
			}
			player1SkillName = null;
		}
	}

	private void createPlayer1JiQi() {
		if (player1SkillJiQiBackImage == null) {
			player1SkillJiQiBackImage = Util.createImage("/fight/jiQi/back.png");
		}

		if (jiQiImages == null) {
			jiQiModules = Util.getPlanarArray(7, 5, "/fight/jiQi/0.mou");
			jiQiFrames = Util.getThreeDimensionalArray(7, 4, "/fight/jiQi/0.fl", "/fight/jiQi/0.frm");
			jiQiImages = Util.createImages("/fight/jiQi", 7);
		}

		if (skillChangeImage == null) {
			skillChangeImage = Util.createImages("/actors/toSkill", 2);
		}
	}

	private void cleanPlayer1JiQi() {
		jiQiModules = null;
		jiQiFrames = null;

		if (player1SkillJiQiBackImage != null) {
			player1SkillJiQiBackImage.recycle();
			player1SkillJiQiBackImage = null;
		}

		byte i;

		if (jiQiImages != null) {
			for (i = 0; i < jiQiImages.length; i++) {
				if (jiQiImages[i] != null) {
					jiQiImages[i].recycle();
					jiQiImages[i] = null;
				}
			}
			jiQiImages = null;
		}

		if (skillChangeImage != null) {
			for (i = 0; i < skillChangeImage.length; i++) {
				if (skillChangeImage[i] != null) {
					skillChangeImage[i].recycle();
					skillChangeImage[i] = null;
				}
			}
			skillChangeImage = null;
		}

	}

	protected void drawJiQiAction(int x, int y, int frameIndex) {
		drawArraryFrame(jiQiImages, jiQiModules, jiQiFrames, x, y, frameIndex, true, true, false);
	}

	protected boolean isSpecialDeadRole(byte bodyName) {
		if (allSpecialDeadRole != null) {
			if (allSpecialDeadRole.length > 0) {

				for (byte i = 0; i < allSpecialDeadRole.length; i++) {
					if (allSpecialDeadRole[i] == bodyName) {
						return true;
					}
				}
			}
		}
		return false;
	}

	protected void createSpecialDead() {
		if (specialDeadImages == null) {
			specialDeadModules = Util.getPlanarArray(3, 5, "/actors/specialDead/0.mou");
			specialDeadFrames = Util.getThreeDimensionalArray(4, 4, "/actors/specialDead/0.fl", "/actors/specialDead/0.frm");
			specialDeadImages = Util.createImages("/actors/specialDead", 1);
		}
	}

}
