/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.handler;

import java.util.ArrayList;

/**
 * Update handlers run in turn. The list is walked as it was when the walk began: a handler
 * registered meanwhile runs from the next update on, one removed meanwhile no longer runs.
 */
public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			if (contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
		for (final IUpdateHandler handler : this) {
			handler.reset();
		}
	}
}
