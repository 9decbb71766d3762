/*
 * Builds a recommendation feed item from a JSON object. setModel reads the title, then turns each
 * entry of the data array into a Twitter or Content item by its type code and appends it to
 * recomFeedItems. Entries whose data is null, or whose type is anything else, are dropped. The
 * list starts empty and is only appended to, so calling setModel twice keeps the earlier items.
 * curIndex starts at 0 and is only stored and returned here.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFeed extends BaseFeedItem {

    public static final String CODE = "RF";
    private static final String TAG = "RecommendFeed";

    private String title;
    private List<BaseFeedItem> recomFeedItems = new ArrayList<>();

    private int curIndex = 0;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setModel(JSONObject jsonObj) {

        try {
            setTitle(jsonObj.optString("title"));

            // A JSONException here or later in the loop ends parsing: items added before it stay,
            // the rest are skipped, and the error is only logged.
            JSONArray jsonArr = jsonObj.getJSONArray("data");

            for (int i = 0, size = jsonArr.length(); i < size; ++i) {
                JSONObject tmpObj = jsonArr.getJSONObject(i);

                // isNull is true for a missing key as well as an explicit null, so both cases skip
                // the entry.
                if(tmpObj.isNull("data")) {
                    continue;
                }

                BaseFeedItem recomFeedItem;
                switch (tmpObj.optString("type")) {
                    case "TW": {
                        Twitter twitter = new Twitter();
                        recomFeedItem = twitter;
                        twitter.setModel(tmpObj.getJSONObject("data"));
                        break;
                    }
                    case "CO": {
                        Content content = new Content();
                        recomFeedItem = content;
                        content.setModel(tmpObj.getJSONObject("data"));
                        break;
                    }
                    default:
                        // unknown feed types are skipped
                        continue;
                }

                recomFeedItems.add(recomFeedItem);
            }

        } catch (JSONException e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public long getId() {
        // Returns -1 whatever the data holds, so every RecommendFeed reports the same id.
        return -1;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public List<BaseFeedItem> getRecomFeedItems() {
        // Returns the live list, so a caller's changes show up in this feed.
        return recomFeedItems;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
