/*
 * A popup with one button near its bottom that slides in from the left when constructed and slides
 * back out when the button is pressed. Constructors build the frame from the shared popup
 * textures, grow the height to make room for the button, place the button and any content shape
 * around the center, then start the entry move; isDisplayed only mirrors which move was last
 * started.
 */
package com.taltarix.andengine.ui;

import com.taltarix.axrde.Constants;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class PopupOneButton extends Popup {
	
	private NewButton mButton = null;
	
	private boolean isDisplayed = false;
	

	public PopupOneButton(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight, TextureManager.getInstance().getPopupTextures());
		
		NewButton.IButtonListener iButtonListener = new NewButton.IButtonListener(){

			@Override
			public void doAction() {
				hidePopup();
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				
			}
			
		};
		
		mButton = new NewButton(0, 0, Textures.BUTTON_NEXT_00, iButtonListener);
		
		
		
		// Must come after the button is created, because this override adds the button's height to
		// pHeight.
		setHeight(pHeight);
		
		//The popup is at least as wide as its button
		if(pWidth < getButton().getWidth()){
			setWidth(getButton().getWidth());
		}
		
		attachChild(getButton());
		getButton().setPosition(getCenterX() - getButton().getWidth()/2, getHeight() - getButton().getHeight() / 3);
		
		
		// Starts one camera width off the left edge, at a height that puts the center piece's
		// middle at half the camera height.
		setPosition(-Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT/2-getCenterY());
		
		
		displayPopup();
		
		

	}
	
	public PopupOneButton(RectangularShape pRectangularShape){
		this(0, 0, pRectangularShape.getWidth(), pRectangularShape.getHeight());
		// Raises the shape by the button's height so it sits above the button, centered
		// horizontally on the popup.
		pRectangularShape.setPosition(getCenterX() - pRectangularShape.getWidth()/2, getCenterY() - pRectangularShape.getHeight() / 2 - getButton().getHeight());
		attachChild(pRectangularShape);
	}
	
	public PopupOneButton(RectangularShape pRectangularShape, float pWidth){
		this(0, 0, pWidth, pRectangularShape.getHeight());
		attachChild(pRectangularShape);
		pRectangularShape.setPosition(getCenterX() - pWidth/2, getCenterY() - pRectangularShape.getHeight() / 2 - getButton().getHeight());
	}
	
	public PopupOneButton(RectangularShape pRectangularShape, float pWidth, float pHeight){
		this(0, 0, pWidth, pHeight);
		attachChild(pRectangularShape);
		pRectangularShape.setPosition(getCenterX() - pWidth/2, getCenterY() - pHeight / 2 - getButton().getHeight());
	}
	
	public void displayPopup(){
		
		
		// Moves only horizontally, to CAMERA_WIDTH/2 - getCenterX(); with width 480 and a center
		// of 120 it stops at 120, placing the center at screen x 240. The flag is set when the
		// move starts, not when it ends.
		this.registerEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.4f, -Constants.CAMERA_WIDTH, Constants.CAMERA_WIDTH/2-getCenterX(), getY(), getY(), EaseBackInOut.getInstance()
				)));
		
		isDisplayed = true;
	}
	
	public void hidePopup(){
		this.registerEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.4f, getX(), -Constants.CAMERA_WIDTH, getY(),  getY(), EaseBackInOut.getInstance()
				)));
		isDisplayed = false;
	}
	
	public void setHeight(float pHeight){
		super.setHeight(getButton().getHeight() + pHeight);
	}
	
	public void setButton(NewButton mButton) {
		this.mButton = mButton;
	}

	public NewButton getButton() {
		return mButton;
	}

	public boolean isDisplayed() {
		return isDisplayed;
	}

	public void setDisplayed(boolean isDisplayed) {
		this.isDisplayed = isDisplayed;
	}
	

	
}
