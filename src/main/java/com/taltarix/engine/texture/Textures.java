/*
 * Integer indexes for textures, kept in separate numbering schemes: tiled 0 to 5, fonts 0 to 3,
 * images 0 to 87 and achievements 0 to 44. The same number appears in several schemes, so a
 * constant only has meaning against the group whose count it falls under. Each count constant at
 * the end equals the group's highest index plus one. A count must be raised whenever an index is
 * added past it.
 */
package com.taltarix.engine.texture;

public class Textures {
	
	// TILED : total num = 6
	public final static int SELECTOR = 0;
	public final static int SARDINES = 1;
	public final static int PAGE_BUTTON_LEFT = 2;
	public final static int PAGE_BUTTON_RIGHT = 3;
	public final static int BUTTON_HIGHSCORES = 4;
	/**
	 * Highest tiled index, 5, which gives the TILED_TEXTURE_COUNT of 6 at the end.
	 */
	public final static int BUTTON_SCORELOOP = 5;

	// FONTS : total num = 4
	public final static int FONT_SHOWG_WHITE_34 = 0;
	public final static int FONT_SHOWG_WHITE_30 = 1;
	public final static int FONT_SHOWG_WHITE_42 = 2;
	public final static int FONT_SHOWG_WHITE_24 = 3;
	
	/**
	 * One more than the highest font index, 3.
	 */
	public final static int FONT_COUNT = 4;
	
	// IMAGES
	public final static int STAR_TEXTURE = 0;
	/**
	 * Image indexes start with these five entries at 0 to 4. The image list resumes at 5 after the
	 * achievement block.
	 */
	public final static int STAR_MINI_TEXTURE = 1;
	public final static int STAR_MINI_GREY_TEXTURE = 2;
	public final static int HUD_SARDINE = 3;
	public final static int HUD_SARDINE_MINI = 4;
	/**
	 * Achievement indexes restart at 0 and overlap image indexes 0 to 44. They therefore belong to
	 * their own range, sized by ACHIEVEMENT_COUNT, not to TEXTURE_COUNT.
	 */
	public final static int ACHIEVEMENT_00 = 0;
	public final static int ACHIEVEMENT_01 = 1;
	public final static int ACHIEVEMENT_02 = 2;
	public final static int ACHIEVEMENT_03 = 3;
	public final static int ACHIEVEMENT_04 = 4;
	public final static int ACHIEVEMENT_05 = 5;
	public final static int ACHIEVEMENT_06 = 6;
	public final static int ACHIEVEMENT_07 = 7;
	public final static int ACHIEVEMENT_08 = 8;
	public final static int ACHIEVEMENT_09 = 9;
	public final static int ACHIEVEMENT_10 = 10;
	public final static int ACHIEVEMENT_11 = 11;
	public final static int ACHIEVEMENT_12 = 12;
	public final static int ACHIEVEMENT_13 = 13;
	public final static int ACHIEVEMENT_14 = 14;
	public final static int ACHIEVEMENT_15 = 15;
	public final static int ACHIEVEMENT_16 = 16;
	public final static int ACHIEVEMENT_17 = 17;
	public final static int ACHIEVEMENT_18 = 18;
	public final static int ACHIEVEMENT_19 = 19;
	public final static int ACHIEVEMENT_20 = 20;
	public final static int ACHIEVEMENT_21 = 21;
	public final static int ACHIEVEMENT_22 = 22;
	public final static int ACHIEVEMENT_23 = 23;
	public final static int ACHIEVEMENT_24 = 24;
	public final static int ACHIEVEMENT_25 = 25;
	public final static int ACHIEVEMENT_26 = 26;
	public final static int ACHIEVEMENT_27 = 27;
	public final static int ACHIEVEMENT_28 = 28;
	public final static int ACHIEVEMENT_29 = 29;
	public final static int ACHIEVEMENT_30 = 30;
	public final static int ACHIEVEMENT_31 = 31;
	public final static int ACHIEVEMENT_32 = 32;
	public final static int ACHIEVEMENT_33 = 33;
	public final static int ACHIEVEMENT_34 = 34;
	public final static int ACHIEVEMENT_35 = 35;
	public final static int ACHIEVEMENT_36 = 36;
	public final static int ACHIEVEMENT_37 = 37;
	public final static int ACHIEVEMENT_38 = 38;
	public final static int ACHIEVEMENT_39 = 39;
	public final static int ACHIEVEMENT_40 = 40;
	public final static int ACHIEVEMENT_41 = 41;
	public final static int ACHIEVEMENT_42 = 42;
	public final static int ACHIEVEMENT_43 = 43;
	/**
	 * Last achievement index, 44, hence an ACHIEVEMENT_COUNT of 45.
	 */
	public final static int ACHIEVEMENT_44 = 44;
	/**
	 * The image indexes below are not declared in numeric order: 11, 12, 9, 10, then 5 to 8.
	 * Check existing values before reusing a number under 13.
	 */
	public final static int BG_PAGES = 11;
	public final static int TITLE = 12;
	public final static int PROMO = 9;
	public final static int PROMO_LITTLE = 10;
	public final static int BUTTON_BACK_00 = 5;
	public final static int BUTTON_BACK_01 = 6;
	public final static int BUTTON_NEXT_00 = 7;
	public final static int BUTTON_NEXT_01 = 8;
	/**
	 * From here the image indexes rise by one per constant, with no gaps, up to 87.
	 */
	public final static int BUTTON_PLAY_00 = 13;
	public final static int BUTTON_PLAY_01 = 14;
	public final static int BUTTON_DEFIS_00 = 15;
	public final static int BUTTON_DEFIS_01 = 16;
	public final static int BUTTON_OPTION_00 = 17;
	public final static int BUTTON_OPTION_01 = 18;
	public final static int BUTTON_SCORES_00 = 19;
	public final static int BUTTON_SCORES_01 = 20;
	public final static int BUTTON_OPTION_ITEM_00 = 21;
	public final static int BUTTON_OPTION_ITEM_01 = 22;
	public final static int BUTTON_TUESDAY = 23;
	
