/*
 * Checks that the Ranking label signs in before it opens the leaderboards. The stored best scores
 * are written before launch, so they can be read back as extras on the leaderboard intent. The
 * active network is removed for the first open and restored for the second, so sign-in fails once
 * and then succeeds. The third open, already signed in, shows no toast.
 */
package com.belletix.objects.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	@Test
	public void rankingSignsInSubmitsTheStoredBestsAndOpensTheLeaderboards() {
		// commit writes synchronously, so the values are stored before the game launches and reads
		// them.
		RuntimeEnvironment.getApplication().getSharedPreferences(MSharedPreferences.scoreSaveName, Context.MODE_PRIVATE).edit()
				.putInt(MSharedPreferences.bestScoreKeyTimeMode, 12).putInt(MSharedPreferences.bestScoreKeyMovementsMode, 5)
				.putInt(MSharedPreferences.bestScoreKeySurvivalMode, 30).commit();
		MainMenuScene scene = Menus.launch();
		GameActivity activity = scene.activity;
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		// Kept so that the connection can be restored after it is set to null below.
		NetworkInfo network = connectivity.getActiveNetworkInfo();

		shadowOf(connectivity).setActiveNetworkInfo(null);
		Menus.open(activity, scene.mainMenu, "Ranking");
		assertEquals(activity.getString(R.string.Logging_onSignInFailed), ShadowToast.getTextOfLatestToast());
		// When sign-in fails, no activity is started for a result, so the leaderboards stay
		// closed.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		Menus.open(activity, scene.mainMenu, "Ranking");
		assertEquals(activity.getString(R.string.Logging_onSignInSucceeded), ShadowToast.getTextOfLatestToast());
		Intent leaderboards = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Each mode's best score arrives under its own leaderboard id; the default of -1 makes a
		// missing extra fail the check.
		assertEquals(12, leaderboards.getLongExtra(activity.getString(R.string.leaderboard_timed), -1));
		assertEquals(5, leaderboards.getLongExtra(activity.getString(R.string.leaderboard_moves), -1));
		assertEquals(30, leaderboards.getLongExtra(activity.getString(R.string.leaderboard_survival), -1));

		// Signed in, the leaderboards open at once.
		ShadowToast.reset();
		Menus.open(activity, scene.mainMenu, "Ranking");
		// No sign-in message appears on the third open, because the earlier sign-in still holds.
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(30, shadowOf(activity).getNextStartedActivityForResult().intent
				.getLongExtra(activity.getString(R.string.leaderboard_survival), -1));
	}
}
