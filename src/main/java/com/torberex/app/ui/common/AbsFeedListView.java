/*
 * A pull-to-refresh container that holds one ListView with a loading footer for feed lists. Both
 * the swipe gesture and refreshListView end in the abstract onPullToRefresh, while subclasses
 * provide list setup and a scroll listener. The isLoading flag is shared with subclasses and is
 * cleared by errorListener when a Volley request fails. The loading footer is attached in the
 * constructor, is added at most once, is removed by hideLoading, and isLoadingDone reports its
 * state.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;

public abstract class AbsFeedListView extends SwipeRefreshLayout {
	private static final String TAG = AbsFeedListView.class.getSimpleName();
	
	public enum ACTION {
		PULL_REFRESH,
		LOAD_MORE
	}
		
	protected boolean isLoading = false;
	protected ListView listView;
	protected LinearLayout loading;
	
	protected Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// The flag is cleared before the error is printed, so a failed request does not leave
			// the list stuck in a loading state.
			isLoading = false;
			TorberexException exception = new TorberexException(error);
			exception.printError(TAG);
		}
	};
		
	public AbsFeedListView(Context context) {
		super(context);
		
		setColorScheme(
				R.color.scheme_1, 
				R.color.scheme_2, 
				R.color.scheme_3, 
				R.color.scheme_4);
		
		// Safe before listView exists, because the listener only forwards to onPullToRefresh when
		// the user swipes.
		setOnRefreshListener(getRefreshListener());
				
		listView = new ListView(context);
		listView.setDividerHeight(0);
		listView.setCacheColorHint(0);
		listView.setScrollingCacheEnabled(false);
		listView.setSelector(new StateListDrawable());
		addView(listView);
		
		showLoading();
	}
	
	protected abstract void initListView();
	protected abstract AbsListView.OnScrollListener getScrollListener();
	protected abstract void onPullToRefresh();
	
	public void refreshListView() {
		// Posting defers the work to the UI thread's message queue, so the spinner is switched on
		// after the view has been attached and laid out.
		post(new Runnable() {
			@Override
			public void run() {
				setRefreshing(true);
				onPullToRefresh();
			}
		});
	}
	
	private OnRefreshListener getRefreshListener() {
		return new OnRefreshListener() {
			@Override
			public void onRefresh() {
				onPullToRefresh();
			}
		};
	}
	
	protected boolean isLoadingDone() {
		// Removing the footer detaches it, so isShown returns false and loading counts as done.
		return !loading.isShown();
	}
	
	protected void hideLoading() {
		listView.removeFooterView(loading);
	}
	
	protected void showLoading() {
		if(loading == null) {
			loading = LoadingFactory.makeLoadingPanOfList(getContext());
		}
		
		// Any footer already present blocks the add, so this prevents duplicate loading footers
		// but also skips the footer if a subclass added a different one first.
		if(listView.getFooterViewsCount() < 1) {
			listView.addFooterView(loading);
		}
	}
	
	public interface onRefreshListener {
		public void onRefresh();
	}
}
