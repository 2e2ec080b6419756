package com.belletix.objects.Menu;

import com.belletix.manager.SceneManager;
import com.belletix.scene.MainMenuScene;
import com.belletix.squares.GameActivity;
import com.belletix.squares.Play;

/**
 * Reaches the menus as a player would.
 */
public class Menus {

	/** Launches the game with the tutorial done and waits until the main menu has come in. */
	public static MainMenuScene launch() {
		Play.launch(true);
		Play.seconds(4.2);
		return (MainMenuScene) SceneManager.getInstance().getCurrentScene();
	}

	/** Turns the menu by taps on its left label until the label is on top, taps it and waits until it has opened. */
	public static void open(GameActivity activity, MenuSquare menu, String label) {
		for (int turns = 0; turns < 4 && !menu.listText.get(0).getText().toString().equals(label); turns++) {
			Play.tap(activity, menu.listText.get(3));
			Play.seconds(0.5);
		}
		Play.tap(activity, menu.listText.get(0));
		Play.seconds(2.2);
	}
}
