/*
 * Drives the About menu from the main menu and checks its three actions and the way back. The
 * shared field activity must be set before chosen is called, because chosen taps a label on it and
 * reads the next activity it started. Mail and share each arrive wrapped in a chooser intent. Rate
 * opens a dialog instead, and its positive button starts a store view directly.
 */
package com.belletix.objects.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.Play;
import com.belletix.squares.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	GameActivity activity;

	/**
	 * Taps the label with the given text, asserts that the next started intent is a chooser, and
	 * returns the intent carried inside it.
	 */
	Intent chosen(String button) {
		Play.tap(activity, Play.text(button));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void aboutMailsSharesAndRates() {
		MainMenuScene scene = Menus.launch();
		activity = scene.activity;
		Menus.open(activity, scene.mainMenu, "About");
		assertTrue(Play.shown().contains(activity.getString(R.string.About_Info)));

		Intent mail = chosen("Mail us");
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals(activity.getString(R.string.About_ContactMail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(activity.getString(R.string.About_ContactSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Only the SDK and resolution lines are checked with their values; the other three are
		// matched by prefix alone.
		for (String line : new String[] { "Device Name: ", "Android Version: ", "SDK: 35", "Resolution: 470x320", "Multitouch: " }) {
			assertTrue(body, body.contains(line));
		}

		String links = chosen("Share the app").getStringExtra(Intent.EXTRA_TEXT);
		// The Android link must be the configured URL followed directly by the language parameter.
		assertTrue(links.contains(activity.getString(R.string.About_SharingGameUrl_Android) + "&hl=en"));
		assertTrue(links.contains(activity.getString(R.string.About_SharingGameUrl_iPhone)));

		Play.tap(activity, Play.text("Rate the app"));
		// Before the started intent is read, the main looper is idled so that the click has run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The id in the URL is the app's own package name, which AppRater appends to the store
		// address.
		assertEquals("market://details?id=com.belletix.squares", store.getDataString());

		// After the back label is tapped, 1.1 seconds are enough for the main menu to show again.
		Play.tap(activity, scene.aboutMenu.backText);
		Play.seconds(1.1);
		assertTrue(Play.shown().contains("Play"));
	}
}
