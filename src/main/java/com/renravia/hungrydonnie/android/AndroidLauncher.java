/*
 * Android entry point. It starts the game with the display size, the app's private files directory
 * and itself as the ActionResolver, through which the game reaches Google Play Games. Each
 * resolver method forwards to a single GamesClient call.
 */
package com.renravia.hungrydonnie.android;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.games.GamesClient;
import com.renravia.googleplay.ActionResolver;
import com.renravia.hungrydonnie.HungryDonnieMain;
import com.renravia.hungrydonnie.R;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {
	/**
	 * Request codes that tag the leaderboard and achievement activities started for a result.
	 */
	static final int REQUEST_LEADERBOARD = 1;
	static final int REQUEST_ACHIEVEMENTS = 2;

	GamesClient gamesClient = new GamesClient();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Height is passed before width, and the files path gets a trailing slash so a file name
		// can be appended to it directly.
		initialize(new HungryDonnieMain(metrics.heightPixels, metrics.widthPixels,
				getFilesDir().getAbsolutePath() + "/", this), config);
	}

	@Override
	public boolean getSignedInGPGS() {
		return gamesClient.isConnected();
	}

	@Override
	public void loginGPGS() {
		gamesClient.connect();
	}

	@Override
	public void logoutGPGS() {
		gamesClient.disconnect();
	}

	@Override
	public void submitScoreGPGS(int score) {
		// The same leaderboard id, read from a string resource, is used to show the leaderboard
		// below.
		gamesClient.submitScore(getString(R.string.leaderboard_hungry_donnie_leaderboard), score);
	}

	@Override
	public void unlockAchievementGPGS(String achievementName) {
		gamesClient.unlockAchievement(achievementName);
	}

	@Override
	public void getLeaderboardGPGS() {
		startActivityForResult(gamesClient.getLeaderboardIntent(
				getString(R.string.leaderboard_hungry_donnie_leaderboard)), REQUEST_LEADERBOARD);
	}

	@Override
	public void getAchievementsGPGS() {
		startActivityForResult(gamesClient.getAchievementsIntent(), REQUEST_ACHIEVEMENTS);
	}
}
