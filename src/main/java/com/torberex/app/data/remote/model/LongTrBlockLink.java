/*
 * Holds the request id, state, title and block count of a long translation request. Gson fills it
 * from "long_req_id", "status", "title" and "total_block_cnt". setModel instead reads
 * "long_status" and "total_block_count" for the state and the count, so the two paths expect
 * different JSON keys.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class LongTrBlockLink {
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

    // the last argument is not used
    public LongTrBlockLink(long longReqId, String longState, String title, int totalBlockCount, int reserved) {
        this.longReqId = longReqId;
        this.longState = longState;
        this.title = title;
        this.totalBlockCount = totalBlockCount;
    }

    public long getLongReqId() {
        return longReqId;
    }

    public void setLongReqId(long requestId) {
        this.longReqId = requestId;
    }

    public String getLongState() {
        return longState;
    }

    public void setLongState(String state) {
        this.longState = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalBlockCount() {
        return totalBlockCount;
    }

    public void setTotalBlockCount(int totalBlockCount) {
        this.totalBlockCount = totalBlockCount;
    }

    public void setModel(JSONObject jObj) {
        // Missing keys give -1 for the id, 0 for the count and "" for the title and state.
        this.setLongReqId(jObj.optLong("long_req_id", -1L));
        this.setTitle(jObj.optString("title"));
        this.setLongState(jObj.optString("long_status"));
        this.setTotalBlockCount(jObj.optInt("total_block_count", 0));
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
