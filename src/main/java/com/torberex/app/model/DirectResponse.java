/*
 * Holds one finished translation response to a direct request, read from a JSON object in the
 * constructor. Its id is the response id and its sub id is the request id. That sub id matches the
 * value DirectRequest.getId returns for the request it answers. Missing values get fixed defaults,
 * and parse errors are only logged.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectResponse extends BaseFeedItem {

    private static final String TAG = DirectResponse.class.getSimpleName();

    private long dtResId;
    private long dtReqId;
    private User user;
    private String status;
    private String trContent;
    private String contentType;
    private String fType;
    private Date trDate;
    private String evaluateComment;
    private int qualityScore;
    private int performanceScore;

    public DirectResponse(JSONObject jo) {
        this.setModel(jo);
    }

    @Override
    public void setModel(JSONObject jo) {
        // If user is missing or not an object, user stays null and the remaining fields are
        // still read.
        try {
            // Missing ids become -1.
            this.dtResId = jo.optLong("dt_res_id", -1);
            this.dtReqId = jo.optLong("dt_req_id", -1);
            JSONObject userJo = jo.optJSONObject("user");
            if (userJo != null) {
                this.user = new User(userJo);
            }
            // Status, content type and f_type fall back to "Y", "T" and "P" when their keys are
            // absent.
            this.status = jo.optString("status", "Y");
            this.trContent = jo.optString("tr_content");
            this.contentType = jo.optString("content_type", "T");
            this.fType = jo.optString("f_type", "P");
            this.trDate = TimeUtils.getDate(jo.optString("tr_date"));
            this.evaluateComment = jo.optString("evaluate_comment");
            // Scores default to 0 when missing or not numeric.
            this.qualityScore = jo.optInt("quality_score", 0);
            this.performanceScore = jo.optInt("performance_score", 0);
        } catch (Exception err) {
            LogUtil.e(TAG, err);
        }
    }

    @Override
    public long getId() {
        return this.dtResId;
    }

    @Override
    public long getSubId() {
        return this.dtReqId;
    }

    @Override
    public String getCode() {
        // Returns null, since responses carry no DQ/DR code, unlike DirectRequest.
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
