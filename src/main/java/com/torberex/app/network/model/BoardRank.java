/*
 * Ranking entry parsed from JSON. rank and rank_point default to 0 when missing, and the user is
 * built only when the user key holds a non-null value; otherwise any earlier user stays.
 */
package com.torberex.app.network.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardRank {
    private static final String TAG = "BoardRank";

    private int rank, rankPoint;
    private User userItem;

    public int getRank() { return rank; }

    public int getRankPoint() { return rankPoint; }

    public User getUserItem() { return userItem; }

    /**
     * getJSONObject throws JSONException when user is not an object, and that exception is caught
     * and printed.
     */
    public void setModel(JSONObject object) {
        try {
            setRank(object.optInt("rank"));
            setRankPoint(object.optInt("rank_point"));

            if (!object.isNull("user")) {
                final JSONObject objUser = object.getJSONObject("user");
                setUserItem(new User(objUser));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setRank(int rank) { this.rank = rank; }

    public void setRankPoint(int rankPoint) { this.rankPoint = rankPoint; }

    public void setUserItem(User userItem) { this.userItem = userItem; }
}
