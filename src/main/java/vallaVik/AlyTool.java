/*
 * Wraps the A5 library for the game. It forwards activity lifecycle calls, exposes help, about and
 * menu settings, and caches menu entries, their icons and payment UI flags. It also saves and
 * loads a single key-value flag through the library's community record service. onCreate must run
 * first, because initStartInfo fills the static fields that the go* methods, showSmsPrompt and
 * getServerGameData read. Uploads need openSaveServer, then addServerData, then closeSaveServer,
 * in that order.
 */
package vallaVik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.community.A5AchievementData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.menu.A5Menu;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.userrecord.A5UserRecordData;

import javax.microedition.lcdui.GameActivity;
import javax.microedition.midlet.MIDletManager;

/**
 * 封装A5库的菜单、计费与社区功能
 * @packageName vallaVik
 * @className AlyTool
 */
public class AlyTool {
    /**
     * Menu entries are cached once by initStartInfo. When the library returns null, the matching
     * go* call does nothing and the matching bitmap stays null.
     */
    private static A5Menu MenuMoreGames;
    private static A5Menu MenuRecommend;
    private static A5Menu MenuCommunity;
    
    public static Bitmap moreGameBitmap;
    public static Bitmap recommendBitmap;
    public static Bitmap communityBitmap;

    /**
     * Both handlers are created when the class loads, so posted runnables run on that thread's
     * looper, not on the caller's thread.
     */
    private static Handler mHandler = new Handler();
    private static Handler mHandler2 = new Handler();

    /**
     * These payment flags are a snapshot taken once in initStartInfo. Later changes inside the
     * library are not reflected here.
     */
    public static boolean canDrawDirBeforPay;
    public static boolean isNeedDrawPayUI;
    public static boolean isNeedSecond;
    public static String smsPrompt;

    /**
     * A5Lib.onCreate must come before initStartInfo, which queries the library for menus, flags
     * and server data.
     */
    public static void onCreate(Activity activity) {
        A5Lib.onCreate(activity);
        initStartInfo();
    }

    public static void onResume() {
        A5Lib.onResume();
    }

    public static void onStart() {
        A5Lib.onStart();
    }

    public static void onPause() {
        A5Lib.onPause();
    }

    public static void onStop() {
        A5Lib.onStop();
    }

    public static void onDestroy() {
        A5Lib.onDestroy();
    }

    public static String getHelpDesc(){
        return A5Lib.A5Help.getNetworkFlowDesc();
    }
    public static String getAboutGameName(){
        return A5Lib.A5About.getGameName();
    }
    public static String getAboutGameType(){
        return A5Lib.A5About.getGameType();
    }
    public static String getAboutGameVersionName(){
        return A5Lib.A5About.getGameVersionName();
    }
    public static String getAboutCompanyName(){
        return A5Lib.A5About.getCompanyName();
    }
    public static String getAboutServiceCallNumber(){
        return A5Lib.A5About.getServiceCallNumber();
    }
    public static String getAboutServiceMail(){
        return A5Lib.A5About.getServiceMail();
    }
    public static String getAboutDisClainmerl(){
        return A5Lib.A5About.getDisClainmer();
    }
    public static boolean isBackToMainMenuNeedsConfirm(){
        return A5Lib.A5Menu.isBackToMainMenuNeedsConfirm();
    }
    public static boolean isStartGameNeedsMusic(){
        return A5Lib.A5Menu.isStartGameNeedsMusic();
    }
    /**
     * Pauses the MIDlet synchronously first. The library exit is posted, so it runs later on
     * mHandler's thread, after any runnables already queued there.
     */
    public static void exitGame(){
        MIDletManager.getInstance().notifyPaused();
        mHandler.post(new Runnable() { //在安卓线程中运行
            public void run() {
                A5Lib.A5Menu.exitGame();
            }
        });
    }

    private static void initStartInfo(){
        MenuMoreGames = A5Lib.A5Menu.getMoreGamesMenu();
        MenuRecommend = A5Lib.A5Menu.getRecommendMenu();
        MenuCommunity = A5Lib.A5Menu.getCommunityMenu();
        if(MenuMoreGames != null){
            moreGameBitmap = MenuMoreGames.getResource();
        }
        if(MenuRecommend != null){
            recommendBitmap = MenuRecommend.getResource();
        }
        if(MenuCommunity != null){
            communityBitmap = MenuCommunity.getResource();
        }

        /*
         * 判断是否可以给用户简要提示
         */
        canDrawDirBeforPay = canRemindBeforePay();
        isNeedDrawPayUI = isNeedsDrawPayUi();
        isNeedSecond = isPayUiNeedsConfirm();
        smsPrompt = getSmsPrompt();
        // This may start an asynchronous download. currentSmsStateStr stays null until the
        // callback fires, so getServerGameData returns false in the meantime.
        getGameServerData();
    }

