/*
 * Maps language ids to flag drawable resources in four styles: normal, pressed, none and circle.
 * Four static tables, keyed by language code, are built when the class is first loaded. The set
 * methods then walk every language from AppLanguages and copy each id's drawable into a matching
 * id-keyed map. The getters read those maps and fill them on first use if init has not run,
 * falling back to a default drawable for any unmapped id.
 */
package com.torberex.app.network.model;

import com.torberex.app.R;
import com.torberex.app.common.RequestCodes;
import com.torberex.app.config.AppConfig;
import com.torberex.app.widgets.AppLanguages;

import java.util.HashMap;

public class FlagData {
    private static final String TAG = "FlagData";

    /**
     * Code-to-drawable table for the normal style; codes are compared exactly, so "zh-CN" and
     * "zh-TW" are separate entries and any code not listed falls back to flag_00_non in
     * setFlagData.
     */
    private static HashMap<String, Integer> flagRes = new HashMap<String, Integer>() {
        {
            put("ar", R.drawable.flag_12_nor);
            put("de", R.drawable.flag_05_nor);
            put("en", R.drawable.flag_15_2_nor);
            put("es", R.drawable.flag_09_nor);
            put("fr", R.drawable.flag_04_nor);
            put("hi", R.drawable.flag_17_nor);
            put("id", R.drawable.flag_06_nor);
            put("it", R.drawable.flag_13_nor);
            put("ja", R.drawable.flag_07_nor);
            put("ko", R.drawable.flag_03_nor);
            put("pt", R.drawable.flag_11_nor);
            put("ru", R.drawable.flag_08_nor);
            put("th", R.drawable.flag_14_nor);
            put("tl", R.drawable.flag_19_nor);
            put("tr", R.drawable.flag_18_nor);
            put("vi", R.drawable.flag_10_nor);
            put("zh-CN", R.drawable.flag_02_nor);
            put("cs", R.drawable.flag_cs_nor);
            put("ms", R.drawable.flag_ms_nor);
            put("nl", R.drawable.flag_nl_nor);
            put("pl", R.drawable.flag_pl_nor);
            put("sv", R.drawable.flag_sv_nor);

            // isChina is read once, while the class is being initialized, so AppConfig must be
            // ready before FlagData is first touched, and a later change to it does not swap the
            // zh-TW drawable.
            if (AppConfig.getInstance().isChina()) {
                put("zh-TW", R.drawable.flag_16_ch_nor);
            } else {
                put("zh-TW", R.drawable.flag_16_nor);
            }
        }
    };

    /**
     * Same keys as flagRes, mapped to the pressed-state drawables used by setPressFlagData.
     */
    private static HashMap<String, Integer> flagPressedRes = new HashMap<String, Integer>() {
        {
            put("ar", R.drawable.flag_12_press);
            put("de", R.drawable.flag_05_press);
            put("en", R.drawable.flag_15_2_press);
            put("es", R.drawable.flag_09_press);
            put("fr", R.drawable.flag_04_press);
            put("hi", R.drawable.flag_17_press);
            put("id", R.drawable.flag_06_press);
            put("it", R.drawable.flag_13_press);
            put("ja", R.drawable.flag_07_press);
            put("ko", R.drawable.flag_03_press);
            put("pt", R.drawable.flag_11_press);
            put("ru", R.drawable.flag_08_press);
            put("th", R.drawable.flag_14_press);
            put("tl", R.drawable.flag_19_press);
            put("tr", R.drawable.flag_18_press);
            put("vi", R.drawable.flag_10_press);
            put("zh-CN", R.drawable.flag_02_press);
            put("cs", R.drawable.flag_cs_press);
            put("ms", R.drawable.flag_ms_press);
            put("nl", R.drawable.flag_nl_press);
            put("pl", R.drawable.flag_pl_press);
            put("sv", R.drawable.flag_sv_press);

            if (AppConfig.getInstance().isChina()) {
                put("zh-TW", R.drawable.flag_16_ch_press);
            } else {
                put("zh-TW", R.drawable.flag_16_press);
            }
        }
    };

