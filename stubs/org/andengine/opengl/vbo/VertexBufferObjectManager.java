/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.opengl.vbo;

/**
 * Would hold the buffers a renderer draws from; nothing is drawn here.
 */
public class VertexBufferObjectManager {
}
