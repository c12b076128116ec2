package main;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.MainView;
import javax.microedition.lcdui.TestGameActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import dsy.aly.dfzs.main.dfzsActivity;

/** Starts dfzsActivity as Android would and plays it: touches, keys, waits and screenshots (800x480). */
public class GameDriver {
	/** A surface that draws into an 800x480 bitmap (Robolectric's own gives no canvas). */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		/**
		 * One bitmap shared by every shadowed view and every test in the JVM. Each lockCanvas
		 * wraps a new Canvas around it, so all drawing lands here and shot() reads it.
		 */
		static final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public android.graphics.Canvas lockCanvas(Rect dirty) {
				return new android.graphics.Canvas(screen);
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	public ActivityController<dfzsActivity> controller;
	public GameCanvas canvas;
	public GameLogic logic;
	private MainView view;

	/**
	 * setup() runs the whole create, start and resume sequence, so Display.getCanvas() must
	 * already hold the game canvas when it returns.
	 */
	public GameDriver start() {
		controller = Robolectric.buildActivity(dfzsActivity.class).setup();
		canvas = (GameCanvas) Display.getCanvas();
		logic = canvas.logic;
		view = (MainView) canvas.getView();
		// The surface callback is sent directly, with the holder from Surface, rather than waiting
		// for a window to provide one.
		view.surfaceCreated(view.getHolder());
		return this;
	}

	/** Stops the game thread and clears what a launch leaves behind, so the game can start again. */
	public void stop() throws Exception {
		canvas.quitGame();
		waitFor(() -> controller.get().isFinishing(), 5000);
		TestGameActivity.reset();
	}

	/** Runs the main looper and lets the game thread go on until the condition holds. */
	public boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return true;
	}

	public void waitState(int state) {
		// Fails after 20 s, and the message shows the state the game reached.
		assertTrue("state " + logic.gameState, waitFor(() -> logic.gameState == state, 20000));
	}

	public void frames(int n) {
		// Counts game-loop frames: with counter at 100 and n 2 it waits for 102. It returns
		// quietly after 5 s even if they never pass.
		int end = logic.counter + n;
		waitFor(() -> logic.counter >= end, 5000);
	}

	public void wait(int ms) {
		// The parameter is an int on purpose. A long argument would pick Object.wait(long)
		// instead, which throws IllegalMonitorStateException here.
		waitFor(() -> false, ms);
	}

	private void touch(int action, int x, int y) {
		// Down and event times are 0 and coordinates are view pixels on the 800x480 screen.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	public void tap(int x, int y) {
		// The two frames after the up let the game loop read the touch before the next step.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void tap(int[] area) {
		// area is {x, y, w, h}; {100, 200, 60, 40} is tapped at (130, 220).
		tap(area[0] + area[2] / 2, area[1] + area[3] / 2);
	}

	public void press(int x, int y) {
		// No frames are waited, and the touch stays down until release().
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void swipe(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// A single MOVE jumps straight to the end point. Frames pass before the up so the move is
		// seen on its own.
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		frames(2);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public void key(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(2);
	}

	/** From the start to the main menu. */
	public GameDriver toMenu() {
		waitState(GameData.GAME_MENU_START);
		tap(400, 409);
		waitState(GameData.GAME_MENU);
		return this;
	}

	/** New game, back to the menu, continue in the normal mode: the mission list. */
	public void toMissionList() {
		tap(400, 409);
		waitState(GameData.GAME_CHOICE_MODE);
		tap(canvas.choiceModeCancelArea);
		tap(400, 409);
		tap(400, 99);
		tap(canvas.choiceModeNextArea);
		waitState(GameData.GAME_INTERFACE);
	}

	/** Taps through cut-scene dialogs and the mission start screens until the fight runs. */
	public void playToFight() {
		// Each poll taps past whatever screen is showing. It is done only in GAME_FIGHT with a
		// player present, and fails after 90 s.
		assertTrue("state " + logic.gameState, waitFor(() -> {
			if (logic.gameState == GameData.GAME_FIGHT_MISSIONINTRO) {
				tap(canvas.fightMissionIntroOkArea);
			} else if (logic.gameState == GameData.GAME_SCRIPT || logic.gameState == GameData.GAME_FIGHT_TISHI3) {
				tap(400, 240);
			}
			return logic.gameState == GameData.GAME_FIGHT && logic.role.player != null;
		}, 90000));
	}

	/** Mission 0 from the mission list. */
	public GameRole toFight() {
		toMissionList();
		tap(400, canvas.interfacePublicMessageY + 40);
		playToFight();
		return logic.role.player;
	}

	/** Puts the player beside each enemy and attacks (tapping through dialogs) until the room has none. */
	public void killAll() {
		// Each poll targets the first live enemy with propertyType 0 and sets its life to 1 so one
		// blow ends it. The attack key stays down between polls and is let go only once none is
		// left.
		GameRole p = logic.role.player;
		assertTrue(waitFor(() -> {
			if (canvas.isDialog) {
				tap(400, 240);
				return false;
			}
			for (GameRole e : logic.role.enemyContainer) {
				if (e != null && e.isUsed && !e.isDead && e.propertyType == 0) {
					e.nonceLife = 1;
					p.x = e.x - 60;
					p.y = e.y;
					p.face = true;
					press(canvas.fightKeyTouchArea[canvas.普通攻击键][0] + 20, canvas.fightKeyTouchArea[canvas.普通攻击键][1] + 20);
					frames(3);
					return false;
				}
			}
			release(0, 0);
			return logic.role.getEnemyNum() == 0;
		}, 30000));
	}

	/** Holds the attack key with the player beside the target until the condition holds. */
	public void attack(GameRole target, BooleanSupplier until) {
		GameRole p = logic.role.player;
		int[] key = canvas.fightKeyTouchArea[canvas.普通攻击键];
		press(key[0] + 20, key[1] + 20);
		// The position is set again on every poll so the player stays beside the target for as
		// long as the key is held.
		assertTrue(waitFor(() -> {
			p.x = target.x - 60;
			p.y = target.y;
			p.face = true;
			return until.getAsBoolean();
		}, 10000));
		release(key[0] + 20, key[1] + 20);
	}

	/** Hits the player with enemy 0's blow until the revive page opens. */
	public void killPlayer() {
		GameRole p = logic.role.player;
		// Life 1 makes a single blow enough. A blow is issued on every poll until the player is
		// dead.
		p.nonceLife = 1;
		assertTrue(waitFor(() -> {
			if (!p.isDead) {
				logic.role.setRightAreaAttack(false, (short) 0, (byte) -1, (byte) 1, (byte) -1, p.x, p.y, 0, p.cl - 10,
						p.ct - 10, p.cr + 10, p.cb + 10, 100);
			}
			return logic.gameState == GameData.GAME_SMS_SHOW;
		}, 30000));
	}

	/** Writes what the game draws to target/name.png. */
	public File shot(String name) throws Exception {
		Bitmap copy;
		// The copy is taken inside the view's surface-holder monitor, so a frame drawn under that
		// same monitor is never copied half done.
		synchronized (view.getSurfaceHolder()) {
			copy = Surface.screen.copy(Bitmap.Config.ARGB_8888, false);
		}
		// The target directory must exist, or FileOutputStream throws FileNotFoundException.
		File file = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
