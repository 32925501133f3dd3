/*
 * Builds AndroidLauncher under Robolectric without running onCreate and calls each ActionResolver
 * method. Sign-in state goes from false to true and back to false. It checks the intents the
 * launcher starts for a result, and the best score and unlocked achievements held in the
 * launcher's GamesClient.
 */
package com.renravia.hungrydonnie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.games.GamesClient;
import com.renravia.hungrydonnie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The Robolectric runner supplies Android framework classes on the JVM, and sdk 35 picks the
 * platform level it emulates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
// Robolectric and Conscrypt have no natives for every machine: none are needed here
@ConscryptMode(ConscryptMode.Mode.OFF)
@SQLiteMode(SQLiteMode.Mode.LEGACY)
public class AndroidLauncherTest {

	@Test
	public void launcherDrivesGooglePlayGames() {
		// The JVM has no libGDX natives for Android. onCreate is not run: libGDX's Android
		// backend asks the device's EGL for OpenGL ES 2.0, which Robolectric cannot give.
		GdxNativesLoader.disableNativesLoading = true;
		// buildActivity(...).get() gives the activity instance with no lifecycle calls made.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
		// The shadow records each intent the activity starts for a result, in order.
		ShadowActivity started = Shadow.extract(launcher);
		// The leaderboard id comes from the app's resources. It is compared with the intent's
		// extra and used as the key into bestScores.
		String leaderboard = launcher.getString(R.string.leaderboard_hungry_donnie_leaderboard);

		assertFalse(launcher.getSignedInGPGS());
		launcher.loginGPGS();
		assertTrue(launcher.getSignedInGPGS());

		launcher.getLeaderboardGPGS();
		// Started intents come off in order, so the leaderboard comes first and the achievements
		// second.
		IntentForResult shown = started.getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, shown.intent.getAction());
		assertEquals(leaderboard, shown.intent.getStringExtra("leaderboardId"));
		launcher.getAchievementsGPGS();
		Intent achievements = started.getNextStartedActivityForResult().intent;
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, achievements.getAction());

		launcher.submitScoreGPGS(42);
		launcher.unlockAchievementGPGS("WhatAStart");
		// The score is stored as a Long under the leaderboard id.
		assertEquals(Long.valueOf(42), launcher.gamesClient.bestScores.get(leaderboard));
		assertTrue(launcher.gamesClient.unlocked.contains("WhatAStart"));

		launcher.logoutGPGS();
		assertFalse(launcher.getSignedInGPGS());
	}
}
