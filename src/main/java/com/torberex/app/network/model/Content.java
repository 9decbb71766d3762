/*
 * Content feed item, coded "CO", built by setModel from JSON. It reads the ids, thumbnail, date,
 * counts, plain and translated titles, curator, cuts, translators and recommendations, then looks
 * up its display language in the shared language cache. Recommendations are parsed recursively as
 * Content with the same language id. Each call replaces the cut, translator and recommendation
 * lists with new ones; absent keys either give defaults or keep earlier values, depending on the
 * field. An exception stops parsing partway, so later fields, including the language item, stay as
 * they were.
 */
package com.torberex.app.network.model;

import com.torberex.app.a0.DateUtils;
import com.torberex.app.a0.StringUtils;
import com.torberex.app.k.DefaultLanguage;
import com.torberex.app.widgets.CacheManager;

import java.util.ArrayList;
import java.util.Date;

import k.a.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class Content extends BaseFeedItem{
    private static final String TAG = Content.class.getSimpleName();
    /**
     * Hides the inherited int CODE field with a string, which getCode returns.
     */
    public static final String CODE = "CO";

    private String title;
    private long id;
    private int likeCnt;
    private int commentCnt;
    private int viewCnt;
    private Date createDate;
    private ImageItem thumbItem;
    private long curatorId;
    private Curator curatorItem;
    private String titleTr;
    private ArrayList<ContentCut> contentCutItems;

    private ArrayList<User> translatorsItems;
    private ArrayList<Content> recommendCutItems;
    private boolean likeHistory = false;
    /**
     * Used by setModel for the language lookup and handed down to recommended items; it stays at
     * DefaultLanguage.ID unless the two-argument setModel sets it.
     */
    private int langId = DefaultLanguage.ID;
    private String ref;
    private int trRate, translatorCnt;

    private Language langItem = new Language();

    public Content() {
        this.curatorItem = new Curator();
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only among Content objects; other types go through BaseFeedItem's equals.
        if(o instanceof Content) {
            return ((Content)o).id == this.id;
        }
        return super.equals(o);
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
     * Returns the last cut, or null for an empty list. contentCutItems is null until setModel or
     * setContentCutItems runs, so it must be filled first.
     */
    public ContentCut getLastCutItem() {
        final int size = contentCutItems.size();

        if(size > 0) {
            return  contentCutItems.get(size - 1);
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

    @Override
    public long getSubId() {
        // The sub-id is the curator id, which is -1 when the JSON lacked curator_id.
        return curatorId;
    }

    public ImageItem getThumbItem() {
        return thumbItem;
    }

    public String getTitle() {
        // A non-empty translated title wins over the original; setModel defaults both to "".
        if(!StringUtils.isEmpty(titleTr)) {
            return titleTr;
        }
        return title;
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

    public void setLikeState(String isLike, int likeCnt) {
        // Exact, case-sensitive match on "Y"; isLike must not be null.
        this.likeHistory = isLike.equals("Y");
        this.likeCnt = likeCnt;
    }

    public void setModel(JSONObject object, int langId) {
        // Stored before parsing so that both the language lookup and the recommended items use it.
        this.langId = langId;
        setModel(object);
    }

    public void setTranslatorsItems(ArrayList<User> translatorsItems) {
        this.translatorsItems = translatorsItems;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setModel(JSONObject object) {
        try {
            id = object.optLong("content_id", -1);
            curatorId = object.optLong("curator_id", -1);

            // A fresh ImageItem replaces the old thumbnail on every call, and it stays empty when
            // thumbnail is absent or null.
            thumbItem = new ImageItem();
            if (!object.isNull("thumbnail")) {
                final JSONObject objThumb = object.getJSONObject("thumbnail");
                thumbItem.setModel(objThumb);
            }

            // Without update_date the previous createDate is kept, which is null on a new object.
            if (!object.isNull("update_date")) {
                createDate = DateUtils.parseDate(object.getString("update_date"));
            }
            ref = object.optString("ref");

            // The "" fallback makes missing titles empty rather than null.
            title = object.optString("title", "");
            titleTr = object.optString("title_tr", "");

            commentCnt = object.optInt("comment_cnt");
            likeCnt = object.optInt("like_cnt");
            viewCnt = object.optInt("view_cnt");
            // Only the exact string "Y" counts; a missing key gives "" and therefore false.
            likeHistory = object.optString("like_history").equals("Y");

            // Without curator the existing Curator is kept, which is empty from the constructor on
            // a new object.
            if (!object.isNull("curator")) {
                final JSONObject objCurator = object.getJSONObject("curator");
                curatorItem = new Curator();
                curatorItem.setModel(objCurator);
            }

            contentCutItems = new ArrayList<>();
            if (!object.isNull("cut")) {
                final JSONArray arrCut = object.getJSONArray("cut");
                final int size = arrCut.length();
                for(int i=0;i< size;i++) {
                    final JSONObject objCut = arrCut.getJSONObject(i);
                    final ContentCut contentCutItem = new ContentCut();
                    contentCutItem.setModel(objCut);
                    contentCutItems.add(contentCutItem);
                }
            }

            // Both default to 0 when missing.
            trRate = object.optInt("tr_rate", 0);
            translatorCnt = object.optInt("translator_cnt", 0);

            translatorsItems = new ArrayList<>();
            if (!object.isNull("translator_list")) {
                final JSONArray arrUser = object.getJSONArray("translator_list");
                final int size = arrUser.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject objUser = arrUser.getJSONObject(i);
                    final User translatorItem = new User(objUser);
                    translatorsItems.add(translatorItem);
                }
            }

            recommendCutItems = new ArrayList<>();
            if (!object.isNull("recommend_list")) {
                final JSONArray arrRec = object.getJSONArray("recommend_list");
                final int size = arrRec.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject objCut = arrRec.getJSONObject(i);
                    final Content recommendCutItem = new Content();
                    // Each recommendation is parsed with this item's langId, so the whole tree
                    // shares one language.
                    recommendCutItem.setModel(objCut, langId);
                    recommendCutItems.add(recommendCutItem);
                }
            }

            // Runs last, so any exception above leaves langItem at its previous value.
            langItem = CacheManager.getInstance().getLanguageCache().getLanguage(langId);
        } catch (Exception e) {
            a.d(e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }
}
