/*
 * Holds one translation card of a content cut, filled by Gson from the "cut_tr" entries that
 * ContentCut parses. The server may send the id and the like count under either of two keys, so
 * getTredId and getRecommendCnt pick whichever is set. parentFeed is not mapped from JSON;
 * ContentCut sets it afterwards to link the card to its content and cut.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 컨텐츠 번역카드
 */
public class FeedTranslation extends Translation {
    /**
     * 번역카드 아이디
     */
    @SerializedName("cut_tr_id")
    private long cutTrId;

    @SerializedName("tr_id")
    private long trId;

    @SerializedName("lang_id")
    private int langId;

    @SerializedName("like_cnt")
    private int likeCnt;

    @SerializedName("likes")
    private int likes;

    /**
     * Holds the user's like state; setLikeInfo replaces it together with the like count.
     */
    @SerializedName("like_history")
    protected String recommendString;

    @SerializedName("tweet_tr_speech")
    private TweetSpeech tweetTrSpeech;

    private ParentFeed parentFeed;

    public int getLangId() {
        return langId;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeInfo(String likeHistory, int likeCnt) {
        this.recommendString = likeHistory;
        this.likeCnt = likeCnt;
    }

    public void setParentFeed(ParentFeed parentFeed) {
        this.parentFeed = parentFeed;
    }

    public ParentFeed getParentFeed() {
        return parentFeed;
    }

    @Override
    public boolean isRecommended() {
        // True only for "like" or "y" in any letter case; null or any other text gives false.
        return null != recommendString &&
                (recommendString.equalsIgnoreCase("like") || recommendString.equalsIgnoreCase("y"));
    }

    @Override
    public int getRecommendCnt() {
        // Example: likeCnt 0 and likes 5 give 5; likeCnt 2 gives 2 whatever likes holds.
        return likeCnt > 0 ? likeCnt : likes;
    }

    @Override
    public long getTredId() {
        // cutTrId wins when positive, so 0 or a negative value falls back to trId.
        return cutTrId > 0 ? cutTrId : trId;
    }

    public TweetSpeech getTweetTrSpeech() {
        return tweetTrSpeech;
    }

    @Override
    public String toString() {
        return "FeedTranslation{" +
                "cutTrId=" + cutTrId +
                ", trId=" + trId +
                ", langId=" + langId +
                ", likeCnt=" + likeCnt +
                ", likes=" + likes +
                ", reportCnt=" + reportCnt +
                ", recommendString='" + recommendString + '\'' +
                ", parentFeed=" + parentFeed +
                '}';
    }

    /**
     * Fixed link to the parent, holding its code, content id and card id as set by ContentCut.
     */
    public static class ParentFeed implements Serializable {
        private final long id;
        private final long subId;
        private final String code;

        public ParentFeed(String code, long id, long subId) {
            this.code = code;
            this.id = id;
            this.subId = subId;
        }
    }
}
