/*
 * Keeps every combat actor of a room (the player, a fixed array of enemy slots holding fighters,
 * boxes, traps and helicopters, a growing NPC array, one parked motorbike and dropped items) and
 * drives them once per frame. The constructor builds static tables that map each role name to a
 * body number, property type and image ids, and each body number to module and frame counts,
 * attack options and wave actions; setRoleData loads and caches per-body actions, modules, frames
 * and images on first use. upDate advances the slow-motion timer, updates and clamps actors, then
 * runs trap touches, hit-box checks, stage limits, items, effects and damage numbers, and every
 * hit goes through hitRole, which applies damage, combo, reaction and death. draw paints all
 * shadows first, then actors layer by layer from top to bottom. createEnemyContainer sets up the
 * containers for a room, and clean drops every actor and cached image.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Camera;
import tool.Sprite;
import tool.Util;

/**
 * 角色管理类（logic.role）：主角、敌人、NPC、摩托车、掉落物品，攻击判定、伤害、连击、慢镜头，按层绘制。
 * 构造：role = new GameRoleManage(this);（GameLogic 构造时，构造里不碰 canvas 和 map）
 */
public class GameRoleManage implements GameData
{
	/**
	 * Shared game state; canvas, map, player stats and weapon formulas are all reached through it,
	 * and the constructor stores it without touching canvas or map.
	 */
	protected GameLogic logic;
	//主角
	protected GameRole player;
	//敌人、箱子、机关、直升机，下标就是 containerIndex
	protected GameRole[] enemyContainer;
	//NPC
	protected GameNpc[] npcContainer;
	//摩托车（停放时单独绘制，骑上后由主角绘制）
	protected GamePlayerMoto playerMoto;
	//掉落物品
	protected GameItem item;
	/**
	 * Number of item slots for the current room, set by createEnemyContainer to twice the enemy
	 * slots plus 10 (8 enemy slots give 26); upDate calls item.update for exactly this many slots.
	 */
	private int itemMaxNum;
	//显示血条的Boss在enemyContainer中的下标，-1为无
	protected int currentShowBossLife = -1;
	//战斗慢镜头
	protected boolean isFightSlow;
	/**
	 * True only during the first fightSlowJustTime frames of a slow-motion run.
	 */
	protected boolean fightSlowJust;
	/**
	 * Frames counted since setFightSlow; upDate increments it before testing it, so the first slow
	 * frame sees 1.
	 */
	protected int fightSlowLoop;
	/**
	 * Slow motion lasts 45 frames; in that time enemies update only when the counter is a multiple
	 * of 3, plus the final frame, so 15 of the 45 frames move the actors.
	 */
	private final int fightSlowTime = 45;
	/**
	 * With the counter starting at 1 and the test being counter < 6, fightSlowJust stays true for
	 * frames 1 to 5.
	 */
	private final int fightSlowJustTime = 6;
	//爆炸闪屏
	protected boolean isBoZaoSan;
	//本帧角色是否更新（慢镜头时隔帧更新）
	protected boolean enemyCanUpdate = true;
	//主角的直升机技能是否正在进行
	protected boolean currentInCopterSkill;

	//每个角色名的图像信息：{{造型编号, 角色大类}, {图片编号...}}，下标与角色名（n_*）对应
	protected short[][][] roleTypeImageInfo;
	//每个造型的模块数和帧数：{模块数, 帧数}，下标与造型编号对应
	protected short[][] roleModulesFrames;
	//波动（子弹、飞镖、炸弹）动作，下标见 offensiveSprite.setActionData
	protected short[][][][][] allRoleWaveActions;
	//NPC提示框相对NPC脚下的位置：{x偏移, y偏移}，下标与NPC类型对应
	protected short[][] roleNpcTishiPosition;

	//角色名字，下标与角色名（n_*）对应
	private String[] roleStrName;
	//NPC类型对应的造型（卖武器、卖摩托、卖直升机、十字架墓、雷电、雷电真身）
	private final byte[] npcBodyName = { 27, 28, 29, 30, 0, 0 };
	//NPC提示框颜色
	private final int[] npcTishiColor = { 0x8c6a12, 0x1e4f91, 0x1e4f91, 0x404040, 0x406e2f, 0x406e2f };
	//敌人的进攻方式：{攻击编号(类型*20+编号)..., 距离类型(0近1远), 距离}，下标与造型编号对应
	private byte[][][] roleAttackArrays;
	//敌人的进攻概率：{概率, 进攻方式下标, ...}
	private byte[][] roleRandomAttack;

	//战斗中角色的图片、模块、帧、动作（按造型编号缓存）
	private Image[] roleImages;
	/**
	 * Per-body caches indexed by body number, allocated on first setRoleData call and shared by
	 * every sprite of that body until clean sets them to null.
	 */
	private short[][][] roleModules;
	private short[][][][] roleFrames;
	private short[][][][][] roleActions;

	/**
	 * Damage-number slots on the canvas; upDate updates and draw paints this many each frame and
	 * each layer.
	 */
	private final int damageMaxNum = 50;
	/**
	 * Player movement speeds, written into both initX1/initX2 and initY1/initY2 by createPlayer.
	 */
	private final int playerSpeedX = 12;
	private final int playerSpeedY = 8;

