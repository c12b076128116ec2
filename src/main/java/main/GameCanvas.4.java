package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import tool.AllControl;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas
  implements Runnable, GameData
{
  protected Image[] allPlayerImages;
  protected byte[][][] playerMotoTypeImage;
  protected byte[][] playerMotoTypeInfo;
  protected Image[] playerWeaponImages;
  protected short[][][][][] playerMotoAction;
  protected short[][][][] playerAction;
  protected short[][] playerModules;
  protected short[][][] playerMotoModules;
  protected short[][][] playerFrames;
  protected short[][][][] playerMotoFrames;
  protected Image[] playerMotoImages;
  protected TGraphics tg = new TGraphics();
  protected byte 豪一闪键;
  protected byte 翔龙闪键;
  protected byte 爆龙魄键;
  protected byte 直升机键;
  protected byte 飞剑键;
  protected byte 上下车键;
  protected byte 普通攻击键;
  protected byte 暂停按键;
  protected byte 竞技场描述键;
  protected final int[][] fightKeyTouchArea;
  private byte[] fightInterfaceMoneyAction;
  private byte[] fightInterfaceMedalAction;
  private byte[][] dialogHeadImageInfo;
  protected GameLogic logic;
  private Image[] fightInterfaceMoneyImage;
  private short[][] fightInterfaceMoneyModule;
  private short[][][] fightInterfaceMoneyFrame;
  private Image[] fightInterfaceMedalImage;
  private short[][] fightInterfaceMedalModule;
  private short[][][] fightInterfaceMedalFrame;
  private Image fightInterfaceAddImage;
  private Image fightKeyOKImage;
  private Image[] fightKeyTouchBackImage;
  private Image[][] fightKeyTouchImage;
  private Image[] interfaceBufferImage;
  private Image[] interfaceNumsImage;

  protected void createPlayerImage()
  {
    if (this.playerWeaponImages == null) {
      this.playerWeaponImages = Util.createImages("/actors/weapon", 10);
    }
    byte num = 54;

    byte roleName = (byte)this.logic.role.roleTypeImageInfo[num][0][0];

    if (this.allPlayerImages == null) {
      this.playerAction = this.logic.role.getRoleActions(roleName);
      this.playerModules = Util.getPlanarArray(this.logic.role.roleModulesFrames[roleName][0], 5, "/actors/info/" + roleName + ".mou");

      this.playerFrames = Util.getThreeDimensionalArray(this.logic.role.roleModulesFrames[roleName][1], 4, "/actors/info/" + roleName + ".fl", "/actors/info/" + roleName + ".frm");
      this.allPlayerImages = Util.createImages("/actors/allPlayerImages", 9);
    }

    createPlayerMotoImage();
  }

  protected void cleanPlayerImage() {
    if (this.playerWeaponImages != null) {
      for (byte i = 0; i < this.playerWeaponImages.length; i = (byte)(i + 1)) {
        if (this.playerWeaponImages[i] != null) {
          this.playerWeaponImages[i].recycle();
          this.playerWeaponImages[i] = null;
        }
      }
      this.playerWeaponImages = null;
    }
    this.playerAction = null;
    this.playerModules = null;
    this.playerFrames = null;
    if (this.allPlayerImages != null) {
      for (byte i = 0; i < this.allPlayerImages.length; i = (byte)(i + 1)) {
        if (this.allPlayerImages[i] != null) {
          this.allPlayerImages[i].recycle();
          this.allPlayerImages[i] = null;
        }
      }
      this.allPlayerImages = null;
    }

    cleanPlayerMotoImage();
  }

  protected short[][][][] getPlayerMotoAction(byte motoName) {
    return this.playerMotoAction[this.playerMotoTypeImage[motoName][0][0]];
  }

  protected short[][] getPlayerMotoModules(byte motoName) {
    return this.playerMotoModules[this.playerMotoTypeImage[motoName][0][0]];
  }

  protected short[][][] getPlayerMotoFrames(byte motoName) {
    return this.playerMotoFrames[this.playerMotoTypeImage[motoName][0][0]];
  }

  protected Image[] getPlayerMotoImages(byte motoName, byte playerType) {
    Image[] tempImage = new Image[this.playerMotoTypeImage[motoName][1].length];
    for (byte i = 0; i < tempImage.length; i = (byte)(i + 1)) {
      byte imgId;
	      if (playerType == 1) {
        if (i == 0) {
          imgId = 5;
        } else {
          if (i == 1) {
            imgId = 6;
          } else {
	            if (i == 4)
	              imgId = 7;
	            else
              imgId = this.playerMotoTypeImage[motoName][1][i];
	          }
	        }
	      } else
	        imgId = this.playerMotoTypeImage[motoName][1][i];
      tempImage[i] = this.playerMotoImages[imgId];
    }
    return tempImage;
  }

  private void createPlayerMotoImage() { if (this.playerMotoImages == null) {
      this.playerMotoAction = new short[this.playerMotoTypeInfo.length][][][][];
      this.playerMotoModules = new short[this.playerMotoAction.length][][];
      this.playerMotoFrames = new short[this.playerMotoAction.length][][][];
      byte i;
      for (i = 0; i < this.playerMotoAction.length; i = (byte)(i + 1)) {
        this.playerMotoAction[i] = this.logic.role.getPlayerMotoActions(i);
      }
      for (i = 0; i < this.playerMotoModules.length; i = (byte)(i + 1)) {
        this.playerMotoModules[i] = Util.getPlanarArray(this.playerMotoTypeInfo[i][0], 5, "/actors/motoInfo/" + i + ".mou");
      }
      for (i = 0; i < this.playerMotoFrames.length; i = (byte)(i + 1)) {
        this.playerMotoFrames[i] = Util.getThreeDimensionalArray(this.playerMotoTypeInfo[i][1], 4, "/actors/motoInfo/" + i + ".fl", "/actors/motoInfo/" + i + ".frm");
      }
      this.playerMotoImages = Util.createImages("/actors/motoImage", 8); }
  }

  private void cleanPlayerMotoImage()
  {
    this.playerMotoAction = null;
    this.playerMotoModules = null;
    this.playerMotoFrames = null;
    if (this.playerMotoImages != null) {
      for (byte i = 0; i < this.playerMotoImages.length; i = (byte)(i + 1)) {
        if (this.playerMotoImages[i] != null) {
          this.playerMotoImages[i].recycle();
          this.playerMotoImages[i] = null;
        }
      }
      this.playerMotoImages = null;
    }
  }

  protected void createFightImages(byte phase)
  {
    switch (phase) {
    case 0:
      createFightInterfaceImage();
      break;
    case 3:
      createSuduxianImage();
      createPlayer1SkillName();
      createPlayer1JiQi();
      break;
    case 1:
      createEffectImage();
      break;
    case 4:
      createFightKeyImage();
      break;
    case 2:
      createDamageImage();
      createHitImage();
      break;
    case 5:
      createFightWinResultImage();
      createGameFightTishi2Images();
    }
  }

  protected void cleanFightImages() {
    cleanFightInterfaceImage();
    cleanSuduxianImage();
    cleanPlayer1SkillName();
    cleanPlayer1JiQi();
    cleanEffectImage();
    cleanFightKeyImage();
    cleanDamageImage();
    cleanHitImage();
    cleanFightWinResultImage();
    cleanScriptBlackBackImage();
    cleanGameFightTishi2Images();
  }

  private Image[] fightWinWordImage;
  private Image[] fightWinLeavelImage;
  private Image[] fightWinKoImage;
  private Image[] gameFightTishi2BackImage;
  private Image[] gameFightTishi2WordImage;
  private Image gameFightTishi2NumImage;
  private Image interfaceDrawBackImage;
  private int drawBackImageWidth;
  private int drawBackImageHeight;
  protected void createScriptBlackBackImage()
  {
    if (this.interfaceDrawBackImage == null) {
      this.interfaceDrawBackImage = Util.createImage("/scriptRole/drawBack.png");
      this.drawBackImageWidth = this.interfaceDrawBackImage.getWidth();
      this.drawBackImageHeight = this.interfaceDrawBackImage.getHeight();
    }
  }

  protected void cleanScriptBlackBackImage() {
    if (this.interfaceDrawBackImage != null) {
      this.interfaceDrawBackImage.recycle();
      this.interfaceDrawBackImage = null;
    }
  }

  protected void drawFightScriptBlackBack()
  {
    int tempH1 = 40;
    int tempH2 = 30;
    this.tg.g.setColor(0);

    if (tempH1 > this.drawBackImageHeight) {
      this.tg.g.fillRect(0, 0, 800, tempH1 - this.drawBackImageHeight);
    }
    short i;
    for (i = 0; i < 800 / this.drawBackImageWidth + 1; i = (short)(i + 1)) {
      this.tg.g.drawImage(this.interfaceDrawBackImage, this.drawBackImageWidth * i, tempH1 - this.drawBackImageHeight, 20);
    }
    if (tempH2 > this.drawBackImageHeight) {
      this.tg.g.fillRect(0, this.drawBackImageHeight + 450, 800, tempH2 - this.drawBackImageHeight);
    }
    for (i = 0; i < 800 / this.drawBackImageWidth + 1; i = (short)(i + 1))
      this.tg.drawImage(this.interfaceDrawBackImage, this.drawBackImageWidth * i, this.drawBackImageHeight + 450, 1, 36);
  }

  private void createFightWinResultImage()
  {
    if (this.fightWinWordImage == null) {
      this.fightWinWordImage = Util.createImages("/fight/fightInterface/winResult/word", 4);
    }
    if (this.fightWinLeavelImage == null) {
      this.fightWinLeavelImage = Util.createImages("/fight/fightInterface/winResult/leavel", 6);
    }
    if (this.fightWinKoImage == null)
      this.fightWinKoImage = Util.createImages("/fight/fightInterface/winResult/ko", 2);
  }

  private void cleanFightWinResultImage()
  {
    byte i;
    if (this.fightWinWordImage != null) {
      for (i = 0; i < this.fightWinWordImage.length; i = (byte)(i + 1)) {
        if (this.fightWinWordImage[i] != null) {
          this.fightWinWordImage[i].recycle();
          this.fightWinWordImage[i] = null;
        }
      }
      this.fightWinWordImage = null;
    }
    if (this.fightWinLeavelImage != null) {
      for (i = 0; i < this.fightWinLeavelImage.length; i = (byte)(i + 1)) {
        if (this.fightWinLeavelImage[i] != null) {
          this.fightWinLeavelImage[i].recycle();
          this.fightWinLeavelImage[i] = null;
        }
      }
      this.fightWinLeavelImage = null;
    }
    if (this.fightWinKoImage != null) {
      for (i = 0; i < this.fightWinKoImage.length; i = (byte)(i + 1)) {
        if (this.fightWinKoImage[i] != null) {
          this.fightWinKoImage[i].recycle();
          this.fightWinKoImage[i] = null;
        }
      }
      this.fightWinKoImage = null;
    }
  }
  private void createGameFightTishi2Images() {
    if (this.gameFightTishi2BackImage == null) {
      this.gameFightTishi2BackImage = Util.createImages("/fight/fightInterface/tishi2/back", 2);
    }
    if (this.gameFightTishi2WordImage == null) {
      this.gameFightTishi2WordImage = Util.createImages("/fight/fightInterface/tishi2/word", 3);
    }
    if (this.gameFightTishi2NumImage == null)
      this.gameFightTishi2NumImage = Util.createImage("/fight/fightInterface/tishi2/num.png");
  }

  private void cleanGameFightTishi2Images() {
    if (this.gameFightTishi2NumImage != null) {
      this.gameFightTishi2NumImage.recycle();
      this.gameFightTishi2NumImage = null;
    }
    byte i;
    if (this.gameFightTishi2BackImage != null) {
      for (i = 0; i < this.gameFightTishi2BackImage.length; i = (byte)(i + 1)) {
        if (this.gameFightTishi2BackImage[i] != null) {
          this.gameFightTishi2BackImage[i].recycle();
          this.gameFightTishi2BackImage[i] = null;
        }
      }
      this.gameFightTishi2BackImage = null;
    }
    if (this.gameFightTishi2WordImage != null) {
      for (i = 0; i < this.gameFightTishi2WordImage.length; i = (byte)(i + 1)) {
        if (this.gameFightTishi2WordImage[i] != null) {
          this.gameFightTishi2WordImage[i].recycle();
          this.gameFightTishi2WordImage[i] = null;
        }
      }
      this.gameFightTishi2WordImage = null;
    }
  }

  private void createFightKeyImage()
  {
    if (this.fightKeyTouchImage == null) {
      this.fightKeyTouchImage = new Image[this.fightKeyTouchArea.length][];
      for (byte i = 0; i < this.fightKeyTouchImage.length; i = (byte)(i + 1)) {
        this.fightKeyTouchImage[i] = Util.createImages("/fight/fightInterface/key/" + i, this.fightKeyTouchArea[i][4]);
      }
    }
    if (this.fightKeyTouchBackImage == null) {
      this.fightKeyTouchBackImage = Util.createImages("/fight/fightInterface/key/back", 3);
    }
    if (this.fightKeyOKImage == null)
      this.fightKeyOKImage = Util.createImage("/fight/fightInterface/key/okBotton.png");
  }

  private void cleanFightKeyImage()
  {
    if (this.fightKeyOKImage != null) {
      this.fightKeyOKImage.recycle();
      this.fightKeyOKImage = null;
    }
    byte i;
    if (this.fightKeyTouchImage != null) {
      for (i = 0; i < this.fightKeyTouchImage.length; i = (byte)(i + 1)) {
        if (this.fightKeyTouchImage[i] != null) {
          for (byte j = 0; j < this.fightKeyTouchImage[i].length; j = (byte)(j + 1)) {
            if (this.fightKeyTouchImage[i][j] != null) {
              this.fightKeyTouchImage[i][j].recycle();
              this.fightKeyTouchImage[i][j] = null;
            }
          }
          this.fightKeyTouchImage[i] = null;
        }
      }
      this.fightKeyTouchImage = null;
    }
    if (this.fightKeyTouchBackImage != null) {
      for (i = 0; i < this.fightKeyTouchBackImage.length; i = (byte)(i + 1)) {
        if (this.fightKeyTouchBackImage[i] != null) {
          this.fightKeyTouchBackImage[i].recycle();
          this.fightKeyTouchBackImage[i] = null;
        }
      }
      this.fightKeyTouchBackImage = null;
    }
  }

  private void drawFightTouchKey() {
    this.tg.g.setClip(261, 0, 378, 480);
    for (short i = 0; i < 6; i = (short)(i + 1)) {
      this.tg.g.drawImage(this.fightKeyTouchBackImage[1], 64 * i + 261, 448, 20);
    }
    this.tg.g.setClip(0, 0, 800, 480);

    this.tg.g.drawImage(this.fightKeyTouchBackImage[2], 261, 448, 24);
    this.tg.drawImage(this.fightKeyTouchBackImage[2], 639, 448, 2, 20);

    this.tg.drawImage(this.fightKeyTouchBackImage[0], this.fightKeyTouchArea[this.暂停按键][0], this.fightKeyTouchArea[this.暂停按键][1], 2, 20);

    byte tempSkillName = 0;
    byte tempSkillBufferName = 0;
    for (byte i = 0; i < this.fightKeyTouchArea.length; i = (byte)(i + 1)) {
      boolean isLock = false;
      boolean isSkillBuffer = false;

      byte imgID = -1;

      if (i == this.暂停按键) {
        if ((this.logic.currentGameMode != 0) || (this.logic.currentMission != 0) || (this.logic.missions[this.logic.currentMission] == 2))
        {
          this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0] + this.fightKeyTouchArea[i][2] / 2 + 20, this.fightKeyTouchArea[i][1] + this.fightKeyTouchArea[i][3] / 2, 3);
        }

      }
      else if (i == this.竞技场描述键) {
        if (this.logic.currentGameMode == 1)
          this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
      }
      else
      {
        if (i == this.豪一闪键) {
          isSkillBuffer = true;
          tempSkillName = 0;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.翔龙闪键) {
          isSkillBuffer = true;
          tempSkillName = 1;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.爆龙魄键) {
          isSkillBuffer = true;
          tempSkillName = 2;
          tempSkillBufferName = (byte)(tempSkillName + 1);
        } else if (i == this.直升机键) {
          isSkillBuffer = true;
          tempSkillName = 5;
          tempSkillBufferName = (byte)(tempSkillName + 4);
        } else if (i == this.飞剑键) {
          isSkillBuffer = true;
          tempSkillName = 3;
          tempSkillBufferName = (byte)(tempSkillName + 5);
        } else if (i == this.上下车键) {
          if (this.logic.playerMotoBike < 0)
            isLock = true;
          else if (this.logic.role.isPlayerBodyMoto())
            imgID = 1;
          else
            imgID = 0;
        }
        else if (i == this.普通攻击键) {
          imgID = 0;

          if (AllControl.IsTouchHold(this.fightKeyTouchArea[i])) {
            imgID = 1;
          }

        }
        else {
          imgID = 0;
        }

        if (isSkillBuffer)
        {
          if (this.logic.getSkillBufferLeavel(tempSkillBufferName) < 1) {
            isLock = true;
          } else {
            int tempSkillDander = this.logic.getCurrentUseSkillDander(tempSkillName);

            int tempSkillLoop = this.logic.getCurrentUseSkillCD(tempSkillName);

            if ((this.logic.role.player.nonceDander >= tempSkillDander) && (this.logic.role.player.currentSkillLoop[tempSkillName] <= 0))
            {
              imgID = (byte)(this.logic.counter % 2);
            } else if ((this.logic.role.player.currentSkillLoop[tempSkillName] <= 0) || (tempSkillLoop <= 0))
            {
              imgID = 1;
            } else {
              this.tg.g.drawImage(this.fightKeyTouchImage[i][1], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);

              int tempH = (tempSkillLoop - this.logic.role.player.currentSkillLoop[tempSkillName]) * this.fightKeyTouchArea[i][3] / tempSkillLoop;

              if (tempH > this.fightKeyTouchArea[i][3])
                tempH = this.fightKeyTouchArea[i][3];
              else if (tempH < 0) {
                tempH = 0;
              }

              this.tg.g.setClip(this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1] + this.fightKeyTouchArea[i][3] - tempH, this.fightKeyTouchArea[i][2], tempH);

              this.tg.g.drawImage(this.fightKeyTouchImage[i][0], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);

              this.tg.g.setClip(0, 0, 800, 480);
            }
          }

        }

        if (isLock) {
          this.tg.g.drawImage(this.interfaceBufferImage[6], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
        } else if (imgID >= 0)
          this.tg.g.drawImage(this.fightKeyTouchImage[i][imgID], this.fightKeyTouchArea[i][0], this.fightKeyTouchArea[i][1], 20);
      }
    }
    drawGameFightDirect();
  }

  private void createFightInterfaceMoneyImage() {
    if (this.fightInterfaceMoneyImage == null) {
      this.fightInterfaceMoneyModule = Util.getPlanarArray(5, 5, "/fight/fightInterface/money/0.mou");
      this.fightInterfaceMoneyFrame = Util.getThreeDimensionalArray(8, 4, "/fight/fightInterface/money/0.fl", "/fight/fightInterface/money/0.frm");

      this.fightInterfaceMoneyImage = Util.createImages("/fight/fightInterface/money", 1);
    }
    if (this.fightInterfaceMedalImage == null) {
      this.fightInterfaceMedalModule = Util.getPlanarArray(3, 5, "/fight/fightInterface/medal/0.mou");
      this.fightInterfaceMedalFrame = Util.getThreeDimensionalArray(3, 4, "/fight/fightInterface/medal/0.fl", "/fight/fightInterface/medal/0.frm");

      this.fightInterfaceMedalImage = Util.createImages("/fight/fightInterface/medal", 1);
    }
    if (this.fightInterfaceAddImage == null)
      this.fightInterfaceAddImage = Util.createImage("/fight/fightInterface/add.png");
  }

  private void drawFightMoney(int num, int x, int y, int anchor)
  {
    int wordWidth = this.interfaceNumsImage[1].getWidth() / 10;
    int wordHeight = this.interfaceNumsImage[1].getHeight();
    String nums = String.valueOf(Math.abs(num));

    int w1 = 0;

    int tempX = x;
    int tempY = y;

    if (anchor == 17) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34) / 2;

    }
    else if (anchor == 24) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34);
    }
    else
    {
      if (anchor == 3) {
        tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 34) / 2;
        tempY = y - 17;
      }
    }
    drawArraryFrame(this.fightInterfaceMoneyImage, this.fightInterfaceMoneyModule, this.fightInterfaceMoneyFrame, tempX + 17, tempY + 18, this.fightInterfaceMoneyAction[(this.logic.counter % this.fightInterfaceMoneyAction.length)], true, true, true);

    drawInterfaceNums((byte)1, Math.abs(num), tempX + 34, tempY + (36 - wordHeight) / 2, 20);
  }

  private void drawFightMedal(int num, int x, int y, int anchor)
  {
    int wordWidth = this.interfaceNumsImage[1].getWidth() / 10;
    int wordHeight = this.interfaceNumsImage[1].getHeight();
    String nums = String.valueOf(Math.abs(num));

    int w1 = 0;

    int tempX = x;
    int tempY = y;

    if (anchor == 17) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36) / 2;

    }
    else if (anchor == 24) {
      tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36);
    }
    else
    {
      if (anchor == 3) {
        tempX = x - (nums.length() * wordWidth + (nums.length() - 1) * w1 + 36) / 2;
        tempY = y - 18;
      }
    }
    drawArraryFrame(this.fightInterfaceMedalImage, this.fightInterfaceMedalModule, this.fightInterfaceMedalFrame, tempX + 18, tempY + 18, this.fightInterfaceMedalAction[(this.logic.counter % this.fightInterfaceMedalAction.length)], true, true, true);

    drawInterfaceNums((byte)1, Math.abs(num), tempX + 36, tempY + (36 - wordHeight) / 2, 20);
  }

  private byte getRoleDialogHeadId(byte name)
  {
    for (byte i = 0; i < this.dialogHeadImageInfo.length; i = (byte)(i + 1))
      if ((this.dialogHeadImageInfo[i] != null) && (this.dialogHeadImageInfo[i].length > 0)) {
        for (byte j = 0; j < this.dialogHeadImageInfo[i].length; j = (byte)(j + 1))
          if (name == this.dialogHeadImageInfo[i][j])
            return i;
      }
    return -1;
  }
}
