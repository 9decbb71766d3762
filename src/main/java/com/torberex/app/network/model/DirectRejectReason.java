/*
 * Parses a rejection reason with its id, key and description from JSON; the JSON constructor calls
 * setMedel to fill the fields.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import org.json.JSONObject;

public class DirectRejectReason {
	
	private static final String TAG = "DirectRejectReason";

	private long dtRejId;
	private String rejectReasonKey;
	private String description;
	
	public DirectRejectReason() {
	}
	
	public DirectRejectReason(JSONObject jsonObject) {
		setMedel(jsonObject);
	}
	
	/**
	 * Missing keys give dtRejId -1, rejectReasonKey "etc" and an empty description.
	 */
	public void setMedel(JSONObject jsonObject) {
		try {
			dtRejId = jsonObject.optLong("dt_rej_id", -1);
			rejectReasonKey = jsonObject.optString("reject_reason_key", "etc");
			description = jsonObject.optString("description");
			
		} catch (Exception e) {
			Logger.error(TAG, e);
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
