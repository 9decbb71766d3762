/*
 * Reads a reward from JSON: type "SO" maps to SOCIALMEDIA, "ST" to STORE, and anything else,
 * including a missing type, to PRACTICE.
 */
package com.torberex.app.network.model;

import com.torberex.app.types.FeedTargetType;

import org.json.JSONObject;

public class Reward {

    FeedTargetType rewardType = FeedTargetType.SOCIALMEDIA;
    String type = "SO";
    int trPoints = 20;
    int hours = 24;

    /**
     * Non-positive values fall back to 24, so a JSON hours value of 0 or -5 still reads as 24;
     * getTrPoints likewise falls back to 20.
     */
    public int getHours() {
        return hours <= 0 ? 24 : hours;
    }

    public FeedTargetType getRewardType() {
        return rewardType;
    }

    public int getTrPoints() {
        return trPoints <= 0 ? 20 : trPoints;
    }

    public void setModel(JSONObject object) {

        type = object.optString("type");

        if (type.equalsIgnoreCase("SO")) {
            rewardType = FeedTargetType.SOCIALMEDIA;

        } else if (type.equalsIgnoreCase("ST")) {
            rewardType = FeedTargetType.STORE;

        } else {
            rewardType = FeedTargetType.PRACTICE;
        }

        trPoints = object.optInt("tr_points", 20);
        hours = object.optInt("hours", 24);
    }
}
