/*
 * Shared static settings for screen size, camera limits, board and progression counts, bonus codes
 * and timings, ranking coefficients and debug switches. Derived values are computed once when the
 * class initializes, so reassigning a non-final field such as AD_HEIGHT later does not change
 * CAMERA_HEIGHT or MARGE_UP. The per-theme boss time table holds 28 entries, matching
 * THEMES_NUMBER.
 */
package com.taltarix.axrde;

public class Constants {
	
	//Screen dimensions
	public static int AD_HEIGHT = 50;
	public static int CAMERA_WIDTH = 480;
	/**
	 * 800 minus the 50-pixel ad band gives 750.
	 */
	public static int CAMERA_HEIGHT = 800-AD_HEIGHT;
	/**
	 * Both are left at the default 0 by this class.
	 */
	public static int CAMERA_CENTER_X;
	public static int CAMERA_CENTER_Y;
	public static final int MARGE_LEFT = 10;
	/**
	 * Integer division: 750 / 6 = 125.
	 */
	public static final int MARGE_UP = CAMERA_HEIGHT/6;
	
	public static float CAMERA_MAX_ZOOMFACTOR = 0.01f;
	public static float CAMERA_MAX_VELOCITY = 3;
	/**
	 * Takes CAMERA_HEIGHT as a float, 750.0.
	 */
	public static float CAMERA_LEVEL_MAX_VELOCITY = CAMERA_HEIGHT;
	
	//Game Configuration
	public static final int SELECTOR_OFFSET_X = 14;  
	public static final int SELECTOR_OFFSET_Y = 16;
	public static final int STARS_PER_LEVEL = 3;
	public static final int LEVEL_PER_THEME = 9;
	public static final int THEMES_NUMBER = 28;
	/**
	 * 9 levels times 3 stars gives 27.
	 */
	public static final int STARS_PER_THEME = LEVEL_PER_THEME*STARS_PER_LEVEL;
	public static final int NUMBER_OF_TILES = 88;
	public static final int NUMBER_OF_TILES_BY_DEFAULT = 32;
	public static final int NUMBER_OF_TILES_WIN_BY_THEME= 2;
	
	//Board configuration
	public static int[][] initBoard = null;
	public static final int NUMBER_PIECE_X_MAX = 11;
	public static final int NUMBER_PIECE_Y_MAX = 11;
	public static final int NUMBER_PIECE_Z_MAX = 6;
	
	//Pieces Positions
	public static final int PIECE_RIGHT = 4;
	public static final int PIECE_UP = 10;
	
	//Pieces Colors
	public static final int BLUE = 1;
	public static final int GREEN = 2;
	/**
	 * The four colors take the values 0 to 3, with RED at 0.
	 */
	public static final int RED = 0;
	public static final int WHITE = 3;
	
	
	//TIME BAR
	public static final int INIT_TIME_BAR = 120;
	public static final int COMBO_LIMIT_TIME_BAR = 100;
	
	
	//SARDINE_RUPEE_BONUS_TIME
	public static final int SARDINE_RUPEE_BONUS_PERCENT = 10;
	/**
	 * The four percentages 50, 30, 19 and 1 sum to 100, each paired with the points value on the
	 * line after it.
	 */
	public static final int SARDINE_RUPEE_BONUS_0_PERCENT = 50;
	public static final int SARDINE_RUPEE_BONUS_0_PTS = 10;
	public static final int SARDINE_RUPEE_BONUS_1_PERCENT = 30;
	public static final int SARDINE_RUPEE_BONUS_1_PTS = 25;
	public static final int SARDINE_RUPEE_BONUS_2_PERCENT = 19;
	public static final int SARDINE_RUPEE_BONUS_2_PTS = 50;
	public static final int SARDINE_RUPEE_BONUS_3_PERCENT = 1;
	public static final int SARDINE_RUPEE_BONUS_3_PTS = 1000;
	public static final int SARDINE_RUPEE_TIME = 5;
	
	//POWERS BONUS
	public static final int BONUS_NUMBER = 4;
	public static final int BONUS_SHUFFLE_END = 1000;
	
	/**
	 * The four bonus kinds each use two consecutive codes, together filling 88 through 95 without
	 * overlap, matching BONUS_NUMBER.
	 */
	public static final int 	BONUS_TYPE_SHUFFLE_0 = 94,
								BONUS_TYPE_SHUFFLE_1 = 95;
	
	public static final int 	BONUS_TYPE_FREEZE_0 = 90,
								BONUS_TYPE_FREEZE_1 = 91,
								BONUS_TYPE_FREEZE_TIME = 200;
	
	public static final int 	BONUS_TYPE_EYE_0 = 88,
								BONUS_TYPE_EYE_1 = 89,
								BONUS_TYPE_EYE_TIME = 100;

	public static final int 	BONUS_TYPE_MOUSTACHE_0 = 92,
								BONUS_TYPE_MOUSTACHE_1 = 93,
								BONUS_TYPE_MOUSTACHE_TIME = 300;
	
	
	//THEME BOSS
	public static final int[] timeBossPerTheme = 
		{180, //Level 1
		 180, //Level 2
		 180, //Level 3
		 180, //Level 4
		 180, //Level 5
		 180, //Level 6
		 240, //Level 7
		 240, //Level 8
		 240, //Level 9
		 240, //Level 10
		 300, //Level 11
		 240, //Level 12
		 300, //Level 13
		 300, //Level 14
		 300, //Level 15
		 300, //Level 16
		 300, //Level 17
		 300, //Level 18
		 390, //Level 19
		 390, //Level 20
		 390, //Level 21
		 390, //Level 22
		 390, //Level 23
		 450, //Level 24
		 30,
		 180,
		 240,
		 30
		};
	
	//Limit Achievement variables
	public static final int ACHIEVEMENT_BESTRANK_THRESHOLD = 1000;
	public static final int ACHIEVEMENT_LEVELLOST_THRESHOLD = 20;
	
	//Ranking Configuration
	public static final int COEFF_TWOSTARS = 230;
	public static final int COEFF_THREESTARS = 290;
	public static final int COEFF_ATTENUATION = 4;
	
	public static final boolean DEBUG_UNLOCK_ALL_ACHIEVEMENTS = false;
	public static final boolean DEBUG_UNLOCK_ALL_LEVELS = false;

}
