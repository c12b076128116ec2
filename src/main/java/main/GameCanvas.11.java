package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import tool.TGraphics;
import tool.Util;

public class GameCanvas extends Canvas implements Runnable, GameData {
  protected GameLogic logic;
  public String smsDir;                    //当前短信的描述
  private Image[] allSmsIcoImage;
  private Image smsIsBuyImage;
  protected int fontHeight;                     //当前绘制的字体高度
  protected int interfacePublicMessageY;
  protected int smsShowDirLoop;               //当前文字滚动的Y偏移
  protected String smsShowDir;              //当前滚动的字符串
  protected int smsShowPaintY;
  protected int smsShowPaintX;

  protected TGraphics tg = new TGraphics();
  //标题两边的框的X坐标  标题两边的框的Y坐标
  protected int interfaceTitleBackY;
  protected int interfaceTitleBackX;

  protected int[] currentSmsShowPageDrawInfo;

  //SMS界面
  //=======================================================================================================
  //绘制游戏中确认购买短信界面
  private void drawGameSms() {
    drawGameState(logic.smsDrawState);
    if (logic.isNeedDrawPayUI) {
      switch (logic.smsState) {
        case 0:
          if (logic.canPay) {
            drawCueString(smsDir, (byte) 0, (byte) 1, false);
          } else {
            drawCueString(smsDir, (byte) -1, (byte) -1, false);
          }
          break;
        case 1:
          drawCueString("是否支付？", (byte) 0, (byte) 1, false);
          break;
        case 2:
          drawCueString("请稍候...", (byte) -1, (byte) -1, false);
          break;
      }
    }
  }

  //绘制游戏界面角色界面的短信购买展示界面
  private void drawGameSmsShow() {
    drawGameState(logic.drawSmsShowGameState);
    //ARGB底
    drawArgb((byte) 5, 0, 0, 800, 480);
    interfaceTitleBackX = 112;
    //取消 && 钱和勋章底
    drawGameInterfaceCancel();
    drawGameInterfaceMoneyMedal();

    //短信界面 主体
    drawSmsShow(false);
  }

  private void createAllSmsImage() {
    //创建保存所有短信图片的数组 创建是否购买短信图片的数组
    if (allSmsIcoImage == null) {
      allSmsIcoImage = Util.createImages("/smsImg", 13);
    }
    if (smsIsBuyImage == null) {
      smsIsBuyImage = Util.createImage("/smsImg/isBuy.png");
    }
  }

  //计算第i页短信在屏幕上的绘制X坐标
  protected int getCurrentSmsShowDrawX(byte i) {
    return smsShowPaintX + 115 + i * (115 + 480);
  }

  protected int getCurrenSmsDrawMinX(byte i) {
    //115+170=285
    return getCurrentSmsShowDrawX(i) + 285;
  }

  //滚动到指定页
  protected void setCurrentSmsPageToOrder(byte index) {
    smsShowPaintX = index * -595;

  }

  private void drawSmsShow(boolean isInShop) {
    if (logic.currentAllSmsPageInfo != null && logic.currentAllSmsPageInfo.length > 0) {
      if (isInShop) {
        smsShowPaintY = interfacePublicMessageY;
      } else {
        smsShowPaintY = (interfaceTitleBackY + 43) + (480 - (interfaceTitleBackY + 43) - 366) / 2;
      }
      int tempY = smsShowPaintY;
      int tempW = 570;
      int tempH = 366;
      //当前绘制进度的X坐标
      int tempX;
      for (byte i = 0; i < logic.currentAllSmsPageInfo.length; i++) {
        //判断是否需要绘制，节约资源
        tempX = getCurrentSmsShowDrawX(i);
        if ((tempX <= 800) && (tempX + tempW >= 0))
          drawSmsShowPage(i, tempX, tempY, tempW, tempH);
      }
    }

    //提示
    if (logic.interfaceCueFrameType != 0) {
      switch (logic.interfaceCueFrameType) {
        case 1:
          drawCueString("未开启！", (byte) -1, (byte) -1, false);
          break;
        case 2:
          drawCueString("已购买！", (byte) -1, (byte) -1, false);
          break;
        case 3:
          drawCueString("已经是最新型武器！", (byte) -1, (byte) -1, false);
          break;
      }
    }
  }

