/*
 * Builds the in-game heads-up display: a background bar near the top with a sardine sprite, combo
 * counters, score, a shuffle button with its counter and a retry button. Each element is placed
 * relative to the bar or to one built before it, so the constructor order matters. Button
 * listeners come from the caller, and the text fields are exposed so the game scene can update
 * them. displayTimer creates the timer text and must run before changeTimer. displayBonus pops up
 * a short-lived message and image and hands their removal to the GameScene.
 */
package com.taltarix.axrde.view;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.scene.GameScene;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

public class GameHUD extends HUD {
	private AnimatedSprite sardines;
	private ChangeableText scoreText;
	private ChangeableText comboScoreText;
	private ChangeableText comboCumulText;
	private ChangeableText timeText ;
	private NewButton shakeButton;
	private NewButton retryButton;
	private ChangeableText shuffleText;
	private Sprite bg;
	private GameScene mGameScene;
	
	public GameHUD(GameScene pGameScene, NewButton.IButtonListener pIShakeButtonListener, NewButton.IButtonListener pIRetryButtonListener) {
		this.mGameScene=pGameScene;
		TextureManager textureManager = pGameScene.getTextureManager();
		
		bg=new Sprite(0,0, textureManager.getTexture(Textures.BG_HUD_GAMESCENE));
		// Centred horizontally; the negative y of a sixtieth of the camera height pushes the bar
		// slightly above the top edge.
		bg.setPosition(Constants.CAMERA_WIDTH/2-bg.getWidth()/2, -Constants.CAMERA_HEIGHT/80 );
		attachChild(bg);
		
		sardines=new AnimatedSprite(0, 0, textureManager.getTiledTexture(Textures.SARDINES));
		// Two thirds of the way across the bar, vertically centred on it.
		sardines.setPosition( bg.getX()+2*bg.getWidth()/3 ,bg.getY()+bg.getHeight()/2-sardines.getHeight()/2 );
		attachChild(sardines);

		// The "XXXXXX" length reserves room for six characters.
		comboScoreText=new ChangeableText(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_24), "0", "XXXXXX".length()); 
		comboScoreText.setPosition( sardines.getX()+sardines.getWidth()/5 ,sardines.getY()+sardines.getHeight()/2-comboScoreText.getHeight()/2);
		attachChild(comboScoreText);
		
		// Reserves room for eight characters, the length of "99 Combo".
		comboCumulText=new ChangeableText(0, 0,  textureManager.getFont(Textures.FONT_SHOWG_WHITE_24), "", "99 Combo".length());
		comboCumulText.setPosition(bg.getX()+bg.getWidth()/2+bg.getWidth()/6,sardines.getY()+sardines.getHeight()*3/2 );
		attachChild(comboCumulText);
		
		scoreText=new ChangeableText(0, 0,  textureManager.getFont(Textures.FONT_SHOWG_WHITE_34),"0",HorizontalAlign.RIGHT, "XXXXXX".length()); 
		scoreText.setPosition(bg.getX()+bg.getWidth()/15 ,bg.getY()+bg.getHeight()/2-scoreText.getHeight()/2);
		attachChild(scoreText);
	
		shakeButton = new NewButton(0, 0, Textures.BUTTON_SHUFFLE_00, pIShakeButtonListener);		
		attachChild(shakeButton);
		// At 38/40 of the bar's width, so the shuffle button sits at its right end.
		shakeButton.setPosition(bg.getX()+38*bg.getWidth()/40, bg.getY()+bg.getHeight()/5);
		// Without a registered touch area the button would be drawn but receive no touches.
		registerTouchArea(shakeButton);
		
