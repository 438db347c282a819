// Stand-in for the engine's RectangleVertexBuffer; nothing is drawn, so it holds nothing.
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
	public RectangleVertexBuffer(final int pDrawType, final boolean pManaged) {
	}
}
