/*
 * Drives a short-lived sprite that borrows a GameRole's graphics and plays a scripted list of
 * orders, each stored as three bytes (order, action state, state index) in currentAttackArray.
 * actorUpDate is the per-tick entry point: after an optional delay it advances frames in
 * actionUpdate, which moves the sprite by per-frame offsets and, for orders 2 and 3, along a
 * parabolic hop in movePanDuan. When an order's animation or flight ends, setNextOrder applies the
 * next triple through setOrder. Past the last triple, clearWave retires the sprite, sometimes
 * after firing an area attack. initOffensive must run first, since the action table and drawing
 * data come from the role.
 */
package main;

import tool.Camera;
import tool.Sprite;
import tool.Util;

public class offensiveSprite extends Sprite implements GameData
{
	private GameLogic logic;
	protected GameRole role;
	/**
	 * Own slot number, passed to logic.role.setRightAreaAttack when the closing area attack fires.
	 */
	protected byte index;
	/**
	 * Assigns logic before setActionData because that method reads logic.role; modules, frames and
	 * image refer to the role's own arrays.
	 */
	protected void initOffensive(GameRole role)
	{
		this.logic=role.logic;
		this.role=role;
		this.name=role.name;
		this.bodyName=role.bodyName;
		setActionData();
		this.modules=role.modules;
		this.frames=role.frames;
		this.image=role.image;
	}
	/**
	 * Picks one entry of logic.role.allRoleWaveActions by bodyName; a bodyName absent from the
	 * switch keeps index 0, the same entry as bodyName 1.
	 */
	private void setActionData()
	{
		byte tempIndex=0;
		switch(bodyName)
		{
			case 1:tempIndex=0;break;
			case 2:tempIndex=1;break;
			case 3:tempIndex=2;break;
			case 4:tempIndex=3;break;
			case 5:tempIndex=4;break;
			case 6:tempIndex=5;break;
			case 8:tempIndex=6;break;
			case 10:tempIndex=7;break;
			case 12:tempIndex=12;break;
			case 13:tempIndex=11;break;
			case 15:tempIndex=8;break;
			case 19:tempIndex=9;break;
			case 20:tempIndex=10;break;
		}
		this.action=logic.role.allRoleWaveActions[tempIndex];
	}
	protected boolean isAttacking;//是否播进攻动画
	protected byte deayTime;//延迟时间
	/**
	 * Stops drawing and updating (actorUpDate checks isUsed), cancels any flight and rewinds the
	 * script index to 0.
	 */
	protected void clearWave()
	{
		isDrawSprite=false;
		isUsed=false;
		deayTime=0;
		isRunPaoWuXian=false;
		isAttacking=false;
		currentAttackIndex=0;
		orderState=0;
	}
	/**
	 * currentAttackArray holds triples, so the index moves by 3; with 6 bytes, the second step
	 * reaches 6 and ends the script.
	 */
	private void setNextOrder()
	{
		currentAttackIndex+=3;
		if(currentAttackIndex>=currentAttackArray.length)
		{
			// Only when the script ends while attacking with attackType 0 and a matching bodyName
			// and attackName: three effects at the sprite, an area attack spanning x-80 to x+80
			// and from 200 above the drawn point down to it, the isBoZaoSan flag and a vertical
			// camera shake.
			if((this.bodyName==1||this.bodyName==6||this.bodyName==12)&&isAttacking&&attackType==0&&attackName==2)
			{
				logic.canvas.makeEffectAction(0, 0, 0, x, y-z, y-20-1);
				logic.canvas.makeEffectAction(0, 0, 1, x, y-z, y-20-1);
				logic.canvas.makeEffectAction(5, 0, 0, x, y-z, y);
				logic.role.setRightAreaAttack(role.isPlayer, role.containerIndex, index, (byte)2, (byte)-1, x, y, 0, x-80, y-z-200, x+80, y-z, 80);
				logic.role.isBoZaoSan=true;
				//播震屏
				logic.canvas.c.setCameraJarringY(10);
			}
			else if((this.bodyName==13)&&isAttacking&&attackType==0&&attackName==0)
			{
				logic.canvas.makeEffectAction(0, 0, 0, x, y-z, y-20-1);
				logic.canvas.makeEffectAction(0, 0, 1, x, y-z, y-20-1);
				logic.canvas.makeEffectAction(5, 0, 0, x, y-z, y);
				// The fourth argument depends on role.currentCopterIsPlayer here, unlike the fixed
				// 2 above.
				logic.role.setRightAreaAttack(role.isPlayer, role.containerIndex, index, role.currentCopterIsPlayer?(byte)0:(byte)2, (byte)-1,
						x, y, 0, 
						x-80, y-z-200, x+80, y-z, 80);
				logic.role.isBoZaoSan=true;
				//播震屏
				logic.canvas.c.setCameraJarringY(10);
			}
			clearWave();
		}
		else
		{
			setCurrentOrder();
		}
	}
	protected void setCurrentOrder()
	{
		setOrder(currentAttackArray[currentAttackIndex],currentAttackArray[currentAttackIndex+1],currentAttackArray[currentAttackIndex+2]);
	}
	/**
	 * Copies attackType and attackName from the role, which the end-of-script check in
	 * setNextOrder reads, and clears the hit records for the new attack.
	 */
	protected void setAttackInfo()
	{
		isAttacking=true;
		seriesAttack=false;
		
		isAttacked=false;
		beatPlayer=false;
		beatRole=new short[0];
		attackType=role.attackType;
		attackName=role.attackName;
	}
	/**************************************
	 * 执行指令
	 * **************************************/
	
	
	private void setOrder(byte attackOrder,byte attackType,byte attackDir)
	{
		// Each listed order restarts the animation; orders 2 and 3 also launch a hop from the
		// current z with the stored paoWuXian values, so those must be set beforehand. orderState
		// is reset so a death blink does not carry over.
		oldOrder=order;
		order=attackOrder;
		orderState=0;
		switch(order)
    	{
    		case 0:
    		setAction(attackType,attackDir);
    		break;
    		case 1:
    		setAction(attackType,attackDir);
    		break;
    		case 2:
    			setAction(attackType,attackDir);
    			setPaoWuXian(paoWuXianS,paoWuXianH,paoWuXianY,paoWuXianF,z,paoWuXianRunFace);
    		break;
    		case 3:
    			setAction(attackType,attackDir);
    			setPaoWuXian(paoWuXianS,paoWuXianH,paoWuXianY,paoWuXianF,z,paoWuXianRunFace);
    		break;
    		case 4:
    			setAction(attackType,attackDir);
	    		break;
    		case 5:
    			setAction(attackType,attackDir);
	    		break;
    	}
	}
	
