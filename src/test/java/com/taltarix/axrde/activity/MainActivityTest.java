/*
 * Plays whole user flows through MainActivity, which the Phone helper starts under Robolectric on
 * a 480 x 800 dp screen. Each test taps scene or HUD touch areas, presses back, drags, or waits
 * with Phone.idle so transitions finish. It then checks the scene and HUD shown, the text on
 * screen, the music playing, the values saved to shared preferences and the intents started. setUp
 * and tearDown both set the owned products to none, so every test starts unpaid.
 */
package com.taltarix.axrde.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.TextView;

import com.android.vending.billing.PaidPurchaseStore;
import com.scoreloop.client.android.core.model.Session;
import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.scene.AchievementScene;
import com.taltarix.axrde.scene.GameScene;
import com.taltarix.axrde.scene.HighscoresScene;
import com.taltarix.axrde.scene.LevelScene;
import com.taltarix.axrde.scene.MainMenuScene;
import com.taltarix.axrde.scene.OptionsScene;
import com.taltarix.axrde.scene.ShopScene;
import com.taltarix.axrde.scene.StartGameLoadingScene;
import com.taltarix.axrde.scene.ThemeScene;
import com.taltarix.axrde.view.MenuHUD;
import com.taltarix.axrde.view.PopupHUD;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The jobs, each through MainActivity as Robolectric starts it, played on the render view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Phone.ShadowDialogActivity.class)
public class MainActivityTest {

	private MainActivity mActivity;

	@Before
	public void setUp() throws Exception {
		// Empties the owned products before the activity starts, so it loads as unpaid.
		PaidPurchaseStore.own();
		mActivity = Phone.start();
	}

	@After
	public void tearDown() throws Exception {
		PaidPurchaseStore.own();
		Phone.reset();
	}

	private Scene scene() {
		return mActivity.getEngine().getScene();
	}

	private HUD hud() {
		return mActivity.getCamera().getHUD();
	}

	/** Taps the pIndex-th touch area of the scene shown and lets the next screen slide in. */
	private void tap(final int pIndex) throws InterruptedException {
		// Areas are indexed in registration order, so each index depends on the order in which the
		// scene registers its buttons.
		tap((RectangularShape) scene().getTouchAreas().get(pIndex));
	}

	private void tap(final RectangularShape pShape) throws InterruptedException {
		Phone.tap(mActivity, pShape);
		// Waits 0.6 seconds after the tap so the checks that follow see the next scene once its
		// transition is done.
		Phone.idle(0.6);
	}

	private boolean shows(final int pStringId) {
		// Labels appear quoted in the screen dump, so wrapping the string in quotes matches a
		// whole label, not one that only contains it.
		return Phone.screen(mActivity).contains("\"" + mActivity.getString(pStringId) + "\"");
	}

	private void openGame() throws InterruptedException {
		// Board 0 of theme 0. The loading scene must report that it can start before the tap at
		// 240,375, the centre of the 480 x 750 camera, opens the game.
		mActivity.launchGameSession(0, 0);
		final StartGameLoadingScene lLoading = (StartGameLoadingScene) scene();
		Phone.waitFor(lLoading::isCanStartGame, 30);
		Phone.tap(mActivity, 240, 375);
	}

	private void showEndPopup() throws InterruptedException {
		// Puts an end-of-board popup straight on the camera's HUD instead of playing to the end.
		// The 1.2 second wait lets it slide in, which is when its next and retry areas get
		// registered.
		mActivity.getCamera().setHUD(new PopupHUD(mActivity, true, 3, 500, 0, 0, 0));
		Phone.idle(1.2);
	}

