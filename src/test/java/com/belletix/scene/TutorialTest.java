/*
 * Launches with the tutorial not done and walks through its selection, rectangle and square steps
 * to the main menu. At each step it checks the points shown, and it checks that the tutorial is
 * marked done only when the last page is left. Cells are always read from the current scene,
 * because the steps run as different scene types. goOn taps a text button and checks which scene
 * type is current 0.6 seconds later.
 */
package com.belletix.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belletix.manager.SceneManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.objects.SquareSprite;
import com.belletix.scene.Tutorial.TutorialBaseScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.Play;
import com.belletix.squares.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	GameActivity activity;

	String string(int id) {
		return activity.getString(id);
	}

	SquareSprite cell(int i, int j) {
		return ((TutorialBaseScene) SceneManager.getInstance().getCurrentScene()).board.board[i][j];
	}

	/**
	 * Takes row and column pairs, so it needs an even number of values.
	 */
	void tapCells(int... rowsAndColumns) {
		for (int k = 0; k < rowsAndColumns.length; k += 2) {
			Play.tap(activity, cell(rowsAndColumns[k], rowsAndColumns[k + 1]));
		}
	}

	void goOn(String button, SceneType next) {
		Play.tap(activity, Play.text(button));
		Play.seconds(0.6);
		assertEquals(next, Play.sceneType());
	}

	@Test
	public void tutorialLeadsThroughItsStepsToTheMainMenu() {
		activity = Play.launch(false);
		Play.seconds(3.1);
		assertTrue(Play.shown().contains(string(R.string.Tutorial_SelectionWelcomeMessage)));

		// Before the corners appear a tap beside the board shows nothing; after, it shows the tip.
		Play.tap(activity, 20, 20);
		Play.seconds(0.3);
		assertFalse(Play.shown().contains(string(R.string.Tutorial_SelectionTipMessage)));
		Play.seconds(3);
		// The corner cell at full scale shows that the corners have appeared.
		assertEquals(1f, cell(0, 0).getScaleX(), 0.001f);
		Play.tap(activity, 20, 20);
		Play.seconds(0.3);
		assertTrue(Play.shown().contains(string(R.string.Tutorial_SelectionTipMessage)));

		// The corners, in any order: each scores its side span, 3.
		tapCells(3, 3, 0, 0, 3, 0);
		assertTrue(cell(3, 0).selected);
		tapCells(0, 3);
		Play.seconds(0.2);
		// Four +3 labels appear, one for each same-colour cell inside, each worth the span of 3.
		assertEquals(4, Collections.frequency(Play.shown(), "+3"));
		Play.seconds(1.6);
		assertTrue(Play.shown().containsAll(Arrays.asList(string(R.string.Tutorial_SelectionNextStepLabel),
				string(R.string.Tutorial_SelectionNextStepLabel2))));
		goOn(string(R.string.Tutorial_SelectionNextMessage), SceneType.SCENE_TUTORIAL_RECTANGLE);

		// The red rectangle rows 1-4 by columns 0-5: one point for each of its 8 red cells.
		tapCells(4, 5, 1, 0, 1, 5, 4, 0);
		Play.seconds(0.2);
		assertEquals(8, Collections.frequency(Play.shown(), "+1"));
		Play.seconds(1.6);
		assertTrue(Play.shown().contains(string(R.string.Tutorial_RectangleWellDone)));
		goOn(string(R.string.Tutorial_RectangleNextMessage), SceneType.SCENE_TUTORIAL_RECTANGLE_EXAMPLES);
		assertTrue(Play.shown().containsAll(Arrays.asList(string(R.string.Tutorial_RectangleExample1),
				string(R.string.Tutorial_RectangleExample2), string(R.string.Tutorial_RectangleExample3))));
		goOn(string(R.string.Tutorial_RectangleExampleNext), SceneType.SCENE_TUTORIAL_SQUARE);

		// The red square rows 1-4 by columns 1-4: its span, 3, for each of its 8 red cells.
		tapCells(1, 4, 4, 1, 1, 1, 4, 4);
		Play.seconds(0.2);
		assertEquals(8, Collections.frequency(Play.shown(), "+3"));
		Play.seconds(1.6);
		assertTrue(Play.shown().contains(string(R.string.Tutorial_SquareWellDone)));
		Play.tap(activity, Play.text(string(R.string.Tutorial_SquareNextMessage)));
		Play.seconds(0.6);
		assertTrue(Play.shown().containsAll(Arrays.asList(string(R.string.Tutorial_SquareExample1),
				string(R.string.Tutorial_SquareExample2), string(R.string.Tutorial_SquareExample3))));
		// The tutorial is still not marked done while the last examples page shows.
		assertFalse(new MSharedPreferences(activity).getTutorialState());
		Play.tap(activity, Play.text(string(R.string.Tutorial_SquareExampleNext)));
		Play.seconds(0.2);
		assertEquals(SceneType.SCENE_MENU, Play.sceneType());
		// Leaving the last page marks the tutorial as done.
		assertTrue(new MSharedPreferences(activity).getTutorialState());
	}
}
