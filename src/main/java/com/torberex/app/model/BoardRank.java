/*
 * Holds one ranking row parsed from JSON: the rank, the points and, when present, the ranked user;
 * Board.setModel builds one row for each board_ranking element.
 */
package com.torberex.app.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardRank {
    private static final String TAG = BoardRank.class.getSimpleName();

    private int rank;
    private int rankPoint;
    private User userItem;

    public void setModel(JSONObject rankJO) {
        try {
            setRank(rankJO.optInt("rank"));
            setRankPoint(rankJO.optInt("rank_point"));

            // With no user object, userItem stays null.
            if (!rankJO.isNull("user")) {
                User userSimple = new User(rankJO.getJSONObject("user"));
                setUserItem(userSimple);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; any other exception reaches Board.setModel, which
            // logs it and stops parsing the board.
            e.printStackTrace();
        }
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankPoint() {
        return rankPoint;
    }

    public void setRankPoint(int rankPoint) {
        this.rankPoint = rankPoint;
    }

    public User getUserItem() {
        return userItem;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }
}
