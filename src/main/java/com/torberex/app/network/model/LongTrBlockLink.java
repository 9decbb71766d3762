/*
 * Link to a long translation request, holding the request id, status, title and total block count.
 * It is filled either by Gson through the annotations or by setModel from a JSONObject, and
 * toString lists all four fields for logging.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class LongTrBlockLink {

    private static final String TAG = "LongTrBlockLink";

    @SerializedName("long_req_id")
    private long longReqId;
    @SerializedName("status")
    private String longState;
    @SerializedName("title")
    private String title;
    @SerializedName("total_block_cnt")
    private int totalBlockCount;

    public LongTrBlockLink() {
    }

    // The last parameter is accepted but not used.
    public LongTrBlockLink(long longReqId, String longState, String title, int totalBlockCount, int flags) {
        this.longReqId = longReqId;
        this.longState = longState;
        this.title = title;
        this.totalBlockCount = totalBlockCount;
    }

    public long getLongReqId() {
        return longReqId;
    }

    public String getLongState() {
        return longState;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalBlockCount() {
        return totalBlockCount;
    }

    public void setLongReqId(long longReqId) {
        this.longReqId = longReqId;
    }

    public void setLongState(String longState) {
        this.longState = longState;
    }

    /**
     * setModel reads long_status and total_block_count, while Gson reads status and
     * total_block_cnt, so the data must use the key names of whichever path parses it. A missing
     * long_req_id gives -1 here but 0 through Gson.
     */
    public void setModel(JSONObject obj) {
        setLongReqId(obj.optLong("long_req_id", -1));
        setTitle(obj.optString("title"));
        setLongState(obj.optString("long_status"));
        setTotalBlockCount(obj.optInt("total_block_count", 0));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalBlockCount(int totalBlockCount) {
        this.totalBlockCount = totalBlockCount;
    }

    @Override
    public String toString() {
        return "LongTrBlockLink{" +
                "longReqId=" + longReqId +
                ", longState='" + longState + '\'' +
                ", title='" + title + '\'' +
                ", totalBlockCount=" + totalBlockCount +
                '}';
    }
}
