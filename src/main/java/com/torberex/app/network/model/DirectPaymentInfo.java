/*
 * Holds the payment record of a request, read from a JSON object with defaults for missing keys.
 * Currency comes from a nested object, and the three dates are parsed only when present, so
 * currencyId, currencyCode and the dates can remain unset. Values are exposed through getters
 * only.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;
import com.torberex.app.util.AppUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectPaymentInfo {

	private static final String TAG = "DirectPaymentInfo";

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
    private double USDPrice;

	public DirectPaymentInfo() {
	}
	
	public DirectPaymentInfo(JSONObject jsonObject) {
		setModel(jsonObject);
	}
	
	/**
	 * Defaults when keys are absent: dtPaymentId -1, resendPayment "N", price 0, transactionType
	 * "P", and commission and USDPrice 0. The other strings become empty.
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			dtPaymentId = jsonObject.optLong("dt_payment_id", -1);
			resendPayment = jsonObject.optString("resend_payment", "N");
			price = jsonObject.optInt("price", 0);
			status = jsonObject.optString("status");
			transactionId = jsonObject.optString("transaction_id");
			transactionType = jsonObject.optString("transaction_type", "P");
			refundTransactionId = jsonObject.optString("refund_transaction_id");
			commission = jsonObject.optInt("commission");
			// Inside a present currency object, currency_id falls back to 5 and currency_code to
			// "USD". With no currency object, currencyId stays 0 and currencyCode stays null. A
			// currency value that is not an object makes getJSONObject throw, leaving the dates,
			// tempDtReqId and USDPrice unset.
			if(!jsonObject.isNull("currency")){
				JSONObject jsCurrency = jsonObject.getJSONObject("currency");
				currencyId = jsCurrency.optInt("currency_id", 5);
				currencyCode = jsCurrency.optString("currency_code", "USD");
			}
            // Each date is parsed only when its key holds a non-null value; otherwise the field
            // stays null.
            if(!jsonObject.isNull("payment_date")) {
                paymentDate = AppUtils.parseDate(jsonObject.optString("payment_date"));
            }
            if(!jsonObject.isNull("update_date")) {
                updateDate = AppUtils.parseDate(jsonObject.optString("update_date"));
            }
            if(!jsonObject.isNull("reg_date")) {
                regDate = AppUtils.parseDate(jsonObject.optString("reg_date"));
            }

			tempDtReqId = jsonObject.optString("temp_dt_req_id");
            USDPrice = jsonObject.optDouble("usd_price", 0);
		} catch (Exception e) {
			Logger.error(TAG, e);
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

    public double getUSDPrice() {
        return USDPrice;
    }
}
