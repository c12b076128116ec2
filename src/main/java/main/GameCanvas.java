/*
 * Draws every screen of the game and runs its main loop. The constructor fixes the screen geometry
 * for an 800 by 480 layout, creates GameLogic and starts a thread. Each pass of that thread polls
 * input through logic, updates logic unless paused, repaints and then sleeps out the rest of the
 * frame. paint clears the screen, picks a drawing method from logic.gameState, then draws dialog,
 * fade, teaching hints, the pause mask and the touch ripple on top. Images are loaded by create
 * methods and released by matching clean methods, each guarded by a null check, while fixed-size
 * pools for effects, damage numbers and roll cues are filled by make or set methods and aged and
 * drawn here.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import tool.AllControl;
import tool.Camera;
import tool.Control;
import tool.Control2;
import tool.TGraphics;
import tool.Util;

/**
 * Acts as both the drawing surface and the game thread's Runnable; GameLogic is handed this canvas
 * in its constructor, and code here reaches back into it through logic.canvas as well as logic.
 */
public class GameCanvas extends Canvas implements Runnable, GameData {

    /**
     * Holds the time at which a pass of run starts, then the elapsed milliseconds of that pass
     * once the repaint has been served.
     */
    long runTime;
    protected Graphics g;
    private Image[] logoImage;
    private Image[] bossLifeHeadImage;
    /**
     * Damage-number pool created by initDamageInfo: 50 slots of {in use, kind, value, x, y, depth,
     * timer}. makeDamage fills the first free slot, damageUpdate ages it and drawDamage renders
     * it; calls made before initDamageInfo do nothing.
     */
    private int[][] damage;
    
  public String smsDir;                    //当前短信的描述
    
        /**
         * Enemy-container index of the enemy whose start or death dialog is running, stored by
         * setStartDeadDialog.
         */
        protected short currentDialogEnemyIndex;
        /**
         * Position in currentAllDialog of the entry being shown; dialogKeyAction steps it forward
         * until the last entry.
         */
        protected byte dialogIndedx;
        /**
         * True while a dialog is on screen; drawCueString draws nothing while it is set, so the
         * dialog strip is never covered by a cue box.
         */
        protected boolean isDialog;
        protected String currentDialogStr;
        /**
         * Set by setStartDeadDialog when dialog index 9 is requested and cleared on every other
         * call to that method.
         */
        protected boolean isBoShiDeadDialog;
        
    
    /**
     * 游戏对话图片
     */
    private Image[] dialogHeadImage;
    /**
     * Each row lists the role names that share one portrait; getRoleDialogHeadId returns the row
     * number, which indexes dialogHeadImage, so row 6 gives three different names one head image.
     */
    private byte[][] dialogHeadImageInfo;
    private final short loadY;
    protected Image menuWordCommunityImage, menuWordMoreGameImage, menuWordRecommendImage;
    private Image currentMissionNameImage;
    /**
     * Weapon index picked at random by setLoadTiShi; the loading screen loads that weapon's
     * picture and prints its name and colour.
     */
    private byte currentLoadWeaponName;
    private int drawLoadWeaponCX;
    private int drawLoadWeaponCY;
    /**
     * Loading tip picked at random by setLoadTiShi; drawLoadTiShi ignores it when it falls outside
     * gameLoadTiShi.
     */
    private byte currentLoadTiShiIndex;
    private String[] gameLoadTiShi;
    /**
     * Loading backdrop pieces, each {index into interfaceLoadImage, x, y}; drawLoadBack skips null
     * rows and rows shorter than three entries.
     */
    private int[][] loadBackInfo;
    private Image menuBackImage;
    /**
     * 游戏主菜单菜单字体图片
     */
    private Image[] menuWordImage;
    /**
     * drawMenuWord cuts every word id other than 6, 7 and 8 out of menuWordImage[0] with these
     * rectangles, so those ids must stay between 0 and 5.
     */
    private short[][] menuWordModules;
    /**
     * Frame sequences for the menu fire; a menuFire entry chooses the row with its field 1 and the
     * step within the row with its field 4.
     */
    protected byte[][] fireActions;
    private final int choiceModeBackW;
    private final int choiceModeBackH;
    private final int choiceModeBackX;
    private final int choiceModeBackY;
    protected final int drawChoiceModeTieleW;
    protected final int drawChoiceModeTitleH;
    protected final int drawChoiceModeTitleJGY;
    protected int drawChoiceModeTitleX;
    protected int drawChoiceModeTitleY;
    /**
     * Touch rectangles {x, y, w, h} of the close and next buttons, each centred on a right-hand
     * corner of the mode panel.
     */
    protected final int[] choiceModeCancelArea;
    protected final int[] choiceModeNextArea;
    protected String[] gameModeDirStr;
    /**
     * Texts shown one at a time by drawGameFightTiShi3, picked by logic.currentFightTiShi3Index.
     */
    protected String[] commonMissionFightDir;
	private String[] missionName;// 关卡名

    protected String[] rollCueStr;
    
        protected byte[][] rollCueInfo;	//循环公告信息

    private int tempLimitMissionTime;
    /**
     * Alpha percentages for the mission title: drawGameFightTiShi1 walks forward through them to
     * fade the title in and backward to fade it out.
     */
    protected byte[] missionNameJianBian;
	private Image[] interfaceDirBackImage;// 对话框背景
    protected final int fightInterfaceMoneyX;
    protected final int fightInterfaceMoneyY;
    protected final int fightInterfaceMedalX;
    protected final int fightInterfaceMedalY;
    /**
     * {full width, height} of the player's life bar; drawFightInterface keeps player.bloodLife
     * between 0 and the width.
     */
    protected final int[] bloodInfo;
	
    
        protected final int danderWidth;
        /**
         * Touch rectangle around the plus icon that drawGameFightMoneyMedal centres at (550, 23).
         */
        protected final int[] fightInterfaceAddMoneyMedalKeyArea;
		
    
    private final int enemyBossLifePaintX;
    private final int enemyBossLifePaintY;
    /**
     * Boss bar stripes as {colour, height} pairs painted top to bottom; the heights 1 + 2 + 1 add
     * up to the 4-pixel bar height.
     */
    private final int[] bossColorInfo;
    protected final int bossLifeWidth;
    private final int bossLifeStartX;
    private final int bossLifeStartY;
  
    //逻辑线程
    private Thread thread;

    /**
     * Owning MIDlet; run calls its destroyApp once the loop has ended and the music has been
     * closed.
     */
    protected GameMIDlet instance;


 
    /**
     * Target milliseconds for one pass, reset every loop; it is zero while loading, so loading
     * passes never sleep.
     */
    int gameFrameTime ;

    /**
     * 逻辑类
     */
    protected GameLogic logic;
    /**
     * 相机
     */
     protected Camera c = new Camera();/**
     * 统一的画图工具
     */
     protected TGraphics tg = new TGraphics();
    /**
     * SMS item icons indexed by SMS type, loaded by createAllSmsImage together with the bought
     * marker.
     */
    private Image allSmsIcoImage[];
 
    /**
     * Images of gameDirectBottonImage shown one per paint after a press; after the fourth the
     * ripple stops.
     */
    private byte[] directBottonTouchDownAction;
      private final int fightDirectDrawX;
    private final int fightDirectDrawY;
    private final int fightDirectR;
    private final int fightDirectWR;
    private final int touchFightDirectR;
    private Image[] gameDirectBottonImage;

    /**
     * Chooses between the two reward wordings in drawInfinitudeModeSuccessInterface; the wording
     * differs for a first clear and a repeat clear.
     */
    protected boolean currentIsFirstWin;
    private Image interfaceHandImage;
	private Image interfaceFruitionIcoImage[];// 果实图
    protected final int interfaceGK2BackW;
   
    private Image interfaceNewWordImage;
    private final byte tempMoveDirArg;
    private Image leavelUpImage;
    /**
     * Frames the combo counter has been held on screen; hittingUpdate clears the combo once this
     * passes 50, and addHiting restarts it at 0 on every new hit.
     */
    protected int hitPauseLoop = 0;
    private final byte interfaceWQTitleW;
    private final byte interfaceWQTitleH;
    /**
     * Labels of the system page, looked up through the values stored in titleSystemState.
     */
    private String[] systemTitleStr;
   
    private String ztStr1;
    /**
     * Animated cue-box mascot: modules, frames and images loaded by createInterfaceMM and cycled
     * through the three frames in interfaceMMAction.
     */
    private byte[] interfaceMMAction;
    private Image[] interfaceMMImage;
    private short[][] interfaceMMModule;
    private short[][][] interfaceMMFrame;
    private final int cueKuangBackYH;
    private final int cueKuangMinH;
    private final int cueButtonLRX;
    private final int cueBottonLRY;
    private final int cueStringLRX;
    private final int cueStringUDY;
    private final int cueMoneyLX;
    /**
     * Touch rectangles of the left and right cue-box buttons, at x 30 and 406, the same x values
     * drawCueString uses when it draws them.
     */
    protected final int[] cueStringLeftTouchArea;
    protected final int[] cueStringRightTouchArea;
	protected int[] messageSpeed;//第一个栏位为正在逐字显示的行，为2时全部显示。第二个栏位是当前行已显示的宽度
    /**
     * Height of the dialog strip along the screen bottom; the dialog text starts 5 pixels below
     * its top and portraits stand on its top edge.
     */
    private int dialogKuangH;
    /**
     * Pixel offsets cycled once per frame by drawTeachHand, so the pointing hand bobs 0 to 6
     * pixels away and back.
     */
    private byte[] teachHandStep;
    /**
     * Start and death dialogs indexed by the numbers getEnemyDialog returns; each is a list of
     * {speaker id written as text, line}.
     */
    protected String[][][] startDeadDialog;
    protected String[][][] allNpcDialog;
    /**
     * Teaching hints indexed by [logic.currentTeach][logic.currentTeachStrIndex], shown in a cue
     * box by drawTeachStr.
     */
    protected String[][] teachStr;
    /**
     * Item names for roll cues, indexed by the name byte handed to setRollCueStrInfo with cue type
     * 0.
     */
    private String[] itemName;
    /**
     * drawRollCueStr uses the same y of 300 and the same 3-pixel step as literals; 33 steps of 3
     * give the 99 pixels of rollCueKuangHeight.
     */
    private final int rollCueKuangY1;
    private final int rollCueKuangHeight;
    private final byte rollCueMoveStep;
    protected final int SMSShowBackW;
    /**
     * Layout of the SMS page in focus, written by drawSmsShowPage: {grid left, grid top, column
     * gap, row gap} for icon pages, or a fixed rectangle {x, y, w, h} for a single-image page.
     */
    protected int[] currentSmsShowPageDrawInfo;
	protected String helpStr;

    protected Image[] allPlayerImages;
    /**
     * Scratch flag of rollCueStrUpdate: true when no roll cue is waiting or scrolling, which lets
     * every slot be cleared at once.
     */
    private boolean canBuildFallItemTiShi;
	private Image[] choiceModeImage;// 选择模式
    private Image[] cueBottonImage;
    protected String currentAboutStr;
    protected String[][] currentAllDialog;
    protected String currentHelpStr;
    protected int currentJiangeLiNum;
    private byte currentTouchDownActionLoop;
    private Image[] damageImage;
    /**
     * Mode given to initAllDialog; modeDialogKeyAction hands mode 1 to the script and treats the
     * other modes as plain dialogs, mode 4 also changing the player's body once the dialog closes.
     */
    protected byte dialogMode;
	protected byte dialogState;//0 为逐字播放，1，为换到下一句，2为全部播放完成。以便第一批按键开始加速，第二批按键为跳过
    /**
     * Text offsets of a dialog page: before is where the page being shown starts and after is
     * where drawDialogStr stopped, 0 when the rest fits; dialogKeyAction copies after into before
     * to turn the page.
     */
    protected int dialog_index_after;
    protected int dialog_index_before;
    private int drawBackImageHeight;
    private int drawBackImageWidth;
    private int drawFruitionX;
    private int drawFruitionY;
    /**
     * Effect pool created by initEffectInfo: 90 slots of {in use, action, facing, x, y, depth,
     * step, use id}. makeEffectAction fills the first free slot and effectActionUpdate frees it
     * after its last frame.
     */
    protected int[][] effect;
    protected short[][][] effectFrames;
    protected Image[] effectImages;
    protected short[][] effectModules;
    private Image fightInterfaceAddImage;
    private Image[] fightInterfaceBackImage;
    private short[][][] fightInterfaceMedalFrame;
    private Image[] fightInterfaceMedalImage;
    private short[][] fightInterfaceMedalModule;
    private short[][][] fightInterfaceMoneyFrame;
    private Image[] fightInterfaceMoneyImage;
    private short[][] fightInterfaceMoneyModule;
    private Image fightKeyOKImage;
    private Image[] fightKeyTouchBackImage;
    private Image[][] fightKeyTouchImage;
    /**
     * World position of the teaching marker; drawFightTeachMark turns it into screen coordinates
     * through the camera.
     */
    protected int fightTeachMarkX;
    protected int fightTeachMarkY;
    private Image[] fightWinKoImage;
    private Image[] fightWinLeavelImage;
    private Image[] fightWinWordImage;
    private short[][][] fireFrames;
    private Image[] fireImage;
    private short[][] fireModules;
	protected int fontHeight;// 字体高度
    protected int fontWidth;
    /**
     * Backdrop of the KO screen: 1 paints solid white, 2 paints the 70 percent black mask, 0
     * leaves the fight visible.
     */
    protected byte gameFightKoBackType;
    private Image[] gameFightTishi2BackImage;
    private Image gameFightTishi2NumImage;
    private Image[] gameFightTishi2WordImage;
    /**
     * Set by hideNotify and cleared by showNotify; while set, run skips the logic updates and
     * paint adds the pause mask.
     */
    protected boolean gamePause;
    protected Image[] gearBackImages;
    private Image[] hitImage;
    /**
     * Combo count and its display phase 0, 1 or 2, advanced by hittingUpdate and reset by
     * initHiting.
     */
    protected int hitNum;
    protected byte hitState;
    private Image[] interfaceBufferIcoImage;
	private Image interfaceBufferImage[];// 底框
    protected int interfaceCJpaintY;
	private Image interfaceChoiceBackImage[];// 选择界面框
	private Image[] interfaceChoiceMission2Back2Image;// 模式选择界面，属性等
	private Image[] interfaceChoiceMission2BackImage;// 模式选择界面的背景
	private Image[] interfaceChoiceMission2BuyBackImage;// 模式选择界面，购买模式背景
	private Image interfaceChoiceMission2LockImage;// 模式选择界面，上锁的关卡
	private Image interfaceChoiceMission2NumMidImage;// 模式选择界面关卡号中间的*图片
	private Image interfaceChoiceMission2RimImage;// 模式选择界面，提示有新关卡模式
    private Image interfaceDrawBackImage;
	protected int interfaceGK2paintX;// 副本第二阶段切换用x
	protected int interfaceGKpaintY;// 关卡选择页滚动y
	private Image interfaceInfoImage[];// 基本信息
    private Image[] interfaceLoadImage;
    private Image interfaceLoadWeapon;
	private Image[] interfaceMissionImage;// 关卡选择
	private Image[] interfaceNumsImage;// 数字图片
	protected int interfacePublicMessageY;// 公共信息区y
	private Image[] interfaceTitleBackImage;// 标题背景
    private Image[] interfaceTitleIconImage;
    private Image[] interfaceTitleWordImage;
    protected int interfaceWGpaintY;
    private Image interfaceWeaponKeyImage;
	private Image interfaceWeaponMedalImage;// 武器界面的龙币图标
	private Image interfaceWeaponMoneyImage;// 武器界面的金钱图标
    private Image interfaceWeaponRimImage;
    private Image[] interfaceWeaponTitleBackImage;
    /**
     * Which pointer isFightMoveDown matched last: true for Control and false for Control2.
     * isTouchFightMoveDirect and drawGameFightDirect read the touch point from that pointer.
     */
    private boolean isControlTouchMove;
    /**
     * Set when drawPlayerSkillScreenBack has already painted a mask this frame, so the skill cases
     * below it do not add a second one.
     */
    private boolean isDrawArgbBack;
    protected boolean isDrawFightTeachMark;
    /**
     * Cleared by clearScreen on every paint and set once the money and medal are drawn, so a menu
     * over a fight does not draw them twice.
     */
    private boolean isDrawMoneyMedal;
    protected boolean isJianBian;
    /**
     * True while the touch ripple is playing; drawGameDirectBottonDown clears it after the last
     * ripple image.
     */
    private boolean isPlayerTouchDownAction;
    /**
     * Ends run's loop once quitGame sets it; the loop then closes music and destroys the MIDlet.
     */
    private boolean isQuit;
    private short[][][] jiQiFrames;
    private Image[] jiQiImages;
    private short[][] jiQiModules;
    protected byte jianBianActionId;
    protected byte jianBianFrame;
    protected byte jianBianFrameIndex;
    private Image player1SkillJiQiBackImage;
    private Image[][] player1SkillName;
    protected short[][][][] playerAction;
    protected short[][][] playerFrames;
    protected short[][] playerModules;
    protected short[][][][][] playerMotoAction;
    protected short[][][][] playerMotoFrames;
    protected Image[] playerMotoImages;
    protected short[][][] playerMotoModules;
    protected Image[] playerWeaponImages;
    private short[][][] poisoningBufferFrames;
    private Image[] poisoningBufferImages;
    private short[][] poisoningBufferModules;
    protected Image roleBossTiShiImage;
    protected Image[] skillChangeImage;
    private Image smsIsBuyImage;
  protected String smsShowDir;              //当前滚动的字符串
  protected int smsShowDirLoop;               //当前文字滚动的Y偏移
    protected int smsShowPaintX;
    protected int smsShowPaintY;
    private short[][][] specialDeadFrames;
    private Image[] specialDeadImages;
    private short[][] specialDeadModules;
    private short[][][] suduxianFrames;
    private Image[] suduxianImage0;
    private Image[] suduxianImage1;
    private short[][] suduxianModules;
	private Image teachImage[];// 公共教学图
    private boolean tempHeadLeft;
    /**
     * Scratch values of drawDialog: which portrait row to draw and whether it stands on the left.
     */
    private byte tempHeadType;
    private String tempJiangLiStr;
    private String tempLimitMissionTStr;
    private int tempLimitMissionTStrColor;
    /**
     * Scratch angle shared by isTouchFightMoveDirect, drawGameFightDirectCenter and getRad's
     * callers; each use overwrites it before reading it.
     */
    private double tempRad;
    private String tempSoundSetStr;
    private int tempTouchMoveX;
    private int tempTouchMoveY;
    private int touchDownActionX;
    private int touchDownActionY;
    /**
     * Monospace plain fonts: size 8 is the small font used by default, font2 is medium and font3
     * is large.
     */
    Font font = Font.getFont(32, 0, 8);
    Font font2 = Font.getFont(32, 0, 0);
    Font font3 = Font.getFont(32, 0, 16);
    /**
     * Two ending texts, chosen by logic.isWinGame minus one, so isWinGame must be 1 or 2 when
     * drawGameWinInfo runs.
     */
    private String[] winStr = {"\u4ece\u6b64\u4e4b\u540e\uff0c\u5200\u950b\u5c0f\u961f\u53c8\u5728\u6c5f\u6e56\u7684\u4f20\u8a00\u4e2d\u8bde\u751f\u4e86\uff0c\u6ca1\u4eba\u77e5\u9053\u96f7\u7535\u5e26\u7740\u4ed6\u7684\u961f\u5458\u85cf\u8eab\u4f55\u5904\uff0c\u5927\u5bb6\u77e5\u9053\u7684\u662f\uff0c\u514b\u9686\u602a\u7269\u8d8a\u6765\u8d8a\u5c11\uff0c\u8fd9\u4e2a\u57ce\u5e02\u8d8a\u6765\u8d8a\u5b89\u5168\u4e86\u2026\u2026",
            "\u96f7\u7535\u5e26\u7740\u91cd\u751f\u7684\u5200\u950b\u5c0f\u961f\uff0c\u7ecf\u8fc7\u8270\u82e6\u52aa\u529b\uff0c\u7ec8\u4e8e\u626b\u8361\u4e86\u6240\u6709\u53d8\u5f02\u7684\u514b\u9686\u602a\u7269\uff0c\u56de\u590d\u4e86\u57ce\u5e02\u7684\u5b89\u5b81\uff0c\u5176\u5b9e\u5f88\u591a\u4eba\u90fd\u77e5\u9053\u96f7\u7535\u4e5f\u662f\u514b\u9686\u6218\u58eb\uff0c\u4f46\u5927\u5bb6\u90fd\u5728\u81ea\u53d1\u4fdd\u62a4\u8fd9\u4e2a\u79d8\u5bc6\uff0c\u4fdd\u62a4\u8fd9\u4f4d\u771f\u6b63\u7684\u8d85\u7ea7\u82f1\u96c4\u3002"};
    /**
     * Mask colours by drawArgb type, parallel to the alpha percentages in argbAlphaInfo: type 0 is
     * white at 20 percent, 1 black at 20, 2 black at 60, 3 black at 70, 4 white at 60, 5 black at
     * 60 and 6 black at 50.
     */
    private int[] argbColorInfo;
    private byte[] argbAlphaInfo;
    private final byte maxJianBian;
    /**
     * Fade sequences by action id: rows 0 and 2 build up from one mask layer to solid, rows 1 and
     * 3 go back down; drawJianBaiScreen paints rows 0 and 1 in white and rows 2 and 3 in black.
     */
    protected byte[][] jianBianBaiAction;
    /**
     * For each KO image, how many times drawGameFightKO draws it at its spot; 0 hides that image.
     */
    protected byte[] gameFightKoState;
    /**
     * x position of each KO image; both are drawn centred on y 240.
     */
    protected int[] gameFightKoPosition;
    /**
     * Grade image index for each of the four result rows drawn by drawSuccessInterfce.
     */
    protected byte[] fightWinLeavel;
    /**
     * Result button in the bottom-right corner, 10 pixels in from the right and bottom screen
     * edges.
     */
    protected int[] successInterfaceKeyArea;
    protected final int bossLifeHeight;
    protected byte playerWeaponImageId;
    /**
     * Per moto type: {action group}, {indexes into playerMotoImages}; the getPlayerMoto methods
     * read element [0][0] as the group.
     */
    protected byte[][][] playerMotoTypeImage;
    /**
     * {module count, frame count} per moto type, handed to the Util loaders in
     * createPlayerMotoImage.
     */
    protected byte[][] playerMotoTypeInfo;
    /**
     * Row of this key in fightKeyTouchArea, set in the constructor; the key fields below work the
     * same way.
     */
    protected byte 豪一闪键;
    protected byte 翔龙闪键;
    protected byte 爆龙魄键;
    protected byte 直升机键;
    protected byte 飞剑键;
    protected byte 上下车键;
    protected byte 普通攻击键;
    protected byte 暂停按键;
    protected byte 竞技场描述键;
    private final byte midTouchNum;
    private final byte midTouchW;
    private final byte midTouchH;
    private final byte midTouchJGX;
    private final int midTouchDrawW;
    private final int midTouchIcoDrawX;
    private final int midTouchIcoDrawY;
    /**
     * Rows indexed by the key fields; createFightKeyImage loads as many images for each key as its
     * fifth value says.
     */
    protected final int[][] fightKeyTouchArea;
    private byte[] fightInterfaceMoneyAction;
    private byte[] fightInterfaceMedalAction;
    protected final int fightMoneyWidth;
    protected final int fightMoneyHeight;
    protected final int fightMedalWidth;
    protected final int fightMedalHeight;
    /**
     * Rows of boss names that share a life-bar head; getBossLifeHeadId returns the row, which
     * indexes bossLifeHeadImage.
     */
    private byte[][] bossLifeImageInfo;
    /**
     * Eighteen actions of six frames each, filled in the constructor: action a plays effect frames
     * 6a to 6a + 5.
     */
    protected byte[][] effectAction;
    /**
     * Alpha percentages of the level-up label for effect steps 0 to 5, so it fades while it rises.
     */
    private byte[] leaveUpImageArgbChange;
    private final byte damageTime;
    private final byte damageMoveStart;
    private final int drawHitX;
    private final int drawHitY;
    /**
     * Two frames per screen corner for the speed-line animation, alternated every frame by
     * drawSuduxianAction.
     */
    private byte[] suduxianActionLU;
    private byte[] suduxianActionRU;
    private byte[] suduxianActionLD;
    private byte[] suduxianActionRD;
    /**
     * Speed-line layouts by type, each strip {index into suduxianImage1, x, y, transform}: type 0
     * spreads three strips across the width and type 1 down the height.
     */
    private final short[][][] suDuXianInfo;
    /**
     * Offsets cycled per frame along the axis each strip is free to move on, so the lines jitter
     * by 0, 10 or 20 pixels.
     */
    private final byte[] suDuXianUpStep;
    /**
     * Inset of the four corner speed-line animations from the screen edges.
     */
    private int suduXianBW;
    private int suduXianBH;
    protected byte[] jiQiAction;
    /**
     * Role types that die with the special death animation; isSpecialDeadRole searches this list.
     */
    private byte[] allSpecialDeadRole;
    protected byte[] specialDeadAction;
    protected byte[] poisoningBufferAction;
    /**
     * Extra offsets {x1, y1, x2, y2} for the two halves of each skill name; every entry is zero as
     * built.
     */
    private byte[][] skillNamePY;
    /**
     * Size of the skill backdrop image, read from the image when createPlayer1JiQi loads it.
     */
    private short jiQiBackW;
    private short jiQiBackH;
	// alpha percentages cycled by the "new" marker
    private byte[] newWordAlpha;
    /**
     * Maps title ids to cells of the 43-pixel icon strip; drawTitleIcon ignores ids outside this
     * table.
     */
    private final byte[] titleIcons;
    private final byte rectedLW;
    private final byte rectedLH;
    protected final int interfaceTitleW;
    protected final int interfaceTitleH;
    protected final int interfaceTitleRW;
    protected final int interfaceTitleY;
	protected int interfaceTitleX;// 标题x
    protected final int interfaceTitleBackW;
    protected final int interfaceTitleBackH;
    protected final int interfaceTitleBackLW;
  //标题两边的框的X坐标  标题两边的框的Y坐标
	protected int interfaceTitleBackY;// 取消菜单背景y
	protected int interfaceTitleBackX;// 取消菜单背景x
    protected final int interfaceAllTitleW;
    protected final int interfaceAllTitleH;
    protected final int interfaceAllTitleXX;
    protected final int interfaceAllTitleLRW;
	protected int interfaceAllTitleY;// 子标题组y
	protected int interfaceAllTitleX;// 子标题组x
	protected int interfaceAllTitleIconX1;// 子标题组x相对背景
	protected int interfaceAllTitleIconW1;// 子标题组宽相对背景（总宽度是背景-icon）
    /**
     * Top and bottom of the shared message area: the bottom is 475 and the top 475 - 366 = 109.
     */
    protected final int interfaceMessageYS;
    protected final int interfaceMessageYE;
    protected final int interfacePublicPX;
    protected final int interfacePublicPW;
	protected final int interfacePublicPH;// 公共信息区高
    /**
     * Mission list rows: a 550 by 59 row image on a 72-pixel pitch with a 9-pixel top margin.
     */
    protected final int interfaceGKpaintW;
    protected final int interfaceGKpaintH;
    protected final int interfaceGKpaintJGY;
    protected final int interfaceGKpaintJGYY;
	protected int interfaceGKpaintX;// 关卡选择页滚动x
    protected final int interfaceGK2XS;
    protected final int interfaceGK2XE;
    protected final int interfaceGK2paintJGX;
	protected byte[] GameInterfaceGK2LockAction;// 副本第二阶段，上锁的渐现渐隐用
    private final int mission2BackImg1W;
    private final int mission2BackImg2W;
    protected final int interfaceMission2BackH;
	private int drawBuyDoorW;// 购买界面背景宽高
	private int drawBuyDoorH;// 购买界面背景宽高
	private int drawBuyDoorX;// 购买界面背景x
	private int drawBuyDoorY;// 购买界面背景y
    /**
     * Close button of the ticket window, centred on the window's top-right corner.
     */
    protected int[] gameBuyDoorCancelArea;
	protected int[] gameBuyDoorSmsArea;// 充值坐标
	protected int[] gameBuyDoorMoneyArea;// 金币价格坐标
    private int fightMissionIntroW;
    private int fightMissionIntroH;
    private int interfaceMission2BackX;
    private int interfaceMission2BackY;
    /**
     * OK button, centred on x 400 and 15 pixels above the intro panel's bottom.
     */
    protected int[] fightMissionIntroOkArea;
    protected final int interfaceWGpaintW;
    protected final int interfaceWGpaintH;
    protected final int interfaceWGpaintJGY;
    protected final int interfaceWGpaintJGYY;
    protected final int interfaceWGpaintJGX1;
    protected final int interfaceWGpaintJGX2;
    protected final int interfaceWGpaintDirW;
    protected final int interfaceWGpaintDirH;
    protected int interfaceWGpaintDirX;
    protected int interfaceWGpaintX;
    /**
     * Upgrade key: x 125, y 475 - 36 = 439, 170 by 36; drawGameInterfaceWQ rebuilds its y from the
     * bottom of the message area.
     */
    protected int[] interfaceWQLeaveUpKeyArea;
    protected final int interfaceCJpaintW;
    protected final int interfaceCJpaintH;
    protected final int interfaceCJpaintJGY;
    protected final int interfaceCJpaintJGYY;
    protected final int interfaceCJpaintJGX1;
    protected final int interfaceCJpaintJGX2;
    protected final int interfaceCJpaintDirW;
    protected final int interfaceCJpaintDirH;
    protected int interfaceCJpaintDirX;
    protected int interfaceCJpaintX;
    /**
     * System page rows in display order, each value an index into systemTitleStr.
     */
    protected byte[] titleSystemState;
    protected int interfaceXTpaintJGY;
    protected final int soundSetJianGeX;
    protected final int soundSetJianGeY;
    protected String[] choiceSoundName;
    private String[] ztStr;
    private final int interfaceMMWidth;
    /**
     * Per SMS type {name, description}; as built both columns hold the same name, read by
     * getSmsNameStr and getSmsStr.
     */
    protected String[][] smsTypeDir;
    protected final int SMSShowXS;
    protected final int SMSShowXE;
    protected final int SMSShowPaintJGX;

