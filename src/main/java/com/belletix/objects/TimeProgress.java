/*
 * Draws a countdown bar that loses one tick every 0.1 s while the scene is not paused. Each tick
 * shrinks its width and fades it from orange toward pink. At zero it stops its timer and calls
 * endGame on the scene. increaseTime adds ticks, and restart refills the bar and installs a fresh
 * timer.
 */
package com.belletix.objects;

import android.graphics.Color;

import com.belletix.functions.iOS7Colors;
import com.belletix.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class TimeProgress extends Entity {

	static final float PERCENT = 0.90f;
	GameScene sceneRef;
	/**
	 * Ticks for a full bar; time 60 gives 600.
	 */
	float total;
	/**
	 * Remaining ticks; can exceed total after increaseTime.
	 */
	float endingTimer;
	float increment = 0.1f;

	Sprite timeBar;
	TimerHandler mTimerHandler;

	float maxSize;

	public TimeProgress(GameScene scene, float time) {
		super(0, 0);
		sceneRef = scene;

		total = time / increment;
		endingTimer = total;

		// Camera width minus twice the gap between squareSize and squareRealSize.
		maxSize = sceneRef.activity.camW
				- (sceneRef.activity.squareSize - sceneRef.activity.squareRealSize)
				* 2;

		timeBar = new Sprite(0, 0, sceneRef.resourcesManager
				.textureColorTimeBar(iOS7Colors.iOS7orangeColor(), (int) maxSize,
						sceneRef.activity.squareRealSize), sceneRef.vbom);

		updateWidth();

		attachChild(timeBar);

		initHandler();
	}

	private void initHandler() {

		mTimerHandler = new TimerHandler(increment, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!sceneRef.isPaused) {
					endingTimer--;

					if (endingTimer <= 0) {
						/*
						 * end of game
						 */
						timeBar.setWidth(0);
						// Unregistering before endGame makes it fire only once.
						unregisterUpdateHandler(mTimerHandler);
						sceneRef.endGame();
					} else {
						updateWidth();
					}

				}
			}
		});
		registerUpdateHandler(mTimerHandler);
	}
	
	/**
	 * Linear blend by remaining fraction: at a quarter width, 25% orange and 75% pink. The result
	 * is divided by 255 for the 0–1 range setColor takes.
	 */
	private void updateColor(float width){
		float active = width / maxSize;
		float unactive = 1.0f - active;
		
		int activeColor= iOS7Colors.iOS7orangeColor();
		int unactiveColor=iOS7Colors.iOS7pinkColor();
		float red = ((Color.red(activeColor) * active) + (Color.red(unactiveColor) * unactive)) / 255;
		float green = ((Color.green(activeColor) * active) + (Color.green(unactiveColor) * unactive)) / 255;
		float blue = ((Color.blue(activeColor) * active) + (Color.blue(unactiveColor) * unactive)) / 255;
		float alpha = ((Color.alpha(activeColor) * active) + (Color.alpha(unactiveColor) * unactive)) / 255;
		timeBar.setColor(red, green, blue, alpha);
	}

	private void updateWidth() {

		float width;

		// Clamps to full width; with total 600, 650 ticks shows full and 300 shows half.
		if (endingTimer >= total) {
			width = maxSize;
		} else {
			width = (maxSize * endingTimer / total);
		}

		timeBar.setWidth(width);
		updateColor(width);
	}

	public void increaseTime(int time) {
		// Seconds to ticks: 5 adds 50.
		endingTimer += time / increment;
		updateWidth();
	}

	public void restart() {

		// Removed before initHandler so two timers never tick at once.
		unregisterUpdateHandler(mTimerHandler);

		endingTimer = total;
		updateWidth();

		initHandler();
	}

}
