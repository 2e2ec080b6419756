/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Loads sounds from the assets under a base path into the sound manager's pool.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(path, 1));
	}
}