	@Test
	public void startShowsTheMainMenuAndItsMusicFollowsTheActivity() throws Exception {
		assertTrue(scene() instanceof MainMenuScene);
		// The main menu runs without a HUD.
		assertNull(hud());
		assertTrue(shows(R.string.play_btn));
		// 0/45 is the achievement count shown on the menu, the same as on the achievements screen
		// title.
		assertTrue(Phone.screen(mActivity).contains("\"0/45\""));

		final SoundManager lSounds = SoundManager.getInstance(null, null);
		assertTrue(lSounds.getMusic(Sounds.MUSIC_00).isPlaying());
		// Pausing must both stop the engine and pause the menu music, and resuming must restart
		// both. The engine part follows from onPause and onResume in the base activity.
		Phone.controller.pause();
		assertFalse(lSounds.getMusic(Sounds.MUSIC_00).isPlaying());
		assertFalse(mActivity.getEngine().isRunning());
		Phone.controller.resume();
		assertTrue(lSounds.getMusic(Sounds.MUSIC_00).isPlaying());
		assertTrue(mActivity.getEngine().isRunning());
	}

	/** Adapts the camera to the screen as a new process would, then builds the engine's camera. */
	private void assertCamera(final String pQualifiers, final int pWidth, final int pHeight) throws Exception {
		RuntimeEnvironment.setQualifiers(pQualifiers);
		Phone.reset();
		RuntimeEnvironment.getApplication().onCreate();
		// The application's onCreate runs again under the new qualifiers before onLoadEngine, so
		// the camera is built from the resized constants.
		final Camera lCamera = mActivity.onLoadEngine().getCamera();
		assertEquals(pWidth, lCamera.getWidth(), 0);
		assertEquals(pHeight, lCamera.getHeight(), 0);
	}

	@Test
	public void theCameraKeepsTheDesignWidthOrHeightAndWidensTheOtherToTheScreensRatio() throws Exception {
		// 480 x 800 minus the 50 dp ad is 480 x 750, the design size itself. For 800 x 1230 the
		// height 750 stays and the width becomes 800 x 750 / 1230, about 487.8, asserted as 488.
		// For 320 x 590 the width 480 stays and the height becomes 590 x 480 / 320 = 885.
		assertCamera("w480dp-h800dp", 480, 750);
		// 800 x 1230 below the ad is wider than 480 x 750: the height stays
		assertCamera("w800dp-h1280dp", 488, 750);
		// 320 x 590 below the ad is taller: the width stays
		assertCamera("w320dp-h640dp", 480, 885);
	}

