/*
 * Parses a titled group of polls: setModel reads "title" and builds one Poll per object in the
 * "data" array, reporting Poll's feed code with id and sub-id both 0. There is no JSON
 * constructor, so setModel must run before getPollItems returns a list.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollGroup extends BaseFeedItem {
	private static final String TAG = PollGroup.class.getSimpleName();
	private String title;
	private ArrayList<Poll> pollItems;

	@Override
	public void setModel(JSONObject pollGroupJo) {
		try {
			title = pollGroupJo.optString("title");

			pollItems = new ArrayList<Poll>();
			if (!pollGroupJo.isNull("data")) {
				JSONArray pollJa = pollGroupJo.getJSONArray("data");
				for (int i = 0; i < pollJa.length(); i++) {
					JSONObject pollJo = pollJa.getJSONObject(i);
					pollItems.add(new Poll(pollJo));
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public String getCode() {
		return Poll.CODE;
	}

	public long getId() {
		return 0;
	}

	public long getSubId() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<Poll> getPollItems() {
		return pollItems;
	}
}
