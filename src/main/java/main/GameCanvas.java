package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import tool.Camera;
import tool.TGraphics;

public class GameCanvas extends Canvas implements Runnable, GameData {

    long runTime;
    protected Graphics g;
    private Image[] logoImage;
    private Image[] bossLifeHeadImage;
    private int[][] damage;
    
    public String smsDir;
    
        protected short currentDialogEnemyIndex;
        protected byte dialogIndedx;
        protected boolean isDialog;
        protected String currentDialogStr;
        protected boolean isBoShiDeadDialog;
        
    
    /**
     * 游戏对话图片
     */
    private Image[] dialogHeadImage;
    private byte[][] dialogHeadImageInfo;
    private final short loadY;
    protected Image menuWordCommunityImage, menuWordMoreGameImage, menuWordRecommendImage;
    private Image currentMissionNameImage;
    private byte currentLoadWeaponName;
    private int drawLoadWeaponCX;
    private int drawLoadWeaponCY;
    private byte currentLoadTiShiIndex;
    private String[] gameLoadTiShi;
    private int[][] loadBackInfo;
    private Image menuBackImage;
    /**
     * 游戏主菜单菜单字体图片
     */
    private Image[] menuWordImage;
    private short[][] menuWordModules;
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
    protected final int[] choiceModeCancelArea;
    protected final int[] choiceModeNextArea;
    protected String[] gameModeDirStr;
    protected String[] commonMissionFightDir;
    private String[] missionName;

    protected String[] rollCueStr;
    
        protected byte[][] rollCueInfo;	//循环公告信息

    private int tempLimitMissionTime;
    protected byte[] missionNameJianBian;
    private Image[] interfaceDirBackImage;
    protected final int fightInterfaceMoneyX;
    protected final int fightInterfaceMoneyY;
    protected final int fightInterfaceMedalX;
    protected final int fightInterfaceMedalY;
    protected final int[] bloodInfo;
	
    
        protected final int danderWidth;
        protected final int[] fightInterfaceAddMoneyMedalKeyArea;
		
    
    private final int enemyBossLifePaintX;
    private final int enemyBossLifePaintY;
    private final int[] bossColorInfo;
    protected final int bossLifeWidth;
    private final int bossLifeStartX;
    private final int bossLifeStartY;
  
    //逻辑线程
    private Thread thread;

    protected GameMIDlet instance;


 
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
    private Image allSmsIcoImage[];
 
    private byte[] directBottonTouchDownAction;
      private final int fightDirectDrawX;
    private final int fightDirectDrawY;
    private final int fightDirectR;
    private final int fightDirectWR;
    private final int touchFightDirectR;
    private Image[] gameDirectBottonImage;

    protected boolean currentIsFirstWin;
    private Image interfaceHandImage;
    private Image[] interfaceFruitionIcoImage;
    protected final int interfaceGK2BackW;
   
    private Image interfaceNewWordImage;
    private final byte tempMoveDirArg;
    private Image leavelUpImage;
    protected int hitPauseLoop = 0;
    private final byte interfaceWQTitleW;
    private final byte interfaceWQTitleH;
    private String[] systemTitleStr;
   
    private String ztStr1;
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
    protected final int[] cueStringLeftTouchArea;
    protected final int[] cueStringRightTouchArea;
    protected int[] messageSpeed;
    private int dialogKuangH;
    private byte[] teachHandStep;
    protected String[][][] startDeadDialog;
    protected String[][][] allNpcDialog;
    protected String[][] teachStr;
    private String[] itemName;
    private final int rollCueKuangY1;
    private final int rollCueKuangHeight;
    private final byte rollCueMoveStep;
    protected final int SMSShowBackW;
    protected int[] currentSmsShowPageDrawInfo;
	protected String helpStr;

