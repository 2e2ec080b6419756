package com.belletix.objects.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.belletix.manager.SceneManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.Play;
import com.belletix.squares.R;

import java.util.Arrays;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	GameActivity activity;
	MainMenuScene scene;

	/** The menu's label on the given side (0 top, 1 right, 2 bottom, 3 left). */
	Text side(MenuSquare menu, int side) {
		return menu.listText.get(side);
	}

	void tapSide(MenuSquare menu, int side) {
		Play.tap(activity, side(menu, side));
		Play.seconds(0.5);
	}

	void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void answerDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		Play.seconds(0.1);
	}

	@Test
	public void menuTurnsAndOpensItsSidesAndBackAsksToExit() {
		activity = Play.launch(true);
		Play.seconds(3.1);
		assertEquals(SceneType.SCENE_MENU, Play.sceneType());
		scene = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		MenuSquare main = scene.mainMenu;
		Play.seconds(1);
		assertEquals("Play", side(main, 0).getText().toString());
		assertEquals(1f, side(main, 0).getScaleX(), 0);
		assertEquals(0.5f, side(main, 1).getScaleX(), 0);

		// A rightward swipe above the centre turns the square clockwise: the left label comes on top and grows.
		Play.swipe(activity, main.getX() - 60, main.getY() + 40, main.getX() + 60, main.getY() + 40);
		Play.seconds(0.5);
		assertEquals(90f, main.getRotation(), 0.001f);
		assertEquals("About", side(main, 0).getText().toString());
		assertEquals(1f, side(main, 0).getScaleX(), 0.001f);
		assertEquals(0.5f, Play.text("Play").getScaleX(), 0.001f);
		tapSide(main, 1);
		assertEquals("Play", side(main, 0).getText().toString());
		tapSide(main, 3);
		assertEquals("About", side(main, 0).getText().toString());
		tapSide(main, 2);
		assertEquals(0f, main.getRotation(), 0.001f);

		// The top label opens the play menu; its fourth side is not offered yet.
		tapSide(main, 0);
		Play.seconds(2.2);
		PlayMenuSquare play = scene.playMenu;
		assertTrue(Play.shown().containsAll(Arrays.asList("Timed", "Moves", "Survival", "Challenge")));
		assertFalse(Play.shown().contains("Settings"));
		tapSide(play, 3);
		assertEquals("Challenge", side(play, 0).getText().toString());
		Play.tap(activity, side(play, 0));
		Play.seconds(0.3);
		assertTrue(Play.shown().contains(activity.getString(R.string.Menu_MenuDisabled)));
		Play.seconds(1.5);
		assertTrue(Play.shown().containsAll(Arrays.asList("Timed", "Moves", "Survival", "Challenge")));

		// The back arrow and the back label each slide back to the main menu.
		Play.tap(activity, play.backSprite);
		Play.seconds(3.2);
		assertTrue(Play.shown().containsAll(Arrays.asList("Play", "Ranking", "Settings", "About")));
		assertFalse(Play.shown().contains("Timed"));
		tapSide(main, 0);
		Play.seconds(2.2);
		Play.tap(activity, play.backText);
		// A second tap while the menu is on its way back does not send it back twice.
		Play.seconds(0.3);
		Play.tap(activity, play.backText);
		Play.seconds(3.2);
		assertTrue(Play.shown().containsAll(Arrays.asList("Play", "Ranking", "Settings", "About")));
		assertEquals(activity.camW * 0.5f, main.getX(), 0.5f);

		// Back on the main menu asks to exit: cancel keeps the game, continue finishes it.
		pressBack();
		answerDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		pressBack();
		answerDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
