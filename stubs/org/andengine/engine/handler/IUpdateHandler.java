/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
