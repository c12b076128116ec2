/*
 * Manages one MIDP Player for looping background music. createMusic builds and prefetches a
 * player, and playMusic starts it only while isOpen is set. pauseMusic stops it, closeMusic
 * releases it, and musicPlay rebuilds it from the saved path.
 */
package tool;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound
{
   public Player musicPlayer = null;//播放音乐对象
   public VolumeControl vc = null;//音量控制
   public String musicStr;
   public boolean isOpen;
   
   public void createMusic( String path )
   {//创建音乐
       closeMusic();
       try
       {
           musicStr = path;
           musicPlayer = Manager.createPlayer( path , "audio/mp3" );//mid,audio/x-wav
           if(musicPlayer != null && musicPlayer.getState() != Player.CLOSED)
           {
               musicPlayer.realize();
               musicPlayer.prefetch();
           }
           setVolume();
       }catch( Exception e )
       {
           // On failure, musicPlayer may be null or not yet prefetched, and playMusic then does
           // nothing.
           System.out.println( "create music error:  " + musicStr );
       }
   }
   
   public void setVolume()
   {
       if( musicPlayer != null )
       {
           vc = (VolumeControl)musicPlayer.getControl("VolumeControl");
           // Reapplies the control's current level rather than changing it.
           vc.setLevel(vc.getVolume());//获取手机音量，
       }
   }
   
   public void setVolume( int leavel )
   {
       if( musicPlayer != null )
       {
           vc = (VolumeControl)musicPlayer.getControl("VolumeControl");
           vc.setLevel(leavel);//设置手机音量
       }
   }
   
   public void playMusic()
   {//播放音乐
       if(!isOpen){ pauseMusic(); return;}
       try
       {
           if( musicPlayer != null && musicPlayer.getState() ==Player.PREFETCHED )
           {
               // A loop count of -1 repeats without end. Starting is only tried from PREFETCHED,
               // the state that createMusic and stop leave the player in.
               musicPlayer.setLoopCount(-1);
               musicPlayer.start();
           }
       }catch( Exception e ){}
   }
   
   public void pauseMusic()
   {//停止音乐
       try
       {
           if( musicPlayer != null && musicPlayer.getState() ==Player.STARTED )
           {
               musicPlayer.stop();
           }
       }catch( Exception e )
       {
           System.out.println(e.toString());
       }
   }
   
   public void closeMusic()
   {//关闭音乐
       if( musicPlayer != null )
       {
           musicPlayer.close();
           musicPlayer = null;
           musicStr = null;
           System.gc();
       }
   }
   
   public void musicPlay()
   {//音乐播放
       if( musicPlayer != null && musicPlayer.getState() !=Player.STARTED && isOpen )
       {
           // The path is passed in before closeMusic nulls the field, and createMusic stores it
           // again. This only rebuilds the player and does not start it.
           createMusic( musicStr );
       }
   }
}
