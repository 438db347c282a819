package com.taltarix.axrde.model;

/**
 * This class represents an achievement with its current state. The requirement
 * to achieve it is specified in the AchievementType associated to this
 * achievement (which also specifies the textureId)
 * 
 */
public class Achievement {

    /**
     * AchievementType associated to this current achievement. It refers to a
     * certain level of achievement.
     */
    private AchievementType achievementType;

    /**
     * Represents if this achievement has been achieved.
     */
    private boolean achieved;

    /**
     * The best score reached for this achievement.
     */
    private int bestScore;

    /**
     * The score of this achievement loaded from the saved user data.
     */
    private int savedScore;

    public Achievement(AchievementType achievementType) {
        this.achievementType = achievementType;
    }

    public AchievementType getType() {
        return achievementType;
    }

    public void setType(AchievementType achievementType) {
        this.achievementType = achievementType;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public int getBestScore() {
        return bestScore;
    }

    /**
     * Once the score reaches the type's threshold, the achievement stays achieved. Nothing here
     * clears the flag, even when a lower score is set later.
     */
    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
        
        if (bestScore>=achievementType.getThresholdValue()){
            achieved=true;
        }
    }

    public int getSavedScore() {
        return savedScore;
    }

    /**
     * Loading a saved score also passes it through setBestScore, so saved progress alone can mark
     * the achievement achieved.
     */
    public void setSavedScore(int savedScore) {
        this.savedScore = savedScore;
        setBestScore(savedScore);
    }

    public boolean isHidden() {
        return achievementType.isHidden();
    }

}
