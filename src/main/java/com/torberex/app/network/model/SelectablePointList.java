/*
 * Gson-mapped holder of a recommended point, a list of selectable points and a free point, read
 * from the JSON keys recommend_point, point_list and free_point, with a getter and setter for each
 * field.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectablePointList {

    @SerializedName("recommend_point")
    private int recommendPoint;
    @SerializedName("point_list")
    private List<Integer> pointList;
    @SerializedName("free_point")
    private int freePoint;

    public SelectablePointList(int recommendPoint, List<Integer> pointList, int freePoint) {
        this.recommendPoint = recommendPoint;
        // Keeps the caller's list reference as given, so later changes to that list show through
        // getPointList.
        this.pointList = pointList;
        this.freePoint = freePoint;
    }

    public int getFreePoint() {
        return freePoint;
    }

    /**
     * Returns the stored list itself, shared with this object.
     */
    public List<Integer> getPointList() {
        return pointList;
    }

    public int getRecommendPoint() {
        return recommendPoint;
    }

    public void setFreePoint(int freePoint) {
        this.freePoint = freePoint;
    }

    public void setPointList(List<Integer> pointList) {
        this.pointList = pointList;
    }

    public void setRecommendPoint(int recommendPoint) {
        this.recommendPoint = recommendPoint;
    }

    @Override
    public String toString() {
        return "SelectablePointList{" +
                "recommendPoint=" + recommendPoint +
                ", pointList=" + pointList +
                '}';
    }
}
