// Stand-in for the 2D engine's ITexture: a texture of a given size. Nothing is drawn.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();
}
