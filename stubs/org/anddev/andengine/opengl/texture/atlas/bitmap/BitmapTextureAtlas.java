// Stand-in for the 2D engine's BitmapTextureAtlas: a texture that images are put into at given
// places. Each must lie inside the atlas. Nothing is drawn.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;

	/** The options only matter when drawing. */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getWidth() > this.mWidth || pTextureY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("A " + pSource.getWidth() + " x " + pSource.getHeight() + " source at " + pTextureX + ", " + pTextureY
					+ " does not fit a " + this.mWidth + " x " + this.mHeight + " atlas");
		}
	}
}
