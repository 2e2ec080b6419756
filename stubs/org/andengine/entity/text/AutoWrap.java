/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity.text;

public enum AutoWrap {
	NONE,
	WORDS
}
