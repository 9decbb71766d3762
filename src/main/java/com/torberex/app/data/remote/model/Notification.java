/*
 * Holds one notification as received: fixed id, type, message, creation date and photo URL, plus
 * mutable acknowledgement state, a resource id, an attached feed item and an optional
 * NavigationLink. The has* checks read the link to tell which kind of navigation it carries. More
 * than one of them can be true for the same link.
 */
package com.torberex.app.data.remote.model;

public class Notification {
    private final int id;
    private final int type;
    private final String message;
    private final String createdDate;
    private final String photoUrl;

    /**
     * 1 means acknowledged. Any other value, including this 0 default, reads as not acknowledged
     * in isAcked.
     */
    private int acked = 0;

    private long resId;

    private NavigationLink navigationLink;

    private BaseFeedItem feedItem;

    public Notification(int acked, int id, int type, String message, String createdDate, String photoUrl) {
        this.acked = acked;
        this.id = id;
        this.type = type;
        this.message = message;
        this.createdDate = createdDate;
        this.photoUrl = photoUrl;
    }

    public void ack() {
        this.acked = 1;
    }

    public int getAcked() {
        return this.acked;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public BaseFeedItem getFeedItem() {
        return feedItem;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public NavigationLink getNavigationLink() {
        return navigationLink;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when a link is attached and it names a tab.
     */
    public boolean hasMoveTab() {
        return (navigationLink != null && navigationLink.getTab() != null);
    }

    /**
     * True only when a link is attached and its class tag is non-null.
     */
    public boolean hasOpenPage() {
        return (navigationLink != null && navigationLink.getClassTag() != null);
    }

    /**
     * Needs a non-null feed code and at least one positive id. For example, feedCode "x" with id1
     * 0 and id2 5 passes, while both ids 0 or negative fail even with a code set.
     */
    public boolean hasPageLink() {
        return (navigationLink != null && navigationLink.getFeedCode() != null && (navigationLink.getId1() > 0 || navigationLink.getId2() > 0));
    }

    public boolean isAcked() {
        return this.acked == 1;
    }

    public void setFeedItem(BaseFeedItem feedItem) {
        this.feedItem = feedItem;
    }

    public void setNavigationLink(NavigationLink navigationLink) {
        this.navigationLink = navigationLink;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        // The navigation link is printed under the label pageLink.
        return "Notification{" +
                "acked=" + acked +
                ", id=" + id +
                ", type=" + type +
                ", message='" + message + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", feedItem=" + feedItem +
                ", pageLink=" + navigationLink +
                '}';
    }
}
