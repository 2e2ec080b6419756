/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * The base path of image assets; the game's sources open their images themselves.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
	}

	public static ITextureRegion createFromSource(final BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource) {
		pAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pAtlas, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	public static ITextureRegion createFromSource(final BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		return createFromSource(pAtlas, pSource);
	}
}
