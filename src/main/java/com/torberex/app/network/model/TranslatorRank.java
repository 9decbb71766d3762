/*
 * Describes one translator's ranking entry for a period: rank, points, start and end dates and an
 * optional user. setModel fills it from a JSON object by reading fields in a fixed order. A parse
 * error is logged, and any fields already set by then are kept. The id is not read from JSON, so
 * it stays at 0 unless setId is called.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtil;
import com.torberex.app.util.ErrorLogger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslatorRank {
    private static final String TAG = "TranslatorRank";
    private Date endDate;
    private int id;
    private int points;
    private int rank;
    private Date startDate;
    private User userItem;

    /**
     * Explicitly sets the numeric fields to 0, the same values Java defaults give.
     */
    public TranslatorRank() {
        this.id = 0;
        this.rank = 0;
        this.points = 0;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public int getId() {
        return this.id;
    }

    public int getPoints() {
        return this.points;
    }

    public int getRank() {
        return this.rank;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public User getUserItem() {
        return this.userItem;
    }

    public void setEndDate(Date date) {
        this.endDate = date;
    }

    public void setId(int i2) {
        this.id = i2;
    }

    /**
     * optInt gives 0 for a missing or non-numeric key, and optString gives "" for a missing one,
     * which is passed straight to DateUtil.parseDate.
     */
    public void setModel(JSONObject jSONObject) {
        try {
            setRank(jSONObject.optInt("rank"));
            setPoints(jSONObject.optInt("rank_point"));
            setStartDate(DateUtil.parseDate(jSONObject.optString("duration_start")));
            setEndDate(DateUtil.parseDate(jSONObject.optString("duration_end")));
            // The user is built only when the key exists and is not JSON null. Otherwise userItem
            // keeps its previous value.
            if (!jSONObject.isNull("user")) {
                User user = new User();
                // getJSONObject throws when "user" is not an object. The catch then logs it, rank,
                // points and dates stay set, and userItem is left unchanged.
                user.setModel(jSONObject.getJSONObject("user"));
                setUserItem(user);
            }
        } catch (JSONException e2) {
            ErrorLogger.d(TAG, e2);
        }
    }

    public void setPoints(int i2) {
        this.points = i2;
    }

    public void setRank(int i2) {
        this.rank = i2;
    }

    public void setStartDate(Date date) {
        this.startDate = date;
    }

    public void setUserItem(User user) {
        this.userItem = user;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrRank{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", user=");
        sb.append(this.userItem);
        sb.append('}');
        return sb.toString();
    }

    /**
     * This constructor does not run the no-argument one. It relies on default zero values and then
     * on setModel.
     */
    public TranslatorRank(JSONObject jSONObject) {
        setModel(jSONObject);
    }
}
