/* Stand-in for the ad service's banner sizes (ads are not served here): see README. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidthDp;
	private final int mHeightDp;

	public AdSize(final int pWidthDp, final int pHeightDp) {
		mWidthDp = pWidthDp;
		mHeightDp = pHeightDp;
	}

	public int getWidth() {
		return mWidthDp;
	}

	public int getHeight() {
		return mHeightDp;
	}
}