    /**
     * Same keys as flagRes, mapped to the "none" drawables used by setNoneFlagData.
     */
    private static HashMap<String, Integer> flagNoneRes = new HashMap<String, Integer>() {
        {
            put("ar", R.drawable.flag_12_none);
            put("de", R.drawable.flag_05_none);
            put("en", R.drawable.flag_15_2_none);
            put("es", R.drawable.flag_09_none);
            put("fr", R.drawable.flag_04_none);
            put("hi", R.drawable.flag_17_none);
            put("id", R.drawable.flag_06_none);
            put("it", R.drawable.flag_13_none);
            put("ja", R.drawable.flag_07_none);
            put("ko", R.drawable.flag_03_none);
            put("pt", R.drawable.flag_11_none);
            put("ru", R.drawable.flag_08_none);
            put("th", R.drawable.flag_14_none);
            put("tl", R.drawable.flag_19_none);
            put("tr", R.drawable.flag_18_none);
            put("vi", R.drawable.flag_10_none);
            put("zh-CN", R.drawable.flag_02_none);
            put("cs", R.drawable.flag_cs_none);
            put("ms", R.drawable.flag_ms_none);
            put("nl", R.drawable.flag_nl_none);
            put("pl", R.drawable.flag_pl_none);
            put("sv", R.drawable.flag_sv_none);

            if (AppConfig.getInstance().isChina()) {
                put("zh-TW", R.drawable.flag_16_ch_none);
            } else {
                put("zh-TW", R.drawable.flag_16_none);
            }
        }
    };

    /**
     * Same keys again, mapped to circle drawables; setCircleFlagData uses flag_circle_00 rather
     * than flag_00_non for codes missing here.
     */
    private static HashMap<String, Integer> circleFlagRes = new HashMap<String, Integer>() {
        {
            put("ar", R.drawable.flag_circle_14);
            put("de", R.drawable.flag_circle_11);
            put("en", R.drawable.flag_circle_06);
            put("es", R.drawable.flag_circle_10);
            put("fr", R.drawable.flag_circle_08);
            put("hi", R.drawable.flag_circle_19);
            put("id", R.drawable.flag_circle_05);
            put("it", R.drawable.flag_circle_07);
            put("ja", R.drawable.flag_circle_03);
            put("ko", R.drawable.flag_circle_01);
            put("pt", R.drawable.flag_circle_09);
            put("ru", R.drawable.flag_circle_15);
            put("th", R.drawable.flag_circle_13);
            put("tl", R.drawable.flag_circle_18);
            put("tr", R.drawable.flag_circle_17);
            put("vi", R.drawable.flag_circle_02);
            put("zh-CN", R.drawable.flag_circle_16);
            put("cs", R.drawable.flag_circle_22);
            put("ms", R.drawable.flag_circle_23);
            put("nl", R.drawable.flag_circle_24);
            put("pl", R.drawable.flag_circle_25);
            put("sv", R.drawable.flag_circle_26);

            if (AppConfig.getInstance().isChina()) {
                put("zh-TW", R.drawable.flag_circle_21);
            } else {
                put("zh-TW", R.drawable.flag_circle_04);
            }
        }
    };

    /**
     * Id-keyed caches that the getters read; each is filled only by its matching set method and is
     * never cleared.
     */
    private static HashMap<Integer, Integer> flagResMap = new HashMap<>();
    private static HashMap<Integer, Integer> flagPressedResMap = new HashMap<>();
    private static HashMap<Integer, Integer> flagNoneResMap = new HashMap<>();
    private static HashMap<Integer, Integer> flagCircleResMap = new HashMap<>();

    /**
     * Builds all four id maps up front so that no getter has to build its map lazily later.
     */
    public static void init() {
        setFlagData();
        setPressFlagData();
        setNoneFlagData();
        setCircleFlagData();
    }

    /**
     * Fills flagResMap for every language in every support type. Because an id already present is
     * skipped, the first mapping wins: calling this again only adds ids that are new since the
     * last call and never replaces existing entries.
     */
    public static void setFlagData() {
        // Id 0 is seeded before the loop, so a language whose id is 0 keeps flag_01_nor instead of
        // its code's flag.
        flagResMap.put(0, R.drawable.flag_01_nor);

        for (RequestCodes.LanguageSupportType type : RequestCodes.LanguageSupportType.values()) {
            for (Language lang : AppLanguages.getInstance().getLanguageSet().getByType(type)) {
                int id = lang.getId();
                // A language listed under several support types is resolved only once, on its
                // first occurrence.
                if (!flagResMap.containsKey(id)) {
                    String code = lang.getCode();
                    // For example, a language with id 5 and code "fr" maps to flag_04_nor, while
                    // an unlisted code such as "xx" keeps flag_00_non.
                    int resId = R.drawable.flag_00_non;
                    if (flagRes.containsKey(code)) {
                        resId = flagRes.get(code);
                    }

                    flagResMap.put(id, resId);
                }
            }
        }


    }

