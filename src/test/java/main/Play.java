package main;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import recordserver.RecordServer;
import testsupport.J2meTestRunner;

/**
 * Plays the game from dfzsActivity with the steps given in -Dplay, e.g.
 * mvn test -Dtest=Play -Dplay="wait 4000; tap 400 409; shot menu"
 * Steps: wait ms | tap x y | hold x y ms | swipe x1 y1 x2 y2 | key NAME (KeyEvent name without KEYCODE_) | shot name
 * Pictures go to target/name.png; the game state is printed after each step.
 * The record-server stand-in (stubs/recordserver) runs while the game does.
 */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-mdpi", shadows = GameDriver.Surface.class)
public class Play {
	@Test
	public void play() throws Exception {
		// The server starts before the game and stops only after it.
		RecordServer server = new RecordServer();
		GameDriver game = new GameDriver().start();
		// Steps are split on ';'. Without -Dplay the default just waits and takes one picture.
		for (String step : System.getProperty("play", "wait 4000; shot start").split(";")) {
			String[] w = step.trim().split("\\s+");
			// Words that are not integers become 0. Too few words throws, for example "tap 400"
			// reading n[2].
			int[] n = new int[w.length];
			for (int i = 1; i < w.length; i++) {
				n[i] = w[i].matches("-?\\d+") ? Integer.parseInt(w[i]) : 0;
			}
			// An unknown step does nothing, but the state is still printed.
			switch (w[0]) {
			case "wait":
				game.wait(n[1]);
				break;
			case "tap":
				game.tap(n[1], n[2]);
				break;
			case "hold":
				game.press(n[1], n[2]);
				game.wait(n[3]);
				game.release(n[1], n[2]);
				break;
			case "swipe":
				game.swipe(n[1], n[2], n[3], n[4]);
				break;
			case "key":
				// An unknown name gives KEYCODE_UNKNOWN.
				game.key(KeyEvent.keyCodeFromString("KEYCODE_" + w[1]));
				break;
			case "shot":
				System.out.println("picture " + game.shot(w[1]).getPath());
				break;
			}
			System.out.println(step.trim() + " -> game state " + game.logic.gameState);
		}
		game.stop();
		server.stop();
	}
}
