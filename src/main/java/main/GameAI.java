/*
 * Drives an enemy role (role1) against another role (role2) as a per-frame state machine in which
 * run dispatches on aiState to waiting, moving or attacking. While waiting, setAI handles a
 * retreat, an entry walk that ends in a dialog, a walk back into the world, or a weighted roll on
 * currentAI that picks a wander move or an attack. An attack picks a row of attackArrays by the
 * weights in randomAttackInfo and aims at a point beside or behind role2. Each frame it then
 * steers there, and fires the attack when role1 sits exactly on the point. attackFindWayMath snaps
 * overshoot onto that point, and clearAI returns to waiting. currentAI, randomAttackInfo and
 * attackArrays must be filled before run is called.
 */
package main;

import tool.Util;

public class GameAI implements GameData {
	private GameRole role1;
	private GameRole role2;

	private GameLogic logic;
	/**
	 * Each row is an attack order for role1 followed by two trailing bytes; setAttackCommand hands
	 * role1 only the part before those two.
	 */
	protected byte[][] attackArrays;

	/**
	 * start is role1's position when an attack is chosen; end is the target of the current move or
	 * attack, always clamped by getMoveAreaX/getMoveAreaY.
	 */
	private int startX, startY, endX, endY;
	/**
	 * Type 0 means a gap of at most attackSpace is in range; type 1 means a gap of at least
	 * attackSpace is in range.
	 */
	private byte attackSpaceType;
	private int attackSpace;

	private final byte AI_WAIT = 0;
	private final byte AI_MOVE = 1;
	private final byte AI_ATTACK = 2;
	/**
	 * clearAI writes the literal 0, so AI_WAIT must stay 0.
	 */
	private byte aiState;

	private final byte 上 = 0, 下 = 1, 左 = 2, 右 = 3;

	private final byte ATTACK_MOVE_GO = 0;
	private final byte ATTACK_MOVE_BYPASS = 1;

	/**
	 * GO aims at role2's front edge and counts as in range only when the two face opposite ways;
	 * BYPASS aims at role2's back edge and needs both to face the same way.
	 */
	private byte currentAttackMove;

	protected boolean isToAttack;

	protected byte[] randomAttackInfo;

	/**
	 * Row 0 holds the wander threshold, the attack weight and the bypass chance; row 1 holds the
	 * up, down, left and right weights; row 2 holds bound pairs for each direction's distance.
	 * Example: row 0 {40, 30, ...} means a roll below 40 wanders, 40 to 69 attacks, and anything
	 * higher clears.
	 */
	protected short[][] currentAI;

	protected boolean retreat;

	protected boolean isPause;

	protected boolean isJiFeiQuick;
	private byte attackArraysIndex;
	private byte moveType;

	private byte[] tempArray;

	GameAI(GameRole role1, GameRole role2, GameLogic logic) {
		this.role1 = role1;
		this.role2 = role2;
		this.logic = logic;

	}

