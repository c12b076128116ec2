/*
 * Runs per-frame polling and touch queries over two separate input holders, Control and Control2.
 * getKey must run once per frame before any query, and each query is true if either holder reports
 * it.
 */
package tool;

public class AllControl
{//所有监听调用
    /**
     * For each holder: when enabled, it takes that frame's snapshot. When disabled, it wipes both
     * the live and the snapshot state, so every query returns false.
     */
    public static void getKey()
    {//获取按键情况
        if(Control.KeyEnable)
        {//开启按键
            Control.GetKey();
        }else
        {//关闭按键
            Control.KeyStateDestroy();
            Control.ClearKey();
        }
        
        if(Control2.KeyEnable)
        {//开启按键
            Control2.GetKey();
        }else
        {//关闭按键
            Control2.KeyStateDestroy();
            Control2.ClearKey();
        }
    }
    
    
    
    public static final boolean IsTouchDown()
    {
        return Control.IsTouchDown() || Control2.IsTouchDown();
    }

    public static final boolean IsTouchDown( int[] area)
    {//按下触屏
        return Control.IsTouchDown(area) || Control2.IsTouchDown(area);
    }

    public static final boolean IsTouching()
    {//是否触屏（触屏按下或滑动）
        return Control.IsTouching() || Control2.IsTouching();
    }

    public static final boolean isDraggeding()
    {//是否被拖动？
        return Control.isDraggeding()|| Control2.isDraggeding();
    }
    
    public static final boolean IsTouchHold( int[] area)
    {//按住触屏
        return Control.IsTouchHold(area) || Control2.IsTouchHold( area);
    }

  
}
