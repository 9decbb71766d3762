/*
 * Holds one overseas-stay entry with a country and a start and end date, mapped from JSON by Gson.
 * The dates are stored as yyyy-MM-dd text and parsed each time they are read. Display methods
 * reformat them as year / month, and any unparsable value shows as an empty string.
 */
package com.torberex.app.network.model;

import android.text.format.DateFormat;

import com.torberex.app.util.StringUtils;
import com.torberex.app.util.DateUtils;
import com.google.gson.annotations.SerializedName;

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
	
	public ProAbroad(boolean isInput) {
		super(3, isInput);
	}

	public ProAbroad(long id, String country, String fromDate, String toDate) {
		super(3);

		this.id = id;
		this.country = country;
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	public String getCountry() {
		return StringUtils.emptyIfNull(country);
	}

	/**
	 * Returns null when fromDate is null, empty or not in yyyy-MM-dd form.
	 */
	public Date getFromDate() {
		try {
			return DateUtils.getDateFormat("yyyy-MM-dd").parse(fromDate);
		} catch (Exception e) {
			return null;
		}
	}

	public String getFromDateString() {
		return getFromDateString("yyyy / MM");
	}

	/**
	 * A null from getFromDate throws inside the try, which turns an unset or bad date into an
	 * empty string.
	 */
	public String getFromDateString(String format) {
		try {
			return DateFormat.format(format, getFromDate().getTime()).toString();
		} catch (Exception e) {
			return "";
		}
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
	 * Empty only when both ends are empty; if only one end is set, that side of the tilde is left
	 * blank.
	 */
	public String getTerms() {
		if (StringUtils.isEmpty(getFromDateString()) && StringUtils.isEmpty(getToDateString())) {
			return "";
		}
		return getFromDateString() + " " + "~" + " " + getToDateString();
	}

	public Date getToDate() {
		try {
			return DateUtils.getDateFormat("yyyy-MM-dd").parse(toDate);
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getToDateString() {
		return getToDateString("yyyy / MM");
	}
	
	public String getToDateString(String format) {
		try {
			return DateFormat.format(format, getToDate().getTime()).toString();
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Clears the entry for reuse as a new input row, with id 0 and empty strings.
	 */
	@Override
	public void init(boolean isInput) {
		setInput(isInput);
		id = 0l;
		country = "";
		fromDate = "";
		toDate = "";
	}

	public void setCountry(String country) {
		this.country = country;
	}
	
	/**
	 * A null Date stores an empty string, which getFromDate then reads back as null.
	 */
	public void setFromDate(Date fromDate) {
		if (fromDate != null) {
			this.fromDate = DateFormat.format("yyyy-MM-dd", fromDate.getTime()).toString();
		} else {
			this.fromDate = "";
		}
	}

	public void setToDate(Date toDate) {
		if (toDate != null) {
			this.toDate = DateFormat.format("yyyy-MM-dd", toDate.getTime()).toString();
		} else {
			this.toDate = "";
		}
	}
}