	@Test
	public void eachMenuScreenOpensFromItsButtonAndBackReturns() throws Exception {
		// The main menu's areas: play, scores, achievements, options
		tap(0);
		assertTrue(scene() instanceof ThemeScene);
		assertTrue(shows(R.string.selectTheme_label));
		// The theme list's own areas have no back button. It lives on the MenuHUD, so it is tapped
		// through the HUD.
		tap(((MenuHUD) hud()).getBackButton());
		assertTrue(scene() instanceof MainMenuScene);

		tap(1);
		assertTrue(scene() instanceof HighscoresScene);
		assertTrue(shows(R.string.globalScores_btn));
		// The back key on a menu screen returns to the main menu, as the HUD's back button does.
		Phone.back(mActivity);
		assertTrue(scene() instanceof MainMenuScene);

		tap(2);
		assertTrue(scene() instanceof AchievementScene);
		assertTrue(Phone.screen(mActivity).contains(mActivity.getString(R.string.achievements_btn) + " (0/45)"));
		Phone.back(mActivity);
		assertTrue(scene() instanceof MainMenuScene);

		tap(3);
		assertTrue(scene() instanceof OptionsScene);
		assertTrue(shows(R.string.settings_btn));
		Phone.back(mActivity);
		assertTrue(scene() instanceof MainMenuScene);
		// The main menu again has no HUD after the other screens have shown one.
		assertNull(hud());

		Phone.back(mActivity);
		// Back on the main menu finishes the activity instead of changing scene.
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void thePromoButtonOpensTheMarketPageAndRemoveAdsDoesNothing() throws Exception {
		// The main menu's areas after the options: promo, remove ads
		tap(5);
		// Area 5, remove ads, starts no activity at all.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		tap(4);
		// Area 4 starts a view intent for the store page and leaves the main menu shown.
		final Intent lIntent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, lIntent.getAction());
		assertEquals("market://details?id=com.taltarix.puzzleforge", lIntent.getDataString());
		assertTrue(scene() instanceof MainMenuScene);

		// Without an app store to open the page, the tap does nothing
		shadowOf(mActivity.getApplication()).checkActivities(true);
		// With checkActivities on, startActivity throws when nothing resolves the intent. The tap
		// must absorb that and keep the main menu.
		tap(4);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void anAchievementOpensItsPopupWhichCloses() throws Exception {
		tap(2);
		// Keeps the first achievement's area, to check that it is unregistered while the popup is
		// up and registered again once the popup closes.
		final Scene.ITouchArea lItem = scene().getTouchAreas().get(0);
		tap(0);
		assertTrue(Phone.screen(mActivity).contains("\"???\""));
		assertFalse(scene().getTouchAreas().contains(lItem));
		// The popup's close button is the last area registered
		final int lAreas = scene().getTouchAreas().size();
		tap((RectangularShape) scene().getTouchAreas().get(lAreas - 1));
		assertFalse(Phone.screen(mActivity).contains("\"???\""));
		assertTrue(scene().getTouchAreas().contains(lItem));
	}

	@Test
	public void theThemeListSwipesAndOpensLevelsOrTheShop() throws Exception {
		tap(0);
		// A drag from x 400 to x 100 at y 640 swipes to page 2, and the reverse drag returns to
		// page 1.
		Phone.drag(mActivity, 400, 640, 100, 640);
		assertEquals(2, ((ThemeScene) scene()).getMenu().getCurrentPage());
		Phone.drag(mActivity, 100, 640, 400, 640);
		assertEquals(1, ((ThemeScene) scene()).getMenu().getCurrentPage());
		// Lets the page slide settle before tapping, since areas are hit where they are currently
		// drawn.
		Phone.idle(0.6);

		// The second theme needs 16 stars
		tap(1);
		// A locked theme opens the shop instead of its level list.
		assertTrue(scene() instanceof ShopScene);
		assertTrue(shows(R.string.shop_title));
		Phone.back(mActivity);
		Phone.idle(0.6);
		assertTrue(scene() instanceof ThemeScene);

		tap(0);
		final LevelScene lLevels = (LevelScene) scene();
		assertEquals(0, lLevels.getThemeId());
		// Theme 0 has 9 level areas, the boss last. It stays inactive until each of the 8 boards
		// before it has a star.
		assertEquals(9, lLevels.getTouchAreas().size());
		assertTrue(((NewButton) lLevels.getTouchAreas().get(7)).isActive());
		assertFalse("the boss waits for the 8 others", ((NewButton) lLevels.getTouchAreas().get(8)).isActive());
		tap(((MenuHUD) hud()).getBackButton());
		assertTrue(scene() instanceof ThemeScene);
	}

	@Test
	public void aBoardOpensItsLoadingScreenThenTheGame() throws Exception {
		tap(0);
		tap(0);
		tap(0);
		final StartGameLoadingScene lLoading = (StartGameLoadingScene) scene();
		// The loading screen runs without a HUD.
		assertNull(hud());
		Phone.waitFor(lLoading::isCanStartGame, 30);
		assertTrue(shows(R.string.loadingStart_touch_label));
		// A tap at the camera's centre starts the game once loading is done. The game swaps the
		// menu music for its own.
		Phone.tap(mActivity, 240, 375);
		assertTrue(scene() instanceof GameScene);
		final SoundManager lSounds = SoundManager.getInstance(null, null);
		assertTrue(lSounds.getMusic(Sounds.MUSIC_02).isPlaying());
		assertFalse(lSounds.getMusic(Sounds.MUSIC_00).isPlaying());

		// Leaving the game: the menus' camera and music again
		Phone.back(mActivity);
		assertTrue(scene() instanceof LevelScene);
		// Leaving the game resets the zoom factor to 1 and brings back the menu music.
		assertEquals(1, mActivity.getCamera().getZoomFactor(), 0);
		assertTrue(lSounds.getMusic(Sounds.MUSIC_00).isPlaying());
		assertFalse(lSounds.getMusic(Sounds.MUSIC_02).isPlaying());
	}

	@Test
	public void theEndPopupRetriesOpensTheNextBoardGoesBackOrToScoresAndAchievements() throws Exception {
		// The popup's areas: back, scores, achievements, then once it has slid in, next and retry
		openGame();
		final Scene lGame = scene();
		showEndPopup();
		// Area 4, retry, must build a new GameScene, not reshow the old one.
		tap((RectangularShape) hud().getTouchAreas().get(4));
		assertTrue(scene() instanceof GameScene);
		assertNotSame(lGame, scene());

		showEndPopup();
		// Area 3, next, opens the loading screen of board 1-2, the board after board 0.
		tap((RectangularShape) hud().getTouchAreas().get(3));
		assertTrue(scene() instanceof StartGameLoadingScene);
		assertTrue(Phone.screen(mActivity).contains(mActivity.getString(R.string.loadingStart_level_label) + "1-2"));

		openGame();
		showEndPopup();
		// Each popup action leaves the game, so a fresh game is opened before every popup.
		tap((RectangularShape) hud().getTouchAreas().get(0));
		assertEquals(0, ((LevelScene) scene()).getThemeId());

		openGame();
		showEndPopup();
		tap((RectangularShape) hud().getTouchAreas().get(1));
		assertTrue(scene() instanceof HighscoresScene);
		// Scores reached from the popup come with the menu HUD, which the game did not have.
		assertTrue(hud() instanceof MenuHUD);

		openGame();
		showEndPopup();
		tap((RectangularShape) hud().getTouchAreas().get(2));
		assertTrue(scene() instanceof AchievementScene);
	}

	@Test
	public void scoresListThePlayerAndItsProfileRefusesABadEmailThenTakesGoodInput() throws Exception {
		// Records a win on board 0 with score 567, so the scores list has a row for the player
		// showing that score.
		Phone.win(mActivity, 0, 3, 567);
		tap(1);
		final String lLogin = Session.getCurrentSession().getUser().getLogin();
		// The player's own row is drawn with green 0.85, which sets it apart from the other rows.
		assertEquals(0.85f, Phone.text(scene(), lLogin).getGreen(), 0);
		assertTrue(Phone.screen(mActivity).contains("\"567\""));

		// The profile shows itself on the first visit
		((TextView) Phone.dialogView(mActivity, "email")).setText("felix@");
		// An address with nothing after the @ must be refused with the format error. The cancel
		// click then closes only that error, and the profile dialog stays open for the next input.
		Phone.dialogView(mActivity, "update_profile_button").performClick();
		Phone.idle(0.1);
		assertTrue(shows(R.string.error_message_invalid_email_format));
		Phone.dialogView(mActivity, "cancelButton").performClick();

		((TextView) Phone.dialogView(mActivity, "name")).setText("Felix");
		((TextView) Phone.dialogView(mActivity, "email")).setText("felix@example.com");
		Phone.dialogView(mActivity, "update_profile_button").performClick();
		Phone.idle(0.1);
		// Valid input closes the dialog and updates both the login and the email of the session's
		// user.
		assertNull(Phone.shownDialog());
		assertEquals("Felix", Session.getCurrentSession().getUser().getLogin());
		assertEquals("felix@example.com", Session.getCurrentSession().getUser().getEmailAddress());
	}

	@Test
	public void aNetworkErrorClosedWithTheBackKeyLetsTheNextErrorShow() throws Exception {
		mActivity.manageRequestControllerDidFail(null, new Exception());
		// Closing the error with the back key must clear the state that marks an error as showing.
		// Otherwise the second failure would show nothing.
		Phone.shownDialog().onBackPressed();
		assertNull(Phone.shownDialog());
		mActivity.manageRequestControllerDidFail(null, new Exception());
		assertTrue(shows(R.string.error_message_network));
	}

	@Test
	public void aButtonQueuedForRemovalIsNotRegisteredAgain() throws Exception {
		final TuesdayScene lMenu = (TuesdayScene) scene();
		final NewButton lPlay = (NewButton) lMenu.getTouchAreas().get(0);
		// The queued removal runs at the next update. Registering the buttons again afterwards
		// must skip the removed play button.
		mActivity.addEntityToRemove(lPlay, lMenu);
		Phone.idle(0.1);
		lMenu.unRegisterButtons();
		lMenu.registerButtons();
		assertFalse(lMenu.getTouchAreas().contains(lPlay));
	}

	@Test
	public void optionsAreSavedAndTheSoundOptionHoldsAfterARestart() throws Exception {
		tap(3);
		// Each label names the current state, so tapping the on labels turns sound, tutorials and
		// vibration off.
		tap(Phone.button(scene(), mActivity.getString(R.string.option_sound_on_label)));
		tap(Phone.button(scene(), mActivity.getString(R.string.option_tutorial_on_label)));
		tap(Phone.button(scene(), mActivity.getString(R.string.option_vibrate_on_label)));
		// The reads default to true, so each false can only come from a saved value.
		final SharedPreferences lSaved = mActivity.getSharedPreferences("Catjong-user", Context.MODE_PRIVATE);
		assertFalse(lSaved.getBoolean("shouldPlaySound", true));
		assertFalse(lSaved.getBoolean("shouldTutorialsBeDisplayed", true));
		assertFalse(lSaved.getBoolean("vibrationShouldBeActivated", true));
		// Sound off sets the master volume of both the sound and the music manager to 0.
		assertEquals(0, mActivity.getEngine().getSoundManager().getMasterVolume(), 0);
		assertEquals(0, mActivity.getEngine().getMusicManager().getMasterVolume(), 0);

		tap(Phone.button(scene(), mActivity.getString(R.string.option_vibrate_off_label)));
		assertTrue(lSaved.getBoolean("vibrationShouldBeActivated", false));
		// Turning vibration back on vibrates once for 100 ms as feedback.
		assertEquals(100, shadowOf((Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// A full destroy and a fresh start must read the sound option back from preferences,
		// keeping both volumes at 0.
		Phone.controller.pause().stop().destroy();
		mActivity = Phone.start();
		assertEquals(0, mActivity.getEngine().getSoundManager().getMasterVolume(), 0);
		assertEquals(0, mActivity.getEngine().getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void restoreAppliesNoAdsAndAStarPackOnlyWhenPaid() throws Exception {
		tap(3);
		final RectangularShape lRestore = Phone.button(scene(), mActivity.getString(R.string.restore_transactions));
		final LocalUserData lUserData = LocalUserData.getInstance(mActivity);
		tap(lRestore);
		// With no owned products, restore changes nothing: ads stay on, no stars are bought and
		// the ad height stays 50.
		assertFalse(lUserData.shouldDisableAds);
		assertEquals(0, lUserData.getStarsBought());
		assertEquals(50, Constants.AD_HEIGHT);

		// With both products owned, restore disables ads. AD_HEIGHT drops to 0, so the camera
		// height grows to the full 800, and the 110 stars are added and saved under starsBought.
		PaidPurchaseStore.own("no_ads", "110_stars_promo");
		tap(lRestore);
		assertTrue(lUserData.shouldDisableAds);
		assertEquals(0, Constants.AD_HEIGHT);
		assertEquals(800, Constants.CAMERA_HEIGHT);
		assertEquals(110, lUserData.getStars());
		assertEquals(110, mActivity.getSharedPreferences("Catjong-user", Context.MODE_PRIVATE).getInt("starsBought", 0));
	}
}
