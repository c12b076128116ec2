/*
 * Runs the game frame by frame: controls() reads input and upDate() advances whatever gameState
 * selects, while changeGameState zeroes the timer and does per-state setup. Play moves from the
 * logos through the menu animation, menu, mode choice and level or arena list, into staged
 * loading, the level tips, the fight, the KO and the result. Side screens for the shop, billing,
 * achievements and scripts remember the state to return to. Built-in tables for rooms, weapons,
 * skills and billing points feed these steps. saveGame and loadGame keep progress in eight store
 * records, and billing results from another thread arrive through NotifyWMAResult and are applied
 * on the next frame.
 */
package main;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Image;

import android.graphics.Bitmap;

import tool.AllControl;
import tool.Control;
import tool.Control2;
import tool.GameInertia;
import tool.Sound;
import tool.SoundManage;
import tool.Util;
import vallaVik.AlyPay;
import vallaVik.AlyTool;

//游戏逻辑类：状态机、输入、关卡与数据表、存档
public class GameLogic implements GameData {
//---------------------------
//拥有的对象
//---------------------------
	protected GameCanvas canvas;
	protected GameMap map;
	protected GameScriptManage script;
	protected GameRoleManage role;
	protected Sound sound;
	protected SoundManage soundManage;
	protected GameInertia interfaceInertia;
	/**
	 * Sends the billing command in pay() and shows the outcome text in payResult().
	 */
	private AlyPay alyPay;
//---------------------------
//状态
//---------------------------
	protected byte gameState;
	/**
	 * Frame count raised by upDate and countUpdate; it paces the achievement check every 10th
	 * frame and the quake and food limits.
	 */
	protected int counter;
	/**
	 * Frames spent in the current state, zeroed on every state change; the staged loaders also use
	 * it as their step number.
	 */
	protected int timer;
	/**
	 * True while a billing request is out; controls() drops all input until payResult clears it.
	 */
	protected boolean upDatePause;
	protected byte loadIndex;// 0剧情 1序章结束后 2战斗房间 3离开战斗
	protected byte isGoToMenuType;// 离开战斗去：0主菜单 1结局 2关卡界面
	/**
	 * While 0, the first clear of level 0 plays script event 0.
	 */
	protected byte teSuScript;
	/**
	 * When true, the level tip screen after the level name is skipped and the intro opens
	 * directly.
	 */
	protected boolean closeMissionDir;
	/**
	 * Ending variant for GAME_WIN_INFO: 2 when the second player was bought, else 1.
	 */
	protected byte isWinGame;
	/**
	 * The draw…State fields name the screen drawn behind an overlay; the return…State fields name
	 * the state the overlay goes back to.
	 */
	protected byte drawInterfaceGameState;
	protected byte drawChoiceModeGameState;
	protected byte drawBuyDoorState;
	protected byte drawSmsShowGameState;
	protected byte returnSmsShowGameState;
	protected byte smsDrawState;
	protected byte drawGameFightBuy;
	/**
	 * State resumed once the achievement popup's 40 frames are over.
	 */
	protected byte oldFruitionGameState;
	/**
	 * Script event built during loading and started when loading ends.
	 */
	private byte scriptEventId;
//---------------------------
//主菜单
//---------------------------
	protected byte[][] menuType;
	protected byte currentMenuType;
	protected byte menuIndex;
	/**
	 * Menu popup: 0 none, 1 confirm exit, 2 confirm a new game over an existing save.
	 */
	protected byte menuCueFrameType;
	/**
	 * Eight menu fire particles, each {active, action index, x, y, frame}.
	 */
	protected int[][] menuFire;
	private boolean isHaveSave;// 是否有存档
	private boolean isNewGame;// 模式选择后是否开始新游戏
	/**
	 * Touch rectangles {x, y, w, h} for the left arrow, the right arrow and the current menu word.
	 */
	private final int[] menuLeftArea = { 190, 369, 100, 80 };
	private final int[] menuRightArea = { 510, 369, 100, 80 };
	private final int[] menuWordArea = { 300, 369, 200, 80 };
	private final byte menuCartoonTime = 10;
//---------------------------
//界面
//---------------------------
	protected byte interfaceType;// 0关卡界面 1战斗中 2主菜单的系统页
	protected byte interfaceCurrentTitle;
	protected byte interfaceCurrentTitleState;
	protected byte interfaceCurrentStateIndex;
	/**
	 * Popup on the current page, 0 for none; codes differ per page, e.g. on the skill page 1 asks
	 * to confirm, 2 reports success, 3 top level, 4 too few coins, 5 level too low, 6 needs the
	 * full-version purchase.
	 */
	protected byte interfaceCueFrameType;
	/**
	 * Tab row of the interface; null for the system page opened from the main menu, which has no
	 * tabs.
	 */
	protected byte[] interfaceTitleState;
	protected String interfaceDir;
	protected int interfaceDirLoop;
	protected int interfaceDirLoop2;
	/**
	 * Tab rows for normal mode, arena mode and the in-fight pause screen; the pause row has no
	 * level tab.
	 */
	private final byte[] commonTitleState = { TITLE_WORD_关卡, TITLE_WORD_武功,
			TITLE_WORD_武器, TITLE_WORD_商城, TITLE_WORD_成就, TITLE_WORD_状态,
			TITLE_WORD_系统 };
	private final byte[] infinitudeTitleState = { TITLE_WORD_竞技场关卡,
			TITLE_WORD_武功, TITLE_WORD_武器, TITLE_WORD_商城, TITLE_WORD_成就,
			TITLE_WORD_状态, TITLE_WORD_系统 };
	private final byte[] fightTitleState = { TITLE_WORD_状态, TITLE_WORD_武功,
			TITLE_WORD_武器, TITLE_WORD_商城, TITLE_WORD_成就, TITLE_WORD_系统 };
	private boolean isSmsCue;// 商城页的提示
//---------------------------
//模式选择与关卡
//---------------------------
	protected byte[] choiceGameModes = { 普通模式, 竞技场模式 };
	/**
	 * -1 until a mode is touched; the next button is ignored while nothing is chosen.
	 */
	protected byte choiceGameModeIndex = -1;
	/**
	 * Mode popup: 0 none, 1 arena still locked, 2 arena just unlocked; any touch closes it.
	 */
	protected byte choiceGameModeType;
	protected String choiceModeDir;
	protected int choiceModeDirLoop;
	/**
	 * Indexed by the mode constant itself, so 普通模式 and 竞技场模式 must be valid indexes here.
	 */
	private final String[] gameModeDir = { "普通模式：跟随剧情一关一关地挑战。",
			"竞技场模式：在死亡竞技场里迎战一波又一波的敌人，掉率更高，奖励大量龙币。" };
	protected byte currentGameMode;
	/**
	 * Per level: 0 locked, 1 open, 2 cleared.
	 */
	protected byte[] missions = new byte[6];
	/**
	 * Best star count per level; a result only ever raises it.
	 */
	private byte[] missionStars = new byte[missions.length];
	/**
	 * Level newly unlocked by a first clear, or -1; reset once that level is started from the
	 * list.
	 */
	protected byte currentCommonMissionNew = -1;
	protected byte currentMission;
	protected byte currentRoom;
	protected byte nextMission;
	protected byte nextRoom;
	protected byte currentFightTiShi3Index;
	protected byte fightTiShiState;
	protected byte fightTiSiStateLoop;
	// 房间：{地图类型, 敌人, 敌人数, Boss(-1无), NPC(-1无)}
	private final byte[][][] missionRoomInfo = {
			{ { 0, n_棍棒贼, 2, -1, NPC_卖武器 }, { 0, n_棍棒贼, 3, -1, -1 },
					{ 1, n_匕首贼, 3, -1, -1 }, { 1, n_扳手贼, 3, -1, -1 },
					{ 2, n_棍棒混混, 2, n_撒旦中尉, -1 },
					{ 2, n_持刀混混, 3, n_六指琴魔, -1 } },
			{ { 1, n_棍棒贼, 0, -1, NPC_卖武器 }, { 1, n_持械阿飞, 3, -1, -1 },
					{ 1, n_匕首贼, 4, -1, -1 }, { 1, n_扳手贼, 4, -1, -1 },
					{ 1, n_棍棒混混, 4, -1, NPC_卖摩托 },
					{ 1, n_持刀混混, 5, -1, -1 },
					{ 1, n_凶悍混混, 3, n_银翼杀手, -1 } },
			{ { 2, n_棍棒贼, 0, -1, NPC_卖武器 }, { 2, n_蓝帽打击者, 4, -1, -1 },
					{ 2, n_红帽投手, 4, -1, -1 }, { 2, n_绿帽捕手, 4, -1, -1 },
					{ 2, n_持械无赖, 5, -1, NPC_卖直升机 },
					{ 2, n_嬉皮无赖, 5, -1, -1 },
					{ 2, n_热血阿飞, 3, n_街头霸王, -1 } },
			{ { 3, n_棍棒贼, 0, -1, NPC_卖武器 }, { 3, n_水影下忍, 4, -1, -1 },
					{ 3, n_火影下忍, 4, -1, -1 }, { 3, n_风影下忍, 5, -1, NPC_十字架墓 },
					{ 3, n_水影中忍, 5, -1, -1 }, { 3, n_火影中忍, 5, -1, -1 },
					{ 3, n_风影中忍, 3, n_忍者大师, -1 } },
			{ { 4, n_棍棒贼, 0, -1, NPC_卖武器 }, { 4, n_生化特警, 4, -1, -1 },
					{ 4, n_水影上忍, 4, -1, -1 }, { 4, n_火影上忍, 5, -1, NPC_雷电 },
					{ 4, n_风影上忍, 5, -1, -1 }, { 4, n_生化特警, 5, -1, -1 },
					{ 4, n_凶悍混混, 3, n_阿笠博士, -1 } },
			{ { 5, n_棍棒贼, 0, -1, NPC_卖武器 }, { 5, n_生化特警, 5, -1, -1 },
					{ 5, n_水影上忍, 5, -1, -1 }, { 5, n_火影上忍, 5, -1, NPC_雷电真身 },
					{ 5, n_风影上忍, 5, -1, -1 }, { 5, n_生化特警, 6, -1, -1 },
					{ 5, n_凶悍混混, 4, n_柯南中尉, -1 } } };
	// 房间里的箱子与机关：{关卡, 房间, 角色名, x(世界宽的百分比), y(行走区域的百分比)}
	private final byte[][] roomGearInfo = { { 0, 0, n_普通箱子, 45, 20 },
			{ 0, 1, n_垃圾桶, 30, 10 }, { 0, 1, n_地雷, 60, 70 },
			{ 0, 2, n_危险箱子, 50, 20 }, { 0, 2, n_钢刺, 70, 80 },
			{ 1, 2, n_贩卖机, 40, 10 }, { 1, 3, n_齿轮, 40, 60 },
			{ 2, 3, n_绿电话亭, 60, 10 }, { 2, 5, n_钢钉板, 50, 50 },
			{ 3, 2, n_竹刺, 50, 70 }, { 3, 4, n_普通箱子, 40, 20 },
			{ 4, 2, n_毒藤, 50, 30 }, { 4, 4, n_危险箱子, 60, 80 },
			{ 5, 2, n_毒刺, 50, 70 }, { 5, 4, n_防护桩, 40, 10 } };
	// 关卡限制：{胜利类型, 失败类型, 限制名称, 限制时间}
	private final short[][] missionLimitInfo = {
			{ 关卡限制类型_普通, 关卡限制类型_普通, 关卡限制名称_无, 0 },
			{ 关卡限制类型_普通, 关卡限制类型_普通, 关卡限制名称_无, 0 },
			{ 关卡限制类型_普通, 关卡限制类型_时间, 关卡限制名称_无, 3000 },
			{ 关卡限制类型_普通, 关卡限制类型_普通, 关卡限制名称_毒气, 0 },
			{ 关卡限制类型_普通, 关卡限制类型_普通, 关卡限制名称_回春, 0 },
			{ 关卡限制类型_普通, 关卡限制类型_普通, 关卡限制名称_地震, 0 } };
	/**
	 * Indexed by the current limit name; a negative name shows "消灭所有敌人" instead. A time limit
	 * counts fight frames and is shown as the count divided by 10 seconds, so 3000 reads as 300.
	 */
	private final String[] missionLimitDir = { "毒气：场景中弥漫着毒气，会持续损失生命。",
			"秒杀：敌人一击必杀，小心躲避。", "浮空死：被击飞到空中就会死亡。", "回春：敌人的生命会慢慢恢复。",
			"地震：不时发生地震，站在地上会受到伤害。", "忍者来了：会不断出现忍者。", "开饭喽：不时会掉落食物。",
			"克隆：敌人会克隆自己。", "手雷地狱：手雷从天而降。", "直升机地狱：敌人呼叫直升机支援。" };
	/**
	 * Per-room cleared flags for the current level; 7 slots cover the longest level. A cleared
	 * room spawns no enemies, boss or gear when entered again.
	 */
	private boolean[] roomCleared = new boolean[7];
	/**
	 * Room the player came from; compared with currentRoom to pick the entry side and to end the
	 * level-start phase.
	 */
	private byte lastRoom;
	private boolean isMissionStart;// 是从关卡开始进入
	private boolean isIntroFromFight;// 关卡说明是在战斗中打开的
	private boolean isTutorial;// 第一次玩教学关
//---------------------------
//战斗
//---------------------------
	protected byte roundState;
	protected int roundLoop;
	protected boolean isFightResultTime;
	/**
	 * Frames left between the KO and computing the result; set to 30.
	 */
	protected int fightResultTime;
	protected boolean isMissionOver;
	/**
	 * Set when the last room or arena wave is cleared; 20 frames later the KO banner starts.
	 */
	protected boolean isMissionAgoOver;
	protected byte currentMissionLimitWinType = 关卡限制类型_普通;
	protected byte currentMissionLimitLossType = 关卡限制类型_普通;
	protected byte currentMissionLimitName = 关卡限制名称_无;
	/**
	 * Time limit of the level and the frames used so far; set at level start so it keeps running
	 * across rooms.
	 */
	protected int missionResultLimitTime;
	protected int missionResultLimitCurrentTime;
	/**
	 * setMissionResult fills slot 1 with seconds, slot 2 with kills and slot 3 with the best
	 * combo.
	 */
	protected int[] currentRunMissionInfo = new int[4];
	protected byte fightTishi2Type;
	protected byte fightTishi2Name;
	protected int gameFightTishi2DrawNum;
	protected int gameFightTishi2DrawTime;
	protected boolean isByMotoBike;
	/**
	 * Owned motorbike, or -1 for none.
	 */
	protected byte playerMotoBike = -1;
	protected byte currentPlayerType;
	protected byte npcWeaponType;
	protected byte npcID;
	/**
	 * Non-zero once the 雷电真身 purchase is applied; it picks ending variant 2.
	 */
	protected byte secondPlayerBuy;
	private final byte maxEnemyNum = 3;// 同时在场的敌人
	private byte[] enemyQueue;// 待出场的敌人
	/**
	 * Index of the next queued enemy to spawn.
	 */
	private byte enemyQueueIndex;
	/**
	 * Boss of the current room or wave, -1 for none; a queued enemy with this name spawns as a
	 * boss.
	 */
	private byte bossName = -1;
	/**
	 * Fight frames in the current level, turned into seconds for the time grade.
	 */
	private int fightFrames;
	protected int missionKills;
	private int missionMaxHit;
	private int playerSaveLife;// 换房间时保留的生命和怒气
	private int playerSaveDander;
	private int missionAgoOverLoop;
	private final short[] skillBuffer = { ICO一闪, ICO降龙闪, ICO爆龙破, ICO毁天灭地, -1,
			ICO地狱火力 };// 技能0..5对应的武功
	protected int totalKills;
	/**
	 * An arena stage has 10 waves, and the last one adds a boss.
	 */
	private final byte arenaWaveNum = 10;
	private byte arenaWave;
	/**
	 * Random pool for arena waves; arenaBoss and arenaLimitName are picked by the arena stage.
	 */
	private final byte[] arenaEnemy = { n_棍棒贼, n_匕首贼, n_扳手贼, n_棍棒混混, n_持刀混混,
			n_水影下忍, n_火影下忍, n_风影下忍, n_生化特警 };
	private final byte[] arenaBoss = { n_银翼杀手, n_街头霸王, n_忍者大师 };
	private final byte[] arenaLimitName = { 关卡限制名称_无, 关卡限制名称_毒气, 关卡限制名称_开饭喽 };
//---------------------------
//人物成长
//---------------------------
	protected int[] playerInfo = new int[2];
	protected int addRandomAttack = 10;
//---------------------------
//武器
//---------------------------
	// 武器表：{图片, 名称颜色, 生命, 攻击, 防御, 暴击%, 升级金币, 升级徽章, 成功率%}
	protected final int[][] weaponInfo = {
			{ 0, 0xffffff, 0, 0, 0, 0, 0, 0, 100 },
			{ 1, 0xffffff, 50, 5, 2, 1, 200, 0, 90 },
			{ 2, 0x00ff00, 100, 10, 4, 2, 400, 1, 80 },
			{ 3, 0x00ff00, 150, 15, 6, 3, 600, 1, 70 },
			{ 4, 0x3399ff, 200, 20, 8, 4, 900, 2, 60 },
			{ 5, 0x3399ff, 250, 25, 10, 5, 1200, 2, 50 },
			{ 6, 0xcc66ff, 300, 30, 12, 6, 1600, 3, 40 },
			{ 7, 0xcc66ff, 350, 35, 14, 7, 2000, 3, 30 },
			{ 8, 0xff9900, 400, 40, 16, 8, 2500, 4, 20 },
			{ 9, 0xff9900, 500, 50, 20, 10, 3000, 5, 10 } };
	/**
	 * Names that run parallel to the weaponInfo rows; the row index is the weapon id.
	 */
	private final String[] weaponName = { "短刀", "长刀", "钢刀", "精钢刀", "寒光刀",
			"青锋刀", "破军刀", "龙吟刀", "屠龙刀", "刀锋之刃" };
	protected byte currentWeapon;
	/**
	 * weapon1 is the current weapon and weapon2 the upgrade target; they are equal when the last
	 * row is already reached.
	 */
	protected byte weapon1;
	protected byte weapon2;
	protected int currentWeaponUPLoop;
	/**
	 * Frames the upgrade animation runs before the success roll.
	 */
	protected int WeaponUPLoop = 20;
	protected byte currentSaleWeaponName;
	protected byte gameFightBuyType;
	protected byte gameFightBuyState;
//---------------------------
//武功
//---------------------------
	protected byte[] currentSkillBuffer = new byte[10];// 各武功等级
	/**
	 * Top level for each skill entry; entry 8 tops out at 1.
	 */
	private final byte[] skillBufferMaxLeavel = { 3, 3, 3, 3, 3, 3, 3, 3, 1, 3 };
	private final String[] skillBufferName = { "武功", "豪一闪", "翔龙闪", "爆龙魄",
			"双倍攻击", "双倍暴击", "双倍怒气", "天赋精进", "毁天灭地", "地狱火力" };
	private final String[] skillBufferDir = { "提高攻击力。", "快速冲刺斩击敌人。",
			"跃起在空中连续斩击。", "变身为爆龙，攻击力大增。", "攻击力加倍的几率提高。", "暴击的几率提高。",
			"怒气增长加快。", "获得的经验增加。", "召唤飞剑攻击全屏敌人。", "呼叫直升机火力支援。" };
	private final String[] skillLeavelName = { "一重", "二重", "三重" };
	// 技能0..5的冷却帧数与怒气消耗
	private final int[] skillCD = { 100, 150, 200, 120, 0, 300 };
	/**
	 * Rage cost per skill slot, paired with skillCD; e.g. slot 2 costs 60.
	 */
	private final int[] skillDander = { 30, 40, 60, 30, 0, 50 };
	protected byte currentWGUpIndex;
	protected boolean isHandTishi;
//---------------------------
//商城与计费
//---------------------------
	protected int money;
	protected int medal;
	/**
	 * Per billing point: non-zero once bought; one-time points refuse a second purchase.
	 */
	protected byte[] smsOpenState = new byte[13];
	// 各计费点价格（元）
	protected int[] smsTypeMoney = { 4, 2, 4, 6, 2, 4, 6, 4, 4, 2, 4, 4, 2 };
	// 各计费点得到的金币或徽章
	private final int[] smsGetNum = { 0, 2000, 5000, 12000, 10, 30, 80, 0, 0, 0,
			0, 0, 0 };
	/**
	 * When false, goSms skips the confirm screen and pays at once.
	 */
	protected boolean isNeedDrawPayUI;
	protected boolean canPay;
	protected byte smsState;
	private byte smsType;
	private byte smsReturnState;
	/**
	 * Set by NotifyWMAResult on another thread and read by the game thread each frame; it is
	 * volatile so the flag and its message are seen there.
	 */
	private volatile boolean isPayResult;
	private volatile boolean payResultSuccess;
	private volatile String payResultMsg;
	/**
	 * Shop layout as [page][row][column] of billing point ids.
	 */
	protected byte[][][] currentAllSmsPageInfo;
	protected byte[] currentAllSmsPage;
	protected byte currentSmsPage;
	protected byte currentSmsPageIndexX;
	protected byte currentSmsPageIndexY;
	protected byte currentSmsCueFrameType;
	/**
	 * Why the shop overlay opened: 0 from the fight plus button, while 1 allows 计费点_原地复活 and makes
	 * leaving without a bought revive end the fight.
	 */
	protected byte goSmsShowReason;
	/**
	 * Set when a revive is bought.
	 */
	protected boolean currentIsBuyReLife;
//---------------------------
//教学
//---------------------------
	protected boolean isTeaching;
	protected boolean isShowTeachStr;
	protected byte currentTeach;
	protected byte currentTeachPiece;
	protected byte currentTeachStrIndex;
//---------------------------
//成就
//---------------------------
	protected byte[] praises = new byte[10];
	protected byte currentFruitionName;
	protected byte fruitionShowState;
	protected int fruitionShowLoop;
	protected int drawFruitionNum;
	private final String[] fruitionName = { "初出茅庐", "小有名气", "声名鹊起",
			"名震一方", "百人斩", "千人斩", "家财万贯", "神兵在手", "武学宗师", "竞技之王" };
	private final String[] fruitionDir = { "完成教学关。", "通过第3关。", "通过第5关。",
			"通过全部关卡。", "累计消灭100个敌人。", "累计消灭1000个敌人。", "拥有10000金币。",
			"得到最好的武器。", "所有武功达到最高级。", "通过全部竞技场关卡。" };
	private final byte[] fruitionLeavel = { 成就_普通, 成就_普通, 成就_中级, 成就_高级,
			成就_中级, 成就_高级, 成就_中级, 成就_高级, 成就_大师, 成就_大师 };
//---------------------------
//竞技场
//---------------------------
	protected byte infinitudeModeOpen;// 0未开启 1开启 2刚开启未提示
	/**
	 * Number of arena stages; it is declared before the arrays it sizes because field initializers
	 * run in order.
	 */
	protected int currentChoiceMissionNum = 3;
	/**
	 * Per arena stage: 0 locked, 1 open, 2 cleared, 3 playing its unlock animation before turning
	 * 1.
	 */
	protected byte[] infinitudeMissions = new byte[currentChoiceMissionNum];
	protected byte[] currentChoiceMissionLoop = new byte[currentChoiceMissionNum];
	protected byte currentCanChoiceMissionIndex = -1;
	protected byte currentChoiceMissionAttackLeavel = 适当;
	protected byte currentChoiceMissionDefendLeavel = 适当;
	/**
	 * Coin price of one arena ticket.
	 */
	protected int buyDoorNeedMoney = 200;
	/**
	 * Ticket popup: 0 none, 1 too few coins, 2 paid with coins, 3 permanent ticket owned; a touch
	 * on 2 or 3 starts the stage.
	 */
	protected byte buyDoorCueFrameState;
//---------------------------
//音效
//---------------------------
	private boolean[] poolMusicPlayed = new boolean[MUSIC_LENGTH];// 本帧已播放的音效

