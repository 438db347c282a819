package com.taltarix.axrde.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltarix.axrde.R;
import com.taltarix.axrde.scene.LevelScene;
import com.taltarix.axrde.scene.SceneManager;
import com.taltarix.axrde.scene.ShopScene;
import com.taltarix.axrde.scene.StartGameLoadingScene;
import com.taltarix.axrde.scene.ThemeScene;

import java.util.Collections;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the screens' changes rest on: the next board and its locks, going back with the kept
 * parameters, and the queue of entities to remove.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Phone.ShadowDialogActivity.class)
public class MainActivityRulesTest {

	private MainActivity mActivity;

	@Before
	public void setUp() throws Exception {
		mActivity = Phone.start();
	}

	private Scene scene() {
		return mActivity.getEngine().getScene();
	}

	private void nextBoardAfter(final int pLevelId) {
		mActivity.addExtraParam(SceneManager.PARAM_LEVEL_ID, pLevelId);
		mActivity.launchNextBoard();
	}

	@Test
	public void theNextBoardOpensUnlessItOrItsThemeIsLocked() throws Exception {
		nextBoardAfter(0);
		assertTrue(scene() instanceof StartGameLoadingScene);
		assertTrue(Phone.screen(mActivity).contains(mActivity.getString(R.string.loadingStart_level_label) + "1-2"));

		// The boss waits for a star on each board before it: its level list
		nextBoardAfter(7);
		assertEquals(0, ((LevelScene) scene()).getThemeId());
		for (int i = 0; i < 8; i++) {
			Phone.win(mActivity, i, 1, 10);
		}
		nextBoardAfter(7);
		assertTrue(scene() instanceof StartGameLoadingScene);

		// Board 9 opens the second theme, which needs 16 stars: the theme list
		nextBoardAfter(8);
		assertTrue(scene() instanceof ThemeScene);

		// Past the last board: the last theme's level list
		nextBoardAfter(251);
		assertEquals(27, ((LevelScene) scene()).getThemeId());
	}

	@Test
	public void backRebuildsTheScreensWithTheKeptParameters() throws Exception {
		// Loading screen to its theme's level list, then to the theme list at that theme's page
		mActivity.launchGameSession(65, 7);
		Phone.back(mActivity);
		assertEquals(7, ((LevelScene) scene()).getThemeId());
		mActivity.addExtraParam(SceneManager.PARAM_SHOULD_ANIM_STARS, 1);
		Phone.back(mActivity);
		assertEquals(2, ((ThemeScene) scene()).getMenu().getCurrentPage());

		// The HUD's stars are animated once: the last child of the MenuHUD is the star
		final IEntity lStar = mActivity.getCamera().getHUD().getChild(mActivity.getCamera().getHUD().getChildCount() - 1);
		assertTrue(lStar.getScaleX() < 1);
		mActivity.changeScene(SceneManager.SHOP_SCENE, null);
		assertTrue(scene() instanceof ShopScene);
		Phone.back(mActivity);
		Phone.idle(0.1);
		final IEntity lNewStar = mActivity.getCamera().getHUD().getChild(mActivity.getCamera().getHUD().getChildCount() - 1);
		assertEquals(1, lNewStar.getScaleX(), 0);
		assertEquals(2, ((ThemeScene) scene()).getMenu().getCurrentPage());

		// A theme chosen then replaces the kept parameters, the board's among them
		mActivity.changeScene(SceneManager.CHOOSE_LEVEL_SCENE, Collections.singletonMap(SceneManager.PARAM_THEME_ID, 3));
		assertEquals(3, ((LevelScene) scene()).getThemeId());
	}

	@Test
	public void aQueuedEntityIsUnregisteredThenDetachedAtTheNextUpdate() throws Exception {
		final Rectangle lArea = new Rectangle(0, 0, 10, 10);
		scene().attachChild(lArea);
		scene().registerTouchArea(lArea);
		mActivity.addEntityToRemove(lArea, scene());
		Phone.idle(0.1);
		assertFalse(scene().getTouchAreas().contains(lArea));
		assertNull(lArea.getParent());
		assertTrue(mActivity.getEntityToRemoveList().isEmpty());
	}
}
