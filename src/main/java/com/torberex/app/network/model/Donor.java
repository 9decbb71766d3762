/*
 * Turns one leaderboard entry into display fields. setModel reads rank, points, diff, type and
 * state, and maps the state to a drawable or color resource. It then copies the id, name and image
 * from a nested account object chosen by the type.
 */
package com.torberex.app.network.model;

import com.torberex.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Donor {
	private long accountID = 0;
	private int rank = 0;
	private int points = 0;
	private int diff = 0;
	private int statusRes = 0;

	private String name = "";
	private String imgUrl = "";

	private String donorType = "";
	private String state = "";

	public long getAccountID() {
		return accountID;
	}

	public int getDiff() {
		return diff;
	}

	public String getDonorType() {
		return donorType;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	public int getRank() {
		return rank;
	}

	public String getState() {
		return state;
	}

	public int getStatusRes() {
		return statusRes;
	}

	public void setModel(JSONObject obj) {
		rank = obj.optInt("rank");
		points = obj.optInt("points");
		diff = obj.optInt("diff");
		donorType = obj.optString("type");
		state = obj.optString("state");

		// State is matched case-insensitively: DOWN and UP pick arrow drawables, NEW picks a
		// transparent color, and any other value, including an empty string, picks rank_center.
		if (state.equalsIgnoreCase("DOWN")) {
			statusRes = R.drawable.rank_down;
		} else if (state.equalsIgnoreCase("UP")) {
			statusRes = R.drawable.rank_up;
		} else if (state.equalsIgnoreCase("NEW")) {
			statusRes = R.color.transparent;
		} else {
			statusRes = R.drawable.rank_center;
		}
		try {
			// Type "T" reads the nested twitter object and type "U" the nested user object. Any
			// other type leaves accountID, name and imgUrl at their defaults, and so does a
			// missing nested object, whose JSONException is printed.
			if (donorType.equalsIgnoreCase("T")) {
				JSONObject twitterObj = obj.getJSONObject("twitter");
				Twitter twitter = new Twitter();
				twitter.setModel(twitterObj);

				accountID = (int)twitter.getTwitterId();
				name = twitter.getTwitterName();
				imgUrl = twitter.getImageUrl();

			} else if (donorType.equalsIgnoreCase("U")) {
				JSONObject userObj = obj.getJSONObject("user");
				User user = new User();
				user.setModel(userObj);

				accountID = user.getId();
				name = user.getName();
				imgUrl = user.getPhotoUrl();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public Donor() {
	}

	public Donor(JSONObject obj) {
		setModel(obj);
	}
}