	/**
	 * Both overloads reset to frame 0 and take framesIndex from the first frame, so the new pose
	 * shows at once.
	 */
	private void setAction(byte type) {
		currentFrame = 0;
		currentState = type;
		currentStateIndex=0;
		framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
		setCollidedArea();
	}
	private void setAction(byte state,byte stateIndex) {
		currentFrame = 0;
		currentState = state;
		currentStateIndex=stateIndex;
		framesIndex = action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
		setCollidedArea();
	}	
	/**
	 * With deayTime 3, ticks 1 to 3 count it down, the third makes the sprite visible, and
	 * animation starts on tick 4.
	 */
	protected void actorUpDate()
    {
    	if(isUsed)
    	{
			if(deayTime<=0)
			{
		    	actionUpdate();
		    	setCollidedArea();
		    	dieUpdate();
			}
			else
			{
				deayTime--;
				if(deayTime<=0)
				{
					deayTime=0;
					isDrawSprite=true;
				}
			}
    	}
    }
	//死亡
	private byte deadFushCounter;//死亡闪烁的次数
	/**
	 * Death blink for order 5: with the counter at 10, it reads 9 down to 0 over ten ticks, hiding
	 * the sprite on even values; at 0 the sprite is shown again and the next order runs.
	 */
	private void dieUpdate()
	{
		if(order!=5)return;
		if(orderState!=0)deadFushCounter--;	
		switch(orderState)
		{
			case 1:
				if(deadFushCounter<=0)
				{
					orderState=2;
					deadFushCounter=10;
				}
			break;
			case 2:	
				if(deadFushCounter%2<1)isDrawSprite=false;
				else isDrawSprite	= true;
				if(deadFushCounter<=0)
				{
					deadFushCounter=0;
					orderState=0;
					isDrawSprite=true;
					setNextOrder();
				}
			break;
		}
	}
	/**
	 * Each call plays one frame: entry [0] is the frame image, optional [1] moves x (added when
	 * face is true), optional [2] is subtracted from z.
	 */
	private void actionUpdate() 
	{
		if(!framePause&&isUsed)
		{
			if(currentFrame<action[currentState][currentStateIndex].length)
			{				
				framesIndex=action[Math.abs(currentState)][currentStateIndex][currentFrame][0];
				if(action[currentState][currentStateIndex][currentFrame].length>=2)
				{
			    	if(face)x+=action[currentState][currentStateIndex][currentFrame][1];
			    	else x-=action[currentState][currentStateIndex][currentFrame][1];
				}
				if (action[currentState][currentStateIndex][currentFrame].length>=3)
				{
						z-=action[currentState][currentStateIndex][currentFrame][2];
				}
		    	currentFrame++;
		    	movePanDuan();
			}
			else 
			{	
				// Past the last frame, orders 0 and 4 end, 1 and 2 loop, and 3 and 5 hold the last
				// frame, with 5 also starting the blink. The recursive call then plays that frame
				// in the same tick; after clearWave, isUsed is false and the recursion stops.
				switch(order)
				{
					case 0:
						setNextOrder();
					break;
					case 1:
						currentFrame=0;
					break;
					case 2:
						currentFrame=0;
					break;
					case 3:
						currentFrame--;
					break;
					case 4:
						setNextOrder();
					break;
					case 5:
						currentFrame--;
						if(this.orderState==0)
						{
							orderState=2;
							deadFushCounter=10;
						}
					break;
				}
				actionUpdate();
			}
		}
	}
	/**
	 * Runs after every action change and frame; while the sprite is hidden during a delay or
	 * blink, aAble and cAble are forced false.
	 */
	protected void setCollidedArea()
	{
		setA();
		setC();
		az=20;
		cz=20;
		if(!isDrawSprite)
		{
			aAble=cAble=false;
		}
	}
	//飞翔
	protected int paoWuXianS;
	/**
	 * Hop parameters read by setOrder: horizontal distance, peak height, ground shift in y, and
	 * frame count, plus the direction flag.
	 */
	protected int paoWuXianH;
	protected int paoWuXianY;
	protected int paoWuXianF;
	protected boolean paoWuXianRunFace;
	
