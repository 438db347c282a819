/*
 * Static helpers for tile matching and level progression. They decide whether two tile types pair
 * up, map a zero-based level index to its theme, and spot the last board of each theme. They also
 * check locks against star totals read from the LocalUserData instance for the given activity.
 */
package com.taltarix.engine.utils;

import com.taltarix.axrde.Constants;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.model.Theme;

public class CatjongUtils {
    /**
     * The rule is symmetric: equal types match, except that two of the same shuffle type do not.
     * Each of the eye, freeze, moustache and shuffle pairs matches its partner in either order, so
     * SHUFFLE_0 with SHUFFLE_1 is true but SHUFFLE_0 with SHUFFLE_0 is false.
     */
    public static boolean compareTypes(int type1, int type2) {
        boolean result = false;
        // Same type (except 94 and 95), or one of the paired types
        if ((type1 == type2 && type1 != Constants.BONUS_TYPE_SHUFFLE_0 && type1 != Constants.BONUS_TYPE_SHUFFLE_1) || (type1 == Constants.BONUS_TYPE_EYE_0 && type2 == Constants.BONUS_TYPE_EYE_1) ||
                (type1 == Constants.BONUS_TYPE_EYE_1 && type2 == Constants.BONUS_TYPE_EYE_0) ||
                (type1 == Constants.BONUS_TYPE_FREEZE_0 && type2 == Constants.BONUS_TYPE_FREEZE_1) ||
                (type1 == Constants.BONUS_TYPE_FREEZE_1 && type2 == Constants.BONUS_TYPE_FREEZE_0) ||
                (type1 == Constants.BONUS_TYPE_MOUSTACHE_0 && type2 == Constants.BONUS_TYPE_MOUSTACHE_1) ||
                (type1 == Constants.BONUS_TYPE_MOUSTACHE_1 && type2 == Constants.BONUS_TYPE_MOUSTACHE_0) ||
                (type1 == Constants.BONUS_TYPE_SHUFFLE_0 && type2 == Constants.BONUS_TYPE_SHUFFLE_1) ||
                (type1 == Constants.BONUS_TYPE_SHUFFLE_1 && type2 == Constants.BONUS_TYPE_SHUFFLE_0)) {
            result = true;
        }

        return result;
    }

    public static int getThemeFromLevelId(int pLevelId) {
        // Rounds down to the theme index; with a theme size of 10, levels 0–9 give theme 0 and
        // level 23 gives theme 2.
        return (int) Math.floor(pLevelId / Constants.LEVEL_PER_THEME);
    }

    public static boolean isFinalBoard(int levelIndex) {
        // Indices are zero-based, so the last board of a theme sits just before a multiple of the
        // theme size; with size 10, indices 9 and 19 are final.
        return ((levelIndex + 1) % Constants.LEVEL_PER_THEME) == 0;
    }

    public static boolean isLocked(int themeId, MainActivity mainActivity) {
        // A theme is locked while the player's total stars are below that theme's requirement.
        return LocalUserData.getInstance(mainActivity).getStars() < Theme.getNeededStarsForTheme(themeId);
    }

    public static boolean isLevelLocked(int pLevelId, MainActivity mainActivity) {
        // Same test as isLocked, after mapping the level to its theme.
        return (LocalUserData.getInstance(mainActivity).getStars() < Theme.getNeededStarsForTheme(CatjongUtils.getThemeFromLevelId(pLevelId)));
    }

    public static boolean bossLevelIsLocked(int pThemeId, MainActivity pMainActivity) {
        boolean oneLevelIsLocked = false;
        // Scans every level of this theme and all earlier ones, stopping one short of this theme's
        // final board. With size 10 and theme 1, that is indices 0–18.
        for (int i = 0; i < (pThemeId + 1) * Constants.LEVEL_PER_THEME - 1; i++) {
            if (!oneLevelIsLocked) {
                if (LocalUserData.getInstance(pMainActivity).getStars(i) < 1) {
                    // Final boards of earlier themes are skipped, so only a starless regular level
                    // locks the boss.
                    if (!CatjongUtils.isFinalBoard(i)) {
                        oneLevelIsLocked = true;
                    }
                }
            } else {
                // One starless regular level is enough, so the scan stops early.
                break;
            }
        }
        return oneLevelIsLocked;
    }
}