	/**
	 * Builds only lookup tables and the item manager; no actor exists until createPlayer or
	 * createEnemy runs.
	 */
	GameRoleManage(GameLogic logic)
	{
		this.logic = logic;
		item = new GameItem(logic);
		// Each entry is {{body number, property type}, {image ids}}; property type drives the
		// switch in createEnemy (0 fighter, 1 box, 2 helicopter, 3 trap). An image id of -1 yields
		// a null image through getRoleImage, and entries 53 and 54 hold canvas.allPlayerImages
		// indexes read by getPlayerImages instead.
		roleTypeImageInfo = new short[][][] {
				/*0 黄师傅*/{ { 11, 0 }, { 19, 20, 21 } },
				/*1 西瓜庆*/{ { 11, 0 }, { 19, 20, 21 } },
				/*2 火引弹*/{ { 11, 0 }, { 19, 20, 21 } },
				/*3 孙悟饭*/{ { 11, 0 }, { 19, 20, 21 } },
				/*4 水影下忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*5 水影中忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*6 水影上忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*7 火影下忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*8 火影中忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*9 火影上忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*10 风影下忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*11 风影中忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*12 风影上忍*/{ { 2, 0 }, { 5, 7, 8, 9 } },
				/*13 棍棒贼*/{ { 7, 0 }, { 10, 11, 12 } },
				/*14 棍棒混混*/{ { 7, 0 }, { 10, 11, 12 } },
				/*15 持械阿飞*/{ { 9, 0 }, { 16, 17, 18 } },
				/*16 持械无赖*/{ { 9, 0 }, { 16, 17, 18 } },
				/*17 扳手贼*/{ { 9, 0 }, { 16, 17, 18 } },
				/*18 凶悍混混*/{ { 7, 0 }, { 10, 11, 12 } },
				/*19 热血阿飞*/{ { 9, 0 }, { 16, 17, 18 } },
				/*20 嬉皮无赖*/{ { 7, 0 }, { 10, 11, 12 } },
				/*21 匕首贼*/{ { 8, 0 }, { 13, 14, 15 } },
				/*22 持刀混混*/{ { 8, 0 }, { 13, 14, 15 } },
				/*23 阿飞*/{ { 8, 0 }, { 13, 14, 15 } },
				/*24 无赖*/{ { 7, 0 }, { 10, 11, 12 } },
				/*25 蓝帽打击者*/{ { 7, 0 }, { 10, 11, 12 } },
				/*26 红帽投手*/{ { 8, 0 }, { 13, 14, 15 } },
				/*27 绿帽捕手*/{ { 9, 0 }, { 16, 17, 18 } },
				/*28 卡西莫多*/{ { 3, 0 }, { 75, 88, 77, 78, 79, 80, 81, 82, 83, -1 } },
				/*29 疯狂吉他手*/{ { 3, 0 }, { 75, 88, 77, 78, 79, 80, 81, 82, 83, -1 } },
				/*30 六指琴魔*/{ { 3, 0 }, { 75, 88, 77, 78, 79, 80, 81, 82, 83, -1 } },
				/*31 街头霸王*/{ { 3, 0 }, { 75, 88, 77, 78, 79, 80, 81, 82, 83, -1 } },
				/*32 吉他手*/{ { 3, 0 }, { 75, 88, 77, 78, 79, 80, 81, 82, 83, -1 } },
				/*33 硬汉哪吒*/{ { 11, 0 }, { 19, 20, 21 } },
				/*34 大力神*/{ { 11, 0 }, { 19, 20, 21 } },
				/*35 血腥玛丽*/{ { 11, 0 }, { 19, 20, 21 } },
				/*36 血腥瓦力*/{ { 11, 0 }, { 19, 20, 21 } },
				/*37 黑鲨*/{ { 11, 0 }, { 19, 20, 21 } },
				/*38 葫芦兄弟*/{ { 11, 0 }, { 19, 20, 21 } },
				/*39 忍者大师*/{ { 5, 0 }, { 50, 51, 52, 53, 36, 6, 54 } },
				/*40 囧忍大师*/{ { 5, 0 }, { 50, 51, 52, 53, 36, 6, 54 } },
				/*41 忍着胡迪*/{ { 5, 0 }, { 50, 51, 52, 53, 36, 6, 54 } },
				/*42 银翼杀手*/{ { 10, 0 }, { 69, 70, 71, 72, 73, 74 } },
				/*43 克隆中尉*/{ { 6, 0 }, { -1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103 } },
				/*44 神秘人*/{ { 6, 0 }, { -1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103 } },
				/*45 柯南中尉*/{ { 6, 0 }, { -1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103 } },
				/*46 撒旦中尉*/{ { 6, 0 }, { 119, 95, 96, 97, 79, 81, 83, -1, 99, 100, 101, 102, 103 } },
				/*47 古烈*/{ { 11, 0 }, { 19, 20, 21 } },
				/*48 黑幽灵*/{ { 1, 0 }, { 1, 2, 3, 4 } },
				/*49 白幽灵*/{ { 1, 0 }, { 1, 2, 3, 4 } },
				/*50 阿笠博士*/{ { 4, 0 }, { 43, 44, 45, 46, 47, 48 } },
				/*51 琼斯博士*/{ { 4, 0 }, { 43, 44, 45, 46, 47, 48 } },
				/*52 机械博士*/{ { 4, 0 }, { 43, 44, 45, 46, 47, 48 } },
				//雷电与雷电真身的图片是 canvas.allPlayerImages 的下标，第2格是武器，最后一格是变身图片
				/*53 雷电真身*/{ { 0, 0 }, { 4, 5, 0, 6, 7 } },
				/*54 雷电*/{ { 0, 0 }, { 0, 1, 0, 2, 3 } },
				/*55 生化特警*/{ { 12, 0 }, { 22, 23, 24, 25 } },
				/*56 直升机*/{ { 13, 2 }, { 115, 116, 117, 102 } },
				/*57 信箱*/{ { 14, 1 }, { 26 } },
				/*58 垃圾桶*/{ { 15, 1 }, { 27 } },
				/*59 绿电话亭*/{ { 16, 1 }, { 28 } },
				/*60 红电话亭*/{ { 16, 1 }, { 29 } },
				/*61 贩卖机*/{ { 17, 1 }, { 30 } },
				/*62 防护桩*/{ { 18, 1 }, { 31 } },
				/*63 普通箱子*/{ { 19, 1 }, { 32 } },
				/*64 危险箱子*/{ { 20, 1 }, { 33 } },
				/*65 地雷*/{ { 21, 3 }, { 113 } },
				/*66 钢刺*/{ { 22, 3 }, { 34 } },
				/*67 毒藤*/{ { 22, 3 }, { 35 } },
				/*68 毒刺*/{ { 22, 3 }, { 37 } },
				/*69 竹刺*/{ { 23, 3 }, { 38 } },
				/*70 齿轮*/{ { 24, 3 }, { 39 } },
				/*71 钢钉板*/{ { 25, 3 }, { 40 } },
				/*72 红钉板*/{ { 25, 3 }, { 41 } },
				/*73 触碰板*/{ { 26, 3 }, { 42 } },
		};
		// Per body number, {module count, frame count}; setRoleData passes these counts when
		// loading the body's resource files, and the array length sizes the per-body caches, so
		// body numbers 27 to 30 (NPC bodies) must stay in range.
		roleModulesFrames = new short[][] {
				/*0 主角1*/{ 120, 114 },
				/*1 主角2*/{ 60, 40 },
				/*2 忍者*/{ 60, 40 },
				/*3 大壮丧尸*/{ 60, 40 },
				/*4 博士*/{ 60, 40 },
				/*5 忍者2*/{ 60, 45 },
				/*6 特警丧尸*/{ 60, 60 },
				/*7 棒子杂兵*/{ 60, 40 },
				/*8 刀子杂兵*/{ 60, 40 },
				/*9 钢管杂兵*/{ 60, 40 },
				/*10 银狐*/{ 60, 40 },
				/*11 基斯*/{ 60, 40 },
				/*12 生化特警*/{ 60, 40 },
				/*13 直升机*/{ 30, 20 },
				/*14 信箱*/{ 10, 10 },
				/*15 垃圾桶*/{ 10, 10 },
				/*16 电话亭*/{ 10, 10 },
				/*17 贩卖机*/{ 10, 10 },
				/*18 防护桩*/{ 10, 10 },
				/*19 普通箱子*/{ 10, 10 },
				/*20 危险箱子*/{ 10, 10 },
				/*21 地雷*/{ 10, 10 },
				/*22 地刺*/{ 10, 10 },
				/*23 竹刺*/{ 10, 10 },
				/*24 齿轮*/{ 10, 10 },
				/*25 钉板*/{ 10, 10 },
				/*26 触发*/{ 10, 10 },
				/*27 NPC卖武器*/{ 10, 10 },
				/*28 NPC卖摩托*/{ 10, 10 },
				/*29 NPC卖直升机*/{ 10, 10 },
				/*30 NPC十字架墓*/{ 10, 10 },
		};
		//波动帧在各自造型的最后两帧
		short[][] waveFrames = {
				/*0 主角2*/{ 38, 39 },
				/*1 忍者*/{ 38, 39 },
				/*2 大壮丧尸*/{ 38, 39 },
				/*3 博士*/{ 38, 39 },
				/*4 忍者2*/{ 38, 39 },
				/*5 特警丧尸*/{ 38, 39 },
				/*6 刀子杂兵*/{ 38, 39 },
				/*7 银狐*/{ 38, 39 },
				/*8 垃圾桶*/{ 8, 9 },
				/*9 普通箱子*/{ 8, 9 },
				/*10 危险箱子*/{ 8, 9 },
				/*11 直升机*/{ 18, 19 },
				/*12 生化特警*/{ 38, 39 },
		};
		// One wave-action set per waveFrames row; the index follows waveFrames order, not body
		// number.
		allRoleWaveActions = new short[waveFrames.length][][][][];
		for (byte i = 0; i < allRoleWaveActions.length; i++)
		{
			// Each set holds 4 states by 4 directions, all cycling the two wave frames of that
			// row.
			allRoleWaveActions[i] = getWaveActions(waveFrames[i][0], waveFrames[i][1]);
		}
		// Offsets per NPC type, looked up by NPC type rather than body number.
		roleNpcTishiPosition = new short[][] {
				/*0 卖武器*/{ -160, -190 },
				/*1 卖摩托*/{ -71, -190 },
				/*2 卖直升机*/{ -71, -190 },
				/*3 十字架墓*/{ -125, -150 },
				/*4 雷电*/{ -71, -140 },
				/*5 雷电真身*/{ -71, -140 },
		};
		// Order must match the role-name indexes used by roleTypeImageInfo, because getRoleStrName
		// indexes this array with the same name byte.
		roleStrName = new String[] { "黄师傅", "西瓜庆", "火引弹", "孙悟饭", "水影下忍", "水影中忍", "水影上忍", "火影下忍", "火影中忍",
				"火影上忍", "风影下忍", "风影中忍", "风影上忍", "棍棒贼", "棍棒混混", "持械阿飞", "持械无赖", "扳手贼", "凶悍混混", "热血阿飞",
				"嬉皮无赖", "匕首贼", "持刀混混", "阿飞", "无赖", "蓝帽打击者", "红帽投手", "绿帽捕手", "卡西莫多", "疯狂吉他手", "六指琴魔",
				"街头霸王", "吉他手", "硬汉哪吒", "大力神", "血腥玛丽", "血腥瓦力", "黑鲨", "葫芦兄弟", "忍者大师", "囧忍大师", "忍着胡迪",
				"银翼杀手", "克隆中尉", "神秘人", "柯南中尉", "撒旦中尉", "古烈", "黑幽灵", "白幽灵", "阿笠博士", "琼斯博士", "机械博士",
				"雷电真身", "雷电", "生化特警", "直升机", "信箱", "垃圾桶", "绿电话亭", "红电话亭", "贩卖机", "防护桩", "普通箱子", "危险箱子",
				"地雷", "钢刺", "毒藤", "毒刺", "竹刺", "齿轮", "钢钉板", "红钉板", "触碰板" };
		// Rows are {attack id..., distance type (0 near, 1 far), distance}; nearAttack {0, 0, 50}
		// means attack 0 used at close range within 50. These two arrays are shared by several
		// body rows below.
		byte[][] nearAttack = { { 0, 0, 50 }, { 1, 0, 60 } };
		byte[][] gunAttack = { { 0, 1, 120 }, { 1, 0, 120 }, { 2, 1, 120 } };
		// Indexed by body number; createEnemy attaches AI only when the body number is below this
		// array's length, so bodies 13 and up never get an AI.
		roleAttackArrays = new byte[][][] {
				/*0 主角1*/{ { 0, 1, 2, 3, 0, 50 } },
				/*1 主角2*/gunAttack,
				/*2 忍者*/{ { 0, 0, 50 }, { 1, 1, 120 } },
				/*3 大壮丧尸*/{ { 0, 0, 50 }, { 2, 0, 80 }, { 20, 1, 100 } },
				/*4 博士*/{ { 0, 0, 50 }, { 1, 1, 120 }, { 20, 1, 100 } },
				/*5 忍者2*/{ { 0, 0, 50 }, { 1, 1, 120 }, { 20, 0, 80 } },
				/*6 特警丧尸*/gunAttack,
				/*7 棒子杂兵*/nearAttack,
				/*8 刀子杂兵*/{ { 0, 0, 50 }, { 1, 1, 120 } },
				/*9 钢管杂兵*/nearAttack,
				/*10 银狐*/{ { 0, 0, 50 }, { 1, 1, 120 }, { 2, 1, 120 } },
				/*11 基斯*/nearAttack,
				/*12 生化特警*/gunAttack,
		};
		// Each row is {chance, attack-option index} pairs whose chances add up to 100; row 3 picks
		// option 0 half the time, option 1 at 30 and option 2 at 20. Indexed by body number like
		// roleAttackArrays.
		roleRandomAttack = new byte[][] {
				/*0*/{ 100, 0 },
				/*1*/{ 40, 0, 30, 1, 30, 2 },
				/*2*/{ 60, 0, 40, 1 },
				/*3*/{ 50, 0, 30, 1, 20, 2 },
				/*4*/{ 50, 0, 30, 1, 20, 2 },
				/*5*/{ 50, 0, 30, 1, 20, 2 },
				/*6*/{ 40, 0, 30, 1, 30, 2 },
				/*7*/{ 60, 0, 40, 1 },
				/*8*/{ 60, 0, 40, 1 },
				/*9*/{ 60, 0, 40, 1 },
				/*10*/{ 40, 0, 30, 1, 30, 2 },
				/*11*/{ 60, 0, 40, 1 },
				/*12*/{ 40, 0, 30, 1, 30, 2 },
		};
	}

	/**************************************
	 * 动作数据
	 **************************************/

	//连续的帧：{start},{start+1}...
	private short[][] getActionFrames(int start, int num)
	{
		// Each frame is a one-element array; getActionFrames(13, 3) gives {13}, {14}, {15}.
		short[][] frames = new short[num][];
		for (int i = 0; i < num; i++)
		{
			frames[i] = new short[] { (short)(start + i) };
		}
		return frames;
	}

