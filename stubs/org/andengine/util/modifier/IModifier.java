/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.util.modifier;

/**
 * A change applied to an item over time. onUpdate returns the seconds it used, so a sequence can
 * carry what is left into its next modifier.
 */
public interface IModifier<T> {
	float getDuration();

	boolean isFinished();

	void reset();

	float onUpdate(float pSecondsElapsed, T pItem);

	IModifier<T> deepCopy() throws DeepCopyNotSupportedException;

	void addModifierListener(IModifierListener<T> pModifierListener);

	boolean removeModifierListener(IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}

	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
