/*
 * A sprite parked just off the right edge of the camera, nine tenths of the way down, slides half
 * its width into view, waits a second and slides back out. getInstance keeps one cached instance
 * and builds and attaches a new one whenever the cached one belongs to a different scene. Calls to
 * showNotification that arrive mid-animation are counted and replayed one at a time from the
 * finish callback, so each notification plays in turn.
 */
package com.taltarix.axrde.view;

import com.taltarix.axrde.Constants;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;

public class AchievementNotification extends Sprite {

	private static AchievementNotification achievementNotification;
	private Scene mScene;
	private int pendingAchievementsToDisplay=0;
	private boolean duringAnimation=false;
	/**
	 * Equal to the camera width, so the sprite's left edge sits on the screen's right edge,
	 * hidden; the slide-out returns here.
	 */
	private static final float xPos=Constants.CAMERA_WIDTH; 
	private static final float yPos=Constants.CAMERA_HEIGHT*9/10; 
	
	private AchievementNotification(Scene pScene ){
		super( xPos, yPos, TextureManager.getInstance().getTexture(Textures.ACHIEVEMENT_NOTIFICATION));
		mScene = pScene;
	}
	
	public static AchievementNotification getInstance(Scene pScene){
		// A call with a different scene replaces the cached instance with a fresh sprite attached
		// to that scene.
		if (  achievementNotification==null || achievementNotification.getmScene()!=pScene){
			achievementNotification= new AchievementNotification(pScene);
			pScene.attachChild(achievementNotification);
		}
		return achievementNotification;
	}
	
	public void showNotification(){
		// Busy calls only bump the counter: three calls in a row play the first now and queue two.
		if (isDuringAnimation()){
			pendingAchievementsToDisplay++;
		} else {
			setDuringAnimation(true);
			SequenceEntityModifier mod;
			// The slide-in starts from getX(), which is back at xPos once a previous cycle has
			// finished.
			mod = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pEntityModifier,
						IEntity pEntity) {
					// Cleared before the replay below, otherwise showNotification would see the
					// flag still set and just increment the counter again.
					setDuringAnimation(false);
					if (pendingAchievementsToDisplay>0 ){
						pendingAchievementsToDisplay--;
						showNotification();
					}
				}
			},
					new MoveXModifier(0.5f, getX(), getX()-getWidth()/2,EaseBackOut.getInstance()),
					new DelayModifier(1.f),
					new MoveXModifier(0.5f, getX()-getWidth()/2,xPos,EaseBackOut.getInstance()));
			registerEntityModifier(mod);
		}
	}
	
	public void setDuringAnimation(boolean duringAnimation) {
		this.duringAnimation = duringAnimation;
	}

	public boolean isDuringAnimation() {
		return duringAnimation;
	}

	public void setmScene(Scene mScene) {
		this.mScene = mScene;
	}

	public Scene getmScene() {
		return mScene;
	}
	
}
