package com.taltarix.andengine.ui;

import com.taltarix.axrde.Constants;
import com.taltarix.engine.entity.sprite.Sprite;
import com.taltarix.engine.texture.TextureManager;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite that swaps between a normal and a pressed texture region and reports touches to an
 * IButtonListener.
 */
public class NewButton extends Sprite {

	// ------------------------------
	// Constants
	// ------------------------------

	public static final int BUTTON_FRAME_RELEASED = 0; // bouton non enfoncé
	public static final int BUTTON_FRAME_PRESSED = 1; // bouton enfoncé
	private boolean active = true;
	private boolean toggle = false; // TODO Pas terminé, à revoir.
	private boolean toggleOn = false; //indique si c'est un bouton toggle et si il est en mode on
	private boolean selected = false;
	private TextureRegion pressedRegion = null;
	private TextureRegion textureRegion = null; //texture du bouton, si aucun index de texture n'est donné on 
												//prend la première texture
	private IButtonListener listener = null;
	
	/**
	 * Constructeur par défaut
	 * @param pX
	 * @param pY
	 * @param pTextureRegionId
	 * @param pListener
	 */
	public NewButton(final float pX, final float pY, final int pTextureRegionId, IButtonListener pListener) {
		super(pX, pY, TextureManager.getInstance().getTexture(pTextureRegionId));
		
		textureRegion = TextureManager.getInstance().getTexture(pTextureRegionId);
		// The pressed texture must be registered at the id right after the normal one.
		pressedRegion = TextureManager.getInstance().getTexture(pTextureRegionId + 1);
		// Must not be null: every touch on an active button calls it.
		listener = pListener;
	}

	public NewButton(final float pX, final float pY, final TextureRegion pTextureRegion, final TextureRegion pPressedRegion, IButtonListener pListener) {
		super(pX, pY, pTextureRegion);
		
		textureRegion = pTextureRegion;
		pressedRegion = pPressedRegion;	
		listener = pListener;
	}
	
