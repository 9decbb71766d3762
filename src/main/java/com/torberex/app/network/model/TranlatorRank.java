/*
 * Holds one translator ranking entry: rank, points, a period given by start and end dates, and an
 * optional user. The JSON constructor delegates to setModel, which reads these from a JSONObject.
 * The dates are parsed by DateUtils.parseDate, and the user is built through User.setModel when
 * the user key holds a value. id is never read from JSON and stays 0 unless setId is called.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.torberex.app.util.Logger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TranlatorRank {

    private final static String TAG = "TranlatorRank";

    private int id = 0;
    private int rank = 0;
    private int points = 0;
    private Date startDate;
    private Date endDate;
    private User userItem;

    public TranlatorRank(){}

    public TranlatorRank(JSONObject jsonObj) {
        setModel(jsonObj);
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

    public void setModel(JSONObject jsonObj) {
        try {
            // The opt calls give 0 or an empty string for missing keys. A JSONException from the
            // user block is logged and leaves userItem as it was, while the fields set above keep
            // their new values.
            setRank(jsonObj.optInt("rank"));

            setPoints(jsonObj.optInt("rank_point"));
            setStartDate(DateUtils.parseDate(jsonObj.optString("duration_start")));
            setEndDate(DateUtils.parseDate(jsonObj.optString("duration_end")));

            // isNull is true for a missing key as well as an explicit null, and both cases leave
            // userItem unchanged.
            if(!jsonObj.isNull("user")) {
                User metaUser = new User();
                metaUser.setModel(jsonObj.getJSONObject("user"));
                setUserItem(metaUser);
            }

        } catch (JSONException e) {
            Logger.error(TAG, e);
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
                ", user=" + userItem +
                '}';
    }
}
