/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The view the game would be rendered into. Once it has a size the game is created; a touch on
 * it becomes a touch at the camera's point of the scene (y grows upwards there).
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private BaseGameActivity mGameActivity;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pGameActivity) {
		mEngine = pEngine;
		mGameActivity = pGameActivity;
	}

	@Override
	protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
		if (pWidth > 0 && pHeight > 0) {
			mGameActivity.onSurfaceReady();
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = mEngine.getCamera();
		final float x = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / getWidth();
		final float y = camera.getYMin() + camera.getHeight() - pMotionEvent.getY() * camera.getHeight() / getHeight();
		mEngine.onTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
		return true;
	}
}
