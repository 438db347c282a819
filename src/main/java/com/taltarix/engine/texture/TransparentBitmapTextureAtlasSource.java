package com.taltarix.engine.texture;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent image of the given size. Put at 0,0 it clears an atlas before the real
 * images are placed on it.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;
	
	public TransparentBitmapTextureAtlasSource(int pWidth, int pHeight){
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
	
	@Override
	public int getWidth(){
		return this.mWidth;
	}
	
	@Override
	public int getHeight(){
		return this.mHeight;
	}
	
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig){
		// A new bitmap holds only transparent pixels
		return Bitmap.createBitmap(this.mWidth, this.mHeight, pBitmapConfig);
	}
}