	// ------------------------------
	// Methods
	// ------------------------------
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// An inactive button neither consumes the touch nor calls the listener.
		if(!active)
			return false;
		else {
			switch(pSceneTouchEvent.getAction())
	        {
	                case TouchEvent.ACTION_DOWN:
            			// Unlike Button, a DOWN always presses, even when the button is already
            			// selected.
            			press();
	                    break;
					case TouchEvent.ACTION_UP:
						// Releases and flips a toggle before doAction, so the listener sees the
						// normal texture and, in toggle mode, the flipped state.
						release();
						if (toggle) setToggleOn(!toggleOn);
						listener.doAction();
						break;
					case TouchEvent.ACTION_MOVE:
						// press changes the texture only when the button is not selected, so this
						// keeps the pressed look without changing anything.
						if(isSelected())
							press();
						break;
					case TouchEvent.ACTION_CANCEL:
					case TouchEvent.ACTION_OUTSIDE:
						// Cancel and outside release without doAction and leave a toggle as it
						// is.
						release();
	        }
			// Runs after the switch for every event, including an UP after doAction.
			listener.onButtonTouched(pSceneTouchEvent);
			return true;
		}
	}
	
	public void press() {
		if(!isSelected()){
			this.setTextureRegion(pressedRegion);
		}
		this.selected = true;
	}
	
	/**
	 * Called on every UP, CANCEL and OUTSIDE. It leaves a toggle as it is: only the UP flips it.
	 */
	public void release() {
		selected = false;
		setTextureRegion(textureRegion);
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

	protected IEntityModifier getPressModifier() {
		// The second step eases back from the 5-unit dip to the y read at build time.
		float mY = this.getY(); 
		return new SequenceEntityModifier(
									new MoveModifier(0.05f, this.getX(), this.getX(), this.getY(), this.getY() + 5) ,
									new MoveModifier(0.1f, this.getX(), this.getX(), this.getY() + 5, mY));
 
	}
	
	protected IEntityModifier getReleaseModifier() {
		
		return new SequenceEntityModifier(new ScaleModifier(0.05f, 1.1f, 1f));
		
	}
	
	protected IEntityModifier cantSelectModifier() {
		// Each step starts from the x read at build time, so the shake jumps to +1, -2, +2, -2 and
		// back over 0.5 s.
		float mX = this.getX(), mY = this.getY();
		return new SequenceEntityModifier( 
				new MoveModifier(0.1f, this.getX(), this.getX() + 1, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() -2 , this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() + 2, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), this.getX() -2, this.getY(), this.getY() ),
				new MoveModifier(0.1f, this.getX(), mX, this.getY(), mY) );
	
		
	}
	
	protected IEntityModifier getAppearsFromLeftModifier(float pInitX, float pInitY) {
		// Enters from one camera width to the left in 0.7 s, then pulses to 1.1x and back.
		return new SequenceEntityModifier(new MoveModifier(0.7f, -Constants.CAMERA_WIDTH, pInitX, pInitY, pInitY),
							new ScaleModifier( 0.2f, 1f, 1.1f),
							new ScaleModifier(0.1f, 1.1f, 1f) );
		
	}

	/**
	 * teste si l'event est entrain de toucher le bouton
	 * @param pSceneTouchEvent
	 * @return
	 */
	public boolean isTouch(final TouchEvent pSceneTouchEvent) {
		// Bounds are inclusive. getX/getY are parent-relative, so this matches scene coordinates
		// only while the parent sits at the origin. Scale and rotation are ignored.
		if(pSceneTouchEvent.getX() >= getX() && pSceneTouchEvent.getX() <= getX() + getWidth()
			&& pSceneTouchEvent.getY() >= getY() && pSceneTouchEvent.getY() <= getY() + getHeight())
			return true;
		else
			return false;
	}
	
	/**
	 * Active (est cliquable) ou désactive (n'est plus cliquable) le bouton.
	 * @param pActive
	 */
	public void setActive(boolean pActive){
		this.active = pActive;
		// Restores the normal texture first, which clears a pressed texture or one set by
		// disable(int).
		this.setTextureRegion(textureRegion);
		if(pActive == false ) {
			// 0.5 grey for inactive is darker than the 0.7 grey used for toggle-off. Both set the
			// same colour, so the later call wins.
			this.setColor(0.5f, 0.5f, 0.5f);
		}
		else if (toggle && !toggleOn)
			this.setColor(0.7f, 0.7f, 0.7f);
		else
			this.setColor(1, 1, 1);
	}
	
	/**
	 * désactive (rend non cliquable) le bouton.
	 */
	public void disable(int pTextureRegionId) {
		this.active = false;
		// Color is untouched. enable() does not restore this texture, while setActive(true) does.
		setTextureRegion(TextureManager.getInstance().getTexture(pTextureRegionId));
	}
	
	/**
	 * désactive (rend non cliquable) le bouton.
	 */
	public void disable() {
		// Only clears the flag: the texture and colour stay as they are.
		this.active = false;
	}
	
	/**
	 * active (rend cliquable) le bouton.
	 */
	public void enable(){
		this.active = true;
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
	
	/**
	 * passe un bouton toggle a son etat on (coloré) ou off (grisé).
	 * @param toggleOn bouton toggle on ou off
	 */
	public void setToggleOn(boolean toggleOn) {
		
		// Changes only the colour. The texture region stays the same.
		if(toggleOn == false )
			this.setColor(0.7f, 0.7f, 0.7f);
		else
			this.setColor(1f, 1f, 1f);
		this.toggleOn = toggleOn;
	}

	/**
	 * @return la valeur de toggleOn (dans le cas d'un bouton toggle)
	 */
	public boolean isToggleOn() {
		return toggleOn;
	}
	
	/**
	 * Listener utilisé pour les boutons 
	 */
	public interface IButtonListener {
		
		/**
		 * Action appelée à la release du bouton
		 */
		public void doAction();
		
		/**
		 * Appelée à chaque évènement tactile reçu par le bouton actif
		 * @param pSceneTouchEvent
		 */
		public void onButtonTouched(TouchEvent pSceneTouchEvent);
	}

}
