/*
 * Parses a ranking period: start and end date strings, plus a donor list built by turning each
 * element of the users array into a Donor.
 */
package com.torberex.app.network.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonorRank {
	private final List<Donor> donors = new ArrayList<>();
	private String startDate = "";
	private String endDate = "";

	public List<Donor> getDonors() {
		return donors;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setModel(JSONObject obj) {
		startDate = obj.optString("start_date");
		endDate = obj.optString("end_date");

		try {
			// Donors are appended to the existing list, so calling setModel twice keeps both sets;
			// a missing users array leaves the list unchanged.
			JSONArray array = obj.getJSONArray("users");
			int size = array.length();
			for (int i = 0; i < size; i++) {
				JSONObject donorObj = array.getJSONObject(i);
				Donor donor = new Donor(donorObj);
				donors.add(donor);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