	//同一帧重复num次
	private short[][] getSameFrames(int frame, int num)
	{
		// getSameFrames(14, 4) gives four {14} entries, holding one image for that many ticks.
		short[][] frames = new short[num][];
		for (int i = 0; i < num; i++)
		{
			frames[i] = new short[] { (short)frame };
		}
		return frames;
	}

	//状态动作，下标：0站立 1移动 2挨打 3击飞 4倒地 5死亡 6攻击 7-11技能 8出场/消失
	protected short[][][][] getRoleActions(byte bodyName)
	{
		// Picks actions by body range: 0 player, 13 helicopter, 14 to 20 boxes, 21 to 26 traps, 27
		// and up NPCs, and anything else (1 to 12) falls through to the normal enemy set.
		if (bodyName == 0)
		{
			return getPlayerActions();
		}
		else if (bodyName == 13)
		{
			// Helicopter states keep the same index layout as other roles so shared order code can
			// address any state, but most are a single frame 0.
			return new short[][][][] {
					/*0*/{ getActionFrames(0, 2) },
					/*1*/{ getActionFrames(2, 2) },
					/*2*/{ getSameFrames(0, 1) },
					/*3*/{ getSameFrames(0, 1) },
					/*4*/{ getSameFrames(0, 1) },
					/*5*/{ getSameFrames(0, 1), getSameFrames(0, 1) },
					/*6*/{ getActionFrames(4, 4) },
					/*7*/{ getSameFrames(0, 1) },
					/*8*/{ getSameFrames(0, 1), getSameFrames(0, 1) }, };
		}
		else if (bodyName >= 14 && bodyName <= 20)
		{
			//箱子，第二个下标为损坏后的造型
			return new short[][][][] {
					/*0*/{ getSameFrames(0, 1), getSameFrames(1, 1) },
					/*1*/{ getSameFrames(0, 1) },
					/*2*/{ { { 2 }, { 2 }, { 0 } }, { { 3 }, { 3 }, { 1 } } },
					/*3*/{ getSameFrames(2, 1) },
					/*4*/{ getSameFrames(2, 2) },
					/*5*/{ getActionFrames(4, 3), getActionFrames(4, 3) },
					/*6*/{ getSameFrames(7, 2) },
					/*7*/{ getSameFrames(0, 1) },
					/*8*/{ getSameFrames(0, 1), getSameFrames(0, 1) }, };
		}
		else if (bodyName >= 21 && bodyName <= 26)
		{
			//机关，触发板第二个下标为未启动的造型
			return new short[][][][] {
					/*0*/{ getActionFrames(0, 2), getActionFrames(2, 2) },
					/*1*/{ getSameFrames(0, 1) },
					/*2*/{ getSameFrames(0, 1), getSameFrames(0, 1) },
					/*3*/{ getSameFrames(0, 1) },
					/*4*/{ getSameFrames(0, 1) },
					/*5*/{ getActionFrames(4, 2), getActionFrames(4, 2) },
					/*6*/{ getActionFrames(6, 3) },
					/*7*/{ getSameFrames(0, 1) },
					/*8*/{ getSameFrames(0, 1), getSameFrames(0, 1) }, };
		}
		else if (bodyName >= 27)
		{
			return getNpcActions();
		}
		//普通敌人
		return new short[][][][] {
				/*0*/{ getActionFrames(0, 4), getActionFrames(0, 4) },
				/*1*/{ getActionFrames(4, 6) },
				/*2*/{ { { 10 }, { 11 }, { 11 } }, { { 10 }, { 11 }, { 11 } } },
				/*3*/{ getSameFrames(12, 1) },
				/*4*/{ { { 13 }, { 13 }, { 14 }, { 14 }, { 14 }, { 14 } } },
				/*5*/{ getSameFrames(14, 4), getActionFrames(15, 4) },
				/*6*/{ getActionFrames(19, 6), getActionFrames(25, 8), getActionFrames(19, 12) },
				/*7*/{ getActionFrames(33, 2), getActionFrames(35, 2), { { 37 }, { 37 }, { 38 } } },
				/*8*/{ getActionFrames(33, 3), getActionFrames(36, 3) }, };
	}

	//主角（造型0）的动作
	private short[][][][] getPlayerActions()
	{
		// Twelve states; indexes 7 to 11 hold the player's skills and each skill's sub-arrays are
		// its phases.
		short[][][][] actions = new short[12][][][];
		actions[0] = new short[][][] { getActionFrames(0, 7) };
		actions[1] = new short[][][] { getActionFrames(7, 6) };
		actions[2] = new short[][][] { { { 99 }, { 100 }, { 100 } } };
		actions[3] = new short[][][] { getSameFrames(101, 1) };
		actions[4] = new short[][][] { getSameFrames(102, 6) };
		actions[5] = new short[][][] { getSameFrames(102, 4), getSameFrames(102, 4) };
		//普通连击6下
		actions[6] = new short[6][][];
		// Six combo hits of six frames each starting at 13, so hit 0 uses 13 to 18 and hit 5 uses
		// 43 to 48, ending just before the first skill frame 49.
		for (byte i = 0; i < actions[6].length; i++)
		{
			actions[6][i] = getActionFrames(13 + i * 6, 6);
		}
		//豪一闪：蓄力、冲刺、收招
		actions[7] = new short[][][] { getActionFrames(49, 4), getActionFrames(53, 2), getActionFrames(55, 4) };
		//翔龙闪：0蓄力 1起跳 2上升 3空中起手 4空中停留 5下落 6落地 7-10空中连斩 11终结 12-15地面连斩
		actions[8] = new short[16][][];
		// Phases 0 to 5 use two frames each from 59: phase 0 is 59 and 60, phase 5 is 69 and 70,
		// then landing takes 71 to 73.
		for (byte i = 0; i < 6; i++)
		{
			actions[8][i] = getActionFrames(59 + i * 2, 2);
		}
		actions[8][6] = getActionFrames(71, 3);
		// Air slashes 7 to 10 start at 74, 77, 80 and 83 with three frames each, leaving 86 to 89
		// for the finisher.
		for (byte i = 7; i <= 10; i++)
		{
			actions[8][i] = getActionFrames(74 + (i - 7) * 3, 3);
		}
		actions[8][11] = getActionFrames(86, 4);
		// Ground slashes reuse the first four frames of combo hits 0, 1, 2 and 5 (starts 13, 19,
		// 25, 43).
		actions[8][12] = getActionFrames(13, 4);
		actions[8][13] = getActionFrames(19, 4);
		actions[8][14] = getActionFrames(25, 4);
		actions[8][15] = getActionFrames(43, 4);
		//爆龙魄：蓄力、爆发
		actions[9] = new short[][][] { { { 103 }, { 104 }, { 103 }, { 104 } }, getActionFrames(105, 8) };
		//飞剑：0蓄力 1跃起 2出剑 3-4飞剑 5下落 6落地 7-8剑雨
		actions[10] = new short[][][] { getActionFrames(90, 2), getActionFrames(92, 2), getActionFrames(94, 2),
				getActionFrames(96, 3), getActionFrames(96, 3), getActionFrames(92, 2),
				{ { 94 }, { 95 }, { 94 }, { 95 } }, { { 96 }, { 97 }, { 98 }, { 96 }, { 97 }, { 98 } },
				{ { 96 }, { 97 }, { 98 }, { 96 }, { 97 }, { 98 } } };
		//跳砸：下落、砸地、收招
		actions[11] = new short[][][] { getSameFrames(113, 1), getActionFrames(105, 3), getActionFrames(108, 2) };
		return actions;
	}

	//NPC的动作：0站立 1特效 2站立2
	private short[][][][] getNpcActions()
	{
		// NPC state 1 has four identical sub-actions so a sub-index up to 3 always resolves.
		return new short[][][][] {
				/*0*/{ getActionFrames(0, 4) },
				/*1*/{ getActionFrames(4, 2), getActionFrames(4, 2), getActionFrames(4, 2), getActionFrames(4, 2) },
				/*2*/{ getActionFrames(6, 2) }, };
	}

	//骑摩托车时主角的动作（主角的所有状态都要有），停放的摩托车只用0、1
	protected short[][][][] getPlayerMotoActions(byte motoName)
	{
		// Every state the walking player has gets an entry so any order or skill index still
		// resolves while riding; attack and skill slots all point at the same frames 5 to 8 array
		// object.
		short[][] motoAttack = getActionFrames(5, 4);
		return new short[][][][] {
				/*0*/{ getActionFrames(0, 2) },
				/*1*/{ getActionFrames(2, 2) },
				/*2*/{ getSameFrames(4, 3) },
				/*3*/{ getSameFrames(4, 1) },
				/*4*/{ getSameFrames(4, 4) },
				/*5*/{ getSameFrames(4, 4), getSameFrames(4, 4) },
				/*6*/{ motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack },
				/*7*/{ { { 0 }, { 1 }, { 9 } }, { { 0 }, { 1 }, { 9 } }, { { 0 }, { 1 }, { 9 } } },
				/*8*/{ motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack,
						motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack, motoAttack },
				/*9*/{ motoAttack, getActionFrames(5, 5) },
				/*10*/{ getActionFrames(5, 5), getActionFrames(5, 5), getActionFrames(5, 5), getActionFrames(5, 5), getActionFrames(5, 5),
						getActionFrames(5, 5), getActionFrames(5, 5), getActionFrames(5, 5), getActionFrames(5, 5) },
				/*11*/{ getSameFrames(9, 1), getSameFrames(9, 3), getSameFrames(9, 3) }, };
	}

	//波动动作：{状态}{方向}，状态0带水平位移
	private short[][][][] getWaveActions(int frame1, int frame2)
	{
		// State 0 frames carry a second value of 25 next to the frame number; states 1 to 3 carry
		// only the frame number, identically for all four directions.
		short[][][][] actions = new short[4][4][][];
		for (byte i = 0; i < actions.length; i++)
		{
			for (byte j = 0; j < actions[i].length; j++)
			{
				if (i == 0)
				{
					actions[i][j] = new short[][] { { (short)frame1, 25 }, { (short)frame2, 25 } };
				}
				else
				{
					actions[i][j] = new short[][] { { (short)frame1 }, { (short)frame2 } };
				}
			}
		}
		return actions;
	}

