/*
 * Starts the game at the main menu for each test and drives the shop, skill, SMS, revive, arena,
 * achievement and save paths by tapping screen points, often setting GameLogic fields such as
 * money directly to reach a case fast. Billing answers come from the GameInterface stub, whose
 * paid flag the tests switch on and the teardown switches back off, so each test begins unpaid.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class ShopTest implements GameData {
	private GameDriver game;
	private GameLogic logic;

	@Before
	public void start() {
		game = new GameDriver().start().toMenu();
		logic = game.logic;
	}

	@After
	public void stop() throws Exception {
		GameInterface.setPaid(false);
		game.stop();
	}

	/**
	 * Title tab i is tapped 21 px inside its icon: tab 0 sits at the title x plus the first icon
	 * x, and each further tab moves right by the icon width plus 43 px.
	 */
	private void tab(int i) {
		GameCanvas c = game.canvas;
		game.tap(c.interfaceAllTitleX + c.interfaceAllTitleIconX1 + (c.interfaceAllTitleIconW1 + 43) * i + 21,
				c.interfaceAllTitleY + 21);
	}

	/**
	 * Waits for a result page; the asserts below read cue frame type 2 as an upgrade that raised
	 * the weapon from 0 to 1 and 4 as the answer when money is 0.
	 */
	private void upgradeWeapon() {
		game.tap(210, 457);
		assertTrue(game.waitFor(() -> logic.interfaceCueFrameType > 1, 5000));
	}

	@Test
	public void aWeaponUpgradeTakesItsCostAndSucceedsOrFailsAndNeedsGold() {
		game.toMissionList();
		logic.money = 1000;
		tab(2);
		upgradeWeapon();
		assertEquals(1000 - logic.getWeaponNeedMoney((byte) 1), logic.money);
		// The cost is taken whether the upgrade succeeds or not, so only the weapon level depends
		// on the cue type.
		assertEquals(logic.interfaceCueFrameType == 2 ? 1 : 0, logic.currentWeapon);
		// A tap in the middle closes the result page so the next upgrade can open its own.
		game.tap(400, 240);
		logic.money = 0;
		upgradeWeapon();
		assertEquals(4, logic.interfaceCueFrameType);
	}

	@Test
	public void theTutorialsWeaponNpcUpgradesForFree() {
		GameRole p = game.toFight();
		GameNpc npc = logic.role.npcContainer[0];
		assertEquals(NPC_卖武器, npc.bodyName);
		// Standing at the NPC's x for 40 frames lets it react before its touch area, given in game
		// coordinates, is turned into screen points through c.getX and c.getY.
		p.x = npc.x;
		game.frames(40);
		int money = logic.money;
		int[] a = npc.touchArea;
		game.tap(game.canvas.c.getX(a[0]) + a[2] / 2, game.canvas.c.getY(a[1]) + a[3] / 2);
		assertEquals(TITLE_WORD_武器, logic.interfaceCurrentTitle);
		upgradeWeapon();
		// Money stays unchanged here, and the result may be type 2 or 6, unlike the paid upgrade
		// on the mission list.
		assertEquals(money, logic.money);
		assertTrue(logic.interfaceCueFrameType == 2 || logic.interfaceCueFrameType == 6);
	}

	@Test
	public void learningASkillAsksThenRaisesItsLevelForGold() {
		game.toMissionList();
		logic.money = 300;
		tab(1);
		// The first tap on the skill row selects it and the second opens the question (cue type
		// 1); its left button confirms, and level 1 costs all 300 gold.
		game.tap(290, game.canvas.getGameInterfaceWGPaintY(ICO双倍攻击) + 30);
		game.tap(290, game.canvas.getGameInterfaceWGPaintY(ICO双倍攻击) + 30);
		assertEquals(1, logic.interfaceCueFrameType);
		game.tap(game.canvas.cueStringLeftTouchArea);
		assertEquals(2, logic.interfaceCueFrameType);
		assertEquals(1, logic.getSkillBufferLeavel(ICO双倍攻击));
		assertEquals(0, logic.money);
	}

	private void buyFirstIcon() {
		int[] info = game.canvas.currentSmsShowPageDrawInfo;
		// Both taps hit the same point, 59 and 61 px from the drawn page origin, where the first
		// icon lies.
		game.tap(info[0] + 59, info[1] + 61);
		game.tap(info[0] + 59, info[1] + 61);
	}

	@Test
	public void goldBySmsIsGrantedOnlyOnAPaidAnswer() {
		game.toMissionList();
		tab(3);
		buyFirstIcon();
		// Without a paid answer the page returns to the interface and no gold is added.
		game.waitState(GAME_INTERFACE);
		assertEquals(0, logic.money);
		GameInterface.setPaid(true);
		int[] info = game.canvas.currentSmsShowPageDrawInfo;
		// Once paid, a single tap is enough to bring 2000 gold and a return to the interface.
		game.tap(info[0] + 59, info[1] + 61);
		assertTrue(game.waitFor(() -> logic.money == 2000 && logic.gameState == GAME_INTERFACE, 5000));
	}

	@Test
	public void aPaidReviveBringsTheDeadPlayerBackToTheFight() {
		GameRole p = game.toFight();
		// killPlayer ends on the revive page, whose first icon, bought with a paid answer, returns
		// the fight with life full again.
		game.killPlayer();
		GameInterface.setPaid(true);
		buyFirstIcon();
		game.waitState(GAME_FIGHT);
		assertFalse(p.isDead);
		assertEquals(p.life, p.nonceLife);
	}

	@Test
	public void theArenaStaysLockedUntilMissionTwoIsCleared() {
		game.toMissionList();
		game.tap(400, 409);
		// With missions[1] set to 1, the row 72 px below the first mission is tapped twice and
		// played.
		logic.missions[1] = 1;
		game.tap(400, game.canvas.interfacePublicMessageY + 9 + 72 + 30);
		game.tap(400, game.canvas.interfacePublicMessageY + 9 + 72 + 30);
		game.playToFight();
		// Moving to room 6 is what leads the fight to the KO state awaited next; the result key is
		// tapped only after the result time ends.
		logic.currentRoom = 6;
		game.waitState(GAME_FIGHT_KO);
		game.waitState(GAME_FIGHT);
		assertTrue(game.waitFor(() -> !logic.isFightResultTime, 5000));
		game.tap(game.canvas.successInterfaceKeyArea);
		game.waitState(GAME_INTERFACE);
		game.tap(800 - 56, game.canvas.interfaceTitleBackY + 20);
		game.tap(400, 409);
		// Back in the menu, the mode choice now has type 2, and the second mode row, 79 px lower,
		// opens the arena title.
		assertEquals(2, logic.choiceGameModeType);
		game.tap(400, 240);
		game.tap(400, 99 + 79);
		game.tap(game.canvas.choiceModeNextArea);
		assertEquals(GAME_INTERFACE, logic.gameState);
		assertEquals(TITLE_WORD_竞技场关卡, logic.interfaceCurrentTitle);
	}

	@Test
	public void anAchievementPopsUpWhenItsConditionIsMet() {
		game.toMissionList();
		// Setting money to 10000 is enough to trigger achievement 6 on its own, which shows the
		// achievement state and then marks praises[6].
		logic.money = 10000;
		game.waitState(GAME_FRUITION);
		assertEquals(6, logic.currentFruitionName);
		game.waitState(GAME_INTERFACE);
		assertEquals(1, logic.praises[6]);
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		game.toMissionList();
		logic.money = 1000;
		tab(2);
		upgradeWeapon();
		int money = logic.money;
		byte weapon = logic.currentWeapon;
		// Money, weapon and the first menu word are read after a fresh launch, so they must come
		// from the save written by the upgrade.
		game.stop();
		game = new GameDriver().start().toMenu();
		assertEquals(money, game.logic.money);
		assertEquals(weapon, game.logic.currentWeapon);
		assertEquals(继续游戏, game.logic.menuType[game.logic.currentMenuType][0]);
	}

	// 敌人生命设为life，打中它一下，返回伤害
	private int hit(GameRole e, int life) {
		// The wait stops at the first frame where life has dropped below the set value, and the
		// drop is the damage.
		e.nonceLife = life;
		game.attack(e, () -> e.nonceLife < life);
		return life - e.nonceLife;
	}

	@Test
	public void boughtSkillsRaiseTheBlowTheExperienceAndTheAnger() {
		GameRole p = game.toFight();
		GameRole e = logic.role.enemyContainer[0];
		// Random extra damage and the player's own double attack are cleared so the plain blow has
		// no added chance.
		logic.addRandomAttack = 0;
		p.doubleAttack = 0;
		int plain = hit(e, e.life);
		logic.currentSkillBuffer[ICO双倍攻击] = 20;// 几率满
		logic.currentSkillBuffer[ICO双倍怒气] = 2;
		p.nonceDander = 0;
		assertTrue(hit(e, e.life) > plain);
		assertTrue(game.waitFor(() -> p.nonceDander >= 4, 1000));// 没有双倍怒气时一下只加2或3
		// The finishing blow (life 1) must give more than the enemy's own experience once this
		// skill is at level 3.
		logic.currentSkillBuffer[ICO天赋精进] = 3;
		int experience = p.nonceExperience;
		hit(e, 1);
		assertTrue(game.waitFor(() -> p.nonceExperience != experience, 1000));
		assertTrue(p.nonceExperience - experience > e.experience);
	}
}
