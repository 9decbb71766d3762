/*
 * Holds one product option read from JSON. setModel overwrites the constructor defaults, and
 * "valid" becomes true only for "Y" in any case, so a missing key gives false despite the default
 * of true.
 */
package com.torberex.app.model;

import org.json.JSONObject;

public class ProductItemOption {

	private int optionID;
	private String optionName;
	private boolean valid;

	public ProductItemOption() {
		optionID = -1;
		optionName = "";
		valid = true;
	}

	public int getOptionID() {
		return optionID;
	}

	public String getOptionName() {
		return optionName;
	}

	public boolean isValid() {
		return valid;
	}

	public void setModel(JSONObject jsonObject) {
		optionID = jsonObject.optInt("option_id", -1);
		optionName = jsonObject.optString("option");
		valid = jsonObject.optString("valid").equalsIgnoreCase("Y");
	}
}
