/*
 * Holds one ranked entry, its points and a SimpleUser, filled from a JSON object by setModel.
 * setModel stores "rank" as prevRank and "new_rank" as newRank, and getStatus returns their
 * difference: rank 5 and new_rank 3 give 2.
 */
package com.torberex.app.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SnsTranslator {

	private int id = 0;
	private int newRank = 0;
    private int prevRank = 0;
	private int points = 0;
	private SimpleUser user = new SimpleUser();

	public SnsTranslator() {}

    public SnsTranslator(JSONObject json) {
        setModel(json);
    }

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }

	public int getNewRank() { return newRank; }
	public void setNewRank(int newRank) { this.newRank = newRank; }
    public int getStatus() { return prevRank - newRank; }

	public int getPoints() { return points; }
	public void setPoints(int points) { this.points = points; }

	public SimpleUser getUser() { return user; }
	public void setUser(SimpleUser user) {
		this.user = user;
	}

    public void setModel(JSONObject json)
    {
        prevRank = json.optInt("rank");
        newRank = json.optInt("new_rank");
        points = json.optInt("points");
        // A missing or non-object "user" throws JSONException, which is only printed, so user
        // keeps its earlier contents. When present, the existing SimpleUser is filled in place
        // rather than replaced.
        try {
            JSONObject ju = json.getJSONObject("user");
            user.setModel(ju);
        } catch (JSONException e) {e.printStackTrace();}
    }

	@Override
	public String toString() {
		return "SnsTranslator{" +
				"id=" + id +
				", newRank=" + newRank +
				", points=" + points +
				", user=" + user +
				'}';
	}
}
