/*
 * Process-wide static store for the full language list, its supported subset and a key-to-text map
 * of localized strings. load resolves a language code and compares it with the code recorded for
 * the database. It then either requests the list through LanguageController or reads it from
 * DatabaseHelper. onSuccessLangList next requests the string set, or installs the cached set and
 * starts automatic sign-in when that set's size matches the recorded size. The lookup helpers scan
 * the lists linearly and fall back to a default Language or -1 when nothing matches.
 */
package com.torberex.app.global;

import android.content.Context;

import com.torberex.app.BaseApplication;
import com.torberex.app.api.LanguageController;
import com.torberex.app.manager.LoginManager;
import com.torberex.app.model.Language;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.LangUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppGlobalContainer {
    private static String TAG = AppGlobalContainer.class.getSimpleName();
    /**
     * All known languages; replaced by setLangItems or by the database list in load.
     */
    private static List<Language> langItems = new ArrayList<>();
    /**
     * Subset of langItems whose isSupported() is true; splitSupportLangItems refills this same
     * list object in place.
     */
    private static List<Language> supportLangItems = new ArrayList<>();
    /**
     * Localized strings by key; setLangSet swaps the whole map reference.
     */
    private static Map<String, String> langSet = new HashMap<>();

    public static void setLangSet(Map<String, String> langSet) {
        AppGlobalContainer.langSet = langSet;
    }

    public static String getLangSet(String key) {
        String ret = "";
        try {
            // A missing key yields an empty string, and any exception, such as a null map
            // installed by setLangSet, also yields an empty string.
            ret = langSet.get(key) == null ? "" : replaceStrToNewline(langSet.get(key));
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    private static String replaceStrToNewline(String str) {
        // The patterns hold no regex metacharacters, so they match literally: "a<n>b<br>c" becomes
        // "a", "b", "c" on three lines.
        return str.replaceAll("<n>", "\n").replaceAll("<br>", "\n");
    }

    public static void setLangItems(List<Language> langItems) {
        AppGlobalContainer.langItems = langItems;
    }

    public static List<Language> getLangItems() {
        return langItems;
    }

    public static void setSupportLangItems(List<Language> supportLangItems) {
        AppGlobalContainer.supportLangItems = supportLangItems;
    }

    public static List<Language> getSupportLangItems() {
        return LangUtil.reorderToTop(supportLangItems);
    }

    private static List<Language> splitSupportLangItems(List<Language> langItems) {
        // Clears and refills the shared supportLangItems list and returns that same object, so
        // anyone holding a reference to it sees the new contents.
        supportLangItems.clear();
        int li = langItems.size();

        for (int i = 0; i < li; i++) {
            if (langItems.get(i).isSupported()) {
                supportLangItems.add(langItems.get(i));
            }
        }

        return supportLangItems;
    }

    public static List<Language> cloneLangItems(boolean isSupported) {
        // Shallow copy: the list is new but its Language objects are shared, so reordering the
        // copy leaves the stored list untouched.
        ArrayList<Language> cloneLangItems = new ArrayList<>();
        for (Language langItem : isSupported ? supportLangItems : langItems) {
            cloneLangItems.add(langItem);
        }
        return LangUtil.reorderToTop(cloneLangItems);
    }

    public static void load(final Context context, String newLangCode, final Listener callbackListener) {
        // Code resolution order is the argument, then the saved "lang_code" preference, then the
        // device locale.
        if (newLangCode == null) {
            newLangCode = BaseApplication.oriPref.getString("lang_code", null);

            if (newLangCode == null) {
                newLangCode = getLocaleLanguage();
            }
        }

        final String initLangCode = newLangCode;

        // check if lang items and set are needed to update
        final boolean shudUpdate;
        String dbLangCode = BaseApplication.loginPref.getString("db_updated_langcode", null);

        // Case is ignored: a new code "en" against a recorded "EN" counts as unchanged and takes
        // the database path.
        if (newLangCode == null || dbLangCode == null || !newLangCode.equalsIgnoreCase(dbLangCode)) {
            shudUpdate = true;
        } else {
            shudUpdate = false;
        }

        if (shudUpdate) {
            // The listener is built with shudUpdate true, so the string set is requested after the
            // list as well.
            LanguageController.getLangListByCode(context, newLangCode, getLangListListener(context, initLangCode, true, callbackListener));
        } else {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            ArrayList<Language> dblangItems = databaseHelper.getLangItems();

            // An empty or null database list falls back to a request with shudUpdate false, so the
            // cached string set can still be reused afterwards.
            if (dblangItems != null && dblangItems.size() > 0) {
                langItems = dblangItems;
                supportLangItems = splitSupportLangItems(langItems);

                onSuccessLangList(context, initLangCode, false, callbackListener);
            } else {
                LanguageController.getLangListByCode(context, newLangCode, getLangListListener(context, initLangCode, false, callbackListener));
            }
        }
    }

    public interface Listener {
        void onSuccess();
    }

    /**
     * Wraps onSuccessLangList so the resolved code, update flag and caller listener survive until
     * the asynchronous list request finishes.
     */
    public static Listener getLangListListener(final Context context, final String newLangCode, final boolean shudUpdate, final Listener callbackListener) {
        return new Listener() {
            @Override
            public void onSuccess() {
                onSuccessLangList(context, newLangCode, shudUpdate, callbackListener);
            }
        };
    }

    private static void onSuccessLangList(final Context context, final String langCode, final boolean shudUpdate, final Listener callbackListener) {
        if (shudUpdate) {
            LanguageController.getLangSet(context, langCode, callbackListener);
        } else {
            int dbLangSize = BaseApplication.loginPref.getInt("db_updated_langSize", 0);
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            Map<String, String> langSet = databaseHelper.getLangSet();

            // The cached map is used only when it is non-empty and its size equals the recorded
            // "db_updated_langSize": with nothing recorded (0) and 500 cached entries, the set is
            // requested again. On the cached path callbackListener is not invoked; signInAuto runs
            // instead.
            if (langSet != null && langSet.size() > 0 && dbLangSize == langSet.size()) { // db already exists
                setLangSet(langSet);
                LoginManager loginManager = LoginManager.getInstance();
                loginManager.signInAuto(context);
            } else{
                LanguageController.getLangSet(context, langCode, callbackListener);
            }
        }
    }

    public static Language getLangItemById(int id) {
        // Searches only the supported languages; when no id matches, a fresh Language has
        // setOriginal applied and is returned, so the result is never null.
        List<Language> langItems = AppGlobalContainer.cloneLangItems(true);
        Language langItem = new Language();
        boolean found = false;

        int li = langItems.size();

        for (int i = 0; i < li; i++) {
            Language currentLanguage = langItems.get(i);
            if (id == currentLanguage.getId()) {
                found = true;
                langItem = currentLanguage;

                break;
            }
        }

        if (!found) {
            langItem.setOriginal();
        }

        return langItem;
    }

    /**
     * Despite the name, this overload matches on the language code, ignoring case, and the loop
     * condition stops at the first match.
     */
    public static Language getLangItemById(String langCode) {
        List<Language> langItems = AppGlobalContainer.cloneLangItems(true);
        Language language = new Language();
        boolean found = false;

        int li = langItems.size();

        for (int i = 0; !found && i < li; i++) {
            Language currentLanguage = langItems.get(i);
            if (langCode.equalsIgnoreCase(currentLanguage.getCode())) {
                found = true;
                language = currentLanguage;
            }
        }

        if (!found) {
            language.setOriginal();
        }

        return language;
    }

    public static boolean isSupportLangItemById(int id) {
        boolean ret = false;
        int li = supportLangItems.size();

        for (int i = 0; i < li; i++) {
            Language currentLanguage = supportLangItems.get(i);
            if (id == currentLanguage.getId()) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    public static boolean isSupportLangItemByCode(String langCode) {
        boolean ret = false;
        int li = supportLangItems.size();

        for (int i = 0; i < li; i++) {
            Language currentLanguage = supportLangItems.get(i);
            // Unlike the String overload of getLangItemById, this comparison is case-sensitive.
            if (langCode.equals(currentLanguage.getCode())) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    public static int getSelIndex(List<Language> languagesList, Language language) {
        // Matches by id only and returns -1 when the language is not in the list.
        int ret = -1;
        int li = languagesList.size();

        for (int i = 0; i < li; i++) {
            if (language.getId() == languagesList.get(i).getId()) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    public static String getLocaleLanguage(){
        // Java reports Indonesian with the legacy code "in", which is mapped to "id"; "fil"
        // becomes "tl".
        String initLangCode = Locale.getDefault().getLanguage();

        if (initLangCode.equals("in")) {
            initLangCode = "id";
        } else if (initLangCode.equals("zh")) {
            // Chinese uses the full locale: zh_CN becomes "zh-CN", while zh_TW, zh_HK or plain zh
            // become "zh-TW".
            initLangCode = Locale.getDefault().toString().replace("_", "-");

            if (initLangCode.startsWith("zh-CN")) {
                initLangCode = "zh-CN";
            } else {
                initLangCode = "zh-TW";
            }
        } else if (initLangCode.equals("fil")) {
            initLangCode = "tl";
        }

        return initLangCode;
    }

    public static Language getCurrentLanguage(String languageCode) {
        for (int i = 0; i < supportLangItems.size(); i++) {
            // The match is case-sensitive; a hit also saves the code through UserProfileModel,
            // while a miss saves nothing and returns a new Language built from 17.
            if (supportLangItems.get(i).getCode().equals(languageCode)) {
                UserProfileModel.saveMyLangInfo(languageCode);

                return supportLangItems.get(i);
            }
        }

        return new Language(17);
    }
}
