/*
 * Holds only compile-time constants and no behaviour: fields in an interface are implicitly
 * public, static and final, so any class that implements GameData can use these values
 * unqualified, and the compiler copies each value into the classes that use it. The values fall
 * into independent numbering sets: screen states, sound IDs, key masks, screen and icon sizes,
 * image transforms, commands and actions, actor and NPC types, animation IDs, items, billing
 * points, and level-rule codes. The same number often means different things in different sets, so
 * a stored value only has meaning together with the set its name comes from. Most sets are typed
 * byte, which limits each member to -128 through 127.
 */
package main;

public interface GameData
{
	static final String storeName = "DFZS_ALY_D0";
//---------------------------
//GAME STATE
//---------------------------	
	static final byte GAME_LOGO_SP = 0;
	static final byte GAME_LOGO_CP = 1;
	static final byte GAME_SOUND_SWITCH = 2;
	static final byte GAME_MENU_CARTOON = 3;
	static final byte GAME_MENU_START = 4;
	static final byte GAME_MENU = 5;
	static final byte GAME_LOADING = 6;
	static final byte GAME_INTERFACE = 7;
	static final byte GAME_CHOICE_MODE = 8;
	static final byte GAME_BUY_DOOR = 9;
	static final byte GAME_SMS_SHOW = 10;
	static final byte GAME_SMS = 11;
	static final byte GAME_FIGHT = 12;
	static final byte GAME_FIGHT_TISHI = 13;
	static final byte GAME_FIGHT_TISHI2 = 14;
	static final byte GAME_FIGHT_TISHI3 = 15;
	static final byte GAME_FIGHT_KO = 16;
	static final byte GAME_FIGHT_BUY = 17;
	static final byte GAME_WIN_INFO = 18;
	static final byte GAME_FIGHT_MISSIONINTRO = 19;
	static final byte GAME_SCRIPT = 20;
	static final byte GAME_FRUITION= 21;
	//回合状态
	static final byte ROUND_FIGHT = 0;
	static final byte ROUND_WIN = 1;
//---------------------------
//TIME
//---------------------------
	static final byte MUSIC_LENGTH = 24;
	/**
	 * The unit of these timing values is not stated here; TIME_SPLOGO and TIME_CPLOGO are both 20,
	 * so the two logo stages get the same length.
	 */
	static final short PER_FRAME_TIME = 70;
	static final byte TIME_SPLOGO = 20;
	static final byte TIME_CPLOGO = 20;
	static final short LOADING_TIME = 65;
//---------------------------
//MUSIC
//---------------------------
	static final byte yesBottonMusicID = 0;
	static final byte noBottonMusicID = 1;
	static final byte getItemMoneyMusicID = 2;
	static final byte getItemLifeMusicID = 3;
	static final byte getItemExMusicID = 4;
	static final byte baoZhaMusicID = 5;
	static final byte bossDeadMusicID = 6;
	static final byte playerAttack1MusicID = 7;
	static final byte playerAttack2MusicID = 8;
	static final byte enemyTAttack1MusicID = 9;
	static final byte enemyTAttack2MusicID = 10;
	static final byte enemyDeadMusicID = 11;
	static final byte musketryMusicID = 12;
	static final byte shotgunMusicID = 13;
	static final byte enemyTAttack3MusicID = 14;
	static final byte enemyTAttack4MusicID = 15;
	static final byte motoBikeMusicID = 16;
	static final byte airMusicID = 17;
	static final byte playerAttack0MusicID = 18;
	static final byte playerMove1MusicID = 19;
	static final byte playerMove2MusicID = 20;
	static final byte playerToAttack0MusicID = 21;
	static final byte playerToAttack1MusicID = 22;
	static final byte playerToAttack2MusicID = 23;


//---------------------------
//KeyCode
//---------------------------
	static final int KeyUp = 4100;
	static final int KeyDown = 8448;
	static final int KeyLeft = 16400;
	static final int KeyRight = 32832;
	static final int KeySystem = 65536;
	static final int KeyOK = 65536;	
	static final int KeyCancel = 131072;
	static final int KeyMenu = 131072;
	static final int KeyFire = 262176;
//---------------------------
//IntObject
//---------------------------
	static  final short WIDTH = 800;
	static  final short HEIGHT = 480;
	/**
	 * The byte casts change nothing, since a constant in byte range can be assigned without one; a
	 * size above 127 would need a wider type, not a cast, to keep its value.
	 */
	static final byte bottonWidth = (byte)(74);
	static final byte bottonHeight = (byte)(74);
	static final byte FIGHT_GRIDE_HEIGHT = (byte)(20);


//---------------------------
//TYPE
//---------------------------		
	static final int TRANS_NONE=0;
	static final int TRANS_ROT90=5;
	static final int TRANS_ROT180=3;
	static final int TRANS_ROT270=6;
	static final int TRANS_MIRROR=2;
	static final int TRANS_MIRROR_ROT90=7;
	static final int TRANS_MIRROR_ROT180=1;
	static final int TRANS_MIRROR_ROT270=4;
//---------------------------
//ICO（武功图标）
//---------------------------	
	static final byte ICO_W = (byte)(53);
	static final byte ICO_H = (byte)(53);
	static final byte TITLE_ICON_W = (byte)43;
	static final byte TITLE_ICON_H = (byte)43;
	static final byte smsIcoW = (byte)118;
	static final byte smsIcoH = (byte)122;
	/**
	 * Title word indices run 0 through 11 with no gaps.
	 */
	static final byte	TITLE_WORD_关卡 = 0;
	static final byte	TITLE_WORD_武功 = 1;
	static final byte	TITLE_WORD_武器 = 2;
	static final byte	TITLE_WORD_商城 = 3;
	static final byte	TITLE_WORD_成就 = 4;
	static final byte	TITLE_WORD_任务 = 5;
	static final byte	TITLE_WORD_系统 = 6;
	static final byte	TITLE_WORD_状态 = 7;
	static final byte	TITLE_WORD_战宠 = 8;
	static final byte	TITLE_WORD_坐骑 = 9;
	static final byte	TITLE_WORD_选人 = 10;
	static final byte	TITLE_WORD_竞技场关卡 = 11;
//---------------------------
//ICO（武功图标）
//---------------------------	
	static final byte ICO武功 = 0;
	static final byte ICO一闪 = 1;
	static final byte ICO降龙闪 = 2;
	static final byte ICO爆龙破 = 3;
	static final byte ICO双倍攻击 = 4;
	static final byte ICO双倍暴击 = 5;
	static final byte ICO双倍怒气 = 6;
	static final byte ICO天赋精进 = 7;
	static final byte ICO毁天灭地 = 8;
	static final byte ICO地狱火力 = 9;
//---------------------------
//游戏按键指令
//---------------------------
	static final byte COMMAND_STAND = 0;
	static final byte COMMAND_MOVE = 1;
	static final byte COMMAND_ATTACK = 2;
	static final byte COMMAND_TOATTACK = 3;
	static final byte COMMAND_JIFEI = 4;
	static final byte COMMAND_FALLDOWN = 5;
	static final byte COMMAND_DEAD = 6;
	static final byte COMMAND_DEAD2 = 7;
	static final byte COMMAND_SHOW = 8;
	static final byte COMMAND_DSHOW = 9;
	static final byte COMMAND_COPY = 10;
	//波动
	static final byte COMMAND_WAVE_ACTION = 0;
 	static final byte COMMAND_WAVE_MOVE = 1;
 	static final byte COMMAND_WAVE_JIFEIACTION = 2;
 	static final byte COMMAND_WAVE_JIFEI = 3;
 	static final byte COMMAND_WAVE_FALLDOWN = 4;
 	static final byte COMMAND_WAVE_DEAD = 5;  
//---------------------------
//游戏攻击形式
//---------------------------	
	static final byte MOVE = 1;
	static final byte ATTACK = 6;
	static final byte JIFEI = 3;
	static final byte STAND = 0;
	static final byte FALLDOWN = 4;
	static final byte TOATTACK = 2;
	static final byte DEAD = 5;
	static final byte SKILL1 = 7;
	static final byte SKILL2 = 8;
	static final byte SKILL3 = 9;
	static final byte SKILL4 = 10;
	static final byte SKILL5 = 11;
//---------------------------
//游戏骨骼形式
//---------------------------
	static final byte WAVEACTION_ATTACK = 0;
	static final byte WAVEACTION_HEAD = 1;
	static final byte WAVEACTION_HAND = 2;
	static final byte WAVEACTION_BODYUP = 3;
	static final byte WAVEACTION_BODYDOWN = 4;
	static final byte WAVEACTION_MB = 5;
	static final byte WAVEACTION_HT = 6;
	static final byte WAVEACTION_HB = 7;
	static final byte WAVEACTION_JR = 8;
	static final byte WAVEACTION_HEADPIECE = 9;
//---------------------------
//游戏角色评级(经验值)
//---------------------------
	static final byte E级 = 0;
	static final byte D级 = 1;
	static final byte C级 = 2;
	static final byte B级 = 3;
	static final byte A级 = 4;
	static final byte S级 = 5;
//---------------------------
//角色死法
//---------------------------
	static final byte DIETYPE_普通 = 0; 
	static final byte DIETYPE_自爆 = 1;
	static final byte DIETYPE_动画 = 2; 
	static final byte DIETYPE_动画计时  = 3;
	static final byte DIETYPE_大壮特殊 = 4;
//---------------------------
//经验值
//---------------------------
	
