/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
