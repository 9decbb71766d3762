/*
 * Holds one assignee of a direct request, read from a JSON object: the user, receive status and
 * dates, an optional reject reason, grade averages, acknowledged price, memo, a min/max range and
 * a progress count. getId returns the receive id and getSubId the request id. getCode returns
 * null. The JSON constructor parses at once.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectAssignee extends BaseFeedItem {

    private static final String TAG = DirectAssignee.class.getSimpleName();

    private long dtReqId;
    private long dtRecvId;

    private User user;
    private String recvStatus;
    private Date receiveDate;
    private Date ackDate;

    // reject reason
    private long dtRejId;
    private String rejectReasonKey;
    private String rejectDesc;

    private double ackPrice;
    private DirectGrade directGrade;

    private String memo;
    private int rangeMin;
    private int rangeMax;

    private int prgCount;

    public DirectAssignee(JSONObject assigneeModel) {
        setModel(assigneeModel);
    }

    @Override
    public void setModel(JSONObject jsonObject) {
        try {
            this.dtRecvId = jsonObject.optLong("dt_recv_id", -1);
            this.dtReqId = jsonObject.optLong("dt_req_id", -1);
            // getJSONObject throws when "user" is missing or null, which stops setModel here: both
            // ids are already set, but the dates, status, grade, price and the rest keep their
            // defaults.
            this.user = new User(jsonObject.getJSONObject("user"));
            if (!jsonObject.isNull("recv_date")) {
                this.receiveDate = TimeUtils.getDate(jsonObject.optString("recv_date"));
            }
            if (!jsonObject.isNull("ack_date")) {
                this.ackDate = TimeUtils.getDate(jsonObject.optString("ack_date"));
            }
            // A missing status reads as "P".
            this.recvStatus = jsonObject.optString("recv_status", "P");
            if (!jsonObject.isNull("reject_reason")) {
                JSONObject rejectJson = jsonObject.getJSONObject("reject_reason");
                this.dtRejId = rejectJson.optLong("dt_rej_id", -1);
                this.rejectReasonKey = rejectJson.optString("reject_reason_key");
                this.rejectDesc = rejectJson.optString("description");
            }
            // DirectGrade reads its "*_avg" keys from this same object, not from a nested one.
            this.directGrade = new DirectGrade(jsonObject);
            this.ackPrice = jsonObject.optDouble("ack_price", 0);
            this.memo = jsonObject.optString("memo");
            // Missing range bounds and progress count read as 0.
            this.rangeMin = jsonObject.optInt("range_min");
            this.rangeMax = jsonObject.optInt("range_max");
            this.prgCount = jsonObject.optInt("prg_cnt");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public long getId() {
        return dtRecvId;
    }

    @Override
    public long getSubId() {
        return dtReqId;
    }

    @Override
    public String getCode() {
        return null;
    }

    public long getDtRecvId() {
        return dtRecvId;
    }

    public long getDtReqId() {
        return dtReqId;
    }

    public User getUser() {
        return user;
    }

    public String getRecvStatus() {
        return recvStatus;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public Date getAckDate() {
        return ackDate;
    }

    public long getDtRejId() {
        return dtRejId;
    }

    public String getRejectReasonKey() {
        return rejectReasonKey;
    }

    public String getRejectDesc() {
        return rejectDesc;
    }

    /**
     * Rounds the stored price up, for example 12.1 becomes 13.0; the raw value is not exposed.
     */
    public double getAckPrice() {
        return Math.ceil(ackPrice);
    }

    public DirectGrade getDirectGrade() {
        return directGrade;
    }

    public String getMemo() {
        return memo;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public int getPrgCount() {
        return prgCount;
    }
}
