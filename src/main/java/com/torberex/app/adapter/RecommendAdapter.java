/*
 * Feeds recommendation cards, either Twitter or content, to a ViewPager, building a new card view
 * for each page and removing it when the pager drops the page. setFeedItems must supply the items
 * and also sets MAX_COUNT. Until it is called, getCount is 0 and no page is built. setPrimaryItem
 * records the page in front so that getCurView can return it.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.newsfeed.RecommendContentView;
import com.torberex.app.ui.newsfeed.RecommendTwitterView;
import com.torberex.app.util.UIUtil;

import java.util.List;

/**
 * 순환 조회를 위해 무척 큰 숫자를 전달하고 position 을 항목 수로 나눈 나머지로 항목을 찾습니다.
 */

public class RecommendAdapter extends PagerAdapter {

	private static final String TAG = RecommendAdapter.class.getSimpleName();

	private NaviController navigation;
	private Context context;
	private List<AbsFeedItem> feedItems;
	private View curView;
	private int MAX_COUNT ;

	public RecommendAdapter(Context context, NaviController navigation){
		this.context = context;
		this.navigation = navigation;
	}

	/**
	 * MAX_COUNT 는 feedItems.size 와 같음
	 */
	@Override
	public Object instantiateItem(View container, int position) {

		// Cards are half the screen wide with a 4:3 height, so a 1080-pixel-wide screen gives 540
		// by 720.
		int childViewWidth = UIUtil.getScreenWidth(context)/2;
		int childViewHeight = (childViewWidth*4)/3;//4:3 비율

		// With 3 items, page 7 shows item 1.
		int realPos = (MAX_COUNT==0)? 0 : position%MAX_COUNT;
		AbsFeedItem feedItem = feedItems.get(realPos);
		View feedView = null;

		// Items of any other type get no view, and null is returned for them.
		if(feedItem instanceof Twitter){
			feedView = new RecommendTwitterView(context, (Twitter)feedItem, navigation);
			((RecommendTwitterView)feedView).setSize(childViewWidth,childViewHeight);
		}else if(feedItem instanceof Content){
			feedView = new RecommendContentView(context, (Content)feedItem);
			((RecommendContentView)feedView).setSize(childViewWidth,childViewHeight);
		}

		if(feedView != null){
			((iViewUpdate)feedView).updateViews(feedItem);
			((ViewPager) container).addView(feedView,0);
		}
		return feedView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public int getCount() {
		// A non-empty list reports Integer.MAX_VALUE pages, and an empty or unset list reports 0.
		return (feedItems==null || feedItems.isEmpty())? 0 :Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		curView = (View)object;
	}

	public void setFeedItems(List<AbsFeedItem> feedItems){
		this.feedItems = feedItems;
		MAX_COUNT = this.feedItems.size();

		notifyDataSetChanged();
	}

	public View getCurView(){
		return curView;
	}
}
