package com.belletix.squares;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, plays -Dseconds of game clock (5 by default) and prints the
 * scene type and the texts shown. Not part of the test suite: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void play() {
		double seconds = Double.parseDouble(System.getProperty("seconds", "5"));
		Play.launch(false);
		Play.seconds(seconds);
		System.out.println("After " + seconds + " s: " + Play.sceneType());
		for (String text : Play.shown()) {
			System.out.println("  " + text);
		}
	}
}
