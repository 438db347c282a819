package com.taltarix.axrde.activity;

import android.view.KeyEvent;

import com.android.vending.billing.PurchaseStore;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.model.ShopItems;
import com.taltarix.axrde.scene.SceneManager;
import com.taltarix.axrde.view.MenuHUD;
import com.taltarix.engine.EntityToRemove;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;
import com.taltarix.engine.utils.CatjongUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * The game's activity: splash, then the menus, levels and games, each screen built by the
 * SceneManager from its id.
 */
public class MainActivity extends TuesdayLayoutGameActivity {

	/** Boards 0 to 251. */
	private static final int NUMBER_OF_BOARDS = Constants.THEMES_NUMBER * Constants.LEVEL_PER_THEME;

	private SceneManager mSceneManager;
	private int mCurrentSceneId = SceneManager.SPLASH_SCREEN;
	/**
	 * Parameters of the screens shown (themeId, levelId, animStars), given back when a screen is
	 * rebuilt by going back.
	 */
	private Map<String, Integer> mExtraParamMap = new HashMap<String, Integer>();
	private ArrayList<EntityToRemove> mEntityToRemoveList = new ArrayList<EntityToRemove>();
	private Music mMusic = null;

	@Override
	public void onLoadResources() {
		getCatjongTextureManager();
		SoundManager.getInstance(mEngine, this);
		// The saved sound option holds from the start, as OptionsScene sets it when toggled
		final float lVolume = LocalUserData.getInstance(this).isShouldPlaySound() ? 1 : 0;
		mEngine.getSoundManager().setMasterVolume(lVolume);
		mEngine.getMusicManager().setMasterVolume(lVolume);
	}

