/*
 * Represents a comment as Gson maps it from JSON, each annotated field under its key. parentId has
 * no annotation and is set only through setParentId. isMyComment compares the comment's author
 * with the signed-in user held in UserCache, and a guest never owns a comment.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment extends Object implements Serializable {
    @SerializedName("comment_id")
    long id;

    @SerializedName("comment_content")
    String content;

    /**
     * Kept as the raw date string from the JSON, with no parsing here.
     */
    @SerializedName("comment_date")
    String createdDateString;

    @SerializedName(value = "user")
    User user;

    @SerializedName(value = "image")
    ImageItem commentImage;

    @SerializedName(value = "blinded")
    boolean isBlinded;

    @SerializedName(value = "report_count")
    int reportCount;

    /**
     * Not mapped from JSON, so it stays 0 until setParentId is called.
     */
    private long parentId;

    public Comment() {
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDateString() {
        return createdDateString;
    }

    public User getUserItem() {
        return user;
    }

    public boolean isMyComment() {
        // The guest check comes first, so getInfo is consulted only for a signed-in user.
        if(UserCache.INSTANCE.isGuest()) return false;
        return UserCache.INSTANCE.getInfo().getUserId() == user.getId();
    }

    public ImageItem getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(ImageItem commentImage) {
        this.commentImage = commentImage;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public boolean isBlinded() {
        return isBlinded;
    }

    public int getReportCount() {
        return reportCount;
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
