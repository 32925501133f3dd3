package com.renravia.googleplay;

/** What the game asks of Google Play Games; the Android launcher implements it. */
public interface ActionResolver {
	public boolean getSignedInGPGS();

	public void loginGPGS();

	public void logoutGPGS();

	public void submitScoreGPGS(int score);

	public void unlockAchievementGPGS(String achievementName);

	public void getLeaderboardGPGS();

	public void getAchievementsGPGS();
}
