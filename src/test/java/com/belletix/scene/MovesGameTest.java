/*
 * Checks that a Moves game counts down from 15 with each scoring rectangle and ends after the
 * fifteenth, not when time runs out.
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
public class MovesGameTest {

	@Test
	public void movesGameCountsDownFifteenScoringMoves() {
		GameScene game = Games.start("Moves");
		assertTrue(Play.shown().contains("#15"));
		for (int move = 14; move >= 1; move--) {
			Games.pick(game.activity, game.board.board, Games.rectangle(game.board.board, true));
			Play.seconds(1.2);
			assertTrue(Play.shown().contains("#" + move));
		}
		// A full minute with no pick leaves the game running, so only moves end this mode.
		Play.seconds(60);
		assertEquals(SceneType.SCENE_GAME, Play.sceneType());
		Games.pick(game.activity, game.board.board, Games.rectangle(game.board.board, true));
		Play.seconds(4);
		assertEquals(SceneType.SCENE_FINISH_GAME, Play.sceneType());
	}
}
