/*
 * Starts the scores server on a free port, chosen by passing 0, and points the JVM's HTTP proxy at
 * it so the game's requests reach it. Two games are then recorded with public scores on, the
 * default, and the returned list is checked. The finally block clears the proxy settings and stops
 * the server, so later tests connect directly.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import scoresserver.ScoresServer;

public class OnlineScoreScreenTest {

	static void playedAndNamed(HungryDonnieMain game, int score, String name) throws InterruptedException {
		// The flag is static and still true from the previous call, so it is reset before each
		// game.
		OnlineScoreScreen.responseReceived = false;
		new GameOver(game, score, 1).recordScore(name);
		// Polls for up to 600 × 100 ms, which is 60 s.
		for (int i = 0; i < 600 && !OnlineScoreScreen.responseReceived; i++) {
			Thread.sleep(100);
		}
		assertTrue(game.getScreen() instanceof OnlineScoreScreen);
	}

	@Test
	public void twoGamesScoresComeBackBestFirst() throws Exception {
		ScoresServer server = new ScoresServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getPort()));
		try {
			HungryDonnieMain game = Headless.start();
			Headless.mainMenu(game);
			playedAndNamed(game, 10, "Ann");
			playedAndNamed(game, 30, "Bob");
			// The server puts a newline before every line, so the status starts with one, and Bob
			// 30 comes before Ann 10.
			assertEquals("\nBob - 30\nAnn - 10", OnlineScoreScreen.status);

			Headless.frames(game, 1);
			Headless.processor.touchDown(10, 10, 0, 0);
			assertTrue(game.getScreen() instanceof MainMenu);
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop();
		}
	}
}
