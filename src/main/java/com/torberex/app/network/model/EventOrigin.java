/*
 * Models one source item of an event as a feed item, built from a JSON object by setModel. It
 * reads the id, content, points and a status code, and keeps at most one translation, taken from
 * the first element of the res array. The translation can be replaced through
 * setEventTranslationItem. getCode and getSubId return null and zero.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventOrigin extends BaseFeedItem {
    public enum STATUS {PENDING, TRANSLATED, COMPLETE}

    private static final String TAG = EventOrigin.class.getSimpleName();
    private long originId;
    private String content;
    private STATUS status;
    private int points;
    private String etc;
    private EventTranslation eventTranslationItem;

    public EventOrigin() {
    }

    public EventOrigin(JSONObject ori) {
        setModel(ori);
    }

    /**
     * Missing ids and points default to 0 and missing text to an empty string. Parsing stops at
     * the first exception, which is logged.
     */
    public void setModel(JSONObject ori) {
        try {
            originId = ori.optLong("origin_id");
            content = ori.optString("content");
            points = ori.optInt("points");
            // Matching is case-insensitive. "r" maps to TRANSLATED, "c" to COMPLETE, and anything
            // else, including the default "P", to PENDING. For example, "C" lowercases to "c" and
            // gives COMPLETE.
            switch (ori.optString("status", "P").toLowerCase()) {
                case "r":
                    status = STATUS.TRANSLATED;
                    break;
                case "c":
                    status = STATUS.COMPLETE;
                    break;
                default:
                    status = STATUS.PENDING;
            }
            etc = ori.optString("etc");
            if (!ori.isNull("res")) {
                JSONArray resArr = ori.getJSONArray("res");
                // Only the first response is kept. An empty or absent res leaves
                // eventTranslationItem as it was, which is null on a new instance.
                if (resArr.length() > 0) {
                    eventTranslationItem = new EventTranslation(resArr.getJSONObject(0));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public long getId() {
        return originId;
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

    public String getEtc() {
        return etc;
    }

    @Override
    public String toString() {
        return "EventOrigin{" +
                "originId=" + originId +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", points=" + points +
                ", eventTranslationItem=" + eventTranslationItem +
                ", etc='" + etc + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public long getSubId() {
        return 0;
    }
}
