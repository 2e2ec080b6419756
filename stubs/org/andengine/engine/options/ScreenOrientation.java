/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
