/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.font;

/**
 * Would keep the fonts loaded on the GPU; nothing is uploaded here.
 */
public class FontManager {
}
