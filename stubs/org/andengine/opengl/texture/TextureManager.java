/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.texture;

/**
 * Would keep the textures loaded on the GPU; nothing is uploaded here.
 */
public class TextureManager {
}
