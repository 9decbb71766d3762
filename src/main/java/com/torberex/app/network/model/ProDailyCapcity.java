/*
 * A StickyHeader subclass holding a work type and a work unit, which Gson fills from work_type and
 * work_unit. init resets them to "f" and 0 whatever isPro is.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class ProDailyCapcity extends StickyHeader {
    @SerializedName("work_type")
    private String workType;

    @SerializedName("work_unit")
    private int workUnit;

    public ProDailyCapcity() {
        super(1);
    }

    @Override
    public void init(boolean isPro) {
        workType = "f";
        workUnit = 0;
    }

    public String getWorkType() {
        // Lower-cases the stored value, and reports "f" when Gson left the field null.
        return (workType != null) ? workType.toLowerCase() : "f";
    }

    public int getWorkUnit() {
        return workUnit;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkUnit(int workUnit) {
        this.workUnit = workUnit;
    }
}
