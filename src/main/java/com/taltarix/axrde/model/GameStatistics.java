/*
 * Collects the counters of one game, which the game sets through the setters and
 * AchievementManager.onStatisticsChanged reads afterwards. Several getters derive values instead
 * of returning a field. Level and chrono-level completion come back as 0 or 1 so they can be
 * summed. Other getters give totals and distinct counts over the bonus fish and super tile arrays,
 * and a flag for an early loss.
 */
package com.taltarix.axrde.model;

import com.taltarix.axrde.Constants;

public class GameStatistics {
    /**
     * Board index read by isChronoLevelCompleted, whose arithmetic treats it as zero-based.
     */
    private int idBoard=0;
    private int score=0;
    private int nbPerfect=0;
    private int nbPerfectInARow=0;
    private int nbShuffle=0;
    private int nbError=0;
    private int nbTile=0;
    private int nbStar=0;
    private int nbCollectedTilesBeforeLose;
    private int nbLockedTilesPressed=0;
    private int nbShuffleSameGame=0;
    /**
     * Four kinds of bonus fish. The getters and setters index the array directly, so an index
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private int[] nbCollectedBonusFish=new int[4];
    /**
     * One slot per super tile kind, sized by Constants.BONUS_NUMBER, which the loops below also
     * use as their bound.
     */
    private int[] nbSuperTiles=new int[Constants.BONUS_NUMBER];
    /**
     * Kept as an int so that AchievementManager can add it to a saved total.
     */
    private int hasWonTuesday=0;
    private int scoreEndingWithFortyTwo=0;
    private int highestCombo=0;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getNbPerfect() {
        return nbPerfect;
    }

    public void setNbPerfect(int nbPerfect) {
        this.nbPerfect = nbPerfect;
    }

    public int getNbPerfectInARow() {
        return nbPerfectInARow;
    }

    public void setNbPerfectInARow(int nbPerfectInARow) {
        this.nbPerfectInARow = nbPerfectInARow;
    }

    public int getNbShuffle() {
        return nbShuffle;
    }

    public void setNbShuffle(int pNbShuffle) {
        nbShuffle=pNbShuffle;
    }

    public void setNbError(int nbError) {
        this.nbError = nbError;
    }

    public int getNbError() {
        return nbError;
    }

    public void setNbTile(int pNbTile) {
        nbTile=pNbTile;
    }

    public int getNbTile() {
        return nbTile;
    }

    public void setIdBoard(int idBoard) {
        this.idBoard = idBoard;
    }

    public int getIdBoard() {
        return idBoard;
    }

    public void setNbStar(int pNbStar) {
        nbStar = pNbStar;
    }

    public int getStars() {
        return nbStar;
    }
    
    public void setNbLockedTilesPressed(int pNbLockedTilesPressed) {
        nbLockedTilesPressed = pNbLockedTilesPressed;
    }
    
    public int getNbLockedTilesPressed() {
        return nbLockedTilesPressed;
    }
    
    /**
     * Any nonzero star count counts as a completed level, and the 1 returned lets a summed total
     * grow by one per completed game.
     */
    public int isLevelCompleted(){
        return nbStar==0 ? 0:1;
    }
    
    public int isChronoLevelCompleted(){
        // Needs a star and a board whose zero-based id ends a group of Constants.LEVEL_PER_THEME
        // boards: ids LEVEL_PER_THEME-1, 2*LEVEL_PER_THEME-1 and so on qualify.
        return (nbStar!=0 && (idBoard+1)%Constants.LEVEL_PER_THEME==0) ? 1:0;
    }
    
    public int getNbShuffleSameGame() {
        return nbShuffleSameGame;
    }

    public void setNbShuffleSameGame(int nbShuffleSameGame) {
        this.nbShuffleSameGame = nbShuffleSameGame;
    }
    
    public int getNbCollectedBonusFish(int index) {
        return nbCollectedBonusFish[index];
    }

    public void setNbCollectedBonusFish(int pNbCollectedBonusFish, int index) {
        nbCollectedBonusFish[index]=pNbCollectedBonusFish;
    }
    
    public int getNbTotalBonusFish() {
        int lTotal=0;
        // The bound is fixed at 4, the array length set above.
        for (int i=0;i<4;i++){
            lTotal+=nbCollectedBonusFish[i];
        }
        return lTotal;
    }
    
    public int getNbSuperTiles(int index) {
        return nbSuperTiles[index];
    }

    public void setNbSuperTiles(int pNbSuperTiles, int index) {
        nbSuperTiles[index]=pNbSuperTiles;
    }
    
    public int getNbTotalSuperTiles() {
        int lTotal=0;
        for (int i=0;i<Constants.BONUS_NUMBER;i++){
            lTotal+=nbSuperTiles[i];
        }
        return lTotal;
    }
    
    public int getNbDifferentSuperTiles() {
        int lTotal=0;
        for (int i=0;i<Constants.BONUS_NUMBER;i++){
            // Counts the kinds used at least once rather than the uses, so counts of 3, 0 and 1
            // give 2.
            if (nbSuperTiles[i]>0){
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
    
    public int hasLostBeforeCollectingEnoughTiles(){
        // Zero collected tiles gives 0, so a loss counts only when at least one tile was collected
        // and no more than Constants.ACHIEVEMENT_LEVELLOST_THRESHOLD.
        return (nbCollectedTilesBeforeLose>0 && nbCollectedTilesBeforeLose<=Constants.ACHIEVEMENT_LEVELLOST_THRESHOLD) ? 1:0;
    }

    public void setScoreEndingWithFortyTwo(int scoreEndingWithFortyTwo) {
        this.scoreEndingWithFortyTwo = scoreEndingWithFortyTwo;
    }

    public int getScoreEndingWithFortyTwo() {
        return scoreEndingWithFortyTwo;
    }

    public void setHighestCombo(int highestCombo) {
        this.highestCombo = highestCombo;
    }

    public int getHighestCombo() {
        return highestCombo;
    }
    
    
}
