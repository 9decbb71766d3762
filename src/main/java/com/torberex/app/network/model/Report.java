/*
 * Wraps a report parsed from JSON as a feed item; its id, count and message are read with opt
 * calls, so missing keys give 0 or an empty string.
 */
package com.torberex.app.network.model;

import org.json.JSONObject;

public class Report extends BaseFeedItem {

    private long id;
    private int count;
    private String message;

    public Report(JSONObject jsonObject) {
        setModel(jsonObject);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public String getCode() {
        return null;
    }

    public int getCount() {
        return count;
    }

    public String getMessage() {
        // Appends the count in parentheses; for example, message "Spam" with count 3 gives "Spam
        // (3)".
        return message+" ("+count+")";
    }

    public void setModel(JSONObject jsonObj) {
        id = jsonObj.optLong("report_id");
        count = jsonObj.optInt("report_cnt");
        message = jsonObj.optString("report_msg");
    }
}
