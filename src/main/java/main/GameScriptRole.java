/*
 * Animates a scripted character from a frame table in which action[state][frame] holds a frame
 * index, then an optional sideways step applied by facing, then an optional lift subtracted from
 * z. Unless framePause is set, each actionUpdate shows one frame, moves the role by the current
 * moveType, plays sounds and steps the face overlay. At the end of a state the role loops, holds,
 * switches to nextActionState or hides, depending on moveType. actorUpDate runs this each tick
 * with collision and trail updates, and drawActor draws the sprite, trail and face.
 */
package main;

import tool.Camera;
import tool.Sprite;

public class GameScriptRole extends Sprite implements GameData
{
	public GameScriptRole(GameLogic logic)
	{
		this.logic=logic;
	}
	protected GameLogic logic;
	public short[][][] action;
	protected byte moveType;
	protected byte nextActionState;
	protected int moveEndX;
	protected int moveEndY;
	protected void initCommand()
	{
		moveType=0;
	}
	protected void setAction(byte state)
	{
		currentFrame=0;
		currentState=state;
		framesIndex=action[Math.abs(currentState)][currentFrame][0];
		setCollidedArea();
	}
	protected  void setCollidedArea()
	{
		setA();
		setC();
	}
	protected void actionUpdate()
	{
		if(!framePause)
		{
			// At the end of a state: mode 2 holds the last frame until landing, mode 3 switches
			// once, mode 4 hides, and any other mode restarts the state and updates again at once
			// so no tick is skipped.
			if(currentFrame<action[currentState].length)
			{
				framesIndex=action[Math.abs(currentState)][currentFrame][0];
				if(action[currentState][currentFrame].length>=2)
				{
			    	if(face)x+=action[currentState][currentFrame][1];
			    	else x-=action[currentState][currentFrame][1];
				}
				if (action[currentState][currentFrame].length>=3)
				{
					z-=action[currentState][currentFrame][2];
				}
		    	currentFrame++;
				// Runs after currentFrame++, so the movement and sound checks see the index of the
				// next frame.
				moveCount();
		    	setSound();
		    }
			else 
			{	
				if(moveType==2)
				currentFrame--;
				else if(moveType==3)
				{
					moveType=0;
					setAction(nextActionState);
				}
				else if(moveType==4)
				{
					moveType=0;
					this.isDrawSprite=false;
				}
				else
				{
					setAction(currentState);
					actionUpdate();
				}
			}
    	    faceActionUpdate();
		}
	}
	private void setSound()
	{
		if(bodyName==6||bodyName==1||bodyName==12)
		{
			// currentFrame has already been advanced, so a value of 2 fires just after frame 1 is
			// shown.
			if(currentState==6&&(currentFrame==2||currentFrame==4))
			logic.playPoolMusic(musketryMusicID);
			else if(currentState==7&&currentFrame==2)
			logic.playPoolMusic(shotgunMusicID);
		}
	}
	private void moveCount()
	{
		if(moveType==1)
		{
			// Each step is clamped so the role never overshoots: x=10, target 13, v_x=5 gives 15,
			// clamped to 13.
			if(x>moveEndX){x-=v_x;if(x<moveEndX)x=moveEndX;}
			else if(x<moveEndX){x+=v_x;if(x>moveEndX)x=moveEndX;}
			//判断y轴值
			if(y>moveEndY){y-=v_y;if(y<moveEndY)y=moveEndY;}
			else if(y<moveEndY){y+=v_y;if(y>moveEndY)y=moveEndY;}
			// Once both axes arrive, the role switches state and shows its first frame in the same
			// tick.
			if(x==moveEndX&&y==moveEndY)
			{
				moveType=0;
				setAction(nextActionState);
				actionUpdate();
			}
		}
		else if(moveType==2)
			paoWuXianUpdate();
		else if(moveType==5)
		{
			x+=v_x;
			y+=v_y;
		}
	}
	protected void setPaoWuXian(int space,int height,int y,int f,int z,boolean runFace)
	{
		isRunPaoWuXian=true;
		this.runFace=runFace;
		runPaoWuAction=false;
		this.noteX=x;
		this.noteY=this.y;
		this.noteZ=z;
		this.t=0;
		this.f=f;
		attackSpace=space;
		attackY=y;
		attackH=height;						
		// With space below f the per-tick step space/f is 0 anyway, so space is zeroed to take the
		// vertical-only branch: space 5, f 10 gives 5/10=0.
		if(attackSpace<f)attackSpace=0;
	}
	private void paoWuXianUpdate()
    {  
        if(isRunPaoWuXian)
        {
        	t++;
			// Horizontal distance covered after t ticks, using the same integer step that moves x.
			int  Vx=t*(attackSpace/f);
        	if(runFace)
        	{
        		x+=attackSpace/f;
        	}
        	else
        	{
        		x-=attackSpace/f;
        	}
			if(attackY!=0)
			{
				if(attackY>0)y+=Math.abs(attackY)/f;
				else y+=-Math.abs(attackY)/f;
			}

            int halftime=f>>1;
        	// With no sideways distance, z rises over halftime ticks to noteZ+attackH, stays put
        	// on the tick where t equals halftime, then falls. Otherwise z follows
        	// 4H·d/s−4H·d²/s², which peaks at H when d=s/2: H=40, s=100, d=50 gives 80−40=40.
        	if(attackSpace==0)
        	{
        		if(t<halftime)
				{
					// Rising half, H=40, halftime 5, t=5: 2·40·5/5 − 40·25/25 = 40, the top.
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
			// The non-looping case undoes actionUpdate's increment during the first half, holding
			// the frame while rising.
			if(runPaoWuAction)
			{
				if(this.currentFrame>=this.action[currentState].length)
				this.currentFrame=0;
			}
			else if(t<f>>1){
				currentFrame--;
			}
			// Landing ends the move, pins z to the ground and switches to nextActionState at once.
			if(z<=0)
			{
				isRunPaoWuXian=false;
				z=0;
				moveType=0;
				setAction(nextActionState);
				actionUpdate();
			}
        }
    }
	protected void actorUpDate()
    {
    	actionUpdate();
    	// Must follow actionUpdate so the collision area matches the new frame and position.
    	setCollidedArea();
    	moveSootUpdate();
    }
//	根据不同的角色摩擦地面的效果触发不同的效果
	private byte moveSootFrame;
	private byte moveSootFrameIndex;
	protected boolean isMoto;
	private boolean isDrawMoveSoot;
	private void moveSootUpdate()
	{
//		行走时拖尾处理
		isDrawMoveSoot=false;
		// The trail is shown only for isMoto roles in state 1, and it restarts each tick from
		// false.
		if(isDrawSprite&&isMoto&&currentState==1)
		isDrawMoveSoot=true;
		if(isDrawMoveSoot&&!framePause)
		{
			// Cycles through effectAction[1], wrapping to its first entry after the last.
			if(moveSootFrame<logic.canvas.effectAction[1].length)
			{
				moveSootFrameIndex=logic.canvas.effectAction[1][moveSootFrame];
				moveSootFrame++;
			}
			else
			{
				moveSootFrame=0;
				moveSootFrameIndex=logic.canvas.effectAction[1][moveSootFrame];
			}
		}
	}

    protected void drawActor(Camera c)
    {
    	if(isDrawSprite)
    	{
    		draw(c);
			drawMoveSoot();
			drawFaceAction();
    	}
    }
    private void drawMoveSoot()
    {
    	if(isDrawSprite&&isDrawMoveSoot)
    	{
    		if(face)
    		{
        		logic.canvas.drawArraryFrame(logic.canvas.effectImages, logic.canvas.effectModules, logic.canvas.effectFrames, cl,y, moveSootFrameIndex, true, true, false);
    		}
    		else
    		{
        		logic.canvas.drawArraryFrame(logic.canvas.effectImages, logic.canvas.effectModules, logic.canvas.effectFrames, cr,y, moveSootFrameIndex, false, true, false);
    		}
    	}
    }
//    脸部相关
    private byte faceActionCurrentFrame;//表情的当前帧
    protected byte faceActionType;//表情动作类型
    protected byte isHaveFaceAction;//是否显示表情动作
    private byte faceActionFrameIndex;
	protected void setFaceAction(byte actionType,byte type)
	{
		this.isHaveFaceAction=actionType;
		this.faceActionType=type;
		this.faceActionCurrentFrame=0;
		// The table row is (isHaveFaceAction−1)·10+faceActionType: actionType 2, type 3 gives row
		// 13. A non-positive or out-of-range row clears every face field.
		if(isHaveFaceAction>0&&(isHaveFaceAction-1)*10+faceActionType<logic.script.faceAction.length)
        {
        	faceActionFrameIndex=logic.script.faceAction[(isHaveFaceAction-1)*10+faceActionType][faceActionCurrentFrame][0];
        }
        else
        {
        	isHaveFaceAction=0;
        	faceActionType=0;
        	faceActionCurrentFrame=0;
        	faceActionFrameIndex=0;
        }
	}
    private void faceActionUpdate()
    {
        if(isHaveFaceAction>0)
        if(faceActionCurrentFrame<logic.script.faceAction[(isHaveFaceAction-1)*10+faceActionType].length)
        {
        	faceActionFrameIndex=logic.script.faceAction[(isHaveFaceAction-1)*10+faceActionType][faceActionCurrentFrame][0];
			faceActionCurrentFrame++;
        }
    }

    
    private void drawFaceAction()
    {
        if(isHaveFaceAction>0)
        {
			// x is the midpoint between cl and cr, and y is ct.
			logic.canvas.drawArraryFrame(logic.script.faceImages, logic.script.faceModules, logic.script.faceFrames,cl+Math.abs(cr-cl)/2, 
				ct, faceActionFrameIndex, true, true, false);
        }
    }
}
