/*
 * Holds the app-wide news list in one lazily created instance. getNewData fetches the feed for the
 * user's language, rebuilds the item and id lists from the JSON response, and then notifies the
 * one registered DataLoadListener. isNewNews compares the loaded ids with the ids the database
 * records as read. openDetail sends a tapped item to a browser intent, a tab switch or a detail
 * fragment, chosen by its target type.
 */
package com.torberex.app.ui.discovery.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.api.NewsController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabFragment;
import com.torberex.app.model.News;
import com.torberex.app.ui.content.ContentDetailFragment;
import com.torberex.app.ui.content.CuratorPageFragment;
import com.torberex.app.ui.content.GalleryDetailFragment;
import com.torberex.app.ui.event.EventJoinFragment;
import com.torberex.app.ui.social.SocialProfileFragment;
import com.torberex.app.ui.social.TweetDetailFragment;
import com.torberex.app.ui.social.board.BoardListFragment;
import com.torberex.app.ui.store.ProductDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewsHelper {
    private static final String TAG = NewsHelper.class.getSimpleName();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static NewsHelper instance = null;
    /**
     * Filled together with newsIds in getNewData, one id per parsed item, so both lists have the
     * same length after a clean load.
     */
    private ArrayList<News> newsItems = new ArrayList<News>();
    /**
     * Only one listener is kept, so setting a new one replaces the previous one.
     */
    private DataLoadListener dataLoadListener;
    private List<Long> newsIds = new ArrayList<Long>();

    public interface DataLoadListener{
        public void onLoad();
    }

    private NewsHelper() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static NewsHelper getInstance() {
        if (instance == null) {
            synchronized (NewsHelper.class) {
                if (instance == null) {
                    instance = new NewsHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the current list object itself. Each reload swaps in a new list, so a reference
     * taken before getNewData finishes still holds the old items.
     */
    public ArrayList<News> getNewsItem(){
        return newsItems;
    }

    public void setDataLoadListener(DataLoadListener listener){
        dataLoadListener = listener;
    }

    public void getNewData(Context context){
        NewsController.getNews(context, new FLNetwork.ResponseListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // New lists are built for each response instead of clearing the old ones. If
                    // parsing fails part way, they keep only the items parsed before the failure,
                    // for example 2 of 5.
                    newsItems = new ArrayList<News>();
                    newsIds = new ArrayList<Long>();

                    for(int i = 0; i < response.length(); i++) {
                        News instance = new News();
                        instance.setModel(response.getJSONObject(i));
                        newsItems.add(instance);
                        newsIds.add(Long.valueOf(instance.getNewsId()));
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }finally{
                    // Runs in finally, so the listener hears about every response, even one that
                    // failed to parse, and can refresh its views either way.
                    if( dataLoadListener != null){
                        dataLoadListener.onLoad();
                    }
                }
            }
        }, UserProfileModel.getMyLangId());
    }

    /**
     * new 마크가 붙는지 판별
     * 정보가 하나라도 다르면 true
     * @return
     *
     */
    public boolean isNewNews(){

        // Example: loaded ids [5, 7] and read ids [5] make containsAll false, so the mark shows,
        // while read ids [5, 7, 9] hide it. With no loaded ids there is no mark, and a null read
        // list counts as everything new.
        boolean isNew = true;

        if(newsIds.size() > 0) {
            List<Long> readNewsIds = DatabaseHelper.getInstance().getReadNewsId();

            if(readNewsIds != null)
                isNew = !readNewsIds.containsAll(newsIds);
        } else
            isNew = false;

        return isNew;
    }

    public void openDetail(Context context, News newsItem, View v){
        // A null item or context ends the call without opening anything.
        if(newsItem == null || context == null){
            return;
        }

        switch (newsItem.getTargetType()){
            // If no activity handles the URL or the start fails, the error is logged and a
            // localized failure toast is shown in place of a crash.
            case BROWSER:
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.getTargetUrl())));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                    Toast.makeText(context, AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                }
                break;
            case SOCIALMEDIA:
                NaviUtil.addFragment(context, TweetDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case TWITTER:
                NaviUtil.addFragment(context, SocialProfileFragment.newInstance(newsItem.getTargetId()));
                break;
            case CONTENT:
                NaviUtil.addFragment(context, ContentDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case GALLERY:
                NaviUtil.addFragment(context, GalleryDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case CURATOR:
                NaviUtil.addFragment(context, CuratorPageFragment.newInstance(newsItem.getTargetId()));
                break;
            case LINK:
                // The item is put in DataCache just before the web fragment is added, and that
                // fragment is created without arguments.
                DataCache.getInstance().put(newsItem);
                NaviUtil.addFragment(context, new NewsWebDetailFragment());
                break;
            case TR_REQUEST:
                // Switches to the request tab, then pops one back-stack entry when the current
                // fragment is not a tab fragment, so the tab becomes visible. The casts require
                // the context to be a BaseActivity that is also an AppCompatActivity.
                NaviUtil.moveTab(context, CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode());

                if(!(((BaseActivity) context).getCurFragment() instanceof BaseTabFragment))
                    ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();

                break;
            case TR_RECEIVE:
                // Same steps as TR_REQUEST but for the translate tab, which is picked by its
                // sequence code rather than its code.
                NaviUtil.moveTab(context, CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getSeqCode());

                if(!(((BaseActivity) context).getCurFragment() instanceof BaseTabFragment))
                    ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();

                break;
            case STORE:
                NaviUtil.addFragment(context, ProductDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case BOARD:
                NaviUtil.addFragment(context, BoardListFragment.newInstance(newsItem.getTargetId()));
                break;
            case EVENT:
                NaviUtil.addFragment(context, EventJoinFragment.newInstance(newsItem.getTargetId()));
                break;
            // Any other target type opens nothing.
            default:
                break;
        }
    }
}
