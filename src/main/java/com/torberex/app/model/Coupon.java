/*
 * Holds a coupon read from a JSON object: id, code, name, status and three dates. A null object
 * gives id -1 and code "Unknown" and leaves the other fields null. Each date is converted with
 * TimeUtils.getDate only when its key is present and not null.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class Coupon {
    private static final String TAG = Coupon.class.getSimpleName();

    private long couponId;
    private String code, name, status;
    private Date reqDate, issueDate, expDate;

    public void setModel(JSONObject jsonObject) {
        try {
            if (jsonObject == null) {
                couponId = -1;
                code = "Unknown";
            } else {
                couponId = jsonObject.optLong("coupon_id", -1);
                // optString with no fallback gives "" for a missing key.
                code = jsonObject.optString("code");
                name = jsonObject.optString("name");
                status = jsonObject.optString("status");
                // The "reg_date" key fills reqDate.
                if (!jsonObject.isNull("reg_date")) {
                    reqDate = TimeUtils.getDate(jsonObject.getString("reg_date"));
                }
                if (!jsonObject.isNull("issue_date")) {
                    issueDate = TimeUtils.getDate(jsonObject.getString("issue_date"));
                }
                if (!jsonObject.isNull("exp_date")) {
                    expDate = TimeUtils.getDate(jsonObject.getString("exp_date"));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public Date getReqDate() {
        return reqDate;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * When no expiry was parsed this returns the current time, so callers never get null; each
     * such call makes a new Date.
     */
    public Date getExpDate() {
        return expDate != null ? expDate : new Date();
    }
}
