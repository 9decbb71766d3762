/*
 * Fills a Translation's inherited fields from JSON for a translation attached to a feed item. The
 * item's code, id and sub id come from the constructor, not from JSON. The feed code decides which
 * JSON keys hold the like, dislike and report counts, because "CO" items use different key names
 * and a different like_history format from other feeds.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import org.json.JSONObject;

public class FeedTranslation extends Translation {

    private static String TAG = FeedTranslation.class.getSimpleName();

    private String feedCode;
    private long id;
    private long subId;

    private Language langItem;

    /**
     * feedCode must be non-null, because setModel calls equals on it.
     */
    public FeedTranslation(String feedCode, long id, long subId) {
        this.feedCode = feedCode;
        this.id = id;
        this.subId = subId;
    }

    @Override
    public void setModel(JSONObject tredJO) {
        try {
            String idKey;
            // "cut_tr_id" wins over "tr_id" when both are present. With neither, setModel returns
            // without changing any field.
            if (!tredJO.isNull("cut_tr_id")) {
                idKey = "cut_tr_id";
            } else if (!tredJO.isNull("tr_id")) {
                idKey = "tr_id";
            } else {
                return;
            }
            this.tredId = tredJO.optInt(idKey, -1);
            if (feedCode.equals("CO")) {
                this.likeCnt = tredJO.optInt("like_cnt", 0);
                this.reportCnt = tredJO.optInt("report_cnt");
                if (!tredJO.isNull("like_history")) {
                    this.liked = tredJO.optString("like_history").equalsIgnoreCase("Y");
                }
            } else {
                this.likeCnt = tredJO.optInt("likes", 0);
                this.dislikeCnt = tredJO.optInt("dislikes", 0);
                this.reportCnt = tredJO.optInt("report_count");
                if (!tredJO.isNull("like_history")) {
                    this.liked = tredJO.optString("like_history").equalsIgnoreCase("like");
                    this.disliked = tredJO.optString("like_history").equalsIgnoreCase("dislike");
                }
            }

            this.content = tredJO.optString("tr_content");
            this.blinded = tredJO.optBoolean("blinded");
            // getString throws when "tr_date" is absent. That skips langItem and userItem, and the
            // exception is logged.
            this.createdDate = TimeUtils.getDate(tredJO.getString("tr_date"));
            this.langItem = new Language(tredJO.optInt("lang_id", -1));
            this.userItem = new User(tredJO.getJSONObject("user"));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getId() {
        return id;
    }

    public long getSubId() {
        return subId;
    }

    public Language getLangItem() {
        return langItem;
    }

    public String getFeedCode() {
        return feedCode;
    }

    public void setFeedCode(String feedCode) {
        this.feedCode = feedCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public void setLangItem(Language langItem) {
        this.langItem = langItem;
    }

    /**
     * Matches "Y" case-sensitively, unlike setModel's case-insensitive check, and leaves the
     * dislike state unchanged.
     */
    public void setLikeState(String likeHistory, int likeCnt) {
        this.liked = likeHistory.equals("Y");
        this.likeCnt = likeCnt;
    }

}
