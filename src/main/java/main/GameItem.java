/*
 * Manages a fixed pool of dropped pickup items, each slot an int row holding position, state,
 * animation frame and collision box. setFallItem fills the first free slot. update moves a slot
 * through a bounce, a resting phase where the player can touch it, and, for money and medals, a
 * flight toward a fixed screen point. getItemSetInfo then applies the reward and frees the slot.
 * createImage must run first, since it allocates the pool and loads the frame data that setC
 * reads; cleanImage releases both.
 */
package main;

import javax.microedition.lcdui.Image;

import tool.Util;

public class GameItem implements GameData {

	/**
	 * Two images per ordinary item type, so type t uses indices 2t and 2t+1; the 14 loaded images
	 * cover types 0 to 6.
	 */
	protected Image[] itemImage;

	protected Image[] longMoneyImage;
	protected short[][] longMoneyModule;
	protected short[][][] longMoneyFrame;

	protected Image[] smallLongMoneyImage;
	protected short[][] smallLongMoneyModule;
	protected short[][][] smallLongMoneyFrame;

	protected Image[] medalImage;
	protected short[][] medalModule;
	protected short[][][] medalFrame;

	/**
	 * Frame sequences for the animated items; a slot's frame counter in column 8 indexes these and
	 * wraps at their length.
	 */
	private byte[] longMoneyAction = { 0, 1, 2, 3, 4, 5 };
	private byte[] smallLongMoneyAction = { 0, 1, 2, 3, 4, 5 };
	private byte[] medalAction = { 0, 1, 2, 3, 4 };
	/**
	 * For ordinary items the frame selects image offset 0 once, then offset 1 twice, so the second
	 * image shows for two ticks out of three.
	 */
	private byte[] commonItemAction = { 0, 1, 1 };
	/**
	 * Height change per tick while falling: the running height goes 25, 40, 45, 48, 48, 45, 40,
	 * 25, 0, then a small rebound 3, 5, 0, so the item always lands at height 0.
	 */
	private byte[] fallItemMoveAction = { 25, 15, 5, 3, 0, -3, -5, -15, -25, 3,
			2, -5 };
	// { experience, life percent } per item type
	private int[][] itemFunctionInfo = { { 0, 50 }, { 0, 20 }, { 0, 80 },
			{ 0, 100 }, { 500, 0 }, { 1000, 0 }, { 3000, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 } };
	/**
	 * One row per slot: 0 in-use flag, 1 type, 2 state (0 falling, 1 resting, 2 collecting), 3 and
	 * 4 ground position, 5 height above ground, 6 lifetime in ticks or -1 for none, 7 tick
	 * counter, 8 frame, 9 to 12 box left, top, right, bottom, 13 and 14 collect target, 15 and 16
	 * collect step, 17 spawn y.
	 */
	private int[][] fallItem;
	/**
	 * When true the player cannot pick anything up, so resting items only age out.
	 */
	protected boolean isNoCanColl;
	GameLogic logic;

	GameItem(GameLogic gL) {
		logic = gL;
	}

	protected void createImage(int maxItemNum) {
		// The pool is reallocated on every call, discarding live items, while images and frame
		// data load only when still null.
		fallItem = new int[maxItemNum][18];
		if (itemImage == null) {
			itemImage = Util.createImages("/item", 14);
		}
		if (longMoneyImage == null) {
			longMoneyModule = Util.getPlanarArray(5, 5, "/item/longMoney/0.mou");
			longMoneyFrame = Util.getThreeDimensionalArray(6, 4,
					"/item/longMoney/0.fl", "/item/longMoney/0.frm");
			longMoneyImage = Util.createImages("/item/longMoney", 1);
		}
		if (smallLongMoneyImage == null) {
			smallLongMoneyModule = Util.getPlanarArray(5, 5,
					"/item/smallLongMoney/0.mou");
			smallLongMoneyFrame = Util.getThreeDimensionalArray(6, 4,
					"/item/smallLongMoney/0.fl",
					"/item/smallLongMoney/0.frm");
			smallLongMoneyImage = Util.createImages("/item/smallLongMoney", 1);
		}
		if (medalImage == null) {
			medalModule = Util.getPlanarArray(14, 5, "/item/medal/0.mou");
			medalFrame = Util.getThreeDimensionalArray(5, 4,
					"/item/medal/0.fl", "/item/medal/0.frm");
			medalImage = Util.createImages("/item/medal", 2);
		}
	}

