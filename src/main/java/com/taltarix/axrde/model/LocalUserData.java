/*
 * Keeps the player's per-board scores and stars, lifetime statistics, tutorial flags and options
 * in one shared in-memory object backed by Android SharedPreferences. getInstance builds it once
 * through loadLocalUserData, which also sets the static preferences handle that every save method
 * writes through. saveFinishedGameStatistics merges an ended game by keeping maxima for per-board
 * and single-game figures and adding running totals, then rewrites every key. The plain setters
 * change memory only, so a caller must follow them with a save method (saveStarsBought,
 * saveOptions, saveScoreLoop, or one that calls saveData) for the value to persist. The aggregate
 * getters derive theme and overall totals from the per-board arrays.
 */
package com.taltarix.axrde.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltarix.axrde.Constants;

public class LocalUserData {
	/**
	 * Indexed by board id, where a board id is theme * LEVEL_PER_THEME + level within the theme,
	 * matching getScoreForTheme; for example, with 9 levels per theme, theme 2 level 0 is board
	 * 18.
	 */
	private int[] highScores = new int[numberOfBoards];
	private int[] stars = new int[numberOfBoards];
	
	/**
	 * Best count from any single game; saveFinishedGameStatistics only ever raises it.
	 */
	private int nbPerfectsSameGame;
	/**
	 * Running total over all games, increased by each finished game's tile count.
	 */
	private int nbTilesDestroyed;
	private int highestCombo;
	/**
	 * Running total, summed like nbTilesDestroyed.
	 */
	private int nbLockedTilesPressed;
	/**
	 * Changed only through setBestRank; saveFinishedGameStatistics does not touch it.
	 */
	private int bestRank;
	
	private int nbShuffleSameGame;

	/** Il y a 4 types de poissons bonus */
	private int[] nbCollectedBonusFish = new int[4];
	/** Il y a 4 types de tuiles spéciales */
	private int[] nbSuperTiles = new int[Constants.BONUS_NUMBER];
	private int nbCollectedBonusFishSameGame;
	/**
	 * Stored as an int flag and merged by maximum, so once a game reports 1 it stays 1 until
	 * resetData.
	 */
	private int hasWonTuesday;
	private int nbCollectedTilesBeforeLose;
	private int nbScoreEndingWithFortyTwo;

	/**
	 * Stored value is merged by maximum, separate from the hasLostBeforeCollectingEnoughTiles()
	 * method, which recomputes the answer from nbCollectedTilesBeforeLose.
	 */
	private int hasLostBeforeCollectingEnoughTiles;

	/**
	 * Added on top of earned stars in getStars(), so the total used for unlocking can exceed
	 * getMaxStars.
	 */
	private int starsBought;
	
	private boolean shouldTutorialsBeDisplayed;
	private boolean isFirstGameStartedTutorialShown;
	private boolean isFirstTilesCollectedTutorialShown;
	private boolean isFirstBossTutorialShown;
	private boolean isFirstGameFinishedTutorialShown;
	private boolean isFirstScoreLoopLoginShown;

	private boolean shouldPlaySound;
	private boolean vibrationShouldBeActivated;

	/**
	 * Static, so it is set during class initialization, before the instance arrays above are sized
	 * from it.
	 */
	private static int numberOfBoards = Constants.THEMES_NUMBER * Constants.LEVEL_PER_THEME; // 28 themes of 9 levels

	private static LocalUserData localUserData;
	/**
	 * Assigned only in loadLocalUserData; since instances come only from there, every save method
	 * finds it set.
	 */
	private static SharedPreferences preferences;
	public boolean shouldDisableAds;
	/**
	 * Name of the preferences file; changing it would leave previously stored progress unread.
	 */
	private static final String PREFERENCE_NAME = "Catjong-user";

	/**
	 * The first call loads from preferences using the given context; later calls ignore the
	 * context and return the same object.
	 */
	public static LocalUserData getInstance(Context context) {
		if (localUserData == null) {
			localUserData = loadLocalUserData(context);
		}
		return localUserData;
	}
	
