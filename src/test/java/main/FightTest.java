/*
 * Plays the game through GameDriver on an 800x480 mdpi screen, reaching the menu before each test
 * and stopping after it. Tests tap or press screen points, step frames or wait for conditions,
 * then read GameLogic and GameRole fields. Fields such as currentRoom, currentMission, nextRoom
 * and the player's position are set directly to reach a case without playing up to it. The class
 * implements GameData so its state, command and role constants can be used unqualified.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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
public class FightTest implements GameData {
	private GameDriver game;

	@Before
	public void start() {
		game = new GameDriver().start().toMenu();
	}

	@After
	public void stop() throws Exception {
		game.stop();
	}

	@Test
	public void newGamePlaysTheOpeningCutSceneIntoMissionZero() {
		// These two taps, then the choice screen's next area, start a new game that opens with a
		// script.
		game.tap(400, 409);
		game.tap(400, 99);
		game.tap(game.canvas.choiceModeNextArea);
		game.waitState(GAME_SCRIPT);
		game.playToFight();
		assertFalse(game.logic.script.isRun);
		assertEquals(0, game.logic.currentMission);
		assertEquals(0, game.logic.currentRoom);
	}

	@Test
	public void thePadMovesThePlayer() {
		GameRole p = game.toFight();
		int x = p.x;
		// Holding 100 px right of 95,385 must move the player right; later presses above, and to
		// the left with a 20 px rise, must read as direction codes 1 and 3, and the left press
		// must not also read as 1.
		game.press(95 + 100, 385);
		game.frames(10);
		assertTrue(p.x > x);
		game.release(95 + 100, 385);
		game.press(95, 385 - 100);
		game.frames(2);
		assertTrue(game.canvas.isTouchFightMoveDirect((byte) 1));
		game.release(95, 385 - 100);
		game.press(95 - 100, 385 - 20);
		game.frames(2);
		assertTrue(game.canvas.isTouchFightMoveDirect((byte) 3));
		assertFalse(game.canvas.isTouchFightMoveDirect((byte) 1));
		game.release(95 - 100, 385 - 20);
	}

	@Test
	public void anAttackTakesLifeOffAnEnemyInReach() {
		game.toFight();
		GameRole e = game.logic.role.enemyContainer[0];
		int life = e.nonceLife;
		game.attack(e, () -> e.nonceLife < life);
	}

	@Test
	public void aSkillSpendsAngerAndWaitsOutItsCooldown() {
		GameRole p = game.toFight();
		// Anger is filled first so the skill can be paid for; the tap must take exactly the
		// skill's cost and start its cooldown loop.
		p.nonceDander = p.dander;
		int[] key = game.canvas.fightKeyTouchArea[game.canvas.豪一闪键];
		game.tap(key);
		assertEquals(p.dander - game.logic.getCurrentUseSkillDander(技能豪一闪), p.nonceDander);
		assertTrue(p.currentSkillLoop[技能豪一闪] > 0);
		// Once the player stands again the cooldown is still running, so a second tap must leave
		// anger unchanged.
		game.waitFor(() -> p.order == COMMAND_STAND, 5000);
		int anger = p.nonceDander;
		game.tap(key);
		assertEquals(anger, p.nonceDander);
	}

	@Test
	public void clearingARoomOpensItsDoorsAndWalkingOutLoadsTheNextRoomWhereATrapHurts() {
		game.toFight();
		game.killAll();
		assertTrue(game.waitFor(() -> game.logic.map.doorRightOpen, 5000));
		game.press(95 + 100, 385);
		// Holding right walks out through the open door; the press is released only once loading
		// has started.
		game.waitState(GAME_LOADING);
		game.release(95 + 100, 385);
		assertEquals(1, game.logic.currentRoom);
		game.waitState(GAME_FIGHT);
		GameRole p = game.logic.role.player;
		GameRole trap = find(ROLE_机关);
		int life = p.nonceLife;
		// Each poll closes any dialog with a centre tap and puts the player on the trap, until it
		// is spent and life has dropped.
		assertTrue(game.waitFor(() -> {
			if (game.canvas.isDialog) {
				game.tap(400, 240);
			}
			p.x = trap.x;
			p.y = trap.y;
			return trap.isDead && p.nonceLife < life;// 踩响了地雷
		}, 10000));
	}

	@Test
	public void walkingIntoRoomFourOfTheFirstMissionPlaysTheBikeStoryWithItsTrail() throws Exception {
		game.toFight();
		game.killAll();
		assertTrue(game.waitFor(() -> game.logic.map.doorRightOpen, 5000));
		// nextRoom is forced to 4 so the open door leads to the room whose entry plays event 6.
		game.logic.nextRoom = 4;
		game.press(95 + 100, 385);
		game.waitState(GAME_SCRIPT);
		game.release(95 + 100, 385);
		assertEquals(6, game.logic.script.eventNum);
		Field roles = GameScriptManage.class.getDeclaredField("scriptRole");
		roles.setAccessible(true);
		Field soot = GameScriptRole.class.getDeclaredField("moveSootFrame");
		soot.setAccessible(true);
		// Waits up to 30 s for a scripted role on a motorbike with trail frames; scriptRole and
		// moveSootFrame are private and read by reflection.
		assertTrue(game.waitFor(() -> {
			if (game.canvas.isDialog) {
				game.tap(400, 240);
			}
			try {
				for (GameScriptRole r : (GameScriptRole[]) roles.get(game.logic.script)) {
					if (r != null && r.isMoto && soot.getByte(r) > 0) {
						return true;
					}
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
			return false;
		}, 30000));
	}

	@Test
	public void theLastRoomEndsWithResultsAddingMoneyAndExperienceThenTheStory() throws Exception {
		GameRole p = game.toFight();
		// With currentRoom set to 5, clearing it ends the mission: a KO state, then back to fight
		// while the results show.
		game.logic.currentRoom = 5;
		int money = game.logic.money;
		int exp = p.nonceExperience;
		game.killAll();
		game.waitState(GAME_FIGHT_KO);
		game.waitState(GAME_FIGHT);
		assertTrue(game.waitFor(() -> !game.logic.isFightResultTime, 5000));
		assertEquals(ROUND_WIN, game.logic.roundState);
		assertTrue(game.logic.money > money);
		assertTrue(p.nonceExperience > exp || p.leavel > 1);
		game.tap(game.canvas.successInterfaceKeyArea);
		// Confirming the results sets mission 0 to 2 and mission 1 to 1, and then the story for
		// event 0 starts.
		assertEquals(2, game.logic.missions[0]);
		assertEquals(1, game.logic.missions[1]);
		game.waitState(GAME_SCRIPT);
		assertEquals(0, game.logic.script.eventNum);
		endStory();
		// Taps the centre repeatedly, for up to 20 s, until the game is back at the interface
		// state.
		assertTrue(game.waitFor(() -> {
			game.tap(400, 240);
			return game.logic.gameState == GAME_INTERFACE;
		}, 20000));
		assertEquals(0, game.logic.script.eventNum);
	}

	/** Moves the running story to its last step while the game is paused; the game then ends it. */
	private void endStory() throws Exception {
		// hideNotify pauses the game so the step is not changed mid-frame; Short.MAX_VALUE puts
		// currentEventStep past every step, and showNotify resumes the game.
		game.canvas.hideNotify();
		game.wait(300);
		Field step = GameScriptManage.class.getDeclaredField("currentEventStep");
		step.setAccessible(true);
		step.setShort(game.logic.script, Short.MAX_VALUE);
		game.canvas.showNotify();
	}

	@Test
	public void missionFoursFirstClearPlaysEventThree() {
		game.toFight();
		// Mission 4, room 6 is set so that clearing it completes the mission for the first time.
		game.logic.currentMission = 4;
		game.logic.currentRoom = 6;
		game.killAll();
		game.waitState(GAME_FIGHT_KO);
		game.waitState(GAME_FIGHT);
		assertTrue(game.waitFor(() -> !game.logic.isFightResultTime, 5000));
		game.tap(game.canvas.successInterfaceKeyArea);
		game.waitState(GAME_SCRIPT);
		assertEquals(3, game.logic.script.eventNum);
	}

	@Test
	public void thePlayersDeathOpensTheRevivePageAndCancelLosesTheMissionKeepingTheRecruitedBody() {
		game.toFight();
		// The recruited body is set before the death, and after losing and replaying,
		// currentPlayerType must still be 1.
		game.logic.role.setPlayerChangeBody(NPC_雷电真身);
		game.killPlayer();
		// A reason of 1 and the revive fee point as the first page entry show that the revive page
		// opened.
		assertEquals(1, game.logic.goSmsShowReason);
		assertEquals(计费点_原地复活, game.logic.currentAllSmsPageInfo[1][0][0]);
		// Tapping 56 px in from the right on the title back row cancels; mission 0 stays at 1, so
		// the mission was lost.
		game.tap(800 - 56, game.canvas.interfaceTitleBackY + 20);
		game.waitState(GAME_INTERFACE);
		assertEquals(1, game.logic.missions[0]);
		// This tap on the public message area starts the mission again.
		game.tap(400, game.canvas.interfacePublicMessageY + 40);
		game.playToFight();
		assertEquals(1, game.logic.role.player.currentPlayerType);
	}

	@Test
	public void aBoxBreaksWhenHitAndCanDropItsItem() {
		GameRole p = game.toFight();
		game.killAll();
		game.logic.missions[0] = 2;// 第一次玩的教学关不掉东西
		GameRole box = find(ROLE_箱子);
		// Life is halved so that a life pickup can show up as a rise.
		p.nonceLife = p.life / 2;
		int life = p.nonceLife;
		int money = game.logic.money;
		int exp = p.nonceExperience;
		game.attack(box, () -> box.isDead);
		// A broken box reaches its last body state, then leaves the role slots (isUsed false)
		// before its drop can be picked up.
		assertEquals(box.maxBoxBodyState, box.currentBoxBodyState);
		assertTrue(game.waitFor(() -> !box.isUsed, 5000));
		// 掉的东西落在脚边，主角捡到：龙币、经验或生命
		assertTrue(game.waitFor(() -> {
			// Each poll puts the player 60 px left of the box, where the drop lands, until
			// something is collected.
			p.x = box.x - 60;
			p.y = box.y;
			return game.logic.money > money || p.nonceExperience > exp || p.nonceLife > life;
		}, 5000));
	}

	/**
	 * Returns the first used role of the given type in the enemy container, or fails with the room
	 * number.
	 */
	private GameRole find(byte type) {
		for (GameRole r : game.logic.role.enemyContainer) {
			if (r != null && r.isUsed && r.propertyType == type) {
				return r;
			}
		}
		throw new AssertionError("room " + game.logic.currentRoom + " has no role of type " + type);
	}
}