	static final byte MAX_LEAVEL = 99;
	static final short EDGE = 10;
//---------------------------
//金钱
//---------------------------
	static final int MAX_MONEY = 999999;
//---------------------------
//角色类型
//---------------------------
	static final byte TYPE_主角1 = 0;
	static final byte TYPE_主角2 = 1;
	static final byte TYPE_忍者 = 2;
	static final byte TYPE_大壮丧尸= 3;
	static final byte TYPE_博士 = 4;
	static final byte TYPE_忍者2 = 5;
	static final byte TYPE_特警丧尸 = 6;
	static final byte TYPE_棒子杂兵 = 7;
	static final byte TYPE_刀子杂兵 = 8;
	static final byte TYPE_钢管杂兵 = 9;
	static final byte TYPE_银狐 = 10;
	static final byte TYPE_基斯 = 11;
	static final byte TYPE_生化特警 = 12;
	static final byte TYPE_直升机 = 13;
	static final byte TYPE_信箱 = 14;
	static final byte TYPE_垃圾桶 = 15;
	static final byte TYPE_电话亭 = 16;
	static final byte TYPE_贩卖机 = 17;
	static final byte TYPE_防护桩 = 18;
	static final byte TYPE_普通箱子 = 19;
	static final byte TYPE_危险箱子 = 20;
	static final byte TYPE_地雷 = 21;
	static final byte TYPE_地刺 = 22;
	static final byte TYPE_竹刺 = 23;
	static final byte TYPE_齿轮 = 24;
	static final byte TYPE_钉板 = 25;
	static final byte TYPE_触发 = 26;
	//角色大类
	static final byte ROLE_角色 = 0;
	static final byte ROLE_箱子 = 1;
	static final byte ROLE_直升机 = 2;
	static final byte ROLE_机关 = 3;
	
//---------------------------
//NPC类型
//---------------------------	
	static final byte NPC_卖武器 = 0;
	static final byte NPC_卖摩托 = 1;
	static final byte NPC_卖直升机 = 2;
	static final byte NPC_十字架墓 = 3;
	static final byte NPC招募对话 = 4;
	static final byte NPC_雷电真身 = 5;
	static final byte NPC_雷电 = 4;	
	
