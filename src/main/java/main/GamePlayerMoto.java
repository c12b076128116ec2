/*
 * Drives a ridden vehicle sprite. Order 0 idles at rest. Order 1 plays a moving action while v_x
 * and v_y decay toward zero by currentMotoBikeAcceleration each frame. setPaoWuXian starts an arc
 * jump that guiJiUpdate advances frame by frame. actionUpdate is the hub: it advances the frame,
 * then applies the decay and the arc. When the speed reaches zero or the arc lands, it returns to
 * order 0 and plays a frame at once. Landing launches an area attack over the visible camera area,
 * shakes the camera vertically and sets isBoZaoSan on the role.
 */
package main;

import tool.Camera;
import tool.Sprite;

public class GamePlayerMoto extends Sprite implements GameData {

    /**
     * The acceleration is the per-frame decay of v_x; v_y decays by half of it.
     */
    protected int currentMotoBikeAcceleration, currentMotoBikeMaxSpeed;
    protected GameLogic logic;

    public GamePlayerMoto(GameLogic p_logic) {
        this.logic = p_logic;
    }

    protected void setActionData(short[][][][] actions) {
        action = actions;
    }

    /**
     * Attack flags are cleared on every order change. Order 1 restarts the moving action only when
     * it is not already playing, or has played past its last frame. With a 6-frame action at frame
     * 3, the call keeps frame 3.
     */
    protected void setOrder(byte order) {
        oldOrder = this.order;
        this.order = order;
        isAttacking = false;
        seriesAttack = false;
        isAttacked = false;
        switch (this.order) {
            case 0:
                v_x = 0;
                v_y = 0;
                setAction((byte) 0);
                break;
            case 1:
                if (currentState == 1) {
                    if (currentFrame == action[Math.abs(currentState)][0].length) {
                        setAction((byte) 1);
                    }
                } else {
                    setAction((byte) 1);
                }
                break;
        }
    }

    /**
     * This sprite always plays row 0 of a state.
     */
    protected void setAction(byte state) {
        currentFrame = 0;
        currentState = state;
        framesIndex = action[Math.abs(currentState)][0][currentFrame][0];
        setCollidedArea();
    }

    /**
     * Decay and the arc run only on ticks that advance a frame. At the end of an action, order 1
     * loops and any other order falls back to idle.
     */
    protected void actionUpdate() {
        if (!framePause) {
            if (currentFrame < action[currentState][0].length) {
                framesIndex = action[Math.abs(currentState)][0][currentFrame][0];
                if (action[currentState][0][currentFrame].length >= 2) {
                    if (face) {
                        x += action[currentState][0][currentFrame][1];
                    } else {
                        x -= action[currentState][0][currentFrame][1];
                    }
                }
                if (action[currentState][0][currentFrame].length >= 3) {
                    z -= action[currentState][0][currentFrame][2];
                }
                currentFrame++;
                moveCount();
                guiJiUpdate();
            } else {
                if (order == 1) {
                    setOrder((byte) 1);
                } else {
                    setOrder((byte) 0);
                }
                actionUpdate();
            }
        }
    }

    /**
     * Each speed moves toward zero without overshoot. With v_x = 7 and acceleration 3 it goes 4,
     * 1, 0. v_y uses integer half steps, so below 2 its step is 0 and a nonzero v_y stays
     * unchanged.
     */
    private void moveCount() {
        if (order != 1) {
            return;
        }
        if (v_x > 0) {
            v_x -= currentMotoBikeAcceleration;
            if (v_x < 0) {
                v_x = 0;
            }
        } else {
            v_x += currentMotoBikeAcceleration;
            if (v_x > 0) {
                v_x = 0;
            }
        }

        if (v_y > 0) {
            v_y -= (currentMotoBikeAcceleration / 2);
            if (v_y < 0) {
                v_y = 0;
            }
        } else {
            v_y += (currentMotoBikeAcceleration / 2);
            if (v_y > 0) {
                v_y = 0;
            }
        }
        // When both speeds are zero, the sprite switches to idle and plays its first frame in the
        // same tick; this recursion runs inside actionUpdate.
        if (v_x == 0 && v_y == 0) {
            v_x = 0;
            v_y = 0;
            setOrder((byte) 0);
            actionUpdate();
        } else {
            // Position moves by the already decayed speed, so the last moving step is smaller than
            // the one before.
            x += v_x;
            y += v_y;
        }
    }

    protected void actorUpDate() {
        if (isUsed) {
            actionUpdate();
            setCollidedArea();
        }
    }

