/*
 * Opens Settings and toggles the Sound and Vibration switches. It checks that each state is saved,
 * that a switch releases the textures it drew before, and that the Tutorial button starts the
 * tutorial with sound still off. Switches are found through the parent entity of their label, so
 * toggle and textures both rely on each label sitting inside the switch it names. Sound is left
 * off before the second visit, so the final tutorial tap can show that no selection sound plays.
 */
package com.belletix.objects.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Vibrator;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager.SceneType;
import com.belletix.scene.MainMenuScene;
import com.belletix.scene.Tutorial.TutorialBaseScene;
import com.belletix.manager.SceneManager;
import com.belletix.squares.GameActivity;
import com.belletix.squares.MSharedPreferences;
import com.belletix.squares.Play;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	GameActivity activity;

	/**
	 * Taps the whole switch rather than its label, then allows 0.1 seconds for the redraw.
	 */
	void toggle(String switchLabel) {
		Play.tap(activity, Play.text(switchLabel).getParent());
		Play.seconds(0.1);
	}

	/**
	 * Collects the textures of a switch's sprite children. The count of three is asserted here, so
	 * a change in how a switch is drawn fails at this point rather than in the texture checks.
	 */
	List<ITexture> textures(Entity entity) {
		List<ITexture> textures = new ArrayList<ITexture>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (entity.getChildByIndex(i) instanceof Sprite) {
				textures.add(((Sprite) entity.getChildByIndex(i)).getTextureRegion().getTexture());
			}
		}
		assertEquals(3, textures.size());
		return textures;
	}

	@Test
	public void switchesAreSavedAndTheTutorialButtonStartsTheTutorial() {
		MainMenuScene scene = Menus.launch();
		activity = scene.activity;
		// A separate MSharedPreferences on the same activity reads back the saved switch states.
		MSharedPreferences prefs = new MSharedPreferences(activity);
		// The shadow records every sound path played; the list is checked with wasPathPlayed and
		// cleared before the tutorial.
		ShadowSoundPool sounds = shadowOf(ResourcesManager.getInstance().engine.getSoundManager().getSoundPool());
		Menus.open(activity, scene.mainMenu, "Settings");

		// Each toggle redraws the switch and unloads the textures it drew before.
		List<ITexture> drawn = textures(Play.text("Sound").getParent());
		toggle("Sound");
		assertFalse(prefs.getSoundState());
		assertTrue(Play.shown().contains("Off"));
		for (ITexture texture : drawn) {
			assertFalse(activity.getTextureManager().hasTextureManaged(texture));
		}
		toggle("Sound");
		assertTrue(prefs.getSoundState());
		// Switching sound back on plays the selection sound.
		assertTrue(sounds.wasPathPlayed("mfx/squareSelected.ogg"));

		toggle("Vibration");
		assertFalse(prefs.getVibrateState());
		toggle("Vibration");
		assertTrue(prefs.getVibrateState());
		// Switching vibration on vibrates for 200 milliseconds.
		assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

		// Sound is switched off again here and stays off for the tutorial check at the end.
		toggle("Sound");
		Play.tap(activity, scene.settingMenu.backSprite);
		Play.seconds(1.1);
		assertTrue(Play.shown().contains("Play"));

		// The tutorial button starts the tutorial, where the sound that was turned off stays off.
		Menus.open(activity, scene.mainMenu, "Settings");
		// Cleared so that the sound played when Sound was switched on earlier cannot fail the
		// final check.
		sounds.clearPlayed();
		Play.tap(activity, Play.text("Tutorial"));
		assertEquals(SceneType.SCENE_TUTORIAL, Play.sceneType());
		Play.seconds(3.5);
		// Selecting a cell would play the selection sound if sound were on.
		Play.tap(activity, ((TutorialBaseScene) SceneManager.getInstance().getCurrentScene()).board.board[0][0]);
		assertTrue(((TutorialBaseScene) SceneManager.getInstance().getCurrentScene()).board.board[0][0].selected);
		assertFalse(sounds.wasPathPlayed("mfx/squareSelected.ogg"));
	}
}
