/*
 * Gathers key and touch events into live static state, and on each GetKey call freezes a per-frame
 * snapshot that the query methods read. The event handlers only write the live fields. GetKey
 * copies them to the Cur fields, empties the one-frame down/up masks and steps the timers in
 * delayTimeUpdate. Touch drags are turned into synthetic direction and digit key bits, so a swipe
 * reads like a held key. A still press becomes a one-frame touch-down.
 */
package tool;

public class Control implements Keys
{
    private static int pointerX;
    private static int pointerY;
    private static byte isTouch;//0为没有，1为有
    private static int pointerOldX;//上次触屏信息
    private static int pointerOldY;    
    /**
     * Tap state: 0 before any press, 1 just pressed and still able to become a drag, 2 a tap
     * waiting to be reported, 3 already reported. Only a 2 copied by GetKey makes IsTouchDown
     * true.
     */
    private static byte pointDownState;
    
    private static int CurPointX;
    private static int CurPointY;
    private static byte CurIsTouch;//0为没有，1为有
    private static int CurPointOldX;//上次触屏信息
    private static int CurPointOldY;
    private static byte CurPointDownState;
    
    public static int startPointerX;
    public static int startPointerY;
    private static byte isDragged;
    
    /**
     * Masks of GAME_KEY_* bits. KeyState holds keys still down; KeyDownState and KeyUpState
     * collect presses and releases since the last GetKey.
     */
    private static int KeyState = 0;
    private static int KeyDownState = 0;
    private static int KeyUpState = 0;
    private static int CurKeyState = 0;
    private static int CurKeyDownState = 0;
    private static int CurKeyUpState = 0; 
    public static boolean KeyEnable = true;
    
    public static final int GetKeyValue( final int keyCode )
    {//键值转换为按键位
        // Codes with no case give 0, so OR-ing them into a mask changes nothing. Several codes
        // share one bit: -1 and 1 both give GAME_KEY_UP.
        int Code = 0x00000;
        switch ( keyCode )
        {
            case -1:
            case 1://4096
                Code = GAME_KEY_UP;
                break;
            case -2:
            case 6://8192
                Code = GAME_KEY_DOWN;
                break;
            case -3:
            case 2://16384
                Code = GAME_KEY_LEFT;
                break;
            case -4:
            case 5://32768
                Code = GAME_KEY_RIGHT;
                break;
            case -20:
            case -5:
            case 20://262144
                Code = GAME_KEY_C;
                break;
            case -21:
            case -6:
            case 21://65536
                Code = GAME_KEY_A;
                break;
            case -22:
            case -7:
            case 22://131072
                Code = GAME_KEY_B;
                break;
            case 48:
                Code = GAME_KEY_0;
                break;
            case 49:
                Code = GAME_KEY_1;
                break;
            case 50:
                Code = GAME_KEY_2;
                break;
            case 51:
                Code = GAME_KEY_3;
                break;
            case 52:
                Code = GAME_KEY_4;
                break;
            case 53:
                Code = GAME_KEY_5;
                break; 
            case 54:
                Code = GAME_KEY_6;
                break;
            case 55:
                Code = GAME_KEY_7;
                break;
            case 56:
                Code = GAME_KEY_8;
                break;
            case 57:
                Code = GAME_KEY_9;
                break;
            case 42:
                Code = GAME_KEY_STAR;
                break;
            case 35://sharp
                Code = GAME_KEY_SHARP;
                break;
        }
        return Code;
    }
    
    public static final void KeyStateDestroy()
    {//按键状态重置
        // Clears the live masks and the touch flag but not the Cur snapshot, so queries keep the
        // last frame's answers until the next GetKey.
        KeyState = 0;
        KeyDownState = 0;
        KeyUpState = 0;
        isTouch = 0;
    }
    public static final void GetKey()
    {
        // Call once per frame before querying. Down and up masks are emptied after copying, so
        // IsKeyDown and IsKeyUp hold for exactly one frame, while KeyState carries over until a
        // release.
        CurKeyDownState = KeyDownState;
        CurKeyState = KeyState;
        CurKeyUpState = KeyUpState;
        
        CurPointX = pointerX;
        CurPointY = pointerY;
        // The old position becomes the one seen at the previous GetKey, so CurPointX -
        // CurPointOldX is the movement over one frame.
        CurPointOldX = pointerOldX;
        CurPointOldY = pointerOldY;
        pointerOldX = pointerX;
        pointerOldY = pointerY;
        CurPointDownState = pointDownState;
        CurIsTouch = isTouch;
        KeyDownState = 0;
        KeyUpState = 0;
        // Reports a tap once: after this snapshot sees 2, the state moves to 3, so the next GetKey
        // gives no touch-down.
        if(pointDownState == 2)pointDownState = 3;
        delayTimeUpdate();
    }
    
