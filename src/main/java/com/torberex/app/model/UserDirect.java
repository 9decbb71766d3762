/*
 * Models one direct-translator entry: a User, a country, languages and a DirectTranslator, all
 * parsed from one JSON record in the constructor. Its identity pairs the translator's direct user
 * id, returned by getId, with the user's own id, returned by getSubId. Building the User here also
 * runs its UserProfileModel sync.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDirect extends BaseFeedItem {

    private static final String TAG = UserDirect.class.getSimpleName();

    public static final String CODE = "DT";

    private User user;

    private int countryId;
    private String countryName;

    private ArrayList<Language> languageItems = new ArrayList<>();

    private DirectTranslator directTranslatorItem;

    public UserDirect(JSONObject userJO) {
        setModel(userJO);
    }

    @Override
    public long getId() {
        // Relies on setModel having built directTranslatorItem.
        return directTranslatorItem.getDirectUserId();
    }

    @Override
    public long getSubId() {
        return user.getId();
    }

    @Override
    public void setModel(JSONObject jsonObject) {
        try {
            user = new User(jsonObject);

            countryId = jsonObject.optInt("country_id", 17); //17 is english
            countryName = jsonObject.optString("country", "English");

            if (!jsonObject.isNull("langs")) {
                // A fresh list replaces the current one when langs is present; otherwise the empty
                // list from construction stays.
                languageItems = new ArrayList<>();

                JSONArray langJA = jsonObject.getJSONArray("langs");

                for (int i = 0; i < langJA.length(); i++) {
                    JSONObject langJO = langJA.getJSONObject(i);

                    Language languageItem = new Language();
                    languageItem.setModel(langJO.optInt("lang_id", 17)); //17 is english
                    languageItems.add(languageItem);
                }
            }

            // getJSONObject throws when direct_translator is missing or null. The catch logs it
            // and directTranslatorItem stays null.
            directTranslatorItem = new DirectTranslator(jsonObject.getJSONObject("direct_translator"));

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return null;
    }

    public User getUser() {
        return user;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public ArrayList<Language> getLanguageItems() {
        return languageItems;
    }

    public DirectTranslator getDirectTranslatorItem() {
        return directTranslatorItem;
    }
}
