package main;

import javax.microedition.lcdui.Image;

public class GameScriptManage implements GameData {

    private final byte DIR_LEFT;
    private final byte DIR_RIGHT;

    //场景脚本文件
    private byte eventMapID[];
    private String tishiStr[];
    private String blackTiShiStr[][];
    private String currentShowStr;
    private String[] currentBlackShowStr;
    //所有事件顺序
    private int allEventOrder[][];
    //所有的动作命令
    private final byte 设置命令;
    private final byte 检测命令;
    private final byte 创建对象;
    private final byte 设置等待;
    private final byte 设置提示;
    private final byte 设置对话;
    private final byte 设置变脸;
    private final byte 设置对象位置;
    private final byte 设置对象暂停;
    private final byte 设置对象运行;
    private final byte 设置对象隐形;
    private final byte 设置对象显示;
    private final byte 设置对象直线运动;
    private final byte 设置对象动画;
    private final byte 设置对象动画后消失;
    private final byte 设置摄像机移动;
    private final byte 设置摄像机跟随;
    private final byte 设置摄像机震屏;
    private final byte 设置摄像机解除;
    private final byte 打开慢镜;
    private final byte 关闭慢镜;
    private final byte 设置渐变白;
    private final byte 设置渐变黑;
    private final byte 设置背景闪烁;
    private final byte 设置屏幕遮罩;
    private final byte 设置删除所有对象;
    private final byte 设置对象表情;
    private final byte 设置速度线;
    private final byte 设置特效动画;
    private final byte 设置清空剧情;
    private final byte 设置黑屏提示;
    private final byte 设置切换场景;
    private final byte 设置对象抛物线运动;
    private final byte 设置音效;
    private final byte 检测位置;
    private final byte 检测动画轨迹完成;
    private final byte 检测对象碰撞;
    private final byte 检测摄像机移动完毕;
    private final byte 等于;
    private final byte 大于;
    private final byte 小于;
    private byte NPC_唐小龙;
    private byte NPC_吉他手;
    private byte NPC_忍者大师;
    private byte NPC_银翼杀手;
    private byte NPC_克隆中尉1;
    private byte NPC_克隆中尉2;
    private byte NPC_克隆中尉3;
    private byte NPC_克隆中尉4;
    private byte NPC_阿笠博士;
    private byte NPC_直升机;
    private byte NPC_地雷1;
    private byte NPC_地雷2;
    private byte NPC_地雷3;
    private byte NPC_地雷4;
    private byte NPC_地雷5;
    private byte NPC_地雷6;
    private byte NPC_地雷7;
    private byte NPC_地雷8;
    private byte NPC_地雷9;
    private byte NPC_摩托车;
    private byte NPC_撒旦中尉;
    private byte NPC_地雷10;
    private byte NPC_地雷11;
    private byte NPC_地雷12;
    private byte NPC_地雷13;
    private byte NPC_地雷14;
    private byte NPC_地雷15;
    private byte NPC_地雷16;
    private byte NPC_地雷17;
    private byte NPC_地雷18;
    private final byte 绿框;
    private final byte 红框;
    private final byte 变清晰;
    private final byte 变模糊;
    private final byte 开启;
    private final byte 关闭;
    private byte 唐小龙动作;
    private byte 大壮动作;
    private byte 忍者大师动作;
    private byte 银狐动作;
    private byte 特警丧尸动作;
    private byte 阿笠博士动作;
    private byte 直升机动作;
    private byte 地雷动作;
    private byte 摩托车动作;
    //当前执行到的事件命令编号
    private short currentEventStep;
    //所有动画资源
    protected Image faceImages[];
    protected Image roleImages[];
    //脚本动作
    protected byte faceAction[][][];
    protected short faceFrames[][][];
    protected short faceModules[][];
    private short roleFrames[][][][];
    private short roleActions[][][][];
    private short roleModules[][][];
    private short roleImageInfo[][][];
    //对话资源
    protected String allScriptDialog[][][][];
    //是否自动执行脚本
    protected boolean isRun;

    private GameLogic logic;
	private GameScriptRole scriptRole[];
	private boolean isSuDuXian;// 是否出现速度线
	private byte cameraState;// 摄像机状态
	private boolean isFillColor;// 是否让前景色填充
	private int fillColor;
	private int drawPRI;
	private int fillColorLoop;
	private int commandLoop;
	protected byte eventNum;
	private short size;// 剧情下标
	private int paintGrideNum;
	private int paintGrideMaxNum;
	private byte followElement;
	private int moveCameraX;
	private int moveCameraY;
	private int endCameraX;
	private int endCameraY;
	private int isSlowScreenTime;
	private boolean isSlowScreen;// 是否慢镜
	private int slowScreenNum;
	private int fushScreenTime;
	private boolean isFushScreen;// 是否亮屏 暗屏
	private int fushScreenLoop;
	private int fushScreenColor1;
	private int fushScreenColor2;
	private byte allRoleBody[];
	private int noteFollowCameraX;
	private int noteFollowCameraY;

}
