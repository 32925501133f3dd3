/*
 * Plays GameScreen frame by frame, with helpers that move drops onto Donnie or out of his way. It
 * checks that a coin scores once, that poison takes lives, that the level advances, and that the
 * pause keys work. The last test checks that leaving to the menu returns every texture and native
 * buffer that GameScreen took.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.BufferUtils;

import org.junit.Test;

public class GameScreenTest {

	/** Puts a drop right on Donnie. */
	static Drops onDonnie(GameScreen screen, boolean coin, int skip) {
		for (Drops drop : screen.level.drops) {
			// A drop with a null foodTexture has been eaten, so it is passed over. skip counts
			// matching drops from 0 through a post-decrement. With skip 1, the first match tests 1
			// == 0 and fails, then the second match tests 0 == 0 and is taken.
			if (drop.isCoins == coin && drop.foodTexture != null && skip-- == 0) {
				drop.position.set(screen.player.position.x, screen.player.position.y);
				return drop;
			}
		}
		// Thrown when fewer than skip + 1 uneaten drops of that kind remain.
		throw new AssertionError("no such drop left");
	}

	/** Lets every drop of the level fall past Donnie. */
	static void passLevel(HungryDonnieMain game, GameScreen screen) {
		int level = screen.level.getLevel();
		for (Drops drop : screen.level.drops) {
			// Each drop is moved 10 units to the right of Donnie's right edge, so none can touch
			// him while it falls.
			drop.position.x = screen.player.position.x + screen.player.size.x + 10;
		}
		// Frames run until the level number changes, capped at 3000 frames, which is 50 s at 1/60
		// s a frame.
		for (int i = 0; i < 3000 && screen.level.getLevel() == level; i++) {
			Headless.frames(game, 1);
		}
	}

	@Test
	public void aCoinEatenAddsExactlyOne() {
		HungryDonnieMain game = Headless.start();
		GameScreen screen = Headless.play(game);

		Drops coin = onDonnie(screen, true, 0);
		Headless.frames(game, 1);
		// The coin counts in both the level's score and the score manager.
		assertEquals(1, screen.level.getScore());
		assertEquals(1, screen.scoreManager.getScore());
		assertNull(coin.foodTexture);

		// A second frame does not count the same coin again, since its texture is gone.
		Headless.frames(game, 1);
		assertEquals(1, screen.level.getScore());
	}

	@Test
	public void poisonTakesOneLifeAndTheThirdEndsTheGame() throws InterruptedException {
		HungryDonnieMain game = Headless.start();
		GameScreen screen = Headless.play(game);

		onDonnie(screen, false, 0);
		Headless.frames(game, 2);
		// One poison drop takes Donnie from 3 lives to 2.
		assertEquals(2, screen.player.lifeCount);

		onDonnie(screen, false, 0);
		// The first poison drop is already eaten and skipped, so skips 0 and 1 pick two fresh
		// drops. Both are eaten in one frame, taking lives from 2 to 0.
		onDonnie(screen, false, 1);
		Headless.frames(game, 1);
		assertEquals(0, screen.player.lifeCount);
		assertTrue(screen.endGame);

		Thread.sleep(2100);
		Headless.frames(game, 1);
		GameOver over = (GameOver) game.getScreen();
		// No coin was eaten and the game ended on level 1.
		assertEquals(0, over.score);
		assertEquals(1, over.level);
	}

	@Test
	public void whenTheLastDropHasPassedTheNextLevelStartsWithMoreDrops() {
		HungryDonnieMain game = Headless.start();
		GameScreen screen = Headless.play(game);
		int dropsBefore = screen.level.drops.size();
		float speedBefore = screen.level.speed;

		passLevel(game, screen);
		assertEquals(2, screen.level.getLevel());
		assertTrue(screen.level.drops.size() > dropsBefore);
		assertTrue(screen.level.speed > speedBefore);
		// No poison reached Donnie, so all three lives remain on level 2.
		assertEquals(3, screen.player.lifeCount);
	}

	@Test
	public void pKeyPausesRResumesAndPTwiceLeavesToTheMenuReleasingTheGame() {
		HungryDonnieMain game = Headless.start();
		Headless.mainMenu(game);
		// Both counts are taken after the menu is built but before GameScreen, so the final
		// asserts check only what GameScreen took and gave back.
		int textures = Texture.getNumManagedTextures();
		int buffers = BufferUtils.getAllocatedBytesUnsafe();
		GameScreen screen = Headless.play(game);
		Headless.frames(game, 1);
		Drops first = screen.level.drops.get(0);
		float y = first.position.y;

		Headless.press(Keys.P);
		Headless.frames(game, 5);
		// While paused, five frames leave the drop's y unchanged.
		assertEquals(y, first.position.y, 0);

		Headless.press(Keys.R);
		Headless.frames(game, 1);
		// The drop falls again, toward smaller y.
		assertTrue(first.position.y < y);

		Headless.press(Keys.P);
		// The first P after resuming only pauses the game; a P while already paused leaves to the
		// menu.
		assertFalse(game.getScreen() instanceof MainMenu);
		Headless.press(Keys.P);
		assertTrue(game.getScreen() instanceof MainMenu);
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(buffers, BufferUtils.getAllocatedBytesUnsafe());
	}
}
