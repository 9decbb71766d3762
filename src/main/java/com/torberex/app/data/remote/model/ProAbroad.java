/*
 * A period lived abroad in a profile: a country plus from and to dates, mapped from server JSON by
 * Gson and edited through setters. Dates are stored as "yyyy-MM-dd" strings. The getters parse
 * them into Date and reformat them for display, returning null or "" instead of throwing when a
 * date is missing or unparsable. The class passes 3 to StickyHeader, and each profile class here
 * passes its own number from 0 to 6.
 */
package com.torberex.app.data.remote.model;

import android.text.format.DateFormat;

import com.torberex.app.util.DateFormatter;
import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProAbroad extends StickyHeader {

    @SerializedName("pt_abroad_id")
    private long id;
    @SerializedName("live_country")
    private String country = "";
    @SerializedName("from_ymd")
    private String fromDate;
    @SerializedName("to_ymd")
    private String toDate;

    public ProAbroad() {
        super(3);
    }

    public ProAbroad(boolean forInput) {
        super(3, forInput);
    }

    public ProAbroad(long id, String country, String fromDate, String toDate) {
        super(3);
        this.id = id;
        this.country = country;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getCountry() {
        return StringUtils.nullToEmpty(country);
    }


    /**
     * After init the string is "", and a null or malformed value fails the same way; parse throws
     * and the catch returns null.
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

    public long getId() {
        return id;
    }

    public String getOriginalFromDateString() {
        return fromDate;
    }

    public String getOriginalToDateString() {
        return toDate;
    }

    /**
     * For example, fromDate "2019-03-01" with toDate "" gives "2019 / 03 / 01 ~ ". The result is
     * empty only when both sides format to "".
     */
    public String getTerms() {
        if (StringUtils.isBlank(getFromDateString()) && StringUtils.isBlank(getToDateString())) {
            return "";
        } else {
            return getFromDateString() + " ~ " + getToDateString();
        }
    }

    /**
     * Same parsing as getFromDate: any value not in "yyyy-MM-dd" layout returns null.
     */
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
     * Sets the input flag through setInput, then resets the id to 0 and the three strings to "".
     */
    @Override
    public void init(boolean isInput) {
        setInput(isInput);
        id = 0;
        country = "";
        fromDate = "";
        toDate = "";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Converts the date to the stored "yyyy-MM-dd" form. null stores "", which getFromDate then
     * reads back as null.
     */
    public void setFromDate(Date date) {
        if(date != null) {
            this.fromDate = DateFormat.format("yyyy-MM-dd", date.getTime()).toString();
        } else {
            this.fromDate = "";
        }
    }


    public void setId(long id) {
        this.id = id;
    }

    public void setToDate(Date date) {
        if(date != null) {
            this.toDate = DateFormat.format("yyyy-MM-dd", date.getTime()).toString();
        } else {
            this.toDate = "";
        }
    }

    /**
     * When getFromDate returns null, calling getTime throws inside the try, so a missing date
     * displays as "".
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
}
