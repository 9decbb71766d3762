/*
 * Shows one tweet as a detail page. A TweetView in detail mode is handed to initFeedDetailView
 * along with the observer manager, and the page title follows the tweet's author name, or "Tweet"
 * when there is none.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;

import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.common.AbsDetailListView;
import com.torberex.app.ui.common.TwFeedObManager;
import com.torberex.app.util.UIUtil;

public class TweetDetailView extends AbsDetailListView {

    private static final String TAG = "TweetDetailView";

    // 아이템
    private TweetView tweetView;

    public TweetDetailView(Context context, NaviController nav, TwFeedObManager manager, Tweet tweet, AbsDetailListView.OPEN_TYPE type) {
        super(context);
        this.context = context;
        navigation = nav;
        openType = type;

        // 페이지명
        pageName = tweet.getTwitterName() == null ? "Tweet" : tweet.getTwitterName();

        // 트윗 뷰어
        tweetView = new TweetView(context, navigation, tweet, true, false);
        tweetView.initDetailView(commentClickListener, manager);
        tweetView.setTweetItemChangeListener(new TweetView.TweetItemChangeListener() {
            @Override
            public void onChange(Tweet tweet) {
                // A null name keeps the current title. Otherwise setActionBar redraws the bar with
                // the new pageName.
                if (tweet.getTwitterName() != null) {
                    pageName = tweet.getTwitterName();
                    nav.setActionBar();
                }
            }
        });

        // form feed 설정
        initFeedDetailView(CodeBook.NEWSFEED.SOCIALMEDIA, manager, tweetView, tweet);

        UIUtil.closeKeyBoard(context, this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void update(int curTs, int count) {
        tweetView.updateCommentCount(count);
        // A positive curTs is passed to refreshData. Zero or a negative value falls back to the
        // value of tweetView.getId().
        tweetView.refreshData(curTs > 0 ? curTs : tweetView.getId());
    }

    @Override
    public void pop() {
        // Unregisters this view from obManager, which ends the update calls it receives from
        // there.
        obManager.removeObserver(this);
    }

}
