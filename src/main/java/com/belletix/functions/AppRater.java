package com.belletix.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belletix.squares.GameActivity;
import com.belletix.squares.R;

/**
 * Asks the player to rate the game; the rate button opens the store page of this app's package.
 * Must run on the UI thread.
 */
public class AppRater {

	public static void showRateDialog(final GameActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.About_RateTheApp));
		builder.setMessage("If you enjoy the game, please take a moment to rate it.");
		builder.setPositiveButton(activity.getString(R.string.About_RateTheApp), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			}
		});
		// The other button only closes the dialog.
		builder.setNegativeButton(activity.getString(R.string.PausePopUp_Cancel), null);
		builder.create().show();
	}
}
