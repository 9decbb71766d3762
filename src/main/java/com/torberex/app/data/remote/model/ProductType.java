/*
 * Maps single-letter product type codes to constants. fromString compares ignoring case, so "b"
 * gives BANK, while null or an unknown code gives UNDEFINED.
 */
package com.torberex.app.data.remote.model;

public enum ProductType {
  SHIPPING("S"),
  TICKET("T"),
  CULTURE_LAND("C"),
  GIFTISHOW("G"),
  HAPPY_MONEY("H"),
  EVENT("E"),
  DONATION("D"),
  PAYPAL("P"),
  OTO_COUPON("O"),
  NUMBER_COUPON("N"),
  ALIPAY("A"),
  BANK("B"),

  UNDEFINED("");

  public String type;

  ProductType(String type) {
    this.type = type;
  }

  public static ProductType fromString(String type) {

    for (ProductType productType : ProductType.values()) {
      if (productType.equalsIgnoreCase(type)) {
        return productType;
      }
    }

    return UNDEFINED;
  }

  public boolean equalsIgnoreCase(String arg) {
    return type.equalsIgnoreCase(arg);
  }
}
