/*
 * Scores matched pieces against a countdown time bar and animates the points gained as floating
 * text. resetTimeBar fills the bar and decreaseTimeBar lowers it one step per call. displayCombo
 * turns the remaining bar into points through getNewScore and grows the combo multiplier while the
 * bar stays at or above the combo limit. Its animation's finish listener adds the points to
 * gameScore and asks the GameScene to finish removing pieces. Each display method raises the
 * scene's playingComboAnimationNb, and its finish listener lowers it again, so the scene can count
 * animations still running; getNumberOfStars grades the final gameScore.
 */
package com.taltarix.axrde.model;

import com.taltarix.axrde.Constants;
import com.taltarix.axrde.scene.GameScene;
import com.taltarix.engine.entity.sprite.Sprite;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class ScoreManager {

	/**
	 * Upper bound on the multiplier used for points and combo badges, so a combo match never
	 * scores more than 500 and the badge sits at most three steps past COMBO_X2.
	 */
	private static final int COMBO_MAX = 5;

	private int gameScore = 0;
	/**
	 * Last value computed by getNewScore; displayBonus and displayCombo work with their own local
	 * newScore instead.
	 */
	private int newScore = 0;
	/**
	 * Grows by one on each displayCombo made while the bar is at or above the combo limit, and
	 * falls back to 1 whenever getNewScore takes a non-combo branch.
	 */
	private int comboMultiplicator = 1;

	/**
	 * Starts at INIT_TIME_BAR and drops by one per decreaseTimeBar call; the higher it is, the
	 * more a match is worth.
	 */
	private int timeBar = 0;

	private GameScene parentGameScene;

	public ScoreManager(GameScene inParentGameScene) {
		parentGameScene = inParentGameScene;
		resetTimeBar();
	}

	/**
	 * Not a plain getter: any non-combo branch resets comboMultiplicator to 1, so calling it also
	 * ends a running combo.
	 */
	public int getNewScore() {
		newScore = 1;
		int comboTmp = comboMultiplicator;

		// Example: with the multiplier at 3 a match scores 300; at 7 it is capped to 5 and scores
		// 500.
		if (timeBar >= Constants.COMBO_LIMIT_TIME_BAR) { // Combo
			if (comboTmp > ScoreManager.COMBO_MAX) {
				comboTmp = ScoreManager.COMBO_MAX;
			}
			newScore = comboTmp * 100;
		} else if (timeBar <= 0) { // Minimal value
			newScore = 1;
			comboMultiplicator = 1;
		} else { // Score calculation between 0 and 100

			// The two subtractions cancel, so ratio ends equal to timeBar; the cast applies before
			// the division, so a bar of 75 below the combo limit scores 37.
			float ratio = Constants.INIT_TIME_BAR - timeBar;
			ratio = Constants.INIT_TIME_BAR - ratio;

			newScore = (int) ratio / 2;
			comboMultiplicator = 1;
		}

		// Catches a bar of 1, where halving gives 0, so a match always earns at least 1 point.
		if (newScore == 0) {
			newScore = 1;
		}

		return newScore;
	}

	/**
	 * Subtracts 4 from the pair count before scaling: 20 tiles give 6 pairs, so three stars need
	 * more than 6 * COEFF_THREESTARS - 20 / COEFF_ATTENUATION, two stars more than (COEFF_TWOSTARS
	 * - 20 / COEFF_ATTENUATION) * 6, and anything else earns one.
	 */
	public int getNumberOfStars(int pTilesNumber) {
		int pairsNumber = (pTilesNumber / 2) - 4;
		return getGameScore() > ((pairsNumber * Constants.COEFF_THREESTARS) - (pTilesNumber / Constants.COEFF_ATTENUATION)) ? 3
				: getGameScore() > (Constants.COEFF_TWOSTARS - (pTilesNumber / Constants.COEFF_ATTENUATION)) * pairsNumber ? 2
						: 1;
	}

	/**
	 * Points reach gameScore only when the animation finishes, not when this returns; the returned
	 * text is not attached to any scene here.
	 */
	public Text displayBonus(float initX, float initY, final float finalX,
			final float finalY, final Font pFont, final int newScore) {

		parentGameScene.playingComboAnimationNb++;

		String text = "+ " + newScore;

		final Text txtGo = new Text(initX, initY, pFont, text);

		// Text for the three-point bonus is tinted red.
		if (newScore == Constants.SARDINE_RUPEE_BONUS_3_PTS) {
			txtGo.setColor(0.8f, 0, 0);
		}

		// Grows to 1.2, shrinks to nothing while moving to finalX/finalY, then a 0.01 s move
		// pushes it to x = -500 before the scene queues it for removal.
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// finishRemovingPieces gets false here, while displayCombo passes true.
						addGameScore(newScore);
						parentGameScene.finishRemovingPieces(false);
						parentGameScene.addEntityToRemove(txtGo);
						parentGameScene.playingComboAnimationNb--;
					}
				},
				new ScaleModifier(0.4f, 1, 1.2f),
				new ParallelEntityModifier(new ScaleModifier(0.3f, 1.2f, 0),
						new MoveModifier(0.3f, initX, finalX, initY, finalY)),
				new MoveModifier(0.01f, finalX, -500, finalY, finalY));

		txtGo.registerEntityModifier(entityModifier);

		return txtGo;
	}

	/**
	 * Awards nbShuffle * BONUS_SHUFFLE_END points; the finish listener adds them and then calls
	 * displayWinPhase, so the win phase follows this animation.
	 */
	public Text displayShuffleBonus(float initX, float initY, final float x,
			final float y, final float finalX, final float finalY,
			final Font pFont, final int nbShuffle) {

		parentGameScene.playingComboAnimationNb++;

		final int newScore = nbShuffle * Constants.BONUS_SHUFFLE_END;

		String text = "+1000";

		final Text txtGo = new Text(initX, initY, pFont, text);

		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Zeroes the HUD shuffle counter as soon as the animation starts.
				parentGameScene.getHud().getShuffleText().setText("0");
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				addGameScore(newScore);
				parentGameScene.addEntityToRemove(txtGo);
				parentGameScene.playingComboAnimationNb--;
				parentGameScene.displayWinPhase();
			}
		};

		// Same four steps as displayCombo: fade in while tilting and moving to x/y, grow to 1.2,
		// shrink while moving to finalX/finalY, then jump to x = -500.
		IEntityModifier[] modifiers = new IEntityModifier[4];

		IEntityModifier[] firstParallelModifiers = new IEntityModifier[3];
		firstParallelModifiers[0] = new AlphaModifier(0.3f, 0.5f, 1);
		firstParallelModifiers[1] = new RotationModifier(0.3f, 0, -30);
		firstParallelModifiers[2] = new MoveModifier(0.3f, initX, x, initY, y);

		modifiers[0] = new ParallelEntityModifier(firstParallelModifiers);

		modifiers[1] = new ScaleModifier(0.4f, 1, 1.2f);

		IEntityModifier[] secondParallelModifiers = new IEntityModifier[2];
		secondParallelModifiers[0] = new ScaleModifier(0.3f, 1.2f, 0);
		secondParallelModifiers[1] = new MoveModifier(0.3f, x, finalX, y,
				finalY);

		modifiers[2] = new ParallelEntityModifier(secondParallelModifiers);

		modifiers[3] = new MoveModifier(0.01f, finalX, -500, finalY, finalY);

		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				listener, modifiers);

		// The badge is offset nbShuffle - 2 from COMBO_X2, so 2 picks COMBO_X2 and 3 the next one;
		// unlike combos, nbShuffle is not capped here.
		if (nbShuffle > 1) {
			TextureRegion texture = TextureManager.getInstance().getTexture(
					Textures.COMBO_X2 + nbShuffle - 2);

			Sprite comboSprite = new Sprite(0, 0, texture);
			// As a child, the badge sits a quarter of its width past the text's right end and
			// follows its animation.
			comboSprite.setPosition(txtGo.getWidth() + comboSprite.getWidth()
					/ 4, 0);
			txtGo.attachChild(comboSprite);
			SoundManager.getInstance(
					parentGameScene.getMainActivity().getEngine(),
					parentGameScene.getMainActivity()).getSound(Sounds.SOUND_SELECT_PERFECT).play();
		} else {
			SoundManager.getInstance(
					parentGameScene.getMainActivity().getEngine(),
					parentGameScene.getMainActivity()).getSound(Sounds.SOUND_SELECT_VALID).play();
		}

		txtGo.registerEntityModifier(entityModifier);

		return txtGo;
	}

	/**
	 * getNewScore runs first and may reset the multiplier before the badge check reads it; the
	 * multiplier is raised only after the animation is built.
	 */
	public Text displayCombo(float initX, float initY, final float x,
			final float y, final float finalX, final float finalY,
			final Font pFont) {

		final int newScore = getNewScore();

		parentGameScene.playingComboAnimationNb++;

		String text = "+" + newScore;
		if (newScore / 100 >= 2) {
			text = "+100";
		}

		final Text txtGo = new Text(initX, initY, pFont, text);

		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						addGameScore(newScore);
						parentGameScene.finishRemovingPieces(true);
						parentGameScene.addEntityToRemove(txtGo);
						parentGameScene.playingComboAnimationNb--;
					}
				},
				new ParallelEntityModifier(new AlphaModifier(0.3f, 0.5f, 1),
						new RotationModifier(0.3f, 0, -30),
						new MoveModifier(0.3f, initX, x, initY, y)),
				new ScaleModifier(0.4f, 1, 1.2f), new ParallelEntityModifier(
						new ScaleModifier(0.3f, 1.2f, 0), new MoveModifier(
								0.3f, x, finalX, y, finalY)), new MoveModifier(
						0.01f, finalX, -500, finalY, finalY));

		// The badge appears only from a multiplier of 2 on and is capped like the score, so a
		// multiplier of 8 still shows COMBO_X2 + 3.
		if (comboMultiplicator > 1) {
			int comboTmp = comboMultiplicator;
			if (comboTmp > ScoreManager.COMBO_MAX) {
				comboTmp = ScoreManager.COMBO_MAX;
			}

			Sprite comboSprite = new Sprite(0, 0, TextureManager.getInstance()
					.getTexture(Textures.COMBO_X2 + comboTmp - 2));

			comboSprite.setPosition(txtGo.getWidth() + comboSprite.getWidth()
					/ 4, 0);
			txtGo.attachChild(comboSprite);
			SoundManager.getInstance(
					parentGameScene.getMainActivity().getEngine(),
					parentGameScene.getMainActivity()).getSound(Sounds.SOUND_SELECT_PERFECT).play();
		} else {
			SoundManager.getInstance(
					parentGameScene.getMainActivity().getEngine(),
					parentGameScene.getMainActivity()).getSound(Sounds.SOUND_SELECT_VALID).play();
		}

		txtGo.registerEntityModifier(entityModifier);

		// Example: at or above the limit with the multiplier at 1, this match scores 100 and the
		// next one 200 if the bar is still at or above the limit.
		if (timeBar >= Constants.COMBO_LIMIT_TIME_BAR) {
			comboMultiplicator++;
		}

		return txtGo;
	}

	/**
	 * Called from the animation finish listeners, so gameScore lags the shown bonus until each
	 * animation ends.
	 */
	public void addGameScore(int newScore) {
		this.gameScore += newScore;
	}

	public void setGameScore(int gameScore) {
		this.gameScore = gameScore;
	}

	public int getGameScore() {
		return gameScore;
	}

	public void setComboMultiplicator(int pComboMultiplicator) {
		this.comboMultiplicator = pComboMultiplicator;
	}

	public int getComboMultiplicator() {
		return comboMultiplicator;
	}

	public int getTimeBar() {
		return timeBar;
	}

	public void setTimeBar(int timeBar) {
		this.timeBar = timeBar;
	}

	/**
	 * No lower bound: the bar can go negative, which getNewScore scores like zero.
	 */
	public void decreaseTimeBar() {
		this.timeBar--;
	}

	public void resetTimeBar() {
		this.timeBar = Constants.INIT_TIME_BAR;
	}

}
