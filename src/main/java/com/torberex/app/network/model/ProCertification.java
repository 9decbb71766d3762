/*
 * Holds one certification entry with a name, issuer and grade, mapped from JSON by Gson and shown
 * under a sticky header. Getters turn null text into empty strings, and init clears the entry so
 * it can be reused as a blank input row.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ProCertification extends StickyHeader {
	@SerializedName("pt_cert_id")
	private long id;
	
	@SerializedName("cert_name")
	private String name = "";

	@SerializedName("issuer")
	private String issuer = "";

	@SerializedName("grade")
	private String grade = "";

	public ProCertification() {
		super(2);
	}
	
	public ProCertification(boolean isInput) {
		super(2, isInput);
	}
	
	/**
	 * Fills all four values at once; the text values may be null, which the getters then return as
	 * empty strings.
	 */
	public ProCertification(long id, String name, String issuer, String grade) {
		super(2);
		
		this.id = id;
		this.name = name;
		this.issuer = issuer;
		this.grade = grade;
	}
	
	/**
	 * A null grade, for example one set through setGrade, is returned as an empty string.
	 */
	public String getGrade() {
		return StringUtils.emptyIfNull(grade);
	}
	
	public long getId() {
		return id;
	}
	
	public String getIssuer() {
		return StringUtils.emptyIfNull(issuer);
	}
	
	public String getName() {
		return StringUtils.emptyIfNull(name);
	}
	
	/**
	 * Sets the input flag first, then resets id to 0 and all text to empty.
	 */
	@Override
	public void init(boolean isInput) {
		setInput(isInput);
		id = 0l;
		name = "";
		issuer = "";
		grade = "";
	}
	
	public void setGrade(String grade) {
		this.grade = grade;
	}
	
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