	/**
	 * Blank lines only group the declarations; the numbering carries on unbroken across them.
	 */
	public final static int BUTTON_STARS_00 = 24;
	public final static int BUTTON_STARS_01 = 25;

	public final static int BUTTON_REMOVE_ADS = 26;
	public final static int BUTTON_PROMO = 27;
	
	public final static int ACHIEVEMENT_LOCKED = 28;
	public final static int UI_TEAM = 29;
	public final static int UI_HEART = 30;
	
	/**
	 * SLOT_LEVEL suffixes run from _00 to _07, while the SLOT_LEVEL_NUMBERS suffixes run from _01
	 * to _08. Each group still holds eight indexes: 31 to 38 and 39 to 46.
	 */
	public final static int SLOT_LEVEL_00 = 31;
	public final static int SLOT_LEVEL_01 = 32;
	public final static int SLOT_LEVEL_02 = 33;
	public final static int SLOT_LEVEL_03 = 34;
	public final static int SLOT_LEVEL_04 = 35;
	public final static int SLOT_LEVEL_05 = 36;
	public final static int SLOT_LEVEL_06 = 37;
	public final static int SLOT_LEVEL_07 = 38;
	
	public final static int SLOT_LEVEL_NUMBERS_01 = 39;
	public final static int SLOT_LEVEL_NUMBERS_02 = 40;
	public final static int SLOT_LEVEL_NUMBERS_03 = 41;
	public final static int SLOT_LEVEL_NUMBERS_04 = 42;
	public final static int SLOT_LEVEL_NUMBERS_05 = 43;
	public final static int SLOT_LEVEL_NUMBERS_06 = 44;
	public final static int SLOT_LEVEL_NUMBERS_07 = 45;
	public final static int SLOT_LEVEL_NUMBERS_08 = 46;
	public final static int BUTTON_LEVEL_BOSS_00 = 47;
	public final static int BUTTON_LEVEL_BOSS_01 = 48;
	
	public final static int BUTTON_THEME_SELECTION_00 = 49;
	public final static int BUTTON_THEME_SELECTION_01 = 50;
	public final static int BUTTON_THEME_SELECTION_02 = 51;
	public final static int BUTTON_THEME_SELECTION_03 = 52;
	public final static int BUTTON_THEME_SELECTION_04 = 53;
	public final static int BUTTON_THEME_SELECTION_05 = 54;
	public final static int BUTTON_THEME_SELECTION_06 = 55;
	public final static int BUTTON_THEME_SELECTION_07 = 56;
	
	public final static int CAT_START = 57;
	public final static int CAT_START_BOSS = 58;
	public final static int CAT_WIN = 59;
	public final static int CAT_LOSE = 60;
	
	public final static int DUST_CLOUD = 61;
	
	/**
	 * The suffixes 0 to 3 map to indexes 62 to 65, so a suffix differs from its index by 62.
	 */
	public final static int SARDINE_BONUS_0 = 62;
	public final static int SARDINE_BONUS_1 = 63;
	public final static int SARDINE_BONUS_2 = 64;
	public final static int SARDINE_BONUS_3 = 65;
	
	/**
	 * COMBO_X2 to COMBO_X5 take indexes 66 to 69, so the multiplier in each name is its index
	 * minus 64.
	 */
	public final static int COMBO_X2 = 66;
	public final static int COMBO_X3 = 67;
	public final static int COMBO_X4 = 68;
	public final static int COMBO_X5 = 69;
	
	public final static int TUTO_HEAD = 70;
	public final static int BUTTON_SHUFFLE_00 = 71;
	public final static int BUTTON_SHUFFLE_01 = 72;
	public final static int BUTTON_SHUFFLE_02 = 73;
	public final static int BUTTON_RETRY_00 = 74;
	public final static int BUTTON_RETRY_01 = 75;
	public final static int BUTTON_RETRY_GAME_00 = 76;
	public final static int BUTTON_RETRY_GAME_01 = 77;
	
	public final static int BONUS_EYE = 78;
	public final static int BONUS_FREEZE = 79;
	public final static int BONUS_MOUSTACHE = 80;
	public final static int BONUS_SHUFFLE = 81;
	
	public final static int ACHIEVEMENT_NOTIFICATION = 82;
	
	public final static int BG_HUD_GAMESCENE = 83;
	public final static int BG_GAME = 84;
	public final static int BG_MAINMENU = 85;
	public final static int BG_BOSS = 86;
	/**
	 * This is the highest image index, 87. The five entries at 0 to 4, the reordered block at 5 to
	 * 12 and the run from 13 to 87 give 88 distinct indexes, which matches TEXTURE_COUNT. An image
	 * appended after this one needs TEXTURE_COUNT raised to stay in range.
	 */
	public final static int BG_HUD_MENU = 87;
	
	/***** Other *****/
	public static final int TEXTURE_COUNT = 88;
	/**
	 * Covers ACHIEVEMENT_00 to ACHIEVEMENT_44 and none of the image indexes.
	 */
	public static final int ACHIEVEMENT_COUNT = 45;
	public static final int TILED_TEXTURE_COUNT = 6;
}
