/*
 * Holds a title and URL read from a JSON object; missing keys become empty strings through
 * optString, and the class is not a BaseFeedItem.
 */
package com.torberex.app.model;

import org.json.JSONObject;

public class Browser {
    public static final String CODE = "BR";
    private static final String TAG = Browser.class.getSimpleName();

    private String url;
    private String title;

    public void setModel(JSONObject brJO) {
        url = brJO.optString("url");
        title = brJO.optString("title");
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
