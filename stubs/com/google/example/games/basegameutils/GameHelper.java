/* Stand-in for the game-services sign-in helper (not served by any registry): see README. */
package com.google.example.games.basegameutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.games.GamesClient;

/**
 * Signs in with no account service: a sign-in succeeds when the device has a connected network,
 * and fails otherwise.
 */
public class GameHelper {
	private final GBaseGameActivity mActivity;
	private final GamesClient mGamesClient = new GamesClient();
	private boolean mSignedIn;

	public GameHelper(final GBaseGameActivity pActivity) {
		mActivity = pActivity;
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public void beginUserInitiatedSignIn() {
		final NetworkInfo network = ((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		mSignedIn = network != null && network.isConnected();
		if (mSignedIn) {
			mActivity.onSignInSucceeded();
		} else {
			mActivity.onSignInFailed();
		}
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}
}
