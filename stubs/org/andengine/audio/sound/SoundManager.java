/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}
}