	/**************************************
	 * 行走区域
	 **************************************/

	protected int getMoveAreaYT()
	{
		// Top of the walkable band, taken from the map each call so it follows the current room.
		return logic.map.moveY;
	}

	protected int getMoveAreaYB()
	{
		// Bottom of the band is moveY plus moveH, so a band at 300 with height 120 ends at 420.
		return logic.map.moveY + logic.map.moveH;
	}

	/**
	 * Clamps x to the world width inset by EDGE on each side; with WorldX 0 and WorldW 1000, any x
	 * above 1000 - EDGE becomes exactly that value.
	 */
	protected int getMoveAreaX(int x)
	{
		if (x < logic.canvas.c.WorldX + EDGE)
		{
			return logic.canvas.c.WorldX + EDGE;
		}
		else if (x > logic.canvas.c.WorldX + logic.canvas.c.WorldW - EDGE)
		{
			return logic.canvas.c.WorldX + logic.canvas.c.WorldW - EDGE;
		}
		return x;
	}

	/**
	 * Clamps y into the band; with the band 300 to 420, y 500 becomes 420 and y 250 becomes 300.
	 */
	protected int getMoveAreaY(int y)
	{
		if (y < getMoveAreaYT())
		{
			return getMoveAreaYT();
		}
		else if (y > getMoveAreaYB())
		{
			return getMoveAreaYB();
		}
		return y;
	}

	/**************************************
	 * 名字、颜色、造型
	 **************************************/

	protected String getRoleStrName(byte name)
	{
		// No bounds check; name must be a valid role-name index.
		return roleStrName[name];
	}

	protected int getNpcTishiColor(byte bodyName)
	{
		// Indexed by NPC type 0 to 5, the same indexing as npcBodyName.
		return npcTishiColor[bodyName];
	}

	//箱子有损坏后的造型
	protected boolean boxTypeCanChange(GameRole role)
	{
		// True only for boxes that have at least one damaged look; createEnemy gives every box
		// maxBoxBodyState 1.
		return role.propertyType == 1 && role.maxBoxBodyState > 0;
	}

	protected boolean isPlayerBodyMoto()
	{
		return player != null && player.isByMotoBike;
	}

	/**************************************
	 * 图片
	 **************************************/

	private Image getRoleImage(short id)
	{
		// Negative ids mark slots without an image, matching the -1 entries in roleTypeImageInfo.
		if (id < 0)
		{
			return null;
		}
		// Image 6 comes from the canvas player images and is never loaded into or recycled from
		// this cache.
		if (id == 6)
		{
			//与剧情相同，6号图片就是主角的第5张图片
			return logic.canvas.allPlayerImages[5];
		}
		if (roleImages == null)
		{
			// Allocated lazily with 130 slots, so every id in the tables, including 104 + 3 for
			// the last NPC body, must stay below 130.
			roleImages = new Image[130];
		}
		if (roleImages[id] == null)
		{
			// Each id is loaded once and reused until clean recycles it.
			roleImages[id] = Util.createImage("/actors/roleImage/" + id + ".png");
		}
		return roleImages[id];
	}

	//给角色装上造型的动作、模块、帧和图片
	private void setRoleData(Sprite role, byte roleName, byte bodyName)
	{
		// All three caches are created together and sized by the number of body entries.
		if (roleActions == null)
		{
			roleActions = new short[roleModulesFrames.length][][][][];
			roleModules = new short[roleModulesFrames.length][][];
			roleFrames = new short[roleModulesFrames.length][][][];
		}
		if (bodyName == 0)
		{
			// Body 0 (the player and the two player-look NPCs) reuses the canvas player data
			// instead of this cache, with images built per role name.
			role.action = logic.canvas.playerAction;
			role.modules = logic.canvas.playerModules;
			role.frames = logic.canvas.playerFrames;
			role.image = getPlayerImages(roleName);
			return;
		}
		// The first sprite of a body loads its actions and resource files; later sprites of that
		// body share the same arrays.
		if (roleActions[bodyName] == null)
		{
			roleActions[bodyName] = getRoleActions(bodyName);
			roleModules[bodyName] = Util.getPlanarArray(roleModulesFrames[bodyName][0], 5, "/actors/info/" + bodyName + ".mou");
			roleFrames[bodyName] = Util.getThreeDimensionalArray(roleModulesFrames[bodyName][1], 4, "/actors/info/" + bodyName + ".fl", "/actors/info/" + bodyName + ".frm");
		}
		role.action = roleActions[bodyName];
		role.modules = roleModules[bodyName];
		role.frames = roleFrames[bodyName];
		// NPC bodies 27 to 30 take one image each, ids 104 to 107 (body 28 gives 105).
		if (bodyName >= 27)
		{
			role.image = new Image[] { getRoleImage((short)(104 + bodyName - 27)) };
		}
		else
		{
			// One image per id in the role's list, so a null sits wherever the list has -1.
			role.image = new Image[roleTypeImageInfo[roleName][1].length];
			for (byte i = 0; i < role.image.length; i++)
			{
				role.image[i] = getRoleImage(roleTypeImageInfo[roleName][1][i]);
			}
		}
	}

	//雷电（54）或雷电真身（53）的图片，武器格用当前武器
	private Image[] getPlayerImages(byte roleName)
	{
		// Copies the role's canvas player images, except the slot at playerWeaponImageId, which
		// holds the weapon: role 53 shows npcWeaponType's image, role 54 the image for the
		// player's current weapon.
		Image[] images = new Image[roleTypeImageInfo[roleName][1].length];
		for (byte i = 0; i < images.length; i++)
		{
			if (i == logic.canvas.playerWeaponImageId)
			{
				if (roleName == 53)
				{
					images[i] = logic.canvas.playerWeaponImages[logic.npcWeaponType];
				}
				else
				{
					images[i] = logic.canvas.playerWeaponImages[logic.getWeaponImageID(logic.currentWeapon)];
				}
			}
			else
			{
				images[i] = logic.canvas.allPlayerImages[roleTypeImageInfo[roleName][1][i]];
			}
		}
		return images;
	}

	//主角步行或骑摩托时的数据
	private void setPlayerActionData()
	{
		// While riding, all four sprite fields come from the canvas data for the owned bike and
		// current player type; on foot they come from body 0.
		if (player.isByMotoBike)
		{
			byte motoName = logic.playerMotoBike;
			player.action = logic.canvas.getPlayerMotoAction(motoName);
			player.modules = logic.canvas.getPlayerMotoModules(motoName);
			player.frames = logic.canvas.getPlayerMotoFrames(motoName);
			player.image = logic.canvas.getPlayerMotoImages(motoName, logic.currentPlayerType);
		}
		else
		{
			// A non-zero player type uses role 53's images, zero uses role 54's.
			setRoleData(player, logic.currentPlayerType != 0 ? (byte)53 : (byte)54, (byte)0);
		}
	}

	/**************************************
	 * 创建角色
	 **************************************/

	//进入一个房间：新的敌人容器，清空NPC、物品、伤害数字、连击
	protected void createEnemyContainer(int maxEnemyNum)
	{
		// Each room gets a fresh fixed-size slot array, dropping any previous enemies; the empty
		// NPC array lets createNpc append from zero.
		enemyContainer = new GameRole[maxEnemyNum];
		npcContainer = new GameNpc[0];
		itemMaxNum = maxEnemyNum * 2 + 10;
		item.createImage(itemMaxNum);
		// Resets the boss bar, slow motion, screen flash and helicopter flag so none carry over
		// into the new room.
		currentShowBossLife = -1;
		isFightSlow = false;
		isBoZaoSan = false;
		currentInCopterSkill = false;
	}

	//创建主角（数值来自 logic.playerInfo 和当前武器），之前要 canvas.createPlayerImage() 和 map.createImage()
	protected void createPlayer(int x, int y, boolean face)
	{
		// Builds a new player each time; level and experience come from playerInfo, and life adds
		// the current weapon's bonus on top of the level value.
		player = new GameRole(logic);
		player.isPlayer = true;
		player.name = n_雷电;
		player.bodyName = (byte)roleTypeImageInfo[n_雷电][0][0];
		player.propertyType = (byte)roleTypeImageInfo[n_雷电][0][1];
		player.leavel = logic.playerInfo[0];
		player.nonceExperience = logic.playerInfo[1];
		player.experience = logic.getPlayerCommonExperience(player.leavel);
		player.life = logic.getPlayerLife(player.leavel) + logic.getWeaponLife(logic.currentWeapon);
		player.nonceLife = player.life;
		player.dander = logic.getPlayerCommonDander(player.leavel);
		player.attack = logic.getPlayerAttack(player.leavel);
		player.defend = logic.getPlayerDefend(player.leavel);
		player.doubleAttack = logic.getPlayerDoubleAttack(player.leavel);
		player.bloodLife = logic.canvas.bloodInfo[0];
		// -1 keeps the player out of the enemy indexes; attack code finds the player through the
		// isPlayer flag, not this index.
		player.containerIndex = -1;
		player.weapon = logic.currentWeapon;
		player.currentPlayerType = logic.currentPlayerType;
		player.initX1 = playerSpeedX;
		player.initY1 = playerSpeedY;
		player.initX2 = playerSpeedX;
		player.initY2 = playerSpeedY;
		player.x = x;
		// Only y is clamped here; x is clamped on the next upDate.
		player.y = getMoveAreaY(y);
		player.face = face;
		player.isUsed = true;
		player.isDrawSprite = true;

		// The bike object survives between createPlayer calls until clean; it starts hidden and
		// appears only when the player dismounts.
		if (playerMoto == null)
		{
			playerMoto = new GamePlayerMoto(logic);
		}
		playerMoto.isUsed = false;
		playerMoto.isDrawSprite = false;
		// A negative bike number means no bike is owned, so bike data is loaded only when one
		// exists.
		if (logic.playerMotoBike >= 0)
		{
			setPlayerMotoData();
		}
		// Rides only when the saved state says so and a bike is owned; this must be set before
		// setPlayerActionData, which branches on it.
		player.isByMotoBike = logic.isByMotoBike && logic.playerMotoBike >= 0;
		setPlayerActionData();
		player.setOrder((byte)0);
	}

