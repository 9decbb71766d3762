/*
 * Models one card cut from a content item, filled from a server JSON object by setModel and
 * exposed to feed code through the BaseFeedItem identity methods. setModel reads the card's ids,
 * image, original text and language. It then builds the translation card list with Gson, tags each
 * card with a ParentFeed pointing back to this content and card, and appends the translated
 * languages. setMyFeedTranslation later puts the user's own translation at the head of that list,
 * and hasMyTranslation scans the list for the signed-in user.
 */
package com.torberex.app.data.remote.model;

import com.torberex.core.cache.LanguageCache;
import com.torberex.core.domain.model.Language;
import com.google.gson.Gson;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 컨텐츠 아이템이 가지고 있는 자식 카드(컨텐츠 데이터를 잘라놓은 카드)
 */
public class ContentCut extends BaseFeedItem implements Cloneable {
    public static final String CODE = "CC";

    private final ImageItem imageItem = new ImageItem();
    private String oriTxt; //카드의 원본텍스트
    /**
     * -1 means no card id has been read; setModel also falls back to -1 when "cut_id" is absent.
     */
    private long id = -1; //카드 아이디
    private long contentId = -1; //원본 컨텐츠 아이디.
    private Language orilangItem = Language.Companion.getDefault(); // 원본(번역되지 않은) 텍스트의 언어설정
    /**
     * Taken from the server total, so it can differ from tredItems.size() when the response holds
     * only some of the translations; setMyFeedTranslation adds one to it.
     */
    private int tredCounts = 0; //번역된 번역카드 갯수.
    private ArrayList<Language> tredLangItems = new ArrayList<>();
    private ArrayList<FeedTranslation> tredItems = new ArrayList<>(); //번역카드
    private int langId = 0;
    private FeedTranslation myFeedTranslation;
    private boolean isNoText;
    private String ref;

    public ContentCut() {
    }

    public long getContentId() {
        return contentId;
    }

    public ArrayList<FeedTranslation> getTredFeedTranslationItems() {
        return tredItems;
    }

    public void setTredFeedTranslationItems(ArrayList<FeedTranslation> tredItems) {
        this.tredItems = tredItems;
    }

    public Language getOrilangItem() {
        return orilangItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public String getOriTxt() {
        return oriTxt;
    }

    public int getTredCounts() {
        return tredCounts;
    }

    public ArrayList<Language> getTredLangItems() {
        return tredLangItems;
    }

    public void setTredLangItems(ArrayList<Language> tredLangItems) {
        this.tredLangItems = tredLangItems;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    /**
     * 번역된 언어 목록을 비움
     */
    public void initOriginal() {
        tredLangItems.clear();
    }

    public void setModel(JSONObject jObj) {
        try {
            id = jObj.optLong("cut_id", -1);
            contentId = jObj.optLong("content_id", -1);

            if (!jObj.isNull("image"))
                imageItem.setModel(jObj.getJSONObject("image"));

            oriTxt = jObj.optString("text", "");

            // orilangItem is looked up in the language cache by "lang_id", while langId below
            // keeps the raw number, and the two use different fallbacks when the key is missing.
            orilangItem = LanguageCache.Companion.getInstance().getLanguageById(jObj.optInt("lang_id", 17));
            String rawRef = jObj.optString("ref", "");
            // Only the literal text "null" is replaced, by a fixed default site; any other value,
            // including "", is kept as is.
            ref = "null".equals(rawRef) ? "www.torberex.com" : rawRef;
            tredCounts = jObj.optInt("total_cut_tr", 0);
            langId = jObj.optInt("lang_id", 0);

            // tredItems is replaced only when "cut_tr" holds a value; otherwise the earlier list
            // stays.
            if (!jObj.isNull("cut_tr")) {
                tredItems = new ArrayList<>();
                JSONArray jsonArray = jObj.getJSONArray("cut_tr");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson = new Gson();
                    FeedTranslation item = gson.fromJson(jsonArray.getJSONObject(i).toString(), FeedTranslation.class);

                    // Each translation records this content id and card id as its parent, so later
                    // code can find the card it came from.
                    item.setParentFeed(new FeedTranslation.ParentFeed("CO", contentId, id));
                    tredItems.add(item);
                }
            }

            Gson gson = new Gson();
            // Languages are appended to tredLangItems without clearing it first; initOriginal is
            // what empties the list.
            if (!jObj.isNull("langs")) {
                JSONArray jsonArray = jObj.getJSONArray("langs");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Language item = gson.fromJson(jsonArray.getJSONObject(i).toString(), Language.class);
                    tredLangItems.add(item);
                }
            }

            isNoText = jObj.optString("no_text").equals("Y");

        } catch (Exception e) {
            Logger.error(e);
        }
    }


    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        // getId returns the content id and getSubId the card id, so feed code sees a cut as that
        // pair.
        return contentId;
    }

    @Override
    public long getSubId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Two cuts are equal when their content ids match, even if their card ids differ.
        if (o instanceof ContentCut) {
            return ((ContentCut) o).contentId == contentId;
        }
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean hasMyTranslation() {
        int size = getTredFeedTranslationItems().size();
        for (int i = 0; i < size; i++) {
            // For a guest this returns false as soon as the list has an entry; an empty list also
            // gives false.
            if (UserCache.INSTANCE.isGuest()) return false;
            if (getTredFeedTranslationItems().get(i).getUserItem().getId() == UserCache.INSTANCE.getInfo().getUserId()) {
                return true;
            }
        }
        return false;
    }

    public void setMyFeedTranslation(FeedTranslation feedTranslation) {
        myFeedTranslation = feedTranslation;

        if (null == tredItems) {
            tredItems = new ArrayList<>();
        }
        // The new translation goes to index 0 so it comes first, and the count grows by one, e.g.
        // 3 becomes 4.
        tredItems.add(0, feedTranslation);
        tredCounts++;
    }

    public String getRef() {
        return ref;
    }

    public boolean isNoText() {
        return isNoText;
    }
}
