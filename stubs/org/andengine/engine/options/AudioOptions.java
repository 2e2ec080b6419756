/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.options;

/**
 * Sound and music need nothing to be set up here: a sound needs only its sound manager.
 */
public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