	/**
	 * Persists the whole state through saveData, not only the ads flag.
	 */
	public void disableAds() {
		shouldDisableAds = true;
		saveData();
	}

	/**
	 * Fields not set here keep Java defaults until loadLocalUserData overwrites them from
	 * preferences.
	 */
	private LocalUserData() {
		for (int i = 0; i < numberOfBoards; i++) {
			highScores[i] = 0;
			stars[i] = 0;
		}
		for (int j = 0; j < 4; j++) {
			nbCollectedBonusFish[j] = 0;
			nbSuperTiles[j] = 0;
		}
	}


	/**
	 * Each key read here must match the key saveData writes, spelling included (for example
	 * "hightestCombo" and "nbScoreEndingWithFourtyTwo"), or stored values fall back to defaults.
	 * Defaults are zero for counters, true for tutorials, sound and vibration, and false for the
	 * other flags.
	 */
	private static LocalUserData loadLocalUserData(Context context) {
		preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);

		LocalUserData localUserData = new LocalUserData();
		for (int i = 0; i < numberOfBoards; i++) {
			// Per-board keys append the index to a fixed prefix, so board 12 uses "highscore12"
			// and "stars12".
			localUserData.setHighscore(preferences.getInt("highscore" + i, 0), i);
			localUserData.setStars(preferences.getInt("stars" + i, 0), i);
		}
		localUserData.starsBought = preferences.getInt("starsBought", 0);

		localUserData.shouldDisableAds = preferences.getBoolean("shouldDisableAds", false);

		localUserData.nbPerfectsSameGame = preferences.getInt("nbPerfectsSameGame", 0);
		localUserData.nbTilesDestroyed = preferences.getInt("nbTilesDestroyed", 0);
		localUserData.highestCombo = preferences.getInt("hightestCombo", 0);
		localUserData.nbLockedTilesPressed = preferences.getInt("nbLockedTilesPressed", 0);
		localUserData.bestRank = preferences.getInt("bestRank", 0);

		localUserData.nbShuffleSameGame = preferences.getInt("nbShuffleSameGame", 0);

		// Four indices are read for both arrays; nbSuperTiles is sized by BONUS_NUMBER, so this
		// loop relies on that array holding at least four entries.
		for (int j = 0; j < 4; j++) {
			localUserData.setNbCollectedBonusFish(preferences.getInt("nbCollectedBonusFish"+j, 0), j);
			localUserData.setNbSuperTiles(preferences.getInt("nbSuperTiles"+j, 0), j);
		}
		localUserData.nbCollectedBonusFishSameGame = preferences.getInt("nbCollectedBonusFishSameGame", 0);
		localUserData.hasWonTuesday = preferences.getInt("hasWonTuesday", 0);

		localUserData.nbScoreEndingWithFortyTwo = preferences.getInt("nbScoreEndingWithFourtyTwo", 0);
		localUserData.nbCollectedTilesBeforeLose = preferences.getInt("nbCollectedTilesBeforeLose", 0);
		localUserData.hasLostBeforeCollectingEnoughTiles = preferences.getInt("hasLostBeforeCollectingEnoughTiles", 0);

		localUserData.shouldTutorialsBeDisplayed = preferences.getBoolean("shouldTutorialsBeDisplayed", true);
		localUserData.isFirstGameStartedTutorialShown = preferences.getBoolean("isFirstGameStartedTutorialShown", false);
		localUserData.isFirstTilesCollectedTutorialShown = preferences.getBoolean("isFirstTilesCollectedTutorialShown", false);
		localUserData.isFirstBossTutorialShown = preferences.getBoolean("isFirstBossTutorialShown", false);
		localUserData.isFirstGameFinishedTutorialShown = preferences.getBoolean("isFirstGameFinishedTutorialShown", false);
		localUserData.isFirstScoreLoopLoginShown = preferences.getBoolean("isFirstScoreLoopLoginShown", false);

