/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game loop: while started, it ticks on the main Looper, and each tick updates everything by
 * the time since the last one: the runnables queued for the update thread, the update handlers,
 * the scene, then the camera's HUD. Nothing is drawn.
 */
public class Engine {
	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * This stub makes a sound manager for every engine, so getSoundManager always returns one.
	 * AndEngine makes it only when the engine options ask for sound, and otherwise getSoundManager
	 * throws.
	 */
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	/**
	 * Even an engine that is not a LimitedFPSEngine ticks at a fixed step here: 1000 / 60 gives 16
	 * ms by integer division. AndEngine's plain Engine has no frame limit.
	 */
	private long mFrameMillis = 1000 / 60;
	private long mLastTickMillis;
	private boolean mRunning;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, mFrameMillis);
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	protected void setFramesPerSecond(final int pFramesPerSecond) {
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Gives a touch to the camera's HUD, then, unless the HUD took it, to the scene.
	 */
	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(pSceneTouchEvent);
	}
}
