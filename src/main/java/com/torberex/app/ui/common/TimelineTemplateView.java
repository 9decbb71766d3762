/*
 * Base for pull-to-refresh feed screens that stack item views in one vertical panel. A subclass
 * calls drawView to build the panel, the first-load spinner and the listeners, and implements
 * getNewsfeed to fetch data. Pulling down runs GetDataTask to ask for newer items, touching near
 * the end of the content asks for older ones, and newFeed tells getNewsfeed which direction was
 * requested. Fetched model objects come back through setFeedView, which turns each one into a
 * matching view.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.News;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.newsfeed.NewsView;
import com.torberex.app.ui.newsfeed.TweetView;
import com.torberex.app.ui.request.ReceiveView;
import com.torberex.app.ui.store.DealsListItemView;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LoadingProgressView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public abstract class TimelineTemplateView extends PullToRefreshScrollView {
    protected Context context;
    protected boolean loading = false;
    public LinearLayout scrollpanel;
    protected LoadingProgressView progressView;
    protected NaviController navigation;

    protected CodeBook.MAIN_TAB tabMenu;
    private String TAG = TimelineTemplateView.class.getSimpleName();
    protected boolean isFirstLoad = true;
    protected boolean stopLoading = false;
    protected boolean newFeed = false;
    protected int topIndex = 0;
    protected ScrollView scrollview;

    public TimelineTemplateView(Context _context, NaviController _navigationController) {
        super(_context);
        this.context = _context;
        this.navigation = _navigationController;
    }

    /**
     * Runs on each pull: onPreExecute starts the fetch on the UI thread, doInBackground only holds
     * the refresh indicator, and onPostExecute closes it.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected void onPreExecute() {
            // Before the first load completes a pull ends the refresh at once. While a request is
            // running it fetches nothing, but the indicator still stays up for 2 seconds.
            if (!isFirstLoad && !loading) {
                newFeed = true;

                getNewsfeed(true);
            }
        }

        @Override
        protected String[] doInBackground(Void... params) {
            if (!isFirstLoad) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Log.e(TAG, "Exception : " + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /**
     * Must run before setFeedView and scrolViewToTop, which use the panel and the scroll view
     * created here. The panel gets 10dp of padding above and below its items.
     */
    protected void drawView() {
        setBackgroundResource(R.color.tab_bg);

        this.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        this.setPadding(0, 0, 0, 0);

        scrollpanel = new LinearLayout(context);
        scrollpanel.setOrientation(LinearLayout.VERTICAL);

        scrollpanel.setPadding(0, UIUtil.getDpToPix(context, 10.0), 0, UIUtil.getDpToPix(context, 10.0));

        addView(scrollpanel);

        progressView = new LoadingProgressView(context);

        // The loading placeholder is added only while isFirstLoad is still true at the time the
        // view is drawn.
        if (isFirstLoad) {
            progressView.addLoadingView((LinearLayout) scrollpanel);
        }

        setOnRefreshListener(new OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                new GetDataTask().execute();
            }
        });

        scrollview = getRefreshableView();
        // bottom is the panel height minus this view's height, which is the largest scroll offset.
        // Returning false leaves the touch to the scroll view, so scrolling still works.
        scrollview.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int scrollY = scrollview.getScrollY();
                int bottom = scrollpanel.getMeasuredHeight() - getHeight();
                checkScrollToBottom(scrollY, bottom);
                return false;
            }
        });
    }

    /**
     * Asks for older items once the scroll passes 80% of the scrollable range. Example: a 3000px
     * panel in a 1000px view gives bottom 2000, so scrollY above 1600 triggers. Nothing checks
     * loading here, so every touch past the mark calls getNewsfeed again; when the content is
     * shorter than the view, bottom is negative and any touch triggers.
     */
    protected void checkScrollToBottom(final int scrollY, final int bottom) {
        if(scrollY > bottom*0.8) {
            newFeed = false;
            getNewsfeed(true);
        }
    }

    /**
     * New items are walked from last to first and each one is inserted at topIndex, so they keep
     * their order above older content: A, B, C are inserted as C, then B, then A, which gives A,
     * B, C. Older items are appended in order. Null entries are skipped, as are classes other than
     * the four listed, matched by exact class. Every view except deals items gets a bottom card
     * margin.
     */
    protected void setFeedView(final boolean isNew, final List<Object> newItemsList) {
        for(int i=0; i < newItemsList.size(); i++) {
            final Object feedItem = newItemsList.get(isNew ? newItemsList.size() - i - 1 : i);
            if(feedItem == null) {
                continue;
            }
            View feedView = null;
            if (feedItem.getClass().equals(Tweet.class)) {
                Tweet tweetItem = (Tweet)feedItem;
                feedView = new TweetView(context, navigation, tweetItem, false, true);
            } else if (feedItem.getClass().equals(Commerce.class)) {
                Commerce storeItem = (Commerce)feedItem;
                feedView = new DealsListItemView(context, navigation, storeItem);
            } else if (feedItem.getClass().equals(TrReceive.class)) {
                TrReceive receiveItem = (TrReceive) feedItem;
                feedView = new ReceiveView(context, navigation, null, receiveItem, false, true);
            } else if (feedItem.getClass().equals(News.class)) {
                News newsItem = (News) feedItem;
                feedView = new NewsView(context, navigation, newsItem, false);
            }
            if (feedView != null) {
                if(!(feedView instanceof DealsListItemView)) {
                    feedView.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.card_outer_margin));
                }
                if(isNew) {
                    scrollpanel.addView(feedView, topIndex);
                } else {
                    scrollpanel.addView(feedView);
                }

            }
        }
        scrollpanel.invalidate();
        scrollpanel.requestLayout();
    }

    public void scrolViewToTop() {
        scrollview.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Fetches the next batch. Both calls here pass true and set newFeed beforehand to give the
     * direction.
     */
    protected abstract void getNewsfeed(Object anObject);
}