    /**
     * S is the horizontal distance, H the peak height, YY the y shift over the jump, f the frame
     * count and noteZZ the starting z. Per-frame steps are S / f and YY / f in integer division.
     * When S < f the step would be 0, so attackSpace becomes 0 and guiJiUpdate uses its time-based
     * height.
     */
    protected void setPaoWuXian(int S, int H, int YY, int f, int noteZZ, boolean runsFace) {
        isRunPaoWuXian = true;
        runFace = runsFace;
        runPaoWuAction = false;
        noteX = x;
        noteY = y;
        noteZ = noteZZ;
        t = 0;
        this.f = f;
        attackSpace = S;
        attackY = YY;
        attackH = H;
        if (attackSpace < this.f) {
            attackSpace = 0;
        }
    }

    /**
     * runFace true moves toward the facing side, false away from it. With distance, z = noteZ +
     * 4H·Vx/S - 4H·Vx²/S², which peaks at H when Vx = S / 2. Example: S = 120, f = 12, H = 60
     * gives z = noteZ + 60 at t = 6 and z = noteZ at t = 12. Without distance, z rises until t = f
     * / 2, stays put that frame, then falls.
     */
    private void guiJiUpdate() {
        if (isRunPaoWuXian) {
            t++;
            int Vx = t * (attackSpace / f);
            if (runFace) {
                if (face) {
                    x += (attackSpace / f);
                } else {
                    x -= (attackSpace / f);
                }
            } else {
                if (face) {
                    x -= (attackSpace / f);
                } else {
                    x += (attackSpace / f);
                }
            }
            if (attackY != 0) {
                if (attackY > 0) {
                    y += (Math.abs(attackY) / f);
                } else {
                    y -= (Math.abs(attackY) / f);
                }
            }
            int tn = (f >> 1);
            if (attackSpace == 0) {
                if (t < tn) {
                    z = noteZ + attackH * 2 * t / tn - attackH * t * t / (tn * tn);
                } else if (t > tn) {
                    int tempT = t - tn;
                    z = attackH + noteZ - (attackH * 2 * tempT / tn + attackH * tempT * tempT / (tn * tn));
                }
            } else {
                z = noteZ + attackH * 4 * Vx / attackSpace - attackH * 4 * Vx * Vx / (attackSpace * attackSpace);
            }
            // Landing clamps z to 0 and returns to idle. It then sets the player's attack type and
            // name and launches the area attack over the camera rectangle.
            if (z <= 0) {
                isRunPaoWuXian = false;
                z = 0;
                setOrder((byte) 0);
                actionUpdate();
                logic.role.player.attackType = 1;
                logic.role.player.attackName = 4;
                logic.role.setRightAreaAttack(true, (short) -1, (byte) -1, (byte) 0, (byte) -1, x, y, z, logic.canvas.c.CameraX, logic.canvas.c.CameraY, logic.canvas.c.CameraX + logic.canvas.c.CameraW, logic.canvas.c.CameraY
                                + logic.canvas.c.CameraH,
                        480);
                logic.canvas.c.setCameraJarringY(10);
                logic.role.isBoZaoSan = true;
            }
        }
    }

    /**
     * Only the collision box is set; this sprite has no tap areas.
     */
    protected void setCollidedArea() {
        setA();
        setC();
        az = 15;
        cz = 5;
    }

    /**
     * Unlike actorUpDate, drawing checks only isDrawSprite, not isUsed.
     */
    protected void drawActor(Camera camera) {
        if (isDrawSprite) {
            draw(camera);
        }
    }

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

        // Image slots 0, 1, 4 and 5 are forced to -1, so their modules are skipped. 4-value
        // modules, which default to slot 0, are never drawn.
        if (img == 0 || img == 1 || img == 4 || img == 5) {
            img = -1;
        }
        if (img >= 0 && img < image.length) {
            if (img < 0 || img >= image.length || image[img] != null) {
                if (face) {
                    if (camera.drawAble(X + xd, Y, w, h, trans)) {
                        camera.tg.drawRegion(image[img], x, y, w, h, trans, camera.getX(X + xd), camera.getY(Y));
                    }
                } else {
                    if (trans < 4) {
                        if (camera.drawAble(X - xd, Y, w, h, trans ^ 2)) {
                            camera.tg.drawRegion(image[img], x, y, w, h, trans ^ 2, camera.getX(X - xd), camera.getY(Y));
                        }
                    } else {
                        if (camera.drawAble(X - xd, Y, w, h, trans ^ 1)) {
                            camera.tg.drawRegion(image[img], x, y, w, h, trans ^ 1, camera.getX(X - xd), camera.getY(Y));
                        }
                    }
                }
            }
        }
    }

    /**
     * Module placements start at index 2 of the frame entry. Subtracting z raises the sprite
     * during a jump.
     */
    @Override
    public void draw(Camera camera) {
        for (int i = 2; i < frames[framesIndex].length; i++) {
            drawModule(camera, frames[framesIndex][i][0], frames[framesIndex][i][1], x, frames[framesIndex][i][2], y + frames[framesIndex][i][3] - z, face);
        }
    }
}
