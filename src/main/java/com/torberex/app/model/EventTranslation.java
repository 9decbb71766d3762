/*
 * Holds one translation submitted for an event source text. setModel reads the result id, text,
 * content URL, date and selection state from JSON, logging and stopping at the first exception.
 * getId reports the origin_res_id value, and getSubId is always 0.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class EventTranslation extends BaseFeedItem {
    private static final String TAG = EventTranslation.class.getSimpleName();

    private long originResId;
    private String trContent;
    private String trContentUrl;
    private Date trDate;
    private STATUS status;

    public EventTranslation() {
    }

    public EventTranslation(JSONObject jsonObject) {
        this.setModel(jsonObject);
    }

    @Override
    public void setModel(JSONObject jsonObject) {
        try {
            originResId = jsonObject.optLong("origin_res_id");
            trContent = jsonObject.optString("tr_content");
            trContentUrl = jsonObject.optString("tr_content_url");

            // trDate is parsed only when the key is present and non-null; otherwise it stays null.
            if (!jsonObject.isNull("tr_date")) {
                trDate = TimeUtils.getDate(jsonObject.optString("tr_date"));
            }

            // The value is lowercased and then matched: "n" gives NOT_SELECTED and "y" gives
            // SELECTED. "p", a missing key (default "P") or any other value gives PENDING.
            String strStatus = jsonObject.optString("selected", "P").toLowerCase();
            switch (strStatus) {
                case "n":
                    status = STATUS.NOT_SELECTED;
                    break;

                case "y":
                    status = STATUS.SELECTED;
                    break;

                case "p":
                default:
                    status = STATUS.PENDING;
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public long getId() {
        return originResId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public String getTrContent() {
        return trContent;
    }

    public String getTrContentUrl() {
        return trContentUrl;
    }

    public Date getTrDate() {
        return trDate;
    }

    public STATUS getStatus() {
        return status;
    }

    /**
     * The text is the only field with a setter, so callers can replace it after parsing.
     */
    public void setTrContent(String trContent) {
        this.trContent = trContent;
    }

    public enum STATUS {
        PENDING, SELECTED, NOT_SELECTED
    }
}
