/*
 * Checks a first launch: the splash scene shows both texts, is still up after 2.9 s of clock, and
 * has given way to the tutorial by 3.1 s.
 */
package com.belletix.squares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belletix.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchShowsTheSplashThenTheTutorial() {
		Play.launch(false);
		assertEquals(SceneType.SCENE_SPLASH, Play.sceneType());
		assertTrue(Play.shown().containsAll(java.util.Arrays.asList("4 Squares", "Example Studio")));
		Play.seconds(2.9);
		assertEquals(SceneType.SCENE_SPLASH, Play.sceneType());
		// The scene switch must fall between 2.9 and 3.1 s, so a splash delay outside that window
		// fails this test.
		Play.seconds(0.2);
		assertEquals(SceneType.SCENE_TUTORIAL, Play.sceneType());
	}
}
