package com.taltarix.andengine.ui;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class NewButtonText extends NewButton {



	/**
	 * Character capacity given to the ChangeableText when it is built. Later setText calls share
	 * the same capacity.
	 */
	private static int MAX_CHAR = 20;
	private ChangeableText buttonText = null;
	protected Font font = null;
	
	public NewButtonText(float pX, float pY, int pTextureRegionId, String pText, Font pFont, IButtonListener pButtonListener) {
		super(pX, pY, pTextureRegionId, pButtonListener);
		font = pFont;
		buttonText = new ChangeableText(this.getX(), this.getY(), pFont, pText, HorizontalAlign.CENTER, MAX_CHAR);
		attachChild(buttonText);
		// Centering needs the text's own size, so the text is built first and positioned
		// afterwards, in the button's own coordinates since it is a child.
		buttonText.setPosition(getTextXpos(0), getTextYpos(0));
	}
	


	public void setText(String pText){
		buttonText.setText(pText);
		// Only X is recomputed for the new text width. Y keeps its value from construction.
		buttonText.setPosition(getTextXpos(0), buttonText.getY());
	}
	
	private float getTextXpos(float pX){
		// Example: button width 200 and text width 120 give an offset of 40.
		return pX + (getWidth() - buttonText.getWidth())/2;
	}
	
	private float getTextYpos(float pY){
		return pY + (getHeight() - buttonText.getHeight())/2;
	}
	
	public void appearsFromLeft(float xPosition, float yPosition){
		this.registerEntityModifier(getAppearsFromLeftModifier(xPosition, yPosition));
	}
	
	
	
}
