/*
 * Carries five averaged ratings parsed from a JSON object, exposed through read-only getters.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import org.json.JSONObject;

public class DirectGrade {

	private static final String TAG = "DirectGrade";

	private double satisfactionAvg;
	private double deadlineAvg;
	private double communicationAvg;
	private double priceAvg;
	private double accuracyAvg;
	
	public DirectGrade() {
	}
	
	public DirectGrade(JSONObject jsonObject) {
		setModel(jsonObject);
	}
	
	/**
	 * Each average falls back to 0 when its key is absent or not numeric, so a zero cannot be told
	 * apart from a missing rating. An exception is only logged.
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			satisfactionAvg = jsonObject.optDouble("satisfaction_avg", 0);
			deadlineAvg = jsonObject.optDouble("deadline_avg", 0);
			communicationAvg = jsonObject.optDouble("communication_avg", 0);
			priceAvg = jsonObject.optDouble("price_avg", 0);
			accuracyAvg = jsonObject.optDouble("accuracy_avg", 0);

		} catch (Exception e) {
			Logger.error(TAG, e);
		}
	}

	public double getSatisfactionAvg() {
		return satisfactionAvg;
	}

	public double getDeadlineAvg() {
		return deadlineAvg;
	}

	public double getCommunicationAvg() {
		return communicationAvg;
	}

	public double getPriceAvg() {
		return priceAvg;
	}

	public double getAccuracyAvg() {
		return accuracyAvg;
	}
}
