/*
 * Holds a link to one block of a long request: its id, title, status, total block count and block
 * index, all filled from JSON by setModel through the setters.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.util.Util;

import org.json.JSONObject;

public class TrBlockLink {
	private static String TAG = TrBlockLink.class.getSimpleName();
	private long longReqId;
	private String title;
	private CodeBook.TR_REQUEST_STATUS longState;
	private int totalBlockCount;
	private int blockIndex;
	
	public void setModel(JSONObject requestJO) {
		// Missing keys give an id of -1, an empty title and counts of 0; the status text is
		// converted by Util.getStatus.
		this.setLongReqId(requestJO.optLong("long_req_id", -1));
		this.setTitle(requestJO.optString("title"));
		this.setLongState(Util.getStatus(requestJO.optString("status")));
		// Both counts are stored as received, and nothing here ties blockIndex to totalBlockCount.
		this.setTotalBlockCount(requestJO.optInt("total_block_count", 0));
		this.setBlockIndex(requestJO.optInt("block_index", 0));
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
	public CodeBook.TR_REQUEST_STATUS getLongState() {
		return longState;
	}
	public void setLongState(CodeBook.TR_REQUEST_STATUS longState) {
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
