package com.torberex.app.data.remote.model;

public enum ProductOrderStatus {
  ORDERED("order"), // 결재 전 주문 건
  PAID("paid"), // 결재 완료 주문 건
  DONE("done"), // 사용 완료 주문 건
  CANCELED("canceled"), // 주문 취소
  UNTREATED("untreated"),
  SHIPPING("shipping"), // Shipping 주문 중

  UNDEFINED("");

  public String status;

  ProductOrderStatus(String status) {
    this.status = status;
  }

  public static ProductOrderStatus fromString(String status) {

    // Matches wire values case-insensitively, first in declaration order, so "ORDER" gives
    // ORDERED. Null or unknown values give UNDEFINED.
    for (ProductOrderStatus orderStatus : ProductOrderStatus.values()) {
      if (orderStatus.equals(status)) {
        return orderStatus;
      }
    }

    return UNDEFINED;
  }

  /**
   * This overload takes a String and is separate from Enum.equals(Object), which stays
   * identity-based.
   */
  public boolean equals(String arg) {
    return status.equalsIgnoreCase(arg);
  }
}
