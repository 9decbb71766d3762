/*
 * Wraps the PayPal MEP library for one-off checkouts. The constructor first picks sandbox or live
 * settings, then initialises the library with them. After that, getPaymentIndent builds a checkout
 * intent and getCheckoutButton supplies the PayPal button. The server, app ID and recipient are
 * fields shared by these steps, so setPaypalServer has to run before initPayPal reads them.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torberex.app.TorberexApplication;
import com.torberex.app.api.APIController;
import com.torberex.app.util.paypal.ResultDelegate;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalPayment;

import java.math.BigDecimal;

public class PayPaypalActivity {
	private static final String TAG = "PayWithPaypal";
	
	private Context context;
	
	/**
	 * DEV SERVER 0
	 * LIVE SERVER 1
	 * */
	private int PAYPAL_SERVER = 1;
	
	/***
	 * Paypal APP_ID setting value */
	private String PAYPAL_APP_ID = "YOUR_PAYPAL_LIVE_APP_ID";
	private String PAYPAL_RECIPIENTER = "store@shop.example";
	
	private PayPal paypalInstance;
	
    public PayPaypalActivity(Context _context){
    	
    	context = _context;
    	
		// Order matters: initPayPal passes the server and app ID chosen here to initWithAppID.
		setPaypalServer();		
        initPayPal();
    }
    
    private void initPayPal(){
    	
    	/** Creating digital payment with Paypal */
    	paypalInstance = PayPal.getInstance();
    	// The instance returned by initWithAppID replaces the one from getInstance, and the
    	// settings below apply to it.
    	paypalInstance = PayPal.initWithAppID(context, PAYPAL_APP_ID, PAYPAL_SERVER);
    	paypalInstance.setDynamicAmountCalculationEnabled(false);
    	paypalInstance.setFeesPayer(0);
		paypalInstance.setLanguage("en_US");
    }
    
	public void setPaypalServer(){

		//Save PayPal Gateway Env
		if(TorberexApplication.isDebugMode && APIController.isDevHost()){
			PAYPAL_SERVER = 0;
			PAYPAL_APP_ID = "YOUR_PAYPAL_SANDBOX_APP_ID";
			PAYPAL_RECIPIENTER = "store-facilitator@shop.example";
			return;
		}
	}
	
	public Intent getPaymentIndent(Activity activity, String currency, double price, ResultDelegate delegate){
		/** Paypal Payment */
		PayPalPayment paypal = new PayPalPayment();
		paypal.setCurrencyType(currency);
		paypal.setPaymentType(0);
		paypal.setRecipient(PAYPAL_RECIPIENTER);
		paypal.setSubtotal(new BigDecimal(price));
		
    	// The intent is returned without being started, and the checkout outcome goes to the given
    	// delegate.
    	Intent paypalIntent = paypalInstance.checkout(paypal, activity, delegate);
		return paypalIntent;
	}
	
    // are we initialized?
    public boolean isLibraryInitialized() {
       return paypalInstance.isLibraryInitialized();
    }
	
    public CheckoutButton getCheckoutButton(){
    	return paypalInstance.getCheckoutButton(context, 2, 0);
    }

}
