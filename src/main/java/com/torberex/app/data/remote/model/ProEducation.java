/*
 * An education entry in a profile: school name, major and minor with a server id, mapped by Gson.
 * It passes 4 to StickyHeader. The getters return "" for null text, so null values from the
 * four-argument constructor or the setters never reach readers.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProEducation extends StickyHeader {

    @SerializedName("pt_edu_id")
    private long id;
    @SerializedName("school_name")
    private String schoolName = "";
    @SerializedName("major")
    private String major = "";
    @SerializedName("minor")
    private String minor = "";

    public ProEducation() {
        super(4);
    }

    public ProEducation(boolean forInput) {
        super(4, forInput);
    }

    public ProEducation(long id, String schoolName, String major, String minor) {
        super(4);
        this.id = id;
        this.schoolName = schoolName;
        this.major = major;
        this.minor = minor;
    }

    public long getId() {
        return id;
    }

    public String getMajor() {
        return StringUtils.nullToEmpty(major);
    }

    public String getMinor() {
        return StringUtils.nullToEmpty(minor);
    }

    public String getSchoolName() {
        return StringUtils.nullToEmpty(schoolName);
    }

    /**
     * Records the input flag, then resets the id to 0 and the three names to "".
     */
    @Override
    public void init(boolean isInput) {
        setInput(isInput);
        this.id = 0;
        this.schoolName = "";
        this.major = "";
        this.minor = "";
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

}