	static final byte NPC_TYPE_卖武器 = 0;
	static final byte NPC_TYPE_卖摩托 = 1;
	static final byte NPC_TYPE_卖直升机 = 2;
	static final byte NPC_TYPE_十字架墓 = 3;
	static final byte NPC_TYPE_雷电真身 = 5;
	static final byte NPC_TYPE_雷电 = 4;	
//---------------------------
//动画ID
//---------------------------	
	public static final byte n_黄师傅               = 0x00;
	public static final byte n_西瓜庆               = 0x01;
	public static final byte n_火引弹               = 0x02;
	public static final byte n_孙悟饭               = 0x03;
	public static final byte n_水影下忍             = 0x04;
	public static final byte n_水影中忍             = 0x05;
	public static final byte n_水影上忍             = 0x06;
	public static final byte n_火影下忍             = 0x07;
	public static final byte n_火影中忍             = 0x08;
	public static final byte n_火影上忍             = 0x09;
	public static final byte n_风影下忍             = 0x0a;
	public static final byte n_风影中忍             = 0x0b;
	public static final byte n_风影上忍             = 0x0c;
	public static final byte n_棍棒贼               = 0x0d;
	public static final byte n_棍棒混混             = 0x0e;
	public static final byte n_持械阿飞             = 0x0f;
	public static final byte n_持械无赖             = 0x10;
	public static final byte n_扳手贼               = 0x11;
	public static final byte n_凶悍混混             = 0x12;
	public static final byte n_嬉皮无赖             = 0x14;
	public static final byte n_热血阿飞             = 0x13;
	public static final byte n_阿飞                 = 0x17;
	public static final byte n_匕首贼               = 0x15;
	public static final byte n_持刀混混             = 0x16;
	public static final byte n_无赖                 = 0x18;
	public static final byte n_蓝帽打击者           = 0x19;
	public static final byte n_红帽投手             = 0x1a;
	public static final byte n_绿帽捕手             = 0x1b;
	public static final byte n_卡西莫多             = 0x1c;
	public static final byte n_疯狂吉他手           = 0x1d;
	public static final byte n_六指琴魔             = 0x1e;
	public static final byte n_街头霸王             = 0x1f;
	public static final byte n_吉他手               = 0x20;
	public static final byte n_硬汉哪吒             = 0x21;
	public static final byte n_大力神               = 0x22;
	public static final byte n_血腥玛丽             = 0x23;
	public static final byte n_血腥瓦力             = 0x24;
	public static final byte n_黑鲨                 = 0x25;
	public static final byte n_葫芦兄弟             = 0x26;
	public static final byte n_忍者大师             = 0x27;
	public static final byte n_囧忍大师             = 0x28;
	public static final byte n_忍着胡迪             = 0x29;
	public static final byte n_银翼杀手             = 0x2a;
	public static final byte n_克隆中尉             = 0x2b;
	public static final byte n_神秘人               = 0x2c;
	public static final byte n_柯南中尉             = 0x2d;
	public static final byte n_撒旦中尉             = 0x2e;
	public static final byte n_古烈                 = 0x2f;
	public static final byte n_黑幽灵               = 0x30;
	public static final byte n_白幽灵               = 0x31;
	public static final byte n_阿笠博士             = 0x32;
	public static final byte n_琼斯博士             = 0x33;
	public static final byte n_机械博士             = 0x34;
	public static final byte n_雷电真身             = 0x35;
	public static final byte n_雷电                 = 0x36;	
	public static final byte n_生化特警             = 0x37;
	public static final byte n_直升机               = 0x38;
	public static final byte n_信箱                 = 0x39;
	public static final byte n_垃圾桶               = 0x3A;
	public static final byte n_绿电话亭             = 0x3B; 
	public static final byte n_红电话亭             = 0x3C; 
	public static final byte n_贩卖机               = 0x3D; 
	public static final byte n_防护桩               = 0x3E; 
	public static final byte n_普通箱子             = 0x3F; 
	public static final byte n_危险箱子             = 0x40; 
	public static final byte n_地雷                 = 0x41; 
	public static final byte n_钢刺                 = 0x42; 
	public static final byte n_毒藤			        = 0x43; 
	public static final byte n_毒刺					= 0x44; 
	public static final byte n_竹刺			 	    = 0x45;	
	public static final byte n_钢钉板           	= 0x47;
	public static final byte n_齿轮			        = 0x46;
	public static final byte n_触碰板				= 0x49;
	public static final byte n_红钉板	    		= 0x48;
	
	
//---------------------------
//特殊物品图标
//---------------------------	
	public static final byte 一闪 = 0x00;         //特殊
	public static final byte 徽章 = 0x08;          //特殊
	public static final byte 小龙币 = 0x09;         //特殊
	
//---------------------------
//普通物品
//---------------------------	
	public static final byte 大血瓶 = 0x00;        //大血瓶
	public static final byte 小血瓶 = 0x01;        //小血瓶
	public static final byte 鸡 = 0x03;   //荤
	public static final byte 肘子 = 0x02;
	
