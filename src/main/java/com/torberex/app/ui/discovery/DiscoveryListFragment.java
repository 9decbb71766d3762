/*
 * Shows the discovery feed as a pull-to-refresh list, with an auto-scrolling news header above it.
 * initAdapter chooses the social-media and news feed bits and seeds the paging id from
 * JsonMultipleListHelper. requestListItemsToServer then asks DiscoveryController for items, and
 * addListItems turns each JSON reply into feed items for the adapter and refreshes the header from
 * NewsHelper. setNewsWorking starts or stops the header's scrolling on resume, on pause and when
 * scrolling stops, depending on the list position and the selected main tab. The options menu
 * opens search or, after storage and audio permission checks, a StarVoicePopUp.
 */
package com.torberex.app.ui.discovery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabFragment;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.News;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.ui.common.OnTabClickListener;
import com.torberex.app.ui.discovery.news.NewsHeaderView;
import com.torberex.app.ui.discovery.news.NewsHelper;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.StarVoicePopUp;

import java.util.ArrayList;

import org.json.JSONArray;

public class DiscoveryListFragment extends AbsPullToRefreshFragment
		implements OnTabClickListener {
	 
	private NewsHeaderView headerView;
	/**
	 * Index of the first visible row, updated on every onScroll; setNewsWorking treats 0 or less
	 * as the list being at its top row.
	 */
	private int firstVisibleItem;
    /**
     * Bit set of CodeBook.NEWSFEED codes, set in initAdapter and used again by
     * requestListItemsToServer to rebuild the first paging id.
     */
    private int feedCode;
	/**
	 * Optional listener for finished loads; addListItems notifies it only when news exists, 100 ms
	 * after putting that news into the header.
	 */
	private DataLoadListener dataLoadListener;
	public interface DataLoadListener{
		public void loadComplete();
	}

    private static final String ARG_POSITION = "position";

    /**
     * Puts the position into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static DiscoveryListFragment newInstance(int position) {
        DiscoveryListFragment f = new DiscoveryListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);

        return f;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = DiscoveryListFragment.class.getSimpleName();
        setHasOptionsMenu(true);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saves show_user_guide as false with commit, which writes synchronously, each time the
        // list view is created.
        BaseApplication.loginPref.edit().putBoolean("show_user_guide", false).commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.discovery_menu, menu);

        MenuItem starVoiceMenuItem = menu.findItem(R.id.menu_star_voice);
        // The star voice item stays visible only for entertainer profiles.
        if (!UserProfileModel.isEntertainer) {
            starVoiceMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.menu_search) {
            NaviUtil.addFragment(getActivity(), new DiscoverySearchFragment());
        } else if (item.getItemId() == R.id.menu_star_voice) {
            showStarVoice();
        } else {
            // Items other than search and star voice go to the superclass, and its result is
            // returned.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void showStarVoice() {

        // Checks storage first and, inside that grant callback, audio, both with the STAR_VOICE
        // request code, so the popup is built only once both checks reach OnGrantPermission. When
        // the system has to ask, onRequestPermissionsResult calls this method again, so the chain
        // restarts and continues to the next check.
        Util.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, CodeBook.REQUEST_CODE.STAR_VOICE.getCode(), new OnPermssionCallBackListener() {
            @Override
            public void OnGrantPermission() {
                Util.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO, CodeBook.REQUEST_CODE.STAR_VOICE.getCode(), new OnPermssionCallBackListener() {
                    @Override
                    public void OnGrantPermission() {
                        startVoicePopUp = new StarVoicePopUp(getActivity(), getView());
                        startVoicePopUp.show();
                    }
                });
            }
        });
    }

    @Override
	public void initAdapter() {
        // Example: ORing the two codes gives a mask for which initPrevId returns "SO0NW0", the id
        // of the first page; that call also resets the helper's only-recommend flag.
        feedCode = CodeBook.NEWSFEED.SOCIALMEDIA.getCode() | CodeBook.NEWSFEED.NEWS.getCode();
        setBeforeId(JsonMultipleListHelper.initPrevId(feedCode));
		adapter = new FeedListAdapter(getActivity(), TAG);
		setListAdapter(adapter);
	}
	
	public void setNewsWorking() {
		// Returns early when detached or when the activity has no current fragment, leaving the
		// header's scrolling as it is.
		if(getActivity()==null||((BaseActivity)getActivity()).getCurFragment()==null) return;
    	if(headerView!=null){
	    	if(((BaseActivity)getActivity()).getCurFragment() instanceof BaseTabFragment ){
	    		BaseTabFragment curTabFrag = ((BaseTabFragment)((BaseActivity)getActivity()).getCurFragment());
	    		boolean isDiscovery = ((curTabFrag.getTabPosition()==CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode()) || (curTabFrag.getTabPosition()==CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode()));
		    	// Scrolling runs only while the list is at its top row and either discovery tab
		    	// code is selected; any other fragment or position stops it.
		    	if(firstVisibleItem<=0 && isDiscovery){
		    		headerView.startScroll();
		    	}else{
		    		headerView.stopScroll();
		    	}
	    	}else{
	    		headerView.stopScroll();
	    	}
    	}
    }

    public void readCurrentNews(){
        if(headerView != null){
            headerView.readNews();
        }
    }

	public void setDataLoadListener(DataLoadListener listener){
		dataLoadListener = listener;
	}
	@Override
	public void onResume() {
		super.onResume();
		setNewsWorking();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops the header while the fragment is paused; onResume restarts it through
		// setNewsWorking.
		if(headerView!=null)headerView.stopScroll();
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The header belongs to the destroyed list; a new one is added to the next list.
		headerView = null;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Re-evaluates only when scrolling comes to rest, using the firstVisibleItem recorded by
		// onScroll.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            setNewsWorking();
		}
		super.onScrollStateChanged(view, scrollState);
	}
	 
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
	
	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("discovery");
	}

	@Override
	protected String getScreenName() {
		return null;
	}

	@Override
	public void scrollToTop() {
		listView.smoothScrollToPosition(0);
	}

	@Override
	public void addListItems(ACTION action, JSONArray listJA) {
        try{
            // Parsing errors are printed and swallowed, so the finally block still refreshes the
            // header even when the adapter received nothing.
            ArrayList<BaseFeedItem> feedItems = JsonMultipleListHelper.getFeedItemsFromJson(getActivity(), listJA);
            adapter.addItemsByAction(action, feedItems);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            ArrayList<News> newsItems = NewsHelper.getInstance().getNewsItem();

            // The header is built and added to the list once per view, when news first arrives;
            // later loads only replace its data. With no news from NewsHelper, nothing changes.
            if(getActivity() != null && newsItems.size() > 0){
                if(headerView == null){
                    headerView = new NewsHeaderView(getActivity());
                    // Pull-to-refresh is disabled while the news pager is being dragged and
                    // re-enabled when the drag ends, so the two gestures don't compete.
                    headerView.setPagerDragListener(new NewsHeaderView.PagerDragListener() {
                        @Override
                        public void onDragStart() {
                            setEnablePullToRefresh(false);
                        }

                        @Override
                        public void onDragEnd() {
                            setEnablePullToRefresh(true);
                        }
                    });
                    listView.addHeaderView(headerView);
                }
                headerView.setNewsData(newsItems);
                if(dataLoadListener != null)
                    headerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dataLoadListener.loadComplete();
                        }
                    },100);
            }
        }
	}

	@Override
	public void requestListItemsToServer(String beforeId) {
        String curPrevId = beforeId;
        // A null id means the first page, so the starting id is rebuilt from feedCode.
        if(curPrevId == null){
            curPrevId = JsonMultipleListHelper.initPrevId(feedCode);
        }
        // Sends a request only when CharUtil accepts the id and the last parsed page held more
        // than RF items; otherwise further loading stops. Example: a page with only RF entries
        // sets the helper flag, so the next call ends paging.
        if (CharUtil.isValidString(curPrevId) && !JsonMultipleListHelper.isOnlyRecommend()) {
            DiscoveryController.getFeedItems(getActivity(), getResponseListener(), errorListener, curPrevId);
        } else {
            stopMoreLoading();
        }
	}

    /**
     * Popup created in showStarVoice and kept so that photo results and photo permission grants
     * can be passed to it; null until it is first shown.
     */
    private StarVoicePopUp startVoicePopUp;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Photo picker results reach the popup only on RESULT_OK and only when a popup exists.
        if (requestCode == CodeBook.REQUEST_CODE.STAR_PHOTO.getCode()) {
            if (resultCode == Activity.RESULT_OK && startVoicePopUp != null) {
                startVoicePopUp.setStarPhoto(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only when Util.verifyPermissions accepts the grant results: STAR_VOICE reruns the
        // permission chain, and STAR_PHOTO opens the popup's image chooser.
        if (Util.verifyPermissions(getActivity(), grantResults)) {
            if (requestCode == CodeBook.REQUEST_CODE.STAR_VOICE.getCode()) {
                showStarVoice();
            } else if (requestCode == CodeBook.REQUEST_CODE.STAR_PHOTO.getCode()) {
                if (startVoicePopUp != null) {
                    startVoicePopUp.showImageChoose();
                }
            }
        }
    }

    private FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {

        @Override
        public void onError(TorberexException e) {
            // Any load error clears the inherited shudLoad flag.
            shudLoad = false;
        }
    };
}
