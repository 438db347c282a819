/*
 * Builds a menu header: a horizontally centred background, a title centred on the camera width and
 * a touch-registered back button in the lower-left corner. displayScore and displayStars add rows
 * at a shared height derived from the background, and animStars relies on the text and sprite that
 * displayStars creates. Tapping back calls backButtonAction, which is empty here, so it does
 * nothing unless a subclass overrides it.
 */
package com.taltarix.axrde.view;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Constants;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.Utils;

import java.text.MessageFormat;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public class MenuHUD extends HUD {
	
	private ChangeableText title=null;
	private TextureManager textureManager = null;
	private float scoreYpos;
	private Sprite starSprite;
	private Text starsTxt;
	private Sprite bgSprite;
	private NewButton backButton;
	
	public MenuHUD(String pTitle, TextureManager pTextureManager){
		textureManager=pTextureManager;
		bgSprite=new Sprite(0, 0, textureManager.getTexture(Textures.BG_HUD_MENU));
		Utils.centerXShape( bgSprite);
		// Score and star rows sit a sixth of the way down the background.
		scoreYpos=bgSprite.getHeight()/6;
		
		float titleYpos=3*bgSprite.getHeight()/5;
		// Room for 30 characters, which also bounds what setTitle can show.
		title=new ChangeableText(0, titleYpos, textureManager.getFont(Textures.FONT_SHOWG_WHITE_30), pTitle, 30);
		title.setPosition(Constants.CAMERA_WIDTH/2-title.getWidth()/2, title.getY());
		
		attachChild(bgSprite);
		attachChild(title);
		
		displayBackButton();
	}
	
	public void displayScore(int highscores){
		TextureRegion sardineTexture =textureManager.getTexture(Textures.HUD_SARDINE);
		// Raised 4 pixels so the sardine lines up with the score text.
		Sprite sardineSprite= new Sprite(bgSprite.getX()+bgSprite.getWidth()/28, scoreYpos-4, sardineTexture);
		attachChild(sardineSprite);
		// MessageFormat formats the int with locale grouping, so 12345 shows as "12,345" in an
		// English locale.
		Text score = new Text(bgSprite.getX()+bgSprite.getWidth()/28+9*sardineSprite.getWidth()/8, scoreYpos, textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), MessageFormat.format("{0}", highscores));
		attachChild(score);
	}
	
	public void displayStars(int stars, int totalStars){
		starsTxt=new Text(0, 0,textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), String.valueOf(stars) );
		// Right-aligned so the text ends a seventh of the background width plus 4 pixels before
		// its right edge, leaving room for the star.
		starsTxt.setPosition(bgSprite.getX()+bgSprite.getWidth()-starsTxt.getWidth()-bgSprite.getWidth()/7-4, scoreYpos);
		attachChild(starsTxt);
		TextureRegion starTexture =textureManager.getTexture(Textures.STAR_TEXTURE); 
		// The star sits 6 pixels right of the count, raised by a sixth of the text height plus
		// one.
		starSprite= new Sprite(starsTxt.getX()+starsTxt.getWidth()+6, scoreYpos-starsTxt.getHeight()/6-1, starTexture);
		attachChild(starSprite);
	}
	
	public void animStars(){
		// Clearing first makes repeated calls restart the pulse from 0.7 instead of stacking scale
		// modifiers.
		starsTxt.clearEntityModifiers();
		// Scales from 0.7 to 1 over one second with an elastic ease, giving a bounce.
		starsTxt.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.7f, 1, EaseElasticOut.getInstance())));
		starSprite.clearEntityModifiers();
		starSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.7f, 1, EaseElasticOut.getInstance())));
	}
	
	public void displayBackButton(){
		backButton=new NewButton(Constants.CAMERA_WIDTH/20, Constants.CAMERA_HEIGHT*9/10,Textures.BUTTON_BACK_00, new NewButton.IButtonListener() {
			
			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}
			
			@Override
			public void doAction() {
				backButtonAction();
			}
		});
		attachChild(backButton);
		registerTouchArea(backButton);
	}
	
	public void backButtonAction(){
	}
	
	/**
	 * Stops the button reacting while it stays visible; registerBackButton restores it.
	 */
	public void unregisterBackButton(){
		unregisterTouchArea(backButton);
	}
	
	public void registerBackButton(){
		registerTouchArea(backButton);
	}
	
	public void setTitle(String pTitle){
		title.setText(pTitle);
		// Re-centred because the title's width changes with its text.
		title.setPosition(Constants.CAMERA_WIDTH/2-title.getWidth()/2, title.getY());
	}

	public NewButton getBackButton() {
		return backButton;
	}

	public void setBackButton(NewButton backButton) {
		this.backButton = backButton;
	}
	
}