    protected Image[] allPlayerImages;
    private boolean canBuildFallItemTiShi;
    private Image[] choiceModeImage;
    private Image[] cueBottonImage;
    protected String currentAboutStr;
    protected String[][] currentAllDialog;
    protected String currentHelpStr;
    protected int currentJiangeLiNum;
    private byte currentTouchDownActionLoop;
    private Image[] damageImage;
    protected byte dialogMode;
    protected byte dialogState;
    protected int dialog_index_after;
    protected int dialog_index_before;
    private int drawBackImageHeight;
    private int drawBackImageWidth;
    private int drawFruitionX;
    private int drawFruitionY;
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
    protected int fightTeachMarkX;
    protected int fightTeachMarkY;
    private Image[] fightWinKoImage;
    private Image[] fightWinLeavelImage;
    private Image[] fightWinWordImage;
    private short[][][] fireFrames;
    private Image[] fireImage;
    private short[][] fireModules;
    protected int fontHeight;
    protected int fontWidth;
    protected byte gameFightKoBackType;
    private Image[] gameFightTishi2BackImage;
    private Image gameFightTishi2NumImage;
    private Image[] gameFightTishi2WordImage;
    protected boolean gamePause;
    protected Image[] gearBackImages;
    private Image[] hitImage;
    protected int hitNum;
    protected byte hitState;
    private Image[] interfaceBufferIcoImage;
    private Image[] interfaceBufferImage;
    protected int interfaceCJpaintY;
    private Image[] interfaceChoiceBackImage;
    private Image[] interfaceChoiceMission2Back2Image;
    private Image[] interfaceChoiceMission2BackImage;
    private Image[] interfaceChoiceMission2BuyBackImage;
    private Image interfaceChoiceMission2LockImage;
    private Image interfaceChoiceMission2NumMidImage;
    private Image interfaceChoiceMission2RimImage;
    private Image interfaceDrawBackImage;
    protected int interfaceGK2paintX;
    protected int interfaceGKpaintY;
    private Image[] interfaceInfoImage;
    private Image[] interfaceLoadImage;
    private Image interfaceLoadWeapon;
    private Image[] interfaceMissionImage;
    private Image[] interfaceNumsImage;
    protected int interfacePublicMessageY;
    private Image[] interfaceTitleBackImage;
    private Image[] interfaceTitleIconImage;
    private Image[] interfaceTitleWordImage;
    protected int interfaceWGpaintY;
    private Image interfaceWeaponKeyImage;
    private Image interfaceWeaponMedalImage;
    private Image interfaceWeaponMoneyImage;
    private Image interfaceWeaponRimImage;
    private Image[] interfaceWeaponTitleBackImage;
    private boolean isControlTouchMove;
    private boolean isDrawArgbBack;
    protected boolean isDrawFightTeachMark;
    private boolean isDrawMoneyMedal;
    protected boolean isJianBian;
    private boolean isPlayerTouchDownAction;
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
    protected String smsShowDir;
    protected int smsShowDirLoop;
    protected int smsShowPaintX;
    protected int smsShowPaintY;
    private short[][][] specialDeadFrames;
    private Image[] specialDeadImages;
    private short[][] specialDeadModules;
    private short[][][] suduxianFrames;
    private Image[] suduxianImage0;
    private Image[] suduxianImage1;
    private short[][] suduxianModules;
    private Image[] teachImage;
    private boolean tempHeadLeft;
    private byte tempHeadType;
    private String tempJiangLiStr;
    private String tempLimitMissionTStr;
    private int tempLimitMissionTStrColor;
    private double tempRad;
    private String tempSoundSetStr;
    private int tempTouchMoveX;
    private int tempTouchMoveY;
    private int touchDownActionX;
    private int touchDownActionY;
    Font font = Font.getFont(32, 0, 8);
    Font font2 = Font.getFont(32, 0, 0);
    Font font3 = Font.getFont(32, 0, 16);
    private String[] winStr = {"\u4ece\u6b64\u4e4b\u540e\uff0c\u5200\u950b\u5c0f\u961f\u53c8\u5728\u6c5f\u6e56\u7684\u4f20\u8a00\u4e2d\u8bde\u751f\u4e86\uff0c\u6ca1\u4eba\u77e5\u9053\u96f7\u7535\u5e26\u7740\u4ed6\u7684\u961f\u5458\u85cf\u8eab\u4f55\u5904\uff0c\u5927\u5bb6\u77e5\u9053\u7684\u662f\uff0c\u514b\u9686\u602a\u7269\u8d8a\u6765\u8d8a\u5c11\uff0c\u8fd9\u4e2a\u57ce\u5e02\u8d8a\u6765\u8d8a\u5b89\u5168\u4e86\u2026\u2026",
            "\u96f7\u7535\u5e26\u7740\u91cd\u751f\u7684\u5200\u950b\u5c0f\u961f\uff0c\u7ecf\u8fc7\u8270\u82e6\u52aa\u529b\uff0c\u7ec8\u4e8e\u626b\u8361\u4e86\u6240\u6709\u53d8\u5f02\u7684\u514b\u9686\u602a\u7269\uff0c\u56de\u590d\u4e86\u57ce\u5e02\u7684\u5b89\u5b81\uff0c\u5176\u5b9e\u5f88\u591a\u4eba\u90fd\u77e5\u9053\u96f7\u7535\u4e5f\u662f\u514b\u9686\u6218\u58eb\uff0c\u4f46\u5927\u5bb6\u90fd\u5728\u81ea\u53d1\u4fdd\u62a4\u8fd9\u4e2a\u79d8\u5bc6\uff0c\u4fdd\u62a4\u8fd9\u4f4d\u771f\u6b63\u7684\u8d85\u7ea7\u82f1\u96c4\u3002"};
    private int[] argbColorInfo;
    private byte[] argbAlphaInfo;
    private final byte maxJianBian;
    protected byte[][] jianBianBaiAction;
    protected byte[] gameFightKoState;
    protected int[] gameFightKoPosition;
    protected byte[] fightWinLeavel;
    protected int[] successInterfaceKeyArea;
    protected final int bossLifeHeight;
    protected byte playerWeaponImageId;
    protected byte[][][] playerMotoTypeImage;
    protected byte[][] playerMotoTypeInfo;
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
    protected final int[][] fightKeyTouchArea;
    private byte[] fightInterfaceMoneyAction;
    private byte[] fightInterfaceMedalAction;
    protected final int fightMoneyWidth;
    protected final int fightMoneyHeight;
    protected final int fightMedalWidth;
    protected final int fightMedalHeight;
    private byte[][] bossLifeImageInfo;
    protected byte[][] effectAction;
    private byte[] leaveUpImageArgbChange;
    private final byte damageTime;
    private final byte damageMoveStart;
    private final int drawHitX;
    private final int drawHitY;
    private byte[] suduxianActionLU;
    private byte[] suduxianActionRU;
    private byte[] suduxianActionLD;
    private byte[] suduxianActionRD;
    private final short[][][] suDuXianInfo;
    private final byte[] suDuXianUpStep;
    private int suduXianBW;
    private int suduXianBH;
    protected byte[] jiQiAction;
    private byte[] allSpecialDeadRole;
    protected byte[] specialDeadAction;
    protected byte[] poisoningBufferAction;
    private byte[][] skillNamePY;
    private short jiQiBackW;
    private short jiQiBackH;
    private byte[] newWordAlpha;
    private final byte[] titleIcons;
    private final byte rectedLW;
    private final byte rectedLH;
    protected final int interfaceTitleW;
    protected final int interfaceTitleH;
    protected final int interfaceTitleRW;
    protected final int interfaceTitleY;
    protected int interfaceTitleX;
    protected final int interfaceTitleBackW;
    protected final int interfaceTitleBackH;
    protected final int interfaceTitleBackLW;
    protected int interfaceTitleBackY;
    protected int interfaceTitleBackX;
    protected final int interfaceAllTitleW;
    protected final int interfaceAllTitleH;
    protected final int interfaceAllTitleXX;
    protected final int interfaceAllTitleLRW;
    protected int interfaceAllTitleY;
    protected int interfaceAllTitleX;
    protected int interfaceAllTitleIconX1;
    protected int interfaceAllTitleIconW1;
    protected final int interfaceMessageYS;
    protected final int interfaceMessageYE;
    protected final int interfacePublicPX;
    protected final int interfacePublicPW;
    protected final int interfacePublicPH;
    protected final int interfaceGKpaintW;
    protected final int interfaceGKpaintH;
    protected final int interfaceGKpaintJGY;
    protected final int interfaceGKpaintJGYY;
    protected int interfaceGKpaintX;
    protected final int interfaceGK2XS;
    protected final int interfaceGK2XE;
    protected final int interfaceGK2paintJGX;
    protected byte[] GameInterfaceGK2LockAction;
    private final int mission2BackImg1W;
    private final int mission2BackImg2W;
    protected final int interfaceMission2BackH;
    private int drawBuyDoorW;
    private int drawBuyDoorH;
    private int drawBuyDoorX;
    private int drawBuyDoorY;
    protected int[] gameBuyDoorCancelArea;
    protected int[] gameBuyDoorSmsArea;
    protected int[] gameBuyDoorMoneyArea;
    private int fightMissionIntroW;
    private int fightMissionIntroH;
    private int interfaceMission2BackX;
    private int interfaceMission2BackY;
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
    protected byte[] titleSystemState;
    protected int interfaceXTpaintJGY;
    protected final int soundSetJianGeX;
    protected final int soundSetJianGeY;
    protected String[] choiceSoundName;
    private String[] ztStr;
    private final int interfaceMMWidth;
    protected String[][] smsTypeDir;
    protected final int SMSShowXS;
    protected final int SMSShowXE;
    protected final int SMSShowPaintJGX;
	
	
}
