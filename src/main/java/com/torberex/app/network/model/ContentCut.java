/*
 * Holds one content cut for a feed. setModel fills it from a JSON object: its image, original text
 * and language, link, translation list and translated-language list, which the getters then serve.
 * Each parsed translation is tagged with a ParentFeed built from this cut's content id and cut id,
 * so the translation can point back to its cut. setMyFeedTranslation puts the user's own
 * translation at the head of the same list and raises the count, and hasMyTranslation scans that
 * list for the signed-in user.
 */
package com.torberex.app.network.model;

import com.torberex.app.widgets.CacheManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import k.a.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentCut extends BaseFeedItem implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final String TAG = ContentCut.class.getSimpleName();

    /**
     * Cut id, returned by getSubId; it stays -1 until setModel reads cut_id.
     */
    private long id = -1;
    /**
     * Content id; equals and getId both use it, so two cuts of the same content compare equal
     * whatever their cut ids.
     */
    private long contentId = -1;

    private String oriTxt;
    private final ImageItem imageItem = new ImageItem();
    private int langId;
    private Language orilangItem = new Language();

    private int tredCounts = 0;
    private ArrayList<Language> tredLangItems = new ArrayList<>();
    private ArrayList<FeedTranslation> tredItems = new ArrayList<>();

    private FeedTranslation myFeedTranslation;
    private String ref; // URL Link
    private boolean isNoText;

    public long getContentId() {
        return contentId;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public int getLangId() {
        return langId;
    }

    public String getOriTxt() {
        return oriTxt;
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

    public ArrayList<FeedTranslation> getTredFeedTranslationItems() {
        return tredItems;
    }

    public ArrayList<Language> getTredLangItems() {
        return tredLangItems;
    }

    /**
     * Clears only the translated-language list. setModel appends to that list rather than
     * replacing it, so clearing first avoids duplicates when the same object is parsed again.
     */
    public void initOriginal() {
        tredLangItems.clear();
    }

    public boolean isNoText() {
        return isNoText;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ContentCut) {
            return ((ContentCut) object).contentId == contentId;
        }
        return super.equals(object);
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setModel(JSONObject obj) {
        try {
            id = obj.optLong("cut_id", -1);
            contentId = obj.optLong("content_id", -1);
            if (!obj.isNull("image")) {
                imageItem.setModel(obj.getJSONObject("image"));
            }
            oriTxt = obj.optString("text", "");
            // Resolved through the shared language cache, using 17 when lang_id is missing, while
            // langId below falls back to 0 for the same key.
            orilangItem = CacheManager.getInstance().getLanguageCache().getLanguage(
                    obj.optInt("lang_id", 17));
            // A JSON null ref reads as the text "null" and is swapped for the fallback host.
            String rawRef = obj.optString("ref", "");
            ref = "null".equals(rawRef) ? "www.translate.example" : rawRef;

            // Taken from the server total, not from the size of the parsed cut_tr list.
            tredCounts = obj.optInt("total_cut_tr", 0);

            langId = obj.optInt("lang_id", 0);

            // A null or absent cut_tr keeps the previous list; otherwise the list is rebuilt from
            // scratch.
            if (!obj.isNull("cut_tr")) {
                tredItems = new ArrayList<>();
                JSONArray array = obj.getJSONArray("cut_tr");

                for (int i = 0; i < array.length(); i++) {
                    FeedTranslation feedTranslation = new Gson().fromJson(array.getJSONObject(i).toString(), FeedTranslation.class);
                    // Tagging each translation with the content id and cut id lets it refer back
                    // to this cut; the code "CO" differs from this class's CODE.
                    feedTranslation.setParentFeed(new FeedTranslation.ParentFeed("CO", contentId, id));
                    tredItems.add(feedTranslation);
                }
            }

            Gson gson = new Gson();
            if (!obj.isNull("langs")) {
                JSONArray array = obj.getJSONArray("langs");
                for (int i = 0; i < array.length(); i++) {
                    tredLangItems.add(gson.fromJson(array.getJSONObject(i).toString(), Language.class));
                }
            }

            // Only the exact text "Y" sets the flag; a missing key reads as "" and gives false.
            isNoText = obj.optString("no_text").equals("Y");

        } catch (Exception e) {
            // Any parse failure is logged, and the fields assigned before it keep their new
            // values.
            a.d(e);
        }

    }

    public void setMyFeedTranslation(FeedTranslation myFeedTranslation) {
        this.myFeedTranslation = myFeedTranslation;
        if (tredItems == null) {
            tredItems = new ArrayList<>();
        }
        // Index 0 makes the user's own translation show first. Each call adds another entry and
        // raises tredCounts by one, so 3 becomes 4.
        tredItems.add(0, myFeedTranslation);
        ++tredCounts;
    }

    public void setTredFeedTranslationItems(
            ArrayList<FeedTranslation> tredItems) {
        this.tredItems = tredItems;
    }

    public void setTredLangItems(ArrayList<Language> tredLangItems) {
        this.tredLangItems = tredLangItems;
    }

    @Override
    public long getSubId() {
        return id;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return contentId;
    }

    public boolean hasMyTranslation() {
        // Returns true when any translation's user id matches the current user's id. A guest gets
        // false, but the guest check runs inside the loop, so an empty list returns false before
        // it is reached.
        int size = getTredFeedTranslationItems().size();
        for (int i = 0; i < size; ++i) {
            if (UserCache.INSTANCE.isGuest()) {
                return false;
            }
            if (getTredFeedTranslationItems().get(i).getUserItem().getId() == UserCache.INSTANCE.getInfo().getUserId()) {
                return true;
            }
        }
        return false;
    }

    public static final String CODE = "CC";
}
