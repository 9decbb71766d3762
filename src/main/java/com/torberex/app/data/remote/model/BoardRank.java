/*
 * Holds one entry of a board's ranking, with its rank, points and ranked user, filled from JSON by
 * setModel.
 */
package com.torberex.app.data.remote.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardRank {

    private int rank;
    private User userItem;
    private int rankPoint;

    /**
     * 해당 게시판의 유저 등수
     */
    public int getRank() {
        return rank;
    }

    /**
     * 해당 게시판에서 몇점을 얻었는지
     */
    public int getRankPoint() {
        return rankPoint;
    }

    /**
     * 순위권 안에 있는 유저
     */
    public User getUserItem() {
        return userItem;
    }

    public void setModel(JSONObject model) {
        try {
            setRank(model.optInt("rank"));
            setRankPoint(model.optInt("rank_point"));

            // The user is built only when the key holds a non-null value; otherwise userItem keeps
            // its previous value, which is null for a new rank.
            if (!model.isNull("user")) {
                setUserItem(new User(model.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankPoint(int rankPoint) {
        this.rankPoint = rankPoint;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }
}
