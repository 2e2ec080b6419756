/*
 * Pause panel for the game scene: a white square at 75% of the camera width holding a paused
 * label, a reset sprite and a back sprite. It starts at scale 0, so it stays invisible until
 * showPausePopUp scales it up, and removePausePopUp scales it back down. DialogConfirmation calls
 * these two methods around its own display. A finger-down on reset or back opens an
 * AlertConfirmation, and only accepting that dialog restarts the game or loads the menu scene.
 */
package com.belletix.objects;

import com.belletix.manager.SceneManager;
import com.belletix.scene.GameScene;
import com.belletix.squares.R;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class PausePopUpSprite extends Entity implements ITouchArea {

	GameScene sceneRef;

	protected static final int MENU_RESET = 0;
	protected static final int MENU_BACK = MENU_RESET + 1;

	String debugPrefix = "DEBUG: ";
	static final float genericDuration = 0.4f;
	static final float PERCENT = 0.75f;
	Rectangle backGround;
	Text backText;
	Text restartText;
	boolean continueAction;

	public PausePopUpSprite(GameScene game) {
		super(0, 0);

		sceneRef = game;
		// With a camera width of 480, the panel is 360 square, the label is at y = 120 and the
		// buttons are at x = -72 and 72, y = -60.
		float width = sceneRef.activity.camW;
		backGround = new Rectangle(0, 0, width * PERCENT, width * PERCENT,
				sceneRef.vbom);
		backGround.setColor(Color.WHITE);
		this.attachChild(backGround);
		this.setZIndex(10);
		addContent();

		// Start's closed
		this.setScale(0);

	}

	private void backButtonPressed() {
		String title = sceneRef.activity.getString(R.string.PausePopUp_TitleBack);
		String message = sceneRef.activity.getString(R.string.PausePopUp_Message);
		// The dialog object is not kept. Cancel does nothing, and accept switches to the menu
		// scene through the SceneManager singleton.
		new AlertConfirmation(sceneRef.activity, title, message) {

			@Override
			public void cancelAction() {
			}

			@Override
			public void acceptAction() {
				SceneManager.getInstance().loadMenuScene(sceneRef.engine);
			}

		};
	}

	private void resetButtonPressed() {
		String title = sceneRef.activity.getString(R.string.PausePopUp_TitleReset);
		String message = sceneRef.activity.getString(R.string.PausePopUp_Message);
		// Same pattern as the back dialog, but accepting restarts the current game on the scene.
		new AlertConfirmation(sceneRef.activity, title, message) {

			@Override
			public void cancelAction() {
			}

			@Override
			public void acceptAction() {
				sceneRef.restartGame();
			}

		};

	}

	private void onResetClick() {
		sceneRef.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				sceneRef.restartGame();
			}
		});
	}

	private void addContent() {

		Text pausedText = new Text(0, backGround.getHeight() / 3,
				sceneRef.resourcesManager.mFont,
				sceneRef.activity.getString(R.string.PausePopUp_Paused), sceneRef.vbom);
		pausedText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));

		Sprite resetButton = new Sprite(-backGround.getWidth() / 5,
				-backGround.getHeight() / 6,
				sceneRef.resourcesManager.resetRegion, sceneRef.vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					resetButtonPressed();
				}

				return true;
			}
		};
		// Registered with the scene once, at construction, while the panel is still at scale 0.
		sceneRef.registerTouchArea(resetButton);

		Sprite backButton = new Sprite(backGround.getWidth() / 5,
				-backGround.getHeight() / 6,
				sceneRef.resourcesManager.backRegion, sceneRef.vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					backButtonPressed();
				}

				return true;
			}
		};
		sceneRef.registerTouchArea(backButton);

		this.attachChild(pausedText);
		this.attachChild(backButton);
		this.attachChild(resetButton);

	}

	public void showPausePopUp() {

		// The animation always starts from scale 0, whatever the current scale, and reaches 1
		// after 0.4 seconds.
		ScaleModifier scaleTo1 = new ScaleModifier(genericDuration, 0, 1);
		this.registerEntityModifier(scaleTo1);

	}

	public void removePausePopUp() {

		// Mirrors showPausePopUp, going from 1 down to 0 over the same 0.4 seconds and leaving the
		// panel invisible.
		ScaleModifier scaleTo0 = new ScaleModifier(genericDuration, 1, 0);
		this.registerEntityModifier(scaleTo0);

	}

}
