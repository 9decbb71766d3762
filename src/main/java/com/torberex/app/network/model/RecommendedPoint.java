/*
 * Carries a recommended point amount, a free point amount and a list of point values, with Gson
 * names for JSON mapping and plain getters and setters.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendedPoint {

    @SerializedName("recommend_point")
    private int recommendPoint;

    @SerializedName("free_point")
    private int freePoint;

    @SerializedName("point_list")
    private List<Integer> pointList;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getPointList.
     */
    public RecommendedPoint(int recommendPoint, List<Integer> pointList, int freePoint) {
        this.recommendPoint = recommendPoint;
        this.pointList = pointList;
        this.freePoint = freePoint;
    }

    public int getFreePoint() {
        return freePoint;
    }

    public void setFreePoint(int freePoint) {
        this.freePoint = freePoint;
    }

    public int getRecommendPoint() {
        return recommendPoint;
    }

    public void setRecommendPoint(int recommendPoint) {
        this.recommendPoint = recommendPoint;
    }

    public List<Integer> getPointList() {
        return pointList;
    }

    public void setPointList(List<Integer> pointList) {
        this.pointList = pointList;
    }

    @Override
    public String toString() {
        // The string shows recommendPoint and pointList only.
        return "RecommendedPoint{" +
                "recommendPoint=" + recommendPoint +
                ", pointList=" + pointList +
                '}';
    }
}