	protected void cleanImage() {

		fallItem = null;

		// Module and frame data go with the images; createImage reloads them because it keys on
		// the image arrays being null.
		longMoneyModule = null;
		longMoneyFrame = null;
		smallLongMoneyModule = null;
		smallLongMoneyFrame = null;
		medalModule = null;
		medalFrame = null;

		if (itemImage != null) {
			for (byte i = 0; i < itemImage.length; i++) {
				if (itemImage[i] != null) {
					itemImage[i].recycle();
					itemImage[i] = null;
				}
			}
			itemImage = null;
		}
		if (longMoneyImage != null) {
			for (byte i = 0; i < longMoneyImage.length; i++) {
				if (longMoneyImage[i] != null) {
					longMoneyImage[i].recycle();
					longMoneyImage[i] = null;
				}
			}
			longMoneyImage = null;
		}
		if (smallLongMoneyImage != null) {
			for (byte i = 0; i < smallLongMoneyImage.length; i++) {
				if (smallLongMoneyImage[i] != null) {
					smallLongMoneyImage[i].recycle();
					smallLongMoneyImage[i] = null;
				}
			}
			smallLongMoneyImage = null;
		}
		if (medalImage != null) {
			for (byte i = 0; i < medalImage.length; i++) {
				if (medalImage[i] != null) {
					medalImage[i].recycle();
					medalImage[i] = null;
				}
			}
			medalImage = null;
		}
	}

	/**
	 * Takes the first slot whose flag is 0; with every slot busy the item is not placed, and
	 * before createImage nothing happens.
	 */
	protected void setFallItem(byte itemName, int x, int y, int loop,
			boolean isCanClear) {
		if (fallItem != null) {
			for (byte j = 0; j < fallItem.length; j++) {
				if (fallItem[j][0] == 0) {
					fallItem[j][0] = 1;
					fallItem[j][1] = itemName;
					fallItem[j][2] = 0;
					fallItem[j][3] = x;
					fallItem[j][4] = y;
					fallItem[j][5] = 0;

					// Clearable items live 200 resting ticks; others get -1, skip the bounce by
					// starting in the resting state, and never expire.
					fallItem[j][6] = isCanClear ? 200 : -1;
					fallItem[j][7] = 0;

					if (fallItem[j][6] == -1) {
						fallItem[j][2] = 1;
					}

					// Position is clamped through the role's move-area methods before the spawn y
					// is saved, so column 17 holds the adjusted value.
					fallItem[j][3] = logic.role.getMoveAreaX(fallItem[j][3]);
					fallItem[j][4] = logic.role.getMoveAreaY(fallItem[j][4]);
					fallItem[j][17] = fallItem[j][4];

					// loop picks the starting frame, e.g. loop 7 on a medal gives 7 % 5 = 2.
					fallItem[j][8] = loop;

					if (fallItem[j][1] == 7) {
						fallItem[j][8] %= longMoneyAction.length;
					} else if (fallItem[j][1] == 9) {
						fallItem[j][8] %= smallLongMoneyAction.length;
					} else if (fallItem[j][1] == 8) {
						fallItem[j][8] %= medalAction.length;
					} else {
						fallItem[j][8] %= commonItemAction.length;
					}
					// The box must exist before the first update, because the collision test reads
					// it.
					setC(j);
					break;
				}
			}
		}
	}

	protected void update(int index) {
		// Out-of-range indices and free slots are ignored.
		if (fallItem != null && index >= 0 && index < fallItem.length) {
			if (fallItem[index][0] != 0) {
				itemStateUpdate((byte) index);
			}
		}
	}
	
