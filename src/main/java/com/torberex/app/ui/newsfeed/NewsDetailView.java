/*
 * Detail screen for one news item. It builds a NewsView in detail mode, passes it to the shared
 * detail-list base, and updates the comment count when the feed observer manager calls update. pop
 * removes this view from that manager.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;
import android.view.View;

import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.News;
import com.torberex.app.ui.common.AbsDetailListView;
import com.torberex.app.ui.common.TwFeedObManager;

public class NewsDetailView extends AbsDetailListView {

    private static final String TAG = "NewsDetailView";

    private NewsView newsView;

    /**
     * Same as the other constructor, with no event view (null).
     */
    public NewsDetailView(Context context, NaviController naviController, TwFeedObManager feedObManager, News newsItem, final OPEN_TYPE openType) {
        super(context);

        initNewsDetailView(context, naviController, feedObManager, newsItem, openType, null);
    }

    public NewsDetailView(Context context, NaviController naviController, TwFeedObManager feedObManager, News newsItem, final OPEN_TYPE openType, View eventView) {
        super(context);

        initNewsDetailView(context, naviController, feedObManager, newsItem, openType, eventView );
    }

    private void initNewsDetailView(Context context, NaviController naviController, TwFeedObManager feedObManager, News newsItem, final OPEN_TYPE openType, View eventView){
        this.context = context;
        navigation = naviController;
        this.openType = openType;
        // The news title becomes the page name that getPageName returns.
        pageName = newsItem.getTitle();

        newsView = new NewsView(context, naviController, newsItem, true);
        // The news view is fully prepared before initFeedDetailView receives it.
        newsView.initDetailView(commentClickListener, feedObManager, eventView);

        initFeedDetailView(CodeBook.NEWSFEED.NEWS, feedObManager, newsView, newsItem);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void update(int langId, int commentCount) {
        newsView.updateCommentCount(commentCount);
        newsView.refreshData();
    }

    @Override
    public void pop() {
        // Unregisters from the observer manager so that a closed detail view stops receiving
        // updates.
        obManager.removeObserver(this);
    }

}
