/*
 * Builds game scenes from integer ids and installs them as the engine's current scene. getScene
 * creates a new scene object for an id and passes it the stored activity and, for some ids, the
 * extra parameter map; menu-style scenes also get a slide-in from the left. changeScene by id
 * first calls getScene and then passes the result to the scene overload. That overload calls
 * setScene on the activity's engine, so the activity given to the constructor is used both by
 * every scene built here and for the switch.
 */
package com.taltarix.axrde.scene;

import com.taltarix.axrde.Constants;
import com.taltarix.axrde.activity.MainActivity;

import java.util.Map;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;

public class SceneManager {

	/**
	 * Scene ids read by getScene; any value outside this set falls through to the main menu.
	 */
	public final static int MAIN_MENU_SCENE = 0;
	public final static int CHOOSE_THEME_SCENE = 1;
	public final static int CHOOSE_LEVEL_SCENE = 2;
	public final static int CHOOSE_HIGHSCORES_SCENE = 3;
	public final static int CHOOSE_OPTIONS_SCENE = 4;
	public final static int CHOOSE_ACHIEVEMENTS_SCENE = 5;
	public final static int GAME_SCENE = 6;
	public final static int STARTLOADING_GAME_SCENE = 7;
	public final static int SPLASH_SCREEN = 8;
	public final static int SHOP_SCENE = 9;
	
	/**
	 * Keys that scenes taking the extra parameter map use to read their Integer values.
	 */
	public final static String PARAM_LEVEL_ID = "levelId";
	public final static String PARAM_SHOULD_ANIM_STARS = "animStars";
	public final static String PARAM_THEME_ID = "themeId";

	private MainActivity mainActivity = null;


	public SceneManager(MainActivity pActivity) {
		setMainActivity(pActivity);
	}

	/**
	 * Each call builds a fresh scene, so returning to a scene rebuilds it. Only the game, loading,
	 * theme, level and shop scenes receive the map; the loading scene gets a null next scene.
	 */
	public Scene getScene(final int pSceneNumber, Map<String, Integer> pExtraParamMap) {
		Scene scene = null;
		switch (pSceneNumber) {
			case MAIN_MENU_SCENE:
				scene = new MainMenuScene(mainActivity);
				break;
			case GAME_SCENE:
				scene = new GameScene(mainActivity, pExtraParamMap);
				break;
			case STARTLOADING_GAME_SCENE:
				scene = new StartGameLoadingScene(mainActivity, null, pExtraParamMap);
				break;
			case CHOOSE_THEME_SCENE:
				scene = new ThemeScene(mainActivity, pExtraParamMap);
				// Starts one camera width to the left and moves to x 0 over half a second; the
				// back-out ease overshoots slightly before settling.
				scene.registerEntityModifier(new MoveXModifier(0.5f, -Constants.CAMERA_WIDTH, 0, EaseBackOut.getInstance()));
				break;
			case CHOOSE_LEVEL_SCENE:
				scene = new LevelScene(mainActivity, pExtraParamMap);
				scene.registerEntityModifier(new MoveXModifier(0.5f, -Constants.CAMERA_WIDTH, 0, EaseBackOut.getInstance()));
				break;
			case CHOOSE_HIGHSCORES_SCENE:
				scene = new HighscoresScene(mainActivity);
				break;
				
			case CHOOSE_OPTIONS_SCENE:
				scene = new OptionsScene(mainActivity);
				scene.registerEntityModifier(new MoveXModifier(0.5f, -Constants.CAMERA_WIDTH, 0, EaseBackOut.getInstance()));
				break;
			case CHOOSE_ACHIEVEMENTS_SCENE:
				scene = new AchievementScene(mainActivity);
				scene.registerEntityModifier(new MoveXModifier(0.5f, -Constants.CAMERA_WIDTH, 0, EaseBackOut.getInstance()));
				break;
			case SHOP_SCENE:
				scene = new ShopScene(mainActivity, pExtraParamMap);
				scene.registerEntityModifier(new MoveXModifier(0.5f, -Constants.CAMERA_WIDTH, 0, EaseBackOut.getInstance()));
				break;
			case SPLASH_SCREEN:
				scene = new SplashScene(mainActivity);
				break;
			// An unknown id, such as 42, yields a main menu instead of null.
			default:
				scene = new MainMenuScene(mainActivity);
				break;
		}

		return scene;
	}
	

	public void changeScene(int sceneNumber, Map<String, Integer> pExtraParamMap) {
		changeScene(getScene(sceneNumber, pExtraParamMap), pExtraParamMap);
	}
	
	/**
	 * The map is not read here; only the given scene is set on the engine.
	 */
	public void changeScene(Scene pScene, Map<String, Integer> pExtraParamMap){
		mainActivity.getEngine().setScene(pScene);
	}

	/**
	 * @param mainActivity the mainActivity to set
	 */
	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * @return the mainActivity
	 */
	public MainActivity getMainActivity() {
		return mainActivity;
	}

}