	/**
	 * Order matters here. initProgress fills new-game defaults before loadGame overwrites them
	 * from the store, and initMenuType runs after loadGame because it picks the menu row from
	 * isHaveSave.
	 */
	public GameLogic(GameCanvas canvas) {
		this.canvas = canvas;
		map = new GameMap(this);
		script = new GameScriptManage(this);
		sound = new Sound();
		soundManage = new SoundManage();
		soundManage.createSound(MUSIC_LENGTH);
		interfaceInertia = new GameInertia();
		alyPay = new AlyPay(this);
		role = new GameRoleManage(this);
		// Read once here; the flag is not looked at again later.
		isNeedDrawPayUI = AlyTool.isNeedDrawPayUI;
		initProgress();
		loadGame();
		initMenuType();
		gameState = GAME_LOGO_SP;
	}

//---------------------------
//每帧
//---------------------------
	protected void initOncePoolMusic() {
		// Clears every played flag so playPoolMusic accepts each effect once more.
		for (byte i = 0; i < poolMusicPlayed.length; i++) {
			poolMusicPlayed[i] = false;
		}
	}

	protected void playPoolMusic(byte id) {
		// Out-of-range ids are ignored, and an id already played since the last reset is skipped.
		if (soundManage != null && id >= 0 && id < poolMusicPlayed.length
				&& !poolMusicPlayed[id]) {
			poolMusicPlayed[id] = true;
			soundManage.playerMusic(id);
		}
	}

	protected void soundUpdate() {
		// Background music pauses while the game is paused or music is off, and resumes otherwise.
		if (canvas.gamePause || !sound.isOpen) {
			sound.pauseMusic();
		} else {
			sound.musicPlay();
		}
	}

