/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