	private void setAI() {
		if (role1.isDrawSprite && role2.isDrawSprite && !role1.isDead
				&& !role2.isDead) {

			if (retreat == true) {

				role1.face = true;
				// Retreat walks at 1.5 times initX2, in integer math, so an initX2 of 5 gives 7.
				role1.v_x = role1.initX2 * 3 / 2;

				if (role1.order != 1) {
					role1.setOrder((byte) 1);
				}

				// The retreat ends only once role1's left edge passes the right border of the
				// world.
				if (role1.cl > logic.canvas.c.WorldX
						+ logic.canvas.c.WorldW) {
					clearAI();
					retreat = false;
					role1.clear();
					role1.setOrder((byte) 6);
				}

			} else if (role1.isHaveStartDialog == true) {

				role1.v_x = role1.initX2 * 3 / 2;
				role1.v_y = 0;

				if (role1.order != 1) {
					role1.setOrder((byte) 1);
				}

				// The entry walk ends at a fixed screen x on the side role1 is heading toward, and
				// only then is the start dialog shown.
				if (role1.face == true) {
					if (logic.canvas.c.getX(role1.x) >= 133) {
						if (role1.isHaveStartDialog == true) {
							logic.canvas.setStartDeadDialog((byte) 2,
									role1.startDialogIndex, role1.containerIndex);
						}

						clearAI();
						role1.setOrder((byte) 0);

					}
				} else {
					if (logic.canvas.c.getX(role1.x) <= 666) {
						if (role1.isHaveStartDialog == true) {
							logic.canvas.setStartDeadDialog((byte) 2,
									role1.startDialogIndex, role1.containerIndex);
						}

						clearAI();
						role1.setOrder((byte) 0);
					}
				}
			} else {

				// Outside the world, role1 turns toward it and walks back before any roll is made.
				if ((role1.x < logic.canvas.c.WorldX || role1.x > logic.canvas.c.WorldX
						+ logic.canvas.c.WorldW)) {

					if (role1.x < logic.canvas.c.WorldX) {
						role1.face = true;
					} else {
						role1.face = false;
					}

					role1.v_x = role1.initX2;
					role1.v_y = 0;
					if (role1.order != 1) {
						role1.setOrder((byte) 1);
					}

				} else {
					if (isPause == false) {
						// A boss with isJiFeiQuick set skips the roll. If attackAiCommand chose an
						// attack, it fires at once without walking to the attack point.
						if (isJiFeiQuick == true
								&& role1.isBoss) {
							isJiFeiQuick = false;
							attackAiCommand();

							if (aiState == AI_ATTACK) {
								setAttackCommand();
							}
						} else {
							isJiFeiQuick = false;
							int random = Util.getARandomInt(100);
							if (random < currentAI[0][0]) {


								random = Util.getARandomInt(100);

								if (random < currentAI[1][0]) {

									role1.v_x = 0;
									role1.v_y = -role1.initY1;
									endX = role1.x;
									endY = role1.y
											- Util.getARandomInt(
													currentAI[2][0],
													currentAI[2][1]);
									endY = logic.role.getMoveAreaY(endY);
									role1.setOrder((byte) 1);
									moveType = 上;
									aiState = AI_MOVE;

								} else if (random < (currentAI[1][0] + currentAI[1][1])) {

									role1.v_x = 0;
									role1.v_y = role1.initY1;
									endX = role1.x;
									endY = role1.y
											+ Util.getARandomInt(
													currentAI[2][2],
													currentAI[2][3]);
									endY = logic.role.getMoveAreaY(endY);
									role1.setOrder((byte) 1);
									moveType = 下;
									aiState = AI_MOVE;
								} else if (random < (currentAI[1][0]
										+ currentAI[1][1] + currentAI[1][2])) {
									role1.v_y = 0;

									// The sign of v_x is picked relative to face, as in findMove,
									// so both branches head toward the smaller endX.
									if (role1.face) {
										role1.v_x = -role1.initX1;
									} else {
										role1.v_x = role1.initX1;
									}

									endY = role1.y;
									endX = role1.x
											- Util.getARandomInt(
													currentAI[2][4],
													currentAI[2][5]);
									endX = logic.role.getMoveAreaX(endX);
									role1.setOrder((byte) 1);
									moveType = 左;
									aiState = AI_MOVE;
								} else if (random < (currentAI[1][0]
										+ currentAI[1][1] + currentAI[1][2] + currentAI[1][3])) {
									role1.v_y = 0;

									if (role1.face) {
										role1.v_x = role1.initX1;
									} else {
										role1.v_x = -role1.initX1;
									}

									endY = role1.y;
									endX = role1.x
											+ Util.getARandomInt(
													currentAI[2][6],
													currentAI[2][7]);
									endX = logic.role.getMoveAreaX(endX);
									role1.setOrder((byte) 1);
									moveType = 右;
									aiState = AI_MOVE;
								} else {
									// A roll above the sum of all four direction weights leaves
									// role1 idle this frame.
									clearAI();
								}

							} else if (random < (currentAI[0][0] + currentAI[0][1])) {

								attackAiCommand();

							} else {
								clearAI();
							}
						}
					}
				}
			}
		}
	}

