/*
 * Wraps the PayPal MEP library. The constructor picks the server, app ID and recipient, then
 * initialises the library. getPaymentIndent then builds a checkout Intent for a simple payment to
 * that recipient. setPaypalServer must run before initPayPal, because initWithAppID reads the
 * values it may switch.
 */
package com.torberex.app.ui.commerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torberex.app.TorberexApplication;
import com.torberex.app.api.network.APIInfo;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalPayment;

import java.math.BigDecimal;

public class PayWithPaypal {
	private static final String TAG = "PayWithPaypal";
	private Context context;
	private PayPal paypalInstance;
	/**
	 * Server selector passed to initWithAppID; setPaypalServer sets it to 0 for development
	 * builds.
	 */
	private int PAYPAL_SERVER = 1;
	private String PAYPAL_APP_ID = "YOUR_PAYPAL_APP_ID";
	private String PAYPAL_RECIPIENTER = "merchant@shop.example";

	public PayWithPaypal(Context _context) {
		this.context = _context;
		setPaypalServer();
		initPayPal();
	}

	private void initPayPal() {
		paypalInstance = PayPal.getInstance();

		// The instance returned here, built with the selected app ID and server, is the one all
		// later calls use.
		paypalInstance = PayPal.initWithAppID(context, PAYPAL_APP_ID, PAYPAL_SERVER);
		paypalInstance.setDynamicAmountCalculationEnabled(false);
		paypalInstance.setFeesPayer(0);
		paypalInstance.setLanguage("en_US");
	}

	public void setPaypalServer() {
		// Development settings apply only when both the debug flag and the dev API host are set;
		// otherwise the field defaults stay.
		if (TorberexApplication.isDebugMode && APIInfo.isDevHost()) { // DEV
			PAYPAL_SERVER = 0;
			PAYPAL_APP_ID = "YOUR_PAYPAL_SANDBOX_APP_ID";
			PAYPAL_RECIPIENTER = "merchant-sandbox@shop.example";
		}
	}

	public Intent getPaymentIndent(Activity activity, String currencyCode,
			double subtotal, ResultDelegate resultDelegate) {
		// Create a basic PayPal payment
		PayPalPayment newPayment = new PayPalPayment();

		// Set the currency type
		newPayment.setCurrencyType(currencyCode);

		// Set the payment type and the recipient of the payment
		newPayment.setPaymentType(0);
		newPayment.setRecipient(PAYPAL_RECIPIENTER);

		// Set the payment amount, excluding tax and shipping costs
		newPayment.setSubtotal(new BigDecimal(subtotal));

		// checkout returns the Intent that the caller must start; resultDelegate is handed the
		// payment outcome.
		Intent paypalIntent = paypalInstance.checkout(newPayment, activity, resultDelegate);
		return paypalIntent;
	}

	public boolean isLibraryInitialized() {
		// Reports whether the library finished initialising for the instance created in the
		// constructor.
		return paypalInstance.isLibraryInitialized();
	}

	public CheckoutButton getCheckoutButton() {
		return paypalInstance.getCheckoutButton(context, 2, 0);
	}
}