    /**
     * Same walk as setFlagData, filling flagPressedResMap from flagPressedRes with id 0 seeded as
     * flag_01_press.
     */
    public static void setPressFlagData() {
        flagPressedResMap.put(0, R.drawable.flag_01_press);

        for (RequestCodes.LanguageSupportType type : RequestCodes.LanguageSupportType.values()) {
            for (Language lang : AppLanguages.getInstance().getLanguageSet().getByType(type)) {
                int id = lang.getId();
                if (!flagPressedResMap.containsKey(id)) {
                    String code = lang.getCode();
                    int resId = R.drawable.flag_00_non;
                    if (flagPressedRes.containsKey(code)) {
                        resId = flagPressedRes.get(code);
                    }

                    flagPressedResMap.put(id, resId);
                }
            }
        }


    }

    /**
     * Same walk as setFlagData, filling flagNoneResMap from flagNoneRes with id 0 seeded as
     * flag_01_none.
     */
    public static void setNoneFlagData() {
        flagNoneResMap.put(0, R.drawable.flag_01_none);

        for (RequestCodes.LanguageSupportType type : RequestCodes.LanguageSupportType.values()) {
            for (Language lang : AppLanguages.getInstance().getLanguageSet().getByType(type)) {
                int id = lang.getId();
                if (!flagNoneResMap.containsKey(id)) {
                    String code = lang.getCode();
                    int resId = R.drawable.flag_00_non;
                    if (flagNoneRes.containsKey(code)) {
                        resId = flagNoneRes.get(code);
                    }

                    flagNoneResMap.put(id, resId);
                }
            }
        }


    }

    /**
     * Same walk as setFlagData, filling flagCircleResMap from circleFlagRes; id 0 is seeded with
     * the normal-style flag_01_nor.
     */
    public static void setCircleFlagData() {
        flagCircleResMap.put(0, R.drawable.flag_01_nor);

        for (RequestCodes.LanguageSupportType type : RequestCodes.LanguageSupportType.values()) {
            for (Language lang : AppLanguages.getInstance().getLanguageSet().getByType(type)) {
                int id = lang.getId();
                if (!flagCircleResMap.containsKey(id)) {
                    String code = lang.getCode();
                    // A loaded language with an unknown code gets flag_circle_00 here, as does an
                    // id that was never loaded in getCircleImageResource.
                    int resId = R.drawable.flag_circle_00;
                    if (circleFlagRes.containsKey(code)) {
                        resId = circleFlagRes.get(code);
                    }

                    flagCircleResMap.put(id, resId);
                }
            }
        }
    }

    /**
     * Builds the map only when it is empty. Since setFlagData always adds id 0, the map is never
     * empty after any call, so languages loaded later stay unmapped unless setFlagData is called
     * again.
     */
    public static int getImageResource(int langId) {
        if (flagResMap.isEmpty()) {
            setFlagData();
        }

        // Ids missing from the map, e.g. getImageResource(999) when no language has id 999, return
        // flag_00_non.
        return (flagResMap.containsKey(langId)) ? flagResMap.get(langId) : R.drawable.flag_00_non;
    }

    /**
     * Works like getImageResource, but on the pressed map, with the same flag_00_non fallback.
     */
    public static int getPressImageResource(int langId) {
        if (flagPressedResMap.isEmpty()) {
            setPressFlagData();
        }

        return (flagPressedResMap.containsKey(langId)) ? flagPressedResMap.get(langId) : R.drawable.flag_00_non;
    }

    /**
     * Works like getImageResource, but on the none map, with the same flag_00_non fallback.
     */
    public static int getNoneImageResource(int langId) {
        if (flagNoneResMap.isEmpty()) {
            setNoneFlagData();
        }

        return (flagNoneResMap.containsKey(langId)) ? flagNoneResMap.get(langId) : R.drawable.flag_00_non;
    }

    /**
     * Works like getImageResource, but on the circle map.
     */
    public static int getCircleImageResource(int langId) {
        if (flagCircleResMap.isEmpty()) {
            setCircleFlagData();
        }

        return (flagCircleResMap.containsKey(langId)) ? flagCircleResMap.get(langId) : R.drawable.flag_circle_00;
    }
}
