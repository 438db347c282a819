// Stand-in for the 2D engine's ITextureBuilder: places the sources of a buildable atlas.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import android.graphics.Point;

import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureBuilder<S extends IBitmapTextureAtlasSource> {
	/**
	 * @return the top left corner of each source in a pWidth x pHeight atlas, in the order of pSources.
	 * @throws TextureAtlasSourcePackingException when they do not all fit.
	 */
	public Point[] pack(final int pWidth, final int pHeight, final List<S> pSources) throws TextureAtlasSourcePackingException;

	public static class TextureAtlasSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
