/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A texture made of bitmap sources. Loading makes each source's bitmap, which a GPU upload would
 * then take; here the bitmaps are dropped once made, and the texture manager keeps the atlas as loaded.
 */
public class BitmapTextureAtlas implements ITexture {
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private final TextureManager mTextureManager;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
	}

	void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	@Override
	public void load() {
		for (final IBitmapTextureAtlasSource source : mSources) {
			source.onLoadBitmap(Bitmap.Config.ARGB_8888).recycle();
		}
		mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		mTextureManager.unloadTexture(this);
	}
}
