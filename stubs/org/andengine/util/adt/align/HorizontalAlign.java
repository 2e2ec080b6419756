/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT,
	CENTER,
	RIGHT
}
