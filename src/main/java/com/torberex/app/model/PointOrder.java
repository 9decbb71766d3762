/*
 * Holds one point purchase order parsed from JSON, with an optional nested ProductPoint.
 */
package com.torberex.app.model;

import android.util.Log;

import org.json.JSONObject;

public class PointOrder {
    private long orderId;
    private long userId;
    private double amount;
    private int points;
    private String currencyCode;
    private String status;
    private String paymentDate;
    private String billing;
    private ProductPoint point;

    public long getOrderId() {
        return orderId;
    }

    public long getUserId() {
        return userId;
    }

    public double getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getBilling() {
        return billing;
    }

    public ProductPoint getPoint() {
        return point;
    }

    /**
     * Missing ids fall back to -1, and missing amount and points fall back to 0; paymentDate is
     * kept as raw text. Errors are logged under the torberex tag and leave the fields set so far
     * in place.
     */
    public void setModel(JSONObject jsonObject){
        try {
            this.orderId = jsonObject.optLong("order_id", -1);
            this.userId = jsonObject.optLong("user_id", -1);
            this.amount = jsonObject.optDouble("amount", 0);
            this.points = jsonObject.optInt("points", 0);
            this.currencyCode = jsonObject.optString("currency_code");
            this.status = jsonObject.optString("status");
            this.paymentDate = jsonObject.optString("payment_date");
            this.billing = jsonObject.optString("billing");

            // has is true even for a JSON null. In that case getJSONObject throws and point keeps
            // its old value, because the new ProductPoint is created only after that call.
            if(jsonObject.has("point")){
                JSONObject jsonPointObject = jsonObject.getJSONObject("point");
                point = new ProductPoint();
                point.setModel(jsonPointObject);
            }

        }catch (Exception e){
            Log.e("torberex", "PointOrder, setModel / Exception: " + e);
        }
    }

}
