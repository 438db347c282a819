/*
 * Builds the settings scene: a centred ListView of toggle and action buttons over the menu
 * background, plus slide-away popups for credits, thanks and a chained tutorial. Each toggle
 * button starts in the state read from LocalUserData. Its handler updates the label, writes the
 * new value and calls saveOptions. Opening a popup first calls unRegisterButtons, and the popup's
 * hidePopup calls registerButtons again. Each popup is handed to mainActivity.addEntityToRemove
 * once its slide to the left finishes. Tutorial popups chain, each finished page opening the next
 * index until index 3.
 */
package com.taltarix.axrde.scene;

import android.content.Context;
import android.os.Vibrator;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.NewButtonText;
import com.taltarix.andengine.ui.PopupOneButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.Utils;
import com.taltarix.engine.view.ListView;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class OptionsScene extends TuesdayScene {

	/**
	 * Set once in layoutInit from the system vibrator service. It is only used to give a 100 ms
	 * pulse when vibration is switched on.
	 */
	private Vibrator mVibrator = null;

	/**
	 * Kept as fields so the toggle handlers can read and relabel the same buttons that were put in
	 * the list.
	 */
	private NewButtonText tutorialButton, creditButton, vibrateButton,
			soundButton, thanksButton, showTutorialButton;

	public OptionsScene(TuesdayLayoutGameActivity pMainActivity) {
		super((MainActivity) pMainActivity);

		layoutInit();
	}

	private void layoutInit() {

		// ///////////
		// Background
		// ///////////

		Sprite myBackground = new Sprite(0, 0, getTextureManager().getTexture(
				Textures.BG_MAINMENU));
		myBackground.setPosition(
				-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2, 0);
		this.setBackground(new SpriteBackground(myBackground));

		// ///////////
		// Options menu
		// ///////////

		mainActivity.setTitle(mainActivity.getResources().getString(
				R.string.settings_btn));

		final ListView listView = new ListView(Constants.CAMERA_HEIGHT / 40);

		// Fetched before the buttons exist, so toggleVibrateButton always has a Vibrator to call.
		setVibrator((Vibrator) mainActivity
				.getSystemService(Context.VIBRATOR_SERVICE));
		soundButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(
								R.string.option_sound_on_label),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						toggleSoundButton();
					}
				});
		// Every toggle button is built with its "on" label, so only the off branch below has to
		// change the text.
		soundButton.setToggle(true);
		if (LocalUserData.getInstance(mainActivity).isShouldPlaySound()) {
			soundButton.setToggleOn(true);
		} else {
			soundButton.setToggleOn(false);
			soundButton.setText(mainActivity.getResources().getString(
					R.string.option_sound_off_label));
		}

		tutorialButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(
								R.string.option_tutorial_on_label),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						toggleTutorialButton();
					}
				});
		tutorialButton.setToggle(true);
		// Same pattern as sound: the stored tutorial flag picks the toggle state, and the off
		// label replaces the default.
		if (LocalUserData.getInstance(mainActivity)
				.isShouldTutorialsBeDisplayed()) {
			tutorialButton.setToggleOn(true);
		} else {
			tutorialButton.setToggleOn(false);
			tutorialButton.setText(mainActivity.getResources().getString(
					R.string.option_tutorial_off_label));
		}

		vibrateButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(
								R.string.option_vibrate_on_label),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						toggleVibrateButton();
					}
				});
		vibrateButton.setToggle(true);
		// Same pattern for the stored vibration flag.
		if (LocalUserData.getInstance(mainActivity)
				.isVibrationShouldBeActivated()) {
			vibrateButton.setToggleOn(true);
		} else {
			vibrateButton.setToggleOn(false);
			vibrateButton.setText(mainActivity.getResources().getString(
					R.string.option_vibrate_off_label));
		}

		creditButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(R.string.option_credit_label),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						displayCredit();

					}
				});

		thanksButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(R.string.credits_thanks),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						displayThanks();

					}
				});

		showTutorialButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(
								R.string.option_show_tutorial_label),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						// Always starts the tutorial chain at the first page, index 0.
						displayTutorial(0);

					}
				});

		NewButtonText restoreButton = new NewButtonText(0, 0,
				Textures.BUTTON_OPTION_ITEM_00, mainActivity
						.getResources().getString(
								R.string.restore_transactions),
				this.getTextureManager().getFont(
						Textures.FONT_SHOWG_WHITE_24),
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {

					}

					@Override
					public void doAction() {

						// Restoring purchases is handed entirely to MainActivity.
						getMainActivity().restoreTransactions();

					}
				});

		// The order of addItem calls is the on-screen order: sound, tutorial toggle, show
		// tutorial, vibrate, credits, thanks, restore.
		listView.addItem(soundButton);
		addButton(soundButton);

		listView.addItem(tutorialButton);
		addButton(tutorialButton);

		listView.addItem(showTutorialButton);
		addButton(showTutorialButton);

		listView.addItem(vibrateButton);
		addButton(vibrateButton);

		listView.addItem(creditButton);
		addButton(creditButton);

		listView.addItem(thanksButton);
		addButton(thanksButton);

		addButton(creditButton);
		
		listView.addItem(restoreButton);
		addButton(restoreButton);

		// display runs once all items are added; the list is then attached and centred as a whole.
		listView.display();

		this.attachChild(listView);
		Utils.centerShape(listView);

	}

	/**
	 * Shows the credits popup: a title, the team image, then one line per entry of credits_names.
	 * An empty array leaves only the title and image.
	 */
	protected void displayCredit() {
		unRegisterButtons();

		final String[] namesList = mainActivity.getResources()
				.getStringArray(R.array.credits_names);
		String title = mainActivity.getResources().getString(
				R.string.credits_title);

		ListView listView = new ListView();

		listView.addItem(new Text(0, 0,
				TextureManager.getInstance().getFont(
						Textures.FONT_SHOWG_WHITE_34), title));
		listView.addItem(new Sprite(0, 0, TextureManager.getInstance()
				.getTexture(Textures.UI_TEAM)));

		for (int i = 0; i < namesList.length; ++i) {

			listView.addItem(new Text(0, 0, TextureManager.getInstance()
					.getFont(Textures.FONT_SHOWG_WHITE_24),
					namesList[i]));

		}

		listView.display();

		// Overrides hidePopup so closing slides the popup off to the left instead of using
		// PopupOneButton's own behaviour.
		PopupOneButton popupCredit = new PopupOneButton(listView) {
			@Override
			public void hidePopup() {
				final PopupOneButton popup = this;

				// Defining the hiding way; once hidden, the popup is queued for removal
				this.registerEntityModifier(new SequenceEntityModifier(
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Removal is queued on the activity with this scene, not detached
								// directly inside the modifier callback.
								OptionsScene.this.mainActivity.addEntityToRemove(popup, OptionsScene.this);
							}
						}, new MoveModifier(0.4f, this.getX(),
								-Constants.CAMERA_WIDTH / 1, this.getY(),
								this.getY(), EaseBackInOut.getInstance())));
				// The popup's button goes at once, and the scene's buttons are registered again
				// right away, while the 0.4 s slide to x = -CAMERA_WIDTH is still running.
				OptionsScene.this.unregisterTouchArea(getButton());
				OptionsScene.this.registerButtons();
			}
		};

		// Only the popup's button becomes touchable; the scene's buttons were unregistered at the
		// top of this method.
		this.registerTouchArea(popupCredit.getButton());
		this.attachChild(popupCredit);

	}

	/**
	 * Shows the tutorial page pTutorialId, using that index into both tutorial_titles and
	 * tutorial_descriptions, so each array needs an entry at that index. Title and description
	 * pass through getNormalizedText with a width of 80% of the camera.
	 */
	protected void displayTutorial(final int pTutorialId) {
		unRegisterButtons();

		final String[] tutorialTitlesList = mainActivity.getResources()
				.getStringArray(R.array.tutorial_titles);
		final String[] tutorialDescriptionsList = mainActivity.getResources()
				.getStringArray(R.array.tutorial_descriptions);

		ListView listView = new ListView();

		listView.addItem(new Text(0, 0, TextureManager.getInstance().getFont(
				Textures.FONT_SHOWG_WHITE_34), AchievementScene
				.getNormalizedText(TextureManager.getInstance().getFont(
						Textures.FONT_SHOWG_WHITE_34),
						tutorialTitlesList[pTutorialId],
						(float) (Constants.CAMERA_WIDTH * 0.8))));

		listView.addItem(new Sprite(0, 0, TextureManager.getInstance()
				.getTexture(
						Textures.TUTO_HEAD)));

		listView.addItem(new Text(0, 0, TextureManager.getInstance().getFont(
				Textures.FONT_SHOWG_WHITE_30), AchievementScene
				.getNormalizedText(TextureManager.getInstance().getFont(
						Textures.FONT_SHOWG_WHITE_30),
						tutorialDescriptionsList[pTutorialId],
						(float) (Constants.CAMERA_WIDTH * 0.8))));

		listView.display();

		final PopupOneButton popupTutorial = new PopupOneButton(listView) {
			@Override
			public void hidePopup() {
				final PopupOneButton popup = this;

				// Defining the hiding way; once hidden, the next tutorial page is shown
				this.registerEntityModifier(new SequenceEntityModifier(
						new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {

								// The finished page is queued for removal before the next one is
								// built, so two pages never stay attached once the slide ends.
								OptionsScene.this.mainActivity.addEntityToRemove(popup, OptionsScene.this);
								
								// Pages chain 0 → 1 → 2 → 3: hiding page 3 gives 4 < 4, which is
								// false, so the chain stops after four pages.
								if (pTutorialId + 1 < 4) {
									OptionsScene.this.displayTutorial(pTutorialId + 1);
								}

							}
						}, new MoveModifier(0.4f, this.getX(),
								-Constants.CAMERA_WIDTH / 1, this.getY(),
								this.getY(), EaseBackInOut.getInstance())));
				// The popup's button goes and the scene's buttons are registered again at once; the
				// next page's displayTutorial then unregisters them when the animation ends.
				OptionsScene.this.unregisterTouchArea(getButton());
				OptionsScene.this.registerButtons();
			}
		};

		this.registerTouchArea(popupTutorial.getButton());
		this.attachChild(popupTutorial);

	}

	/**
	 * Same popup flow as the credits, but with the thanks title, the heart image and one line per
	 * entry of thanks_names.
	 */
	protected void displayThanks() {
		unRegisterButtons();

		final String[] namesList = mainActivity.getResources()
				.getStringArray(R.array.thanks_names);
		String title = mainActivity.getResources().getString(
				R.string.credits_thanks);

		ListView listView = new ListView(Constants.CAMERA_HEIGHT / 300);
		
		listView.addItem(new Text(0, 0,
				TextureManager.getInstance().getFont(
						Textures.FONT_SHOWG_WHITE_34), title));
		
		
		listView.addItem(new Sprite(0, 0, TextureManager.getInstance()
				.getTexture(Textures.UI_HEART)));

		for (int i = 0; i < namesList.length; ++i) {

			listView.addItem(new Text(0, 0, TextureManager.getInstance()
					.getFont(Textures.FONT_SHOWG_WHITE_24),
					namesList[i]));

		}

		listView.display();

		PopupOneButton popupThanks = new PopupOneButton(listView) {
			@Override
			public void hidePopup() {
				final PopupOneButton popup = this;

				// Defining the hiding way; once hidden, the popup is queued for removal
				this.registerEntityModifier(new SequenceEntityModifier(
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// As in the credits popup, removal waits until the slide to x =
								// -CAMERA_WIDTH has finished.
								OptionsScene.this.mainActivity.addEntityToRemove(popup, OptionsScene.this);
							}
						}, new MoveModifier(0.4f, this.getX(),
								-Constants.CAMERA_WIDTH / 1, this.getY(),
								this.getY(), EaseBackInOut.getInstance())));
				OptionsScene.this.unregisterTouchArea(getButton());
				OptionsScene.this.registerButtons();
			}
		};

		this.registerTouchArea(popupThanks.getButton());
		this.attachChild(popupThanks);

	}

	/**
	 * Takes isToggleOn() as the state to apply. On sets the sound and music master volumes to 1,
	 * off sets both to 0, and the choice is stored and saved either way.
	 */
	private void toggleSoundButton() {
		if (soundButton.isToggleOn()) {
			soundButton.setText(mainActivity.getResources().getString(
					R.string.option_sound_on_label));
			mainActivity.getEngine().getSoundManager().setMasterVolume(1);
			mainActivity.getEngine().getMusicManager().setMasterVolume(1);
			LocalUserData.getInstance(mainActivity).setShouldPlaySound(true);
		} else {
			soundButton.setText(mainActivity.getResources().getString(
					R.string.option_sound_off_label));
			mainActivity.getEngine().getSoundManager().setMasterVolume(0);
			mainActivity.getEngine().getMusicManager().setMasterVolume(0);
			LocalUserData.getInstance(mainActivity).setShouldPlaySound(false);
		}
		LocalUserData.getInstance(mainActivity).saveOptions();
	}

	/**
	 * Only relabels the button and stores the flag; no tutorial is shown from here.
	 */
	private void toggleTutorialButton() {
		if (tutorialButton.isToggleOn()) {
			tutorialButton.setText(mainActivity.getResources().getString(
					R.string.option_tutorial_on_label));
			LocalUserData.getInstance(mainActivity)
					.setShouldTutorialsBeDisplayed(true);
		} else {
			tutorialButton.setText(mainActivity.getResources().getString(
					R.string.option_tutorial_off_label));
			LocalUserData.getInstance(mainActivity)
					.setShouldTutorialsBeDisplayed(false);
		}
		LocalUserData.getInstance(mainActivity).saveOptions();
	}

	/**
	 * Switching on also gives a 100 ms vibration as immediate feedback. Switching off just stores
	 * the flag.
	 */
	private void toggleVibrateButton() {
		if (vibrateButton.isToggleOn()) {
			vibrateButton.setText(mainActivity.getResources().getString(
					R.string.option_vibrate_on_label));
			LocalUserData.getInstance(mainActivity)
					.setVibrationShouldBeActivated(true);
			this.getVibrator().vibrate(100);
		} else {
			vibrateButton.setText(mainActivity.getResources().getString(
					R.string.option_vibrate_off_label));
			LocalUserData.getInstance(mainActivity)
					.setVibrationShouldBeActivated(false);
		}
		// Called on both branches, so every toggle is persisted straight away.
		LocalUserData.getInstance(mainActivity).saveOptions();
	}

	public void setTutorialButton(NewButtonText tutorialButton) {
		this.tutorialButton = tutorialButton;
	}

	public NewButtonText getTutorialButton() {
		return tutorialButton;
	}

	public void setCreditButton(NewButtonText creditButton) {
		this.creditButton = creditButton;
	}

	public NewButtonText getCreditButton() {
		return creditButton;
	}

	public void setVibrateButton(NewButtonText vibrateButton) {
		this.vibrateButton = vibrateButton;
	}

	public NewButtonText getVibrateButton() {
		return vibrateButton;
	}

	/**
	 * Called from layoutInit; replacing it changes which Vibrator toggleVibrateButton pulses.
	 */
	public void setVibrator(Vibrator mVibrator) {
		this.mVibrator = mVibrator;
	}

	public Vibrator getVibrator() {
		return mVibrator;
	}

	public void setShowTutorialButton(NewButtonText showTutorialButton) {
		this.showTutorialButton = showTutorialButton;
	}

	public NewButtonText getShowTutorialButton() {
		return showTutorialButton;
	}

}
