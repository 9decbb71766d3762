/*
 * Holds a daily work capacity made of a unit count and a work type code, mapped from JSON by Gson.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class ProDailyCapacity extends StickyHeader {
	@SerializedName("work_unit")
	private int workUnit;
	
	@SerializedName("work_type")
	private String workType;
	
	public ProDailyCapacity() {
		super(1);
	}

	/**
	 * Returns the type in lower case, or f when none is set.
	 */
	public String getWorkType() {
		return workType != null ? workType.toLowerCase() : "f";
	}

	public int getWorkUnit() {
		return workUnit;
	}

	/**
	 * Resets the type to f and the unit count to 0.
	 */
	@Override
	public void init(boolean isInput) {
		workType = "f";
		workUnit = 0;
	}
	
	public void setWorkType(String workType) {
		this.workType = workType;
	}
	
	public void setWorkUnit(int workUnit) {
		this.workUnit = workUnit;
	}
}