	protected void drawShadow() {
		if (fallItem != null) {
			for (byte i = 0; i < fallItem.length; i++) {
				// Collecting items and types 2 and 3 get no shadow.
				if (fallItem[i][0] != 0 && fallItem[i][2] != 2) {
					if (fallItem[i][1] == 3 || fallItem[i][1] == 2) {						
					} else {
						int imgW = Math
								.abs(fallItem[i][9] - fallItem[i][11]);
						int x = fallItem[i][3];
						// The half-width shrinks as the item rises: a 30-pixel box at height 48
						// gives 15 - 8 + 5 = 12, and 20 at rest.
						int r = (imgW >> 1) + -(fallItem[i][5] / 6) + 5;
						int hr = 3;						
						// Drawn only when the ellipse overlaps screen x 0 to 800; it is 6 high,
						// starting 3 above the ground y.
						if (logic.canvas.c.getX(x - r) + r * 2 >= 0 
								&& logic.canvas.c.getX(x - r) <= 800) {
							logic.canvas.tg.g.setColor(0x7f000000);
							logic.canvas.tg.g.fillArc(logic.canvas.c.getX(x - r),logic.canvas.c.getY(fallItem[i][4] - hr) , r * 2, 6, 0, 360);
							logic.canvas.tg.g.setColor(0x000000);
						}
					}
				}
			}
		}
	}
	
	protected void draw(int yy) {
		if (fallItem != null) {
			for (byte i = 0; i < fallItem.length; i++) {
				if (fallItem[i][0] != 0) {
					
					// Visibility is decided on the spawn y in column 17, not the current y.
					if (Util.isCanDrawFight(fallItem[i][17], yy)) {						
						
						// Sprites are drawn at ground y minus height, so the bounce moves the
						// image but not the ground point.
						if (fallItem[i][1] == 7) {
							logic.canvas.drawArraryFrame(longMoneyImage,
									longMoneyModule, longMoneyFrame,
									fallItem[i][3], fallItem[i][4]
											- fallItem[i][5],
									longMoneyAction[fallItem[i][8]], true, true, false);
						} else if (fallItem[i][1] == 9) {
							logic.canvas.drawArraryFrame(
									smallLongMoneyImage, smallLongMoneyModule,
									smallLongMoneyFrame, fallItem[i][3],
									fallItem[i][4] - fallItem[i][5],
									smallLongMoneyAction[fallItem[i][8]], true, true, false);
						} else if (fallItem[i][1] == 8) {
							logic.canvas.drawArraryFrame(medalImage,
									medalModule, medalFrame, fallItem[i][3],
									fallItem[i][4] - fallItem[i][5],
									medalAction[fallItem[i][8]], true, true, false);
						} else {
							// Ordinary items use image 2 * type plus the offset from
							// commonItemAction.
							byte imgNum = (byte) (fallItem[i][1] * 2);
							logic.canvas.tg.drawImageInCamera(
									itemImage[commonItemAction[fallItem[i][8]]
											+ imgNum], fallItem[i][3],
									fallItem[i][4] - fallItem[i][5], 0, 33);
						}
					}
				}
			}
		}
	}

	// 更新
	private void itemStateUpdate(byte i) {

		if (fallItem != null) {
			switch (fallItem[i][2]) {
			case 0: // 掉落
				// After the twelfth step the item switches to resting and the counter restarts to
				// count lifetime ticks.
				if (fallItem[i][7] < fallItemMoveAction.length) {
					fallItem[i][5] += fallItemMoveAction[fallItem[i][7]];
					fallItem[i][7]++;
				} else {
					fallItem[i][2] = 1;
					fallItem[i][7] = 0;
				}
				break;
			case 1: // 静止
				// 检测主角碰撞
				roleAndItemColl(i);

				// The collision check may have freed the slot, so ageing only runs for a slot
				// still in use; lifetime -1 skips it.
				if (fallItem[i][0] != 0) {
					if (fallItem[i][6] >= 0) {
						// 存活时间
						fallItem[i][7]++;
						if (fallItem[i][7] >= fallItem[i][6]) {
							// 删除
							fallItem[i][0] = 0;
						}
					}
				}
				break;
			case 2: // 收集
				// y always decreases and is clamped at the target, so an item starting above the
				// target snaps to it at once.
				fallItem[i][4] -= fallItem[i][16];
				if (fallItem[i][4] < fallItem[i][14]) {
					fallItem[i][4] = fallItem[i][14];
				}

				// x steps toward the target from either side and is clamped so it never
				// overshoots; the reward is given on the tick both coordinates match.
				if (fallItem[i][3] < fallItem[i][13]) {
					fallItem[i][3] += fallItem[i][15];
					if (fallItem[i][3] > fallItem[i][13]) {
						fallItem[i][3] = fallItem[i][13];
					}
				} else if (fallItem[i][3] > fallItem[i][13]) {
					fallItem[i][3] -= fallItem[i][15];
					if (fallItem[i][3] < fallItem[i][13]) {
						fallItem[i][3] = fallItem[i][13];
					}
				}
				if (fallItem[i][3] == fallItem[i][13]
						&& fallItem[i][4] == fallItem[i][14]) {
					// 获得物品
					getItemSetInfo((byte) fallItem[i][1], i);
				}
				break;
			}

			// Frame advance and box recalculation run unless the slot was freed this tick.
			if (fallItem[i][0] != 0) {
				fallItem[i][8]++;
				if (fallItem[i][1] == 7) {
					fallItem[i][8] %= longMoneyAction.length;
				} else if (fallItem[i][1] == 9) {
					fallItem[i][8] %= smallLongMoneyAction.length;
				} else if (fallItem[i][1] == 8) {
					fallItem[i][8] %= medalAction.length;
				} else {
					fallItem[i][8] %= commonItemAction.length;
				}
				setC(i);
			}
		}
	}

