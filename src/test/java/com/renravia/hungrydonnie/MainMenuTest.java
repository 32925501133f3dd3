/*
 * Drives the main menu with touches. It checks how the sound and public-scores buttons change game
 * state and button images, and what GameSettings.restoreGameSettings reads back from the saved
 * file.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest {

	@Test
	public void soundButtonTurnsSoundOffAndExitSavesIt() {
		HungryDonnieMain game = Headless.start();
		Headless.mainMenu(game);

		// The sound button belongs to the game, not the menu, but sits on the menu's stage;
		// StartTest checks it is among the stage's actors.
		Headless.touch(game.buttonSound);
		assertFalse(game.gs.isSound());
		assertSame(game.skin.getDrawable("sound-off"), game.buttonSoundStyle.up);
		Headless.frames(game, 1);

		Headless.touch(((MainMenu) game.getScreen()).buttonExit);
		// Exit sets status 1, and the settings read back afterwards have sound off.
		assertEquals(1, game.getExitStatus());
		assertFalse(GameSettings.restoreGameSettings("gamesettings.bin").isSound());
	}

	@Test
	public void publicScoresButtonFlipsSwapsImageAndSaves() {
		HungryDonnieMain game = Headless.start();
		MainMenu menu = Headless.mainMenu(game);

		// Public scores start on, as StartTest shows, so this first touch turns them off. The file
		// is saved at once, with no exit needed.
		Headless.touch(menu.buttonGooglePlaySettings);
		assertFalse(game.publicScores);
		assertFalse(GameSettings.restoreGameSettings("gamesettings.bin").isPublicScores());
		// With scores off, the button shows the enable image; after turning them on, it shows
		// disable.
		assertSame(menu.skin.getDrawable("buttonGooglePlayEnable"), menu.buttonGooglePlaySettingsStyle.up);

		Headless.touch(menu.buttonGooglePlaySettings);
		assertTrue(game.publicScores);
		assertTrue(GameSettings.restoreGameSettings("gamesettings.bin").isPublicScores());
		assertSame(menu.skin.getDrawable("buttonGooglePlayDisable"), menu.buttonGooglePlaySettingsStyle.up);
	}

	@Test
	public void howToPlayOpensFromTheMenuAndATouchGoesBack() {
		HungryDonnieMain game = Headless.start();
		Headless.touch(Headless.mainMenu(game).buttonHow2Play);
		assertTrue(game.getScreen() instanceof HowToPlay);

		Headless.frames(game, 1);
		// Any touch on HowToPlay returns to the menu.
		Headless.processor.touchDown(500, 400, 0, 0);
		assertTrue(game.getScreen() instanceof MainMenu);
	}
}
