/*
 * Holds one navigation target: a class tag, a feed code with up to two numeric ids, and an
 * optional main tab. Plain setters fill it, or the nested Builder fills a single instance through
 * chained calls and returns it from build.
 */
package com.torberex.app.network.model;

import com.torberex.app.ui.main.MainTabs;

public final class NavigationLink {
	private String classTag;
	private String feedCode;
	private long id1;
	private long id2;
	/**
	 * Stays null unless a tab is set, and getters pass that null through.
	 */
	private MainTabs.Tab tab = null;
	
	public String getClassTag() {
		return classTag;
	}
	public String getFeedCode() {
		return feedCode;
	}
	public long getId1() {
		return id1;
	}
	public long getId2() {
		return id2;
	}
	public MainTabs.Tab getTab() { return tab; }

    public void setClassTag(String classTag) {
		this.classTag = classTag;
	}
	public void setFeedCode(String feedCode) {
		this.feedCode = feedCode;
	}
	public void setId1(long id1) {
		this.id1 = id1;
	}
	public void setId2(long id2) {
		this.id2 = id2;
	}
	public void setTab(MainTabs.Tab tab) {
		this.tab = tab;
	}

	@Override
	public String toString() {
		// The label reads PageLink rather than the class name, and a null tab prints as null.
		return "PageLink{" +
				"tab=" + (tab != null ? tab.name() : null) +
				", feedCode='" + feedCode + '\'' +
				", id1=" + id1 +
				", id2=" + id2 +
				", classTag='" + classTag + '\'' +
				'}';
	}

	/**
	 * Wraps exactly one NavigationLink that is created when the Builder is constructed.
	 */
	public static class Builder{
		private final NavigationLink navigationLink;

		public Builder(){
			this.navigationLink = new NavigationLink();
		}

		/**
		 * Returns the same wrapped instance on every call, so setter calls made after build still
		 * change a link already handed out.
		 */
		public NavigationLink build(){
			return navigationLink;
		}

		public Builder setClassTag(String classTag){
			navigationLink.setClassTag(classTag);
			return this;
		}

		/**
		 * Sets only the feed code; id1 and id2 keep their current values, which are 0 on a new
		 * link.
		 */
		public Builder setPage(String feedCode){
			navigationLink.setFeedCode(feedCode);
			return this;
		}

		public Builder setTab(MainTabs.Tab tabName){
			navigationLink.setTab(tabName);
			return this;
		}

		public Builder setPage(String feedCode, long id1){
			navigationLink.setFeedCode(feedCode);
			navigationLink.setId1(id1);
			return this;
		}

		/**
		 * Overwrites the feed code and both ids together.
		 */
		public Builder setPage(String feedCode, long id1, long id2){
			navigationLink.setFeedCode(feedCode);
			navigationLink.setId1(id1);
			navigationLink.setId2(id2);
			return this;
		}
	}
}
