/* Stand-in for the game-services client (not served by any registry): see README. */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the best score submitted to each leaderboard. Its leaderboard intents carry what the
 * leaderboards would show: each leaderboard id as an extra holding the best score kept for it.
 */
public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	private final HashMap<String, Long> mBestScores = new HashMap<String, Long>();

	public void submitScore(final String pLeaderboardId, final long pScore) {
		mBestScores.merge(pLeaderboardId, pScore, Math::max);
	}

	public Intent getLeaderboardIntent(final String pLeaderboardId) {
		final Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
		final Long best = mBestScores.get(pLeaderboardId);
		return best == null ? intent : intent.putExtra(pLeaderboardId, best.longValue());
	}

	public Intent getAllLeaderboardsIntent() {
		final Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
		for (final Map.Entry<String, Long> best : mBestScores.entrySet()) {
			intent.putExtra(best.getKey(), best.getValue().longValue());
		}
		return intent;
	}
}
