package main;

import javax.microedition.lcdui.Image;

import tool.Util;

//事件管理类
public class GameScriptManage
    implements GameData
{

    protected byte eventNum;//事件（剧情）ID
    private byte[] eventMapID;//地图ID
    protected boolean isRun;
    private int[][] allEventOrder;
    private byte[] allRoleBody;
    private int commandLoop;
    private byte NPC_唐小龙;
    private byte NPC_摩托车;
    private short[][][] roleImageInfo;
    private String currentShowStr;
    private String[] currentBlackShowStr;
    private byte cameraState;//摄像机状态
    private int moveCameraX;
    private int moveCameraY;
    private int noteFollowCameraX;
    private int noteFollowCameraY;
    private int endCameraX;
    private int endCameraY;
    private byte followElement;
    private int slowScreenNum;
    private int isSlowScreenTime;
    private boolean isSlowScreen;
    private boolean isFushScreen;
    private int fushScreenColor1;
    private int fushScreenColor2;
    private int fushScreenTime;
    private boolean isFillColor;
    private boolean isSuDuXian;
    private int fillColor;
    private int fillColorLoop;
    private Image[] roleImages;
    private short[][][][] roleActions;//动作关键帧
    private short[][][] roleModules;//分块信息
    private short[][][][] roleFrames;//砖块关键帧【索引 】【关键帧】【关键帧数据信息】
    private short currentEventStep;
    private String[][] blackTiShiStr;
    private String[] tishiStr;
    protected String[][][][] allScriptDialog;

    private short size;
    private GameScriptRole[] scriptRole;
    private GameLogic logic;

    //分阶段加载剧情资源
    protected void create(byte ID, byte phase)
    {
        switch (phase)
        {
            case 0:
                eventNum = ID;
                createGameScreenImage();
                break;
            case 1:
                allEventOrder = null;
                allEventOrder = getEvents(eventNum);
                break;
            case 2:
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
                scriptRole = new GameScriptRole[15];
                size = 0;
                initInfo();
                currentEventStep = 0;
                run();
                break;
            default:
                break;
        }
    }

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

    private void createGameScreenImage()
    {
        logic.map.createImage(eventMapID[eventNum], true);
    }

    //收集剧情中创建的所有角色
    private void createRoleImage()
    {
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

    private void createAllRoleImage()
    {
        if (allRoleBody != null && allRoleBody.length > 0)
        {
            roleActions = new short[15][][][];
            roleModules = new short[25][][];
            roleFrames = new short[roleModules.length][][][];
            roleImages = new Image[150];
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
                        roleModules[bodyName] = Util.getPlanarArray(logic.role.roleModulesFrames[bodyName][0], 5,
                                "/actors/info/" + (int) bodyName + ".mou");
                    }
                    if (roleFrames[bodyName] == null)
                    {
                        roleFrames[bodyName] = Util.getThreeDimensionalArray(logic.role.roleModulesFrames[bodyName][1],
                                4, "/actors/info/" + (int) bodyName + ".fl", "/actors/info/" + (int) bodyName + ".frm");
                    }
                    for (byte j = 0; j < roleImageInfo[name][1].length; j++)
                    {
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

    protected void keyAction()
    {
        logic.canvas.dialogKeyAction();
        //对话指令在对话结束后进入下一步
        if (allEventOrder != null && currentEventStep < allEventOrder.length && allEventOrder[currentEventStep][0] == 0
                && allEventOrder[currentEventStep][1] == 3 && !logic.canvas.isDialog)
        {
            currentEventStep++;
            commandLoop = 0;
            event();
        }
    }

    protected void run()
    {
        isRun = true;
        if (!logic.canvas.isDialog)
        {
            if (isSlowScreen)
            {
                isSlowScreenTime++;
                if (isSlowScreenTime > 100000)
                {
                    isSlowScreenTime = 0;
                }
            }
            if (isFushScreen)
            {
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
            event();
            //慢镜头时只在指定间隔更新
            boolean isCanRun = true;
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
                jianBianUpdate();
                fushScreenUpdate();
            }
        }
    }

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
                    case 0:
                        setEventCommand();
                        break;
                    case 1:
                        eventCheck();
                        break;
                    default:
                        break;
                }
            }
            commandLoop++;
        }
    }

    protected void exitEvent()
    {
        isRun = false;
        cleanImage();
        switch (eventNum)
        {
            case 0:
                logic.teSuScript = 1;
                logic.closeMissionDir = true;
                logic.loadIndex = 1;
                logic.changeGameState((byte) 6);
                break;
            case 1:
                logic.loadIndex = 3;
                logic.changeGameState((byte) 6);
                break;
            case 2:
                logic.loadIndex = 3;
                logic.changeGameState((byte) 6);
                break;
            case 3:
                logic.isGoToMenuType = 2;
                logic.loadIndex = 3;
                logic.changeGameState((byte) 6);
                break;
            case 4:
                logic.currentMission = 0;
                logic.currentRoom = 0;
                logic.loadIndex = 2;
                logic.changeGameState((byte) 6);
                logic.roundState = 0;
                logic.roundLoop = 0;
                break;
            case 5:
                logic.currentMission = 0;
                logic.currentRoom = 3;
                logic.loadIndex = 2;
                logic.changeGameState((byte) 6);
                break;
            case 6:
                logic.playerMotoBike = -1;
                logic.isByMotoBike = false;
                logic.currentMission = 0;
                logic.currentRoom = 4;
                logic.loadIndex = 2;
                logic.changeGameState((byte) 6);
                break;
            default:
                break;
        }
    }

    //执行当前剧情指令，指令完成后进入下一步
    private void setEventCommand()
    {
        boolean isOver = false;
        short index;
        switch (allEventOrder[currentEventStep][1])
        {
            case 0:
                createElement((byte) allEventOrder[currentEventStep][2], allEventOrder[currentEventStep][3],
                        allEventOrder[currentEventStep][4], (byte) allEventOrder[currentEventStep][5],
                        (byte) allEventOrder[currentEventStep][6]);
                isOver = true;
                break;
            case 1:
                if (commandLoop >= allEventOrder[currentEventStep][2])
                {
                    isOver = true;
                }
                break;
            case 2:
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
            case 3:
                logic.canvas.initAllDialog((byte) 1, allScriptDialog[eventNum][allEventOrder[currentEventStep][2]]);
                break;
            case 4:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].face = allEventOrder[currentEventStep][3] == 1;
                }
                isOver = true;
                break;
            case 5:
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
            case 6:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].framePause = true;
                }
                isOver = true;
                break;
            case 7:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].framePause = false;
                }
                isOver = true;
                break;
            case 8:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].isDrawSprite = false;
                }
                isOver = true;
                break;
            case 9:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].isDrawSprite = true;
                }
                isOver = true;
                break;
            case 10:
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
                    scriptRole[index].moveType = 1;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                }
                isOver = true;
                break;
            case 11:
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
            case 12:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index].initCommand();
                    scriptRole[index].moveType = 4;
                    scriptRole[index].setAction((byte) allEventOrder[currentEventStep][3]);
                }
                isOver = true;
                break;
            case 13:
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
            case 14:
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
            case 15:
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
            case 16:
                clearCameraState();
                isOver = true;
                break;
            case 17:
                isSlowScreen = true;
                slowScreenNum = allEventOrder[currentEventStep][2];
                isSlowScreenTime = 0;
                isOver = true;
                break;
            case 18:
                closeSlowScreen();
                isOver = true;
                break;
            case 19:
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
            case 20:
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
            case 21:
                clearFushScreen();
                isFushScreen = true;
                fushScreenColor1 = allEventOrder[currentEventStep][2];
                fushScreenColor2 = allEventOrder[currentEventStep][3];
                fushScreenTime = allEventOrder[currentEventStep][4];
                isOver = true;
                break;
            case 22:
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
            case 23:
                removeAllElement();
                isOver = true;
                break;
            case 24:
                index = findElementIndex((byte) allEventOrder[currentEventStep][2]);
                if (index >= 0)
                {
                    scriptRole[index]
                            .setFaceAction((byte) allEventOrder[currentEventStep][3],
                            (byte) allEventOrder[currentEventStep][4]);
                }
                isOver = true;
                break;
            case 25:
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
            case 26:
                logic.canvas.makeEffectAction(allEventOrder[currentEventStep][2], 2, allEventOrder[currentEventStep][3],
                        allEventOrder[currentEventStep][4], allEventOrder[currentEventStep][5],
                        allEventOrder[currentEventStep][6]);
                isOver = true;
                break;
            case 27:
                removeAllElement();
                initInfo();
                isOver = true;
                break;
            case 28:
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
            case 29:
                logic.map.setCurrentMapIndex((byte) allEventOrder[currentEventStep][2]);
                isOver = true;
                break;
            case 30:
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
            case 31:
                logic.playPoolMusic((byte) allEventOrder[currentEventStep][2]);
                isOver = true;
                break;
            default:
                break;
        }
        if (isOver)
        {
            currentEventStep++;
            commandLoop = 0;
            event();
        }
    }

}
