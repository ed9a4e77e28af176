/*
 * Groups of named constants used as identifiers: a language code, message types, string keys for
 * each screen, sub-menu ids, ad keys, and ids for video players, image viewers and tables. Each
 * group is only a set of values and carries no logic. Numbers repeat from one group to the next,
 * so a value has meaning only together with its group. For example, 1 is PLANTATION_VIDEO_PLAYER,
 * IRRIGATION_IMAGE_VIEWER, WEATHER_IMAGE_VIEWER, VARIETIES_SUB_MENU, KANNADA and
 * TABLE_PLANT_PROTECTION.
 */
package com.android.common.constants;

public class Constants {
	/**
	 * Language is an int code, 0 or 1, not a locale string.
	 */
	public static final int ENGLISH = 0;
	public static final int KANNADA  = 1;
	
	/**
	 * Message types are Strings, not ints, so they are compared with equals(), and the text "1"
	 * means a text message.
	 */
	public static final String MESSAGE_TEXT  = "1";
	public static final String MESSAGE_IMAGE = "2";
	public static final String MESSAGE_VIDEO = "3";
	public static final String MESSAGE_IMAGE_SURVEY = "4";
	public static final String MESSAGE_IMAGE_AD = "5";
	
	
	/**
	 * The keys in this block and the blocks below are plain lowercase strings. Each screen has its
	 * own prefix, so its keys do not clash with another screen's keys.
	 */
	public static final String MESSAGE_VIEW_TYPE  = "messageviewtype";
	public static final String MESSAGE_VIEW_TITLE = "messageviewtitle";
	public static final String MESSAGE_VIEW_DATA  = "messageviewdata";
	public static final String MESSAGE_IMAGE_URL  = "messageimageurl";
	
	public static final String SUBMENU_HEADERID  = "submenuheaderid";
	public static final String SUBMENU_BACKID    = "submenubackid";
	public static final String SUBMENU_CONTROLID  = "submenucontrolid";

	/**
	 * The SUB_MENU_* values hold a "subsub" or "subsubsub" prefix that their names do not show, so
	 * code should refer to the constant and not retype the string.
	 */
	public static final String SUB_MENU_BACKID    = "subsubmenubackid";
	public static final String SUB_SUB_MENU_BACKID    = "subsubsubmenubackid";
	public static final String SUB_MENU_SUB_CONTROLID    = "subsubsubmenucontrolid";
	public static final String SUB_MENU_HEADERID  = "subsubmenuheaderid";
	public static final String SUB_MENU_CONTROLID  = "subsubmenucontrolid";
	
	/**
	 * Keys for the image viewer screen, in the same header, back, back-back, control and
	 * sub-control pattern as the table screen.
	 */
	public static final String IMAGE_VIEWER_CONTROLID  = "imageviewercontrolid";
	public static final String IMAGE_VIEWER_HEADERID  = "imageviewerheaderid";
	public static final String IMAGE_VIEWER_BACK_BACKID  = "imageviewerbackbackid";
	public static final String IMAGE_VIEWER_BACKID  = "imageviewerbackid";
	public static final String IMAGE_VIEWER_SUB_CONTROLID = "imageviewersubcontrolid";

	/**
	 * The MUSCIID key's value is spelled "musicid", so the name and the value are different.
	 */
	public static final String IMAGE_VIEWER_MUSIC_HEADERID  = "imageviewermusicheaderid";
	public static final String IMAGE_VIEWER_MUSIC_IMAGEID  = "imageviewermusicimageid";
	public static final String IMAGE_VIEWER_MUSIC_MUSCIID  = "imageviewermusicmusicid";

	/**
	 * The weather viewer keys repeat the image viewer pattern with their own prefix.
	 */
	public static final String WEATHER_VIEWER_CONTROLID  = "weatherviewercontrolid";
	public static final String WEATHER_VIEWER_HEADERID  = "weatherviewerheaderid";
	public static final String WEATHER_VIEWER_BACK_BACKID  = "weatherviewerbackbackid";
	public static final String WEATHER_VIEWER_BACKID  = "weatherviewerbackid";
	public static final String WEATHER_VIEWER_SUB_CONTROLID = "weatherviewersubcontrolid";

	
	/**
	 * The video player has no back-back key, unlike the image viewer, weather viewer and table
	 * screens.
	 */
	public static final String VIDEO_PLAYER_BACKID        = "videoplayerbackid";
	public static final String VIDEO_PLAYER_CONTROLID     = "videoplayercontrolid";
	public static final String VIDEO_PLAYER_SUB_CONTROLID = "videoplayersubcontrolid";
	public static final String VIDEO_PLAYER_HEADERID      = "videoplayerheaderid";
	
