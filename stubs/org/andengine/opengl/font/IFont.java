/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	float measureText(String pText);
}