	//摩托车的数据和速度（摩托车编号 logic.playerMotoBike）
	private void setPlayerMotoData()
	{
		// Acceleration and top speed grow with the bike number: bike 2 gets acceleration 5 and top
		// speed 32.
		byte motoName = logic.playerMotoBike;
		playerMoto.setActionData(logic.canvas.getPlayerMotoAction(motoName));
		playerMoto.modules = logic.canvas.getPlayerMotoModules(motoName);
		playerMoto.frames = logic.canvas.getPlayerMotoFrames(motoName);
		playerMoto.image = logic.canvas.getPlayerMotoImages(motoName, logic.currentPlayerType);
		playerMoto.currentMotoBikeAcceleration = 3 + motoName;
		playerMoto.currentMotoBikeMaxSpeed = 24 + motoName * 4;
	}

	/**
	 * Returns the first slot that is empty or holds an unused role, so a finished role's slot is
	 * reused before upDate nulls it; -1 when the container is missing or full.
	 */
	private short getFreeEnemyIndex()
	{
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				if (enemyContainer[i] == null || !enemyContainer[i].isUsed)
				{
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 创建一个敌人（也可以是箱子、机关、直升机），放进enemyContainer的空位
	 * @return 下标，-1为没有空位
	 */
	protected short createEnemy(byte roleName, int x, int y, boolean face, boolean isBoss)
	{
		short index = getFreeEnemyIndex();
		if (index < 0)
		{
			return -1;
		}
		GameRole role = new GameRole(logic);
		role.name = roleName;
		role.bodyName = (byte)roleTypeImageInfo[roleName][0][0];
		role.propertyType = (byte)roleTypeImageInfo[roleName][0][1];
		role.isBoss = isBoss;
		role.containerIndex = index;
		role.x = x;
		// Helicopters keep the given y because they fly above the band; every other role is
		// clamped into it.
		role.y = role.propertyType == 2 ? y : getMoveAreaY(y);
		role.face = face;
		role.isUsed = true;
		role.isDrawSprite = true;
		setRoleData(role, roleName, role.bodyName);
		//敌人等级随关卡提高（GameLogic可在创建后改数值）
		int leavel = logic.currentMission * 2 + 1;
		role.leavel = leavel;
		role.life = 60 + leavel * 30;
		role.attack = 12 + leavel * 4;
		role.defend = leavel;
		role.doubleAttack = 5;
		role.experience = 20 + leavel * 10;
		role.initX1 = 4;
		role.initY1 = 3;
		role.initX2 = 7;
		role.initY2 = 4;
		if (isBoss)
		{
			role.life *= 4;
			role.attack = role.attack * 3 / 2;
			role.experience *= 5;
			// The boss bar moves to this boss only when the index it shows no longer holds a used,
			// living boss, so the first boss keeps the bar while alive.
			if (currentShowBossLife < 0 || enemyContainer[currentShowBossLife] == null
					|| !enemyContainer[currentShowBossLife].isUsed || !enemyContainer[currentShowBossLife].isBoss
					|| enemyContainer[currentShowBossLife].isDead)
			{
				currentShowBossLife = index;
			}
		}
		switch (role.propertyType)
		{
		// Fighters can flash; special-death bodies use death type 4 and body 12 uses death type 1.
		case 0:
			role.canFlash = true;
			if (logic.canvas.isSpecialDeadRole(role.bodyName))
			{
				role.currentDeadType = 4;
			}
			else if (role.bodyName == 12)
			{
				role.currentDeadType = 1;
			}
			// AI needs the player as its target, so enemies created before createPlayer, and
			// bodies without a row in roleAttackArrays, have no AI.
			if (player != null && role.bodyName < roleAttackArrays.length)
			{
				role.ai = new GameAI(role, player, logic);
				role.ai.attackArrays = roleAttackArrays[role.bodyName];
				role.ai.randomAttackInfo = roleRandomAttack[role.bodyName];
				if (isBoss)
				{
					// Bosses and normal enemies differ only in the first AI row.
					role.ai.currentAI = new short[][] { { 20, 70, 40 }, { 20, 20, 30, 30 }, { 20, 60, 20, 60, 50, 150, 50, 150 } };
				}
				else
				{
					role.ai.currentAI = new short[][] { { 40, 40, 30 }, { 20, 20, 30, 30 }, { 20, 60, 20, 60, 50, 150, 50, 150 } };
				}
			}
			break;
		case 1:
			//箱子
			role.maxBoxBodyState = 1;
			role.life = 30 + leavel * 5;
			role.attack = 0;
			role.experience = 0;
			if (role.bodyName == 20)
			{
				role.currentDeadType = 3;
				role.deadLeaveTime = 30;
				role.attack = 60;
			}
			break;
		case 2:
			//直升机：进场、射击、离场
			role.initZ = 250;
			role.z = role.initZ;
			role.copterAllPhase = new int[] { 0, 7, 1, 60, 2, 0 };
			break;
		case 3:
			//机关
			role.attack = 30 + leavel * 5;
			role.gearRunContainerIndex = index;
			role.gearRunTime = -1;
			role.initX1 = x;
			role.gearInitFace = face;
			switch (role.bodyName)
			{
			// Bodies 21 and 26 fire on touch via gearTouchUpdate; 24 moves by itself across 200
			// pixels at speed 10; 25 runs by itself with a hidden sprite; every other trap runs by
			// itself with cooldown 40.
			case 21:
			case 26:
				role.gearIsTouchUse = true;
				break;
			case 24:
				role.gearIsRunAuto = true;
				role.gearMoveSpace = 200;
				role.gearMoveSpeed = 10;
				role.gearCDTime = 30;
				break;
			case 25:
				role.gearIsRunAuto = true;
				role.gearCDTime = 60;
				role.isDrawSprite = false;
				break;
			default:
				role.gearIsRunAuto = true;
				role.gearCDTime = 40;
				break;
			}
			break;
		}
		// Current life is copied after the switch so box and boss changes to life are included.
		role.nonceLife = role.life;
		role.bloodLife = 269;
		role.initWave();
		// The role is stored before its first order or phase is set, so code run by those calls
		// can already find it in its slot.
		enemyContainer[index] = role;
		if (role.propertyType == 2)
		{
			role.setCopterPhase((byte)0);
		}
		else
		{
			role.setOrder((byte)0);
		}
		return index;
	}

	//主角的直升机技能：直升机在主角一边出现，攻击敌人
	private void createPlayerCopter()
	{
		// Spawns at the player's x and the vertical middle of the walk band; if no slot is free
		// nothing happens and the skill can be used again.
		short index = createEnemy(n_直升机, player.x, getMoveAreaYT() + (getMoveAreaYB() - getMoveAreaYT()) / 2, player.face, false);
		if (index >= 0)
		{
			enemyContainer[index].currentCopterIsPlayer = true;
			// Hits with the player's attack plus weapon attack; element 3 becomes 30 plus 30 per
			// skill level, so level 2 gives 90.
			enemyContainer[index].attack = player.attack + logic.getWeaponAttack(player.weapon);
			enemyContainer[index].copterAllPhase[3] = 30 + logic.getSkillBufferLeavel(ICO地狱火力) * 30;
			// Blocks a second helicopter; in this code only createEnemyContainer clears the flag.
			currentInCopterSkill = true;
		}
	}

	//创建一个NPC，npcType为NPC类型（NPC_卖武器…NPC_雷电真身）
	protected short createNpc(byte npcType, int x, int y, boolean face)
	{
		// NPC name and body both store the NPC type; npcBodyName and the other NPC tables are
		// indexed by that type.
		GameNpc npc = new GameNpc(logic);
		npc.name = npcType;
		npc.bodyName = npcType;
		npc.x = x;
		npc.y = getMoveAreaY(y);
		npc.face = face;
		setNpcData(npc);
		npc.isUsed = true;
		npc.isDrawSprite = true;
		// The array grows by exactly one per NPC and the new NPC's index is the old length, so
		// indexes stay stable until the next room.
		GameNpc[] newArray = new GameNpc[npcContainer.length + 1];
		System.arraycopy(npcContainer, 0, newArray, 0, npcContainer.length);
		npc.containerIndex = (short)npcContainer.length;
		newArray[npcContainer.length] = npc;
		npcContainer = newArray;
		npc.setOrder((byte)0);
		return npc.containerIndex;
	}

	private void setNpcData(GameNpc npc)
	{
		//雷电、雷电真身用主角的造型和图片
		setRoleData(npc, npc.bodyName == NPC_雷电真身 ? (byte)53 : (byte)54, npcBodyName[npc.bodyName]);
		// Replaces the actions setRoleData gave, so player-look NPCs (body 0) use NPC states
		// instead of the player's.
		npc.action = getNpcActions();
	}

	/**************************************
	 * 主角操作
	 **************************************/

	private boolean isPlayerCanCommand()
	{
		// Commands are accepted only from a living, used player in order 0 or 1.
		return player != null && player.isUsed && !player.isDead && (player.order == 0 || player.order == 1);
	}

	//上下摩托车
	protected void setPlayerMoto(boolean isUp)
	{
		// Ignored when no bike is owned or the player is already in the requested state.
		if (!isPlayerCanCommand() || logic.playerMotoBike < 0 || isUp == player.isByMotoBike)
		{
			return;
		}
		if (isUp)
		{
			// Reloads bike data before riding, since the bike number or player type may have
			// changed; the parked bike is hidden because the player now draws it.
			setPlayerMotoData();
			player.isByMotoBike = true;
			playerMoto.isUsed = false;
			playerMoto.isDrawSprite = false;
			logic.canvas.makeEffectAction(13, 0, 0, player.x, player.y, player.y);
			logic.playPoolMusic(motoBikeMusicID);
		}
		else
		{
			player.isByMotoBike = false;
			// Dismounting parks the bike on the ground at the player's spot, facing the same way.
			playerMoto.x = player.x;
			playerMoto.y = player.y;
			playerMoto.z = 0;
			playerMoto.face = player.face;
			playerMoto.isUsed = true;
			playerMoto.isDrawSprite = true;
			playerMoto.setOrder((byte)0);
			//全速时跳车，摩托车飞出去砸地
			if (Math.abs(player.v_x) >= playerMoto.currentMotoBikeMaxSpeed)
			{
				playerMoto.setPaoWuXian(300, 100, 0, 12, 0, true);
			}
		}
		// Both velocities are zeroed and the sprite data is swapped, and only then is the player
		// reset to order 0.
		player.v_x = 0;
		player.v_y = 0;
		setPlayerActionData();
		player.setOrder((byte)0);
	}

	//招募对话结束后换主角（npcID为NPC类型：NPC_雷电 或 NPC_雷电真身），原来的主角留在NPC的位置
	protected void setPlayerChangeBody(int npcID)
	{
		// Type 1 for the 雷电真身 NPC, type 0 for any other id.
		byte oldType = logic.currentPlayerType;
		logic.currentPlayerType = npcID == NPC_雷电真身 ? (byte)1 : (byte)0;
		if (player != null)
		{
			player.currentPlayerType = logic.currentPlayerType;
			setPlayerActionData();
			if (logic.playerMotoBike >= 0)
			{
				setPlayerMotoData();
			}
			logic.canvas.makeEffectAction(10, 0, 0, player.x, player.ct - player.z, player.y - 20 - 1);
		}
		// Only when the type really changed, the first NPC of the recruited type turns into the
		// old form; a type-0 player recruiting 雷电真身 leaves a 雷电 NPC in its place.
		if (npcContainer != null && oldType != logic.currentPlayerType)
		{
			for (short i = 0; i < npcContainer.length; i++)
			{
				if (npcContainer[i] != null && npcContainer[i].bodyName == npcID)
				{
					npcContainer[i].bodyName = oldType != 0 ? NPC_雷电真身 : NPC_雷电;
					npcContainer[i].name = npcContainer[i].bodyName;
					setNpcData(npcContainer[i]);
					npcContainer[i].setOrder((byte)0);
					break;
				}
			}
		}
	}

	//房间里还在的敌人数（不算箱子、机关、直升机；死亡中的也算，直到消失）
	protected int getEnemyNum()
	{
		int num = 0;
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				if (enemyContainer[i] != null && enemyContainer[i].isUsed && enemyContainer[i].propertyType == 0)
				{
					num++;
				}
			}
		}
		return num;
	}

