/*
 * Drives the game under Robolectric as a player would: launch builds GameActivity, seconds
 * advances the paused main Looper so that posted work comes due, and touch maps a scene point
 * through the camera to a view pixel before dispatching a MotionEvent. texts, shown, text and
 * sprite walk the current scene and then the camera's HUD. They all read the engine and camera
 * held by ResourcesManager, so they need a launched game.
 */
package com.belletix.squares;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belletix.manager.ResourcesManager;
import com.belletix.manager.SceneManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game as a player would: launches it, lets the game clock run, and touches its view at
 * the screen point of a scene point.
 */
public class Play {

	public static GameActivity launch(boolean tutorialDone) {
		if (tutorialDone) {
			// The flag is written before the activity is built, so it is already stored when the
			// game starts. commit writes it at once. With false, the preferences stay as they are.
			RuntimeEnvironment.getApplication().getSharedPreferences(MSharedPreferences.settingsState, Context.MODE_PRIVATE)
					.edit().putBoolean(MSharedPreferences.tutorialState, true).commit();
		}
		// setup() takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Runs the given seconds of game clock. */
	public static void seconds(double seconds) {
		// idleFor runs every task posted to the main Looper that falls due in the span, including
		// the engine's repeated ticks. Seconds are rounded to whole milliseconds, so 2.9 gives
		// 2900 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	public static SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentScene().getSceneType();
	}

	public static void touch(GameActivity activity, int action, float sceneX, float sceneY) {
		// The touch target is the first child of the first child of the content frame, so this
		// depends on the layout the activity builds.
		View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		Camera camera = ResourcesManager.getInstance().camera;
		// Scene x is shifted by the camera's left edge and scaled to the view: with xMin 0, a
		// camera width of 480 and a view width of 960, scene x 240 becomes pixel 480.
		float x = (sceneX - camera.getXMin()) * view.getWidth() / camera.getWidth();
		// Scene y grows upwards but view y grows downwards, so y is flipped: with yMin 0, a camera
		// height of 800 and a view height of 800, scene y 800 becomes pixel 0, the top.
		float y = (camera.getHeight() - sceneY + camera.getYMin()) * view.getHeight() / camera.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool only after dispatch has finished with it.
		event.recycle();
	}

	public static void tap(GameActivity activity, float sceneX, float sceneY) {
		touch(activity, MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(activity, MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	public static void swipe(GameActivity activity, float fromX, float fromY, float toX, float toY) {
		touch(activity, MotionEvent.ACTION_DOWN, fromX, fromY);
		// One move at the midpoint: a swipe from (0,0) to (100,200) passes through (50,100).
		touch(activity, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(activity, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Taps the centre of an entity where its parents place it. */
	public static void tap(GameActivity activity, Entity entity) {
		// The centre is taken after the parents' position, scale and rotation, so the tap lands
		// where the entity appears.
		float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(activity, centre[0], centre[1]);
	}

	/** The texts of the current scene and the camera's HUD that show: on screen, visible, not faded out or scaled away. */
	public static List<Text> texts() {
		List<Text> texts = new ArrayList<Text>();
		collect(ResourcesManager.getInstance().engine.getScene(), texts);
		collect(ResourcesManager.getInstance().camera.getHUD(), texts);
		return texts;
	}

	public static List<String> shown() {
		List<String> shown = new ArrayList<String>();
		for (Text text : texts()) {
			shown.add(text.getText().toString());
		}
		return shown;
	}

	public static Text text(String shown) {
		for (Text text : texts()) {
			if (text.getText().toString().equals(shown)) {
				return text;
			}
		}
		throw new AssertionError("\"" + shown + "\" is not shown; shown: " + shown());
	}

	/** The sprite of the given texture region in the current scene or the camera's HUD. */
	public static Sprite sprite(ITextureRegion region) {
		Sprite sprite = find(ResourcesManager.getInstance().engine.getScene(), region);
		// The scene is searched first, depth-first in child order. Texture regions are compared by
		// identity, and the result is null when neither tree holds a match.
		return sprite != null ? sprite : find(ResourcesManager.getInstance().camera.getHUD(), region);
	}

	private static Sprite find(Entity entity, ITextureRegion region) {
		if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
			return (Sprite) entity;
		}
		// The null check covers a camera with no HUD.
		for (int i = 0; entity != null && i < entity.getChildCount(); i++) {
			Sprite sprite = find(entity.getChildByIndex(i), region);
			if (sprite != null) {
				return sprite;
			}
		}
		return null;
	}

	private static void collect(Entity entity, List<Text> texts) {
		// An entity that is hidden, fully transparent or scaled to 0 on x hides its whole subtree,
		// so its children are not walked.
		if (entity == null || !entity.isVisible() || entity.getAlpha() == 0 || entity.getScaleX() == 0) {
			return;
		}
		Camera camera = ResourcesManager.getInstance().camera;
		float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		// Only the text's centre must lie inside the camera rectangle, edges included, so a text
		// that is half off screen still counts.
		if (entity instanceof Text && centre[0] >= camera.getXMin() && centre[0] <= camera.getXMin() + camera.getWidth()
				&& centre[1] >= camera.getYMin() && centre[1] <= camera.getYMin() + camera.getHeight()) {
			texts.add((Text) entity);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), texts);
		}
	}
}
