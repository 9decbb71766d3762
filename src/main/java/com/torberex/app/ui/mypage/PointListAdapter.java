/*
 * Adapts the points history to PointItemView rows and derives a running balance for each entry.
 * The balance starts from UserProfileModel.totalPoints and walks backwards through the items as
 * pages arrive. totalPoint and preAmount therefore carry over between load-more pages until
 * removeAll resets them.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Point;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;

import java.util.ArrayList;

public class PointListAdapter extends AbsAdapter<Point>{

	private static final String TAG = PointListAdapter.class.getSimpleName();
	
	private int totalPoint = UserProfileModel.totalPoints, preAmount = 0;
	
	public PointListAdapter(Context context) {
		super(context);
	}

	public void add(int index, Point item){
		item.setTotal(UserProfileModel.totalPoints);
		feedItems.add(index, item);
		notifyDataSetChanged();
	}
	
	public void addAll(ArrayList<Point> listItems) {
		// Each item's total is the balance left after it: subtract the previous item's amount,
		// then assign. With totalPoints 1000 and amounts 200, -50 and 300, the totals are 1000,
		// 800 and 850.
		for(int i=0; i<listItems.size(); i++){
			totalPoint -= preAmount;
			listItems.get(i).setTotal(totalPoint);
			
			preAmount = listItems.get(i).getAmount();
		}
		
		feedItems.addAll(listItems);
		notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void addItemsByAction(AbsPullToRefreshFragment.ACTION action, ArrayList items){
		// Null or empty input, and any action other than LOAD_MORE or REFRESH_ALL, leaves the list
		// unchanged.
		if (items != null && items.size() > 0) {
			if (action == AbsPullToRefreshFragment.ACTION.LOAD_MORE) {
				addAll(items);
			} else if (action == AbsPullToRefreshFragment.ACTION.REFRESH_ALL) {
				removeAll();
				addAll(items);
			}
		}
	}
	
	public void removeAll(){
		totalPoint = UserProfileModel.totalPoints;
		preAmount = 0;
		feedItems.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		if(view == null){
			view = new PointItemView(context);
		}
		
		// The header flag is recomputed on every bind, since it depends on the item above.
		feedItems.get(i).setTitle(isNewGroupTitle(i));
		((PointItemView)view).updateViews(feedItems.get(i));
		return view;
	}

	@Override
	public long getItemId(int i) {
		return feedItems.get(i).getPointId();
	}

	@Override
	public long getLastId() {
		// Expects at least one item in the list.
		return feedItems.get(getCount()-1).getPointId();
	}

	private boolean isNewGroupTitle(int position){
		// Position 0 always opens a group; a later item opens one when its month differs from the
		// month of the item above.
		if(position == 0){
			return true;
		}
		
		int nowTitle = feedItems.get(position).getReqDate().getMonth(), preTitle = feedItems.get(position-1).getReqDate().getMonth();
		
		return nowTitle != preTitle;
	}
}
