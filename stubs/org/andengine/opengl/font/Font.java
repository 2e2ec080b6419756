/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A typeface at a size; it measures text as Android's Paint does.
 */
public class Font implements IFont {
	private final Paint mPaint = new Paint();

	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public void load() {
	}

	@Override
	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}

	@Override
	public float measureText(final String pText) {
		return mPaint.measureText(pText);
	}
}
