// Stand-in for the 2D engine's BuildableBitmapTextureAtlas: an atlas whose images are placed all
// together, by a texture builder, when it is built. Nothing is drawn.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private final List<BaseTextureRegion> mRegions = new ArrayList<BaseTextureRegion>();

	/** The options only matter when drawing. */
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** pRegion gets the place of pSource when the atlas is built. */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final BaseTextureRegion pRegion) {
		this.mSources.add(pSource);
		this.mRegions.add(pRegion);
	}

	public void build(final ITextureBuilder<IBitmapTextureAtlasSource> pTextureBuilder) throws TextureAtlasSourcePackingException {
		final Point[] places = pTextureBuilder.pack(this.getWidth(), this.getHeight(), this.mSources);
		for (int i = 0; i < places.length; i++) {
			this.mRegions.get(i).setTexturePosition(places[i].x, places[i].y);
		}
	}
}
