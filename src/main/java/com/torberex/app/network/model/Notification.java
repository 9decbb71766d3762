/*
 * Holds one notification received from the server, with an acknowledged flag and an optional feed
 * item and navigation link attached after construction. The has methods each inspect the attached
 * NavigationLink to decide which kind of navigation it carries: switching tab, opening a page by
 * class tag, or opening a feed page by id.
 */
package com.torberex.app.network.model;

public class Notification {
	/**
	 * Stored as an int; ack sets it to 1, and only the value 1 counts as acknowledged.
	 */
	private int acked;
	private final int id;
	private final int type;
	private final String message;
	private final String createdDate;
	private final String photoUrl;
	private BaseFeedItem feedItem;
	private NavigationLink navigationLink;
	private long resId;

	public Notification(int acked, int id, int type, String message, String createdDate, String photoUrl) {
		super();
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
		return acked;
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
	 * True only when a link is attached and it has a class tag.
	 */
	public boolean hasOpenPage() {
		return (navigationLink != null && navigationLink.getClassTag() != null);
	}

	/**
	 * Needs a feed code plus at least one positive id; for example, feed code NW with id1 0 and
	 * id2 5 passes, while both ids at 0 fail.
	 */
	public boolean hasPageLink() {
		return (navigationLink != null 
					&& navigationLink.getFeedCode() != null
					&& (navigationLink.getId1() > 0
							|| navigationLink.getId2() > 0));
	}

	public boolean isAcked() {
		return acked == 1;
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
