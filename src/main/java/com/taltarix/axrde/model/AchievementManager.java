/*
 * Tracks achievement progress through one shared instance. Loading builds a fresh Achievement for
 * every AchievementType and seeds each with a saved total from LocalUserData; through
 * setBestScore, that also marks the ones already earned. After a game, onStatisticsChanged passes
 * the game's GameStatistics values through achieve. For cumulative types, achieve adds the saved
 * score first, and it reports each type that crosses its threshold for the first time. The method
 * then reloads, so the next game starts from the stored totals. Each load replaces the map and the
 * LocalUserData reference, so getInstance must have run before any other method is used.
 */
package com.taltarix.axrde.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for updating and managing the achievements
 * 
 */
public class AchievementManager {

    /**
     * Created and loaded by the first getInstance call, then kept for the rest of the process.
     */
    private static AchievementManager instance;
    /**
     * Holds one entry per AchievementType after a load; as an EnumMap, it iterates in the enum's
     * declaration order.
     */
    private Map<AchievementType, Achievement> achievements;
    /**
     * Kept from the last load so that onStatisticsChanged can read theme and three-star totals
     * without a Context.
     */
    private LocalUserData localUserData;

    private AchievementManager() {

    }

    /**
     * Only the first call uses the context; later calls return the same instance without
     * reloading, whatever context they pass.
     */
    public static AchievementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AchievementManager();
            instance.loadAchievements(context);
        }
        return instance;
    }

    /**
     * Rebuilds every achievement from the current saved data. When no instance exists yet,
     * getInstance loads once and this line loads a second time.
     */
    public static void reload(Context context) {
        AchievementManager.getInstance(context).loadAchievements(context);
    }

    /**
     * Each call discards the previous Achievement objects, so achieved flags and best scores come
     * only from the saved values read here.
     */
    private void loadAchievements(Context context) {
        achievements = new EnumMap<AchievementType, Achievement>(
                AchievementType.class);
        // Every type gets an entry before any is seeded, so each get below finds one.
        for (AchievementType achievementType : AchievementType.values()) {
            achievements.put(achievementType, new Achievement(achievementType));
        }

        // Looked up with the given context; onStatisticsChanged calls this method with null.
        localUserData = LocalUserData.getInstance(context);

        // Every tier of a group is seeded from the same saved total, and a tier becomes achieved
        // when that total reaches its own threshold. For example, 12 saved completed levels mark
        // LEVEL_1 and LEVEL_2 (thresholds 1 and 10) but not LEVEL_3 (100).
        achievements.get(AchievementType.LEVEL_1).setSavedScore(
                localUserData.getNbLevelsCompleted());
        achievements.get(AchievementType.LEVEL_2).setSavedScore(
                localUserData.getNbLevelsCompleted());
        achievements.get(AchievementType.LEVEL_3).setSavedScore(
                localUserData.getNbLevelsCompleted());
        achievements.get(AchievementType.LEVEL_4).setSavedScore(
                localUserData.getNbLevelsCompleted());

        achievements.get(AchievementType.SCORE_1).setSavedScore(
                localUserData.getTotalScore());
        achievements.get(AchievementType.SCORE_2).setSavedScore(
                localUserData.getTotalScore());
        achievements.get(AchievementType.SCORE_3).setSavedScore(
                localUserData.getTotalScore());
        achievements.get(AchievementType.SCORE_4).setSavedScore(
                localUserData.getTotalScore());

        // Shares the score total with the SCORE tiers, so it is reached once the summed score hits
        // its own threshold.
        achievements.get(AchievementType.SCORE_5_MASCOT).setSavedScore(
                localUserData.getTotalScore());

        // Perfect tiers are seeded from a best count within one game, which matches
        // onStatisticsChanged passing them as non-cumulative.
        achievements.get(AchievementType.PERFECT_1).setSavedScore(
                localUserData.getNbPerfectsSameGame());
        achievements.get(AchievementType.PERFECT_2).setSavedScore(
                localUserData.getNbPerfectsSameGame());
        achievements.get(AchievementType.PERFECT_3).setSavedScore(
                localUserData.getNbPerfectsSameGame());
        achievements.get(AchievementType.PERFECT_4).setSavedScore(
                localUserData.getNbPerfectsSameGame());

        achievements.get(AchievementType.THEME_1).setSavedScore(
                localUserData.getNbThemesUnlocked());
        achievements.get(AchievementType.THEME_2).setSavedScore(
                localUserData.getNbThemesUnlocked());
        achievements.get(AchievementType.THEME_3).setSavedScore(
                localUserData.getNbThemesUnlocked());
        achievements.get(AchievementType.THEME_4).setSavedScore(
                localUserData.getNbThemesUnlocked());

        achievements.get(AchievementType.STAR_1).setSavedScore(
                localUserData.getStars());
        achievements.get(AchievementType.STAR_2).setSavedScore(
                localUserData.getStars());
        achievements.get(AchievementType.STAR_3).setSavedScore(
                localUserData.getStars());
        achievements.get(AchievementType.STAR_4).setSavedScore(
                localUserData.getStars());

        achievements.get(AchievementType.TILE_1).setSavedScore(
                localUserData.getNbTilesDestroyed());
        achievements.get(AchievementType.TILE_2).setSavedScore(
                localUserData.getNbTilesDestroyed());
        achievements.get(AchievementType.TILE_3).setSavedScore(
                localUserData.getNbTilesDestroyed());
        achievements.get(AchievementType.TILE_4).setSavedScore(
                localUserData.getNbTilesDestroyed());

        // Boss tiers are seeded from the saved count of completed chrono levels, which
        // isChronoLevelCompleted adds to one game at a time.
        achievements.get(AchievementType.BOSS_1).setSavedScore(
                localUserData.getNbChronoLevelsCompleted());
        achievements.get(AchievementType.BOSS_2).setSavedScore(
                localUserData.getNbChronoLevelsCompleted());
        achievements.get(AchievementType.BOSS_3).setSavedScore(
                localUserData.getNbChronoLevelsCompleted());

        achievements.get(AchievementType.LOCKEDTILE).setSavedScore(
                localUserData.getNbLockedTilesPressed());

        // Three-star tiers read the same getter that onStatisticsChanged calls again, so they turn
        // new there only if the count rose after this load.
        achievements.get(AchievementType.THREESTARS_1).setSavedScore(
                localUserData.getNbLevelsPerfect());
        achievements.get(AchievementType.THREESTARS_2).setSavedScore(
                localUserData.getNbLevelsPerfect());
        achievements.get(AchievementType.THREESTARS_3).setSavedScore(
                localUserData.getNbLevelsPerfect());
        if (achievements != null
                && achievements.get(AchievementType.FOURTYTWO) != null
                && localUserData != null) {
            achievements.get(AchievementType.FOURTYTWO).setSavedScore(
                    localUserData.getNbScoreEndingWithFortyTwo());
        }
        // Seeded from the best rank; onStatisticsChanged never passes it to achieve, so its state
        // here comes from the saved rank alone.
        achievements.get(AchievementType.TOPSCORE).setSavedScore(
                localUserData.getBestRank());
        achievements.get(AchievementType.SHUFFLE).setSavedScore(
                localUserData.getNbShuffleSameGame());
        achievements.get(AchievementType.BONUSFISH_1).setSavedScore(
                localUserData.getNbTotalBonusFish());
        achievements.get(AchievementType.BONUSFISH_2).setSavedScore(
                localUserData.getNbTotalBonusFish());
        // Reads index 3 of the saved per-kind bonus fish counts, the same index
        // onStatisticsChanged reads from GameStatistics.
        achievements.get(AchievementType.GOLDENBONUSFISH).setSavedScore(
                localUserData.getNbCollectedBonusFish(3));
        achievements.get(AchievementType.BONUSFISH_1LEVEL).setSavedScore(
                localUserData.getNbCollectedBonusFishSameGame());
        achievements.get(AchievementType.SUPERTILE_1).setSavedScore(
                localUserData.getNbTotalSuperTiles());
        achievements.get(AchievementType.SUPERTILE_2).setSavedScore(
                localUserData.getNbTotalSuperTiles());
        achievements.get(AchievementType.SUPERTILE_3).setSavedScore(
                localUserData.getNbTotalSuperTiles());
        // The saved flag is used as a score, so with threshold 1 any value of 1 or more marks
        // TUESDAY achieved.
        achievements.get(AchievementType.TUESDAY).setSavedScore(
                localUserData.hasWonTuesday());
        achievements.get(AchievementType.SUPERTILE_DIFFERENT).setSavedScore(
                localUserData.getNbDifferentSuperTiles());
        achievements.get(AchievementType.LEVEL_LOST).setSavedScore(
                localUserData.getHasLostBeforeCollectingEnoughTiles());

    }

    /**
     * Returns an object from the current map; objects fetched before a later load are no longer in
     * it.
     */
    public Achievement getAchievement(AchievementType achievementType) {
        return achievements.get(achievementType);
    }

    /**
     * Returns the live map, not a copy; reload and onStatisticsChanged replace it entirely.
     */
    public Map<AchievementType, Achievement> getAchievements() {
        return achievements;
    }

    /**
     * Hidden types are counted too, and the result reflects the map as of the last load.
     */
    public int getNbAchievementsAchieved() {
        // Count the achievements that have been achieved
        Collection<Achievement> achievements = this.getAchievements().values();
        int nbAchievementsAchieved = 0;
        for (Achievement achievement : achievements) {
            if (achievement.isAchieved()) {
                nbAchievementsAchieved++;
            }
        }
        return nbAchievementsAchieved;
    }

    /**
     * Returns true only for a type not yet achieved whose data reaches the threshold. The check
     * runs before the best score is updated, because setBestScore sets the achieved flag. For
     * cumulative types the saved score is added first: saved 8 plus 3 this game gives 11, which
     * is checked and kept only if it beats the current best. Non-cumulative types keep the best
     * single-game value.
     */
    private boolean achieve(Achievement achievement, int data, boolean cumulative) {
        boolean newAchievement=false;
        // The saved score is set when loading, which onStatisticsChanged repeats after each game.
        if (cumulative) {
            data += achievement.getSavedScore();
        }
        if (data >= achievement.getType().getThresholdValue()) {
            if (!achievement.isAchieved()) {
                newAchievement = true;
            }
        }

        // An equal value leaves the stored best as it is, and a lower value never lowers it.
        if (data > achievement.getBestScore()) {
            achievement.setBestScore(data);
        }
        
        return newAchievement;
    }
    
    /**
     * Looks up the Achievement in the current map and appends it to the caller's list only when
     * achieve reports it newly earned, so the list follows the order of calls.
     */
    private void achieve(List<Achievement> achieved,AchievementType achievementType,int data, boolean cumulative){
        Achievement achievement=achievements.get(achievementType);
        if (achieve(achievement, data, cumulative)){
            achieved.add(achievement);
        }
    }

    /**
     * Updates every tracked type from one game's statistics and returns the newly achieved ones in
     * the order checked below. An empty list means none were earned. Requires loadAchievements to
     * have run, since theme and three-star counts are read from localUserData, which already holds
     * this game; loading it again afterwards gives the next game its saved scores.
     */
    public List<Achievement> onStatisticsChanged(
            GameStatistics gameStatistics) {
        // Filled in the order of the calls below, so the caller receives new achievements grouped
        // by family.
        List<Achievement> achieved = new ArrayList<Achievement>();

        // isLevelCompleted gives 1 for a game with at least one star, which is added to the saved
        // count: saved 9 plus 1 reaches LEVEL_2's threshold of 10.
        achieve(achieved,AchievementType.LEVEL_1, gameStatistics.isLevelCompleted(),
                true);
        achieve(achieved,AchievementType.LEVEL_2, gameStatistics.isLevelCompleted(),
                true);
        achieve(achieved,AchievementType.LEVEL_3, gameStatistics.isLevelCompleted(),
                true);
        achieve(achieved,AchievementType.LEVEL_4, gameStatistics.isLevelCompleted(),
                true);

        // Scores add up across games: a saved 45000 plus 5000 this game reaches SCORE_1's 50000.
        achieve(achieved,AchievementType.SCORE_1, gameStatistics.getScore(), true);
        achieve(achieved,AchievementType.SCORE_2, gameStatistics.getScore(), true);
        achieve(achieved,AchievementType.SCORE_3, gameStatistics.getScore(), true);
        achieve(achieved,AchievementType.SCORE_4, gameStatistics.getScore(), true);

        achieve(achieved,AchievementType.SCORE_5_MASCOT, gameStatistics.getScore(), true);

        // Perfect tiers use this game's count alone, so 5 perfects in one game reach PERFECT_1
        // whatever earlier games held.
        achieve(achieved,AchievementType.PERFECT_1, gameStatistics.getNbPerfect(),
                false);
        achieve(achieved,AchievementType.PERFECT_2, gameStatistics.getNbPerfect(),
                false);
        achieve(achieved,AchievementType.PERFECT_3, gameStatistics.getNbPerfect(),
                false);
        achieve(achieved,AchievementType.PERFECT_4, gameStatistics.getNbPerfect(),
                false);

        // Theme counts come from saved user data rather than from the game statistics; they are
        // totals already, so nothing is added to them.
        achieve(achieved,AchievementType.THEME_1, localUserData.getNbThemesUnlocked(),
                false);
        achieve(achieved,AchievementType.THEME_2, localUserData.getNbThemesUnlocked(),
                false);
        achieve(achieved,AchievementType.THEME_3, localUserData.getNbThemesUnlocked(),
                false);
        achieve(achieved,AchievementType.THEME_4, localUserData.getNbThemesUnlocked(),
                false);

        achieve(achieved,AchievementType.STAR_1, gameStatistics.getStars(), true);
        achieve(achieved,AchievementType.STAR_2, gameStatistics.getStars(), true);
        achieve(achieved,AchievementType.STAR_3, gameStatistics.getStars(), true);
        achieve(achieved,AchievementType.STAR_4, gameStatistics.getStars(), true);

        achieve(achieved,AchievementType.TILE_1, gameStatistics.getNbTile(), true);
        achieve(achieved,AchievementType.TILE_2, gameStatistics.getNbTile(), true);
        achieve(achieved,AchievementType.TILE_3, gameStatistics.getNbTile(), true);
        achieve(achieved,AchievementType.TILE_4, gameStatistics.getNbTile(), true);

        // Adds 1 only when a star was earned on a board that ends a group of
        // Constants.LEVEL_PER_THEME boards.
        achieve(achieved,AchievementType.BOSS_1, gameStatistics.isChronoLevelCompleted(),
                true);
        achieve(achieved,AchievementType.BOSS_2, gameStatistics.isChronoLevelCompleted(),
                true);
        achieve(achieved,AchievementType.BOSS_3, gameStatistics.isChronoLevelCompleted(),
                true);

        // Presses add up across games, so LOCKEDTILE's 100 need not come in one game.
        achieve(achieved,AchievementType.LOCKEDTILE, gameStatistics
                .getNbLockedTilesPressed(), true);

        // Three-star tiers count the boards saved with three stars, as loaded, this game included.
        achieve(achieved,AchievementType.THREESTARS_1, localUserData.getNbLevelsPerfect(),
                false);
        achieve(achieved,AchievementType.THREESTARS_2, localUserData.getNbLevelsPerfect(),
                false);
        achieve(achieved,AchievementType.THREESTARS_3, localUserData.getNbLevelsPerfect(),
                false);

        achieve(achieved,AchievementType.FOURTYTWO, gameStatistics
                .getScoreEndingWithFortyTwo(), true);

        // Shuffles count for this game only, so SHUFFLE's threshold of 3 must be met within a
        // single game.
        achieve(achieved,AchievementType.SHUFFLE, gameStatistics.getNbShuffleSameGame(),
                false);

        achieve(achieved,AchievementType.BONUSFISH_1, gameStatistics
                .getNbTotalBonusFish(), true);
        achieve(achieved,AchievementType.BONUSFISH_2, gameStatistics
                .getNbTotalBonusFish(), true);
        // Reads only index 3 of this game's per-kind bonus fish counts.
        achieve(achieved,AchievementType.GOLDENBONUSFISH, gameStatistics
                .getNbCollectedBonusFish(3), true);

        // Uses the same total as BONUSFISH_1 but is not cumulative, so the 25 fish must come in a
        // single game.
        achieve(achieved,AchievementType.BONUSFISH_1LEVEL, gameStatistics
                .getNbTotalBonusFish(), false);

        achieve(achieved,AchievementType.SUPERTILE_1, gameStatistics
                .getNbTotalSuperTiles(), true);
        achieve(achieved,AchievementType.SUPERTILE_2, gameStatistics
                .getNbTotalSuperTiles(), true);
        achieve(achieved,AchievementType.SUPERTILE_3, gameStatistics
                .getNbTotalSuperTiles(), true);

        // This game's number of distinct kinds is added to the saved value, so 2 saved plus 2 this
        // game reaches the threshold of 4.
        achieve(achieved,AchievementType.SUPERTILE_DIFFERENT, gameStatistics
                .getNbDifferentSuperTiles(), true);

        // Each 0-or-1 flag is added to the saved value, so threshold 1 is met once any game
        // reports 1.
        achieve(achieved,AchievementType.TUESDAY, gameStatistics.hasWonTuesday(),
                true);

        achieve(achieved,AchievementType.LEVEL_LOST, gameStatistics
                .hasLostBeforeCollectingEnoughTiles(), true);

        // The user data is loaded already, so no context is needed to read it again.
        loadAchievements(null);
        // The returned objects belong to the map that the load just replaced, so they are not the
        // ones getAchievement now returns, though they keep their achieved state.
        return achieved;
    }
}
