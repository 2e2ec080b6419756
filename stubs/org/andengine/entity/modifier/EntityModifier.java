/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * A modifier that runs for a duration: its listeners hear of its start on its first update and
 * of its end once the duration is reached. Subclasses set their value from the share of the
 * duration that has passed, or run other modifiers.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();

	protected EntityModifier(final float pDuration, final IEntityModifierListener pModifierListener) {
		mDuration = pDuration;
		if (pModifierListener != null) {
			mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		mModifierListeners.add(pModifierListener);
	}

	@Override
	public boolean removeModifierListener(final IModifierListener<IEntity> pModifierListener) {
		return mModifierListeners.remove(pModifierListener);
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			// A copy, because a listener may remove itself or reset this modifier.
			for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished) {
			for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners)) {
				listener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/**
	 * Advances by at most the time that is left and returns the seconds used.
	 */
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float left = mDuration - mSecondsElapsed;
		final float used = pSecondsElapsed >= left ? left : pSecondsElapsed;
		mFinished = pSecondsElapsed >= left;
		mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + used;
		onProgress(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	protected void onProgress(final IEntity pItem, final float pPercentageDone) {
	}

	@Override
	public abstract EntityModifier deepCopy();
}
