/*
 * Describes where a tap should lead: a main tab, a page named by a class tag, or a feed page
 * addressed by a code plus up to two numeric ids. The nested Builder fills one instance through
 * the plain setters and hands it out, and Notification reads which fields are set to decide the
 * kind of navigation. Ids that are never set stay 0, and tab, feedCode and classTag stay null.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.ui.main.MainTabs;

public final class NavigationLink {
    private MainTabs.Tab tab = null;
    private String feedCode;
    private long id1;
    private long id2;
    private String classTag;

    /**
     * Wraps a single NavigationLink created in the constructor. build returns that same object, so
     * setter calls made on the builder after build still change the link already handed out.
     */
    public static class Builder {
        private final NavigationLink navigationLink;

        public Builder() {
            navigationLink = new NavigationLink();
        }

        public NavigationLink build() {
            return navigationLink;
        }

        public Builder setClassTag(String classTag) {
            navigationLink.setClassTag(classTag);
            return this;
        }

        /**
         * Sets only the feed code and leaves both ids at 0 unless set earlier, so
         * Notification.hasPageLink stays false for a link built with this overload alone.
         */
        public Builder setPage(String feedCode) {
            navigationLink.setFeedCode(feedCode);

            return this;
        }

        public Builder setTab(MainTabs.Tab tab) {
            navigationLink.setTab(tab);
            return this;
        }

        /**
         * Leaves id2 at its current value, 0 unless set earlier, so Notification.hasPageLink can
         * pass on a positive id1 alone.
         */
        public Builder setPage(String feedCode, long id1) {
            navigationLink.setFeedCode(feedCode);
            navigationLink.setId1(id1);

            return this;
        }

        public Builder setPage(String feedCode, long id1, long id2) {
            navigationLink.setFeedCode(feedCode);
            navigationLink.setId1(id1);
            navigationLink.setId2(id2);

            return this;
        }
    }

    public String getClassTag() {
        return classTag;
    }

    public void setClassTag(String classTag) {
        this.classTag = classTag;
    }

    public String getFeedCode() {
        return feedCode;
    }

    public void setFeedCode(String feedCode) {
        this.feedCode = feedCode;
    }

    public long getId1() {
        return id1;
    }

    public void setId1(long id1) {
        this.id1 = id1;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public MainTabs.Tab getTab() {
        return tab;
    }

    public void setTab(MainTabs.Tab tab) {
        this.tab = tab;
    }

    @Override
    public String toString() {
        // The tab is printed by its enum name, or as "null" when no tab is set.
        return "PageLink{" +
                "tab=" + (tab != null ? tab.name() : null) +
                ", feedCode='" + feedCode + '\'' +
                ", id1=" + id1 +
                ", id2=" + id2 +
                ", classTag='" + classTag + '\'' +
                '}';
    }
}