    public static final void ClearKey()
    {
        CurKeyDownState = 0;
        CurKeyState = 0;
        CurKeyUpState = 0;
        CurIsTouch = 0;
        CurPointDownState = 0;
    }
  
    public static final boolean IsKeyDown(final int TheKey)
    {
        return (CurKeyDownState & TheKey) != 0;
    }
    
    public static final boolean IsKeyUp(final int TheKey)
    {
        return (CurKeyUpState & TheKey) != 0;
    }
 
    public static final boolean IsKeyHold(final int TheKey)
    {
        return (CurKeyState & TheKey) != 0;
    }
    
    public static final void keyPressed( int keyCode )
    {//侦听按键按下
        // While keys are disabled, every event wipes the live state instead of recording it.
        if(!KeyEnable)
        {
            KeyStateDestroy();
        }else
        {
            int Code = GetKeyValue(keyCode);
            KeyDownState |= Code;
            KeyState |= Code;
        }
    }

    public static final void keyReleased( int keyCode )
    {//侦听按键松开
        if(!KeyEnable) 
        {
            KeyStateDestroy();
        }else
        {
            int Code = GetKeyValue(keyCode);
            KeyUpState |= Code;
            KeyState &= ~Code;
        }
    }
    public static final void setKeyState(int state)
    {
        if(!KeyEnable)
        {
            KeyStateDestroy();
        }else
        {
            int Code = state;
            KeyDownState |= Code;
            KeyState |= Code;
        }
    }
    
    public static final void clearKeyState(int state)
    {
        if(!KeyEnable) 
        {
            KeyStateDestroy();
        }else
        {
            int Code = state;
            KeyUpState |= Code;
            KeyState &= ~Code;
        }
    }
///////////////////////////////////////////////////////////////////////////////
    private static final byte addAreaSize = 5;
    private static final int minDraggedS = 20;
    private static int draggedX;
    private static int draggedY;
    private static int draggedDelayTime;
    /**
     * Number of GetKey calls between synthetic direction keys. After one fires, draggedDelayTime
     * is 3 and reaches 0 after three GetKey calls.
     */
    private static final int DelayStopTime = 3;
    /**
     * Frames a press must last before it can turn into a reported tap; pointerPressed sets it to
     * 2.
     */
    private static byte CanPointDownLoop;
    
    public static boolean isInTouchArea(int[] area , int x , int y)
    {
        // area is {x, y, width, height}, widened by 5 on every side and inclusive. For
        // {10,20,30,40}, x must be 5..45 and y 15..65. There is no null or length check here; the
        // public callers make it.
        return x>=area[0]-addAreaSize&&x<=area[0]+area[2]+addAreaSize&&y>=area[1]-addAreaSize&&y<=area[1]+area[3]+addAreaSize;
    }
    
    public static void delayTimeUpdate()
    {
        // Trace for a still press: pointerPressed sets the loop to 2 and the state to 1. The first
        // GetKey drops the loop to 1, and the second drops it to 0 and sets the state to 2. The
        // third reports the tap and sets 3. Any drag before then leaves the state at 1.
        if(CanPointDownLoop > 0 ) 
        {
            CanPointDownLoop --;
        }else
        {
            CanPointDownLoop = 0;
        }
        if(draggedDelayTime > 0 ) 
        {
            draggedDelayTime --;
        }else
        {
            draggedDelayTime = 0;
        }
        if(pointDownState == 1)
        {//刚刚按下时（还可以左右滑动）
            if(CanPointDownLoop <=0 && isDragged<=0)
            {//定时表示不能滑动
                pointDownState = 2;
            }
        }
    }
    