	public static final String TABLE_HEADERID  = "tableheaderid";
	public static final String TABLE_BACKID    = "tablebackid";
	public static final String TABLE_BACK_BACKID    = "tablebackbackid";
	public static final String TABLE_CONTROLID  = "tablecontrolid";
	public static final String TABLE_SUB_CONTROLID = "tablesubcontrolid";

	
	/**
	 * Unlike the other constants these ints are not final. They are not compile-time constants,
	 * and any code can reassign them at run time.
	 */
	public static int VARIETIES_SUB_MENU = 1;
	public static int DISEASE_SUB_MENU = 2;
	public static int MICRO_NUTRIENTS_SUB_MENU = 3;
	public static int PLANTATION_SUB_MENU = 4;
	public static int PLANTATION_SUB_SUB_MENU = 5;
	public static int VARIETIES_SUB_SUB_MENU = 6;
	
	public static int EMAIL_SUB_MENU = 7;
	public static int EXPENCE_SUB_MENU = 8;
	public static int WEATHER_SUB_MENU = 9;
	public static int WEATHER_SUB_SUBMENU = 10;
	public static int FERTILIZER_SUB_SUBMENU = 11;
	
	/**
	 * The sub-menu ids are not in order here: 12, 15, 16, 17 and then 14.
	 */
	public static int ALLAPPS_SUBMENU =12;
	public static int BHOMI_SUB_MENU =15;
	public static int SAFETY_SUB_MENU=16;
	public static int EXPENCE_TRACK_SUB_MENU=17;
	public static int INBOX_SUB_MENU =14;
	/**
	 * Ad keys are a digit followed by a letter, such as "2a" and "2b" for the varieties ads, plus
	 * "all" for every tab.
	 */
	public static final String ALLTAB_IMAGE_AD = "all";
	public static final String VARITIES_1_IMAGE_AD = "2a";
	public static final String VARITIES_2_IMAGE_AD = "2b";
	public static final String VARITIES_3_IMAGE_AD = "2c";
	
	public static final String PLANTATION_1_IMAGE_AD = "3a";
	public static final String PLANTATION_2_IMAGE_AD = "3b";
	public static final String PLANTATION_3_IMAGE_AD = "3c";
	
	public static final String IRRIGATION_1_IMAGE_AD = "4a";
	
	
	

	public static final String GROWTH_HORMONES_1_IMAGE_AD = "5a";
	public static final String GROWTH_HORMONES_2_IMAGE_AD = "5b";
	public static final String GROWTH_HORMONES_3_IMAGE_AD = "5c";
	public static final String GROWTH_HORMONES_4_IMAGE_AD = "5d";
	public static final String GROWTH_HORMONES_5_IMAGE_AD = "5e";
	public static final String GROWTH_HORMONES_6_IMAGE_AD = "5f";
	
	
	public static final String DISEASE_1_IMAGE_AD = "7a";
	public static final String DISEASE_2_IMAGE_AD = "7b";
	public static final String DISEASE_3_IMAGE_AD = "7c";
	public static final String DISEASE_4_IMAGE_AD = "7d";
	public static final String DISEASE_5_IMAGE_AD = "7e";
	public static final String DISEASE_6_IMAGE_AD = "7f";
	public static final String DISEASE_7_IMAGE_AD = "7g";
	public static final String DISEASE_8_IMAGE_AD = "7h";
	
	/**
	 * The about ad key "1a" takes the first digit, ahead of the varieties "2" series.
	 */
	public static final String ABOUT_IMAGE_AD = "1a";
	
	/**
	 * PLANTATION_VIDEO_PLAYER has the value 1, and the video player ids that follow run from 2
	 * through 42 with no gaps.
	 */
	public static final int PLANTATION_VIDEO_PLAYER =1;
	
