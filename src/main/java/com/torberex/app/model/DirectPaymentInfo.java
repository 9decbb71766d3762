/*
 * Holds a payment record for a direct request: payment id, resend flag, price, status, transaction
 * ids and type, commission, currency, three dates, a temporary request id and a USD price.
 * setModel fills the fields from JSON. The currency fields are set only when a "currency" object
 * is present, and each date only when its key is present and not null.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectPaymentInfo {

    private static final String TAG = DirectPaymentInfo.class.getSimpleName();

    private long dtPaymentId;
    private String resendPayment;
    private int price;
    private String status;
    private String transactionId;
    private String transactionType;
    private String refundTransactionId;
    private int commission;
    private int currencyId;
    private String currencyCode;
    private Date paymentDate;
    private Date updateDate;
    private Date regDate;

    private String tempDtReqId;
    /**
     * Kept apart from price; both are read with optInt, which cuts off any fraction, so 12.7
     * becomes 12.
     */
    private int USDPrice;

    public DirectPaymentInfo() {
    }

    public DirectPaymentInfo(JSONObject paymentModel) {
        setModel(paymentModel);
    }

    public void setModel(JSONObject jsonObject) {
        try {
            this.dtPaymentId = jsonObject.optLong("dt_payment_id", -1);
            // Missing values default to resend flag "N", price 0 and transaction type "P".
            this.resendPayment = jsonObject.optString("resend_payment", "N");
            this.price = jsonObject.optInt("price", 0);
            this.status = jsonObject.optString("status");
            this.transactionId = jsonObject.optString("transaction_id");
            this.transactionType = jsonObject.optString("transaction_type", "P");
            this.refundTransactionId = jsonObject.optString("refund_transaction_id");
            this.commission = jsonObject.optInt("commission");
            // When "currency" is absent or null, currencyId stays 0 and currencyCode null; the
            // fallbacks 5 and "USD" apply only inside a present currency object that lacks those
            // keys.
            if (!jsonObject.isNull("currency")) {
                JSONObject currencyJson = jsonObject.getJSONObject("currency");
                this.currencyId = currencyJson.optInt("currency_id", 5);
                this.currencyCode = currencyJson.optString("currency_code", "USD");
            }
            if (!jsonObject.isNull("payment_date")) {
                this.paymentDate = TimeUtils.getDate(jsonObject.optString("payment_date"));
            }
            if (!jsonObject.isNull("update_date")) {
                this.updateDate = TimeUtils.getDate(jsonObject.optString("update_date"));
            }
            if (!jsonObject.isNull("reg_date")) {
                this.regDate = TimeUtils.getDate(jsonObject.optString("reg_date"));
            }
            // Read as a string, so a missing key gives "".
            this.tempDtReqId = jsonObject.optString("temp_dt_req_id");
            this.USDPrice = jsonObject.optInt("usd_price", 0);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getDtPaymentId() {
        return dtPaymentId;
    }

    public String getResendPayment() {
        return resendPayment;
    }

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getRefundTransactionId() {
        return refundTransactionId;
    }

    public int getCommission() {
        return commission;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getTempDtReqId() {
        return tempDtReqId;
    }

    public int getUSDPrice() {
        return USDPrice;
    }
}