	private void attackAiCommand() {
		boolean isCanAttack = false;
		int random = Util.getARandomInt(100);
		int tempNum = 0;

		// randomAttackInfo holds pairs of (weight, attack array index)
		for (byte i = 0; i < randomAttackInfo.length; i += 2) {

			tempNum += randomAttackInfo[i];

			if (random < tempNum) {
				isCanAttack = true;
				attackArraysIndex = randomAttackInfo[i + 1];
				break;
			}
		}

		if (isCanAttack == false) {
			clearAI();
		} else {

			startX = role1.x;
			startY = role1.y;
			// the last two bytes of an attack array are the space type and the space
			attackSpaceType = attackArrays[attackArraysIndex][attackArrays[attackArraysIndex].length - 2];
			attackSpace = attackArrays[attackArraysIndex][attackArrays[attackArraysIndex].length - 1];

			if (Util.getARandomInt(100) < currentAI[0][2]) {
				currentAttackMove = ATTACK_MOVE_BYPASS;

			} else {
				currentAttackMove = ATTACK_MOVE_GO;
			}

			setAttackPosition();

			role1.setOrder((byte) 1);
			aiState = AI_ATTACK;
		}
	}

	/**
	 * Leaves endX at role1.x when the current gap is already in range. Otherwise it targets
	 * role2's front or back edge, offset by role1's half width (from x to its facing edge) plus
	 * the space. Example: GO, type 1, role2 facing true, cr 200, half width 20, space 10 gives an
	 * endX of 230.
	 */
	private void setAttackPosition() {
		int role1FaceX;
		int role2FaceX;

		int role2BackX;

		boolean isCanAttack = false;

		if (role1.face == true) {
			role1FaceX = role1.cr;

		} else {
			role1FaceX = role1.cl;
		}

		if (role2.face == true) {
			role2FaceX = role2.cr;
			role2BackX = role2.cl;
		} else {
			role2FaceX = role2.cl;
			role2BackX = role2.cr;
		}

		if (currentAttackMove == ATTACK_MOVE_GO) {
			if (role1.face == !role2.face) {

				if (attackSpaceType == 0) {
					if (Math.abs(role1FaceX - role2FaceX) <= attackSpace) {
						isCanAttack = true;
					}
				} else if (attackSpaceType == 1) {
					if (Math.abs(role1FaceX - role2FaceX) >= attackSpace) {
						isCanAttack = true;
					}
				}
			}

		} else if (currentAttackMove == ATTACK_MOVE_BYPASS) {
			if (role1.face == role2.face) {

				if (attackSpaceType == 0) {
					if (Math.abs(role1FaceX - role2BackX) <= attackSpace) {
						isCanAttack = true;
					}
				} else if (attackSpaceType == 1) {
					if (Math.abs(role1FaceX - role2BackX) >= attackSpace) {
						isCanAttack = true;
					}
				}
			}
		}

		if (isCanAttack == false) {
			int role1Width = Math.abs(role1.x - role1FaceX);

			if (currentAttackMove == ATTACK_MOVE_GO) {

				if (attackSpaceType == 0) {
					if (role2.face == true) {
						endX = role2FaceX
								+ role1Width
								+ Util.getARandomInt(attackSpace + 1);
					} else {
						endX = role2FaceX
								- role1Width
								- Util.getARandomInt(attackSpace + 1);
					}
				} else if (attackSpaceType == 1) {
					if (role2.face == true) {
						endX = role2FaceX + role1Width + attackSpace;
					} else {
						endX = role2FaceX - role1Width - attackSpace;
					}
				}

			} else if (currentAttackMove == ATTACK_MOVE_BYPASS) {

				if (attackSpaceType == 0) {
					if (role2.face == true) {
						endX = role2BackX
								- role1Width
								- Util.getARandomInt(attackSpace + 1);
					} else {
						endX = role2BackX
								+ role1Width
								+ Util.getARandomInt(attackSpace + 1);
					}

				} else if (attackSpaceType == 1) {
					if (role2.face == true) {
						endX = role2BackX - role1Width - attackSpace;
					} else {
						endX = role2BackX + role1Width + attackSpace;
					}
				}

			}


		} else {
			endX = role1.x;
		}


		// A vertical gap within role1.az needs no move; otherwise the target lies within az of
		// role2.y, on role1's side.
		if (Math.abs(role1.y - role2.y) <= role1.az) {
			endY = role1.y;

		} else {
			if (role1.y > role2.y) {
				endY = role2.y + Util.getARandomInt(role1.az + 1);
			} else {
				endY = role2.y - Util.getARandomInt(role1.az + 1);
			}
		}

		endX = logic.role.getMoveAreaX(endX);
		endY = logic.role.getMoveAreaY(endY);
	}

