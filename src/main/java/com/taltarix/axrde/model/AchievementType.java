/*
 * Defines each achievement by an id, a threshold that setBestScore compares with greater-or-equal,
 * a texture id and a hidden flag. Ids and texture ids run 0 to 44 in declaration order, so each
 * equals ordinal(). The last nine constants, from LOCKEDTILE on, are the hidden ones.
 * AchievementManager keys an EnumMap by these constants, so its iteration follows this order.
 */
package com.taltarix.axrde.model;

public enum AchievementType {
    
    /**
     * Thresholds rise within a group, so a value reaching a higher tier also reaches every lower
     * one, and several tiers can turn new in the same game.
     */
    LEVEL_1(0,  1, 0, false),
    LEVEL_2(1,  10, 1, false),
    LEVEL_3(2,  100, 2, false),
    LEVEL_4(3,  200, 3, false),
    
    SCORE_1(4,  50000, 4, false),
    SCORE_2(5,  500000, 5, false),
    SCORE_3(6,  1000000, 6, false), 
    SCORE_4(7,  3000000, 7, false),
    
    PERFECT_1(8,  5, 8, false),
    PERFECT_2(9,  20, 9, false),
    PERFECT_3(10, 40, 10, false),
    PERFECT_4(11, 50, 11, false),    
    
    THEME_1(12, 1, 12, false),
    THEME_2(13, 6, 13, false),
    THEME_3(14, 12, 14, false),
    
    SUPERTILE_1(15, 25, 15, false),
    SUPERTILE_2(16, 100, 16, false),
    SUPERTILE_3(17, 500, 17, false),
    SUPERTILE_DIFFERENT(18, 4, 18, false),    
    
    BOSS_1(19, 1, 19, false),
    BOSS_2(20, 10, 20, false),
    BOSS_3(21, 24, 21, false),  
    
    THREESTARS_1(22, 10, 22, false),
    THREESTARS_2(23, 50, 23, false),
    THREESTARS_3(24, 150, 24, false), 
    
    BONUSFISH_1(25, 100, 25, false),
    BONUSFISH_2(26, 1000, 26, false),    
    
    TILE_1(27,  500, 27, false),
    TILE_2(28,  5000, 28, false),
    TILE_3(29,  50000, 29, false), 
    TILE_4(30,  250000, 30, false),  
    
    STAR_1(31,  50, 31, false),
    STAR_2(32,  150, 32, false),
    STAR_3(33,  350, 33, false), 
    STAR_4(34,  648, 34, false),
    
    SCORE_5_MASCOT(35,  2156442, 35 , false),
    
    // Special - Hidden
    LOCKEDTILE(36,  100, 36 , true),
    SHUFFLE(37,  3, 37 , true),
    THEME_4(38, 19, 38, true),
    LEVEL_LOST(39, 1, 39, true),
    BONUSFISH_1LEVEL(40,  25, 40 , true),
    GOLDENBONUSFISH(41,  1, 41 , true),
    TUESDAY(42, 1, 42, true),
    FOURTYTWO(43,  1, 43 , true),
    TOPSCORE(44,  1, 44 , true);
    
    private int mAchievementId;
    private int mThresholdValue;
    private int mTextureId;
    private boolean mIsHidden;
    
    AchievementType(int pAchievementId, int pThresholdValue, int pTextureId, boolean pIsHidden) {
        this.mAchievementId = pAchievementId;
        this.mThresholdValue = pThresholdValue;
        this.mTextureId = pTextureId;
        this.mIsHidden = pIsHidden;
    }

    /**
     * Lower-cases the constant name, giving for example "score_5_mascot"; name() still returns the
     * upper-case form.
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }

    /**
     * A value reaches the achievement when it is greater than or equal to this, so a count of 1
     * reaches THEME_1.
     */
    public int getThresholdValue() {
        return mThresholdValue;
    }
    
    public int getAchievementId() {
        return mAchievementId;
    }
    
    public int getTextureId() {
        return mTextureId;
    }
    
    public boolean isHidden() {
        return mIsHidden;
    }  
}
