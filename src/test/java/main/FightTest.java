package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		game.press(95 + 100, 385);
		game.frames(10);
		assertTrue(p.x > x);
		game.release(95 + 100, 385);
	}

	@Test
	public void anAttackTakesLifeOffAnEnemyInReach() {
		GameRole p = game.toFight();
		GameRole e = game.logic.role.enemyContainer[0];
		int life = e.nonceLife;
		int[] key = game.canvas.fightKeyTouchArea[game.canvas.普通攻击键];
		game.press(key[0] + 20, key[1] + 20);
		assertTrue(game.waitFor(() -> {
			p.x = e.x - 60;
			p.y = e.y;
			p.face = true;
			return e.nonceLife < life;
		}, 10000));
		game.release(key[0] + 20, key[1] + 20);
	}

	@Test
	public void aSkillSpendsAngerAndWaitsOutItsCooldown() {
		GameRole p = game.toFight();
		p.nonceDander = p.dander;
		int[] key = game.canvas.fightKeyTouchArea[game.canvas.豪一闪键];
		game.tap(key);
		assertEquals(p.dander - game.logic.getCurrentUseSkillDander(技能豪一闪), p.nonceDander);
		assertTrue(p.currentSkillLoop[技能豪一闪] > 0);
		game.waitFor(() -> p.order == COMMAND_STAND, 5000);
		int anger = p.nonceDander;
		game.tap(key);
		assertEquals(anger, p.nonceDander);
	}

	@Test
	public void clearingARoomOpensItsDoorsAndWalkingOutLoadsTheNextRoom() {
		game.toFight();
		game.killAll();
		assertTrue(game.waitFor(() -> game.logic.map.doorRightOpen, 5000));
		game.press(95 + 100, 385);
		game.waitState(GAME_LOADING);
		game.release(95 + 100, 385);
		assertEquals(1, game.logic.currentRoom);
		game.waitState(GAME_FIGHT);
	}

	@Test
	public void theLastRoomEndsWithResultsAddingMoneyAndExperience() {
		GameRole p = game.toFight();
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
		assertEquals(2, game.logic.missions[0]);
		assertEquals(1, game.logic.missions[1]);
	}

	@Test
	public void thePlayersDeathOpensTheRevivePageAndCancelLosesTheMission() {
		game.toFight();
		game.killPlayer();
		assertEquals(1, game.logic.goSmsShowReason);
		assertEquals(计费点_原地复活, game.logic.currentAllSmsPageInfo[1][0][0]);
		game.tap(800 - 56, game.canvas.interfaceTitleBackY + 20);
		game.waitState(GAME_INTERFACE);
		assertEquals(1, game.logic.missions[0]);
	}
}
