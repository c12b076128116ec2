package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Util;

public class GameScriptManage implements GameData {
    private GameLogic logic;

    //剧情
    private short currentEventStep;
    private int commandLoop;
    private String[] currentBlackShowStr;
    private String currentShowStr;
    private int moveCameraX,  moveCameraY;
    private int endCameraX,  endCameraY;
    private byte followElement;
    private int noteFollowCameraX,  noteFollowCameraY;
    private boolean isSlowScreen;
    private int slowScreenNum,  isSlowScreenTime;
    private boolean isFushScreen;
    private int fushScreenTime;
    private int fushScreenLoop;
    private int fushScreenColor1,  fushScreenColor2;
    private boolean isSuDuXian;
    private boolean isFillColor;
    private int fillColor,  fillColorLoop;

    private GameScriptRole[] scriptRole;
    private short size;

    private int[][] allEventOrder;

    protected short[][][] faceFrames;
    protected byte[][][] faceAction;
    protected Image[] faceImages;
    protected short[][] faceModules;

    protected byte eventNum;
//剧情

    private void eventCheck() {
        boolean isOver = false;
        short index;
        switch (allEventOrder[currentEventStep][1]) {
            case 0://角色移动到指定坐标：2角色id，3X坐标关系，4X坐标，5Y坐标关系，6Y坐标
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0) {
                    boolean yes = false;
                    switch (allEventOrder[currentEventStep][3]) {
                        case 0:
                            if (scriptRole[index].x == allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                        case 1:
                            if (scriptRole[index].x > allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                        case 2:
                            if (scriptRole[index].x < allEventOrder[currentEventStep][4]) {
                                yes = true;
                            }
                            break;
                    }
                    if (yes) {
                        switch (allEventOrder[currentEventStep][5]) {
                            case 0:
                                if (scriptRole[index].y == allEventOrder[currentEventStep][6]) {
                                    yes = true;
                                }
                                break;
                            case 1:
                                if (scriptRole[index].y > allEventOrder[currentEventStep][6]) {
                                    yes = true;
                                }
                                break;
                            case 2:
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
            case 1:        //检测角色移动
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0) {
                    if (scriptRole[index].moveType == 0) {
                        isOver = true;
                    }
                } else {
                    isOver = true;
                }
                break;
            case 2://检测角色碰撞：2角色id，3判断内容1，4角色id，5判断内容2
                short index1 = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                short index2 = findElementIndex((byte) allEventOrder[currentEventStep][4]);

                if (index1 >= 0 && index2 >= 0) {
                    boolean num1Have = false,  num2Have = false;
                    int num1L = 0,  num1T = 0,  num1R = 0,  num1B = 0;
                    int num2L = 0,  num2T = 0,  num2R = 0,  num2B = 0;
                    switch (allEventOrder[currentEventStep][3]) {
                        case 0:
                            num1Have = scriptRole[index1].cAble;
                            num1L = scriptRole[index1].cl;
                            num1T = scriptRole[index1].ct;
                            num1R = scriptRole[index1].cr;
                            num1B = scriptRole[index1].cb;
                            break;
                        case 1:
                            num1Have = scriptRole[index1].aAble;
                            num1L = scriptRole[index1].al;
                            num1T = scriptRole[index1].at;
                            num1R = scriptRole[index1].ar;
                            num1B = scriptRole[index1].ab;
                            break;
                    }

                    switch (allEventOrder[currentEventStep][5]) {
                        case 0:
                            num2Have = scriptRole[index2].cAble;
                            num2L = scriptRole[index2].cl;
                            num2T = scriptRole[index2].ct;
                            num2R = scriptRole[index2].cr;
                            num2B = scriptRole[index2].cb;
                            break;
                        case 1:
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
            case 3://视角移动结束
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

    private int drawPRI;

    private void elementsUpdate() {
        if (scriptRole != null) {
            for (short i = 0; i < size; i++) {
                if (scriptRole[i] != null) {
                    scriptRole[i].actorUpDate();
                }
            }
        }
    }

    private byte cameraState;

    private void clearCameraState() {
        cameraState = 0;
    }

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
            case 2:
                short index = findElementIndex(followElement);
                if (index >= 0) {
                    logic.canvas.c.CameraX = scriptRole[index].x + logic.canvas.c.CameraXInScreen - noteFollowCameraX;
                    logic.canvas.c.CameraY = scriptRole[index].y + logic.canvas.c.CameraYInScreen - noteFollowCameraY;
                    logic.canvas.c.moveCamera(0, 0);
                } else {
                    clearCameraState();
                }
                break;
        }
    }

    private void closeSlowScreen() {
        isSlowScreen = false;
        slowScreenNum = 1;
        isSlowScreenTime = 0;
    }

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

    private void clearFushScreen() {
        isFushScreen = false;
        fushScreenTime = 0;
        fushScreenLoop = 0;
    }

    private void fushScreenUpdate() {
        fushScreenLoop++;
    }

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

    private void drawSuDuXian() {
        if (isSuDuXian) {
            logic.canvas.drawSuduxianAction();
        }
    }

    private byte NPC_唐小龙;
    private byte NPC_摩托车;
    private short[][][] roleImageInfo;

    private void createElement(byte name, int x, int y, byte face, byte actionID) {
        GameScriptRole tempRole = new GameScriptRole(logic);
        tempRole.name = name;
        if (tempRole.name == NPC_唐小龙) {
            tempRole.action = getRoleActions((byte) roleImageInfo[tempRole.name][0][1]);
            tempRole.modules = logic.canvas.playerModules;
            tempRole.frames = logic.canvas.playerFrames;
            byte tempRoleName = 54;
            if (logic.currentPlayerType != 0) {
                tempRoleName = 53;
            }
            tempRole.image = new Image[logic.role.roleTypeImageInfo[tempRoleName][1].length];
            for (byte i = 0; i < tempRole.image.length; i++) {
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
            tempRole.action = getRoleActions((byte) roleImageInfo[tempRole.name][0][1]);
            tempRole.modules = logic.canvas.playerMotoModules[0];
            tempRole.frames = logic.canvas.playerMotoFrames[0];
            tempRole.image = logic.canvas.getPlayerMotoImages((byte) 0, logic.currentPlayerType);
            tempRole.isMoto = true;
        } else {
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
        tempRole.face = face == 1 ? true : false;
        tempRole.x = x;
        tempRole.y = y;
        tempRole.isDrawSprite = true;
        tempRole.isUsed = true;
        tempRole.setAction(actionID);
        addElement(tempRole);
    }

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

    private int paintGrideNum;
    private int paintGrideMaxNum;

    protected void paint() {
        logic.map.drawScreen1();    //地图
        logic.map.drawScreen2();

        if (isFushScreen) {
            if (fushScreenLoop % 4 < 2) {
                logic.canvas.tg.g.setColor(fushScreenColor1);
            } else {
                logic.canvas.tg.g.setColor(fushScreenColor2);
            }
            logic.canvas.tg.g.fillRect(0, 0, 800, 480);
        }

        drawElement();              //需要遮挡的元素（物件，角色等）
        logic.map.drawScreen3();    //地图上层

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
            int tempDrawY = (480 - (currentBlackShowStr.length * logic.canvas.fontHeight + (currentBlackShowStr.length - 1) * tempJianGeY)) / 2;
            for (byte i = 0; i < currentBlackShowStr.length; i++) {
                logic.canvas.drawString(currentBlackShowStr[i], 400, tempDrawY + i * (logic.canvas.fontHeight + tempJianGeY), Graphics.TOP | Graphics.HCENTER, 0, 0xffffff);
            }
            logic.canvas.setFont(logic.canvas.font);
        }

        if (isFillColor) {
            logic.canvas.tg.g.setColor(fillColor);
            logic.canvas.tg.g.fillRect(0, 0, 800, 480);
        }

        logic.canvas.drawJianBian();
    }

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

    private short[][][][] roleActions;
    private short[][][][] roleFrames;
    private Image[] roleImages;
    private short[][][] roleModules;

//状态动作
    protected short[][][] getRoleActions(byte id) {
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
