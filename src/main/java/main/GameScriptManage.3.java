package main;

public class GameScriptManage implements GameData {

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
    private GameLogic logic;

    /**
     * 当前关卡事件列表
     */
    private int[][] getEvents(byte place) {
        int[][][] events;
        int[][] stage;
        int[] event;
        events = new int[7][][];

        // 第0关
        stage = new int[278][];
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

        event = new int[3];
        event[1] = 20;
        stage[2] = event;

        event = new int[3];
        event[1] = 3;
        stage[3] = event;

        event = new int[7];
        event[2] = NPC_银翼杀手;
        event[3] = -20;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[5] = 1;
        stage[4] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_银翼杀手;
        event[3] = 1;
        event[5] = 226;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 50;
        event[7] = 20;
        stage[5] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[5] = 216;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 50;
        event[7] = 29;
        stage[6] = event;

        stage[7] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[8] = new int[] { 1, 1, NPC_吉他手 };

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

        event = new int[7];
        event[2] = NPC_忍者大师;
        event[3] = 600;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        stage[19] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 10;
        stage[20] = event;

        event = new int[5];
        event[1] = 24;
        event[2] = NPC_吉他手;
        event[3] = 1;
        event[4] = 2;
        stage[21] = event;

        event = new int[5];
        event[1] = 11;
        event[2] = NPC_吉他手;
        event[3] = 6;
        stage[22] = event;

        stage[23] = new int[] { 1, 1, NPC_吉他手 };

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

        event = new int[3];
        event[1] = 8;
        event[2] = NPC_忍者大师;
        stage[57] = event;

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

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[72] = event;

        event = new int[2];
        event[1] = 27;
        stage[73] = event;

        event = new int[3];
        event[1] = 29;
        event[2] = 1;
        stage[74] = event;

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

        event = new int[3];
        event[1] = 20;
        stage[81] = event;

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

        event = new int[5];
        event[1] = 21;
        event[2] = 0x00ff0000;
        event[3] = 0x00ffffff;
        event[4] = 15;
        stage[134] = event;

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

        stage[144] = new int[] { 1, 1, NPC_银翼杀手 };
        stage[145] = new int[] { 1, 1, NPC_克隆中尉3 };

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

        event = new int[2];
        event[1] = 27;
        stage[150] = event;

        event = new int[3];
        event[1] = 29;
        event[2] = 2;
        stage[151] = event;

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

        event = new int[4];
        event[1] = 28;
        event[3] = 1;
        stage[230] = event;

        event = new int[3];
        event[1] = 20;
        stage[231] = event;

        event = new int[3];
        event[1] = 1;
        event[2] = 60;
        stage[232] = event;

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[233] = event;

        event = new int[4];
        event[1] = 28;
        event[2] = 1;
        event[3] = 1;
        stage[234] = event;

        event = new int[3];
        event[1] = 29;
        event[2] = 3;
        stage[235] = event;

        event = new int[3];
        event[1] = 20;
        stage[236] = event;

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

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[277] = event;

        events[0] = stage;

        // 第1关
        stage = new int[75][];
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

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[74] = event;

        events[1] = stage;

        // 第2关
        stage = new int[126][];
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

        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[125] = event;

        events[2] = stage;

        // 第3关
        stage = new int[44][];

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

        event = new int[3];
        event[1] = 1;
        event[2] = 15;
        stage[4] = event;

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

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[21] = event;

        event = new int[4];
        event[1] = 15;
        event[3] = 5;
        stage[22] = event;

        stage[23] = new int[] { 1, 1, NPC_阿笠博士 };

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

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[5] = 296;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 10;
        event[7] = 2;
        stage[14] = event;

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_唐小龙;
        event[3] = 11;
        event[4] = 11;
        event[5] = 506;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 40 - 10;
        event[7] = 4;
        stage[15] = event;

        event = new int[3];
        event[1] = 31;
        event[2] = 7;
        stage[16] = event;

        stage[17] = new int[] { 1, 1, NPC_直升机 };

        event = new int[8];
        event[1] = 10;
        event[2] = NPC_直升机;
        event[5] = 356;
        event[6] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 - 200;
        event[7] = 9;
        stage[18] = event;

        stage[19] = new int[] { 1, 1, NPC_唐小龙 };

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

        event = new int[3];
        event[1] = 3;
        stage[25] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 2;
        stage[26] = event;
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
        event = new int[3];
        event[1] = 14;
        event[2] = NPC_摩托车;
        stage[29] = event;
        event = new int[3];
        event[1] = 1;
        event[2] = 7;
        stage[30] = event;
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
        event = new int[7];
        event[2] = NPC_唐小龙;
        event[3] = 640;
        event[4] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2;
        event[5] = 1;
        stage[38] = event;

        event = new int[3];
        event[1] = 14;
        event[2] = NPC_唐小龙;
        stage[39] = event;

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
        event = new int[5];
        event[1] = 13;
        event[2] = 1200;
        event[4] = 5;
        stage[89] = event;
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

        event = new int[8];
        event[1] = 26;
        event[2] = 5;
        event[4] = 780;
        event[5] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20;
        event[6] = 780;
        event[7] = logic.role.getMoveAreaYT() + (logic.role.getMoveAreaYB() - logic.role.getMoveAreaYT()) / 2 + 20 + 1;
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
        event = new int[3];
        event[1] = 20;
        event[2] = 1;
        stage[149] = event;

        events[6] = stage;

        return events[place];
    }

}
