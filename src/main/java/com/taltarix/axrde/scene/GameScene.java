package com.taltarix.axrde.scene;

import android.content.Context;
import android.os.Vibrator;
import android.util.Pair;

import com.taltarix.andengine.ui.AnimatedText;
import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.PopupOneButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.CurrentBoard;
import com.taltarix.axrde.Piece;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.model.GameStatistics;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.model.ScoreManager;
import com.taltarix.axrde.view.AchievementNotification;
import com.taltarix.axrde.view.GameHUD;
import com.taltarix.axrde.view.PopupHUD;
import com.taltarix.axrde.view.SardineRupee;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;
import com.taltarix.engine.view.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;

/**
 * Plays one board: pairs of free pieces of matching types are taken off until none is left (won)
 * or the board is stuck or out of time (lost). The time bar loses one step every TIME_STEP
 * seconds while the game runs; bonus durations are counted in the same steps.
 */
public class GameScene extends TuesdayScene {

	private static final float TIME_STEP = 0.1f;

	// Labels of the bonus kinds, in nbSuperTiles order: eye, freeze, moustache, shuffle
	private static final int[] BONUS_LABELS = { R.string.bonus_eye_label, R.string.bonus_time_label,
			R.string.bonus_moustache_label, R.string.bonus_shuffle_label };

	// Tints of the pieces' colours, indexed by Constants.RED, BLUE, GREEN and WHITE
	private static final float[][] PIECE_COLOURS = { { 1, 0.4f, 0.4f }, { 0.4f, 0.4f, 1 }, { 0.4f, 1, 0.4f }, { 1, 1, 1 } };

	private static final int[] SARDINE_RUPEE_PERCENTS = { Constants.SARDINE_RUPEE_BONUS_0_PERCENT,
			Constants.SARDINE_RUPEE_BONUS_1_PERCENT, Constants.SARDINE_RUPEE_BONUS_2_PERCENT,
			Constants.SARDINE_RUPEE_BONUS_3_PERCENT };

	// Score animations running (ScoreManager raises and lowers it)
	public int playingComboAnimationNb = 0;

	private int mLevelId;
	private CurrentBoard mBoard;
	private ScoreManager mScoreManager;
	private GameStatistics mStatistics;
	private GameHUD mHud;
	private Vibrator mVibrator;

	private Piece mSelectedPiece = null;
	private AnimatedSprite mSelector;
	private int mNbShuffle;
	private int mScoreDisplayed = 0;

	// Seconds left on a final board, and the time steps counted towards the next one
	private int mBossTime = 0;
	private int mBossSteps = 0;

	// Time steps left for the eye, freeze and moustache bonuses
	private int mEyeSteps = 0;
	private int mFreezeSteps = 0;
	private int mMoustacheSteps = 0;
	private List<Piece> mColouredPieces = new ArrayList<Piece>();

	private boolean mIsPaused = false;
	private boolean mIsFinished = false;

	public GameScene(MainActivity pMainActivity, Map<String, Integer> pExtraParamMap) {
		super(pMainActivity);
		mLevelId = pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID);
		final boolean isFinalBoard = CatjongUtils.isFinalBoard(mLevelId);

		Sprite background = new Sprite(0, 0, getTextureManager().getTexture(isFinalBoard ? Textures.BG_BOSS : Textures.BG_GAME));
		background.setPosition(-(background.getWidth() - Constants.CAMERA_WIDTH) / 2, 0);
		setBackground(new SpriteBackground(background));