	protected void controls() {
		AllControl.getKey();
		// While paused, a touch only unpauses and is not passed on to the screen.
		if (canvas.gamePause) {
			if (AllControl.IsTouchDown()) {
				canvas.gamePause = false;
			}
			return;
		}
		// All input is dropped while a payment is pending.
		if (upDatePause) {
			return;
		}
		// A dialog takes the input before any state handler.
		if (canvas.isDialog) {
			canvas.modeDialogKeyAction();
			return;
		}
		switch (gameState) {
		case GAME_MENU_START:
			if (AllControl.IsTouchDown() || isKeyDown(KeyOK | KeyFire)) {
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_MENU:
			menuControls();
			break;
		case GAME_INTERFACE:
			interfaceControls();
			break;
		case GAME_CHOICE_MODE:
			choiceModeControls();
			break;
		case GAME_BUY_DOOR:
			buyDoorControls();
			break;
		case GAME_SMS_SHOW:
			smsShowControls();
			break;
		case GAME_SMS:
			smsControls();
			break;
		case GAME_FIGHT:
			fightControls();
			break;
		case GAME_FIGHT_TISHI3:
			if (AllControl.IsTouchDown()) {
				// A touch jumps timer to 60 so the next upDate opens the level intro at once.
				timer = 60;
			}
			break;
		case GAME_FIGHT_BUY:
			if (AllControl.IsTouchDown()) {
				// Returns to drawGameFightBuy, which showFightBuy sets to GAME_FIGHT.
				changeGameState(drawGameFightBuy);
			}
			break;
		case GAME_WIN_INFO:
			// Input waits until the fade started on entering GAME_WIN_INFO has finished.
			if (!canvas.isJianBian && AllControl.IsTouchDown()) {
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_FIGHT_MISSIONINTRO:
			if (AllControl.IsTouchDown(canvas.fightMissionIntroOkArea)
					|| isKeyDown(KeyOK)) {
				playPoolMusic(yesBottonMusicID);
				// An intro opened from the fight goes back to it; one opened at level start goes
				// on to the countdown.
				if (isIntroFromFight) {
					changeGameState(GAME_FIGHT);
				} else {
					changeGameState(GAME_FIGHT_TISHI2);
				}
			}
			break;
		}
	}

	protected void upDate() {
		counter++;
		// The screen fade advances only while no script is running.
		if (script == null || !script.isRun) {
			canvas.jianBianScreenUpdate();
		}
		// A billing result from the other thread is applied at the start of the game frame.
		if (isPayResult) {
			payResult();
		}
		switch (gameState) {
		case GAME_LOGO_SP:
			timer++;
			if (timer >= TIME_SPLOGO) {
				changeGameState(GAME_LOGO_CP);
			}
			break;
		case GAME_LOGO_CP:
			timer++;
			// Timer steps 1 to 6 each build part of the menu images, so the logo frames double as
			// loading time.
			createMenuResource(timer);
			if (timer >= TIME_CPLOGO) {
				// Logo images are dropped before the menu animation starts.
				canvas.cleanLogoImage();
				changeGameState(GAME_MENU_CARTOON);
			}
			break;
		case GAME_MENU_CARTOON:
			timer++;
			menuFireUpdate();
			if (timer >= menuCartoonTime) {
				changeGameState(GAME_MENU_START);
			}
			break;
		case GAME_MENU_START:
		case GAME_MENU:
			menuFireUpdate();
			break;
		case GAME_LOADING:
			loadingUpdate();
			break;
		case GAME_INTERFACE:
			interfaceUpdate();
			break;
		case GAME_CHOICE_MODE:
			if (drawChoiceModeGameState == GAME_MENU) {
				menuFireUpdate();
			}
			break;
		case GAME_FIGHT:
			fightUpdate();
			break;
		case GAME_FIGHT_TISHI:
			fightTiShiUpdate();
			break;
		case GAME_FIGHT_TISHI2:
			fightTiShi2Update();
			break;
		case GAME_FIGHT_TISHI3:
			timer++;
			if (timer >= 60) {
				goMissionIntro();
			}
			break;
		case GAME_FIGHT_KO:
			fightKoUpdate();
			break;
		case GAME_SCRIPT:
			if (script.isRun) {
				script.run();
			}
			break;
		case GAME_FRUITION:
			fruitionUpdate();
			break;
		}
		// Achievements are checked every 10th frame, e.g. at 10, 20 and 30.
		if (counter % 10 == 0) {
			checkFruition();
		}
	}

	/**
	 * Advances the frame counter and applies a pending billing result without running any state
	 * logic.
	 */
	protected void countUpdate() {
		counter++;
		if (isPayResult) {
			payResult();
		}
	}

	/**
	 * Every state starts with timer 0, and the staged loaders and logo timers count from there;
	 * some states also need setup here.
	 */
	protected void changeGameState(byte state) {
		gameState = state;
		timer = 0;
		switch (state) {
		case GAME_MENU:
			menuCueFrameType = 0;
			break;
		case GAME_LOADING:
			canvas.setLoadTiShi();
			break;
		case GAME_FIGHT_TISHI:
			fightTiShiState = 1;
			fightTiSiStateLoop = 0;
			canvas.createCurrentMissionNameImage(currentMission);
			break;
		case GAME_FIGHT_TISHI2:
			fightTishi2Type = 0;
			// The countdown shows 3, 2, 1; fightTiShi2Update removes 10 per frame from 100, so
			// each number lasts 10 frames.
			gameFightTishi2DrawNum = 3;
			gameFightTishi2DrawTime = 100;
			break;
		case GAME_FIGHT_KO:
			canvas.gameFightKoBackType = 1;
			// Each KO piece starts hidden; fightKoUpdate shows them and slides them in.
			for (byte i = 0; i < canvas.gameFightKoState.length; i++) {
				canvas.gameFightKoState[i] = 0;
			}
			break;
		case GAME_SMS_SHOW:
			interfaceCueFrameType = 0;
			break;
		case GAME_WIN_INFO:
			canvas.setJianBian((byte) 3);
			break;
		}
	}

	/**
	 * A key counts when either key source reports it.
	 */
	private boolean isKeyDown(int key) {
		return Control.IsKeyDown(key) || Control2.IsKeyDown(key);
	}

	private boolean isKeyHold(int key) {
		return Control.IsKeyHold(key) || Control2.IsKeyHold(key);
	}

	/**
	 * Wraps the rectangle in the {x, y, w, h} form that AllControl takes.
	 */
	private boolean isTouchDown(int x, int y, int w, int h) {
		return AllControl.IsTouchDown(new int[] { x, y, w, h });
	}

	// 提示框的是/否按钮：1是 2否 0没有
	private byte getCueBotton() {
		// OK is tested first, so a frame with both answers returns 1; each answer plays its own
		// button sound.
		if (AllControl.IsTouchDown(canvas.cueStringLeftTouchArea)
				|| isKeyDown(KeyOK)) {
			playPoolMusic(yesBottonMusicID);
			return 1;
		} else if (AllControl.IsTouchDown(canvas.cueStringRightTouchArea)
				|| isKeyDown(KeyCancel)) {
			playPoolMusic(noBottonMusicID);
			return 2;
		}
		return 0;
	}

	private boolean isTouchCancel() {
		// The back button mirrors the title back position across an 800-pixel-wide screen; Cancel
		// works the same way.
		return isTouchDown(800 - canvas.interfaceTitleBackX,
				canvas.interfaceTitleBackY, canvas.interfaceTitleBackW,
				canvas.interfaceTitleBackH)
				|| isKeyDown(KeyCancel);
	}

//---------------------------
//菜单
//---------------------------
	// 在CP标志期间分帧加载菜单与公共图片
	private void createMenuResource(int step) {
		// Steps 1 to 3 build menu images 0 to 2, step 5 builds eight interface images, and step 6
		// turns the optional promotion bitmaps into images.
		switch (step) {
		case 1:
		case 2:
		case 3:
			canvas.createMenuImage((byte) (step - 1));
			break;
		case 4:
			canvas.createStartGameImage();
			break;
		case 5:
			for (byte i = 0; i < 8; i++) {
				canvas.createGameInterfaceImage(i);
			}
			break;
		case 6:
			canvas.menuWordMoreGameImage = createImage(AlyTool.moreGameBitmap);
			canvas.menuWordRecommendImage = createImage(AlyTool.recommendBitmap);
			canvas.menuWordCommunityImage = createImage(AlyTool.communityBitmap);
			break;
		}
	}

	/**
	 * Re-encodes the Bitmap as PNG bytes so an lcdui Image can load it; a missing bitmap gives
	 * null.
	 */
	private Image createImage(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		byte[] data = out.toByteArray();
		return Image.createImage(data, 0, data.length);
	}

	/**
	 * Row t holds 5 + t + moreNum entries. With two promotion bitmaps, row 1 is 继续游戏, four fixed
	 * words, the two extras and 退出游戏, 8 in all; extras appear only for bitmaps that exist.
	 */
	private void initMenuType() {
		byte[] more = new byte[3];
		byte moreNum = 0;
		if (AlyTool.moreGameBitmap != null) {
			more[moreNum++] = 更多游戏类;
		}
		if (AlyTool.recommendBitmap != null) {
			more[moreNum++] = 精品推荐类;
		}
		if (AlyTool.communityBitmap != null) {
			more[moreNum++] = 游戏圈圈类;
		}
		menuType = new byte[2][];
		for (byte t = 0; t < menuType.length; t++) {
			menuType[t] = new byte[5 + t + moreNum];
			byte n = 0;
			if (t == 1) {
				menuType[t][n++] = 继续游戏;
			}
			menuType[t][n++] = 新的游戏;
			menuType[t][n++] = 游戏设置;
			menuType[t][n++] = 游戏帮助;
			menuType[t][n++] = 游戏关于;
			for (byte i = 0; i < moreNum; i++) {
				menuType[t][n++] = more[i];
			}
			menuType[t][n++] = 退出游戏;
		}
		// A saved game opens on row 1, whose first entry is continue.
		currentMenuType = (byte) (isHaveSave ? 1 : 0);
		menuIndex = 0;
		menuFire = new int[8][5];
	}

	private void menuFireUpdate() {
		// Without loaded fire actions the particles are left as they are.
		if (canvas.fireActions == null || canvas.fireActions.length == 0) {
			return;
		}
		for (byte i = 0; i < menuFire.length; i++) {
			// A slot respawns when it is inactive or its animation has run out; the active flag is
			// tested first, so a fresh slot never indexes fireActions. On respawn it gets a random
			// action, a random x and y 300 plus a random offset; otherwise it rises 1 pixel and
			// one frame per update.
			if (menuFire[i][0] == 0
					|| menuFire[i][4] + 1 >= canvas.fireActions[menuFire[i][1]].length) {
				menuFire[i][0] = 1;
				menuFire[i][1] = Util.getARandomInt(canvas.fireActions.length);
				menuFire[i][2] = Util.getARandomInt(800);
				menuFire[i][3] = 300 + Util.getARandomInt(180);
				menuFire[i][4] = 0;
			} else {
				menuFire[i][3] -= 1;
				menuFire[i][4]++;
			}
		}
	}

	private void menuControls() {
		// With a popup open only yes or no is read: yes on popup 1 quits, yes on popup 2 starts
		// over, and no closes either one.
		if (menuCueFrameType != 0) {
			byte botton = getCueBotton();
			if (botton == 1) {
				if (menuCueFrameType == 1) {
					menuCueFrameType = 0;
					exitGame();
				} else {
					menuCueFrameType = 0;
					startNewGame();
				}
			} else if (botton == 2) {
				menuCueFrameType = 0;
			}
			return;
		}
		byte length = (byte) menuType[currentMenuType].length;
		if (AllControl.IsTouchDown(menuLeftArea) || isKeyDown(KeyLeft)) {
			// Indexes wrap: left from 0 in a 6-entry row gives 5, and right from 5 gives 0.
			menuIndex = (byte) ((menuIndex + length - 1) % length);
		} else if (AllControl.IsTouchDown(menuRightArea)
				|| isKeyDown(KeyRight)) {
			menuIndex = (byte) ((menuIndex + 1) % length);
		} else if (AllControl.IsTouchDown(menuWordArea)
				|| isKeyDown(KeyOK | KeyFire)) {
			playPoolMusic(yesBottonMusicID);
			menuAction(menuType[currentMenuType][menuIndex]);
		}
	}

	private void menuAction(byte word) {
		switch (word) {
		case 新的游戏:
			// An existing save is never overwritten without the confirm popup.
			if (isHaveSave) {
				menuCueFrameType = 2;
			} else {
				startNewGame();
			}
			break;
		case 继续游戏:
			isNewGame = false;
			goChoiceMode();
			break;
		case 游戏设置:
			goMenuSystem((byte) 1);
			break;
		case 游戏帮助:
			goMenuSystem((byte) 2);
			break;
		case 游戏关于:
			goMenuSystem((byte) 4);
			break;
		case 退出游戏:
			menuCueFrameType = 1;
			break;
		case 更多游戏类:
			AlyTool.goMoreGame();
			break;
		case 精品推荐类:
			AlyTool.goRecommend();
			break;
		case 游戏圈圈类:
			AlyTool.goCommunity();
			break;
		}
	}

	private void exitGame() {
		// Progress is saved before the score is sent and the game exits.
		saveGame();
		if (AlyTool.needsSubmitScoreOnExit()) {
			AlyTool.submitScore(0, playerInfo[0]);
		}
		AlyTool.exitGame();
	}

	private void startNewGame() {
		// Resets progress and saves it at once, so the save holds the new game and the menu moves
		// to the row with continue.
		initProgress();
		isHaveSave = true;
		saveGame();
		currentMenuType = 1;
		menuIndex = 0;
		isNewGame = true;
		goChoiceMode();
	}

	// 从菜单进入系统界面的设置、帮助或关于页
	private void goMenuSystem(byte titleState) {
		// Opens the system page on its own, as type 2 with no tabs; 1 shows settings, 2 help and 4
		// about.
		drawInterfaceGameState = GAME_MENU;
		interfaceType = 2;
		interfaceTitleState = null;
		interfaceCurrentTitle = TITLE_WORD_系统;
		setSystemTitleState(titleState);
		changeGameState(GAME_INTERFACE);
	}

	private void setSystemTitleState(byte titleState) {
		interfaceCurrentTitleState = titleState;
		interfaceCurrentStateIndex = 0;
		interfaceCueFrameType = 0;
		interfaceDirLoop2 = 0;
		// Help and about text are fetched each time the page opens.
		if (titleState == 2) {
			canvas.currentHelpStr = AlyTool.getHelpDesc();
		} else if (titleState == 4) {
			canvas.currentAboutStr = getAboutStr();
		}
	}

	private String getAboutStr() {
		// The fields are joined with "|" between them.
		return "游戏名称：" + AlyTool.getAboutGameName() + "|游戏类型："
				+ AlyTool.getAboutGameType() + "|游戏版本："
				+ AlyTool.getAboutGameVersionName() + "|开发商："
				+ AlyTool.getAboutCompanyName() + "|客服电话："
				+ AlyTool.getAboutServiceCallNumber() + "|客服邮箱："
				+ AlyTool.getAboutServiceMail() + "|"
				+ AlyTool.getAboutDisClainmerl();
	}

//---------------------------
//模式选择
//---------------------------
	private void goChoiceMode() {
		// The mode screen draws over the menu, and its cancel returns there.
		drawChoiceModeGameState = GAME_MENU;
		choiceGameModeIndex = -1;
		choiceGameModeType = 0;
		choiceModeDir = null;
		// The first visit after the arena unlocks shows popup 2; the value 1 is saved so it shows
		// only once.
		if (infinitudeModeOpen == 2) {
			infinitudeModeOpen = 1;
			choiceGameModeType = 2;
			saveGame();
		}
		changeGameState(GAME_CHOICE_MODE);
	}

	private void choiceModeControls() {
		// A popup swallows input until any touch closes it.
		if (choiceGameModeType != 0) {
			if (AllControl.IsTouchDown()) {
				choiceGameModeType = 0;
			}
			return;
		}
		if (AllControl.IsTouchDown(canvas.choiceModeCancelArea)
				|| isKeyDown(KeyCancel)) {
			playPoolMusic(noBottonMusicID);
			changeGameState(drawChoiceModeGameState);
			return;
		}
		// Next acts only when a mode is chosen; a locked arena shows popup 1 instead.
		if (AllControl.IsTouchDown(canvas.choiceModeNextArea)
				&& choiceGameModeIndex >= 0) {
			playPoolMusic(yesBottonMusicID);
			if (choiceGameModes[choiceGameModeIndex] == 竞技场模式
					&& infinitudeModeOpen == 0) {
				choiceGameModeType = 1;
			} else {
				currentGameMode = choiceGameModes[choiceGameModeIndex];
				// A new normal game plays level 0's opening script, event 4, instead of showing
				// the level list.
				if (currentGameMode == 普通模式 && isNewGame) {
					isNewGame = false;
					initMission(普通模式, (byte) 0);
					goToGameScript((byte) 4);
				} else {
					goInterface(currentGameMode == 普通模式 ? TITLE_WORD_关卡
							: TITLE_WORD_竞技场关卡);
				}
			}
			return;
		}
		for (byte i = 0; i < choiceGameModes.length; i++) {
			// Mode buttons are stacked 79 pixels apart; touching one selects it and shows its
			// description.
			if (isTouchDown(canvas.drawChoiceModeTitleX,
					canvas.drawChoiceModeTitleY + i * 79,
					canvas.drawChoiceModeTieleW, canvas.drawChoiceModeTitleH)) {
				choiceGameModeIndex = i;
				choiceModeDirLoop = 0;
				choiceModeDir = gameModeDir[choiceGameModes[i]];
			}
		}
	}

//---------------------------
//界面
//---------------------------
	protected void setInterfaceInfo() {
		// Resets every list scroll and the inertia; this runs on each tab change.
		canvas.interfaceGKpaintY = 0;
		canvas.interfaceWGpaintY = 0;
		canvas.interfaceCJpaintY = 0;
		canvas.interfaceGK2paintX = 0;
		interfaceInertia.clear((byte) -1);
	}

	// 进入关卡界面（主菜单一侧）
	private void goInterface(byte title) {
		// Level list opened from the menu side, so cancel goes back to the menu.
		drawInterfaceGameState = GAME_MENU;
		interfaceType = 0;
		interfaceTitleState = currentGameMode == 普通模式 ? commonTitleState
				: infinitudeTitleState;
		setInterfaceTitle(title);
		changeGameState(GAME_INTERFACE);
	}

	// 战斗中打开界面
	private void goFightInterface() {
		// Pause screen inside the fight; cancel returns to the fight, and it opens on the 状态 tab.
		drawInterfaceGameState = GAME_FIGHT;
		interfaceType = 1;
		interfaceTitleState = fightTitleState;
		setInterfaceTitle(TITLE_WORD_状态);
		changeGameState(GAME_INTERFACE);
	}

	private void setInterfaceTitle(byte title) {
		// Resets page state and popups, then does the tab's own setup.
		interfaceCurrentTitle = title;
		interfaceCurrentTitleState = 0;
		interfaceCurrentStateIndex = 0;
		interfaceCueFrameType = 0;
		interfaceDir = null;
		interfaceDirLoop = 0;
		isHandTishi = false;
		isSmsCue = false;
		setInterfaceInfo();
		switch (title) {
		case TITLE_WORD_关卡:
			// The level list opens with the current level selected.
			interfaceCurrentStateIndex = currentMission;
			break;
		case TITLE_WORD_武功:
			interfaceDir = getSkillBufferDir((byte) 0);
			break;
		case TITLE_WORD_武器:
			canvas.createPlayerImage();
			setWeaponUp();
			break;
		case TITLE_WORD_商城:
			// Shop layout: two pages of 2 rows by 3 billing ids.
			setSmsPages(new byte[][][] { { { 1, 2, 3 }, { 4, 5, 6 } },
					{ { 7, 8, 9 }, { 10, 11, 0 } } }, new byte[] { 0, 0 }, (byte) 0);
			break;
		case TITLE_WORD_成就:
			interfaceDir = fruitionDir[0];
			break;
		case TITLE_WORD_竞技场关卡:
			// The arena list opens on stage 0 with its strength advice computed.
			currentCanChoiceMissionIndex = 0;
			canvas.setGK2IndexToOrder((byte) 0);
			setChoiceMissionLeavel();
			break;
		}
	}

	private void interfaceUpdate() {
		// Menu fire keeps animating while the interface is drawn over the menu.
		if (drawInterfaceGameState == GAME_MENU) {
			menuFireUpdate();
		}
		interfaceInertia.upDate();
		switch (interfaceCurrentTitle) {
		case TITLE_WORD_关卡:
			canvas.interfaceGKpaintY = getScrollY(canvas.interfaceGKpaintY,
					missions.length);
			break;
		case TITLE_WORD_武功:
			canvas.interfaceWGpaintY = getScrollY(canvas.interfaceWGpaintY,
					currentSkillBuffer.length);
			break;
		case TITLE_WORD_武器:
			weaponUpUpdate();
			break;
		case TITLE_WORD_成就:
			canvas.interfaceCJpaintY = getScrollY(canvas.interfaceCJpaintY,
					praises.length);
			break;
		case TITLE_WORD_竞技场关卡:
			// A stage in state 3 steps its unlock animation each frame and becomes 1 at the end.
			for (byte i = 0; i < infinitudeMissions.length; i++) {
				if (infinitudeMissions[i] == 3) {
					if (currentChoiceMissionLoop[i] + 1 < canvas.GameInterfaceGK2LockAction.length) {
						currentChoiceMissionLoop[i]++;
					} else {
						currentChoiceMissionLoop[i] = 0;
						infinitudeMissions[i] = 1;
					}
				}
			}
			break;
		}
	}

	// 列表随拖动滚动，限制在列表范围内
	private int getScrollY(int paintY, int rowNum) {
		// Dragging starts the inertia, whose y offset scrolls the list. Rows are 72 pixels plus a
		// 9-pixel margin, and the offset is clamped between page height minus list height and 0;
		// e.g. a 400-pixel page with 10 rows allows -329 to 0.
		if (AllControl.isDraggeding()) {
			interfaceInertia.open((byte) 0);
		}
		paintY += interfaceInertia.getY((byte) 0);
		int minY = canvas.interfacePublicPH - (rowNum * 72 + 9);
		if (paintY < minY) {
			paintY = minY;
		}
		if (paintY > 0) {
			paintY = 0;
		}
		return paintY;
	}

	private void interfaceControls() {
		// Back and tab touches count only when no popup or shop tip is open.
		if (interfaceCueFrameType == 0 && !isSmsCue && isTouchCancel()) {
			playPoolMusic(noBottonMusicID);
			interfaceCancel();
			return;
		}
		if (interfaceCueFrameType == 0 && !isSmsCue && interfaceType != 2
				&& interfaceTitleState != null) {
			for (byte i = 0; i < interfaceTitleState.length; i++) {
				if (isTouchDown(canvas.interfaceAllTitleX
						+ canvas.interfaceAllTitleIconX1
						+ (canvas.interfaceAllTitleIconW1 + TITLE_ICON_W) * i,
						canvas.interfaceAllTitleY, TITLE_ICON_W, TITLE_ICON_H)) {
					playPoolMusic(yesBottonMusicID);
					setInterfaceTitle(interfaceTitleState[i]);
					return;
				}
			}
		}
		switch (interfaceCurrentTitle) {
		case TITLE_WORD_关卡:
			missionControls();
			break;
		case TITLE_WORD_武功:
			skillControls();
			break;
		case TITLE_WORD_武器:
			weaponControls();
			break;
		case TITLE_WORD_商城:
			if (isSmsCue) {
				if (AllControl.IsTouchDown()) {
					isSmsCue = false;
					interfaceCueFrameType = 0;
				}
			} else {
				smsPageControls();
			}
			break;
		case TITLE_WORD_成就:
			fruitionControls();
			break;
		case TITLE_WORD_系统:
			systemControls();
			break;
		case TITLE_WORD_竞技场关卡:
			infinitudeControls();
			break;
		}
	}

	private void interfaceCancel() {
		// System subpages go back to the system list, except when opened from the main menu. The
		// level side goes back to the menu, and anything else returns to the state under the
		// interface.
		if (interfaceCurrentTitle == TITLE_WORD_系统
				&& interfaceCurrentTitleState != 0 && interfaceType != 2) {
			setSystemTitleState((byte) 0);
		} else if (interfaceType == 0) {
			changeGameState(GAME_MENU);
		} else {
			changeGameState(drawInterfaceGameState);
		}
	}

	private int getListRowY(int paintY, byte i) {
		// Top of row i, with rows 72 pixels apart as in getScrollY.
		return paintY + canvas.interfacePublicMessageY + 9 + i * 72;
	}

	private void missionControls() {
		// A first touch selects a row, and a second touch on an open level starts it; levels from
		// index 2 need the full-version purchase.
		for (byte i = 0; i < missions.length; i++) {
			if (isTouchDown(canvas.interfaceGKpaintX,
					getListRowY(canvas.interfaceGKpaintY, i), 550, 59)) {
				playPoolMusic(yesBottonMusicID);
				if (interfaceCurrentStateIndex != i) {
					interfaceCurrentStateIndex = i;
				} else if (missions[i] != 0) {
					if (i >= 2 && smsOpenState[计费点_完整版激活] == 0) {
						goSms(计费点_完整版激活);
					} else {
						if (currentCommonMissionNew == i) {
							currentCommonMissionNew = -1;
						}
						startMission(普通模式, i);
					}
				}
				return;
			}
		}
	}

	private String getSkillBufferDir(byte buffer) {
		// Adds the cost of the next level unless the skill is at its top level.
		String str = skillBufferName[buffer] + "：" + skillBufferDir[buffer];
		if (!isSkillBufferOver(buffer)) {
			str += "|领悟需要：" + getSkillBufferNeedMoney(buffer) + "金币，"
					+ getSkillBufferNeedLeavel(buffer) + "级";
		}
		return str;
	}

	private void skillControls() {
		// On confirm: pays, keeps the old level in currentWGUpIndex, raises the level, shows popup
		// 2 and saves.
		if (interfaceCueFrameType == 1) {
			byte botton = getCueBotton();
			if (botton == 1) {
				money -= getSkillBufferNeedMoney(interfaceCurrentStateIndex);
				currentWGUpIndex = currentSkillBuffer[interfaceCurrentStateIndex];
				currentSkillBuffer[interfaceCurrentStateIndex]++;
				interfaceDir = getSkillBufferDir(interfaceCurrentStateIndex);
				interfaceCueFrameType = 2;
				saveGame();
			} else if (botton == 2) {
				interfaceCueFrameType = 0;
			}
			return;
		}
		// Result popups close on any touch.
		if (interfaceCueFrameType != 0) {
			if (AllControl.IsTouchDown()) {
				interfaceCueFrameType = 0;
			}
			return;
		}
		for (byte i = 0; i < currentSkillBuffer.length; i++) {
			if (isTouchDown(canvas.interfaceWGpaintX,
					canvas.getGameInterfaceWGPaintY(i), 340, 67)) {
				playPoolMusic(yesBottonMusicID);
				if (interfaceCurrentStateIndex != i) {
					interfaceCurrentStateIndex = i;
					interfaceDir = getSkillBufferDir(i);
					interfaceDirLoop = 0;
				} else if (isSkillBufferOver(i)) {
					interfaceCueFrameType = 3;
				} else if (i == ICO地狱火力 && currentSkillBuffer[i] == 0
						&& smsOpenState[计费点_完整版激活] == 0) {
					interfaceCueFrameType = 6;
				} else if (money < getSkillBufferNeedMoney(i)) {
					interfaceCueFrameType = 4;
				} else if (playerInfo[0] < getSkillBufferNeedLeavel(i)) {
					interfaceCueFrameType = 5;
				} else {
					interfaceCueFrameType = 1;
				}
				isHandTishi = false;
				return;
			}
		}
	}

	private void setWeaponUp() {
		// At the last weapon both stay equal, which weaponControls reports as popup 3.
		weapon1 = currentWeapon;
		weapon2 = currentWeapon;
		if (currentWeapon + 1 < weaponInfo.length) {
			weapon2 = (byte) (currentWeapon + 1);
		}
		currentWeaponUPLoop = 0;
	}

	private void weaponControls() {
		// Popup 1 is the upgrade animation, so input waits for weaponUpUpdate.
		if (interfaceCueFrameType == 1) {
			return;
		}
		if (interfaceCueFrameType != 0) {
			if (AllControl.IsTouchDown()) {
				interfaceCueFrameType = 0;
				setWeaponUp();
			}
			return;
		}
		int[] area = canvas.interfaceWQLeaveUpKeyArea;
		if (isTouchDown(area[0], canvas.interfacePublicMessageY
				+ canvas.interfacePublicPH - Math.abs(area[1] - 475), area[2],
				area[3])
				|| isKeyDown(KeyOK)) {
			playPoolMusic(yesBottonMusicID);
			// Checked in order: already best, then coins, then medals; e.g. weapon 4 costs 900
			// coins and 2 medals outside the free tutorial case.
			if (weapon1 == weapon2) {
				interfaceCueFrameType = 3;
			} else if (money < getWeaponNeedMoney(weapon2)) {
				interfaceCueFrameType = 4;
			} else if (medal < getWeaponNeedMedal(weapon2)) {
				interfaceCueFrameType = 5;
			} else {
				interfaceCueFrameType = 1;
				currentWeaponUPLoop = 0;
			}
		}
	}

	private void weaponUpUpdate() {
		// After WeaponUPLoop frames the price is taken whatever the outcome. The upgrade succeeds
		// when the random value is below the target's success percent; otherwise popup 6 shows and
		// the old weapon stays. The game is saved either way.
		if (interfaceCueFrameType == 1) {
			currentWeaponUPLoop++;
			if (currentWeaponUPLoop >= WeaponUPLoop) {
				money -= getWeaponNeedMoney(weapon2);
				medal -= getWeaponNeedMedal(weapon2);
				if (Util.getARandomInt(100) < getWeaponSuccessRandom(weapon2)) {
					setCurrentWeapon(weapon2);
					interfaceCueFrameType = 2;
				} else {
					interfaceCueFrameType = 6;
				}
				saveGame();
			}
		}
	}

	private void setCurrentWeapon(byte weapon) {
		// Also updates a live player: max life becomes level life plus weapon life, and current
		// life is cut down to it; e.g. level 5 with weapon 4 gives 400 + 200 + 200 = 800.
		currentWeapon = weapon;
		if (role.player != null) {
			role.player.weapon = weapon;
			role.player.life = getPlayerLife(role.player.leavel)
					+ getWeaponLife(weapon);
			if (role.player.nonceLife > role.player.life) {
				role.player.nonceLife = role.player.life;
			}
		}
	}

	private void fruitionControls() {
		// Touching an achievement shows its text, and an earned but unviewed one is marked viewed
		// and saved.
		for (byte i = 0; i < praises.length; i++) {
			if (isTouchDown(canvas.interfaceCJpaintX,
					getListRowY(canvas.interfaceCJpaintY, i), 340, 67)) {
				interfaceCurrentStateIndex = i;
				interfaceDir = fruitionName[i] + "：" + fruitionDir[i];
				interfaceDirLoop = 0;
				if (praises[i] == 1) {
					praises[i] = 2;
					saveGame();
				}
				return;
			}
		}
	}

	private void systemControls() {
		// Page 0 is the system list and page 1 the sound settings; the help and about pages take
		// no input here.
		switch (interfaceCurrentTitleState) {
		case 0:
			if (interfaceCueFrameType == 1) {
				byte botton = getCueBotton();
				if (botton == 1) {
					interfaceCueFrameType = 0;
					backToMenu();
				} else if (botton == 2) {
					interfaceCueFrameType = 0;
				}
				return;
			}
			int jgy = canvas.interfaceXTpaintJGY;
			// List rows are jgy tall and centred vertically in the page.
			int y = canvas.interfacePublicMessageY
					+ (canvas.interfacePublicPH - canvas.titleSystemState.length
							* jgy) / 2;
			for (byte i = 0; i < canvas.titleSystemState.length; i++) {
				if (isTouchDown(250, y + jgy * i, 300, jgy)) {
					playPoolMusic(yesBottonMusicID);
					interfaceCurrentStateIndex = i;
					switch (canvas.titleSystemState[i]) {
					case WORD_继续游戏:
						interfaceCancel();
						break;
					case WORD_游戏设置:
						setSystemTitleState((byte) 1);
						break;
					case WORD_游戏帮助:
						setSystemTitleState((byte) 2);
						break;
					case WORD_游戏关于:
						setSystemTitleState((byte) 4);
						break;
					case WORD_回主菜单:
						// Going back to the menu asks first only when AlyTool requires it.
						if (AlyTool.isBackToMainMenuNeedsConfirm()) {
							interfaceCueFrameType = 1;
						} else {
							backToMenu();
						}
						break;
					}
					return;
				}
			}
			break;
		case 1:
			int fh = canvas.fontHeight;
			int y0 = canvas.interfacePublicMessageY + 5
					+ (canvas.interfacePublicPH - fh * 3 - 5 - 100) / 2;
			// Two toggles: 0 is music and 1 is sound effects; each change is saved.
			for (byte i = 0; i < 2; i++) {
				if (isTouchDown(220, y0 + (fh + 100) * i - 30, 360, fh + 60)) {
					playPoolMusic(yesBottonMusicID);
					if (i == 0) {
						sound.isOpen = !sound.isOpen;
					} else {
						soundManage.isOpen = !soundManage.isOpen;
					}
					saveGame();
				}
			}
			break;
		}
	}

	// 回主菜单：战斗中先离开战斗
	private void backToMenu() {
		// From a fight, player stats are kept and loading with loadIndex 3 and isGoToMenuType 0
		// cleans up the fight before the menu; elsewhere it saves and goes straight to the menu.
		if (interfaceType == 1) {
			savePlayerInfo();
			isGoToMenuType = 0;
			loadIndex = 3;
			changeGameState(GAME_LOADING);
		} else {
			saveGame();
			changeGameState(GAME_MENU);
		}
	}

//---------------------------
//竞技场
//---------------------------
	private void setChoiceMissionLeavel() {
		// Advice thresholds rise by 30 attack and 10 defence per stage, so stage 1 needs 60 and 20
		// to count as 适当.
		if (currentCanChoiceMissionIndex < 0) {
			return;
		}
		int attack = getPlayerAttack(playerInfo[0]) + getWeaponAttack(currentWeapon);
		int defend = getPlayerDefend(playerInfo[0]) + getWeaponDefend(currentWeapon);
		currentChoiceMissionAttackLeavel = attack >= 30 + currentCanChoiceMissionIndex * 30 ? 适当
				: 偏低;
		currentChoiceMissionDefendLeavel = defend >= 10 + currentCanChoiceMissionIndex * 10 ? 适当
				: 偏低;
	}

	protected String getChoiceGK2AttackDir() {
		return currentChoiceMissionAttackLeavel == 偏低 ? "攻击力偏低，建议升级武器。"
				: "攻击力适当。";
	}

	protected String getChoiceGK2DefendDir() {
		return currentChoiceMissionDefendLeavel == 偏低 ? "防御力偏低，建议领悟武功。"
				: "防御力适当。";
	}

	protected int getInfinitudeModeJiangli(byte stage, boolean isFirst) {
		// A first win pays medals and later wins pay coins: stage 2 gives 15 medals, then 900
		// coins.
		if (isFirst) {
			return (stage + 1) * 5;
		}
		return (stage + 1) * 300;
	}

	private void infinitudeControls() {
		byte page = currentCanChoiceMissionIndex;
		// Left moves to a higher page index and Right to a lower one.
		if (isKeyDown(KeyLeft) && page + 1 < currentChoiceMissionNum) {
			page++;
		} else if (isKeyDown(KeyRight) && page > 0) {
			page--;
		} else if (isTouchDown(canvas.getCurrentGK2DrawX(page),
				canvas.interfacePublicMessageY, 570, canvas.interfacePublicPH)) {
			// A touch on the shown stage opens the ticket screen unless the stage is locked; an
			// owned permanent ticket opens straight on popup 3.
			if (infinitudeMissions[page] != 0) {
				playPoolMusic(yesBottonMusicID);
				drawBuyDoorState = GAME_INTERFACE;
				buyDoorCueFrameState = (byte) (smsOpenState[计费点_永久门票] != 0 ? 3 : 0);
				changeGameState(GAME_BUY_DOOR);
			}
			return;
		}
		// A page change updates the drawing order and recomputes the advice.
		if (page != currentCanChoiceMissionIndex) {
			currentCanChoiceMissionIndex = page;
			canvas.setGK2IndexToOrder(page);
			setChoiceMissionLeavel();
		}
	}

	private void buyDoorControls() {
		// Popup 1 just closes; popups 2 and 3 start the chosen arena stage on touch.
		if (buyDoorCueFrameState != 0) {
			if (AllControl.IsTouchDown()) {
				if (buyDoorCueFrameState == 1) {
					buyDoorCueFrameState = 0;
				} else {
					buyDoorCueFrameState = 0;
					startMission(竞技场模式, currentCanChoiceMissionIndex);
				}
			}
			return;
		}
		if (AllControl.IsTouchDown(canvas.gameBuyDoorCancelArea)
				|| isKeyDown(KeyCancel)) {
			playPoolMusic(noBottonMusicID);
			changeGameState(drawBuyDoorState);
		} else if (AllControl.IsTouchDown(canvas.gameBuyDoorMoneyArea)) {
			playPoolMusic(yesBottonMusicID);
			// Coins are taken and saved before the stage starts.
			if (money >= buyDoorNeedMoney) {
				money -= buyDoorNeedMoney;
				saveGame();
				buyDoorCueFrameState = 2;
			} else {
				buyDoorCueFrameState = 1;
			}
		} else if (AllControl.IsTouchDown(canvas.gameBuyDoorSmsArea)) {
			playPoolMusic(yesBottonMusicID);
			goSms(计费点_永久门票);
		}
	}

//---------------------------
//短信商城
//---------------------------
	private void setSmsPages(byte[][][] pages, byte[] pageType, byte page) {
		currentAllSmsPageInfo = pages;
		currentAllSmsPage = pageType;
		currentSmsPage = page;
		currentSmsPageIndexX = 0;
		currentSmsPageIndexY = 0;
		canvas.setCurrentSmsPageToOrder(page);
	}

	// 战斗中点击加号打开的金币徽章页
	private void goSmsShow() {
		// A single page of the six coin and medal ids; the current screen is both drawn underneath
		// and returned to.
		setSmsPages(new byte[][][] { { { 1, 2, 3 }, { 4, 5, 6 } } },
				new byte[] { 0 }, (byte) 0);
		drawSmsShowGameState = gameState;
		returnSmsShowGameState = gameState;
		goSmsShowReason = 0;
		interfaceCueFrameType = 0;
		changeGameState(GAME_SMS_SHOW);
	}

	private void smsShowControls() {
		if (interfaceCueFrameType != 0) {
			if (AllControl.IsTouchDown()) {
				interfaceCueFrameType = 0;
			}
			return;
		}
		if (isTouchCancel()) {
			playPoolMusic(noBottonMusicID);
			// Leaving a revive offer without a bought revive ends the fight.
			if (goSmsShowReason == 1 && !currentIsBuyReLife) {
				leaveFight();
			} else {
				changeGameState(returnSmsShowGameState);
			}
			return;
		}
		smsPageControls();
	}

	// 短信页：滑动翻页，点击选中，再次点击购买
	private void smsPageControls() {
		byte page = currentSmsPage;
		// A page turn uses up the frame and resets the selection.
		if (isKeyDown(KeyLeft) && page + 1 < currentAllSmsPageInfo.length) {
			page++;
		} else if (isKeyDown(KeyRight) && page > 0) {
			page--;
		}
		if (page != currentSmsPage) {
			currentSmsPage = page;
			currentSmsPageIndexX = 0;
			currentSmsPageIndexY = 0;
			canvas.setCurrentSmsPageToOrder(page);
			return;
		}
		int[] info = canvas.currentSmsShowPageDrawInfo;
		byte[][] rows = currentAllSmsPageInfo[page];
		for (byte i = 0; i < rows.length; i++) {
			for (byte j = 0; j < rows[i].length; j++) {
				// Icons start at info[0], info[1] with gaps of info[2] and info[3]. IndexX holds
				// the row and IndexY the column, and touching the selected icon buys it.
				if (isTouchDown(info[0] + j * (smsIcoW + info[2]), info[1] + i
						* (smsIcoH + info[3]), smsIcoW, smsIcoH)) {
					playPoolMusic(yesBottonMusicID);
					if (currentSmsPageIndexX == i && currentSmsPageIndexY == j) {
						buySms(rows[i][j]);
					} else {
						currentSmsPageIndexX = i;
						currentSmsPageIndexY = j;
						canvas.smsShowDirLoop = 0;
					}
					return;
				}
			}
		}
	}

	private void buySms(byte type) {
		// Popups: 2 one-time item already owned, 1 revive outside a death, 3 no stronger weapon
		// left. isSmsCue makes the interface page close the popup on the next touch.
		if (isOnceTimeSms(type) && smsOpenState[type] != 0) {
			interfaceCueFrameType = 2;
		} else if (type == 计费点_原地复活 && goSmsShowReason != 1) {
			interfaceCueFrameType = 1;
		} else if (type == 计费点_豪华锻造 && getBuiltNextWeaponName() < 0) {
			interfaceCueFrameType = 3;
		} else {
			goSms(type);
			return;
		}
		if (gameState == GAME_INTERFACE) {
			isSmsCue = true;
		}
	}

	// 进入计费确认
	private void goSms(byte type) {
		smsType = type;
		// The screen drawn underneath and returned to is the one open before the switch.
		smsDrawState = gameState;
		smsReturnState = gameState;
		smsState = 0;
		changeGameState(GAME_SMS);
		if (isNeedDrawPayUI) {
			// canPay and the text come from AlyTool; the price text shows when payment is possible
			// or when no other text exists.
			canPay = AlyTool.getPayInfoSuccess(type);
			String info = AlyTool.getPayInfoDirStr(type);
			canvas.smsDir = canPay || info == null ? canvas.getSmsMoneyDir(type)
					: info;
		} else {
			// Without the pay screen the request goes out at once.
			pay();
		}
	}

	private void smsControls() {
		// Step 0 is the first confirm, step 1 the optional second one, and step 2 waits for the
		// result; when payment is not possible any touch returns.
		switch (smsState) {
		case 0:
			if (!canPay) {
				if (AllControl.IsTouchDown()) {
					changeGameState(smsReturnState);
				}
				return;
			}
			byte botton = getCueBotton();
			if (botton == 1) {
				if (AlyTool.isNeedSecond) {
					smsState = 1;
				} else {
					pay();
				}
			} else if (botton == 2) {
				changeGameState(smsReturnState);
			}
			break;
		case 1:
			botton = getCueBotton();
			if (botton == 1) {
				pay();
			} else if (botton == 2) {
				changeGameState(smsReturnState);
			}
			break;
		}
	}

	private void pay() {
		// Input stays blocked until payResult clears upDatePause.
		smsState = 2;
		upDatePause = true;
		AlyTool.showSmsPrompt();
		alyPay.payCommand(smsType);
	}

	// 安卓线程送来的计费结果，交给游戏线程处理
	public void NotifyWMAResult(String msg, boolean isSuccess) {
		// The message and outcome are written before the volatile flag, so the game thread that
		// sees the flag also sees them.
		payResultMsg = msg;
		payResultSuccess = isSuccess;
		isPayResult = true;
	}

	private void payResult() {
		// The flag and the input block are cleared first; a result that arrives after the billing
		// state was left is otherwise ignored.
		isPayResult = false;
		upDatePause = false;
		if (gameState != GAME_SMS) {
			return;
		}
		alyPay.showResult(payResultMsg);
		byte returnState = smsReturnState;
		if (payResultSuccess) {
			// Marks the point as bought and applies its reward, then the whole result is saved.
			smsOpenState[smsType] = 1;
			switch (smsType) {
			case 计费点_完整版激活:
				if (AlyTool.needsSaveActiveInfoToServer()) {
					AlyTool.saveServerGameData();
				}
				break;
			case 计费点_2000金币:
			case 计费点_更多金币:
			case 计费点_大量金币:
				money += smsGetNum[smsType];
				break;
			case 计费点_死亡徽章:
			case 计费点_更多徽章:
			case 计费点_大量徽章:
				medal += smsGetNum[smsType];
				break;
			case 计费点_帅酷摩托:
			case 计费点_直升机:
			case 计费点_雷电真身:
				applySmsOpenState();
				break;
			case 计费点_豪华锻造:
				setCurrentWeapon(getBuiltNextWeaponName());
				currentSaleWeaponName = currentWeapon;
				// In a fight the forged weapon is announced on the buy screen, which then returns
				// to the fight.
				if (returnState == GAME_FIGHT) {
					showFightBuy((byte) 0, (byte) 1);
					returnState = GAME_FIGHT_BUY;
				}
				break;
			case 计费点_永久门票:
				if (returnState == GAME_BUY_DOOR) {
					buyDoorCueFrameState = 3;
				}
				break;
			case 计费点_原地复活:
				currentIsBuyReLife = true;
				revivePlayer();
				// After a revive the state under the shop overlay is resumed.
				returnState = returnSmsShowGameState;
				break;
			}
			saveGame();
		}
		// The weapon page is refreshed because money or the weapon may have changed.
		if (returnState == GAME_INTERFACE && interfaceCurrentTitle == TITLE_WORD_武器) {
			setWeaponUp();
		}
		changeGameState(returnState);
	}

	private void revivePlayer() {
		// Clears the death state, restores full life and stands the player up.
		if (role.player != null) {
			role.player.isDead = false;
			role.player.initDieInfo();
			role.player.nonceLife = role.player.life;
			role.player.framePause = false;
			role.player.isUsed = true;
			role.player.isDrawSprite = true;
			role.player.setOrder(COMMAND_STAND);
		}
	}

	private void showFightBuy(byte type, byte state) {
		// The buy notice returns to the fight on the next touch.
		gameFightBuyType = type;
		gameFightBuyState = state;
		drawGameFightBuy = GAME_FIGHT;
		changeGameState(GAME_FIGHT_BUY);
	}

//---------------------------
//载入
//---------------------------
	private void startMission(byte mode, byte mission) {
		// loadIndex 2 makes loading build the fight and then start the room.
		initMission(mode, mission);
		loadIndex = 2;
		changeGameState(GAME_LOADING);
	}

	private void initMission(byte mode, byte mission) {
		currentGameMode = mode;
		currentMission = mission;
		currentRoom = 0;
		lastRoom = 0;
		isMissionStart = true;
		// Level 0 in normal mode counts as the tutorial until it has been cleared.
		isTutorial = mode == 普通模式 && mission == 0 && missions[0] != 2;
		for (byte i = 0; i < roomCleared.length; i++) {
			roomCleared[i] = false;
		}
		fightFrames = 0;
		missionKills = 0;
		missionMaxHit = 0;
		// 0 means there is no life to carry over, so the first room starts the player at full
		// life.
		playerSaveLife = 0;
	}

	private void loadingUpdate() {
		timer++;
		// Steps follow timer; after LOADING_TIME frames, loadIndex picks how loading ends.
		switch (loadIndex) {
		case 0:
			loadScript(timer);
			break;
		case 2:
			loadFight(timer);
			break;
		}
		if (timer >= LOADING_TIME) {
			canvas.cleanLoadWeaponImage();
			switch (loadIndex) {
			case 0:
				changeGameState(GAME_SCRIPT);
				script.create(scriptEventId, (byte) 5);
				break;
			case 1:
				// Case 1 also leaves the fight, but always goes to the level list.
				isGoToMenuType = 2;
				leaveFightEnd();
				break;
			case 2:
				startRoom();
				break;
			case 3:
				leaveFightEnd();
				break;
			}
		}
	}

	protected void goToGameScript(byte eventId) {
		// Player stats are kept before the fight is cleared for the script.
		if (role.player != null) {
			savePlayerInfo();
		}
		scriptEventId = eventId;
		loadIndex = 0;
		changeGameState(GAME_LOADING);
	}

	private void loadScript(int step) {
		// Step 1 clears the fight, step 2 builds the player image, and steps 3 to 7 build script
		// parts 0 to 4; the finishing call passes 5.
		switch (step) {
		case 1:
			cleanFight();
			break;
		case 2:
			canvas.createPlayerImage();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			script.create(scriptEventId, (byte) (step - 3));
			break;
		}
	}

	private void loadFight(int step) {
		switch (step) {
		// Stats are saved before role.clean removes the player.
		case 1:
			if (role.player != null) {
				savePlayerInfo();
			}
			role.clean();
			canvas.clearDialogInfo();
			setRoomInfo();
			break;
		case 2:
			canvas.createPlayerImage();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			canvas.createFightImages((byte) (step - 3));
			break;
		case 9:
			canvas.createSpecialDead();
			canvas.createPoisoningBuffer();
			canvas.createRoleBossTiShi();
			canvas.createGearBackImage();
			break;
		case 10:
			canvas.initEffectInfo();
			canvas.initDamageInfo();
			canvas.initHiting();
			break;
		case 11:
			map.createImage(getRoomMapType(), false);
			break;
		case 12:
			// The room is built last, once every image is ready.
			initRoom();
			break;
		}
	}

	private void cleanFight() {
		role.clean();
		canvas.clearDialogInfo();
		map.cleanImage();
		canvas.cleanFightImages();
		canvas.cleanSpecialDead();
		canvas.cleanPoisoningBuffer();
		canvas.cleanRoleBossTiShi();
		canvas.cleanGearBackImage();
		isTeaching = false;
		isShowTeachStr = false;
		canvas.isDrawFightTeachMark = false;
	}

	// 离开战斗
	private void leaveFight() {
		// Goes through loading to the level or arena list.
		if (role.player != null) {
			savePlayerInfo();
		}
		isGoToMenuType = 2;
		loadIndex = 3;
		changeGameState(GAME_LOADING);
	}

	private void leaveFightEnd() {
		// Target 0 is the menu, 1 the ending screen, and anything else the list for the current
		// mode; it is reset to 0 afterwards.
		cleanFight();
		canvas.cleanPlayerImage();
		saveGame();
		switch (isGoToMenuType) {
		case 0:
			changeGameState(GAME_MENU);
			break;
		case 1:
			isWinGame = (byte) (secondPlayerBuy != 0 ? 2 : 1);
			changeGameState(GAME_WIN_INFO);
			break;
		default:
			goInterface(currentGameMode == 普通模式 ? TITLE_WORD_关卡
					: TITLE_WORD_竞技场关卡);
			break;
		}
		isGoToMenuType = 0;
	}

	private void savePlayerInfo() {
		// Needs a live player; callers check for one or run only inside a fight.
		playerInfo[0] = role.player.leavel;
		playerInfo[1] = role.player.nonceExperience;
		playerSaveLife = role.player.nonceLife;
		playerSaveDander = role.player.nonceDander;
	}

//---------------------------
//房间
//---------------------------
	private byte getRoomMapType() {
		// Arena maps follow the six normal map types, so stage 0 uses type 6.
		if (currentGameMode == 竞技场模式) {
			return (byte) (6 + currentMission);
		}
		return missionRoomInfo[currentMission][currentRoom][0];
	}

	// 房间的限制、敌人队列与出口
	private void setRoomInfo() {
		// Entering another room ends the level-start phase.
		if (currentRoom != lastRoom) {
			isMissionStart = false;
		}
		short[] limit;
		if (currentGameMode == 竞技场模式) {
			limit = new short[] { 关卡限制类型_普通, 关卡限制类型_普通,
					arenaLimitName[currentMission], 0 };
			arenaWave = 0;
			setArenaWave();
		} else {
			limit = missionLimitInfo[currentMission];
			byte[] info = missionRoomInfo[currentMission][currentRoom];
			// A cleared room gets an empty queue and no boss.
			byte num = roomCleared[currentRoom] ? 0 : info[2];
			bossName = roomCleared[currentRoom] ? -1 : info[3];
			// The queue is the room's enemy repeated count times, with the boss last; a row {2,
			// n_持刀混混, 3, n_六指琴魔, -1} gives 4 entries.
			enemyQueue = new byte[num + (bossName >= 0 ? 1 : 0)];
			for (byte i = 0; i < num; i++) {
				enemyQueue[i] = info[1];
			}
			if (bossName >= 0) {
				enemyQueue[num] = bossName;
			}
			enemyQueueIndex = 0;
			nextMission = currentMission;
			nextRoom = (byte) (currentRoom + 1);
		}
		// Limits reset only at level start or on each arena entry, so a time limit keeps running
		// across rooms.
		if (isMissionStart || currentGameMode == 竞技场模式) {
			currentMissionLimitWinType = (byte) limit[0];
			currentMissionLimitLossType = (byte) limit[1];
			currentMissionLimitName = (byte) limit[2];
			missionResultLimitTime = limit[3];
			missionResultLimitCurrentTime = 0;
		}
		isMissionOver = false;
		isMissionAgoOver = false;
		missionAgoOverLoop = 0;
		roundState = ROUND_FIGHT;
		isFightResultTime = false;
		// A bought motorbike is handed out in every room, and the tutorial lends one for room 3.
		if (smsOpenState[计费点_帅酷摩托] != 0) {
			playerMotoBike = 一级摩托车;
		}
		if (isTutorial && currentRoom == 3 && playerMotoBike < 0) {
			playerMotoBike = 一级摩托车;
		}
	}

	private void setArenaWave() {
		// Wave size is 2 + wave/3 + stage, so stage 1, wave 6 gives 5 enemies; wave 10 adds the
		// stage's boss.
		arenaWave++;
		byte num = (byte) (2 + arenaWave / 3 + currentMission);
		boolean isBoss = arenaWave == arenaWaveNum;
		enemyQueue = new byte[num + (isBoss ? 1 : 0)];
		for (byte i = 0; i < num; i++) {
			enemyQueue[i] = arenaEnemy[Util.getARandomInt(arenaEnemy.length)];
		}
		bossName = -1;
		if (isBoss) {
			bossName = arenaBoss[currentMission % arenaBoss.length];
			enemyQueue[num] = bossName;
		}
		enemyQueueIndex = 0;
	}

	private void initRoom() {
		role.createEnemyContainer(12);
		// Coming from a higher room means entering from the right, 100 pixels in from that edge.
		boolean isFromRight = currentRoom < lastRoom;
		int yt = role.getMoveAreaYT();
		int yb = role.getMoveAreaYB();
		int worldW = canvas.c.WorldW;
		role.createPlayer(isFromRight ? worldW - 100 : 100, yt + (yb - yt) / 2,
				!isFromRight);
		// Carried-over life is capped at the new maximum, and the bar value is scaled to match.
		if (playerSaveLife > 0) {
			role.player.nonceLife = Math.min(playerSaveLife, role.player.life);
			role.player.bloodLife = role.player.nonceLife
					* canvas.bloodInfo[0] / role.player.life;
			role.player.nonceDander = Math.min(playerSaveDander,
					role.player.dander);
		}
		isByMotoBike = false;
		if (isTutorial && currentRoom == 骑摩托车教学 && !role.isPlayerBodyMoto()) {
			// 第5段剧情把摩托车停在主角前面
			role.playerMoto.x = role.player.x + 200;
			role.playerMoto.y = role.player.y;
			role.playerMoto.isUsed = true;
			role.playerMoto.isDrawSprite = true;
			role.playerMoto.setOrder((byte) 0);
		}
		if (currentGameMode == 普通模式) {
			byte npc = missionRoomInfo[currentMission][currentRoom][4];
			if (npc >= 0) {
				role.createNpc(npc, worldW / 2, yt + (yb - yt) / 3, false);
			}
		}
		// Up to three enemies start at once; the rest spawn as the field thins.
		for (byte i = 0; i < maxEnemyNum; i++) {
			createQueueEnemy();
		}
		for (byte i = 0; i < roomGearInfo.length; i++) {
			byte[] g = roomGearInfo[i];
			if (currentGameMode == 普通模式 && !roomCleared[currentRoom]
					&& g[0] == currentMission && g[1] == currentRoom) {
				role.createEnemy(g[2], worldW * g[3] / 100,
						yt + (yb - yt) * g[4] / 100, false, false);
			}
		}
		// Places the camera so the player sits 400 pixels from its left edge.
		canvas.c.moveCamera(role.player.x - 400 - canvas.c.CameraX, 0);
		// lastRoom is updated only after it has been used to pick the entry side.
		lastRoom = currentRoom;
		initTeach();
	}

	private void startRoom() {
		// An arena level start goes straight to the intro, a normal level start shows the level
		// name, and later rooms go straight to the fight.
		if (isMissionStart && currentGameMode == 竞技场模式) {
			goMissionIntro();
		} else if (isMissionStart) {
			changeGameState(GAME_FIGHT_TISHI);
		} else {
			changeGameState(GAME_FIGHT);
		}
	}

	private boolean createQueueEnemy() {
		// Returns false when the queue is missing or used up.
		if (enemyQueue == null || enemyQueueIndex >= enemyQueue.length) {
			return false;
		}
		byte name = enemyQueue[enemyQueueIndex];
		enemyQueueIndex++;
		createOneEnemy(name, name == bossName, false, false);
		return true;
	}

	protected void createOneEnemy(byte name, boolean isBoss,
			boolean isTeachEnemy, boolean isLimitRole2) {
		int yt = role.getMoveAreaYT();
		int yb = role.getMoveAreaYB();
		// Spawns 500 or more pixels right of the camera, clamped 50 pixels inside the world's
		// right edge, at a random height in the walk area.
		int x = canvas.c.CameraX + 500 + Util.getARandomInt(250);
		if (x > canvas.c.WorldX + canvas.c.WorldW - 50) {
			x = canvas.c.WorldX + canvas.c.WorldW - 50;
		}
		short index = role.createEnemy(name, x, yt + Util.getARandomInt(yb - yt + 1),
				false, isBoss);
		// A negative index means no enemy was made, so no flags or dialogs are attached.
		if (index >= 0) {
			GameRole enemy = role.enemyContainer[index];
			enemy.isTeachEnemy = isTeachEnemy;
			enemy.isLimitRole2 = isLimitRole2;
			byte start = canvas.getEnemyDialog(角色出场对话, currentMission,
					currentRoom, name);
			if (start >= 0) {
				enemy.isHaveStartDialog = true;
				enemy.startDialogIndex = start;
			}
			byte dead = canvas.getEnemyDialog(角色死亡对话, currentMission,
					currentRoom, name);
			if (dead >= 0) {
				enemy.isHaveDeadDialog = true;
				enemy.deadDialogIndex = dead;
			}
		}
	}

	protected void createOneRandomEnemy(boolean isBoss) {
		createQueueEnemy();
	}

	protected boolean isCanFushEnemy() {
		// True while enemies are waiting and fewer than maxEnemyNum are on the field.
		return enemyQueue != null && enemyQueueIndex < enemyQueue.length
				&& role.getEnemyNum() < maxEnemyNum;
	}

	protected int getCurrentBossNum() {
		return bossName >= 0 ? 1 : 0;
	}

	protected boolean isNoEnemyRoom() {
		return enemyQueue == null || enemyQueue.length == 0;
	}

	protected void setFallItem(byte kind, int x, int y) {
		// Arena mode doubles drops. Kind 1 drops a big potion, a medal and coins; other kinds roll
		// 0–9 per drop: 0 small potion, 1 dollar, 2 medal in the arena, anything else a small
		// coin.
		byte times = (byte) (currentGameMode == 竞技场模式 ? 2 : 1);
		if (kind == 1) {
			role.item.setFallItem(大血瓶, x, y, 0, false);
			role.item.setFallItem(徽章, x - 30, y, 1, false);
			for (byte i = 0; i < 3 * times; i++) {
				role.item.setFallItem(龙币, x + 20 * i, y, i, false);
			}
		} else {
			for (byte i = 0; i < times; i++) {
				int r = Util.getARandomInt(10);
				byte item = 小龙币;
				if (r == 0) {
					item = 小血瓶;
				} else if (r == 1) {
					item = 美元;
				} else if (r == 2 && currentGameMode == 竞技场模式) {
					item = 徽章;
				}
				role.item.setFallItem(item, x + 20 * i, y, i, true);
			}
		}
	}

	protected void initCamera(int worldW, int worldH) {
		canvas.c.setWorld(0, 0, worldW, worldH);
		canvas.c.CameraX = 0;
		canvas.c.CameraY = 0;
	}

//---------------------------
//战斗
//---------------------------
	private void fightControls() {
		// Checks run in priority order: result confirm, lesson text, pause, arena intro, shop,
		// NPCs, then movement and attacks, which a dead player cannot use.
		GameRole player = role.player;
		if (player == null) {
			return;
		}
		if (roundState == ROUND_WIN) {
			if (!isFightResultTime
					&& (currentGameMode == 竞技场模式 && AllControl.IsTouchDown() || AllControl
							.IsTouchDown(canvas.successInterfaceKeyArea))) {
				playPoolMusic(yesBottonMusicID);
				finishMission();
			}
			return;
		}
		if (isTeaching && isShowTeachStr) {
			if (AllControl.IsTouchDown()) {
				isShowTeachStr = false;
				isTeaching = false;
				// Closing a lesson text ends the lesson and pays 100 coins.
				money += 100;
			}
			return;
		}
		int[][] key = canvas.fightKeyTouchArea;
		if (AllControl.IsTouchDown(key[canvas.暂停按键])
				&& (currentGameMode != 普通模式 || currentMission != 0 || missions[0] == 2)) {
			playPoolMusic(yesBottonMusicID);
			savePlayerInfo();
			goFightInterface();
			return;
		}
		if (currentGameMode == 竞技场模式
				&& AllControl.IsTouchDown(key[canvas.竞技场描述键])) {
			isIntroFromFight = true;
			changeGameState(GAME_FIGHT_MISSIONINTRO);
			return;
		}
		if (AllControl.IsTouchDown(canvas.fightInterfaceAddMoneyMedalKeyArea)) {
			goSmsShow();
			return;
		}
		if (npcControls()) {
			return;
		}
		if (player.isDead) {
			return;
		}
		if (AllControl.IsTouchDown(key[canvas.上下车键]) && playerMotoBike >= 0) {
			// Getting on or off the bike also completes the bike lesson.
			role.setPlayerMoto(!role.isPlayerBodyMoto());
			teachDone((byte) 3);
			return;
		}
		byte[] skillKey = { canvas.豪一闪键, canvas.翔龙闪键, canvas.爆龙魄键,
				canvas.飞剑键, -1, canvas.直升机键 };
		for (byte i = 0; i < skillKey.length; i++) {
			if (skillKey[i] >= 0 && AllControl.IsTouchDown(key[skillKey[i]])) {
				useSkill(i);
				return;
			}
		}
		byte moveX = 0;
		byte moveY = 0;
		// 触屏时只用方向盘，滑动产生的方向键不算
		boolean isKey = !AllControl.IsTouching();
		if (canvas.isTouchFightMoveDirect(左移动) || isKey && isKeyHold(KeyLeft)) {
			moveX = 左移动;
		} else if (canvas.isTouchFightMoveDirect(右移动) || isKey
				&& isKeyHold(KeyRight)) {
			moveX = 右移动;
		}
		if (canvas.isTouchFightMoveDirect(上移动) || isKey && isKeyHold(KeyUp)) {
			moveY = 上移动;
		} else if (canvas.isTouchFightMoveDirect(下移动) || isKey
				&& isKeyHold(KeyDown)) {
			moveY = 下移动;
		}
		player.playerMoveXCommand = moveX;
		player.playerMoveYCommand = moveY;
		// An attack needs the attack key held, no bike, and the player standing or moving;
		// movement only starts from standing.
		if ((AllControl.IsTouchHold(key[canvas.普通攻击键]) || isKeyHold(KeyFire))
				&& !role.isPlayerBodyMoto()) {
			if (player.order == COMMAND_STAND || player.order == COMMAND_MOVE) {
				player.setOrder(COMMAND_ATTACK);
				teachDone((byte) 0);
			}
		} else if ((moveX != 0 || moveY != 0) && player.order == COMMAND_STAND) {
			player.setOrder(COMMAND_MOVE);
		}
	}

	private void useSkill(byte skill) {
		GameRole player = role.player;
		byte buffer = (byte) skillBuffer[skill];
		// A skill fires only when learned, affordable in rage, off cooldown, and with the player
		// free and on foot; rage is then spent and the matching lesson step reported.
		if (getSkillBufferLeavel(buffer) >= 1
				&& player.nonceDander >= getCurrentUseSkillDander(skill)
				&& player.currentSkillLoop[skill] <= 0
				&& (player.order == COMMAND_STAND || player.order == COMMAND_MOVE)
				&& !role.isPlayerBodyMoto()) {
			player.setPlayerSkillOrder(skill);
			player.nonceDander -= getCurrentUseSkillDander(skill);
			switch (skill) {
			case 技能豪一闪:
				teachDone((byte) 1);
				break;
			case 技能翔龙闪:
			case 技能爆龙魄:
				teachDone((byte) 5);
				break;
			case 技能飞剑:
				teachDone((byte) 2);
				break;
			case 技能直升机:
				teachDone((byte) 4);
				break;
			}
		}
	}

	// NPC的按钮（世界坐标）
	private boolean npcControls() {
		// NPC touch areas are in world coordinates and go through the camera in isTouchNpc; the
		// first matching area consumes the touch.
		if (role.npcContainer == null) {
			return false;
		}
		for (byte i = 0; i < role.npcContainer.length; i++) {
			GameNpc npc = role.npcContainer[i];
			if (npc == null || !npc.isUsed) {
				continue;
			}
			if (npc.isHaveTouch && isTouchNpc(npc.touchArea)) {
				switch (npc.bodyName) {
				case NPC_卖武器:
					savePlayerInfo();
					goFightInterface();
					setInterfaceTitle(TITLE_WORD_武器);
					break;
				case NPC_卖摩托:
					if (playerMotoBike >= 0) {
						showFightBuy((byte) 1, (byte) 2);
					} else {
						goSms(计费点_帅酷摩托);
					}
					break;
				case NPC_卖直升机:
					// Helicopter NPC: an unbought skill goes to billing and a maxed one shows the
					// notice; otherwise the skill page opens on it with a hand tip.
					if (getSkillBufferLeavel(ICO地狱火力) == 0) {
						goSms(计费点_直升机);
					} else if (isSkillBufferOver(ICO地狱火力)) {
						showFightBuy((byte) 2, (byte) 2);
					} else {
						savePlayerInfo();
						goFightInterface();
						setInterfaceTitle(TITLE_WORD_武功);
						interfaceCurrentStateIndex = ICO地狱火力;
						interfaceDir = getSkillBufferDir(ICO地狱火力);
						isHandTishi = true;
					}
					break;
				}
				return true;
			}
			if (npc.isHaveTouch2 && isTouchNpc(npc.touchArea2)) {
				if (getBuiltNextWeaponName() < 0) {
					showFightBuy((byte) 0, (byte) 2);
				} else {
					goSms(计费点_豪华锻造);
				}
				return true;
			}
			if (npc.isHaveLTouch && isTouchNpc(npc.touch2AreaL)) {
				// 雷电真身 without the second player bought shows the buy notice instead of switching
				// body.
				if (npc.bodyName == NPC_雷电真身 && secondPlayerBuy == 0
						&& npc.isHaveRTouch) {
					showFightBuy((byte) 1, (byte) 1);
				} else {
					role.setPlayerChangeBody(npc.bodyName);
				}
				return true;
			}
			if (npc.isHaveRTouch && isTouchNpc(npc.touch2AreaR)) {
				goSms(计费点_雷电真身);
				return true;
			}
		}
		return false;
	}

	private boolean isTouchNpc(int[] area) {
		return isTouchDown(canvas.c.getX(area[0]), canvas.c.getY(area[1]),
				area[2], area[3]);
	}

	private void fightUpdate() {
		GameRole player = role.player;
		if (player == null || canvas.isDialog) {
			return;
		}
		fightFrames++;
		role.upDate();
		if (canvas.hitNum > missionMaxHit) {
			missionMaxHit = canvas.hitNum;
		}
		// The camera follows the player by at most 20 pixels a frame.
		int dx = player.x - 400 - canvas.c.CameraX;
		if (dx > 20) {
			dx = 20;
		} else if (dx < -20) {
			dx = -20;
		}
		canvas.c.moveCamera(dx, 0);
		teachUpdate();
		// Role and lesson updates can change the state, so the fight step stops here if they did.
		if (gameState != GAME_FIGHT) {
			return;
		}
		if (roundState == ROUND_WIN) {
			// After the KO, the result is computed once the 30-frame delay runs out.
			if (isFightResultTime) {
				fightResultTime--;
				if (fightResultTime <= 0) {
					setMissionResult();
					isFightResultTime = false;
				}
			}
			return;
		}
		limitUpdate();
		if (gameState != GAME_FIGHT) {
			return;
		}
		if (isCanFushEnemy()) {
			createQueueEnemy();
		}
		if (isMissionAgoOver) {
			missionAgoOverLoop++;
			if (missionAgoOverLoop >= 20) {
				changeGameState(GAME_FIGHT_KO);
			}
			return;
		}
		// The room counts as clear only with no enemy on the field and none queued.
		if (role.getEnemyNum() <= 0
				&& (enemyQueue == null || enemyQueueIndex >= enemyQueue.length)) {
			roomClearUpdate();
		}
		map.mathExit();
	}

	private void roomClearUpdate() {
		// Arena: the next wave comes until the tenth is beaten, and then the level ends.
		if (currentGameMode == 竞技场模式) {
			if (arenaWave < arenaWaveNum) {
				setArenaWave();
				for (byte i = 0; i < maxEnemyNum; i++) {
					createQueueEnemy();
				}
			} else {
				isMissionAgoOver = true;
			}
			return;
		}
		// A first clear marks the room and saves; the last room ends the level, and other rooms
		// open both doors.
		if (!roomCleared[currentRoom]) {
			roomCleared[currentRoom] = true;
			savePlayerInfo();
			saveGame();
		}
		if (currentRoom + 1 >= missionRoomInfo[currentMission].length) {
			isMissionAgoOver = true;
		} else {
			map.doorRightOpen = true;
			map.doorLeftOpen = true;
			// 教学关：标出右边的出口
			canvas.isDrawFightTeachMark = isTutorial;
			canvas.fightTeachMarkX = canvas.c.WorldX + canvas.c.WorldW - 60;
			canvas.fightTeachMarkY = (role.getMoveAreaYT() + role.getMoveAreaYB()) / 2;
		}
	}

	// 关卡限制
	private void limitUpdate() {
		GameRole player = role.player;
		// Running out of time leaves the fight without a result.
		if (currentMissionLimitLossType == 关卡限制类型_时间) {
			missionResultLimitCurrentTime++;
			if (missionResultLimitCurrentTime >= missionResultLimitTime) {
				leaveFight();
				return;
			}
		}
		if (player.isDead) {
			return;
		}
		switch (currentMissionLimitName) {
		case 关卡限制名称_地震:
			// Every 100 frames the screen shakes, and a grounded player with more than a twentieth
			// of max life loses that twentieth; 800 life loses 40.
			if (counter % 100 == 0) {
				canvas.c.setCameraJarringY(10);
				if (player.z == 0 && player.nonceLife > player.life / 20) {
					player.nonceLife -= player.life / 20;
				}
			}
			break;
		case 关卡限制名称_开饭喽:
			// Food falls near the player every 150 frames; on multiples of 300 it is 鸡, otherwise
			// 肘子.
			if (counter % 150 == 0) {
				role.item.setFallItem(counter % 300 == 0 ? 鸡 : 肘子,
						player.x + Util.getARandomInt(200) - 100, player.y, 0,
						true);
			}
			break;
		}
	}

	private void fightKoUpdate() {
		timer++;
		if (timer > 2) {
			canvas.gameFightKoBackType = 2;
		}
		// The two KO pieces slide 44 pixels a frame for 10 frames: the left one from -100 to 340,
		// the right one from 900 to 460.
		for (byte i = 0; i < canvas.gameFightKoState.length; i++) {
			int step = timer > 10 ? 10 : timer;
			canvas.gameFightKoState[i] = 1;
			if (i == 0) {
				canvas.gameFightKoPosition[i] = -100 + step * 44;
			} else {
				canvas.gameFightKoPosition[i] = 900 - step * 44;
			}
		}
		// At 30 frames the fight resumes in the win state, with 30 frames before the result.
		if (timer >= 30) {
			canvas.gameFightKoBackType = 0;
			roundState = ROUND_WIN;
			roundLoop = 0;
			isMissionOver = true;
			isFightResultTime = true;
			fightResultTime = 30;
			changeGameState(GAME_FIGHT);
		}
	}

	private int getGrade(int value, int step) {
		// value/step, capped at S级.
		int grade = value / step;
		return grade > S级 ? S级 : grade;
	}

	// 结算：评级、金币与经验
	private void setMissionResult() {
		// The time grade drops one step from S级 per 60 seconds, down to E级. The kills grade counts
		// per 4 kills and the combo grade per 5 hits, and the overall grade is their integer
		// average.
		currentRunMissionInfo[1] = fightFrames * PER_FRAME_TIME / 1000;
		currentRunMissionInfo[2] = missionKills;
		currentRunMissionInfo[3] = missionMaxHit;
		int timeGrade = S级 - getGrade(currentRunMissionInfo[1], 60);
		canvas.fightWinLeavel[0] = (byte) (timeGrade < E级 ? E级 : timeGrade);
		canvas.fightWinLeavel[1] = (byte) getGrade(missionKills, 4);
		canvas.fightWinLeavel[2] = (byte) getGrade(missionMaxHit, 5);
		canvas.fightWinLeavel[3] = (byte) ((canvas.fightWinLeavel[0]
				+ canvas.fightWinLeavel[1] + canvas.fightWinLeavel[2]) / 3);
		// Arena first wins pay medals and repeats pay coins; there are no stars or experience.
		if (currentGameMode == 竞技场模式) {
			canvas.currentIsFirstWin = infinitudeMissions[currentMission] != 2;
			canvas.currentJiangeLiNum = getInfinitudeModeJiangli(currentMission,
					canvas.currentIsFirstWin);
			if (canvas.currentIsFirstWin) {
				medal += canvas.currentJiangeLiNum;
			} else {
				money += canvas.currentJiangeLiNum;
			}
			return;
		}
		int grade = canvas.fightWinLeavel[3];
		// Coins are (level+1)·(100+20·grade), so level 2 at grade 3 gives 480. Experience is
		// (level+1)·(200+40·grade), raised by 天赋精进. Stars are 1 + grade/2, kept only if higher.
		money += (currentMission + 1) * (100 + grade * 20);
		if (role.player != null) {
			role.player.nonceExperience += getPlayerGetExperience((currentMission + 1) * (200 + grade * 40));
		}
		byte star = (byte) (1 + grade / 2);
		if (star > missionStars[currentMission]) {
			missionStars[currentMission] = star;
		}
	}

	// 关卡完成后
	private void finishMission() {
		// Arena: marks the stage cleared, starts the next stage's unlock animation and leaves.
		// Normal: marks the level cleared and opens the next one, and clearing level 1 unlocks the
		// arena.
		savePlayerInfo();
		if (currentGameMode == 竞技场模式) {
			infinitudeMissions[currentMission] = 2;
			if (currentMission + 1 < infinitudeMissions.length
					&& infinitudeMissions[currentMission + 1] == 0) {
				infinitudeMissions[currentMission + 1] = 3;
			}
			leaveFight();
			return;
		}
		boolean isFirst = missions[currentMission] != 2;
		missions[currentMission] = 2;
		if (currentMission + 1 < missions.length
				&& missions[currentMission + 1] == 0) {
			missions[currentMission + 1] = 1;
			currentCommonMissionNew = (byte) (currentMission + 1);
		}
		if (currentMission == 1 && infinitudeModeOpen == 0) {
			infinitudeModeOpen = 2;
		}
		// First clears of level 0 (while teSuScript is 0) and level 4 play scripts, and the last
		// level's first clear leads to the ending.
		if (isFirst && currentMission == 0 && teSuScript == 0) {
			saveGame();
			goToGameScript((byte) 0);
		} else if (isFirst && currentMission == 4) {
			saveGame();
			goToGameScript((byte) 3);
		} else if (isFirst && currentMission + 1 >= missions.length) {
			isGoToMenuType = 1;
			loadIndex = 3;
			changeGameState(GAME_LOADING);
		} else {
			leaveFight();
		}
	}

//---------------------------
//战斗提示
//---------------------------
	private void fightTiShiUpdate() {
		// Three phases: fade the name in, hold it 15 frames, fade it out, then show the tip screen
		// or the intro.
		int length = canvas.missionNameJianBian.length;
		switch (fightTiShiState) {
		case 1:
			if (fightTiSiStateLoop + 1 < length) {
				fightTiSiStateLoop++;
			} else {
				fightTiShiState = 2;
				timer = 0;
			}
			break;
		case 2:
			timer++;
			if (timer >= 15) {
				fightTiShiState = 3;
				fightTiSiStateLoop = 0;
			}
			break;
		case 3:
			if (fightTiSiStateLoop + 1 < length) {
				fightTiSiStateLoop++;
			} else {
				canvas.cleanCurrentMissionNameImage();
				if (!closeMissionDir && currentGameMode == 普通模式) {
					currentFightTiShi3Index = currentMission;
					changeGameState(GAME_FIGHT_TISHI3);
				} else {
					goMissionIntro();
				}
			}
			break;
		}
	}

	private void goMissionIntro() {
		// Marks the intro as opened at level start, so its OK goes on to the countdown.
		isIntroFromFight = false;
		changeGameState(GAME_FIGHT_MISSIONINTRO);
	}

	protected String getCurrentMissionLimitStr() {
		String str = currentMissionLimitName >= 0 ? missionLimitDir[currentMissionLimitName]
				: "消灭所有敌人";
		if (currentMissionLimitLossType == 关卡限制类型_时间) {
			// A time limit is shown first, in seconds, as the count divided by 10.
			str = "在" + missionResultLimitTime / 10 + "秒内过关。" + str;
		}
		return str;
	}

	private void fightTiShi2Update() {
		// The countdown runs 3, 2, 1 at 10 frames each, then one more 10-frame phase before the
		// fight.
		gameFightTishi2DrawTime -= 10;
		if (gameFightTishi2DrawTime <= 0) {
			if (fightTishi2Type == 0 && gameFightTishi2DrawNum > 1) {
				gameFightTishi2DrawNum--;
				gameFightTishi2DrawTime = 100;
			} else if (fightTishi2Type == 0) {
				fightTishi2Type = 1;
				fightTishi2Name = 0;
				gameFightTishi2DrawTime = 100;
			} else {
				changeGameState(GAME_FIGHT);
			}
		}
	}

//---------------------------
//教学
//---------------------------
	private void initTeach() {
		// Tutorial rooms up to 直升机教学 teach unless already cleared; the lesson id is the room
		// number, and the bike lesson starts at piece 1.
		isTeaching = isTutorial && currentRoom <= 直升机教学
				&& !roomCleared[currentRoom];
		isShowTeachStr = false;
		canvas.isDrawFightTeachMark = false;
		if (isTeaching) {
			currentTeach = currentRoom;
			currentTeachPiece = (byte) (currentTeach == 骑摩托车教学 ? 1 : 0);
			currentTeachStrIndex = 0;
		}
	}

	// 每个教学步骤：提示手势直到玩家做到，再显示说明
	private void teachDone(byte action) {
		// A lesson ends when its action arrives; 武功使用教学 needs action 1 and then action 5.
		if (!isTeaching || isShowTeachStr) {
			return;
		}
		switch (currentTeach) {
		case 移动攻击教学:
			if (action == 0) {
				showTeachStr((byte) 2);
			}
			break;
		case 武功使用教学:
			if (action == 1 && currentTeachPiece == 0) {
				currentTeachPiece = 5;
			} else if (action == 5 && currentTeachPiece == 5) {
				showTeachStr((byte) 4);
			}
			break;
		case 飞剑教学:
			if (action == 2) {
				showTeachStr((byte) 4);
			}
			break;
		case 骑摩托车教学:
			if (action == 3) {
				showTeachStr((byte) 3);
			}
			break;
		case 直升机教学:
			if (action == 4) {
				showTeachStr((byte) 3);
			}
			break;
		}
	}

	private void showTeachStr(byte piece) {
		currentTeachPiece = piece;
		currentTeachStrIndex = 0;
		isShowTeachStr = true;
	}

	private void teachUpdate() {
		// During skill lessons rage stays full and cooldowns stay at zero.
		if (isTeaching && !isShowTeachStr && role.player != null
				&& currentTeach != 移动攻击教学 && currentTeach != 骑摩托车教学) {
			role.player.nonceDander = role.player.dander;
			for (byte i = 0; i < role.player.currentSkillLoop.length; i++) {
				role.player.currentSkillLoop[i] = 0;
			}
		}
	}

//---------------------------
//成就
//---------------------------
	private boolean isFruitionGot(byte index) {
		// One condition per achievement, in fruitionDir order.
		switch (index) {
		case 0:
			return missions[0] == 2;
		case 1:
			return missions[2] == 2;
		case 2:
			return missions[4] == 2;
		case 3:
			return missions[missions.length - 1] == 2;
		case 4:
			return totalKills >= 100;
		case 5:
			return totalKills >= 1000;
		case 6:
			return money >= 10000;
		case 7:
			return currentWeapon == weaponInfo.length - 1;
		case 8:
			for (byte i = 0; i < currentSkillBuffer.length; i++) {
				if (!isSkillBufferOver(i)) {
					return false;
				}
			}
			return true;
		case 9:
			for (byte i = 0; i < infinitudeMissions.length; i++) {
				if (infinitudeMissions[i] != 2) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private void checkFruition() {
		// Runs only in a fight or the interface; at most one achievement pops up per check, and
		// the next waits for a later check.
		if (gameState != GAME_FIGHT && gameState != GAME_INTERFACE) {
			return;
		}
		for (byte i = 0; i < praises.length; i++) {
			if (praises[i] == 0 && isFruitionGot(i)) {
				praises[i] = 1;
				saveGame();
				if (AlyTool.needsAchievementSystem()) {
					AlyTool.openAcievement(i);
				}
				currentFruitionName = i;
				oldFruitionGameState = gameState;
				fruitionShowState = 0;
				fruitionShowLoop = 0;
				drawFruitionNum = 0;
				changeGameState(GAME_FRUITION);
				return;
			}
		}
	}

	private void fruitionUpdate() {
		fruitionShowLoop++;
		// The popup lasts 40 frames, and drawFruitionNum cycles from 0 to 225 every 10 frames.
		if (fruitionShowLoop > 2) {
			fruitionShowState = 1;
		}
		drawFruitionNum = (fruitionShowLoop % 10) * 25;
		if (fruitionShowLoop >= 40) {
			changeGameState(oldFruitionGameState);
		}
	}

	protected String getFruitionName(byte index) {
		return fruitionName[index];
	}

	protected int getFruitionLeavel(byte index) {
		return fruitionLeavel[index];
	}

//---------------------------
//人物成长表
//---------------------------
	protected int getPlayerLife(int leavel) {
		// Level 5 gives 600 life.
		return 400 + leavel * 40;
	}

	protected int getPlayerAttack(int leavel) {
		// Level 5 with 武功 at 2 gives 50.
		return 20 + leavel * 4 + currentSkillBuffer[ICO武功] * 5;
	}

	protected int getPlayerFightAttack(int leavel) {
		return getPlayerAttack(leavel);
	}

	protected int getPlayerDefend(int leavel) {
		return 5 + leavel * 2;
	}

	protected int getPlayerDoubleAttack(int leavel) {
		return 5 + leavel / 10 + currentSkillBuffer[ICO双倍暴击] * 5;
	}

	protected int getPlayerCommonDander(int leavel) {
		return 100 + leavel;
	}

	protected int getPlayerCommonExperience(int leavel) {
		return leavel * 100;
	}

	// 天赋精进每级多得10%经验
	protected int getPlayerGetExperience(int experience) {
		// Each 天赋精进 level adds 10%, so level 3 turns 200 into 260.
		return experience * (10 + currentSkillBuffer[ICO天赋精进]) / 10;
	}

//---------------------------
//武器表
//---------------------------
	protected byte getWeaponImageID(byte weapon) {
		return (byte) weaponInfo[weapon][0];
	}

	protected String getWeaponName(byte weapon) {
		return weaponName[weapon];
	}

	protected int getWeaponColor(byte weapon) {
		return weaponInfo[weapon][1];
	}

	protected int getWeaponLife(byte weapon) {
		return weaponInfo[weapon][2];
	}

	protected int getWeaponAttack(byte weapon) {
		return weaponInfo[weapon][3];
	}

	protected int getWeaponDefend(byte weapon) {
		return weaponInfo[weapon][4];
	}

	protected int getDoubleAttckNum(byte weapon) {
		return weaponInfo[weapon][5];
	}

	protected int getWeaponNeedMoney(byte weapon) {
		return isFreeWeaponUp() ? 0 : weaponInfo[weapon][6];
	}

	protected int getWeaponNeedMedal(byte weapon) {
		return isFreeWeaponUp() ? 0 : weaponInfo[weapon][7];
	}

	// 教学关里卖武器NPC的免费升级
	private boolean isFreeWeaponUp() {
		// Upgrades are free only on the fight pause screen in level 0 before it is cleared.
		return interfaceType == 1 && currentGameMode == 普通模式
				&& currentMission == 0 && missions[0] != 2;
	}

	protected int getWeaponSuccessRandom(byte weapon) {
		return weaponInfo[weapon][8];
	}

	// 豪华锻造可得到的武器，没有则为-1
	protected byte getBuiltNextWeaponName() {
		// Next weapon row, or -1 at the last row.
		if (currentWeapon + 1 < weaponInfo.length) {
			return (byte) (currentWeapon + 1);
		}
		return -1;
	}

//---------------------------
//武功表
//---------------------------
	protected int getSkillBufferLeavel(byte buffer) {
		// The helicopter lesson lends level 1 when the skill is not owned.
		if (isTeaching && currentTeach == 直升机教学 && buffer == ICO地狱火力
				&& currentSkillBuffer[buffer] == 0) {
			return 1;
		}
		return currentSkillBuffer[buffer];
	}

	protected int getSkillBufferMaxLeavel(byte buffer) {
		return skillBufferMaxLeavel[buffer];
	}

	protected boolean isSkillBufferOver(byte buffer) {
		return currentSkillBuffer[buffer] >= skillBufferMaxLeavel[buffer];
	}

	protected String getSkillBufferName(byte buffer, byte leavel) {
		return skillBufferName[buffer] + skillLeavelName[leavel];
	}

	// 领悟下一级所需金币与等级
	private int getSkillBufferNeedMoney(byte buffer) {
		// Costs (level+1)·300 coins and needs player level level·5+1, so level 0 needs 300 coins
		// and level 1.
		return (currentSkillBuffer[buffer] + 1) * 300;
	}

	private int getSkillBufferNeedLeavel(byte buffer) {
		return currentSkillBuffer[buffer] * 5 + 1;
	}

	protected boolean getCurrentSkillBufferCanLeavel(byte buffer) {
		// The same rules the skill page checks, combined into one flag.
		return !isSkillBufferOver(buffer)
				&& (buffer != ICO地狱火力 || currentSkillBuffer[buffer] > 0 || smsOpenState[计费点_完整版激活] != 0)
				&& money >= getSkillBufferNeedMoney(buffer)
				&& playerInfo[0] >= getSkillBufferNeedLeavel(buffer);
	}

	protected int getCurrentUseSkillCD(byte skill) {
		return skillCD[skill];
	}

	protected int getCurrentUseSkillDander(byte skill) {
		return skillDander[skill];
	}

	protected int getCurrentSkillAttackTime1() {
		return 2 + currentSkillBuffer[ICO一闪];
	}

	protected int getCurrentSkillAttackTime2() {
		return 1 + currentSkillBuffer[ICO降龙闪];
	}

	protected int getCurrentSkillAttackTime3() {
		return 50 + currentSkillBuffer[ICO爆龙破] * 50;
	}

//---------------------------
//关卡表
//---------------------------
	protected int getMissionStarNum(byte mission) {
		return missionStars[mission];
	}

	// 只能购买一次的计费点
	protected boolean isOnceTimeSms(byte type) {
		return type == 计费点_完整版激活 || type == 计费点_帅酷摩托
				|| type == 计费点_直升机 || type == 计费点_雷电真身
				|| type == 计费点_永久门票;
	}

//---------------------------
//存档
//---------------------------
	private static final byte STORE_RECORD_NUM = 8;
	/**
	 * Count of ints in record 1; it must match the info arrays in saveGame and loadGame.
	 */
	private static final byte STORE_INT_NUM = 17;

	// 新游戏的进度
	private void initProgress() {
		// Purchases in smsOpenState are not reset; applySmsOpenState applies them again.
		money = 0;
		medal = 0;
		playerInfo[0] = 1;
		playerInfo[1] = 0;
		currentWeapon = 0;
		for (byte i = 0; i < missions.length; i++) {
			missions[i] = 0;
			missionStars[i] = 0;
		}
		missions[0] = 1;
		currentCommonMissionNew = 0;
		for (byte i = 0; i < currentSkillBuffer.length; i++) {
			currentSkillBuffer[i] = 0;
		}
		// Four skills start learned at level 1.
		currentSkillBuffer[ICO一闪] = 1;
		currentSkillBuffer[ICO降龙闪] = 1;
		currentSkillBuffer[ICO爆龙破] = 1;
		currentSkillBuffer[ICO毁天灭地] = 1;
		for (byte i = 0; i < infinitudeMissions.length; i++) {
			infinitudeMissions[i] = 0;
		}
		infinitudeMissions[0] = 1;
		infinitudeModeOpen = 0;
		teSuScript = 0;
		closeMissionDir = false;
		currentPlayerType = 0;
		npcWeaponType = 0;
		playerMotoBike = -1;
		secondPlayerBuy = 0;
		totalKills = 0;
		applySmsOpenState();
	}

	// 永久购买的计费点在新进度中依然有效
	private void applySmsOpenState() {
		// A bought bike, helicopter skill and second player are granted on top of any progress.
		if (smsOpenState[计费点_帅酷摩托] != 0) {
			playerMotoBike = 一级摩托车;
		}
		if (smsOpenState[计费点_直升机] != 0 && currentSkillBuffer[ICO地狱火力] == 0) {
			currentSkillBuffer[ICO地狱火力] = 1;
		}
		if (smsOpenState[计费点_雷电真身] != 0) {
			secondPlayerBuy = 1;
		}
	}

	private void loadGame() {
		// The music defaults come from AlyTool and are then overwritten by a save.
		boolean musicOn = AlyTool.isStartGameNeedsMusic();
		sound.isOpen = musicOn;
		soundManage.isOpen = musicOn;
		// Reads only when openStore returns 0; otherwise the new-game values stay.
		if (Util.openStore(storeName, STORE_RECORD_NUM) == 0) {
			int[] info = Util.getIntsData(1, STORE_INT_NUM);
			if (info != null) {
				isHaveSave = info[0] != 0;
				money = info[1];
				medal = info[2];
				playerInfo[0] = info[3];
				playerInfo[1] = info[4];
				currentWeapon = (byte) info[5];
				playerMotoBike = (byte) info[6];
				secondPlayerBuy = (byte) info[7];
				currentPlayerType = (byte) info[8];
				npcWeaponType = (byte) info[9];
				infinitudeModeOpen = (byte) info[10];
				teSuScript = (byte) info[11];
				closeMissionDir = info[12] != 0;
				sound.isOpen = info[13] != 0;
				soundManage.isOpen = info[14] != 0;
				currentCommonMissionNew = (byte) info[15];
				totalKills = info[16];
			}
			readBytes(2, missions);
			readBytes(3, missionStars);
			readBytes(4, infinitudeMissions);
			readBytes(5, smsOpenState);
			readBytes(6, praises);
			readBytes(7, currentSkillBuffer);
		}
		Util.closeStore();
		// Server-stored activation restores the full-version purchase.
		if (AlyTool.needsSaveActiveInfoToServer() && AlyTool.getServerGameData()) {
			smsOpenState[计费点_完整版激活] = 1;
		}
	}

	private void readBytes(int id, byte[] dest) {
		// A record that is missing or has another length is ignored, keeping the current values.
		byte[] data = Util.getBytesData(id);
		if (data != null && data.length == dest.length) {
			System.arraycopy(data, 0, dest, 0, dest.length);
		}
	}

	protected void saveGame() {
		// Record 1 holds these ints in this order and records 2 to 7 hold the byte arrays; the
		// layout must stay in step with loadGame.
		int[] info = { isHaveSave ? 1 : 0, money, medal, playerInfo[0],
				playerInfo[1], currentWeapon, playerMotoBike, secondPlayerBuy,
				currentPlayerType, npcWeaponType, infinitudeModeOpen,
				teSuScript, closeMissionDir ? 1 : 0, sound.isOpen ? 1 : 0,
				soundManage.isOpen ? 1 : 0, currentCommonMissionNew, totalKills };
		Util.openStore(storeName, STORE_RECORD_NUM);
		Util.writeIntsData(info, 1, STORE_INT_NUM);
		Util.writeBytesData(missions, 2);
		Util.writeBytesData(missionStars, 3);
		Util.writeBytesData(infinitudeMissions, 4);
		Util.writeBytesData(smsOpenState, 5);
		Util.writeBytesData(praises, 6);
		Util.writeBytesData(currentSkillBuffer, 7);
		Util.closeStore();
	}
}
