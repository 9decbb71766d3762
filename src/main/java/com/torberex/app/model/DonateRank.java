/*
 * Parses a donation ranking: a date range plus an ordered list of Donor objects built from the
 * users array.
 */
package com.torberex.app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonateRank
{
	private String startDate = "";
	private String endDate = "";
	private List<Donor> donors = new ArrayList<Donor>();
	
	public String getStartDate() { return startDate; }
	public String getEndDate() { return endDate; }
	public List<Donor> getDonors() { return donors; }
	
	public void setModel(JSONObject json)
	{
		startDate = json.optString("start_date");
		endDate = json.optString("end_date");
		
		JSONArray jsonDonors = null;
		
		// Donors are appended and never cleared, so a second setModel call adds to the list. A
		// missing users key or a bad entry stops the loop, and the donors added so far are kept.
		try
		{
			jsonDonors = json.getJSONArray("users");
			int donorCount = jsonDonors.length();
			for (int i=0; i<donorCount; i++)
			{
				JSONObject jsonDonor = jsonDonors.getJSONObject(i);
				Donor donor = new Donor(jsonDonor);
				donors.add(donor);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
