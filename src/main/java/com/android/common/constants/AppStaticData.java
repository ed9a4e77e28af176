/*
 * Supplies Android drawable resource ids, time lists and audio file name strings for each page of
 * the app from fixed tables, and picks some of them by the static languageSet value. Each page's
 * getters come in related groups: button background ids, button text ids chosen by language, video
 * image lists per index, time lists of the same length per index, and a music file name. Every
 * list getter builds a new ArrayList on each call. The language-dependent getters read languageSet
 * when called, so it must hold its intended value before they run; values other than 0 or 1 give
 * empty lists or empty strings. getAddID maps a page number to a single drawable, with a fallback
 * for numbers it does not list.
 */
package com.android.common.constants;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

/**
 * Holds only static lookup methods and one mutable static field. There is no instance state and
 * nothing is cached: each getter rebuilds its answer from literals every time it is called, so
 * changing a table here changes what every later caller receives.
 */
public class AppStaticData {
    /**
     * Selector that the text, time and music getters branch on; 0 and 1 are the only values any
     * branch handles, and it starts at 1. It is a plain public static field, so any code may
     * reassign it. Lists already returned keep the contents they were built with; only calls made
     * after the change see the new value.
     */
    public static int languageSet = 1;

    /**
     * Builds the 19 home page button background ids in a fixed order with no language branch, so
     * every call returns equal contents. getHomePageButtonTextImageIds also returns 19 ids for
     * languageSet 0 or 1, so positions 0 to 18 exist in both lists.
     */
    public static ArrayList<Integer> getHomePageButtonImageIds() {
        // A fresh list is made on every call, so a caller that adds, removes or reorders entries
        // affects only its own copy and not later results.
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_main_btn_1);
        buttonImageIds.add(R.drawable.bg_main_btn_9);
        buttonImageIds.add(R.drawable.bg_main_btn_agri_shopper);
        buttonImageIds.add(R.drawable.bg_main_btn_2);
        buttonImageIds.add(R.drawable.bg_main_btn_3);
        buttonImageIds.add(R.drawable.bg_main_btn_5);
        buttonImageIds.add(R.drawable.bg_main_btn_7);
        buttonImageIds.add(R.drawable.bg_seventh_btn_110);
        buttonImageIds.add(R.drawable.bg_main_btn_11);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_agri_bazaar);
        buttonImageIds.add(R.drawable.bg_main_btn_22);
        buttonImageIds.add(R.drawable.bg_main_btn_17);
        buttonImageIds.add(R.drawable.bg_main_btn_16);
        buttonImageIds.add(R.drawable.bg_main_btn_14);
        buttonImageIds.add(R.drawable.bg_main_btn_15);
        buttonImageIds.add(R.drawable.bg_main_btn_19);
        buttonImageIds.add(R.drawable.bg_main_btn_21);
        buttonImageIds.add(R.drawable.bg_main_btn_20);
        buttonImageIds.add(R.drawable.bg_main_btn_18);
        return buttonImageIds;
    }

    /**
     * Returns the text-image ids for the home page buttons, chosen by languageSet. For 0 or 1 the
     * list has 19 entries, the same count as getHomePageButtonImageIds; for any other value it is
     * empty.
     */
    public static ArrayList<Integer> getHomePageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // languageSet is read once into a local, so both comparisons below test the same value
        // even if the field is reassigned during the call.
        int language = languageSet;
        // Value 0 adds the 19 ids below; value 1 adds the same 19 ids in the same order, so the
        // two settings give equal lists. A value such as 2 or -1 matches neither branch and the
        // method returns the empty list created above.
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_9);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_agri_shopper);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_text_k_2);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_11);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_agri_bazaar);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_17);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_22);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_16);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_15);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_14);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_19);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_21);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_20);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_18);
        } else if (language == 1) {
            // This branch repeats the ids of the branch for value 0 one for one, so editing one
            // branch without the other would make the two settings give different lists.
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_9);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_agri_shopper);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_text_k_2);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_11);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_agri_bazaar);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_17);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_22);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_16);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_15);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_14);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_19);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_21);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_20);
            buttonImageIds.add(R.drawable.bg_main_btn_text_k_18);
        }
        // The list is returned whether or not a branch ran, so callers never receive null here,
        // only possibly an empty list.
        return buttonImageIds;
    }

    /**
     * Returns a single drawable id for the home header instead of a list.
     */
    public static int getHomeHeaderId() {
        // Both arms of the conditional name the same drawable, so the result is identical for
        // every languageSet value, including values outside 0 and 1.
        return languageSet == 0 ? R.drawable.bg_home_header_text_k : R.drawable.bg_home_header_text_k;
    }

    /**
     * Builds the 15 button background ids for the all-apps page, numbered 1 to 15 in order. The
     * matching text getter returns 15 ids for languageSet 0 or 1, so the two lists have equal
     * length in those cases.
     */
    public static ArrayList<Integer> getallappHomePageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_1);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_2);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_3);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_4);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_5);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_6);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_7);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_8);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_9);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_10);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_11);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_12);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_13);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_14);
        buttonImageIds.add(R.drawable.bg_allapps_main_btn_15);
        return buttonImageIds;
    }

    /**
     * Returns the 15 all-apps button text ids for languageSet 0 or 1, ordered 1 to 15 like the
     * background list; any other value gives an empty list.
     */
    public static ArrayList<Integer> getallappHomePageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // One read of the shared field serves both branch tests below.
        int language = languageSet;
        if (language == 0) {
            // The ids run 1 to 15 in the same order as getallappHomePageButtonImageIds, so
            // position 4 here holds text id 5 and position 4 there holds background id 5.
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_8);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_9);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_10);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_11);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_12);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_13);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_14);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_15);
        } else if (language == 1) {
            // Same 15 ids as the branch for value 0, so the list does not depend on whether
            // languageSet is 0 or 1.
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_8);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_9);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_10);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_11);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_12);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_13);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_14);
            buttonImageIds.add(R.drawable.bg_allapps_main_btn_text_k_15);
        }
        return buttonImageIds;
    }

    /**
     * Builds the nine safety page button background ids, ordered 1 to 9. Nine is also the number
     * of indexes, 1 to 9, that getSafetyPageVideoImageIds, getSafetyPageVideoAnimTime and
     * getSafetyPageVideoMusicFile accept.
     */
    public static ArrayList<Integer> getsafetyHomePageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_safety_main_btn_1);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_2);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_3);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_4);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_5);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_6);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_7);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_8);
        buttonImageIds.add(R.drawable.bg_safety_main_btn_9);
        return buttonImageIds;
    }

    /**
     * Returns nine safety button text ids for languageSet 0 or 1 and an empty list for any other
     * value.
     */
    public static ArrayList<Integer> getsafetyHomePageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // Read once so that both tests below see one value.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_8);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_9);
        } else if (language == 1) {
            // Identical to the branch for value 0, id for id and in the same order.
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_8);
            buttonImageIds.add(R.drawable.bg_safety_main_btn_text_k_9);
        }
        return buttonImageIds;
    }

    /**
     * Returns a one-element list for index 1 to 9, holding the safety video image whose name
     * carries that index; for example index 3 yields a list holding only
     * bg_safety_video_image_3_1. Any other index, such as 0 or 10, matches no case and the list
     * comes back empty.
     */
    public static ArrayList<Integer> getSafetyPageVideoImageIds(int index) {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        // The switch has no default, so an unmatched index leaves the list as created and skips
        // straight to the return.
        switch (index) {
            case 1:
                videoImageIds.add(R.drawable.bg_safety_video_image_1_1);
                break;
            case 2:
                videoImageIds.add(R.drawable.bg_safety_video_image_2_1);
                break;
            case 3:
                videoImageIds.add(R.drawable.bg_safety_video_image_3_1);
                break;
            case 4:
                videoImageIds.add(R.drawable.bg_safety_video_image_4_1);
                break;
            case 5:
                videoImageIds.add(R.drawable.bg_safety_video_image_5_1);
                break;
            case 6:
                videoImageIds.add(R.drawable.bg_safety_video_image_6_1);
                break;
            case 7:
                videoImageIds.add(R.drawable.bg_safety_video_image_7_1);
                break;
            case 8:
                videoImageIds.add(R.drawable.bg_safety_video_image_8_1);
                break;
            case 9:
                videoImageIds.add(R.drawable.bg_safety_video_image_9_1);
                break;
        }
        return videoImageIds;
    }

    /**
     * Returns the time list for one safety video. Every index 1 to 9 gets a single entry, 0.0,
     * giving the same count of one as getSafetyPageVideoImageIds returns for that index. An index
     * outside 1 to 9, or a languageSet value other than 0 or 1, gives an empty list.
     */
    public static ArrayList<Float> getSafetyPageVideoAnimTime(int index) {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        // One read of languageSet serves both the outer branch test and, through it, the choice of
        // inner switch.
        int language = languageSet;
        if (language == 0) {
            switch (index) {
                case 1:
                    // Float.valueOf boxes the float literal so it can be stored in the
                    // ArrayList<Float>; autoboxing would store the same value.
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 2:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 7:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 8:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 9:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
            }
        } else if (language == 1) {
            // Repeats the switch for value 0 case for case, so the result does not change between
            // languageSet 0 and 1.
            switch (index) {
                case 1:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 2:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 7:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 8:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
                case 9:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    break;
            }
        }
        return videoAnimTime;
    }

    /**
     * Maps an index 1 to 9 to a name string made of "safetypage", the index and "videokannada";
     * for example index 4 returns "safetypage4videokannada". Both handled languageSet values give
     * the same names.
     */
    public static String getSafetyPageVideoMusicFile(int index) {
        int language = languageSet;

        if (language == 0) {
            // Each case returns directly, so no break statements are needed and no two cases can
            // both apply.
            switch (index) {
                case 1:
                    return "safetypage1videokannada";
                case 2:
                    return "safetypage2videokannada";
                case 3:
                    return "safetypage3videokannada";
                case 4:
                    return "safetypage4videokannada";
                case 5:
                    return "safetypage5videokannada";
                case 6:
                    return "safetypage6videokannada";
                case 7:
                    return "safetypage7videokannada";
                case 8:
                    return "safetypage8videokannada";
                case 9:
                    return "safetypage9videokannada";
            }
        } else if (language == 1) {
            // Same nine names as the branch for value 0.
            switch (index) {
                case 1:
                    return "safetypage1videokannada";
                case 2:
                    return "safetypage2videokannada";
                case 3:
                    return "safetypage3videokannada";
                case 4:
                    return "safetypage4videokannada";
                case 5:
                    return "safetypage5videokannada";
                case 6:
                    return "safetypage6videokannada";
                case 7:
                    return "safetypage7videokannada";
                case 8:
                    return "safetypage8videokannada";
                case 9:
                    return "safetypage9videokannada";
            }
        }
        // Reached when languageSet is neither 0 nor 1, or when the index is outside 1 to 9,
        // because neither switch has a default and control falls out of the if chain.
        return "";
    }

    /**
     * Builds the nine first page video images in order 1 to 9. getFirstPageVideoAnimTime returns
     * nine times for languageSet 0 or 1, so both lists have positions 0 to 8.
     */
    public static ArrayList<Integer> getFirstPageVideoImageIds() {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        videoImageIds.add(R.drawable.bg_first_video_image_1);
        videoImageIds.add(R.drawable.bg_first_video_image_2);
        videoImageIds.add(R.drawable.bg_first_video_image_3);
        videoImageIds.add(R.drawable.bg_first_video_image_4);
        videoImageIds.add(R.drawable.bg_first_video_image_5);
        videoImageIds.add(R.drawable.bg_first_video_image_6);
        videoImageIds.add(R.drawable.bg_first_video_image_7);
        videoImageIds.add(R.drawable.bg_first_video_image_8);
        videoImageIds.add(R.drawable.bg_first_video_image_9);
        return videoImageIds;
    }

    /**
     * Returns nine times rising from 0.0 to 119.0 for languageSet 0 or 1, and an empty list
     * otherwise. Position k holds the time that sits beside image k of getFirstPageVideoImageIds;
     * for example position 2 holds 37.0, beside bg_first_video_image_3.
     */
    public static ArrayList<Float> getFirstPageVideoAnimTime() {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            // The gaps between entries vary: 37.0 to 42.0 is 5.0 apart, while 89.0 to 119.0 is
            // 30.0 apart.
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(10.0f));
            videoAnimTime.add(Float.valueOf(37.0f));
            videoAnimTime.add(Float.valueOf(42.0f));
            videoAnimTime.add(Float.valueOf(54.0f));
            videoAnimTime.add(Float.valueOf(68.0f));
            videoAnimTime.add(Float.valueOf(80.0f));
            videoAnimTime.add(Float.valueOf(89.0f));
            videoAnimTime.add(Float.valueOf(119.0f));
        } else if (language == 1) {
            // Same nine values as the branch for value 0, in the same rising order.
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(10.0f));
            videoAnimTime.add(Float.valueOf(37.0f));
            videoAnimTime.add(Float.valueOf(42.0f));
            videoAnimTime.add(Float.valueOf(54.0f));
            videoAnimTime.add(Float.valueOf(68.0f));
            videoAnimTime.add(Float.valueOf(80.0f));
            videoAnimTime.add(Float.valueOf(89.0f));
            videoAnimTime.add(Float.valueOf(119.0f));
        }
        return videoAnimTime;
    }

    /**
     * Returns one fixed name for the first page audio, with no index parameter.
     */
    public static String getFirstPageVideoMusicFile() {
        int language = languageSet;
        // The name is returned for languageSet 0 or 1; any other value gives an empty string.
        return (language == 0 || language == 1) ? "firstpagevideokannada" : "";
    }

    /**
     * Builds two button background ids for the page these "one" methods describe;
     * getonePageButtonTextImageIds supplies two text ids for languageSet 0 or 1.
     */
    public static ArrayList<Integer> getonePageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_second_btn_112);
        buttonImageIds.add(R.drawable.bg_second_btn_113);
        return buttonImageIds;
    }

    /**
     * Returns two text ids for languageSet 0 or 1, and an empty list for any other value.
     */
    public static ArrayList<Integer> getonePageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // One read of the shared field serves both branch tests.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_second_btn_text_we_1);
            buttonImageIds.add(R.drawable.bg_second_btn_text_we_11);
        } else if (language == 1) {
            // Same two ids, in the same order, as the branch for value 0.
            buttonImageIds.add(R.drawable.bg_second_btn_text_we_1);
            buttonImageIds.add(R.drawable.bg_second_btn_text_we_11);
        }
        return buttonImageIds;
    }

    /**
     * Builds three second page button background ids, the same number as the indexes 1 to 3 that
     * getSecondPageVideoImageIds, getSecondPageVideoAnimTime and getSecondPageVideoMusicFile
     * accept.
     */
    public static ArrayList<Integer> getSecondPageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_second_btn_1);
        buttonImageIds.add(R.drawable.bg_second_btn_2);
        buttonImageIds.add(R.drawable.bg_second_btn_3);
        return buttonImageIds;
    }

    /**
     * Returns three second page text ids for languageSet 0 or 1 and an empty list otherwise.
     */
    public static ArrayList<Integer> getSecondPageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // Read once so that both tests below see one value.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_3);
        } else if (language == 1) {
            // Same three ids as the branch for value 0.
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_second_btn_text_k_3);
        }
        return buttonImageIds;
    }

    /**
     * Chooses the image list by index with an if chain instead of a switch: index 1 yields nine
     * images, index 2 seven and index 3 six. Any other index yields an empty list.
     */
    public static ArrayList<Integer> getSecondPageVideoImageIds(int index) {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        if (index == 1) {
            videoImageIds.add(R.drawable.bg_second_video_image_1_1);
            videoImageIds.add(R.drawable.bg_second_video_image_1_2);
            videoImageIds.add(R.drawable.bg_second_video_image_1_3);
            videoImageIds.add(R.drawable.bg_second_video_image_1_4);
            videoImageIds.add(R.drawable.bg_second_video_image_1_5);
            videoImageIds.add(R.drawable.bg_second_video_image_1_6);
            videoImageIds.add(R.drawable.bg_second_video_image_1_7);
            videoImageIds.add(R.drawable.bg_second_video_image_1_8);
            videoImageIds.add(R.drawable.bg_second_video_image_1_9);
        } else if (index == 2) {
            videoImageIds.add(R.drawable.bg_second_video_image_2_1);
            videoImageIds.add(R.drawable.bg_second_video_image_2_2);
            videoImageIds.add(R.drawable.bg_second_video_image_2_3);
            videoImageIds.add(R.drawable.bg_second_video_image_2_4);
            videoImageIds.add(R.drawable.bg_second_video_image_2_5);
            videoImageIds.add(R.drawable.bg_second_video_image_2_6);
            videoImageIds.add(R.drawable.bg_second_video_image_2_7);
        } else if (index == 3) {
            videoImageIds.add(R.drawable.bg_second_video_image_3_1);
            videoImageIds.add(R.drawable.bg_second_video_image_3_2);
            videoImageIds.add(R.drawable.bg_second_video_image_3_3);
            videoImageIds.add(R.drawable.bg_second_video_image_3_4);
            videoImageIds.add(R.drawable.bg_second_video_image_3_5);
            videoImageIds.add(R.drawable.bg_second_video_image_3_6);
        }
        return videoImageIds;
    }

    /**
     * Returns the times for one second page video. For languageSet 0 or 1 the counts are nine,
     * seven and six for indexes 1, 2 and 3, matching getSecondPageVideoImageIds for the same
     * index; any other language or index gives an empty list.
     */
    public static ArrayList<Float> getSecondPageVideoAnimTime(int index) {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            if (index == 1) {
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(11.0f));
                videoAnimTime.add(Float.valueOf(26.0f));
                videoAnimTime.add(Float.valueOf(36.0f));
                videoAnimTime.add(Float.valueOf(39.0f));
                videoAnimTime.add(Float.valueOf(91.0f));
                videoAnimTime.add(Float.valueOf(102.0f));
                videoAnimTime.add(Float.valueOf(109.0f));
                videoAnimTime.add(Float.valueOf(117.0f));
            } else if (index == 2) {
                // For index 2 the seven times pair by position with images 2_1 to 2_7; for example
                // 16.0 is at position 4, beside bg_second_video_image_2_5.
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(6.0f));
                videoAnimTime.add(Float.valueOf(8.0f));
                videoAnimTime.add(Float.valueOf(9.0f));
                videoAnimTime.add(Float.valueOf(16.0f));
                videoAnimTime.add(Float.valueOf(19.0f));
                videoAnimTime.add(Float.valueOf(27.0f));
            } else if (index == 3) {
                // Index 3 ends at 67.0 after six entries, against 117.0 after nine entries for
                // index 1.
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(11.0f));
                videoAnimTime.add(Float.valueOf(32.0f));
                videoAnimTime.add(Float.valueOf(49.0f));
                videoAnimTime.add(Float.valueOf(57.0f));
                videoAnimTime.add(Float.valueOf(67.0f));
            }
        } else if (language == 1) {
            // The branch for value 1 repeats all three index tables from the branch for value 0
            // unchanged.
            if (index == 1) {
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(11.0f));
                videoAnimTime.add(Float.valueOf(26.0f));
                videoAnimTime.add(Float.valueOf(36.0f));
                videoAnimTime.add(Float.valueOf(39.0f));
                videoAnimTime.add(Float.valueOf(91.0f));
                videoAnimTime.add(Float.valueOf(102.0f));
                videoAnimTime.add(Float.valueOf(109.0f));
                videoAnimTime.add(Float.valueOf(117.0f));
            } else if (index == 2) {
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(6.0f));
                videoAnimTime.add(Float.valueOf(8.0f));
                videoAnimTime.add(Float.valueOf(9.0f));
                videoAnimTime.add(Float.valueOf(16.0f));
                videoAnimTime.add(Float.valueOf(19.0f));
                videoAnimTime.add(Float.valueOf(27.0f));
            } else if (index == 3) {
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(11.0f));
                videoAnimTime.add(Float.valueOf(32.0f));
                videoAnimTime.add(Float.valueOf(49.0f));
                videoAnimTime.add(Float.valueOf(57.0f));
                videoAnimTime.add(Float.valueOf(67.0f));
            }
        }
        return videoAnimTime;
    }

    /**
     * Maps index 1, 2 or 3 to "secondpage", the index and "videokannada", so index 2 returns
     * "secondpage2videokannada". The tests are separate ifs, but each returns at once, so at most
     * one of them takes effect.
     */
    public static String getSecondPageVideoMusicFile(int index) {
        int language = languageSet;

        // Both handled languageSet values lead to the same three names.
        if (language == 0) {
            if (index == 1) {
                return "secondpage1videokannada";
            }
            if (index == 2) {
                return "secondpage2videokannada";
            }
            if (index == 3) {
                return "secondpage3videokannada";
            }
        } else if (language == 1) {
            if (index == 1) {
                return "secondpage1videokannada";
            }
            if (index == 2) {
                return "secondpage2videokannada";
            }
            if (index == 3) {
                return "secondpage3videokannada";
            }
        }
        // Reached when languageSet is not 0 or 1, or when the index is not 1, 2 or 3.
        return "";
    }

    /**
     * Builds three third page button background ids; the video getters for this page accept
     * indexes 1 to 3.
     */
    public static ArrayList<Integer> getThirdPageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_third_btn_1);
        buttonImageIds.add(R.drawable.bg_third_btn_2);
        buttonImageIds.add(R.drawable.bg_third_btn_3);
        return buttonImageIds;
    }

    /**
     * Returns three third page text ids for languageSet 0 or 1 and an empty list otherwise.
     */
    public static ArrayList<Integer> getThirdPageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // Read once so that both branch tests below see one value.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_3);
        } else if (language == 1) {
            // Same three ids as the branch for value 0.
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_third_btn_text_k_3);
        }
        return buttonImageIds;
    }

    /**
     * Index 2 returns two images, indexes 1 and 3 return one each, and any other index returns an
     * empty list; the choice does not depend on languageSet.
     */
    public static ArrayList<Integer> getThirdPageVideoImageIds(int index) {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        if (index == 1) {
            videoImageIds.add(R.drawable.bg_third_video_image_1_1);
        } else if (index == 2) {
            videoImageIds.add(R.drawable.bg_third_video_image_2_1);
            videoImageIds.add(R.drawable.bg_third_video_image_2_2);
        } else if (index == 3) {
            videoImageIds.add(R.drawable.bg_third_video_image_3_1);
        }
        return videoImageIds;
    }

    /**
     * Returns the third page times with the same counts as getThirdPageVideoImageIds: one entry
     * for indexes 1 and 3, two for index 2. An unmatched index or a languageSet other than 0 or 1
     * gives an empty list.
     */
    public static ArrayList<Float> getThirdPageVideoAnimTime(int index) {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            if (index == 1) {
                videoAnimTime.add(Float.valueOf(0.0f));
            } else if (index == 2) {
                // For index 2, 0.0 pairs with bg_third_video_image_2_1 and 15.0 with
                // bg_third_video_image_2_2.
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(15.0f));
            } else if (index == 3) {
                videoAnimTime.add(Float.valueOf(0.0f));
            }
        } else if (language == 1) {
            // Same values as the branch for value 0 for every index.
            if (index == 1) {
                videoAnimTime.add(Float.valueOf(0.0f));
            } else if (index == 2) {
                videoAnimTime.add(Float.valueOf(0.0f));
                videoAnimTime.add(Float.valueOf(15.0f));
            } else if (index == 3) {
                videoAnimTime.add(Float.valueOf(0.0f));
            }
        }
        return videoAnimTime;
    }

    /**
     * Maps index 1, 2 or 3 to "thirdpage", the index and "videokannada", for example
     * "thirdpage3videokannada" for 3. Any other index or languageSet value ends at the empty
     * string below.
     */
    public static String getThirdPageVideoMusicFile(int index) {
        int language = languageSet;

        if (language == 0) {
            if (index == 1) {
                return "thirdpage1videokannada";
            }
            if (index == 2) {
                return "thirdpage2videokannada";
            }
            if (index == 3) {
                return "thirdpage3videokannada";
            }
        } else if (language == 1) {
            // Same three names as the branch for value 0.
            if (index == 1) {
                return "thirdpage1videokannada";
            }
            if (index == 2) {
                return "thirdpage2videokannada";
            }
            if (index == 3) {
                return "thirdpage3videokannada";
            }
        }
        return "";
    }

    /**
     * Builds eight fifth page video images in order 1 to 8. The page takes no index, so there is
     * only this one list.
     */
    public static ArrayList<Integer> getFifthPageVideoImageIds() {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        videoImageIds.add(R.drawable.bg_fifth_video_image_1);
        videoImageIds.add(R.drawable.bg_fifth_video_image_2);
        videoImageIds.add(R.drawable.bg_fifth_video_image_3);
        videoImageIds.add(R.drawable.bg_fifth_video_image_4);
        videoImageIds.add(R.drawable.bg_fifth_video_image_5);
        videoImageIds.add(R.drawable.bg_fifth_video_image_6);
        videoImageIds.add(R.drawable.bg_fifth_video_image_7);
        videoImageIds.add(R.drawable.bg_fifth_video_image_8);
        return videoImageIds;
    }

    /**
     * Returns eight times from 0.0 to 52.0 for languageSet 0 or 1, matching the eight images of
     * getFifthPageVideoImageIds by position; any other value gives an empty list.
     */
    public static ArrayList<Float> getFifthPageVideoAnimTime() {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(7.0f));
            videoAnimTime.add(Float.valueOf(21.0f));
            videoAnimTime.add(Float.valueOf(24.0f));
            videoAnimTime.add(Float.valueOf(34.0f));
            // The last three entries, 47.0, 50.0 and 52.0, are only 3.0 and 2.0 apart, the closest
            // gaps in this list.
            videoAnimTime.add(Float.valueOf(47.0f));
            videoAnimTime.add(Float.valueOf(50.0f));
            videoAnimTime.add(Float.valueOf(52.0f));
        } else if (language == 1) {
            // Same eight values as the branch for value 0.
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(7.0f));
            videoAnimTime.add(Float.valueOf(21.0f));
            videoAnimTime.add(Float.valueOf(24.0f));
            videoAnimTime.add(Float.valueOf(34.0f));
            videoAnimTime.add(Float.valueOf(47.0f));
            videoAnimTime.add(Float.valueOf(50.0f));
            videoAnimTime.add(Float.valueOf(52.0f));
        }
        return videoAnimTime;
    }

    /**
     * Returns one fixed name for the fifth page audio.
     */
    public static String getFifthPageVideoMusicFile() {
        int language = languageSet;
        // The name is returned for languageSet 0 or 1 and an empty string for any other value.
        return (language == 0 || language == 1) ? "fifthpagevideokannada" : "";
    }

    /**
     * Both arms of the conditional give the same table drawable, so the result does not depend on
     * languageSet.
     */
    public static int getFifthPageTableImageId() {
        return languageSet == 0 ? R.drawable.bg_fifth_table_k : R.drawable.bg_fifth_table_k;
    }

    /**
     * Builds six seventh page button background ids, the same number as the indexes 1 to 6 that
     * the seventh page video getters accept.
     */
    public static ArrayList<Integer> getSeventhPageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_seventh_btn_1);
        buttonImageIds.add(R.drawable.bg_seventh_btn_2);
        buttonImageIds.add(R.drawable.bg_seventh_btn_3);
        buttonImageIds.add(R.drawable.bg_seventh_btn_4);
        buttonImageIds.add(R.drawable.bg_seventh_btn_5);
        buttonImageIds.add(R.drawable.bg_seventh_btn_6);
        return buttonImageIds;
    }

    /**
     * Returns six seventh page text ids for languageSet 0 or 1 and an empty list otherwise.
     */
    public static ArrayList<Integer> getSeventhPageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // Read once so that both branch tests below see one value.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_6);
        } else if (language == 1) {
            // Same six ids as the branch for value 0.
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_seventh_btn_text_k_6);
        }
        return buttonImageIds;
    }

    /**
     * Image counts per index are 3, 5, 3, 4, 2 and 4, 21 images in all; an index outside 1 to 6
     * returns an empty list. No language test applies here.
     */
    public static ArrayList<Integer> getSeventhPageVideoImageIds(int index) {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        switch (index) {
            case 1:
                videoImageIds.add(R.drawable.bg_seventh_video_image_1_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_1_2);
                videoImageIds.add(R.drawable.bg_seventh_video_image_1_3);
                break;
            case 2:
                videoImageIds.add(R.drawable.bg_seventh_video_image_2_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_2_2);
                videoImageIds.add(R.drawable.bg_seventh_video_image_2_3);
                videoImageIds.add(R.drawable.bg_seventh_video_image_2_4);
                videoImageIds.add(R.drawable.bg_seventh_video_image_2_5);
                break;
            case 3:
                videoImageIds.add(R.drawable.bg_seventh_video_image_3_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_3_2);
                videoImageIds.add(R.drawable.bg_seventh_video_image_3_3);
                break;
            case 4:
                videoImageIds.add(R.drawable.bg_seventh_video_image_4_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_4_2);
                videoImageIds.add(R.drawable.bg_seventh_video_image_4_3);
                videoImageIds.add(R.drawable.bg_seventh_video_image_4_4);
                break;
            case 5:
                videoImageIds.add(R.drawable.bg_seventh_video_image_5_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_5_2);
                break;
            case 6:
                videoImageIds.add(R.drawable.bg_seventh_video_image_6_1);
                videoImageIds.add(R.drawable.bg_seventh_video_image_6_2);
                videoImageIds.add(R.drawable.bg_seventh_video_image_6_3);
                videoImageIds.add(R.drawable.bg_seventh_video_image_6_4);
                break;
        }
        return videoImageIds;
    }

    /**
     * Returns the seventh page times; for each index 1 to 6 the count equals what
     * getSeventhPageVideoImageIds returns for that index. For example index 4 gives 0.0, 17.0,
     * 21.0 and 37.0, beside images 4_1 to 4_4. An unmatched index or language gives an empty list.
     */
    public static ArrayList<Float> getSeventhPageVideoAnimTime(int index) {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            switch (index) {
                case 1:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(8.0f));
                    videoAnimTime.add(Float.valueOf(22.0f));
                    break;
                case 2:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(9.0f));
                    videoAnimTime.add(Float.valueOf(11.0f));
                    videoAnimTime.add(Float.valueOf(18.0f));
                    videoAnimTime.add(Float.valueOf(32.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(15.0f));
                    videoAnimTime.add(Float.valueOf(37.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(17.0f));
                    videoAnimTime.add(Float.valueOf(21.0f));
                    videoAnimTime.add(Float.valueOf(37.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(25.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    // 28.7 is the only time with a fractional part among all these lists; as a
                    // float literal it is stored as the nearest binary float value and not exactly
                    // 28.7.
                    videoAnimTime.add(Float.valueOf(28.7f));
                    videoAnimTime.add(Float.valueOf(38.0f));
                    videoAnimTime.add(Float.valueOf(41.0f));
                    break;
            }
        } else if (language == 1) {
            // The branch for value 1 repeats every case of the branch for value 0, including 28.7
            // for index 6.
            switch (index) {
                case 1:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(8.0f));
                    videoAnimTime.add(Float.valueOf(22.0f));
                    break;
                case 2:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(9.0f));
                    videoAnimTime.add(Float.valueOf(11.0f));
                    videoAnimTime.add(Float.valueOf(18.0f));
                    videoAnimTime.add(Float.valueOf(32.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(15.0f));
                    videoAnimTime.add(Float.valueOf(37.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(17.0f));
                    videoAnimTime.add(Float.valueOf(21.0f));
                    videoAnimTime.add(Float.valueOf(37.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(25.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(28.7f));
                    videoAnimTime.add(Float.valueOf(38.0f));
                    videoAnimTime.add(Float.valueOf(41.0f));
                    break;
            }
        }
        return videoAnimTime;
    }

    /**
     * Maps index 1 to 6 to "seventhpage", the index and "videokannada", for example
     * "seventhpage5videokannada" for 5. An index outside 1 to 6 or a languageSet other than 0 or 1
     * reaches the empty string at the end.
     */
    public static String getSeventhPageVideoMusicFile(int index) {
        int language = languageSet;

        if (language == 0) {
            switch (index) {
                case 1:
                    return "seventhpage1videokannada";
                case 2:
                    return "seventhpage2videokannada";
                case 3:
                    return "seventhpage3videokannada";
                case 4:
                    return "seventhpage4videokannada";
                case 5:
                    return "seventhpage5videokannada";
                case 6:
                    return "seventhpage6videokannada";
            }
        } else if (language == 1) {
            // Same six names as the branch for value 0.
            switch (index) {
                case 1:
                    return "seventhpage1videokannada";
                case 2:
                    return "seventhpage2videokannada";
                case 3:
                    return "seventhpage3videokannada";
                case 4:
                    return "seventhpage4videokannada";
                case 5:
                    return "seventhpage5videokannada";
                case 6:
                    return "seventhpage6videokannada";
            }
        }
        return "";
    }

    /**
     * Builds eight ninth page button background ids, the same number as the indexes 1 to 8 that
     * the ninth page video getters accept.
     */
    public static ArrayList<Integer> getNinthPageButtonImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        buttonImageIds.add(R.drawable.bg_ninth_btn_1);
        buttonImageIds.add(R.drawable.bg_ninth_btn_2);
        buttonImageIds.add(R.drawable.bg_ninth_btn_3);
        buttonImageIds.add(R.drawable.bg_ninth_btn_4);
        buttonImageIds.add(R.drawable.bg_ninth_btn_5);
        buttonImageIds.add(R.drawable.bg_ninth_btn_6);
        buttonImageIds.add(R.drawable.bg_ninth_btn_7);
        buttonImageIds.add(R.drawable.bg_ninth_btn_8);
        return buttonImageIds;
    }

    /**
     * Returns eight ninth page text ids for languageSet 0 or 1 and an empty list otherwise.
     */
    public static ArrayList<Integer> getNinthPageButtonTextImageIds() {
        ArrayList<Integer> buttonImageIds = new ArrayList<>();
        // Read once so that both branch tests below see one value.
        int language = languageSet;
        if (language == 0) {
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_8);
        } else if (language == 1) {
            // Same eight ids as the branch for value 0.
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_1);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_2);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_3);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_4);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_5);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_6);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_7);
            buttonImageIds.add(R.drawable.bg_ninth_btn_text_k_8);
        }
        return buttonImageIds;
    }

    /**
     * Image counts per index are 4, 8, 9, 5, 5, 4, 6 and 5, 46 images in all; an index outside 1
     * to 8 returns an empty list, whatever languageSet holds.
     */
    public static ArrayList<Integer> getNinthPageVideoImageIds(int index) {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        switch (index) {
            case 1:
                videoImageIds.add(R.drawable.bg_ninth_video_image_1_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_1_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_1_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_1_4);
                break;
            case 2:
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_5);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_6);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_7);
                videoImageIds.add(R.drawable.bg_ninth_video_image_2_8);
                break;
            case 3:
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_5);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_6);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_7);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_8);
                videoImageIds.add(R.drawable.bg_ninth_video_image_3_9);
                break;
            case 4:
                videoImageIds.add(R.drawable.bg_ninth_video_image_4_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_4_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_4_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_4_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_4_5);
                break;
            case 5:
                videoImageIds.add(R.drawable.bg_ninth_video_image_5_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_5_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_5_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_5_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_5_5);
                break;
            case 6:
                videoImageIds.add(R.drawable.bg_ninth_video_image_6_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_6_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_6_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_6_4);
                break;
            case 7:
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_5);
                videoImageIds.add(R.drawable.bg_ninth_video_image_7_6);
                break;
            case 8:
                videoImageIds.add(R.drawable.bg_ninth_video_image_8_1);
                videoImageIds.add(R.drawable.bg_ninth_video_image_8_2);
                videoImageIds.add(R.drawable.bg_ninth_video_image_8_3);
                videoImageIds.add(R.drawable.bg_ninth_video_image_8_4);
                videoImageIds.add(R.drawable.bg_ninth_video_image_8_5);
                break;
        }
        return videoImageIds;
    }

    /**
     * Returns the ninth page times with one entry per image of getNinthPageVideoImageIds for the
     * same index, so index 3 gives nine entries and index 6 gives four. An unmatched index or
     * language gives an empty list.
     */
    public static ArrayList<Float> getNinthPageVideoAnimTime(int index) {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            switch (index) {
                case 1:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(28.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    break;
                case 2:
                    // Index 2 spans the widest range here, from 0.0 to 126.0 across eight entries,
                    // beside images 2_1 to 2_8.
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(20.0f));
                    videoAnimTime.add(Float.valueOf(57.0f));
                    videoAnimTime.add(Float.valueOf(71.0f));
                    videoAnimTime.add(Float.valueOf(82.0f));
                    videoAnimTime.add(Float.valueOf(102.0f));
                    videoAnimTime.add(Float.valueOf(115.0f));
                    videoAnimTime.add(Float.valueOf(126.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(12.0f));
                    videoAnimTime.add(Float.valueOf(21.0f));
                    videoAnimTime.add(Float.valueOf(26.0f));
                    videoAnimTime.add(Float.valueOf(33.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    videoAnimTime.add(Float.valueOf(43.0f));
                    videoAnimTime.add(Float.valueOf(46.0f));
                    videoAnimTime.add(Float.valueOf(61.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(8.0f));
                    videoAnimTime.add(Float.valueOf(34.0f));
                    videoAnimTime.add(Float.valueOf(42.0f));
                    videoAnimTime.add(Float.valueOf(61.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(14.0f));
                    videoAnimTime.add(Float.valueOf(18.0f));
                    videoAnimTime.add(Float.valueOf(24.0f));
                    videoAnimTime.add(Float.valueOf(29.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(31.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    break;
                case 7:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(7.0f));
                    videoAnimTime.add(Float.valueOf(12.0f));
                    videoAnimTime.add(Float.valueOf(22.0f));
                    videoAnimTime.add(Float.valueOf(24.0f));
                    videoAnimTime.add(Float.valueOf(27.0f));
                    break;
                case 8:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(31.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    videoAnimTime.add(Float.valueOf(70.0f));
                    break;
            }
        } else if (language == 1) {
            // Repeats every case of the branch for value 0 unchanged.
            switch (index) {
                case 1:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(28.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    break;
                case 2:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(20.0f));
                    videoAnimTime.add(Float.valueOf(57.0f));
                    videoAnimTime.add(Float.valueOf(71.0f));
                    videoAnimTime.add(Float.valueOf(82.0f));
                    videoAnimTime.add(Float.valueOf(102.0f));
                    videoAnimTime.add(Float.valueOf(115.0f));
                    videoAnimTime.add(Float.valueOf(126.0f));
                    break;
                case 3:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(12.0f));
                    videoAnimTime.add(Float.valueOf(21.0f));
                    videoAnimTime.add(Float.valueOf(26.0f));
                    videoAnimTime.add(Float.valueOf(33.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    videoAnimTime.add(Float.valueOf(43.0f));
                    videoAnimTime.add(Float.valueOf(46.0f));
                    videoAnimTime.add(Float.valueOf(61.0f));
                    break;
                case 4:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(8.0f));
                    videoAnimTime.add(Float.valueOf(34.0f));
                    videoAnimTime.add(Float.valueOf(42.0f));
                    videoAnimTime.add(Float.valueOf(61.0f));
                    break;
                case 5:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(14.0f));
                    videoAnimTime.add(Float.valueOf(18.0f));
                    videoAnimTime.add(Float.valueOf(24.0f));
                    videoAnimTime.add(Float.valueOf(29.0f));
                    break;
                case 6:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(31.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    break;
                case 7:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(7.0f));
                    videoAnimTime.add(Float.valueOf(12.0f));
                    videoAnimTime.add(Float.valueOf(22.0f));
                    videoAnimTime.add(Float.valueOf(24.0f));
                    videoAnimTime.add(Float.valueOf(27.0f));
                    break;
                case 8:
                    videoAnimTime.add(Float.valueOf(0.0f));
                    videoAnimTime.add(Float.valueOf(10.0f));
                    videoAnimTime.add(Float.valueOf(31.0f));
                    videoAnimTime.add(Float.valueOf(39.0f));
                    videoAnimTime.add(Float.valueOf(70.0f));
                    break;
            }
        }
        return videoAnimTime;
    }

    /**
     * Maps index 1 to 8 to "ninthpage", the index and "videokannada", for example
     * "ninthpage7videokannada" for 7. Both handled languageSet values give the same names.
     */
    public static String getNinthPageVideoMusicFile(int index) {
        int language = languageSet;

        if (language == 0) {
            switch (index) {
                case 1:
                    return "ninthpage1videokannada";
                case 2:
                    return "ninthpage2videokannada";
                case 3:
                    return "ninthpage3videokannada";
                case 4:
                    return "ninthpage4videokannada";
                case 5:
                    return "ninthpage5videokannada";
                case 6:
                    return "ninthpage6videokannada";
                case 7:
                    return "ninthpage7videokannada";
                case 8:
                    return "ninthpage8videokannada";
            }
        } else if (language == 1) {
            switch (index) {
                case 1:
                    return "ninthpage1videokannada";
                case 2:
                    return "ninthpage2videokannada";
                case 3:
                    return "ninthpage3videokannada";
                case 4:
                    return "ninthpage4videokannada";
                case 5:
                    return "ninthpage5videokannada";
                case 6:
                    return "ninthpage6videokannada";
                case 7:
                    return "ninthpage7videokannada";
                case 8:
                    return "ninthpage8videokannada";
            }
        }
        // Reached when languageSet is not 0 or 1, or when the index is outside 1 to 8.
        return "";
    }

    /**
     * Builds seven tenth page video images in order 1 to 7; the page takes no index.
     */
    public static ArrayList<Integer> getTenthPageVideoImageIds() {
        ArrayList<Integer> videoImageIds = new ArrayList<>();
        videoImageIds.add(R.drawable.bg_tenth_video_image_1);
        videoImageIds.add(R.drawable.bg_tenth_video_image_2);
        videoImageIds.add(R.drawable.bg_tenth_video_image_3);
        videoImageIds.add(R.drawable.bg_tenth_video_image_4);
        videoImageIds.add(R.drawable.bg_tenth_video_image_5);
        videoImageIds.add(R.drawable.bg_tenth_video_image_6);
        videoImageIds.add(R.drawable.bg_tenth_video_image_7);
        return videoImageIds;
    }

    /**
     * Returns seven times from 0.0 to 42.0 for languageSet 0 or 1, one per image of
     * getTenthPageVideoImageIds; any other value gives an empty list.
     */
    public static ArrayList<Float> getTenthPageVideoAnimTime() {
        ArrayList<Float> videoAnimTime = new ArrayList<>();
        int language = languageSet;
        if (language == 0) {
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(10.0f));
            videoAnimTime.add(Float.valueOf(18.0f));
            videoAnimTime.add(Float.valueOf(22.0f));
            videoAnimTime.add(Float.valueOf(31.0f));
            videoAnimTime.add(Float.valueOf(38.0f));
            videoAnimTime.add(Float.valueOf(42.0f));
        } else if (language == 1) {
            // Same seven values as the branch for value 0.
            videoAnimTime.add(Float.valueOf(0.0f));
            videoAnimTime.add(Float.valueOf(10.0f));
            videoAnimTime.add(Float.valueOf(18.0f));
            videoAnimTime.add(Float.valueOf(22.0f));
            videoAnimTime.add(Float.valueOf(31.0f));
            videoAnimTime.add(Float.valueOf(38.0f));
            videoAnimTime.add(Float.valueOf(42.0f));
        }
        return videoAnimTime;
    }

    /**
     * Returns the tenth page audio name for languageSet 0 or 1 and an empty string otherwise.
     */
    public static String getTenthPageVideoMusicFile() {
        int language = languageSet;
        return (language == 0 || language == 1) ? "tenthpagevideokannada" : "";
    }

    /**
     * Maps a page number to one drawable with a switch. Numbers 1 to 22 and 27 to 35 each have a
     * case of their own, and every other int reaches the default; it never returns a missing
     * value.
     */
    public static int getAddID(int pageNo) {
        switch (pageNo) {
            case 1:
                return R.drawable.one;
            case 2:
                return R.drawable.two;
            case 3:
                return R.drawable.three;
            case 4:
                return R.drawable.four;
            case 5:
                return R.drawable.five;
            case 6:
                return R.drawable.six;
            case 7:
                return R.drawable.seven;
            case 8:
                return R.drawable.eight;
            case 9:
                return R.drawable.nine;
            case 10:
                return R.drawable.ten;
            case 11:
                return R.drawable.eleven;
            case 12:
                return R.drawable.twelve;
            case 13:
                return R.drawable.thirteen;
            case 14:
                return R.drawable.fourteen;
            case 15:
                return R.drawable.fifteen;
            case 16:
                return R.drawable.sixteen;
            case 17:
                return R.drawable.seventeen;
            case 18:
                return R.drawable.eighteen;
            case 19:
                return R.drawable.ninteen;
            case 20:
                return R.drawable.twenty;
            case 21:
                return R.drawable.twentyone;
            case 22:
                return R.drawable.twentytwo;
            // There are no cases for 23 to 26, so those numbers fall to the default; for example
            // getAddID(24) returns R.drawable.one.
            case 27:
                return R.drawable.twentyseven;
            case 28:
                return R.drawable.twentyeight;
            case 29:
                return R.drawable.twentynine;
            case 30:
                return R.drawable.thirty;
            case 31:
                return R.drawable.thirtyone;
            case 32:
                return R.drawable.thirtytwo;
            case 33:
                return R.drawable.thirtythree;
            case 34:
                return R.drawable.thirtyfour;
            case 35:
                return R.drawable.thirtyfive;
            // Covers 0, negative numbers, 23 to 26 and anything above 35. It returns the same id
            // as case 1, so from the result alone a caller cannot tell page 1 apart from an
            // unmatched number.
            default:
                return R.drawable.one;
        }
    }
}
