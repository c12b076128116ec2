/*
 * Launches the game and taps through to the main menu before each test, then checks menu
 * navigation, the music switch in the settings, the exit prompt and the new-game prompt by tapping
 * fixed screen points and reading GameLogic fields. Each test stops the game afterwards so the
 * next launch starts fresh.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.J2meTestRunner;

@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-mdpi", shadows = GameDriver.Surface.class)
public class MenuTest implements GameData {
	private GameDriver game;

	@Before
	public void startToMenu() {
		game = new GameDriver().start();
		game.waitState(GAME_MENU_START);
		game.tap(400, 409);
		game.waitState(GAME_MENU);
	}

	@After
	public void stop() throws Exception {
		game.stop();
	}

	/**
	 * Taps the right arrow until the highlighted word of the current menu row equals word, then
	 * taps the middle button to choose it; word must be in that row, or the loop never ends.
	 */
	private void choose(byte word) {
		while (game.logic.menuType[game.logic.currentMenuType][game.logic.menuIndex] != word) {
			game.tap(560, 409);
		}
		game.tap(400, 409);
	}

	@Test
	public void swipesAndArrowsChangeTheWordAndATapChoosesIt() {
		// Swiping leftwards from index 0 wraps to the last word, and swiping rightwards moves
		// forward: the right arrow wraps the last word back to 0, and the swipe then gives 1.
		game.swipe(300, 300, 200, 300);
		assertEquals(game.logic.menuType[0].length - 1, game.logic.menuIndex);
		game.tap(560, 409);
		game.swipe(200, 300, 300, 300);
		assertEquals(1, game.logic.menuIndex);
		// Left arrow back to 0, right arrow twice to 2, then choosing word 2 opens an interface
		// page with title state 2 and a help text.
		game.tap(240, 409);
		game.tap(560, 409);
		game.tap(560, 409);
		game.tap(400, 409);
		assertEquals(GAME_INTERFACE, game.logic.gameState);
		assertEquals(2, game.logic.interfaceCurrentTitleState);
		assertNotNull(game.canvas.currentHelpStr);
	}

	@Test
	public void musicSwitchSurvivesARestart() throws Exception {
		boolean music = game.logic.sound.isOpen;
		choose(游戏设置);
		// The switch sits midway in the panel height left after three text lines, 5 px and 100 px,
		// just below the message box top.
		int y = game.canvas.interfacePublicMessageY + 5
				+ (game.canvas.interfacePublicPH - game.canvas.fontHeight * 3 - 5 - 100) / 2;
		game.tap(400, y + 5);
		assertEquals(!music, game.logic.sound.isOpen);
		game.tap(800 - 56, game.canvas.interfaceTitleBackY + 20);
		assertEquals(GAME_MENU, game.logic.gameState);
		// Relaunching after a stop shows the toggled switch is read back from stored data, not
		// kept in memory.
		game.stop();
		game = new GameDriver().start();
		assertEquals(!music, game.logic.sound.isOpen);
	}

	@Test
	public void exitAsksAndYesGoesToTheExitPath() {
		choose(退出游戏);
		// Cue frame type 1 is the exit question; its left button answers yes, which must reach the
		// billing stub's exit call within 2 s and pause the game.
		assertEquals(1, game.logic.menuCueFrameType);
		game.tap(game.canvas.cueStringLeftTouchArea);
		assertTrue(game.waitFor(() -> "exit".equals(GameInterface.lastCall), 2000));
		assertTrue(game.canvas.gamePause);
	}

	@Test
	public void newGameAsksBeforeOverwritingASave() {
		// The first choice goes straight to mode choice; after cancelling, choosing again shows
		// cue frame type 2 instead, whose right button stays in the menu and whose left button
		// goes on to mode choice.
		choose(新的游戏);
		game.waitState(GAME_CHOICE_MODE);
		game.tap(game.canvas.choiceModeCancelArea);
		game.waitState(GAME_MENU);
		choose(新的游戏);
		assertEquals(2, game.logic.menuCueFrameType);
		game.tap(game.canvas.cueStringRightTouchArea);
		assertEquals(GAME_MENU, game.logic.gameState);
		game.tap(400, 409);
		game.tap(game.canvas.cueStringLeftTouchArea);
		game.waitState(GAME_CHOICE_MODE);
	}
}
