/*
 * A nine-piece popup that holds a left and a right button; the constructor only stores both
 * references, without attaching or positioning them, and the accessors read or replace those
 * fields.
 */
package com.taltarix.andengine.ui;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PopupTwoButton extends Popup {
	
	private NewButton mButtonLeft;
	private NewButton mButtonRight;
	
	
	public PopupTwoButton(float pX, float pY, float pWidth, float pHeight, TextureRegion[] pTextureRegion, NewButton pButtonLeft, NewButton pButtonRight) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		mButtonLeft = pButtonLeft;
		mButtonRight = pButtonRight;
	}
	
	public void addEntity(Entity pEntity) {
		
		
	}
	
	
	public void setmButtonLeft(NewButton mButtonLeft) {
		this.mButtonLeft = mButtonLeft;
	}

	public NewButton getmButtonLeft() {
		return mButtonLeft;
	}

	public void setmButtonRight(NewButton mButtonRight) {
		this.mButtonRight = mButtonRight;
	}

	public NewButton getmButtonRight() {
		return mButtonRight;
	}
	
}
