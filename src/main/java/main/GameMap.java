/*
 * Loads and draws one game room built from one or more map layers, with optional falling
 * particles, drifting clouds, fog bands and blinking exit arrows. createImage picks a map type and
 * builds a GameLayer from that type's list of map indexes. It then selects sub-map 0, sets the
 * world size and camera, and places the fog. drawScreen1 to drawScreen3 draw layers 0, 1 and 2,
 * and the last also draws clouds, particles and door arrows. Particles, clouds and fog move
 * forward from inside their own draw calls, so they only animate while they are drawn. mathExit
 * checks the player against the open doors and starts loading, or starts a script; cleanImage
 * frees every image and the layer.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Util;

public class GameMap implements GameData {

    private GameLayer mapLayer;
    private GameLogic logic;
    private Image go1Image;
    private Image go2Image;
    protected boolean doorLeftOpen;
    protected boolean doorRightOpen;
    private boolean isScript;
    protected int worldW;
    protected int worldH;
    protected int moveY;
    protected int moveH;
    /**
     * Row n is map type n, listing the map indexes that make up that type; the effect, cloud and
     * fog lookups scan every entry, so row 17 ({5, 12, 13, 0}) counts as a particle map and a fog
     * map because it contains 5.
     */
    private byte[][] allMapTypeInfo = {{0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12}, {13}, {13, 0}, {14}, {15}, {5, 12, 13, 0}};
    private final byte[] effectMapIndex = {4, 5, 6, 7}; //这些地图是有雪花、碎冰、落叶等效果的地图
    private final byte[] cloudMapIndex = {14}; //这些地图是有云彩效果的地图
    private Image[] mapEffectImage;
    private short[][] mapEffectModules;
    private short[][][] mapEffectFrames;
    /**
     * A slot is free while column 0 is 0; with all 100 slots busy, a new particle is simply
     * dropped.
     */
    protected short[][] mapEffect = new short[100][9]; //0-是否显示，1-效果类型，2-绘制X坐标,3-绘制Y坐标,4-动作帧,5-x坐标减少量,6-y坐标增加量,7-帧计数,8-帧计数上限
    /**
     * The timer is reset to 12 and a burst fires at 25, so the first burst comes 13 frames after a
     * sub-map switch and later ones every 25 frames.
     */
    private final short mapEffectFushTimer = 25; //*桢才刷新出新的特效
    private short currentMapEffectFushTimer = 12; //当前距离上次特效刷新的桢数
    /**
     * Each type is a row index into mapEffectActions; types 3 to 5 have single-frame rows, so they
     * do not animate.
     */
    private byte[] currentMapEffectType = new byte[]{0, 1, 2, 3, 4, 5}; //当前地图所拥有的特效
    /**
     * Each row lists frame numbers in mapEffectFrames; column 4 of a slot steps through its row
     * and wraps to 0.
     */
    protected byte[][] mapEffectActions = {{0, 1, 2, 3, 4, 5, 6, 7}, {8, 9, 10, 11, 12, 13, 14, 15}, {16, 17, 18, 19, 20, 21, 22, 23}, {6}, {12}, {18}};
    private boolean isHaveMapEffect;
    private Image[] cloudImage;
    /**
     * World coordinates; initCloudInfo copies these start positions into cloudInfo on every
     * sub-map switch.
     */
    private int[][] cloudPosition = {{0, 167, 143}, {0, 651, 121}, {0, 376, 254}}; //云彩图片索引，x坐标，y坐标
    private int[] cloudImageWidth;
    private final int[] cloudMove = {3, 5}; //云彩移动速度
    private int[][] cloudInfo = new int[cloudPosition.length][5]; //是否显示，云彩图片索引，x坐标，y坐标，移动速度
    private boolean isHaveMapCloud;
    private Image brumeImg;//烟雾和碎雪效果
    private int brumeImgW;
    private int brumeImgH;
    /**
     * Band i scrolls brumeStep[i] pixels each time it is drawn.
     */
    private final byte[] brumeStep = {1, 2, 4, 6};
    private int[] brumeX = new int[brumeStep.length];
    private int[] brumeY = new int[brumeStep.length];
    /**
     * brumeY is where a band is drawn; brumeYY is the depth compared with drawPRI to choose the
     * pass that draws it.
     */
    private int[] brumeYY = new int[brumeStep.length];
    private byte brumeType;//0是半透明的大雾效果，1是薄雾效果
    private boolean isHaveBrume;//是否显示了烟雾
    private byte[] allHaveBrumeIndex = {4, 5}; //这些地图是有大雾效果的地图

    GameMap(GameLogic l) {
        logic = l;
    }

    private boolean isEffectMap(byte index) {
        for (byte i = 0; i < effectMapIndex.length; i++) {
            if (effectMapIndex[i] == index) {
                return true;
            }
        }
        return false;
    }

    private boolean isCloudMap(byte index) {
        for (byte i = 0; i < cloudMapIndex.length; i++) {
            if (cloudMapIndex[i] == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * isS is stored for createBrume, which adds no fog while it is true. Door arrows load once and
     * stay until cleanImage; mode 1 uses go3 for the right arrow. Particle and cloud images load
     * if any map index in the type qualifies, but each sub-map turns its own effects on or off in
     * setCurrentMapIndex.
     */
    protected void createImage(byte type, boolean isS) {
        isScript = isS;
        if (go1Image == null) {
            if (logic.currentGameMode == 1) {
                go1Image = Util.createImage("/mapScreen/door/go3.png");
            } else {
                go1Image = Util.createImage("/mapScreen/door/go1.png");
            }
        }
        if (go2Image == null) {
            go2Image = Util.createImage("/mapScreen/door/go2.png");
        }
        byte i = 0;
        for (i = 0; i < allMapTypeInfo[type].length; i++) {
            if (isEffectMap(allMapTypeInfo[type][i])) {
                createMapEffectImage();
                break;
            }
        }
        for (i = 0; i < allMapTypeInfo[type].length; i++) {
            if (isCloudMap(allMapTypeInfo[type][i])) {
                createCloudImage();
                break;
            }
        }
        // The layer is rebuilt only when the type changes, so reloading the same type keeps the
        // current sub-map index and its collision data.
        if (mapLayer == null || (mapLayer != null && type != mapLayer.currentMapType)) {
            mapLayer = null;
            mapLayer = new GameLayer();
            mapLayer.createMapData(allMapTypeInfo[type], logic);
            // Every collision box y moves up by the gap between its sub-map's height and 480; a
            // 600-high map shifts boxes by 120, and because of Math.abs a 400-high map also shifts
            // them up, by 80.
            for (short z = 0; z < mapLayer.fcollidedata.length; z++) {
                for (short p = 0; p < mapLayer.fcollidedata[z].length; p++) {
                    mapLayer.fcollidedata[z][p][1] -= Math.abs(mapLayer.mapinfo[z][1] - 480);
                }
            }
            setCurrentMapIndex((byte) 0);
        }
        worldW = mapLayer.mapinfo[mapLayer.currentMapIndex][0];
        worldH = 480;
        // The first collision box of the sub-map gives the top and height of the walkable strip,
        // and the fog bands are placed from these.
        moveY = mapLayer.fcollidedata[mapLayer.currentMapIndex][0][1];
        moveH = mapLayer.fcollidedata[mapLayer.currentMapIndex][0][3];
        logic.initCamera(worldW, worldH);
        doorLeftOpen = false;
        doorRightOpen = false;
        // Must run after moveY and moveH are set, because createBrumeImage places the bands from
        // them.
        createBrume(type);
    }

    /**
     * After this, drawing the layer does nothing, but setCurrentMapIndex dereferences mapLayer
     * unchecked, so createImage must run first.
     */
    protected void cleanImage() {
        if (go1Image != null) {
            go1Image.recycle();
            go1Image = null;
        }
        if (go2Image != null) {
            go2Image.recycle();
            go2Image = null;
        }
        if (mapLayer != null) {
            mapLayer.cleanMapData();
        }
        cleanMapEffectImage();
        cleanCloudImage();
        cleanBrumeImage();
        mapLayer = null;
        doorLeftOpen = false;
        doorRightOpen = false;
    }

    protected void drawScreen1() {
        if (mapLayer != null) {
            mapLayer.drawLayer((byte) 0, true);
        }
    }

    protected void drawScreen2() {
        if (mapLayer != null) {
            mapLayer.drawLayer((byte) 1, false);
        }
    }

    /**
     * Clouds are drawn first, then particles, then the door arrows on top of both.
     */
    protected void drawScreen3() {
        if (mapLayer != null) {
            mapLayer.drawLayer((byte) 2, false);
        }
        drawCloud();
        drawMapEffect();
        drawDoorMark();
    }

    //移动到指定地图的时候将摄像机的坐标和场景世界的坐标一起改变
    protected void setCurrentMapIndex(byte i) {
        // The world always starts at 0,0, using the sub-map width and a fixed height of 480. The
        // particle and cloud state is rebuilt on every switch and enabled only if this sub-map's
        // map index is in the matching list.
        mapLayer.setCurrentMapIndex(i);
        worldW = mapLayer.mapinfo[mapLayer.currentMapIndex][0];
        worldH = 480;
        moveY = mapLayer.fcollidedata[mapLayer.currentMapIndex][0][1];
        moveH = mapLayer.fcollidedata[mapLayer.currentMapIndex][0][3];
        logic.canvas.c.setWorld(0, 0, worldW, worldH);
        if (isEffectMap(mapLayer.allMap[mapLayer.currentMapIndex])) {
            initMapEffectInfo(true);
        } else {
            initMapEffectInfo(false);
        }
        if (isCloudMap(mapLayer.allMap[mapLayer.currentMapIndex])) {
            initCloudInfo(true);
        } else {
            initCloudInfo(false);
        }
    }

    private void drawDoorMark() {
        if (doorLeftOpen) {
            drawLeftDoor();
        }
        if (doorRightOpen) {
            drawRightDoor();
        }
    }

    private void drawLeftDoor() {
        // counter % 3 shifts the arrow 0 to 2 pixels each frame to make it jitter; its bottom sits
        // at y 240 and its left edge at x 0.
        logic.canvas.tg.g.drawImage(go2Image, logic.counter % 3, 240, Graphics.BOTTOM | Graphics.LEFT);
    }

    private void drawRightDoor() {
        // Mirrors the left arrow, with its right edge at x 800 minus the same jitter.
        logic.canvas.tg.g.drawImage(go1Image, 800 - logic.counter % 3, 240, Graphics.BOTTOM | Graphics.RIGHT);
    }

    //玩家从左右门口走出时切换房间
    protected void mathExit() {
        // isOut is set by the left exit so the right-door branch cannot also run in the same call.
        boolean isOut = false;
        // A left exit needs the door open, order 1, facing left (face false), moving left, and the
        // player within 10 pixels of the camera's left world edge.
        if (doorLeftOpen && !isOut && logic.role.player.order == 1 && !logic.role.player.face && logic.role.player.v_x < 0) {
            if (logic.role.player.x <= logic.canvas.c.WorldX + 10) {
                isOut = true;
                logic.role.player.setOrder((byte) 0);
                // Whether the player is on the motorbike is recorded before loading, so it is
                // known after the change.
                logic.isByMotoBike = logic.role.isPlayerBodyMoto();
                // From room 0 a left exit goes to loading with loadIndex 3 and isGoToMenuType 2;
                // from any other room it steps back one room with loadIndex 2.
                if (logic.currentRoom > 0) {
                    logic.currentRoom--;
                    logic.loadIndex = 2;
                    logic.changeGameState(GAME_LOADING);
                } else {
                    logic.isGoToMenuType = 2;
                    logic.loadIndex = 3;
                    logic.changeGameState(GAME_LOADING);
                }
            }
        }
        if (doorRightOpen && !isOut && logic.role.player.order == 1 && logic.role.player.face && logic.role.player.v_x > 0) {
            if (logic.role.player.x >= logic.canvas.c.WorldX + logic.canvas.c.WorldW - 10) {
                logic.role.player.setOrder((byte) 0);
                logic.isByMotoBike = logic.role.isPlayerBodyMoto();
                // The right exit moves to the stored next mission and room before loading.
                logic.currentMission = logic.nextMission;
                logic.currentRoom = logic.nextRoom;
                // In mode 0, mission 0, while missions[0] is not 2, entering room 3 or 4 runs
                // script 5 or 6 instead of loading.
                if (logic.currentGameMode == 0 && logic.currentMission == 0 && logic.missions[logic.currentMission] != 2) {
                    if (logic.currentRoom == 3) {
                        logic.goToGameScript((byte) 5);
                    } else if (logic.currentRoom == 4) {
                        logic.goToGameScript((byte) 6);
                    } else {
                        logic.loadIndex = 2;
                        logic.changeGameState(GAME_LOADING);
                    }
                } else {
                    logic.loadIndex = 2;
                    logic.changeGameState(GAME_LOADING);
                }
            }
        }
    }

    private void initMapEffectInfo(boolean is) {
        // A new array clears every slot, so particles from the previous sub-map vanish at once.
        mapEffect = new short[100][9];
        currentMapEffectFushTimer = 12;
        isHaveMapEffect = is; //是否有特效
    }

    private void createMapEffectImage() {
        if (mapEffectImage == null) {
            // Fixed sizes are read from data files; 24 frames cover action numbers 0 to 23 used in
            // mapEffectActions.
            mapEffectModules = Util.getPlanarArray(6, 5, "/mapScreen/effect/0.mou");
            mapEffectFrames = Util.getThreeDimensionalArray(24, 4, "/mapScreen/effect/0.fl", "/mapScreen/effect/0.frm");
            mapEffectImage = Util.createImages("/mapScreen/effect", 1);
        }
    }

    private void cleanMapEffectImage() {
        mapEffectModules = null;
        mapEffectFrames = null;
        if (mapEffectImage != null) {
            for (byte i = 0; i < mapEffectImage.length; i++) {
                if (mapEffectImage[i] != null) {
                    mapEffectImage[i].recycle();
                    mapEffectImage[i] = null;
                }
            }
            mapEffectImage = null;
        }
    }

    private void mapEffectUpdate() {
        mapEffectActionUpdate(); //地图特效自更新
        if (mapEffect != null) {
            currentMapEffectFushTimer++;
            if (currentMapEffectFushTimer >= mapEffectFushTimer) {
                currentMapEffectFushTimer = 0;
                // Each burst spawns a random count, from Util.getARandomInt(3, 7), into free
                // slots.
                setOnceMapEffect(Util.getARandomInt(3, 7));
            }
        }
    }

    private void drawMapEffect() {
        if (isHaveMapEffect) {
            if (mapEffect != null) {
                for (short p = 0; p < mapEffect.length; p++) {
                    if (mapEffect[p][0] != 0) {
                        int index = mapEffectActions[mapEffect[p][1]][mapEffect[p][4]];
                        // Frame numbers past the loaded frame table are skipped rather than drawn.
                        if (index < mapEffectFrames.length) {
                            logic.canvas.drawArraryFrame(mapEffectImage, mapEffectModules, mapEffectFrames, mapEffect[p][2], mapEffect[p][3], index, true, true, false);
                        }
                    }
                }
            }
            mapEffectUpdate();
        }
    }

    private void setOnceMapEffect(int num) {
        if (mapEffect != null) {
            for (short o = 0; o < num; o++) {
                // Even odds: spawn on the right edge of the view at a random height, or on the top
                // edge at a random x, since particles move left and down.
                if (Util.getARandomInt(100) < 50) {
                    setOneMapEffect(logic.canvas.c.WorldX + logic.canvas.c.WorldW, Util.getARandomInt(logic.canvas.c.WorldY, logic.canvas.c.WorldY + logic.canvas.c.WorldH));
                } else {
                    setOneMapEffect(Util.getARandomInt(logic.canvas.c.WorldX, logic.canvas.c.WorldX + logic.canvas.c.WorldW), logic.canvas.c.WorldY);
                }
            }
        }
    }

    private void setOneMapEffect(int x, int y) {
        if (mapEffect != null) {
            for (short p = 0; p < mapEffect.length; p++) {
                if (mapEffect[p][0] == 0) {
                    mapEffect[p][0] = 1;
                    mapEffect[p][1] = currentMapEffectType[Util.getARandomInt(currentMapEffectType.length)];
                    mapEffect[p][2] = (short) x;
                    mapEffect[p][3] = (short) y;
                    mapEffect[p][4] = 0;
                    mapEffectRandomAI(p);
                    break;
                }
            }
        }
    }

    private void mapEffectActionUpdate() {
        if (mapEffect != null) {
            for (short p = 0; p < mapEffect.length; p++) {
                if (mapEffect[p][0] != 0) {
                    // A particle lives while its x is at least 0 and its y is not below the bottom
                    // of the view; otherwise its slot is freed for reuse.
                    if (mapEffect[p][2] >= 0 && mapEffect[p][3] <= logic.canvas.c.WorldY + logic.canvas.c.WorldH) {
                        mapEffect[p][4]++;
                        if (mapEffect[p][4] >= mapEffectActions[mapEffect[p][1]].length) {
                            mapEffect[p][4] = 0;
                        }
                        mapEffectAI(p);
                    } else {
                        mapEffect[p][0] = 0;
                    }
                }
            }
        }
    }

    private void mapEffectAI(short index) {
        // Once the step counter reaches its limit, the particle picks a new speed and limit, so
        // its path changes in short stretches.
        if (mapEffect[index][7] >= mapEffect[index][8]) {
            mapEffectRandomAI(index);
        }
        runMapEffectAI(index);
    }

    private void runMapEffectAI(short index) {
        mapEffect[index][7]++;
        mapEffect[index][2] -= mapEffect[index][5];
        mapEffect[index][3] += mapEffect[index][6];
    }

    private void mapEffectRandomAI(short index) {
        // Types 0 and 3 get speeds from 5 to 7 on each axis, the others from 8 to 10; the limit is
        // Util.getARandomInt(5) plus 5 steps.
        if (mapEffect[index][1] == 0 || mapEffect[index][1] == 3) {
            mapEffect[index][5] = (short) Util.getARandomInt(5, 7);
            mapEffect[index][6] = (short) Util.getARandomInt(5, 7);
        } else {
            mapEffect[index][5] = (short) Util.getARandomInt(8, 10);
            mapEffect[index][6] = (short) Util.getARandomInt(8, 10);
        }
        mapEffect[index][8] = (short) (Util.getARandomInt(5) + 5);
        mapEffect[index][7] = 0;
    }

    //------------------------------云彩特效开始---------------------------------------
    private void createCloudImage() {
        if (cloudImage == null) {
            cloudImage = Util.createImages("/mapScreen/cloud", 1);
        }
        // Widths are cached because cloudUpdate uses half a width each frame to tell when a cloud
        // has left the view.
        cloudImageWidth = new int[cloudImage.length];
        for (byte m = 0; m < cloudImageWidth.length; m++) {
            cloudImageWidth[m] = cloudImage[m].getWidth();
        }
    }

    private void cleanCloudImage() {
        if (cloudImage != null) {
            for (byte i = 0; i < cloudImage.length; i++) {
                if (cloudImage[i] != null) {
                    cloudImage[i].recycle();
                    cloudImage[i] = null;
                }
            }
            cloudImage = null;
        }
    }

    private void initCloudInfo(boolean is) {
        // All clouds restart at their cloudPosition spot, each with a random speed of 3 or 5,
        // whether or not clouds are enabled.
        cloudInfo = new int[cloudInfo.length][cloudInfo[0].length];
        for (byte i = 0; i < cloudInfo.length; i++) {
            cloudInfo[i][0] = 1;
            cloudInfo[i][1] = cloudPosition[i][0];
            cloudInfo[i][2] = cloudPosition[i][1];
            cloudInfo[i][3] = cloudPosition[i][2];
            cloudInfo[i][4] = cloudMove[Util.getARandomInt(cloudMove.length)];
        }
        isHaveMapCloud = is;
    }

    private void cloudUpdate() {
        if (cloudInfo != null && cloudImage != null && isHaveMapCloud) {
            for (byte i = 0; i < cloudInfo.length; i++) {
                if (cloudInfo[i][0] != 0) {
                    cloudInfo[i][2] -= cloudInfo[i][4];
                    // Positions are cloud centers: once the right edge passes x 0, the cloud gets
                    // a new image and speed and re-enters from the right; a 200-wide cloud is
                    // reset once its center drops below -100, to 900.
                    if (cloudInfo[i][2] + (cloudImageWidth[cloudInfo[i][1]] >> 1) < 0) {
                        cloudInfo[i][1] = Util.getARandomInt(cloudImage.length);
                        cloudInfo[i][4] = cloudMove[Util.getARandomInt(cloudMove.length)];
                        cloudInfo[i][2] = (cloudImageWidth[cloudInfo[i][1]] >> 1) + 800;
                    }
                }
            }
        }
    }

    private void drawCloud() {
        if (cloudInfo != null && cloudImage != null && isHaveMapCloud) {
            for (byte i = 0; i < cloudInfo.length; i++) {
                if (cloudInfo[i][0] != 0) {
                    logic.canvas.g.drawImage(cloudImage[cloudInfo[i][1]], logic.canvas.c.getX(cloudInfo[i][2]), logic.canvas.c.getY(cloudInfo[i][3]), Graphics.VCENTER | Graphics.HCENTER);
                }
            }
        }
        cloudUpdate();
    }
    //------------------------------云彩特效结束---------------------------------------

    private void createBrume(byte mapType) {
        // No fog during a script. When currentMissionLimitName is 0, thin fog (type 1) shows on
        // any map; otherwise heavy fog (type 0) shows only in mode 0, in a room with enemies and
        // no boss, on a type containing map 4 or 5.
        if (!isScript) {
            if (logic.currentMissionLimitName == 0) {
                createBrumeImage((byte) 1);
            } else {
                if (logic.currentGameMode == 0 && !logic.isNoEnemyRoom() && logic.getCurrentBossNum() <= 0) {
                    for (byte i = 0; i < allMapTypeInfo[mapType].length; i++) {
                        if (isBrumeMap(allMapTypeInfo[mapType][i])) {
                            createBrumeImage((byte) 0);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void createBrumeImage(byte type) {
        isHaveBrume = true;
        brumeType = type;
        if (brumeImg == null) {
            brumeImg = Util.createImage("/mapScreen/brume/" + type + ".png");
        }
        // Widths and the band positions are reset on every call, even when the image is already
        // loaded.
        brumeImgW = brumeImg.getWidth();
        brumeImgH = brumeImg.getHeight();
        brumeX = new int[brumeX.length];
        brumeY = new int[brumeY.length];
        brumeYY = new int[brumeYY.length];
        // Bands sit at the strip top, one third down, two thirds down, and the screen bottom; with
        // moveY 300 and moveH 150 they are drawn at 300, 350, 400 and 480, with depths 300, 350,
        // 400 and 450.
        brumeY[0] = moveY;
        brumeYY[0] = moveY;
        brumeY[1] = moveY + moveH / 3;
        brumeYY[1] = brumeY[1];
        brumeY[2] = moveY + moveH * 2 / 3;
        brumeYY[2] = brumeY[2];
        brumeY[3] = 480;
        brumeYY[3] = moveY + moveH;
    }

    //如果地图数据在allHaveBrumeIndex里面，就有烟雾特效
    private boolean isBrumeMap(byte index) {
        for (byte i = 0; i < allHaveBrumeIndex.length; i++) {
            if (allHaveBrumeIndex[i] == index) {
                return true;
            }
        }
        return false;
    }

    private void cleanBrumeImage() {
        isHaveBrume = false;
        if (brumeImg != null) {
            brumeImg.recycle();
            brumeImg = null;
        }
    }

    protected void drawAllBrume(int drawPRI) {
        if (isHaveBrume) {
            if (brumeImg != null) {
                if (brumeType == 0) {
                    // Heavy fog is drawn at half alpha, and alpha is set back to 255 afterwards so
                    // later drawing is opaque.
                    logic.canvas.tg.g.setAlpha(127);
                }
                for (byte i = 0; i < brumeStep.length; i++) {
                    if (i >= 0 && i < brumeStep.length) {
                        // A band is drawn only in the pass whose drawPRI matches its depth, so it
                        // can sit in front of or behind fighters.
                        if (Util.isCanDrawFight(brumeYY[i], drawPRI)) {
                            drawBrume(i);
                        }
                    }
                }
                logic.canvas.tg.g.setAlpha(255);
            }
        }
    }

    private void drawBrume(byte index) {
        if (isHaveBrume) {
            if (brumeImg != null) {
                if (index >= 0 && index < brumeStep.length) {
                    // With y set to brumeY minus the image height, the band's bottom sits on
                    // brumeY; one copy is drawn left of brumeX and WorldW / brumeImgW + 1 copies
                    // to its right, so the band covers the world while brumeX slides from 0 to one
                    // image width.
                    logic.canvas.tg.drawImageInCamera(brumeImg, brumeX[index] - brumeImgW, brumeY[index] - brumeImgH, 0, Graphics.TOP | Graphics.LEFT);
                    for (byte i = 0; i < logic.canvas.c.WorldW / brumeImgW + 1; i++) {
                        logic.canvas.tg.drawImageInCamera(brumeImg, brumeX[index] + brumeImgW * i, brumeY[index] - brumeImgH, 0, Graphics.TOP | Graphics.LEFT);
                    }
                    // The scroll happens inside the draw, so a band moves once per call; with a
                    // 256-wide image and step 2, x runs 0, 2, up to 256, then 258 wraps to 0, and
                    // the tiling hides the jump.
                    brumeX[index] += brumeStep[index];
                    if (brumeX[index] - brumeImgW > 0) {
                        brumeX[index] = 0;
                    }
                }
            }
        }
    }
}
