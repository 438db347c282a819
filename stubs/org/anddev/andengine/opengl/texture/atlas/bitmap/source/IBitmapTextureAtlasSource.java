// Stand-in for the 2D engine's IBitmapTextureAtlasSource: an image put into a texture atlas.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	public int getWidth();

	public int getHeight();

	/** The pixels a device uploads with the atlas. Nothing is drawn here, so nothing asks for them. */
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig);
}
