package com.taltarix.andengine.ui;

import com.taltarix.axrde.Constants;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Tile 0 is drawn released and tile 1 pressed, so the tiled region needs at least two tiles.
 */
public class Button extends AnimatedSprite {

	// ------------------------------
	// Constants
	// ------------------------------

	public static final int BUTTON_FRAME_RELEASED = 0; // bouton non enfoncé
	public static final int BUTTON_FRAME_PRESSED = 1; // bouton enfoncé
	private boolean active = true;
	private boolean toggle = false; // TODO Pas terminé, à revoir.
	private boolean selected = false;
	private TextureRegion pressedRegion = null;
	// ----------------------------------------------
	// Constructor
	// ----------------------------------------------

	public Button(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public Button(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final IEntity pEntity) {
		super(pX, pY, pTiledTextureRegion);
		// Attaches itself to pEntity while it is being built.
		pEntity.attachChild(this);
	
	}

	public Button(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final TextureRegion pPressedRegion) {
		super(pX, pY, pTiledTextureRegion);
	
		pressedRegion = pPressedRegion;	
	}
	
	// ------------------------------
	// Methods
	// ------------------------------
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returning false leaves the touch unconsumed, so it reaches whatever lies below.
		if(!active)
			return false;
		else {
			switch(pSceneTouchEvent.getAction())
	        {
	                case TouchEvent.ACTION_DOWN:
	            		// A DOWN on an already selected button releases it instead of pressing it.
	            		if(isSelected()) {
	            			release();
	            		} else {
	            			press();
	                    }
	                    break;
					case TouchEvent.ACTION_UP:
						// Releases before calling doAction, so the subclass sees the button
						// unselected.
						release();
						this.doAction();
						break;
					case TouchEvent.ACTION_CANCEL:
					// Any move reverts to the released tile. A later UP still calls doAction.
					case TouchEvent.ACTION_MOVE:
					case TouchEvent.ACTION_OUTSIDE:
						release();
	        }
			// Every touch is consumed while the button is active.
			return true;
		}
	}
	
	/**
	 * Sera implémentée dans la classe fille dérivée
	 * L'action déclenchée lorsque le bouton est relâché.
	 */
	public void doAction(){
		
	} 
	
	/**
	 * The tile changes only on the first press, and selected is true afterwards.
	 */
	public void press() {
		if(!isSelected()){
			this.setCurrentTileIndex(BUTTON_FRAME_PRESSED);
		}
		this.selected = true;
	}
	
	public void release() {
		this.selected = false;
		this.setCurrentTileIndex(BUTTON_FRAME_RELEASED);
	}
	
	/**
	 * @return the center
	 */
	public float getCenterX() {
		return this.getWidth() / 2;
	}
	public float getCenterY() {
		return this.getHeight() / 2;
	}

	/**
	 * The second step eases back in 0.1 s from the 5-unit dip to the y read at build time.
	 */
	protected IEntityModifier getPressModifier() {
		float mY = this.getY(); 
		return new SequenceEntityModifier(
									new MoveModifier(0.05f, this.getX(), this.getX(), this.getY(), this.getY() + 5) ,
									new MoveModifier(0.1f, this.getX(), this.getX(), this.getY() + 5, mY));
 
	}
	
	protected IEntityModifier getReleaseModifier() {
		
		// Jumps to 1.1x and shrinks back to 1x in 0.05 s.
		return new SequenceEntityModifier(new ScaleModifier(0.05f, 1.1f, 1f));
		
	}
	
	protected IEntityModifier cantSelectModifier() {
		// Each step starts from the x read at build time, so positions jump to +1, -2, +2, -2 and
		// then back, for 0.5 s in all.
		float mX = this.getX(), mY = this.getY();
		return new SequenceEntityModifier( 
				new MoveModifier(0.1f, this.getX(), this.getX() + 1, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() -2 , this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() + 2, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() -2, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), mX, this.getY(), mY) );
	
		
	}
	
	protected IEntityModifier getAppearsFromLeftModifier(float pInitX, float pInitY) {
		// Enters from one camera width to the left in 0.7 s, then pulses to 1.1x and back in 0.3
		// s.
		return new SequenceEntityModifier(new MoveModifier(0.7f, -Constants.CAMERA_WIDTH, pInitX, pInitY, pInitY),
							new ScaleModifier( 0.2f, 1f, 1.1f),
							new ScaleModifier(0.1f, 1.1f, 1f) );
		
	}

	/**
	 * Active (est cliquable) ou désactive (n'est plus cliquable) le bouton.
	 * @param pActive
	 */
	public void setActive(boolean pActive){
		this.active = pActive;
		// 0.5 grey marks an inactive button, and white shows the texture's own colours.
		if(pActive == false )
			this.setColor(0.5f, 0.5f, 0.5f);
		else
			this.setColor(1, 1, 1);
	}
	
	/**
	 * désactive (rend non cliquable) le bouton.
	 */
	public void disable(){
		// Unlike setActive(false), the colour is left unchanged.
		this.active = false;
	}
	
	/**
	 * @return true si le bouton est cliquable, false sinon.
	 */
	public boolean isActive(){
		return this.active;
	}

	/**
	 * @param toggle the toggle to set
	 */
	public void setToggle(boolean toggle) {
		this.toggle = toggle;
	}

	/**
	 * @return true si le bouton est un bouton toggle
	 */
	public boolean isToggle() {
		return toggle;
	}

	/**
	 * @param selected the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @return true si le bouton est enfoncé.
	 */
	public boolean isSelected() {
		return selected;
	}
}
