/*
 * Base for feed models that are filled from a JSON object and identified by a code, an id and a
 * sub-id; each instance gets its own date formatter.
 */
package com.torberex.app.model;

import com.torberex.app.util.Util;

import java.text.DateFormat;

import org.json.JSONObject;

public abstract class AbsFeedItem {

    public int CODE;

    protected DateFormat dateFormat;

    {
        dateFormat = Util.createDateFormatter();
    }

    public abstract void setModel(JSONObject jsonObj);

    public abstract String getCode();

    public abstract long getId();

    public abstract long getSubId();
}
