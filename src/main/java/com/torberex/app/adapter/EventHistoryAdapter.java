/*
 * Shows event history entries, each in an EventHistoryView that is reused when the recycled view
 * has that type and created otherwise.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.EventOrigin;
import com.torberex.app.ui.event.EventHistoryView;

public class EventHistoryAdapter extends AbsAdapter<EventOrigin> {

	private static final String TAG = EventHistoryAdapter.class.getSimpleName();

	public EventHistoryAdapter(Context context) {
		super(context);
	}
	@Override
	public long getLastId() {
		// Takes the id from the last entry and throws on an empty list.
		return feedItems.get(getCount() - 1).getId();
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, unlike getLastId, which uses the entry's own id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventOrigin originItem = feedItems.get(position);
		
		if(convertView == null || !(convertView instanceof EventHistoryView)) {
			convertView = new EventHistoryView(context);
		}
		
		((EventHistoryView)convertView).updateViews(originItem);
		return convertView;
	}
}
