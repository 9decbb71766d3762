/*
 * Holds the report, translate and recommend permissions, which Gson maps from JSON strings where y
 * in any letter case means allowed. A guest factory sets all three to n, and the report permission
 * can be switched on afterwards.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Permissions implements Serializable {
	/**
	 * Gson fills these fields from the JSON keys named in the annotations.
	 */
	@SerializedName("report")
	private String reportString;
	@SerializedName("translate")
	private String translateString;
	@SerializedName("recommend")
	private String recommendString;

	/**
	 * All three values are n, so every can check on a guest returns false.
	 */
	public static Permissions createGuestPermission() {
		Permissions permission = new Permissions();
		permission.setCanReport("n");
		permission.setRecommendString("n");
		permission.setCanTranslate("n");
		return permission;
	}
	
	/**
	 * Calls equalsIgnoreCase on the stored string, so the field must be set by Gson or a setter
	 * before this is called.
	 */
	public boolean canRecommend() {
		return recommendString.equalsIgnoreCase("y");
	}
	
	public boolean canReport() {
		return reportString.equalsIgnoreCase("y");
	}
	
	public boolean canTranslate() {
		return translateString.equalsIgnoreCase("y");
	}
	
	/**
	 * Grants reporting in place by storing y.
	 */
	public void enableReport() {
		this.reportString = "y";
	}
	
	void setCanReport(String reportString) {
		this.reportString = reportString;
	}

	void setCanTranslate(String translateString) {
		this.translateString = translateString;
	}
	
	public void setRecommendString(String recommendString) {
		this.recommendString = recommendString;
	}

	@Override
	public String toString() {
		return "Permissions{" +
				"reportString='" + reportString + '\'' +
				", translateString='" + translateString + '\'' +
				", recommendString='" + recommendString + '\'' +
				'}';
	}
}
