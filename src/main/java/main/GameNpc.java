/*
 * Animates and draws a stationary non-player sprite whose labels and extras depend on bodyName.
 * Each tick actorUpDate advances the frame list in action, moves the tap rectangles to follow x, y
 * and z, steps the looping weapon effects and runs the show/cooldown timer for the bodyName 3
 * message. drawActor then paints the effects behind and in front of the body, and drawOther draws
 * the labelled round rectangles. drawOther also sets the isHave* flags, so they describe the
 * rectangles drawn in the latest frame. Rectangles are {x, y, width, height} in world coordinates
 * and go through the Camera only when drawn.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tool.Camera;
import tool.Sprite;
import tool.Util;

public class GameNpc extends Sprite implements GameData {
    /**
     * Main tap rectangle. setCollidedArea rewrites x and y every tick from the sprite position;
     * width and height stay fixed.
     */
    protected int[] touchArea = {0, 0, 142, 54};
    /**
     * Second rectangle, used only when bodyName is 0. It sits 50 pixels right of x, on the same
     * row as touchArea.
     */
    protected int[] touchArea2 = {0, 0, 142, 54};//豪华
    /**
     * Left and right rectangles, used only for bodyName 4 and 5. They are placed 20 pixels either
     * side of x, directly above the tishi offset row.
     */
    protected int[] touch2AreaL = {0, 0, 90, 54};//招募
    protected int[] touch2AreaR = {0, 0, 90, 54};//购买
    /**
     * Each row is one looping effect. [0] is nonzero when active, [1] is the draw layer (0 behind
     * the body, 1 in front), [2] is a row of action[1], [3] is an x offset mirrored by face, [4]
     * is a y offset, and [5] is the current frame.
     */
    protected int[][] weaponNpcEffect;
    /**
     * drawOther clears these flags on every draw and sets them only for the rectangles it paints.
     */
    protected boolean isHaveTouch, isHaveTouch2, isHaveLTouch, isHaveRTouch;
    protected short containerIndex;

    /**
     * State of the bodyName 3 message: whether it is showing, ticks shown so far, and cooldown
     * ticks left.
     */
    private boolean fenmuNpcShowTiShi;
    private int currentFenmuNpcShowTiShiTime, currentFenmuNpcShowTiShiCDTime;
    /**
     * Holds the image picked for one drawModule call and is cleared again before that call
     * returns.
     */
    private Image tempImage;

    private String TiShiWord;

    /**
     * Durations in ticks: the message stays up for 50 ticks, then cannot reappear for 150.
     */
    private final int fenmuNpcShowTiShiTime = 50;
    private final int fenmuNpcShowTiShiCDTime = 150;

    protected GameLogic logic;

    public GameNpc(GameLogic p_logic) {
        this.logic = p_logic;
    }

    /**
     * Remembers the previous order. Only order 0 restarts an action: state 2 when bodyName is 1,
     * otherwise state 0. Any other order only updates the fields.
     */
    protected void setOrder(byte order) {
        oldOrder = this.order;
        this.order = order;
        switch (this.order) {
            case 0:
                if (bodyName == 1) {
                    setAction((byte) 2);
                } else {
                    setAction((byte) 0);
                }
                break;
        }
    }

    /**
     * Rewinds to frame 0 of row 0 and shows that frame at once. Math.abs lets a negative state
     * index the same table row as its positive value.
     */
    protected void setAction(byte state) {
        currentFrame = 0;
        currentState = state;
        currentStateIndex = 0;
        framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
        setCollidedArea();
    }

    protected void setAction(byte state, byte index) {
        currentFrame = 0;
        currentState = state;
        currentStateIndex = index;
        framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
        setCollidedArea();
    }

    /**
     * Each frame entry is {frame index, optional x step, optional z drop}. The x step goes toward
     * the facing side, so entry {3, 4} with face false moves x by -4. Past the last frame,
     * setOrder restarts the action and the recursive call plays its first frame in the same tick.
     * The restarted action must have at least one frame, or the recursion never stops.
     */
    protected void actionUpdate() {
        if (!framePause && isUsed) {
            if (currentFrame < action[currentState][currentStateIndex].length) {
                framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
                if (action[currentState][currentStateIndex][currentFrame].length >= 2) {
                    if (face) {
                        x += action[currentState][currentStateIndex][currentFrame][1];
                    } else {
                        x -= action[currentState][currentStateIndex][currentFrame][1];
                    }
                }
                if (action[currentState][currentStateIndex][currentFrame].length >= 3) {
                    z -= action[currentState][currentStateIndex][currentFrame][2];
                }
                currentFrame++;
            } else {
                setOrder(order);
                actionUpdate();
            }
        }
    }

    /**
     * Animation runs before setCollidedArea so that the rectangles follow this tick's movement.
     */
    protected void actorUpDate() {
        if (isUsed && isDrawSprite) {
            actionUpdate();
            setCollidedArea();
            weaponNpcEffectUpdate();
            fenmuNpcTiShiUpdate();
        }
    }

    /**
     * Anchors the tap rectangles at the roleNpcTishiPosition offset for this bodyName. Only the
     * first rectangle is range-checked; the bodyName 0, 4 and 5 branches assume those rows exist.
     * Example: bodyName 4 at x = 300 puts the left rectangle at 190..280 and the right one at
     * 320..410. Both tops are 54 above the offset row.
     */
    protected void setCollidedArea() {
        setA();
        setC();
        az = 15;
        cz = 5;
        if (bodyName >= 0 && bodyName < logic.role.roleNpcTishiPosition.length) {
            touchArea[1] = y - z + logic.role.roleNpcTishiPosition[bodyName][1];
            touchArea[0] = x + logic.role.roleNpcTishiPosition[bodyName][0];
        }
        if (bodyName == 4 || bodyName == 5) {
            touch2AreaL[1] = y - z + logic.role.roleNpcTishiPosition[bodyName][1] - touch2AreaL[3];
            touch2AreaL[0] = x - 20 - touch2AreaL[2];
            touch2AreaR[1] = y - z + logic.role.roleNpcTishiPosition[bodyName][1] - touch2AreaR[3];
            touch2AreaR[0] = x + 20;
        }
        if (bodyName == 0) {
            touchArea2[1] = y - z + logic.role.roleNpcTishiPosition[bodyName][1];
            touchArea2[0] = x + 50;
        }
    }

    /**
     * Paint order: layer-0 effects, then the body, then layer-1 effects, then the labels on top.
     */
    protected void drawActor(Camera camera) {
        if (isUsed && isDrawSprite) {
            drawWeaponNpcEffect((byte) 0);
            draw(camera);
            drawWeaponNpcEffect((byte) 1);
            drawOther(camera);
        }
    }

    private void drawOther(Camera camera) {
        isHaveTouch = false;
        isHaveTouch2 = false;
        isHaveLTouch = false;
        isHaveRTouch = false;
        switch (bodyName) {
            case 0:
                // The free label appears only in game mode 0, on mission 0, while missions[0] is
                // not 2. Otherwise the upgrade label is shown, plus the second rectangle when
                // getBuiltNextWeaponName returns 0 or more.
                if (logic.currentGameMode == 0
                        && logic.missions[0] != 2
                        && logic.currentMission == 0) {
                    TiShiWord = "免费升级";
                    isHaveTouch = true;
                    logic.canvas.drawNpcArcRoundRect(camera.getX(touchArea[0]), camera.getY(touchArea[1]),
                            touchArea[2], touchArea[3], logic.role.getNpcTishiColor(bodyName));
                    // Text is centred horizontally. Vertically its top is (54 - fontHeight) / 2 -
                    // 2 below the rectangle top; with a 24-pixel font that is 13.
                    logic.canvas.drawFullString(TiShiWord, camera.getX(touchArea[0]) + touchArea[2] / 2, camera.getY(touchArea[1]) + (touchArea[3] - logic.canvas.fontHeight) / 2 - 2,
                            Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                } else {
                    TiShiWord = "点击升级";
                    isHaveTouch = true;
                    logic.canvas.drawNpcArcRoundRect(camera.getX(touchArea[0]), camera.getY(touchArea[1]),
                            touchArea[2], touchArea[3], logic.role.getNpcTishiColor(bodyName));
                    logic.canvas.drawFullString(TiShiWord, camera.getX(touchArea[0]) + touchArea[2] / 2, camera.getY(touchArea[1]) + (touchArea[3] - logic.canvas.fontHeight) / 2 - 2,
                            Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                    if (logic.getBuiltNextWeaponName() >= 0) {
                        TiShiWord = "豪华锻造";
                        isHaveTouch2 = true;
                        logic.canvas.drawNpcArcRoundRect(camera.getX(touchArea2[0]), camera.getY(touchArea2[1]),
                                touchArea2[2], touchArea2[3], logic.role.getNpcTishiColor(bodyName));
                        logic.canvas.drawFullString(TiShiWord, camera.getX(touchArea2[0]) + touchArea2[2] / 2, camera.getY(touchArea2[1]) + (touchArea2[3] - logic.canvas.fontHeight) / 2 - 2,
                                Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                    }
                }
                break;
            case 1:
                TiShiWord = "点击购买";
                isHaveTouch = true;
                logic.canvas.drawNpcArcRoundRect(camera.getX(touchArea[0]), camera.getY(touchArea[1]), touchArea[2],
                        touchArea[3], logic.role.getNpcTishiColor(bodyName));
                logic.canvas.drawFullString(TiShiWord, camera.getX(touchArea[0]) + touchArea[2] / 2, camera.getY(touchArea[1]) + (touchArea[3] - logic.canvas.fontHeight) / 2 - 2,
                        Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                break;
            case 2:
                // The label depends on the level returned for skill 9: 0 shows the buy text,
                // anything else the upgrade text.
                if (logic.getSkillBufferLeavel((byte) 9) == 0) {
                    TiShiWord = "点击购买";
                } else {
                    TiShiWord = "点击升级";
                }
                isHaveTouch = true;
                logic.canvas.drawNpcArcRoundRect(camera.getX(touchArea[0]), camera.getY(touchArea[1]),
                        touchArea[2], touchArea[3], logic.role.getNpcTishiColor(bodyName));
                logic.canvas.drawFullString(TiShiWord, camera.getX(touchArea[0]) + touchArea[2] / 2, camera.getY(touchArea[1]) + (touchArea[3] - logic.canvas.fontHeight) / 2 - 2,
                        Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                break;
            case 3:
                // bodyName 3 has no tap area. It only shows a translucent message box while the
                // timer in fenmuNpcTiShiUpdate has it switched on.
                if (fenmuNpcShowTiShi) {
                    TiShiWord = "“人生就是一连串的死亡与复活！刀锋小队的雷电队长之墓|    ——忍者大师敬立”";
                    int tempBackW = 250;
                    int tempJG = 10;
                    int TiShiMessH[] = logic.canvas.getDrawMessH(TiShiWord, tempBackW - 2 * tempJG);
                    // The box height comes from the line count in element 0 of getDrawMessH for a
                    // 230-pixel text width, plus 2 pixels between lines and 10 of padding on each
                    // side. Example: 3 lines at fontHeight 20 give 60 + 4 + 20 = 84. The box
                    // bottom sits on the tap rectangle top.
                    int tempBackH = TiShiMessH[0] * logic.canvas.fontHeight + (TiShiMessH[0] - 1) * 2 + 2 * tempJG;
                    int tempBackX = camera.getX(touchArea[0]);
                    int tempBackY = camera.getY(touchArea[1]) - tempBackH;
                    // 255 * 0.8 casts to 204. Alpha goes back to 255 right after, so later drawing
                    // is opaque.
                    logic.canvas.g.setAlpha((int) (255 * 0.8));
                    logic.canvas.drawDirRect((byte) 2, tempBackX, tempBackY, tempBackW, tempBackH);
                    logic.canvas.g.setAlpha(255);
                    logic.canvas.drawMess(TiShiWord, tempBackX + tempJG, tempBackY + tempJG, tempBackW - 2 * tempJG, 0, 16777215);
                }
                break;
            case 4:
                isHaveLTouch = true;
                logic.canvas.drawNpcArcRoundRect(camera.getX(touch2AreaL[0]), camera.getY(touch2AreaL[1]),
                        touch2AreaL[2], touch2AreaL[3], 4222511);
                logic.canvas.drawFullString("招募", camera.getX(touch2AreaL[0]) + touch2AreaL[2] / 2, camera.getY(touch2AreaL[1]) + (touch2AreaL[3] - logic.canvas.fontHeight) / 2 - 2,
                        Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                break;
            case 5:
                // While secondPlayerBuy is 0, the right rectangle appears only if some
                // infinitudeMissions entry is not 2. Otherwise only the left rectangle is drawn.
                if (logic.secondPlayerBuy == 0) {
                    isHaveLTouch = true;
                    isHaveRTouch = false;
                    for (byte i = 0; i < logic.infinitudeMissions.length; i++) {
                        if (logic.infinitudeMissions[i] != 2) {
                            isHaveRTouch = true;
                            break;
                        }
                    }
                } else {
                    isHaveLTouch = true;
                }
                if (isHaveLTouch) {
                    logic.canvas.drawNpcArcRoundRect(camera.getX(touch2AreaL[0]), camera.getY(touch2AreaL[1]),
                            touch2AreaL[2], touch2AreaL[3], 4222511);
                    logic.canvas.drawFullString("招募", camera.getX(touch2AreaL[0]) + touch2AreaL[2] / 2, camera.getY(touch2AreaL[1]) + (touch2AreaL[3] - logic.canvas.fontHeight) / 2 - 2,
                            Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                }
                if (isHaveRTouch) {
                    logic.canvas.drawNpcArcRoundRect(camera.getX(touch2AreaR[0]), camera.getY(touch2AreaR[1]),
                            touch2AreaR[2], touch2AreaR[3], 9510430);
                    logic.canvas.drawFullString("购买", camera.getX(touch2AreaR[0]) + touch2AreaR[2] / 2, camera.getY(touch2AreaR[1]) + (touch2AreaR[3] - logic.canvas.fontHeight) / 2 - 2,
                            Graphics.TOP | Graphics.HCENTER, 1114163, 16777212, 255);
                }
                break;
        }
    }

    /**
     * Cycle: show for up to 50 counted ticks, then hide and start the 150-tick cooldown. After the
     * cooldown, check each tick whether a live, drawn player overlaps this sprite's collision box.
     * The box is widened by 100 on each side and 200 above and below, with z subtracted on both
     * sides. An overlap restarts the display.
     */
    private void fenmuNpcTiShiUpdate() {
        if (bodyName == 3) {
            if (fenmuNpcShowTiShi) {
                if (currentFenmuNpcShowTiShiTime < fenmuNpcShowTiShiTime) {
                    currentFenmuNpcShowTiShiTime++;
                } else {
                    fenmuNpcShowTiShi = false;
                    currentFenmuNpcShowTiShiTime = 0;
                    currentFenmuNpcShowTiShiCDTime = fenmuNpcShowTiShiCDTime;
                }
            } else {
                if (currentFenmuNpcShowTiShiCDTime > 0) {
                    currentFenmuNpcShowTiShiCDTime--;
                } else {
                    currentFenmuNpcShowTiShiCDTime = 0;
                    if (logic.role.player != null
                            && logic.role.player.isUsed
                            && !logic.role.player.isDead
                            && logic.role.player.isDrawSprite
                            && Util.crashAble(logic.role.player.cl, logic.role.player.ct - logic.role.player.z, logic.role.player.cr, logic.role.player.cb - logic.role.player.z,
                            cl - 100, ct - z - 200, cr + 100, cb - z + 200)) {
                        fenmuNpcShowTiShi = true;
                        currentFenmuNpcShowTiShiTime = 0;
                    }
                }
            }
        }
    }

    /**
     * Effects tick only for bodyName 0. Each frame counter wraps to 0 after the last entry of its
     * action[1] row; a 4-frame row steps 0, 1, 2, 3, 0.
     */
    private void weaponNpcEffectUpdate() {
        if (weaponNpcEffect == null || bodyName != 0) {
            return;
        }
        for (byte i = 0; i < weaponNpcEffect.length; i++) {
            if (weaponNpcEffect[i] != null && weaponNpcEffect[i][0] != 0) {
                if (weaponNpcEffect[i][5] >= (action[1][weaponNpcEffect[i][2]].length) - 1) {
                    weaponNpcEffect[i][5] = 0;
                } else {
                    weaponNpcEffect[i][5]++;
                }
            }
        }
    }

    /**
     * Draws only the active effects whose layer matches index. The x offset is added when facing
     * right and subtracted otherwise, and the frame comes from action[1] at the effect's current
     * frame.
     */
    private void drawWeaponNpcEffect(byte index) {
        if (weaponNpcEffect == null || bodyName != 0) {
            return;
        }
        for (byte i = 0; i < weaponNpcEffect.length; i++) {
            if (weaponNpcEffect[i] != null && weaponNpcEffect[i][0] != 0) {
                if (weaponNpcEffect[i][1] == index) {
                    int effectX = face ? x + weaponNpcEffect[i][3] : x - weaponNpcEffect[i][3];
                    logic.canvas.drawArraryFrame(image, modules, frames, effectX, y - z + weaponNpcEffect[i][4], action[1][weaponNpcEffect[i][2]][weaponNpcEffect[i][5]][0], true, true, false);
                }
            }
        }
    }

    /**
     * A module is either {image, x, y, w, h} or {x, y, w, h}; the second form uses image 0. The
     * local x and y are source coordinates in the image and hide the sprite fields. Facing left
     * subtracts xd and mirrors the transform: XOR 2 for transforms 0-3 and XOR 1 for 4-7, which
     * maps each MIDP transform to its mirror image.
     */
    @Override
    public void drawModule(Camera camera, int moduleIndex, int trans, int X, int xd, int Y, boolean face) {
        int img = 0;
        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        if (modules[moduleIndex].length == 5) {
            img = modules[moduleIndex][0];
            x = modules[moduleIndex][1];
            y = modules[moduleIndex][2];
            w = modules[moduleIndex][3];
            h = modules[moduleIndex][4];
        } else {
            x = modules[moduleIndex][0];
            y = modules[moduleIndex][1];
            w = modules[moduleIndex][2];
            h = modules[moduleIndex][3];
        }
        if (img >= 0 && img < image.length) {
            if (img < 0 || img >= image.length || image[img] != null) {
                tempImage = image[img];
                // When name is 4 and the module uses the canvas weapon image slot, the image for
                // the player's current weapon is drawn instead.
                if (name == 4 && img == logic.canvas.playerWeaponImageId) {
                    tempImage = logic.canvas.playerWeaponImages[logic.getWeaponImageID(logic.currentWeapon)];
                }
                if (face) {
                    if (camera.drawAble(X + xd, Y, w, h, trans)) {
                        camera.tg.drawRegion(tempImage, x, y, w, h, trans, camera.getX(X + xd), camera.getY(Y));
                    }
                } else {
                    if (trans < 4) {
                        if (camera.drawAble(X - xd, Y, w, h, trans ^ 2)) {
                            camera.tg.drawRegion(tempImage, x, y, w, h, trans ^ 2, camera.getX(X - xd), camera.getY(Y));
                        }
                    } else {
                        if (camera.drawAble(X - xd, Y, w, h, trans ^ 1)) {
                            camera.tg.drawRegion(tempImage, x, y, w, h, trans ^ 1, camera.getX(X - xd), camera.getY(Y));
                        }
                    }
                }
                tempImage = null;
            }
        }
    }

    /**
     * Entries from index 2 of a frame are module placements {module, transform, x offset, y
     * offset}. Subtracting z lifts the sprite on screen.
     */
    @Override
    public void draw(Camera camera) {
        for (int i = 2; i < frames[framesIndex].length; i++) {
            drawModule(camera, frames[framesIndex][i][0], frames[framesIndex][i][1], x,
                    frames[framesIndex][i][2], y + frames[framesIndex][i][3] - z, face);
        }
    }
}
