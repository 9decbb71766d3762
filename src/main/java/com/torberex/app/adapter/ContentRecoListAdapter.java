/*
 * Lays out contents two per row, each row a horizontal LinearLayout holding a left and a right
 * RecoContentView. Row p shows items 2p and 2p+1, so the row count is the item count halved and
 * rounded up, and the last row of an odd list shows only its left view. Recycled rows find their
 * views by child order, left at index 0 and right at index 1.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.Content;
import com.torberex.app.ui.content.RecoContentView;

import java.util.ArrayList;

public class ContentRecoListAdapter extends BaseAdapter {
	
	private static final String TAG = ContentRecoListAdapter.class.getSimpleName();
	private ArrayList<Content> contentItems;
	private Context context;
	/**
	 * Passed to every RecoContentView this adapter creates.
	 */
	private boolean isRecommanded;
	
	public ContentRecoListAdapter(Context context, boolean isRecommanded) {
		this.context = context;
		this.isRecommanded = isRecommanded;
		contentItems = new ArrayList<Content>();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if(convertView != null)
			v = convertView;
		
		RecoContentView leftContentView;
		RecoContentView rightContentView;
		
		if(v == null) {
			int MARGIN = context.getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
			
			v = new LinearLayout(context);
			
			((LinearLayout)v).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			((LinearLayout)v).setOrientation(LinearLayout.HORIZONTAL);
			v.setPadding(0,0,0,0);
			
			leftContentView = new RecoContentView(context, isRecommanded);
			// The margins below are set through a cast, so RecoContentView must already carry
			// LinearLayout.LayoutParams when it is constructed.
			leftContentView.setTitleLine(2);
			leftContentView.setDuplicateParentStateEnabled(true);
			((LinearLayout.LayoutParams)leftContentView.getLayoutParams()).setMargins(MARGIN, 0, MARGIN, 0);
			((LinearLayout)v).addView(leftContentView);
			
			rightContentView = new RecoContentView(context, isRecommanded);
			rightContentView.setTitleLine(2);
			((LinearLayout.LayoutParams)rightContentView.getLayoutParams()).setMargins(0, 0, MARGIN, 0);
			
			// always added so that a recycled row still has a right view; it stays invisible when unused
			((LinearLayout)v).addView(rightContentView);
		} else {
			leftContentView = (RecoContentView)((LinearLayout)v).getChildAt(0);
			rightContentView = (RecoContentView)((LinearLayout)v).getChildAt(1);
		}
		
		// Hidden first on every bind, so a recycled row that showed a full pair shows no stale
		// content on a last odd row.
		rightContentView.setVisibility(View.INVISIBLE);
		leftContentView.updateViews(contentItems.get(position*2));
		
		// Example with 5 items: row 1 checks 4 <= 5 and shows item 3 on the right, while row 2
		// checks 6 <= 5, so item 4 stands alone.
		if(((position + 1)*2) <= contentItems.size()) {
			rightContentView.updateViews(contentItems.get((position*2)+1));
			rightContentView.setVisibility(View.VISIBLE);
		}
		
		return v;
	}

	@Override
	public int getCount() {
		// Rounds up: 5 items give 2 + 1 = 3 rows, and 4 items give 2.
		return contentItems.size()%2 == 0 ? contentItems.size()/2 : contentItems.size()/2 + 1;
	}
	
	/**
	 * Counts contents, whereas getCount counts rows.
	 */
	public int getItemCount() {
		return contentItems.size();
	}

	@Override
	public Object getItem(int i) {
		// Indexes contents, not rows, unlike getCount and getView.
		return contentItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		return contentItems.get(i).getId();
	}
	
	public void addAll(ArrayList<Content> newFunItems) {
		contentItems.addAll(newFunItems);
		notifyDataSetChanged();
	}
	
	public void setUpdateItems(ArrayList<Content> items) {
		// Keeps the given list object itself, so later addAll calls append to that list.
		contentItems = items;
		notifyDataSetChanged();
	}
	
	public Content getFirstItem() {
		// Both end accessors throw on an empty list.
		return contentItems.get(0);
	}
	
	public Content getLastItem() {
		return contentItems.get(contentItems.size()-1);
	}
}
