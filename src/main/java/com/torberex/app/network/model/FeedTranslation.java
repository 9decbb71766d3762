/*
 * Gson-mapped translation entry in a feed that adds ids, language, like data and an optional
 * speech object to Translation. Where the server can send either of two fields, the getters pick
 * one: a positive cut translation id wins over tr_id, and a positive like_cnt wins over likes.
 * parentFeed has no annotation and is set after parsing, as ContentCut does.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedTranslation extends Translation {

    private static final String TAG = FeedTranslation.class.getSimpleName();

    @SerializedName("cut_tr_id")
    private long cutTrId;
    @SerializedName("tr_id")
    private long trId;

    @SerializedName("tweet_tr_speech")
    private TweetSpeech tweetTrSpeech;

    @SerializedName("lang_id")
    private int langId;
    @SerializedName("like_cnt")
    private int likeCnt;
    @SerializedName("likes")
    private int likes;

    @SerializedName("like_history")
    protected String recommendString;

    private ParentFeed parentFeed;

    public int getLangId() {
        return langId;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public ParentFeed getParentFeed() {
        return parentFeed;
    }

    /**
     * For example, like_cnt 0 with likes 5 gives 5, and like_cnt 3 gives 3 whatever likes holds.
     */
    @Override
    public int getRecommendCnt() {
        if (likeCnt > 0) {
            return likeCnt;
        }

        return likes;
    }

    @Override
    public long getTredId() {
        if (cutTrId > 0) {
            return cutTrId;
        }

        return trId;
    }

    public TweetSpeech getTweetTrSpeech() {
        return tweetTrSpeech;
    }

    /**
     * True when like_history is "like" or "y" in any case; null or any other text counts as not
     * recommended.
     */
    @Override
    public boolean isRecommended() {
        return recommendString != null && (recommendString.equalsIgnoreCase("like") || recommendString.equalsIgnoreCase("y"));
    }

    /**
     * Sets the recommend text and the count together, so isRecommended and getRecommendCnt show a
     * local like without a refetch.
     */
    public void setLikeInfo(String cmd, int likeCnt) {
        this.recommendString = cmd;
        this.likeCnt = likeCnt;
    }

    public void setParentFeed(ParentFeed parentFeed) {
        this.parentFeed = parentFeed;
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
     * Serializable record of the owning feed's code, id and sub-id.
     */
    public static class ParentFeed implements Serializable {
        private final String code;
        private final long id;
        private final long subId;

        public ParentFeed(String code, long id, long subId) {
            this.code = code;
            this.id = id;
            this.subId = subId;
        }
    }
}
