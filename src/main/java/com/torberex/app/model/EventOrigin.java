/*
 * Holds one source text of an event with its points, a review status and at most one attached
 * translation. setModel parses all of them from JSON inside one try block that logs and stops at
 * the first exception.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventOrigin extends BaseFeedItem {
    private static final String TAG = EventOrigin.class.getSimpleName();

    private long originId;
    private String content;
    private STATUS status;
    private int points;
    private EventTranslation eventTranslationItem;

    public EventOrigin() {

    }

    public EventOrigin(JSONObject jsonObject) {
        this.setModel(jsonObject);
    }

    @Override
    public void setModel(JSONObject jsonObject) {

        try {
            originId = jsonObject.optLong("origin_id");
            content = jsonObject.optString("content");
            points = jsonObject.optInt("points");

            // The status letter is mapped in two steps, first to an index and then to the enum.
            // "r" gives 0 and TRANSLATED, and "c" gives 1 and COMPLETE. "p" gives 2 and an unknown
            // letter keeps -1, and both fall to PENDING. A missing key defaults to "P".
            String strStatus = jsonObject.optString("status", "P").toLowerCase();
            int statusIndex = -1;
            switch (strStatus) {
                case "c":
                    statusIndex = 1;
                    break;

                case "r":
                    statusIndex = 0;
                    break;

                case "p":
                    statusIndex = 2;
                    break;
            }

            switch (statusIndex) {
                case 0:
                    status = STATUS.TRANSLATED;
                    break;

                case 1:
                    status = STATUS.COMPLETE;
                    break;

                default:
                    status = STATUS.PENDING;
                    break;
            }

            // Only the first element of "res" becomes the translation. An absent, null or empty
            // array leaves eventTranslationItem null.
            if (!jsonObject.isNull("res")) {
                JSONArray resJA = jsonObject.getJSONArray("res");
                if (resJA.length() > 0) {
                    eventTranslationItem = new EventTranslation(resJA.getJSONObject(0));
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    @Override
    public String getCode() {
        // Returns no feed code, unlike Event, which returns "EV".
        return null;
    }

    @Override
    public long getId() {
        return originId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public STATUS getStatus() {
        return status;
    }

    public int getPoints() {
        return points;
    }

    public EventTranslation getEventTranslationItem() {
        return eventTranslationItem;
    }

    public void setEventTranslationItem(EventTranslation eventTranslationItem) {
        this.eventTranslationItem = eventTranslationItem;
    }

    public enum STATUS {
        PENDING, TRANSLATED, COMPLETE
    }
}
