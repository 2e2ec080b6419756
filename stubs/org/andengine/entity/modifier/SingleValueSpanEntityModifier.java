/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves one value of the entity evenly from a start to an end over the duration.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	protected final float mFromValue;
	protected final float mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pModifierListener) {
		super(pDuration, pModifierListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pPercentageDone) {
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * pPercentageDone);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