	/**
	 * A space shorter than f would give a zero step under integer division; setting it to 0 sends
	 * movePanDuan to the vertical-hop branch.
	 */
	protected void setPaoWuXian(int space,int height,int y,int f,int z,boolean runFace)
	{
		isRunPaoWuXian=true;
		this.runFace=runFace;
		noteX=this.x;
		noteY=this.y;
		noteZ=z;
		t=0;
		this.f=f;
		attackSpace=space;
		attackY=y;
		attackH=height;						
		if(attackSpace<f)attackSpace=0;
	}
	/**
	 * Each frame, x steps by attackSpace/f, toward face when runFace is set and away from it
	 * otherwise, and y steps by attackY/f.
	 */
	private void movePanDuan()
    {  
        if(isRunPaoWuXian)
        {
        	t++;
			int Vx=t*(attackSpace/f);
        	if(runFace)
        	{
        		if(face)
        		x+=attackSpace/f;
        		else x-=attackSpace/f;
        	}
        	else
        	{
        		if(face)
        		x-=attackSpace/f;
        		else x+=attackSpace/f;
        	}
        	if(attackY!=0)
			{
				if(attackY>0)y+=Math.abs(attackY)/f;
				else y-=Math.abs(attackY)/f;
			}

            // Vertical hop: the rise peaks at noteZ+attackH at halftime. For example, f 20,
            // attackH 30 and noteZ 0 give z 23 at t 5; at t equal to halftime, z is left
            // unchanged.
            int halftime=f>>1;
        	if(attackSpace==0)
        	{
        		if(t<halftime)
				{
					z=noteZ+(2*attackH*t/halftime-attackH*t*t/(halftime*halftime));
				}
				else if(t>halftime)
				{
					int tempT=t-halftime;
					z=attackH+noteZ-(2*attackH*tempT/halftime+attackH*tempT*tempT/(halftime*halftime));
				}
        	}
        	else
				z=noteZ+4*attackH*Vx/attackSpace-4*attackH*Vx*Vx/(attackSpace*attackSpace);
			// Undoes actionUpdate's increment, so order 3 holds its frame during the first half of
			// the flight.
			if(order==3&&t<f>>1){
				currentFrame--;
			}
			if(z<=0)
			{
				z=0;
				isRunPaoWuXian=false;
				setNextOrder();
			}
        }
        else if(order==1)
			{
		    	// Order 1 runs until its collision box, lifted by z, no longer meets the camera
		    	// rectangle according to Util.crashAble.
		    	if(!Util.crashAble(
						           cl,ct-z,
						           cr,cb-z,		
				                   logic.canvas.c.CameraX,logic.canvas.c.CameraY,
				                   logic.canvas.c.CameraX+logic.canvas.c.CameraW,logic.canvas.c.CameraY+logic.canvas.c.CameraH))
		    	{
		    			setNextOrder();
		    	}
			}	
    }
	protected void drawActor(Camera c)
    {
		if(isUsed&&isDrawSprite)
				draw(c);
    }
	@Override
	public void drawModule(Camera c,int mIndex,int trans,int x,int moudle_offset_x,int y,boolean bleft)
	{
		int img; int left; int top; int width; int height;
		// Module rows of 5 start with an image index, while rows of 4 use image 0; an out-of-range
		// or empty image slot skips the module.
		if(this.modules[mIndex].length==5)
		{
			img=this.modules[mIndex][0];
			left=this.modules[mIndex][1];
			top=this.modules[mIndex][2];
			width=this.modules[mIndex][3];
			height=this.modules[mIndex][4];
		}
		else
    	{
    		img=0;
    		left=this.modules[mIndex][0];
    		top=this.modules[mIndex][1];
    		width=this.modules[mIndex][2];
    		height=this.modules[mIndex][3];
    	}
		if(img<0||img>=image.length||img>=0&&img<image.length&&image[img]==null)return;
		
		if(bleft)
		{
			if(c.drawAble(x + moudle_offset_x, y, width, height , trans))
	    	c.tg.drawRegion(image[img], left, top, width, height, trans,c.getX(x + moudle_offset_x),c.getY(y));
		}
		else
		{
			// Facing the other way negates the module offset and toggles transform bit 0x02 for
			// values below 4, or 0x01 otherwise, mirroring each part.
			if(trans<4)
			{
	    	if(c.drawAble(x - moudle_offset_x, y, width, height , trans^0x02))
            c.tg.drawRegion(image[img], left, top, width, height, trans^0x02,c.getX(x - moudle_offset_x),c.getY(y));
			}
			else
			{
		    	if(c.drawAble(x - moudle_offset_x, y, width, height , trans^0x01))
                c.tg.drawRegion(image[img], left, top, width, height, trans^0x01,c.getX(x - moudle_offset_x),c.getY(y));
			}
		}
    
	}
	@Override
	public void draw(Camera c)
	{
			// The first two rows of a frame are skipped; each later row gives module, transform, x
			// offset and y offset, and z raises the whole frame.
			for (int i = 0; i < frames[framesIndex].length - 2; i++) 
			{
				drawModule(c,frames[framesIndex][i+2][0],this.frames[framesIndex][i+2][1], 
						x,this.frames[framesIndex][i+2][2], 
				y+this.frames[framesIndex][i+2][3]-z, face);
			}
	}
}
