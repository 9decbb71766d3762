/*
 * Backs a mixed news-feed list whose items include tweets, receive records, news, guides and
 * recommendation cards. getView picks a view class for each item's type and reuses a recycled view
 * only when its class fits. Callers grow the list with setFeedItems or addFeedItems. They shrink
 * it with removeFeedItem, clearFeedItems or a guide's close button, and each of these refreshes
 * the list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torberex.app.R;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Guide;
import com.torberex.app.model.News;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.newsfeed.AbsMainFragment;
import com.torberex.app.ui.newsfeed.GuideView;
import com.torberex.app.ui.newsfeed.NewsView;
import com.torberex.app.ui.newsfeed.RecommendFeedView;
import com.torberex.app.ui.newsfeed.TweetView;
import com.torberex.app.ui.request.ReceiveView;

import java.util.ArrayList;
import java.util.List;

public class AbsListAdapter extends BaseAdapter{
	private static final String TAG = AbsListAdapter.class.getSimpleName();
	
	private Context context;
	private NaviController navigation;
	/**
	 * Owned by the adapter. Callers' lists are copied in with addAll, so later changes to those
	 * lists do not show here.
	 */
	private List<AbsFeedItem> feedItems;
	
	public AbsListAdapter(Context context, NaviController navigation){
		this.context = context;
		this.navigation = navigation;
		feedItems = new ArrayList<AbsFeedItem>();
	}
	
	@Override
	public int getCount() {
		return feedItems.size();
	}

	@Override
	public Object getItem(int position) {
		return feedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return feedItems.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbsFeedItem feedItem = feedItems.get(position);
		
		View feedView = convertView;
		// Recommendation cards are never recycled: a fresh view is built here, and it then goes
		// through the recycled-view branch below.
		if(feedItem instanceof RecommendFeed){
			feedView = new RecommendFeedView(context, (RecommendFeed)feedItem, navigation);
		}

		// With no recycled view, a new view is built to match the item's type.
		if (feedView == null) {
			if (feedItem instanceof Tweet) {
				feedView = new TweetView(context, navigation, (Tweet) feedItem, false, true);
			} else if (feedItem instanceof TrReceive) {
				feedView = new ReceiveView(context, navigation, null, (TrReceive) feedItem, false, true);
			} else if(feedItem instanceof News){
				feedView = new NewsView(context, navigation, (News)feedItem, false);
			} else if(feedItem instanceof Guide){
				feedView = new GuideView(context, (Guide)feedItem, getGuideCloseListener(feedItem));
			}
		} else {
			// A recycled view is reused only when its class matches the item type; otherwise a new
			// view is built. A Guide always gets a new view so its close listener matches the item.
			if (feedItem instanceof Tweet && !(feedView instanceof TweetView)) {
				feedView = new TweetView(context, navigation, (Tweet) feedItem, false, true);
			} else if (feedItem instanceof TrReceive && !(feedView instanceof ReceiveView)) {
				feedView = new ReceiveView(context, navigation, null, (TrReceive) feedItem, false, true);
			} else if(feedItem instanceof News && !(feedView instanceof NewsView)){
				feedView = new NewsView(context, navigation, (News)feedItem, false);
			} else if(feedItem instanceof Guide){
				feedView = new GuideView(context, (Guide)feedItem, getGuideCloseListener(feedItem));
			} else{
				((iViewUpdate) feedView).updateViews(feedItem);
			}
		}
		
		// Every card gets a bottom margin and only the first also gets a top margin. With a 16px
		// margin, row 0 gets padding 16 top and 16 bottom, and row 1 gets 0 top and 16 bottom.
		int OUTER_MARGIN = (int)context.getResources().getDimension(R.dimen.card_outer_margin);
		feedView.setPadding(0, position == 0 ? OUTER_MARGIN : 0, 0, OUTER_MARGIN);
		
		return feedView;
	}
	/**
	 * The item is captured when the view is built. Close removes that item from wherever it sits
	 * at tap time.
	 */
	private GuideView.OnCloseListener getGuideCloseListener(final AbsFeedItem item){
		return new GuideView.OnCloseListener() {
			@Override
			public void onClose() {
				int index = feedItems.indexOf(item);
				// If the item was already removed, indexOf returns -1 and the tap does nothing.
				if (index >= 0) {
					removeFeedItem(index);
				}
			}
		};
	}
	public void setFeedItems(ArrayList<AbsFeedItem> feedItems) {
		// Appends to the current items rather than replacing them.
		this.feedItems.addAll(feedItems);
		notifyDataSetChanged();
	}

	public void addFeedItems(AbsMainFragment.ACTION action, ArrayList<AbsFeedItem> feedItems) {
		// A null or empty batch changes nothing and triggers no refresh.
		if (feedItems != null && feedItems.size() > 0) {
			if (action == AbsMainFragment.ACTION.LOAD_MORE) {
				this.feedItems.addAll(feedItems);
			} else if (action == AbsMainFragment.ACTION.PULL_REFRESH) {
				// Pull-to-refresh puts the newer batch at the top and keeps its internal order.
				this.feedItems.addAll(0, feedItems);
			}
			// Any other action adds nothing but still refreshes the list.
			notifyDataSetChanged();
		}
	}

	public void removeFeedItem(int index){
		// The index must be in range, or List.remove throws.
		feedItems.remove(index);
		notifyDataSetChanged();
	}

	public void clearFeedItems(){
		feedItems.clear();
		notifyDataSetChanged();
	}
}
