/*
 * Keeps the items behind a ListView and either replaces or extends them according to a
 * pull-to-refresh action, notifying the view after each change. Subclasses supply getItemId,
 * getView and getLastId, and getLastItem gives them the tail item as the paging cursor, or null
 * when the list is empty.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 모든 Adapter가 상속받을 부모 Adapter Class로서 전체 ListView가 가지는 Adapter의
 * 공통의 Interface와 속성들을 정의함.
 * 
 */

public abstract class AbsAdapter<T> extends BaseAdapter{
	protected OnDataChangeListener onDataChangeListener;
	protected Context context;
	protected List<T> feedItems;

	public abstract long getLastId();

	public AbsAdapter(Context context) {
		this.context = context;
		this.feedItems = new ArrayList<T>();
	}

	public Object getItem(int position) {
		return feedItems.get(position);
	}

	public int getCount() {
		return feedItems.size();
	}

	@SuppressWarnings("unchecked")
	public T getLastItem(){
		// Returns null on an empty list, so getLastId implementations must check for null before
		// reading an id.
		return getCount() <= 0 ? null : (T) getItem(getCount()-1);
	}

	public void addItemsByAction(AbsPullToRefreshFragment.ACTION action, ArrayList feedAlarmItems) {
		// A null or empty batch is ignored, so a refresh that returns no rows leaves the old items
		// shown.
		if (feedAlarmItems != null && feedAlarmItems.size() > 0) {
			// A null action counts as a full refresh; any action other than REFRESH_ALL or
			// LOAD_MORE changes nothing.
			if(action == null || action == AbsPullToRefreshFragment.ACTION.REFRESH_ALL) {
				setFeedItems(feedAlarmItems);
			} else if (action == AbsPullToRefreshFragment.ACTION.LOAD_MORE){
				addFeedItems(feedAlarmItems);
			}
		}
	}

	public void setFeedItems(ArrayList feedAlarmItems) {
		// The given list becomes the backing list itself, so later addFeedItems calls append to
		// that same list.
		this.feedItems = feedAlarmItems;
		notifyDataSetChanged();
	}

	public void addFeedItems(ArrayList feedAlarmItems) {
		this.feedItems.addAll(feedAlarmItems);
		notifyDataSetChanged();
	}
	
	public void removeFeedItem(int index) {
		this.feedItems.remove(index);
		notifyDataSetChanged();
	}

	// Adapter의 모든 item들을 clear
	public void clearFeedItems(){
		this.feedItems.clear();
		notifyDataSetChanged();
	}
	
	public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
		this.onDataChangeListener = onDataChangeListener;
	}
}
