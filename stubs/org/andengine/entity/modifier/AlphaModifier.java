/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Sets alpha linearly over the duration; unlike AndEngine, this stub accepts no ease function.
 */
public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pModifierListener) {
		super(pDuration, pFrom, pTo, pModifierListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}

	@Override
	public AlphaModifier deepCopy() {
		return new AlphaModifier(mDuration, mFromValue, mToValue);
	}
}
