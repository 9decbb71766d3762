/*
 * A career or project entry in a profile: project name, employer, detail text and a from/to date
 * range, mapped from server JSON by Gson. The text getters never return null. Dates are kept as
 * "yyyy-MM-dd" strings, parsed on demand into Date and reformatted for display, giving null or ""
 * when a date is absent or malformed. A date can be set from a Date, which is formatted first, or
 * as a raw string stored unchanged. The class passes 6 to StickyHeader.
 */
package com.torberex.app.data.remote.model;

import android.text.format.DateFormat;

import com.torberex.app.util.DateFormatter;
import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProCareer extends StickyHeader {

    @SerializedName("pt_career_id")
    private long careerId;
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("employer")
    private String employer;
    @SerializedName("from_ymd")
    private String fromDate;
    @SerializedName("to_ymd")
    private String toDate;
    @SerializedName("detail")
    private String detail;

    public ProCareer() {
        super(6);
    }

    public ProCareer(boolean forInput) {
        super(6, forInput);
    }

    public long getCareerId() {
        return careerId;
    }

    public String getDetail() {
        return StringUtils.nullToEmpty(detail);
    }

    public String getEmployer() {
        return StringUtils.nullToEmpty(employer);
    }

    /**
     * Parses the stored string with the "yyyy-MM-dd" pattern from DateFormatter. An empty string
     * after init, null, or text in any other layout makes the catch return null.
     */
    public Date getFromDate() {
        try {
            SimpleDateFormat df = DateFormatter.getFormat("yyyy-MM-dd");
            return df.parse(fromDate);
        } catch (Exception e) {
            return null;
        }
    }

    public String getFromDateString() {
        return getFromDateString("yyyy / MM / dd");
    }

    public String getOriginalFromDateString() {
        return fromDate;
    }

    public String getOriginalToDateString() {
        return toDate;
    }

    public String getProjectName() {
        return StringUtils.nullToEmpty(projectName);
    }

    /**
     * Joins both display dates with " ~ ", so "2020-01-15" and "2021-06-30" give "2020 / 01 / 15 ~
     * 2021 / 06 / 30". If only one side parses, the other side is blank but the separator stays.
     */
    public String getTerms() {
        if(StringUtils.isBlank(getFromDateString()) && StringUtils.isBlank(getToDateString())) {
            return "";
        } else {
            return getFromDateString() + " ~ " + getToDateString();
        }
    }
    public Date getToDate() {
        try {
            SimpleDateFormat df = DateFormatter.getFormat("yyyy-MM-dd");
            return df.parse(toDate);
        } catch (Exception e) {
            return null;
        }
    }

    public String getToDateString() {
        return getToDateString("yyyy / MM / dd");
    }

    /**
     * Records the input flag through setInput, then resets all six fields to 0 or "".
     */
    @Override
    public void init(boolean isInput) {
        setInput(isInput);
        careerId = 0;
        projectName = "";
        employer = "";
        fromDate = "";
        toDate = "";
        detail = "";
    }

    public void setCareerId(long careerId) {
        this.careerId = careerId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    /**
     * null stores "" rather than null, so getOriginalFromDateString returns "" and getFromDate
     * returns null.
     */
    public void setFromDate(Date date) {
        if(date != null) {
            this.fromDate = DateFormat.format("yyyy-MM-dd", date.getTime()).toString();
        } else {
            this.fromDate = "";
        }
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setToDate(Date date) {
        if(date != null) {
            this.toDate = DateFormat.format("yyyy-MM-dd", date.getTime()).toString();
        } else {
            this.toDate = "";
        }
    }

    /**
     * Takes any pattern that Android's DateFormat accepts, such as "yyyy.MM". A missing from date
     * throws on getTime, and the catch turns that into "".
     */
    public String getFromDateString(String dateFormat) {
        try {
            return DateFormat.format(dateFormat, getFromDate().getTime()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getToDateString(String dateFormat) {
        try {
            return DateFormat.format(dateFormat, getToDate().getTime()).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the text as given without checking it. getFromDate can read it back only if it
     * follows "yyyy-MM-dd".
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }


    /**
     * Follows the same rule as setFromDate(String): the raw value is kept and must match
     * "yyyy-MM-dd" to parse.
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
