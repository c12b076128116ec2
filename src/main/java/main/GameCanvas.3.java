package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import tool.TGraphics;

// Drawing code for fight screens, win and fruition panels, cue messages, boss and player life bars,
// and skill overlays.
public class GameCanvas extends Canvas implements Runnable,GameData{
	
	protected TGraphics tg = new TGraphics();
	
	Font font = Font.getFont(32, 0, 8);
	
	Font font3 = Font.getFont(32, 0, 16);
	
	protected int fontHeight;
	
	protected GameLogic logic;
	
    protected byte gameFightKoBackType;
	
	private Image[] gameFightTishi2BackImage;
	
	private Image gameFightTishi2NumImage;
	
	private Image[] gameFightTishi2WordImage;
	
	private boolean isDrawArgbBack;
	
	private boolean isDrawMoneyMedal;
	
	private String tempLimitMissionTStr;
	
	private int tempLimitMissionTStrColor;
	
	private int tempLimitMissionTime;
	
	private String tempJiangLiStr;
	
	private Image[] fightInterfaceBackImage;
	
	private Image[] bossLifeHeadImage;
	
	protected final int[] bloodInfo;
    
    private final int[] bossColorInfo;
	
	protected String[] commonMissionFightDir;
	
	private Image fightInterfaceAddImage;
	
	private Image[] interfaceInfoImage;
	
	protected byte[] fightWinLeavel;
	
	protected int[] gameFightKoPosition;
	
	protected byte[] gameFightKoState;
	
	private Image[] fightWinWordImage;
	
	private Image[] fightWinKoImage;
	
	private Image[] fightWinLeavelImage;
	
	protected int[] successInterfaceKeyArea;
	
	private Image[] interfaceBufferImage;
	
	private Image[] interfaceFruitionIcoImage;
	
	private int drawFruitionX;
	private int drawFruitionY;
	
	protected int currentJiangeLiNum;
	
	protected boolean currentIsFirstWin;
	
	private void drawGameFightTiShi3(){
		this.tg.g.setColor(0);
		this.tg.g.fillRect(0, 0, 800, 480);
		int tempx = 200;
		int tempw = 400;
		this.setFont(this.font3);
		int temptimes = this.getDrawMessH(this.commonMissionFightDir[this.logic.currentFightTiShi3Index],tempw)[0];
		int tempy = (480 - (temptimes*this.fontHeight + (temptimes-1)*2))/2;
		this.drawMess(this.commonMissionFightDir[this.logic.currentFightTiShi3Index], tempx, tempy, tempw, 0, 0xffffff);
		this.setFont(this.font);
	}
	
	private void drawGameFightTiShi2(){
		this.drawGameState((byte)12);
		switch(this.logic.fightTishi2Type){
		case 0:
			if(this.logic.gameFightTishi2DrawTime > 0){
				this.tg.g.setAlpha(this.logic.gameFightTishi2DrawTime*0xff/100);
				this.tg.g.drawImage(this.gameFightTishi2BackImage[0], 400, 240, 3);
				this.tg.g.drawRegion(this.gameFightTishi2NumImage, (this.logic.gameFightTishi2DrawNum-1)*100, 0, 100, 130, 0, 400, 240, 3);
				this.tg.g.setAlpha(0xff);
			}
			break;
		case 1:
			if(this.logic.gameFightTishi2DrawTime > 0){
				this.tg.g.setAlpha(this.logic.gameFightTishi2DrawTime*0xff/100);
				this.tg.g.drawImage(this.gameFightTishi2BackImage[1], 400, 240, 6);
				this.tg.drawImage(this.gameFightTishi2BackImage[1], 400, 240, 2, 10);
				this.tg.g.drawImage(this.gameFightTishi2WordImage[this.logic.fightTishi2Name], 400, 240, 3);
				this.tg.g.setAlpha(0xff);
			}
			break;
		}
	}
	