	protected void run() {

		switch (aiState) {
		case AI_WAIT:
			setAI();
			break;

		case AI_MOVE:
			commonMove();
			break;

		case AI_ATTACK:
			attackAI();
			break;

		default:
			clearAI();
			break;
		}

	}

	/**
	 * Only checks for arrival, because the velocity set in setAI keeps moving role1. On arrival it
	 * snaps exactly onto the end and goes idle.
	 */
	private void commonMove() {
		switch (moveType) {
		case 上:

			if (role1.y <= endY) {

				clearAI();
				role1.y = endY;
				role1.setOrder((byte) 0);
				role1.actionUpdate();
			}

			break;

		case 下:

			if (role1.y >= endY) {
				clearAI();
				role1.y = endY;
				role1.setOrder((byte) 0);
				role1.actionUpdate();
			}
			break;

		case 左:

			if (role1.x <= endX) {
				clearAI();
				role1.x = endX;
				role1.setOrder((byte) 0);
				role1.actionUpdate();
			}

			break;

		case 右:

			if (role1.x >= endX) {
				clearAI();
				role1.x = endX;
				role1.setOrder((byte) 0);
				role1.actionUpdate();
			}

			break;

		default:

			break;
		}

	}

	private void attackAI() {

		panDuanAttack();

		attackFindWay();
	}

	/**
	 * role1 turns toward role2 every frame before findMove, so the face-relative v_x in findMove
	 * matches the current heading.
	 */
	private void attackFindWay() {
		if (aiState == AI_ATTACK) {

			if (role1.order != 6 && role1.order != 1) {
				role1.setOrder((byte) 1);
			}

			// A missing or dead role2 drops the attack and idles role1.
			if (role2 != null && !role2.isDead) {

				if (role1.x > role2.x) {
					role1.face = false;

				} else {
					role1.face = true;
				}
				findMove();

			} else {
				clearAI();
				role1.setOrder((byte) 0);
			}
		}
	}

	/**
	 * Example: face false, x 300, endX 250 sets v_x to +initX2, which moves role1 toward lower x
	 * while facing that way.
	 */
	private void findMove() {
		if (role1.y > endY) {

			role1.v_y = -role1.initY2;

		} else if (role1.y < endY) {

			role1.v_y = role1.initY2;

		} else {
			role1.v_y = 0;
		}

		if (role1.face) {
			if (role1.x > endX) {
				role1.v_x = -role1.initX2;
			} else if (role1.x < endX) {
				role1.v_x = role1.initX2;
			} else {
				role1.v_x = 0;
			}
		} else {
			if (role1.x > endX) {
				role1.v_x = role1.initX2;
			} else if (role1.x < endX) {
				role1.v_x = -role1.initX2;
			} else {
				role1.v_x = 0;
			}
		}

	}

	/**
	 * Snaps role1 onto endX or endY once it has passed them, judged by which side start lay on.
	 * Without this, the exact equality test in panDuanAttack could be stepped over.
	 */
	protected void attackFindWayMath() {
		if (aiState == AI_ATTACK) {

			if (role1.y != endY) {
				if (startY > endY) {
					if (role1.y < endY) {
						role1.y = endY;
					}
				} else {
					if (role1.y > endY) {
						role1.y = endY;
					}
				}
			}

			if (role1.x != endX) {
				if (startX > endX) {
					if (role1.x < endX) {
						role1.x = endX;
					}
				} else {
					if (role1.x > endX) {
						role1.x = endX;
					}
				}
			}
		}

	}

	private void panDuanAttack() {
		if (role1.x == endX && role1.y == endY) {
			setAttackCommand();
		}
	}

	/**
	 * clearAI must run first so that aiState is back to waiting and the velocity is zero before
	 * role1 takes the attack order.
	 */
	private void setAttackCommand() {

		clearAI();

		tempArray = null;

		tempArray = new byte[attackArrays[attackArraysIndex].length - 2];

		for (byte i = 0; i < tempArray.length; i++) {
			tempArray[i] = attackArrays[attackArraysIndex][i];
		}

		role1.setEnemyAttackOrder(tempArray);
		role1.actionUpdate();

		tempArray = null;
	}

	/**
	 * Resets only the state, the velocity and isToAttack; endX, endY and attackArraysIndex keep
	 * their old values.
	 */
	protected void clearAI() {
		aiState = 0;
		role1.v_x = 0;
		role1.v_y = 0;
		isToAttack = false;
	}

}
