/*
 * Plays two Timed games to their end and checks the finish screen: the stored and shown best
 * score, and the share, ranking, replay and back buttons. The first game scores one same-colour
 * rectangle, so its score becomes the best. The replayed game scores nothing, so the best stays at
 * the first game's score. The best score's text has full red when it was just set and zero red
 * otherwise, read from the first text found with that number.
 */
package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belletix.enums.TypeOfGame;
import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.Play;
import com.belletix.squares.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {

	GameActivity activity;

	@Test
	public void endScreenKeepsTheBestScoreAndOffersShareRankingReplayAndBack() {
		GameScene game = Games.start("Timed");
		activity = game.activity;
		ResourcesManager resources = ResourcesManager.getInstance();
		// One scoring rectangle gives a score above zero, which is stored as the new best.
		Games.pick(activity, game.board.board, Games.rectangle(game.board.board, true));
		// 64 seconds covers a full timed round and the move to the end screen.
		Play.seconds(64);
		assertEquals(SceneType.SCENE_FINISH_GAME, Play.sceneType());
		int score = game.getCurrentScore();
		assertTrue(Play.shown().containsAll(Arrays.asList("Mode: Timed", "Best score", "Score")));
		assertEquals(score, new MSharedPreferences(activity).getBestScore(TypeOfGame.TimeMode));
		// The best score shows before the score, so the first text with the number is the best.
		assertEquals(1f, Play.text("" + score).getColor().getRed(), 0);

		Play.tap(activity, Play.sprite(resources.shareRegion));
		String shared = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text names the mode, then a comma, then the score.
		assertTrue(shared, shared.contains("Timed, " + score + " "));

		Play.tap(activity, Play.sprite(resources.rankingRegion));
		// The ranking button submits the score under the timed leaderboard id.
		assertEquals(score, shadowOf(activity).getNextStartedActivityForResult().intent
				.getLongExtra(activity.getString(R.string.leaderboard_timed), -1));

		// Replay the same mode; a lower score leaves the best as it was, in black.
		Play.tap(activity, Play.sprite(resources.resetRegion));
		// Replay builds a new game scene instead of reusing the finished one.
		assertNotSame(game, SceneManager.getInstance().getCurrentScene());
		assertEquals(SceneType.SCENE_GAME, Play.sceneType());
		Play.seconds(64);
		// No cells are picked this time, so a score of 0 shows beside the unchanged best.
		assertTrue(Play.shown().containsAll(Arrays.asList("Mode: Timed", "" + score, "0")));
		assertEquals(score, new MSharedPreferences(activity).getBestScore(TypeOfGame.TimeMode));
		assertEquals(0f, Play.text("" + score).getColor().getRed(), 0);

		Play.tap(activity, Play.sprite(resources.backRegion));
		Play.seconds(0.2);
		assertEquals(SceneType.SCENE_MENU, Play.sceneType());
	}
}
