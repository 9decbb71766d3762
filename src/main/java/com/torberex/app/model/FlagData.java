/*
 * Maps a language id to an Android drawable resource id for four flag styles: normal, pressed,
 * "none" and circle. Each style has its own static map, shared across the whole process and filled
 * from AppGlobalContainer.getSupportLangItems() by matching each item's code against a fixed set
 * of language codes. init fills the normal and pressed maps up front. Each get…ImageResource
 * method also fills its own map the first time it finds it empty. Lookups for ids that are not in
 * a map return a fallback drawable instead of failing.
 */
package com.torberex.app.model;

import android.content.Context;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;

import java.util.HashMap;

public class FlagData {
    private static final String TAG = FlagData.class.getSimpleName();
    /**
     * Normal-style map from language id to drawable id. It is static, so every caller reads and
     * writes this one instance, and entries stay for the life of the process.
     */
    private static HashMap<Integer, Integer> flagResMap = new HashMap<Integer, Integer>();  //static : 같은 영역을 참조(Object를 공유)
    /**
     * Pressed-style counterpart of flagResMap. It has the same keys and is filled by
     * setPressFlagData.
     */
    private static HashMap<Integer, Integer> flagPressedResMap = new HashMap<Integer, Integer>();  //static : 같은 영역을 참조(Object를 공유)
    /**
     * "None"-style map. init never fills it, so it stays empty until getNoneImageResource or
     * setNoneFlagData runs.
     */
    private static HashMap<Integer, Integer> flagNoneResMap = new HashMap<Integer, Integer>();

    /**
     * Fills the normal and pressed maps in that order. The none and circle maps are not touched
     * here and are filled later, on their first lookup.
     */
    public static void init(Context context){

        setFlagData(context);
        setPressFlagData(context);
    }

    /**
     * Adds entries and never clears the map. Calling it again overwrites the same keys with the
     * same values, except that the zh-TW entry follows the current isChinaMode. Every item's code
     * must be non-null, because equalsIgnoreCase is called on it.
     */
    public static void setFlagData(Context context) {

        // Key 0 is seeded before the loop, so the map is never empty after this runs, even if the
        // supported-language list is empty. If a listed language also has id 0, the loop
        // overwrites this entry.
        flagResMap.put(0, R.drawable.flag_01_nor);
        // The key is the item's numeric id, not its code. If two items share an id, the later one
        // wins. An item whose code matches none of the branches gets no entry, so lookups for it
        // fall back to flag_00_non.
        for (Language dataItem : AppGlobalContainer.getSupportLangItems()) {
            String langCode = dataItem.getCode();  //ko. en...
            int langID = dataItem.getId();

            // Codes are compared ignoring case, so "EN" or "zh-cn" match the same branches as "en"
            // and "zh-CN".
            if (langCode.equalsIgnoreCase("en")) {

                flagResMap.put(langID, R.drawable.flag_15_2_nor);

            } else if (langCode.equalsIgnoreCase("ar")) {

                flagResMap.put(langID, R.drawable.flag_12_nor);

            } else if (langCode.equalsIgnoreCase("zh-CN")) {

                flagResMap.put(langID, R.drawable.flag_02_nor);

            } else if (langCode.equalsIgnoreCase("zh-TW")) {

                // isChinaMode is read only when the map is filled. Because the getters refill only
                // when the map is empty, changing the flag later does not change an already stored
                // zh-TW entry unless this method is called again.
                if(BaseApplication.isChinaMode){
                    flagResMap.put(langID, R.drawable.flag_16_ch_nor);
                }else{
                    flagResMap.put(langID, R.drawable.flag_16_nor);
                }
            } else if (langCode.equalsIgnoreCase("fr")) {

                flagResMap.put(langID, R.drawable.flag_04_nor);

            } else if (langCode.equalsIgnoreCase("de")) {

                flagResMap.put(langID, R.drawable.flag_05_nor);

            } else if (langCode.equalsIgnoreCase("id")) {

                flagResMap.put(langID, R.drawable.flag_06_nor);

            } else if (langCode.equalsIgnoreCase("it")) {

                flagResMap.put(langID, R.drawable.flag_13_nor);

            } else if (langCode.equalsIgnoreCase("ja")) {

                flagResMap.put(langID, R.drawable.flag_07_nor);

            } else if (langCode.equalsIgnoreCase("ko")) {

                flagResMap.put(langID, R.drawable.flag_03_nor);

            } else if (langCode.equalsIgnoreCase("pt")) {

                flagResMap.put(langID, R.drawable.flag_11_nor);

            } else if (langCode.equalsIgnoreCase("ru")) {

                flagResMap.put(langID, R.drawable.flag_08_nor);

            } else if (langCode.equalsIgnoreCase("es")) {

                flagResMap.put(langID, R.drawable.flag_09_nor);

            } else if (langCode.equalsIgnoreCase("th")) {

                flagResMap.put(langID, R.drawable.flag_14_nor);

            } else if (langCode.equalsIgnoreCase("vi")) {

                flagResMap.put(langID, R.drawable.flag_10_nor);

            } else if (langCode.equalsIgnoreCase("hi")) {

                flagResMap.put(langID, R.drawable.flag_17_nor);
            }else if (langCode.equalsIgnoreCase("tr")) {

                flagResMap.put(langID, R.drawable.flag_18_nor);
            }else if (langCode.equalsIgnoreCase("tl")) {

                flagResMap.put(langID, R.drawable.flag_19_nor);
            }
        }
    }

