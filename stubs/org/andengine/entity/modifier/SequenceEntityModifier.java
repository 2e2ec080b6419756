/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifiers one after the other; time that one leaves over goes to the next.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	/**
	 * An empty array is accepted here, while AndEngine's sequence throws IllegalArgumentException;
	 * the first update then indexes past its end.
	 */
	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		super(totalDuration(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float totalDuration(final IEntityModifier[] pModifiers) {
		float duration = 0;
		for (final IEntityModifier modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (!mFinished) {
			final IEntityModifier modifier = mModifiers[mCurrent];
			left -= modifier.onUpdate(left, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			mCurrent++;
			mFinished = mCurrent == mModifiers.length;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(copies(mModifiers));
	}

	static IEntityModifier[] copies(final IEntityModifier[] pModifiers) {
		final IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < pModifiers.length; i++) {
			copies[i] = pModifiers[i].deepCopy();
		}
		return copies;
	}
}