		mScoreManager = new ScoreManager(this);
		mStatistics = new GameStatistics();
		mStatistics.setIdBoard(mLevelId);
		mVibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);

		mHud = new GameHUD(this, new NewButton.IButtonListener() {
			@Override
			public void doAction() {
				shuffle();
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}
		}, new NewButton.IButtonListener() {
			@Override
			public void doAction() {
				mainActivity.reload();
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}
		});
		mainActivity.getCamera().setHUD(mHud);
		setNbShuffle(1);

		// Attached to the selected piece, so it is drawn over it and leaves with it
		mSelector = new AnimatedSprite(-Constants.SELECTOR_OFFSET_X, -Constants.SELECTOR_OFFSET_Y,
				getTextureManager().getTiledTexture(Textures.SELECTOR));

		mBoard = new CurrentBoard(this);
		mBoard.buildBoard(mLevelId);
		mainActivity.reInitInGameCamera();
		fitCamera();

		if (isFinalBoard) {
			mBossTime = Constants.timeBossPerTheme[CatjongUtils.getThemeFromLevelId(mLevelId)];
			mHud.displayTimer(mBossTime);
		}
		registerUpdateHandler(new TimerHandler(TIME_STEP, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				onTimeStep();
			}
		}));

		mHud.attachChild(AnimatedText.getInstance().displayGo(mainActivity.getString(R.string.gameStart_msg),
				getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42)));
		mainActivity.playMusic(Sounds.MUSIC_02);

		final LocalUserData userData = LocalUserData.getInstance(mainActivity);
		if (userData.isShouldTutorialsBeDisplayed()) {
			if (!userData.isFirstGameStartedTutorialShown()) {
				userData.setFirstGameStartedTutorialShown(true);
				displayTutorial(0, mHud);
			} else if (isFinalBoard && !userData.isFirstBossTutorialShown()) {
				userData.setFirstBossTutorialShown(true);
				displayTutorial(2, mHud);
			}
		}
	}

	/**
	 * Called by CurrentBoard for every piece it builds.
	 */
	public void displayPiece(Piece pPiece) {
		attachChild(pPiece);
	}

	/**
	 * A touch on a piece of the board: selects it, unselects it, or matches it with the selected
	 * one.
	 */
	public void onPieceTouched(Piece pPiece) {
		if (mIsFinished) {
			return;
		}
		if (!mBoard.canSelectPiece(pPiece)) {
			mStatistics.setNbLockedTilesPressed(mStatistics.getNbLockedTilesPressed() + 1);
		} else if (mSelectedPiece == pPiece) {
			unselectPiece();
		} else if (mSelectedPiece == null) {
			playSound(Sounds.SOUND_SELECT);
			selectPiece(pPiece);
		} else if (CatjongUtils.compareTypes(mSelectedPiece.type, pPiece.type)) {
			removePair(mSelectedPiece, pPiece);
		} else {
			playSound(Sounds.SOUND_SELECT_INVALID);
			if (LocalUserData.getInstance(mainActivity).isVibrationShouldBeActivated()) {
				mVibrator.vibrate(100);
			}
			mStatistics.setNbError(mStatistics.getNbError() + 1);
			selectPiece(pPiece);
		}
	}

	private void selectPiece(Piece pPiece) {
		unselectPiece();
		mSelectedPiece = pPiece;
		pPiece.attachChild(mSelector);
	}

	private void unselectPiece() {
		if (mSelectedPiece != null) {
			mSelectedPiece.detachChild(mSelector);
			mSelectedPiece = null;
		}
	}

	private void removePair(Piece pPiece1, Piece pPiece2) {
		unselectPiece();
		if (pPiece1.type >= Constants.BONUS_TYPE_EYE_0) {
			mBoard.removeBonusPieces(pPiece1, pPiece2);
			activateBonus(pPiece1.type);
		} else {
			mBoard.removePiece(pPiece1);
			mBoard.removePiece(pPiece2);
		}
		mBoard.setNbTilesRemaining(mBoard.getNbTilesRemaining() - 2);

		// The score flies from the pair to the HUD's score, which is credited at its end
		final float[] score = hudToScene(mHud.getScoreText().getX(), mHud.getScoreText().getY());
		attachChild(mScoreManager.displayCombo(pPiece2.getX(), pPiece2.getY(), pPiece2.getX(),
				pPiece2.getY() - pPiece2.getHeight(), score[0], score[1], getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34)));
		mScoreManager.resetTimeBar();
		// displayCombo raises the multiplier above 1 only for a match in the combo window
		if (mScoreManager.getComboMultiplicator() > 1) {
			mStatistics.setNbPerfect(mStatistics.getNbPerfect() + 1);
		}
		mStatistics.setHighestCombo(Math.max(mStatistics.getHighestCombo(), mScoreManager.getComboMultiplicator()));

		if (Math.random() * 100 < Constants.SARDINE_RUPEE_BONUS_PERCENT) {
			displaySardineRupee((pPiece1.getX() + pPiece2.getX()) / 2, (pPiece1.getY() + pPiece2.getY()) / 2, getSardineRupeeType());
		}
		refreshHelp();
		fitCamera();

		final LocalUserData userData = LocalUserData.getInstance(mainActivity);
		if (userData.isShouldTutorialsBeDisplayed() && !userData.isFirstTilesCollectedTutorialShown()) {
			userData.setFirstTilesCollectedTutorialShown(true);
			displayTutorial(1, mHud);
		}
	}

	/**
	 * A bonus pair (types 88 to 95) acts by its kind: 0 eye, 1 freeze, 2 moustache, 3 shuffle.
	 */
	private void activateBonus(int pType) {
		final int bonus = (pType - Constants.BONUS_TYPE_EYE_0) / 2;
		switch (bonus) {
		case 0:
			mEyeSteps = Constants.BONUS_TYPE_EYE_TIME;
			break;
		case 1:
			mFreezeSteps = Constants.BONUS_TYPE_FREEZE_TIME;
			break;
		case 2:
			mMoustacheSteps = Constants.BONUS_TYPE_MOUSTACHE_TIME;
			break;
		default:
			setNbShuffle(mNbShuffle + 1);
			break;
		}
		mStatistics.setNbSuperTiles(mStatistics.getNbSuperTiles(bonus) + 1, bonus);
		mHud.displayBonus(mainActivity.getString(BONUS_LABELS[bonus]), getTextureManager().getTexture(Textures.BONUS_EYE + bonus));
	}

	/**
	 * While they last, the eye colours the free pairs and the moustache greys the pieces that
	 * cannot be taken; both follow the board as it changes.
	 */
	private void refreshHelp() {
		if (mEyeSteps > 0) {
			uncolourPairs();
			int colour = Constants.RED;
			for (Pair<Piece, Piece> pair : mBoard.getPairs().values()) {
				colourPiece(pair.first, colour);
				colourPiece(pair.second, colour);
				colour = (colour + 1) % Constants.WHITE;
			}
		}
		if (mMoustacheSteps > 0) {
			mBoard.greyUnselectablePiece();
		}
	}

	private void colourPiece(Piece pPiece, int pColour) {
		pPiece.setColor(PIECE_COLOURS[pColour][0], PIECE_COLOURS[pColour][1], PIECE_COLOURS[pColour][2]);
		mColouredPieces.add(pPiece);
	}

	private void uncolourPairs() {
		for (Piece piece : mColouredPieces) {
			piece.setColor(PIECE_COLOURS[Constants.WHITE][0], PIECE_COLOURS[Constants.WHITE][1], PIECE_COLOURS[Constants.WHITE][2]);
		}
		mColouredPieces.clear();
	}

	private void ungreyPieces() {
		for (Piece[][] layer : mBoard.getBoard()) {
			for (Piece[] row : layer) {
				for (Piece piece : row) {
					if (piece != null && piece.isHelped) {
						piece.isHelped = false;
						piece.registerEntityModifier(new ColorModifier(0.2f, 0.5f, 1, 0.5f, 1, 0.5f, 1));
					}
				}
			}
		}
	}

	private int getSardineRupeeType() {
		int chance = (int) (Math.random() * 100);
		int type = 0;
		while (type < 3 && chance >= SARDINE_RUPEE_PERCENTS[type]) {
			chance -= SARDINE_RUPEE_PERCENTS[type];
			type++;
		}
		return type;
	}

	/**
	 * A sardine of the given type (0 to 3) that a touch collects; it goes after SARDINE_RUPEE_TIME
	 * seconds.
	 */
	SardineRupee displaySardineRupee(float pX, float pY, int pType) {
		final SardineRupee sardine = new SardineRupee(pX, pY, pType, getTextureManager().getTexture(Textures.SARDINE_BONUS_0 + pType)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					collectSardineRupee(this);
				}
				return true;
			}
		};
		sardine.registerUpdateHandler(new TimerHandler(Constants.SARDINE_RUPEE_TIME, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				addEntityToRemove(sardine);
			}
		}));
		attachChild(sardine);
		registerTouchArea(sardine);
		playSound(Sounds.SOUND_RUPEE_APPEARS);
		return sardine;
	}

	private void collectSardineRupee(SardineRupee pSardine) {
		// Unregistered at once so that it is collected only once
		unregisterTouchArea(pSardine);
		addEntityToRemove(pSardine);
		if (mIsFinished) {
			return;
		}
		playSound(Sounds.SOUND_GET_RUPEE);
		final int type = pSardine.getType();
		mStatistics.setNbCollectedBonusFish(mStatistics.getNbCollectedBonusFish(type) + 1, type);
		final float[] score = hudToScene(mHud.getScoreText().getX(), mHud.getScoreText().getY());
		attachChild(mScoreManager.displayBonus(pSardine.getX(), pSardine.getY(), score[0], score[1],
				getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34), pSardine.getBonus()));
	}

	/**
	 * The shake button: new places for the remaining pieces, while shuffles are left.
	 */
	public void shuffle() {
		if (mNbShuffle > 0 && !mIsFinished && !mIsPaused) {
			unselectPiece();
			mBoard.newShuffle();
			setNbShuffle(mNbShuffle - 1);
			mStatistics.setNbShuffle(mStatistics.getNbShuffle() + 1);
			mStatistics.setNbShuffleSameGame(mStatistics.getNbShuffleSameGame() + 1);
			playSound(Sounds.SOUND_SHUFFLE);
			refreshHelp();
			if (playingComboAnimationNb == 0) {
				checkBoard();
			}
		}
	}

	private void setNbShuffle(int pNbShuffle) {
		mNbShuffle = pNbShuffle;
		mHud.getShuffleText().setText(String.valueOf(pNbShuffle));
		if (pNbShuffle > 0) {
			mHud.getShakeButton().setActive(true);
		} else {
			mHud.getShakeButton().disable(Textures.BUTTON_SHUFFLE_02);
		}
	}

	/**
	 * Called at the end of each score animation, once its points are credited.
	 */
	public void finishRemovingPieces(boolean pIsMatch) {
		final int score = mScoreManager.getGameScore();
		mHud.getScoreText().setText(String.valueOf(score));
		if (pIsMatch) {
			mHud.getComboScoreText().setText(String.valueOf(score - mScoreDisplayed));
		}
		mScoreDisplayed = score;
		final int combo = mScoreManager.getComboMultiplicator();
		mHud.getComboCumulText().setText(combo > 1 ? combo + " Combo" : "");

		// The animation calling this still counts itself
		if (playingComboAnimationNb <= 1) {
			checkBoard();
		}
	}

	/**
	 * No tile left wins; no free pair left shows the true colours and, with no shuffle left, loses.
	 */
	private void checkBoard() {
		if (mIsFinished) {
			return;
		}
		if (mBoard.getNbTilesRemaining() == 0) {
			mIsFinished = true;
			if (mNbShuffle > 0) {
				// Each shuffle left is paid; the animation's end calls displayWinPhase
				final NewButton shakeButton = mHud.getShakeButton();
				final float[] from = hudToScene(shakeButton.getX(), shakeButton.getY());
				final float[] middle = hudToScene(Constants.CAMERA_WIDTH / 2, Constants.CAMERA_HEIGHT / 2);
				final float[] score = hudToScene(mHud.getScoreText().getX(), mHud.getScoreText().getY());
				attachChild(mScoreManager.displayShuffleBonus(from[0], from[1], middle[0], middle[1], score[0], score[1],
						getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34), mNbShuffle));
			} else {
				displayWinPhase();
			}
		} else if (mBoard.gameIsOver()) {
			mBoard.resetUnselectablePieceOnce();
			if (mNbShuffle == 0) {
				loseBoard();
			}
		}
	}

	public void displayWinPhase() {
		final int score = mScoreManager.getGameScore();
		final int stars = mScoreManager.getNumberOfStars(mBoard.getNbTilesInit());
		if (stars > LocalUserData.getInstance(mainActivity).getStars(mLevelId)) {
			mainActivity.addExtraParam(SceneManager.PARAM_SHOULD_ANIM_STARS, 1);
		}
		mStatistics.setHasWonTuesday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY ? 1 : 0);
		mStatistics.setScoreEndingWithFortyTwo(score % 100 == 42 ? 1 : 0);
		endGame(true, score, stars, Sounds.SOUND_WIN);
	}

	private void loseBoard() {
		unselectPiece();
		mBoard.deletePieces();
		mStatistics.setNbCollectedTilesBeforeLose(mBoard.getNbTilesInit() - mBoard.getNbTilesRemaining());
		// No score and no star: a lost board never counts as completed
		endGame(false, 0, 0, Sounds.SOUND_LOSE);
	}

	/**
	 * Saves the game's statistics, shows the new achievements and the end popup.
	 */
	private void endGame(boolean pWin, int pScore, int pStars, int pSound) {
		mIsFinished = true;
		final LocalUserData userData = LocalUserData.getInstance(mainActivity);
		// Read before saving, so the popup can tell a new record
		final int previousScore = userData.getHighscore(mLevelId);
		mStatistics.setScore(pScore);
		mStatistics.setNbStar(pStars);
		mStatistics.setNbTile(mBoard.getNbTilesInit() - mBoard.getNbTilesRemaining());
		userData.saveFinishedGameStatistics(mStatistics);
		playSound(pSound);

		final PopupHUD popupHud = new PopupHUD(mainActivity, pWin, pStars, pScore, previousScore, mLevelId,
				CatjongUtils.getThemeFromLevelId(mLevelId));
		mainActivity.getCamera().setHUD(popupHud);
		final int nbNewAchievements = AchievementManager.getInstance(mainActivity).onStatisticsChanged(mStatistics).size();
		for (int i = 0; i < nbNewAchievements; i++) {
			AchievementNotification.getInstance(popupHud).showNotification();
			playSound(Sounds.SOUND_ACHIEVEMENT);
		}

		if (userData.isShouldTutorialsBeDisplayed() && !userData.isFirstGameFinishedTutorialShown()) {
			userData.setFirstGameFinishedTutorialShown(true);
			displayTutorial(3, popupHud);
		}
	}

	private void onTimeStep() {
		mHud.getSardines().setCurrentTileIndex(mScoreManager.getTimeBar() * 10 / Constants.INIT_TIME_BAR);
		if (mIsPaused || mIsFinished) {
			return;
		}
		if (mFreezeSteps > 0) {
			mFreezeSteps--;
		} else {
			if (mScoreManager.getTimeBar() > 0) {
				mScoreManager.decreaseTimeBar();
			}
			if (mBossTime > 0 && ++mBossSteps % 10 == 0) {
				mBossTime--;
				mHud.changeTimer(mBossTime);
				// changeTimer shows the last 30 seconds in red
				if (mBossTime < 30) {
					playSound(Sounds.SOUND_TIME_BOSS);
				}
				if (mBossTime == 0) {
					loseBoard();
					return;
				}
			}
		}
		if (mEyeSteps > 0 && --mEyeSteps == 0) {
			uncolourPairs();
		}
		if (mMoustacheSteps > 0 && --mMoustacheSteps == 0) {
			ungreyPieces();
		}
	}

	/**
	 * A tutorial page in a popup on the given HUD; while a game runs, its pieces are hidden and
	 * untouchable and the time stands still until the popup is closed.
	 */
	private void displayTutorial(final int pTutorialId, final HUD pHud) {
		if (!mIsFinished) {
			mIsPaused = true;
			mBoard.showPieces(false);
		}
		final Font titleFont = getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34);
		final Font font = getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_30);
		final float textWidth = Constants.CAMERA_WIDTH * 0.8f;

		ListView listView = new ListView();
		listView.addItem(new Text(0, 0, titleFont, AchievementScene.getNormalizedText(titleFont,
				mainActivity.getResources().getStringArray(R.array.tutorial_titles)[pTutorialId], textWidth)));
		listView.addItem(new Sprite(0, 0, getTextureManager().getTexture(Textures.TUTO_HEAD)));
		listView.addItem(new Text(0, 0, font, AchievementScene.getNormalizedText(font,
				mainActivity.getResources().getStringArray(R.array.tutorial_descriptions)[pTutorialId], textWidth)));
		listView.display();

		final PopupOneButton popup = new PopupOneButton(listView) {
			@Override
			public void hidePopup() {
				super.hidePopup();
				pHud.unregisterTouchArea(getButton());
				mIsPaused = false;
				if (!mIsFinished) {
					mBoard.showPieces(true);
				}
			}
		};
		pHud.registerTouchArea(popup.getButton());
		pHud.attachChild(popup);
	}

	/**
	 * Where a point of the HUD lies in the scene, through the camera's centre and zoom.
	 */
	private float[] hudToScene(float pX, float pY) {
		final SmoothCamera camera = mainActivity.getCamera();
		return new float[] { camera.getCenterX() + (pX - Constants.CAMERA_WIDTH / 2) / camera.getZoomFactor(),
				camera.getCenterY() + (pY - Constants.CAMERA_HEIGHT / 2) / camera.getZoomFactor() };
	}

	/**
	 * Zooms the camera on the board's bottom layer, with the margins around it.
	 */
	private void fitCamera() {
		mBoard.reAffectCoordinatesForZoom();
		final SmoothCamera camera = mainActivity.getCamera();
		camera.setCenter(mBoard.pieceXMin + mBoard.getWidth() / 2, mBoard.pieceYMin + mBoard.getHeight() / 2);
		camera.setZoomFactor(Math.min(Constants.CAMERA_WIDTH / (mBoard.getWidth() + 2 * Constants.MARGE_LEFT),
				Constants.CAMERA_HEIGHT / (mBoard.getHeight() + 2 * Constants.MARGE_UP)));
	}

	private void playSound(int pSound) {
		SoundManager.getInstance(mainActivity.getEngine(), mainActivity).getSound(pSound).play();
	}

	public void addEntityToRemove(Entity pEntity) {
		addEntityToRemove(pEntity, this);
	}

	public void addEntityToRemove(Entity pEntity, Scene pScene) {
		mainActivity.addEntityToRemove(pEntity, pScene);
	}

	public GameHUD getHud() {
		return mHud;
	}

	public CurrentBoard getCurrentBoard() {
		return mBoard;
	}
}
