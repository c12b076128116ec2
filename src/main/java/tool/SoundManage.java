/*
 * Holds one sound pool from /gameResource/soundPool and plays entries by index only while isOpen
 * is true. closeMusic releases the pool and clears the reference, so createSound can build a fresh
 * one.
 */
package tool;

import javax.microedition.media.SoundPoolManage;

public class SoundManage
{
    private SoundPoolManage soundPool;
    /**
     * Starts false, so nothing plays until a caller sets it.
     */
    public boolean isOpen;
    public void createSound(int length)
    {
        if(soundPool==null)
        {
            soundPool = new SoundPoolManage( length , "/gameResource/soundPool" );
        }
    }
    
    public void playerMusic( byte index )
    {
        if(soundPool != null && isOpen)
            soundPool.play( index , soundPool.getVolume(),0 );
    }
    
    public void closeMusic()
    {
        if( soundPool != null )
        {
            soundPool.close();
            soundPool = null;
        }
    }
}
