/*
 * Models one translation response parsed from JSON. It holds the id, the author, content, memo,
 * date, blind and report status, like and dislike counts with the viewer's own vote, and a
 * selection state. setModel reads the fields in a fixed order inside one try block. If a required
 * value such as "user" or "tr_date" is missing, parsing stops there, the error is logged, and
 * every later field keeps its default.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class Translation {
    public static final String CODE = "RP";
    private static String TAG = Translation.class.getSimpleName();
    protected long tredId;
    protected User userItem;
    protected String content, memo;
    protected Date createdDate;
    protected boolean blinded;
    protected int reportCnt;
    protected boolean liked, disliked;
    protected int likeCnt, dislikeCnt;
    /**
     * Stays PENDING unless the "selected" value is y or n, or setState is called.
     */
    private CodeBook.TR_RESPONSE_STATUS state = CodeBook.TR_RESPONSE_STATUS.PENDING;

    public void setModel(JSONObject tredJO) {
        // Order matters here: the nested user is read second. A missing "user" therefore leaves
        // content, memo, date, counts and state all at their defaults.
        try {
            // id
            tredId = tredJO.optLong("res_id", -1);
            // user item
            userItem = new User(tredJO.getJSONObject("user"));
            // content
            content = tredJO.optString("tr_content");
            // memo
            memo = tredJO.optString("memo");
            // blind
            blinded = tredJO.optBoolean("blinded");
            // report count
            reportCnt = tredJO.optInt("report_count");
            // date
            createdDate = TimeUtils.getDate(tredJO.getString("tr_date"));
            // like/dislike counts
            likeCnt = tredJO.optInt("likes", 0);
            // Both counts default to 0 when absent.
            dislikeCnt = tredJO.optInt("dislikes", 0);
            // state for Liked or Disliked
            String likeHistory = tredJO.optString("like_history");
            // optString yields "" for a missing "like_history", so neither flag is set. The counts
            // are the ones just read, passed back in so they are stored together.
            setLikeState(likeHistory, likeCnt, dislikeCnt);
            //state
            String stateStr = tredJO.optString("selected");
            // The comparison ignores case: "Y" or "y" gives SELECTED, "N" or "n" gives
            // NOT_SELECTED, and any other value keeps the current state.
            if (stateStr.toLowerCase().equalsIgnoreCase("y")) {
                state = CodeBook.TR_RESPONSE_STATUS.SELECTED;
            } else if (stateStr.toLowerCase().equalsIgnoreCase("n")) {
                state = CodeBook.TR_RESPONSE_STATUS.NOT_SELECTED;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public String getCode() {
        return CODE;
    }

    public long getTredId() {
        return tredId;
    }

    public String getContent() {
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public User getUserItem() {
        return userItem;
    }

    public boolean isMyResItem() {
        // Needs userItem to be set. It is null if setModel never ran or failed before the user was
        // read, and the call then throws.
        return userItem.getId() == UserProfileModel.userId;
    }

    public boolean isSelected() {
        return state == CodeBook.TR_RESPONSE_STATUS.SELECTED;
    }

    public boolean isPending() {
        return state == CodeBook.TR_RESPONSE_STATUS.PENDING;
    }

    public boolean isBlinded() {
        return blinded;
    }

    public int getReportCnt() {
        return reportCnt;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public int getDislikeCnt() {
        return dislikeCnt;
    }

    /**
     * Replaces the blind flag and the report count together, without touching the like or
     * selection state.
     */
    public void setReportStatus(boolean blined, int reportCount) {
        this.blinded = blined;
        this.reportCnt = reportCount;
    }

    public void setLikeState(String likeHistory, int likeCount, int dislikeCount) {
        // Both flags are reset first, so at most one is true. The check is case-sensitive: only
        // exactly "like" or "dislike" sets a flag. likeHistory must not be null; setModel always
        // passes optString's result, which is never null.
        liked = disliked = false;

        if (likeHistory.equals("like")) {
            liked = true;
        } else if (likeHistory.equals("dislike")) {
            disliked = true;
        }

        likeCnt = likeCount;
        dislikeCnt = dislikeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public void setState(CodeBook.TR_RESPONSE_STATUS state) {
        this.state = state;
    }
}
