/*
 * Represents a curated content item parsed from JSON by setModel: ids, thumbnail, date, counters,
 * like state, curator, cuts, translators, and a list of recommended contents, each parsed as a
 * nested Content. setModel(JSONObject, int) stores the language id before parsing, so this object
 * and every nested recommendation resolve langItem from LanguageCache with the same id. The plain
 * setModel uses the id already held, LanguageDefaults.defaultLangId for a new object. equals
 * compares only the content id, and getTitle prefers the translated title when it is non-empty.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.torberex.app.util.StringUtils;
import com.torberex.core.cache.LanguageCache;
import com.torberex.core.domain.model.Language;

import java.util.ArrayList;
import java.util.Date;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import config.LanguageDefaults;

public class Content extends BaseFeedItem {

    public final static String CODE = "CO";
    /**
     * Read only at the end of setModel to look up langItem and passed down to recommendations.
     */
    private int langId = LanguageDefaults.defaultLangId;
    private long id;
    private long curatorId;
    private ImageItem thumbItem;
    private ArrayList<ContentCut> contentCutItems;
    private Curator curatorItem;
    private Language langItem = Language.Companion.getDefault();
    private String title, titleTr, ref;
    private Date createDate;
    private int likeCnt, viewCnt, commentCnt;
    private boolean likeHistory;
    private ArrayList<User> translatorsItems;
    private int translatorCnt;
    private int trRate;

    private ArrayList<Content> recommendCutItems;

    /**
     * Starts with an empty Curator, so getCuratorItem returns an object even before any parsing.
     */
    public Content() {
        curatorItem = new Curator();
    }

    /**
     * Compares only id, so two parsed copies of the same content are equal; any other object falls
     * back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Content) {
            Content comObjJ = (Content) obj;
            return comObjJ.id == id;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public ArrayList<ContentCut> getContentCutItems() {
        return contentCutItems;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public long getCuratorId() {
        return curatorId;
    }

    public Curator getCuratorItem() {
        return curatorItem;
    }

    @Override
    public long getId() {
        return id;
    }

    public Language getLangItem() {
        return langItem;
    }

    /**
     * Returns the final cut, or null when there are no cuts; for example, three cuts give the item
     * at index 2.
     */
    public ContentCut getLastCutItem() {
        int pageCnt = contentCutItems.size();
        if (pageCnt > 0) {
            return contentCutItems.get(pageCnt - 1);
        }
        return null;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public boolean getLikeHistory() {
        return likeHistory;
    }

    public ArrayList<Content> getRecommendCutItems() {
        return recommendCutItems;
    }

    public String getRef() {
        return ref;
    }

    /**
     * The curator id serves as the sub id, and it is -1 when setModel found no curator_id.
     */
    @Override
    public long getSubId() {
        return curatorId;
    }

    public ImageItem getThumbItem() {
        return thumbItem;
    }

    /**
     * An empty or missing title_tr falls back to title, and setModel defaults both to "".
     */
    public String getTitle() {
        return !StringUtils.isEmpty(titleTr) ? titleTr : title;
    }

    public int getTrRate() {
        return trRate;
    }

    public int getTranslatorCnt() {
        return translatorCnt;
    }

    public ArrayList<User> getTranslatorsItems() {
        return translatorsItems;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setContentCutItems(ArrayList<ContentCut> contentCutItems) {
        this.contentCutItems = contentCutItems;
    }

    public void setCuratorId(long curatorId) {
        this.curatorId = curatorId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    /**
     * Only an exact "Y" counts as liked, and any other string clears likeHistory; a null likeState
     * throws NullPointerException.
     */
    public void setLikeState(String likeState, int likeCnt) {
        likeHistory = likeState.equals("Y");
        this.likeCnt = likeCnt;
    }

    public void setModel(JSONObject model, int pLangId) {
        langId = pLangId;
        setModel(model);
    }

    public void setTranslatorsItems(ArrayList<User> translatorsItems) {
        this.translatorsItems = translatorsItems;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setModel(JSONObject model) {
        try {
            // Missing ids become -1 rather than 0.
            id = model.optLong("content_id", -1);
            curatorId = model.optLong("curator_id", -1);
            // A fresh ImageItem is set even without a thumbnail key, so getThumbItem is non-null
            // once setModel gets past this line.
            thumbItem = new ImageItem();
            if (!model.isNull("thumbnail")) {
                thumbItem.setModel(model.getJSONObject("thumbnail"));
            }

            // Without update_date the previous createDate is kept, which is null for a new object.
            if (!model.isNull("update_date")) {
                createDate = DateFormatter.parseDate(model.getString("update_date"));
            }

            ref = model.optString("ref");
            title = model.optString("title", "");
            titleTr = model.optString("title_tr", "");
            commentCnt = model.optInt("comment_cnt");
            likeCnt = model.optInt("like_cnt");
            viewCnt = model.optInt("view_cnt");
            // Only an exact, case-sensitive "Y" sets likeHistory; a missing key reads as "" and
            // gives false.
            likeHistory = model.optString("like_history").equals("Y");

            // Without a curator value, the Curator from the constructor or from an earlier parse
            // stays.
            if (!model.isNull("curator")) {
                curatorItem = new Curator();
                curatorItem.setModel(model.getJSONObject("curator"));
            }

            // The cut, translator and recommendation lists are replaced with new lists on every
            // call, so they are empty rather than null when their keys are missing.
            contentCutItems = new ArrayList<ContentCut>();
            if (!model.isNull("cut")) {
                JSONArray cutArr = model.getJSONArray("cut");
                for (int i = 0, len = cutArr.length(); i < len; ++i) {
                    JSONObject cutJObj = cutArr.getJSONObject(i);
                    ContentCut cutItem = new ContentCut();
                    cutItem.setModel(cutJObj);
                    contentCutItems.add(cutItem);
                }
            }

            trRate = model.optInt("tr_rate", 0);
            translatorCnt = model.optInt("translator_cnt", 0);

            translatorsItems = new ArrayList<User>();
            if (!model.isNull("translator_list")) {
                JSONArray translators = model.getJSONArray("translator_list");
                for (int i = 0, length = translators.length(); i < length; i++) {
                    User user = new User(translators.getJSONObject(i));
                    translatorsItems.add(user);
                }
            }

            recommendCutItems = new ArrayList<Content>();
            if (!model.isNull("recommend_list")) {
                JSONArray recommend = model.getJSONArray("recommend_list");
                // Each recommendation is parsed with this object's langId and may carry its own
                // recommend_list, which is parsed the same way in turn.
                for (int i = 0, length = recommend.length(); i < length; i++) {
                    Content content = new Content();
                    content.setModel(recommend.getJSONObject(i), langId);
                    recommendCutItems.add(content);
                }
            }
            // Looked up last, so an exception in any earlier step skips it and langItem keeps its
            // previous value, the default language for a new object.
            langItem = LanguageCache.INSTANCE.getCache().getLanguage(langId);
        } catch (Exception e) {
            // Errors are logged, not rethrown, and fields already assigned keep their new values.
            Logger.log(e);
        }
    }
}
