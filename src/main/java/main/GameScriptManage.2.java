package main;

public class GameScriptManage implements GameData {
    private final byte 设置命令 = 0;
    private final byte 检测命令 = 1;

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

    private final byte 检测位置 = 0;
    private final byte 检测动画轨迹完成 = 1;
    private final byte 检测对象碰撞 = 2;
    private final byte 检测摄像机移动完毕 = 3;

    //方向相关
    private final byte DIR_LEFT = 0;
    private final byte DIR_RIGHT = 1;

    //判断规则
    private final byte 等于 = 0;
    private final byte 大于 = 1;
    private final byte 小于 = 2;

    //检测特效框颜色
    private final byte 绿框 = 0;
    private final byte 红框 = 1;

    //渐变画面亮度
    private final byte 变清晰 = 0;
    private final byte 变模糊 = 1;

    //设置开启或关闭
    private final byte 开启 = 0;
    private final byte 关闭 = 1;
    //Role相关===============================================================

    private byte 唐小龙动作 = 0;

    private byte NPC_唐小龙 = 0;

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


    //每个NPC的图像信息，下标与NPC编号对应
    private short[][][] roleImageInfo;
    private byte[] eventMapID;
    private String[][] blackTiShiStr;
    private String[] tishiStr;
    //剧情
    protected String[][][][] allScriptDialog;

    private GameLogic logic;


    GameScriptManage(GameLogic logic) {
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

        this.logic = logic;
    }
}
