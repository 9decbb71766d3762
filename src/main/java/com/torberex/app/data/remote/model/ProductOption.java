/*
 * Holds one purchasable option of a product: its id, its display name, and a "valid" flag that
 * isValid treats as true only for "y" in any case, throwing NullPointerException if absent.
 */
package com.torberex.app.data.remote.model;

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
    return valid.equalsIgnoreCase("y");
  }
}
