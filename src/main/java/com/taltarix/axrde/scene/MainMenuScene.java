/*
 * Builds the main menu scene: a background centred horizontally, a title logo, a Play button, and
 * a row of three navigation buttons below it, plus an optional bobbing promotion button and an
 * optional remove-ads button. The constructor runs initialisation, which places the logo and the
 * Play button. It then passes buildMenu a y position taken from the Play button, so the row always
 * follows it. Every button is registered as a touch area and attached as a child. The navigation
 * buttons call mainActivity.changeScene with a SceneManager constant and a null argument.
 */
package com.taltarix.axrde.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.NewButtonText;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import java.util.List;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class MainMenuScene extends TuesdayScene {

	private NewButtonText playButton;

	public MainMenuScene(TuesdayLayoutGameActivity pMainActivity) {
		super((MainActivity) pMainActivity);
		initialisation();
		// The scene registers itself as its own scene-level touch listener, on top of the touch
		// areas registered for the buttons.
		setOnSceneTouchListener(this);
	}

	private void initialisation() {

		// ///////////
		// Background
		// ///////////

		Sprite myBackground = new Sprite(0, 0, getTextureManager().getTexture(
				Textures.BG_MAINMENU));
		// Centres a background wider than the camera by shifting it left by half the overflow: for
		// example, a 960-wide image on an 800-wide camera gets x = -80, so 80 px are cropped on
		// each side.
		myBackground.setPosition(
				-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2, 0);
		this.setBackground(new SpriteBackground(myBackground));

		// ///////////
		// Main menu
		// ///////////

		// logo
		Sprite titleSprite = new Sprite(0, 0, getTextureManager().getTexture(
				Textures.TITLE));
		// Centred horizontally, with a top margin of one forty-seventh of the camera height.
		titleSprite.setPosition(Constants.CAMERA_WIDTH / 2 - titleSprite.getWidth() / 2,
				Constants.CAMERA_HEIGHT / 47);
		this.attachChild(titleSprite);

		// Built at (0, 0) because its final position depends on its own width and height, which
		// are only known after construction.
		playButton = new NewButtonText(0, 0,
				Textures.BUTTON_PLAY_00, mainActivity
						.getResources().getString(R.string.play_btn),
				getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34),
				new NewButton.IButtonListener() {

					@Override
					public void doAction() {
						mainActivity.changeScene(
								SceneManager.CHOOSE_THEME_SCENE, null);
					}

					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

						switch (pSceneTouchEvent.getAction()) {

						// Only ACTION_UP is handled: lifting the finger releases the button, and
						// every other touch action is ignored here.
						case TouchEvent.ACTION_UP:
							playButton.release();
							break;
						default:
							break;
						}

					}
				});
		// Top edge at half the camera height plus half the button height: with a 480 camera and a
		// 60 px button, y = 240 + 30 = 270, just below the middle.
		playButton.setPosition(Constants.CAMERA_WIDTH / 2
				- playButton.getWidth() / 2,
				Constants.CAMERA_HEIGHT / 2 + playButton.getHeight() / 2);
		registerTouchArea(playButton);
		this.attachChild(playButton);

		// The row starts 1.5 button heights below Play's top, leaving half a button of gap:
		// continuing the example, 270 + 90 = 360.
		buildMenu(playButton.getY() + 3 * playButton.getHeight() / 2);

	}

	/**
	 * Lays out Scores in the centre at yPos, with Options to its left and Achievements to its
	 * right, each 20 px away. It then adds the promotion and remove-ads buttons when their
	 * conditions hold.
	 */
	private void buildMenu(float yPos) {

		float marginLeft = 20f;

		// Scores button

		final NewButton scoresBt = new NewButton(0, 0,
				Textures.BUTTON_SCORES_00, new NewButton.IButtonListener() {

					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						mainActivity.changeScene(
								SceneManager.CHOOSE_HIGHSCORES_SCENE, null);

					}
				});
		registerTouchArea(scoresBt);
		this.attachChild(scoresBt);

		// Achievements

		final NewButton achievementBt = new NewButton(scoresBt.getWidth()
				+ scoresBt.getX(), 0, Textures.BUTTON_DEFIS_00,
				new NewButton.IButtonListener() {

					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						mainActivity.changeScene(
								SceneManager.CHOOSE_ACHIEVEMENTS_SCENE, null);

					}
				});

		// Shows the achieved count from AchievementManager followed by the fixed suffix "/45". It
		// is placed only after the achievements button has its final position.
		Text achievementText = new Text(0, 0, this.getTextureManager()
				.getFont(Textures.FONT_SHOWG_WHITE_24),
				AchievementManager.getInstance(mainActivity)
						.getNbAchievementsAchieved()
						+ "/45");
		this.attachChild(achievementText);

		registerTouchArea(achievementBt);
		this.attachChild(achievementBt);

		// Options

		final NewButton optionsBt = new NewButton(achievementBt.getWidth()
				+ achievementBt.getX(), 0, Textures.BUTTON_OPTION_00,
				new NewButton.IButtonListener() {

					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						mainActivity.changeScene(
								SceneManager.CHOOSE_OPTIONS_SCENE, null);

					}
				});

		registerTouchArea(optionsBt);
		this.attachChild(optionsBt);

		// Placements

		scoresBt.setPosition(Constants.CAMERA_WIDTH / 2 - scoresBt.getWidth()
				/ 2, yPos);
		// Options ends 20 px left of Scores, and is raised by the height difference so the bottoms
		// line up: if Options is 10 px taller, it sits 10 px higher, and both bottoms end at yPos
		// plus the Scores height.
		optionsBt.setPosition(scoresBt.getX() - optionsBt.getWidth()
				- marginLeft, yPos
				- (optionsBt.getHeight() - scoresBt.getHeight()));
		// Same bottom alignment as Options, mirrored to the right of Scores.
		achievementBt.setPosition(scoresBt.getX() + scoresBt.getWidth()
				+ marginLeft, yPos
				- (achievementBt.getHeight() - scoresBt.getHeight()));

		// Centred under the achievements button, touching its bottom edge.
		achievementText.setPosition(achievementBt.getX()
				+ achievementBt.getWidth() / 2 - achievementText.getWidth()
				/ 2, achievementBt.getY() + achievementBt.getHeight());

		// Promo
		final String promoAppli = "com.taltarix.puzzleforge";
		// Check if promo Appli is installed
		boolean haveInstalledPromoAppli = false;
		PackageInfo packageInfo;
		// Scans every installed package and stops at the first whose name matches. Entries with a
		// null versionName are skipped even if the name matches.
		List<PackageInfo> packs = mainActivity.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			packageInfo = packs.get(i);
			if (packageInfo.versionName != null) {
				if (packageInfo.packageName.equals(promoAppli)) {
					haveInstalledPromoAppli = true;
					break;
				}
			}

		}

		// The promotion only appears when the promoted package was not found and SDK_INT is above
		// 8.
		if (haveInstalledPromoAppli == false && Build.VERSION.SDK_INT > 8) {
			// / Promo
			NewButton promoSprite = new NewButton(0, 0, TextureManager
					.getInstance().getTexture(Textures.BUTTON_PROMO),
					TextureManager.getInstance().getTexture(
							Textures.BUTTON_PROMO), new NewButton.IButtonListener() {

						@Override
						public void onButtonTouched(TouchEvent pSceneTouchEvent) {
						}

						@Override
						public void doAction() {

							String url = "market://details?id="
									+ promoAppli;
							// A view intent aimed at the store details URI for the promoted
							// package.
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							// Without an app store nothing can open the page: the tap does nothing.
							try {
								mainActivity.startActivity(i);
							} catch (ActivityNotFoundException e) {
							}

						}
					});

			this.registerTouchArea(promoSprite);
			this.attachChild(promoSprite);

			// Its top sits three quarters of its height above the bottom edge, so its lower
			// quarter starts off-screen. It is inset from the left by half its width.
			promoSprite.setPosition(promoSprite.getWidth() / 2,
					Constants.CAMERA_HEIGHT - promoSprite.getHeight() * 3 / 4);

			// The start y is captured once, so each loop cycle returns exactly to the same point.
			float promoPosY = promoSprite.getY();

			// Repeats forever: 1 s moving 30 px down (further off-screen), then 0.5 s back up,
			// both with back-in-out easing.
			promoSprite.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new MoveYModifier(1,
							promoPosY, promoPosY + 30,
							EaseBackInOut.getInstance()), new MoveYModifier(
							0.5f, promoPosY + 30, promoPosY,
							EaseBackInOut.getInstance()))));

		}

		// Remove ad

		NewButton removeAd = null;

		// The remove-ads button is only considered while LocalUserData does not say ads are
		// disabled, and never on screens whose layout size is SMALL.
		if (!LocalUserData.getInstance(mainActivity).shouldDisableAds) {

			// Not displayed on small screens
			if ((mainActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL) {
				removeAd = new NewButton(0, 0, TextureManager.getInstance()
						.getTexture(Textures.BUTTON_REMOVE_ADS),
						TextureManager.getInstance().getTexture(
								Textures.BUTTON_REMOVE_ADS),
						new NewButton.IButtonListener() {

							@Override
							public void onButtonTouched(
									TouchEvent pSceneTouchEvent) {
							}

							@Override
							public void doAction() {

								// Not implemented

							}
						});

				this.registerTouchArea(removeAd);
				this.attachChild(removeAd);

				// Flush with the bottom edge, with a gap of a quarter of its width to the right
				// edge.
				removeAd.setPosition(Constants.CAMERA_WIDTH - removeAd.getWidth() * 5 / 4,
						Constants.CAMERA_HEIGHT - removeAd.getHeight());
			}

		}

	}
}