	/**
	 * The image viewer ids start again at 1, so they overlap with the video player ids, and
	 * IRRIGATION_IMAGE_VIEWER equals WEATHER_IMAGE_VIEWER.
	 */
	public static final int IRRIGATION_IMAGE_VIEWER =1;
	public static final int WEATHER_IMAGE_VIEWER = 1;
	public static final int WEATHER_IMAGE_VIEWER1 = 2;
	/**
	 * The video ids go on from 2 here, after PLANTATION_VIDEO_PLAYER, past the image viewer ids
	 * placed between them.
	 */
	public static final int PRUNING_1_VIDEO_PLAYER = 2;
	public static final int PRUNING_2_VIDEO_PLAYER = 3;
	public static final int PRUNING_3_VIDEO_PLAYER = 4;
	public static final int DISEASE_1_VIDEO_PLAYER = 5;
	public static final int DISEASE_2_VIDEO_PLAYER = 6;
	public static final int DISEASE_3_VIDEO_PLAYER = 7;
	public static final int DISEASE_4_VIDEO_PLAYER = 8;
	public static final int DISEASE_5_VIDEO_PLAYER = 9;
	public static final int DISEASE_6_VIDEO_PLAYER = 10;
	public static final int DISEASE_7_VIDEO_PLAYER = 11;
	public static final int DISEASE_8_VIDEO_PLAYER = 12;
	public static final int LAYERING_VIDEO_PLAYER = 13;
	
	/**
	 * The micro-nutrient videos take 14 to 19, right after LAYERING at 13.
	 */
	public static final int MICRO_NUTRIENTS_1_VIDEO_PLAYER = 14;
	public static final int MICRO_NUTRIENTS_2_VIDEO_PLAYER = 15;
	public static final int MICRO_NUTRIENTS_3_VIDEO_PLAYER = 16;
	public static final int MICRO_NUTRIENTS_4_VIDEO_PLAYER = 17;
	public static final int MICRO_NUTRIENTS_5_VIDEO_PLAYER = 18;
	public static final int MICRO_NUTRIENTS_6_VIDEO_PLAYER = 19;
	
	/**
	 * PLANTATION_VIDEO1_PLAYER (30) is the first plantation lesson. It differs from
	 * PLANTATION_VIDEO_PLAYER (1), and each one names a separate item.
	 */
	public static final int PLANTATION_2_VIDEO_PLAYER = 20;
	public static final int PLANTATION_3_VIDEO_PLAYER = 21;
	public static final int ABOUT_VIDEO_PLAYER = 22;
	public static final int IRRIGATION_VIDEO_PLAYER = 23;
	/**
	 * VARIETIES_n_SUB_VIDEO_PLAYER (24 to 28) and VARIETIES_n_VIDEO_PLAYER (31 to 33) are separate
	 * ids, so VARIETIES_1 has two different values.
	 */
	public static final int VARIETIES_1_SUB_VIDEO_PLAYER = 24;
	public static final int VARIETIES_2_SUB_VIDEO_PLAYER = 25;
	public static final int VARIETIES_3_SUB_VIDEO_PLAYER = 26;
	public static final int VARIETIES_4_SUB_VIDEO_PLAYER = 27;
	public static final int VARIETIES_5_SUB_VIDEO_PLAYER = 28;
	public static final int HARVESTING_VIDEO_PLAYER = 29;
	public static final int PLANTATION_VIDEO1_PLAYER = 30;
	public static final int VARIETIES_1_VIDEO_PLAYER = 31;
	public static final int VARIETIES_2_VIDEO_PLAYER = 32;
	public static final int VARIETIES_3_VIDEO_PLAYER = 33;
	/**
	 * The nine safety videos take 34 to 42, the highest video ids.
	 */
	public static final int SAFETY_1_VIDEO_PLAYER = 34;
	public static final int SAFETY_2_VIDEO_PLAYER = 35;
	public static final int SAFETY_3_VIDEO_PLAYER = 36;
	public static final int SAFETY_4_VIDEO_PLAYER = 37;
	public static final int SAFETY_5_VIDEO_PLAYER = 38;
	public static final int SAFETY_6_VIDEO_PLAYER = 39;
	public static final int SAFETY_7_VIDEO_PLAYER = 40;
	public static final int SAFETY_8_VIDEO_PLAYER = 41;
	public static final int SAFETY_9_VIDEO_PLAYER = 42;
	/**
	 * The table ids start again at 1 and overlap the other id groups.
	 */
	public static final int TABLE_PLANT_PROTECTION = 1;
	public static final int TABLE_BASE_FERTILIZER = 2;
	public static final int TABLE_MICRO_FERTILIZER = 3;
}
