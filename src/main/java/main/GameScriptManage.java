/*
 * Runs the scripted cutscenes of seven stages: each stage's script is a list of int arrays, whose
 * [0] is 0 for a command or 1 for a check and whose [1] picks the operation, with its operands
 * after that. create must be called with phases 0 to 5 in order, because phase 2 scans the list
 * built in phase 1 for the roles it must load, and phase 5 resets state and runs the first frame.
 * After that, run is called once per frame and paint once per draw. run executes the current entry
 * through event(), which moves currentEventStep on when an entry finishes and at once tries the
 * next one, so runs of instant commands all execute in one frame while waits, dialogs, fades and
 * checks hold the script in place. keyAction moves dialogs on, and when the step index passes the
 * end, exitEvent frees the stage's images and switches the game to the loading state chosen by
 * eventNum.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Util;

//事件管理类
public class GameScriptManage implements GameData {

    //场景脚本文件
    private byte[] eventMapID;//地图ID
    /**
     * Hint strings for command 设置提示, indexed by that entry's [2] and shown by paint until the
     * entry's frame count reaches its [3].
     */
    private String tishiStr[];
    /**
     * Pages for command 设置黑屏提示, selected by that entry's [3]; paint draws each inner array as
     * centered white lines on a black screen. Stage 4 shows page 0 and stage 0 shows page 1.
     */
    private String blackTiShiStr[][];
    /**
     * Hint that paint currently draws; null hides it. Command 设置提示 assigns it only while it is
     * null, so the string is looked up once per entry and not on every frame.
     */
    private String currentShowStr;
    /**
     * Black page that paint currently draws over the map and roles; only the fill mask and the
     * canvas fade are painted above it. Null means no page.
     */
    private String[] currentBlackShowStr;
    //所有事件顺序
    private int allEventOrder[][];
    //所有的动作命令
    private final byte 设置命令 = 0;
    /**
     * Values of an entry's [0]: 设置命令 entries act and mostly finish at once, while 检测命令 entries
     * only test a condition and keep the script on the same step until it holds.
     */
    private final byte 检测命令 = 1;

    /**
     * Codes for an entry's [1] when [0] is 设置命令; setEventCommand switches on them. The arrays
     * built in getEvents store the bare numbers, so renumbering a code means editing every
     * matching entry there as well.
     */
    private final byte 创建对象 = 0;
    private final byte 设置等待 = 1;
    private final byte 设置提示 = 2;
    private final byte 设置对话 = 3;
    private final byte 设置变脸 = 4;
    private final byte 设置对象位置 = 5;
    private final byte 设置对象暂停 = 6;
    private final byte 设置对象运行 = 7;
    private final byte 设置对象隐形 = 8;
    private final byte 设置对象显示 = 9;
    private final byte 设置对象直线运动 = 10;
    private final byte 设置对象动画 = 11;
    private final byte 设置对象动画后消失 = 12;
    private final byte 设置摄像机移动 = 13;
    private final byte 设置摄像机跟随 = 14;
    private final byte 设置摄像机震屏 = 15;
    private final byte 设置摄像机解除 = 16;
    private final byte 打开慢镜 = 17;
    private final byte 关闭慢镜 = 18;
    private final byte 设置渐变白 = 19;
    private final byte 设置渐变黑 = 20;
    private final byte 设置背景闪烁 = 21;
    private final byte 设置屏幕遮罩 = 22;
    private final byte 设置删除所有对象 = 23;
    private final byte 设置对象表情 = 24;
    private final byte 设置速度线 = 25;
    private final byte 设置特效动画 = 26;
    private final byte 设置清空剧情 = 27;
    private final byte 设置黑屏提示 = 28;
    private final byte 设置切换场景 = 29;
    private final byte 设置对象抛物线运动 = 30;
    private final byte 设置音效 = 31;

    /**
     * Codes for [1] when [0] is 检测命令, handled by eventCheck. A check that never passes halts the
     * script at that step, because the step index only moves when the check succeeds.
     */
    private final byte 检测位置 = 0;
    private final byte 检测动画轨迹完成 = 1;
    private final byte 检测对象碰撞 = 2;
    private final byte 检测摄像机移动完毕 = 3;

    //方向相关
    private final byte DIR_LEFT = 0;
    private final byte DIR_RIGHT = 1;

    //判断规则
    private final byte 等于 = 0;
    /**
     * Comparison codes for the 检测位置 check, used for both its x relation ([3]) and its y relation
     * ([5]); any other value makes that relation fail.
     */
    private final byte 大于 = 1;
    private final byte 小于 = 2;

    //检测特效框颜色
    private final byte 绿框 = 0;
    /**
     * Box selectors for the 检测对象碰撞 check: 绿框 reads a role's cAble and cl/ct/cr/cb fields, 红框 reads
     * aAble and al/at/ar/ab.
     */
    private final byte 红框 = 1;

    //渐变画面亮度
    private final byte 变清晰 = 0;
    /**
     * Values of the fade commands' operand [2]: 0 picks canvas fade mode 0 (white) or 2 (black),
     * and any other value picks mode 1 or 3.
     */
    private final byte 变模糊 = 1;

    //设置开启或关闭
    private final byte 开启 = 0;
    /**
     * On/off values; the speed-line command turns the lines on for 0 and off for anything else, so
     * 开启 is 0 rather than 1.
     */
    private final byte 关闭 = 1;
    //Role相关===============================================================

    private byte 唐小龙动作 = 0;

    /**
     * NPC_ numbers are the name bytes stored in create entries and used by findElementIndex. Each
     * must equal the index of that role's entry in roleImageInfo, which the constructor lays out
     * in the same order.
     */
    private byte NPC_唐小龙 = 0;

    /**
     * The *动作 fields are action table ids accepted by getRoleActions (0 to 8) and stored as column
     * 1 of each roleImageInfo header row.
     */
    private byte 大壮动作 = 1;

    private byte NPC_吉他手 = 1;

    //忍者大师=========================================================
    private byte NPC_忍者大师 = 2;

    private byte 忍者大师动作 = 2;

    //银翼杀手=======================================
    private byte NPC_银翼杀手 = 3;

    private byte 银狐动作 = 3;

    //克隆中尉1=======================================
    private byte NPC_克隆中尉1 = 4;

    /**
     * 特警丧尸动作 is shared by the four 克隆中尉 roles and 撒旦中尉, so createAllRoleImage loads that action
     * table once for all of them.
     */
    private byte 特警丧尸动作 = 4;

    //克隆中尉2
    private byte NPC_克隆中尉2 = 5;

    //克隆中尉3
    private byte NPC_克隆中尉3 = 6;

    //克隆中尉4
    private byte NPC_克隆中尉4 = 7;

    //阿笠博士========================================
    private byte NPC_阿笠博士 = 8;

    private byte 阿笠博士动作 = 5;

    //直升机=========================================
    private byte NPC_直升机 = 9;

    private byte 直升机动作 = 6;

    //地雷1=======================================
    private byte NPC_地雷1 = 10;

    /**
     * 地雷动作 serves all eighteen mine roles, which also share one body id and one image.
     */
    private byte 地雷动作 = 7;

    //地雷2
    private byte NPC_地雷2 = 11;

    //地雷3
    private byte NPC_地雷3 = 12;

    //地雷4
    private byte NPC_地雷4 = 13;

    //地雷5
    private byte NPC_地雷5 = 14;

    //地雷6
    private byte NPC_地雷6 = 15;

    //地雷7
    private byte NPC_地雷7 = 16;

    //地雷8
    private byte NPC_地雷8 = 17;

    //地雷9
    private byte NPC_地雷9 = 18;

    //摩托车
    private byte NPC_摩托车 = 19;

    /**
     * 摩托车动作 is fetched directly by createElement, since the motorcycle is skipped when
     * createAllRoleImage loads role tables.
     */
    private byte 摩托车动作 = 8;

    //撒旦中尉
    private byte NPC_撒旦中尉 = 20;

    //地雷10
    private byte NPC_地雷10 = 21;

    //地雷11
    private byte NPC_地雷11 = 22;

    //地雷12
    private byte NPC_地雷12 = 23;

    //地雷13
    private byte NPC_地雷13 = 24;

    //地雷14
    private byte NPC_地雷14 = 25;

    //地雷15
    private byte NPC_地雷15 = 26;

    //地雷16
    private byte NPC_地雷16 = 27;

    //地雷17
    private byte NPC_地雷17 = 28;

    //地雷18
    private byte NPC_地雷18 = 29;

    //当前执行到的事件命令编号
    private short currentEventStep;
    //所有动画资源
    protected Image faceImages[];
    /**
     * Role images indexed by image id from roleImageInfo. createAllRoleImage sizes it to 150 and
     * fills only the ids some created role needs, plus slot 6, which it takes from the canvas
     * player images.
     */
    protected Image roleImages[];
    //脚本动作
    protected byte faceAction[][][];
    /**
     * Expression frame and module tables, loaded together with faceImages by createRoleFaceImage
     * and dropped by cleanRoleFaceImage.
     */
    protected short faceFrames[][][];
    protected short faceModules[][];
    /**
     * Sized to roleModules.length, so frames and modules are both indexed by the same body id from
     * roleImageInfo.
     */
    private short[][][][] roleFrames;//砖块关键帧【索引 】【关键帧】【关键帧数据信息】
    /**
     * Indexed by action table id; it has 15 slots, of which getRoleActions can fill ids 0 to 8.
     */
    private short[][][][] roleActions;//动作关键帧
    /**
     * Indexed by body id, 25 slots; the highest body id in roleImageInfo is 21.
     */
    private short[][][] roleModules;//分块信息
    //每个NPC的图像信息，下标与NPC编号对应
    private short roleImageInfo[][][];
    //对话资源
    protected String allScriptDialog[][][][];
    //是否自动执行脚本
    protected boolean isRun;

    /**
     * Owning game object; this class reaches the canvas, the camera (canvas.c), the map and the
     * player role through it, and writes its loading fields in exitEvent.
     */
    private GameLogic logic;
	/**
	 * Live script roles. Slots 0 to size-1 hold roles in creation order; findElementIndex and
	 * drawElement scan every slot, elementsUpdate only the first size.
	 */
	private GameScriptRole scriptRole[];
	private boolean isSuDuXian;// 是否出现速度线
	/**
	 * 0 idle, 1 moving toward endCameraX/endCameraY, 2 following the role named by followElement.
	 * The 检测摄像机移动完毕 check passes only at 0.
	 */
	private byte cameraState;// 摄像机状态
	/**
	 * While true, paint covers the screen with fillColor; fillColorUpdate switches it off when
	 * fillColorLoop runs out.
	 */
	private boolean isFillColor;// 是否让前景色填充
	private int fillColor;
	/**
	 * Top y of the 20-pixel band drawElement is currently drawing.
	 */
	private int drawPRI;
	/**
	 * Frames left for the fill mask, counted down by fillColorUpdate.
	 */
	private int fillColorLoop;
	/**
	 * Frame counter of the current entry: reset to 0 whenever the step advances and raised by one
	 * at the end of every event() call. Waits, hints, shakes and fades read it.
	 */
	private int commandLoop;
	/**
	 * Stage index set in create phase 0. It selects the script, the map image, the dialog set and
	 * the exit path, and stages 4 and 5 get their own letterbox and no shadows.
	 */
	protected byte eventNum;
	/**
	 * Number of used slots at the front of scriptRole.
	 */
	private short size;// 剧情下标
	/**
	 * Band counter and band count for drawElement's layered drawing.
	 */
	private int paintGrideNum;
	private int paintGrideMaxNum;
	/**
	 * Name byte of the role the camera follows in state 2.
	 */
	private byte followElement;
	/**
	 * Per-frame camera step in state 1, at least 1 on each axis.
	 */
	private int moveCameraX;
	private int moveCameraY;
	/**
	 * Camera target of a move, already clamped to the world.
	 */
	private int endCameraX;
	private int endCameraY;
	/**
	 * Frame counter under slow motion; it wraps to 0 after 100000, and only its remainder against
	 * slowScreenNum matters.
	 */
	private int isSlowScreenTime;
	private boolean isSlowScreen;// 是否慢镜
	/**
	 * Update interval under slow motion: only frames whose counter is a multiple of it update
	 * roles and camera. closeSlowScreen keeps it at 1 so the modulo in run() has a nonzero
	 * divisor.
	 */
	private int slowScreenNum;
	/**
	 * Frames left of the background flash; run() counts it down and clears the flash when it
	 * reaches 0.
	 */
	private int fushScreenTime;
	private boolean isFushScreen;// 是否亮屏 暗屏
	/**
	 * Counts updating frames during a flash; paint alternates the two colors on its value modulo
	 * 4.
	 */
	private int fushScreenLoop;
	private int fushScreenColor1;
	private int fushScreenColor2;
	/**
	 * Distinct NPC names created anywhere in the current script, collected by createRoleImage so
	 * their tables are loaded before any create entry runs.
	 */
	private byte allRoleBody[];
	/**
	 * Screen position of the followed role when following began; cameraUpdate keeps the role at
	 * that spot on screen.
	 */
	private int noteFollowCameraX;
	private int noteFollowCameraY;

    /**
     * Builds the fixed tables (role image info, map ids, text pages, hints and dialog) and keeps
     * logic. The scripts are built later in getEvents because they read the player's move area,
     * which may not be ready yet.
     */
    GameScriptManage(GameLogic logic) {
        // One entry per NPC number. Row 0 holds {body id, action table id}; row 1 lists the image
        // ids in the order that body's frames use them, with -1 leaving a slot empty. The 唐小龙
        // entry has no row 1 and the motorcycle has body -1, because createElement takes both from
        // canvas player data instead.
        roleImageInfo = new short[][][]{
                {
                        {0, 唐小龙动作},
                },//唐小龙
                {
                        {3, 大壮动作},
                        {75, 88, 77, 78, 79, 80, 81, 82, 83, -1}
                },//吉他手
                {
                        {5, 忍者大师动作},
                        {50, 51, 52, 53, 36, 6, 54}
                },//忍者大师
                {
                        {10, 银狐动作},
                        {69, 70, 71, 72, 73, 74},
                },//银翼杀手
                {
                        {6, 特警丧尸动作},
                        {-1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103}
                },//克隆中尉1
                {
                        {6, 特警丧尸动作},
                        {-1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103}
                },//克隆中尉2
                {
                        {6, 特警丧尸动作},
                        {-1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103}
                },//克隆中尉3
                {
                        {6, 特警丧尸动作},
                        {-1, 95, 96, 97, 79, 81, 83, 98, 99, 100, 101, 102, 103}
                },//克隆中尉4
                {
                        {4, 阿笠博士动作},
                        {43, 44, 45, 46, 47, 48},
                },//阿笠博士
                {
                        {13, 直升机动作},
                        {115, 116, 117, 102},
                },    //直升机
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷1
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷2
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷3
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷4
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷5
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷6
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷7
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷8
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷9
                {
                        {-1, 摩托车动作},
                },            //摩托车
                {
                        {6, 特警丧尸动作},
                        {119, 95, 96, 97, 79, 81, 83, -1, 99, 100, 101, 102, 103}
                },//撒旦中尉
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷10
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷11
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷12
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷13
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷14
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷15
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷16
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷17
                {
                        {21, 地雷动作},
                        {113},
                },    //地雷18
        };

        //事件点对应地图ID
        eventMapID = new byte[]{17, 12, 14, 11, 15, 15, 5};

        // Each page is one String array; paint spaces its lines vertically and centers the block.
        blackTiShiStr = new String[][]{
                {
                        "20xx"
                            + "年4月6日",
                        "中亚某城市",
                        "任务：狙击撒旦",
                        "执行：刀锋小队",
                        "队长：雷电",
                },
                {
                        "三年以后......",
                        "雷电奇迹般返回",
                        "发誓重整覆灭的刀锋小队",
                        "他的第一个目标是：",
                        "“吉他手”贝斯！",
                },
        };


        tishiStr = new String[]{
                "唐小龙摸摸背包，龙币还在，这可是师门宝物，不能有闪失！",

                "美国的人民真友好呀！",

        };

        // Dialog per stage: [eventNum][conversation] is a list of {speaker id as a decimal string,
        // line} pairs passed to canvas.initAllDialog. Dialog entries in the scripts give the
        // conversation index in their [2]. The second and third stage entries are empty arrays.
        allScriptDialog = new String[][][][]{
                {
                        {
                                {
                                        String.valueOf(54),
                                        "阿笠博士的实验室，就在前方，刀锋小队，到丛林尽头汇合。",
                                }
                        },
                        {
                                {
                                        String.valueOf(32), "忍者大师，每次出场都这么大动静，受不了你！",
                                }
                        },
                        {
                                {
                                        String.valueOf(39), "雷电老弟，我似乎感觉到了一股强大的气，我们要小心！",
                                }
                        },
                        {
                                {
                                        String.valueOf(42),
                                        "雷电队长，阿笠博士真的能克隆吗？我要是老了，如果能克隆出年轻的自己，岂不是可以长生不死？哈哈，开玩笑的……",
                                }
                        },
                        {
                                {
                                        String.valueOf(54),
                                        "潜入行动开始，按照计划，务必捉到阿笠博士，行动吧！",
                                }
                        },
                        {
                                {String.valueOf(32), "哎呀！意外！",},
                                {String.valueOf(54), "行动前又喝酒了吧，赶紧滚起来，小心别丢了性命！",},
                        },
                        {
                                {String.valueOf(32), "放心吧，老大！",},
                        },
                        {
                                {String.valueOf(54), "不详的预兆……",},
                        },
                        {
                                {
                                        String.valueOf(32),
                                        "中埋伏了！",
                                },
                                {
                                        String.valueOf(42),
                                        "我可不想在这丢了性命！",
                                },
                        },
                        {
                                {
                                        String.valueOf(43),
                                        "已经锁定刀锋小队队员，消灭的概率100%。请求开火！",
                                },
                                {
                                        String.valueOf(44),
                                        "开火！消灭刀锋小队！！",
                                },
                        },
                        {
                                {
                                        String.valueOf(43),
                                        "击杀刀锋小队两名队员！",
                                },
                                {
                                        String.valueOf(44),
                                        "克隆实验室有上好的原材料了！",
                                },
                        },
                        {
                                {
                                        String.valueOf(54),
                                        "看来今天难逃一劫，大师，你有机会就先走吧！",
                                },
                                {
                                        String.valueOf(39),
                                        "……",
                                },
                        },
                        {
                                {
                                        String.valueOf(43),
                                        "已经锁定刀锋小队队员，消灭的概率100%。请求开火！",
                                },
                                {
                                        String.valueOf(44),
                                        "开火！消灭刀锋小队！！",
                                },
                        },
                        {
                                {
                                        String.valueOf(43),
                                        "击杀刀锋小队队长雷电！",
                                },
                                {
                                        String.valueOf(44),
                                        "一名貌似忍者的家伙逃脱！",
                                },
                        },
                        {
                                {
                                        String.valueOf(54),
                                        "（缓缓从地上爬起来，摸了摸头），我是刀锋小队队长雷电，我记得我们在任务中遭到伏击，之后就……，头痛～",
                                },
                        },
                        {
                                {
                                        String.valueOf(43),
                                        "跟我们回去，我们都是阿笠博士的实验品。",
                                },
                                {
                                        String.valueOf(54),
                                        "就是你们这帮家伙害死我兄弟，吼～",
                                },
                        },
                        {
                                {
                                        String.valueOf(54),
                                        "我会去的，不过不是现在，我需要查一下。（从克隆士兵尸体身上，搜出了一份追捕名单:银翼杀手，六指琴魔，雷电）",
                                },
                        },
                },
                new String[0][][],
                new String[0][][],
                {
                        {
                                {
                                        String.valueOf(54),
                                        "博士，你要不交代清楚事情的原委，我就炸了你的实验室。",
                                },
                                {
                                        String.valueOf(50), "某人想要一支无脑的克隆人军队，我需要政府的这笔资金，就答应下来了，不过我悄悄在你身上做了更多的实验，你是完美的作品。",
                                },
                                {
                                        String.valueOf(54),
                                        "简单的说我是有脑的克隆人！不是僵尸都不吃的无脑克隆人。",
                                },
                                {
                                        String.valueOf(50), "你是我的完美作品，一只，不，是一个，真正的……人！",
                                },
                                {
                                        String.valueOf(54), "少绕圈子，谁是幕后指使？",
                                },
                        },
                        {
                                {
                                        String.valueOf(50), "啊～～～想不到这小子竟然对我下手，这一切的始作俑者是——柯南中尉。",
                                },
                                {
                                        String.valueOf(54),
                                        "柯南中尉，我了解，就是那个长期给我们提供情报和任务的联络人。",
                                },
                                {
                                        String.valueOf(50),
                                        "你从前面天台出去，或许能追上他。",
                                },
                                {
                                        String.valueOf(54),
                                        "你做了这么多坏事，我是不会救你的，你在这里自生自灭吧！",
                                },
                        },
                },
                {
                        {
                                {
                                        String.valueOf(54),
                                        "让雷电来照亮大地！！",
                                },
                        },
                },
                {
                        {
                                {
                                        String.valueOf(54),
                                        "让雷电来照亮大地！！",
                                },
                        },
                },
                {
                        {
                                {
                                        String.valueOf(46),
                                        "雷电，你不是很嚣张吗？这里全是雷区看你怎么过！",
                                },
                                {
                                        String.valueOf(54),
                                        "撒旦中尉，有种你别躲，我是撞你没商量，管撞还不管扶！",
                                },
                        },
                        {
                                {
                                        String.valueOf(46),
                                        "雷电！算你狠！没伤着！啦啦啦！我先撤了，兄弟们会招呼你！",
                                },
                        },
                        {
                                {
                                        String.valueOf(54),
                                        "看你的脚下吧！撒旦中尉，刀锋小队今天送你回地狱！",
                                },
                        },
                        {
                                {
                                        String.valueOf(46), "糟糕！触雷了！……",
                                },
                        },
                        {
                                {
                                        String.valueOf(46), "我一定会回来的……",
                                },
                        },
                },
        };

        // Stored last; nothing above reads logic, which is first used by getEvents and create.
        this.logic = logic;
    }

    /**
     * 当前关卡事件列表
     */
    private int[][] getEvents(byte place) {
        // Builds the scripts of all seven stages on every call and returns the one at place, so
        // place must be 0 to 6. The player's move area in logic.role must already be set up, since
        // many y values come from it. Elements left unset stay 0, and many entries rely on that,
        // for example face false and action 0 in create entries. Every slot of each stage array
        // must be filled, because event() reads [0] of the current slot without a null check.
        int[][][] events;
        int[][] stage;
        int[] event;
        // Seven stages, matching the seven eventMapID entries and the seven eventNum cases in
        // exitEvent.
        events = new int[7][][];

        // 第0关
        stage = new int[278][];
        // Create entry: [2] name, [3] x, [4] y, [5] 1 for face true, [6] start action. The
        // recurring y expression is the middle of the player's vertical move area: with top 200
        // and bottom 400 it is 200 + 200 / 2 = 300, so -50 gives 250.
        event = new int[7];
        event[2] = NPC_吉他手;
        event[3] = -180;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[5] = 1;
        stage[0] = event;

        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 326;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[1] = event;

        // [1] 20 with [2] left at 0 starts canvas fade mode 2. setEventCommand never finishes this
        // entry; jianBianUpdate moves on once the canvas clears isJianBian.
        event = new int[3];
        event[1] = 20;
        stage[2] = event;

        // Dialog entry with [2] 0, opening conversation 0 of this stage; the script waits here
        // until keyAction sees the dialog closed.
        event = new int[3];
        event[1] = 3;
        stage[3] = event;

        event = new int[7];
        event[2] = NPC_银翼杀手;
        event[3] = -20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[4] = event;

        // Straight move: [2] name, [3] action while moving, [4] action afterwards, [5] and [6]
        // target, [7] frames. The speed is distance over frames: from x -20 to 226 over 20 frames
        // gives 246 / 20 = 12 per frame, and the unchanged y gives 0, raised to 1.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[5] = 226;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 20;
        stage[5] = event;

        // From -180 to 216 over 29 frames: 396 / 29 = 13 per frame, so this role arrives close to
        // the time the other one does.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 216;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 29;
        stage[6] = event;

        // Check entries {1, 1, name} hold the script until that role's moveType is back to 0, that
        // is, its move or animation has ended; a role that cannot be found passes at once.
        stage[7] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[8] = new int[] { 1, 1, NPC_吉他手 };

        // Shake: [2] x offset and [3] y offset of the camera for one frame, reset on the entry's
        // next frame. Each following one-frame wait spaces the jolts; this pattern repeats four
        // times.
        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[9] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[10] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[11] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[12] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[13] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[14] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[15] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[16] = event;

        // Effect entry: [2] to [6] go to canvas.makeEffectAction in that order, with 2 inserted as
        // its second argument; the last two here are the middle y and 11 above it.
        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 600;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 11;
        stage[17] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[18] = event;

        // No [5] or [6] is set, so this role starts with face false and action 0.
        event = new int[7];
        event[2] = NPC_忍者大师;
        event[3] = 600;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        stage[19] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[20] = event;

        // Expression entry: [2] name, with [3] and [4] passed to setFaceAction.
        event = new int[5];
        event[1] = 24;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[4] = 2;
        stage[21] = event;

        // Animation entry: [2] name, [3] action to play, [4] action afterwards (0 when unset); the
        // check right after waits for it to end.
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 6;
        stage[22] = event;

        stage[23] = new int[] { 1, 1, NPC_吉他手 };

        // Dialog 1; every dialog in this stage uses the next index in turn, up to 16.
        event = new int[3];
        event[1] = 3;
        event[2] = 1;
        stage[24] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_吉他手;
        event[4] = 2;
        stage[25] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[26] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_忍者大师;
        event[3] = 6;
        stage[27] = event;

        stage[28] = new int[] { 1, 1, NPC_忍者大师 };

        event = new int[3];
        event[1] = 3;
        event[2] = 2;
        stage[29] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_忍者大师;
        stage[30] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[4] = 3;
        stage[31] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_银翼杀手;
        event[3] = 6;
        stage[32] = event;

        stage[33] = new int[] { 1, 1, NPC_银翼杀手 };

        event = new int[3];
        event[1] = 3;
        event[2] = 3;
        stage[34] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_银翼杀手;
        event[4] = 3;
        stage[35] = event;

        // Face toggles with 9-frame waits: [3] unset sets face false and [3] 1 sets it true, so
        // the role flips four times before it animates.
        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[36] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 9;
        stage[37] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[38] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 9;
        stage[39] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[40] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 9;
        stage[41] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[42] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 9;
        stage[43] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[44] = event;

        stage[45] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[3];
        event[1] = 3;
        event[2] = 4;
        stage[46] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[47] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[48] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[49] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[50] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[51] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[52] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[53] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[54] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 600;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 11;
        stage[55] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[56] = event;

        // Hide only clears isDrawSprite; the role stays in the list, keeps updating and can still
        // be found by name.
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_忍者大师;
        stage[57] = event;

        // From 226 to 900 over 30 frames: 674 / 30 = 22 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[5] = 900;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 30;
        stage[58] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[59] = event;

        stage[60] = new int[] { 1, 1, NPC_银翼杀手 };

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 700;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 20;
        stage[61] = event;

        stage[62] = new int[] { 1, 1, NPC_吉他手 };

        // Plays action 4, then stays in action 5 once it ends.
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 4;
        event[4] = 5;
        stage[63] = event;

        stage[64] = new int[] { 1, 1, NPC_吉他手 };

        event = new int[3];
        event[1] = 3;
        event[2] = 5;
        stage[65] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 1000;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 20;
        stage[66] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 6;
        stage[67] = event;

        stage[68] = new int[] { 1, 1, NPC_吉他手 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[69] = event;

        stage[70] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[3];
        event[1] = 3;
        event[2] = 7;
        stage[71] = event;

        // [2] 1 selects fade mode 3; like the opening fade, this entry waits for the canvas fade
        // to end.
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[72] = event;

        // Command 27 removes every role and resets camera, slow motion, flash, mask, texts and
        // effects, but keeps the step index, so the script continues with the next segment.
        event = new int[2];
        event[1] = 27;
        stage[73] = event;

        // Switches to map index 1 through logic.map; the roles of the new segment are created just
        // after.
        event = new int[3];
        event[1] = 29;
        event[2] = 1;
        stage[74] = event;

        // Second segment: two roles at x 340 and 460, two clones at x 20 and two more at 780, all
        // placed before the fade starts.
        event = new int[7];
        event[2] = NPC_银翼杀手;
        event[3] = 340;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[75] = event;

        event = new int[7];
        event[2] = NPC_吉他手;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[76] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[77] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[5] = 1;
        stage[78] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉3;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        stage[79] = event;
        event = new int[7];
        event[2] = NPC_克隆中尉4;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[80] = event;

        // Fade mode 2 again, started after the new map and roles exist.
        event = new int[3];
        event[1] = 20;
        stage[81] = event;

        // Face toggles of two roles in turn, spaced by waits of 2 and 5 frames.
        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[82] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[83] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[84] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[85] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[86] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[87] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[88] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[89] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[90] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[91] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[92] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[93] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[94] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[95] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[96] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[97] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 8;
        stage[98] = event;

        // Moves to x 340, where this role already stands: 0 / 10 = 0 is raised to 1, while y goes
        // from mid-50 to mid+50 at 100 / 10 = 10 per frame, so the two roles swap rows.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 10;
        stage[99] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 460;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 11;
        stage[100] = event;

        stage[101] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[102] = new int[] { 1, 1, NPC_吉他手 };

        event = new int[3];
        event[1] = 3;
        event[2] = 9;
        stage[103] = event;

        // All four clones play action 6 and stay in 6.
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        event[4] = 6;
        stage[104] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        event[4] = 6;
        stage[105] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        event[4] = 6;
        stage[106] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        event[4] = 6;
        stage[107] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[108] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_银翼杀手;
        event[3] = 2;
        event[4] = 2;
        stage[109] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 2;
        event[4] = 2;
        stage[110] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[111] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[112] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[113] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[114] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[115] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[116] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[117] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[118] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[119] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[120] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[121] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[122] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[123] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[124] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[125] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[126] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[127] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        stage[128] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        stage[129] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        stage[130] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        stage[131] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_银翼杀手;
        event[3] = 4;
        event[4] = 5;
        stage[132] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 4;
        event[4] = 5;
        stage[133] = event;

        // Flash: colors 0xff0000 and 0xffffff alternate every two updating frames, for 15 frames.
        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[134] = event;

        // Slow motion with interval 3: roles, camera, effects and fades update on one frame in
        // three until command 18.
        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[135] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[136] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[137] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[138] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[139] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[140] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[141] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[142] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[143] = event;

        // Both checks run while slow motion is still on, so these animations take about three
        // times as many frames.
        stage[144] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[145] = new int[] { 1, 1, NPC_克隆中尉3 };

        // Slow motion off; closeSlowScreen also sets the interval back to 1.
        event = new int[2];
        event[1] = 18;
        stage[146] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[147] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 10;
        stage[148] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[149] = event;

        // Clear and switch to map 2 for the third segment.
        event = new int[2];
        event[1] = 27;
        stage[150] = event;

        event = new int[3];
        event[1] = 29;
        event[2] = 2;
        stage[151] = event;

        // Third segment: roles at 340 and 460, clones on the left at mid+70, mid and mid-70, and
        // one more at 780.
        event = new int[7];
        event[2] = NPC_忍者大师;
        event[3] = 340;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[152] = event;

        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[153] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[154] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[155] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[5] = 1;
        stage[156] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉4;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[157] = event;

        event = new int[3];
        event[1] = 20;
        stage[158] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[159] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[160] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[161] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[162] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[163] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[164] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[165] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[166] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[167] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[168] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[169] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[170] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[171] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[172] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[173] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[174] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 11;
        stage[175] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 10;
        stage[176] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        event[5] = 460;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 11;
        stage[177] = event;

        stage[178] = new int[] { 1, 1, NPC_忍者大师 };
        stage[179] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[3];
        event[1] = 3;
        event[2] = 12;
        stage[180] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        event[4] = 6;
        stage[181] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        event[4] = 6;
        stage[182] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        event[4] = 6;
        stage[183] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        event[4] = 6;
        stage[184] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[185] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_忍者大师;
        event[3] = 2;
        event[4] = 2;
        stage[186] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 2;
        event[4] = 2;
        stage[187] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[188] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[189] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[190] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[191] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[192] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[193] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[194] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[195] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[196] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[197] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[198] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[199] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[200] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[201] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[202] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[203] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[204] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        stage[205] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        stage[206] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        stage[207] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        stage[208] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 4;
        event[4] = 5;
        stage[209] = event;

        // Effect at x 340 with y operands mid+50 and mid+51.
        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 340;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50 + 1;
        stage[210] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[211] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_忍者大师;
        stage[212] = event;

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[213] = event;

        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[214] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[215] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[216] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[217] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[218] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[219] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[220] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[221] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[222] = event;

        stage[223] = new int[] { 1, 1, NPC_唐小龙 };
        stage[224] = new int[] { 1, 1, NPC_克隆中尉3 };

        event = new int[2];
        event[1] = 18;
        stage[225] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[226] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 13;
        stage[227] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[228] = event;

        event = new int[2];
        event[1] = 27;
        stage[229] = event;

        // Command 28 with [2] 0 shows black page [3], here 1; paint draws it over the map and
        // roles.
        event = new int[4];
        event[1] = 28;
        event[3] = 1;
        stage[230] = event;

        event = new int[3];
        event[1] = 20;
        stage[231] = event;

        // Holds the page for 60 frames between the two fades.
        event = new int[3];
        event[1] = 1;
        event[2] = 60;
        stage[232] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[233] = event;

        // [2] 1 removes the page; [3] is not read in that case.
        event = new int[4];
        event[1] = 28;
        event[2] = 1;
        event[3] = 1;
        stage[234] = event;

        // Switches to map 3 for the last segment.
        event = new int[3];
        event[1] = 29;
        event[2] = 3;
        stage[235] = event;

        event = new int[3];
        event[1] = 20;
        stage[236] = event;

        // Created with start action 5 ([6]).
        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        event[6] = 5;
        stage[237] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 15;
        stage[238] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 7;
        event[4] = 7;
        stage[239] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 25;
        stage[240] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 14;
        stage[241] = event;

        // Two clones enter from x -100.
        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = -100;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[242] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = -100;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[243] = event;

        // From -100 to 340 over 20 frames: 440 / 20 = 22 per frame. The next entry takes 24 frames
        // at 440 / 24 = 18, and only that slower one is checked.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[7] = 20;
        stage[244] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉2;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 24;
        stage[245] = event;

        stage[246] = new int[] { 1, 1, NPC_克隆中尉2 };

        event = new int[3];
        event[1] = 3;
        event[2] = 15;
        stage[247] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 460;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 1;
        stage[248] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 8;
        event[4] = 9;
        stage[249] = event;

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[250] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 2;
        event[4] = 3;
        stage[251] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 2;
        event[4] = 3;
        stage[252] = event;

        stage[253] = new int[] { 1, 1, NPC_克隆中尉1 };
        stage[254] = new int[] { 1, 1, NPC_克隆中尉2 };

        // Moves with action 4 then 5, to x 280 and 275 over 10 frames.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 4;
        event[4] = 5;
        event[5] = 280;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[7] = 10;
        stage[255] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉2;
        event[3] = 4;
        event[4] = 5;
        event[5] = 275;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 10;
        stage[256] = event;

        stage[257] = new int[] { 1, 1, NPC_克隆中尉1 };
        stage[258] = new int[] { 1, 1, NPC_克隆中尉2 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 4;
        event[4] = 5;
        stage[259] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 4;
        event[4] = 5;
        stage[260] = event;

        // Slow motion again, for the shakes and checks that follow.
        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[261] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[262] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[263] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[264] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[265] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[266] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[267] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[268] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[269] = event;

        stage[270] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[271] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[272] = event;

        stage[273] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[2];
        event[1] = 18;
        stage[274] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[275] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 16;
        stage[276] = event;

        // After fade mode 3 ends, the step passes the end of the list and event() calls exitEvent.
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[277] = event;

        events[0] = stage;

        // 第1关
        stage = new int[75][];
        // Stage 1 has the same layout as stage 0's second segment, with dialog [2] values 0, 1 and
        // 2 and no clear or map switch.
        event = new int[7];
        event[2] = NPC_银翼杀手;
        event[3] = 340;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[0] = event;

        event = new int[7];
        event[2] = NPC_吉他手;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[1] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[2] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[5] = 1;
        stage[3] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉3;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        stage[4] = event;
        event = new int[7];
        event[2] = NPC_克隆中尉4;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[5] = event;

        // Fade mode 2 after all six roles are placed.
        event = new int[3];
        event[1] = 20;
        stage[6] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[7] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[8] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[9] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[10] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[11] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[12] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[13] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[14] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[15] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[16] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[17] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[18] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[19] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[20] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[21] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[22] = event;

        // Dialog entry with [2] unset, which means conversation 0 of allScriptDialog[eventNum].
        event = new int[3];
        event[1] = 3;
        stage[23] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 10;
        stage[24] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 460;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 11;
        stage[25] = event;

        stage[26] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[27] = new int[] { 1, 1, NPC_吉他手 };

        event = new int[3];
        event[1] = 3;
        event[2] = 1;
        stage[28] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        event[4] = 6;
        stage[29] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        event[4] = 6;
        stage[30] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        event[4] = 6;
        stage[31] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        event[4] = 6;
        stage[32] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[33] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_银翼杀手;
        event[3] = 2;
        event[4] = 2;
        stage[34] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 2;
        event[4] = 2;
        stage[35] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[36] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[37] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[38] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[39] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[40] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[41] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[42] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[43] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        stage[44] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[45] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        stage[46] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[47] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_吉他手;
        event[3] = 1;
        stage[48] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[49] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_银翼杀手;
        stage[50] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[51] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[52] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        stage[53] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        stage[54] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        stage[55] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        stage[56] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_银翼杀手;
        event[3] = 4;
        event[4] = 5;
        stage[57] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 4;
        event[4] = 5;
        stage[58] = event;

        // Flash and then slow motion at interval 3, as in stage 0.
        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[59] = event;

        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[60] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[61] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[62] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[63] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[64] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[65] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[66] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[67] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[68] = event;

        stage[69] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[70] = new int[] { 1, 1, NPC_克隆中尉3 };

        event = new int[2];
        event[1] = 18;
        stage[71] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[72] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 2;
        stage[73] = event;

        // Last entry; exitEvent follows when the fade ends.
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[74] = event;

        events[1] = stage;

        // 第2关
        stage = new int[126][];
        // Stage 2 follows stage 0's third and fourth segments: roles at 340 and 460, clones on the
        // left, a black page, then a final scene.
        event = new int[7];
        event[2] = NPC_忍者大师;
        event[3] = 340;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[0] = event;

        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[1] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[2] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[3] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = 20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[5] = 1;
        stage[4] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉4;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[5] = event;

        event = new int[3];
        event[1] = 20;
        stage[6] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[7] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[8] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[9] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[10] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[11] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[12] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[13] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[14] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[15] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[16] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[17] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[18] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[19] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[20] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[21] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[22] = event;

        event = new int[3];
        event[1] = 3;
        stage[23] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 10;
        stage[24] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        event[5] = 460;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 11;
        stage[25] = event;

        stage[26] = new int[] { 1, 1, NPC_忍者大师 };
        stage[27] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[3];
        event[1] = 3;
        event[2] = 1;
        stage[28] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        event[4] = 6;
        stage[29] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        event[4] = 6;
        stage[30] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        event[4] = 6;
        stage[31] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        event[4] = 6;
        stage[32] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[33] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_忍者大师;
        event[3] = 2;
        event[4] = 2;
        stage[34] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 2;
        event[4] = 2;
        stage[35] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[36] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[37] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[38] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[39] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[40] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[41] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[42] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[43] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[44] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[45] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        event[3] = 1;
        stage[46] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[47] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[48] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[49] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_忍者大师;
        stage[50] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[51] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[52] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        stage[53] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 6;
        stage[54] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉3;
        event[3] = 6;
        stage[55] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉4;
        event[3] = 6;
        stage[56] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 4;
        event[4] = 5;
        stage[57] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 340;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50 + 1;
        stage[58] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[59] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_忍者大师;
        stage[60] = event;

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[61] = event;

        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[62] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[63] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[64] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[65] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[66] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[67] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[68] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[69] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[70] = event;

        stage[71] = new int[] { 1, 1, NPC_唐小龙 };
        stage[72] = new int[] { 1, 1, NPC_克隆中尉3 };

        event = new int[2];
        event[1] = 18;
        stage[73] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 20;
        stage[74] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 2;
        stage[75] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[76] = event;

        // Clears roles and effects before the black page.
        event = new int[2];
        event[1] = 27;
        stage[77] = event;

        event = new int[4];
        event[1] = 28;
        event[3] = 1;
        stage[78] = event;

        event = new int[3];
        event[1] = 20;
        stage[79] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 60;
        stage[80] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[81] = event;

        event = new int[4];
        event[1] = 28;
        event[2] = 1;
        event[3] = 1;
        stage[82] = event;

        // Switches to map 1 for the final scene of this stage.
        event = new int[3];
        event[1] = 29;
        event[2] = 1;
        stage[83] = event;

        event = new int[3];
        event[1] = 20;
        stage[84] = event;

        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 460;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        event[6] = 5;
        stage[85] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 15;
        stage[86] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 7;
        event[4] = 7;
        stage[87] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 25;
        stage[88] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 3;
        stage[89] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = -100;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[90] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉2;
        event[3] = -100;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[91] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[7] = 20;
        stage[92] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉2;
        event[3] = 1;
        event[5] = 340;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 24;
        stage[93] = event;

        stage[94] = new int[] { 1, 1, NPC_克隆中尉2 };

        event = new int[3];
        event[1] = 3;
        event[2] = 4;
        stage[95] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 6;
        event[4] = 460;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 1;
        stage[96] = event;

        // Plays action 8 and stays in 9.
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 8;
        event[4] = 9;
        stage[97] = event;

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[98] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 2;
        event[4] = 3;
        stage[99] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 2;
        event[4] = 3;
        stage[100] = event;

        stage[101] = new int[] { 1, 1, NPC_克隆中尉1 };
        stage[102] = new int[] { 1, 1, NPC_克隆中尉2 };

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 4;
        event[4] = 5;
        event[5] = 280;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[7] = 10;
        stage[103] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉2;
        event[3] = 4;
        event[4] = 5;
        event[5] = 275;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 10;
        stage[104] = event;

        stage[105] = new int[] { 1, 1, NPC_克隆中尉1 };
        stage[106] = new int[] { 1, 1, NPC_克隆中尉2 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 4;
        event[4] = 5;
        stage[107] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉2;
        event[3] = 4;
        event[4] = 5;
        stage[108] = event;

        event = new int[3];
        event[1] = 17;
        event[2] = 3;
        stage[109] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[110] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[111] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[112] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[113] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[114] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[115] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[116] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[117] = event;

        stage[118] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[119] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[120] = event;

        stage[121] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[2];
        event[1] = 18;
        stage[122] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[123] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 5;
        stage[124] = event;

        // Last entry; exitEvent follows when the fade ends.
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[125] = event;

        events[2] = stage;

        // 第3关
        stage = new int[44][];

        // Stage 3: one role enters from x -100 toward two placed at 900. There is no clear or map
        // switch, so every role stays until exitEvent.
        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = -100;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[0] = event;

        event = new int[7];
        event[2] = NPC_阿笠博士;
        event[3] = 900;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        stage[1] = event;

        event = new int[7];
        event[2] = NPC_克隆中尉1;
        event[3] = 900;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        stage[2] = event;

        event = new int[3];
        event[1] = 20;
        stage[3] = event;

        // Waits 15 frames after the fade before anyone moves.
        event = new int[3];
        event[1] = 1;
        event[2] = 15;
        stage[4] = event;

        // From 900 to 560 over 20 frames: 340 / 20 = 17 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_阿笠博士;
        event[3] = 1;
        event[5] = 560;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 20;
        stage[5] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[6] = event;

        // From -100 to 360 over 20 frames: 460 / 20 = 23 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        event[5] = 360;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 20;
        stage[7] = event;

        stage[8] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[9] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 15;
        stage[10] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_阿笠博士;
        stage[11] = event;

        event = new int[3];
        event[1] = 3;
        stage[12] = event;

        // x from 900 to 800 is 100 / 10 = 10 per frame and y from mid-70 to mid is 70 / 10 = 7.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 1;
        event[5] = 800;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 10;
        stage[13] = event;

        stage[14] = new int[] { 1, 1, NPC_克隆中尉1 };

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[15] = event;

        // Flash of 19 frames.
        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 19;
        stage[16] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_阿笠博士;
        event[3] = 1;
        stage[17] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_克隆中尉1;
        event[3] = 6;
        event[4] = 6;
        stage[18] = event;

        stage[19] = new int[] { 1, 1, NPC_克隆中尉1 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_阿笠博士;
        event[3] = 2;
        event[4] = 3;
        stage[20] = event;

        // Two shakes with no wait between them: the frame the first resets the offsets, the second
        // starts with commandLoop 0 and sets them again at once.
        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[21] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[22] = event;

        stage[23] = new int[] { 1, 1, NPC_阿笠博士 };

        // Moves with action 4 then 5, to x 500 over 10 frames.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_阿笠博士;
        event[3] = 4;
        event[4] = 5;
        event[5] = 500;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 10;
        stage[24] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_克隆中尉1;
        event[3] = 1;
        event[5] = 900;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 10;
        stage[25] = event;

        stage[26] = new int[] { 1, 1, NPC_阿笠博士 };

        // Expression entry, then four face toggles 10 frames apart.
        event = new int[5];
        event[1] = 24;
        event[2] = NPC_唐小龙;
        event[3] = 2;
        stage[27] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[28] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[29] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[30] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[31] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        stage[32] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[33] = event;

        event = new int[4];
        event[1] = 4;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        stage[34] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[35] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_唐小龙;
        stage[36] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[37] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 1;
        stage[38] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[39] = event;

        stage[40] = new int[] { 1, 1, NPC_唐小龙 };

        // If the role still stands at 360 from its earlier move, 550 / 20 = 27 per frame to reach
        // 910.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 1;
        event[5] = 910;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 20;
        stage[41] = event;

        stage[42] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[43] = event;

        events[3] = stage;

        // 第4关
        stage = new int[23][];
        // Stage 4 opens on black page 0 ([2] and [3] unset), holds it for 60 frames between fades,
        // removes it, then builds the scene.
        event = new int[4];
        event[1] = 28;
        stage[0] = event;

        event = new int[3];
        event[1] = 20;
        stage[1] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 60;
        stage[2] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[3] = event;

        event = new int[4];
        event[1] = 28;
        event[2] = 1;
        stage[4] = event;

        // Only two names are created in this stage, so createRoleImage loads tables for the
        // helicopter alone; 唐小龙 comes from canvas player data.
        event = new int[7];
        event[2] = NPC_直升机;
        event[3] = -200;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[5] = event;

        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = -90;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 40;
        event[5] = 1;
        event[6] = 10;
        stage[6] = event;

        event = new int[3];
        event[1] = 20;
        stage[7] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[8] = event;

        // Both travel 496 pixels over 20 frames, 24 per frame, so they move together.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[5] = 296;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 20;
        stage[9] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 10;
        event[4] = 10;
        event[5] = 406;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 40;
        event[7] = 20;
        stage[10] = event;

        stage[11] = new int[] { 1, 1, NPC_直升机 };

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[12] = event;

        event = new int[3];
        event[1] = 3;
        stage[13] = event;

        // x does not change (0 / 2 raised to 1) and y moves 10 pixels at 5 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[5] = 296;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 10;
        event[7] = 2;
        stage[14] = event;

        // 100 / 4 = 25 per frame in x and 10 / 4 = 2 in y.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 11;
        event[4] = 11;
        event[5] = 506;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 40 - 10;
        event[7] = 4;
        stage[15] = event;

        // Sound 7 through logic.playPoolMusic.
        event = new int[3];
        event[1] = 31;
        event[2] = 7;
        stage[16] = event;

        stage[17] = new int[] { 1, 1, NPC_直升机 };

        // 60 / 9 = 6 per frame in x and 200 / 9 = 22 in y, toward 200 above the middle.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[5] = 356;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 200;
        event[7] = 9;
        stage[18] = event;

        stage[19] = new int[] { 1, 1, NPC_唐小龙 };

        // The target y is 100 past the bottom of the move area.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 11;
        event[4] = 11;
        event[5] = 656;
        event[6] = logic.role.getMoveAreaYB() + 100;
        event[7] = 10;
        stage[20] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 3;
        stage[21] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[22] = event;

        events[4] = stage;

        // 第5关
        stage = new int[12][];

        // Stage 5: the helicopter 90 below the top of the move area and the motorcycle 230 further
        // down, both with start action 2.
        event = new int[7];
        event[2] = NPC_直升机;
        event[3] = -250;
        event[4] = logic.role.getMoveAreaYT() + 90;
        event[5] = 1;
        event[6] = 2;
        stage[0] = event;
        event = new int[7];
        event[2] = NPC_摩托车;
        event[3] = -245;
        event[4] = logic.role.getMoveAreaYT() + 90 + 230;
        event[5] = 1;
        event[6] = 2;
        stage[1] = event;

        event = new int[3];
        event[1] = 20;
        stage[2] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[3] = event;

        // From -250 to 296 is 546 / 20 = 27 per frame; the motorcycle covers the same 546 pixels
        // from -245 to 301.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[3] = 2;
        event[4] = 2;
        event[5] = 296;
        event[6] = logic.role.getMoveAreaYT() + 90;
        event[7] = 20;
        stage[4] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_摩托车;
        event[3] = 2;
        event[4] = 2;
        event[5] = 301;
        event[6] = logic.role.getMoveAreaYT() + 90 + 230;
        event[7] = 20;
        stage[5] = event;

        stage[6] = new int[] { 1, 1, NPC_直升机 };

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[7] = event;

        // Leaves toward x 1050 and 190 above the move area, while the motorcycle moves 200 past
        // its bottom in half as many frames.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[3] = 2;
        event[4] = 2;
        event[5] = 1050;
        event[6] = logic.role.getMoveAreaYT() - 190;
        event[7] = 20;
        stage[8] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_摩托车;
        event[3] = 2;
        event[4] = 2;
        event[5] = 301;
        event[6] = logic.role.getMoveAreaYB() + 200;
        event[7] = 10;
        stage[9] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 13;
        stage[10] = event;
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[11] = event;

        events[5] = stage;

        // 第6关
        stage = new int[150][];
        // Stage 6: 撒旦中尉 at 690, the motorcycle entering from -140, and eighteen mines in groups of
        // three, each step in a group 40 pixels left and 70 lower.
        event = new int[7];
        event[2] = NPC_撒旦中尉;
        event[3] = 690;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        stage[0] = event;

        event = new int[7];
        event[2] = NPC_摩托车;
        event[3] = -140;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[1] = event;

        event = new int[7];
        event[2] = NPC_地雷1;
        event[3] = 720;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[5] = 1;
        stage[2] = event;
        event = new int[7];
        event[2] = NPC_地雷2;
        event[3] = 680;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[3] = event;
        event = new int[7];
        event[2] = NPC_地雷3;
        event[3] = 640;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[4] = event;
        event = new int[7];
        event[2] = NPC_地雷4;
        event[3] = 640;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[5] = 1;
        stage[5] = event;
        event = new int[7];
        event[2] = NPC_地雷5;
        event[3] = 600;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[6] = event;
        event = new int[7];
        event[2] = NPC_地雷6;
        event[3] = 560;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[7] = event;
        event = new int[7];
        event[2] = NPC_地雷7;
        event[3] = 560;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[5] = 1;
        stage[8] = event;

        event = new int[7];
        event[2] = NPC_地雷8;
        event[3] = 520;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[9] = event;

        event = new int[7];
        event[2] = NPC_地雷9;
        event[3] = 480;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 70;
        event[5] = 1;
        stage[10] = event;

        // Mines 10 to 18 repeat the pattern further right and 20 lower.
        event = new int[7];
        event[2] = NPC_地雷10;
        event[3] = 820;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[5] = 1;
        stage[11] = event;

        event = new int[7];
        event[2] = NPC_地雷11;
        event[3] = 780;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[5] = 1;
        stage[12] = event;

        event = new int[7];
        event[2] = NPC_地雷12;
        event[3] = 740;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[5] = 1;
        stage[13] = event;

        event = new int[7];
        event[2] = NPC_地雷13;
        event[3] = 980;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[5] = 1;
        stage[14] = event;

        event = new int[7];
        event[2] = NPC_地雷14;
        event[3] = 940;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[5] = 1;
        stage[15] = event;

        event = new int[7];
        event[2] = NPC_地雷15;
        event[3] = 900;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[5] = 1;
        stage[16] = event;

        event = new int[7];
        event[2] = NPC_地雷16;
        event[3] = 900;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[5] = 1;
        stage[17] = event;

        event = new int[7];
        event[2] = NPC_地雷17;
        event[3] = 860;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[5] = 1;
        stage[18] = event;
        event = new int[7];
        event[2] = NPC_地雷18;
        event[3] = 820;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[5] = 1;
        stage[19] = event;

        event = new int[3];
        event[1] = 20;
        stage[20] = event;

        // From -140 to 60 over 4 frames: 200 / 4 = 50 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_摩托车;
        event[3] = 1;
        event[5] = 60;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 4;
        stage[21] = event;
        stage[22] = new int[] { 1, 1, NPC_摩托车 };

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_撒旦中尉;
        event[3] = 8;
        stage[23] = event;
        stage[24] = new int[] { 1, 1, NPC_撒旦中尉 };

        // Dialog 0, then a 2-frame pause before the charge.
        event = new int[3];
        event[1] = 3;
        stage[25] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[26] = event;
        // From 60 to 640 over 12 frames: 580 / 12 = 48 per frame.
        event = new int[8];
        event[1] = 10;
        event[2] = NPC_摩托车;
        event[3] = 1;
        event[5] = 640;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 12;
        stage[27] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 7;
        stage[28] = event;
        // The camera follows the motorcycle from the screen position it has now.
        event = new int[3];
        event[1] = 14;
        event[2] = NPC_摩托车;
        stage[29] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 7;
        stage[30] = event;
        // Slow motion at interval 4.
        event = new int[3];
        event[1] = 17;
        event[2] = 4;
        stage[31] = event;
        event = new int[7];
        event[1] = 26;
        event[2] = 14;
        event[4] = 670;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 20;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        stage[32] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[33] = event;

        // Parabola: [2] name, [3] action, [4] next action, [5] and [6] target, [7] height, [8]
        // passed as F, [9] nonzero for runPaoWuAction. From 690 to 960 at the same y gives S 270,
        // H 140, YY 0, moving right.
        event = new int[10];
        event[1] = 30;
        event[2] = NPC_撒旦中尉;
        event[3] = 3;
        event[5] = 960;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 140;
        event[8] = 5;
        stage[34] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 6;
        stage[35] = event;

        event = new int[2];
        event[1] = 18;
        stage[36] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_摩托车;
        event[3] = 2;
        event[4] = 2;
        stage[37] = event;
        // A role created mid-script at x 640; createRoleImage listed this entry too, though 唐小龙
        // needs no loading.
        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 640;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[38] = event;

        // The camera now follows the new role, replacing the motorcycle follow.
        event = new int[3];
        event[1] = 14;
        event[2] = NPC_唐小龙;
        stage[39] = event;

        // From 640 back to 266: S 374, H 80, direction false.
        event = new int[10];
        event[1] = 30;
        event[2] = NPC_唐小龙;
        event[3] = 11;
        event[4] = 11;
        event[5] = 266;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 80;
        event[8] = 5;
        stage[40] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷1;
        event[3] = 1;
        event[4] = 1;
        stage[41] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷2;
        event[3] = 1;
        event[4] = 1;
        stage[42] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷3;
        event[3] = 1;
        event[4] = 1;
        stage[43] = event;

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 9;
        stage[44] = event;

        // Effects at each mine position, one frame apart, before the mines are hidden.
        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 720;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70 - 50;
        stage[45] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[46] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 680;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        stage[47] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[48] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 640;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 70 + 50;
        stage[49] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[50] = event;

        // The mines are hidden, not removed, so checks and lookups still find them.
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷1;
        stage[51] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷2;
        stage[52] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷3;
        stage[53] = event;

        // [9] 1 also sets runPaoWuAction on the motorcycle.
        event = new int[10];
        event[1] = 30;
        event[2] = NPC_摩托车;
        event[3] = 2;
        event[4] = 2;
        event[5] = 550;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 380;
        event[8] = 13;
        event[9] = 1;
        stage[54] = event;

        stage[55] = new int[] { 1, 1, NPC_唐小龙 };

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 12;
        event[4] = 12;
        event[5] = 136;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 4;
        stage[56] = event;
        // Shake of 8 pixels.
        event = new int[4];
        event[1] = 15;
        event[3] = 8;
        stage[57] = event;
        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 12;
        stage[58] = event;
        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 640;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 - 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 - 70;
        stage[59] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[60] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 600;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        stage[61] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[62] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 560;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70;
        stage[63] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[64] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷4;
        stage[65] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷5;
        stage[66] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷6;
        stage[67] = event;
        event = new int[4];
        event[1] = 15;
        event[3] = 8;
        stage[68] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 470;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70 + 1;
        stage[69] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[70] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 550;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 50 + 1;
        stage[71] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[72] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 630;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70 + 1;
        stage[73] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[74] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_摩托车;
        stage[75] = event;
        event = new int[4];
        event[1] = 15;
        event[3] = 8;
        stage[76] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 560;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 - 70 + 1;
        stage[77] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[78] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 520;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 1;
        stage[79] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[80] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 480;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50 + 70 + 1;
        stage[81] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[82] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷7;
        stage[83] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷8;
        stage[84] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷9;
        stage[85] = event;
        stage[86] = new int[] { 1, 1, NPC_唐小龙 };
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_唐小龙;
        event[3] = 6;
        stage[87] = event;
        stage[88] = new int[] { 1, 1, NPC_唐小龙 };
        // Camera move: [2] x 1200, [3] y 0, [4] 5 frames. Both targets are clamped to the world,
        // and the camera move also ends the role follow.
        event = new int[5];
        event[1] = 13;
        event[2] = 1200;
        event[4] = 5;
        stage[89] = event;
        // {1, 3} waits for the camera move to finish; two elements are enough because this check
        // reads nothing past [1].
        stage[90] = new int[] { 1, 3 };
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_撒旦中尉;
        event[3] = 6;
        event[4] = 6;
        stage[91] = event;
        stage[92] = new int[] { 1, 1, NPC_撒旦中尉 };
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_撒旦中尉;
        event[3] = 6;
        stage[93] = event;
        stage[94] = new int[] { 1, 1, NPC_撒旦中尉 };
        event = new int[3];
        event[1] = 3;
        event[2] = 1;
        stage[95] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[96] = event;
        // [2] unset sends the camera back to x 0, clamped to WorldX.
        event = new int[5];
        event[1] = 13;
        event[4] = 5;
        stage[97] = event;

        stage[98] = new int[] { 1, 3 };

        event = new int[3];
        event[1] = 3;
        event[2] = 2;
        stage[99] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷10;
        event[3] = 1;
        event[4] = 1;
        stage[100] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷11;
        event[3] = 1;
        event[4] = 1;
        stage[101] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷12;
        event[3] = 1;
        event[4] = 1;
        stage[102] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷13;
        event[3] = 1;
        event[4] = 1;
        stage[103] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷14;
        event[3] = 1;
        event[4] = 1;
        stage[104] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷15;
        event[3] = 1;
        event[4] = 1;
        stage[105] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷16;
        event[3] = 1;
        event[4] = 1;
        stage[106] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷17;
        event[3] = 1;
        event[4] = 1;
        stage[107] = event;
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_地雷18;
        event[3] = 1;
        event[4] = 1;
        stage[108] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[109] = event;
        event = new int[5];
        event[1] = 13;
        event[2] = 1200;
        event[4] = 5;
        stage[110] = event;

        stage[111] = new int[] { 1, 3 };
        // Action 3 and stays in 3 before the dialog.
        event = new int[5];
        event[1] = 11;
        event[2] = NPC_撒旦中尉;
        event[3] = 3;
        event[4] = 3;
        stage[112] = event;

        event = new int[3];
        event[1] = 3;
        event[2] = 3;
        stage[113] = event;
        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 960;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 1;
        stage[114] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[115] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 820;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70 + 1;
        stage[116] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[117] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 780;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 1;
        stage[118] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[119] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 740;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70 + 1;
        stage[120] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[121] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 980;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70 + 1;
        stage[122] = event;

        // If 撒旦中尉 stands at 960 from its earlier jump, S is 800 with height 480 and F 15, and [9]
        // 1 sets runPaoWuAction.
        event = new int[10];
        event[1] = 30;
        event[2] = NPC_撒旦中尉;
        event[3] = 3;
        event[5] = 1760;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[7] = 480;
        event[8] = 15;
        event[9] = 1;
        stage[123] = event;
        // Sound 6 while the last jump starts.
        event = new int[3];
        event[1] = 31;
        event[2] = 6;
        stage[124] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[125] = event;
        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 940;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 1;
        stage[126] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[127] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 900;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70 + 1;
        stage[128] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[129] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 900;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 - 70 + 1;
        stage[130] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[131] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 860;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 1;
        stage[132] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[133] = event;

        event = new int[7];
        event[1] = 26;
        event[2] = 5;
        event[4] = 820;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 70 + 1;
        stage[134] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 1;
        stage[135] = event;

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷10;
        stage[136] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷11;
        stage[137] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷12;
        stage[138] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷13;
        stage[139] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷14;
        stage[140] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷15;
        stage[141] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷16;
        stage[142] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷17;
        stage[143] = event;
        event = new int[3];
        event[1] = 8;
        event[2] = NPC_地雷18;
        stage[144] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 5;
        stage[145] = event;
        event = new int[3];
        event[1] = 3;
        event[2] = 4;
        stage[146] = event;
        event = new int[5];
        event[1] = 13;
        event[4] = 5;
        stage[147] = event;

        stage[148] = new int[] { 1, 3 };
        // Last entry; exitEvent follows when the fade ends.
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[149] = event;

        events[6] = stage;

        // All seven stages are allocated on each call; only the requested one is returned.
        return events[place];
    }

    //分阶段加载剧情资源
    protected void create(byte ID, byte phase)
    {
        // Loads one stage in steps: phase 0 records ID as eventNum and loads its map image, 1
        // builds the script, 2 loads the role tables that script names, 3 loads the face tables, 4
        // asks the canvas for speed-line, letterbox and effect images, and 5 resets the role list
        // and state and runs the first frame. Phases must come in this order; other values do
        // nothing.
        switch (phase)
        {
            case 0:
                eventNum = ID;
                createGameScreenImage();
                break;
            case 1:
                // Cleared before rebuilding; getEvents builds every stage anew on each call.
                allEventOrder = null;
                allEventOrder = getEvents(eventNum);
                break;
            case 2:
                // Needs allEventOrder from phase 1.
                createRoleImage();
                break;
            case 3:
                createRoleFaceImage();
                break;
            case 4:
                logic.canvas.createSuduxianImage();
                logic.canvas.createScriptBlackBackImage();
                logic.canvas.createEffectImage();
                break;
            case 5:
                // A fresh 15-slot list with size 0, so no role from a previous stage is carried
                // over.
                scriptRole = new GameScriptRole[15];
                size = 0;
                initInfo();
                // run() processes the first frame here, so the create entries and other instant
                // commands at the start execute before the first paint.
                currentEventStep = 0;
                run();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the presentation state of a script: the entry frame counter, hint and black page,
     * dialog, slow motion, flash, camera mode, fade flag, mask, speed lines and canvas effects. It
     * leaves roles and the step index alone; create phase 5, cleanImage and command 27 call it.
     */
    private void initInfo()
    {
        commandLoop = 0;
        currentShowStr = null;
        currentBlackShowStr = null;
        logic.canvas.clearDialogInfo();
        closeSlowScreen();
        clearFushScreen();
        cameraState = 0;
        logic.canvas.isJianBian = false;
        isFillColor = false;
        isSuDuXian = false;
        logic.canvas.initEffectInfo();
    }

    /**
     * Loads the map image for this stage; eventMapID needs an entry for every eventNum.
     */
    private void createGameScreenImage()
    {
        logic.map.createImage(eventMapID[eventNum], true);
    }

    //收集剧情中创建的所有角色
    private void createRoleImage()
    {
        // Collects each distinct name from create entries ([0] and [1] both 0) into allRoleBody,
        // then loads what those names need. The length test skips short entries such as {1, 3},
        // and a lookup result below zero is taken as "not yet listed", so each name is loaded
        // once.
        allRoleBody = new byte[0];
        if (allEventOrder != null)
        {
            for (int i = 0; i < allEventOrder.length; i++)
            {
                if (allEventOrder[i] != null && allEventOrder[i].length >= 3 && allEventOrder[i][0] == 0
                        && allEventOrder[i][1] == 0
                        && Util.haveNumInByteArray((byte) allEventOrder[i][2], allRoleBody) < 0)
                {
                    allRoleBody = Util.addByteToArray((byte) allEventOrder[i][2], allRoleBody);
                }
            }
        }
        createAllRoleImage();
    }

    /**
     * Allocates fresh caches and, for each collected name other than 唐小龙 and the motorcycle, loads
     * its action table, module table, frame table and images, each only if not loaded yet, so NPCs
     * sharing an action id, body id or image id reuse the first load. Those two are skipped
     * because the 唐小龙 entry has no image row and the motorcycle's body is -1. When no names were
     * collected nothing is allocated.
     */
    private void createAllRoleImage()
    {
        if (allRoleBody != null && allRoleBody.length > 0)
        {
            roleActions = new short[15][][][];
            roleModules = new short[25][][];
            roleFrames = new short[roleModules.length][][][];
            roleImages = new Image[150];
            // Slot 6 is filled before the loop, so an NPC whose image list contains 6 gets canvas
            // image 5, and the null test below never loads a file for it.
            roleImages[6] = logic.canvas.allPlayerImages[5];
            for (byte i = 0; i < allRoleBody.length; i++)
            {
                byte name = allRoleBody[i];
                if (name != NPC_摩托车 && name != NPC_唐小龙)
                {
                    byte bodyName = (byte) roleImageInfo[name][0][0];
                    byte actionID = (byte) roleImageInfo[name][0][1];
                    if (roleActions[actionID] == null)
                    {
                        roleActions[actionID] = getRoleActions(actionID);
                    }
                    if (roleModules[bodyName] == null)
                    {
                        // Module table sized by logic.role.roleModulesFrames[body][0] and read
                        // from the body's .mou file.
                        roleModules[bodyName] = Util.getPlanarArray(logic.role.roleModulesFrames[bodyName][0], 5,
                                "/actors/info/" + (int) bodyName + ".mou");
                    }
                    if (roleFrames[bodyName] == null)
                    {
                        // Frame table sized by roleModulesFrames[body][1] and read from the body's
                        // .fl and .frm files.
                        roleFrames[bodyName] = Util.getThreeDimensionalArray(logic.role.roleModulesFrames[bodyName][1],
                                4, "/actors/info/" + (int) bodyName + ".fl", "/actors/info/" + (int) bodyName + ".frm");
                    }
                    for (byte j = 0; j < roleImageInfo[name][1].length; j++)
                    {
                        // Negative ids mark empty slots and are skipped; ids loaded for an earlier
                        // NPC are reused.
                        if (roleImageInfo[name][1][j] >= 0 && roleImages[roleImageInfo[name][1][j]] == null)
                        {
                            roleImages[roleImageInfo[name][1][j]] = Util.createImage("/actors/roleImage/"
                                    + (int) roleImageInfo[name][1][j] + ".png");
                        }
                    }
                }
            }
            return;
        }
    }

    /**
     * Releases what a stage loaded: removes roles, resets state, drops the cached tables, calls
     * recycle on each role image and clears its slot, then frees the face images and the canvas
     * images from phase 4. exitEvent calls it before the next state starts loading.
     */
    protected void cleanImage()
    {
        removeAllElement();
        initInfo();
        allRoleBody = null;
        roleActions = null;
        roleModules = null;
        roleFrames = null;
        if (roleImages != null)
        {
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
        cleanRoleFaceImage();
        logic.canvas.cleanScriptBlackBackImage();
        logic.canvas.cleanSuduxianImage();
        logic.canvas.cleanEffectImage();
    }

    /**
     * Passes the key to the canvas dialog. If the current entry is a dialog command and the canvas
     * reports the dialog closed, it advances and runs the next entry at once. setEventCommand
     * never finishes a dialog entry and run() skips event() while a dialog shows, so this is the
     * path past a dialog.
     */
    protected void keyAction()
    {
        logic.canvas.dialogKeyAction();
        //对话指令在对话结束后进入下一步
        if (allEventOrder != null && currentEventStep < allEventOrder.length && allEventOrder[currentEventStep][0] == 0
                && allEventOrder[currentEventStep][1] == 3 && !logic.canvas.isDialog)
        {
            // Resetting commandLoop gives the next entry a frame count starting at 0.
            currentEventStep++;
            commandLoop = 0;
            event();
        }
    }

    /**
     * Per-frame driver. While the canvas shows a dialog nothing moves. Otherwise it advances the
     * slow-motion, flash and mask timers, runs event(), and, unless slow motion skips the frame,
     * updates roles, camera, canvas effects, the fade and the flash alternation.
     */
    protected void run()
    {
        isRun = true;
        if (!logic.canvas.isDialog)
        {
            if (isSlowScreen)
            {
                // The counter wraps at 100000 so it stays small; only its remainder against
                // slowScreenNum is used.
                isSlowScreenTime++;
                if (isSlowScreenTime > 100000)
                {
                    isSlowScreenTime = 0;
                }
            }
            if (isFushScreen)
            {
                // The flash lasts its frame count plus one: 15 counts down to 0 over 15 frames,
                // and the next frame clears it.
                if (fushScreenTime > 0)
                {
                    fushScreenTime--;
                }
                else
                {
                    clearFushScreen();
                }
            }
            fillColorUpdate();
            // event() runs every frame, even in slow motion, so waits count real frames while
            // movement slows.
            event();
            //慢镜头时只在指定间隔更新
            boolean isCanRun = true;
            // With slowScreenNum 3 the counter reads 1, 2, 3, … on successive frames, so frames 3,
            // 6, 9 update and two in three are skipped.
            if (isSlowScreen && isSlowScreenTime % slowScreenNum != 0)
            {
                isCanRun = false;
            }
            if (isCanRun)
            {
                elementsUpdate();
                cameraUpdate();
                if (logic.canvas.effect != null)
                {
                    for (byte i = 0; i < logic.canvas.effect.length; i++)
                    {
                        logic.canvas.effectActionUpdate(i);
                    }
                }
                // Fades and flash alternation also run only on updating frames, so a fade entry
                // waiting on jianBianUpdate takes longer under slow motion.
                jianBianUpdate();
                fushScreenUpdate();
            }
        }
    }

    /**
     * Runs the current entry by its [0]; past the end it calls exitEvent instead. commandLoop
     * rises by one per call, including calls nested inside an entry that just finished, so an
     * entry reached by chaining starts its next frame with commandLoop of 2 or more. An unknown
     * [0] does nothing and holds the script.
     */
    private void event()
    {
        if (allEventOrder != null)
        {
            if (currentEventStep >= allEventOrder.length)
            {
                exitEvent();
            }
            else
            {
                switch (allEventOrder[currentEventStep][0])
                {
                    case 设置命令:
                        setEventCommand();
                        break;
                    case 检测命令:
                        eventCheck();
                        break;
                    default:
                        break;
                }
            }
            commandLoop++;
        }
    }

    /**
     * Ends the cutscene: stops run, frees stage resources and picks the next state by eventNum.
     * Stages 0 to 6 each end in GAME_LOADING with their own loadIndex, and stages 4 to 6 also
     * select mission 0 and a room (0, 3 or 4).
     */
    protected void exitEvent()
    {
        isRun = false;
        cleanImage();
        switch (eventNum)
        {
            case 0:
                // Stage 0 also sets teSuScript to 1 and closeMissionDir before loading with index
                // 1.
                logic.teSuScript = 1;
                logic.closeMissionDir = true;
                logic.loadIndex = 1;
                logic.changeGameState(GAME_LOADING);
                break;
            case 1:
                logic.loadIndex = 3;
                logic.changeGameState(GAME_LOADING);
                break;
            case 2:
                logic.loadIndex = 3;
                logic.changeGameState(GAME_LOADING);
                break;
            case 3:
                // Stage 3 also sets isGoToMenuType to 2.
                logic.isGoToMenuType = 2;
                logic.loadIndex = 3;
                logic.changeGameState(GAME_LOADING);
                break;
            case 4:
                logic.currentMission = 0;
                logic.currentRoom = 0;
                logic.loadIndex = 2;
                logic.changeGameState(GAME_LOADING);
                // roundState and roundLoop are assigned after changeGameState has run.
                logic.roundState = ROUND_FIGHT;
                logic.roundLoop = 0;
                break;
            case 5:
                logic.currentMission = 0;
                logic.currentRoom = 3;
                logic.loadIndex = 2;
                logic.changeGameState(GAME_LOADING);
                break;
            case 6:
                // Stage 6 also sets playerMotoBike to -1 and isByMotoBike to false.
                logic.playerMotoBike = -1;
                logic.isByMotoBike = false;
                logic.currentMission = 0;
                logic.currentRoom = 4;
                logic.loadIndex = 2;
                logic.changeGameState(GAME_LOADING);
                break;
            default:
                break;
        }
    }

    //执行当前剧情指令，指令完成后进入下一步
    private void setEventCommand()
    {
        // Carries out the current command entry by its [1]. Instant commands set isOver, after
        // which the method advances and calls event() again, so consecutive instant entries all
        // run in one frame. Wait, hint and shake finish after some frames; dialog and fade entries
        // never set isOver and are moved on by keyAction and jianBianUpdate. Unknown codes hold
        // the script.
        boolean isOver = false;
        short index;
        switch (allEventOrder[currentEventStep][1])
        {
            // The name's tables must already be cached; createRoleImage scanned these same entries
            // in create phase 2.
            case 创建对象:
                createElement((byte) allEventOrder[currentEventStep][2], allEventOrder[currentEventStep][3],
                        allEventOrder[currentEventStep][4], (byte) allEventOrder[currentEventStep][5],
                        (byte) allEventOrder[currentEventStep][6]);
                isOver = true;
                break;
            // Wait: finishes once commandLoop reaches [2]; 0 finishes on the first call.
            case 设置等待:
                if (commandLoop >= allEventOrder[currentEventStep][2])
                {
                    isOver = true;
                }
                break;
            // Hint: shows tishiStr[[2]] until commandLoop reaches [3], then clears it so paint
            // stops drawing it.
            case 设置提示:
                if (currentShowStr == null)
                {
                    currentShowStr = tishiStr[allEventOrder[currentEventStep][2]];
                }
                if (commandLoop >= allEventOrder[currentEventStep][3])
                {
                    currentShowStr = null;
                    isOver = true;
                }
                break;
            case 设置对话:
                // Dialog: opens conversation [2] of this stage on every call while this entry is
                // current; run() stops calling event() while a dialog is up.
                logic.canvas.initAllDialog((byte) 1, allScriptDialog[eventNum][allEventOrder[currentEventStep][2]]);
                break;
            // Face becomes true only for [3] equal to 1. A missing role is ignored and the entry
            // still finishes, as in the other role commands below.
            case 设置变脸:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].face = allEventOrder[currentEventStep][3] == 1;
                }
                isOver = true;
                break;
            // Position: clears the role's current command with initCommand, then places it at [3],
            // [4] with z [5].
            case 设置对象位置:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].x = allEventOrder[currentEventStep][3];
                    scriptRole[index].y = allEventOrder[currentEventStep][4];
                    scriptRole[index].z = allEventOrder[currentEventStep][5];
                }
                isOver = true;
                break;
            // Pause and run only toggle the named role's framePause.
            case 设置对象暂停:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].framePause = true;
                }
                isOver = true;
                break;
            case 设置对象运行:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].framePause = false;
                }
                isOver = true;
                break;
            // Hide and show only toggle isDrawSprite; the role keeps updating and can still be
            // checked.
            case 设置对象隐形:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].isDrawSprite = false;
                }
                isOver = true;
                break;
            case 设置对象显示:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].isDrawSprite = true;
                }
                isOver = true;
                break;
            // Speeds are whole-number divisions by [7] frames, each raised to at least 1, so an
            // axis with no distance still gets speed 1; [7] must not be 0. Example: x 340 to 340
            // over 10 frames gives 0, raised to 1.
            case 设置对象直线运动:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].nextActionState = (byte) allEventOrder[currentEventStep][4];
                    scriptRole[index].moveEndX = allEventOrder[currentEventStep][5];
                    scriptRole[index].moveEndY = allEventOrder[currentEventStep][6];
                    scriptRole[index].v_x = Math.abs(scriptRole[index].moveEndX - scriptRole[index].x)
                            / allEventOrder[currentEventStep][7];
                    if (scriptRole[index].v_x <= 0)
                    {
                        scriptRole[index].v_x = 1;
                    }
                    scriptRole[index].v_y = Math.abs(scriptRole[index].moveEndY - scriptRole[index].y)
                            / allEventOrder[currentEventStep][7];
                    if (scriptRole[index].v_y <= 0)
                    {
                        scriptRole[index].v_y = 1;
                    }
                    // moveType 1 marks a straight move; the 检测动画轨迹完成 check waits for moveType to
                    // return to 0.
                    scriptRole[index].moveType = 1;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                }
                isOver = true;
                break;
            // Animation: plays action [3] with moveType 3 and keeps [4] as the action to take
            // afterwards.
            case 设置对象动画:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].nextActionState = (byte) allEventOrder[currentEventStep][4];
                    scriptRole[index].moveType = 3;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                }
                isOver = true;
                break;
            // Like the animation command but with moveType 4 and no next action.
            case 设置对象动画后消失:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].moveType = 4;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                }
                isOver = true;
                break;
            case 设置摄像机移动:
                //摄像机移动到指定位置，限制在世界范围内
                clearCameraState();
                cameraState = 1;
                endCameraX = allEventOrder[currentEventStep][2];
                if (endCameraX < logic.canvas.c.WorldX)
                {
                    endCameraX = logic.canvas.c.WorldX;
                }
                else if (endCameraX > logic.canvas.c.WorldX + logic.canvas.c.WorldW - logic.canvas.c.CameraW)
                {
                    endCameraX = logic.canvas.c.WorldX + logic.canvas.c.WorldW - logic.canvas.c.CameraW;
                }
                endCameraY = allEventOrder[currentEventStep][3];
                if (endCameraY < logic.canvas.c.WorldY)
                {
                    endCameraY = logic.canvas.c.WorldY;
                }
                else if (endCameraY > logic.canvas.c.WorldY + logic.canvas.c.WorldH - logic.canvas.c.CameraH)
                {
                    endCameraY = logic.canvas.c.WorldY + logic.canvas.c.WorldH - logic.canvas.c.CameraH;
                }
                // Uses the camera position at the moment of the command; [4] must not be 0.
                moveCameraX = Math.abs(logic.canvas.c.CameraX - endCameraX) / allEventOrder[currentEventStep][4];
                if (moveCameraX <= 0)
                {
                    moveCameraX = 1;
                }
                moveCameraY = Math.abs(logic.canvas.c.CameraY - endCameraY) / allEventOrder[currentEventStep][4];
                if (moveCameraY <= 0)
                {
                    moveCameraY = 1;
                }
                isOver = true;
                break;
            // Follow: records where the role appears on screen now, so cameraUpdate can hold it at
            // that spot. If the role is missing the camera stays idle and the entry still
            // finishes.
            case 设置摄像机跟随:
                clearCameraState();
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    cameraState = 2;
                    followElement = (byte) allEventOrder[currentEventStep][2];
                    noteFollowCameraX = logic.canvas.c.getX(scriptRole[index].x);
                    noteFollowCameraY = logic.canvas.c.getY(scriptRole[index].y);
                }
                isOver = true;
                break;
            // Shake: on the entry's first call (commandLoop 0) it offsets the camera by [2], [3]
            // and waits; on the next call it zeroes both offsets and finishes, so the jolt lasts
            // one frame.
            case 设置摄像机震屏:
                if (commandLoop == 0)
                {
                    logic.canvas.c.CameraXInScreen = allEventOrder[currentEventStep][2];
                    logic.canvas.c.CameraYInScreen = allEventOrder[currentEventStep][3];
                    break;
                }
                logic.canvas.c.CameraXInScreen = 0;
                logic.canvas.c.CameraYInScreen = 0;
                isOver = true;
                break;
            case 设置摄像机解除:
                clearCameraState();
                isOver = true;
                break;
            // [2] is the update interval and must be nonzero, because run() takes the frame
            // counter modulo it.
            case 打开慢镜:
                isSlowScreen = true;
                slowScreenNum = allEventOrder[currentEventStep][2];
                isSlowScreenTime = 0;
                isOver = true;
                break;
            case 关闭慢镜:
                closeSlowScreen();
                isOver = true;
                break;
            // Fades start the canvas fade only on the entry's first call and never finish
            // themselves; jianBianUpdate advances once canvas.isJianBian turns false.
            case 设置渐变白:
                if (commandLoop == 0)
                {
                    if (allEventOrder[currentEventStep][2] == 0)
                    {
                        logic.canvas.setJianBian((byte) 0);
                        break;
                    }
                    logic.canvas.setJianBian((byte) 1);
                }
                break;
            case 设置渐变黑:
                if (commandLoop == 0)
                {
                    if (allEventOrder[currentEventStep][2] == 0)
                    {
                        logic.canvas.setJianBian((byte) 2);
                        break;
                    }
                    logic.canvas.setJianBian((byte) 3);
                }
                break;
            // Flash: clears any running flash, then sets colors [2] and [3] and a duration of [4]
            // frames.
            case 设置背景闪烁:
                clearFushScreen();
                isFushScreen = true;
                fushScreenColor1 = allEventOrder[currentEventStep][2];
                fushScreenColor2 = allEventOrder[currentEventStep][3];
                fushScreenTime = allEventOrder[currentEventStep][4];
                isOver = true;
                break;
            // Mask: [3] at or below 0 turns it off; otherwise color [2] covers the screen for [3]
            // frames.
            case 设置屏幕遮罩:
                if (allEventOrder[currentEventStep][3] <= 0)
                {
                    isFillColor = false;
                }
                else
                {
                    isFillColor = true;
                    fillColor = allEventOrder[currentEventStep][2];
                    fillColorLoop = allEventOrder[currentEventStep][3];
                }
                isOver = true;
                break;
            case 设置删除所有对象:
                removeAllElement();
                isOver = true;
                break;
            case 设置对象表情:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index]
                            .setFaceAction((byte) allEventOrder[currentEventStep][3],
                            (byte) allEventOrder[currentEventStep][4]);
                }
                isOver = true;
                break;
            // Speed lines on for [2] 0, off otherwise.
            case 设置速度线:
                if (allEventOrder[currentEventStep][2] == 0)
                {
                    isSuDuXian = true;
                }
                else
                {
                    isSuDuXian = false;
                }
                isOver = true;
                break;
            // [2] to [6] go to the canvas effect with 2 inserted as the second argument.
            case 设置特效动画:
                logic.canvas.makeEffectAction(allEventOrder[currentEventStep][2], 2, allEventOrder[currentEventStep][3],
                        allEventOrder[currentEventStep][4], allEventOrder[currentEventStep][5],
                        allEventOrder[currentEventStep][6]);
                isOver = true;
                break;
            case 设置清空剧情:
                removeAllElement();
                initInfo();
                isOver = true;
                break;
            // [2] 1 removes the page; any other value shows blackTiShiStr[[3]].
            case 设置黑屏提示:
                if (allEventOrder[currentEventStep][2] == 1)
                {
                    currentBlackShowStr = null;
                }
                else
                {
                    currentBlackShowStr = blackTiShiStr[allEventOrder[currentEventStep][3]];
                }
                isOver = true;
                break;
            case 设置切换场景:
                logic.map.setCurrentMapIndex((byte) allEventOrder[currentEventStep][2]);
                isOver = true;
                break;
            // Parabola: passes horizontal distance S, height H (absolute value of [7]), vertical
            // change YY (target y minus current y), F from [8], the current z and a direction that
            // is true when the target x is not left of the current x. The entry needs ten
            // elements, since [9] is read.
            case 设置对象抛物线运动:
                //抛物线移动
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].nextActionState = (byte) allEventOrder[currentEventStep][4];
                    scriptRole[index].moveType = 2;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                    int S = Math.abs(scriptRole[index].x - allEventOrder[currentEventStep][5]);
                    int H = Math.abs(allEventOrder[currentEventStep][7]);
                    int YY = allEventOrder[currentEventStep][6] - scriptRole[index].y;
                    int F = allEventOrder[currentEventStep][8];
                    int noteZ = scriptRole[index].z;
                    boolean z = allEventOrder[currentEventStep][5] - scriptRole[index].x >= 0;
                    scriptRole[index].setPaoWuXian(S, H, YY, F, noteZ, z);
                    if (allEventOrder[currentEventStep][9] != 0)
                    {
                        scriptRole[index].runPaoWuAction = true;
                    }
                }
                isOver = true;
                break;
            case 设置音效:
                // Plays sound [2] through logic.playPoolMusic.
                logic.playPoolMusic((byte) allEventOrder[currentEventStep][2]);
                isOver = true;
                break;
            default:
                break;
        }
        // Chaining: move to the next entry and run it in this same frame; the nested call returns
        // here, and the enclosing event() then adds one more to commandLoop.
        if (isOver)
        {
            currentEventStep++;
            commandLoop = 0;
            event();
        }
    }

