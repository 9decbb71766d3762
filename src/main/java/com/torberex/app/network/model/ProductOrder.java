/*
 * Describes one store order as Gson maps it: amounts, quantity and points, the customer's contact
 * and shipping details, the payment date text, a coupon, the ordered Product and ProductOption,
 * and courier tracking data. Some values stay as raw text and are converted only when read: amount
 * into a double, status into ProductOrderStatus, the payment date into a Date through DateUtils,
 * and the product's type into ProductType. As a BaseFeedItem it reports code PO, with orderId as
 * id and productId as sub id.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.torberex.core.data.remote.model.store.Coupon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization also writes the Coupon, Product and ProductOption fields, so those objects
 * must be serializable for writing to succeed.
 */
public class ProductOrder extends BaseFeedItem implements Serializable {
    private static final String TAG = "ProductOrder";

    public static final String CODE = "PO";

    @SerializedName("order_id")
    private long orderId;

    @SerializedName("product_id")
    private long productId;

    @SerializedName("order_code")
    private String orderCode;

    @SerializedName("billing")
    private String billing;

    @SerializedName("status")
    private String status;

    /**
     * price and amount arrive as text; getPrice hands back the text, while getAmount parses
     * amount.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("quantity")
    private int quantity;

    /**
     * Boxed, so an absent key leaves null rather than 0, as with customerCountryId and
     * expressInfoId below; shippingCost has no getter and appears only in toString.
     */
    @SerializedName("shipping_cost")
    private Double shippingCost;

    @SerializedName("amount")
    private String amount;

    @SerializedName("points")
    private int points;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("name")
    private String customerName;

    @SerializedName("email")
    private String customerEmail;

    @SerializedName("cashout_id")
    private String customerCashOutId;

    @SerializedName("phone")
    private String customerPhoneNumber;

    @SerializedName("country_id")
    private Integer customerCountryId;

    @SerializedName("country")
    private String customerCountryName;

    @SerializedName("zip")
    private String customerZipCode;

    @SerializedName("address")
    private String customerAddress;

    @SerializedName("memo")
    private String customerMemo;

    /**
     * Keeps the payment_date text as received; getPaymentDate converts it.
     */
    @SerializedName("payment_date")
    private String paymentDateStr;

    @SerializedName("coupon")
    private Coupon coupon;

    @SerializedName("product")
    private Product product;

    @SerializedName("option")
    private ProductOption option;

    @SerializedName("express_info_id")
    private Long expressInfoId;

    @SerializedName("express_company")
    private String expressCompanyName;

    @SerializedName("tracking_num")
    private String expressTrackingNumber;

    /**
     * Parses on every call: "12.50" gives 12.5, text that is not a number throws
     * NumberFormatException, and null throws NullPointerException.
     */
    public double getAmount() {
        return Double.parseDouble(amount);
    }

    public String getBilling() {
        return billing;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerCashOutId() {
        return customerCashOutId;
    }

    public Integer getCustomerCountryId() {
        return customerCountryId;
    }
    public String getCustomerCountryName() {
        return customerCountryName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMemo() {
        return customerMemo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public String getCustomerZipCode() {
        return customerZipCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public Long getExpressInfoId() {
        return expressInfoId;
    }

    public String getExpressTrackingNumber() {
        return expressTrackingNumber;
    }

    @Override
    public long getId() {
        return orderId;
    }

    public ProductOption getOption() {
        return option;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Converts the raw status text on each call; getStatus returns the text itself.
     */
    public ProductOrderStatus getOrderStatus() {
        return ProductOrderStatus.fromString(status);
    }

    /**
     * Parses paymentDateStr through DateUtils on each call; no Date is kept.
     */
    public Date getPaymentDate() {
        return  DateUtils.parseDate(paymentDateStr);
    }

    public int getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Needs the nested product, since its getType is called directly; ProductType.fromString
     * converts the resulting text.
     */
    public ProductType getProductType() {
        return ProductType.fromString(product.getType());
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the product id as sub id, pairing it with orderId from getId.
     */
    @Override
    public long getSubId() {
        return productId;
    }

    /**
     * points is the only field with a setter, so it can be changed after mapping.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Prints every instance field, including the nested product through its own toString.
     */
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

    @Override
    public String getCode() {
        return CODE;
    }
}
