/*
 * Button whose textures come from a texture id, carrying another sprite as a child centered on it
 * and shifted by an offset.
 */
package com.taltarix.andengine.ui;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class ButtonSprite extends NewButton {

	// ------------------------------
	// Variables
	// ------------------------------
	private BaseSprite mSprite = null;
		
	// ------------------------------
	// Constructor
	// ------------------------------

	public ButtonSprite(final float pX, final float pY, int pTextureRegionId, BaseSprite pSprite, float pOffsetX, float pOffsetY, IButtonListener pListener) {
		super(pX, pY, pTextureRegionId, pListener);
		mSprite = pSprite;		
		attachChild(mSprite);
		// Button width 100, sprite width 40, pX 10 and no offset give 50 + 10 - 20 = 40.
		pSprite.setPosition(getCenterX() + pX - mSprite.getWidth()/2 + pOffsetX, getCenterY() + pY - mSprite.getHeight()/2 + pOffsetY);
	}

}
