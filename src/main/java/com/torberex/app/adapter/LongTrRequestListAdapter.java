/*
 * Lists transaction requests as LongTrRequestItemView rows. Each view receives the current tab,
 * the navigation, the observer manager and the open type. addAll appends requests, clear empties
 * the list, and changeType switches the tab for every row.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.request.AbsTrDetailView;
import com.torberex.app.ui.request.LongTrRequestItemView;
import com.torberex.app.ui.request.TrRequestType;

import java.util.ArrayList;

public class LongTrRequestListAdapter extends BaseAdapter{
	private static final String TAG = "LongTrRequestListAdapter";

	private AbsTrDetailView.OPEN_TYPE openType;
	private Context context;
	private NaviController navigation;
	private TrRequestType.TAB curTab;
	private ArrayList<AbsTrRequest> trItems;
	private TrObManager obManager;
	
	public LongTrRequestListAdapter(Context context, TrRequestType.TAB curTab, NaviController navigation, TrObManager obManager, AbsTrDetailView.OPEN_TYPE openType){
		this.context = context;
		this.curTab = curTab;
		this.navigation = navigation;
		this.obManager = obManager;
		this.openType = openType;
		trItems = new ArrayList<AbsTrRequest>();
	}
	
	@Override
	public int getCount() {
		return trItems.size();
	}

	@Override
	public Object getItem(int position) {
		return trItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the request ids.
		return trItems.get(position).getReqId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call and convertView is never reused, so each row reflects
		// the current curTab and position.
		LongTrRequestItemView requestView = new LongTrRequestItemView(context, position, trItems.get(position), curTab, navigation, obManager, openType);
		return requestView;
	}
	
	public void addAll(ArrayList<AbsTrRequest> items){
		trItems.addAll(items);
		notifyDataSetChanged();
	}
	
	public void changeType(TrRequestType.TAB tab){
		curTab = tab;
		// The redraw rebuilds every visible row, and that is how the new tab reaches them.
		notifyDataSetChanged();
	}

	public void clear(){
		trItems.clear();
		notifyDataSetChanged();
	}
}
