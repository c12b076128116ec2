/*
 * Android activity base that hosts a MIDlet-style game. onCreate stores assets, display metrics
 * and the subclass's screen and font sizes in AndroidUtil's static fields, keeps the screen on and
 * full-screen, launches the subclass's MIDlet through MIDletManager when none is current, and
 * shows the canvas from Display. Lifecycle callbacks forward to AlyTool and to the MIDlet manager.
 * Static fields expose the first instance, the current canvas view and the application context.
 */
package javax.microedition.lcdui;

import vallaVik.AlyTool;

import com.brivotor.lib.A5Lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.Util.AndroidUtil;

import dalvik.system.VMRuntime;

import java.util.List;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletManager;

public abstract class GameActivity extends Activity {
	private final static String LOG_TAG = "GameActivity";
	/**
	 * Set by the first constructed instance; later instances never replace it, and
	 * getContextInstance depends on it being set.
	 */
	private static GameActivity gameActivity = null;
	private static View curCanvas;
	private static Context context;
	private MIDletManager midletManager = MIDletManager.getInstance();
	private boolean isFullWindow = false;
	private final float TARGET_HEAP_UTILIZATION = 0.75f;
	/**
	 * 20 * 1024 * 1024 is 20,971,520 bytes, given to VMRuntime as the minimum heap size.
	 */
	private final long MIN_HEAP_SIZE = (20 * 1024 * 1024);
	public static RelativeLayout relativeLayout;
	/**
	 * Static so setAd can be called before the activity exists; onCreate reads it to decide
	 * whether adLayout is added.
	 */
	private static boolean add_Ad = false;
	private RelativeLayout adLayout;
	private DisplayMetrics displayMetrics;

	protected GameActivity() {
		if (gameActivity == null)
			gameActivity = this;
	}

	private void killBackgroundProcess() {
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		final int mypid = android.os.Process.myPid();
		// Higher importance numbers mean less important, so this kills every process other than
		// this one that ranks below a service.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.pid != mypid
					&& appProcess.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE)
				android.os.Process.killProcess(appProcess.pid);
		}
	}

	public static GameActivity getInstance() {
		return gameActivity;
	}

	public static Context getContextInstance() {
		// Cached lazily from the singleton's application context, so a GameActivity must have been
		// constructed first.
		if (context == null)
			context = gameActivity.getApplicationContext();
		return context;
	}

	public void setCanvas(Canvas canvas) {
		GameActivity.curCanvas = canvas.getView();
	}

	public View getCanvas() {
		return GameActivity.curCanvas;
	}

	private void setFullScreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before any content view is set, which onCreate keeps by
		// calling this ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void initActivity() {
		// 初始化堆大小和目标堆占用率
		VMRuntime.getRuntime().setMinimumHeapSize(MIN_HEAP_SIZE);
		VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);
		// 比 PowerManager.WakeLock 更轻量的设置屏幕常亮方式
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onLowMemory() {
		killBackgroundProcess();
		super.onLowMemory();
	}

	private void setFullWindow(boolean mode) {
		isFullWindow = mode;
	}
 
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidUtil.am = getAssets();
		AlyTool.onCreate(this);
		killBackgroundProcess();
		initLayout();
		initActivity();
		// Runs before the MIDlet is requested below, so screen and font sizes are already in
		// AndroidUtil by then; it also sets isFullWindow to true.
		initDevice();
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		AndroidUtil.DM_X = displayMetrics.widthPixels;
		AndroidUtil.DM_Y = displayMetrics.heightPixels;
		AndroidUtil.DM_RECT = new Rect(0, 0, (int) AndroidUtil.DM_X, (int) AndroidUtil.DM_Y);

		// Always true here because initDevice set it.
		if (isFullWindow)
			setFullScreen();

		// Launches the subclass's MIDlet only when none is current, so a recreated activity does
		// not start a second one.
		if (midletManager.getCurrenMIDlet() == null)
			midletManager.requestMIDletLauncher(setMIDlet());
		// adLayout is added only when setAd(true) and setLayout were called beforehand.
		if (add_Ad)
			relativeLayout.addView(adLayout);
		setContentView(Display.getCanvas().getView());
	}

	@SuppressWarnings("deprecation")
	private void initLayout() {
		relativeLayout = new RelativeLayout(this);
		relativeLayout
				.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
	}

	public void setLayout(RelativeLayout rl) {
		adLayout = rl;
	}

	public static void setAd(boolean isadd) {
		add_Ad = isadd;
	}


	private void initDevice() {
		setFullWindow(true);
		int[] temp;
		// Filled only while either dimension is 0; a null or one-element array falls back to 640 x
		// 360, while dfzsActivity's {800, 480} gives 800 x 480.
		if (AndroidUtil.J2ME_SCREEN_X == 0 || AndroidUtil.J2ME_SCREEN_Y == 0) {
			temp = setScreenInfo();
			if (temp == null || temp.length < 2) {
				AndroidUtil.J2ME_SCREEN_X = 640;
				AndroidUtil.J2ME_SCREEN_Y = 360;
			} else {
				AndroidUtil.J2ME_SCREEN_X = temp[0];
				AndroidUtil.J2ME_SCREEN_Y = temp[1];
			}
		}
		// Filled only while the first size is not positive; a null or empty array falls back to
		// 18, 20, 22, otherwise each slot copies the same index, e.g. {20, 24, 28}.
		if (AndroidUtil.FONT_SIZE[0] <= 0)
		{
			temp = setFontTypeSize();
			if (temp == null || temp.length <= 0) {
				AndroidUtil.FONT_SIZE[0] = 18;
				AndroidUtil.FONT_SIZE[1] = 20;
				AndroidUtil.FONT_SIZE[2] = 22;
			} else {
				for (int i = 0; i < AndroidUtil.FONT_SIZE.length; i++)
					AndroidUtil.FONT_SIZE[i] = temp[i];
			}
		}
	}

	
	protected void setMIDlet(MIDlet midlet) {
		midletManager.setMIDlet(midlet);
	}

	public abstract MIDlet setMIDlet();
	
	public abstract int[] setScreenInfo();
	
	public abstract int[] setFontTypeSize();

	/**
	 * Shows the view last passed to setCanvas on the singleton activity, or logs an error when
	 * none was set.
	 */
	public void setContentView() {
		if (curCanvas != null)
			GameActivity.getInstance().setContentView(curCanvas);
		else
			Log.e(LOG_TAG, "current canvas is null");
	}

	@Override
	protected void onPause() {
		super.onPause();
		AlyTool.onPause();
		midletManager.notifyPaused();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		A5Lib.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AlyTool.onResume();
		midletManager.notifyResumed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AlyTool.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AlyTool.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlyTool.onDestroy();
		// Ends the process, so static state such as gameActivity and the AndroidUtil sizes starts
		// fresh on the next launch.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	} 

	public void showExitDialog() {
		new AlertDialog.Builder(this)
				.setMessage("确认退出？")
				.setPositiveButton("是",
						new AlertDialog.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Only the positive button ends the game: the MIDlet is first told
								// it is destroyed, then the manager is asked to exit.
								if (which != AlertDialog.BUTTON_POSITIVE)
									return;
								midletManager.notifyDestroyed();
								midletManager.notifyExit();
							}
						})
				.setNegativeButton("否",
						new AlertDialog.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Declining dismisses the dialog and resumes the MIDlet.
								midletManager.notifyResumed();
							}
						}).show();
	}

	public ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static int getPhoneSDKVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}
}
