/* Stand-in for the game-services sign-in base activity (not served by any registry): see README. */
package com.google.example.games.basegameutils;

import android.os.Bundle;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * A game activity that can sign in to the game services: it holds the sign-in helper and hears
 * how each sign-in ends.
 */
public abstract class GBaseGameActivity extends BaseGameActivity {
	protected GameHelper mHelper;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mHelper = new GameHelper(this);
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
