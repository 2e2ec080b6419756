/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		setFramesPerSecond(pFramesPerSecond);
	}
}