	public static final byte 经验 = 1;
	public static final byte 美元 = 4;
	public static final byte 龙币 = 7;
	public static final byte 保险箱 = 6;        
	public static final byte 钱夹 = 5;
//---------------------------
//技能
//---------------------------	
	public static final byte 技能攻击 = 1;
	public static final byte 技能豪一闪 = 0;
	public static final byte 技能翔龙闪 = 1;
	public static final byte 技能爆龙魄 = 2;
	public static final byte 技能跳砸 = 4;
	public static final byte 技能直升机 = 5;
	public static final byte 技能飞剑 = 3;
	
//---------------------------
//成就
//---------------------------	
	public static final byte 成就_普通 = 0x00;
	public static final byte 成就_中级 = 0x01;       //中等
	public static final byte 成就_高级 = 0x02;
	public static final byte 成就_大师 = 0x03;

//---------------------------
// 受攻击动画
//---------------------------

	public static final byte 造型0       = 0x00;
	public static final byte 造型1       = 0x01;
	public static final byte 造型2       = 0x02;
	public static final byte 造型3       = 0x03;
	public static final byte 造型4       = 0x04;
	public static final byte 造型5       = 0x05;
	public static final byte 造型6       = 0x06;
	public static final byte 造型7       = 0x07;
	public static final byte 造型8       = 0x08;
	public static final byte 造型9       = 0x09;
	
