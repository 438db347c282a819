/*
 * Builds the end-of-level overlay: a popup panel slides in from the left, showing the level title,
 * a win or lose cat head with stars, score, record and possibly two newly unlocked tiles, plus
 * retry and (on a win) next buttons. The back button and the scores/achievements row sit on the
 * HUD itself and are touchable at once, while retry and next are only registered as touch areas
 * when the slide-in animation finishes. The stored activity is the target of every button
 * callback, and the nextButton field is how the animation listener reaches the button built
 * earlier in the constructor.
 */
package com.taltarix.axrde.view;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.Popup;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.scene.SceneManager;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class PopupHUD extends HUD {
	private MainActivity parentActivity;
	/**
	 * Only assigned in the win phase; the animation listener touches it only under the same
	 * winPhase check, so it is never used while null.
	 */
	private NewButton nextButton;

	public PopupHUD(MainActivity pParentActivity, boolean winPhase,
			int pNumberOfstars, int pScore, int pPreviousScore, int pLevelId,
			int pThemeId) {
		super();
		this.parentActivity = pParentActivity;
		// The level part is one-based within its theme: theme index 1 and level index
		// LEVEL_PER_THEME + 3 give the suffix "2-4".
		final String title = parentActivity.getResources().getString(
				R.string.loadingStart_level_label)
				+ String.valueOf(pThemeId + 1) + "-" + String.valueOf((pLevelId % Constants.LEVEL_PER_THEME) + 1);

		// The tall size is kept only for a first-time win on a final board, the same condition
		// under which buildCatHead adds the unlock text and tile sprites; every other case gets
		// the shorter popup placed lower.
		int popupSize = (Constants.CAMERA_HEIGHT * 8) / 13;
		float popupY = Constants.CAMERA_HEIGHT / 8;
		// Smaller popup unless the unlocked tiles have to be shown
		if (!winPhase || !CatjongUtils.isFinalBoard(pLevelId)
				|| pPreviousScore != 0) {
			popupSize = (Constants.CAMERA_HEIGHT * 6) / 13;
			popupY = Constants.CAMERA_HEIGHT / 4;
		}

		final Popup popup = new Popup(0f, 0f, (Constants.CAMERA_WIDTH * 2) / 3,
				popupSize, parentActivity.getCatjongTextureManager()
						.getPopupTextures());
		// Starts a full camera width to the left, off screen; the move modifier below slides it
		// into view.
		popup.setPosition(-Constants.CAMERA_WIDTH, popupY);

		// Cat
		RectangularShape body;
		body = buildCatHead(winPhase, pNumberOfstars, pScore, pPreviousScore,
				pLevelId, pThemeId);
		popup.attachChild(body);
		// Positioned after attaching: horizontally centred in the popup, just below the height of
		// the popup's top piece.
		body.setPosition(popup.getCenterX() - body.getWidth() / 2,
				popup.getTop().getHeight());

		// level
		Text levelTxt = new Text(0, 0, parentActivity.getCatjongTextureManager()
				.getFont(Textures.FONT_SHOWG_WHITE_42), title, HorizontalAlign.CENTER);
		// The title's y is the top piece's y minus its height, which puts the text one top-piece
		// height above that piece.
		levelTxt.setPosition(popup.getCenterX() - levelTxt.getWidth() / 2,
				popup.getTop().getY() - popup.getTop().getHeight());
		popup.attachChild(levelTxt);

		NewButton backButton = new NewButton(0, 0,
				Textures.BUTTON_BACK_00,
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						parentActivity.backToPreviousScene();
					}
				});
		// Attached to the HUD, not the popup, so it stays fixed near the bottom-left corner and
		// does not slide with the animation.
		backButton.setPosition(Constants.CAMERA_WIDTH / 20,
				(Constants.CAMERA_HEIGHT * 9) / 10);
		registerTouchArea(backButton);
		attachChild(backButton);

		final NewButton retryButton = new NewButton(0, 0,
				Textures.BUTTON_RETRY_GAME_00,
				new NewButton.IButtonListener() {

					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						parentActivity.reload();
					}
				});
		// Centred, with its top a third of its own height above the popup's bottom edge, so two
		// thirds of the button hang below the panel.
		retryButton.setPosition(popup.getCenterX() - retryButton.getWidth() / 2,
				popup.getHeight() - retryButton.getHeight() / 3);
		popup.attachChild(retryButton);

		if (winPhase) {
			// On a win the retry button's right edge moves to the popup centre and next is placed
			// directly to its right, so the pair is centred together.
			retryButton.setPosition(popup.getCenterX() - retryButton.getWidth(),
					popup.getHeight() - retryButton.getHeight() / 3);

			// The x passed here is overwritten by the setPosition call below.
			nextButton = new NewButton(popup.getX(), 0,
					Textures.BUTTON_NEXT_00,
					new NewButton.IButtonListener() {

						@Override
						public void onButtonTouched(TouchEvent pSceneTouchEvent) {
						}

						@Override
						public void doAction() {
							parentActivity.launchNextBoard();
						}

					});

			nextButton.setPosition(
					retryButton.getX() + retryButton.getWidth(),
					retryButton.getY());
			popup.attachChild(nextButton);
		}

		attachChild(popup);
		// The menu row takes the back button's y, so both rows share a baseline.
		buildMenu(backButton.getY());

		// Popup animation
		popup.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier,
					final IEntity pEntity) {

				if (winPhase)
					registerTouchArea(nextButton);
				registerTouchArea(retryButton);

			}

		}, new MoveModifier(1,
				-Constants.CAMERA_WIDTH, Constants.CAMERA_WIDTH / 29, popup.getY(), popup
						.getY(), EaseBackInOut.getInstance())));

	}

	/**
	 * Returns the cat sprite with all other content attached as its children, so their positions
	 * are relative to the cat; a loss gets only the face and message.
	 */
	private RectangularShape buildCatHead(boolean winPhase,
			int pNumberOfstars, int pScore, int pPreviousScore, int pLevelId,
			int pThemeId) {
		String txtMsg = "";
		if (winPhase)
			txtMsg = parentActivity.getResources().getString(
					R.string.finish_win_label);
		else
			txtMsg = parentActivity.getResources().getString(
					R.string.finish_loose_label);

		TextureRegion catHead;

		if (winPhase)
			catHead = parentActivity.getCatjongTextureManager().getTexture(
					Textures.CAT_WIN);
		else
			catHead = parentActivity.getCatjongTextureManager().getTexture(
					Textures.CAT_LOSE);

		Sprite cat = new Sprite(0, 0, catHead);

		Text msgTxt = new Text(0, 0, parentActivity.getCatjongTextureManager()
				.getFont(Textures.FONT_SHOWG_WHITE_42), txtMsg, HorizontalAlign.CENTER);
		cat.attachChild(msgTxt);
		// The message's left edge, not its centre, sits at the cat's horizontal middle.
		msgTxt.setPosition(cat.getWidth() / 2, cat.getHeight() / 10);

		if (winPhase) {
			int i;
			// Earned stars run rightwards from the cat's middle, one star width apart; the grey
			// loop continues from index pNumberOfstars, so with two stars earned the grey ones
			// start at index 2 and the row has no gap. If pNumberOfstars reaches STARS_PER_LEVEL,
			// no grey stars are drawn.
			for (i = 0; i < pNumberOfstars; i++) {
				TextureRegion starTexture = parentActivity
						.getCatjongTextureManager().getTexture(
								Textures.STAR_MINI_TEXTURE);
				Sprite star = new Sprite(cat.getWidth() / 2 + starTexture.getWidth()
						* i, cat.getHeight() / 2, starTexture);
				// Each earned star pops in: grows from 0 to full size in 0.7 s, overshoots to 1.1
				// in 0.1 s, then settles back to 1 in 0.05 s.
				star.registerEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(0.7f, 0, 1), new ScaleModifier(
								0.1f, 1, 1.1f), new ScaleModifier(0.05f,
								1.1f, 1)));
				cat.attachChild(star);

			}
			for (i = pNumberOfstars; i < Constants.STARS_PER_LEVEL; i++) {
				TextureRegion starGreyTexture = parentActivity
						.getCatjongTextureManager().getTexture(
								Textures.STAR_MINI_GREY_TEXTURE);
				Sprite star = new Sprite(cat.getWidth() / 2 + starGreyTexture.getWidth()
						* i, cat.getHeight() / 2, starGreyTexture);
				cat.attachChild(star);
			}

			// score
			Text msgScore = new Text(0, 0, parentActivity
					.getCatjongTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42),
					parentActivity.getResources().getString(
							R.string.score_label)
							+ String.valueOf(pScore), HorizontalAlign.CENTER);
			// Centred horizontally, with its top at the cat's height, i.e. just under the cat
			// image.
			msgScore.setPosition(cat.getWidth() / 2 - msgScore.getWidth() / 2,
					cat.getHeight());
			cat.attachChild(msgScore);

			// Record
			Text msgRecord;
			// Only a strictly higher score shows the best-score label; a tie such as 1200 after a
			// previous 1200 falls to the else branch and shows the old record, 1200.
			if (pPreviousScore < pScore)
				msgRecord = new Text(0, 0, parentActivity
						.getCatjongTextureManager().getFont(
								Textures.FONT_SHOWG_WHITE_34), parentActivity
						.getResources().getString(
								R.string.finish_best_score_label),
						HorizontalAlign.CENTER);
			else
				msgRecord = new Text(0, 0,
						parentActivity.getCatjongTextureManager().getFont(
								Textures.FONT_SHOWG_WHITE_30),
						parentActivity.getResources().getString(
								R.string.loadingStart_record_label)
								+ String.valueOf(pPreviousScore),
						HorizontalAlign.CENTER);
			msgRecord.setColor(1f, 0.87f, 0.5f);
			msgRecord.setPosition(cat.getWidth() / 2 - msgRecord.getWidth() / 2,
					msgScore.getHeight() + msgScore.getY());
			cat.attachChild(msgRecord);

			// UnlockTxt
			if (CatjongUtils.isFinalBoard(pLevelId) && pPreviousScore == 0) {
				Text unlockTxt = new Text(0, 0, parentActivity
						.getCatjongTextureManager().getFont(
								Textures.FONT_SHOWG_WHITE_30), parentActivity
						.getResources().getString(
								R.string.finish_new_tiles_label),
						HorizontalAlign.CENTER);
				cat.attachChild(unlockTxt);
				unlockTxt.setColor(1f, 0.87f, 0.5f);
				unlockTxt.setPosition(cat.getWidth() / 2 - unlockTxt.getWidth()
						/ 2, msgRecord.getHeight() + msgRecord.getY());

				// Future tile
				Sprite tileTmp1 = new Sprite(0, 0, parentActivity
						.getCatjongTextureManager().getTile(pThemeId * Constants.NUMBER_OF_TILES_WIN_BY_THEME + Constants.NUMBER_OF_TILES_BY_DEFAULT));
				tileTmp1.setPosition(cat.getWidth() / 2 - 11f
						* tileTmp1.getWidth() / 10f, unlockTxt.getHeight()
						+ unlockTxt.getY());
				tileTmp1.setRotation(-15);
				cat.attachChild(tileTmp1);

				Sprite tileTmp2 = new Sprite(0, 0, parentActivity
						.getCatjongTextureManager().getTile(pThemeId * Constants.NUMBER_OF_TILES_WIN_BY_THEME + Constants.NUMBER_OF_TILES_BY_DEFAULT + 1));
				tileTmp2.setPosition(cat.getWidth() / 2 + tileTmp1.getWidth()
						/ 10, unlockTxt.getHeight() + unlockTxt.getY());
				tileTmp2.setRotation(15);
				cat.attachChild(tileTmp2);
			}

			return cat;
		} else {
			return cat;
		}
	}

	/**
	 * Places the scores and achievements buttons side by side around the camera's horizontal
	 * centre, with marginLeft split evenly into the gap between them.
	 */
	private void buildMenu(float yPos) {
		final float marginLeft = 30;

		NewButton scoresBt = new NewButton(0, 0,
				Textures.BUTTON_SCORES_00,new NewButton.IButtonListener() {

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}

			@Override
			public void doAction() {
				parentActivity.changeScene(SceneManager.CHOOSE_HIGHSCORES_SCENE,
						null);
			}

		});
		// The x given here is replaced by the setPosition call at the end of this method.
		NewButton achievementBt = new NewButton(scoresBt.getWidth() + scoresBt.getX(), 0,
				Textures.BUTTON_DEFIS_00,new NewButton.IButtonListener() {

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}

			@Override
			public void doAction() {
				// Achievement data is reloaded before the scene change, so the achievements scene
				// opens with refreshed state.
				AchievementManager.reload(parentActivity);
				parentActivity
						.changeScene(SceneManager.CHOOSE_ACHIEVEMENTS_SCENE, null);
			}

		});
		registerTouchArea(scoresBt);
		attachChild(scoresBt);
		registerTouchArea(achievementBt);
		attachChild(achievementBt);

		scoresBt.setPosition(
				Constants.CAMERA_WIDTH / 2 - scoresBt.getWidth() - marginLeft
						/ 2, yPos);
		// The achievements button is raised by the difference in heights, so its bottom edge lines
		// up with the scores button's bottom edge.
		achievementBt.setPosition(scoresBt.getX() + scoresBt.getWidth()
				+ marginLeft / 2, yPos
				- (achievementBt.getHeight() - scoresBt.getHeight()));
	}
}
