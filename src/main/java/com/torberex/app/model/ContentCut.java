/*
 * Holds one cut of a content item, parsed from a JSON object: its image, source text and language,
 * a reference string, and the translations and target languages attached to it. setModel fills the
 * fields, builds one FeedTranslation per element of "cut_tr" tagged with the content id and cut
 * id, and one Language per element of "langs". setMyFeedTranslation later puts the user's own
 * translation in front and raises the count, and hasMyTranslation scans the list for an entry by
 * the signed-in user. A parse error is logged and stops parsing, so fields set before it keep
 * their new values.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentCut extends BaseFeedItem implements Cloneable {
    private static final String TAG = ContentCut.class.getSimpleName();
    public static final String CODE = "CC";

    /**
     * Both ids stay -1 until setModel reads them, and setModel also writes -1 when the keys are
     * missing.
     */
    private long id = -1;
    private long contentId = -1;

    private ImageItem imageItem = new ImageItem();
    private Language orilangItem = new Language();

    private String oriTxt, ref;
    /**
     * Total reported by the server, so it can differ from tredItems.size().
     */
    private int tredCounts = 0;
    private boolean isNoText;

    private FeedTranslation myFeedTranslation;
    private ArrayList<Language> tredLangItems = new ArrayList<Language>();
    private ArrayList<FeedTranslation> tredItems = new ArrayList<FeedTranslation>();

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public void setModel(JSONObject contentCutJO) {
        try {
            id = contentCutJO.optLong("cut_id", -1);
            contentId = contentCutJO.optLong("content_id", -1);
            if (!contentCutJO.isNull("image")) {
                imageItem.setModel(contentCutJO.getJSONObject("image"));
            }
            oriTxt = contentCutJO.optString("text", "");
            // A missing "lang_id" gives language id 17.
            orilangItem.setModel(contentCutJO.optInt("lang_id", 17));
            // A JSON null ref reads as the text "null" and is swapped for a fixed host name.
            String rawRef = contentCutJO.optString("ref", "");
            ref = "null".equals(rawRef) ? "www.app-portal.example" : rawRef;
            // Taken from "total_cut_tr" rather than counted from the "cut_tr" array below.
            tredCounts = contentCutJO.optInt("total_cut_tr", 0);
            if (!contentCutJO.isNull("cut_tr")) {
                // A fresh list replaces the old one, so a second setModel call does not stack
                // translations.
                tredItems = new ArrayList<FeedTranslation>();
                JSONArray translationJA = contentCutJO.getJSONArray("cut_tr");
                JSONObject jsonTranslationObject;
                for (int i = 0, il = translationJA.length(); i < il; i++) {
                    jsonTranslationObject = translationJA.getJSONObject(i);
                    // The contentId and id values come from the reads above, so those reads must
                    // happen before this loop.
                    FeedTranslation feedTranslationItem = new FeedTranslation(
                            "CO", contentId, id);
                    feedTranslationItem.setModel(jsonTranslationObject);
                    tredItems.add(feedTranslationItem);
                }
            }
            // Unlike the translations, languages are appended to the existing tredLangItems list;
            // initOriginal empties it.
            if (!contentCutJO.isNull("langs")) {
                JSONArray jsonLanguagesArray = contentCutJO.getJSONArray("langs");
                JSONObject jsonLanguageObject;
                for (int i = 0, il = jsonLanguagesArray.length(); i < il; i++) {
                    jsonLanguageObject = jsonLanguagesArray.getJSONObject(i);
                    Language newLanguage = new Language();
                    newLanguage.setModel(jsonLanguageObject);
                    tredLangItems.add(newLanguage);
                }
            }
            // Only the exact string "Y" sets the flag; a missing key reads as "" and gives false.
            isNoText = contentCutJO.optString("no_text").equals("Y");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Returns whatever the superclass clone returns; this method itself copies none of the lists
     * or nested items.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getContentId() {
        return contentId;
    }

    /**
     * Returns the parent content id, while getSubId returns the cut id.
     */
    @Override
    public long getId() {
        return contentId;
    }

    @Override
    public long getSubId() {
        return id;
    }

    public ArrayList<Language> getTredLangItems() {
        return tredLangItems;
    }

    public void setTredLangItems(ArrayList<Language> tredLangItems) {
        this.tredLangItems = tredLangItems;
    }

    public void setTredFeedTranslationItems(
            ArrayList<FeedTranslation> tredFeedTranslationItems) {
        tredItems = tredFeedTranslationItems;
    }

    /**
     * Inserts at index 0 so the user's own translation lists first, and adds one to tredCounts on
     * every call; calling it twice adds two entries and two to the count.
     */
    public void setMyFeedTranslation(FeedTranslation myFeedTranslation) {
        this.myFeedTranslation = myFeedTranslation;
        // Rebuilds the list when setTredFeedTranslationItems was given null.
        if (tredItems == null) {
            tredItems = new ArrayList<FeedTranslation>();
        }
        tredItems.add(0, myFeedTranslation);
        tredCounts++;
    }

    public ArrayList<FeedTranslation> getTredFeedTranslationItems() {
        return tredItems;
    }

    public String getOriTxt() {
        return oriTxt;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public Language getOrilangItem() {
        return orilangItem;
    }

    public String getRef() {
        return ref;
    }

    public int getTredCounts() {
        return tredCounts;
    }

    /**
     * Matches each translation's user id against UserProfileModel.userId at call time; an empty
     * list returns false.
     */
    public boolean hasMyTranslation() {
        int li = getTredFeedTranslationItems().size();
        for (int i = 0; i < li; i++) {
            if (getTredFeedTranslationItems().get(i).getUserItem().getId() == UserProfileModel.userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the target-language list; the text, translations and count are unchanged.
     */
    public void initOriginal() {
        tredLangItems.clear();
    }

    public boolean isNoText() {
        return isNoText;
    }
}