	/**
	 * Fixes every screen position for an 800 by 480 layout, then creates GameLogic, loads the logo
	 * and touch-ripple images and starts the game thread. The thread must be started last because
	 * its first pass already reads logic and the arrays built here.
	 */
	public GameCanvas(GameMIDlet midlet) {
		instance = midlet;

		// 载入界面
		loadY = 340;
		// Centre of the weapon preview on the loading screen; the four copies of
		// interfaceLoadImage[8] drawn by drawLoadWeapon meet at this point.
		drawLoadWeaponCX = 400;
		drawLoadWeaponCY = 200;
		gameLoadTiShi = new String[] { "提示：按住左下方的方向键移动，点击右下方的按键攻击。" };
		loadBackInfo = new int[][] { { 5, 0, 0 }, { 6, 0, 0 }, { 7, 0, 0 } };

		// 主菜单：菜单字在menuWordImage[0]中的区域{x, y, w, h}，0新的游戏 ~ 5退出游戏
		menuWordModules = new short[6][];
		// Word i sits 40 pixels below word i - 1, so word 2 is cut from {0, 80, 160, 40}.
		for (byte i = 0; i < menuWordModules.length; i++) {
			menuWordModules[i] = new short[] { 0, (short) (i * 40), 160, 40 };
		}
		fireActions = new byte[][] { { 0, 1, 2, 3, 4 } };

		// 模式选择
		choiceModeBackW = 590;
		choiceModeBackH = 360;
		choiceModeBackX = 105;
		choiceModeBackY = 60;
		// The mode titles are 570 wide and start at (115, 70), ten pixels inside the 590 by 360
		// panel at (105, 60).
		drawChoiceModeTieleW = choiceModeBackW - 20;
		drawChoiceModeTitleH = 59;
		drawChoiceModeTitleJGY = 20;
		drawChoiceModeTitleX = choiceModeBackX + 10;
		drawChoiceModeTitleY = choiceModeBackY + 10;
		// Button centred on the panel's top-right corner: x = 105 + 590 minus half a button width,
		// y = 60 minus half a button height.
		choiceModeCancelArea = new int[] { choiceModeBackX + choiceModeBackW - bottonWidth / 2,
				choiceModeBackY - bottonHeight / 2, bottonWidth, bottonHeight };
		choiceModeNextArea = new int[] { choiceModeBackX + choiceModeBackW - bottonWidth / 2,
				choiceModeBackY + choiceModeBackH - bottonHeight / 2, bottonWidth, bottonHeight };

		// 关卡
		missionName = new String[] { "第1关", "第2关", "第3关", "第4关", "第5关", "第6关" };
		commonMissionFightDir = new String[] { "第1关", "第2关", "第3关", "第4关", "第5关", "第6关" };
		// Six fade steps of 20 percent, shown one per step of logic.fightTiSiStateLoop.
		missionNameJianBian = new byte[] { 0, 20, 40, 60, 80, 100 };

		// 战斗界面：金钱龙币、血条、怒气条
		fightInterfaceMoneyX = 420;
		fightInterfaceMoneyY = 5;
		fightInterfaceMedalX = 580;
		fightInterfaceMedalY = 5;
		bloodInfo = new int[] { 259, 15 };
		danderWidth = 259;
		fightInterfaceAddMoneyMedalKeyArea = new int[] { 530, 3, 40, 40 };
		fightMoneyWidth = 34;
		fightMoneyHeight = 36;
		fightMedalWidth = 36;
		fightMedalHeight = 36;
		// Eight money frames and three medal frames, matching the frame counts
		// createFightInterfaceMoneyImage loads.
		fightInterfaceMoneyAction = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		fightInterfaceMedalAction = new byte[] { 0, 1, 2 };

		// BOSS血条
		enemyBossLifePaintX = 70;
		enemyBossLifePaintY = 60;
		bossColorInfo = new int[] { 15763456, 1, 16770128, 2, 13650176, 1 };
		bossLifeWidth = 269;
		bossLifeStartX = 154;
		bossLifeStartY = 84;
		bossLifeHeight = 4;
		// One boss name per row, so each of these bosses has its own life-bar head.
		bossLifeImageInfo = new byte[][] { { n_六指琴魔 }, { n_街头霸王 }, { n_忍者大师 },
				{ n_银翼杀手 }, { n_柯南中尉 }, { n_撒旦中尉 }, { n_阿笠博士 }, { n_雷电真身 } };

		// 方向键
		directBottonTouchDownAction = new byte[] { 0, 1, 2, 3 };
		fightDirectDrawX = 95;
		fightDirectDrawY = 385;
		fightDirectR = 42;
		fightDirectWR = 85;
		touchFightDirectR = 170;
		tempMoveDirArg = 25;

		// 战斗按键{x, y, w, h, 图片数}
		普通攻击键 = 0;
		豪一闪键 = 1;
		翔龙闪键 = 2;
		爆龙魄键 = 3;
		飞剑键 = 4;
		直升机键 = 5;
		上下车键 = 6;
		暂停按键 = 7;
		竞技场描述键 = 8;
		// Skill keys are 90 by 90 blocks near the bottom-right; the pause key is an 80 by 60 block
		// at the top-right and the arena description a 190 by 50 bar below it.
		fightKeyTouchArea = new int[][] { { 700, 380, 90, 90, 2 }, { 600, 350, 90, 90, 2 },
				{ 700, 280, 90, 90, 2 }, { 600, 250, 90, 90, 2 }, { 500, 350, 90, 90, 2 },
				{ 700, 180, 90, 90, 2 }, { 500, 250, 90, 90, 2 }, { 720, 0, 80, 60, 1 },
				{ 600, 60, 190, 50, 1 } };
		midTouchNum = 6;
		midTouchW = 64;
		midTouchH = 32;
		midTouchJGX = 0;
		midTouchDrawW = 378;
		midTouchIcoDrawX = 261;
		midTouchIcoDrawY = 448;

		// 胜利、KO
		gameFightKoState = new byte[2];
		gameFightKoPosition = new int[2];
		fightWinLeavel = new byte[4];
		// Placed bottom-right: x = 800 - width - 10, y = 480 - height - 10.
		successInterfaceKeyArea = new int[] { 800 - bottonWidth - 10, 480 - bottonHeight - 10,
				bottonWidth, bottonHeight };

		// 主角摩托：{动作组}, {playerMotoImages中的图片}；{模块数, 帧数}
		playerMotoTypeImage = new byte[][][] { { { 0 }, { 0, 1, 2, 3, 4 } } };
		playerMotoTypeInfo = new byte[][] { { 10, 20 } };
		playerWeaponImageId = 2;

		// 特效、伤害、连击
		effectAction = new byte[18][6];
		// Action i frame j gets i * 6 + j, so action 3 plays frames 18 to 23.
		for (byte i = 0; i < effectAction.length; i++) {
			for (byte j = 0; j < effectAction[i].length; j++) {
				effectAction[i][j] = (byte) (i * 6 + j);
			}
		}
		leaveUpImageArgbChange = new byte[] { 100, 100, 80, 60, 40, 20 };
		damageTime = 10;
		damageMoveStart = 5;
		drawHitX = 730;
		drawHitY = 110;

		// 速度线
		suduxianActionLU = new byte[] { 0, 1 };
		suduxianActionRU = new byte[] { 2, 3 };
		suduxianActionLD = new byte[] { 4, 5 };
		suduxianActionRD = new byte[] { 6, 7 };
		// Type 0 strips start at x 0, 267 and 533, roughly thirds of 800; type 1 strips at y 0,
		// 160 and 320, thirds of 480.
		suDuXianInfo = new short[][][] {
				{ { 0, 0, 0, 0 }, { 1, 267, 0, 0 }, { 2, 533, 0, 0 } },
				{ { 0, 0, 0, 0 }, { 1, 0, 160, 0 }, { 2, 0, 320, 0 } } };
		suDuXianUpStep = new byte[] { 0, 10, 20 };
		suduXianBW = 200;
		suduXianBH = 120;

		// 技能、气、特殊死亡、中毒
		jiQiAction = new byte[] { 0, 1, 2, 3, 4, 5, 6 };
		allSpecialDeadRole = new byte[] { TYPE_大壮丧尸 };
		specialDeadAction = new byte[] { 0, 1, 2, 3 };
		poisoningBufferAction = new byte[] { 0, 1, 2, 3 };
		skillNamePY = new byte[3][4];

		// 平铺方框、渐变
		rectedLW = 5;
		rectedLH = 5;
		argbColorInfo = new int[] { 0xffffff, 0x000000, 0x000000, 0x000000, 0xffffff, 0x000000, 0x000000 };
		argbAlphaInfo = new byte[] { 20, 20, 60, 70, 60, 60, 50 };
		maxJianBian = 100;
		// Each step draws that many mask layers, and 100 paints a solid screen, so the first row
		// goes 1, 2, 3, 5, 8 layers and then solid.
		jianBianBaiAction = new byte[][] { { 1, 2, 3, 5, 8, 100 }, { 100, 8, 5, 3, 2, 1 },
				{ 1, 2, 3, 5, 8, 100 }, { 100, 8, 5, 3, 2, 1 } };

		// 游戏界面：标题、取消钮、子标题组
		interfaceTitleW = 188;
		interfaceTitleH = 48;
		interfaceTitleRW = 80;
		interfaceTitleY = 5;
		// Right edge of the title backdrop: 188 + 80 = 268.
		interfaceTitleX = interfaceTitleW + interfaceTitleRW;
		interfaceTitleBackW = 112;
		interfaceTitleBackH = 43;
		interfaceTitleBackLW = 38;
		// Cancel backdrop top: 5 + 48 / 2 - 21 = 8, centring its 43-pixel height on the 48-pixel
		// title.
		interfaceTitleBackY = interfaceTitleY + interfaceTitleH / 2 - 21;
		interfaceTitleBackX = interfaceTitleBackW;
		interfaceAllTitleW = 650;
		interfaceAllTitleH = 43;
		// Sub-title bar centred on the screen: (800 - 650) / 2 = 75.
		interfaceAllTitleXX = (800 - interfaceAllTitleW) / 2;
		interfaceAllTitleLRW = 5;
		// Sub-title bar sits 5 pixels under the title: 5 + 48 + 5 = 58.
		interfaceAllTitleY = interfaceTitleY + interfaceTitleH + 5;
		interfaceAllTitleX = interfaceAllTitleXX;
		interfaceAllTitleIconX1 = interfaceTitleBackLW;
		interfaceAllTitleIconW1 = 10;
		titleIcons = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		newWordAlpha = new byte[] { 100, 75, 50, 75 };

		// 公共信息区
		interfacePublicPH = 366;
		interfaceMessageYE = 475;
		// Message area top: 475 - 366 = 109.
		interfaceMessageYS = interfaceMessageYE - interfacePublicPH;
		interfacePublicPX = 115;
		interfacePublicPW = 570;
		interfacePublicMessageY = interfaceMessageYS;

		// 关卡选择页
		interfaceGKpaintW = 550;
		interfaceGKpaintH = 59;
		interfaceGKpaintJGY = 72;
		interfaceGKpaintJGYY = 9;
		// Mission rows centred in the 570-wide area: 115 + (570 - 550) / 2 = 125.
		interfaceGKpaintX = interfacePublicPX + (interfacePublicPW - interfaceGKpaintW) / 2;

		// 竞技场关卡页、门票窗口
		interfaceGK2BackW = 570;
		interfaceGK2XS = 115;
		// Arena pages span x 115 to 685 when their page is in focus.
		interfaceGK2XE = interfaceGK2XS + interfaceGK2BackW;
		interfaceGK2paintJGX = 25;
		GameInterfaceGK2LockAction = new byte[] { 100, 80, 60, 40, 20, 0 };
		mission2BackImg1W = 49;
		mission2BackImg2W = 50;
		interfaceMission2BackH = 366;
		drawBuyDoorW = 590;
		drawBuyDoorH = 360;
		// Ticket window centred on the screen at (105, 60).
		drawBuyDoorX = (800 - drawBuyDoorW) / 2;
		drawBuyDoorY = (480 - drawBuyDoorH) / 2;
		gameBuyDoorCancelArea = new int[] { drawBuyDoorX + drawBuyDoorW - bottonWidth / 2,
				drawBuyDoorY - bottonHeight / 2, bottonWidth, bottonHeight };
		// SMS buy button {135, 330, 248, 80}, 30 pixels in from the left and 90 up from the window
		// bottom; the money button below works out to {561, 330, 104, 80}.
		gameBuyDoorSmsArea = new int[] { drawBuyDoorX + 30, drawBuyDoorY + drawBuyDoorH - 90, 248, 80 };
		gameBuyDoorMoneyArea = new int[] { drawBuyDoorX + drawBuyDoorW - 30 - 104,
				drawBuyDoorY + drawBuyDoorH - 90, 104, 80 };

		// 竞技场关卡说明
		fightMissionIntroW = 570;
		fightMissionIntroH = 366;
		// Intro panel centred on the screen at (115, 57).
		interfaceMission2BackX = (800 - fightMissionIntroW) / 2;
		interfaceMission2BackY = (480 - fightMissionIntroH) / 2;
		fightMissionIntroOkArea = new int[] { 400 - bottonWidth / 2,
				interfaceMission2BackY + fightMissionIntroH - bottonHeight - 15, bottonWidth, bottonHeight };

		// 武功页、武器页
		interfaceWGpaintW = 340;
		interfaceWGpaintH = 67;
		interfaceWGpaintJGY = 72;
		interfaceWGpaintJGYY = 9;
		interfaceWGpaintJGX1 = 5;
		interfaceWGpaintJGX2 = 5;
		interfaceWGpaintDirW = 215;
		// Detail box height 366 - 18 = 348; the list x is 120 and the detail box x 120 + 340 + 5 =
		// 465.
		interfaceWGpaintDirH = interfacePublicPH - interfaceWGpaintJGYY * 2;
		interfaceWGpaintX = interfacePublicPX + interfaceWGpaintJGX1;
		interfaceWGpaintDirX = interfaceWGpaintX + interfaceWGpaintW + interfaceWGpaintJGX2;
		interfaceWQTitleW = 110;
		interfaceWQTitleH = 34;
		interfaceWQLeaveUpKeyArea = new int[] { 125, interfaceMessageYE - 36, 170, 36 };

		// 成就页
		interfaceCJpaintW = 340;
		interfaceCJpaintH = 67;
		interfaceCJpaintJGY = 72;
		interfaceCJpaintJGYY = 9;
		interfaceCJpaintJGX1 = 5;
		interfaceCJpaintJGX2 = 5;
		interfaceCJpaintDirW = 215;
		// Same layout as the skill page: detail box 348 high at x 465, list at x 120.
		interfaceCJpaintDirH = interfacePublicPH - interfaceCJpaintJGYY * 2;
		interfaceCJpaintX = interfacePublicPX + interfaceCJpaintJGX1;
		interfaceCJpaintDirX = interfaceCJpaintX + interfaceCJpaintW + interfaceCJpaintJGX2;

		// 系统页、设置、状态页
		systemTitleStr = new String[] { "继续游戏", "游戏设置", "游戏帮助", "回主菜单", "游戏关于" };
		titleSystemState = new byte[] { WORD_继续游戏, WORD_游戏设置, WORD_游戏帮助, WORD_游戏关于, WORD_回主菜单 };
		interfaceXTpaintJGY = 60;
		soundSetJianGeX = 60;
		soundSetJianGeY = 100;
		choiceSoundName = new String[] { "音乐", "音效" };
		ztStr = new String[] { "等级", "经验", "生命", "攻击", "防御", "暴击" };

		// 提示框
		cueKuangBackYH = 420;
		cueKuangMinH = 170;
		cueButtonLRX = 30;
		cueBottonLRY = 10;
		cueStringLRX = 5;
		cueStringUDY = 5;
		cueMoneyLX = 10;
		interfaceMMWidth = 290;
		interfaceMMAction = new byte[] { 0, 1, 2 };
		// Both buttons sit 10 pixels above the cue box bottom at 420, at x 30 and 406.
		cueStringLeftTouchArea = new int[] { cueButtonLRX, cueKuangBackYH - cueBottonLRY - bottonHeight,
				bottonWidth, bottonHeight };
		cueStringRightTouchArea = new int[] { 406, cueKuangBackYH - cueBottonLRY - bottonHeight,
				bottonWidth, bottonHeight };

		// 对话
		messageSpeed = new int[2];
		dialogKuangH = 80;
		dialogHeadImageInfo = new byte[][] { { n_雷电 }, { n_雷电真身 }, { n_六指琴魔 }, { n_街头霸王 },
				{ n_忍者大师 }, { n_银翼杀手 }, { n_克隆中尉, n_柯南中尉, n_撒旦中尉 }, { n_阿笠博士 } };
		// 开场、死亡对话，下标与getEnemyDialog的对话号对应
		byte[] dialogRoleName = { n_六指琴魔, n_银翼杀手, n_街头霸王, n_忍者大师, n_阿笠博士, n_雷电真身, n_柯南中尉,
				n_撒旦中尉 };
		// Two entries per role in dialogRoleName order: entry 2k is role k's start dialog and 2k +
		// 1 its death dialog, each a single line {role id written as text, ellipsis}.
		startDeadDialog = new String[dialogRoleName.length * 2][][];
		for (byte i = 0; i < startDeadDialog.length; i++) {
			startDeadDialog[i] = new String[][] { { "" + dialogRoleName[i / 2], "……" } };
		}

		// 教学
		teachHandStep = new byte[] { 0, 2, 4, 6, 4, 2 };
		teachStr = new String[][] { { "按住左下方的方向键移动，点击右下方的按键攻击。" }, { "怒气足够时点击武功按键使出武功。" },
				{ "点击飞剑按键使出飞剑。" }, { "点击上下车按键骑上摩托车。" }, { "点击直升机按键呼叫直升机。" } };

		// 循环公告
		rollCueInfo = new byte[5][2];
		// Roll cue slots and their texts share indexes, five of each.
		rollCueStr = new String[rollCueInfo.length];
		rollCueKuangY1 = 300;
		rollCueMoveStep = 3;
		rollCueKuangHeight = 33 * rollCueMoveStep;
		itemName = new String[] { "大血瓶", "小血瓶", "肘子", "鸡", "美元", "钱夹", "保险箱", "龙币", "徽章", "小龙币" };

		// 短信
		SMSShowBackW = 570;
		SMSShowXS = 115;
		SMSShowXE = SMSShowXS + SMSShowBackW;
		SMSShowPaintJGX = 25;
		currentSmsShowPageDrawInfo = new int[4];
		String[] smsName = { "完整版激活", "2000金币", "更多金币", "大量金币", "死亡徽章", "更多徽章", "大量徽章", "帅酷摩托",
				"直升机", "豪华锻造", "雷电真身", "永久门票", "原地复活" };
		// Each type gets its name in both columns.
		smsTypeDir = new String[smsName.length][];
		for (byte i = 0; i < smsTypeDir.length; i++) {
			smsTypeDir[i] = new String[] { smsName[i], smsName[i] };
		}

		// GameLogic is built after every array above exists, since it receives this canvas and may
		// read its fields.
		logic = new GameLogic(this);
		createLogoImage();
		// 触摸点效果在任何状态都会绘制
		createGameDirectBottonImage();
		// Starting the thread last means run never sees a half-built canvas.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Called for every repaint requested by run; the graphics object is rebound each time. The
	 * calls below set the layering: the state screen with dialog and fade, then teaching hints,
	 * the pause mask and the touch ripple on top.
	 */
	@Override
	protected void paint(Graphics graphics) {
		g = graphics;
		tg.setGraphics(g);
		tg.g.setFont(font);
		// A zero fontWidth means the font has not been measured yet; it is measured once from the
		// width of a single wide character, and setFont re-measures on later switches.
		if (fontWidth == 0) {
			fontWidth = font.stringWidth("我");
			fontHeight = font.getHeight();
		}
		// Camera and TGraphics are linked both ways so camera-based drawing goes through the same
		// graphics object.
		c.setGraphcis(tg);
		tg.setCamera(c);
		clearScreen();
		drawGame();
		drawTeachStr();
		drawPause();
		drawGameDirectBottonDown();
	}

	/**
	 * Switches tg's font only when it differs and re-measures fontWidth and fontHeight, which
	 * drawMess, getDrawMessH and most layout maths depend on. A null font changes nothing. Callers
	 * switch to font2 or font3 and switch back to font when done.
	 */
	protected void setFont(Font tempFont) {
		if (tempFont != null) {
			if (tempFont.equals(tg.g.getFont()) == false) {
				tg.g.setFont(tempFont);
				fontWidth = tg.g.getFont().stringWidth("我");
				fontHeight = tg.g.getFont().getHeight();
			}
		}
	}

	/**
	 * Drawn after the state screen, so the 60 percent black mask covers the whole frame while
	 * paused.
	 */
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

	/**
	 * Resets the clip to the whole screen first, since a drawing method may have left a smaller
	 * clip at the end of the previous frame.
	 */
	private void clearScreen() {
		tg.g.setClip(0, 0, 800, 480);
		tg.g.setColor(0x000000);
		tg.g.fillRect(0, 0, 800, 480);
		// Cleared each frame so the money and medal are drawn again exactly once in the new frame.
		isDrawMoneyMedal = false;
	}

	/**
	 * Game thread: one pass per frame until isQuit is set or an exception escapes, then shutdown.
	 */
	@Override
	public void run() {
		try {
			while (!isQuit) {
				runTime = System.currentTimeMillis();
				// Input and music are handled every pass, even while paused.
				logic.initOncePoolMusic();
				logic.controls();
				// In normal play upDate runs; when logic.upDatePause is set countUpdate runs
				// instead; neither runs while the canvas is paused.
				if (!gamePause && !logic.upDatePause) {
					logic.upDate();
				}
				if (!gamePause && logic.upDatePause) {
					logic.countUpdate();
				}
				logic.soundUpdate();
				// serviceRepaints blocks until paint has finished, so a logic update and a paint
				// never overlap.
				repaint();
				serviceRepaints();
				// Sleeps off the rest of the frame: a pass of 20 ms with a 50 ms frame time sleeps
				// 30 ms, and a pass longer than the frame time does not sleep.
				runTime = System.currentTimeMillis() - runTime;
				gameFrameTime = PER_FRAME_TIME;
				// the loading state runs without a frame delay
				if (logic.gameState == GAME_LOADING) {
					gameFrameTime = 0;
				}
				if (runTime < gameFrameTime) {
					Thread.sleep(gameFrameTime - runTime);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Music is closed before the MIDlet is destroyed; the second sound manager may be null and
		// is closed only when present.
		logic.sound.closeMusic();
		if (logic.soundManage != null) {
			logic.soundManage.closeMusic();
		}
		instance.destroyApp(true);
	}

	/**
	 * The fade is drawn only when no script is running.
	 */
	private void drawGame() {

		drawGameState(logic.gameState);
		drawDialog();
		if (logic.script == null || logic.script.isRun == false) {
			drawJianBian();
		}
	}

	/**
	 * Turns a state number into its screen. Overlay screens call back in with the state
	 * underneath, so one frame can draw two screens; states 3, 4 and 5 all draw the menu, and
	 * states not listed draw nothing.
	 */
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

	/**
	 * The ending text wraps in a 680-wide column starting at x 60.
	 */
	private void drawGameWinInfo() {
		int tempWidth = 680;
		int tempX = 120 >> 1;
		int tempY = 60;
		drawMess(winStr[logic.isWinGame - 1], tempX, tempY, tempWidth, 0,
				0xffffff);
		// The skip hint waits for any fade to finish, then blinks on for two frames out of every
		// four.
		if (isJianBian == false) {
			if (logic.counter % 4 < 2) {
				drawString("点击屏幕跳过", 400, 420, Graphics.HCENTER
						| Graphics.BASELINE, 0, 0xffffff);
			}
		}
	}

	/**
	 * White screen with the first logo image centred at (400, 240).
	 */
	private void drawGameLogoSp() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(logoImage[0], 400, 240,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Draws the same way as drawGameLogoSp.
	 */
	private void drawGameLogoCp() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(logoImage[0], 400, 240,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Loads the logo only once; later calls keep the loaded images.
	 */
	protected void createLogoImage() {
		if (logoImage == null) {
			logoImage = Util.createImages("/logo", 1);
		}
	}

	/**
	 * Drops every logo image reference and asks Util.gameGC to reclaim memory.
	 */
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
		// Type 5 gives 60 * 255 / 100 = 153 alpha; alpha is restored to 255 afterwards so later
		// drawing is opaque.
		tg.g.setColor(argbColorInfo[type]);
		tg.g.setAlpha(argbAlphaInfo[type] * 255 / 100);
		tg.g.fillRect(x, y, width, height);
		tg.g.setAlpha(255);
	}

	/**
	 * Fills a strip with copies of one title-back image laid side by side, clipped to the width,
	 * with one more copy than fits so the end is covered. A 564-wide strip with a 100-pixel image
	 * draws 6 copies, the last cut to 64 pixels.
	 */
	private void drawWeaponBackArea(byte type, int x, int y, int width) {
		int imgWidth = interfaceWeaponTitleBackImage[type].getWidth();
		int imgHeight = interfaceWeaponTitleBackImage[type].getHeight();
		int height = imgHeight;
		tg.g.setClip(x, y, width, height);
		for (int i = 0; i < width / imgWidth + 1; i++) {
			tg.g.drawImage(interfaceWeaponTitleBackImage[type], imgWidth * i
					+ x, y, Graphics.TOP | Graphics.LEFT);

		}
		// The clip is restored to the whole screen before returning.
		tg.g.setClip(0, 0, 800, 480);
	}

	/**
	 * Starts a fade and sets the frame index to the first value at once, so drawJianBian has
	 * something to draw before the first update.
	 */
	protected void setJianBian(byte actionId) {
		isJianBian = true;
		jianBianActionId = actionId;
		jianBianFrame = 0;
		jianBianFrameIndex = jianBianBaiAction[jianBianActionId][jianBianFrame];
	}

	/**
	 * Moves one step along the action row per call. Each value is shown in turn, and the call
	 * after the last value turns the fade off and resets the frame, so a six-value row gives six
	 * steps and then an off step.
	 */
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

	/**
	 * Draws the current fade step over whatever the state screen drew.
	 */
	protected void drawJianBian() {
		if (isJianBian) {
			drawJianBaiScreen(jianBianActionId, jianBianFrameIndex);
		}
	}

	// num 100 or more fills the screen solidly, smaller values stack translucent layers
	protected void drawJianBaiScreen(byte type, byte num) {
		// Types 0 and 1 use mask 0 (white, 20 percent) and types 2 and 3 use mask 1 (black, 20
		// percent); five layers of the same mask stack into a stronger tint.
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

	/**
	 * Nine loading images; drawLoad uses images 0 to 4 and drawLoadWeapon image 8.
	 */
	private void createLoadInitImage() {
		if (interfaceLoadImage == null) {
			interfaceLoadImage = Util.createImages("/interface/loadImage", 9);
		}
	}

	/**
	 * The path uses logic.getWeaponImageID for the randomly chosen weapon; the image is loaded
	 * again only after cleanLoadWeaponImage has nulled it.
	 */
	private void createLoadWeaponImage() {
		if (interfaceLoadWeapon == null) {
			interfaceLoadWeapon = Util.createImage("/actors/weapon/"
					+ (int) logic.getWeaponImageID(currentLoadWeaponName) + ".png");
		}
	}

	/**
	 * Recycles and drops the weapon preview, then asks Util.gameGC to reclaim memory even when
	 * nothing was loaded.
	 */
	protected void cleanLoadWeaponImage() {
		if (interfaceLoadWeapon != null) {
			interfaceLoadWeapon.recycle();
			interfaceLoadWeapon = null;
		}
		Util.gameGC();
	}

	/**
	 * The weapon image is loaded here, lazily, because the weapon is only chosen when setLoadTiShi
	 * runs.
	 */
	private void drawGameLoading() {
		createLoadWeaponImage();
		drawLoadBack();
		drawLoadWeapon();
		drawLoad(340);
		drawLoadTiShi(390);
	}

	/**
	 * Four copies of the same frame image form quadrants around the centre: plain up-left, with
	 * transform 1 down-left, with transform 2 up-right and with transform 7 down-right.
	 */
	private void drawLoadWeapon() {
		tg.g.drawImage(interfaceLoadImage[8], drawLoadWeaponCX,
				drawLoadWeaponCY, Graphics.RIGHT | Graphics.BOTTOM);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				1, Graphics.RIGHT | Graphics.TOP);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				2, Graphics.LEFT | Graphics.BOTTOM);
		tg.drawImage(interfaceLoadImage[8], drawLoadWeaponCX, drawLoadWeaponCY,
				7, Graphics.TOP | Graphics.LEFT);
		// The 95 by 112 weapon region is centred on the point, 48 pixels left and 56 up.
		tg.drawRegion(interfaceLoadWeapon, 0, 0, 95, 112, 0,
				drawLoadWeaponCX - 48, drawLoadWeaponCY - 56);

		// The weapon name uses the medium font and the weapon's own colour, then the default font
		// is restored.
		setFont(font2);
		drawFullString(logic.getWeaponName(currentLoadWeaponName),
				drawLoadWeaponCX, drawLoadWeaponCY + 70, Graphics.HCENTER
						| Graphics.TOP, 0, logic
						.getWeaponColor(currentLoadWeaponName), 255);
		setFont(font);
	}

	/**
	 * Picks a random tip and a random weapon for the next loading screen.
	 */
	protected void setLoadTiShi() {
		currentLoadTiShiIndex = (byte) Util.getARandomInt(gameLoadTiShi.length);
		currentLoadWeaponName = (byte) Util.getARandomInt(logic.weaponInfo.length);
	}

	private void drawLoadTiShi(int paintY) {
		// A single-line tip is centred in the 760-wide column starting at x 20; a longer one
		// starts at the left edge and wraps.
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

	/**
	 * Fills the loading background colour, then overlays each backdrop piece at its own top-left
	 * point.
	 */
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
		// The bar is 348 pixels; with the clip below, timer 65 shows it all and timer 13 shows 13
		// * 348 / 65 = 69 pixels.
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
		// The clip is restored before the label is drawn over the bar at alpha 0xbf, about 75
		// percent.
		tg.g.setClip(0, 0, 800, 480);
		tg.g.setAlpha(0xbf);
		tg.g.drawImage(interfaceLoadImage[3], 400, loadBackY + 7,
				Graphics.HCENTER | Graphics.TOP);
		tg.g.setAlpha(255);
	}

	/**
	 * White background, the menu backdrop anchored to the bottom centre, the animated fire, then
	 * the overlay for the current menu state.
	 */
	private void drawGameMenu() {
		tg.g.setColor(0xFFFFFF);
		tg.g.fillRect(0, 0, 800, 480);
		tg.g.drawImage(menuBackImage, 400, 480, Graphics.HCENTER
				| Graphics.BOTTOM);
		drawMenuFire();
		switch (logic.gameState) {
		case 4:
			drawBlackScreenImage(365);
			// The prompt is shown for 4 frames out of every 6.
			if (logic.counter / 2 % 3 < 2) {
				tg.g.drawImage(menuWordImage[3], 400, 409, Graphics.HCENTER
						| Graphics.VCENTER);
			}
			break;
		case 5:
			drawBlackScreenImage(365);
			// Left and right arrows shift by one pixel every two frames; the right arrow is the
			// left one mirrored with transform 2.
			tg.g.drawImage(menuWordImage[1], 290 - logic.counter / 2 % 2, 409,
					Graphics.VCENTER | Graphics.RIGHT);
			tg.drawImage(menuWordImage[1], logic.counter / 2 % 2 + 510, 409,
					2, Graphics.LEFT | Graphics.VCENTER);
			drawMenuWord(logic.menuType[logic.currentMenuType][logic.menuIndex],
					400, 409);
			// Cue frame 1 asks about quitting and 2 asks about starting a new game; both dim the
			// menu first.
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

	/**
	 * Tiles the strip across the screen: (800 + 87) / 88 rounds up to 10 tiles of 88 pixels,
	 * covering 880 pixels.
	 */
	private void drawBlackScreenImage(int y) {
		for (short i = 0; i < (800 + 87) / 88; i++) {
			tg.g.drawImage(menuWordImage[2], i * 88, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Ids 6, 7 and 8 use optional separate images and draw nothing while those are null; every
	 * other id must be 0 to 5 for menuWordModules.
	 */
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

	/**
	 * Each menuFire entry reads as {active, action row, x, y, step}; a frame index outside the
	 * loaded frames is skipped rather than drawn.
	 */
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

	/**
	 * Loads the menu in three phases, each guarded by a null check so repeating a phase is
	 * harmless; phase 2 also loads the mode-choice images.
	 */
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

	/**
	 * Releases everything createMenuImage loads, including the mode-choice images.
	 */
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

	/**
	 * Five images: 0 to 2 are mode titles, 3 the next button and 4 the close button.
	 */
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

	/**
	 * Mode choice is an overlay: the screen underneath is drawn first, then dimmed.
	 */
	private void drawGameChoiceMode() {
		drawGameState(logic.drawChoiceModeGameState);
		if (logic.choiceGameModeIndex >= 0
				&& logic.choiceGameModeIndex < logic.choiceGameModes.length) {
			// Mode 1 selected gets the 70 percent mask; any other mode, or an index out of range,
			// the 50 percent mask.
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
		// Titles are stacked on a 79-pixel pitch, 59 for the title plus a 20-pixel gap; mode 1
		// shows image 2 while logic.infinitudeModeOpen is 0.
		for (byte i = 0; i < logic.choiceGameModes.length; i++) {
			byte ImageId = logic.choiceGameModes[i];
			if (logic.choiceGameModes[i] == 1 && logic.infinitudeModeOpen == 0) {
				ImageId = 2;
			}
			tg.g.drawImage(choiceModeImage[ImageId], drawChoiceModeTitleX,
					drawChoiceModeTitleY + i * 79,
					Graphics.LEFT | Graphics.TOP);
		}
		// The description box fills the rest of the panel: with three modes y = 70 + 237 = 307 and
		// h = 350 - 247 = 103.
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
				// A description that fits stays put: the loop equals h, so the text is drawn at
				// the box top.
				logic.choiceModeDirLoop = h;
			}
			// The text top is y + h - loop, so a loop growing by 4 per frame scrolls the text up 4
			// pixels a frame.
			int strh = drawMess(logic.choiceModeDir, x, y + h
					- logic.choiceModeDirLoop, w, 0xbbbbd3, 0xf2f2f7);
			if (logic.choiceModeDirLoop > fontHeight * strh + (strh - 1)
					* jianGe
					+ h) {
				// Once the text has left the box, the scroll restarts with its top a third of the
				// way down the box.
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
		// Type 1 reports a locked mode and type 2 that arena mode has opened, over the whole
		// panel.
		if (logic.choiceGameModeType != 0) {
			if (logic.choiceGameModeType == 1) {
				drawCueString("此模式未开启！", (byte) -1, (byte) -1, false);
			} else if (logic.choiceGameModeType == 2) {
				drawCueString("竞技场模式开启！", (byte) -1, (byte) -1, false);
			}
		}
	}

	/**
	 * Loads the title image of the given mission number, replacing any earlier one.
	 */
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

	/**
	 * Black screen; states 1 to 3 fade the mission title in, hold it and fade it out, and state 5
	 * shows the fight.
	 */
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
		// Percent to alpha: 60 gives 60 * 255 / 100 = 153; alpha is reset to 255 afterwards.
		tg.g.setAlpha(num * 255 / 100);
		tg.g.drawImage(currentMissionNameImage, 400, 240, Graphics.HCENTER
				| Graphics.VCENTER);
		tg.g.setAlpha(255);
	}

// Drawing code for fight screens, win and fruition panels, cue messages, boss and player life bars,
// and skill overlays.
	
	private void drawGameFightTiShi3(){
		// The text is centred vertically: three lines of 20 pixels with 2-pixel gaps are 64 high,
		// so the top is (480 - 64) / 2 = 208.
		this.tg.g.setColor(0);
		this.tg.g.fillRect(0, 0, 800, 480);
		int tempx = 200;
		int tempw = 400;
		this.setFont(this.font3);
		int temptimes = this.getDrawMessH(this.commonMissionFightDir[this.logic.currentFightTiShi3Index],tempw)[0];
		int tempy = (480 - (temptimes*this.fontHeight + (temptimes-1)*2))/2;
		this.drawMess(this.commonMissionFightDir[this.logic.currentFightTiShi3Index], tempx, tempy, tempw, 0, 0xffffff);
		this.setFont(this.font);
	}
	
	/**
	 * Drawn over the fight; the overlay alpha follows logic.gameFightTishi2DrawTime as a
	 * percentage.
	 */
	private void drawGameFightTiShi2(){
		this.drawGameState((byte)12);
		switch(this.logic.fightTishi2Type){
		case 0:
			if(this.logic.gameFightTishi2DrawTime > 0){
				this.tg.g.setAlpha(this.logic.gameFightTishi2DrawTime*0xff/100);
				this.tg.g.drawImage(this.gameFightTishi2BackImage[0], 400, 240, 3);
				// The number strip holds 100 by 130 cells, so number 3 is cut from x 200.
				this.tg.g.drawRegion(this.gameFightTishi2NumImage, (this.logic.gameFightTishi2DrawNum-1)*100, 0, 100, 130, 0, 400, 240, 3);
				this.tg.g.setAlpha(0xff);
			}
			break;
		case 1:
			if(this.logic.gameFightTishi2DrawTime > 0){
				this.tg.g.setAlpha(this.logic.gameFightTishi2DrawTime*0xff/100);
				// The banner is drawn with its left edge at x 400, then a mirrored copy with its
				// right edge at x 400, making a symmetric banner behind the word.
				this.tg.g.drawImage(this.gameFightTishi2BackImage[1], 400, 240, 6);
				this.tg.drawImage(this.gameFightTishi2BackImage[1], 400, 240, 2, 10);
				this.tg.g.drawImage(this.gameFightTishi2WordImage[this.logic.fightTishi2Name], 400, 240, 3);
				this.tg.g.setAlpha(0xff);
			}
			break;
		}
	}
	
	/**
	 * Layer order: map back layers, skill backdrop, teaching marker, roles, skill names, roll
	 * cues, map front layer, speed lines and interface, then round results.
	 */
	private void drawGameFight(){
		this.logic.map.drawScreen1();
		this.logic.map.drawScreen2();
		
		this.drawPlayerSkillScreenBack();

		this.drawFightTeachMark();
		
		this.logic.role.draw();//角色
		
		this.drawAllSkillName();
		
		this.drawRollCueStr();
		
		this.logic.map.drawScreen3();
		
	    this.drawPlayerSkillScreen();
		
	    this.drawFightInterface();
		
		this.drawRound();
	}
	
	/**
	 * Drawn over the fight; backdrop type 1 whites the screen and type 2 darkens it.
	 */
	private void drawGameFightKO(){
		this.drawGameState((byte)12);
		
		if(this.gameFightKoBackType != 0){
			switch(this.gameFightKoBackType){
			case 1:
				this.tg.g.setColor(0xffffff);
				this.tg.g.fillRect(0, 0, 800, 480);
				break;
			case 2:
				this.drawArgb((byte)3, 0, 0, 800, 480);
				break;
			}
		}
		
		if(this.gameFightKoState != null){
			for(byte i=0;i<this.gameFightKoState.length;i++){
				if( this.gameFightKoState[i] > 0){
					// Each KO image is drawn as many times as its state says, all at the same
					// spot.
					for(byte j=0;j<this.gameFightKoState[i];j++){
						this.tg.g.drawImage(this.fightWinKoImage[i], this.gameFightKoPosition[i], 240, 3);
					}
				}
			}
		}
	}
	
	/**
	 * Shown over the screen the fruition came from; state 0 with loop 1 adds a light mask.
	 */
	private void drawGameFruition(){
		this.drawGameState(this.logic.oldFruitionGameState);
		if(this.logic.fruitionShowState == 0){
			if(this.logic.fruitionShowLoop == 1){
				this.drawArgb((byte)0, 0, 0, 800, 480);
			}
		}
		this.drawFruitionX = 230;
		this.drawFruitionY = 300;
		//title
		this.tg.g.drawImage(this.interfaceBufferImage[0], this.drawFruitionX, this.drawFruitionY, 20);
		//ico
		this.tg.g.drawImage(this.interfaceFruitionIcoImage[this.logic.getFruitionLeavel(this.logic.currentFruitionName)], this.drawFruitionX+33, this.drawFruitionY+33, 3);
		//fruition name
		this.drawString(this.logic.getFruitionName(this.logic.currentFruitionName), this.drawFruitionX+80, this.drawFruitionY + 33 - this.fontHeight/2, 20, 0, 0xffffff);
		//light
		if(this.logic.drawFruitionNum > 0){
			this.tg.g.setAlpha(this.logic.drawFruitionNum);
			this.tg.g.drawImage(this.interfaceBufferImage[5],this.drawFruitionX, this.drawFruitionY, 20);
			this.tg.g.setAlpha(0xff);
		}
		
	}
	
	/**
	 * Drawn over the screen stored in logic.drawGameFightBuy; the buy type selects the message
	 * group and the buy state the message.
	 */
	private void drawGameFightBuy(){
		this.drawGameState(this.logic.drawGameFightBuy);
		switch(this.logic.gameFightBuyType){
		case 0:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("武器升级成功！得到&"+this.logic.getWeaponName(logic.currentSaleWeaponName)+"#。", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("武器已达到最高级！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		case 1:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("未开启！", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("已经购买！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		case 2:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("未开启！", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("已达到最高级！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		}
	}
	
	/**
	 * On a win, shows the result countdown in tenths, or the result panel for the current game
	 * mode; both are hidden while the second fight tip is up.
	 */
	private void drawRound(){
		switch(this.logic.roundState){
		case ROUND_WIN:
			if(this.logic.gameState != GAME_FIGHT_TISHI2){
				if(this.logic.isFightResultTime){
					this.setFont(this.font3);
					this.drawFullString(""+this.logic.fightResultTime/10, 400, 160, 17, 0, 0xff00, 255);
					this.setFont(this.font);
				}else{
					if(this.logic.currentGameMode == 0){
						this.drawSuccessInterfce();
					}else{
						this.drawInfinitudeModeSuccessInterface();
					}
				}
			}
			break;
		default:
			break;
		}
		// While the mission is running, a win-by-time limit shows in green, otherwise a
		// lose-by-time limit in red, otherwise nothing.
		if(!this.logic.isMissionOver && this.logic.gameState != GAME_FIGHT_TISHI2){
			if(this.logic.currentMissionLimitWinType == 0){
				this.tempLimitMissionTStr = "胜利：";
				this.tempLimitMissionTStrColor = 0xff00;
			}else if(this.logic.currentMissionLimitLossType == 0){
				this.tempLimitMissionTStr = "失败：";
				this.tempLimitMissionTStrColor = 0xff0000;
			}else{
				this.tempLimitMissionTStr = null;
			}
			if(this.tempLimitMissionTStr != null){
				// remaining time in tenths, rounded up to whole units
				this.tempLimitMissionTime = this.logic.missionResultLimitTime - this.logic.missionResultLimitCurrentTime;
				// E.g. 25 tenths left shows 3, 30 shows 3, and 0 or less shows 0.
				if(this.tempLimitMissionTime > 0){
					if(this.tempLimitMissionTime%10 == 0){
						this.tempLimitMissionTime = this.tempLimitMissionTime/10;
					}else{
						this.tempLimitMissionTime = this.tempLimitMissionTime/10 + 1;
					}
				}else{
					this.tempLimitMissionTime = 0;
				}
				this.setFont(this.font3);
				this.drawFullString(this.tempLimitMissionTStr+this.tempLimitMissionTime, 400, 160, 17, 0, this.tempLimitMissionTStrColor, 255);
				this.setFont(this.font);
			}
		}
	}
	
	/**
	 * Result panel: dims the fight, draws brace bars at top, bottom and bottom-right, then four
	 * result rows 55 pixels apart from y 150.
	 */
	private void drawSuccessInterfce(){
		this.drawArgb((byte)5, 0, 0, 800, 480);
		//半透明底条
		this.drawDoubleTitleBack(-40, -5, 880);
		this.tg.g.drawImage(this.interfaceInfoImage[0], -39, -11, 20);
		//底部底条
		this.drawDoubleTitleBack(-40, 445, 880);
		//右x
		this.drawDoubleTitleBack(450, 402, 390);
		this.drawDoubleTitleBack(410, 425, 430);
		//各项
		int tempX2 = 260;
		int tempY = 150;
		int tempAddY = 55;
		int tempLeavelX = 560;
		for(byte i=0;i<this.fightWinWordImage.length;i++){
			int tempY1 = tempY + i*tempAddY;
			this.tg.g.drawImage(this.fightWinWordImage[i], tempX2, tempY1, 24);
			if(i == 0){
				String tempStr1 = "00";
				String tempStr2 = "00";
				// Time is stored in seconds: 3725 gives hour 1, minute 2 and second 5, printed as
				// 01：02：05; zero hours or minutes print 00.
				int hour = this.logic.currentRunMissionInfo[1]/3600;
				if(hour > 0){
					if(hour < 10){
						tempStr1 = "0"+hour;
					}else{
						tempStr1 = ""+hour;
					}
				}
				int min = (this.logic.currentRunMissionInfo[1]-hour*3600)/60;
				if(min > 0){
					if(min < 10){
						tempStr2 = "0"+min;
					}else{
						tempStr2 = ""+min;
					}
				}
				String tempStr3;
				int second = this.logic.currentRunMissionInfo[1] - hour*3600 - min*60;
				if(second < 10){
					tempStr3 = "0"+second;
				}else{
					tempStr3 = ""+second;
				}
				this.drawString(tempStr1+"："+tempStr2+"："+tempStr3, 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 1){
				this.drawString(""+this.logic.currentRunMissionInfo[2], 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 2){
				this.drawString(""+this.logic.currentRunMissionInfo[3], 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 3){
				// Row 3 holds only the overall grade image, centred at x 400.
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[3]], 400, tempY1+10, 3);
			}
			
		}
		//右下botton
		this.drawCueBotton((byte)0, this.successInterfaceKeyArea[0], this.successInterfaceKeyArea[1], 20);
	}
	
	/**
	 * Arena win: the cue text marks the reward amount in red with the & and # colour markers.
	 */
	private void drawInfinitudeModeSuccessInterface(){
		if(this.currentIsFirstWin){
			this.tempJiangLiStr = "恭喜您打通此关！奖励："+"&"+this.currentJiangeLiNum+"#徽章！";
		}else{
			this.tempJiangLiStr = "恭喜您再次打通此关！奖励："+"&"+this.currentJiangeLiNum+"#金币！";
		}
		this.drawCueString(this.tempJiangLiStr, (byte)-1, (byte)-1, false);
	}
	
	/**
	 * Drawn before the roles, so these masks sit behind the characters.
	 */
	private void drawPlayerSkillScreenBack(){
		if(this.logic.role.isFightSlow){
			if(this.logic.role.fightSlowJust){
				// flash between white and red while the slow-motion hit is active
				if(this.logic.role.fightSlowLoop%4 < 2){
					this.logic.canvas.tg.g.setColor(0xffffff);
				}else{
					this.logic.canvas.tg.g.setColor(0xff0000);
				}
				this.logic.canvas.tg.g.fillRect(0, 0, 800, 480);
				return;
			}
		}
		this.isDrawArgbBack = false;
		// The flag is consumed in one frame, and isDrawArgbBack stops the skill cases below from
		// adding a second mask that frame.
		if(this.logic.role.isBoZaoSan){
			this.drawArgb((byte)3, 0, 0, 800, 480);
			this.logic.role.isBoZaoSan = false;
			this.isDrawArgbBack = true;
		}
		if(this.logic.role != null && this.logic.role.player != null && this.logic.role.player.isUsed){
			// Only skills of body 0 with order 2 and attack type 1 get a backdrop; attack name and
			// order state choose the mask and whether the skill backdrop image is drawn.
			if(this.logic.role.player.order == 2 && this.logic.role.player.attackType == 1){
				switch(this.logic.role.player.bodyName){
				case 0:
					switch(this.logic.role.player.attackName){
					case 0:
						if(this.logic.role.player.orderState == 0){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)3, 0, 0, 800, 480);
							}
						}
						break;
					case 1:
						if(this.logic.role.player.orderState == 0 || this.logic.role.player.orderState == 2 || this.logic.role.player.orderState == 7){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else if(this.logic.role.player.orderState == 8){
							if(this.logic.role.player.currentFrame >= 3){
								// Alternate frames switch between the white mask and solid red.
								if(this.logic.counter%2 == 0){
									if(!this.isDrawArgbBack){
										this.drawArgb((byte)4, 0, 0, 800, 480);
									}
								}else{
									this.tg.g.setColor(0xff0000);
									this.tg.g.fillRect(0, 0, 800, 480);
								}
							}
						}
						break;
					case 2:
						if(this.logic.role.player.orderState == 0){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)3, 0, 0, 800, 480);
							}
						}
						break;
					case 3:
						if(this.logic.role.player.orderState == 0 || this.logic.role.player.orderState == 4){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
						}
						break;
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Drawn after the map front layer; attacks 0 and 1 draw fixed speed strips, while attacks 2
	 * and 3 and a changed body turn on the corner speed lines.
	 */
	private void drawPlayerSkillScreen(){
		boolean isCanDrawSuduXian = false;
		if(this.logic.role != null && this.logic.role.player != null && this.logic.role.player.isUsed){
			if(this.logic.role.player.order == 2 && this.logic.role.player.attackType == 1){
				switch(this.logic.role.player.bodyName){
				case 0:
					switch(this.logic.role.player.attackName){
					case 0:
						this.drawSuDuXian((byte)0);
						// Early frames of state 2 of attack 0 add a white flash.
						if(this.logic.role.player.orderState == 2 && this.logic.role.player.currentFrame <= 2){
							this.drawArgb((byte)4, 0, 0, 800, 480);	
						}
						break;
					case 1:
						this.drawSuDuXian((byte)1);
						break;
					case 2:
						isCanDrawSuduXian = true;
						break;
					case 3:
						isCanDrawSuduXian = true;
						break;
					}
					break;
				}
			}
			if(!this.logic.role.player.isDead){
				if(this.logic.role.player.isChangeBody()){
					isCanDrawSuduXian = true;
				}
			}
		}
		if(this.logic.role.isFightSlow || isCanDrawSuduXian){
			this.drawSuduxianAction();
		}
	}
	
	private void drawGameFightMoneyMedal(){
		// Values are capped at 999999 so the number never grows past six digits.
		this.drawFightMoney(this.logic.money > 999999 ? 999999 : this.logic.money, 420, 5, 20);
		this.drawFightMedal(this.logic.medal <= 999999 ? this.logic.medal : 999999, 580, 5, 20);
		this.tg.g.drawImage(this.fightInterfaceAddImage, 550, 23, 3);
		this.isDrawMoneyMedal = true;
	}
	
	/**
	 * Skipped when the money and medal were already drawn this frame, for example by a fight drawn
	 * underneath.
	 */
	private void drawGameInterfaceMoneyMedal(){
		if(!this.isDrawMoneyMedal){
			this.drawFightMoney(this.logic.money > 999999 ? 999999 : this.logic.money, 350, 5, 20);
			this.drawFightMedal(this.logic.medal <= 999999 ? this.logic.medal : 999999, 500, 5, 20);
			this.isDrawMoneyMedal = true;
		}
	}
	
	private void drawFightInterface(){
		// In story mode the interface is hidden once the result panel replaces the countdown.
		if(this.logic.currentGameMode == 0 && this.logic.roundState == ROUND_WIN && !this.logic.isFightResultTime){
			return;
		}
		//血条
		this.drawBossLife();
		//游戏界面
		this.tg.g.drawImage(this.fightInterfaceBackImage[0],0, 0, 20);
		// The second interface layer is added only for player type 0 in its normal body.
		if(!this.logic.role.player.isChangeBody() && this.logic.role.player.currentPlayerType == 0)
			this.tg.g.drawImage(this.fightInterfaceBackImage[1],0, 0, 20);
		//等级
		this.drawInterfaceNums((byte)2, this.logic.role.player.leavel, 65+5, 65+14, 3);
		//血条显示变化
		if(this.logic.role.player.bloodLife > this.bloodInfo[0]){
			this.logic.role.player.bloodLife = this.bloodInfo[0];
		}else if(this.logic.role.player.bloodLife > this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life){
			this.logic.role.player.bloodLife -= 2;
		}else{
			this.logic.role.player.bloodLife = this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life;
		}
		if(this.logic.role.player.bloodLife < 0){
			this.logic.role.player.bloodLife = 0;
		}
		int bloodX = 113;
		int bloodY = 4;
		int danderY = 26;
		//血
		this.tg.g.setColor(4259854);
		// The trailing bar is painted first in one colour, so the drained part shows behind the
		// real bar drawn on top.
		this.tg.g.fillRect(bloodX ,bloodY, this.logic.role.player.bloodLife, this.bloodInfo[1]);
		int tempY;
		//血条
		if(this.logic.role.player.nonceLife > 0 && this.logic.role.player.life > 0){
			tempY = bloodY;
			// Stripe pairs of {colour, height}; the heights 2 + 2 + 7 + 2 + 2 add up to the
			// 15-pixel bar height.
			int[] lifeColor = {15763456,2,16515042,2,16770128,7,15763456,2,13650176,2};
			for(byte i =0; i<lifeColor.length;i+=2){
				this.tg.g.setColor(lifeColor[i]);
				this.tg.g.fillRect(bloodX ,tempY, this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life, lifeColor[i+1]);
				tempY += lifeColor[i+1];
			}
		}
		//怒气条
		if(this.logic.role.player.nonceDander > 0 && this.logic.role.player.dander > 0){
			tempY = danderY;
			// Rage stripes 2 + 2 + 7 + 2 + 1 are 14 high, scaled to 259 pixels by current over
			// maximum rage.
			int[] danderColor = {10747933,2,16749129,2,15013376,7,10747933,2,9306168,1};
			for(byte i =0; i<danderColor.length;i+=2){
				this.tg.g.setColor(danderColor[i]);
				this.tg.g.fillRect(bloodX ,tempY, this.logic.role.player.nonceDander*259/this.logic.role.player.dander, danderColor[i+1]);
				tempY += danderColor[i+1];
			}
		}
		this.drawGameFightMoneyMedal();
		this.drawFightTouchKey();
	}
	
	private void drawBossLife(){
		// Returns without drawing unless the shown boss index is inside the container and that
		// enemy is present and in use.
		if(this.logic.role.enemyContainer == null || this.logic.role.currentShowBossLife < 0 || this.logic.role.currentShowBossLife >= this.logic.role.enemyContainer.length)
			return;
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife] == null || !this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].isUsed){
			return;
		}
		this.tg.g.drawImage(this.fightInterfaceBackImage[2],70, 60, 20);
		// Same trailing scheme as the player bar, on a 269-pixel bar starting at (154, 84).
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife > 269){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = 269;
		}else if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife > this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife -= 2;
		}else{
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life;
		}
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife < 0){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = 0;
		}
		this.tg.g.setColor(4259854);
		this.tg.g.fillRect(154 ,84, this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife, 4);
		//血条
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife > 0 && this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life > 0){
			int tempY = 84;
			for(byte i=0;i<this.bossColorInfo.length;i+=2){
				this.tg.g.setColor(this.bossColorInfo[i]);
				this.tg.g.fillRect(154 ,tempY, this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life, this.bossColorInfo[i+1]);
				tempY += this.bossColorInfo[i+1];
			}
		}
		// The portrait is drawn only when the boss name appears in bossLifeImageInfo, anchored by
		// its bottom-right corner at (151, 96).
		byte imgId = this.getBossLifeHeadId(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].name);
		if(imgId >= 0){
			this.tg.g.drawImage(this.bossLifeHeadImage[imgId], 151, 96, 40);
		}
	}

  /**
   * Loads the ten weapon images, the player's action, module and frame data from the role type
   * found in entry 54, the player images, and then the moto data.
   */
  protected void createPlayerImage()
  {
    if (this.playerWeaponImages == null) {
      this.playerWeaponImages = Util.createImages("/actors/weapon", 10);
    }
    byte num = 54;

    byte roleName = (byte)this.logic.role.roleTypeImageInfo[num][0][0];

    if (this.allPlayerImages == null) {
      this.playerAction = this.logic.role.getRoleActions(roleName);
      this.playerModules = Util.getPlanarArray(this.logic.role.roleModulesFrames[roleName][0], 5, "/actors/info/" + roleName + ".mou");

      this.playerFrames = Util.getThreeDimensionalArray(this.logic.role.roleModulesFrames[roleName][1], 4, "/actors/info/" + roleName + ".fl", "/actors/info/" + roleName + ".frm");
      this.allPlayerImages = Util.createImages("/actors/allPlayerImages", 9);
    }

    createPlayerMotoImage();
  }

  protected void cleanPlayerImage() {
    if (this.playerWeaponImages != null) {
      for (byte i = 0; i < this.playerWeaponImages.length; i = (byte)(i + 1)) {
        if (this.playerWeaponImages[i] != null) {
          this.playerWeaponImages[i].recycle();
          this.playerWeaponImages[i] = null;
        }
      }
      this.playerWeaponImages = null;
    }
    this.playerAction = null;
    this.playerModules = null;
    this.playerFrames = null;
    if (this.allPlayerImages != null) {
      for (byte i = 0; i < this.allPlayerImages.length; i = (byte)(i + 1)) {
        if (this.allPlayerImages[i] != null) {
          this.allPlayerImages[i].recycle();
          this.allPlayerImages[i] = null;
        }
      }
      this.allPlayerImages = null;
    }

    cleanPlayerMotoImage();
  }

  /**
   * Each moto type points to an action group through playerMotoTypeImage[type][0][0]; the modules
   * and frames lookups below use the same group.
   */
  protected short[][][][] getPlayerMotoAction(byte motoName) {
    return this.playerMotoAction[this.playerMotoTypeImage[motoName][0][0]];
  }

  protected short[][] getPlayerMotoModules(byte motoName) {
    return this.playerMotoModules[this.playerMotoTypeImage[motoName][0][0]];
  }

  protected short[][][] getPlayerMotoFrames(byte motoName) {
    return this.playerMotoFrames[this.playerMotoTypeImage[motoName][0][0]];
  }

  /**
   * Builds the image list of a moto type; player type 1 swaps in images 5, 6 and 7 at positions 0,
   * 1 and 4, so type 0's list {0, 1, 2, 3, 4} becomes {5, 6, 2, 3, 7}.
   */
  protected Image[] getPlayerMotoImages(byte motoName, byte playerType) {
    Image[] tempImage = new Image[this.playerMotoTypeImage[motoName][1].length];
    for (byte i = 0; i < tempImage.length; i = (byte)(i + 1)) {
      byte imgId;
	      if (playerType == 1) {
        if (i == 0) {
          imgId = 5;
        } else {
          if (i == 1) {
            imgId = 6;
          } else {
	            if (i == 4)
	              imgId = 7;
	            else
              imgId = this.playerMotoTypeImage[motoName][1][i];
	          }
	        }
	      } else
	        imgId = this.playerMotoTypeImage[motoName][1][i];
      tempImage[i] = this.playerMotoImages[imgId];
    }
    return tempImage;
  }

  /**
   * Loads every moto type's actions, modules and frames by type number, then the shared moto
   * images, only while those images are null.
   */
  private void createPlayerMotoImage() { if (this.playerMotoImages == null) {
      this.playerMotoAction = new short[this.playerMotoTypeInfo.length][][][][];
      this.playerMotoModules = new short[this.playerMotoAction.length][][];
      this.playerMotoFrames = new short[this.playerMotoAction.length][][][];
      byte i;
      for (i = 0; i < this.playerMotoAction.length; i = (byte)(i + 1)) {
        this.playerMotoAction[i] = this.logic.role.getPlayerMotoActions(i);
      }
      for (i = 0; i < this.playerMotoModules.length; i = (byte)(i + 1)) {
        this.playerMotoModules[i] = Util.getPlanarArray(this.playerMotoTypeInfo[i][0], 5, "/actors/motoInfo/" + i + ".mou");
      }
      for (i = 0; i < this.playerMotoFrames.length; i = (byte)(i + 1)) {
        this.playerMotoFrames[i] = Util.getThreeDimensionalArray(this.playerMotoTypeInfo[i][1], 4, "/actors/motoInfo/" + i + ".fl", "/actors/motoInfo/" + i + ".frm");
      }
      this.playerMotoImages = Util.createImages("/actors/motoImage", 8); }
  }

  /**
   * Drops the moto data and recycles every moto image.
   */
  private void cleanPlayerMotoImage()
  {
    this.playerMotoAction = null;
    this.playerMotoModules = null;
    this.playerMotoFrames = null;
    if (this.playerMotoImages != null) {
      for (byte i = 0; i < this.playerMotoImages.length; i = (byte)(i + 1)) {
        if (this.playerMotoImages[i] != null) {
          this.playerMotoImages[i].recycle();
          this.playerMotoImages[i] = null;
        }
      }
      this.playerMotoImages = null;
    }
  }

  /**
   * Phases load independent groups, so they can be spread over loading frames in any order.
   */
  protected void createFightImages(byte phase)
  {
    switch (phase) {
    case 0:
      createFightInterfaceImage();
      break;
    case 3:
      createSuduxianImage();
      createPlayer1SkillName();
      createPlayer1JiQi();
      break;
    case 1:
      createEffectImage();
      break;
    case 4:
      createFightKeyImage();
      break;
    case 2:
      createDamageImage();
      createHitImage();
      break;
    case 5:
      createFightWinResultImage();
      createGameFightTishi2Images();
    }
  }

  /**
   * Releases every group createFightImages loads, plus the script letterbox image.
   */
  protected void cleanFightImages() {
    cleanFightInterfaceImage();
    cleanSuduxianImage();
    cleanPlayer1SkillName();
    cleanPlayer1JiQi();
    cleanEffectImage();
    cleanFightKeyImage();
    cleanDamageImage();
    cleanHitImage();
    cleanFightWinResultImage();
    cleanScriptBlackBackImage();
    cleanGameFightTishi2Images();
  }

  /**
   * Loads the letterbox image once and records its size for drawFightScriptBlackBack.
   */
  protected void createScriptBlackBackImage()
  {
    if (this.interfaceDrawBackImage == null) {
      this.interfaceDrawBackImage = Util.createImage("/scriptRole/drawBack.png");
      this.drawBackImageWidth = this.interfaceDrawBackImage.getWidth();
      this.drawBackImageHeight = this.interfaceDrawBackImage.getHeight();
    }
  }

  protected void cleanScriptBlackBackImage() {
    if (this.interfaceDrawBackImage != null) {
      this.interfaceDrawBackImage.recycle();
      this.interfaceDrawBackImage = null;
    }
  }

  /**
   * Cinema bars: tiles the image along the top so its bottom edge sits at y 40, filling any gap
   * above with black, then tiles a flipped copy at the bottom, using transform 1 and the
   * bottom-left anchor.
   */
  protected void drawFightScriptBlackBack()
  {
    int tempH1 = 40;
    int tempH2 = 30;
    this.tg.g.setColor(0);

    if (tempH1 > this.drawBackImageHeight) {
      this.tg.g.fillRect(0, 0, 800, tempH1 - this.drawBackImageHeight);
    }
    short i;
    for (i = 0; i < 800 / this.drawBackImageWidth + 1; i = (short)(i + 1)) {
      this.tg.g.drawImage(this.interfaceDrawBackImage, this.drawBackImageWidth * i, tempH1 - this.drawBackImageHeight, 20);
    }
    if (tempH2 > this.drawBackImageHeight) {
      this.tg.g.fillRect(0, this.drawBackImageHeight + 450, 800, tempH2 - this.drawBackImageHeight);
    }
    for (i = 0; i < 800 / this.drawBackImageWidth + 1; i = (short)(i + 1))
      this.tg.drawImage(this.interfaceDrawBackImage, this.drawBackImageWidth * i, this.drawBackImageHeight + 450, 1, 36);
  }

  /**
   * Result words, grade images and KO images, each loaded only when missing.
   */
  private void createFightWinResultImage()
  {
    if (this.fightWinWordImage == null) {
      this.fightWinWordImage = Util.createImages("/fight/fightInterface/winResult/word", 4);
    }
    if (this.fightWinLeavelImage == null) {
      this.fightWinLeavelImage = Util.createImages("/fight/fightInterface/winResult/leavel", 6);
    }
    if (this.fightWinKoImage == null)
      this.fightWinKoImage = Util.createImages("/fight/fightInterface/winResult/ko", 2);
  }

  private void cleanFightWinResultImage()
  {
    byte i;
    if (this.fightWinWordImage != null) {
      for (i = 0; i < this.fightWinWordImage.length; i = (byte)(i + 1)) {
        if (this.fightWinWordImage[i] != null) {
          this.fightWinWordImage[i].recycle();
          this.fightWinWordImage[i] = null;
        }
      }
      this.fightWinWordImage = null;
    }
    if (this.fightWinLeavelImage != null) {
      for (i = 0; i < this.fightWinLeavelImage.length; i = (byte)(i + 1)) {
        if (this.fightWinLeavelImage[i] != null) {
          this.fightWinLeavelImage[i].recycle();
          this.fightWinLeavelImage[i] = null;
        }
      }
      this.fightWinLeavelImage = null;
    }
    if (this.fightWinKoImage != null) {
      for (i = 0; i < this.fightWinKoImage.length; i = (byte)(i + 1)) {
        if (this.fightWinKoImage[i] != null) {
          this.fightWinKoImage[i].recycle();
          this.fightWinKoImage[i] = null;
        }
      }
      this.fightWinKoImage = null;
    }
  }
  /**
   * Backs, words and the number strip for the second fight tip.
   */
  private void createGameFightTishi2Images() {
    if (this.gameFightTishi2BackImage == null) {
      this.gameFightTishi2BackImage = Util.createImages("/fight/fightInterface/tishi2/back", 2);
    }
    if (this.gameFightTishi2WordImage == null) {
      this.gameFightTishi2WordImage = Util.createImages("/fight/fightInterface/tishi2/word", 3);
    }
    if (this.gameFightTishi2NumImage == null)
      this.gameFightTishi2NumImage = Util.createImage("/fight/fightInterface/tishi2/num.png");
  }

  private void cleanGameFightTishi2Images() {
    if (this.gameFightTishi2NumImage != null) {
      this.gameFightTishi2NumImage.recycle();
      this.gameFightTishi2NumImage = null;
    }
    byte i;
    if (this.gameFightTishi2BackImage != null) {
      for (i = 0; i < this.gameFightTishi2BackImage.length; i = (byte)(i + 1)) {
        if (this.gameFightTishi2BackImage[i] != null) {
          this.gameFightTishi2BackImage[i].recycle();
          this.gameFightTishi2BackImage[i] = null;
        }
      }
      this.gameFightTishi2BackImage = null;
    }
    if (this.gameFightTishi2WordImage != null) {
      for (i = 0; i < this.gameFightTishi2WordImage.length; i = (byte)(i + 1)) {
        if (this.gameFightTishi2WordImage[i] != null) {
          this.gameFightTishi2WordImage[i].recycle();
          this.gameFightTishi2WordImage[i] = null;
        }
      }
      this.gameFightTishi2WordImage = null;
    }
  }

  /**
   * Each key row loads from its own numbered folder, with as many images as its fifth value says;
   * the bar backs and the OK button are loaded separately.
   */
  private void createFightKeyImage()
  {
    if (this.fightKeyTouchImage == null) {
      this.fightKeyTouchImage = new Image[this.fightKeyTouchArea.length][];
      for (byte i = 0; i < this.fightKeyTouchImage.length; i = (byte)(i + 1)) {
        this.fightKeyTouchImage[i] = Util.createImages("/fight/fightInterface/key/" + i, this.fightKeyTouchArea[i][4]);
      }
    }
    if (this.fightKeyTouchBackImage == null) {
      this.fightKeyTouchBackImage = Util.createImages("/fight/fightInterface/key/back", 3);
    }
    if (this.fightKeyOKImage == null)
      this.fightKeyOKImage = Util.createImage("/fight/fightInterface/key/okBotton.png");
  }

  private void cleanFightKeyImage()
  {
    if (this.fightKeyOKImage != null) {
      this.fightKeyOKImage.recycle();
      this.fightKeyOKImage = null;
    }
    byte i;
    if (this.fightKeyTouchImage != null) {
      for (i = 0; i < this.fightKeyTouchImage.length; i = (byte)(i + 1)) {
        if (this.fightKeyTouchImage[i] != null) {
          for (byte j = 0; j < this.fightKeyTouchImage[i].length; j = (byte)(j + 1)) {
            if (this.fightKeyTouchImage[i][j] != null) {
              this.fightKeyTouchImage[i][j].recycle();
              this.fightKeyTouchImage[i][j] = null;
            }
          }
          this.fightKeyTouchImage[i] = null;
        }
      }
      this.fightKeyTouchImage = null;
    }
    if (this.fightKeyTouchBackImage != null) {
      for (i = 0; i < this.fightKeyTouchBackImage.length; i = (byte)(i + 1)) {
        if (this.fightKeyTouchBackImage[i] != null) {
          this.fightKeyTouchBackImage[i].recycle();
          this.fightKeyTouchBackImage[i] = null;
        }
      }
      this.fightKeyTouchBackImage = null;
    }
  }

  /**
   * Draws the key bar, the pause and arena keys, every action key in its current state, and the
   * move pad.
   */
  private void drawFightTouchKey() {
    this.tg.g.setClip(261, 0, 378, 480);
    // Six 64-pixel tiles from x 261, clipped to 378 pixels so the bar ends at 639; its end caps
    // are anchored at 261 and mirrored at 639.
    for (short i = 0; i < 6; i = (short)(i + 1)) {
      this.tg.g.drawImage(this.fightKeyTouchBackImage[1], 64 * i + 261, 448, 20);
    }
    this.tg.g.setClip(0, 0, 800, 480);

    this.tg.g.drawImage(this.fightKeyTouchBackImage[2], 261, 448, 24);
    this.tg.drawImage(this.fightKeyTouchBackImage[2], 639, 448, 2, 20);

    // The pause backdrop is a mirrored copy of the bar end image placed at the pause key's corner.
    this.tg.drawImage(this.fightKeyTouchBackImage[0], this.fightKeyTouchArea[this.暂停按键][0], this.fightKeyTouchArea[this.暂停按键][1], 2, 20);

    byte tempSkillName = 0;
    byte tempSkillBufferName = 0;
    for (byte i = 0; i < this.fightKeyTouchArea.length; i = (byte)(i + 1)) {
      boolean isLock = false;
      boolean isSkillBuffer = false;

      byte imgID = -1;

      if (i == this.暂停按键) {
        // The pause icon is hidden only in story mode on mission 0 while missions[0] is not 2; it
        // is centred 20 pixels right of the key centre.
        if ((this.logic.currentGameMode != 0) || (this.logic.currentMission != 0) || (this.logic.missions[this.logic.currentMission] == 2))
        {
          this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0] + this.fightKeyTouchArea[i][2] / 2 + 20, this.fightKeyTouchArea[i][1] + this.fightKeyTouchArea[i][3] / 2, 3);
        }

      }
      else if (i == this.竞技场描述键) {
        if (this.logic.currentGameMode == 1)
          this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
      }
      else
      {
        // Skill keys map to a skill and its buffer: 豪一闪键 to skill 0 and buffer 1, 翔龙闪键 to 1 and 2,
        // 爆龙魄键 to 2 and 3, 直升机键 to 5 and 9, 飞剑键 to 3 and 8.
        if (i == this.豪一闪键) {
          isSkillBuffer = true;
          tempSkillName = 0;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.翔龙闪键) {
          isSkillBuffer = true;
          tempSkillName = 1;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.爆龙魄键) {
          isSkillBuffer = true;
          tempSkillName = 2;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.直升机键) {
          isSkillBuffer = true;
          tempSkillName = 5;
          tempSkillBufferName = (byte)(tempSkillName + 4);
        } else if (i == this.飞剑键) {
          isSkillBuffer = true;
          tempSkillName = 3;
          tempSkillBufferName = (byte)(tempSkillName + 5);
        } else if (i == this.上下车键) {
          // The moto key is locked while logic.playerMotoBike is negative, and shows image 1 while
          // the player rides.
          if (this.logic.playerMotoBike < 0)
            isLock = true;
          else if (this.logic.role.isPlayerBodyMoto())
            imgID = 1;
          else
            imgID = 0;
        }
        else if (i == this.普通攻击键) {
          imgID = 0;

          if (AllControl.IsTouchHold(this.fightKeyTouchArea[i])) {
            imgID = 1;
          }

        }
        else {
          imgID = 0;
        }

        if (isSkillBuffer)
        {
          // A skill whose buffer level is below 1 shows the lock image instead of its key.
          if (this.logic.getSkillBufferLeavel(tempSkillBufferName) < 1) {
            isLock = true;
          } else {
            int tempSkillDander = this.logic.getCurrentUseSkillDander(tempSkillName);

            int tempSkillLoop = this.logic.getCurrentUseSkillCD(tempSkillName);

            // Enough rage with no cooldown left makes the key blink between its two images every
            // frame.
            if ((this.logic.role.player.nonceDander >= tempSkillDander) && (this.logic.role.player.currentSkillLoop[tempSkillName] <= 0))
            {
              imgID = (byte)(this.logic.counter % 2);
            } else if ((this.logic.role.player.currentSkillLoop[tempSkillName] <= 0) || (tempSkillLoop <= 0))
            {
              imgID = 1;
            } else {
              this.tg.g.drawImage(this.fightKeyTouchImage[i][1], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);

              // Cooldown fill from the bottom: with a 100-step cooldown, 25 steps left and a
              // 90-pixel key, (100 - 25) * 90 / 100 = 67 pixels show the lit image over the dark
              // one.
              int tempH = (tempSkillLoop - this.logic.role.player.currentSkillLoop[tempSkillName]) * this.fightKeyTouchArea[i][3] / tempSkillLoop;

              if (tempH > this.fightKeyTouchArea[i][3])
                tempH = this.fightKeyTouchArea[i][3];
              else if (tempH < 0) {
                tempH = 0;
              }

              this.tg.g.setClip(this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1] + this.fightKeyTouchArea[i][3] - tempH, this.fightKeyTouchArea[i][2], tempH);

              this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);

              this.tg.g.setClip(0, 0, 800, 480);
            }
          }

        }

        if (isLock) {
          this.tg.g.drawImage(this.interfaceBufferImage[6], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
        } else if (imgID >= 0)
          this.tg.g.drawImage(this.fightKeyTouchImage[i][imgID], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
      }
    }
    drawGameFightDirect();
  }

  /**
   * Money uses 5 modules and 8 frames, the medal 3 modules and 3 frames, matching the action
   * lengths set in the constructor.
   */
  private void createFightInterfaceMoneyImage() {
    if (this.fightInterfaceMoneyImage == null) {
      this.fightInterfaceMoneyModule = Util.getPlanarArray(5, 5, "/fight/fightInterface/money/0.mou");
      this.fightInterfaceMoneyFrame = Util.getThreeDimensionalArray(8, 4, "/fight/fightInterface/money/0.fl", "/fight/fightInterface/money/0.frm");

      this.fightInterfaceMoneyImage = Util.createImages("/fight/fightInterface/money", 1);
    }
    if (this.fightInterfaceMedalImage == null) {
      this.fightInterfaceMedalModule = Util.getPlanarArray(3, 5, "/fight/fightInterface/medal/0.mou");
      this.fightInterfaceMedalFrame = Util.getThreeDimensionalArray(3, 4, "/fight/fightInterface/medal/0.fl", "/fight/fightInterface/medal/0.frm");

      this.fightInterfaceMedalImage = Util.createImages("/fight/fightInterface/medal", 1);
    }
    if (this.fightInterfaceAddImage == null)
      this.fightInterfaceAddImage = Util.createImage("/fight/fightInterface/add.png");
  }

  /**
   * Draws the money icon and its digits as one unit; anchor 17 centres, 24 right-aligns and 3
   * centres both ways. With 4 digits 12 wide the unit is 48 + 34 = 82 wide, so anchor 17 starts at
   * x - 41.
   */
  private void drawFightMoney(int num, int x, int y, int anchor)
  {
    int wordWidth = this.interfaceNumsImage[1].getWidth() / 10;
    int wordHeight = this.interfaceNumsImage[1].getHeight();
    // The sign is dropped so the digit parser never sees a minus sign.
    String nums = String.valueOf(Math.abs(num));

    int w1 = 0;

    int tempX = x;
    int tempY = y;

    if (anchor == 17) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34) / 2;

    }
    else if (anchor == 24) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34);
    }
    else
    {
      if (anchor == 3) {
        tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34) / 2;
        tempY = y - 17;
      }
    }
    drawArraryFrame(this.fightInterfaceMoneyImage, this.fightInterfaceMoneyModule, this.fightInterfaceMoneyFrame, tempX + 17, tempY + 18, this.fightInterfaceMoneyAction[(this.logic.counter % this.fightInterfaceMoneyAction.length)], true, true, true);

    drawInterfaceNums((byte)1, Math.abs(num), tempX + 34, tempY + (36 - wordHeight) / 2, 20);
  }

