/*
 * Represents one translator ranking entry: a rank, its points, the period it covers and the ranked
 * user. The JSON constructor hands its argument straight to setModel. setModel reads every field
 * except id, which stays 0 unless setId is called. A failure on the nested user object is logged,
 * and the values already set before it are kept.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TranlatorRank {
    private static final String TAG = TranlatorRank.class.getSimpleName();
    private int id = 0, rank = 0, points = 0;
    private Date startDate, endDate;
    private User userItem;

    public TranlatorRank() {}

    /**
     * Built entirely by setModel, so a failed parse produces a partly filled entry rather than an
     * exception.
     */
    public TranlatorRank(JSONObject rankItemJO) {
        setModel(rankItemJO);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public User getUserItem() {
        return userItem;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    public void setModel(JSONObject rankJO) {

        try {
            // optInt gives 0 when "rank" or "rank_point" is missing, which matches the field
            // defaults.
            setRank(rankJO.optInt("rank"));
            setPoints(rankJO.optInt("rank_point"));

            // Both dates come from the string values through TimeUtils.getDate. A missing key is
            // passed on as an empty string.
            setStartDate(TimeUtils.getDate(rankJO.optString("duration_start")));
            setEndDate(TimeUtils.getDate(rankJO.optString("duration_end")));

            // A User is only built when "user" is present and not null. getJSONObject throws if
            // the value is not an object, and userItem then stays as it was.
            if (!rankJO.isNull("user")) {
                User userItem = new User();
                JSONObject userJO = rankJO.getJSONObject("user");

                userItem.setModel(userJO);

                setUserItem(userItem);
            }

        } catch (JSONException e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String toString() {
        return "TrRank{" +
                "id=" + id +
                ", rank=" + rank +
                ", points=" + points +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", userItem=" + userItem +
                '}';
    }
}
