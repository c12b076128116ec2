package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import tool.TGraphics;

public class GameCanvas extends Canvas implements Runnable, GameData {
    private Image fightKeyOKImage;
    private Image[][] fightKeyTouchImage;
    protected int fontHeight;
    protected int fontWidth;
    private Image[] interfaceBufferImage;
    private Image interfaceHandImage;
    private Image[] interfaceLoadImage;
    protected int interfacePublicMessageY;
    protected int interfaceWGpaintY;
    private Image interfaceWeaponKeyImage;
    private Image interfaceWeaponMedalImage;
    private Image interfaceWeaponMoneyImage;
    private Image interfaceWeaponRimImage;
    protected Image[] playerWeaponImages;
    protected TGraphics tg = new TGraphics();
    Font font = Font.getFont(32, 0, 8);
    Font font2 = Font.getFont(32, 0, 0);
    protected byte 竞技场描述键;
    protected final int[][] fightKeyTouchArea;
    protected final int interfacePublicPH;
    private int fightMissionIntroW;
    private int interfaceMission2BackX;
    private int interfaceMission2BackY;
    protected int[] fightMissionIntroOkArea;
    protected final int interfaceWGpaintDirH;
    protected int interfaceWGpaintDirX;
    protected int interfaceWGpaintX;
    protected int[] interfaceWQLeaveUpKeyArea;
    protected GameLogic logic;

    private void drawGameFightMissionIntro() {
        drawGameState((byte) 12);
        drawArgb((byte) 3, 0, 0, 800, 480);
        drawInterfaceMission2Back(this.interfaceMission2BackX, this.interfaceMission2BackY, this.fightMissionIntroW);
        this.tg.g.drawImage(this.fightKeyTouchImage[this.竞技场描述键][0], this.interfaceMission2BackX + 19, this.interfaceMission2BackY + 15, 20);
        this.tg.g.drawImage(this.fightKeyOKImage, this.fightMissionIntroOkArea[0], this.fightMissionIntroOkArea[1], 20);
        setFont(this.font2);
        drawString("过关条件", this.interfaceMission2BackX + (this.fightMissionIntroW / 2), this.interfaceMission2BackY + 15 + ((this.fightKeyTouchArea[this.竞技场描述键][3] - this.fontHeight) / 2), 17, 0, 16777215);
        setFont(this.font);
        if (this.logic.currentMissionLimitName == (byte) -1) {
            drawString(this.logic.getCurrentMissionLimitStr(), this.interfaceMission2BackX + (this.fightMissionIntroW / 2), (this.interfaceMission2BackY + 15) + this.fightKeyTouchArea[this.竞技场描述键][3] + 20, 17, 0, 16777215);
        } else {
            drawMess(this.logic.getCurrentMissionLimitStr(), this.interfaceMission2BackX + 100, (this.interfaceMission2BackY + 15) + this.fightKeyTouchArea[this.竞技场描述键][3] + 20, this.fightMissionIntroW - 200, 0, 16777215);
        }
    }

    protected int getGameInterfaceWGPaintY(byte index) {
        return (this.interfaceWGpaintY + this.interfacePublicMessageY) + 9 + (index * 72);
    }

    protected int getGameInterfaceWGMidAreaPaintY() {
        return this.interfacePublicMessageY + (this.interfacePublicPH / 2) + -33;
    }

    protected int getGameInterfaceWGPaintInY(byte index, int paintY) {
        return paintY - (this.interfacePublicMessageY + 9 + (index * 72));
    }