		shuffleText=new ChangeableText(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_30), "1", 2 ); 
		// Centred using the width of the initial "1"; a wider count is not re-centred here.
		shuffleText.setPosition(shakeButton.getX()+shakeButton.getWidth()/2-shuffleText.getWidth()/2 , shakeButton.getY()+shakeButton.getHeight()/2-shuffleText.getHeight()/2 );
		attachChild(shuffleText);
		
		retryButton=new NewButton(0,0,Textures.BUTTON_RETRY_00, pIRetryButtonListener);
		attachChild(retryButton);
		// Placed left of the bar, overlapping it by 2/40 of the bar's width.
		retryButton.setPosition(bg.getX()-retryButton.getWidth()+ 2*bg.getWidth()/40 , bg.getY()+bg.getHeight()/5);
		registerTouchArea(retryButton);
	}
	
	
	/**
	 * Creates and attaches timeText, so it must run before any changeTimer call, which
	 * dereferences it.
	 */
	public void displayTimer(int newTime){
		timeText = new ChangeableText(0, 0, mGameScene.getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34), "00:00");
		// Centred on the bar using the width of "00:00", in its lower quarter.
		timeText.setPosition(bg.getX()+bg.getWidth()/2-timeText.getWidth()/2, bg.getY()+ 15*bg.getHeight()/20);
		changeTimer(newTime);
		attachChild(timeText);
	}
	
	public void changeTimer(int newTime){
		String lTimerString = "";
		// newTime/60 is already integer division; 75 gives minutes 1, seconds 15 and "01:15",
		// while 9 gives "00:09".
		long minutes = (long) Math.floor(newTime/60);
		long seconds = newTime % 60;
		if (minutes < 10)
			lTimerString += "0";
		lTimerString += minutes+":";
		if (seconds < 10)
			lTimerString += "0";
		lTimerString += seconds;
		
		timeText.setText(lTimerString);
		
		// Below 30 seconds the timer turns red; nothing in this class sets the colour back.
		if (newTime < 30){
			timeText.setColor(1, 0, 0);
		}
	}
	
	public void displayBonus(String msg, TextureRegion pTexture){
		// The initial position is overwritten on the next line once the text's width is known.
		final Text txt=new Text(Constants.CAMERA_HEIGHT/2, Constants.CAMERA_HEIGHT/2, mGameScene.getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42), msg );
		txt.setPosition(Constants.CAMERA_WIDTH/2-txt.getWidth()/2,Constants.CAMERA_HEIGHT/4);
		txt.setColor(0.8f, 0, 0);
		final Sprite bonusSprite = new Sprite(0, 0, pTexture);
		// The image sits directly under the message.
		bonusSprite.setPosition(Constants.CAMERA_WIDTH/2-bonusSprite.getWidth()/2,txt.getY()+txt.getHeight());
		// Grows 0 to 1 in 0.4 s, 1 to 1.3 in 0.8 s, then shrinks to 0 in 0.2 s: 1.4 s. Removal is
		// handed to the scene rather than done inside this callback, which runs during the HUD
		// update. The text runs its own copy, without the listener, as a modifier keeps its
		// elapsed time.
		SequenceEntityModifier mod =new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				mGameScene.addEntityToRemove(bonusSprite, GameHUD.this);
				mGameScene.addEntityToRemove(txt, GameHUD.this);
			}
		},
			new ScaleModifier( 0.4f, 0, 1),
			new ScaleModifier( 0.8f, 1, 1.3f),
			new ScaleModifier( 0.2f, 1.3f, 0));
		attachChild(txt);
		
		bonusSprite.registerEntityModifier(mod);
		txt.registerEntityModifier(new SequenceEntityModifier(
			new ScaleModifier( 0.4f, 0, 1),
			new ScaleModifier( 0.8f, 1, 1.3f),
			new ScaleModifier( 0.2f, 1.3f, 0)));
		attachChild(bonusSprite);
	}
	
	public ChangeableText getComboScoreText() {
		return comboScoreText;
	}

	/**
	 * Only swaps the field; the text attached in the constructor stays on the HUD and the new one
	 * is not attached. The other setters behave the same way.
	 */
	public void setComboScoreText(ChangeableText comboScoreText) {
		this.comboScoreText = comboScoreText;
	}

	public ChangeableText getScoreText() {
		return scoreText;
	}

	public void setScoreText(ChangeableText scoreText) {
		this.scoreText = scoreText;
	}
	public AnimatedSprite getSardines() {
		return sardines;
	}
	public void setSardines(AnimatedSprite sardines) {
		this.sardines = sardines;
	}
	public ChangeableText getShuffleText() {
		return shuffleText;
	}
	public void setShuffleText(ChangeableText shuffleText) {
		this.shuffleText = shuffleText;
	}
	public NewButton getShakeButton() {
		return shakeButton;
	}
	public void setShakeButton(NewButton shakeButton) {
		this.shakeButton = shakeButton;
	}
	public NewButton getRetryButton() {
		return retryButton;
	}
	public void setRetryButton(NewButton retryButton) {
		this.retryButton = retryButton;
	}
	public void setComboCumulText(ChangeableText comboCumulText) {
		this.comboCumulText = comboCumulText;
	}
	public ChangeableText getComboCumulText() {
		return comboCumulText;
	}
	

}
