/*
 * Drives the GameOver screen without a window. A touch leads to a name prompt, and the test
 * answers through the listener that Headless captured from getTextInput. It then runs the work the
 * game posted to the render thread and checks the saved table and the screen that follows. It also
 * plays a first level with no coin eaten, ends the game, and checks that the local record unlocks
 * only YouSlackerYou.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renravia.highscorehandler.HighScoreHandler;

import org.junit.Test;

public class GameOverTest {

	static HungryDonnieMain gameOver(int score, int level) {
		HungryDonnieMain game = Headless.start();
		// With public scores off, the tests expect a return to MainMenu after recording, not the
		// online screen.
		Headless.mainMenu(game).hkm.publicScores = false;
		game.setScreen(new GameOver(game, score, level));
		// The GameOver screen renders once before the touch at (500, 400), which falls inside the
		// 1024x768 screen.
		Headless.frames(game, 1);
		Headless.processor.touchDown(500, 400, 0, 0);
		return game;
	}

	@Test
	public void aNameEnteredRecordsTheScore() {
		HungryDonnieMain game = gameOver(42, 3);
		Headless.textInput.input("Donnie");
		// Without this, the posted answer would not run yet and nothing would be recorded.
		Headless.runPosted();

		assertEquals("Donnie - 42", HighScoreHandler.restoreHighScores("highscores.bin").getRanks(3));
		assertTrue(game.getScreen() instanceof MainMenu);
	}

	@Test
	public void aCancelRecordsNothing() {
		HungryDonnieMain game = gameOver(42, 3);
		Headless.textInput.canceled();
		Headless.runPosted();

		// On cancel no file is written, so getHSObject reads a missing file and gives an empty
		// table.
		assertEquals("", new HighScoreHandler().getHSObject("highscores.bin").getRanks(3));
		assertTrue(game.getScreen() instanceof MainMenu);
	}

	@Test
	public void aFirstLevelPassedWithNoCoinUnlocksYouSlackerYouAtGameOver() throws InterruptedException {
		HungryDonnieMain game = Headless.start();
		GameScreen screen = Headless.play(game);
		// passLevel ends level 1 with no coin eaten. Skips 0, 1 and 2 then place three different
		// poison drops on Donnie, taking all three lives in one frame.
		GameScreenTest.passLevel(game, screen);
		for (int i = 0; i < 3; i++) {
			GameScreenTest.onDonnie(screen, false, i);
		}
		Headless.frames(game, 1);
		// A frame with a 1/60 s delta is not enough to reach GameOver, so real time of just over
		// two seconds passes before the next frame.
		Thread.sleep(2100);
		Headless.frames(game, 1);
		assertTrue(game.getScreen() instanceof GameOver);

		LocalAchievements record = new LocalAchievements("achievements.bin").getAchievementObject("achievements.bin");
		for (String name : record.achievementsStatus.keySet()) {
			// The key name is the failure message, and every key is checked: only YouSlackerYou
			// may be true.
			assertEquals(name, name.equals("YouSlackerYou"), record.achievementsStatus.get(name));
		}
	}
}
