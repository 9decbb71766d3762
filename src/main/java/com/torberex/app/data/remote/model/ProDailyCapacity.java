/*
 * A profile's daily work capacity, made of a work type code and a unit count, mapped by Gson. It
 * passes 1 to StickyHeader.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class ProDailyCapacity extends StickyHeader {

    @SerializedName("work_type")
    private String workType;
    @SerializedName("work_unit")
    private int workUnit;

    public ProDailyCapacity() {
        super(1);
    }

    /**
     * Always returns lower case, and a null type reads as "f", the same value init sets.
     */
    public String getWorkType() {
        return workType != null ? workType.toLowerCase() : "f";
    }

    public int getWorkUnit() {
        return workUnit;
    }

    /**
     * Unlike ProAbroad, ProCareer, ProCertification and ProEducation, this does not call setInput,
     * so isInput has no effect here.
     */
    @Override
    public void init(boolean isInput) {
        this.workType = "f";
        this.workUnit = 0;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkUnit(int workUnit) {
        this.workUnit = workUnit;
    }
}
