/*
 * Tab list of received items that fills a `TrRequestListAdapter` from JSON pages. The response
 * listener parses the "list" array, treats fewer than 20 entries as the end of the data, shows the
 * empty message or hides loading, then adds the items and finishes the action. When the first call
 * for the translate tab with the NEW filter returns nothing, `doMoreTranslation` fetches again as
 * a top refresh, keyed by the last item's receive id.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.torberex.app.adapter.TrRequestListAdapter;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.TrReceive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveListVIew extends AbsTabListView {
	
	public ReceiveListVIew(Context context,
			NaviController navigation, 
			TrRequestMainView mainView, 
			int curTab, 
			int curFilter) {
		
		super(context, navigation, mainView, curTab, curFilter);
		
		// The header message depends on tab and filter and is revealed through `topMsg` when the
		// list turns out empty.
		addMsgTxtToHeader(TrRequestType.warningMsgByType(curTab, curFilter));
		
		adapter = new TrRequestListAdapter(context, navigation, curTab);
		setAdapter(adapter);
	}
	
	@Override
	protected Response.Listener<String> getRequestListener(final ACTION action, final boolean isFirstCall){
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Cleared before parsing so the flag resets even if the JSON is malformed.
				isLoading = false;
				try {
					JSONObject dataJO = new JSONObject(response);
					// A missing or null "list" adds nothing and skips `finishAction`.
					if(!dataJO.isNull("list")) {
						JSONArray listJA = dataJO.getJSONArray("list");
						
						// if size of the response is less than 20
						// there is no more(below) items 
						if(listJA.length() < 20) {
							// case for translation first call
							if(isFirstCall && listJA.length() == 0 &&
									(curTab == TrRequestType.TAB.TRANSLATE.getCode()) && curFilter == TrRequestType.FILTER.NEW.getCode()) {
								doMoreTranslation();
							}
							// other cases
							else if(listJA.length() == 0 && adapter.getCount() <= (adapter.isTrainingGuide()? 1: 0)) {
								topMsg.setVisibility(View.VISIBLE);
								hideLoading();
							}
							// finish to load
							else {
								hideLoading();
							}
						}
						
						// add items
						setItemsToAdapter(action, listJA);
						
						// finish action
						finishAction(action);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}
	
	public void doMoreTranslation(){
		TrReceive lastItem = (TrReceive)adapter.getLastItem();
		// Uses -1 when the adapter has no last item.
		long lastID = lastItem == null? -1: lastItem.getRecvId();
		RequestController.getTrItems(
				context, 
				curTab, 
				curFilter, 
				getRequestListener(ACTION.TOP_REFRESH, false),
				getRequestErrorListener(ACTION.TOP_REFRESH),
				ACTION.TOP_REFRESH,
				lastID,
				true);
	}
}
