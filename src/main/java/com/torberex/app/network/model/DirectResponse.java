/*
 * Holds one response item parsed from a JSON object. The constructor passes the object straight to
 * setModel, which fills in the ids, an optional nested User, the text fields, a parsed date and
 * two integer scores. getId and getSubId give the response id and the request id to the
 * BaseFeedItem contract. getCode always returns null.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtil;
import com.torberex.app.util.LogUtil;

import java.util.Date;

import org.json.JSONObject;

public class DirectResponse extends BaseFeedItem {
    private static final String TAG = DirectResponse.class.getSimpleName();

    /**
     * Both ids fall back to -1 when their key is missing or is not a number, so -1 marks an absent
     * id.
     */
    private long dtResId, dtReqId;
    private User user;
    private String status, fType, trContent, evaluateComment;
    private Date trDate;
    private String contentType;
    private int qualityScore, performanceScore;

    public DirectResponse(JSONObject obj) {
        setModel(obj);
    }

    @Override
    public void setModel(JSONObject response) {
        // Every field is read in one try block. A missing or non-object "user" leaves user null
        // while the other fields are still read.
        try {
            dtResId = response.optLong("dt_res_id", -1L);
            dtReqId = response.optLong("dt_req_id", -1L);
            JSONObject userObj = response.optJSONObject("user");
            if (userObj != null) {
                user = new User(userObj);
            }

            // Missing keys get defaults: status "Y", content_type "T" and f_type "P". tr_content
            // and evaluate_comment become the empty string, which is what optString returns for an
            // absent key.
            status = response.optString("status", "Y");
            trContent = response.optString("tr_content");
            contentType = response.optString("content_type", "T");
            fType = response.optString("f_type", "P");
            // tr_date arrives as text, and DateUtil.parse turns it into a Date. When the key is
            // absent, the empty string is what gets parsed.
            trDate = DateUtil.parse(response.optString("tr_date"));
            evaluateComment = response.optString("evaluate_comment");
            // Both scores default to 0 when the key is absent or not numeric.
            qualityScore = response.optInt("quality_score", 0);
            performanceScore = response.optInt("performance_score", 0);
        } catch (Exception e) {
            // A thrown exception is only logged. Fields read before the failure keep their new
            // values, and the rest keep what they held before.
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public long getId() {
        return dtResId;
    }

    @Override
    public long getSubId() {
        return dtReqId;
    }

    /**
     * Callers of getCode get null for this item type.
     */
    @Override
    public String getCode() {
        return null;
    }

    public long getDtResId() {
        return dtResId;
    }

    public long getDtReqId() {
        return dtReqId;
    }

    public User getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }

    public String getTrContent() {
        return trContent;
    }

    public String getContentType() {
        return contentType;
    }

    public String getfType() {
        return fType;
    }

    public Date getTrDate() {
        return trDate;
    }

    public String getEvaluateComment() {
        return evaluateComment;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public int getPerformanceScore() {
        return performanceScore;
    }

}