//剧情

    private void eventCheck() {
        // Tests the current check entry by its [1] and, when it holds, advances and chains the
        // same way setEventCommand does. A failing check is tried again next frame; unknown codes
        // never pass.
        boolean isOver = false;
        short index;
        switch (allEventOrder[currentEventStep][1]) {
            // The x relation is tested first and the y relation only if it held; a missing role or
            // an unknown relation keeps waiting.
            case 检测位置://角色移动到指定坐标：2角色id，3X坐标关系，4X坐标，5Y坐标关系，6Y坐标
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0) {
                    boolean yes = false;
                    switch (allEventOrder[currentEventStep][3]) {
                        case 等于:
                            if (scriptRole[index].x == allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                        case 大于:
                            if (scriptRole[index].x > allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                        case 小于:
                            if (scriptRole[index].x < allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                    }
                    if (yes) {
                        yes = false;
                        switch (allEventOrder[currentEventStep][5]) {
                            case 等于:
                                if (scriptRole[index].y == allEventOrder[currentEventStep][6]) {
                                    yes = true;
                                }
                                break;
                            case 大于:
                                if (scriptRole[index].y > allEventOrder[currentEventStep][6]) {
                                    yes = true;
                                }
                                break;
                            case 小于:
                                if (scriptRole[index].y < allEventOrder[currentEventStep][6]) {
                                    yes = true;
                                }
                                break;
                        }
                    }

                    if (yes) {
                        isOver = true;
                    }
                }
                break;
            // Passes when the role's moveType is 0 or the role is missing, so a check on a removed
            // role does not block.
            case 检测动画轨迹完成:        //检测角色移动
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0) {
                    if (scriptRole[index].moveType == 0) {
                        isOver = true;
                    }
                } else {
                    isOver = true;
                }
                break;
            // Reads the chosen box of each role; both boxes must be enabled and Util.crashAble
            // must accept their edges. If either role is missing the check keeps waiting.
            case 检测对象碰撞://检测角色碰撞：2角色id，3判断内容1，4角色id，5判断内容2
                short index1 = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                short index2 = findElementIndex((byte) allEventOrder[currentEventStep][4]);

                if (index1 >= 0 && index2 >= 0) {
                    boolean num1Have = false,  num2Have = false;
                    int num1L = 0,  num1T = 0,  num1R = 0,  num1B = 0;
                    int num2L = 0,  num2T = 0,  num2R = 0,  num2B = 0;
                    switch (allEventOrder[currentEventStep][3]) {
                        case 绿框:
                            num1Have = scriptRole[index1].cAble;
                            num1L = scriptRole[index1].cl;
                            num1T = scriptRole[index1].ct;
                            num1R = scriptRole[index1].cr;
                            num1B = scriptRole[index1].cb;
                            break;
                        case 红框:
                            num1Have = scriptRole[index1].aAble;
                            num1L = scriptRole[index1].al;
                            num1T = scriptRole[index1].at;
                            num1R = scriptRole[index1].ar;
                            num1B = scriptRole[index1].ab;
                            break;
                    }

                    switch (allEventOrder[currentEventStep][5]) {
                        case 绿框:
                            num2Have = scriptRole[index2].cAble;
                            num2L = scriptRole[index2].cl;
                            num2T = scriptRole[index2].ct;
                            num2R = scriptRole[index2].cr;
                            num2B = scriptRole[index2].cb;
                            break;
                        case 红框:
                            num2Have = scriptRole[index2].aAble;
                            num2L = scriptRole[index2].al;
                            num2T = scriptRole[index2].at;
                            num2R = scriptRole[index2].ar;
                            num2B = scriptRole[index2].ab;
                            break;
                    }

                    if (num1Have && num2Have && Util.crashAble(num1L, num1T, num1R, num1B, num2L, num2T, num2R, num2B)) {
                        isOver = true;
                    }
                }
                break;
            // Passes once cameraState is 0. cameraUpdate sets it when a move reaches its target; a
            // follow keeps it waiting until the followed role is gone or another camera command
            // clears the state.
            case 检测摄像机移动完毕://视角移动结束
                if (cameraState == 0) {
                    isOver = true;
                }
                break;
        }

        if (isOver) {
            currentEventStep++;
            commandLoop = 0;
            event();
        }
    }

    /**
     * Updates the roles in slots below size, in creation order.
     */
    private void elementsUpdate() {
        if (scriptRole != null) {
            for (short i = 0; i < size; i++) {
                if (scriptRole[i] != null) {
                    scriptRole[i].actorUpDate();
                }
            }
        }
    }

    private void clearCameraState() {
        cameraState = 0;
    }

    /**
     * State 1 steps each axis toward its target and snaps to it when a step overshoots; the move
     * ends when both axes match. Example: x 0 to 800 with step 160 lands exactly after 5 frames;
     * with step 150 the sixth step reaches 900 and is snapped back to 800.
     */
    private void cameraUpdate() {
        switch (cameraState) {
            case 1:
                if (logic.canvas.c.CameraX < endCameraX) {
                    logic.canvas.c.moveCamera(moveCameraX, 0);
                    if (logic.canvas.c.CameraX > endCameraX) {
                        logic.canvas.c.CameraX = endCameraX;
                    }
                } else if (logic.canvas.c.CameraX > endCameraX) {
                    logic.canvas.c.moveCamera(-moveCameraX, 0);
                    if (logic.canvas.c.CameraX < endCameraX) {
                        logic.canvas.c.CameraX = endCameraX;
                    }
                }
                if (logic.canvas.c.CameraY < endCameraY) {
                    logic.canvas.c.moveCamera(0, moveCameraY);
                    if (logic.canvas.c.CameraY > endCameraY) {
                        logic.canvas.c.CameraY = endCameraY;
                    }
                } else if (logic.canvas.c.CameraY > endCameraY) {
                    logic.canvas.c.moveCamera(0, -moveCameraY);
                    if (logic.canvas.c.CameraY < endCameraY) {
                        logic.canvas.c.CameraY = endCameraY;
                    }
                }

                if (logic.canvas.c.CameraX == endCameraX && logic.canvas.c.CameraY == endCameraY) {
                    clearCameraState();
                }
                break;
            // State 2 derives the camera from the role's world position, its recorded screen
            // position and any shake offset. Example: a role at x 640 first seen at screen x 400
            // gives camera x 240, and the camera moves one-for-one with the role after that.
            case 2:
                short index = findElementIndex(followElement);
                if (index >= 0) {
                    logic.canvas.c.CameraX = scriptRole[index].x + logic.canvas.c.CameraXInScreen - noteFollowCameraX;
                    logic.canvas.c.CameraY = scriptRole[index].y + logic.canvas.c.CameraYInScreen - noteFollowCameraY;
                    logic.canvas.c.moveCamera(0, 0);
                } else {
                    // Following stops when the role is no longer in the list.
                    clearCameraState();
                }
                break;
        }
    }

    /**
     * Sets the interval back to 1 so run()'s modulo keeps a nonzero divisor.
     */
    private void closeSlowScreen() {
        isSlowScreen = false;
        slowScreenNum = 1;
        isSlowScreenTime = 0;
    }

    /**
     * Advances the canvas fade and, on the frame it ends, moves the script on whatever the current
     * entry is; in the scripts the entry waiting at that point is the fade command.
     */
    private void jianBianUpdate() {
        if (logic.canvas.isJianBian) {
            logic.canvas.jianBianScreenUpdate();
            if (!logic.canvas.isJianBian) {
                currentEventStep++;
                commandLoop = 0;
                event();
            }
        }
    }

    /**
     * Ends the flash and resets its counters.
     */
    private void clearFushScreen() {
        isFushScreen = false;
        fushScreenTime = 0;
        fushScreenLoop = 0;
    }

    /**
     * paint alternates colors on fushScreenLoop % 4: values 0 and 1 draw the first color, 2 and 3
     * the second.
     */
    private void fushScreenUpdate() {
        fushScreenLoop++;
    }

    /**
     * Example: a mask of 3 frames counts 3, 2, 1, 0 on three calls, and the fourth call turns the
     * mask off.
     */
    private void fillColorUpdate() {
        if (isFillColor) {
            if (fillColorLoop > 0) {
                fillColorLoop--;
            } else {
                fillColorLoop = 0;
                isFillColor = false;
            }
        }
    }

    /**
     * Speed lines are drawn above the map and roles but below hints, pages, mask and fade.
     */
    private void drawSuDuXian() {
        if (isSuDuXian) {
            logic.canvas.drawSuduxianAction();
        }
    }

    /**
     * Builds a role from the cached or canvas data, sets its face, position and start action, and
     * appends it to scriptRole.
     */
    private void createElement(byte name, int x, int y, byte face, byte actionID) {
        GameScriptRole tempRole = new GameScriptRole(logic);
        tempRole.name = name;
        if (tempRole.name == NPC_唐小龙) {
            // 唐小龙 takes the player's module and frame data from the canvas, and its action table
            // is built fresh for each creation.
            tempRole.action = getRoleActions((byte) roleImageInfo[tempRole.name][0][1]);
            tempRole.modules = logic.canvas.playerModules;
            tempRole.frames = logic.canvas.playerFrames;
            // The image list follows roleTypeImageInfo row 54, or row 53 when currentPlayerType is
            // nonzero.
            byte tempRoleName = 54;
            if (logic.currentPlayerType != 0) {
                tempRoleName = 53;
            }
            tempRole.image = new Image[logic.role.roleTypeImageInfo[tempRoleName][1].length];
            for (byte i = 0; i < tempRole.image.length; i++) {
                // The weapon slot gets a weapon image: the npcWeaponType one when the player type
                // is nonzero, otherwise the one for the current weapon.
                if (i == logic.canvas.playerWeaponImageId) {
                    if (logic.currentPlayerType != 0) {
                        tempRole.image[i] = logic.canvas.playerWeaponImages[logic.npcWeaponType];
                    } else {
                        tempRole.image[i] = logic.canvas.playerWeaponImages[logic.getWeaponImageID(logic.currentWeapon)];
                    }
                } else {
                    tempRole.image[i] = logic.canvas.allPlayerImages[logic.role.roleTypeImageInfo[tempRoleName][1][i]];
                }
            }
        } else if (tempRole.name == NPC_摩托车) {
            // The motorcycle uses the canvas motorcycle tables and images for index 0 and the
            // current player type.
            tempRole.action = getRoleActions((byte) roleImageInfo[tempRole.name][0][1]);
            tempRole.modules = logic.canvas.playerMotoModules[0];
            tempRole.frames = logic.canvas.playerMotoFrames[0];
            tempRole.image = logic.canvas.getPlayerMotoImages((byte) 0, logic.currentPlayerType);
            tempRole.isMoto = true;
        } else {
            // Other NPCs share the tables cached by createAllRoleImage; image ids below 0 leave
            // their slot null.
            tempRole.bodyName = (byte) roleImageInfo[tempRole.name][0][0];
            tempRole.action = roleActions[roleImageInfo[tempRole.name][0][1]];
            tempRole.modules = roleModules[tempRole.bodyName];
            tempRole.frames = roleFrames[tempRole.bodyName];
            tempRole.image = new Image[roleImageInfo[tempRole.name][1].length];
            for (byte i = 0; i < tempRole.image.length; i++) {
                if (roleImageInfo[tempRole.name][1][i] >= 0) {
                    tempRole.image[i] = roleImages[roleImageInfo[tempRole.name][1][i]];
                }
            }
        }
        // Face is true only for 1.
        tempRole.face = face == 1 ? true : false;
        tempRole.x = x;
        tempRole.y = y;
        tempRole.isDrawSprite = true;
        tempRole.isUsed = true;
        tempRole.setAction(actionID);
        addElement(tempRole);
    }

    /**
     * Returns the first slot holding a role with this name, or -1. It scans every slot, not only
     * the first size, and when two roles share a name only the earlier one is found.
     */
    private short findElementIndex(byte name) {
        if (scriptRole != null) {
            for (short i = 0; i < scriptRole.length; i++) {
                if (scriptRole[i] != null && scriptRole[i].name == name) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Copies the list into an array five slots longer before storing the role at index size; the
     * test holds whenever size is within the array, so every add grows it.
     */
    private void addElement(GameScriptRole newElement) {
        if (newElement != null) {
            if (size <= scriptRole.length) {
                GameScriptRole[] newarray = new GameScriptRole[scriptRole.length + 5];
                System.arraycopy(scriptRole, 0, newarray, 0, scriptRole.length);
                scriptRole = null;
                scriptRole = newarray;
            }
            scriptRole[size] = newElement;
            size++;
        }
    }

    /**
     * Removes the first role with this name among the used slots, shifting later roles down.
     */
    private void removeElement(byte name) {
        if (scriptRole != null) {
            for (short i = 0; i < size; i++) {
                if (scriptRole[i].name == name) {
                    removeElementAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Drops the tables and images each role refers to and empties the list; scriptRole keeps its
     * current length.
     */
    private void removeAllElement() {
        for (short i = 0; i < size; i++) {
            if (scriptRole[i] != null) {
                scriptRole[i].action = null;
                scriptRole[i].frames = null;
                scriptRole[i].modules = null;
                if (scriptRole[i].image != null) {
                    for (short j = 0; j < scriptRole[i].image.length; j++) {
                        scriptRole[i].image[j] = null;
                    }
                    scriptRole[i].image = null;
                }
            }
            scriptRole[i] = null;
        }
        size = 0;
    }

    /**
     * Shifts the slots after index down by one and nulls the last used slot. Example: size 4 and
     * index 1: size becomes 3, slots 2 and 3 move to 1 and 2, and slot 3 becomes null.
     */
    private void removeElementAt(int index) {
        if (index >= 0 && index < size) {
            size--;
            System.arraycopy(scriptRole, index + 1, scriptRole, index, size - index);
            if (scriptRole[size] != null) {
                scriptRole[size].action = null;
                scriptRole[size].frames = null;
                scriptRole[size].modules = null;
                if (scriptRole[size].image != null) {
                    for (short i = 0; i < scriptRole[size].image.length; i++) {
                        scriptRole[size].image[i] = null;
                    }
                    scriptRole[size].image = null;
                }
            }
            scriptRole[size] = null;
        }
    }

    /**
     * Draw order: map layers 1 and 2, flash, shadows, roles and effects, map layer 3, letterbox,
     * speed lines, hint, black page, mask, fade. Later layers cover earlier ones, so the black
     * page hides the scene while the mask and fade still show over it.
     */
    protected void paint() {
        logic.map.drawScreen1();    //地图
        logic.map.drawScreen2();

        if (isFushScreen) {
            // The flash fills the whole 800x480 screen before roles are drawn, so it replaces the
            // background behind them.
            if (fushScreenLoop % 4 < 2) {
                logic.canvas.tg.g.setColor(fushScreenColor1);
            } else {
                logic.canvas.tg.g.setColor(fushScreenColor2);
            }
            logic.canvas.tg.g.fillRect(0, 0, 800, 480);
        }

        drawElement();              //需要遮挡的元素（物件，角色等）
        logic.map.drawScreen3();    //地图上层

        // Stages 4 and 5 draw their own bars: 88 pixels at the top and 140 from y 340 to the
        // bottom; other stages use the canvas letterbox.
        if (eventNum != 4 && eventNum != 5) {
            logic.canvas.drawFightScriptBlackBack();
        } else {
            logic.canvas.tg.g.setColor(0);
            logic.canvas.tg.g.fillRect(0, 0, 800, 88);
            logic.canvas.tg.g.fillRect(0, 340, 800, 140);
        }
        drawSuDuXian();
        if (currentShowStr != null) {
            logic.canvas.drawCueString(currentShowStr, (byte) -1, (byte) -1, false);
        }

        if (currentBlackShowStr != null) {
            logic.canvas.tg.g.setColor(0);
            logic.canvas.tg.g.fillRect(0, 0, 800, 480);
            byte tempJianGeY = 20;
            logic.canvas.setFont(logic.canvas.font3);
            // Centers the block vertically: five lines of height 24 take 5 * 24 + 4 * 20 = 200
            // pixels, so the first line starts at (480 - 200) / 2 = 140 and each next one 44
            // lower.
            int tempDrawY = (480 - (currentBlackShowStr.length * logic.canvas.fontHeight + (currentBlackShowStr.length - 1) * tempJianGeY)) / 2;
            for (byte i = 0; i < currentBlackShowStr.length; i++) {
                logic.canvas.drawString(currentBlackShowStr[i], 400, tempDrawY + i * (logic.canvas.fontHeight + tempJianGeY), Graphics.TOP | Graphics.HCENTER, 0, 0xffffff);
            }
            // Restores the normal font after the page.
            logic.canvas.setFont(logic.canvas.font);
        }

        if (isFillColor) {
            logic.canvas.tg.g.setColor(fillColor);
            logic.canvas.tg.g.fillRect(0, 0, 800, 480);
        }

        logic.canvas.drawJianBian();
    }

    /**
     * Draws shadows first (not in stages 4 and 5), then walks 20-pixel bands from y 0 to the world
     * height. In each band it draws the roles Util.isCanDrawFight accepts for that band, then the
     * canvas effects for it, so later bands draw over earlier ones.
     */
    private void drawElement() {
        if (scriptRole != null) {
            if (eventNum != 4 && eventNum != 5) {
                for (short i = 0; i < scriptRole.length; i++) {
                    if (scriptRole[i] != null) {
                        if (scriptRole[i].isDrawSprite) {
                            logic.role.drawShadow(scriptRole[i], false);
                        }
                    }
                }
            }

            //按y坐标每20像素一层，从上到下依次绘制
            drawPRI = 0;
            paintGrideNum = 0;
            // A world 480 high gives 480 / 20 + 1 = 25 bands.
            paintGrideMaxNum = (logic.canvas.c.WorldH - drawPRI) / 20 + 1;

            while (paintGrideNum < paintGrideMaxNum) {
                drawPRI = paintGrideNum * 20 + 0;

                for (short i = 0; i < scriptRole.length; i++) {
                    if (scriptRole[i] != null && Util.isCanDrawFight(scriptRole[i].y, drawPRI)) {
                        scriptRole[i].drawActor(logic.canvas.c);
                    }
                }
                if (logic.canvas.effect != null) {
                    for (byte i = 0; i < logic.canvas.effect.length; i++) {
                        logic.canvas.drawEffectAction(i, drawPRI);
                    }
                }
                paintGrideNum++;
            }
        }
    }

//状态动作
    protected short[][][] getRoleActions(byte id) {
        // Builds all nine action tables on each call and returns the one for id, which must be 0
        // to 8. actions[action][step] is a short array that GameScriptRole reads; new short[1] is
        // a single 0.
        short[][][][] actions = new short[9][][][];
        actions[0] = new short[][][]{
                    /*0*/{{0}, {1}, {2}, {3}, {4}, {5}, {6}},
                    /*1*/{{7}, {8}, {9}, {10}, {11}, {12}},
                    /*2*/{{99}, {100}, {99}, {100}, {99}, {100}},
                    /*3*/{{99}, {101}},
                    /*4*/{{102}, {101, -3, -5}, {101, -3, -3}, {102, -3, 8}, {102, -2}, {102, -1}, {102}, {102}},
                    /*5*/{{102}},
                    /*6*/{{13}, {13}, {14}, {15}, {16}, {17}, {18}},
                    /*7*/{{103}, {104}},
                    /*8*/{{92}, {92}, {92}, {92}, {92}, {92}, {92}},
                    /*9*/{{93}, {94}, {95}, {95}, {95}, {95}, {95}},
                    /*10*/{{105}, {106}},
                    /*11*/{{107}, {108}},
                    /*12*/{{110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {110}, {111}, {111}, {111}},
                    /*13*/{{111}, {112}, {113}},};

        // Table 1 is assembled separately; its slot 6 receives the twelve-step list md1.
        short[][][] md2;
        md2 = new short[7][][];

        md2[0] = new short[][]{
            /*0*/new short[1],
            /*1*/new short[1],
            /*2*/{1},
            /*3*/{2},
            /*4*/{2},
            /*5*/{2},
            /*6*/{1}
        };

        md2[1] = new short[][]{
            /*0*/{3},
            /*1*/{3},
            /*2*/{4},
            /*3*/{4},
            /*4*/{4},
            /*5*/{3},
            /*6*/{3},
            /*7*/{5},
            /*8*/{5},
            /*9*/{5}
        };

        md2[2] = new short[][]{
            /*0*/{36},
            /*1*/{37},
            /*2*/{36},
            /*3*/{37},
            /*4*/{36},
            /*5*/{37}
        };

        md2[3] = new short[][]{
            /*0*/{37},
            /*1*/{38}
        };

        md2[4] = new short[][]{
            /*0*/{39},
            /*1*/{38, -3, -5},
            /*2*/{38, -3, -3},
            /*3*/{39, -3, 8},
            /*4*/{39, -2},
            /*5*/{39, -1},
            /*6*/{39},
            /*7*/{39},};

        md2[5] = new short[][]{
            /*0*/{39}
        };

        short[][] md1 = new short[12][];
        /*0*/md1[0] = new short[]{7, 0, 0, 2};
        /*1*/md1[1] = new short[]{8};
        /*2*/md1[2] = new short[]{7};
        /*3*/md1[3] = new short[]{8};
        /*4*/md1[4] = new short[]{8};
        /*5*/md1[5] = new short[]{8};
        /*6*/md1[6] = new short[]{9};
        /*7*/md1[7] = new short[]{10};
        /*8*/md1[8] = new short[]{11};
        /*9*/md1[9] = new short[]{11};
        /*10*/md1[10] = new short[]{11};
        /*11*/md1[11] = new short[]{12};
        md2[6] = md1;

        actions[1] = md2;
        actions[2] = new short[][][]{
                    /*0*/{{0}, {1}, {2}, {3}, {4}, {5}, {6}},
                    /*1*/{{40}, {41}},
                    /*2*/{{18}, {19}, {18}, {19}, {18}, {19}},
                    /*3*/{{19}, {20}},
                    /*4*/{{21}, {20, -3, -5}, {20, -3, -3}, {21, -3, 8}, {21, -2}, {21, -1}, {21}, {21}},
                    /*5*/{{21}},
                    /*6*/{{0}, {3}, {3}, {3}, {4}, {5}, {6}, {7}, {8}, {8}}
                };
        actions[3] = new short[][][]{
                    /*0*/{{0}, {0}, {1}, {2}, {2}, {3}, {4}, {5}},
                    /*1*/{{7}, {7}, {7}, {9}, {9}, {8}, {8}, {8}, {9}, {9}},
                    /*2*/{{10}, {11}, {10}, {11}, {10}, {11}},
                    /*3*/{{10}, {12}},
                    /*4*/{{13}, {12, -3, -5}, {12, -3, -3}, {13, -3, 8}, {13, -2}, {13, -1}, {13}, {13}},
                    /*5*/{{13}},
                    /*6*/{{14}, {14}, {14}, {14}, {14}, {15}, {16}, {17}, {18}, {19}, {19}}
                };

        actions[4] = new short[][][]{
                    /*0*/{{0}, {0}, {1}, {2}, {2}, {2}, {1}},
                    /*1*/{{31}, {31}, {32}, {32}, {32}, {31}, {31}, {33}, {33}, {33}},
                    /*2*/{{17}, {18}, {17}, {18}, {17}, {18}},
                    /*3*/{{17}, {19}},
                    /*4*/{{20}, {19, -3, -5}, {19, -3, -3}, {20, -3, 8}, {20, -2}, {20, -1}, {20}, {20}},
                    /*5*/{{20}},
                    /*6*/{{34}, {35}, {34}, {36}},
                    /*7*/{{0}, {10}, {11}, {11}, {11}, {12}, {13}},
                    /*8*/{{14}, {15}, {16}, {16}, {16}},
                    /*9*/{{45}, {46}, {47}, {48}, {49}, {50}, {51}, {52}},};

        actions[5] = new short[][][]{
                    /*0*/{{0}, {0}, {1}, {2}, {3}, {3}, {4}, {5}},
                    /*1*/{{6}, {6}, {7}, {7}, {7}, {8}, {8}, {9}, {9}, {9}},
                    /*2*/{{32}, {33}, {32}, {33}, {32}, {33}},
                    /*3*/{{33}, {34}},
                    /*4*/{{35}, {34, -3, -5}, {34, -3, -3}, {35, -3, 8}, {35, -2}, {35, -1}, {35}, {35}},
                    /*5*/{{35}}
                };
        // Tables 6 to 8 are the ids held by 直升机动作, 地雷动作 and 摩托车动作.
        actions[6] = new short[][][]{
            /*0*/{
                new short[1],
                {2}},
            /*1*/{
                new short[1],
                {1}},
            /*2*/{
                {13},
                {14}
            }
        };
        actions[7] = new short[][][]{
            /*0*/{
                {1},
                {1},
                {2},
                new short[1],
                {3},
                {3},
                {3},
                {3},
                {3},
                new short[1]
            },
            /*1*/{
                {1},
                {4}
            }
        };
        actions[8] = new short[][][]{
            /*0*/{
                new short[1],
                {1}
            },
            /*1*/{
                {2},
                {3}
            },
            /*2*/{
                {4}
            }
        };

        return actions[id];
    }

    /**
     * 创建角色表情图片
     */
    private void createRoleFaceImage() {
        // Loads the shared expression tables and the three face images once; the null test on
        // faceImages skips the reload while they are still held.
        if (faceImages == null) {
            faceAction = getFaceAction();
            faceModules = Util.getPlanarArray(14, 5, "/scriptRole/face/" + 0 + ".mou");
            faceFrames = Util.getThreeDimensionalArray(24, 4, "/scriptRole/face/" + 0 + ".fl", "/scriptRole/face/" + 0 + ".frm");
            faceImages = Util.createImages("/scriptRole/face", 3);
        }
    }

    /**
     * 清除角色表情图片
     */
    private void cleanRoleFaceImage() {
        // Drops the face tables and recycles each face image, so the next createRoleFaceImage
        // loads them again.
        faceAction = null;
        faceModules = null;
        faceFrames = null;
        if (faceImages != null) {
            for (byte i = 0; i < faceImages.length; i++) {
                if (faceImages[i] != null) {
                    faceImages[i].recycle();
                    faceImages[i] = null;
                }
            }
            faceImages = null;
        }
    }

    /**
     * Twenty expressions of three steps: 0 to 9 share the first two steps (0 and 1), 10 to 19
     * share 12 and 13, and only the last step differs.
     */
    private byte[][][] getFaceAction() {
        byte[][][] actions = {
            /*0*/{new byte[1], {1}, {2}},
            /*1*/{new byte[1], {1}, {3}},
            /*2*/{new byte[1], {1}, {4}},
            /*3*/{new byte[1], {1}, {5}},
            /*4*/{new byte[1], {1}, {6}},
            /*5*/{new byte[1], {1}, {7}},
            /*6*/{new byte[1], {1}, {8}},
            /*7*/{new byte[1], {1}, {9}},
            /*8*/{new byte[1], {1}, {10}},
            /*9*/{new byte[1], {1}, {11}},
            /*10*/{{12}, {13}, {14}},
            /*11*/{{12}, {13}, {15}},
            /*12*/{{12}, {13}, {16}},
            /*13*/{{12}, {13}, {17}},
            /*14*/{{12}, {13}, {18}},
            /*15*/{{12}, {13}, {19}},
            /*16*/{{12}, {13}, {20}},
            /*17*/{{12}, {13}, {21}},
            /*18*/{{12}, {13}, {22}},
            /*19*/{{12}, {13}, {23}}
        };
        return actions;
    }
//状态动作
}
