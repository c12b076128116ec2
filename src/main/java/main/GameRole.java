/*
 * Runs one animated combatant on the map: a local player, an enemy, a boss, a mechanism or a
 * helicopter, all sharing the frame tables inherited from Sprite. Each tick actorUpDate steps
 * timers, then actionUpdate plays one row of the current action; when an action runs out, the
 * value of order picks the next one through setOrder. Attacks enter through setAttackOrder, and
 * multi-stage skills are walked by orderState, which attackActionNext moves on when an animation
 * ends and guiJiUpdate moves on when the arc lands. Projectiles come from the pooled wave array,
 * and death is played out by roleDieUpdate. Other roles, the camera, effects and sound are reached
 * through the shared GameLogic.
 */
package main;

import javax.microedition.lcdui.Image;

import tool.Camera;
import tool.Sprite;
import tool.Util;

/**
 * Position, order, action and frame tables, collision fields and the music IDs used unqualified
 * below come from the supertypes.
 */
public class GameRole extends Sprite
		implements GameData 
{
	//是否是本地主角
	protected boolean isPlayer;
	//是否为Boss
	protected boolean isBoss;
	protected boolean isTeachEnemy;
	protected boolean isLimitRole2;
	private final int flashTime = 20;
	/**
	 * When set, a dead non-player waits 20 ticks of currentFlashTime before clear() and a possible
	 * respawn.
	 */
	protected boolean canFlash;
	private int currentFlashTime;
	protected boolean faceAuto;
	protected byte playerMoveXCommand;
	protected byte playerMoveYCommand;
	protected int nonceLife;
	protected int life;
	protected int dander;
	protected int nonceDander;
	protected int bloodLife;
	/**
	 * This role's slot, passed to area attacks and to the death dialog so the receiver knows who
	 * is acting.
	 */
	protected short containerIndex;
	/**
	 * Picks the death sequence in roleDieUpdate: 0 blinks, 1 and 2 replay order 7, 3 counts down
	 * deadLeaveTime, 4 plays bursts and the special death frames.
	 */
	protected byte currentDeadType;
	protected boolean isDead;
	protected boolean isDeadAllOver;
	/**
	 * Counts up to deadFushTime during death type 0; its parity toggles visibility, so the role
	 * blinks for 10 ticks.
	 */
	private int deadFushCounter;
	private int deadFushTime = 10;
	//相当于敌人的AI
	protected GameAI ai;
	//连击编号  0为不连击
	protected byte doubleHit;
	//连击计时
	protected byte doubleHitLoop;
	/**
	 * Set by addDoubleHit so one attack step can move the combo on only once, and so
	 * clearDoubleHit keeps a combo that has landed.
	 */
	protected boolean doubleHitEnd;
	//是否正在连击
	protected boolean doubleHitting;
	//是否播放初始对话
	protected boolean isHaveStartDialog;
	protected byte startDialogIndex;
	//是否播放死亡对话
	protected boolean isHaveDeadDialog;
	protected byte deadDialogIndex;
	
	protected int leavel;
	protected int experience;
	protected int nonceExperience;
	protected int defend;
	protected int attack;
	protected int doubleAttack;
	protected byte propertyType;
	/**
	 * Makes sure the item drop in roleDieUpdate happens only once per death.
	 */
	private boolean isDeadFallItem;
	//是否是自己的假角色
	protected boolean isCopyRole;
	//摩托车类
	protected boolean isByMotoBike;
	protected byte weapon;
	/**
	 * Set when the order 6 action ends; roleDieUpdate does nothing until it is true.
	 */
	protected boolean isInDeadState;
	/**
	 * Tick countdown for death type 3, shown divided by 10 by drawBaoZhaBoxTime.
	 */
	protected int deadLeaveTime;
	private boolean isSetDeadAction;
	private int inDeadTime;
	private byte inDeadType;
	private boolean drawSpecialDead;
	protected byte specialDeadFrame;
	protected byte specialDeadFrameIndex;
	/**
	 * Number of random air hits for body 0 skill 1; stage 5 builds an array of twice this many
	 * bytes.
	 */
	protected byte airAttackNum;
	/**
	 * Non-zero while z is above the ground makes drawActor show a skill-change image instead of
	 * the frames; actionUpdate clears it once z reaches 0.
	 */
	protected byte changeSkillState;
	/**
	 * Projectile pool made by initWave; each spawn takes the first entry whose isUsed is false.
	 */
	protected offensiveSprite[] wave;
	private byte moveSootFrame;
	private byte moveSootFrameIndex;
	private boolean isDrawMoveSoot;

	protected boolean isLimitCopying;

	protected byte poisoningBufferFrame;
	protected byte poisoningBufferFrameIndex;
	
	protected int limitCopyLoop;
	//移动速度
	protected int limitCopyMoveStep;
	//二主角空闲待机
	protected int limitRole2StandTime;
	
	/**
	 * A walking player uses initX1 and initY1 as its per-tick speeds; gear body 24 uses initX1 as
	 * its home x.
	 */
	protected int initX1;
	protected int initX2;
	protected int initY1;
	protected int initY2;
	
	//摩托车部分
	protected byte maxBoxBodyState = 1;
	/**
	 * Action state index used for orders 0 and 3 when logic.role.boxTypeCanChange accepts this
	 * role.
	 */
	protected byte currentBoxBodyState;
	protected boolean isChangeBody;
	/**
	 * Ticks that isChangeBody stays set; skill 2 of body 0 replaces it with the value from logic.
	 */
	protected int changeBodyTime = 100;
	protected int changeBodyLoop;
	protected byte currentPlayerType;
	//技能CD计时，0为可用
	protected int[] currentSkillLoop = new int[6];
	
	//直升机阶段表，阶段编号与时长成对存放
	protected int[] copterAllPhase;
	/**
	 * Pair index into copterAllPhase; the phase id sits at index*2 and its duration at index*2+1.
	 */
	protected byte copterAllPhaseIndex;
	//0 巡航停留  1 攻击  2 飞出屏幕
	protected byte currentCopterPhase;
	/**
	 * currentCopterPhaseTime is the stored duration; only phase 1 reads it, and the loop counter
	 * is compared against it.
	 */
	protected int currentCopterPhaseTime;
	protected int currentCopterPhaseLoop;
	protected byte copterUseType;
	/**
	 * Decides the damage group of copter blasts, and closeCopter clears
	 * logic.role.currentInCopterSkill when it is set.
	 */
	protected boolean currentCopterIsPlayer;
	
	protected byte jiQiFrame;
	protected byte jiQiFrameIndex;
	
	protected byte currentSkillMoveTime;
	/**
	 * Number of dash passes for body 0 skill 0; each finished pass adds one to
	 * currentSkillMoveTime.
	 */
	protected byte skillMoveTime = 3;
	/**
	 * Screen-relative margin at which the last dash pass stops.
	 */
	private final short skillMoveSpace = 155;
	/**
	 * Camera-relative x at the start of a dash pass, used to decide whether the last pass can stop
	 * at the margin.
	 */
	private int tempRoleSkillInitX;
	/**
	 * Ticks into the current dash pass; displacement grows with its square.
	 */
	private short tempRoleSkillMoveLoop;
	protected byte currentSkillName;
	private byte currentSkillAttackIndex;
	/**
	 * Flat list of (action state, state index) pairs; the skill stages step through it two bytes
	 * at a time.
	 */
	private byte[] currentSkillAttackArray;
	
	final byte[] feiXingBossStep = new byte[] { 80, 40, 20 };
	//变身技能图片的透明度百分比
	private byte[] skillChangeImageA = new byte[] { 70, 50 };
	/**
	 * Scratch image for drawModule, set to null after each module is drawn.
	 */
	private Image tempImage;

	//齿轮部分
	protected boolean gearIsRunAuto;
	protected boolean gearIsTouchUse;
	protected int gearHit1;
	protected int gearHit2 = 1;
	/**
	 * Number of bombs dropped when a body 6 target is set running.
	 */
	protected int gearFallBomb = 5;
	/**
	 * Becomes true once currentGearStartLoop has counted up to gearStartLoop; until then the gear
	 * neither triggers nor cools down.
	 */
	protected boolean gearStarting;
	protected int gearStartLoop;
	//齿轮启动时间
	protected int currentGearStartLoop;
	/**
	 * Slot in logic.role.enemyContainer of the role this gear sets running; an out-of-range or
	 * empty slot disables triggering.
	 */
	protected short gearRunContainerIndex;
	/**
	 * Trigger limit; a negative value allows unlimited triggers, compared with currentGearRunTime.
	 */
	protected int gearRunTime;
	protected int currentGearRunTime;
	/**
	 * Body 24 travels gearMoveSpace away from initX1 at gearMoveSpeed per tick and comes back the
	 * same way.
	 */
	protected int gearMoveSpace;
	protected int gearMoveSpeed;
	/**
	 * Ticks reloaded into currentGearCDTime after each trigger.
	 */
	protected int gearCDTime;
	protected int currentGearCDTime;
	/**
	 * True on the target while it performs its run; gears that share the target read it through
	 * gearIsDoRunning and wait.
	 */
	protected boolean gearDoRunning;
	/**
	 * Outward direction of body 24; the return leg uses the opposite facing.
	 */
	protected boolean gearInitFace;

	protected GameLogic logic;

	public GameRole(GameLogic logic)
	{
		super();
		this.logic = logic;
	}

	protected boolean isChangeBody()
	{
		return isChangeBody;
	}

	/**
	 * Stores the old order, resets orderState, orderLoop and the attack flags, then maps the order
	 * number to an action state and index. For example order 9 plays state 8 index 1 and order 7
	 * plays state 5 index 1.
	 */
	protected void setOrder(byte command)
	{
		oldOrder = order;
		order = command;
		setOrderState((byte)0);
		isAttacking = false;
		seriesAttack = false;
		isAttacked = false;
		switch (order)
		{
		default: break;
		case 0: 
			clearDoubleHit();
			// Mechanism body 6 uses state 5 for its resting order.
			if ((propertyType == 3) && (bodyName == 6))
			{
				setAction((byte)5);
			}
			else if ((propertyType == 3) && (bodyName == 26))
			{
				// Gear body 26 shows index 0 while armed, while its target is not running and
				// while triggers remain (a negative gearRunTime means no limit); otherwise index
				// 1.
				if ((gearStarting) && (!gearIsDoRunning()) && ((gearRunTime < 0) || (currentGearRunTime < gearRunTime)))
				{
					setAction((byte)0);
				}
				else
				{
					setAction((byte)0, (byte)1);
				}
			}
			else if (logic.role.boxTypeCanChange(this))
			{
				setAction((byte)0, currentBoxBodyState);
			}
			else
			{
				setAction((byte)0);
			}
			break;
		case 1: 
			setMoveAttack();
			// A walk that is already playing is not restarted, so repeated order-1 calls keep the
			// cycle running; it restarts only once the frame counter has passed the end.
			if (currentState == 1)
			{
				if (currentFrame >= action[Math.abs(currentState)][currentStateIndex].length)
				{
					setAction((byte)1);
				}
			}
			else
			{
				setAction((byte)1);
			}
			break;
		case 9: 
			setAction((byte)8, (byte)1);
			break;
		case 8: 
			setAction((byte)8, (byte)0);
			break;
		case 6: 
			setAction((byte)5);
			break;
		case 7: 
			setAction((byte)5, (byte)1);
			break;
		case 2: 
			// Order 2 goes through the combo path, which chooses the attack from
			// currentAttackArray.
			setPlayerAttackOrder();
			break;
		case 4: 
			setAction((byte)3);
			break;
		case 5: 
			setAction((byte)4);
			break;
		case 3: 
			if (logic.role.boxTypeCanChange(this))
			{
				setAction((byte)2, currentBoxBodyState);
			}
			else
			{
				setAction((byte)2);
			}
			break;
		case 10: 
			setAction((byte)2);
		}
	}

	/**
	 * A player on the bike deals damage while moving: attack type 0 name 10, combo cleared, and a
	 * fresh empty beatRole so earlier targets can be hit again.
	 */
	private void setMoveAttack()
	{
		if ((isPlayer) && (isByMotoBike))
		{
			isAttacking = true;
			seriesAttack = false;
			doubleHitting = false;
			doubleHitEnd = false;
			doubleHit = 0;
			doubleHitLoop = 0;
			beatPlayer = false;
			beatRole = new short[0];
			attackType = 0;
			attackName = 10;
		}
	}

	/**
	 * Starts or continues a combo. With doubleHit 0 it restarts at index 0, and only body 0 loads
	 * the fixed six-step list; other bodies keep whatever list was set before. A doubleHit above 0
	 * resumes at that step.
	 */
	private void setPlayerAttackOrder()
	{
		doubleHitting = true;
		doubleHitLoop = 0;
		doubleHitEnd = false;
		if (doubleHit == 0)
		{
			if (bodyName == 0)
			{
	            currentAttackArray = new byte[] { 0, 1, 2, 3, 4, 5 };
			}
			currentAttackIndex = 0;
		}
		else
		{
			currentAttackIndex = doubleHit;
		}
		setCurrentArrayAttack();
	}

	/**
	 * Cancels any combo and starts skill skillName as a type 1 attack at stage 0. For body 0 it
	 * then loads that skill's tuning from logic and starts its cooldown.
	 */
	protected void setPlayerSkillOrder(byte skillName)
	{
		doubleHitting = false;
		doubleHitEnd = false;
		doubleHit = 0;
		doubleHitLoop = 0;
		currentAttackArray = null;
		currentAttackIndex = 0;
		setAttack((byte)1, skillName);
		if (bodyName == 0)
		{
			switch (skillName)
			{
			default: 
				break;
			// Assigned after setAttack, so it replaces the random pass count that stage 0 of skill
			// 0 has just set.
			case 0: 
				skillMoveTime = (byte)logic.getCurrentSkillAttackTime1();
				break;
			case 1: 
				airAttackNum = (byte)logic.getCurrentSkillAttackTime2();
				break;
			case 2: 
				changeBodyTime = logic.getCurrentSkillAttackTime3();
			}
			// Cooldown starts at launch; skillCDLoopUpdate counts it down to 0, meaning ready.
			currentSkillLoop[skillName] = logic.getCurrentUseSkillCD(skillName);
		}
	}

	/**
	 * Plays an AI-supplied attack list from its first entry; attackActionNext moves on to each
	 * later entry when an attack finishes.
	 */
	protected void setEnemyAttackOrder(byte[] attack)
	{
		currentAttackArray = null;
		currentAttackArray = attack;
		currentAttackIndex = 0;
		setCurrentArrayAttack();
	}

	private void setCurrentArrayAttack()
	{
		if ((currentAttackArray != null) && (currentAttackIndex >= 0) && (currentAttackIndex < currentAttackArray.length))
		{
			// Each entry packs type*20 + name: 23 gives type 1 name 3, and 5 gives type 0 name 5.
			setAttack((byte)(currentAttackArray[currentAttackIndex] / 20), (byte)(currentAttackArray[currentAttackIndex] % 20));
			
			if (isPlayer)
			{
				// Sound for a player: the last two entries play the strong sound. With six
				// entries, indexes 4 and 5 satisfy index+1 >= 5.
				if (currentAttackIndex + 1 >= currentAttackArray.length - 1)
				{
					logic.playPoolMusic(playerAttack2MusicID);
				}
				else if ((isPlayer) && (attackType == 0) && (attackName == 0))
				{
					// The first plain hit of a list gets its own sound; later plain hits share
					// another.
					if (currentAttackIndex == 0)
					{
						logic.playPoolMusic(playerAttack0MusicID);
					}
					else
					{
						logic.playPoolMusic(playerAttack1MusicID);
					}
				}
				else
				{
					logic.playPoolMusic(playerAttack1MusicID);
				}
			}
		}
	}

	/**
	 * Resets orderLoop along with the stage; gear body 25 uses orderLoop as its stage tick
	 * counter.
	 */
	protected void setOrderState(byte orderState)
	{
		this.orderState = orderState;
		orderLoop = 0;
	}

	/**
	 * Starts an attack from stage 0. setAttackOrder alone keeps orderState, which lets staged
	 * skills re-enter at the current stage.
	 */
	private void setAttack(byte type, byte attackIndex)
	{
		setOrderState((byte)0);
		setAttackOrder(type, attackIndex);
	}

	/**
	 * Switches to order 2 with fresh hit bookkeeping; isAttacked is cleared here, so it reports
	 * only hits made during the current stage. Type 0 plays state 6 at index attackName; any other
	 * type goes to setSkillAction, keyed by body, skill and stage.
	 */
	protected void setAttackOrder(byte type, byte attackIndex)
	{
		oldOrder = order;
		order = 2;
		isAttacking = true;
		seriesAttack = false;
		isAttacked = false;
		
		beatPlayer = false;
		// A new empty list lets targets hit by the previous stage be hit again.
		beatRole = new short[0];
		attackType = type;
		attackName = attackIndex;
		if (attackType == 0)
		{
			setAction((byte)6, attackIndex);
		}
		else
		{
			setSkillAction();
			// Restarts the jiQi overlay frames when the new stage is one that shows it.
			if (isPlayerJiQi())
			{
				initJiQiInfo();
			}
		}
	}

	/**
	 * Sets the action and the side effects for one stage of a skill, chosen by bodyName,
	 * attackName and orderState. Stages move on in attackActionNext at the end of an animation, in
	 * guiJiUpdate when the arc passes its middle or lands, and in playerSkillMoveUpdate at the end
	 * of a dash.
	 */
	private void setSkillAction()
	{
		switch (bodyName)
		{
		case 0: 
			switch (attackName)
			{
			default: 
				break;
			case 0: 
				if (orderState == 0)
				{
					isAttacking = false;
					currentSkillMoveTime = 0;
					// Random pass count of 1 or 2; setPlayerSkillOrder overwrites it right after
					// for a player launch.
					skillMoveTime = (byte)Util.getARandomInt(1, 2);
					setAction((byte)7, (byte)0);
				}
				else if (orderState == 1)
				{
					// Camera-relative start x, checked against the screen margins in
					// playerSkillMoveUpdate.
					tempRoleSkillInitX = logic.canvas.c.getX(x);
					
					tempRoleSkillMoveLoop = 0;
					setAction((byte)7, (byte)1);
					
					logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
					
					logic.playPoolMusic(playerAttack2MusicID);
				}
				else if (orderState == 2)
				{
					isAttacking = false;
					setAction((byte)7, (byte)2);
					logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
				}
				break;
			case 1: 
				if (orderState == 0)
				{
					isAttacking = false;
					currentSkillAttackArray = null;
					// Four (state, index) pairs stepped through by stage 1.
					currentSkillAttackArray = new byte[] { 8, 12, 8, 13, 8, 14, 8, 15 };
					currentSkillAttackIndex = 0;
					setAction((byte)8, (byte)0);
				}
				else if (orderState == 1)
				{
					setCurrentSkillArrayAction();
				}
				else if (orderState == 2)
				{
					isAttacking = false;
					setAction((byte)8, (byte)0);
				}
				else if (orderState == 3)
				{
					setAction((byte)8, (byte)1);
					logic.playPoolMusic(playerAttack2MusicID);
				}
				else if (orderState == 4)
				{
					isAttacking = false;
					setAction((byte)8, (byte)2);
					// Hop of width 20 over 5 ticks: 4 px per tick, rising to 80 and back to the
					// start height at t=5. guiJiUpdate leaves this stage once t reaches 2.
					setPaoWuXian(20, 80, 0, 5, z, true);
					logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
				}
				else if (orderState == 5)
				{
					isAttacking = false;
					currentSkillAttackArray = null;
					currentSkillAttackArray = new byte[] { 8, 7, 8, 8, 8, 9, 8, 10 };
					currentSkillAttackIndex = 0;
					// With airAttackNum at 1 or more, the fixed four hits are replaced by that
					// many pairs of state 8 with a random index from 7 to 10; airAttackNum 3 gives
					// six bytes.
					if (airAttackNum >= 1)
					{
						currentSkillAttackArray = null;
						currentSkillAttackArray = new byte[airAttackNum * 2];
						for (byte i = 0; i < currentSkillAttackArray.length; i += 2)
						{
							currentSkillAttackArray[i] = 8;
							currentSkillAttackArray[(i + 1)] = ((byte)Util.getARandomInt(7, 10));
						}
					}
					setAction((byte)8, (byte)3);
				}
				else if (orderState == 6)
				{
					setCurrentSkillArrayAction();
				}
				else if (orderState == 7)
				{
					isAttacking = false;
					setAction((byte)8, (byte)4);
				}
				else if (orderState == 8)
				{
					setAction((byte)8, (byte)11);
					logic.playPoolMusic(playerAttack2MusicID);
				}
				else if (orderState == 9)
				{
					isAttacking = false;
					setAction((byte)8, (byte)5);
					// Drop from the current height: width 0 selects the vertical-only curve, noteZ
					// 0 sets the ground as its base, and t starts one tick before the middle so
					// the curve begins at its top.
					setPaoWuXian(0, Math.abs(z), 0, 12, z, true);
					noteZ = 0;
					t = (f >> 1) - 1;
					if (t < 0)
					{
						t = 0;
					}
				}
				else if (orderState == 10)
				{
					isAttacking = false;
					setAction((byte)8, (byte)6);
					
					logic.canvas.makeEffectAction(13, 0, 0, x - Math.abs(cr - cl) * 2 / 6, y, y);
					logic.canvas.makeEffectAction(13, 0, 1, x - Math.abs(cr - cl) * 2 / 6, y, y);
				}
				break;
			case 2: 
				if (orderState == 0)
				{
					isAttacking = false;
					setAction((byte)9, (byte)0);
				}
				else if (orderState == 1)
				{
					isAttacking = false;
					setAction((byte)9, (byte)1);
					logic.playPoolMusic(playerAttack2MusicID);
				}
				break;
			case 3: 
				if (orderState == 0)
				{
					isAttacking = false;
					setAction((byte)10, (byte)0);
				}
				else if (orderState == 1)
				{
					isAttacking = false;
					if (face)
					{
						// Moves to a third of the camera width from the side it faces away from,
						// halfway down the move area, 160 up.
						x = logic.canvas.c.CameraX + logic.canvas.c.CameraW / 3;
					}
					else
					{
						x = logic.canvas.c.CameraX + logic.canvas.c.CameraW * 2 / 3;
					}
					y = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
					z = 160;
					setAction((byte)10, (byte)1);
				}
				else if (orderState == 2)
				{
					currentSkillAttackArray = null;
                    currentSkillAttackArray = new byte[] { 10, 3, 10, 4, 10, 3, 10, 4, 10, 3, 10, 4 };
					currentSkillAttackIndex = 0;
					setAction((byte)10, (byte)2);
				}
				else if (orderState == 3)
				{
					isAttacking = false;
					setCurrentSkillArrayAction();
				}
				else if (orderState == 4)
				{
					isAttacking = false;
					setAction((byte)10, (byte)0);
				}
				else if (orderState == 5)
				{
					isAttacking = false;
					setAction((byte)10, (byte)5);
					setPaoWuXian(0, Math.abs(z), 0, 8, z, true);
					noteZ = 0;
					t = (f >> 1) - 1;
					if (t < 0)
					{
						t = 0;
					}
				}
				else if (orderState == 6)
				{
					isAttacking = false;
					setAction((byte)10, (byte)6);
					
					logic.canvas.makeEffectAction(13, 0, 0, x - Math.abs(cr - cl) * 2 / 6, y, y);
					logic.canvas.makeEffectAction(13, 0, 1, x - Math.abs(cr - cl) * 2 / 6, y, y);
					currentSkillAttackArray = null;
                    currentSkillAttackArray = new byte[] { 10, 7, 10, 7, 10, 8 };
					currentSkillAttackIndex = 0;
				}
				else if (orderState == 7)
				{
					isAttacking = true;
					setCurrentSkillArrayAction();
				}
				break;
			case 4: 
				if (orderState == 0)
				{
					isAttacking = false;
					if (face)
					{
						x = logic.canvas.c.CameraX + logic.canvas.c.CameraW / 3;
					}
					else
					{
						x = logic.canvas.c.CameraX + logic.canvas.c.CameraW * 2 / 3;
					}
					y = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
					// Starts at a height equal to the distance up to the camera top, then falls
					// over 16 ticks with the same top-of-curve setup as stage 9 of skill 1.
					z = Math.abs(logic.canvas.c.CameraY - y);
					setAction((byte)11, (byte)0);
					setPaoWuXian(0, Math.abs(z), 0, 16, z, true);
					noteZ = 0;
					t = (f >> 1) - 1;
					if (t < 0)
					{
						t = 0;
					}
				}
				else if (orderState == 1)
				{
					isAttacking = true;
					setAction((byte)11, (byte)1);
				}
				else if (orderState == 2)
				{
					isAttacking = false;
					setAction((byte)11, (byte)2);
				}
				break;
			}
			break;
		case 3: 
			switch (attackName)
			{
			default: 
				break;
			case 0: 
				if (orderState == 0)
				{
					isAttacking = false;
					setAction((byte)7, (byte)0);
				}
				else if (orderState == 1)
				{
					setAction((byte)7, (byte)1);
					// Without a live player the jump is cancelled back to order 0.
					if ((logic.role.player == null) || (!logic.role.player.isUsed) || (logic.role.player.isDead))
					{
						setOrder((byte)0);
					}
					else
					{
						logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
						// Arc toward the player: the horizontal distance over 8 ticks, 200 high,
						// drifting by the y difference. A player 160 px away gives 20 px per tick;
						// a gap under 8 px zeroes the width and leaves a straight up-and-down
						// jump.
						setPaoWuXian(Math.abs(logic.role.player.x - x), 200, logic.role.player.y - y, 8, z, true);
					}
				}
				else if (orderState == 2)
				{
					isAttacking = false;
					setAction((byte)7, (byte)2);
				}
				break;
			}
			break;
		case 4: 
			switch (attackName)
			{
			default: 
				break;
			case 0: 
				if (orderState == 0)
				{
					isAttacking = false;
					setAction((byte)7, (byte)0);
				}
				else if (orderState == 1)
				{
					setAction((byte)7, (byte)1);
					if ((logic.role.player == null) || (!logic.role.player.isUsed) || (logic.role.player.isDead))
					{
						setOrder((byte)0);
					}
					else
					{
						logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
						setPaoWuXian(Math.abs(logic.role.player.x - x), 200, logic.role.player.y - y, 8, z, true);
					}
				}
				else if (orderState == 2)
				{
					isAttacking = false;
					setAction((byte)7, (byte)2);
				}
				break;
			}
			break;
		case 5: 
			switch (attackName)
			{
			default: 
				break;
			case 0: 
				if (orderState == 0)
				{
					isAttacking = false;
					setAction((byte)7, (byte)0);
				}
				else if (orderState == 1)
				{
					setAction((byte)7, (byte)1);
				}
				break;
			}
			break;
		}
	}

	/**
	 * Plays the pair at currentSkillAttackIndex; a player hears the strong sound on the last pair
	 * and the normal one otherwise.
	 */
	private void setCurrentSkillArrayAction()
	{
		if ((currentSkillAttackArray != null) && (currentSkillAttackIndex >= 0) && (currentSkillAttackIndex < currentSkillAttackArray.length))
		{
			setAction(currentSkillAttackArray[currentSkillAttackIndex], currentSkillAttackArray[(currentSkillAttackIndex + 1)]);
			
			if (isPlayer)
			{
				if (currentSkillAttackIndex + 1 >= currentSkillAttackArray.length - 1)
				{
					logic.playPoolMusic(playerAttack2MusicID);
				}
				else
				{
					logic.playPoolMusic(playerAttack1MusicID);
				}
			}
		}
	}

	/**
	 * Order 4 holds its last frame (see actionUpdate) until guiJiUpdate finds the arc has landed
	 * and moves to order 5.
	 */
	protected void setJiFeiOrder(int maxWidth, int maxHeight, int time, int maxZ, boolean face)
	{
		setOrder((byte)4);
		setPaoWuXian(maxWidth, maxHeight, 0, time, maxZ, face);
	}

	/**
	 * Restarts at frame 0 of index 0; the table is read with the absolute state value.
	 */
	protected void setAction(byte state)
	{
		currentFrame = 0;
		currentState = state;
		currentStateIndex = 0;
		framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
		// Collision boxes are refreshed at once, so a hit test on the same tick sees the new pose.
		setCollidedArea();
	}

	protected void setAction(byte state, byte index)
	{
		currentFrame = 0;
		currentState = state;
		currentStateIndex = index;
		framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
		setCollidedArea();
	}

	/**
	 * Plays one row of the current action per tick. A row holds the frame id, then an optional x
	 * step applied toward the facing and an optional z step taken off the height. Movement and AI,
	 * the arc, and frame-timed spawns follow in that order. When the rows run out, the order picks
	 * the next action and the method calls itself so that action's first row plays on the same
	 * tick.
	 */
	protected void actionUpdate()
	{
		if ((!framePause) && (isUsed)) 
		{
			if (currentFrame < action[currentState][currentStateIndex].length)
			{
				framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
				// The x step is signed by facing, so action tables hold forward motion only.
				if (action[currentState][currentStateIndex][currentFrame].length >= 2)
				{
					if (face)
					{
						x += action[currentState][currentStateIndex][currentFrame][1];
					}
					else
					{
						x -= action[currentState][currentStateIndex][currentFrame][1];
					}
				}
				// A positive third column lowers the sprite.
				if (action[currentState][currentStateIndex][currentFrame].length >= 3)
				{
					z -= action[currentState][currentStateIndex][currentFrame][2];
				}
				currentFrame++;
				moveCount();
				guiJiUpdate();
				
				setWaveStart();
			}
			else
			{
				// Walking loops by restarting its action.
				if (order == 1)
				{
					setOrder((byte)1);
				}
				else if (order == 4)
				{
					// Stays on the last row; guiJiUpdate ends order 4 when the arc lands.
					currentFrame--;
				}
				else if (order == 2)
				{
					attackActionNext();
				}
				else if (order == 5)
				{
					// After the landing action a dead role goes to its death order 6, and a live
					// one returns to order 0.
					if (isDead)
					{
						setOrder((byte)6);
					}
					else
					{
						setOrder((byte)0);
					}
				}
				else if (order == 6)
				{
					// Every death type except 3 freezes here and hands over to roleDieUpdate; type
					// 3 plays order 6 again.
					if (currentDeadType != 3)
					{
						framePause = true;
						isInDeadState = true;
						return;
					}
					setOrder(order);
				}
				else if (order == 7)
				{
					// The order 7 death action ends by marking the death finished for
					// roleDieUpdate.
					framePause = true;
					isDeadAllOver = true;
					return;
				}
				else if (order == 8)
				{
					// Order 8 chains straight into basic attack 0.
					setAttackOrder((byte)0, (byte)0);
				}
				else if (order == 9)
				{
					// Order 9 removes the role when its action ends, without replaying anything.
					isUsed = false;
					isDrawSprite = false;
					framePause = false;
					isDead = true;
					return;
				}
				else if (order == 10)
				{
					setOrder((byte)10);
				}
				else
				{
					setOrder((byte)0);
				}
				// The AI is flagged when a landing action has just returned the role to order 0.
				if ((ai != null) && (order == 0) && (oldOrder == 5))
				{
					ai.isJiFeiQuick = true;
				}
				// The AI gets a turn each time an order-0 action wraps into itself.
				if ((order == 0) && (oldOrder == 0) && (ai != null))
				{
					ai.run();
				}
				// Applies the first row of the newly chosen action on this tick.
				actionUpdate();
			}
			// Back on the ground, the skill-change image stops.
			if (z <= 0)
			{
				changeSkillState = 0;
			}
		}
	}

	/**
	 * Decides what follows the end of an attack animation. For staged skills it moves orderState
	 * on, or sets currentFrame to 0 to loop a stage that another method ends, and re-enters with
	 * setAttackOrder. When the whole attack is over, an AI role plays the next entry of
	 * currentAttackArray and any other role returns to order 0.
	 */
	private void attackActionNext()
	{
		boolean isAttackEnd = true;
		// Bodies 3 and 4 skill 0: stage 0 leads into stage 1, which loops while airborne until
		// guiJiUpdate moves it to stage 2 on landing; stage 2 ends the attack.
		if (((bodyName == 3) || (bodyName == 4)) && (attackType == 1) && (attackName == 0))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				setOrderState((byte)1);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				currentFrame = 0;
			}
			else if (orderState == 2)
			{
				isAttackEnd = true;
			}
		}
		else if ((bodyName == 5) && (attackType == 1) && (attackName == 0))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				setOrderState((byte)1);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				isAttackEnd = true;
			}
		}
		else if ((bodyName == 0) && (attackType == 1) && (attackName == 1))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				// A missing list, or one too short for a single pair, skips the list stage.
				if ((currentSkillAttackArray == null) || ((currentSkillAttackArray != null) && (currentSkillAttackArray.length < 2)))
				{
					setOrderState((byte)3);
				}
				else
				{
					setOrderState((byte)1);
				}
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				// Steps to the next pair; moving past the end finishes this stage.
				if (currentSkillAttackArray != null)
				{
					currentSkillAttackIndex += 2;
					if (currentSkillAttackIndex >= currentSkillAttackArray.length)
					{
						// Without a hit in this stage the skill stops early.
						if (isAttacked)
						{
							setOrderState((byte)2);
							setAttackOrder(attackType, attackName);
						}
						else
						{
							isAttackEnd = true;
						}
					}
					else
					{
						setAttackOrder(attackType, attackName);
					}
				}
				else
				{
					setOrderState((byte)2);
					setAttackOrder(attackType, attackName);
				}
			}
			else if (orderState == 2)
			{
				setOrderState((byte)3);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 3)
			{
				if (isAttacked)
				{
					setOrderState((byte)4);
					setAttackOrder(attackType, attackName);
				}
				else
				{
					isAttackEnd = true;
				}
			}
			else if (orderState == 4)
			{
				currentFrame = 0;
			}
			else if (orderState == 5)
			{
				if ((currentSkillAttackArray == null) || ((currentSkillAttackArray != null) && (currentSkillAttackArray.length < 2)))
				{
					setOrderState((byte)7);
				}
				else
				{
					setOrderState((byte)6);
				}
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 6)
			{
				if (currentSkillAttackArray != null)
				{
					currentSkillAttackIndex += 2;
					if (currentSkillAttackIndex >= currentSkillAttackArray.length)
					{
						setOrderState((byte)7);
						setAttackOrder(attackType, attackName);
					}
					else
					{
						setAttackOrder(attackType, attackName);
					}
				}
				else
				{
					setOrderState((byte)7);
					setAttackOrder(attackType, attackName);
				}
			}
			else if (orderState == 7)
			{
				setOrderState((byte)8);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 8)
			{
				setOrderState((byte)9);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 9)
			{
				currentFrame = 0;
			}
			else if (orderState == 10)
			{
				isAttackEnd = true;
			}
		}
		else if ((bodyName == 0) && (attackType == 1) && (attackName == 0))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				// Assigned directly, so orderLoop is not reset as setOrderState would do.
				orderState = 1;
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				currentFrame = 0;
			}
			else if (orderState == 2)
			{
				isAttackEnd = true;
			}
		}
		else if ((bodyName == 0) && (attackType == 1) && (attackName == 2))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				orderState = 1;
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				isAttackEnd = true;
			}
		}
		else if ((bodyName == 0) && (attackType == 1) && (attackName == 3))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				setOrderState((byte)1);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 1)
			{
				setOrderState((byte)2);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 2)
			{
				if ((currentSkillAttackArray == null) || ((currentSkillAttackArray != null) && (currentSkillAttackArray.length < 2)))
				{
					setOrderState((byte)4);
				}
				else
				{
					setOrderState((byte)3);
				}
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 3)
			{
				if (currentSkillAttackArray != null)
				{
					currentSkillAttackIndex += 2;
					if (currentSkillAttackIndex >= currentSkillAttackArray.length)
					{
						setOrderState((byte)4);
						setAttackOrder(attackType, attackName);
					}
					else
					{
						setAttackOrder(attackType, attackName);
					}
				}
				else
				{
					setOrderState((byte)4);
					setAttackOrder(attackType, attackName);
				}
			}
			else if (orderState == 4)
			{
				setOrderState((byte)5);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 5)
			{
				currentFrame = 0;
			}
			else if (orderState == 6)
			{
				if ((currentSkillAttackArray == null) || ((currentSkillAttackArray != null) && (currentSkillAttackArray.length < 2)))
				{
					isAttackEnd = true;
				}
				else
				{
					setOrderState((byte)7);
				}
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 7)
			{
				if (currentSkillAttackArray != null)
				{
					currentSkillAttackIndex += 2;
					if (currentSkillAttackIndex >= currentSkillAttackArray.length)
					{
						isAttackEnd = true;
					}
					else
					{
						setAttackOrder(attackType, attackName);
					}
				}
				else
				{
					isAttackEnd = true;
				}
			}
		}
		else if ((bodyName == 0) && (attackType == 1) && (attackName == 4))
		{
			isAttackEnd = false;
			if (orderState == 0)
			{
				currentFrame = 0;
			}
			else if (orderState == 1)
			{
				setOrderState((byte)2);
				setAttackOrder(attackType, attackName);
			}
			else if (orderState == 2)
			{
				isAttackEnd = true;
			}
		}
		// Only roles with an AI walk on through currentAttackArray; a player returns to order 0
		// and resumes its combo from doubleHit on the next input.
		if (isAttackEnd)
		{
			if (ai != null)
			{
				if (currentAttackArray != null)
				{
					currentAttackIndex++;
					if (currentAttackIndex < currentAttackArray.length)
					{
						setCurrentArrayAttack();
					}
					else
					{
						setOrder((byte)0);
					}
				}
				else
				{
					setOrder((byte)0);
				}
			}
			else
			{
				setOrder((byte)0);
			}
		}
	}

	/**
	 * Dash for body 0 skill 0, run each tick in stage 1. Displacement per tick is loop² × speed,
	 * with speed 7 plus the passes already done, capped at 11: the first pass moves 7, 28, then 63
	 * px. The last pass stops at the 155 px margin when it started inside it; other passes run off
	 * the screen edge and snap back to the camera edge.
	 */
	private void playerSkillMoveUpdate()
	{
		byte panDuanType = 0;
		boolean isThisMoveEnd = false;
		
		tempRoleSkillMoveLoop++;
		byte moveSpeed = 7;
		
		// Each finished pass makes the next one faster, up to a speed of 11.
		moveSpeed = (byte)(moveSpeed + Math.abs(currentSkillMoveTime));
		if (moveSpeed > 11)
		{
			moveSpeed = 11;
		}
		// Grows with the square of the loop, so the dash accelerates.
		int moveStep = tempRoleSkillMoveLoop * moveSpeed * tempRoleSkillMoveLoop;
		//以下位置均为相对镜头的屏幕坐标
		if (face)
		{
			// Only the last pass, and only when it started left of the stop line, ends at the
			// margin.
			if (currentSkillMoveTime >= skillMoveTime - 1)
			{
				if (tempRoleSkillInitX < 800 - skillMoveSpace)
				{
					panDuanType = 0;
				}
				else
				{
					panDuanType = 1;
				}
			}
			else
			{
				panDuanType = 1;
			}
			x += Math.abs(moveStep);
			int tempRoleXinCamera = logic.canvas.c.getX(x);
			if (panDuanType == 0)
			{
				// Snaps onto the stop line so the overshoot of one large step is removed.
				if (tempRoleXinCamera >= 800 - skillMoveSpace)
				{
					x = logic.canvas.c.CameraX + 800 - skillMoveSpace;
					isThisMoveEnd = true;
				}
			}
			else if (tempRoleXinCamera >= 900)
			{
				// Past camera x 900 the dash ends and x is snapped to the camera x plus 800.
				x = logic.canvas.c.CameraX + 800;
				isThisMoveEnd = true;
			}
		}
		else
		{
			if (currentSkillMoveTime >= skillMoveTime - 1)
			{
				if (tempRoleSkillInitX > skillMoveSpace)
				{
					panDuanType = 0;
				}
				else
				{
					panDuanType = 1;
				}
			}
			else
			{
				panDuanType = 1;
			}
			x -= Math.abs(moveStep);
			int tempRoleXinCamera = logic.canvas.c.getX(x);
			if (panDuanType == 0)
			{
				if (tempRoleXinCamera <= skillMoveSpace)
				{
					x = logic.canvas.c.CameraX + skillMoveSpace;
					isThisMoveEnd = true;
				}
			}
			else if (tempRoleXinCamera <= -100)
			{
				x = logic.canvas.c.CameraX;
				isThisMoveEnd = true;
			}
		}
		// A finished pass is counted; after the last one the counters are zeroed and stage 2
		// starts, otherwise the role turns round and stage 1 restarts, which resets the loop and
		// the start x.
		if (isThisMoveEnd)
		{
			currentSkillMoveTime++;
			if (currentSkillMoveTime >= skillMoveTime)
			{
				currentSkillMoveTime = 0;
				skillMoveTime = 0;
				orderState = 2;
				setAttackOrder(attackType, attackName);
			}
			else
			{
				// Reverses the facing so the next pass runs back the other way.
				face = (face)? false: true;
				setAttackOrder(attackType, attackName);
			}
		}
	}

	/**
	 * Per-tick entry point. Timers run before actionUpdate, collision boxes are refreshed after
	 * the move, and projectiles and the death sequence are updated even after isUsed has gone
	 * false, so bullets in flight and the death handling still finish.
	 */
	protected void actorUpDate()
	{
		// Mechanisms (propertyType 3) take the gear path and skip the combat timers.
		if (propertyType == 3)
		{
			gearUpdate();
			if (isUsed)
			{
				gearActionUpdate();
				setCollidedArea();
			}
			waveUpdate();
		}
		else
		{
			copterRunUpdate();
			if (isUsed)
			{
				doubleHitLoopUpdate();
				
				changeBodyLoopUpdate();
				
				skillCDLoopUpdate();
				
				actionUpdate();
				setCollidedArea();
			}
			// Runs whether or not the owner is still in use.
			waveUpdate();
			if ((!framePause) && (isUsed))
			{
				jiQiActionUpdate();
			}
			if (isUsed)
			{
				limitRole2Update();
				limitCopyUpdate();
				poisoningBufferActionUpdate();
				specialDeadActionUpdate();
				moveSootUpdate();
			}
			// Called outside the isUsed check because roleDieUpdate must still run after clear().
			roleDieUpdate();
		}
	}

	/**
	 * Same row stepping as actionUpdate, but the movement comes from gearMoveCount, with no AI,
	 * arc or spawns.
	 */
	private void gearActionUpdate()
	{
		if ((!framePause) && (isUsed))
		{
			if (currentFrame < action[currentState][currentStateIndex].length)
			{
				framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
				if (action[currentState][currentStateIndex][currentFrame].length >= 2)
				{
					if (face)
					{
						x += action[currentState][currentStateIndex][currentFrame][1];
					}
					else
					{
						x -= action[currentState][currentStateIndex][currentFrame][1];
					}
				}
				if (action[currentState][currentStateIndex][currentFrame].length >= 3)
				{
					z -= action[currentState][currentStateIndex][currentFrame][2];
				}
				currentFrame++;
				gearMoveCount();
			}
			else
			{
				// Bodies 24 and 25 keep replaying state 6 while they move; other gears return to
				// order 0 and release gearDoRunning at the end of their attack.
				if (order == 2)
				{
					if ((bodyName == 24) || (bodyName == 25))
					{
						setAction((byte)6);
					}
					else
					{
						setOrder((byte)0);
						gearDoRunning = false;
					}
				}
				else
				{
					setOrder((byte)0);
				}
				gearActionUpdate();
			}
		}
	}

	/**
	 * Moves a running gear while it attacks. Body 24 slides out and back; body 25 drops, waits and
	 * rises.
	 */
	private void gearMoveCount()
	{
		if ((gearDoRunning) && (order == 2))
		{
			switch (bodyName)
			{
			default: 
				break;
			// Example: initX1 500, space 200, speed 30, facing right: x goes 530, 560 … clamps at
			// 700, turns, attacks, and returns to 500, where it faces out again and releases
			// gearDoRunning.
			case 24: 
				if (orderState == 0)
				{
					face = gearInitFace;
					if (face)
					{
						if (x >= initX1 + gearMoveSpace)
						{
							x = (initX1 + gearMoveSpace);
							face = (gearInitFace)? false: true;
							// orderState is set after setAttack because setAttack resets it to 0.
							setAttack((byte)0, (byte)0);
							orderState = 1;
						}
						else
						{
							x += gearMoveSpeed;
							if (x > initX1 + gearMoveSpace)
							{
								x = (initX1 + gearMoveSpace);
							}
						}
					}
					else if (x <= initX1 - gearMoveSpace)
					{
						x = (initX1 - gearMoveSpace);
						face = (gearInitFace)? false: true;
						setAttack((byte)0, (byte)0);
						orderState = 1;
					}
					else
					{
						x -= gearMoveSpeed;
						if (x < initX1 - gearMoveSpace)
						{
							x = (initX1 - gearMoveSpace);
						}
					}
				}
				else
				{
					// The return leg faces the opposite of gearInitFace.
					face = (gearInitFace)? false: true;
					if (face)
					{
						if (x >= initX1)
						{
							x = initX1;
							face = gearInitFace;
							setOrder((byte)0);
							gearDoRunning = false;
						}
						else
						{
							x += gearMoveSpeed;
							if (x > initX1)
							{
								x = initX1;
							}
						}
					}
					else if (x <= initX1)
					{
						x = initX1;
						face = gearInitFace;
						setOrder((byte)0);
						gearDoRunning = false;
					}
					else
					{
						x -= gearMoveSpeed;
						if (x < initX1)
						{
							x = initX1;
						}
					}
				}
				break;
			// Body 25 stage 0 falls by growing steps of 60, 65, 70 …; landing shakes the camera;
			// stage 1 waits 5 ticks; stage 2 rises by 70, 75 ….
			case 25: 
				if (orderState == 0)
				{
					z -= orderLoop * 5 + 60;
					orderLoop++;
					if (z <= 0)
					{
						z = 0;
						orderState = 1;
						orderLoop = 0;
						
						logic.canvas.c.setCameraJarringY(10);
					}
				}
				else if (orderState == 1)
				{
					if (orderLoop >= 5)
					{
						orderLoop = 0;
						orderState = 2;
					}
					else
					{
						orderLoop++;
					}
				}
				else
				{
					z += orderLoop * 5 + 70;
					orderLoop++;
					// Once the drawn point is above the screen top the gear hides and finishes its
					// run.
					if (logic.canvas.c.getY(y) - z < 0)
					{
						orderLoop = 0;
						isDrawSprite = false;
						setOrder((byte)0);
						gearDoRunning = false;
					}
				}
				break;
			}
		}
	}

	/**
	 * Counts the arming delay, then, while the target is idle, cools down and triggers
	 * automatically when gearIsRunAuto is set, the cooldown is over and triggers remain.
	 */
	private void gearUpdate()
	{
		if ((isUsed) && (!framePause))
		{
			// Arming happens once; gearStarting is never cleared here.
			if (!gearStarting)
			{
				if (currentGearStartLoop < gearStartLoop)
				{
					currentGearStartLoop++;
				}
				else
				{
					currentGearStartLoop = gearStartLoop;
					gearStarting = true;
				}
			}
			// While the target is running the cooldown is frozen.
			if ((gearStarting) && (!gearIsDoRunning()))
			{
				if (currentGearCDTime > 0)
				{
					currentGearCDTime--;
				}
				else
				{
					currentGearCDTime = 0;
				}
				// A negative gearRunTime means unlimited triggers.
				if ((gearIsRunAuto) && (currentGearCDTime <= 0) && ((gearRunTime < 0) || ((gearRunTime >= 0) && (currentGearRunTime < gearRunTime))))
				{
					setGearRunCommand();
				}
			}
		}
	}

	/**
	 * False for an invalid slot, so a gear with no target never waits on it.
	 */
	protected boolean gearIsDoRunning()
	{
		return (logic.role != null) && (logic.role.enemyContainer != null) && (gearRunContainerIndex >= 0) && (gearRunContainerIndex < logic.role.enemyContainer.length) && (logic.role.enemyContainer[gearRunContainerIndex] != null)? logic.role.enemyContainer[gearRunContainerIndex].gearDoRunning: false;
	}

	/**
	 * Counts one trigger, reloads the cooldown and sets the target running; nothing happens when
	 * the slot is invalid.
	 */
	protected void setGearRunCommand()
	{
		if ((logic.role != null) && (logic.role.enemyContainer != null) && (gearRunContainerIndex >= 0) && (gearRunContainerIndex < logic.role.enemyContainer.length) && (logic.role.enemyContainer[gearRunContainerIndex] != null))
		{
			currentGearRunTime++;
			currentGearCDTime = gearCDTime;
			logic.role.enemyContainer[gearRunContainerIndex].setGearRun();
			// Gear body 6 removes itself once it has used its last trigger.
			if ((bodyName == 6) && (gearRunTime >= 0) && (currentGearRunTime >= gearRunTime))
			{
				isDead = true;
				framePause = true;
				isDrawSprite = false;
				isUsed = false;
			}
		}
	}

	/**
	 * Run on the target gear: starts its running attack depending on its body.
	 */
	private void setGearRun()
	{
		gearDoRunning = true;
		switch (bodyName)
		{
		default: 
			framePause = false;
			isDrawSprite = true;
			// Body 25 starts high enough that y - z equals the camera top.
			if (bodyName == 25)
			{
				z = y - logic.canvas.c.CameraY;
			}
			setAttack((byte)0, (byte)0);
			break;
		// Body 21 explodes once: effects, an area hit 160 wide and 200 high around x, then it
		// removes itself; gearDoRunning is cleared at once so the trigger is free again after its
		// cooldown.
		case 21: 
			logic.canvas.makeEffectAction(0, 0, 0, x, y - z, y - 20 - 1);
			logic.canvas.makeEffectAction(0, 0, 1, x, y - z, y - 20 - 1);
			logic.canvas.makeEffectAction(5, 0, 0, x, y - z, y);
			
			attackType = 0;
			attackName = 0;
			
			gearDoRunning = false;
			isDead = true;
			framePause = true;
			isDrawSprite = false;
			isUsed = false;
			// Sets these fields before the area attack; the same pattern appears wherever a damage
			// spawn is made.
			logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, (byte)2, (byte)-1, x, y, 0, x - 80, y - z - 200, x + 80, y - z, 80);
			break;
		// Body 6 stays in place and drops gearFallBomb bombs at random on-screen spots inside the
		// move area.
		case 6: 
			gearDoRunning = false;
			if (gearFallBomb > 0)
			{
				for (byte i = 0; i < gearFallBomb; i++)
				{
					int tempX = Util.getARandomInt(logic.canvas.c.CameraX + 20, logic.canvas.c.CameraX + logic.canvas.c.CameraW - 20);
					int tempY = Util.getARandomInt(logic.role.getMoveAreaYT() + 10, logic.role.getMoveAreaYB() - 10);
					// Each bomb starts at the height of the camera top above its ground y.
					int tempZ = tempY - logic.canvas.c.CameraY;
					int tempS = Util.getARandomInt(100, 200);
					int tempH = Util.getARandomInt(50, 100);
					attackType = 0;
					attackName = 2;
					
					setFallBomb(tempX, tempY, tempZ, tempS, tempH, 0, 10);
				}
			}
		}
	}

	/**
	 * Only body 13 follows the phase table.
	 */
	private void copterRunUpdate()
	{
		if ((isUsed) && (!framePause))
		{
			if (bodyName == 13)
			{
				copterPhaseRunUpdate();
			}
		}
	}

	/**
	 * Reads the (phase, duration) pair at index*2. With a table of {0,7, 1,30, 2,0}, index 1 gives
	 * phase 1 for 30 ticks. Phase 0 uses order 0, phase 1 attacks, phase 2 moves with v_x 50.
	 */
	protected void setCopterPhase(byte index)
	{
		copterAllPhaseIndex = index;
		// Indexes past the table end are not checked here; setCopterNextPhase checks first.
		currentCopterPhase = (byte)copterAllPhase[(copterAllPhaseIndex * 2)];
		currentCopterPhaseTime = copterAllPhase[(copterAllPhaseIndex * 2 + 1)];
		currentCopterPhaseLoop = 0;
		switch (currentCopterPhase)
		{
		default: 
			break;
		case 0: 
			z = initZ;
			setOrder((byte)0);
			break;
		case 1: 
			z = initZ;
			setAttackOrder((byte)0, (byte)0);
			break;
		case 2: 
			z = initZ;
			v_x = 50;
			setOrder((byte)1);
		}
	}

	protected void closeCopter()
	{
		isDead = true;
		isUsed = false;
		isDrawSprite = false;
		framePause = true;
		if (currentCopterIsPlayer)
		{
			logic.role.currentInCopterSkill = false;
		}
	}

	/**
	 * Moves to the next pair or closes the copter. A six-value table closes at index 3, because
	 * 3*2+1 = 7 is not below 6.
	 */
	private void setCopterNextPhase()
	{
		copterAllPhaseIndex++;
		if (copterAllPhaseIndex * 2 + 1 < copterAllPhase.length)
		{
			setCopterPhase(copterAllPhaseIndex);
		}
		else
		{
			closeCopter();
		}
	}

	/**
	 * Phase 0 slides in through fixed offsets from the facing-side camera edge and ends once the
	 * loop reaches 7, without reading the stored duration. Phase 1 hovers 80 px in and attacks
	 * until its duration passes. Phase 2 flies until fully past the opposite camera edge.
	 */
	private void copterPhaseRunUpdate()
	{
		switch (currentCopterPhase)
		{
		default: 
			break;
		// Ticks 0 to 4 step x inward by 20 while z sinks from initZ+30 to initZ-10; later ticks
		// hold 80 px in at initZ.
		case 0: 
			if (face)
			{
				x = (logic.canvas.c.CameraX + 80);
				if (currentCopterPhaseLoop == 0)
				{
					x = (logic.canvas.c.CameraX + 20);
					z = (initZ + 30);
				}
				else if (currentCopterPhaseLoop == 1)
				{
					x = (logic.canvas.c.CameraX + 40);
					z = (initZ + 20);
				}
				else if (currentCopterPhaseLoop == 2)
				{
					x = (logic.canvas.c.CameraX + 60);
					z = (initZ + 10);
				}
				else if (currentCopterPhaseLoop == 3)
				{
					x = (logic.canvas.c.CameraX + 80);
					z = initZ;
				}
				else if (currentCopterPhaseLoop == 4)
				{
					x = (logic.canvas.c.CameraX + 90);
					z = (initZ - 10);
				}
				else
				{
					x = (logic.canvas.c.CameraX + 80);
					z = initZ;
				}
			}
			else
			{
				x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 80);
				if (currentCopterPhaseLoop == 0)
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 20);
					z = (initZ + 30);
				}
				else if (currentCopterPhaseLoop == 1)
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 40);
					z = (initZ + 20);
				}
				else if (currentCopterPhaseLoop == 2)
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 60);
					z = (initZ + 10);
				}
				else if (currentCopterPhaseLoop == 3)
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 80);
					z = initZ;
				}
				else if (currentCopterPhaseLoop == 4)
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 90);
					z = (initZ - 10);
				}
				else
				{
					x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 80);
					z = initZ;
				}
			}
			if (order != 0)
			{
				setOrder((byte)0);
			}
			// Phase 0 lasts 8 ticks whatever duration is stored.
			if (currentCopterPhaseLoop >= 7)
			{
				setCopterNextPhase();
			}
			break;
		// Re-issues the attack whenever another order has replaced it.
		case 1: 
			if (face)
			{
				x = (logic.canvas.c.CameraX + 80);
			}
			else
			{
				x = (logic.canvas.c.CameraX + logic.canvas.c.CameraW - 80);
			}
			z = initZ;
			if (order != 2)
			{
				setAttackOrder((byte)0, (byte)0);
			}
			if (currentCopterPhaseLoop >= currentCopterPhaseTime)
			{
				setCopterNextPhase();
			}
			break;
		// Phase 2 ends only on leaving the screen, whatever duration is stored.
		case 2: 
			if (order != 1)
			{
				setOrder((byte)1);
			}
			if (face)
			{
				if (cl >= logic.canvas.c.CameraX + logic.canvas.c.CameraW)
				{
					setCopterNextPhase();
				}
			}
			else if (cr <= logic.canvas.c.CameraX)
			{
				setCopterNextPhase();
			}
			break;
		}
		// Counted after the checks, so a phase begun on this tick starts its next run with loop 1.
		currentCopterPhaseLoop++;
	}

	/**
	 * While standing in order 0, counts limitRole2StandTime down; at 0 the role switches to order
	 * 9, whose end removes it.
	 */
	private void limitRole2Update()
	{
		if ((isUsed) && (!framePause) && (!isDead) && (isDrawSprite) && (isLimitRole2) && (order == 0))
		{
			if (limitRole2StandTime > 0)
			{
				limitRole2StandTime -= 1;
			}
			else
			{
				limitRole2StandTime = 0;
				if (order != 9)
				{
					setOrder((byte)9);
					actionUpdate();
				}
			}
		}
	}

	/**
	 * Forces order 10 (state 2 looping) and slides limitCopyMoveStep per tick toward its facing
	 * for limitCopyLoop ticks, then returns to order 0.
	 */
	private void limitCopyUpdate()
	{
		if ((isUsed) && (!framePause) && (!isDead) && (isDrawSprite) && (isLimitCopying))
		{
			if (order != 10)
			{
				setOrder((byte)10);
				actionUpdate();
			}
			// The boxes are recomputed after each slide, since the shift happens after the tick's
			// action update.
			if (limitCopyLoop > 0)
			{
				limitCopyLoop -= 1;
				if (face)
				{
					x += limitCopyMoveStep;
				}
				else
				{
					x -= limitCopyMoveStep;
				}
				setA();
				setC();
			}
			else
			{
				limitCopyLoop = 0;
				isLimitCopying = false;
				setOrder((byte)0);
				actionUpdate();
			}
		}
	}

	/**
	 * Runs the soot animation only while a bike rider is moving and visible.
	 */
	private void moveSootUpdate()
	{
		isDrawMoveSoot = false;
		if ((order == 1) && (isDrawSprite) && (isByMotoBike))
		{
			isDrawMoveSoot = true;
		}
		if ((isDrawMoveSoot) && (!framePause))
		{
			// Wraps to frame 0 without advancing, so frame 0 shows on two ticks in a row.
			if (moveSootFrame < logic.canvas.effectAction[1].length)
			{
				moveSootFrameIndex = logic.canvas.effectAction[1][moveSootFrame];
				moveSootFrame++;
			}
			else
			{
				moveSootFrame = 0;
				moveSootFrameIndex = logic.canvas.effectAction[1][moveSootFrame];
			}
		}
	}

	/**
	 * Keeps isChangeBody set for changeBodyTime ticks; death ends it on the next tick.
	 */
	private void changeBodyLoopUpdate()
	{
		if ((!framePause) && (isChangeBody()))
		{
			if ((!isDead) && (changeBodyLoop < changeBodyTime))
			{
				changeBodyLoop++;
			}
			else
			{
				changeBodyLoop = 0;
				isChangeBody = false;
			}
		}
	}

	/**
	 * Counts each skill cooldown down to 0 (ready) for the player only.
	 */
	private void skillCDLoopUpdate()
	{
		if ((!framePause) && (isPlayer))
		{
			for (byte i = 0; i < currentSkillLoop.length; i++)
			{
				if (currentSkillLoop[i] > 0)
				{
					currentSkillLoop[i] -= 1;
				}
				else
				{
					currentSkillLoop[i] = 0;
				}
			}
			return;
		}
	}

	/**
	 * Called on order 0: drops the combo only when its last step did not hit, so a landed step
	 * keeps its resume index until doubleHitLoopUpdate runs out.
	 */
	private void clearDoubleHit()
	{
		if ((doubleHitting) && (!doubleHitEnd))
		{
			doubleHitting = false;
			doubleHitEnd = false;
			doubleHit = 0;
			doubleHitLoop = 0;
		}
	}

	/**
	 * After a hit, moves the resume index on with wraparound; with six steps, step 5 goes to 0.
	 * currentAttackArray must be set while a combo is running.
	 */
	protected void addDoubleHit()
	{
		if ((doubleHitting) && (!doubleHitEnd))
		{
			doubleHitEnd = true;
			doubleHit++;
			// Adding the length before the modulo keeps the result in range.
			doubleHit = (byte)((doubleHit + currentAttackArray.length) % currentAttackArray.length);
		}
	}

	/**
	 * Gives the player 10 ticks, counted only in orders 0 and 1, to chain the next attack before
	 * the combo resets.
	 */
	private void doubleHitLoopUpdate()
	{
		if (!(!framePause && doubleHitting && (order == 0 || order == 1)))
		{
			return;
		}
		if (doubleHitLoop < 10)
		{
			doubleHitLoop++;
		}
		else
		{
			doubleHitting = false;
			doubleHitEnd = false;
			doubleHit = 0;
			doubleHitLoop = 0;
		}
	}

	/**
	 * Resets all death-progress fields so a reused role starts roleDieUpdate from scratch.
	 */
	protected void initDieInfo()
	{
		isInDeadState = false;
		isDeadAllOver = false;
		currentDeadType = 0;
		currentFlashTime = 0;
		deadFushCounter = 0;
		isDeadFallItem = false;
		isSetDeadAction = false;
		drawSpecialDead = false;
		inDeadTime = 0;
		inDeadType = 0;
	}

	/**
	 * Plays out death once isInDeadState is set. A finished player death opens the SMS screen in
	 * game state 10; a finished enemy drops an item, hides, and is cleared either at once or after
	 * 20 flash ticks. Before that, a death dialog runs if one is pending, otherwise the death
	 * type's sequence.
	 */
	private void roleDieUpdate()
	{
		if ((isDead) && (isInDeadState))
		{
			if (isDeadAllOver)
			{
				// Loads the fixed page tables and returns to the current game state after the
				// screen.
				if (isPlayer)
				{
					isDrawSprite = true;
					if (logic.interfaceInertia != null)
					{
						logic.interfaceInertia.clear((byte)-1);
					}
					this.logic.currentAllSmsPageInfo = new byte[][][]{new byte[][]{new byte[]{1, 2, 3}, new byte[]{4, 5, 6}}, new byte[][]{new byte[]{12}}};
					this.logic.currentAllSmsPage = new byte[]{1, 0};
					this.logic.currentSmsPage = 1;
					this.logic.canvas.setCurrentSmsPageToOrder(this.logic.currentSmsPage);
					this.logic.currentSmsPageIndexX = 0;
					this.logic.currentSmsPageIndexY = 0;
					this.logic.currentSmsCueFrameType = 0;
					this.logic.drawSmsShowGameState = this.logic.gameState;
					this.logic.returnSmsShowGameState = this.logic.gameState;
					this.logic.goSmsShowReason = 1;
					this.logic.currentIsBuyReLife = false;
					this.logic.canvas.smsShowDir = "";
					this.logic.canvas.smsShowDirLoop = this.logic.canvas.fontHeight;
					this.logic.changeGameState((byte)10);
				}
				else
				{
					if (!isDeadFallItem)
					{
						isDeadFallItem = true;
						// Drops an item unless this is game mode 0 at mission 0 with a missions
						// entry other than 2; bosses drop type 1.
						if ((!isPlayer) && (!isLimitRole2) && ((this.logic.currentGameMode != 0) || (this.logic.currentMission != 0) || (this.logic.missions[this.logic.currentMission] == 2)))
						{
							if (isBoss)
							{
								this.logic.setFallItem((byte)1, x, y);
							}
							else
							{
								this.logic.setFallItem((byte)0, x, y);
							}
						}
					}
					isDrawSprite = false;
					framePause = true;
					// After the 20-tick wait a new random enemy may be spawned in place of this
					// one.
					if (canFlash)
					{
						if (currentFlashTime >= 20)
						{
							currentFlashTime = 20;
							clear();
							if (logic.isCanFushEnemy())
							{
								logic.createOneRandomEnemy(false);
							}
						}
						else
						{
							currentFlashTime++;
						}
					}
					else
					{
						clear();
					}
				}
			}
			else if (isHaveDeadDialog)
			{
				// Requested every tick; when the canvas raises isBoShiDeadDialog, enemy 53 is
				// spawned once and the flag is cleared.
				logic.canvas.setStartDeadDialog((byte)3, deadDialogIndex, containerIndex);
				if (logic.canvas.isBoShiDeadDialog)
				{
					logic.canvas.isBoShiDeadDialog = false;
					logic.createOneEnemy((byte)53, true, false, false);
				}
			}
			else
			{
				switch (currentDeadType)
				{
				default: 
					break;
				// Counter 1 … 10; even counts hide the sprite and odd counts show it, then the
				// death is marked finished.
				case 0: 
					if (deadFushCounter < deadFushTime)
					{
						deadFushCounter++;
					}
					else
					{
						deadFushCounter = deadFushTime;
						isDeadAllOver = true;
					}
					// With counter % 2 < 1, only even counts hide.
					if (deadFushCounter % 2 < 1)
					{
						isDrawSprite = false;
					}
					else
					{
						isDrawSprite = true;
					}
					break;
				// Replays order 7 once as a damaging attack named 100; type 2 replays it without
				// damage.
				case 1: 
					if (!isSetDeadAction)
					{
						isSetDeadAction = true;
						framePause = false;
						isDrawSprite = true;
						setOrder((byte)7);
						
						isAttacking = true;
						seriesAttack = false;
						isAttacked = false;
						
						beatPlayer = false;
						beatRole = new short[0];
						attackType = 1;
						attackName = 100;
						actionUpdate();
					}
					break;
				case 2: 
					if (!isSetDeadAction)
					{
						isSetDeadAction = true;
						framePause = false;
						isDrawSprite = true;
						setOrder((byte)7);
						actionUpdate();
					}
					break;
				// Waits deadLeaveTime ticks, then hides and finishes; body 20 also throws four
				// pieces and explodes with an area hit.
				case 3: 
					if (deadLeaveTime > 0)
					{
						deadLeaveTime--;
					}
					else
					{
						deadLeaveTime = 0;
						framePause = true;
						isDrawSprite = false;
						isDeadAllOver = true;
						
						// Four pieces with growing range and height, side offsets from -20 to 50,
						// and action ids 0 to 3.
						if (bodyName == 20)
						{
							setFallBoxUp(x, y, z + 40, 100, 80, -20, 7, (byte)0);
							setFallBoxUp(x, y, z + 40, 150, 100, 0, 7, (byte)1);
							setFallBoxUp(x, y, z + 40, 180, 120, 20, 7, (byte)2);
							setFallBoxUp(x, y, z + 40, 200, 150, 50, 7, (byte)3);
						}
						
						if (bodyName == 20)
						{
							logic.canvas.makeEffectAction(0, 0, 0, x, y - z, y - 20 - 1);
							logic.canvas.makeEffectAction(0, 0, 1, x, y - z, y - 20 - 1);
							logic.canvas.makeEffectAction(5, 0, 0, x, y - z, y);
							
							attackType = 0;
							attackName = 0;
							
							logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, (byte)2, (byte)-1, x, y, 0, x - 80, y - z - 200, x + 80, y - z, 80);
						}
					}
					break;
				// Type 4: bursts at ticks 2 to 5 around the body, hides at tick 6 and starts the
				// special death frames, then a second set of bursts after two passes of that
				// animation. With 8 frames the bursts come at ticks 16 to 19 and the death
				// finishes at 20.
				case 4: 
					inDeadTime++;
					if (inDeadType == 0)
					{
						if (inDeadTime == 2)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x - 80, y - z, y);
						}
						else if (inDeadTime == 3)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x, y - z - 40, y);
						}
						else if (inDeadTime == 4)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x, y - z + 20, y);
						}
						else if (inDeadTime == 5)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x + 80, y - z, y);
						}
						else if (inDeadTime == 6)
						{
							isDrawSprite = false;
							framePause = true;
							initSpecialDeadInfo();
							drawSpecialDead = true;
							inDeadType = 1;
							inDeadTime = 0;
						}
					}
					else if (inDeadType == 1)
					{
						// Two ticks per frame of the special death animation.
						int tempActionL = logic.canvas.specialDeadAction.length;
						byte tempActionT = 2;
						if (inDeadTime == tempActionT * tempActionL)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x - 80, y - z, y);
						}
						else if (inDeadTime == tempActionT * tempActionL + 1)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x, y - z - 40, y);
						}
						else if (inDeadTime == tempActionT * tempActionL + 2)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x, y - z + 20, y);
						}
						else if (inDeadTime == tempActionT * tempActionL + 3)
						{
							logic.canvas.makeEffectAction(17, 0, 0, x + 80, y - z, y);
						}
						else if (inDeadTime == tempActionT * tempActionL + 4)
						{
							drawSpecialDead = false;
							isDeadAllOver = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the role out of use; all four flags are read by the update and draw paths.
	 */
	protected void clear()
	{
		isDead = true;
		isDrawSprite = false;
		framePause = true;
		isUsed = false;
	}

	/**
	 * Movement for the frame just played. Walking lets the AI decide, moves the player from input
	 * or an enemy by v_x and v_y, then lets the AI plan its path. During body 0 skill 0 it drives
	 * the dash and, on the third frame of stage 2, unpauses the opposing side.
	 */
	private void moveCount()
	{
		if (order == 1)
		{
			if (ai != null)
			{
				ai.run();
			}
			if (isPlayer)
			{
				playerMove();
			}
			else
			{
				if (face)
				{
					x += v_x;
				}
				else
				{
					x -= v_x;
				}
				y += v_y;
			}
			if (ai != null)
			{
				ai.attackFindWayMath();
			}
		}
		else if ((bodyName == 0) && (order == 2) && (attackType == 1) && (attackName == 0))
		{
			// Frame 3 of stage 2 clears framePause on every used enemy for a player, or on the
			// player for anyone else.
			if (orderState == 1)
			{
				playerSkillMoveUpdate();
			}
			else if ((orderState == 2) && (currentFrame == 3))
			{
				if (isPlayer)
				{
					if (logic.role.enemyContainer != null)
					{
						for (short i = 0; i < logic.role.enemyContainer.length; i++)
						{
							if ((logic.role.enemyContainer[i] != null) && (logic.role.enemyContainer[i].isUsed))
							{
								logic.role.enemyContainer[i].framePause = false;
							}
						}
					}
				}
				else if ((logic.role.player != null) && (logic.role.player.isUsed))
				{
					logic.role.player.framePause = false;
				}
			}
		}
	}

	/**
	 * Sets velocity from input and moves. Walking uses fixed speeds: command 3 is left and 4 right
	 * at initX1, 1 up and 2 down at initY1, and 0 or less stops; footsteps play on frames 2 and 5.
	 * The bike accelerates instead. With no input and zero velocity the role returns to order 0.
	 */
	private void playerMove()
	{
		if (isByMotoBike)
		{
			motoMoveX();
			motoMoveY();
		}
		else
		{
			// Other command values leave v_x unchanged.
			if (playerMoveXCommand <= 0)
			{
				v_x = 0;
			}
			else if (playerMoveXCommand == 3)
			{
				face = false;
				v_x = -initX1;
			}
			else if (playerMoveXCommand == 4)
			{
				face = true;
				v_x = initX1;
			}
			if (playerMoveYCommand <= 0)
			{
				v_y = 0;
			}
			else if (playerMoveYCommand == 1)
			{
				v_y = -initY1;
			}
			else if (playerMoveYCommand == 2)
			{
				v_y = initY1;
			}
			if (currentFrame == 2)
			{
				logic.playPoolMusic(playerMove1MusicID);
			}
			else if (currentFrame == 5)
			{
				logic.playPoolMusic(playerMove2MusicID);
			}
		}
		// A bike stops only after halving has brought both speeds to 0, for example 7, 3, 1, 0.
		if ((playerMoveXCommand == 0) && (playerMoveYCommand == 0) && (v_x == 0) && (v_y == 0))
		{
			v_x = 0;
			v_y = 0;
			
			setOrder((byte)0);
			actionUpdate();
		}
		else
		{
			x += v_x;
			y += v_y;
		}
	}

	/**
	 * Builds speed by the bike's acceleration up to its maximum in the held direction: with
	 * acceleration 4 and maximum 20, speed goes 4, 8 … 20. No input, or input against the motion,
	 * halves the speed first.
	 */
	private void motoMoveX()
	{
		switch (playerMoveXCommand)
		{
		default: 
			break;
		case 0: 
			v_x /= 2;
			break;
		case 3: 
			// Facing changes only once the speed has reached 0 or already points this way.
			if (v_x <= 0)
			{
				face = false;
				v_x -= logic.role.playerMoto.currentMotoBikeAcceleration;
				if (Math.abs(v_x) > logic.role.playerMoto.currentMotoBikeMaxSpeed)
				{
					v_x = -logic.role.playerMoto.currentMotoBikeMaxSpeed;
				}
			}
			else
			{
				// Input against the motion halves the speed first, so the bike brakes before it
				// turns.
				v_x /= 2;
			}
			break;
		case 4: 
			if (v_x >= 0)
			{
				face = true;
				v_x += logic.role.playerMoto.currentMotoBikeAcceleration;
				if (Math.abs(v_x) > logic.role.playerMoto.currentMotoBikeMaxSpeed)
				{
					v_x = logic.role.playerMoto.currentMotoBikeMaxSpeed;
				}
			}
			else
			{
				v_x /= 2;
			}
			break;
		}
	}

	/**
	 * Same as motoMoveX, but with half the acceleration and half the maximum speed for depth.
	 */
	private void motoMoveY()
	{
		switch (playerMoveYCommand)
		{
		default: 
			break;
		case 0: 
			v_y /= 2;
			break;
		case 1: 
			if (v_y <= 0)
			{
				// Integer halving: an acceleration of 5 adds 2 per tick.
				v_y -= logic.role.playerMoto.currentMotoBikeAcceleration / 2;
				if (Math.abs(v_y) > logic.role.playerMoto.currentMotoBikeMaxSpeed / 2)
				{
					v_y = -logic.role.playerMoto.currentMotoBikeMaxSpeed / 2;
				}
			}
			else
			{
				v_y /= 2;
			}
			break;
		case 2: 
			if (v_y >= 0)
			{
				v_y += logic.role.playerMoto.currentMotoBikeAcceleration / 2;
				if (Math.abs(v_y) > logic.role.playerMoto.currentMotoBikeMaxSpeed / 2)
				{
					v_y = logic.role.playerMoto.currentMotoBikeMaxSpeed / 2;
				}
			}
			else
			{
				v_y /= 2;
			}
			break;
		}
	}

	/**
	 * Records the start point, start height and arc shape for guiJiUpdate and resets its clock t.
	 * runFace true moves along the facing, false against it.
	 */
	protected void setPaoWuXian(int maxWidth, int maxHeight, int maxD, int time, int maxZ, boolean face)
	{
		isRunPaoWuXian = true;
		runFace = face;
		runPaoWuAction = false;
		noteX = x;
		noteY = y;
		noteZ = maxZ;
		t = 0;
		f = time;
		attackSpace = maxWidth;
		attackY = maxD;
		attackH = maxHeight;
		// A width smaller than the tick count would give 0 px per tick, so it is zeroed and the
		// vertical-only curve is used instead.
		if (attackSpace < f)
		{
			attackSpace = 0;
		}
	}

	/**
	 * Advances the arc one tick: x moves by attackSpace/f per tick, y by attackY/f, and z follows
	 * a quadratic in t. In some states landing, or reaching the middle of the arc, moves order 4
	 * or a staged skill on.
	 */
	private void guiJiUpdate()
	{
		if (isRunPaoWuXian)
		{
			t++;
			// Horizontal distance covered so far, in whole per-tick steps.
			int velocityX = t * (attackSpace / f);
			// runFace true moves along the facing, false moves against it.
			if (runFace)
			{
				if (face)
				{
					x += attackSpace / f;
				}
				else
				{
					x -= attackSpace / f;
				}
			}
			else if (face)
			{
				x -= attackSpace / f;
			}
			else
			{
				x += attackSpace / f;
			}
			if (attackY != 0)
			{
				if (attackY > 0)
				{
					y += Math.abs(attackY) / f;
				}
				else
				{
					y -= Math.abs(attackY) / f;
				}
			}
			// Vertical-only curve: rises to noteZ+attackH by the middle tick, then drops. With f
			// 12, noteZ 0 and attackH 120: t=7 gives 77, t=8 gives 27, t=9 goes below 0 and lands.
			int halfFrames = f >> 1;
			if (attackSpace == 0)
			{
				if (t < halfFrames)
				{
					z = (noteZ + attackH * 2 * t / halfFrames - attackH * t * t / (halfFrames * halfFrames));
				}
				else if (t > halfFrames)
				{
					int tempT = t - halfFrames;
					z = (attackH + noteZ - (attackH * 2 * tempT / halfFrames + attackH * tempT * tempT / (halfFrames * halfFrames)));
				}
			}
			else
			{
				// Width curve: with attackSpace 160, f 8, attackH 200 and noteZ 0, t=4 gives v 80
				// and z = 400 - 200 = 200, the peak; t=8 gives v 160 and z 0.
				z = (noteZ + attackH * 4 * velocityX / attackSpace - attackH * 4 * velocityX * velocityX / (attackSpace * attackSpace));
			}
			// On the rising half, order 4 cancels actionUpdate's frame advance to hold its pose,
			// unless runPaoWuAction loops the animation; landing starts order 5.
			if (order == 4)
			{
				if (runPaoWuAction)
				{
					if (currentFrame >= action[currentState][currentStateIndex].length)
					{
						currentFrame = 0;
					}
				}
				else if (t < f >> 1)
				{
					// Undoes the increment actionUpdate made before calling here.
					currentFrame--;
				}
				if (z <= 0)
				{
					isRunPaoWuXian = false;
					z = 0;
					setOrder((byte)5);
					actionUpdate();
				}
			}
			else if (order == 2)
			{
				// Landing or mid-arc transitions of the staged skills, applied at once with
				// actionUpdate so the new stage's first frame plays on this tick.
				if (((bodyName == 3) || (bodyName == 4)) && (attackType == 1) && (attackName == 0))
				{
					if (z <= 0)
					{
						isRunPaoWuXian = false;
						z = 0;
						
						orderState = 2;
						setAttackOrder(attackType, attackName);
						actionUpdate();
						
						logic.canvas.makeEffectAction(0, 0, 0, x, y - z, y - 20 - 1);
						logic.canvas.makeEffectAction(0, 0, 1, x, y - z, y - 20 - 1);
						logic.canvas.c.setCameraJarringY(10);
					}
				}
				else if ((bodyName == 0) && (attackType == 1) && (attackName == 1))
				{
					// Skill 1 stage 4 leaves at mid-arc, not on landing.
					if ((orderState == 4) && (t >= f >> 1))
					{
						isRunPaoWuXian = false;
						
						orderState = 5;
						setAttackOrder(attackType, attackName);
						actionUpdate();
					}
					else if ((orderState == 9) && (z <= 0))
					{
						isRunPaoWuXian = false;
						z = 0;
						
						orderState = 10;
						setAttackOrder(attackType, attackName);
						actionUpdate();
					}
				}
				else if ((bodyName == 0) && (attackType == 1) && (attackName == 3))
				{
					if ((orderState == 5) && (z <= 0))
					{
						isRunPaoWuXian = false;
						z = 0;
						
						orderState = 6;
						setAttackOrder(attackType, attackName);
						actionUpdate();
					}
				}
				else if ((bodyName == 0) && (attackType == 1) && (attackName == 4))
				{
					if ((orderState == 0) && (z <= 0))
					{
						isRunPaoWuXian = false;
						z = 0;
						
						orderState = 1;
						setAttackOrder(attackType, attackName);
						actionUpdate();
					}
				}
			}
			// Clamps any remaining arc at the ground.
			if (z <= 0)
			{
				isRunPaoWuXian = false;
				z = 0;
			}
		}
	}

	/**
	 * Recomputes both boxes from the current frame, sets their depths, then adjusts them for
	 * special states; the listed cases each turn cAble off.
	 */
	protected void setCollidedArea()
	{
		setA();
		setC();
		az = 20;
		cz = 5;
		
		// Bodies 3 and 4 skill 0: aAble is off during the wind-up and the rising half of the jump.
		if (((bodyName == 3) || (bodyName == 4)) && (order == 2) && (attackType == 1) && (attackName == 0))
		{
			az = 40;
			if ((orderState == 0) || ((orderState == 1) && (t < f >> 1)))
			{
				aAble = false;
			}
		}
		else if (((bodyName == 0) || (bodyName == 1)) && (order == 2) && (attackType == 1))
		{
			az = 40;
			cAble = false;
		}
		// While dashing, a-box depth becomes 60 and al and ar widen by 30 on each side.
		if ((bodyName == 0) && (order == 2) && (attackType == 1) && (attackName == 0) && (orderState == 1))
		{
			if (aAble)
			{
				az = 60;
				al -= 30;
				ar += 30;
			}
		}
		if (propertyType == 3)
		{
			// Gear body 24's c-range spans its whole travel path, from initX1 out to gearMoveSpace
			// in gearInitFace's direction.
			if (bodyName == 24)
			{
				int r = Math.abs(cl - x);
				if (gearInitFace)
				{
					cl = (initX1 - r);
					cr = (initX1 + gearMoveSpace + r);
				}
				else
				{
					cl = (initX1 - gearMoveSpace - r);
					cr = (initX1 + r);
				}
			}
			cz = 30;
		}
		// Every later check can only turn cAble off.
		if (((logic.isMissionOver) || (logic.isMissionAgoOver)) && (isPlayer))
		{
			cAble = false;
		}
		if ((ai != null) && (ai.retreat))
		{
			cAble = false;
		}
		if ((isBoss) && (order == 2))
		{
			cAble = false;
		}
		if (isHaveStartDialog)
		{
			cAble = false;
		}
		if (bodyName == 13)
		{
			cAble = false;
		}
		if ((order == 8) || (order == 9))
		{
			cAble = false;
		}
		if ((isLimitRole2) && (order == 2))
		{
			cAble = false;
		}
		if (isLimitCopying)
		{
			cAble = false;
		}
	}

	/**
	 * Draws the overlay, then the sprite or the skill-change image, then the countdown, the
	 * special death frames and soot.
	 */
	protected void drawActor(Camera c)
	{
		if ((isUsed) && (isDrawSprite))
		{
			drawJiQiAction();
			// While airborne in a skill-change state, one of two images is drawn instead of the
			// frames.
			if ((changeSkillState != 0) && (z != 0)) 
			{
				byte imgID = 1;
				if ((bodyName == 1) || (bodyName == 3) || (bodyName == 6) || (bodyName == 12))
				{
					imgID = 0;
				}
				// Alpha switches with logic.counter between 70% and 50%, that is 178 and 127 out
				// of 255, and is reset to 255 afterwards.
				logic.canvas.tg.g.setAlpha(skillChangeImageA[logic.counter % skillChangeImageA.length] * 255 / 100);
				if (face)
				{
					logic.canvas.tg.drawImage(logic.canvas.skillChangeImage[imgID], c.getX(x), c.getY(y - z), 2, 33);
				}
				else
				{
					logic.canvas.tg.drawImage(logic.canvas.skillChangeImage[imgID], c.getX(x), c.getY(y - z), 0, 33);
				}
				logic.canvas.tg.g.setAlpha(255);
			}
			else
			{
				draw(c);
			}
			drawBaoZhaBoxTime();
		}
		if (isUsed)
		{
			drawSpecialDeadAction();
		}
		drawMoveSoot();
	}

	/**
	 * Soot sits at the trailing edge: cl when facing right, cr when facing left.
	 */
	private void drawMoveSoot()
	{
		if ((isUsed) && (isDrawSprite) && (isDrawMoveSoot))
		{
			if (face)
			{
				logic.canvas.drawArraryFrame(logic.canvas.effectImages, logic.canvas.effectModules, logic.canvas.effectFrames, cl, y, moveSootFrameIndex, true, true, false);
			}
			else
			{
				logic.canvas.drawArraryFrame(logic.canvas.effectImages, logic.canvas.effectModules, logic.canvas.effectFrames, cr, y, moveSootFrameIndex, false, true, false);
			}
		}
	}

	/**
	 * Shows the death countdown of bodies 20 and 21 in tenths above their box centre.
	 */
	private void drawBaoZhaBoxTime()
	{
		if (((bodyName == 21) || (bodyName == 20)) && (isDead) && (order == 6))
		{
			logic.canvas.drawInterfaceNums((byte)3, deadLeaveTime / 10, logic.canvas.c.getX(cl + (cr - cl) / 2), logic.canvas.c.getY(ct - 5), 33);
		}
	}

	/**
	 * The overlay is centred on the box and raised by z.
	 */
	private void drawJiQiAction()
	{
		if (isPlayerJiQi())
		{
			logic.canvas.drawJiQiAction(cl + Math.abs(cr - cl) / 2, ct - z, jiQiFrameIndex);
		}
	}

	/**
	 * True only for body 0 skill stages with the overlay: skills 0 and 2 at stage 0, skill 1 at
	 * stages 0, 2 and 7, skill 3 at stages 0 and 4.
	 */
	private boolean isPlayerJiQi()
	{
		if ((bodyName == 0) && (isDrawSprite) && (order == 2) && (attackType == 1))
		{
			switch (attackName)
			{
			default: 
				break;
			case 0: 
				if (orderState == 0) {
					return true;
				}
				break;
			case 1: 
				if ((orderState == 0) || (orderState == 2) || (orderState == 7)) {
					return true;
				}
				break;
			case 2: 
				if (orderState == 0) {
					return true;
				}
				break;
			case 3: 
				if ((orderState == 0) || (orderState == 4)) {
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Called when a stage starts so the overlay begins at its first frame.
	 */
	protected void initJiQiInfo()
	{
		jiQiFrame = 0;
		jiQiFrameIndex = logic.canvas.jiQiAction[jiQiFrame];
	}

	/**
	 * Loops through the canvas frame list while an overlay stage is active.
	 */
	private void jiQiActionUpdate()
	{
		if (isPlayerJiQi())
		{
			if (jiQiFrame < logic.canvas.jiQiAction.length)
			{
				jiQiFrameIndex = logic.canvas.jiQiAction[jiQiFrame];
				jiQiFrame++;
			}
			else
			{
				// Wraps and takes frame 0 on the same tick, so no frame is shown twice.
				jiQiFrame = 0;
				jiQiFrameIndex = logic.canvas.jiQiAction[jiQiFrame];
				jiQiFrame++;
			}
		}
	}

	/**
	 * Frames are placed at the body's drawn height and facing.
	 */
	private void drawSpecialDeadAction()
	{
		if (drawSpecialDead)
		{
			logic.canvas.drawSpecialDeadAction(x, y - z, specialDeadFrameIndex, face);
		}
	}

	protected void initSpecialDeadInfo()
	{
		specialDeadFrame = 0;
		specialDeadFrameIndex = logic.canvas.specialDeadAction[specialDeadFrame];
	}

	/**
	 * Loops the special death frames while drawSpecialDead is set; roleDieUpdate times the loop in
	 * ticks.
	 */
	private void specialDeadActionUpdate()
	{
		if (drawSpecialDead)
		{
			if (specialDeadFrame < logic.canvas.specialDeadAction.length)
			{
				specialDeadFrameIndex = logic.canvas.specialDeadAction[specialDeadFrame];
				specialDeadFrame++;
			}
			else
			{
				specialDeadFrame = 0;
				specialDeadFrameIndex = logic.canvas.specialDeadAction[specialDeadFrame];
				specialDeadFrame++;
			}
		}
	}

	/**
	 * Runs the overlay for live propertyType 0 roles only while the mission is running and
	 * logic.currentMissionLimitName is 0.
	 */
	private void poisoningBufferActionUpdate()
	{
		if ((!logic.isMissionOver) && (!logic.isMissionAgoOver) && (logic.currentMissionLimitName == 0) && (propertyType == 0))
		{
			if ((!framePause) && (isDrawSprite))
			{
				if (!isDead)
				{
					if (poisoningBufferFrame < logic.canvas.poisoningBufferAction.length)
					{
						poisoningBufferFrameIndex = logic.canvas.poisoningBufferAction[poisoningBufferFrame];
						poisoningBufferFrame++;
					}
					else
					{
						poisoningBufferFrame = 0;
						poisoningBufferFrameIndex = logic.canvas.poisoningBufferAction[poisoningBufferFrame];
						poisoningBufferFrame++;
					}
				}
			}
		}
	}

	/**
	 * Builds the projectile pool: 5 slots, 10 for bodies 1, 6 and 12, 20 for body 13. Each slot is
	 * bound to this owner through initOffensive.
	 */
	protected void initWave()
	{
		wave = null;
		byte num = 5;
		if ((bodyName == 1) || (bodyName == 6) || (bodyName == 12))
		{
			num = 10;
		}
		else if (bodyName == 13)
		{
			num = 20;
		}
		// Any earlier pool is replaced, which drops projectiles still in flight.
		wave = new offensiveSprite[num];
		for (byte i = 0; i < wave.length; i++)
		{
			wave[i] = new offensiveSprite();
			wave[i].index = i;
			wave[i].initOffensive(this);
		}
	}

	/**
	 * Updates every pool slot; each slot handles its own unused state.
	 */
	private void waveUpdate()
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++) {
				if (wave[i] != null) {
					wave[i].actorUpDate();
				}
			}
			return;
		}
	}

	/**
	 * Drawn separately from drawActor, so the caller chooses the layer.
	 */
	protected void drawWaveActor(Camera c)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++) {
				if (wave[i] != null) {
					wave[i].drawActor(c);
				}
			}
			return;
		}
	}

	/**
	 * Spawns projectiles and effects tied to particular frames of an attack. currentFrame has
	 * already been increased, so frame 2 means the second row has just played.
	 */
	private void setWaveStart()
	{
		if (wave != null)
		{
			switch (bodyName)
			{
			default: 
				break;
			case 1: 
			case 6: 
			case 12: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
					{
						byte bulletActionID = 1;
						if ((bodyName == 6) || (bodyName == 12))
						{
							bulletActionID = 3;
						}
						if (attackName == 0)
						{
							// Rifle attack 0 fires on frames 2 and 4; attack 1 fires once on frame
							// 2.
							if ((currentFrame == 2) || (currentFrame == 4))
							{
								logic.playPoolMusic(musketryMusicID);
								// Range 150 ± 25 and side drift ± 25, both in steps of 5.
								setFallBullet(face? x + 20: x - 20, y, z + 40, Util.getARandomInt(-5, 5) * 5 + 150, 50, Util.getARandomInt(-5, 5) * 5, 10, bulletActionID);
								if (logic.role != null)
								{
									// The bullet is only visual; damage comes from this
									// directional area attack.
									logic.role.setDirAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, face, x, y, z, 80, 40, 40);
								}
							}
						}
						else if (attackName == 1)
						{
							if (currentFrame == 2)
							{
								logic.playPoolMusic(shotgunMusicID);
								setFallBullet(face? x + 20: x - 20, y, z + 40, Util.getARandomInt(-5, 5) * 5 + 150, 50, Util.getARandomInt(-5, 5) * 5, 8, bulletActionID);
								if (logic.role != null)
								{
									logic.role.setDirAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, face, x, y, z, 80, 40, 40);
								}
							}
						}
						else if ((attackName == 2) && (currentFrame == 3))
						{
							setFallBomb(face? x + 60: x - 60, y, z, 200, 100, 0, 10);
						}
						break;
					}
					}
				}
				break;
			case 3: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if ((attackName == 2) && (currentFrame == 5))
						{
							setWaveAttackOrder((byte)0, x, y, z, (byte)0, false);
						}
						break;
					}
				}
				break;
			case 4: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if ((attackName == 1) && (currentFrame == 4))
						{
							setWaveAttackOrder((byte)0, face? x + 100: x - 100, y, z + 50, (byte)0, true);
						}
						break;
					}
				}
				break;
			case 8: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if ((attackName == 1) && (currentFrame == 5))
						{
							setWaveAttackOrder((byte)0, x, y, z + 48, (byte)0, true);
						}
						break;
					}
				}
				break;
			case 2: 
			case 5: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if ((attackName == 1) && (currentFrame == 7))
						{
							setWaveAttackOrder((byte)0, x, y, z + 37, (byte)0, true);
						}
						break;
					}
				}
				break;
			case 10: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if (attackName == 1)
						{
							if (currentFrame == 7)
							{
								setWaveAttackOrder((byte)0, x, y, z + 48, (byte)0, true);
							}
						}
						else if ((attackName == 2) && ((currentFrame == 5) || (currentFrame == 8) || (currentFrame == 11)))
						{
							logic.playPoolMusic(musketryMusicID);
							
							setWaveAttackOrder((byte)1, face? x + 65: x - 65, y, z + 60, (byte)0, true);
						}
						break;
					}
				}
				break;
			case 13: 
				if (order == 2)
				{
					switch (attackType)
					{
					default: 
						break;
					case 0: 
						if ((attackName == 0) && (currentFrame == 1))
						{
							// Copter shot: one bullet plus 2 to 4 blasts at random spots between
							// its facing edge and the screen edge.
							setFallBullet(face? x + 70: x - 70, y, z - 110 + Util.getARandomInt(0, 5) * 5, Util.getARandomInt(-5, 5) * 5 + 100, 50, Util.getARandomInt(-5, 5) * 5, 7, (byte)1);
							
							// Each blast deals area damage and shakes the camera.
							byte tempNum = (byte)Util.getARandomInt(2, 4);
							for (byte i = 0; i < tempNum; i++)
							{
								int tempX;
								if (face)
								{
									tempX = Util.getARandomInt(cr, logic.canvas.c.CameraX + logic.canvas.c.CameraW);
								}
								else
								{
									tempX = Util.getARandomInt(logic.canvas.c.CameraX, cl);
								}
								int tempY = Util.getARandomInt(logic.role.getMoveAreaYT(), logic.role.getMoveAreaYB());
								
								logic.canvas.makeEffectAction(0, 0, 0, tempX, tempY, tempY - 20 - 1);
								logic.canvas.makeEffectAction(0, 0, 1, tempX, tempY, tempY - 20 - 1);
								logic.canvas.makeEffectAction(5, 0, 0, tempX, tempY, tempY);
								logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, currentCopterIsPlayer? (byte)0: (byte)2, (byte)-1, tempX, tempY, 0, tempX - 80, tempY - 200, tempX + 80, tempY, 80);
								logic.role.isBoZaoSan = true;
								logic.canvas.c.setCameraJarringY(10);
								
								logic.playPoolMusic(musketryMusicID);
							}
						}
						break;
					}
					break;
				}
				// While flying (order 1), drops a bomb every other counter tick.
				if ((order == 1) && (logic.counter % 2 == 0))
				{
					attackType = 0;
					attackName = 0;
					setCopterFallBomb(x, y, z - 110, 100, 30, Util.getARandomInt(-3, -1) * 30, 5);
				}
				break;
			}
		}
		// Body 0 skill effects that do not use the pool.
		if ((bodyName == 0) && (order == 2) && (attackType == 1))
		{
			if (attackName == 2)
			{
				if (orderState == 1)
				{
					if (currentFrame == 1)
					{
						logic.canvas.makeEffectAction(0, 0, 0, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
						logic.canvas.makeEffectAction(0, 0, 1, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
						logic.canvas.makeEffectAction(6, 0, 0, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
						logic.canvas.makeEffectAction(10, 0, 0, logic.role.player.x, logic.role.player.ct - logic.role.player.z, logic.role.player.y - 20 - 1);
						
						isChangeBody = true;
						changeBodyLoop = 0;
					}
					// Skill 2 stage 1: from frame 1 it starts the body change and the burst at the
					// player, and hits the whole camera area on even frames.
					logic.canvas.c.setCameraJarringY(10);
					if (currentFrame % 2 == 0)
					{
						logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, (byte)-1, x, y, 0, logic.canvas.c.CameraX, logic.canvas.c.CameraY, logic.canvas.c.CameraX + logic.canvas.c.CameraW, logic.canvas.c.CameraY + logic.canvas.c.CameraH, 480);
					}
					
				}
			}
			else if (attackName == 3)
			{
				if (orderState == 1)
				{
					if (currentFrame == 1)
					{
						logic.canvas.makeEffectAction(6, 0, 0, logic.role.player.x, logic.role.player.y - logic.role.player.z, logic.role.player.y - 20 - 1);
						logic.canvas.makeEffectAction(10, 0, 0, logic.role.player.x, logic.role.player.ct - logic.role.player.z, logic.role.player.y - 20 - 1);
					}
					logic.canvas.c.setCameraJarringY(10);
					if (currentFrame % 2 == 0)
					{
						logic.role.isBoZaoSan = true;
					}
				}
				else if (orderState == 3)
				{
					// Skill 3 stage 3: one random blast on screen each tick.
					int startX = Util.getARandomInt(logic.canvas.c.CameraX + 40, logic.canvas.c.CameraX + logic.canvas.c.CameraW - 40);
					int startY = Util.getARandomInt(logic.role.getMoveAreaYT() + 10, logic.role.getMoveAreaYB() - 10);
					int startYY = startY;
					logic.canvas.makeEffectAction(16, 0, face? 0: 1, startX, startY, startYY);
					logic.canvas.makeEffectAction(6, 0, 0, startX, startY, startYY + 20);
					logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, (byte)-1, startX, startY, 0, startX - 80, startY - 200, startX + 80, startY, 80);
					logic.canvas.c.setCameraJarringY(10);
					logic.role.isBoZaoSan = true;
				}
				else if ((orderState == 7) && (currentSkillAttackArray != null) && (currentSkillAttackArray.length >= 2))
				{
					// The last pair of stage 7 scatters random blasts from frame 4 on.
					if (currentSkillAttackIndex + 1 >= currentSkillAttackArray.length - 1)
					{
						int startFrame = 4;
						if (currentFrame >= startFrame)
						{
							int startX = Util.getARandomInt(logic.canvas.c.CameraX + 40, logic.canvas.c.CameraX + logic.canvas.c.CameraW - 40);
							int startY = Util.getARandomInt(logic.role.getMoveAreaYT() + 10, logic.role.getMoveAreaYB() - 10);
							int startYY = startY;
							logic.canvas.makeEffectAction(6, 0, 0, startX, startY, startYY + 20);
							logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, (byte)-1, startX, startY, 0, startX - 80, startY - 200, startX + 80, startY, 80);
							logic.canvas.c.setCameraJarringY(10);
							logic.role.isBoZaoSan = true;
						}
					}
					else
					{
						// Earlier pairs place a line of blasts ahead, starting 155 px out and 170
						// px further each frame from frame 4. Facing right at x 1000, frame 4 hits
						// 1155 and frame 5 hits 1325; spots past the camera edge are skipped.
						int startFrame = 4;
						if (currentFrame >= startFrame)
						{
							boolean canDo = true;
							int startX;
							if (face)
							{
								startX = x + 155 + (currentFrame - startFrame) * 170;
								if (startX > logic.canvas.c.CameraX + logic.canvas.c.CameraW)
								{
									canDo = false;
								}
							}
							else
							{
								startX = x - 155 - (currentFrame - startFrame) * 170;
								if (startX < logic.canvas.c.CameraX)
								{
									canDo = false;
								}
							}
							if (canDo)
							{
								logic.canvas.makeEffectAction(6, 0, 0, startX, y, y);
								logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, (byte)-1, startX, y, 0, startX - 80, y - 200, startX + 80, y, 80);
								logic.canvas.c.setCameraJarringY(10);
								logic.role.isBoZaoSan = true;
							}
						}
					}
				}
			}
			else if (attackName == 4)
			{
				if ((orderState == 1) && (currentFrame == 1))
				{
					logic.role.setRightAreaAttack(isPlayer, containerIndex, (byte)-1, isPlayer? (byte)0: (byte)1, (byte)-1, x, y, 0, logic.canvas.c.CameraX, logic.canvas.c.CameraY, logic.canvas.c.CameraX + logic.canvas.c.CameraW, logic.canvas.c.CameraY + logic.canvas.c.CameraH, 480);
					logic.canvas.c.setCameraJarringY(10);
					logic.role.isBoZaoSan = true;
				}
			}
		}
		// Landing dust on frames 1 and 4 of order 5, one effect on each side.
		if ((order == 5) && ((currentFrame == 1) || (currentFrame == 4)))
		{
			logic.canvas.makeEffectAction(13, 0, 0, x - Math.abs(cr - cl) * 2 / 6, y, y);
			logic.canvas.makeEffectAction(13, 0, 1, x + Math.abs(cr - cl) * 2 / 6, y, y);
		}
		// A single effect on frame 1 of pair 15 of skill 1, and on frame 2 of basic attacks 3 and
		// 5.
		if ((bodyName == 0) && (order == 2) && (attackType == 1) && (attackName == 1) && (orderState == 1) && (currentState == 8) && (currentStateIndex == 15) && (currentFrame == 1))
		{
			logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
		}
		else if ((bodyName == 0) && (order == 2) && (attackType == 0) && (currentState == 6) && ((currentStateIndex == 3) || (currentStateIndex == 5)) && (currentFrame == 2))
		{
			logic.canvas.makeEffectAction(1, 0, face? 0: 1, x, y, y);
		}
	}

	/**
	 * Fires a pooled wave from the first free slot and returns its index, or -1 when the pool is
	 * full or missing, in which case nothing fires. The slot copies the owner's facing.
	 */
	private byte setWaveAttackOrder(byte stateIndex, int x, int y, int z, byte deayTime, boolean HaveMove)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++)
			{
				if ((wave[i] != null) && (!wave[i].isUsed))
				{
					wave[i].isUsed = true;
					wave[i].deayTime = deayTime;
					wave[i].framePause = false;
					// A positive delay starts the slot hidden.
					if (wave[i].deayTime <= 0)
					{
						wave[i].isDrawSprite = true;
					}
					else
					{
						wave[i].isDrawSprite = false;
					}
					wave[i].x = x;
					wave[i].y = y;
					wave[i].z = z;
					wave[i].face = face;
					if (HaveMove)
					{
                        // The slot's list holds the move flag and stateIndex; the slot reads it
                        // through setAttackInfo and setCurrentOrder.
                        wave[i].currentAttackArray = new byte[] { 1, 0, stateIndex };
					}
					else
					{
                        wave[i].currentAttackArray = new byte[] { 0, 0, stateIndex };
					}
					wave[i].isAttacking = true;
					wave[i].currentAttackIndex = 0;
					wave[i].setAttackInfo();
					wave[i].setCurrentOrder();
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Launches a pooled bomb on an arc. It copies the owner's attackType and attackName, so
	 * callers set those before calling. Returns the slot, or -1 when none is free.
	 */
	private byte setFallBomb(int x, int y, int startZ, int space, int height, int yOffset, int frames)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++)
			{
				if ((wave[i] != null) && (!wave[i].isUsed))
				{
					wave[i].isUsed = true;
					wave[i].deayTime = 0;
					wave[i].framePause = false;
					if (wave[i].deayTime <= 0)
					{
						wave[i].isDrawSprite = true;
					}
					else
					{
						wave[i].isDrawSprite = false;
					}
					wave[i].x = x;
					wave[i].y = y;
					wave[i].z = startZ;
					wave[i].face = face;
                    wave[i].currentAttackArray = new byte[] { 2, 0, 0 };
					wave[i].paoWuXianS = space;
					wave[i].paoWuXianH = height;
					wave[i].paoWuXianY = yOffset;
					wave[i].paoWuXianF = frames;
					wave[i].paoWuXianRunFace = true;
					wave[i].currentAttackIndex = 0;
					wave[i].isAttacking = true;
					// Damage settings come from the owner at launch time.
					wave[i].attackType = attackType;
					wave[i].attackName = attackName;
					wave[i].setCurrentOrder();
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Same as setFallBomb, but with a two-step list and runFace false, so the arc runs against the
	 * facing.
	 */
	protected byte setCopterFallBomb(int x, int y, int startZ, int space, int height, int yOffset, int frames)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++)
			{
				if ((wave[i] != null) && (!wave[i].isUsed))
				{
					wave[i].isUsed = true;
					wave[i].deayTime = 0;
					wave[i].framePause = false;
					if (wave[i].deayTime <= 0)
					{
						wave[i].isDrawSprite = true;
					}
					else
					{
						wave[i].isDrawSprite = false;
					}
					wave[i].x = x;
					wave[i].y = y;
					wave[i].z = startZ;
					wave[i].face = face;
                    wave[i].currentAttackArray = new byte[] { 2, 0, 0, 4, 0, 1 };
					wave[i].paoWuXianS = space;
					wave[i].paoWuXianH = height;
					wave[i].paoWuXianY = yOffset;
					wave[i].paoWuXianF = frames;
					wave[i].paoWuXianRunFace = false;
					wave[i].currentAttackIndex = 0;
					wave[i].isAttacking = true;
					wave[i].attackType = attackType;
					wave[i].attackName = attackName;
					wave[i].setCurrentOrder();
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Launches a pooled bullet that does no damage itself (isAttacking false). The second step's
	 * index is randomly 1 or 3. Returns the slot, or -1.
	 */
	private byte setFallBullet(int x, int y, int startZ, int space, int height, int yOffset, int frames, byte actionID)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++)
			{
				if ((wave[i] != null) && (!wave[i].isUsed))
				{
					wave[i].isUsed = true;
					wave[i].deayTime = 0;
					wave[i].framePause = false;
					if (wave[i].deayTime <= 0)
					{
						wave[i].isDrawSprite = true;
					}
					else
					{
						wave[i].isDrawSprite = false;
					}
					wave[i].x = x;
					wave[i].y = y;
					wave[i].z = startZ;
					wave[i].face = face;
					
					// Random 0 or 1, turned into index 1 or 3 below.
					byte tempBulletStandFace = (byte)Util.getARandomInt(0, 1);
                    wave[i].currentAttackArray = new byte[] { 2, actionID, 0, 4, actionID, (byte) (tempBulletStandFace * 2 + 1) };
					wave[i].paoWuXianS = space;
					wave[i].paoWuXianH = height;
					wave[i].paoWuXianY = yOffset;
					wave[i].paoWuXianF = frames;
					wave[i].paoWuXianRunFace = false;
					wave[i].currentAttackIndex = 0;
					wave[i].isAttacking = false;
					wave[i].setCurrentOrder();
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Launches a pooled piece with the given action id on an arc against the facing; no damage.
	 * Returns the slot, or -1.
	 */
	protected byte setFallBoxUp(int x, int y, int startZ, int space, int height, int yOffset, int frames, byte actionID)
	{
		if (wave != null)
		{
			for (byte i = 0; i < wave.length; i++)
			{
				if ((wave[i] != null) && (!wave[i].isUsed))
				{
					wave[i].isUsed = true;
					wave[i].deayTime = 0;
					wave[i].framePause = false;
					if (wave[i].deayTime <= 0)
					{
						wave[i].isDrawSprite = true;
					}
					else
					{
						wave[i].isDrawSprite = false;
					}
					wave[i].x = x;
					wave[i].y = y;
					wave[i].z = startZ;
					wave[i].face = face;
                    wave[i].currentAttackArray = new byte[] { 2, actionID, 0, 4, actionID, 1 };
					wave[i].paoWuXianS = space;
					wave[i].paoWuXianH = height;
					wave[i].paoWuXianY = yOffset;
					wave[i].paoWuXianF = frames;
					wave[i].paoWuXianRunFace = false;
					wave[i].currentAttackIndex = 0;
					wave[i].isAttacking = false;
					wave[i].setCurrentOrder();
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Draws one module of a frame. A 5-value module row starts with an image index, and a 4-value
	 * row uses image 0. For role 54 during a body change (player type 0) the last image is used.
	 * When not facing, the x offset is mirrored and the transform is XORed with 2, or with 1 for
	 * values of 4 and up.
	 */
	@Override
	public void drawModule(Camera c, int i, int trans, int X, int xd, int Y, boolean face)
	{
		int img;
		int tx;
		int ty;
		int tw;
		int th;
		if (modules[i].length == 5)
		{
			img = modules[i][0];
			tx = modules[i][1];
			ty = modules[i][2];
			tw = modules[i][3];
			th = modules[i][4];
		}
		else
		{
			img = 0;
			tx = modules[i][0];
			ty = modules[i][1];
			tw = modules[i][2];
			th = modules[i][3];
		}
		// Swaps in the last image while the body change lasts; on the bike image 0 is replaced, on
		// foot image 1.
		if (name == 54)
		{
			if (isByMotoBike)
			{
				if ((isChangeBody()) && (currentPlayerType == 0) && (img == 0))
				{
					img = image.length - 1;
				}
			}
			else if ((isChangeBody()) && (currentPlayerType == 0) && (img == 1))
			{
				img = image.length - 1;
			}
		}
		// Skips out-of-range or missing images.
		if ((img >= 0) && (img < image.length) && ((img < 0) || (img >= image.length) || (image[img] != null)))
		{
			tempImage = image[img];
			// On foot with a player type other than 0, the weapon image comes from the canvas set
			// chosen by logic.npcWeaponType.
			if ((name == 54) && (!isByMotoBike) && (currentPlayerType != 0) && (img == logic.canvas.playerWeaponImageId))
			{
				tempImage = logic.canvas.playerWeaponImages[logic.npcWeaponType];
			}
			if (face)
			{
				if (c.drawAble(X + xd, Y, tw, th, trans))
				{
					c.tg.drawRegion(tempImage, tx, ty, tw, th, trans, c.getX(X + xd), c.getY(Y));
				}
			}
			else if (trans < 4)
			{
				// Mirrored drawing places the module at X - xd.
				if (c.drawAble(X - xd, Y, tw, th, trans ^ 0x2))
				{
					c.tg.drawRegion(tempImage, tx, ty, tw, th, trans ^ 0x2, c.getX(X - xd), c.getY(Y));
				}
			}
			else if (c.drawAble(X - xd, Y, tw, th, trans ^ 0x1))
			{
				c.tg.drawRegion(tempImage, tx, ty, tw, th, trans ^ 0x1, c.getX(X - xd), c.getY(Y));
			}
			tempImage = null;
		}
	}

	/**
	 * Draws every module of the current frame. Entries from index 2 hold module id, transform, x
	 * offset and y offset, and y - z raises the sprite by its height.
	 */
	@Override
	public void draw(Camera c)
	{
		for (int i = 2; i < frames[framesIndex].length; i++)
		{
			// Higher z draws higher on screen, since it is subtracted from the ground y.
			drawModule(c, frames[framesIndex][i][0], frames[framesIndex][i][1], x, frames[framesIndex][i][2], y + frames[framesIndex][i][3] - z, face);
		}
	}
}