    /**
     * A null menu is ignored. Otherwise the menu's command action is posted rather than run on the
     * calling thread.
     */
    private static void menuGameAction(final A5Menu menuToRun) {
        if (menuToRun != null) {
            mHandler.post(new Runnable() { //在安卓线程中运行
                public void run() {
                    menuToRun.getCmd().action();
                }
            });
        }
    }

    public static void goMoreGame() {
        menuGameAction(MenuMoreGames);
    }

    public static void goRecommend() {
        menuGameAction(MenuRecommend);
    }

    public static void goCommunity() {
        menuGameAction(MenuCommunity);
    }

    private static boolean canRemindBeforePay(){
        return A5Lib.A5Pay.canRemindBeforePay();
    }
    private static boolean isNeedsDrawPayUi(){
        return A5Lib.A5Pay.isNeedsDrawPayUi();
    }
    private static boolean isPayUiNeedsConfirm(){
        return A5Lib.A5Pay.isPayUiNeedsConfirm();
    }
    private static String getSmsPrompt(){
        return A5Lib.A5Pay.getSmsPrompt();
    }
    /**
     * Both getters query the library again on each call with the given index. Nothing is cached.
     */
    public static boolean getPayInfoSuccess(int index){
        return A5Lib.A5Pay.getA5PayInfo(index).isSuccess();
    }
    public static String getPayInfoDirStr(int index){
        return A5Lib.A5Pay.getA5PayInfo(index).getInfo();
    }

    /**
     * A null or empty prompt shows nothing. The value is copied to a final local so the runnable
     * can capture it, and the toast is centred on screen.
     */
    public static void showSmsPrompt(){
        if (smsPrompt != null && !"".equals(smsPrompt)) {
            final String prompt = smsPrompt;
            mHandler2.post(new Runnable() { //在安卓线程中运行
                public void run() {
                    Toast toast = Toast.makeText(GameActivity.getInstance(),prompt,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    private static void getGameServerData(){
        // The download runs only when the library reports that active info must be saved to the
        // server.
        if(needsSaveActiveInfoToServer()){
            getServerData(smsStateValue);
        }
    }

    /**
     * Stays null until a download returns the key or saveServerGameData runs.
     */
    private static String currentSmsStateStr = null;
    private final static String smsStateStr = "true";
    private final static String smsStateValue = "zbyz";
    /**
     * The local state is set right after the upload is handed to the library, without waiting for
     * any result. So getServerGameData returns true immediately afterwards.
     */
    public static void saveServerGameData(){
        openSaveServer();
        addServerData(smsStateValue, smsStateStr);
        closeSaveServer();
        currentSmsStateStr = smsStateStr;
    }
    public static boolean  getServerGameData(){
        // The null check comes first so equals is never called on null. The match is exact and
        // case-sensitive against smsStateStr.
        return (currentSmsStateStr != null) && currentSmsStateStr.equals(smsStateStr);
    }



    public static boolean needsSaveActiveInfoToServer(){
        return A5Lib.A5Pay.needsSaveActiveInfoToServer();
    }


    private static A5UserRecordData recordData = null;
    /**
     * Replaces any record that was opened but never closed, so its data is never uploaded.
     */
    public static void openSaveServer(){
        recordData = null;
        recordData = new A5UserRecordData();
    }
    /**
     * Opens a record if none is pending. Repeated calls add to the same record until
     * closeSaveServer runs.
     */
    public static void addServerData(String key, String value){
        if(recordData == null){
            openSaveServer();
        }
        if(recordData != null){
            recordData.addData(key, value);
        }
    }
    /**
     * Clearing the record after uploading means a second close, without a new open, uploads
     * nothing.
     */
    public static void closeSaveServer(){
        if(recordData != null){
            A5Lib.A5Community.uploadData(recordData);
            recordData = null;
        }
    }
    private static void getServerData(final String key){
        A5Lib.A5Community.downloadData(new A5UserRecordCB() {
            @Override
            public void onFinished(A5UserRecordData data) {
                // Only the "zbyz" key updates local state, and any value fetched for another key
                // is dropped. An error leaves currentSmsStateStr unchanged.
                String tempStr = data.getData(key);
                if(key.equals("zbyz")){
                    currentSmsStateStr = tempStr;
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, key);
    }

    public static boolean needsAchievementSystem(){
        return A5Lib.A5Community.needsAchievementSystem();
    }
    public static void openAcievement(int index){
        // The index becomes its decimal string, for example 3 becomes "3".
        A5Lib.A5Community.openAchievement(new A5AchievementData(index + ""));
    }


    public static boolean needsSubmitScoreOnExit(){
        return A5Lib.A5Community.needsSubmitScoreOnExit();
    }
    public static void submitScore(int index, long score){
        // Like openAcievement, the index is passed as its decimal string, and the score is passed
        // unchanged as a long.
        A5Lib.A5Community.submitScore(new A5GameScoreData(index + "", score));
    }

}
