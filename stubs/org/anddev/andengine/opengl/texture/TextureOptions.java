// Stand-in for the 2D engine's TextureOptions: how a texture is filtered when drawn. Nothing is
// drawn here, so the options only name the choice.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/** Nearest pixel. */
	public static final TextureOptions DEFAULT = new TextureOptions();
	/** Smoothed between pixels. */
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