	public static final byte 普通模式 = 0x00;  
	public static final byte 竞技场模式 = 0x01; 

	//技能
	public static final byte 豪一闪 = 1;

	public static final byte 游戏设置 = 2;
	public static final byte 游戏帮助 = 3;
	public static final byte 游戏关于 = 4;
	public static final byte 退出游戏 = 5;
	
	public static final byte 游戏圈圈类 = 8;
	
	//暂停菜单
	public static final byte WORD_继续游戏 = 0x00;  
	public static final byte WORD_游戏设置 = 0x01;     
	public static final byte WORD_游戏帮助 = 0x02; 
	public static final byte WORD_回主菜单 = 0x03;
	public static final byte WORD_游戏关于 = 0x04;   
	
	//按钮显示
	public static final byte 按钮_是 = 0;
	public static final byte 按钮_否 = 1;
	
	/**
	 * 新的游戏 is 0 and 继续游戏 is 1, declared in reverse order.
	 */
	public static final byte 继续游戏 = 1;
	public static final byte 新的游戏 = 0;
	//控制移动
	public static final byte 上移动 = 1;
	public static final byte 下移动 = 2;
	public static final byte 左移动 = 3;
	public static final byte 右移动 = 4;
	//徽章分类
	public static final byte 物品 = 0;
	public static final byte 生命 = 2; 
	//显示牙齿等级
	public static final byte STRING_JG = 2;
	//移动攻击说明
	public static final byte STRING_MOVE = 4;
	//级别
	public static final byte 偏低 = 0;
	public static final byte 适当 = 1;
	//对话类型
	public static final byte 普通对话 = 0;
	public static final byte 角色出场对话 = 2;
	public static final byte 角色死亡对话 = 3;
	//表情
	public static final byte 无表情 = 0;
	public static final byte 表情_惊叹 = 0;
	public static final byte 表情_问号 = 1;
	public static final byte 表情_焦虑 = 2;
	public static final byte 表情_高兴 = 3;
	public static final byte 表情_愤怒 = 4;
	public static final byte 表情_痛苦 = 5;
	public static final byte 表情_生气 = 6;
	public static final byte 表情_汗 = 7;
	public static final byte 表情_不屑 = 8;
	public static final byte 表情_喜欢 = 9;
	
