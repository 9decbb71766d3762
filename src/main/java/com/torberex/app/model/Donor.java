/*
 * Builds one leaderboard entry from JSON. setModel reads rank, points, diff, type and state, and
 * turns the state into a resource and colour for the rank-change marker. It then takes the account
 * id, name and image from a nested twitter or user object chosen by the type. Fields start at 0,
 * empty strings and blue, so anything the JSON omits keeps those defaults.
 */
package com.torberex.app.model;

import com.torberex.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Donor {

    private long accountID = 0;
    private int rank = 0;
    private int points = 0;
    private int diff = 0;
    private int statusRes = 0;
    private int statusColor = R.color.blue;

    private String name = "";
    private String imgUrl = "";

    private String donorType = "";
    private String state = "";

    public Donor() { }

    public Donor(JSONObject json) {
        setModel(json);
    }

    public long getAccountID() {
        return accountID;
    }

    public int getRank() {
        return rank;
    }

    public int getPoints() {
        return points;
    }

    public int getDiff() {
        return diff;
    }

    public int getStatusRes() {
        return statusRes;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDonorType() {
        return donorType;
    }

    public String getState() {
        return state;
    }

    public void setModel(JSONObject json) {

        rank = json.optInt("rank");
        points = json.optInt("points");
        diff = json.optInt("diff");
        donorType = json.optString("type");
        state = json.optString("state");

        // State is matched in any case. "DOWN" is the only branch that changes the colour, to red,
        // and any unmatched value, including "", gets rank_center.
        if (state.equalsIgnoreCase("DOWN")) {
            statusRes = R.drawable.rank_down;
            statusColor = R.color.red;
        }
        else if (state.equalsIgnoreCase("UP")) {
            statusRes = R.drawable.rank_up;
        }
        else if (state.equalsIgnoreCase("NEW")) {
            statusRes = R.color.transparent;
        }
        else {
            statusRes = R.drawable.rank_center;
        }

        // Only "T" reads the "twitter" object and only "U" reads "user". Any other type leaves
        // accountID, name and imgUrl at their defaults, and so does a missing nested object, which
        // throws and is printed.
        try {
            if (donorType.equalsIgnoreCase("T")) {
                JSONObject jsonTwitter = json.getJSONObject("twitter");
                Twitter twitter = new Twitter();
                twitter.setModel(jsonTwitter);
                accountID = (int)twitter.getTwitterId();
                name = twitter.getTwitterName();
                imgUrl = twitter.getImageUrl();
            } else if (donorType.equalsIgnoreCase("U")) {
                JSONObject jsonUser = json.getJSONObject("user");
                User user = new User();
                user.setModel(jsonUser);
                accountID = user.getId();
                name = user.getName();
                imgUrl = user.getPhotoUrl();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
