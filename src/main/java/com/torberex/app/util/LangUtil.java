/*
 * Provides three helpers for language data. One moves the user's profile languages to the front of
 * a language list. One turns a list into display names. One maps a language code to a Locale.
 */
package com.torberex.app.util;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LangUtil {

	private static final String TAG = LangUtil.class.getSimpleName();

    /**
     * Changes the given list in place and returns that same list, so the list must support remove
     * and insert. For each profile language, in profile order, the first entry with an equal id is
     * removed and collected. The collected entries are then inserted at index 0. Example: list
     * [A1, B2, C3] with profile ids [3, 1] becomes [C3, A1, B2]. A profile id with no match is
     * skipped.
     */
    public static List<Language> reorderToTop(List<Language> langItems) {
        List<Language> userLangItems = UserProfileModel.langItems;
        List<Language> removedLangItems = new ArrayList<Language>();

        for (Language userLangItem : userLangItems) {
            Iterator<Language> listLangIter = langItems.iterator();
            while (listLangIter.hasNext()) {
                Language langItem = listLangIter.next();
                if (langItem.getId() == userLangItem.getId()) {
                    removedLangItems.add(langItem);
                    listLangIter.remove();
                    break;
                }
            }
        }
        
        langItems.addAll(0, removedLangItems);

        return langItems;
    }
	
    public static CharSequence[] convert(List<Language> langItems) {
        List<String> nameList = new ArrayList<String>();
        for (Language langItem : langItems) {
            nameList.add(langItem.getName());
        }

        // The array keeps the list's order and length, so an index in it matches the same index in
        // the language list.
        return nameList.toArray(new CharSequence[nameList.size()]);
    }

    /**
     * Any code not listed, such as "en" or "ru", falls back to Locale.ENGLISH. A null code throws
     * NullPointerException from the string switch.
     */
    public static Locale getLocaleFromLangCode(String langCode) {
        Locale locale;

        switch (langCode) {
            case "de":
                locale = Locale.GERMAN;
                break;
            case "fr":
                locale = Locale.FRENCH;
                break;
            case "it":
                locale = Locale.ITALIAN;
                break;
            case "ja":
                locale = Locale.JAPANESE;
                break;
            case "ko":
                locale = Locale.KOREA;
                break;
            case "zh-TW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "zh-CN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }

        return locale;
    }
}
