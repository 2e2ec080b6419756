/*
 * Plays a Timed game: it scores one same-colour rectangle, makes two wrong picks, then lets the
 * 60-second bar run out. The expected points follow the rule that a square scores its span for
 * each same-colour cell inside it, while any other rectangle scores one per cell. The first wrong
 * pick is made with vibration off and the second with it on. The vibrator's recorded time then
 * shows that it runs only when the setting allows.
 */
package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.objects.SquareSprite;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.Play;

import java.util.Collections;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class TimedGameTest {

	/**
	 * Returns the largest horizontal scale over all cells, used to see that some cell pulses above
	 * its normal size.
	 */
	float largestScale(SquareSprite[][] board) {
		float largest = 0;
		for (SquareSprite[] row : board) {
			for (SquareSprite cell : row) {
				largest = Math.max(largest, cell.getScaleX());
			}
		}
		return largest;
	}

	@Test
	public void timedGameScoresRectanglesShakesWrongPicksAndEndsAfterSixtySeconds() {
		GameScene game = Games.start("Timed");
		GameActivity activity = game.activity;
		SquareSprite[][] board = game.board.board;
		assertEquals(8, board.length);
		assertTrue(Play.shown().contains("0"));
		Entity bar = game.timeProgress.getChildByIndex(0);
		float full = bar.getWidth();
		assertTrue(game.timeProgress.getY() < game.board.getY() - game.board.getHeight() / 2);

		int[] rectangle = Games.rectangle(board, true);
		int cells = Games.cells(board, rectangle);
		int span = rectangle[2] - rectangle[0];
		// A rectangle is a square when its row span equals its column span. For example, rows 2-5
		// by columns 1-4 have span 3, so each cell scores +3; rows 2-5 by columns 1-6 score +1 per
		// cell.
		int points = span == rectangle[3] - rectangle[1] ? span : 1;
		SquareSprite corner = board[rectangle[0]][rectangle[1]];
		Games.pick(activity, board, rectangle);
		Play.seconds(0.2);
		// Each scored cell shows its own points label, so the number of such labels equals the
		// number of cells.
		assertEquals(cells, Collections.frequency(Play.shown(), "+" + points));
		Play.seconds(0.4);
		// About 0.6 seconds after the pick, the total of cells times points is shown.
		assertTrue(Play.shown().contains("" + cells * points));
		Play.seconds(0.7);
		// The corner has been replaced by a new cell that has grown to full size.
		assertNotSame(corner, board[rectangle[0]][rectangle[1]]);
		assertEquals(1f, board[rectangle[0]][rectangle[1]].getScaleX(), 0.001f);

		// A wrong pick shakes the cells, sounds wrong, vibrates only when vibration is on, and
		// pulses a rectangle that is there.
		ShadowSoundPool sounds = shadowOf(ResourcesManager.getInstance().engine.getSoundManager().getSoundPool());
		// With vibration off, the wrong pick below must not vibrate.
		new MSharedPreferences(activity).setVibrateState(false);
		int[] wrong = Games.rectangle(board, false);
		Games.pick(activity, board, wrong);
		assertEquals(0, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		new MSharedPreferences(activity).setVibrateState(true);
		// The rectangle is looked up again on the current board.
		wrong = Games.rectangle(board, false);
		Games.pick(activity, board, wrong);
		assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(sounds.wasPathPlayed("mfx/wrongSelection.ogg"));
		Play.seconds(0.03);
		SquareSprite shaken = board[wrong[0]][wrong[1]];
		// 30 milliseconds in, the first corner's x differs from posX while it shakes.
		assertNotEquals(shaken.posX, shaken.getX(), 0.1f);
		Play.seconds(0.2);
		// The pulse grows some cell beyond 1.2 times its size.
		assertTrue(largestScale(board) > 1.2f);
		// Wrong picks leave the score unchanged.
		assertTrue(Play.shown().contains("" + cells * points));

		// The bar empties over 60 seconds of play, then the end screen follows.
		Play.seconds(27);
		// After about 28.5 seconds of counted waits, the bar is within 5% of half its width.
		assertEquals(full / 2, bar.getWidth(), full / 20);
		Play.seconds(29);
		// At about 57.5 seconds the game is still running; six more seconds pass the 60-second
		// end.
		assertEquals(SceneType.SCENE_GAME, Play.sceneType());
		Play.seconds(6);
		assertEquals(SceneType.SCENE_FINISH_GAME, Play.sceneType());
	}
}
