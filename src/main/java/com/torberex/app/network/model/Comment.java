/*
 * Comment model mapped by Gson from the SerializedName keys, plus a parentId set through its
 * setter. isMyComment compares the author with the signed-in user from UserCache.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    private static final String TAG = Comment.class.getSimpleName();

    /**
     * These annotated fields are package-private and filled by Gson through reflection; only
     * commentImage also has a setter.
     */
    @SerializedName("image")
    ImageItem commentImage;
    @SerializedName("comment_id")
    long id;
    @SerializedName("comment_content")
    String content;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date.
     */
    @SerializedName("comment_date")
    String createdDateString;
    @SerializedName("user")
    User user;
    @SerializedName("blinded")
    boolean isBlinded;
    @SerializedName("report_count")
    int reportCount;
    private long parentId;

    public ImageItem getCommentImage() {
        return commentImage;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDateString() {
        return createdDateString;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public int getReportCount() {
        return reportCount;
    }

    public User getUserItem() {
        return user;
    }

    public boolean isBlinded() {
        return isBlinded;
    }

    public boolean isMyComment() {
        // Guests never own a comment; for signed-in users the author's id must match, which
        // requires user to be non-null.
        if (UserCache.INSTANCE.isGuest()) {
            return false;
        } else {
            return (UserCache.INSTANCE.getInfo().getUserId() == user.getId());
        }
    }

    public void setCommentImage(ImageItem commentImage) {
        this.commentImage = commentImage;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", createdDateString='" + createdDateString + '\'' +
                ", user=" + user +
                ", commentImage=" + commentImage +
                ", isBlinded=" + isBlinded +
                ", reportCount=" + reportCount +
                ", parentId=" + parentId +
                '}';
    }
}
