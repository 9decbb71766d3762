/*
 * Models one translation submitted for an event origin, parsed from a JSON object in the
 * constructor. It holds the text, a content URL, an optional date and a selection status, and
 * getId returns the origin response id.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.AppUtils;
import com.torberex.app.util.Logger;

import java.util.Date;

import org.json.JSONObject;

public class EventTranslation extends BaseFeedItem {
    public enum STATUS {PENDING, SELECTED, NOT_SELECTED}

    private static final String TAG = EventTranslation.class.getSimpleName();
    private long originResId;
    private String trContent;
    private String trContentUrl;
    private Date trDate;
    private STATUS status;

    public EventTranslation(JSONObject ori) {
        setModel(ori);
    }

    public void setModel(JSONObject ori) {
        try {
            originResId = ori.optLong("origin_res_id");
            trContent = ori.optString("tr_content");
            trContentUrl = ori.optString("tr_content_url");
            // trDate stays null when tr_date is missing or JSON null.
            if (!ori.isNull("tr_date")) {
                trDate = AppUtils.parseDate(ori.optString("tr_date"));
            }
            // Matching is case-insensitive. "y" gives SELECTED, "n" gives NOT_SELECTED, and
            // anything else, including the default "P", gives PENDING.
            switch (ori.optString("selected", "P").toLowerCase()) {
                case "y":
                    status = STATUS.SELECTED;
                    break;
                case "n":
                    status = STATUS.NOT_SELECTED;
                    break;
                default:
                    status = STATUS.PENDING;
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public long getId() {
        return originResId;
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
     * The only setter, letting callers replace the translated text after parsing.
     */
    public void setTrContent(String trContent) {
        this.trContent = trContent;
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
