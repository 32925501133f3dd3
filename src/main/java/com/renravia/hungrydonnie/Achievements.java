package com.renravia.hungrydonnie;

public class Achievements {

	/**
	 * Hands this game's achievements on: each is unlocked in the local record
	 * and, on Android with public scores and signed in, on Google Play.
	 */
	public void unlockAchievements(HungryDonnieMain hkm) {
		// The record lives under the app's own folder, beside the other saved files.
		String path = hkm.appPath + "achievements.bin";
		LocalAchievements localAchievements = new LocalAchievements(path).getAchievementObject(path);
		boolean googlePlay = hkm.onGooglePlay();

		for (String name : hkm.ingameAchievements) {
			localAchievements.achievementsStatus.put(name, true);
			if (googlePlay) {
				hkm.actionResolver.unlockAchievementGPGS(name);
			}
		}
		// Saved once after the loop, so every unlock of this call reaches the file together.
		localAchievements.saveAchievements(path);
		// Cleared only after saving, so each pending name is handed on once.
		hkm.ingameAchievements.clear();
	}
}
