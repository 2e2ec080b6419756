/*
 * Pauses a Timed game after one scoring pick. It checks that pausing hides the cells and freezes
 * the time bar, that resuming restores both, and that the pop-up's restart and back buttons each
 * ask for confirmation first. The fields game and activity are set at the start of the test and
 * shared by all the helpers. pauseButton waits 1.3 seconds so the cells can finish scaling out or
 * in.
 */
package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.objects.SquareSprite;
import com.belletix.squares.GameActivity;
import com.belletix.squares.Play;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	GameScene game;
	GameActivity activity;

	void pauseButton() {
		Play.tap(activity, game.pauseButton);
		Play.seconds(1.3);
	}

	/**
	 * Taps a pop-up button, answers the confirmation dialog it opens with the given button, then
	 * waits 0.2 seconds.
	 */
	void popUpButton(Entity button, int answer) {
		Play.tap(activity, button);
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		Play.seconds(0.2);
	}

	void assertCellsScaled(float scale) {
		for (SquareSprite[] row : game.board.board) {
			for (SquareSprite cell : row) {
				assertEquals(scale, cell.getScaleX(), 0.001f);
			}
		}
	}

	@Test
	public void pauseStopsTheGameAndItsPopUpRestartsOrLeaves() {
		game = Games.start("Timed");
		activity = game.activity;
		Games.pick(activity, game.board.board, Games.rectangle(game.board.board, true));
		Play.seconds(1.2);
		int score = game.getCurrentScore();
		Entity bar = game.timeProgress.getChildByIndex(0);
		// The width the bar should have when full; it is compared with the bar after the restart.
		float full = activity.camW - (activity.squareSize - activity.squareRealSize) * 2;

		pauseButton();
		assertCellsScaled(0);
		assertTrue(Play.shown().contains("Paused"));
		float width = bar.getWidth();
		Play.seconds(5);
		// Five seconds of pause leave the bar's width exactly as it was.
		assertEquals(width, bar.getWidth(), 0);

		pauseButton();
		assertCellsScaled(1);
		assertFalse(Play.shown().contains("Paused"));
		Play.seconds(1);
		// Once the game resumes, the bar shrinks again.
		assertTrue(bar.getWidth() < width);

		// Restart asks first: cancel changes nothing, continue deals a new board with score 0 and a full bar.
		pauseButton();
		Entity restart = Play.sprite(ResourcesManager.getInstance().resetRegion);
		popUpButton(restart, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(score, game.getCurrentScore());
		assertTrue(Play.shown().contains("Paused"));
		// Kept to show that the restart deals new cell objects rather than reusing the old ones.
		SquareSprite cell = game.board.board[0][0];
		popUpButton(restart, AlertDialog.BUTTON_POSITIVE);
		Play.seconds(1.1);
		assertNotSame(cell, game.board.board[0][0]);
		assertCellsScaled(1);
		assertEquals(0, game.getCurrentScore());
		assertTrue(Play.shown().contains("0"));
		// The bar must be within 2% of its full width.
		assertEquals(full, bar.getWidth(), full / 50);

		// Back asks first too, then returns to the main menu.
		pauseButton();
		popUpButton(Play.sprite(ResourcesManager.getInstance().backRegion), AlertDialog.BUTTON_POSITIVE);
		assertEquals(SceneType.SCENE_MENU, Play.sceneType());
	}
}
