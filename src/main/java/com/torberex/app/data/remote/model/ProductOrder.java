/*
 * Models a store order read from JSON and shown in the feed under the code "PO". Its id is
 * order_id and its sub id is product_id. Buyer details, coupon, the nested product and option, and
 * shipment tracking are returned as stored. A few getters derive their values on every call: the
 * product type from the nested product's type code, the amount parsed from a string, the status
 * mapped to ProductOrderStatus, and the payment date parsed by DateFormatter.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.torberex.core.data.remote.model.store.Coupon;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ProductOrder extends BaseFeedItem {
  private static final String TAG = "ProductOrder";

  public static final String CODE = "PO";

  @SerializedName("order_id") private long orderId;
  @SerializedName("order_code") private String orderCode;
  @SerializedName("product_id") private long productId;
  @SerializedName("billing") private String billing;
  @SerializedName("status") private String status;
  /**
   * Price is kept and returned as the raw string, while amount, also a string, is parsed to a
   * double in getAmount.
   */
  @SerializedName("price") private String price;

  @SerializedName("quantity") private int quantity;
  /**
   * The boxed types (Double, Integer, Long) stay null when the key is absent, unlike the int and
   * long fields, which default to 0.
   */
  @SerializedName("shipping_cost") private Double shippingCost;
  @SerializedName("amount") private String amount;
  @SerializedName("points") private int points;
  @SerializedName("currency_code") private String currencyCode;

  @SerializedName("name") private String customerName; // 구매자
  @SerializedName("email") private String customerEmail; // 구매자
  @SerializedName("cashout_id") private String customerCashOutId; // 구매자
  @SerializedName("phone") private String customerPhoneNumber; // 구매자
  @SerializedName("country_id") private Integer customerCountryId; // 구매자
  @SerializedName("country") private String customerCountryName;
  @SerializedName("zip") private String customerZipCode; // 구매자
  @SerializedName("address") private String customerAddress; // 구매자
  @SerializedName("memo") private String customerMemo; // 구매자

  @SerializedName("payment_date") private String paymentDateStr;

  @SerializedName("coupon") private Coupon coupon;
  @SerializedName("product") private Product product;
  @SerializedName("option") private ProductOption option;

  @SerializedName("express_info_id") private Long expressInfoId;
  @SerializedName("express_company") private String expressCompanyName;
  @SerializedName("tracking_num") private String expressTrackingNumber;

  @Override public String getCode() {
    return CODE;
  }

  @Override public long getId() {
    return orderId;
  }

  @Override public long getSubId() {
    return productId;
  }

  public long getOrderId() {
    return orderId;
  }

  public String getOrderCode() {
    return orderCode;
  }

  public long getProductId() {
    return productId;
  }

  public ProductType getProductType() {
    // Needs a non-null product. The code matches ignoring case, so "t" gives TICKET, and an
    // unknown or null code gives UNDEFINED.
    return ProductType.fromString(product.getType());
  }

  public String getPrice() {
    return price;
  }

  public double getAmount() {
    // Parsed on every call: "12.50" gives 12.5. A null amount throws NullPointerException, and a
    // non-numeric one throws NumberFormatException.
    return Double.parseDouble(amount);
  }

  public int getPoints() {
    return points;
  }

  public void setPoints(int points) {
    this.points = points;
  }

  public ProductOrderStatus getOrderStatus() {
    // Matching ignores case, so "PAID" maps to PAID. A null or unknown status maps to UNDEFINED,
    // because no constant's equalsIgnoreCase(null) is true.
    return ProductOrderStatus.fromString(status);
  }

  public String getStatus() {
    return status;
  }

  public String getBilling() {
    return billing;
  }

  public String getCustomerMemo() {
    return customerMemo;
  }

  public String getCustomerEmail() {
    return customerEmail;
  }

  public String getCustomerCashOutId() {
    return customerCashOutId;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getCustomerPhoneNumber() {
    return customerPhoneNumber;
  }

  public String getCustomerCountryName() {
    return customerCountryName;
  }

  public Integer getCustomerCountryId() {
    return customerCountryId;
  }

  public String getCustomerZipCode() {
    return customerZipCode;
  }

  public String getCustomerAddress() {
    return customerAddress;
  }

  public Date getPaymentDate() {
    // The raw string remains the stored value; it is parsed again on each call.
    return DateFormatter.parseDate(paymentDateStr);
  }

  public int getQuantity() {
    return quantity;
  }

  public Coupon getCoupon() {
    return coupon;
  }

  public Product getProduct() {
    return product;
  }

  public ProductOption getOption() {
    return option;
  }

  public Long getExpressInfoId() {
    return expressInfoId;
  }

  public String getExpressCompanyName() {
    return expressCompanyName;
  }

  public String getExpressTrackingNumber() {
    return expressTrackingNumber;
  }

  @Override
  public String toString() {
    return "ProductOrder{" +
        "orderId=" + orderId +
        ", productId=" + productId +
        ", orderCode='" + orderCode + '\'' +
        ", billing='" + billing + '\'' +
        ", status='" + status + '\'' +
        ", price=" + price +
        ", quantity=" + quantity +
        ", shippingCost=" + shippingCost +
        ", amount=" + amount +
        ", points=" + points +
        ", currencyCode='" + currencyCode + '\'' +
        ", customerName='" + customerName + '\'' +
        ", customerEmail='" + customerEmail + '\'' +
        ", customerCashOutId='" + customerCashOutId + '\'' +
        ", customerPhoneNumber='" + customerPhoneNumber + '\'' +
        ", customerCountryId=" + customerCountryId +
        ", customerCountryName='" + customerCountryName + '\'' +
        ", customerZipCode='" + customerZipCode + '\'' +
        ", customerAddress='" + customerAddress + '\'' +
        ", customerMemo='" + customerMemo + '\'' +
        ", paymentDateStr='" + paymentDateStr + '\'' +
        ", coupon=" + coupon +
        ", product=" + product +
        ", option=" + option +
        ", expressInfoId=" + expressInfoId +
        ", expressCompanyName='" + expressCompanyName + '\'' +
        ", expressTrackingNumber='" + expressTrackingNumber + '\'' +
        '}';
  }
}
