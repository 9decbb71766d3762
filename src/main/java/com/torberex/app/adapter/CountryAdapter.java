/*
 * Lists country names as plain TextViews and narrows them with a case-insensitive substring
 * filter. Until a filter result is published it shows items, and afterwards the published hits.
 * getCount, getItem and getView all read whichever list is active.
 */
package com.torberex.app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter {

	private List<Country> items;
	private List<Country> filtered;

	/**
	 * With this constructor, setItems must run before the list asks for its count, since getCount
	 * reads items.
	 */
	public CountryAdapter() {
	}

	public CountryAdapter(List<Country> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return filtered == null ? items.size() : filtered.size();
	}

	@Override
	public Country getItem(int i) {
		return filtered == null ? items.get(i) : filtered.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position serves as the id, so ids shift when the filter result changes.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView countryTV = (TextView) convertView;
		if (countryTV == null) {
			int INNER_PADDING = parent.getContext().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
			countryTV = new TextView(parent.getContext());
			countryTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimension(R.dimen.font_normal));
			// Vertical padding is half the horizontal padding.
			countryTV.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
		}
		countryTV.setText(getItem(position).getName());
		return countryTV;
	}

	public void setItems(List<Country> values) {
		// Neither notifies nor clears the filter result, so a filtered list keeps showing the old
		// hits until the next filtering.
		this.items = values;
	}

	public Filter getFilter() {
		return filter;
	}

	final Filter filter = new Filter() {
		@Override
		protected FilterResults performFiltering(CharSequence cs) {
			FilterResults ret = new FilterResults();
			// Both the key and the names are upper-cased and the key is trimmed, so "  fra"
			// matches "France".
			String key = cs.toString().trim().toUpperCase();
			List<Country> hits;
			if (key.length() == 0) {
				// An empty key returns items itself, which shows the full list.
				hits = items;
			} else {
				hits = new ArrayList<>();
				for (Country f : items) {
					if (f.getName().toUpperCase().contains(key)) {
						hits.add(f);
					}
				}
			}
			ret.values = hits;
			ret.count = hits.size();
			return ret;
		}

		@Override
		protected void publishResults(CharSequence cs, FilterResults filterResults) {
			// Filter delivers this on the UI thread after performFiltering has run off it.
			filtered = (List<Country>) filterResults.values;
			notifyDataSetChanged();
		}
	};
}
