// Stand-in for the 2D engine's BlackPawnTextureBuilder: packs the sources into the atlas with a
// binary tree of free rectangles, largest source first, pSpacing pixels apart.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import android.graphics.Point;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureBuilder<S extends IBitmapTextureAtlasSource> implements ITextureBuilder<S> {
	private final int mSpacing;

	public BlackPawnTextureBuilder(final int pSpacing) {
		this.mSpacing = pSpacing;
	}

	@Override
	public Point[] pack(final int pWidth, final int pHeight, final List<S> pSources) throws TextureAtlasSourcePackingException {
		final Integer[] order = new Integer[pSources.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		Arrays.sort(order, (pA, pB) -> Integer.compare(area(pSources.get(pB)), area(pSources.get(pA))));

		// Each source takes its size plus the spacing, and the tree is as much larger than the
		// atlas, so the spacing lies between sources and never past the atlas edge.
		final Node root = new Node(0, 0, pWidth + this.mSpacing, pHeight + this.mSpacing);
		final Point[] places = new Point[order.length];
		for (final int i : order) {
			final S source = pSources.get(i);
			final Node node = root.insert(source.getWidth() + this.mSpacing, source.getHeight() + this.mSpacing);
			if (node == null) {
				throw new TextureAtlasSourcePackingException("A " + source.getWidth() + " x " + source.getHeight() + " source does not fit the "
						+ pWidth + " x " + pHeight + " atlas");
			}
			places[i] = new Point(node.mX, node.mY);
		}
		return places;
	}

	private static int area(final IBitmapTextureAtlasSource pSource) {
		return pSource.getWidth() * pSource.getHeight();
	}

	/** A free rectangle of the atlas, or one split in two once a source took its corner. */
	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mFirst;
		private Node mSecond;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** @return the node now holding a pWidth x pHeight box at its top left, or null if none has room. */
		Node insert(final int pWidth, final int pHeight) {
			if (this.mFirst != null) {
				final Node node = this.mFirst.insert(pWidth, pHeight);
				return node != null ? node : this.mSecond.insert(pWidth, pHeight);
			}
			if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			// Cut along the larger leftover, so that the first part fits the box in one direction.
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mFirst.insert(pWidth, pHeight);
		}
	}
}
