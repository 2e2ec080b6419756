/*
 * Square white confirmation panel with a message above an accept (green) sprite and a cancel (red)
 * sprite. showPopUp attaches the panel to the game scene, registers both sprites as touch areas
 * and shrinks the pause popup. A finger-down on either sprite runs acceptAction or cancelAction,
 * which subclasses supply. hidePopUp then undoes each of those steps and grows the pause popup
 * back.
 */
package com.belletix.objects;

import com.belletix.scene.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public abstract class DialogConfirmation extends Entity implements ITouchArea {

	GameScene sceneRef;

	protected static final int MENU_RESET = 0;
	protected static final int MENU_BACK = MENU_RESET + 1;
	String messageString;
	String debugPrefix = "DEBUG: ";
	static final float genericDuration = 0.4f;

	Rectangle backGround;
	Text acceptText;
	Text cancelText;
	Sprite acceptButton;
	Sprite cancelButton;


	public DialogConfirmation(GameScene game, float width, String message) {
		super(0, 0);

		sceneRef = game;
		messageString = message;

		// Both sides use width, so the panel is always square.
		backGround = new Rectangle(0, 0, width, width, sceneRef.vbom);
		backGround.setColor(Color.WHITE);
		this.attachChild(backGround);

		// Must run after the background exists, because the message and buttons are placed from
		// its width and height.
		addContent();

	}

	private void addContent() {

		// The message sits a third of the panel's height from the origin.
		Text messageText = new Text(0, backGround.getHeight() / 3,
				sceneRef.resourcesManager.mFontMenuBack, messageString,
				sceneRef.vbom);

		messageText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));

		// The buttons mirror each other about x = 0. For width 300, accept sits at (-60, -50) and
		// cancel at (60, -50).
		float pX = -backGround.getWidth() / 5;
		float pY = -backGround.getHeight() / 6;
		acceptButton = new Sprite(pX, pY,
				sceneRef.resourcesManager.menuGreen, sceneRef.vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The action runs before hidePopUp, so it happens while the dialog is still
				// attached and its buttons are still registered.
				if (pSceneTouchEvent.isActionDown()) {
					acceptAction();
					hidePopUp();
				}

				return true;
			}
		};

		cancelButton = new Sprite(backGround.getWidth() / 5,
				-backGround.getHeight() / 6,
				sceneRef.resourcesManager.menuRed, sceneRef.vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					cancelAction();
					hidePopUp();

				}

				return true;
			}
		};

		this.attachChild(messageText);
		this.attachChild(acceptButton);
		this.attachChild(cancelButton);
	}

	/**
	 * Showing the dialog scales the pause popup down to zero. hidePopUp reverses this. The buttons
	 * take touches only while the dialog is shown.
	 */
	public void showPopUp() {
		sceneRef.attachChild(this);
		sceneRef.registerTouchArea(acceptButton);
		sceneRef.registerTouchArea(cancelButton);
		sceneRef.pausePopUp.removePausePopUp();
	}

	public void hidePopUp() {
		// Detaching alone would leave the sprites registered. Unregistering them stops them taking
		// touches until the next showPopUp.
		sceneRef.detachChild(this);
		sceneRef.unregisterTouchArea(acceptButton);
		sceneRef.unregisterTouchArea(cancelButton);
		sceneRef.pausePopUp.showPausePopUp();
	}

	public abstract void acceptAction();
	public abstract void cancelAction();

}
