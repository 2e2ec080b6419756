/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.texture;

import java.util.HashSet;

/**
 * Keeps the textures that are loaded, as the GPU would hold them; nothing is uploaded here.
 */
public class TextureManager {
	private final HashSet<ITexture> mTexturesManaged = new HashSet<ITexture>();

	public synchronized boolean hasTextureManaged(final ITexture pTexture) {
		return mTexturesManaged.contains(pTexture);
	}

	public synchronized void loadTexture(final ITexture pTexture) {
		mTexturesManaged.add(pTexture);
	}

	public synchronized void unloadTexture(final ITexture pTexture) {
		mTexturesManaged.remove(pTexture);
	}
}
