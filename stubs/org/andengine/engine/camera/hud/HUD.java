/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * A scene laid over the camera's view; it gets each touch before the scene does.
 */
public class HUD extends Scene {
}