    /**
     * Same code-to-drawable matching as setFlagData, but with the _press drawables, including the
     * isChinaMode switch for zh-TW.
     */
    public static void setPressFlagData(Context context) {

        // Seeds key 0 so that getPressImageResource sees a non-empty map after one fill.
        flagPressedResMap.put(0, R.drawable.flag_01_press);
        for (Language dataItem : AppGlobalContainer.getSupportLangItems()) {
            String langCode = dataItem.getCode();
            int langID = dataItem.getId();

            if (langCode.equalsIgnoreCase("en")) {

                flagPressedResMap.put(langID, R.drawable.flag_15_2_press);

            } else if (langCode.equalsIgnoreCase("ar")) {

                flagPressedResMap.put(langID, R.drawable.flag_12_press);

            } else if (langCode.equalsIgnoreCase("zh-CN")) {

                flagPressedResMap.put(langID, R.drawable.flag_02_press);

            }else if (langCode.equalsIgnoreCase("zh-TW")) {

                if(BaseApplication.isChinaMode){
                    flagPressedResMap.put(langID, R.drawable.flag_16_ch_press);
                }else{
                    flagPressedResMap.put(langID, R.drawable.flag_16_press);
                }

            } else if (langCode.equalsIgnoreCase("fr")) {

                flagPressedResMap.put(langID, R.drawable.flag_04_press);

            } else if (langCode.equalsIgnoreCase("de")) {

                flagPressedResMap.put(langID, R.drawable.flag_05_press);

            } else if (langCode.equalsIgnoreCase("id")) {

                flagPressedResMap.put(langID, R.drawable.flag_06_press);

            } else if (langCode.equalsIgnoreCase("it")) {

                flagPressedResMap.put(langID, R.drawable.flag_13_press);

            } else if (langCode.equalsIgnoreCase("ja")) {

                flagPressedResMap.put(langID, R.drawable.flag_07_press);

            } else if (langCode.equalsIgnoreCase("ko")) {

                flagPressedResMap.put(langID, R.drawable.flag_03_press);

            } else if (langCode.equalsIgnoreCase("pt")) {

                flagPressedResMap.put(langID, R.drawable.flag_11_press);

            } else if (langCode.equalsIgnoreCase("ru")) {

                flagPressedResMap.put(langID, R.drawable.flag_08_press);

            } else if (langCode.equalsIgnoreCase("es")) {

                flagPressedResMap.put(langID, R.drawable.flag_09_press);

            } else if (langCode.equalsIgnoreCase("th")) {

                flagPressedResMap.put(langID, R.drawable.flag_14_press);

            } else if (langCode.equalsIgnoreCase("vi")) {

                flagPressedResMap.put(langID, R.drawable.flag_10_press);

            } else if (langCode.equalsIgnoreCase("hi")) {

                flagPressedResMap.put(langID, R.drawable.flag_17_press);

            }else if (langCode.equalsIgnoreCase("tr")) {

                flagPressedResMap.put(langID, R.drawable.flag_18_press);

            }else if (langCode.equalsIgnoreCase("tl")) {

                flagPressedResMap.put(langID, R.drawable.flag_19_press);
            }
        }
    }

