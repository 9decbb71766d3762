/*
 * Feeds a list view with request cards for one tab, optionally preceded by a training-guide row.
 * While the guide is on it takes position 0, so getCount, getItem and getItemId all shift indexes
 * by one. Callers load data through setTrItems, which appends or prepends a batch and then
 * notifies the view. They can also remove single items or clear everything.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.request.AbsTabListView;
import com.torberex.app.ui.request.AbsTrView;
import com.torberex.app.ui.request.GuideTrainingView;
import com.torberex.app.ui.request.ReceiveView;
import com.torberex.app.ui.request.RequestView;
import com.torberex.app.ui.request.TrRequestType;

import java.util.ArrayList;

public class TrRequestListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
	private static final String TAG = "TorberexListAdapter";
    
    private Context 					 		context;

    /**
     * Tab code, compared against TrRequestType.TAB codes to choose which card view getView builds.
     */
    private int									curTab;
    
    private ArrayList<AbsTrRequest> 			trItems;

    private NaviController						naviController;
    
    /**
     * Set in the constructor only for the translate tab when training is not done. While true,
     * every index into trItems is the position minus one.
     */
    private boolean								isTrainingGuide = false;
    
    public TrRequestListAdapter(Context context, NaviController naviController, int curTab) {
        this.context = context;
        this.curTab = curTab;
        this.naviController = naviController;
        trItems 		= new ArrayList<AbsTrRequest>();
        // Training state is read once here, so a later change to UserProfileModel.isDoneTraining
        // does not affect an adapter that already exists.
        if(curTab == TrRequestType.TAB.TRANSLATE.getCode() && !UserProfileModel.isDoneTraining) this.isTrainingGuide = true;
    }
    
    @Override
    public int getCount() {
    	// Example: with the guide on and 3 requests, the list has 4 rows.
    	return isTrainingGuide ? trItems.size() + 1 : trItems.size();
    }

    @Override
    public Object getItem(int position) {
    	if(isTrainingGuide && position == 0) return null;
        // With the guide on, position 2 maps to trItems index 1.
        return trItems.get(isTrainingGuide ? position - 1 : position);
    }

    @Override
    public long getItemId(int position) {
    	if(isTrainingGuide && position == 0) return 0;
    	return trItems.get(isTrainingGuide ? position - 1: position).getReqId();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	int OUTER_MARGIN = (int) context.getResources().getDimension(R.dimen.card_outer_margin);

    	// The guide row is built fresh on every call rather than recycled.
    	if(position == 0 && isTrainingGuide) {
        	convertView = new GuideTrainingView(context);
        } else if ((convertView instanceof GuideTrainingView) || convertView == null) {
            if (curTab == TrRequestType.TAB.TRANSLATE.getCode()) {
            	convertView = new ReceiveView(context, naviController, this, (TrReceive)getItem(position), false, false);
            } else if (curTab == TrRequestType.TAB.REQUEST.getCode()) {
            	convertView = new RequestView(context, naviController, (TrRequest)getItem(position), false);
            }
        } else {
            ((AbsTrView)convertView).updateViews(getItem(position));
        }
    	
    	// Only the first row gets a top margin, while every row gets a bottom margin, so cards are
    	// spaced evenly with no doubled gap.
    	convertView.setPadding(0, position == 0 ? OUTER_MARGIN : 0, 0, OUTER_MARGIN);
        return convertView;
    }

    public void setTrItems(AbsTabListView.ACTION action, ArrayList<AbsTrRequest> trItems) {
    	if(action == AbsTabListView.ACTION.BOTTOM_REFRESH) {
    		this.trItems.addAll(trItems);
    	} else if (action == AbsTabListView.ACTION.TOP_REFRESH){
			// Inserting at index 0 keeps the incoming batch in its own order ahead of the existing
			// items. Any other action leaves the list unchanged but still notifies the view.
			this.trItems.addAll(0, trItems);
    	}
        notifyDataSetChanged();
    }
    
    public void removeItem(AbsTrRequest removeTrItem) {
    	for(AbsTrRequest trItem : trItems) {
    		// Matches by reference. Breaking right after the removal stops the for-each loop from
    		// advancing its iterator over a list that was just modified.
    		if(trItem == removeTrItem) { trItems.remove(removeTrItem); break; }
    	}
    	notifyDataSetChanged();
    }

    /**
     * Returns the first real request, ignoring the guide row, or null when the list is empty.
     */
    public AbsTrRequest getFirstItem() {
    	if(trItems != null && trItems.size() != 0) {
    		return trItems.get(0);
    	} else {
    		return null;
    	}
    }
    
    public AbsTrRequest getLastItem() {
    	if(trItems != null && trItems.size() != 0) {
    		return trItems.get(trItems.size() - 1);
    	} else {
    		return null;
    	}
    }
    
    public void clear() {
    	trItems.clear();
    	notifyDataSetChanged();
    }

	public boolean isTrainingGuide() {
		return isTrainingGuide;
	}

	/**
	 * Only flips the flag. getCount and the position offset follow it the next time the view
	 * queries the adapter.
	 */
	public void setIsTrainingGuide(boolean isTrainingGuide) {
		this.isTrainingGuide = isTrainingGuide;
	}
}
