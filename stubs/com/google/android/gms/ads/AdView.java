/* Stand-in for the ad service's banner view (ads are not served here): see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that shows no ad: it only takes the room of its ad size.
 */
public class AdView extends View {
	private AdSize mAdSize;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdSize(final AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(mAdSize.getWidth() * density), pWidthMeasureSpec),
				resolveSize(Math.round(mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