    /**
     * Same matching again with the _none drawables. It runs only when called directly or when
     * getNoneImageResource finds its map empty.
     */
    public static void setNoneFlagData(Context context) {
        flagNoneResMap.put(0, R.drawable.flag_01_none);
        for (Language dataItem : AppGlobalContainer.getSupportLangItems()) {
            String langCode = dataItem.getCode();
            int langID = dataItem.getId();

            if (langCode.equalsIgnoreCase("en")) {

                flagNoneResMap.put(langID, R.drawable.flag_15_2_none);

            } else if (langCode.equalsIgnoreCase("ar")) {

                flagNoneResMap.put(langID, R.drawable.flag_12_none);

            } else if (langCode.equalsIgnoreCase("zh-CN")) {

                flagNoneResMap.put(langID, R.drawable.flag_02_none);

            } else if (langCode.equalsIgnoreCase("zh-TW")) {

                if(BaseApplication.isChinaMode){
                    flagNoneResMap.put(langID, R.drawable.flag_16_ch_none);
                }else{
                    flagNoneResMap.put(langID, R.drawable.flag_16_none);
                }

            } else if (langCode.equalsIgnoreCase("fr")) {

                flagNoneResMap.put(langID, R.drawable.flag_04_none);

            } else if (langCode.equalsIgnoreCase("de")) {

                flagNoneResMap.put(langID, R.drawable.flag_05_none);

            } else if (langCode.equalsIgnoreCase("id")) {

                flagNoneResMap.put(langID, R.drawable.flag_06_none);

            } else if (langCode.equalsIgnoreCase("it")) {

                flagNoneResMap.put(langID, R.drawable.flag_13_none);

            } else if (langCode.equalsIgnoreCase("ja")) {

                flagNoneResMap.put(langID, R.drawable.flag_07_none);

            } else if (langCode.equalsIgnoreCase("ko")) {

                flagNoneResMap.put(langID, R.drawable.flag_03_none);

            } else if (langCode.equalsIgnoreCase("pt")) {

                flagNoneResMap.put(langID, R.drawable.flag_11_none);

            } else if (langCode.equalsIgnoreCase("ru")) {

                flagNoneResMap.put(langID, R.drawable.flag_08_none);

            } else if (langCode.equalsIgnoreCase("es")) {

                flagNoneResMap.put(langID, R.drawable.flag_09_none);

            } else if (langCode.equalsIgnoreCase("th")) {

                flagNoneResMap.put(langID, R.drawable.flag_14_none);
            } else if (langCode.equalsIgnoreCase("vi")) {

                flagNoneResMap.put(langID, R.drawable.flag_10_none);
            } else if (langCode.equalsIgnoreCase("hi")) {

                flagNoneResMap.put(langID, R.drawable.flag_17_none);
            } else if (langCode.equalsIgnoreCase("tr")) {

                flagNoneResMap.put(langID, R.drawable.flag_18_none);
            } else if (langCode.equalsIgnoreCase("tl")) {

                flagNoneResMap.put(langID, R.drawable.flag_19_none);
            }
        }
    }

    /**
     * Returns the normal-style drawable for languageID, filling the map first if needed. For
     * example, languageID 0 returns flag_01_nor, and an id that no supported language carries
     * returns flag_00_non.
     */
    public static int getImageResource(Context context, int languageID) {
        // Lazy fill. This lets callers skip init, and because key 0 is always seeded, the fill
        // runs at most once per process through this path.
        if (flagResMap.isEmpty()) {
            setFlagData(context);
        }
        // containsKey is checked before get, so the stored Integer is never null when it is
        // unboxed to int.
        if (flagResMap.containsKey(languageID)) {
            return flagResMap.get(languageID);

        } else {
            return R.drawable.flag_00_non;
        }
    }