		localUserData.shouldPlaySound = preferences.getBoolean("shouldPlaySound", true);
		localUserData.vibrationShouldBeActivated = preferences.getBoolean("vibrationShouldBeActivated", true);

		return localUserData;
	}

	/**
	 * Writes every stored key in one editor and commits synchronously on the calling thread, so
	 * the call blocks until the write finishes.
	 */
	private void saveData() {
		SharedPreferences.Editor editor = preferences.edit();
		// Bounded by both array lengths as well as numberOfBoards, so the loop never indexes past
		// either array.
		for (int i = 0; i < numberOfBoards && i < highScores.length && i < stars.length; i++) {
			editor.putInt("highscore"+i, highScores[i]);
			editor.putInt("stars"+i, stars[i]);
		}
		editor.putInt("starsBought", starsBought);
		editor.putBoolean("shouldDisableAds", shouldDisableAds);
		editor.putInt("nbPerfectsSameGame", nbPerfectsSameGame);
		editor.putInt("nbTilesDestroyed", nbTilesDestroyed);
		editor.putInt("hightestCombo", highestCombo);
		editor.putInt("nbLockedTilesPressed", nbLockedTilesPressed);
		editor.putInt("bestRank", bestRank);

		editor.putInt("nbShuffleSameGame", nbShuffleSameGame);

		for (int j = 0; j < 4; j++) {
			editor.putInt("nbCollectedBonusFish"+j, nbCollectedBonusFish[j]);
			editor.putInt("nbSuperTiles"+j, nbSuperTiles[j]);
		}
		editor.putInt("nbCollectedBonusFishSameGame", nbCollectedBonusFishSameGame);
		editor.putInt("hasWonTuesday", hasWonTuesday);

		editor.putInt("nbScoreEndingWithFourtyTwo", nbScoreEndingWithFortyTwo);

		editor.putInt("hasLostBeforeCollectingEnoughTiles", hasLostBeforeCollectingEnoughTiles);
		editor.putInt("nbCollectedTilesBeforeLose", nbCollectedTilesBeforeLose);

		editor.putBoolean("shouldTutorialsBeDisplayed", shouldTutorialsBeDisplayed);

		editor.putBoolean("isFirstGameStartedTutorialShown", isFirstGameStartedTutorialShown);
		editor.putBoolean("isFirstTilesCollectedTutorialShown", isFirstTilesCollectedTutorialShown);
		editor.putBoolean("isFirstBossTutorialShown", isFirstBossTutorialShown);
		editor.putBoolean("isFirstGameFinishedTutorialShown", isFirstGameFinishedTutorialShown);
		editor.putBoolean("isFirstScoreLoopLoginShown", isFirstScoreLoopLoginShown);

		editor.putBoolean("shouldPlaySound", shouldPlaySound);
		editor.putBoolean("vibrationShouldBeActivated", vibrationShouldBeActivated);

		editor.commit();
	}
	
	/**
	 * Writes only starsBought, so changes from setStarsBought or addStarsBought persist without
	 * rewriting the rest of the state.
	 */
	public void saveStarsBought() {
		SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("starsBought", starsBought);

		editor.commit();
	}
	
	/**
	 * Persists only the three option values; tutorial-shown flags changed by their setters still
	 * wait for saveData.
	 */
	public void saveOptions() {
		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean("shouldTutorialsBeDisplayed", shouldTutorialsBeDisplayed);

		editor.putBoolean("shouldPlaySound", shouldPlaySound);
		editor.putBoolean("vibrationShouldBeActivated", vibrationShouldBeActivated);

		editor.commit();
	}
	
	/**
	 * Persists only the login-shown flag.
	 */
	public void saveScoreLoop() {
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putBoolean("isFirstScoreLoopLoginShown", isFirstScoreLoopLoginShown);

		editor.commit();
	}
	

	/**
	 * Restores the same defaults loadLocalUserData uses for missing keys and saves at once.
	 * starsBought is not cleared here, so saveData rewrites it unchanged.
	 */
	public void resetData() {
		for (int i = 0; i < numberOfBoards && i < highScores.length && i < stars.length; i++) {
			highScores[i] = 0;
			stars[i] = 0;
		}
		
		nbPerfectsSameGame = 0;
		nbTilesDestroyed = 0;
		highestCombo = 0;
		nbLockedTilesPressed = 0;
		bestRank = 0;

		nbShuffleSameGame = 0;

		for (int j = 0; j < 4; j++) {
			nbCollectedBonusFish[j] = 0;
			nbSuperTiles[j] = 0;
		}
		nbCollectedBonusFishSameGame = 0;

		hasWonTuesday = 0;

		nbCollectedTilesBeforeLose = 0;
		nbScoreEndingWithFortyTwo = 0;
		hasLostBeforeCollectingEnoughTiles = 0;

		shouldTutorialsBeDisplayed = true;

		isFirstGameStartedTutorialShown = false;
		isFirstTilesCollectedTutorialShown = false;
		isFirstBossTutorialShown = false;
		isFirstGameFinishedTutorialShown = false;
		isFirstScoreLoopLoginShown = false;

		shouldPlaySound = true;
		vibrationShouldBeActivated = true;

		shouldDisableAds = false;

		saveData();
	}

	/**
	 * Save localuserdata related to an ended game
	 * 
	 * @param gameStatistics
	 */
	public void saveFinishedGameStatistics(GameStatistics gameStatistics) {
		// getIdBoard must be a valid board index, otherwise the array access throws. Example:
		// stored 500 and game score 420 leave 500; a game score of 620 replaces it.
		if(gameStatistics.getScore() > highScores[gameStatistics.getIdBoard()]) {
			highScores[gameStatistics.getIdBoard()] = gameStatistics.getScore();
		}
		if (gameStatistics.getStars() > stars[gameStatistics.getIdBoard()]) {
			stars[gameStatistics.getIdBoard()] = gameStatistics.getStars();
		}
		if (gameStatistics.getNbPerfect() > nbPerfectsSameGame) {
			nbPerfectsSameGame = gameStatistics.getNbPerfect();
		}
		
		// Lifetime counters are summed rather than maximized: 300 stored plus 45 from this game
		// gives 345.
		nbTilesDestroyed += gameStatistics.getNbTile();
		
		if (gameStatistics.getHighestCombo() > highestCombo) {
			highestCombo = gameStatistics.getHighestCombo();
		}
		
		nbLockedTilesPressed += gameStatistics.getNbLockedTilesPressed();

		if (gameStatistics.getNbShuffleSameGame() > nbShuffleSameGame) {
			nbShuffleSameGame = gameStatistics.getNbShuffleSameGame();
		}
		
		// Adds each game's per-type counts into the four lifetime slots.
		for (int j = 0; j < 4; j++) {
			nbCollectedBonusFish[j] += gameStatistics.getNbCollectedBonusFish(j);
			nbSuperTiles[j] += gameStatistics.getNbSuperTiles(j);
		}

		if (gameStatistics.getNbTotalBonusFish() > nbCollectedBonusFishSameGame) {
			nbCollectedBonusFishSameGame = gameStatistics.getNbTotalBonusFish();
		}

		// Flag-like ints are merged by maximum, so a 0 from a later game never clears an earlier
		// 1.
		if (gameStatistics.hasWonTuesday() > hasWonTuesday) {
			hasWonTuesday = gameStatistics.hasWonTuesday();
		}

		if (gameStatistics.getScoreEndingWithFortyTwo() > nbScoreEndingWithFortyTwo) {
			nbScoreEndingWithFortyTwo = gameStatistics.getScoreEndingWithFortyTwo();
		}

		if(gameStatistics.hasLostBeforeCollectingEnoughTiles() > hasLostBeforeCollectingEnoughTiles) {
			hasLostBeforeCollectingEnoughTiles = gameStatistics.hasLostBeforeCollectingEnoughTiles();
		}
		if(gameStatistics.getNbCollectedTilesBeforeLose() > nbCollectedTilesBeforeLose) {
			nbCollectedTilesBeforeLose = gameStatistics.getNbCollectedTilesBeforeLose();
		}

		// Everything above changes memory only; this single saveData persists the merged result.
		saveData();
	}

	/**
	 * No bounds check here, unlike getStars(int); an index outside the array throws.
	 */
	public int getHighscore(int pLevel) {
		return highScores[pLevel];
	}
	private void setHighscore(int pHighscore, int pLevel) {
		highScores[pLevel] = pHighscore;
	}

	public int getNbCollectedBonusFish(int pIndex) {
		return nbCollectedBonusFish[pIndex];
	}
	private void setNbCollectedBonusFish(int pNbCollectedBonusFish, int pIndex) {
		this.nbCollectedBonusFish[pIndex] = pNbCollectedBonusFish;
	}

	public int getNbSuperTiles(int pIndex) {
		return nbSuperTiles[pIndex];
	}
	private void setNbSuperTiles(int pNbSuperTiles, int pIndex) {
		this.nbSuperTiles[pIndex] = pNbSuperTiles;
	}

	private void setStars(int pStar, int pLevel) {
		stars[pLevel] = pStar;
	}
	
	/**
	 * Indexes at or beyond the array return 0 instead of throwing; a negative index still throws.
	 */
	public int getStars(int pLevel) {
		if(pLevel < stars.length) {
			return stars[pLevel];
		}
		else {
			return 0;
		}
	}
	/**
	 * Equals numberOfBoards * STARS_PER_LEVEL, summed one board at a time; bought stars are not
	 * included.
	 */
	public int getMaxStars() {
		int totalStars = 0;
		for (int i = 0; i < numberOfBoards; i++) {
			totalStars += Constants.STARS_PER_LEVEL;
		}
		return totalStars;
	}
	
	/**
	 * Earned stars on all boards plus starsBought; for example, 40 earned and 10 bought give 50.
	 */
	public int getStars() {
		int totalStars = 0;
		for (int i = 0; i < numberOfBoards && i < stars.length; i++) {
			totalStars += getStars(i);
		}
		return starsBought + totalStars;
	}


	/**
	 * Sums high scores over the half-open range [pTheme * LEVEL_PER_THEME, (pTheme + 1) *
	 * LEVEL_PER_THEME), clipped to the board count; with 9 levels per theme, theme 2 sums boards
	 * 18 to 26.
	 */
	public int getScoreForTheme(int pTheme) {
		int firstLevel = pTheme * Constants.LEVEL_PER_THEME;
		int lastLevel = (pTheme + 1) * Constants.LEVEL_PER_THEME;
		
		int totalScore = 0;
		for (int i = firstLevel; i < lastLevel && i < numberOfBoards && i < stars.length; i++) {
			totalScore += highScores[ i ];
		}
		return totalScore;
	}
	
	/**
	 * Adds every theme's sum from getScoreForTheme.
	 */
	public int getTotalScore() {
		int totalScore = 0;
		for (int i = 0; i < Constants.THEMES_NUMBER; i++) {
			totalScore += getScoreForTheme(i);
		}
		return totalScore;
	}

	/**
	 * Same board range as getScoreForTheme, summing stars instead of scores.
	 */
	public int getStarsForTheme(int pTheme)
	{
		int firstLevel = pTheme * Constants.LEVEL_PER_THEME;
		int lastLevel = (pTheme + 1) * Constants.LEVEL_PER_THEME;

		int totalStars = 0;
		for (int i = firstLevel; i < lastLevel && i < numberOfBoards && i < stars.length; i++) {
			totalStars += getStars(i);
		}
		return totalStars;
	}
	
	/**
	 * A board counts as completed once its stored high score is above zero.
	 */
	public int getNbLevelsCompleted()
	{
		int lNbLevelsCompleted = 0;
		for(int i = 0 ; i < numberOfBoards ;i++ )
		{
			if(highScores[i] > 0)
			{
				lNbLevelsCompleted++;
			}
		}
		return lNbLevelsCompleted;
	}
	
	public int getNbPerfectsSameGame() {
		return nbPerfectsSameGame;
	}
	
	public int getNbTilesDestroyed() {
		return nbTilesDestroyed;
	}

	/**
	 * Starts at theme 1, so theme 0 is never counted; each later theme counts when the total from
	 * getStars(), bought stars included, reaches Theme.getNeededStarsForTheme for it.
	 */
	public int getNbThemesUnlocked() {
		int lNbThemesUnlocked = 0;
		int lNbStars = getStars();
		for (int i = 1; i < Constants.THEMES_NUMBER; i++) {
			if ( lNbStars >= Theme.getNeededStarsForTheme(i) ) {
				lNbThemesUnlocked++;
			}
		}
		return lNbThemesUnlocked;
	}
	
	/**
	 * Counts only the last board of each theme, where (i + 1) is a multiple of LEVEL_PER_THEME;
	 * with 9 levels per theme those are boards 8, 17, 26 and so on, each counted if its high score
	 * is above zero.
	 */
	public int getNbChronoLevelsCompleted()
	{
		int lNbChronoLevelsCompleted = 0;
		for(int i = 0 ; i < numberOfBoards ;i++ )
		{
			if((i+1)%Constants.LEVEL_PER_THEME == 0)
			{
				if(highScores[i] > 0)
				{
					lNbChronoLevelsCompleted++;
				}
			}
		}
		return lNbChronoLevelsCompleted;
	}
	
	public int getNbLockedTilesPressed()
	{
		return nbLockedTilesPressed;
	}
	
	/**
	 * A board counts only when its stars equal STARS_PER_LEVEL exactly.
	 */
	public int getNbLevelsPerfect()
	{
		int lNbLevelsPerfect = 0;
		for(int i = 0 ; i < numberOfBoards && i < stars.length ;i++ )
		{
			if(getStars(i) == Constants.STARS_PER_LEVEL)
			{
				lNbLevelsPerfect++;
			}
		}
		return lNbLevelsPerfect;
	}

	public int getBestRank() {
		return bestRank;
	}

	public void setBestRank(int pBestRank) {
		this.bestRank = pBestRank;
	}

	public int getNbShuffleSameGame() {
		return nbShuffleSameGame;
	}

	public void setNbShuffleSameGame(int nbShuffleSameGame) {
		this.nbShuffleSameGame = nbShuffleSameGame;
	}

	/**
	 * Sums the four bonus fish slots into one lifetime total.
	 */
	public int getNbTotalBonusFish() {
		int lTotal = 0;
		for (int i = 0; i < 4; i++) {
			lTotal += nbCollectedBonusFish[i];
		}
		return lTotal;
	}

	public int getNbTotalSuperTiles() {
		int lTotal = 0;
		for (int i = 0; i < Constants.BONUS_NUMBER; i++) {
			lTotal += nbSuperTiles[i];
		}
		return lTotal;
	}

	public int getNbCollectedBonusFishSameGame() {
		return nbCollectedBonusFishSameGame;
	}

	public void setNbCollectedBonusFishSameGame(int nbCollectedBonusFishSameGame) {
		this.nbCollectedBonusFishSameGame = nbCollectedBonusFishSameGame;
	}

	/**
	 * Counts how many super tile types have been collected at least once, ignoring how many of
	 * each.
	 */
	public int getNbDifferentSuperTiles() {
		int lTotal = 0;
		for (int i = 0; i < Constants.BONUS_NUMBER; i++) {
			if (nbSuperTiles[i] > 0) {
				lTotal++;
			}
		}
		return lTotal;
	}

	public int hasWonTuesday() {
		return hasWonTuesday;
	}

	public void setHasWonTuesday(int hasWonTuesday) {
		this.hasWonTuesday = hasWonTuesday;
	}

	public int getNbCollectedTilesBeforeLose() {
		return nbCollectedTilesBeforeLose;
	}

	public void setNbCollectedTilesBeforeLose(int nbCollectedTilesBeforeLose) {
		this.nbCollectedTilesBeforeLose = nbCollectedTilesBeforeLose;
	}

	/**
	 * Computed from nbCollectedTilesBeforeLose, not from the stored field: 1 when that count is
	 * above zero and at most ACHIEVEMENT_LEVELLOST_THRESHOLD, so a count of 0 gives 0.
	 */
	public int hasLostBeforeCollectingEnoughTiles() {
		if(nbCollectedTilesBeforeLose > 0 && nbCollectedTilesBeforeLose <= Constants.ACHIEVEMENT_LEVELLOST_THRESHOLD ) {
			return 1;
		}
		return 0;
	}

	public int getStarsBought() {
		return starsBought;
	}

	public void setStarsBought(int starsBought) {
		this.starsBought = starsBought;
	}

	public void addStarsBought(int pStarsToAdd) {
		this.starsBought += pStarsToAdd;
	}

	public boolean isShouldTutorialsBeDisplayed() {
		return shouldTutorialsBeDisplayed;
	}

	public void setShouldTutorialsBeDisplayed(boolean shouldTutorialBeDisplayed) {
		this.shouldTutorialsBeDisplayed = shouldTutorialBeDisplayed;
	}

	public boolean isFirstGameStartedTutorialShown() {
		return isFirstGameStartedTutorialShown;
	}

	public void setFirstGameStartedTutorialShown(
			boolean isFirstGameStartedTutorialShown) {
		this.isFirstGameStartedTutorialShown = isFirstGameStartedTutorialShown;
	}

	public boolean isFirstTilesCollectedTutorialShown() {
		return isFirstTilesCollectedTutorialShown;
	}

	public void setFirstTilesCollectedTutorialShown(
			boolean isFirstTilesCollectedTutorialShown) {
		this.isFirstTilesCollectedTutorialShown = isFirstTilesCollectedTutorialShown;
	}

	public void setFirstBossTutorialShown(boolean isFirstBossTutorialShown) {
		this.isFirstBossTutorialShown = isFirstBossTutorialShown;		
	}

	public boolean isFirstBossTutorialShown() {
		return isFirstBossTutorialShown;
	}

	public void setFirstGameFinishedTutorialShown(
			boolean isFirstGameFinishedTutorialShown) {
		this.isFirstGameFinishedTutorialShown = isFirstGameFinishedTutorialShown;		
	}

	public boolean isFirstGameFinishedTutorialShown() {
		return isFirstGameFinishedTutorialShown;
	}

	public void setShouldPlaySound(boolean shouldPlaySound) {
		this.shouldPlaySound = shouldPlaySound;
	}
	
	public boolean isShouldPlaySound()
	{
		return shouldPlaySound;
	}
	
	public boolean isVibrationShouldBeActivated()
	{
		return vibrationShouldBeActivated;
	}

	public void setVibrationShouldBeActivated(boolean vibrationShouldBeActivated)
	{
		this.vibrationShouldBeActivated = vibrationShouldBeActivated;
	}

	public void setNbScoreEndingWithFortyTwo(int nbScoreEndingWithFortyTwo) {
		this.nbScoreEndingWithFortyTwo = nbScoreEndingWithFortyTwo;
	}

	public int getNbScoreEndingWithFortyTwo() {
		return nbScoreEndingWithFortyTwo;
	}

	public void setFirstScoreLoopLoginShown(boolean isFirstScoreLoopLoginShown) {
		this.isFirstScoreLoopLoginShown = isFirstScoreLoopLoginShown;
	}
	
	public boolean isFirstScoreLoopLoginShown() {
		return isFirstScoreLoopLoginShown;
	}

	public void setHasLostBeforeCollectingEnoughTiles(int hasLostBeforeCollectingEnoughTiles) {
		this.hasLostBeforeCollectingEnoughTiles = hasLostBeforeCollectingEnoughTiles;
	}

	/**
	 * Returns the stored, max-merged field, which can differ from the value
	 * hasLostBeforeCollectingEnoughTiles() computes.
	 */
	public int getHasLostBeforeCollectingEnoughTiles() {
		return hasLostBeforeCollectingEnoughTiles;
	}
}