	/**
	 * Recomputes the box for the current frame: animated items add row 1 of their frame data to
	 * the position, ordinary items use the type's first image centred on x and standing on y.
	 */
	private void setC(byte i) {
		if (fallItem[i][0] != 0) {
			if (fallItem[i][1] == 7) {
				fallItem[i][9] = fallItem[i][3] + longMoneyFrame[longMoneyAction[fallItem[i][8]]][1][0];
				fallItem[i][10] = longMoneyFrame[longMoneyAction[fallItem[i][8]]][1][1] + fallItem[i][4];
				fallItem[i][11] = fallItem[i][3] + longMoneyFrame[longMoneyAction[fallItem[i][8]]][1][2];
				fallItem[i][12] = longMoneyFrame[longMoneyAction[fallItem[i][8]]][1][3] + fallItem[i][4];
			} else if (fallItem[i][1] == 9) {
				fallItem[i][9] = fallItem[i][3] + smallLongMoneyFrame[smallLongMoneyAction[fallItem[i][8]]][1][0];
				fallItem[i][10] = smallLongMoneyFrame[smallLongMoneyAction[fallItem[i][8]]][1][1] + fallItem[i][4];
				fallItem[i][11] = fallItem[i][3] + smallLongMoneyFrame[smallLongMoneyAction[fallItem[i][8]]][1][2];
				fallItem[i][12] = smallLongMoneyFrame[smallLongMoneyAction[fallItem[i][8]]][1][3] + fallItem[i][4];
			} else if (fallItem[i][1] == 8) {
				fallItem[i][9] = fallItem[i][3] + medalFrame[medalAction[fallItem[i][8]]][1][0];
				fallItem[i][10] = medalFrame[medalAction[fallItem[i][8]]][1][1] + fallItem[i][4];
				fallItem[i][11] = fallItem[i][3] + medalFrame[medalAction[fallItem[i][8]]][1][2];
				fallItem[i][12] = medalFrame[medalAction[fallItem[i][8]]][1][3] + fallItem[i][4];
			} else {
				int width = itemImage[fallItem[i][1] * 2].getWidth();
				int height = itemImage[fallItem[i][1] * 2].getHeight();
				fallItem[i][9] = fallItem[i][3] - (width >> 1);
				fallItem[i][10] = fallItem[i][4] - height;
				fallItem[i][11] = fallItem[i][3] + (width >> 1);
				fallItem[i][12] = fallItem[i][4];
			}
		}
	}

