package com.renravia.hungrydonnie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

import java.io.File;

import org.junit.Test;

public class LocalAchievementsTest {

	@Test
	public void aNewRecordHoldsEveryAchievementLockedAndKeepsWhatIsUnlocked() {
		// Only Gdx.files is set here; the game is not started.
		Gdx.files = new HeadlessFiles();
		String path = "achievements.bin";
		// The file is deleted so the record is built fresh.
		new File(path).delete();

		LocalAchievements record = new LocalAchievements(path).getAchievementObject(path);
		// A new record holds 17 entries, all false.
		assertEquals(17, record.achievementsStatus.size());
		assertFalse(record.achievementsStatus.containsValue(true));
		assertTrue(new File(path).exists());

		record.achievementsStatus.put("WhatAStart", true);
		record.saveAchievements(path);
		// A second object reading the same path shows the values come from the file.
		LocalAchievements again = new LocalAchievements(path).getAchievementObject(path);
		assertTrue(again.achievementsStatus.get("WhatAStart"));
		assertFalse(again.achievementsStatus.get("Godlike"));
	}
}
