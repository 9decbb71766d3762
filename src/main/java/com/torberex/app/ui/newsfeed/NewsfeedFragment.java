/*
 * Shows a paged newsfeed list. initListView builds feedCode, a mask of the feed types to request,
 * and derives the first prevId cursor from it. Reaching the end of the list requests older items
 * with prevId (LOAD_MORE), and pull-to-refresh requests newer ones with nextId (PULL_REFRESH).
 * Both replies go through getListener, which adds items to the adapter and moves the cursors
 * forward. The isLoading flag stops the scroll listener from sending another request until a reply
 * or an error clears it, and update() rebuilds the list after a push-setting or follow change on
 * the newsfeed tab.
 */
package com.torberex.app.ui.newsfeed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.adapter.AbsListAdapter;
import com.torberex.app.api.controller.NewsfeedController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Guide;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsfeedFragment extends AbsMainFragment {

    private static final String TAG = NewsfeedFragment.class.getSimpleName();
    private static final String ARG_POSITION = "position";
	
	/**
	 * Bit mask built in initListView and passed to NewsfeedHelper to decide which type segments
	 * the prevId cursor has.
	 */
	private int feedCode = 0;	

	/**
	 * Composite cursor for older items. For example, when the mask holds only the SOCIALMEDIA and
	 * NEWS codes, it starts as "SO0NW0".
	 */
	private String prevId = "";
    /**
     * Stays empty until a reply supplies "next_id", so a pull refresh before the first reply sends
     * an empty id.
     */
    private String nextId = "";
	/**
	 * While true, the next successful reply also records nextId.
	 */
	private boolean isFirstLoading = true;
	/**
	 * Set when a LOAD_MORE reply has no items; it stops end-of-list loads until initListView
	 * resets it.
	 */
	private boolean isLastFeed = false;

	/**
	 * Stops the spinner and clears isLoading so a later scroll can retry. The cursors stay as they
	 * were.
	 */
	private Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			setRefreshing(false);
			isLoading = false;
			TorberexException exception = new TorberexException(error);
			exception.printError(TAG);
		}
	};
	
	/**
	 * navigation is assigned from a static method, so it is shared by every instance, and the
	 * latest call wins.
	 */
	public static NewsfeedFragment newInstance(NaviController mainNavigation, int position){
        navigation = mainNavigation;
		NewsfeedFragment f = new NewsfeedFragment();	
		Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering with the main view is what lets update() receive tab events. If the activity
		// is not a BaseActivity, the failure is only logged, and this fragment then gets no
		// updates.
		try{
			((BaseActivity)getActivity()).getMainView().registerObserver(NewsfeedFragment.this);
		}catch(Exception e){
			LogUtil.e(TAG, e);
		}
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState){
		super.onViewCreated(v, savedInstanceState);

		initAdapter();
        setOnRefreshListener(getRefreshListener());
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Clears the "show_user_guide" flag each time the activity is created; commit writes it
        // synchronously.
        TorberexApplication.loginPref.edit().putBoolean("show_user_guide", false).commit();
        initListView();
    }
	
	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("newsfeed");
	}
	
	@Override
	protected SwipeRefreshLayout.OnRefreshListener getRefreshListener(){
		return new SwipeRefreshLayout.OnRefreshListener(){

			@Override
			public void onRefresh() {
                NewsfeedController.getFeedItems(getActivity(),
                        getListener(ACTION.PULL_REFRESH), errorListener, ACTION.PULL_REFRESH, nextId);
			}
		};
	}
	
	@Override
	protected void initListView() {
		isFirstLoading = true;
		isLastFeed = false;
		// Social media and news are always requested. TR_RECEIVE is added unless the
		// "push_need_tr" preference is false, and it defaults to true.
		feedCode = CodeBook.NEWSFEED.SOCIALMEDIA.getCode() | CodeBook.NEWSFEED.NEWS.getCode();
		if(TorberexApplication.oriPref.getBoolean("push_need_tr", true))
			feedCode = feedCode | CodeBook.NEWSFEED.TR_RECEIVE.getCode();
		// Every requested type starts at index 0, and nextId is cleared, so paging starts over.
		prevId = NewsfeedHelper.initPrevId(feedCode);
        nextId = "";
	}

    /**
     * Resets the cursors and replaces the adapter with one that holds only the guide item; the
     * scroll listener's load branches then fill it again.
     */
    @Override
    protected void refreshListView(){
        initListView();
        showLoading();
        initAdapter();
    }
	
	@Override
	public void scrollToTop(){
		listView.smoothScrollToPosition(0);
	}

	@Override
	protected AbsListView.OnScrollListener getScrollListener(){
		return new AbsListView.OnScrollListener(){

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Prevents a second request while one is in flight, since onScroll fires
				// repeatedly.
				if(isLoading)
					return;
				
				// Example: with one header and one footer, initialViewCount is 3, so the first
				// branch fires at the top with at most 3 views visible and an empty adapter.
				int initialViewCount = listView.getHeaderViewsCount()
						+ listView.getFooterViewsCount() + 1;
				int lastItem = firstVisibleItem + visibleItemCount;
				
				try{
					if (!isLoadingDone() && firstVisibleItem == 0
							&& visibleItemCount <= initialViewCount
							&& adapter.getCount() <= 0) {
						isFirstLoading = true;
						isLoading = true;

                        NewsfeedController.getFeedItems(getActivity(),
                                getListener(ACTION.LOAD_MORE), errorListener, ACTION.LOAD_MORE, prevId);
					} else if (!isLoadingDone() && !isLastFeed && lastItem == totalItemCount) {
						// Second branch: the last visible position has reached totalItemCount, so
						// older items are requested with the current prevId.
						isLoading = true;

                        NewsfeedController.getFeedItems(getActivity(),
                                getListener(ACTION.LOAD_MORE), errorListener, ACTION.LOAD_MORE, prevId);
					}
				}catch(Exception e){
					LogUtil.e(TAG, e);
				}
			}
		};
	}
	
	private Response.Listener<String> getListener(final ACTION action){
		return new Response.Listener<String>(){

			@Override
			public void onResponse(String response) {
				setRefreshing(false);
				isLoading = false;
				
				try {
					JSONObject newsfeedJO = new JSONObject(response);
					ArrayList<AbsFeedItem> feedItems = NewsfeedHelper.getFeedItemsFromJson(newsfeedJO);
					// The helper returns null for a missing or empty "list". For LOAD_MORE that
					// marks the end of the feed; a null from PULL_REFRESH is still passed to the
					// adapter.
					if (action == ACTION.LOAD_MORE && feedItems == null) {
                        isLastFeed = true;
						hideLoading();
					} else {
						adapter.addFeedItems(action, feedItems);

                        /**
                         * 처음이거나 풀새로 고침인 경우 넥스트아이디를 받아온다.
                         */
                        if (isFirstLoading || action == ACTION.PULL_REFRESH) {
                            // Later LOAD_MORE replies leave nextId alone, so it keeps pointing
                            // past the newest items loaded.
                            nextId = newsfeedJO.optString("next_id");
                            isFirstLoading = false;
                        }

                        // prevId changes only when the reply has a valid "prev_id", which
                        // getPrevId turns into per-type indexes one lower.
                        if(CharUtil.isValidString(newsfeedJO.optString("prev_id"))){
                            prevId = NewsfeedHelper.getPrevId(feedCode, newsfeedJO.optString("prev_id"));
                        }
					}
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}			
			}
			
		};
	}

	
	@Override
	public void update(int type, int action, int id) {
		// Only the NEWSFEED tab with a PUSH_SETTING or FOLLOW action triggers a full rebuild; all
		// other events are ignored.
		if (type == CodeBook.MAIN_TAB.NEWSFEED.getCode()
					&& (action == CodeBook.UPDATE_CODE.PUSH_SETTING.getCode()
							|| action == CodeBook.UPDATE_CODE.FOLLOW.getCode())) {
            refreshListView();
		}
	}
	
	private void initAdapter(){
        adapter = new AbsListAdapter(getActivity(), navigation);
        addGudeView();
		setListAdapter(adapter);
	}

    private void addGudeView(){
        ArrayList<AbsFeedItem> feedItems = new ArrayList<AbsFeedItem>();

        // The guide item goes first unless the user closed it. setFeedItems then makes this list
        // the adapter's starting content.
        boolean closed = TorberexApplication.userPref.getBoolean("guide_close", false);

        if(!closed)
            feedItems.add(new Guide());

        adapter.setFeedItems(feedItems);
    }
}