    private void drawGameInterfaceWG() {
        drawDirRect((byte) 0, 115, this.interfacePublicMessageY, 570, this.interfacePublicPH);
        drawDirRect((byte) 2, this.interfaceWGpaintDirX, this.interfacePublicMessageY + 9, 215, this.interfaceWGpaintDirH);
        int x = this.interfaceWGpaintDirX + 7;
        int y = (this.interfacePublicMessageY + 9) + 7;
        int w = 201;
        int h = this.interfaceWGpaintDirH - 14;
        if (this.logic.interfaceDir != null) {
            this.tg.g.setClip(x, y, 201, h);
            int tempH = getDrawMessH(this.logic.interfaceDir, w * 1)[0];
            if ((this.fontHeight * tempH) + ((tempH - 1) * 2) < h) {
                this.logic.interfaceDirLoop = h;
            }
            int strh = drawMess(this.logic.interfaceDir, x, (y + h) - this.logic.interfaceDirLoop, w * 1, 12303315, 15921911);
            if (this.logic.interfaceDirLoop > (this.fontHeight * strh) + ((strh - 1) * 2) + h) {
                this.logic.interfaceDirLoop = (h * 2) / 3;
            } else {
                GameLogic gameLogic = this.logic;
                gameLogic.interfaceDirLoop += 4;
            }
            this.tg.g.setClip(0, 0, 800, 480);
        }
        this.tg.g.setClip(0, this.interfacePublicMessageY, 800, this.interfacePublicPH);
        for (byte i = 0; i < this.logic.currentSkillBuffer.length; i = (byte) (i + 1)) {
            int tempY = getGameInterfaceWGPaintY(i);
            if (tempY <= this.interfacePublicMessageY + this.interfacePublicPH && 67 + tempY >= this.interfacePublicMessageY) {
                if (this.logic.interfaceCurrentStateIndex == i) {
                    this.tg.g.drawImage(this.interfaceBufferImage[0], this.interfaceWGpaintX, tempY, 20);
                } else {
                    this.tg.g.drawImage(this.interfaceBufferImage[1], this.interfaceWGpaintX, tempY, 20);
                }
                if (i != (byte) 9 || this.logic.getSkillBufferLeavel((byte) 9) != 0) {
                    if (this.logic.isSkillBufferOver(i) || this.logic.getCurrentSkillBufferCanLeavel(i)) {
                        drawBufferIco(i, (byte) 0, this.interfaceWGpaintX + 33, tempY + 33, 3);
                    } else {
                        drawBufferIco(i, (byte) 1, this.interfaceWGpaintX + 33, tempY + 33, 3);
                    }
                } else if (this.logic.smsOpenState[0] != (byte) 0) {
                    drawBufferIco(i, (byte) 0, this.interfaceWGpaintX + 33, tempY + 33, 3);
                } else {
                    drawBufferIco(i, (byte) 1, this.interfaceWGpaintX + 33, tempY + 33, 3);
                }
                for (byte j = 0; j < this.logic.getSkillBufferMaxLeavel(i); j = (byte) (j + 1)) {
                    if (j < this.logic.getSkillBufferLeavel(i)) {
                        this.tg.g.drawImage(this.interfaceBufferImage[3], (this.interfaceWGpaintX + 70) + (j * 39), tempY + 33, 6);
                    } else {
                        this.tg.g.drawImage(this.interfaceBufferImage[4], (this.interfaceWGpaintX + 70) + (j * 39), tempY + 33, 6);
                    }
                }
                if (i == (byte) 9 && this.logic.getSkillBufferLeavel((byte) 9) == 0) {
                    if (this.logic.smsOpenState[0] != (byte) 0) {
                        this.tg.g.drawImage(this.interfaceBufferImage[2], ((this.interfaceWGpaintX + 340) - 5) + 0, tempY + 33, 10);
                    }
                } else if (!this.logic.isSkillBufferOver(i) && this.logic.getCurrentSkillBufferCanLeavel(i)) {
                    this.tg.g.drawImage(this.interfaceBufferImage[2], ((this.interfaceWGpaintX + 340) - 5) + 0, tempY + 33, 10);
                }
                if (i == (byte) 9 && this.logic.isHandTishi) {
                    this.tg.g.drawImage(this.interfaceHandImage, (this.interfaceWGpaintX - 5) - ((this.logic.counter / 2) % 2), tempY, 24);
                }
            }
        }
        this.tg.g.setClip(0, 0, 800, 480);
        if (this.logic.interfaceCueFrameType == (byte) 1) {
            drawCueString("是否领悟？", (byte) 0, (byte) 1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 2) {
            drawCueString("领悟&" + this.logic.getSkillBufferName(this.logic.interfaceCurrentStateIndex, this.logic.currentWGUpIndex) + "#成功!", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 3) {
            drawCueString("已经达到最高级！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 4) {
            drawCueString("金币不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 5) {
            drawCueString("等级不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 6) {
            drawCueString("未开启！", (byte) -1, (byte) -1, false);
        }
    }

    private void drawGameInterfaceSC() {
        drawSmsShow(true);
    }

    private void drawGameInterfaceWQ() {
        drawDirRect((byte) 0, 115, this.interfacePublicMessageY, 570, this.interfacePublicPH);
        int drawNum = 0;
        int jianGeY1 = 4;
        int y1 = (this.interfacePublicMessageY + 2) + 34 + jianGeY1;
        drawDirRect((byte) 1, 125, (this.interfacePublicMessageY + 2) + 34 + 10, 110, 112);
        this.tg.drawRegion(this.playerWeaponImages[this.logic.getWeaponImageID(this.logic.weapon1)], 0, 0, 95, 112, 0, 125, (this.interfacePublicMessageY + 2) + 34 + 10);
        int x1 = 245;
        int w1 = 440 - 5;
        if (this.logic.interfaceCueFrameType == (byte) 0) {
            drawWeaponBackArea((byte) 4, 118, this.interfacePublicMessageY + 2, 564);
            if (this.logic.weapon1 == this.logic.weapon2) {
                setFont(this.font2);
                drawString(this.logic.getWeaponName(this.logic.weapon2), 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, this.logic.getWeaponColor(this.logic.weapon2));
                setFont(this.font);
            } else {
                setFont(this.font2);
                drawString(this.logic.getWeaponName(this.logic.weapon1), 385, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 24, 0, this.logic.getWeaponColor(this.logic.weapon1));
                drawString("→", 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, 16777215);
                drawString(this.logic.getWeaponName(this.logic.weapon2), 415, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 20, 0, this.logic.getWeaponColor(this.logic.weapon2));
                setFont(this.font);
            }
            drawArgb((byte) 1, x1, y1 + 0, w1, 34);
            drawString("生命", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 0), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponLife(this.logic.weapon2), this.logic.getWeaponLife(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 0) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 38, w1, 34);
            drawString("攻击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 38), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponAttack(this.logic.weapon2), this.logic.getWeaponAttack(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 38) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 76, w1, 34);
            drawString("防御", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 76), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponDefend(this.logic.weapon2), this.logic.getWeaponDefend(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 76) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawArgb((byte) 1, x1, y1 + 114, w1, 34);
            drawString("暴击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 114), 20, 0, 16777215);
            drawChangeNums(this.logic.getDoubleAttckNum(this.logic.weapon2), this.logic.getDoubleAttckNum(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 114) + ((34 - this.fontHeight) / 2), true);
            drawNum++;
        } else {
            drawWeaponBackArea((byte) 0, 118, this.interfacePublicMessageY + 2, 564);
            setFont(this.font2);
            drawString(this.logic.getWeaponName(this.logic.weapon2), 400, ((this.interfacePublicMessageY + 2) + ((34 - this.fontHeight) / 2)) - 2, 17, 0, this.logic.getWeaponColor(this.logic.weapon2));
            setFont(this.font);
            drawWeaponBackArea((byte) 1, x1, y1 + 0, w1);
            drawString("生命", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 0), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponLife(this.logic.weapon2), this.logic.getWeaponLife(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 0) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 0, x1, y1 + 38, w1);
            drawString("攻击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 38), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponAttack(this.logic.weapon2), this.logic.getWeaponAttack(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 38) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 2, x1, y1 + 76, w1);
            drawString("防御", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 76), 20, 0, 16777215);
            drawChangeNums(this.logic.getWeaponDefend(this.logic.weapon2), this.logic.getWeaponDefend(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 76) + ((34 - this.fontHeight) / 2), false);
            drawNum++;
            drawWeaponBackArea((byte) 0, x1, y1 + 114, w1);
            drawString("暴击", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 114), 20, 0, 16777215);
            drawChangeNums(this.logic.getDoubleAttckNum(this.logic.weapon2), this.logic.getDoubleAttckNum(this.logic.weapon1), (this.fontWidth * 2) + 250 + 40, ((this.fontWidth * 2) + 250) + 200, (y1 + 114) + ((34 - this.fontHeight) / 2), true);
            drawNum++;
        }
        int tempPaintMidBackX = x1;
        drawWeaponBackArea((byte) 4, tempPaintMidBackX, y1 + 152, w1 + 0);
        drawString("升级费用：", x1 + 5, ((34 - this.fontHeight) / 2) + (y1 + 152), 20, 0, 16777215);
        drawDirRect((byte) 1, 125, (y1 + 152) + 34 + -20, 110, 112);
        this.tg.drawRegion(this.playerWeaponImages[this.logic.getWeaponImageID(this.logic.weapon2)], 0, 0, 95, 112, 0, 125, (y1 + 152) + 34 + -20);
        this.tg.g.drawImage(this.interfaceWeaponRimImage, 153, (y1 + 152) + 34 + -20 + (-(this.logic.counter % 3)), 33);
        this.tg.g.drawImage(this.interfaceWeaponRimImage, 206, (y1 + 152) + 34 + -20 + (-(this.logic.counter % 3)), 33);
        drawNum++;
        int tempPaintMoneyBackX = (this.fontWidth * 5) + 250;
        int tempPaintMoneyBackW = (435 - (tempPaintMoneyBackX - x1)) + 0;
        drawWeaponBackArea((byte) 3, tempPaintMoneyBackX, y1 + 190, tempPaintMoneyBackW);
        this.tg.g.drawImage(this.interfaceWeaponMoneyImage, tempPaintMoneyBackX + 0, (y1 + 190) + 17, 3);
        drawString("" + this.logic.getWeaponNeedMoney(this.logic.weapon2), tempPaintMoneyBackX + 30, ((34 - this.fontHeight) / 2) + (y1 + 190), 20, 0, 16777215);
        drawNum++;
        drawWeaponBackArea((byte) 1, tempPaintMoneyBackX, y1 + 228, tempPaintMoneyBackW);
        this.tg.g.drawImage(this.interfaceWeaponMedalImage, tempPaintMoneyBackX + 0, (y1 + 228) + 17, 3);
        drawString("" + this.logic.getWeaponNeedMedal(this.logic.weapon2), tempPaintMoneyBackX + 30, ((34 - this.fontHeight) / 2) + (y1 + 228), 20, 0, 16777215);
        int drawNum2 = drawNum + 1;
        this.tg.g.setClip(115, 0, 568, 480);
        drawDoubleTitleBack(265, ((this.interfacePublicMessageY + this.interfacePublicPH) - 36) - 20, 460);
        this.tg.g.setClip(0, 0, 800, 480);
        drawWeaponBackArea((byte) 4, 118, this.interfacePublicMessageY + this.interfacePublicPH + (-36), 564);
        this.tg.g.drawImage(this.interfaceWeaponKeyImage, this.interfaceWQLeaveUpKeyArea[0], (this.interfacePublicMessageY + this.interfacePublicPH) - Math.abs(this.interfaceWQLeaveUpKeyArea[1] - 475), 20);
        String s = "成功率：" + this.logic.getWeaponSuccessRandom(this.logic.weapon2) + "%";
        int x = 308;
        int y = (this.interfacePublicMessageY + this.interfacePublicPH) - Math.abs(this.interfaceWQLeaveUpKeyArea[1] - 475);
        int w = this.interfaceWQLeaveUpKeyArea[3];
        drawString(s, x, ((w - this.fontHeight) / 2) + y, 20, 0, 14546252);
        if (this.logic.interfaceCueFrameType == (byte) 1) {
            int tempH = 150;
            drawArgb((byte) 2, 0, 165, 800, tempH);
            int loadW = 348;
            int loadBackX = 398 >> 1;
            drawString("升级中。。。", 400, 242, 65, 0, 16777215);
            this.tg.g.drawImage(this.interfaceLoadImage[0], loadBackX, 272 - 20, 20);
            this.tg.g.drawImage(this.interfaceLoadImage[1], 226, 259, 20);
            this.tg.g.setClip(226, 0, (this.logic.currentWeaponUPLoop * loadW) / this.logic.WeaponUPLoop, 480);
            this.tg.g.drawImage(this.interfaceLoadImage[2], 226, 259, 20);
            this.tg.g.setClip(0, 0, 800, 480);
            this.tg.g.drawImage(this.interfaceLoadImage[3], 400, 259, 17);
        } else if (this.logic.interfaceCueFrameType == (byte) 2) {
            drawCueString("升级成功！恭喜得到：" + this.logic.getWeaponName(this.logic.weapon2), (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 3) {
            drawCueString("已经达到最高级！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 4) {
            drawCueString("金币不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 5) {
            drawCueString("徽章不足！", (byte) -1, (byte) -1, false);
        } else if (this.logic.interfaceCueFrameType == (byte) 6) {
            drawCueString("升级失败！没有得到：" + this.logic.getWeaponName(this.logic.weapon2), (byte) -1, (byte) -1, false);
        }
    }

    private void drawChangeNums(int num1, int num2, int x1, int x2, int y, boolean isDouble) {
        if (isDouble) {
            drawString(num1 + "%", x1, y, 20, 0, 16777215);
        } else {
            drawString("" + num1, x1, y, 20, 0, 16777215);
        }
        if (num1 > num2) {
            if (isDouble) {
                drawString("+" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 65280);
            } else {
                drawString("+" + Math.abs(num1 - num2), x2, y, 20, 0, 65280);
            }
        } else if (num1 < num2) {
            if (isDouble) {
                drawString("-" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 16711680);
            } else {
                drawString("-" + Math.abs(num1 - num2), x2, y, 20, 0, 16711680);
            }
        } else if (isDouble) {
            drawString("+" + Math.abs(num1 - num2) + "%", x2, y, 20, 0, 16777215);
        } else {
            drawString("+" + Math.abs(num1 - num2), x2, y, 20, 0, 16777215);
        }
    }
}
