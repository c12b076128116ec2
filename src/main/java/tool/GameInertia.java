/*
 * Turns touch drags into per-frame scroll offsets that keep gliding and slow down after the finger
 * lifts, for two independent slots. Each slot is an Intertia that, once opened, reads the current
 * and previous touch points from Control on every upDate call. While a drag is in progress the
 * slot reports the raw drag delta and records the dominant axis, its direction and speed. After
 * release it reports shrinking steps along that axis until they run out, and then the slot
 * switches itself off. Callers open a slot, call upDate once per frame, then read getX and getY.
 */
package tool;

public class GameInertia
{//游戏惯性
    public final byte minSpace = 20;//有效控制距离
    /**
     * Two slots, created in the constructor; the accessors below quietly ignore an index outside
     * 0..1.
     */
    public Intertia[] vector ;//惯性数组
    
    public GameInertia()
    {
        vector = new Intertia[2];
        for( byte i = 0 ; i < vector.length ; i++ )
        {
            vector[i] = new GameInertia.Intertia();
        }
    }
    
    /**
     * An index at or past vector.length is ignored; stopping a slot also rewinds its glide
     * counter.
     */
    public void clear( byte index )
    {//清除标志，index<0则所有的清除
        if(index<0)
        {
            if(vector != null && vector.length > 0)
            {
                for( byte i = 0 ; i < vector.length ; i++ )
                {
                    vector[i].clear();
                }
            }
        }else
        {
            if( vector != null && index >= 0 && index < vector.length )
            {
                vector[index].clear();
            }
        }
    }
    
    public void open( byte index )
    {//开启标志，index<0则所有的开启
        if(index<0)
        {
            if(vector != null && vector.length > 0)
            {
                for( byte i = 0 ; i < vector.length ; i++ )
                {
                    vector[i].open();
                }
            }
        }else
        {
            if( vector != null && index >= 0 && index < vector.length )
            {
                vector[index].open();
            }
        }
    }
    
    /**
     * Out-of-range indexes read as not running, and getX and getY below return 0 for them.
     */
    public boolean isRun( byte index )
    {
        return vector != null && index >= 0 && index < vector.length ? vector[index].isRun() : false;
    }
    
    public int getX( byte index )
    {
        return vector != null && index >= 0 && index < vector.length ? vector[index].getX() : 0;
    }
    
    public int getY( byte index )
    {
        return vector != null && index >= 0 && index < vector.length ? vector[index].getY() : 0;
    }
    
    /**
     * Call once per frame: each call advances every slot by one frame, so a glide's length is
     * counted in calls.
     */
    public void upDate()
    {
        if(vector != null)
        {
            for( byte i = 0 ; i < vector.length ; i++ )
            {
                vector[i].update();
            }
        }
    }
    
    public class Intertia
    {//惯性
        
        private boolean isRun;//是否在运行
        private int oldPointX;//上次点被按下的坐标
        private int oldPointY;
        private int pointX;//当前被按下的点
        private int pointY;
        
        /**
         * Frames already played in the current glide.
         */
        private short counter;//原定时
        /**
         * Total frames the glide lasts, worked out when the drag is read.
         */
        private short time;//定时
        
        private int moveX;//本次移动x轴坐标
        private int moveY;
        
        private final byte 往上 = 0;
        private final byte 往下 = 1;
        private final byte 往左 = 2;
        private final byte 往右 = 3;
        
        private byte moveDirect;
        
        private short endSpeed;//惯性的初速度
        private short aSpeed=10;//惯性的加速度，与endSpeed有关，Speed加速到0则停止
        
        private void clear()
        {
            isRun=false;
            counter=0;
        }
        
        private void open()
        {
            isRun=true;
        }
        
        private boolean isRun()
        {
            return isRun;
        }
        
        private int getX()
        {
            return moveX;
        }
        
        private int getY()
        {
            return moveY;
        }
        
        private void update()
        {
            // Both offsets are zeroed at the start of every running frame, so during a glide only
            // the dominant axis moves.
            if( isRun )
            {
                oldPointX = Control.getTouchDownOldX();
                oldPointY = Control.getTouchDownOldY();
                
                pointX = Control.getTouchDownX();
                pointY = Control.getTouchDownY();
                
                moveX=0;
                moveY=0;
                if(Control.isDraggeding())
                {//设置惯性
                    moveX=pointX-oldPointX;
                    moveY=pointY-oldPointY;
                    
                    // Ties, including a drag with no movement, fall to the vertical branch.
                    if(  Math.abs(moveX)>Math.abs(moveY) )
                    {//上下或左右
                        if( pointX > oldPointX )
                        {
                            moveDirect = 往右;
                        }else
                        {
                            moveDirect = 往左;
                        }
                        endSpeed = (short)Math.abs( pointX - oldPointX );
                    }else
                    {//上下或左右
                        if( pointY > oldPointY )
                        {
                            moveDirect = 往下;
                        }else
                        {
                            moveDirect = 往上;
                        }
                        endSpeed = (short)Math.abs( pointY - oldPointY );
                    }
                    
                    // Glide length in frames is the speed divided by the slowdown, rounded down:
                    // endSpeed 35 with aSpeed 10 gives 3 frames. A drag slower than 10 pixels per
                    // frame gives 0, so the slot stops on the first frame after release.
                    if( aSpeed == 0) time = 0;
                    else time = (short)Math.abs( endSpeed/aSpeed );
                    counter=0;
                    
                }else
                {//惯性滑动
                    if(counter<time)
                    {
                        counter++;
                        switch( moveDirect )
                        {
                        case 往上:
                            // Each step is s(counter) - s(counter-1) with s(t) = endSpeed*t -
                            // aSpeed*t*t/2, the distance covered under constant slowdown; for
                            // endSpeed 35 and aSpeed 10 the steps are 30, 20, 10. The sign comes
                            // from the recorded direction.
                            moveY =-Math.abs( (Math.abs(endSpeed*counter-aSpeed*counter*counter/2)-Math.abs(endSpeed*(counter-1)-aSpeed*(counter-1)*(counter-1)/2)) );
                            
                            break;
                        case 往下:
                            moveY =Math.abs((Math.abs(endSpeed*counter-aSpeed*counter*counter/2)-Math.abs(endSpeed*(counter-1)-aSpeed*(counter-1)*(counter-1)/2)) );
                            break;
                        case 往左:
                            moveX =-Math.abs(( Math.abs(endSpeed*counter-aSpeed*counter*counter/2)-Math.abs(endSpeed*(counter-1)-aSpeed*(counter-1)*(counter-1)/2)) );
                            break;
                        case 往右:
                            moveX =Math.abs((Math.abs(endSpeed*counter-aSpeed*counter*counter/2)-Math.abs(endSpeed*(counter-1)-aSpeed*(counter-1)*(counter-1)/2)) );
                            break;
                        }
                    }else
                    {
                        // Reached when the glide is over: this frame reports 0 offsets, and later
                        // updates do nothing until the slot is opened again.
                        clear();
                    }
                }
            }
        }
    }
}