	private void drawGameFight(){
		this.logic.map.drawScreen1();
		this.logic.map.drawScreen2();
		
		this.drawPlayerSkillScreenBack();

		this.drawFightTeachMark();
		
		this.logic.role.draw();//角色
		
		this.drawAllSkillName();
		
		this.drawRollCueStr();
		
		this.logic.map.drawScreen3();
		
	    this.drawPlayerSkillScreen();
		
	    this.drawFightInterface();
		
		this.drawRound();
	}
	
	private void drawGameFightKO(){
		this.drawGameState((byte)12);
		
		if(this.gameFightKoBackType != 0){
			switch(this.gameFightKoBackType){
			case 1:
				this.tg.g.setColor(0xffffff);
				this.tg.g.fillRect(0, 0, 800, 480);
				break;
			case 2:
				this.drawArgb((byte)3, 0, 0, 800, 480);
				break;
			}
		}
		
		if(this.gameFightKoState != null){
			for(byte i=0;i<this.gameFightKoState.length;i++){
				if( this.gameFightKoState[i] > 0){
					for(byte j=0;j<this.gameFightKoState[i];j++){
						this.tg.g.drawImage(this.fightWinKoImage[i], this.gameFightKoPosition[i], 240, 3);
					}
				}
			}
		}
	}
	
	private void drawGameFruition(){
		this.drawGameState(this.logic.oldFruitionGameState);
		if(this.logic.fruitionShowState == 0){
			if(this.logic.fruitionShowLoop == 1){
				this.drawArgb((byte)0, 0, 0, 800, 480);
			}
		}
		this.drawFruitionX = 230;
		this.drawFruitionY = 300;
		//title
		this.tg.g.drawImage(this.interfaceBufferImage[0], this.drawFruitionX, this.drawFruitionY, 20);
		//ico
		this.tg.g.drawImage(this.interfaceFruitionIcoImage[this.logic.getFruitionLeavel(this.logic.currentFruitionName)], this.drawFruitionX+33, this.drawFruitionY+33, 3);
		//fruition name
		this.drawString(this.logic.getFruitionName(this.logic.currentFruitionName), this.drawFruitionX+80, this.drawFruitionY + 33 - this.fontHeight/2, 20, 0, 0xffffff);
		//light
		if(this.logic.drawFruitionNum > 0){
			this.tg.g.setAlpha(this.logic.drawFruitionNum);
			this.tg.g.drawImage(this.interfaceBufferImage[5],this.drawFruitionX, this.drawFruitionY, 20);
			this.tg.g.setAlpha(0xff);
		}
		
	}
	