  //绘制短信界面的单页
  private void drawSmsShowPage(byte page, int x, int y, int w, int h) {
    switch (logic.currentAllSmsPage[page]) {
      case 0:
        drawInterfaceMission2Back(x, y, w);
        byte tempNumW = 1;
        byte tempNumH = (byte) logic.currentAllSmsPageInfo[page].length;
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          if (logic.currentAllSmsPageInfo[page][i].length > tempNumW) tempNumW = (byte) logic.currentAllSmsPageInfo[page][i].length;
        }
        int tempX1 = (x + 10);
        int tempH1 = 120;
        int tempW1 = (w - 20);
        int tempY1 = (y + h - 10 - tempH1);
        int tempDrawX;
        int tempDrawY;
        int icoJGX = 65;
        int icoJGY = 45;
        tempDrawX = x + (w - (tempNumW * (20 + 98) + (tempNumW - 1) * icoJGX)) / 2;
        tempDrawY = y + (tempY1 - y - (tempNumH * (20 + 102) + (tempNumH - 1) * icoJGY)) / 2;
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = tempDrawX;
          currentSmsShowPageDrawInfo[1] = tempDrawY;
          currentSmsShowPageDrawInfo[2] = icoJGX;
          currentSmsShowPageDrawInfo[3] = icoJGY;
        }
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          for (byte j = 0; j < logic.currentAllSmsPageInfo[page][i].length; j++) {
            tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][i][j]], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY), TOP | LEFT);
            drawSmsIsBuy(logic.currentAllSmsPageInfo[page][i][j], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY));
          }
        }

        drawDirRect((byte) 3, tempX1, tempY1, tempW1, tempH1);

        if (page == logic.currentSmsPage && logic.currentSmsPageIndexX >= 0 && logic.currentSmsPageIndexX < logic.currentAllSmsPageInfo[page].length && logic.currentSmsPageIndexY >= 0 && logic.currentSmsPageIndexY < logic.currentAllSmsPageInfo[page][logic.currentSmsPageIndexX].length) {
          smsShowDir = getSmsStr(logic.currentAllSmsPageInfo[page][logic.currentSmsPageIndexX][logic.currentSmsPageIndexY]);
        } else {
          smsShowDir = null;
        }
        if (smsShowDir != null) {
          int x2 = (tempX1 + 5);
          int y2 = tempY1 + 5;
          int w2 = tempW1 - 10;
          int h2 = tempH1 - 10;
          tg.g.setClip(x2, y2, w2, h2);
          int tempH = (getDrawMessH(smsShowDir, w2))[0];
          if (fontHeight * tempH + (tempH - 1) * 2 < h2) smsShowDirLoop = h2;
          int strh = drawMess(smsShowDir, x2, y2 + 110 - smsShowDirLoop, w2, 12303315, 15921911);
          if (smsShowDirLoop > fontHeight * strh + (strh - 1) * 2 + 110) smsShowDirLoop = 73;
          else smsShowDirLoop += 4;
          tg.g.setClip(0, 0, 800, 480);
        }
        break;
      case 1:
        drawInterfaceMission2Back(x, y, w);
        tempNumW = 1;
        tempNumH = (byte) logic.currentAllSmsPageInfo[page].length;
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          if (logic.currentAllSmsPageInfo[page][i].length > tempNumW) tempNumW = (byte) logic.currentAllSmsPageInfo[page][i].length;
        }
        icoJGX = 65;
        icoJGY = 45;
        tempDrawX = (x + (w - (tempNumW * (20 + 98) + (tempNumW - 1) * icoJGX)) / 2);
        tempDrawY = y + (h - (tempNumH * (20 + 102) + (tempNumH - 1) * icoJGY)) / 2;
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = tempDrawX;
          currentSmsShowPageDrawInfo[1] = tempDrawY;
          currentSmsShowPageDrawInfo[2] = icoJGX;
          currentSmsShowPageDrawInfo[3] = icoJGY;
        }
        for (byte i = 0; i < logic.currentAllSmsPageInfo[page].length; i++) {
          for (byte j = 0; j < logic.currentAllSmsPageInfo[page][i].length; j++) {
            tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][i][j]], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY), TOP | LEFT);
            drawSmsIsBuy(logic.currentAllSmsPageInfo[page][i][j], tempDrawX + j * (20 + 98 + icoJGX), tempDrawY + i * (20 + 102 + icoJGY));
          }
        }
        break;
      case 2:
        tg.g.drawImage(allSmsIcoImage[logic.currentAllSmsPageInfo[page][0][0]], x + w / 2, y, HCENTER | TOP);
        if (page == logic.currentSmsPage) {
          currentSmsShowPageDrawInfo[0] = x + w / 2 - allSmsIcoImage[logic.currentAllSmsPageInfo[page][0][0]].getWidth() / 2 + 384;
          currentSmsShowPageDrawInfo[1] = y + 286;
          currentSmsShowPageDrawInfo[2] = 194;
          currentSmsShowPageDrawInfo[3] = 67;
        }
        break;
    }
  }

  private void drawSmsIsBuy(byte type, int x, int y) {
    drawString(getSmsNameStr(type), x + 50 +9, y + 122, TOP | HCENTER, 0, 0xFFFFFF);
    if ((logic.smsOpenState[type] != 0 && logic.isOnceTimeSms(type)) || (type == 12 && logic.currentIsBuyReLife)) {
      tg.g.drawImage(smsIsBuyImage, x + 50 +9, y + 61, 3);
    }
  }
}