  /**
   * Same layout as drawFightMoney with the 36-pixel medal icon.
   */
  private void drawFightMedal(int num, int x, int y, int anchor)
  {
    int wordWidth = this.interfaceNumsImage[1].getWidth() / 10;
    int wordHeight = this.interfaceNumsImage[1].getHeight();
    String nums = String.valueOf(Math.abs(num));

    int w1 = 0;

    int tempX = x;
    int tempY = y;

    if (anchor == 17) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36) / 2;

    }
    else if (anchor == 24) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36);
    }
    else
    {
      if (anchor == 3) {
        tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36) / 2;
        tempY = y - 18;
      }
    }
    drawArraryFrame(this.fightInterfaceMedalImage, this.fightInterfaceMedalModule, this.fightInterfaceMedalFrame, tempX + 18, tempY + 18, this.fightInterfaceMedalAction[(this.logic.counter % this.fightInterfaceMedalAction.length)], true, true, true);

    drawInterfaceNums((byte)1, Math.abs(num), tempX + 36, tempY + (36 - wordHeight) / 2, 20);
  }

  /**
   * Returns the portrait row that lists the name, or -1 when no row does, in which case drawDialog
   * draws no head.
   */
  private byte getRoleDialogHeadId(byte name)
  {
    for (byte i = 0; i < this.dialogHeadImageInfo.length; i = (byte)(i + 1))
      if ((this.dialogHeadImageInfo[i] != null) && (this.dialogHeadImageInfo[i].length > 0)) {
        for (byte j = 0; j < this.dialogHeadImageInfo[i].length; j = (byte)(j + 1))
          if (name == this.dialogHeadImageInfo[i][j])
            return i;
      }
    return -1;
  }

	/**
	 * Eight portraits, indexed by the row numbers of dialogHeadImageInfo.
	 */
	private void createInterfaceDialigImage() {
		if (dialogHeadImage == null) {
			dialogHeadImage = Util.createImages("/interface/dialogHead", 8);
		}
	}

	/**
	 * Returns the head row listing the boss name, or -1, in which case no head is drawn.
	 */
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

	/**
	 * Three interface backs, of which image 2 is the boss bar frame, and the boss heads.
	 */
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

	/**
	 * Loads the shared effect modules, frames and images plus the level-up label.
	 */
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

	/**
	 * Must run before makeEffectAction, which does nothing while the pool is null.
	 */
	protected void initEffectInfo() {
		effect = new int[90][8];
	}

	/**
	 * Takes the first free slot; when all 90 are busy the request is dropped. Effects 5, 6 and 17
	 * also play the explosion sound.
	 */
	protected void makeEffectAction(int type, int useID, int face, int x, int y, int yy) {
		if (effect != null) {
			if (effect.length > 0) {
				for (int i = 0; i < effect.length; i++) {
					if (effect[i][0] == 0) {
						effect[i][0] = 1;
						effect[i][1] = type;// 要显示的Action

						if (effect[i][1] == 5 || effect[i][1] == 6 || effect[i][1] == 17) {
							logic.playPoolMusic(baoZhaMusicID);
						}

						effect[i][2] = face;// 面向
						effect[i][3] = x;
						effect[i][4] = y;

						// Unless the use id is 2, the depth is clamped into the map's walkable
						// band: below map.moveY it is raised to it, otherwise
						// logic.role.getMoveAreaY adjusts it.
						if (useID != 2) {
							if (yy < logic.map.moveY) {
								yy = logic.map.moveY;
							} else {
								yy = logic.role.getMoveAreaY(yy);
							}
						}
						effect[i][5] = yy;
						// The step starts at -1, so nothing is drawn until the first update moves
						// it to 0.
						effect[i][6] = -1;
						effect[i][7] = useID;
						break;
					}
				}
			}
		}
	}

	/**
	 * Advances a slot one frame; after the last of its six frames the next update frees it.
	 */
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

	/**
	 * Levels up at most once per call, and only while the player is on the ground and alive.
	 */
	protected void leaveUpEffectUpdate() {
		if (logic.role.player != null) {
			if (logic.role.player.z == 0) {
				if (logic.role.player.nonceLife > 0) {
					// 升级了
					if (logic.role.player.nonceExperience >= logic.role.player.experience) {
						// At level 99 the level stays at 99 and experience is pinned to the
						// maximum.
						if (logic.role.player.leavel >= 99) {
							logic.role.player.leavel = 99;
							logic.role.player.nonceExperience = logic.role.player.experience;
						} else {

							logic.role.player.leavel++;

							// Surplus experience carries over, then every stat is recomputed for
							// the new level and life is refilled.
							logic.role.player.nonceExperience -= logic.role.player.experience;

							logic.role.player.experience = logic.getPlayerCommonExperience(logic.role.player.leavel);

							logic.role.player.life = logic.getPlayerLife(logic.role.player.leavel) + logic.getWeaponLife(logic.role.player.weapon);
							logic.role.player.nonceLife = logic.role.player.life;

							logic.role.player.dander = logic.getPlayerCommonDander(logic.role.player.leavel);

							logic.role.player.attack = logic.getPlayerAttack(logic.role.player.leavel);
							logic.role.player.defend = logic.getPlayerDefend(logic.role.player.leavel);
							logic.role.player.doubleAttack = logic.getPlayerDoubleAttack(logic.role.player.leavel);

							// The shown bar is set straight to the new life so it does not drain
							// from the old value.
							logic.role.player.bloodLife = logic.role.player.nonceLife * logic.canvas.bloodInfo[0] / logic.role.player.life;

							// Four effects mark the level-up, one with use id 1 that carries the
							// rising label, and the camera shakes 10 pixels.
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

	/**
	 * Draws a slot only when Util.isCanDrawFight accepts the slot's depth against y; facing 0
	 * draws with dir true.
	 */
	protected void drawEffectAction(int i, int y) {
		if (effect != null) {
			if (i >= 0 && i < effect.length) {
				if (effect[i][0] == 1) {
					if (effect[i][6] >= 0) {
						if (Util.isCanDrawFight(effect[i][5], y)) {

							drawArraryFrame(effectImages, effectModules, effectFrames, effect[i][3], effect[i][4], effectAction[effect[i][1]][effect[i][6]], effect[i][2] == 0, true, false);

							// The level-up label rises 10 pixels per step and fades: at step 3 it
							// is 30 pixels up at 60 percent alpha.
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

	/**
	 * Six strips: normal digits 0 and 1, strong digits 2 and 3, and their labels 4 and 5.
	 */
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

	/**
	 * Centres the digits on x with a 1-pixel gap: "125" with 14-pixel digits is 44 wide and starts
	 * at x - 22. The label is anchored by its right middle just left of the digits.
	 */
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
			// Each character is parsed back to a digit, so num must not be negative.
			drawDamageOneNum(Integer.valueOf(String.valueOf(nums.charAt(i))), numImageID, tempX + (numWidth + jianGe) * i, tempY, numWidth, numHeight);
		}
	}

	private void drawDamageOneNum(int num, byte type, int x, int y, int width, int height) {
		tg.g.drawRegion(damageImage[type], num * width, 0, width, height, 0, x, y, 20);
	}

	/**
	 * Must run before makeDamage, which does nothing while the pool is null.
	 */
	protected void initDamageInfo() {
		damage = new int[50][7];
	}

	/**
	 * Takes the first free slot; when all 50 are busy the number is dropped.
	 */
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

	/**
	 * The timer runs from -1 to 10; from 5 on the number rises 15 pixels per update, 90 pixels in
	 * all, and the update after 10 frees the slot.
	 */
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

						// Kind 1 uses the strong strips with labels, kind 0 the plain strips
						// without one, switching to the second strip at timer 4; kinds 2 and 3 are
						// text that drops from the large font to the medium one.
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
						// Fades over the last updates: timer 5 gives 255, 8 gives 127 and 10 gives
						// 42.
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
						// Alpha and font are restored for the next drawing.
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

	/**
	 * Draws the combo counter: the back anchored at the top-right corner at y 110, the hit label
	 * centred at (730, 110) and the digits right-aligned 2 pixels left of the label.
	 */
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

	/**
	 * Shows one digit of a strip by clipping to the cell and shifting the strip left by num cell
	 * widths.
	 */
	private void drawHitOneNum(int num, byte imgID, int x, int y, int width, int height) {
		logic.canvas.tg.g.setClip(x, y, width, height);
		logic.canvas.tg.g.drawImage(hitImage[imgID], x - num * width, y, 20);
		logic.canvas.tg.g.setClip(0, 0, 800, 480);
	}

	/**
	 * Clears the combo count and its display state.
	 */
	protected void initHiting() {
		hitNum = 0;
		hitPauseLoop = 0;
		hitState = 0;
	}

	/**
	 * Each hit restarts the display state and the hold timer.
	 */
	protected void addHiting() {
		hitNum++;
		hitPauseLoop = 0;
		hitState = 0;
	}

	/**
	 * Ticks only while enemies update: phase 0 to 1 to 2 over two frames, then a 50-frame hold
	 * before the combo resets.
	 */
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

	/**
	 * Shown only from two hits up; phase 1 uses strip set 0 and later phases set 1.
	 */
	protected void drawHitting() {
		if (hitNum > 1) {
			if (hitState == 1) {
				logic.canvas.drawHitNums((byte) 0, hitNum);
			} else {
				logic.canvas.drawHitNums((byte) 1, hitNum);
			}
		}
	}

	/**
	 * Each part is loaded separately, only while missing.
	 */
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

	/**
	 * Type 0 strips move down and type 1 strips move right by the current step offset.
	 */
	private void drawSuDuXian(byte type) {
		for (byte i = 0; i < suDuXianInfo[type].length; i++) {
			if (type == 0) {
				tg.drawImage(suduxianImage1[suDuXianInfo[type][i][0]], suDuXianInfo[type][i][1], suDuXianInfo[type][i][2] + suDuXianUpStep[logic.counter % suDuXianUpStep.length], suDuXianInfo[type][i][3], 20);
			} else {
				tg.drawImage(suduxianImage1[suDuXianInfo[type][i][0]], suDuXianInfo[type][i][1] + suDuXianUpStep[logic.counter % suDuXianUpStep.length], suDuXianInfo[type][i][2], suDuXianInfo[type][i][3], 20);
			}
		}
	}

	/**
	 * The four corner animations alternate between their two frames every frame.
	 */
	protected void drawSuduxianAction() {
		byte suduxianLoop = (byte) (logic.counter % suduxianActionLU.length);

		if (suduxianLoop >= 0 && suduxianLoop < suduxianActionLU.length) {
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, suduXianBW, suduXianBH, suduxianActionLU[suduxianLoop], true, true, true);
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, 800 - suduXianBW, suduXianBH, suduxianActionRU[suduxianLoop], true, true, true);

			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, suduXianBW, 480 - suduXianBH, suduxianActionLD[suduxianLoop], true, true, true);
			drawArraryFrame(suduxianImage0, suduxianModules, suduxianFrames, 800 - suduXianBW, 480 - suduXianBH, suduxianActionRD[suduxianLoop], true, true, true);
		}
	}

	/**
	 * Four skill names; the first three have two images each.
	 */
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
			jiQiBackW = (short) player1SkillJiQiBackImage.getWidth();
			jiQiBackH = (short) player1SkillJiQiBackImage.getHeight();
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

	/**
	 * Draws a skill aura frame in world coordinates, facing right.
	 */
	protected void drawJiQiAction(int x, int y, int frameIndex) {
		drawArraryFrame(jiQiImages, jiQiModules, jiQiFrames, x, y, frameIndex, true, true, false);
	}

	/**
	 * True when the body name appears in allSpecialDeadRole.
	 */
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

	protected void cleanSpecialDead() {
		specialDeadModules = null;
		specialDeadFrames = null;
		if(specialDeadImages != null) {
			for(byte i = 0; i < specialDeadImages.length; i++) {
				if(specialDeadImages[i] != null) {
					specialDeadImages[i].recycle();
					specialDeadImages[i] = null;
				}
			}
			specialDeadImages = null;
		}
	}
	
	/**
	 * World-coordinate death animation; dir chooses facing.
	 */
	protected void drawSpecialDeadAction(int px, int py, int actionId, boolean dir) {
		drawArraryFrame(specialDeadImages, specialDeadModules, specialDeadFrames, px, py, actionId, dir, true, false);
	}
	
	protected void createRoleBossTiShi() {
		if(roleBossTiShiImage == null) {
			roleBossTiShiImage = Util.createImage("/actors/boss.png");
		}
	}
	
	protected void cleanRoleBossTiShi() {
		if(roleBossTiShiImage != null) {
			roleBossTiShiImage.recycle();
			roleBossTiShiImage = null;
		}
	}
	
	protected void createPoisoningBuffer() {
		if(poisoningBufferImages == null) {
			poisoningBufferModules = Util.getPlanarArray(4, 5, "/actors/poisoningBuffer/0.mou");
			poisoningBufferFrames = Util.getThreeDimensionalArray(4, 4, "/actors/poisoningBuffer/0.fl",
					"/actors/poisoningBuffer/0.frm");
			poisoningBufferImages = Util.createImages("/actors/poisoningBuffer", 1);
		}
	}
	
	protected void cleanPoisoningBuffer() {
		poisoningBufferModules = null;
		poisoningBufferFrames = null;
		if(poisoningBufferImages != null) {
			for(byte i = 0; i < poisoningBufferImages.length; i++) {
				if(poisoningBufferImages[i] != null) {
					poisoningBufferImages[i].recycle();
					poisoningBufferImages[i] = null;
				}
			}
			poisoningBufferImages = null;
		}
	}
	
	/**
	 * Drawn in screen coordinates, and not at all once the mission is over or ending.
	 */
	protected void drawPoisoningBufferAction(int px, int py, int actionId) {
		if(logic.isMissionOver == false && logic.isMissionAgoOver == false) {
			drawArraryFrame(poisoningBufferImages, poisoningBufferModules, poisoningBufferFrames, px, py, actionId, true, true, true);
		}
	}
	
	/**
	 * Skill names for body 0: attack 0 uses the player's current skill name and spreads it in
	 * state 2, attack 1 shows name 2 and spreads it from frame 3 of state 8, attack 2 shows name
	 * 3.
	 */
	private void drawAllSkillName() {
		if(logic.role != null && logic.role.player != null && logic.role.player.isUsed == true) {
			if(logic.role.player.order == 2 && logic.role.player.attackType == 1) {
				switch(logic.role.player.bodyName) {
				case 0:
					switch(logic.role.player.attackName) {
					case 0:
						if(logic.role.player.orderState == 0) {
							drawSkillName(logic.role.player.currentSkillName, 400, 130, 0);
						} else if(logic.role.player.orderState == 2) {
							drawSkillName(logic.role.player.currentSkillName, 400, 130, Math.abs(logic.role.player.currentFrame));
						}
						break;
					case 1:
						if(logic.role.player.orderState == 0 || logic.role.player.orderState == 2 ||
								logic.role.player.orderState == 7) {
							drawSkillName((byte)2, 400, 130, 0);
						} else if(logic.role.player.orderState == 8) {
							if(logic.role.player.currentFrame >= 3) {
								drawSkillName((byte)2, 400, 130, Math.abs(logic.role.player.currentFrame - 3));
							}
						}
						break;
					case 2:
						if(logic.role.player.orderState == 0) {
							drawSkillName((byte)3, 400, 130, 0);
						}
						break;
					}
					break;
				}
			}
		}
	}
	
	protected void createGearBackImage() {
		if(gearBackImages == null) {
			gearBackImages = Util.createImages("/actors/gearBack", 2);
		}
	}
	
	protected void cleanGearBackImage() {
		if(gearBackImages != null) {
			for(byte i = 0; i < gearBackImages.length; i++) {
				if(gearBackImages[i] != null) {
					gearBackImages[i].recycle();
					gearBackImages[i] = null;
				}
			}
			gearBackImages = null;
		}
	}
	
	/**
	 * Spreads the two halves of a name by n: names 0 and 1 move 15 pixels sideways and 5 down per
	 * step, name 2 moves 5 sideways and 15 vertically per step.
	 */
	private void drawSkillName(byte bodyName, int px, int py, int n) {
		int ttx = 0;
		int tty = 0;
		if(n > 0) {
			if(bodyName <= 1) {
				ttx = n * 15;
				tty = n * 5;
			} else if(bodyName <= 2) {
				ttx = n * 5;
				tty = n * 15;
			}
		}
		drawSkillName(bodyName, px, py, ttx, tty);
	}
	
	/**
	 * Names 0 and 1 split into upper and lower halves, name 2 into left and right halves, and any
	 * other name is one centred image.
	 */
	private void drawSkillName(byte bodyName, int px, int py, int ttx, int tty) {
		if(player1SkillName != null) {
			if(bodyName >= 0 && bodyName < player1SkillName.length) {
				if(player1SkillName[bodyName] != null && player1SkillName[bodyName].length > 0) {
					if(bodyName <= 1) {
						tg.g.drawImage(player1SkillName[bodyName][0], skillNamePY[bodyName][0] + px - ttx,
								skillNamePY[bodyName][1] + py + tty, Graphics.HCENTER | Graphics.BOTTOM);
						tg.g.drawImage(player1SkillName[bodyName][1], skillNamePY[bodyName][2] + px + ttx,
								skillNamePY[bodyName][3] + py + tty, Graphics.HCENTER | Graphics.TOP);
					} else if(bodyName <= 2) {
						tg.g.drawImage(player1SkillName[bodyName][0], skillNamePY[bodyName][0] + px + ttx,
								skillNamePY[bodyName][1] + py - tty, Graphics.RIGHT | Graphics.VCENTER);
						tg.g.drawImage(player1SkillName[bodyName][1], skillNamePY[bodyName][2] + px + ttx,
								skillNamePY[bodyName][3] + py + tty, Graphics.LEFT | Graphics.VCENTER);
					} else {
						tg.g.drawImage(player1SkillName[bodyName][0], px, py, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
			}
		}
	}
	
	/**
	 * Slides the skill backdrop 2 pixels left and 2 down per frame step; its top never goes below
	 * y 0, so an image shorter than the screen always sits at the top.
	 */
	private void drawPlayer1SkillJiQi(int n) {
		int xx = (jiQiBackW >> 1) + 16;
		int yy = 0;
		xx -= Math.abs(n) * 2;
		yy += Math.abs(n) * 2;
		if(480 - jiQiBackH + yy > 0) {
			yy = jiQiBackH - 480;
		}
		tg.g.drawImage(player1SkillJiQiBackImage, xx, 480 - jiQiBackH + yy, Graphics.HCENTER | Graphics.TOP);
	}

	protected void drawArraryFrame(Image[] images, short[][] modules, short[][][] frames, int px, int py, int frame, boolean dir, boolean car, boolean isMinus) {
		// the first two entries of a frame are skipped when car is set
		short start = 0;
		if(car == true) {
			start = 2;
		}
		// Each frame entry is {module, transform, x offset, y offset}; isMinus is handed on as
		// drawModule's car flag.
		for(short j = start; j < frames[frame].length; j++) {
			drawModule(c, frames[frame][j][0], frames[frame][j][1], px, frames[frame][j][2],
					py + frames[frame][j][3],
					dir, images, modules, isMinus);
		}
	}
	
	/**
	 * With car set, draws the module at the raw position with its own transform; otherwise
	 * positions go through the camera and modules the camera says are off screen are skipped.
	 */
	protected void drawModule(Camera m_camera, int i, int j, int cx, int ox, int cy, boolean dir, Image images[], short moudles[][], boolean car) {
		int kk;
		int iModule;
		int jModule;
		int widthModule;
		int heightModule;
		// five entries: image index first; four entries: always image 0
		if(moudles[i].length == 5) {
			// Five-entry modules name their image first; four-entry modules always use image 0.
			kk = moudles[i][0];
			iModule = moudles[i][1];
			jModule = moudles[i][2];
			widthModule = moudles[i][3];
			heightModule = moudles[i][4];
		} else {
			kk = 0;
			iModule = moudles[i][0];
			jModule = moudles[i][1];
			widthModule = moudles[i][2];
			heightModule = moudles[i][3];
		}
		if(car) {
			m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j, cx + ox, cy);
		} else {
			if(dir) {
				if(m_camera.drawAble(cx + ox, cy, widthModule, heightModule, j)) {
					m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j, m_camera.getX(cx + ox), m_camera.getY(cy));
				}
			} else {
				// facing the other way: mirror the offset and the transform
				if(j < 4) {
					if(m_camera.drawAble(cx - ox, cy, widthModule, heightModule, j ^ 2)) {
						m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j ^ 2, m_camera.getX(cx - ox), m_camera.getY(cy));
					}
				} else {
					if(m_camera.drawAble(cx - ox, cy, widthModule, heightModule, j ^ 1)) {
						m_camera.tg.drawRegion(images[kk], iModule, jModule, widthModule, heightModule, j ^ 1, m_camera.getX(cx - ox), m_camera.getY(cy));
					}
				}
			}
		}
	}
	
	/**
	 * Mascot, cue buttons, touch ripple and loading images, all guarded against reloading.
	 */
	protected void createStartGameImage() {
		createInterfaceMM();
		
		if(cueBottonImage == null) {
			cueBottonImage = Util.createImages("/interface/cueBotton", 2);
		}
		
		createGameDirectBottonImage();
		
		createLoadInitImage();
	}
	
	/**
	 * Restarts the ripple at the touch point even when one is already playing.
	 */
	private void setPlayerTouchDownAction(int px, int py) {
		isPlayerTouchDownAction = true;
		currentTouchDownActionLoop = 0;
		touchDownActionX = px;
		touchDownActionY = py;
	}
	
	protected void createGameDirectBottonImage() {
		if(gameDirectBottonImage == null) {
			gameDirectBottonImage = Util.createImages("/directBotton", 6);
		}
	}
	
	/**
	 * Shows one ripple image per paint at the stored point, then stops after the last one.
	 */
	private void drawGameDirectBottonDown() {
		if(isPlayerTouchDownAction == true) {
			if(currentTouchDownActionLoop < directBottonTouchDownAction.length) {
				tg.g.drawImage(gameDirectBottonImage[directBottonTouchDownAction[currentTouchDownActionLoop]], touchDownActionX,
						touchDownActionY, Graphics.HCENTER | Graphics.VCENTER);
				currentTouchDownActionLoop++;
			} else {
				isPlayerTouchDownAction = false;
				currentTouchDownActionLoop = 0;
			}
		}
	}
	
	protected boolean isFightMoveDown() {
		// a touch counts when both its start and current point lie within the move pad around (95, 385)
		if(Control.IsTouching() == true && Util.sqrt(Util.pow(Control.getTouchDownStartX() - 95, 2) +
				Util.pow(Control.getTouchDownStartY() - 385, 2)) <= 170.0
				&& Util.sqrt(Util.pow(Control.getTouchDownX() - 95, 2) +
						Util.pow(Control.getTouchDownY() - 385, 2)) <= 170.0) {
			// The first pointer is checked first, so it wins when both touch the pad.
			isControlTouchMove = true;
			return true;
		} else if(Control2.IsTouching() == true && Util.sqrt(Util.pow(Control2.getTouchDownStartX() - 95, 2) +
				Util.pow(Control2.getTouchDownStartY() - 385, 2)) <= 170.0
				&& Util.sqrt(Util.pow(Control2.getTouchDownX() - 95, 2) +
						Util.pow(Control2.getTouchDownY() - 385, 2)) <= 170.0){
			isControlTouchMove = false;
			return true;
		}
		return false;
	}
	
	/**
	 * Directions 1 to 4 are up, down, left and right. getRad returns 0 to 180 degrees, so up and
	 * down accept 25 to 155 degrees and left over 115, right under 65; a touch at (135, 345) is 45
	 * degrees and counts as both up and right.
	 */
	protected boolean isTouchFightMoveDirect(byte direct) {
		if(isFightMoveDown()) {
			if(isControlTouchMove) {
				tempTouchMoveX = Control.getTouchDownX();
				tempTouchMoveY = Control.getTouchDownY();
			} else {
				tempTouchMoveX = Control2.getTouchDownX();
				tempTouchMoveY = Control2.getTouchDownY();
			}
			switch(direct) {
			case 1:
				if(tempTouchMoveY < 385) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) > 25 && Math.abs(tempRad) < 155) {
						return true;
					}
				}
				break;
			case 2:
				if(tempTouchMoveY > 385) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) > 25 && Math.abs(tempRad) < 155) {
						return true;
					}
				}
				break;
			case 3:
				if(tempTouchMoveX < 95) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) > 115) {
						return true;
					}
				}
				break;
			case 4:
				if(tempTouchMoveX > 95) {
					tempRad = getRad(95.0F, 385.0F, tempTouchMoveX, tempTouchMoveY) * 180 / Math.PI;
					if(Math.abs(tempRad) < 65) {
						return true;
					}
				}
				break;
			}
		}
		return false;
	}
	
	/**
	 * The pad is drawn at (95, 385) with its knob following the active touch, or centred when
	 * none.
	 */
	private void drawGameFightDirect() {
		tg.g.drawImage(gameDirectBottonImage[5], 95, 385,
				Graphics.HCENTER | Graphics.VCENTER);
		if(isFightMoveDown()) {
			if(isControlTouchMove) {
				drawGameFightDirectCenter(95, 385, Control.getTouchDownX(), Control.getTouchDownY());
			} else {
				drawGameFightDirectCenter(95, 385, Control2.getTouchDownX(), Control2.getTouchDownY());
			}
		} else {
			drawGameFightDirectCenter(95, 385, 95, 385);
		}
	}
	
	private void drawGameFightDirectCenter(int px, int py, int dx, int dy) {
		// the knob follows the touch but stays within 42 pixels of the pad center
		int tempX = dx;
		int tempY = dy;
		// The knob is clamped to 42 pixels out. getRad only gives angles from 0 to 180 degrees, so
		// the signs come from comparing points; a touch at (195, 385) puts the knob at (137, 385).
		if(Util.sqrt(Util.pow(px - dx, 2) + Util.pow(py - dy, 2)) >= 42) {
			int offX;
			int offY;
			if(px == dx) {
				offX = 0;
				if(dy > py) {
					offY = 42;
				} else {
					offY = -42;
				}
			} else if(py == dy) {
				offY = 0;
				if(dx > px) {
					offX = 42;
				} else {
					offX = -42;
				}
			} else {
				tempRad = getRad(px, py, dx, dy);
				if(dx > px) {
					offX = (int)Math.abs((Util.cos(tempRad) * 42));
				} else {
					offX = (int)-Math.abs((Util.cos(tempRad) * 42));
				}
				if(dy > py) {
					offY = (int)Math.abs((Util.sin(tempRad) * 42));
				} else {
					offY = (int)-Math.abs((Util.sin(tempRad) * 42));
				}
			}
			tempX = px + offX;
			tempY = py + offY;
		}
		tg.g.drawImage(gameDirectBottonImage[4], tempX, tempY, Graphics.HCENTER | Graphics.VCENTER);
	}
	
	/**
	 * Angle in radians between the vector and the positive x axis, from acos, so it is 0 to pi
	 * whatever the sign of y. Callers never pass equal points, which would divide by zero.
	 */
	private double getRad(float px1, float py1, float px2, float py2)
	  {
	    float y = py2 - py1;
	    float x = px2 - px1;
	    float powy = (float)Util.sqrt((Util.pow(x, 2) + Util.pow(y, 2)));
	    float cosAngle = x / powy;
	    float rad = (float)Util.acos(cosAngle);
	    return rad;
	 }
	
	/**
	 * Loads one group of interface images per type; type 0 also asks logic to set up the interface
	 * info.
	 */
	protected void createGameInterfaceImage(byte type) {
		switch(type) {
		case 0:
			logic.setInterfaceInfo();
			if(interfaceTitleWordImage == null) {
				interfaceTitleWordImage = Util.createImages("/interface/ui/titleWord", 2);
			}
			if(interfaceTitleBackImage == null) {
				interfaceTitleBackImage = Util.createImages("/interface/ui/titleBack", 4);
			}
			if(interfaceDirBackImage == null) {
				interfaceDirBackImage = Util.createImages("/interface/ui/dirBack", 4);
			}
			if(interfaceNewWordImage == null) {
				interfaceNewWordImage = Util.createImage("/interface/new.png");
			}
			break;
		case 1:
			if(interfaceTitleIconImage == null) {
				interfaceTitleIconImage = Util.createImages("/interface/ui/titleIcon", 2);
			}
			if(interfaceMissionImage == null) {
				interfaceMissionImage = Util.createImages("/interface/ui/mission", 7);
			}
			if(interfaceNumsImage == null) {
				interfaceNumsImage = Util.createImages("/interface/nums", 5);
			}
			if(interfaceBufferImage == null) {
				interfaceBufferImage = Util.createImages("/interface/ui/buffer", 7);
			}
			if(interfaceBufferIcoImage == null) {
				interfaceBufferIcoImage = Util.createImages("/interface/ui/bufferIco", 20);
			}
			if(interfaceFruitionIcoImage == null) {
				interfaceFruitionIcoImage = Util.createImages("/interface/ui/fruition", 4);
			}
			break;
		case 2:
			if(interfaceChoiceBackImage == null) {
				interfaceChoiceBackImage = Util.createImages("/interface/ui/choiceBack", 1);
			}
			if(interfaceInfoImage == null) {
				interfaceInfoImage = Util.createImages("/interface/ui/info", 1);
			}
			if(interfaceWeaponTitleBackImage == null) {
				interfaceWeaponTitleBackImage = Util.createImages("/interface/ui/weapon/titleBack", 5);
			}
			
			if(interfaceWeaponKeyImage == null) {
				interfaceWeaponKeyImage = Util.createImage("/interface/ui/weapon/key.png");
			}
			if(interfaceWeaponMedalImage == null) {
				interfaceWeaponMedalImage = Util.createImage("/interface/ui/weapon/medal.png");
			}
			if(interfaceWeaponMoneyImage == null) {
				interfaceWeaponMoneyImage = Util.createImage("/interface/ui/weapon/money.png");
			}
			if(interfaceWeaponRimImage == null) {
				interfaceWeaponRimImage = Util.createImage("/interface/ui/weapon/rim.png");
			}
			break;
		case 3:
			createInterfaceDialigImage();
			break;
		case 4:
			createTeachImage();
			break;
		case 5:
			createAllSmsImage();
			break;
		case 6:
			if(interfaceChoiceMission2BackImage == null) {
				interfaceChoiceMission2BackImage = Util.createImages("/interface/ui/mission2/back", 2);
			}
			if(interfaceChoiceMission2Back2Image == null) {
				interfaceChoiceMission2Back2Image = Util.createImages("/interface/ui/mission2/back2", 2);
			}
			if(interfaceChoiceMission2NumMidImage == null) {
				interfaceChoiceMission2NumMidImage = Util.createImage("/interface/ui/mission2/numMid.png");
			}
			if(interfaceChoiceMission2LockImage == null) {
				interfaceChoiceMission2LockImage = Util.createImage("/interface/ui/mission2/lock.png");
			}
			if(interfaceChoiceMission2BuyBackImage == null) {
				interfaceChoiceMission2BuyBackImage = Util.createImages("/interface/ui/mission2/buyBack", 2);
			}
			if(interfaceChoiceMission2RimImage == null) {
				interfaceChoiceMission2RimImage = Util.createImage("/interface/ui/mission2/rim.png");
			}
			break;
		case 7:
			createFightInterfaceMoneyImage();
			if(interfaceHandImage == null) {
				interfaceHandImage = Util.createImage("/interface/ui/hand.png");
			}
			break;
		}
	}
	
	/**
	 * Cycles the marker through 100, 75, 50 and 75 percent alpha, one step per frame.
	 */
	private void drawInterfaceNewWord(int px, int py, int anchor) {
		tg.g.setAlpha(newWordAlpha[logic.counter % newWordAlpha.length] * 255 / 100);
		tg.g.drawImage(interfaceNewWordImage, px, py, anchor);
		tg.g.setAlpha(255);
	}
	
	/**
	 * Kind picks a block of ten icons, so kind 1 and type 3 use icon 13; a frame image is drawn
	 * over it.
	 */
	private void drawBufferIco(byte type, byte kind, int px, int py, int anchor) {
		tg.g.drawImage(interfaceBufferIcoImage[kind * 10 + type], px, py, anchor);
		tg.g.drawImage(interfaceMissionImage[4], px, py, anchor);
	}
	
	/**
	 * Title 10 has its own 151 by 45 image; the others are 79 by 44 cells of one strip.
	 */
	protected int getInterfaceTitleW(byte type) {
		return type == 10 ? 151 : 79;
	}
	
	protected int getInterfaceTitleH(byte type) {
		return type == 10 ? 45 : 44;
	}
	
	/**
	 * Title 11 reuses cell 0; title 3 is cut from x 237.
	 */
	private void drawTitleWord(byte id, int px, int py, int anchor) {
		if(id == 10) {
			tg.g.drawImage(interfaceTitleWordImage[1], px, py, anchor);
		} else {
			if(id == 11) {
				id = 0;
			}
			tg.g.drawRegion(interfaceTitleWordImage[0], getInterfaceTitleW(id) * id, 0, getInterfaceTitleW(id),
					getInterfaceTitleH(id), 0, px, py, anchor);
		}
	}
	
	/**
	 * Draws a 43-pixel icon cell; type picks the plain or highlighted strip.
	 */
	private void drawTitleIcon(byte id, int px, int py, int anchor, byte type) {
		if(id < 0 || id >= titleIcons.length) {
			return;
		} else {
			tg.g.drawRegion(interfaceTitleIconImage[type], titleIcons[id] * 43, 0, 43, 43, 0, px, py, anchor);
		}
	}

	// 平铺方框背景
	// type:类型
	// x:方框背景左上x
	// y:方框背景左上y
	// w:方框背景宽
	// h:方框背景高
	protected void drawDirRect(byte type, int x, int y, int w, int h) {
		// 中间
		short imgW = (short) interfaceDirBackImage[type].getWidth();
		short imgH = (short) interfaceDirBackImage[type].getHeight();
		// Nine-slice box with a 5-pixel border: the inner part of the image is tiled over the
		// middle, then corners and edges are cut from its top-left. A 30-pixel image in a 590-wide
		// box tiles 580 / 25 + 1 = 24 pieces, clipped to 580.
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
		// Corners are the top-left corner mirrored (2), flipped (1) or turned (3).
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
			// The bottom edge is the top strip flipped, and the right edge below is the left strip
			// mirrored.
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
		// Anchors other than the four handled treat x and y as the top-left corner; num must not
		// be negative, since each character is parsed back to a digit.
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
		// Digit num is cut from x num * width of the strip.
		tg.g.drawRegion(interfaceNumsImage[type], num * width, 0, width, height, 0, x, y,
				Graphics.LEFT | Graphics.TOP);
	}

	// 渲染游戏界面
	private void drawGameInterface() {
		// 游戏界面
		drawGameState(logic.drawInterfaceGameState);
		// 半透遮罩
		if (logic.interfaceCurrentTitle == 11) {
			// The mask depends on the page: 70 percent for the arena page, 50 percent for the
			// mission page and 60 percent otherwise.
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
		// The title is centred at x 268 - 80 - 94 = 94, y 29.
		tg.g.drawImage(interfaceTitleBackImage[0], interfaceTitleX, 5, Graphics.RIGHT | Graphics.TOP);
		if (titleWord >= 0) {
			drawTitleWord(titleWord, interfaceTitleX - 80 - 94 + 0, 29, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	// 显示取消菜单按钮
	private void drawGameInterfaceCancel() {
		// Backdrop at x 800 - 112 = 688, y 8, with the close icon centred 75 pixels further right.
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
		// Stretches a brace bar to width w: two 38-pixel caps, the right one mirrored, with the
		// middle filled from column 38 of the image. A 112-pixel image gives 73-pixel pieces, so w
		// 650 needs 574 pixels: 7 whole pieces and a 63-pixel piece.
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
		// Nothing is drawn without title states or when the interface type is 2.
		if (logic.interfaceTitleState == null || logic.interfaceTitleState.length <= 0 || logic.interfaceType == 2) {
			return;
		}
		drawDoubleTitleBack(interfaceAllTitleX, interfaceAllTitleY, 650);
		for (byte i = 0; i < logic.interfaceTitleState.length; i++) {
			byte imgId = 0;
			if (logic.interfaceTitleState[i] == logic.interfaceCurrentTitle) {
				imgId = 1;
			}
			// Icons start 38 pixels into the bar and are 53 apart, so with the bar at 75 icon i
			// sits at x 113 + 53i.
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
		// Rows are 72 pixels apart from 9 below the area top plus the scroll offset; rows wholly
		// outside the area are skipped, and with no scroll row 2 sits at 109 + 9 + 144 = 262.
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
		// Pages are 595 pixels apart, 570 wide plus a 25-pixel gap, offset by the page scroll.
		return interfaceGK2paintX + 115 + i * (570 + 25);
	}

	// 根据id计算当前决策模式组件中线x
	protected int getCurrentGK2DrawMinX(byte i) {
		return getCurrentGK2DrawX(i) + 285;
	}

	// 设置切换到某个指定的index
	protected void setGK2IndexToOrder(byte index) {
		// Scrolls so page index lands at x 115: index 2 sets -1190.
		interfaceGK2paintX = index * -(570 + 25);
	}

	// 绘制副本决策模式
	private void drawGameInterfaceGK2() {
		// Pages wholly off screen are skipped; each page shows its title, its mission range and
		// the attack and defence text for the chosen page.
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
			// Page i covers missions i * 10 + 1 to i * 10 + 10, so page 0 reads 1 to 10.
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
			// Missions at 2 pay money, the others medals, each followed by its icon.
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
			// State 0 shows the lock, and state 3 fades it out through GameInterfaceGK2LockAction.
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
		// Left cap, mirrored right cap, and 50-pixel middle tiles clipped to w - 98; w 570 draws
		// 10 tiles.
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
		// The buy buttons sit on a second box 10 pixels larger around them.
		int x1 = drawBuyDoorX + (drawBuyDoorW - w1) / 2;
		int y1 = gameBuyDoorSmsArea[1] - 10;
		int h1 = gameBuyDoorSmsArea[3] + 10;
		// 描述文字显示
		setFont(font2);
		// The description is 20 pixels narrower than the title image and starts 20 pixels below
		// it.
		int w2 = choiceModeImage[1].getWidth() - 20;
		int x2 = drawBuyDoorX + (drawBuyDoorW - w2) / 2;
		int y2 = drawBuyDoorY + 20 + choiceModeImage[1].getHeight() + 20;
		drawMess("    欢迎来到死亡竞技场，会有更高的掉率，大量龙币，当然是要付入场费的，推荐“永久门票”！", x2, y2, w2, 0, 0xFFFFFF);
		// 购买背景
		drawDirRect((byte) 2, x1, y1, w1, h1);
		// 购买充值钮绘制
		tg.g.drawImage(interfaceChoiceMission2BuyBackImage[1], gameBuyDoorSmsArea[0], gameBuyDoorSmsArea[1],
				Graphics.LEFT | Graphics.TOP);
		// The SMS price comes from entry 11 of logic.smsTypeMoney.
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
			// States 1 to 3 report not enough money, a purchase and an owned ticket.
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

    /**
     * Arena intro over the fight: a title bar, the OK button and the mission's win condition.
     */
    private void drawGameFightMissionIntro() {
        drawGameState((byte) 12);
        drawArgb((byte) 3, 0, 0, 800, 480);
        drawInterfaceMission2Back(this.interfaceMission2BackX, this.interfaceMission2BackY, this.fightMissionIntroW);
        this.tg.g.drawImage(this.fightKeyTouchImage[this.竞技场描述键][0], this.interfaceMission2BackX + 19, this.interfaceMission2BackY + 15, 20);
        this.tg.g.drawImage(this.fightKeyOKImage, this.fightMissionIntroOkArea[0], this.fightMissionIntroOkArea[1], 20);
        setFont(this.font2);
        drawString("过关条件", this.interfaceMission2BackX + (this.fightMissionIntroW / 2), this.interfaceMission2BackY + 15 + ((this.fightKeyTouchArea[this.竞技场描述键][3] - this.fontHeight) / 2), 17, 0, 16777215);
        setFont(this.font);
        // A limit name of -1 gives a single centred line; any other wraps in a 370-pixel column
        // starting at x 215.
        if (this.logic.currentMissionLimitName == (byte) -1) {
            drawString(this.logic.getCurrentMissionLimitStr(), this.interfaceMission2BackX + (this.fightMissionIntroW / 2), (this.interfaceMission2BackY + 15) + this.fightKeyTouchArea[this.竞技场描述键][3] + 20, 17, 0, 16777215);
        } else {
            drawMess(this.logic.getCurrentMissionLimitStr(), this.interfaceMission2BackX + 100, (this.interfaceMission2BackY + 15) + this.fightKeyTouchArea[this.竞技场描述键][3] + 20, this.fightMissionIntroW - 200, 0, 16777215);
        }
    }

    /**
     * Row y on the skill page: row 2 with no scroll sits at 109 + 9 + 144 = 262.
     */
    protected int getGameInterfaceWGPaintY(byte index) {
        return (this.interfaceWGpaintY + this.interfacePublicMessageY) + 9 + (index * 72);
    }

    /**
     * y that centres a 67-pixel row in the list: 109 + 183 - 33 = 259.
     */
    protected int getGameInterfaceWGMidAreaPaintY() {
        return this.interfacePublicMessageY + (this.interfacePublicPH / 2) + -33;
    }

    /**
     * Inverse of getGameInterfaceWGPaintY: the scroll that puts row index at paintY, so index 2 at
     * 259 gives -3.
     */
    protected int getGameInterfaceWGPaintInY(byte index, int paintY) {
        return paintY - (this.interfacePublicMessageY + 9 + (index * 72));
    }

    /**
     * Skill page: the detail box scrolls the description as on the mode screen, and each row shows
     * its icon, level pips and an up marker.
     */
    private void drawGameInterfaceWG() {
        drawDirRect((byte) 0, 115, this.interfacePublicMessageY, 570, this.interfacePublicPH);
        drawDirRect((byte) 2, this.interfaceWGpaintDirX, this.interfacePublicMessageY + 9, 215, this.interfaceWGpaintDirH);
        int x = this.interfaceWGpaintDirX + 7;
        int y = (this.interfacePublicMessageY + 9) + 7;
        int w = 201;
        int h = this.interfaceWGpaintDirH - 14;
        if (this.logic.interfaceDir != null) {
            this.tg.g.setClip(x, y, 201, h);
            int tempH = getDrawMessH(this.logic.interfaceDir, w * 1)[0];
            if ((this.fontHeight * tempH) + ((tempH - 1) * 2) < h) {
                this.logic.interfaceDirLoop = h;
            }
            int strh = drawMess(this.logic.interfaceDir, x, (y + h) - this.logic.interfaceDirLoop, w * 1, 12303315, 15921911);
            if (this.logic.interfaceDirLoop > (this.fontHeight * strh) + ((strh - 1) * 2) + h) {
                this.logic.interfaceDirLoop = (h * 2) / 3;
            } else {
                GameLogic gameLogic = this.logic;
                gameLogic.interfaceDirLoop += 4;
            }
            this.tg.g.setClip(0, 0, 800, 480);
        }
        this.tg.g.setClip(0, this.interfacePublicMessageY, 800, this.interfacePublicPH);
        for (byte i = 0; i < this.logic.currentSkillBuffer.length; i = (byte) (i + 1)) {
            int tempY = getGameInterfaceWGPaintY(i);
            if (tempY <= this.interfacePublicMessageY + this.interfacePublicPH && 67 + tempY >= this.interfacePublicMessageY) {
                if (this.logic.interfaceCurrentStateIndex == i) {
                    this.tg.g.drawImage(this.interfaceBufferImage[0], this.interfaceWGpaintX, tempY, 20);
                } else {
                    this.tg.g.drawImage(this.interfaceBufferImage[1], this.interfaceWGpaintX, tempY, 20);
                }
                // Buffer 9 at level 0 follows SMS state 0 for its icon and up marker.
                if (i != (byte) 9 || this.logic.getSkillBufferLeavel((byte) 9) != 0) {
                    if (this.logic.isSkillBufferOver(i) || this.logic.getCurrentSkillBufferCanLeavel(i)) {
                        drawBufferIco(i, (byte) 0, this.interfaceWGpaintX + 33, tempY + 33, 3);
                    } else {
                        drawBufferIco(i, (byte) 1, this.interfaceWGpaintX + 33, tempY + 33, 3);
                    }
                } else if (this.logic.smsOpenState[0] != (byte) 0) {
                    drawBufferIco(i, (byte) 0, this.interfaceWGpaintX + 33, tempY + 33, 3);
                } else {
                    drawBufferIco(i, (byte) 1, this.interfaceWGpaintX + 33, tempY + 33, 3);
                }
                // Filled pips up to the level, empty ones up to the maximum, 39 pixels apart.
                for (byte j = 0; j < this.logic.getSkillBufferMaxLeavel(i); j = (byte) (j + 1)) {
                    if (j < this.logic.getSkillBufferLeavel(i)) {
                        this.tg.g.drawImage(this.interfaceBufferImage[3], (this.interfaceWGpaintX + 70) + (j * 39), tempY + 33, 6);
                    } else {
                        this.tg.g.drawImage(this.interfaceBufferImage[4], (this.interfaceWGpaintX + 70) + (j * 39), tempY + 33, 6);
                    }
                }
                if (i == (byte) 9 && this.logic.getSkillBufferLeavel((byte) 9) == 0) {
                    if (this.logic.smsOpenState[0] != (byte) 0) {
                        this.tg.g.drawImage(this.interfaceBufferImage[2], ((this.interfaceWGpaintX + 340) - 5) + 0, tempY + 33, 10);
                    }
                } else if (!this.logic.isSkillBufferOver(i) && this.logic.getCurrentSkillBufferCanLeavel(i)) {
                    this.tg.g.drawImage(this.interfaceBufferImage[2], ((this.interfaceWGpaintX + 340) - 5) + 0, tempY + 33, 10);
                }
                if (i == (byte) 9 && this.logic.isHandTishi) {
                    this.tg.g.drawImage(this.interfaceHandImage, (this.interfaceWGpaintX - 5) - ((this.logic.counter / 2) % 2), tempY, 24);
                }
            }
        }
        this.tg.g.setClip(0, 0, 800, 480);
        // Cue types 1 to 6: confirm, success with the skill name in red, maximum level, not enough
        // money, level too low and not open.
        if (this.logic.interfaceCueFrameType == (byte) 1) {
            drawCueString("是否领悟？", (byte) 0, (byte) 1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 2) {
            drawCueString("领悟&" + this.logic.getSkillBufferName(this.logic.interfaceCurrentStateIndex, this.logic.currentWGUpIndex) + "#成功!", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 3) {
            drawCueString("已经达到最高级！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 4) {
            drawCueString("金币不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 5) {
            drawCueString("等级不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 6) {
            drawCueString("未开启！", (byte) -1, (byte) -1, false);
        }
    }

    private void drawGameInterfaceSC() {
        drawSmsShow(true);
    }

    /**
     * Weapon page comparing the current weapon1 with the next weapon2: stats, costs and success
     * rate, plus an upgrade progress bar while cue type 1 runs.
     */
    private void drawGameInterfaceWQ() {
        drawDirRect((byte) 0, 115, this.interfacePublicMessageY, 570, this.interfacePublicPH);
        int drawNum = 0;
        int jianGeY1 = 4;
        int y1 = (this.interfacePublicMessageY + 2) + 34 + jianGeY1;
        drawDirRect((byte) 1, 125, (this.interfacePublicMessageY + 2) + 34 + 10, 110, 112);
        this.tg.drawRegion(this.playerWeaponImages[this.logic.getWeaponImageID(this.logic.weapon1)], 0, 0, 95, 112, 0, 125, (this.interfacePublicMessageY + 2) + 34 + 10);
        int x1 = 245;
        int w1 = 440 - 5;
        if (this.logic.interfaceCueFrameType == (byte) 0) {
            drawWeaponBackArea((byte) 4, 118, this.interfacePublicMessageY + 2, 564);
            // Equal weapons show one centred name; otherwise the old name ends and the new one
            // starts around a central arrow.
            if (this.logic.weapon1 == this.logic.weapon2) {
                setFont(this.font2);
                drawString(this.logic.getWeaponName(this.logic.weapon2), 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, this.logic.getWeaponColor(this.logic.weapon2));
                setFont(this.font);
            } else {
                setFont(this.font2);
                drawString(this.logic.getWeaponName(this.logic.weapon1), 385, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 24, 0, this.logic.getWeaponColor(this.logic.weapon1));
                drawString("→", 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, 16777215);
                drawString(this.logic.getWeaponName(this.logic.weapon2), 415, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 20, 0, this.logic.getWeaponColor(this.logic.weapon2));
                setFont(this.font);
            }
            drawArgb((byte) 1, x1, y1 + 0, w1, 34);
            drawString("生命", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 0), 20, 0, 16777215);
            // Stat rows are 38 pixels apart; each shows the new value and the difference from the
            // old one.
            drawChangeNums(this.logic.getWeaponLife(this.logic.weapon2), this.logic.getWeaponLife(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 0) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 38, w1, 34);
            drawString("攻击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 38), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponAttack(this.logic.weapon2), this.logic.getWeaponAttack(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 38) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 76, w1, 34);
            drawString("防御", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 76), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponDefend(this.logic.weapon2), this.logic.getWeaponDefend(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 76) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 114, w1, 34);
            drawString("暴击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 114), 20, 0, 16777215);
            drawChangeNums(this.logic.getDoubleAttckNum(this.logic.weapon2), this.logic.getDoubleAttckNum(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 114) + ((34 - this.fontHeight) / 2), true);
            drawNum++;
        } else {
            drawWeaponBackArea((byte) 0, 118, this.interfacePublicMessageY + 2, 564);
            setFont(this.font2);
            drawString(this.logic.getWeaponName(this.logic.weapon2), 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, this.logic.getWeaponColor(this.logic.weapon2));
            setFont(this.font);
            drawWeaponBackArea((byte) 1, x1, y1 + 0, w1);
            drawString("生命", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 0), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponLife(this.logic.weapon2), this.logic.getWeaponLife(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 0) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 0, x1, y1 + 38, w1);
            drawString("攻击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 38), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponAttack(this.logic.weapon2), this.logic.getWeaponAttack(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 38) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 2, x1, y1 + 76, w1);
            drawString("防御", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 76), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponDefend(this.logic.weapon2), this.logic.getWeaponDefend(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 76) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 0, x1, y1 + 114, w1);
            drawString("暴击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 114), 20, 0, 16777215);
            drawChangeNums(this.logic.getDoubleAttckNum(this.logic.weapon2), this.logic.getDoubleAttckNum(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 114) + ((34 - this.fontHeight) / 2), true);
            drawNum++;
        }
        int tempPaintMidBackX = x1;
        drawWeaponBackArea((byte) 4, tempPaintMidBackX, y1 + 152, w1 + 0);
        drawString("升级费用：", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 152), 20, 0, 16777215);
        drawDirRect((byte) 1, 125, (y1 + 152) + 34 + -20, 110, 112);
        this.tg.drawRegion(this.playerWeaponImages[this.logic.getWeaponImageID(this.logic.weapon2)], 0, 0, 95, 112, 0, 125, (y1 + 152) + 34 + -20);
        this.tg.g.drawImage(this.interfaceWeaponRimImage, 153, (y1 + 152) + 34 + -20 + (-(this.logic.counter % 3)), 33);
        this.tg.g.drawImage(this.interfaceWeaponRimImage, 206, (y1 + 152) + 34 + -20 + (-(this.logic.counter % 3)), 33);
        drawNum++;
        int tempPaintMoneyBackX = (this.fontWidth * 5) + 250;
        int tempPaintMoneyBackW = (435 - (tempPaintMoneyBackX - x1)) + 0;
        drawWeaponBackArea((byte) 3, tempPaintMoneyBackX, y1 + 190, tempPaintMoneyBackW);
        this.tg.g.drawImage(this.interfaceWeaponMoneyImage, tempPaintMoneyBackX + 0, (y1 + 190) + 17, 3);
        drawString("" + this.logic.getWeaponNeedMoney(this.logic.weapon2), tempPaintMoneyBackX + 30, ((34 - this.fontHeight) / 2) + (y1 + 190), 20, 0, 16777215);
        drawNum++;
        drawWeaponBackArea((byte) 1, tempPaintMoneyBackX, y1 + 228, tempPaintMoneyBackW);
        this.tg.g.drawImage(this.interfaceWeaponMedalImage, tempPaintMoneyBackX + 0, (y1 + 228) + 17, 3);
        drawString("" + this.logic.getWeaponNeedMedal(this.logic.weapon2), tempPaintMoneyBackX + 30, ((34 - this.fontHeight) / 2) + (y1 + 228), 20, 0, 16777215);
        int drawNum2 = drawNum + 1;
        this.tg.g.setClip(115, 0, 568, 480);
        drawDoubleTitleBack(265, ((this.interfacePublicMessageY + this.interfacePublicPH) - 36) - 20, 460);
        this.tg.g.setClip(0, 0, 800, 480);
        drawWeaponBackArea((byte) 4, 118, this.interfacePublicMessageY + this.interfacePublicPH + (-36), 564);
        this.tg.g.drawImage(this.interfaceWeaponKeyImage, this.interfaceWQLeaveUpKeyArea[0], (this.interfacePublicMessageY + this.interfacePublicPH) - Math.abs(this.interfaceWQLeaveUpKeyArea[1] - 475), 20);
        String s = "成功率：" + this.logic.getWeaponSuccessRandom(this.logic.weapon2) + "%";
        int x = 308;
        int y = (this.interfacePublicMessageY + this.interfacePublicPH) - Math.abs(this.interfaceWQLeaveUpKeyArea[1] - 475);
        int w = this.interfaceWQLeaveUpKeyArea[3];
        drawString(s, x, ((w - this.fontHeight) / 2) + y, 20, 0, 14546252);
        if (this.logic.interfaceCueFrameType == (byte) 1) {
            int tempH = 150;
            drawArgb((byte) 2, 0, 165, 800, tempH);
            int loadW = 348;
            int loadBackX = 398 >> 1;
            drawString("升级中。。。", 400, 242, 65, 0, 16777215);
            this.tg.g.drawImage(this.interfaceLoadImage[0], loadBackX, 272 - 20, 20);
            this.tg.g.drawImage(this.interfaceLoadImage[1], 226, 259, 20);
            // Progress grows with the loop: halfway through the upgrade shows 174 of 348 pixels.
            this.tg.g.setClip(226, 0, (this.logic.currentWeaponUPLoop * loadW) / this.logic.WeaponUPLoop, 480);
            this.tg.g.drawImage(this.interfaceLoadImage[2], 226, 259, 20);
            this.tg.g.setClip(0, 0, 800, 480);
            this.tg.g.drawImage(this.interfaceLoadImage[3], 400, 259, 17);
        } else if (this.logic.interfaceCueFrameType == (byte) 2) {
            drawCueString("升级成功！恭喜得到：" + this.logic.getWeaponName(this.logic.weapon2), (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 3) {
            drawCueString("已经达到最高级！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 4) {
            drawCueString("金币不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 5) {
            drawCueString("徽章不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 6) {
            drawCueString("升级失败！没有得到：" + this.logic.getWeaponName(this.logic.weapon2), (byte) -1, (byte) -1, false);
        }
    }

    /**
     * num1 is the new value and num2 the old: 120 against 100 shows 120 and a green +20, a drop
     * shows red, and equal values show a white +0.
     */
    private void drawChangeNums(int num1, int num2, int x1, int x2, int y, boolean isDouble) {
        if (isDouble) {
            drawString(num1 + "%", x1, y, 20, 0, 16777215);
        } else {
            drawString("" + num1, x1, y, 20, 0, 16777215);
        }
        if (num1 > num2) {
            if (isDouble) {
                drawString("+" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 65280);
            } else {
                drawString("+" + Math.abs(num1 - num2), x2, y, 20, 0, 65280);
            }
        } else if (num1 < num2) {
            if (isDouble) {
                drawString("-" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 16711680);
            } else {
                drawString("-" + Math.abs(num1 - num2), x2, y, 20, 0, 16711680);
            }
        } else if (isDouble) {
            drawString("+" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 16777215);
        } else {
            drawString("+" + Math.abs(num1 - num2), x2, y, 20, 0, 16777215);
        }
    }

	/**
	 * The loop ends at its next check and shutdown follows.
	 */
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
		// The ripple uses the start point Control records, so Control must be updated first.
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

	/**
	 * Draws the text once in color1 one pixel lower as a shadow, then in color2.
	 */
	protected void drawString(String str, int x, int y, int anchor, int color1,
			int color2) {
		tg.g.setColor(color1);
		tg.g.drawString(str, x, y + 1, anchor);
		tg.g.setColor(color2);
		tg.g.drawString(str, x, y, anchor);
	}

	/**
	 * Outlines the text by drawing it at the nine offsets around the point in color1, then draws
	 * it in color2 on top; alpha stays at the given value on return.
	 */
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

	/**
	 * Three nested pills, inset 3 and 7 pixels.
	 */
	protected void drawNpcArcRoundRect(int x, int y, int w, int h, int color) {
		drawArcRoundRect(x, y, w, h, 0x2b2120);
		drawArcRoundRect(x + 3, y + 3, w - 6, h - 6, 0xe9e9e9);
		drawArcRoundRect(x + 7, y + 7, w - 14, h - 14, color);
	}

	/**
	 * Pill shape: half circles of diameter h at both ends joined by a rectangle.
	 */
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

	/**
	 * Cue box bottom-aligned at 420: text 500 pixels wide, or narrower with the money icon, and at
	 * least 170 high. Two lines of 24 pixels give 50 + 10 = 60, raised to 170, so the box starts
	 * at y 250 and the text at 310.
	 */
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
		// Buttons add 84 pixels for the button row; a negative index hides its button.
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

	/**
	 * Returns {lines, characters}: the colour markers # and & take no space, newline and | force a
	 * break, and a character that would pass w starts a new line.
	 */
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

	/**
	 * Width of the text on one line, skipping markers and breaks.
	 */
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

	/**
	 * Draws wrapped text with a shadow one pixel down in color; # returns to color1 and & switches
	 * to red. Lines are fontHeight + 2 apart, and the line count is returned.
	 */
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

	/**
	 * Starts a dialog from its first entry.
	 */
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

	/**
	 * The entry's first field is a speaker id written as text; a negative id shows the line
	 * without a name.
	 */
	private void initDialogStr() {
		byte nameType = Byte.parseByte(currentAllDialog[dialogIndedx][0]);
		if (nameType >= 0) {
			initDialog(logic.role.getRoleStrName(nameType) + "："
					+ currentAllDialog[dialogIndedx][1]);
		} else {
			initDialog(currentAllDialog[dialogIndedx][1]);
		}
	}

	/**
	 * Resets the reveal and page offsets so the new line types from its start.
	 */
	private void initDialog(String str) {
		currentDialogStr = str;
		messageSpeed[0] = 0;
		messageSpeed[1] = 0;
		dialog_index_before = 0;
		dialog_index_after = 0;
		dialogState = 0;
		isDialog = true;
	}

	/**
	 * Mode 1 hands keys to the script; mode 4 changes the player's body once the dialog closes.
	 */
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

	/**
	 * Achievement page: the detail box scrolls, and each row shows a lock or its grade icon and
	 * name.
	 */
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
				// State 1 marks a new achievement.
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

	/**
	 * The system page shows the menu, settings, help or about by title state.
	 */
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

	private void drawGameXT() {
		// Rows are centred in the area: 5 rows of 60 pixels start at 109 + (366 - 300) / 2 = 142.
		int tempY = interfacePublicMessageY + (interfacePublicPH - titleSystemState.length * interfaceXTpaintJGY) / 2;
		for (byte i = 0; i < titleSystemState.length; i++) {
			if (i == logic.interfaceCurrentStateIndex) {
				tg.g.drawImage(interfaceChoiceBackImage[0], 400, interfaceXTpaintJGY * i + tempY + interfaceXTpaintJGY / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			String s = systemTitleStr[titleSystemState[i]];
			int rowY = interfaceXTpaintJGY * i + tempY;
			this.drawString(s, 400, (interfaceXTpaintJGY - fontHeight) / 2 + rowY, Graphics.HCENTER | Graphics.TOP, 0xbbbbd3, 0xf2f2f7);
		}

		if (logic.interfaceCueFrameType == 1) {
			drawCueString("是否返回菜单？", (byte) 0, (byte) 1, false);
		}
	}

	private void drawGameSet() {
		this.drawString("游戏设置", 400, interfacePublicMessageY + 5, 17, 0,
				16777215);
		// The two settings are centred vertically, 100 pixels apart.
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

	/**
	 * Help text scrolls like the mode description, in a 530-wide box.
	 */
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

	/**
	 * About text scrolls the same way as the help text.
	 */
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

	/**
	 * Status page: uses the live player's values in a fight, or the saved player info otherwise.
	 */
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
					// Attack is shown as a range from the base to the base plus
					// logic.addRandomAttack.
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

	/**
	 * On confirm: while typing the whole page is shown, a full page turns to the next page, and a
	 * finished line closes; then the next entry starts, or the dialog clears after the last one.
	 */
	protected void dialogKeyAction() {
		if (isDialog
				&& (Control.IsKeyDown(KeyFire) || Control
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

	/**
	 * The strip, the current page text and the speaker's portrait, on the right mirrored, except
	 * speaker 54, whose portrait stands on the left.
	 */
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
		// Draws at most two lines from index and returns where it stopped, or 0 when the rest
		// fits. messageSpeed reveals the text: [0] is the line being typed and [1] the width
		// shown.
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
		// Scans back from index, including it, to the nearest colour marker so a page starts in
		// the right colour.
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
				// Lookahead: a break comes when the next visible character would pass the width;
				// widths are measured with font, the default every setFont caller restores.
				if (i < sb.length() - 1) {

					w0 += font.charWidth(tempS);
					char tempS2 = sb.charAt(i + 1);
					int tempWidth = 0;
					if (tempS2 == CHANGE_COLOR_C2 || tempS2 == CHANGE_LINE_C1) {
						if (i + 2 >= sb.length()) {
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
		// Each frame adds one character width to the reveal, and a line done moves on to the next,
		// so an 800-pixel line at 20 per step takes about 41 frames.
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
		// Text left over gives state 1 once the page is shown; otherwise state 2 once everything
		// is shown.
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

	/**
	 * Six teaching images: the marker blinks between 0 and 1, 2 is the money icon, 3 the hand and
	 * 4 and 5 the hint pictures.
	 */
	private void createTeachImage() {
		if (teachImage == null) {
			teachImage = Util.createImages("/teach", 6);
		}
	}

	/**
	 * The hand points down at the marker from 80 pixels above.
	 */
	private void drawFightTeachMark() {

		if (isDrawFightTeachMark) {
			drawTeachHand((byte) 1, c.getX(fightTeachMarkX), c
					.getY(fightTeachMarkY - 80));

			tg.g.drawImage(teachImage[logic.counter / 2 % 2], c
					.getX(fightTeachMarkX), c.getY(fightTeachMarkY),
					Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * dir 0 to 3 point up, down, right and left, turning the hand and bobbing it along its
	 * direction.
	 */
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
		// Rows are {type, mission, room, name, dialog, flag}; type 2 rows give start dialogs and
		// type 3 rows death dialogs.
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
				// In mission 0 before missions[0] reaches 2, only flag 1 rows count and others are
				// skipped: (2, 0, 4, 46) gives 14 either way, while (2, 0, 5, 30) gives 0 only
				// once missions[0] is 2 and -1 before.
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
		// Clears the enemy's dialog flag so it does not repeat, and starts dialog index in the
		// given mode; nothing starts while a dialog is showing.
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

	/**
	 * Hints point at the keys of the current lesson; some lesson steps show their text with the
	 * money icon.
	 */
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

	/**
	 * Takes the first free slot and marks it waiting; when all five are busy the cue is dropped.
	 */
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

	/**
	 * A scrolling cue rises one step a frame up to 33, then stops. Only the first waiting cue is
	 * checked, and it starts once the cue before it has risen a line: with 24-pixel text after 8
	 * steps. All slots free up together when none waits or scrolls.
	 */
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

	/**
	 * Each scrolling cue is drawn at y 300 - fontHeight - step * 3.
	 */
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

	/**
	 * Returns the first column of the type's SMS entry.
	 */
	protected String getSmsNameStr(byte buyType) {
		return smsTypeDir[buyType][0];
	}

	public String getSmsStr(byte buyType) {
		return smsTypeDir[buyType][1];
	}

	/**
	 * Builds the payment prompt with the type's price.
	 */
	public String getSmsMoneyDir(byte buyType) {
		String tempStr = "信息费" + (int) logic.smsTypeMoney[buyType] + "元，" + "需要发送"
				+ 1 + "条短信，" + (int) logic.smsTypeMoney[buyType] + "元/条" + "（不含通信费"
				+ "）,是否支付？";
		return tempStr;
	}

  //SMS界面
  //=======================================================================================================
  //绘制游戏中确认购买短信界面
  private void drawGameSms() {
    // Draws over the screen underneath; state 0 shows buttons only while logic.canPay is set.
    drawGameState(logic.smsDrawState);
    if (logic.isNeedDrawPayUI) {
      switch (logic.smsState) {
        case 0:
          if (logic.canPay) {
            drawCueString(smsDir, (byte) 0, (byte) 1, false);
          } else {
            drawCueString(smsDir, (byte) -1, (byte) -1, false);
          }
          break;
        case 1:
          drawCueString("是否支付？", (byte) 0, (byte) 1, false);
          break;
        case 2:
          drawCueString("请稍候...", (byte) -1, (byte) -1, false);
          break;
      }
    }
  }

  //绘制游戏界面角色界面的短信购买展示界面
  private void drawGameSmsShow() {
    // Full-screen SMS shop over the screen underneath, with the close button and money.
    drawGameState(logic.drawSmsShowGameState);
    //ARGB底
    drawArgb((byte) 5, 0, 0, 800, 480);
    interfaceTitleBackX = 112;
    //取消 && 钱和勋章底
    drawGameInterfaceCancel();
    drawGameInterfaceMoneyMedal();

    //短信界面 主体
    drawSmsShow(false);
  }

  /**
   * Loads the icons and bought marker once.
   */
  private void createAllSmsImage() {
    //创建保存所有短信图片的数组 创建是否购买短信图片的数组
    if (allSmsIcoImage == null) {
      allSmsIcoImage = Util.createImages("/smsImg", 13);
    }
    if (smsIsBuyImage == null) {
      smsIsBuyImage = Util.createImage("/smsImg/isBuy.png");
    }
  }

  //计算第i页短信在屏幕上的绘制X坐标
  protected int getCurrentSmsShowDrawX(byte i) {
    // Pages are 595 pixels apart, 115 + 480.
    return smsShowPaintX + 115 + i * (115 + 480);
  }

  protected int getCurrenSmsDrawMinX(byte i) {
    //115+170=285
    return getCurrentSmsShowDrawX(i) + 285;
  }

  //滚动到指定页
  protected void setCurrentSmsPageToOrder(byte index) {
    // Scrolls so page index lands at x 115.
    smsShowPaintX = index * -595;

  }

  /**
   * In the shop the pages sit in the message area; elsewhere they are centred below the close
   * button, at 51 + (480 - 51 - 366) / 2 = 82.
   */
  private void drawSmsShow(boolean isInShop) {
    if (logic.currentAllSmsPageInfo != null && logic.currentAllSmsPageInfo.length > 0) {
      if (isInShop) {
        smsShowPaintY = interfacePublicMessageY;
      } else {
        smsShowPaintY = (interfaceTitleBackY + 43) + (480 - (interfaceTitleBackY + 43) - 366) / 2;
      }
      int tempY = smsShowPaintY;
      int tempW = 570;
      int tempH = 366;
      //当前绘制进度的X坐标
      int tempX;
      for (byte i = 0; i < logic.currentAllSmsPageInfo.length; i++) {
        //判断是否需要绘制，节约资源
        tempX = getCurrentSmsShowDrawX(i);
        if ((tempX <= 800) && (tempX + tempW >= 0))
          drawSmsShowPage(i, tempX, tempY, tempW, tempH);
      }
    }

    //提示
    if (logic.interfaceCueFrameType != 0) {
      switch (logic.interfaceCueFrameType) {
        case 1:
          drawCueString("未开启！", (byte) -1, (byte) -1, false);
          break;
        case 2:
          drawCueString("已购买！", (byte) -1, (byte) -1, false);
          break;
        case 3:
          drawCueString("已经是最新型武器！", (byte) -1, (byte) -1, false);
          break;
      }
    }
  }

  //绘制短信界面的单页
  private void drawSmsShowPage(byte page, int x, int y, int w, int h) {
    // Page type 0 is an icon grid above a description box, type 1 a grid alone, type 2 one large
    // image.
    switch (logic.currentAllSmsPage[page]) {
      case 0:
        drawInterfaceMission2Back(x, y, w);
        byte tempNumW = 1;
        byte tempNumH = (byte) logic.currentAllSmsPageInfo[page].length;
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          if (logic.currentAllSmsPageInfo[page][i].length > tempNumW) tempNumW = (byte) logic.currentAllSmsPageInfo[page][i].length;
        }
        int tempX1 = (x + 10);
        int tempH1 = 120;
        int tempW1 = (w - 20);
        int tempY1 = (y + h - 10 - tempH1);
        int tempDrawX;
        int tempDrawY;
        int icoJGX = 65;
        int icoJGY = 45;
        // Cells are 118 by 122 plus 65 and 45 pixel gaps: two columns are 301 wide, starting at x
        // + 134.
        tempDrawX = x + (w - (tempNumW * (20 + 98) + (tempNumW - 1) * icoJGX)) / 2;
        tempDrawY = y + (tempY1 - y - (tempNumH * (20 + 102) + (tempNumH - 1) * icoJGY)) / 2;
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = tempDrawX;
          currentSmsShowPageDrawInfo[1] = tempDrawY;
          currentSmsShowPageDrawInfo[2] = icoJGX;
          currentSmsShowPageDrawInfo[3] = icoJGY;
        }
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          for (byte j = 0; j < logic.currentAllSmsPageInfo[page][i].length; j++) {
            tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][i][j]], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY), Graphics.TOP | Graphics.LEFT);
            drawSmsIsBuy(logic.currentAllSmsPageInfo[page][i][j], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY));
          }
        }

        drawDirRect((byte) 3, tempX1, tempY1, tempW1, tempH1);

        if (page == logic.currentSmsPage && logic.currentSmsPageIndexX >= 0 && logic.currentSmsPageIndexX < logic.currentAllSmsPageInfo[page].length && logic.currentSmsPageIndexY >= 0 && logic.currentSmsPageIndexY < logic.currentAllSmsPageInfo[page][logic.currentSmsPageIndexX].length) {
          smsShowDir = getSmsStr(logic.currentAllSmsPageInfo[page][logic.currentSmsPageIndexX][logic.currentSmsPageIndexY]);
        } else {
          smsShowDir = null;
        }
        if (smsShowDir != null) {
          int x2 = (tempX1 + 5);
          int y2 = tempY1 + 5;
          int w2 = tempW1 - 10;
          int h2 = tempH1 - 10;
          tg.g.setClip(x2, y2, w2, h2);
          int tempH = (getDrawMessH(smsShowDir, w2))[0];
          // Scrolls like the other descriptions, with 110 as the box height and 73 as its two
          // thirds.
          if (fontHeight * tempH + (tempH - 1) * 2 < h2) smsShowDirLoop = h2;
          int strh = drawMess(smsShowDir, x2, y2 + 110 - smsShowDirLoop, w2, 12303315, 15921911);
          if (smsShowDirLoop > fontHeight * strh + (strh - 1) * 2 + 110) smsShowDirLoop = 73;
          else smsShowDirLoop += 4;
          tg.g.setClip(0, 0, 800, 480);
        }
        break;
      case 1:
        drawInterfaceMission2Back(x, y, w);
        tempNumW = 1;
        tempNumH = (byte) logic.currentAllSmsPageInfo[page].length;
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          if (logic.currentAllSmsPageInfo[page][i].length > tempNumW) tempNumW = (byte) logic.currentAllSmsPageInfo[page][i].length;
        }
        icoJGX = 65;
        icoJGY = 45;
        tempDrawX = (x + (w - (tempNumW * (20 + 98) + (tempNumW - 1) * icoJGX)) / 2);
        tempDrawY = y + (h - (tempNumH * (20 + 102) + (tempNumH - 1) * icoJGY)) / 2;
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = tempDrawX;
          currentSmsShowPageDrawInfo[1] = tempDrawY;
          currentSmsShowPageDrawInfo[2] = icoJGX;
          currentSmsShowPageDrawInfo[3] = icoJGY;
        }
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          for (byte j = 0; j < logic.currentAllSmsPageInfo[page][i].length; j++) {
            tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][i][j]], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY), Graphics.TOP | Graphics.LEFT);
            drawSmsIsBuy(logic.currentAllSmsPageInfo[page][i][j], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY));
          }
        }
        break;
      case 2:
        // The single image centres on the page; its draw info is a fixed button rectangle.
        tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][0][0]], x + w / 2, y, Graphics.HCENTER | Graphics.TOP);
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = x + w / 2 - allSmsIcoImage[logic.currentAllSmsPageInfo[page][0][0]].getWidth() / 2 + 384;
          currentSmsShowPageDrawInfo[1] = y + 286;
          currentSmsShowPageDrawInfo[2] = 194;
          currentSmsShowPageDrawInfo[3] = 67;
        }
        break;
    }
  }

  /**
   * The name is centred under the icon, and the bought mark shows for a bought one-time item or a
   * bought revival.
   */
  private void drawSmsIsBuy(byte type, int x, int y) {
    drawString(getSmsNameStr(type), x + 50 +9, y + 122, Graphics.TOP | Graphics.HCENTER, 0, 0xFFFFFF);
    if ((logic.smsOpenState[type] != 0 && logic.isOnceTimeSms(type)) || (type == 12 && logic.currentIsBuyReLife)) {
      tg.g.drawImage(smsIsBuyImage, x + 50 +9, y + 61, 3);
    }
  }
}
