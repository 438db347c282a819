package com.taltarix.andengine.ui;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Bouton avec texte.
 */
public class ButtonText extends Button {

	// ------------------------------
	// Variables
	// ------------------------------
	private Text buttonText = null;
	protected Font font = null;
	protected IEntity textLayer; // le scence layer sur lequel on va poser le texte
	
	/**
	 * Constructeur par défaut
	 * @param pX
	 * @param pY
	 * @param pTiledTextureRegion
	 * @param pText
	 * @param pFont
	 */
	public ButtonText(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, String pText, final Font pFont) {
		super(pX, pY, pTiledTextureRegion);
		font = pFont;
		// buttonText must exist before getTextXpos/getTextYpos run, because both read its size.
		buttonText = new Text( this.getX(), this.getY(), pFont, pText, HorizontalAlign.CENTER);
		buttonText.setPosition(getTextXpos(0), getTextYpos(0));
		// Attached to the button itself, so placed in the button's own coordinates, unlike setText,
		// which attaches to a separate layer and adds the button's position.
		attachChild(buttonText);
	}
	
	/**
	 * Constructeur par défaut.
	 * @param pX
	 * @param pY
	 * @param pTiledTextureRegion
	 * @param pEntity
	 */
	public ButtonText(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final IEntity pEntity) {
		// buttonText and font stay null until setText is called.
		super(pX, pY, pTiledTextureRegion);
		pEntity.attachChild(this);
	}

	// ------------------------------
	// Methods
	// ------------------------------

	/**
	 * Définit le texte et l'attache à une couche.
	 * Fixe le texte au centre du bouton.
	 * @param pTextLayer
	 * @param pText
	 */
	public void setText(final IEntity pTextLayer, String pText, final Font pFont) {
		font = pFont;
		textLayer = pTextLayer;
		// Every call builds a new Text; the earlier one is detached first.
		if(buttonText != null && buttonText.getParent() != null)
			buttonText.getParent().detachChild(buttonText);
		buttonText = new Text( this.getX(), this.getY(), pFont, pText, HorizontalAlign.CENTER);
		buttonText.setPosition(getTextXpos(this.getX()), getTextYpos(this.getY()));
		// A text on a separate layer does not follow later moves of the button.
		pTextLayer.attachChild(buttonText);
	}
	
	/**
	 * @return la position X du texte
	 */
	private float getTextXpos(float pX) {
		// For example, with a button 200 wide, text 120 wide and pX = 50, this gives 40 + 50 = 90.
		return (this.getWidth() - buttonText.getWidth()) / 2 + pX;
	}
	
	/**
	 * @return la position Y du texte
	 */
	private float getTextYpos(float pY) {
		return (this.getHeight() - buttonText.getHeight()) / 2 + pY;
	}
	
	/**
	 * Se déplace de la gauche de l'écran vers la position en paramètre entrer en paramètre.
	 * Voir getAppearsFromLeftModifier().
	 * @param pInitX
	 * @param pInitY
	 */
	public void appearsFromLeft(float pInitX, float pInitY) {
		// pInitX and pInitY are where the button ends, not where it starts.
		this.registerEntityModifier(getAppearsFromLeftModifier(pInitX, pInitY));
	}
	
	
}
