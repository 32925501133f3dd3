/*
 * Checks the start-up path: the splash first, the main menu after enough frames, with its buttons
 * on the input stage, and a default settings file with sound and public scores on.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsSplashThenMainMenuAndWritesDefaultSettings() {
		HungryDonnieMain game = Headless.start();
		assertTrue(game.getScreen() instanceof SplashScreen);

		// At 1/60 s a frame, 60 frames is one second, and the splash is still showing.
		Headless.frames(game, 60);
		assertTrue(game.getScreen() instanceof SplashScreen);
		Headless.frames(game, 70);
		assertTrue(game.getScreen() instanceof MainMenu);
		MainMenu menu = (MainMenu) game.getScreen();
		// The processor installed by the menu is a Stage, and its actors include the game's sound
		// button.
		Array<Actor> buttons = ((Stage) Headless.processor).getActors();
		assertTrue(buttons.contains(menu.buttonPlay, true) && buttons.contains(menu.buttonExit, true));
		assertTrue(buttons.contains(game.buttonSound, true));

		// The defaults are written during start-up, without any touch.
		GameSettings saved = GameSettings.restoreGameSettings("gamesettings.bin");
		assertTrue(saved.isSound());
		assertTrue(saved.isPublicScores());
	}
}