	/**
	 * Billing point indices run 0 through 12 with no gaps, 13 in all.
	 */
	public static final byte 计费点_完整版激活 = 0;          
	public static final byte 计费点_2000金币 = 1; 
	public static final byte 计费点_更多金币 = 2;          
	public static final byte 计费点_大量金币 = 3;          
	public static final byte 计费点_死亡徽章 = 4;          
	public static final byte 计费点_更多徽章 = 5;          
	public static final byte 计费点_大量徽章 = 6;          
	public static final byte 计费点_帅酷摩托 = 7;          
	public static final byte 计费点_直升机 = 8;          
	public static final byte 计费点_豪华锻造 = 9;          
	public static final byte 计费点_雷电真身 = 10;          
	public static final byte 计费点_永久门票 = 11;          
	public static final byte 计费点_原地复活 = 12;     
	
	//武功使用教学
	public static final byte 武功使用教学 = 1;
	//移动攻击教学
	public static final byte 移动攻击教学 = 0;
	//骑摩托车教学
	public static final byte 骑摩托车教学 = 3;
	//飞剑教学
	public static final byte 飞剑教学 = 2;
	//直升机教学
	public static final byte 直升机教学 = 4;	
	//普通攻击
	public static final byte 普通攻击 = 0;
	public static final byte 普通挨打 = 0;
	public static final byte 普通击飞 = 1;

	//摩托车
	public static final byte 一级摩托车 = 0;
	public static final byte 摩托车1 = 0;
	
	//直升机形象
	public static final byte 直升机_出场 = 0; 
	public static final byte 直升机_射击 = 1; 
	public static final byte 直升机_退场 = 2; 

	//自爆攻击
	public static final byte 自爆攻击 = 100; 

	//机关
	public static final byte 机关_本体触发 = 0; 
	public static final byte 机关_分体触发 = 1; 
	public static final byte 机关_本体自动 = 2; 
	//关卡限制类型
	public static final byte 关卡限制类型_普通 = -1; 
	public static final byte 关卡限制类型_时间 = 0; 
	//关卡限制名称
	public static final byte 关卡限制名称_无 = -1; 
	public static final byte 关卡限制名称_毒气 = 0; 
	public static final byte 关卡限制名称_秒杀 = 1; 
	public static final byte 关卡限制名称_浮空死 = 2; 
	public static final byte 关卡限制名称_回春 = 3; 
	public static final byte 关卡限制名称_地震 = 4; 
	public static final byte 关卡限制名称_忍者来了 = 5; 
	public static final byte 关卡限制名称_开饭喽 = 6; 
	public static final byte 关卡限制名称_克隆 = 7; 
	public static final byte 关卡限制名称_手雷地狱 = 8; 
	public static final byte 关卡限制名称_直升机地狱 = 9; 
	
	public static final byte 精品推荐类 = 7;
	public static final byte 更多游戏类 = 6;
	
	/**
	 * 左表情 is 2 and 右表情 is 1, a pair separate from the 表情_ numbering.
	 */
	public static final byte 左表情 = 2;
	public static final byte 右表情 = 1;
	
	public static final byte 超高 = 2;
	
	public static final byte 攻击系数 = 20;
	
	/**
	 * 剧情对话 takes 1, the one value between 0 and 3 that the dialogue-type constants above leave
	 * out.
	 */
	public static final byte 剧情对话 = 1;
}
