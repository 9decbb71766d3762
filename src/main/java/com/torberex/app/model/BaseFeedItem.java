/*
 * Base for feed entries filled from JSON, each exposing a code string and two ids.
 */
package com.torberex.app.model;

import org.json.JSONObject;

public abstract class BaseFeedItem {
    public int CODE;

    public abstract void setModel(JSONObject fjo);

    public abstract String getCode();

    public abstract long getId();

    public abstract long getSubId();
}
