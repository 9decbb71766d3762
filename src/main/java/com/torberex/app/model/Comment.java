/*
 * Parses one user comment from JSON, choosing which key holds the parent item's id from the feed
 * code it is given. The constructor runs setModel at once, and every parse step sits in one try
 * block. A failure is logged and leaves the remaining fields at their defaults.
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class Comment {
    private static final String TAG = Comment.class.getSimpleName();

    private int commentId;
    private int parentId;
    private String content;
    private Date createDate;
    private ImageItem imageItem;
    private User userItem;

    private int reportCnt;
    private boolean blinded;

    public Comment(String feedCode, JSONObject commentJO) {
        setModel(feedCode, commentJO);
    }

    public void setModel(String feedCode, JSONObject jsonObject) {
        try {
            commentId = jsonObject.optInt("comment_id", -1);

            // SO maps to tweet_id, CO to content_id, PL to poll_id, NW to news_id and ST to
            // product_id. An unlisted code leaves parentId at 0, and a missing key gives -1. A
            // null feedCode throws here, skipping everything below.
            switch (feedCode) {
                case "SO":
                    parentId = jsonObject.optInt("tweet_id", -1);
                    break;

                case Content.CODE:
                    parentId = jsonObject.optInt("content_id", -1);
                    break;

                case "PL":
                    parentId = jsonObject.optInt("poll_id", -1);
                    break;

                case "NW":
                    parentId = jsonObject.optInt("news_id", -1);
                    break;

                case "ST":
                    parentId = jsonObject.optInt("product_id", -1);
                    break;
            }

            content = jsonObject.optString("comment_content");
            createDate = TimeUtils.getDate(jsonObject.optString("comment_date"));
            // getJSONObject throws when user is missing, so content and date are set but image,
            // blinded and report count keep their defaults.
            userItem = new User(jsonObject.getJSONObject("user"));
            if (!jsonObject.isNull("image")) {
                imageItem = new ImageItem();
                imageItem.setModel(jsonObject.getJSONObject("image"));
            }
            blinded = jsonObject.optBoolean("blinded");
            reportCnt = jsonObject.optInt("report_count");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public int getCommentId() {
        return commentId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public User getUserItem() {
        return userItem;
    }

    public int getReportCnt() {
        return reportCnt;
    }

    public boolean isBlinded() {
        return blinded;
    }

    /**
     * Replaces both report values together.
     */
    public void setReportStatus(boolean blinded, int reportCount) {
        this.blinded = blinded;
        this.reportCnt = reportCount;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }
}
