/*
 * Holds one product option read by Gson, with an id, a name and a valid flag; isValid is true only
 * when valid equals Y in any letter case, and it needs valid to be present.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductOption implements Serializable {
    @SerializedName("option_id")
    private int optionId;

    @SerializedName("option")
    private String optionName;

    @SerializedName("valid")
    private String valid;

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isValid() {
        return valid.equalsIgnoreCase("Y");
    }
}
