/*
 * Loading screen shown before a board. It displays the theme and level label, a cat image, the
 * stored record for the level and a background chosen by whether the level is the final board,
 * while the superclass drives loading of game textures. When loading reports completion, a
 * half-second timer adds a blinking touch prompt and sets canStartGame. A full-screen invisible
 * rectangle then turns any touch into a switch to the game scene with the same parameter map;
 * touches before that are consumed and ignored.
 */
package com.taltarix.axrde.scene;

import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.AbstractLoadingScene;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;

import java.util.Map;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class StartGameLoadingScene extends AbstractLoadingScene implements Scene.IOnSceneTouchListener {

	/**
	 * False until the touch prompt is shown; gates the switch to the game scene.
	 */
	private boolean canStartGame;
	private Sprite catHead;
	
	/**
	 * SceneManager passes a null next scene; the game scene is instead built on touch. The map
	 * must hold the level id, since unboxing a missing value throws a NullPointerException.
	 */
	public StartGameLoadingScene(MainActivity pMainActivity, Scene pNextScene, final Map<String, Integer> pExtraParamMap) {
		super(pMainActivity, pNextScene);
		canStartGame = false;
		
		// Themes and levels are shown numbered from 1
		final int levelNumber = pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID) % Constants.LEVEL_PER_THEME + 1;
		// The level number is the id modulo the levels per theme, plus one: with 12 per theme, id
		// 14 shows as level 3. The theme index from CatjongUtils is shifted by one the same way.
		final int themeNumber = CatjongUtils.getThemeFromLevelId(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID)) + 1;
		
		this.setOnSceneTouchListener(this);

		this.catHead = null;
		Sprite myBackground;
		if(!CatjongUtils.isFinalBoard(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID))) {
			// Called only for regular boards and before the BG_GAME texture is fetched; boss
			// boards use BG_BOSS without it.
			getTextureManager().changeBackground();
			this.catHead = new Sprite(0, 0, getTextureManager().getTexture(Textures.CAT_START));
			myBackground = new Sprite(0, 0, getTextureManager().getTexture(Textures.BG_GAME));

		}
		else {
			this.catHead = new Sprite(0, 0, getTextureManager().getTexture(Textures.CAT_START_BOSS));
			myBackground = new Sprite(0, 0, getTextureManager().getTexture(Textures.BG_BOSS));
		}
		
		// Same horizontal centering as a wider background elsewhere: x = -(width - CAMERA_WIDTH) /
		// 2.
		myBackground.setPosition((-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2), 0);
		this.setBackground(new SpriteBackground(myBackground));
		
		// With the sprite at the origin and no parent, its scene center is half its size, so
		// subtracting it from the camera center centers the sprite.
		catHead.setPosition(Constants.CAMERA_CENTER_X - catHead.getSceneCenterCoordinates()[0], 
				Constants.CAMERA_CENTER_Y - catHead.getSceneCenterCoordinates()[1]);

		Text boardNumberTxt = new Text(10, 10, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42), mainActivity.getResources().getString(R.string.loadingStart_level_label) + themeNumber + "-" + levelNumber);
		// The label sits two text heights above the cat; the record text below is placed directly
		// under the label.
		boardNumberTxt.setPosition(Constants.CAMERA_CENTER_X - boardNumberTxt.getSceneCenterCoordinates()[0], catHead.getY()
				- 2 * boardNumberTxt.getHeight());

		Text recordTxt = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_30),
				mainActivity.getResources().getString(R.string.loadingStart_record_label) + LocalUserData.getInstance(mainActivity).getHighscore(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID)));
		recordTxt.setPosition(Constants.CAMERA_CENTER_X - recordTxt.getSceneCenterCoordinates()[0], boardNumberTxt.getY()
				+ boardNumberTxt.getHeight());

		// Returning true consumes every touch, including those before the game may start.
		final Rectangle rectTouch = new Rectangle(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isCanStartGame()) {
					mainActivity.changeScene(SceneManager.GAME_SCENE, pExtraParamMap);
				}
				return true;
			}
		};
		// Invisible, but still receives touches once registered as a touch area.
		rectTouch.setAlpha(0);

		this.attachChild(boardNumberTxt);
		this.attachChild(catHead);
		this.attachChild(recordTxt);
		// Attached last so it lies on top; registering it as a touch area is what routes touches
		// to onAreaTouched.
		this.attachChild(rectTouch);
		this.registerTouchArea(rectTouch);
	}

	@Override
	public void onLoadingNextSceneComplete() {
		// The half-second delay holds back the prompt; the canStartGame check keeps it from being
		// added twice.
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!isCanStartGame()) {
					Text touchToStart = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42),
							mainActivity.getResources().getString(R.string.loadingStart_touch_label), HorizontalAlign.CENTER);
					touchToStart.setPosition(Constants.CAMERA_CENTER_X - touchToStart.getSceneCenterCoordinates()[0],
							Constants.CAMERA_HEIGHT * 3 / 4);
					// Alpha loops from 1 to 0.2 and back, one full cycle per second.
					touchToStart.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(
							0.5f, 1, 0.2f), new AlphaModifier(0.5f, 0.2f, 1))));
					attachChild(touchToStart);
					setCanStartGame(true);
					unregisterUpdateHandler(pTimerHandler);
				}
			}
		}));
	}
	
	@Override
	public void loadAssets() {
		getTextureManager().loadGamesTextures();
	}

	public void setCanStartGame(boolean canStartGame) {
		this.canStartGame = canStartGame;
	}

	public boolean isCanStartGame() {
		return canStartGame;
	}
}
