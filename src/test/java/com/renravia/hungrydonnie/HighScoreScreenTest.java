/*
 * Records four named scores through GameOver.recordScore with public scores off. It then opens the
 * rankings from the menu, reads the labels of the table in cell order, and touches the screen to
 * go back.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

public class HighScoreScreenTest {

	@Test
	public void recordedScoresShowBestFirstRankedFromOneTopThree() {
		HungryDonnieMain game = Headless.start();
		Headless.mainMenu(game).hkm.publicScores = false;
		String[] names = {"Ann", "Bob", "Cid", "Dot"};
		// The best three are 20, 10 and 5, so Dot's 1 is left out.
		int[] scores = {5, 20, 10, 1};
		for (int i = 0; i < names.length; i++) {
			new GameOver(game, scores[i], 1).recordScore(names[i]);
		}

		Headless.frames(game, 1);
		Headless.touch(((MainMenu) game.getScreen()).buttonRankings);
		HighScoreScreen screen = (HighScoreScreen) game.getScreen();
		String shown = "";
		for (Cell<?> cell : screen.highScoresTable.getCells()) {
			shown += ((Label) cell.getActor()).getText() + "|";
		}
		// The header row comes first, then rank, name and score for each row, with ranks counting
		// from 1.
		assertEquals("HI-SCORES|Rank|Name|Score|1|Bob|20|2|Cid|10|3|Ann|5|", shown);

		Headless.frames(game, 1);
		Headless.processor.touchDown(500, 400, 0, 0);
		assertTrue(game.getScreen() instanceof MainMenu);
	}
}
