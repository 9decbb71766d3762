/*
 * Describes a link to one block of a long request. setModel reads it from JSON through the public
 * setters: the request id, the title, a LongState parsed from the status text, the total block
 * count and this block's index.
 */
package com.torberex.app.network.model;

import com.torberex.app.constants.PointEnums.LongState;
import com.torberex.app.util.PointUtil;

import org.json.JSONObject;

public class TrBlockLink {
    private static String TAG = TrBlockLink.class.getSimpleName();

    private long longReqId;

    private String title;

    private LongState longState;

    private int totalBlockCount;

    private int blockIndex;

    public TrBlockLink() {

    }

    public void setModel(JSONObject response) {
        // Defaults are -1 for a missing id, the empty string for a missing title and 0 for both
        // counts. The status string, empty when missing, is mapped by PointUtil.parseLongState.
        setLongReqId(response.optLong("long_req_id", -1L));
        setTitle(response.optString("title"));
        setLongState(PointUtil.parseLongState(response.optString("status")));
        setTotalBlockCount(response.optInt("total_block_count", 0));
        // block_index and total_block_count are stored as given. Nothing here checks that the
        // index is below the total.
        setBlockIndex(response.optInt("block_index", 0));
    }

    public long getLongReqId() {
        return longReqId;
    }

    public void setLongReqId(long longReqId) {
        this.longReqId = longReqId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LongState getLongState() {
        return longState;
    }

    public void setLongState(LongState longState) {
        this.longState = longState;
    }

    public int getTotalBlockCount() {
        return totalBlockCount;
    }

    public void setTotalBlockCount(int totalBlockCount) {
        this.totalBlockCount = totalBlockCount;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }
}
