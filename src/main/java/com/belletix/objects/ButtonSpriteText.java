/*
 * Groups a sprite and a text label into one button: a finger-down touch on either one calls
 * buttonPressed, which each subclass supplies. The constructor builds both children, attaches them
 * to this entity and registers both as touch areas on the given scene, so that scene delivers
 * touches to them.
 */
package com.belletix.objects;

import com.belletix.scene.BaseScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ButtonSpriteText extends Entity {

	public float initTouchX;
	public float initTouchY;

	Sprite buttonSprite;
	Text buttonText;

	public abstract void buttonPressed();

	public ButtonSpriteText(BaseScene scene, ITextureRegion textureButton,
			Font fontButton, String textButton,
			VertexBufferObjectManager vbom) {
		super(0, 0);
		buttonSprite = new Sprite(0, 0, textureButton, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent != null && pSceneTouchEvent.isActionDown()) {
					buttonPressed();
				}
				// Returns true for every event, down or not, so the touch is reported as handled
				// even when buttonPressed is not called.
				return true;
			}

		};

		// The label starts at 0.8 of the sprite's width, before the shift below.
		buttonText = new Text(0.8f * buttonSprite.getWidth(), 0, fontButton,
				textButton, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent != null && pSceneTouchEvent.isActionDown()) {
					buttonPressed();
				}
				return true;
			}

		};
		// Moves the label right by half its own width. With a 100-wide sprite and a 40-wide label,
		// x goes from 80 to 100.
		buttonText.setX(buttonText.getX() + buttonText.getWidth() / 2);
		buttonText.setText(textButton);
		attachChild(buttonSprite);
		attachChild(buttonText);
		scene.registerTouchArea(buttonSprite);
		scene.registerTouchArea(buttonText);
	}

}
