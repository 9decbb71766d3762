/*
 * Shows events in EventView rows, and overrides setFeedItems and addFeedItems so the given list is
 * kept and appended to, with each change notifying the list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.Event;
import com.torberex.app.ui.event.EventView;

import java.util.ArrayList;

public class EventListAdapter extends AbsAdapter<Event> {
	
	private static final String TAG = EventListAdapter.class.getSimpleName();
	private Context context;
	
	public EventListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public long getItemId(int i) {
		// Row ids are the events' own ids.
		return feedItems.get(i).getId();
	}
	
	@Override
	public void setFeedItems(ArrayList feedItems) {
		// Keeps the caller's list object, so later addFeedItems calls append to that same list.
		this.feedItems = feedItems;
		notifyDataSetChanged();
	}

	@Override
	public void addFeedItems(ArrayList feedItems) {
		this.feedItems.addAll(feedItems);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Event eventItem = feedItems.get(position);

		if (convertView == null || !(convertView instanceof EventView)) {
			convertView = new EventView(context);
		}

		((EventView) convertView).updateViews(eventItem);
		return convertView;
	}
	
	@Override
	public long getLastId() {
		// Throws when the list is empty.
		return feedItems.get(getCount() - 1).getId();
	}
}
