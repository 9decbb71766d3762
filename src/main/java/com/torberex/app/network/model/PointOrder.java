/*
 * Holds a points purchase order as Gson fills it from JSON, with each field bound to a snake_case
 * key by its annotation. The class has no setters, so its values come only from deserialization.
 * UnverifiedPointOrder copies the id, billing, user, amount, points and currency from it, and
 * WechatPayPointOrder adds payment data under an extra key.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class PointOrder {
    @SerializedName("amount")
    private double amount;
    @SerializedName("billing")
    private String billing;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("order_id")
    private long orderId;
    /**
     * The integer count comes from the key "points" and is separate from the nested object under
     * "point", which is held in productPoint.
     */
    @SerializedName("points")
    private int points;
    /**
     * A missing key leaves this null, so callers must check it before use.
     */
    @SerializedName("point")
    private ProductPoint productPoint;
    @SerializedName("status")
    private String status;
    @SerializedName("user_id")
    private long userId;

    public double getAmount() {
        return this.amount;
    }

    public String getBilling() {
        return this.billing;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public int getPoints() {
        return this.points;
    }

    public ProductPoint getProductPoint() {
        return this.productPoint;
    }

    public String getStatus() {
        return this.status;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * The text includes productPoint through its own toString, or "null" when it is absent.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointOrder{orderId=");
        sb.append(this.orderId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", currencyCode='");
        sb.append(this.currencyCode);
        sb.append('\'');
        sb.append(", status='");
        sb.append(this.status);
        sb.append('\'');
        sb.append(", billing='");
        sb.append(this.billing);
        sb.append('\'');
        sb.append(", productPoint=");
        sb.append(this.productPoint);
        sb.append("'}");
        return sb.toString();
    }
}
