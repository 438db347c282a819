// Stand-in for the 2D engine's FontFactory: makes fonts from font files in the assets. A missing
// file fails as it does on a device.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	/** Prefixed to every font file name given afterwards, e.g. "font/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** The atlas, anti-aliasing, colour and outline only matter when drawing. */
	public static Font createStrokeFromAsset(final ITexture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		return new Font(Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize);
	}
}
