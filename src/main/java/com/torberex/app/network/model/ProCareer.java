/*
 * Holds one career entry with a project name, employer, detail text and a start and end date,
 * mapped from JSON by Gson. The dates are kept as yyyy-MM-dd text, parsed on every read and shown
 * as year / month. Text getters return empty strings instead of null.
 */
package com.torberex.app.network.model;

import android.text.format.DateFormat;

import com.torberex.app.util.StringUtils;
import com.torberex.app.util.DateUtils;
import com.google.gson.annotations.SerializedName;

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
	
	public ProCareer(boolean isInput) {
		super(6, isInput);
	}

	public long getCareerId() {
		return careerId;
	}

	public String getDetail() {
		return StringUtils.emptyIfNull(detail);
	}

	public String getEmployer() {
		return StringUtils.emptyIfNull(employer);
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
	 * A null date throws inside the try and is returned as an empty string; a stored value in
	 * yyyy-MM-dd form comes out in the requested pattern, year / month by default.
	 */
	public String getFromDateString(String format) {
		try {
			return DateFormat.format(format, getFromDate().getTime()).toString();
		} catch (Exception e) {
			return "";
		}
	}

	public String getOriginalFromDateString() {
		return fromDate;
	}

	public String getOriginalToDateString() {
		return toDate;
	}

	public String getProjectName() {
		return StringUtils.emptyIfNull(projectName);
	}

	/**
	 * Joins the two display dates with a tilde, and returns an empty string only when both are
	 * empty.
	 */
	public String getTerms() {
		if (StringUtils.isEmpty(getFromDateString()) && StringUtils.isEmpty(getToDateString())) {
			return "";
		}
		return getFromDateString() + " " + "~" + " " + getToDateString();
	}

	/**
	 * Uses the same yyyy-MM-dd pattern as getFromDate, so both ends must be stored in that form.
	 */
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
	 * Resets every field to 0 or an empty string so the object can be reused as a blank input row.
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
	 * Converts the Date to yyyy-MM-dd text, or stores an empty string for null.
	 */
	public void setFromDate(Date fromDate) {
		if (fromDate != null) {
			this.fromDate = DateFormat.format("yyyy-MM-dd", fromDate.getTime()).toString();
		} else {
			this.fromDate = "";
		}
	}

	/**
	 * Stores the text unchecked; it must be in yyyy-MM-dd form, or getFromDate returns null and
	 * the display methods return an empty string.
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setToDate(Date toDate) {
		if (toDate != null) {
			this.toDate = DateFormat.format("yyyy-MM-dd", toDate.getTime()).toString();
		} else {
			this.toDate = "";
		}
	}

	/**
	 * Stored as given, so it must follow the same yyyy-MM-dd form as the Date overload writes.
	 */
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	
}
