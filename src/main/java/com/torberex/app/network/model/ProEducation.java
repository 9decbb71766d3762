/*
 * Holds one education entry, a school name, major, minor and numeric id, that Gson maps from the
 * keys shown, as a StickyHeader that passes 4 to its parent. Getters pass each text field through
 * StringUtils.nullToEmpty before returning it, and ProTranslator.getEducation compares these
 * getter results. init clears the entry back to id 0 and empty strings.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProEducation extends StickyHeader {
    public ProEducation() {
        super(4);
    }

    public ProEducation(boolean input) {
        super(4, input);
    }

    /**
     * Stores the arguments as given, null included; the getters, not this constructor, apply
     * nullToEmpty.
     */
    public ProEducation(long id,
                        String name,
                        String major,
                        String minor) {
        super(4);
        this.id = id;
        this.schoolName = name;
        this.major = major;
        this.minor = minor;
    }

    @SerializedName("school_name")
    private String schoolName = "";
    @SerializedName("major")
    private String major = "";
    @SerializedName("minor")
    private String minor = "";

    @SerializedName("pt_edu_id")
    private long id;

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

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Also forwards input to StickyHeader.setInput, which ProSkill.init and ProSpeciality.init do
     * not do.
     */
    @Override
    public void init(boolean input) {
        super.setInput(input);
        this.id = 0;
        this.schoolName = "";
        this.major = "";
        this.minor = "";
    }
}