	private void roleAndItemColl(byte i) {

		// Pickup needs collisions enabled and a drawn, living player whose order is 0 or 1.
		if (!isNoCanColl && fallItem != null && logic.role.player != null) {

			if (logic.role.player.isDrawSprite) {

				if (!logic.role.player.isDead) {

					if ((logic.role.player.order == 0 || logic.role.player.order == 1)) {
						int cz = 60;
						int addC = 60;

						// The item box is lifted by its height and widened by 60 on every side,
						// then tested against the player's box shifted by z.
						boolean is = Util.crashAble(logic.role.player.cl,
								(logic.role.player.ct - logic.role.player.z),
								logic.role.player.cr,
								(logic.role.player.cb - logic.role.player.z),
								fallItem[i][9] - addC, (fallItem[i][10]
										- fallItem[i][5])
										- addC, (fallItem[i][11] + addC),
								(fallItem[i][12] - fallItem[i][5]) + addC);
						if (is) {
							is = Util.crashAble(logic.role.player.y
									- logic.role.player.cz,
									logic.role.player.y + logic.role.player.cz,
									fallItem[i][4] - cz, fallItem[i][4] + cz);
							if (is) {
								// 判断碰撞
								if (fallItem[i][1] == 7 || fallItem[i][1] == 9) {
									// 钱
									fallItem[i][2] = 2;
									fallItem[i][7] = 0;
									// The target is the world point under screen position 437,23
									// at the moment of contact; it stays fixed if the camera moves
									// later.
									fallItem[i][13] = logic.canvas.c.CameraX
											+ 437 - logic.canvas.c.CameraXInScreen;
									fallItem[i][14] = logic.canvas.c.CameraY
											+ 23 - logic.canvas.c.CameraYInScreen;
									// Step is a third of the distance plus one, so each axis
									// arrives within three ticks: a distance of 100 gives step 34
									// and clamps to the target on the third tick.
									fallItem[i][15] = Math
											.abs(fallItem[i][3]
													- fallItem[i][13]) / 3 + 1;
									fallItem[i][16] = Math
											.abs(fallItem[i][4]
													- fallItem[i][14]) / 3 + 1;
								} else if (fallItem[i][1] == 8) {

									fallItem[i][2] = 2;
									fallItem[i][7] = 0;
									// Medals fly to screen x 598 instead, with the same step rule.
									fallItem[i][13] = logic.canvas.c.CameraX
											+ 598 - logic.canvas.c.CameraXInScreen;
									fallItem[i][14] = logic.canvas.c.CameraY
											+ 23 - logic.canvas.c.CameraYInScreen;
									fallItem[i][15] = Math
											.abs(fallItem[i][3]
													- fallItem[i][13]) / 3 + 1;
									fallItem[i][16] = Math
											.abs(fallItem[i][4]
													- fallItem[i][14]) / 3 + 1;
								} else {
									// Other types are applied on contact without a flight.
									getItemSetInfo((byte) fallItem[i][1], i);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the rewards from itemFunctionInfo, plays a sound per reward and frees the slot.
	 */
	private void getItemSetInfo(byte itemName, byte index) {
		logic.canvas.setRollCueStrInfo((byte) 0, itemName, 1);
		byte value = 1;
		// Experience is tripled in game mode 0 from mission 6 on, so type 6 then gives 9000
		// instead of 3000.
		if  (itemFunctionInfo[itemName].length >= 1 && itemFunctionInfo[itemName][0] > 0) {
			if (logic.currentGameMode == 0 
					&& logic.currentMission >= 6) {
				value = 3;
			}
			
			logic.role.player.nonceExperience += (itemFunctionInfo[itemName][0] * value);
						
			logic.canvas.setRollCueStrInfo((byte) 1, (byte) 1, 
					(itemFunctionInfo[itemName][0] * value));
			logic.playPoolMusic(getItemExMusicID);
		}
		if (itemFunctionInfo[itemName].length >= 2
				&& itemFunctionInfo[itemName][1] > 0) {
			// Healing is a percentage of max life, capped at max: with life 200, type 0 adds 100.
			// The cue shows the uncapped amount.
			logic.role.player.nonceLife += logic.role.player.life
					* itemFunctionInfo[itemName][1] / 100;

			if (logic.role.player.nonceLife > logic.role.player.life) {
				logic.role.player.nonceLife = logic.role.player.life;
			}
			logic.canvas.setRollCueStrInfo((byte) 2, (byte) 2, 
					logic.role.player.life * itemFunctionInfo[itemName][1] / 100);
			logic.playPoolMusic(getItemLifeMusicID);
		}

		// Both money types add one to money; the medal adds one medal.
		if (itemName == 7) {
			logic.money++;
			logic.playPoolMusic(getItemMoneyMusicID);
		} else if (itemName == 9) {
			logic.money++;
			logic.playPoolMusic(getItemMoneyMusicID);
		} else if (itemName == 8) {
			logic.medal++;
			logic.playPoolMusic(getItemMoneyMusicID);
		}
		fallItem[index][0] = 0;
	}
}
