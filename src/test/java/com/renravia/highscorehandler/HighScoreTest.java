/*
 * Checks how HighScore orders and cuts its table, and that HighScoreHandler writes a table to a
 * file and reads it back. The files go in a JUnit temporary folder that the rule removes after
 * each test.
 */
package com.renravia.highscorehandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HighScoreTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ranksAreBestFirstEqualScoresKeepTheirOrderAndTheListIsCut() {
		HighScore hs = new HighScore();
		// The insertion scans past every score at least as high as the new one. Bob 30 stops at
		// index 0, ahead of Ann 10. Cid 10 passes both Bob and Ann, since 10 >= 10, so a tie lands
		// after the earlier entry. Dot 5 goes fourth and falls outside getRanks(3).
		hs.addScore("Ann", 10);
		hs.addScore("Bob", 30);
		hs.addScore("Cid", 10);
		hs.addScore("Dot", 5);
		assertEquals("Bob - 30\nAnn - 10\nCid - 10", hs.getRanks(3));
		// An empty table gives an empty string, with no stray newline.
		assertEquals("", new HighScore().getRanks(3));
	}

	@Test
	public void aMissingFileGivesAnEmptyTableWrittenAtOnce() {
		File file = new File(folder.getRoot(), "highscores.bin");
		HighScoreHandler handler = new HighScoreHandler();
		// A missing file gives an empty table, and the file exists right after this call.
		assertEquals("", handler.getHSObject(file.getPath()).getRanks(3));
		assertTrue(file.exists());

		// The assertion below holds only if the table changed here is the one that saveHighScore
		// writes.
		handler.getHSObject(file.getPath()).addScore("Ann", 7);
		handler.saveHighScore(file.getPath());
		assertEquals("Ann - 7", HighScoreHandler.restoreHighScores(file.getPath()).getRanks(3));
	}
}
