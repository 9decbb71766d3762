/*
 * A titled group of polls parsed from the JSON array under "data", each element becoming a Poll
 * through its JSON constructor. It reports the poll code with id and sub id 0. A failed element
 * ends the loop but keeps the polls parsed before it.
 */
package com.torberex.app.network.model;

import com.torberex.app.k.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollGroup extends BaseFeedItem {
    private static final String TAG = PollGroup.class.getSimpleName();

    private String title;
    private ArrayList<Poll> pollItems;

    @Override
    public String getCode() {
        return Poll.CODE;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public void setModel(JSONObject jObj) {
        try {
            title = jObj.optString("title");

            // Rebuilt on every call, so a second setModel discards the previous polls.
            pollItems = new ArrayList<>();
            if (!jObj.isNull("data")) {
                JSONArray jsonArr = jObj.getJSONArray("data");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject pollObj = jsonArr.getJSONObject(i);
                    pollItems.add(new Poll(pollObj));
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Poll> getPollItems() {
        return pollItems;
    }
}
