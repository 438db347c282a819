// Stand-in for the 2D engine's TextureRegion: one image in a texture.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
	}
}
