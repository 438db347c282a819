/*
 * Drives the game through the real activity under Robolectric. Phone.start resets the singletons
 * and reaches the main menu; openGame then launches a level, waits for its loading scene to allow
 * a start, and taps the screen centre to reach the GameScene. Helpers walk the board's
 * three-dimensional piece array (layer, row, column) to find free matching pairs. They touch them
 * either through the scene's touch dispatch or directly on the pieces, and idle advances the main
 * looper's clock so the scene's timers and animations run. Tests then check scores, saved user
 * data, HUD texts and bonus effects.
 */
package com.taltarix.axrde.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Boards_000_099;
import com.taltarix.axrde.Boards_200_299;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.CurrentBoard;
import com.taltarix.axrde.Piece;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.activity.Phone;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.view.GameHUD;
import com.taltarix.axrde.view.PopupHUD;
import com.taltarix.axrde.view.SardineRupee;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntPredicate;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game as the activity opens it: the level's loading screen, a touch, then the board. Pieces
 * are found on the board by type and touched through the scene's touch dispatch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameSceneTest {

	/**
	 * Set by startGame or Phone.start. setTutorials, openGame and Phone.tap all read it, so it
	 * must be set before any of them runs.
	 */
	private MainActivity mActivity;

	/**
	 * Tutorials are set on the LocalUserData that Phone.start has just reset, before the level
	 * opens; the first test relies on this order when it turns them off before opening board 224.
	 */
	private GameScene startGame(int pLevelId, boolean pTutorials) throws Exception {
		mActivity = Phone.start();
		setTutorials(pTutorials);
		return openGame(pLevelId);
	}

	private void setTutorials(boolean pTutorials) {
		LocalUserData.getInstance(mActivity).setShouldTutorialsBeDisplayed(pTutorials);
	}

	private GameScene openGame(int pLevelId) throws Exception {
		mActivity.launchGameSession(pLevelId, CatjongUtils.getThemeFromLevelId(pLevelId));
		final StartGameLoadingScene loading = (StartGameLoadingScene) mActivity.getEngine().getScene();
		// Polls for up to 30 s of real time while ticking the looper. The tap at 240,375 is the
		// camera centre that Phone.reset sets, and only after it is the engine's scene expected to
		// be a GameScene, or the cast below fails.
		Phone.waitFor(loading::isCanStartGame, 30);
		Phone.tap(mActivity, 240, 375);
		return (GameScene) mActivity.getEngine().getScene();
	}

	/**
	 * Unlike Phone.idle, this advances the main looper's clock in one step and does not sleep; for
	 * example, 1.5 s becomes idleFor(1500 ms).
	 */
	private static void idle(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/**
	 * Walks every layer, then row, then column. With pFreeOnly set, only pieces that
	 * CurrentBoard.canSelectPiece accepts are kept, so get(0) is the first such piece of the
	 * lowest layer in row order.
	 */
	private static List<Piece> pieces(GameScene pScene, boolean pFreeOnly) {
		final CurrentBoard board = pScene.getCurrentBoard();
		final List<Piece> pieces = new ArrayList<Piece>();
		for (Piece[][] layer : board.getBoard()) {
			for (Piece[] row : layer) {
				for (Piece piece : row) {
					if (piece != null && (!pFreeOnly || board.canSelectPiece(piece))) {
						pieces.add(piece);
					}
				}
			}
		}
		return pieces;
	}

	/** Two free pieces that match, the first of a type pType accepts; null when there are none. */
	private static Piece[] findPair(GameScene pScene, IntPredicate pType) {
		// Tries every ordered pair of free pieces and returns the first match. pType filters only
		// the first piece, and whether two types match is left to CatjongUtils.compareTypes.
		for (Piece first : pieces(pScene, true)) {
			for (Piece second : pieces(pScene, true)) {
				if (first != second && pType.test(first.type) && CatjongUtils.compareTypes(first.type, second.type)) {
					return new Piece[] { first, second };
				}
			}
		}
		return null;
	}

	private static void touch(GameScene pScene, RectangularShape pShape) {
		// The centre is in scene coordinates, so the scene's touch dispatch decides which touch
		// area gets the event; that area may be an entity lying over the piece.
		final float[] center = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
		// A down and an up at the same spot, sent to the scene directly, without the render view
		// or Phone's pixel scaling.
		pScene.onSceneTouchEvent(new TouchEvent(center[0], center[1], TouchEvent.ACTION_DOWN));
		pScene.onSceneTouchEvent(new TouchEvent(center[0], center[1], TouchEvent.ACTION_UP));
	}

	private static void touchPair(GameScene pScene, Piece[] pPair) {
		touch(pScene, pPair[0]);
		touch(pScene, pPair[1]);
	}

	/**
	 * Touches a pair through the pieces themselves: once a pair is taken, a sardine may lie over a
	 * piece and take the scene's touch.
	 */
	private static void pressPair(Piece[] pPair) {
		// Only ACTION_DOWN, at local 0,0, goes straight to each piece's onAreaTouched, bypassing
		// the scene's dispatch entirely.
		for (Piece piece : pPair) {
			piece.onAreaTouched(new TouchEvent(0, 0, TouchEvent.ACTION_DOWN), 0, 0);
		}
	}

	private static List<Integer> types(GameScene pScene) {
		final List<Integer> types = new ArrayList<Integer>();
		for (Piece piece : pieces(pScene, false)) {
			types.add(piece.type);
		}
		// Sorted, so a board holding the same pieces in other places compares equal, as the
		// shuffle test needs.
		Collections.sort(types);
		return types;
	}

	/**
	 * pLayout[i][j] is the stack height at row i, column j: layers below that height must hold a
	 * piece, and the rest of the six must be null. Each piece sits at the margins plus its column
	 * and row times its size, shifted right by PIECE_RIGHT and up by PIECE_UP per layer. For
	 * example, height 2 at row 0, column 1 means pieces on layers 0 and 1, the second one
	 * PIECE_RIGHT further right and PIECE_UP higher.
	 */
	private static void assertBuiltFrom(GameScene pScene, int[][] pLayout) {
		final Piece[][][] board = pScene.getCurrentBoard().getBoard();
		int nbTiles = 0;
		for (int i = 0; i < pLayout.length; i++) {
			for (int j = 0; j < pLayout[i].length; j++) {
				nbTiles += pLayout[i][j];
				for (int m = 0; m < 6; m++) {
					final Piece piece = board[m][i][j];
					assertEquals(m < pLayout[i][j], piece != null);
					if (piece != null) {
						assertEquals(Constants.MARGE_LEFT + j * piece.getWidth() + m * Constants.PIECE_RIGHT, piece.getX(), 0);
						assertEquals(Constants.MARGE_UP + i * piece.getHeight() - m * Constants.PIECE_UP, piece.getY(), 0);
						assertSame(pScene, piece.getParent());
					}
				}
			}
		}
		// The tile count must equal the sum of all stack heights, a new game starts with one
		// shuffle, and the game's HUD must be the camera's HUD.
		assertEquals(nbTiles, pScene.getCurrentBoard().getNbTilesRemaining());
		assertEquals("1", pScene.getHud().getShuffleText().getText());
		assertSame(pScene.getHud(), pScene.getMainActivity().getCamera().getHUD());
	}

	@Test
	public void boardIsBuiltFromItsLayoutAndTheFirstOneShowsTheTutorial() throws Exception {
		GameScene scene = startGame(2, true);
		assertBuiltFrom(scene, new Boards_000_099().initBoards[2]);
		// The first game's tutorial hides the pieces and stops the time
		idle(2);
		assertFalse(scene.getCurrentBoard().getBoard()[0][2][1].isVisible());
		assertEquals(10, scene.getHud().getSardines().getCurrentTileIndex());

		setTutorials(false);
		// Level 224 is checked against entry 24 of Boards_200_299.
		scene = openGame(224);
		assertBuiltFrom(scene, new Boards_200_299().initBoards[24]);
		idle(2);
		assertTrue(scene.getCurrentBoard().getBoard()[0][0][0].isVisible());
		// Without the tutorial the time bar index differs after the same 2 s from the 10 seen
		// while the tutorial was shown.
		assertEquals(8, scene.getHud().getSardines().getCurrentTileIndex());
	}

	@Test
	public void matchRemovesThePairAndScores() throws Exception {
		final GameScene scene = startGame(0, false);
		final GameHUD hud = scene.getHud();
		Piece[] pair = findPair(scene, type -> true);
		// The same piece again unselects it
		touch(scene, pair[0]);
		touch(scene, pair[0]);
		touch(scene, pair[1]);
		assertTrue(pair[0].isAlive && pair[1].isAlive);
		touch(scene, pair[0]);
		assertFalse(pair[0].isAlive || pair[1].isAlive);
		// The count drops by two at once, but the pieces leave the scene and the score shows only
		// after the 1.5 s idle.
		assertEquals(10, scene.getCurrentBoard().getNbTilesRemaining());
		idle(1.5);
		assertNull(pair[0].getParent());
		assertEquals("100", hud.getScoreText().getText());

		// In the combo window the next match scores twice as much
		pressPair(findPair(scene, type -> true));
		idle(1.5);
		// 100 from the first match plus 200 from the second gives 300.
		assertEquals("300", hud.getScoreText().getText());
		assertEquals("200", hud.getComboScoreText().getText());
		assertEquals("3 Combo", hud.getComboCumulText().getText());
	}

	@Test
	public void shakeButtonShufflesWhileShufflesAreLeftAndRetryReloads() throws Exception {
		final GameScene scene = startGame(0, false);
		final List<Integer> types = types(scene);
		final Piece piece = pieces(scene, false).get(0);
		final NewButton shakeButton = scene.getHud().getShakeButton();
		// Phone.tap goes through the render view at the button's centre, as a user's touch would.
		// The shuffle replaces the piece objects, so the old piece is dead and detached while the
		// sorted types stay the same.
		Phone.tap(mActivity, shakeButton);
		assertFalse(piece.isAlive);
		assertNull(piece.getParent());
		assertEquals(types, types(scene));
		assertEquals("0", scene.getHud().getShuffleText().getText());
		assertFalse(shakeButton.isActive());

		final Piece shuffled = pieces(scene, false).get(0);
		// With no shuffles left the button is inactive, so this tap must leave the new pieces
		// alive.
		Phone.tap(mActivity, shakeButton);
		assertTrue(shuffled.isAlive);

		// Retry: the same board again, as a new game
		Phone.tap(mActivity, scene.getHud().getRetryButton());
		// Retry puts a new GameScene in the engine, so it is read back from there; its shuffle
		// count is one again.
		final GameScene retried = (GameScene) mActivity.getEngine().getScene();
		assertNotSame(scene, retried);
		assertEquals("1", retried.getHud().getShuffleText().getText());
	}

	@Test
	public void errorsAndLockedPressesAreCountedAndAWonBoardIsSaved() throws Exception {
		final GameScene scene = startGame(1, false);
		// Between two pieces of its row: locked
		touch(scene, scene.getCurrentBoard().getBoard()[0][2][3]);
		final Piece piece = pieces(scene, true).get(0);
		// The pair's type does not match piece, so touching piece and then otherPair[0] is a
		// mismatch, which must make the vibrator run.
		final Piece[] otherPair = findPair(scene, type -> !CatjongUtils.compareTypes(type, piece.type));
		touch(scene, piece);
		touch(scene, otherPair[0]);
		assertTrue(shadowOf((Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		// The mismatched piece is the selection now
		touch(scene, otherPair[1]);
		assertFalse(otherPair[0].isAlive);
		assertTrue(piece.isAlive);

		// findPair runs again after each press because taking a pair can free others. The loop
		// ends when no free matching pair is left, and the assertions below expect the board to be
		// won by then.
		for (Piece[] pair = findPair(scene, type -> true); pair != null; pair = findPair(scene, type -> true)) {
			pressPair(pair);
		}
		idle(3);
		assertTrue(mActivity.getCamera().getHUD() instanceof PopupHUD);
		final LocalUserData userData = LocalUserData.getInstance(mActivity);
		// 100 + 200 + 300 + 400 + 500 + 500 in the combo window, and 1000 for the shuffle left
		assertEquals(3000, userData.getHighscore(1));
		assertEquals(3, userData.getStars(1));
		assertEquals(12, userData.getNbTilesDestroyed());
		// Only the touch on the locked piece of row 2 counts here.
		assertEquals(1, userData.getNbLockedTilesPressed());
		assertTrue(AchievementManager.getInstance(mActivity).getNbAchievementsAchieved() > 0);
	}

	/** Wins the board by taking pairs until none is left; returns the achievement sounds it played. */
	private int winAndCountAchievements(int pLevelId) throws Exception {
		final int[] played = new int[1];
		// The achievement sound in the manager's array is replaced by a Sound whose play only
		// counts calls. played is a one-element array so the anonymous class can change it.
		SoundManager.getInstance(mActivity.getEngine(), mActivity).getmSounds()[Sounds.SOUND_ACHIEVEMENT] = new Sound() {
			@Override
			public void play() {
				played[0]++;
			}
		};
		// Needs mActivity already set by Phone.start and tutorials already chosen, as the test
		// does before calling this.
		final GameScene scene = openGame(pLevelId);
		for (Piece[] pair = findPair(scene, type -> true); pair != null; pair = findPair(scene, type -> true)) {
			pressPair(pair);
		}
		idle(3);
		assertEquals(3, LocalUserData.getInstance(mActivity).getStars(pLevelId));
		return played[0];
	}

	@Test
	public void achievementsAddEachGameToTheSavedCountsAndReachTheirThresholds() throws Exception {
		// Saved before this start: boards 2 to 9 with three stars, and 24 bought stars (three themes)
		final SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("Catjong-user", Context.MODE_PRIVATE).edit();
		for (int i = 2; i < 10; i++) {
			saved.putInt("highscore" + i, 1000).putInt("stars" + i, 3);
		}
		saved.putInt("starsBought", 24).putInt("nbPerfectsSameGame", 5).putInt("hasWonTuesday", 1).commit();
		mActivity = Phone.start();
		setTutorials(false);
		// 51 stars reach STAR_1; nine boards, nine with three stars and three themes reach nothing
		assertEquals(1, winAndCountAchievements(1));
		// The tenth board and the tenth with three stars
		assertEquals(2, winAndCountAchievements(0));
	}

	@Test
	public void bossBoardLostOnTimeSavesNoScore() throws Exception {
		final GameScene scene = startGame(224, false);
		// Takes one free pair through the scene, then lets 52 s of looper time pass so the time
		// runs out even if the pair froze it.
		touchPair(scene, findPair(scene, type -> true));
		// 30 seconds, and 20 more if the pair froze the time
		idle(52);
		assertTrue(mActivity.getCamera().getHUD() instanceof PopupHUD);
		final LocalUserData userData = LocalUserData.getInstance(mActivity);
		assertEquals(0, userData.getHighscore(224));
		assertEquals(0, userData.getStars(224));
		// The pair taken before the loss gives two tiles.
		assertEquals(2, userData.getNbCollectedTilesBeforeLose());
		// After the loss, the pieces end up below the camera's height.
		assertTrue(pieces(scene, false).get(0).getY() > Constants.CAMERA_HEIGHT);
	}

	/** Opens the board until a pair of pType is free and takes it. */
	private GameScene takeBonusPair(int pLevelId, int pType) throws Exception {
		GameScene scene = openGame(pLevelId);
		// Reloads the level until a free pair of exactly pType exists, failing after 100 tries.
		// reload replaces the scene, so the scene is read from the engine again each time.
		for (int i = 0; findPair(scene, type -> type == pType) == null; i++) {
			assertTrue(i < 100);
			mActivity.reload();
			scene = (GameScene) mActivity.getEngine().getScene();
		}
		touchPair(scene, findPair(scene, type -> type == pType));
		return scene;
	}

	/**
	 * A piece counts as coloured when its green or its blue is below full.
	 */
	private static int nbColouredPieces(GameScene pScene) {
		int nbColoured = 0;
		for (Piece piece : pieces(pScene, false)) {
			if (piece.getGreen() < 1 || piece.getBlue() < 1) {
				nbColoured++;
			}
		}
		return nbColoured;
	}

	@Test
	public void bonusPairsDoWhatTheySay() throws Exception {
		mActivity = Phone.start();
		setTutorials(false);
		// Moustache: the pieces that cannot be taken are greyed for 30 seconds
		GameScene scene = takeBonusPair(16, Constants.BONUS_TYPE_MOUSTACHE_0);
		Piece locked = null;
		for (Piece piece : pieces(scene, false)) {
			// Keeps the last piece that canSelectPiece refuses and that has nothing above it,
			// either because it is on layer 5 or because the cell on the next layer is empty.
			if (!scene.getCurrentBoard().canSelectPiece(piece) && (piece.m == 5 || scene.getCurrentBoard().getBoard()[piece.m + 1][piece.i][piece.j] == null)) {
				locked = piece;
			}
		}
		idle(0.5);
		assertTrue(locked.isHelped);
		// Red at half 0.5 s after the pair, then back to 1 after 30 s more.
		assertEquals(0.5f, locked.getRed(), 0.01f);
		idle(30);
		assertEquals(1, locked.getRed(), 0.01f);

		// Eye: the free pairs are coloured for 10 seconds
		scene = takeBonusPair(224, Constants.BONUS_TYPE_EYE_0);
		assertTrue(nbColouredPieces(scene) >= 2);
		idle(10.5);
		assertEquals(0, nbColouredPieces(scene));

		// Freeze: the time bar stands still
		scene = takeBonusPair(224, Constants.BONUS_TYPE_FREEZE_0);
		idle(1);
		// The index is the same 10 as while the tutorial stopped the time in the first test.
		assertEquals(10, scene.getHud().getSardines().getCurrentTileIndex());

		// Shuffle: one more shuffle
		scene = takeBonusPair(224, Constants.BONUS_TYPE_SHUFFLE_0);
		// The one shuffle a game starts with, plus the bonus's one, gives 2.
		assertEquals("2", scene.getHud().getShuffleText().getText());
	}

	@Test
	public void aBonusLabelAndPictureGrowTogetherFor1_4Seconds() throws Exception {
		final GameScene scene = startGame(0, false);
		final GameHUD hud = scene.getHud();
		hud.displayBonus("Bonus", scene.getTextureManager().getTexture(Textures.BONUS_EYE));
		idle(1);
		// 0.6 s into the growth from 1 to 1.3 over 0.8 s
		final Text label = Phone.text(hud, "Bonus");
		assertEquals(1.225f, label.getScaleX(), 0.03f);
		// The HUD's last child, the bonus picture, must have exactly the label's scale.
		assertEquals(label.getScaleX(), hud.getChild(hud.getChildCount() - 1).getScaleX(), 0);
		idle(0.6);
		// 1.6 s after the bonus was shown, past its 1.4 s, the label must be gone.
		assertNull(label.getParent());
	}

	@Test
	public void sardineIsCollectedByATouchAndGoesAfterFiveSeconds() throws Exception {
		final GameScene scene = startGame(0, false);
		// With kind 3, one touch raises the score from 0 to 1000.
		final SardineRupee golden = scene.displaySardineRupee(100, 650, 3);
		idle(1);
		touch(scene, golden);
		idle(1.5);
		assertNull(golden.getParent());
		assertEquals("1000", scene.getHud().getScoreText().getText());

		final SardineRupee sardine = scene.displaySardineRupee(100, 650, 0);
		idle(5.5);
		assertNull(sardine.getParent());
		// After 5.5 s the sardine has left the scene, so this touch changes nothing and the score
		// stays at 1000.
		touch(scene, sardine);
		idle(1.5);
		assertEquals("1000", scene.getHud().getScoreText().getText());
	}
}
