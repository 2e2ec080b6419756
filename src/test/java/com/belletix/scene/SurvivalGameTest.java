/*
 * Checks that in Survival each scoring pick adds a quarter of its points as seconds: after one
 * pick the game outlasts 60 seconds by that amount and then ends.
 */
package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belletix.manager.SceneManager.SceneType;
import com.belletix.squares.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurvivalGameTest {

	@Test
	public void survivalScoreAddsAQuarterOfItsPointsInSeconds() {
		GameScene game = Games.start("Survival");
		Games.pick(game.activity, game.board.board, Games.rectangle(game.board.board, true));
		Play.seconds(1);
		// Integer division rounds down, so for example 13 points give 3 seconds.
		int added = game.getCurrentScore() / 4;
		// About 60.5 s of play: the bar is not empty yet.
		Play.seconds(59.2);
		assertTrue(game.timeProgress.getChildByIndex(0).getWidth() > 0);
		Play.seconds(added + 1.5);
		assertEquals(SceneType.SCENE_FINISH_GAME, Play.sceneType());
	}
}
