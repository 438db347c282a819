package com.taltarix.engine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite whose texture region can be swapped, for example for a pressed button. The size stays
 * that of the first region.
 */
public class Sprite extends org.anddev.andengine.entity.sprite.Sprite {

	public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setTextureRegion(TextureRegion pTextureRegion) {
		this.mTextureRegion = pTextureRegion;
	}
}