    /**
     * Pressed-style lookup. It fills its map on first use and uses the same flag_00_non fallback
     * as the normal lookup.
     */
    public static int getPressImageResource(Context context, int languageID) {

        if (flagPressedResMap.isEmpty()) {
            setPressFlagData(context);
        }

        if (flagPressedResMap.containsKey(languageID)) {

            return flagPressedResMap.get(languageID);

        } else {
            return R.drawable.flag_00_non;
        }
    }

    /**
     * None-style lookup. This is the only getter path that fills flagNoneResMap, since init skips
     * it.
     */
    public static int getNoneImageResource(Context context, int languageID) {
        if (flagNoneResMap.isEmpty()) {
            setNoneFlagData(context);
        }
        if (flagNoneResMap.containsKey(languageID)) {
            return flagNoneResMap.get(languageID);
        } else {
            return R.drawable.flag_00_non;
        }
    }

    /**
     * Circle-style map from language id to drawable id. Like the others it is static, shared and
     * filled lazily.
     */
    private static HashMap<Integer, Integer> circleResourcesList = new HashMap<Integer, Integer>();

    /**
     * Returns the circle drawable for languageID and fills the map on first use. Unlike the other
     * three getters, a missing id falls back to flag_circle_00 rather than flag_00_non.
     */
    public static int getCircleImageResource(Context context, int languageID) {

        if (circleResourcesList.isEmpty()) {
            setCircleFlagData(context);
        }
        if (circleResourcesList.containsKey(languageID)) {
            return circleResourcesList.get(languageID);
        } else {
            return R.drawable.flag_circle_00;
        }
    }

    /**
     * Uses the same code list and isChinaMode switch for zh-TW as the other fill methods, with
     * circle drawables whose numbering differs from the normal set.
     */
    public static void setCircleFlagData(Context context) {
        // Key 0 maps to flag_01_nor, the same drawable that key 0 gets in the normal map. A listed
        // language with id 0 replaces it.
        circleResourcesList.put(0, R.drawable.flag_01_nor);
        for (Language dataItem : AppGlobalContainer.getSupportLangItems()) {
            String langCode = dataItem.getCode();
            int langID = dataItem.getId();

            if (langCode.equalsIgnoreCase("en")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_06);

            } else if (langCode.equalsIgnoreCase("ar")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_14);

            } else if (langCode.equalsIgnoreCase("zh-CN")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_16);

            } else if (langCode.equalsIgnoreCase("zh-TW")) {

                if(BaseApplication.isChinaMode){
                    circleResourcesList.put(langID, R.drawable.flag_circle_21);
                }else{
                    circleResourcesList.put(langID, R.drawable.flag_circle_04);
                }

            } else if (langCode.equalsIgnoreCase("fr")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_08);

            } else if (langCode.equalsIgnoreCase("de")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_11);

            } else if (langCode.equalsIgnoreCase("id")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_05);

            } else if (langCode.equalsIgnoreCase("it")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_07);

            } else if (langCode.equalsIgnoreCase("ja")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_03);

            } else if (langCode.equalsIgnoreCase("ko")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_01);

            } else if (langCode.equalsIgnoreCase("pt")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_09);

            } else if (langCode.equalsIgnoreCase("ru")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_15);

            } else if (langCode.equalsIgnoreCase("es")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_10);

            } else if (langCode.equalsIgnoreCase("th")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_13);

            } else if (langCode.equalsIgnoreCase("vi")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_02);

            } else if (langCode.equalsIgnoreCase("hi")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_19);
            } else if (langCode.equalsIgnoreCase("tr")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_17);
            } else if (langCode.equalsIgnoreCase("tl")) {

                circleResourcesList.put(langID, R.drawable.flag_circle_18);
            }
        }
    }
}
