/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.util.adt.color;

/**
 * A colour with red, green, blue and alpha from 0 to 1.
 */
public class Color {
	/**
	 * Unlike AndEngine's Color, this stub defines no equals or hashCode, so two colours with the
	 * same channels are not equal.
	 */
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color RED = new Color(1, 0, 0, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

	private float mRed;
	private float mGreen;
	private float mBlue;
	private float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	public void set(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}
}