    public static final void pointerPressed( int x, int y )
    {//按下触屏
        isTouch = 1;
        
        pointerX = x;
        pointerY = y;
        pointerOldX = pointerX;
        pointerOldY = pointerY;
        startPointerX = pointerX;
        startPointerY = pointerY;
        pointDownState = 1;
        isDragged = 0;
        draggedDelayTime=0;
        
        CanPointDownLoop = 2;//定时用来滑动
        
        draggedX = pointerX;
        draggedY = pointerY;
    }
    
    public static final void pointerDragged( int x, int y )
    {//拖动
        isTouch = 1;
        pointerX = x;
        pointerY = y;
        int disx = x - draggedX;
        int disy = y - draggedY;
        int absDisx = Math.abs(disx);
        int absDisy = Math.abs(disy);
        // The anchor moves whenever either axis passes 20, even during the cooldown. Example: from
        // anchor (100,100) to (125,105), LEFT|4 is cleared and RIGHT|6 is held; y moved only 5, so
        // the vertical keys stay as they were.
        if(absDisx > minDraggedS || absDisy > minDraggedS )
        {//没有定时限制
            draggedX = x;
            draggedY = y;
            // Stays 1 until the next press, which blocks tap reporting for the rest of this
            // gesture.
            isDragged = 1;
            if(draggedDelayTime <= 0)
            {
                if( absDisx > minDraggedS )
                {
                    if(disx>0)
                    {
                        clearKeyState(GAME_KEY_LEFT|GAME_KEY_4);
                        setKeyState(GAME_KEY_RIGHT|GAME_KEY_6);
                    }else if(disx<0)
                    {
                        clearKeyState(GAME_KEY_RIGHT|GAME_KEY_6);
                        setKeyState(GAME_KEY_LEFT|GAME_KEY_4);
                    }
                }    
                if( absDisy > minDraggedS )
                {
                    if(disy>0)
                    {
                        clearKeyState(GAME_KEY_UP|GAME_KEY_2);
                        setKeyState(GAME_KEY_DOWN|GAME_KEY_8);
                    }else if(disy<0)
                    {
                        clearKeyState(GAME_KEY_DOWN|GAME_KEY_8);
                        setKeyState(GAME_KEY_UP|GAME_KEY_2);
                    }
                }
                draggedDelayTime=DelayStopTime;//定时限制
            }
        }
    }
    
    public static final void pointerReleased( int x, int y )
    {
        pointerX = x;
        pointerY = y;
        // Release also drops every held and pending key, including real key presses and the drag
        // keys. A press released before its timer ran out, and without a drag, is made a tap here.
        KeyStateDestroy();
        if(pointDownState !=3 && isDragged<=0) pointDownState = 2;
    }
    
    public static final boolean IsTouchDown()
    {//按下触屏
        return CurPointDownState == 2;
    }
    public static final int getTouchDownX()
    {
        return CurPointX ;
    }
    public static final int getTouchDownY()
    {
        return CurPointY ;
    }
    public static final int getTouchDownOldX()
    {
        return CurPointOldX ;
    }
    public static final int getTouchDownOldY()
    {
        return CurPointOldY ;
    }
    public static final int getTouchDownStartX()
    {
        return startPointerX ;
    }
    public static final int getTouchDownStartY()
    {
        return startPointerY ;
    }
    public static final boolean IsTouchDown( int[] area)
    {//按下触屏
        // Needs at least four entries. The point tested is the snapshot position in the frame the
        // tap is reported, which after a quick release is the release point.
        if( area == null || area.length < 4 ) return false;
        if(CurPointDownState == 2) 
            {
                return isInTouchArea(area,CurPointX,CurPointY);
            }
            else
            {
                return false;
            }
    }

    public static final boolean IsTouching()
    {//是否触屏（触屏按下或滑动）
        return CurIsTouch != 0;
    }
    public static final boolean isDraggeding()
    {//是否被拖动？
        // Combines the snapshot touch flag with the live drag flag, so a drag that began after the
        // last GetKey already counts.
        return IsTouching()&&isDragged!=0;
    }
    
    public static final boolean IsTouchHold( int[] area)
    {//x,y为开始点，按住触屏
        if( area == null || area.length < 4 ) return false;
        if( CurIsTouch != 0 && isInTouchArea(area,startPointerX,startPointerY) ) //必须从范围内开始
        {
            return isInTouchArea(area,getTouchDownX(),getTouchDownY());
        }
        else return false;
    }
}
