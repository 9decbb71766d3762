/*
 * Parses a ranking period: the start and end date strings, plus one Donor for each element of the
 * "users" array.
 */
package com.torberex.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonorRank {

    private String startDate = "";
    private String endDate = "";
    private List<Donor> donors = new ArrayList<>();

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<Donor> getDonors() {
        return donors;
    }

    /**
     * Appends to the existing list rather than replacing it, so a second call adds to the first
     * call's donors. A missing "users" adds nothing, and a bad element stops the loop with the
     * earlier donors kept.
     */
    public void setModel(JSONObject json) {

        startDate = json.optString("start_date");
        endDate = json.optString("end_date");

        JSONArray jsonDonors;
        try {
            jsonDonors = json.getJSONArray("users");
            int count = jsonDonors.length();
            for (int i =0; i < count; i++) {
                JSONObject jsonDonor = jsonDonors.getJSONObject(i);
                Donor donor = new Donor(jsonDonor);
                donors.add(donor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
