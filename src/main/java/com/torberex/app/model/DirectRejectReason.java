/*
 * Holds one reject reason, an id, a key and a description, read from JSON; the JSON constructor
 * parses at once through setMedel.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class DirectRejectReason {

    private static final String TAG = DirectRejectReason.class.getSimpleName();

    private long dtRejId;
    private String rejectReasonKey;
    private String description;

    public DirectRejectReason() {
    }

    public DirectRejectReason(JSONObject rejectModel) {
        setMedel(rejectModel);
    }

    /**
     * Missing keys give id -1, key "etc" and description "".
     */
    public void setMedel(JSONObject jsonObject) {
        try {
            this.dtRejId = jsonObject.optLong("dt_rej_id", -1);
            this.rejectReasonKey = jsonObject.optString("reject_reason_key", "etc");
            this.description = jsonObject.optString("description");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getDtRejId() {
        return dtRejId;
    }

    public String getRejectReasonKey() {
        return rejectReasonKey;
    }

    public String getDescription() {
        return description;
    }
}
