/*
 * Builds a user detail model from one JSON record: the core profile through User, then country,
 * languages, translation-request statistics, fields and direct-translator data. The User is built
 * from the same top-level object, so its keys sit beside this class's keys and the
 * UserProfileModel sync in User also runs here. setModel reads the sections in a fixed order, and
 * a missing required key ends the pass, leaving later sections at their defaults. The name, photo,
 * grade and description getters all delegate to that User.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDetail extends BaseFeedItem {

    private static final String TAG = UserDetail.class.getSimpleName();

    private User user;

    private ArrayList<Language> languageItems = new ArrayList<>();

    private int countryId;
    private String countryName;

    /**
     * The request counters start at 0 and stay there when req_tr_info is absent or null.
     */
    private int reqTrCount = 0;
    private int reqTrResCount = 0;
    private int reqTrResSelectedCount = 0;
    private int reqTrResNotSelectedCount = 0;
    private int reqTrRate = 0;

    private ArrayList<Field> fieldItems = new ArrayList<>();

    private DirectTranslator directTranslatorItem;
    private boolean directable;

    @Override
    public void setModel(JSONObject jsonObject) {
        try {
            user = new User(jsonObject);

            countryId = jsonObject.optInt("country_id", 17); //17 is english
            countryName = jsonObject.optString("country", "English");

            // Languages are appended to the list created with the object, so an absent langs key
            // leaves it empty.
            if (!jsonObject.isNull("langs")) {
                JSONArray langJA = jsonObject.getJSONArray("langs");

                for (int i = 0; i < langJA.length(); i++) {
                    JSONObject langJO = langJA.getJSONObject(i);

                    Language languageItem = new Language();
                    languageItem.setModel(langJO.optInt("lang_id", 17)); //17 is english
                    languageItems.add(languageItem);
                }
            }

            // When req_tr_info is present, req_tr and req_tr_res must both be objects. A missing
            // one throws, which skips fields, directable and the direct translator.
            if (!jsonObject.isNull("req_tr_info")) {
                JSONObject reqTrInfoJO = jsonObject.getJSONObject("req_tr_info");

                reqTrCount = reqTrInfoJO.getJSONObject("req_tr").optInt("count", 0);

                JSONObject reqTrResJO = reqTrInfoJO.getJSONObject("req_tr_res");

                reqTrResCount = reqTrResJO.optInt("req_tr_res_count", 0);
                reqTrResSelectedCount = reqTrResJO.optInt("selected_count", 0);
                reqTrResNotSelectedCount = reqTrResJO.optInt("not_selected_count", 0);
                // optInt truncates a fractional rate, so 66.7 is stored as 66.
                reqTrRate = reqTrResJO.optInt("selected_rate", 0);
            }

            if (!jsonObject.isNull("ones_fields")) {
                JSONArray fieldJA = jsonObject.getJSONArray("ones_fields");

                for (int i = 0; i < fieldJA.length(); i++) {
                    JSONObject fieldJO = fieldJA.getJSONObject(i);

                    Field fieldItem = new Field();
                    fieldItem.setModel(fieldJO);

                    fieldItems.add(fieldItem);
                }
            }

            // getBoolean throws when directable is missing or cannot be read as a boolean. That
            // ends the parse before directTranslatorItem is created, leaving it null.
            directable = jsonObject.getBoolean("directable");

            // The translator object is created even when direct_translator is absent or null, so
            // after a full parse getDirectTranslatorItem is never null.
            directTranslatorItem = new DirectTranslator();
            if (!jsonObject.isNull("direct_translator")) {
                directTranslatorItem.setModel(jsonObject.getJSONObject("direct_translator"));
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public User getUser() {
        return user;
    }

    @Override
    public long getId() {
        // Delegates to the wrapped User, so it throws a NullPointerException until setModel or
        // setUser has supplied one.
        return user.getId();
    }

    public String getName() {
        return user.getName();
    }

    public String getPhotoUrl() {
        return user.getPhotoUrl();
    }

    public String getBgURL() {
        return user.getBgUrl();
    }

    public String getGrade() {
        return user.getGrade();
    }

    public String getDescription() {
        return user.getDescription();
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setLanguageItems(ArrayList<Language> languageItems) {
        this.languageItems = languageItems;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<Language> getLanguageItems() {
        return languageItems;
    }

    public Language getFirstLanguage() {
        // When no language was parsed, a fresh default Language is returned. It is not added to
        // the list, so each such call gives a new object.
        return languageItems.size() > 0 ? languageItems.get(0) : new Language();
    }

    /**
     * Returns a new list holding every language after the first. The stored list is not changed,
     * so repeated calls give the same result and getFirstLanguage is unaffected.
     */
    public ArrayList<Language> getSecondLanguage() {
        ArrayList<Language> secondLanguages = new ArrayList<>(languageItems);
        if (secondLanguages.size() > 0)
            secondLanguages.remove(0);

        return secondLanguages;
    }

    /**
     * These setters replace the parsed counts; reqTrRate has no setter and changes only through
     * setModel.
     */
    public void setReqTrCount(int reqTrCount) {
        this.reqTrCount = reqTrCount;
    }

    public void setReqTrResCount(int reqTrResCount) {
        this.reqTrResCount = reqTrResCount;
    }

    public void setReqTrResSelectedCount(int reqTrResSelectedCount) {
        this.reqTrResSelectedCount = reqTrResSelectedCount;
    }

    public void setReqTrResNotSelectedCount(int reqTrResNotSelectedCount) {
        this.reqTrResNotSelectedCount = reqTrResNotSelectedCount;
    }

    public int getReqTrCount() {
        return reqTrCount;
    }

    public int getReqTrResCount() {
        return reqTrResCount;
    }

    public int getReqTrResSelectedCount() {
        return reqTrResSelectedCount;
    }

    public int getReqTrResNotSelectedCount() {
        return reqTrResNotSelectedCount;
    }

    public int getReqTrRate() {
        return reqTrRate;
    }

    public ArrayList<Field> getFieldItems() {
        return fieldItems;
    }

    public void setFieldItems(ArrayList<Field> fieldItems) {
        this.fieldItems = fieldItems;
    }

    public DirectTranslator getDirectTranslatorItem() {
        return directTranslatorItem;
    }

    public void setDirectable(boolean directable) {
        this.directable = directable;
    }

    public void setDirectTranslatorItem(DirectTranslator directTranslatorItem) {
        this.directTranslatorItem = directTranslatorItem;
    }

    public boolean isDirectable() {
        return directable;
    }
}