	@Override
	public Scene onLoadScene() {
		mSceneManager = new SceneManager(this);
		return mSceneManager.getScene(SceneManager.SPLASH_SCREEN, null);
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mMusic != null) {
			mMusic.play();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mMusic != null && mMusic.isPlaying()) {
			mMusic.pause();
		}
	}

	/**
	 * Called by the splash once the textures are loaded.
	 */
	public void launchCatjong() {
		changeScene(SceneManager.MAIN_MENU_SCENE, null);
		playMusic(Sounds.MUSIC_00);
	}

	/**
	 * Pauses the music playing now and plays this one (Sounds.MUSIC_xx), looping.
	 */
	public void playMusic(final int pMusicId) {
		if (mMusic != null && mMusic.isPlaying()) {
			mMusic.pause();
		}
		mMusic = SoundManager.getInstance(mEngine, this).getMusic(pMusicId);
		mMusic.play();
	}

	/**
	 * Shows the screen pSceneId. A map given is kept as the activity's parameters and the screen
	 * gets that copy.
	 */
	public void changeScene(final int pSceneId, final Map<String, Integer> pExtraParamMap) {
		if (pExtraParamMap != null && pExtraParamMap != mExtraParamMap) {
			mExtraParamMap = new HashMap<String, Integer>(pExtraParamMap);
		}
		// Leaving a game: the camera and the music get back to the menus' ones
		if (mCurrentSceneId == SceneManager.GAME_SCENE && pSceneId != SceneManager.GAME_SCENE) {
			reInitCamera();
			playMusic(Sounds.MUSIC_00);
		}
		mCurrentSceneId = pSceneId;
		// The HUD comes before the scene, whose constructor sets its title or animates its stars
		getCamera().setHUD(createHUD(pSceneId));
		mSceneManager.changeScene(pSceneId, pExtraParamMap == null ? null : mExtraParamMap);
	}

	/**
	 * The menu screens get a MenuHUD; splash, main menu and loading screen have none, and the game
	 * sets its own.
	 */
	private HUD createHUD(final int pSceneId) {
		switch (pSceneId) {
		case SceneManager.CHOOSE_THEME_SCENE:
		case SceneManager.CHOOSE_LEVEL_SCENE:
		case SceneManager.CHOOSE_HIGHSCORES_SCENE:
		case SceneManager.CHOOSE_OPTIONS_SCENE:
		case SceneManager.CHOOSE_ACHIEVEMENTS_SCENE:
		case SceneManager.SHOP_SCENE:
			final MenuHUD lMenuHUD = new MenuHUD("", getCatjongTextureManager()) {
				@Override
				public void backButtonAction() {
					backToPreviousScene();
				}
			};
			final LocalUserData lLocalUserData = LocalUserData.getInstance(this);
			lMenuHUD.displayScore(lLocalUserData.getTotalScore());
			lMenuHUD.displayStars(lLocalUserData.getStars(), lLocalUserData.getMaxStars());
			return lMenuHUD;
		default:
			return null;
		}
	}

	/**
	 * The title of the screen shown, on its MenuHUD.
	 */
	public void setTitle(final String pTitle) {
		if (getCamera().getHUD() instanceof MenuHUD) {
			((MenuHUD) getCamera().getHUD()).setTitle(pTitle);
		}
	}

	public void addExtraParam(final String pKey, final int pValue) {
		mExtraParamMap.put(pKey, pValue);
	}

	/**
	 * The loading screen of a board.
	 */
	public void launchGameSession(final int pLevelId, final int pThemeId) {
		addExtraParam(SceneManager.PARAM_LEVEL_ID, pLevelId);
		addExtraParam(SceneManager.PARAM_THEME_ID, pThemeId);
		changeScene(SceneManager.STARTLOADING_GAME_SCENE, mExtraParamMap);
	}

	/**
	 * The same board again, as a new game.
	 */
	public void reload() {
		changeScene(SceneManager.GAME_SCENE, mExtraParamMap);
	}

	/**
	 * The loading screen of the next board; when that board is locked or past the last one, its
	 * level list, or the theme list when its theme is locked.
	 */
	public void launchNextBoard() {
		final int lLevelId = mExtraParamMap.get(SceneManager.PARAM_LEVEL_ID) + 1;
		final int lThemeId = CatjongUtils.getThemeFromLevelId(lLevelId);
		if (lLevelId >= NUMBER_OF_BOARDS) {
			changeScene(SceneManager.CHOOSE_LEVEL_SCENE, mExtraParamMap);
			return;
		}
		addExtraParam(SceneManager.PARAM_LEVEL_ID, lLevelId);
		addExtraParam(SceneManager.PARAM_THEME_ID, lThemeId);
		final boolean lLocked = CatjongUtils.isFinalBoard(lLevelId) ? CatjongUtils.bossLevelIsLocked(lThemeId, this)
				: CatjongUtils.isLevelLocked(lLevelId, this);
		if (!lLocked) {
			changeScene(SceneManager.STARTLOADING_GAME_SCENE, mExtraParamMap);
		} else if (CatjongUtils.isLocked(lThemeId, this)) {
			changeScene(SceneManager.CHOOSE_THEME_SCENE, mExtraParamMap);
		} else {
			changeScene(SceneManager.CHOOSE_LEVEL_SCENE, mExtraParamMap);
		}
	}

	/**
	 * Back button of the menu HUD and of the end popup, and the device back key. On the main menu
	 * the activity finishes.
	 */
	public void backToPreviousScene() {
		switch (mCurrentSceneId) {
		case SceneManager.CHOOSE_LEVEL_SCENE:
		case SceneManager.SHOP_SCENE:
			changeScene(SceneManager.CHOOSE_THEME_SCENE, mExtraParamMap);
			break;
		case SceneManager.STARTLOADING_GAME_SCENE:
		case SceneManager.GAME_SCENE:
			changeScene(SceneManager.CHOOSE_LEVEL_SCENE, mExtraParamMap);
			break;
		case SceneManager.MAIN_MENU_SCENE:
		case SceneManager.SPLASH_SCREEN:
			finish();
			break;
		default:
			changeScene(SceneManager.MAIN_MENU_SCENE, null);
			break;
		}
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// Screens change on the update thread, as the touches do
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					backToPreviousScene();
				}
			});
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Taken by the scene shown at its next update. A touch area is unregistered before it is
	 * detached.
	 */
	public void addEntityToRemove(final Entity pEntity, final Scene pScene) {
		mEntityToRemoveList.add(new EntityToRemove(pEntity, pScene, pEntity instanceof Scene.ITouchArea));
	}

	public ArrayList<EntityToRemove> getEntityToRemoveList() {
		return mEntityToRemoveList;
	}

	/**
	 * Applies the products the player owns: no_ads disables the ads, a star pack adds its stars.
	 */
	public void restoreTransactions() {
		final LocalUserData lLocalUserData = LocalUserData.getInstance(this);
		for (final String lProductId : PurchaseStore.getOwnedProductIds(this)) {
			final ShopItems lShopItem = ShopItems.getShopItemByPlayId(lProductId);
			if (lShopItem == ShopItems.NO_PUB) {
				lLocalUserData.disableAds();
				disableAds();
			} else if (lShopItem != null) {
				lLocalUserData.addStarsBought(lShopItem.starsToAdd);
				lLocalUserData.saveStarsBought();
			}
		}
	}
}