	private int getLiveEnemyNum()
	{
		int num = 0;
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				if (enemyContainer[i] != null && enemyContainer[i].isUsed && !enemyContainer[i].isDead && enemyContainer[i].propertyType == 0)
				{
					num++;
				}
			}
		}
		return num;
	}

	/**************************************
	 * 攻击判定
	 **************************************/

	//能否被打到
	private boolean isCanBeHit(GameRole role)
	{
		// Traps (property 3) can never be hit, and cAble must be set for anything else to take
		// damage.
		return role != null && role.isUsed && role.isDrawSprite && !role.isDead && role.cAble && role.propertyType != 3;
	}

	private GameRole getAttackRole(boolean isPlayer, short containerIndex)
	{
		if (isPlayer)
		{
			return player;
		}
		// Out-of-range indexes give null, and hitRole then uses its default attack of 30.
		if (enemyContainer != null && containerIndex >= 0 && containerIndex < enemyContainer.length)
		{
			return enemyContainer[containerIndex];
		}
		return null;
	}

	/**
	 * 矩形区域攻击（爆炸、全屏技能、摩托车砸地）
	 * @param targetType 0打敌人 1打主角 2都打
	 * @param hitType -1按攻击方式（击飞）0挨打 1击飞
	 * @param l,t,r,b 攻击矩形（已减去高度）
	 * @param depth 纵深范围
	 */
	protected void setRightAreaAttack(boolean isPlayer, short containerIndex, byte waveIndex, byte targetType, byte hitType, int x, int y, int z, int l, int t,
			int r, int b, int depth)
	{
		// Every target inside the rectangle and within depth of y is hit once per call; a negative
		// hitType becomes 1, so these hits knock back by default.
		GameRole owner = getAttackRole(isPlayer, containerIndex);
		if (targetType != 1 && enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole target = enemyContainer[i];
				if (target != owner && isCanBeHit(target) && Math.abs(target.y - y) <= depth
						&& Util.crashAble(l, t, r, b, target.cl, target.ct - target.z, target.cr, target.cb - target.z))
				{
					// Enemies hit here count toward the combo unless the call targets only the
					// player.
					hitRole(owner, target, x, x < target.x, targetType != 1, hitType < 0 ? 1 : hitType);
				}
			}
		}
		// The player is checked last against the same rectangle and depth, and never counts toward
		// the combo.
		if (targetType != 0 && player != owner && isCanBeHit(player) && Math.abs(player.y - y) <= depth
				&& Util.crashAble(l, t, r, b, player.cl, player.ct - player.z, player.cr, player.cb - player.z))
		{
			hitRole(owner, player, x, x < player.x, false, hitType < 0 ? 1 : hitType);
		}
	}

	/**
	 * 方向攻击（枪）：朝face方向，打中离得最近的一个
	 * @param w 子弹离地高度
	 * @param h 子弹上下范围
	 * @param depth 纵深范围
	 */
	protected void setDirAreaAttack(boolean isPlayer, short containerIndex, byte waveIndex, byte targetType, boolean face, int x, int y, int z, int w, int h,
			int depth)
	{
		GameRole owner = getAttackRole(isPlayer, containerIndex);
		Camera c = logic.canvas.c;
		// Facing right spans from x to the camera's right edge, facing left from the camera's left
		// edge to x; the band is centered w above the shooter's ground, so y 400, z 0, w 60 and h
		// 10 give 330 to 350.
		int l = face ? x : c.CameraX;
		int r = face ? c.CameraX + c.CameraW : x;
		int t = y - z - w - h;
		int b = y - z - w + h;
		GameRole target = null;
		if (targetType != 1 && enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				// Keeps the target nearest in x; on a tie the earlier slot stays.
				if (enemyContainer[i] != owner && isDirTarget(enemyContainer[i], target, x, y, l, t, r, b, depth))
				{
					target = enemyContainer[i];
				}
			}
		}
		// The player replaces the best enemy only when strictly nearer in x.
		if (targetType != 0 && player != owner && isDirTarget(player, target, x, y, l, t, r, b, depth))
		{
			target = player;
		}
		if (target != null)
		{
			// Gun hits pass hitType 0, so they knock back only where hitRole's other rules say so.
			hitRole(owner, target, x, face, targetType != 1 && target != player, (byte)0);
		}
	}

	//是否比已找到的目标更近
	private boolean isDirTarget(GameRole role, GameRole nearRole, int x, int y, int l, int t, int r, int b, int depth)
	{
		// Same hit test as area attacks, plus the nearest-in-x comparison against the current
		// best.
		return isCanBeHit(role) && Math.abs(role.y - y) <= depth && Util.crashAble(l, t, r, b, role.cl, role.ct - role.z, role.cr, role.cb - role.z)
				&& (nearRole == null || Math.abs(role.x - x) < Math.abs(nearRole.x - x));
	}

	//攻击框与被击框相交
	private boolean isBoxHit(Sprite attack, GameRole target)
	{
		// Needs both the screen-space boxes, lifted by each z, to overlap and the depth ranges y ±
		// az and y ± cz to overlap.
		return Util.crashAble(attack.al, attack.at - attack.z, attack.ar, attack.ab - attack.z, target.cl, target.ct - target.z, target.cr, target.cb - target.z)
				&& Util.crashAble(attack.y - attack.az, attack.y + attack.az, target.y - target.cz, target.y + target.cz);
	}

	/**
	 * 攻击框打角色，每次攻击每个目标只打一次（beatRole、beatPlayer）
	 * @param targetType 0打敌人 1打主角 2都打
	 */
	private void boxAttack(Sprite attack, GameRole owner, byte targetType)
	{
		// beatRole records enemy slots already hit by this attack and beatPlayer the player, so
		// one swing lands once per target; clearing them is left to the attack's owner.
		if (targetType != 1 && enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole target = enemyContainer[i];
				if (target != owner && isCanBeHit(target) && Util.haveNumInShortArray(i, attack.beatRole) < 0 && isBoxHit(attack, target))
				{
					attack.beatRole = Util.addShortToArray(i, attack.beatRole);
					attack.isAttacked = true;
					// Combo credit only when the attack targets enemies alone.
					hitRole(owner, target, attack.x, attack.face, targetType == 0, (byte)-1);
				}
			}
		}
		if (targetType != 0 && player != owner && isCanBeHit(player) && !attack.beatPlayer && isBoxHit(attack, player))
		{
			attack.beatPlayer = true;
			attack.isAttacked = true;
			hitRole(owner, player, attack.x, attack.face, false, (byte)-1);
		}
	}

	//每帧检测所有攻击框
	private void attackUpdate()
	{
		// The player's own box is checked only against enemies.
		if (player != null && player.isUsed && !player.isDead && player.isAttacking && player.aAble)
		{
			boxAttack(player, player, (byte)0);
		}
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole role = enemyContainer[i];
				if (role == null)
				{
					continue;
				}
				// Dead roles still attack only with 自爆攻击.
				if (role.isUsed && role.isAttacking && role.aAble && (!role.isDead || role.attackName == 自爆攻击))
				{
					// The player's helicopter hits enemies, traps and self-destructing dead roles
					// hit everyone, and other enemies hit only the player.
					if (role.currentCopterIsPlayer)
					{
						boxAttack(role, role, (byte)0);
					}
					else if (role.propertyType == 3 || role.isDead)
					{
						boxAttack(role, role, (byte)2);
					}
					else
					{
						boxAttack(role, role, (byte)1);
					}
				}
				// Waves are checked even when their owner is not attacking, since they fly on
				// their own.
				waveAttackUpdate(role);
			}
		}
	}

	//飞行中的波动（飞镖、导弹、冲击波），抛物线飞行的炸弹落地时自己爆炸
	private void waveAttackUpdate(GameRole role)
	{
		if (role.wave != null)
		{
			for (byte i = 0; i < role.wave.length; i++)
			{
				offensiveSprite wave = role.wave[i];
				if (wave != null && wave.isUsed && wave.isDrawSprite && wave.isAttacking && wave.aAble && wave.order <= 1)
				{
					// Keeps the hit state from before this check, so a wave in order 1 is cleared
					// on its first hit only.
					boolean isHit = wave.isAttacked;
					boxAttack(wave, role, role.isPlayer || role.currentCopterIsPlayer ? (byte)0 : (byte)1);
					if (!isHit && wave.isAttacked && wave.order == 1)
					{
						wave.clearWave();
					}
				}
			}
		}
	}

	/**
	 * 打中：扣血、伤害数字、打击特效、连击、反应（挨打、击飞、死亡）
	 * @param isPlayerSide 是否主角一方打中（算连击）
	 */
	private void hitRole(GameRole owner, GameRole target, int fromX, boolean fromFace, boolean isPlayerSide, byte hitType)
	{
		// With no owner the hit uses attack 30, no critical chance and normal attack type.
		int attack = 30;
		int doubleAttack = 0;
		byte attackType = 0;
		if (owner != null)
		{
			attack = owner.attack;
			doubleAttack = owner.doubleAttack;
			attackType = owner.attackType;
			if (owner == player)
			{
				// Adds the weapon attack and a random bonus up to addRandomAttack; attack doubles
				// when transformed or by a chance of 5% per 双倍攻击 level, so level 4 gives 20%.
				attack += logic.getWeaponAttack(player.weapon) + Util.getARandomInt(0, logic.addRandomAttack);
				doubleAttack += logic.getDoubleAttckNum(player.weapon);
				if (player.isChangeBody() || Util.getARandomInt(100) < logic.currentSkillBuffer[ICO双倍攻击] * 5)
				{
					attack *= 2;
				}
			}
			// Skill attacks (type 1) do one and a half times damage.
			if (attackType == 1)
			{
				attack = attack * 3 / 2;
			}
		}
		int defend = target.defend;
		if (target == player)
		{
			defend += logic.getWeaponDefend(player.weapon);
		}
		// Defense is subtracted and the result scaled by a random 90 to 110 percent with a floor
		// of 1; attack 48 against defense 5 gives 43, so 38 at 90 percent or 47 at 110.
		int damage = (attack - defend) * Util.getARandomInt(90, 110) / 100;
		if (damage < 1)
		{
			damage = 1;
		}
		// The critical roll uses doubleAttack as a percentage and doubles damage after the floor,
		// so even a floored hit can deal 2.
		boolean isDouble = Util.getARandomInt(100) < doubleAttack;
		if (isDouble)
		{
			damage *= 2;
		}
		//击飞：区域攻击、技能、连击最后一下、摩托车冲撞、空中的目标
		boolean isJiFei = hitType == 普通击飞 || target.order == 4 || target.z > 0;
		// For box hits (hitType -1) skill attacks also knock back, as do the player's attack 10
		// and the last hit of its current combo array.
		if (hitType < 0 && owner != null)
		{
			isJiFei = isJiFei || attackType == 1 || (owner == player && attackType == 0 && (owner.attackName == 10
					|| (owner.currentAttackArray != null && owner.currentAttackIndex >= owner.currentAttackArray.length - 1)));
		}
		//翔龙闪地面连斩不击飞，起跳那一下挑高
		boolean isTiaoGao = false;
		// For the player's skill 1, phase 1 knocks back only targets already down or airborne, and
		// phase 3 lifts instead.
		if (owner != null && owner.bodyName == 0 && owner.order == 2 && attackType == 1 && owner.attackName == 1)
		{
			if (owner.orderState == 1)
			{
				isJiFei = target.order == 4 || target.z > 0;
			}
			else if (owner.orderState == 3)
			{
				isTiaoGao = true;
			}
		}
		// Boxes never fly, and bosses ignore knockback from normal attacks unless already down.
		if (target.propertyType == 1 || (target.isBoss && attackType == 0 && target.order != 4))
		{
			isJiFei = false;
			isTiaoGao = false;
		}
		target.nonceLife -= damage;
		// Damage style 3 marks hits on the player, 1 critical hits and 0 the rest.
		logic.canvas.makeDamage(target == player ? 3 : (isDouble ? 1 : 0), damage, target.x, target.ct - target.z, target.y);
		logic.canvas.makeEffectAction(isDouble ? 3 : 2, 0, fromFace ? 0 : 1, target.x, (target.ct + target.cb) / 2 - target.z, target.y);
		if (target == player)
		{
			logic.playPoolMusic((byte)Util.getARandomInt(playerToAttack0MusicID, playerToAttack2MusicID));
			// The player gains rage when hit here, and 2 more per hit it lands below.
			addPlayerDander(3);
		}
		else if (target.propertyType == 0)
		{
			byte[] musics = { enemyTAttack1MusicID, enemyTAttack2MusicID, enemyTAttack3MusicID, enemyTAttack4MusicID };
			logic.playPoolMusic(musics[Util.getARandomInt(musics.length)]);
		}
		if (isPlayerSide)
		{
			logic.canvas.addHiting();
			if (owner == player)
			{
				player.addDoubleHit();
				addPlayerDander(2);
			}
		}
		// Clears the target's AI so it plans anew after the reaction.
		if (target.ai != null)
		{
			target.ai.clearAI();
		}
		//面向攻击者
		target.face = fromX >= target.x;
		if (target.propertyType == 1)
		{
			// The box look follows the fraction of life lost: with life 45 and one damaged look,
			// 25 lost gives 25 * 2 / 45 = 1 (damaged) and 15 lost gives 0.
			target.currentBoxBodyState = (byte)((target.life - Math.max(target.nonceLife, 0)) * (target.maxBoxBodyState + 1) / target.life);
			if (target.currentBoxBodyState > target.maxBoxBodyState)
			{
				target.currentBoxBodyState = target.maxBoxBodyState;
			}
		}
		// Death is set before the reaction is chosen, so a killing blow picks between order 6,
		// lift, knockback and order 3.
		if (target.nonceLife <= 0)
		{
			setRoleDead(target);
		}
		if (target.isDead && !isJiFei && !isTiaoGao && target.order != 4)
		{
			target.setOrder((byte)6);
		}
		else if (isTiaoGao)
		{
			target.setJiFeiOrder(20, 150, 16, target.z, false);
		}
		else if (isJiFei)
		{
			target.setJiFeiOrder(60, 60, 10, target.z, false);
		}
		else
		{
			target.setOrder((byte)3);
		}
		//豪一闪冲刺时打中的目标定住，收招时放开
		if (owner != null && owner.bodyName == 0 && owner.order == 2 && owner.attackType == 1 && owner.attackName == 0 && owner.orderState == 1)
		{
			target.framePause = true;
		}
	}

	private void addPlayerDander(int num)
	{
		// Rage gain is scaled by (2 + 双倍怒气 level) / 2, so 3 points at level 2 become 6, capped at
		// the maximum.
		player.nonceDander += num * (2 + logic.currentSkillBuffer[ICO双倍怒气]) / 2;
		if (player.nonceDander > player.dander)
		{
			player.nonceDander = player.dander;
		}
	}

	private void setRoleDead(GameRole role)
	{
		// Death zeroes life and movement commands; death type 3 enters its dead state at once.
		role.nonceLife = 0;
		role.isDead = true;
		role.playerMoveXCommand = 0;
		role.playerMoveYCommand = 0;
		if (role.currentDeadType == 3)
		{
			role.isInDeadState = true;
		}
		if (role != player)
		{
			if (role.propertyType == 0 && player != null)
			{
				// Only fighters give experience and count as kills; getLiveEnemyNum already
				// excludes this role, so killing the last living fighter, or any boss, starts slow
				// motion.
				int experience = logic.getPlayerGetExperience(role.experience);
				player.nonceExperience += experience;
				logic.canvas.setRollCueStrInfo((byte)1, (byte)1, experience);
				logic.missionKills++;
				logic.totalKills++;
			}
			logic.playPoolMusic(role.isBoss ? bossDeadMusicID : enemyDeadMusicID);
			if (role.isBoss || (role.propertyType == 0 && getLiveEnemyNum() == 0))
			{
				setFightSlow();
			}
		}
	}

	private void setFightSlow()
	{
		// Restarts the slow-motion counter even if a run is already active.
		isFightSlow = true;
		fightSlowJust = true;
		fightSlowLoop = 0;
	}

	/**************************************
	 * 每帧更新
	 **************************************/

	protected void upDate()
	{
		// Defaults to updating; slow motion may turn it off for this frame.
		enemyCanUpdate = true;
		if (isFightSlow)
		{
			fightSlowLoop++;
			fightSlowJust = fightSlowLoop < fightSlowJustTime;
			enemyCanUpdate = fightSlowLoop % 3 == 0;
			if (fightSlowLoop >= fightSlowTime)
			{
				isFightSlow = false;
				enemyCanUpdate = true;
			}
		}
		// The hit counter updates every frame, even on frames where actors are frozen.
		logic.canvas.hittingUpdate();
		if (!enemyCanUpdate)
		{
			return;
		}
		if (player != null)
		{
			//直升机技能：主角叫来直升机（GameRole没有这个技能的动作）
			if (player.order == 2 && player.attackType == 1 && player.attackName == 技能直升机)
			{
				// The helicopter skill has no animation of its own, so the player returns to order
				// 0 at once and a helicopter is spawned unless one is already active.
				player.setOrder((byte)0);
				if (!currentInCopterSkill)
				{
					createPlayerCopter();
				}
			}
			// Movement is applied first, then the player is clamped into the world and band.
			player.actorUpDate();
			if (player.isUsed)
			{
				player.x = getMoveAreaX(player.x);
				player.y = getMoveAreaY(player.y);
			}
		}
		if (playerMoto != null && playerMoto.isUsed)
		{
			playerMoto.actorUpDate();
		}
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole role = enemyContainer[i];
				if (role == null)
				{
					continue;
				}
				// Every non-null slot is updated, including finished roles, so death animations
				// can end.
				role.actorUpDate();
				// Helicopters and traps are not clamped; x is clamped only in orders 4 and 5.
				if (role.isUsed && role.propertyType != 2 && role.propertyType != 3)
				{
					role.y = getMoveAreaY(role.y);
					if (role.order == 4 || role.order == 5)
					{
						role.x = getMoveAreaX(role.x);
					}
				}
				//完全消失的角色移出容器（刷出的新敌人可能已经占了这个位置）
				if (enemyContainer[i] == role && role.isDead && !role.isUsed && role.isDeadAllOver)
				{
					// The slot is freed only if it still holds the same object after its update.
					enemyContainer[i] = null;
				}
			}
		}
		if (npcContainer != null)
		{
			for (short i = 0; i < npcContainer.length; i++)
			{
				if (npcContainer[i] != null)
				{
					npcContainer[i].actorUpDate();
				}
			}
		}
		// Traps, hits and stage limits run after every actor has moved, so checks use this frame's
		// positions.
		gearTouchUpdate();
		attackUpdate();
		limitUpdate();
		for (int i = 0; i < itemMaxNum; i++)
		{
			item.update(i);
		}
		if (logic.canvas.effect != null)
		{
			for (int i = 0; i < logic.canvas.effect.length; i++)
			{
				logic.canvas.effectActionUpdate(i);
			}
		}
		for (int i = 0; i < damageMaxNum; i++)
		{
			logic.canvas.damageUpdate(i);
		}
		logic.canvas.leaveUpEffectUpdate();
	}

	//主角碰到的触发式机关（地雷、触碰板）
	private void gearTouchUpdate()
	{
		// An airborne player never triggers touch traps.
		if (enemyContainer == null || player == null || !player.isUsed || player.isDead || player.z > 0)
		{
			return;
		}
		for (short i = 0; i < enemyContainer.length; i++)
		{
			GameRole gear = enemyContainer[i];
			// A touch trap fires only when started, idle, off cooldown, not past its run limit
			// (gearRunTime -1 means no limit), and the player's feet overlap it in x and depth.
			if (gear != null && gear.isUsed && gear.propertyType == 3 && gear.gearIsTouchUse && gear.gearStarting && !gear.gearIsDoRunning()
					&& gear.currentGearCDTime <= 0 && (gear.gearRunTime < 0 || gear.currentGearRunTime < gear.gearRunTime)
					&& Util.crashAble(player.cl, player.y - player.cz, player.cr, player.y + player.cz, gear.cl, gear.y - gear.cz, gear.cr, gear.y + gear.cz))
			{
				gear.setGearRunCommand();
			}
		}
	}

	//关卡限制：毒气掉血（不致死）、回春（敌人回血）
	private void limitUpdate()
	{
		// Runs every tenth counter tick and not once the mission is over.
		if (logic.isMissionOver || logic.isMissionAgoOver || logic.counter % 10 != 0)
		{
			return;
		}
		if (logic.currentMissionLimitName == 关卡限制名称_毒气)
		{
			if (player != null && player.isUsed && !player.isDead && player.nonceLife > 1)
			{
				// Poison takes 1% of max life, at least 1, and never drops below 1; max life 450
				// loses 4 per tick.
				player.nonceLife -= Math.max(1, player.life / 100);
				if (player.nonceLife < 1)
				{
					player.nonceLife = 1;
				}
			}
		}
		else if (logic.currentMissionLimitName == 关卡限制名称_回春 && enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole role = enemyContainer[i];
				if (role != null && role.isUsed && !role.isDead && role.propertyType == 0 && role.nonceLife < role.life)
				{
					// Enemies regain 1% of max life, at least 1, capped at full.
					role.nonceLife += Math.max(1, role.life / 100);
					if (role.nonceLife > role.life)
					{
						role.nonceLife = role.life;
					}
				}
			}
		}
	}

	/**************************************
	 * 绘制
	 **************************************/

	/**
	 * 影子
	 * @param isFight 战斗中按被击框宽度画，剧情中用固定宽度
	 */
	protected void drawShadow(Sprite role, boolean isFight)
	{
		// The radius is half the width minus z / 6 plus 5, at least 5; width 80 at height 60 gives
		// 35, an ellipse 70 wide and 6 high.
		int w = isFight ? Math.abs(role.cr - role.cl) : 60;
		if (w <= 0)
		{
			w = 60;
		}
		int r = (w >> 1) - role.z / 6 + 5;
		if (r < 5)
		{
			r = 5;
		}
		int hr = 3;
		Camera c = logic.canvas.c;
		// Skipped when the ellipse lies wholly outside screen x 0 to 800.
		if (c.getX(role.x - r) + r * 2 >= 0 && c.getX(role.x - r) <= 800)
		{
			// Uses an alpha color for the shadow, then restores black for later drawing.
			logic.canvas.tg.g.setColor(0x7f000000);
			logic.canvas.tg.g.fillArc(c.getX(role.x - r), c.getY(role.y - hr), r * 2, 6, 0, 360);
			logic.canvas.tg.g.setColor(0x000000);
		}
	}

	//按y坐标每20像素一层，从上到下依次绘制
	protected void draw()
	{
		Camera c = logic.canvas.c;
		// All shadows are painted before any actor so every actor stands on top of every shadow.
		item.drawShadow();
		if (npcContainer != null)
		{
			for (short i = 0; i < npcContainer.length; i++)
			{
				if (npcContainer[i] != null && npcContainer[i].isUsed && npcContainer[i].isDrawSprite)
				{
					drawShadow(npcContainer[i], true);
				}
			}
		}
		if (enemyContainer != null)
		{
			for (short i = 0; i < enemyContainer.length; i++)
			{
				GameRole role = enemyContainer[i];
				if (role != null && role.isUsed && role.isDrawSprite && role.propertyType != 3)
				{
					drawShadow(role, true);
				}
			}
		}
		if (playerMoto != null && playerMoto.isUsed && playerMoto.isDrawSprite)
		{
			drawShadow(playerMoto, true);
		}
		if (player != null && player.isUsed && player.isDrawSprite)
		{
			drawShadow(player, true);
		}

		// One layer per FIGHT_GRIDE_HEIGHT of world height plus one; within a layer NPCs, items,
		// enemies, bike, player, effects, damage numbers and fog are drawn in that order, so later
		// ones overlap earlier ones.
		int paintGrideMaxNum = c.WorldH / FIGHT_GRIDE_HEIGHT + 1;
		for (int n = 0; n < paintGrideMaxNum; n++)
		{
			int drawPRI = n * FIGHT_GRIDE_HEIGHT;
			if (npcContainer != null)
			{
				for (short i = 0; i < npcContainer.length; i++)
				{
					if (npcContainer[i] != null && Util.isCanDrawFight(npcContainer[i].y, drawPRI))
					{
						npcContainer[i].drawActor(c);
					}
				}
			}
			item.draw(drawPRI);
			if (enemyContainer != null)
			{
				for (short i = 0; i < enemyContainer.length; i++)
				{
					// drawRole runs for any non-null slot; whether anything shows is left to
					// drawActor.
					if (enemyContainer[i] != null && Util.isCanDrawFight(enemyContainer[i].y, drawPRI))
					{
						drawRole(enemyContainer[i]);
					}
				}
			}
			if (playerMoto != null && playerMoto.isUsed && Util.isCanDrawFight(playerMoto.y, drawPRI))
			{
				playerMoto.drawActor(c);
			}
			if (player != null && Util.isCanDrawFight(player.y, drawPRI))
			{
				drawRole(player);
			}
			if (logic.canvas.effect != null)
			{
				for (int i = 0; i < logic.canvas.effect.length; i++)
				{
					logic.canvas.drawEffectAction(i, drawPRI);
				}
			}
			for (int i = 0; i < damageMaxNum; i++)
			{
				logic.canvas.drawDamage(i, drawPRI);
			}
			logic.map.drawAllBrume(drawPRI);
		}
		// The hit counter is drawn last, above every layer.
		logic.canvas.drawHitting();
	}

	private void drawRole(GameRole role)
	{
		Camera c = logic.canvas.c;
		// Gear backgrounds go under the gear: body 24 tiles its track across gearMoveSpace from
		// the spawn x, starting 200 to the left when first facing left (spawn 500 gives 300 to
		// 500); body 25 marks its landing spot.
		if (role.propertyType == 3 && role.isUsed && logic.canvas.gearBackImages != null)
		{
			//齿轮的轨道、钉板落点
			if (role.bodyName == 24)
			{
				int l = role.gearInitFace ? role.initX1 : role.initX1 - role.gearMoveSpace;
				int w = logic.canvas.gearBackImages[0].getWidth();
				for (int px = l; px <= l + role.gearMoveSpace; px += w)
				{
					logic.canvas.tg.drawImage(logic.canvas.gearBackImages[0], c.getX(px), c.getY(role.y), 0, Graphics.VCENTER | Graphics.LEFT);
				}
			}
			else if (role.bodyName == 25)
			{
				logic.canvas.tg.drawImage(logic.canvas.gearBackImages[1], c.getX(role.x), c.getY(role.y), 0, Graphics.VCENTER | Graphics.HCENTER);
			}
		}
		role.drawActor(c);
		// Waves are drawn right after their owner, in the owner's layer.
		role.drawWaveActor(c);
		// Poison icons and the boss marker appear only on living, visible roles.
		if (role.isUsed && role.isDrawSprite && !role.isDead)
		{
			if (role.propertyType == 0 && logic.currentMissionLimitName == 关卡限制名称_毒气)
			{
				logic.canvas.drawPoisoningBufferAction(c.getX(role.x), c.getY(role.ct - role.z), role.poisoningBufferFrameIndex);
			}
			if (role.isBoss && logic.canvas.roleBossTiShiImage != null)
			{
				logic.canvas.tg.drawImage(logic.canvas.roleBossTiShiImage, c.getX(role.x), c.getY(role.ct - role.z) - 10, 0, Graphics.BOTTOM | Graphics.HCENTER);
			}
		}
	}

	/**************************************
	 * 清除
	 **************************************/

	//离开房间或战斗：清除所有角色（主角的数值由GameLogic保存）
	protected void clean()
	{
		// Drops every actor and per-body cache; player stats live only in GameLogic, so nothing
		// here survives.
		player = null;
		playerMoto = null;
		enemyContainer = null;
		npcContainer = null;
		item.cleanImage();
		roleActions = null;
		roleModules = null;
		roleFrames = null;
		if (roleImages != null)
		{
			// Each cached image is recycled and cleared before the array itself is dropped.
			for (short i = 0; i < roleImages.length; i++)
			{
				if (roleImages[i] != null)
				{
					roleImages[i].recycle();
					roleImages[i] = null;
				}
			}
			roleImages = null;
		}
	}
}
