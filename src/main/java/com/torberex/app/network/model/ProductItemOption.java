/*
 * One product option read from JSON. Before setModel runs it holds -1, an empty name and
 * valid=true.
 */
package com.torberex.app.network.model;

import org.json.JSONObject;

public class ProductItemOption {
    private int optionId = -1;
    private String optionName = "";
    private boolean valid = true;

    public ProductItemOption() {

    }

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isValid() {
        return valid;
    }

    public void setModel(JSONObject response) {
        optionId = response.optInt("option_id", -1);
        optionName = response.optString("option");
        // valid becomes true only for "Y" in any case. An absent key yields the empty string, so
        // valid becomes false.
        valid = response.optString("valid").equalsIgnoreCase("Y");
    }
}