	private void drawGameFightBuy(){
		this.drawGameState(this.logic.drawGameFightBuy);
		switch(this.logic.gameFightBuyType){
		case 0:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("武器升级成功！得到&"+this.logic.getWeaponName(logic.currentSaleWeaponName)+"#。", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("武器已达到最高级！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		case 1:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("未开启！", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("已经购买！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		case 2:
			switch(this.logic.gameFightBuyState){
			case 1:
				this.drawCueString("未开启！", (byte)-1, (byte)-1, false);
				break;
			case 2:
				this.drawCueString("已达到最高级！", (byte)-1, (byte)-1, false);
				break;
			}
			break;
		}
	}
	
	private void drawRound(){
		switch(this.logic.roundState){
		case 1:
			if(this.logic.gameState != 14){
				if(this.logic.isFightResultTime){
					this.setFont(this.font3);
					this.drawFullString(""+this.logic.fightResultTime/10, 400, 160, 17, 0, 0xff00, 255);
					this.setFont(this.font);
				}else{
					if(this.logic.currentGameMode == 0){
						this.drawSuccessInterfce();
					}else{
						this.drawInfinitudeModeSuccessInterface();
					}
				}
			}
			break;
		default:
			break;
		}
		if(!this.logic.isMissionOver && this.logic.gameState != 14){
			if(this.logic.currentMissionLimitWinType == 0){
				this.tempLimitMissionTStr = "胜利：";
				this.tempLimitMissionTStrColor = 0xff00;
			}else if(this.logic.currentMissionLimitLossType == 0){
				this.tempLimitMissionTStr = "失败：";
				this.tempLimitMissionTStrColor = 0xff0000;
			}else{
				this.tempLimitMissionTStr = null;
			}
			if(this.tempLimitMissionTStr != null){
				// remaining time in tenths, rounded up to whole units
				this.tempLimitMissionTime = this.logic.missionResultLimitTime - this.logic.missionResultLimitCurrentTime;
				if(this.tempLimitMissionTime > 0){
					if(this.tempLimitMissionTime%10 == 0){
						this.tempLimitMissionTime = this.tempLimitMissionTime/10;
					}else{
						this.tempLimitMissionTime = this.tempLimitMissionTime/10 + 1;
					}
				}else{
					this.tempLimitMissionTime = 0;
				}
				this.setFont(this.font3);
				this.drawFullString(this.tempLimitMissionTStr+this.tempLimitMissionTime, 400, 160, 17, 0, this.tempLimitMissionTStrColor, 255);
				this.setFont(this.font);
			}
		}
	}
	
	private void drawSuccessInterfce(){
		this.drawArgb((byte)5, 0, 0, 800, 480);
		//半透明底条
		this.drawDoubleTitleBack(-40, -5, 880);
		this.tg.g.drawImage(this.interfaceInfoImage[0], -39, -11, 20);
		//底部底条
		this.drawDoubleTitleBack(-40, 445, 880);
		//右x
		this.drawDoubleTitleBack(450, 402, 390);
		this.drawDoubleTitleBack(410, 425, 430);
		//各项
		int tempX2 = 260;
		int tempY = 150;
		int tempAddY = 55;
		int tempLeavelX = 560;
		for(byte i=0;i<this.fightWinWordImage.length;i++){
			int tempY1 = tempY + i*tempAddY;
			this.tg.g.drawImage(this.fightWinWordImage[i], tempX2, tempY1, 24);
			if(i == 0){
				String tempStr1 = "00";
				String tempStr2 = "00";
				int hour = this.logic.currentRunMissionInfo[1]/3600;
				if(hour > 0){
					if(hour < 10){
						tempStr1 = "0"+hour;
					}else{
						tempStr1 = ""+hour;
					}
				}
				int min = (this.logic.currentRunMissionInfo[1]-hour*3600)/60;
				if(min > 0){
					if(min < 10){
						tempStr2 = "0"+min;
					}else{
						tempStr2 = ""+min;
					}
				}
				String tempStr3;
				int second = this.logic.currentRunMissionInfo[1] - hour*3600 - min*60;
				if(second < 10){
					tempStr3 = "0"+second;
				}else{
					tempStr3 = ""+second;
				}
				this.drawString(tempStr1+"："+tempStr2+"："+tempStr3, 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 1){
				this.drawString(""+this.logic.currentRunMissionInfo[2], 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 2){
				this.drawString(""+this.logic.currentRunMissionInfo[3], 400, tempY1+(19 - this.fontHeight)/2, 17, 0, 16770965);
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[i]], tempLeavelX, tempY1+10, 3);
			}else if(i == 3){
				this.tg.g.drawImage(this.fightWinLeavelImage[this.fightWinLeavel[3]], 400, tempY1+10, 3);
			}
			
		}
		//右下botton
		this.drawCueBotton((byte)0, this.successInterfaceKeyArea[0], this.successInterfaceKeyArea[1], 20);
	}
	
	private void drawInfinitudeModeSuccessInterface(){
		if(this.currentIsFirstWin){
			this.tempJiangLiStr = "恭喜您打通此关！奖励："+"&"+this.currentJiangeLiNum+"#徽章！";
		}else{
			this.tempJiangLiStr = "恭喜您再次打通此关！奖励："+"&"+this.currentJiangeLiNum+"#金币！";
		}
		this.drawCueString(this.tempJiangLiStr, (byte)-1, (byte)-1, false);
	}
	
	private void drawPlayerSkillScreenBack(){
		if(this.logic.role.isFightSlow){
			if(this.logic.role.fightSlowJust){
				// flash between white and red while the slow-motion hit is active
				if(this.logic.role.fightSlowLoop%4 < 2){
					this.logic.canvas.tg.g.setColor(0xffffff);
				}else{
					this.logic.canvas.tg.g.setColor(0xff0000);
				}
				this.logic.canvas.tg.g.fillRect(0, 0, 800, 480);
				return;
			}
		}
		this.isDrawArgbBack = false;
		if(this.logic.role.isBoZaoSan){
			this.drawArgb((byte)3, 0, 0, 800, 480);
			this.logic.role.isBoZaoSan = false;
			this.isDrawArgbBack = true;
		}
		if(this.logic.role != null && this.logic.role.player != null && this.logic.role.player.isUsed){
			if(this.logic.role.player.order == 2 && this.logic.role.player.attackType == 1){
				switch(this.logic.role.player.bodyName){
				case 0:
					switch(this.logic.role.player.attackName){
					case 0:
						if(this.logic.role.player.orderState == 0){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)3, 0, 0, 800, 480);
							}
						}
						break;
					case 1:
						if(this.logic.role.player.orderState == 0 || this.logic.role.player.orderState == 2 || this.logic.role.player.orderState == 7){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else if(this.logic.role.player.orderState == 8){
							if(this.logic.role.player.currentFrame >= 3){
								if(this.logic.counter%2 == 0){
									if(!this.isDrawArgbBack){
										this.drawArgb((byte)4, 0, 0, 800, 480);
									}
								}else{
									this.tg.g.setColor(0xff0000);
									this.tg.g.fillRect(0, 0, 800, 480);
								}
							}
						}
						break;
					case 2:
						if(this.logic.role.player.orderState == 0){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)3, 0, 0, 800, 480);
							}
						}
						break;
					case 3:
						if(this.logic.role.player.orderState == 0 || this.logic.role.player.orderState == 4){
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
							this.drawPlayer1SkillJiQi(this.logic.role.player.currentFrame);
						}else{
							if(!this.isDrawArgbBack){
								this.drawArgb((byte)2, 0, 0, 800, 480);
							}
						}
						break;
					}
					break;
				}
			}
		}
	}
	
	private void drawPlayerSkillScreen(){
		boolean isCanDrawSuduXian = false;
		if(this.logic.role != null && this.logic.role.player != null && this.logic.role.player.isUsed){
			if(this.logic.role.player.order == 2 && this.logic.role.player.attackType == 1){
				switch(this.logic.role.player.bodyName){
				case 0:
					switch(this.logic.role.player.attackName){
					case 0:
						this.drawSuDuXian((byte)0);
						if(this.logic.role.player.orderState == 2 && this.logic.role.player.currentFrame <= 2){
							this.drawArgb((byte)4, 0, 0, 800, 480);	
						}
						break;
					case 1:
						this.drawSuDuXian((byte)1);
						break;
					case 2:
						isCanDrawSuduXian = true;
						break;
					case 3:
						isCanDrawSuduXian = true;
						break;
					}
					break;
				}
			}
			if(!this.logic.role.player.isDead){
				if(this.logic.role.player.isChangeBody()){
					isCanDrawSuduXian = true;
				}
			}
		}
		if(this.logic.role.isFightSlow || isCanDrawSuduXian){
			this.drawSuduxianAction();
		}
	}
	
	private void drawGameFightMoneyMedal(){
		this.drawFightMoney(this.logic.money > 999999 ? 999999 : this.logic.money, 420, 5, 20);
		this.drawFightMedal(this.logic.medal <= 999999 ? this.logic.medal : 999999, 580, 5, 20);
		this.tg.g.drawImage(this.fightInterfaceAddImage, 550, 23, 3);
		this.isDrawMoneyMedal = true;
	}
	
	private void drawGameInterfaceMoneyMedal(){
		if(!this.isDrawMoneyMedal){
			this.drawFightMoney(this.logic.money > 999999 ? 999999 : this.logic.money, 350, 5, 20);
			this.drawFightMedal(this.logic.medal <= 999999 ? this.logic.medal : 999999, 500, 5, 20);
			this.isDrawMoneyMedal = true;
		}
	}
	
	private void drawFightInterface(){
		if(this.logic.currentGameMode == 0 && this.logic.roundState == 1 && !this.logic.isFightResultTime){
			return;
		}
		//血条
		this.drawBossLife();
		//游戏界面
		this.tg.g.drawImage(this.fightInterfaceBackImage[0],0, 0, 20);
		if(!this.logic.role.player.isChangeBody() && this.logic.role.player.currentPlayerType == 0)
			this.tg.g.drawImage(this.fightInterfaceBackImage[1],0, 0, 20);
		//等级
		this.drawInterfaceNums((byte)2, this.logic.role.player.leavel, 65+5, 65+14, 3);
		//血条显示变化
		if(this.logic.role.player.bloodLife > this.bloodInfo[0]){
			this.logic.role.player.bloodLife = this.bloodInfo[0];
		}else if(this.logic.role.player.bloodLife > this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life){
			this.logic.role.player.bloodLife -= 2;
		}else{
			this.logic.role.player.bloodLife = this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life;
		}
		if(this.logic.role.player.bloodLife < 0){
			this.logic.role.player.bloodLife = 0;
		}
		int bloodX = 113;
		int bloodY = 4;
		int danderY = 26;
		//血
		this.tg.g.setColor(4259854);
		this.tg.g.fillRect(bloodX ,bloodY, this.logic.role.player.bloodLife, this.bloodInfo[1]);
		int tempY;
		//血条
		if(this.logic.role.player.nonceLife > 0 && this.logic.role.player.life > 0){
			tempY = bloodY;
			int[] lifeColor = {15763456,2,16515042,2,16770128,7,15763456,2,13650176,2};
			for(byte i =0; i<lifeColor.length;i+=2){
				this.tg.g.setColor(lifeColor[i]);
				this.tg.g.fillRect(bloodX ,tempY, this.bloodInfo[0]*this.logic.role.player.nonceLife/this.logic.role.player.life, lifeColor[i+1]);
				tempY += lifeColor[i+1];
			}
		}
		//怒气条
		if(this.logic.role.player.nonceDander > 0 && this.logic.role.player.dander > 0){
			tempY = danderY;
			int[] danderColor = {10747933,2,16749129,2,15013376,7,10747933,2,9306168,1};
			for(byte i =0; i<danderColor.length;i+=2){
				this.tg.g.setColor(danderColor[i]);
				this.tg.g.fillRect(bloodX ,tempY, this.logic.role.player.nonceDander*259/this.logic.role.player.dander, danderColor[i+1]);
				tempY += danderColor[i+1];
			}
		}
		this.drawGameFightMoneyMedal();
		this.drawFightTouchKey();
	}
	
	private void drawBossLife(){
		if(this.logic.role.enemyContainer == null || this.logic.role.currentShowBossLife < 0 || this.logic.role.currentShowBossLife >= this.logic.role.enemyContainer.length)
			return;
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife] == null || !this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].isUsed){
			return;
		}
		this.tg.g.drawImage(this.fightInterfaceBackImage[2],70, 60, 20);
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife > 269){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = 269;
		}else if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife > this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife -= 2;
		}else{
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life;
		}
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife < 0){
			this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife = 0;
		}
		this.tg.g.setColor(4259854);
		this.tg.g.fillRect(154 ,84, this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].bloodLife, 4);
		//血条
		if(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife > 0 && this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life > 0){
			int tempY = 84;
			for(byte i=0;i<this.bossColorInfo.length;i+=2){
				this.tg.g.setColor(this.bossColorInfo[i]);
				this.tg.g.fillRect(154 ,tempY, this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].nonceLife*269/this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].life, this.bossColorInfo[i+1]);
				tempY += this.bossColorInfo[i+1];
			}
		}
		byte imgId = this.getBossLifeHeadId(this.logic.role.enemyContainer[this.logic.role.currentShowBossLife].name);
		if(imgId >= 0){
			this.tg.g.drawImage(this.bossLifeHeadImage[imgId], 151, 96, 40);
		}
	}

}
