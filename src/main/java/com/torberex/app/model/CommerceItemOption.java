/*
 * Holds one selectable option of a product, read from JSON by setModel.
 */
package com.torberex.app.model;

import org.json.JSONObject;

public class CommerceItemOption
{
	private int optionID = -1;
	private String optionName = "";
	private boolean valid = true;
	
	public int getOptionID()
	{
		return this.optionID;
	}
	
	public String getOptionName()
	{
		return this.optionName;
	}
	
	public boolean isValid()
	{
		return this.valid;
	}

	public void setModel(JSONObject json)
	{
		this.optionID = json.optInt("option_id", -1);
		this.optionName = json.optString("option");
		// A missing or non-"Y" valid value makes the option invalid, overriding the true default.
		this.valid = json.optString("valid").equalsIgnoreCase("Y");		
	}
}
