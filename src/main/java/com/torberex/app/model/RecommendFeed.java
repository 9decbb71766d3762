/*
 * Groups recommended feed items under one title with code "RF". setModel turns each entry of the
 * "data" array into a Content or Twitter item and appends it to a list, and callers keep a current
 * position in curIndex.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecommendFeed object
 */
public class RecommendFeed extends BaseFeedItem {
	private static final String TAG = RecommendFeed.class.getSimpleName();
	public static final String CODE = "RF";//RecommendFeed
	
	private String title;
	private List<BaseFeedItem> recomFeedItems = new ArrayList<BaseFeedItem>();
	private int curIndex = 0;

	
	@Override
	public long getId() {
		return -1;
	}

	@Override
	public long getSubId() {
		return 0;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return this.title;
	}

	@Override
	public void setModel(JSONObject recommandfeedJO) {
		try {
			setTitle(recommandfeedJO.optString("title"));
			// getJSONArray throws when "data" is missing, and a non-object element throws
			// mid-loop; either way the catch keeps the items already added.
			JSONArray dataJA = recommandfeedJO.getJSONArray("data");
			int li = dataJA.length();
			for(int i=0; i<li; i++) {
				JSONObject dataJO = dataJA.getJSONObject(i);
				// Entries whose inner "data" is missing or null are skipped, as are types other
				// than "CO" and "TW".
				if(!dataJO.isNull("data")) {
					BaseFeedItem feedItem = null;
					String type = dataJO.optString("type");
					if(type.equals("CO")) {
						feedItem = new Content();
					} else if(type.equals("TW")) {
						feedItem = new Twitter();
					} else {
						continue;
					}
					feedItem.setModel(dataJO.getJSONObject("data"));
					// Items are appended, so calling setModel twice on one object accumulates the
					// items from both arrays.
					recomFeedItems.add(feedItem);
				}
			}
			
		} catch (JSONException e) {
			LogUtil.e(TAG, e);
		}
	}
	
	@Override
	public String getCode() {
		return CODE;
	}
	
	public List<BaseFeedItem> getRecomFeedItems() {
		return recomFeedItems;
	}
	
	public int getCurIndex() {
		return curIndex;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
}
