/*
 * Point balance mapped from server JSON by Gson. The total, used, request-only (gift) and used
 * request-only counts are read-only, and the available values are worked out from them on each
 * call.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class PointInfo {

    private static final String TAG = "PointInfo";

    @SerializedName("points")
    private int points;
    @SerializedName("used_points")
    private int usedPoints;
    /**
     * Filled from the server's gift_points key.
     */
    @SerializedName("gift_points")
    private int totalRequestOnlyPoints;
    @SerializedName("used_gift_points")
    private int usedRequestOnlyPoints;

    public PointInfo() {}

    public PointInfo(PointInfo source) {
        this.points = source.getTotalPoints();
        this.usedPoints = source.getUsedPoints();
        this.totalRequestOnlyPoints = source.getTotalRequestOnlyPoints();
        this.usedRequestOnlyPoints = source.getUsedRequestOnlyPoints();
    }

    public int getTotalPoints() {
        return points;
    }

    public int getUsedPoints() {
        return usedPoints;
    }

    public int getTotalRequestOnlyPoints() {
        return totalRequestOnlyPoints;
    }

    public int getUsedRequestOnlyPoints() {
        return usedRequestOnlyPoints;
    }

    /**
     * Total points minus used points; for example 1000 total and 300 used leaves 700.
     */
    public int getAvailablePoints() {
        return points - usedPoints;
    }

    /**
     * Gift points minus used gift points; for example 200 and 50 leaves 150.
     */
    public int getAvailableRequestOnlyPoints() {
        return totalRequestOnlyPoints - usedRequestOnlyPoints;
    }

    /**
     * The overall balance minus the unspent request-only part. With 1000, 300, 200 and 50 this
     * gives 700 − 150 = 550. It goes negative if the request-only remainder is larger than the
     * overall remainder.
     */
    public int getAvailableStorePoints() {
        return (points - usedPoints - (totalRequestOnlyPoints - usedRequestOnlyPoints));
    }

    @Override
    public String toString() {
        return "UserPoint{" +
                "points=" + points +
                ", usedPoints=" + usedPoints +
                ", totalRequestOnlyPoints=" + totalRequestOnlyPoints +
                ", usedRequestOnlyPoints=" + usedRequestOnlyPoints +
                '}';
    }
}
