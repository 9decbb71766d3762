/*
 * Drives a store purchase: it checks the buyer's input, asks for confirmation, places an order on
 * the server, then settles any remaining amount through one of two PayPal helpers and verifies or
 * cancels the order afterward. The two views built by initPayInfoView and initCustomerInfoView
 * supply quantity, points, option and contact details. They must exist before validation, purchase
 * or price calculation runs, because those methods read them directly. orderInfo is shared state:
 * it starts as a default model, takes customer data from the address lookup, and is replaced by
 * the server's order reply before payment and verification read its id, amount and currency. A
 * successful payment leads either to a donation result screen or to an order-list dialog.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.StoreController;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.model.Product.TYPE;
import com.torberex.app.model.ProductOrder;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.payment.ClassicPaypalBillingHelper;
import com.torberex.app.util.payment.PaypalBillingHelper;
import com.torberex.app.util.payment.paypal.ResultDelegate;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.RateOurAppView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreManager {
    private final static String TAG = StoreManager.class.getSimpleName();
    /**
     * The product being bought. Its type, shipping flag and point-only flag decide which checks,
     * confirmation text and payment path apply.
     */
    private Product productItem;
    private Context context;
    private View rootView;
    /**
     * Only one of these two helpers is used, chosen by UserProfileModel.isNewPaypal. restPaypal is
     * also created on demand in processPayPal, but classicPaypal is created only inside
     * initPayPal.
     */
    private PaypalBillingHelper restPaypal;
    private ClassicPaypalBillingHelper classicPaypal;

    /**
     * Starts as a default model so the address callback and the views have an order to read.
     * processPurchase later swaps it for a new order built from the server reply.
     */
    private ProductOrder orderInfo = new ProductOrder();
    /**
     * Set through isAgreeTerms(boolean). While false, checkValidInput rejects input that passed
     * every other check.
     */
    private boolean isAgreeTerms = false;
    /**
     * Called on the handler's thread once a PayPal helper reports it is ready, so the caller can
     * enable its pay button.
     */
    public static interface PayPalButtonListener
    {
        public void enabled();
    }

    public StoreManager(Context context, View rootView, Product productItem, PayPalButtonListener btnListener)
    {
        this.context = context;
        this.productItem = productItem;
        this.rootView = rootView;
        this.btnListener = btnListener;

        // Default values let the customer view and the price calculation read the order before the
        // address request answers.
        orderInfo.setDefaultModel();
    }

    /**
     * Fetches the saved address and copies the first entry, if any, into orderInfo. It then pushes
     * orderInfo into the customer view and recalculates the price. An empty array still refreshes
     * the view with the default order. Request and parse failures are only logged or printed.
     */
    public void setUserAddr()
    {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jArr = new JSONArray(response);
                    // jArr cannot be null after construction, so only the length test matters: it
                    // skips an empty reply.
                    if(jArr != null && jArr.length() > 0) {
                        JSONObject jOrder = jArr.getJSONObject(0);
                        orderInfo.setCustomerModel(jOrder);
                    }

                    payCustomerInfoView.setAddrssInfo(orderInfo);
                    // Repricing runs after the address is shown, so getUserCountryID reflects the
                    // loaded country and shipping cost follows it.
                    calculatePaymentInfo ();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException ex = new TorberexException(error);
                Log.e(TAG, "error : " + ex.getCode() + " , " +  ex.getMessage());
            }
        };

        try {
            UserController.getAddress(context, responseListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager. The
     * background init thread posts its result here, so btnListener runs on that thread rather than
     * the worker.
     */
    private Handler hRefresh = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what)
            {
                case INITIALIZE_SUCCESS:
                    if(btnListener != null) btnListener.enabled();
                    break;

                // A failure leaves the pay button as it was; nothing else is signalled.
                case INITIALIZE_FAILURE:
                    break;
            }
        }
    };




    private static final int INITIALIZE_SUCCESS = 0;
    private static final int INITIALIZE_FAILURE = 1;

    private PayPalButtonListener btnListener;
    /**
     * Builds the PayPal helper on a new thread and reports through hRefresh. The REST helper
     * always reports success. The classic helper reports success only when its library is
     * initialized.
     */
    public void initPayPal()
    {
        new Thread() {
            public void run() {
                if(UserProfileModel.isNewPaypal)
                {
                    restPaypal = new PaypalBillingHelper(context);
                    hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
                }
                else
                {
                    // initialize the classic paypal library in a background thread
                    classicPaypal = new ClassicPaypalBillingHelper(context);

                    if(classicPaypal.isLibraryInitialized())
                        hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
                    else
                        hRefresh.sendEmptyMessage(INITIALIZE_FAILURE);
                }
            }
        }.start();
    }


    /**
     * Confirm action passed to every confirmation dialog in showPurchaseDialog; pressing yes
     * places the order.
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener(){
        @Override
        public void onClick(DialogInterface dialog, int id) {
            processPurchase();
        }
    };

    /**
     * Places the order. It shows a wait dialog, reads the current input from both views and posts
     * it to the server. On success the reply becomes the new orderInfo, linked to productItem, and
     * processPayment decides whether PayPal is still needed. On error the dialog closes and the
     * server message is shown.
     */
    public void processPurchase() {
        final ProgressDialog progDiag = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        progDiag.show();

        FLNetwork.ResponseListener<JSONObject> responseListener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jObj) {
                progDiag.dismiss();
                orderInfo = new ProductOrder();
                orderInfo.setModel(jObj);
                orderInfo.setProduct(productItem);
                processPayment();
                // Refreshes the profile point balance right after ordering; some processPayment
                // branches refresh it again.
                updateProfilePoints();
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException ae) {
                progDiag.dismiss();
                ae.printError(context, ae.getMessage());
            }
        };

        try {
            int quantity = payInfoView.getQuantity();
            int point = payInfoView.getUsePoints();
            int option_id = payInfoView.getOptionID();
            int country = payCustomerInfoView.getUserCountryID();
            long twitterId = payCustomerInfoView.getTwitterID();
            String name = payCustomerInfoView.getUserName();
            String phone = payCustomerInfoView.getUserTel();
            String email = payCustomerInfoView.getUserEmail();
            String zipcode = payCustomerInfoView.getUserZip();
            String address = payCustomerInfoView.getUserAddr();
            String memo = payCustomerInfoView.getUserMemo();

            // Products without shipping send no delivery data: country -1 and null zip, address
            // and memo. Values left in the customer form are therefore not posted.
            if(!productItem.isShipping()) {

                country = -1;
                zipcode = null;
                address = null;
                memo = null;
            }

            StoreController.purchaseOrder(context, responseListener, errorListener, productItem, quantity, name, phone, email, point, country, option_id, zipcode, address, memo, twitterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses how to settle the order just created. A donation goes to PayPal only when the server
     * amount is positive; otherwise it goes straight to the donation result. PayPal-cash products,
     * point-only products and any order with amount zero or less show success without a further
     * charge. Everything else is charged through PayPal. Example: amount 0.0 on a regular product
     * shows the success dialog, while 5.0 opens PayPal.
     */
    private void processPayment()
    {
        Product.TYPE productType = productItem.getProductType();
        if(productType == Product.TYPE.DONATION)
        {
            if(orderInfo.getAmount() <= 0) {
                showDonateSuccess();
                updateProfilePoints();
            }
            else {
                processPayPal();
            }
        }
        else if(productType == Product.TYPE.PAYPAL) {
            showSuccessDialog();
            updateProfilePoints();
        }
        else if(productItem.isPointOnly()) {
            showSuccessDialog();
            updateProfilePoints();
        } else if(orderInfo.getAmount() <= 0) {
            showSuccessDialog();
            updateProfilePoints();
        }
        else
            processPayPal();
    }

    /**
     * Starts a PayPal charge for orderInfo's amount and currency under request code BUY_PRODUCT.
     * The REST helper also gets the product title. The classic path casts context to Activity and
     * starts the payment activity for a result, so context must be an Activity there.
     */
    private void processPayPal() {
        if(UserProfileModel.isNewPaypal)
        {
            if(restPaypal == null)
                restPaypal = new PaypalBillingHelper(context);

            restPaypal.payment(orderInfo.getCurrencyCode(), orderInfo.getAmount(), orderInfo.getProduct().getTitle(), CodeBook.REQUEST_CODE.BUY_PRODUCT.getCode());
        }
        else
        {
            ResultDelegate resultDelegate = new ResultDelegate();
            Intent intent = classicPaypal.getPaymentIndent((Activity)context, orderInfo.getCurrencyCode(), orderInfo.getAmount(), resultDelegate );
            ((Activity)context).startActivityForResult(intent, CodeBook.REQUEST_CODE.BUY_PRODUCT.getCode());
        }
    }

    /**
     * Asks the server to verify the PayPal payment for the current orderInfo, passing the pay key
     * and the status. A reply whose status equals "paid", ignoring case, counts as success: points
     * are refreshed and the donation screen or success dialog appears. Any other status cancels
     * the order on the server and shows a failure message. The order id comes from orderInfo, so
     * this only makes sense after processPurchase has replaced it.
     */
    public void processVerify(String payKey, String status)
    {
        Log.e(TAG, orderInfo.getOrderId() + " will be verified...");
        final ProgressDialog progDiag= DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        progDiag.show();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progDiag.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    String paymentStatus = jObj.optString("status");
                    boolean purchaseSuccess = paymentStatus.equalsIgnoreCase("paid");
                    if(purchaseSuccess) {
                        updateProfilePoints();
                        TYPE productType = productItem.getProductType();
                        if(productType == Product.TYPE.DONATION) {
                            // Donations record the product's maximum pay points on the order
                            // before showDonateSuccess caches it.
                            orderInfo.setPoints(productItem.getMaxPayPoints());
                            showDonateSuccess();
                        }
                        else
                            showSuccessDialog();
                    } else {
                        processCancel();
                        showInvalidDialog(context, AppGlobalContainer.getLangSet("pay_fail"), AppGlobalContainer.getLangSet("ok"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progDiag.dismiss();

                TorberexException ex = new TorberexException(error);
                ex.printError(context, ex.getMessage());
            }
        };

        try {
            StoreController.verifyOrder(context, responseListener, errorListener, orderInfo.getOrderId(), orderInfo.getAmount(), orderInfo.getCurrencyCode(), "paypal", status, payKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to cancel orderInfo's current order. Success is ignored and errors are only
     * logged, so no UI changes here.
     */
    public void processCancel() {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException ex = new TorberexException(error);
                Log.e(TAG, "error : " + ex.getCode() + " , " +  ex.getMessage());
            }
        };

        try {
            StoreController.cancelOrder(context, responseListener, errorListener, orderInfo.getOrderId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a localized confirmation whose %%1 and %%2 markers are replaced. %%1 becomes the event
     * title, the coupon recipient text or the PayPal email; %%2 becomes the formatted points to
     * use. Confirming calls processPurchase through positiveListener. Product types not listed
     * skip confirmation and purchase at once.
     */
    private void showPurchaseDialog()
    {
        TYPE productType = productItem.getProductType();
        String point = Util.getFormattedNumberString(payInfoView.getUsePoints());
        String yes = AppGlobalContainer.getLangSet("yes");
        String no = AppGlobalContainer.getLangSet("no");
        if(productType == TYPE.EVENT)
        {
            String alertTitle = AppGlobalContainer.getLangSet("apply_event_desc");
            alertTitle = alertTitle.replace("%%1", productItem.getTranslatedTitleIfExists()).replace("%%2", point);
            AlertDialog.Builder pAlert = DialogFactory.makeAlertDialog(context, alertTitle, yes, positiveListener, no);
            pAlert.show();
        }
        else if(productType == TYPE.TICKET
                || productType == TYPE.CULTURELAND
                || productType == TYPE.GIFTISHOW
                || productType == TYPE.HAPPYMONEY
                || productType == TYPE.OTO_COUPON)
        {
            String couponType = getCouponTypeText();
            String alertTitle = AppGlobalContainer.getLangSet("confirm_buy_coupon");
            alertTitle = alertTitle.replace("%%1", couponType).replace("%%2", point);
            AlertDialog.Builder pAlert = DialogFactory.makeAlertDialog(context, alertTitle, yes, positiveListener, no);
            pAlert.show();
        }
        else if(productType == TYPE.PAYPAL) {
            String msg = AppGlobalContainer.getLangSet("confirm_paypal_cash");
            msg = msg.replace("%%1", payCustomerInfoView.getUserEmail()).replace("%%2", point);
            AlertDialog.Builder pAlert = DialogFactory.makeAlertDialog(context, msg, yes, positiveListener, no);
            pAlert.show();
        } else {
            processPurchase();
        }
    }

    /**
     * Puts orderInfo into the shared DataCache before adding DonationSuccessFragment, so the cache
     * is filled first. The current screen, rootView, is removed from the activity.
     */
    public void showDonateSuccess() {
        DataCache.getInstance().put(orderInfo);
        NaviUtil.removeFragment((Activity)context, rootView);
        NaviUtil.addFragment(context, new DonationSuccessFragment());
    }

    /**
     * Shows the order-complete dialog. The positive button removes this screen and opens
     * MyOrderListFragment with "after_payment" set to whether the product is point-only. The
     * negative button removes this screen and, for point-only products, shows the rate-app prompt.
     * For events the title announces the application and the positive label is null.
     */
    private void showSuccessDialog()
    {
        String pStrYes = AppGlobalContainer.getLangSet("ok");
        String pStrNo = AppGlobalContainer.getLangSet("cancel");
        String alertTitle = AppGlobalContainer.getLangSet("show_order");

        if(productItem.getProductType() == TYPE.EVENT){
            alertTitle = AppGlobalContainer.getLangSet("applied_to_event");
            pStrYes = null;
            pStrNo = AppGlobalContainer.getLangSet("ok");
            // This field is also the confirm action used by showPurchaseDialog.
            positiveListener = null;
        }

        AlertDialog.Builder alert = DialogFactory.makeAlertDialog(context, alertTitle, pStrYes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                NaviUtil.removeFragment((Activity)context, rootView);

                Bundle b = new Bundle();
                b.putBoolean("after_payment", productItem.isPointOnly());
                MyOrderListFragment f = new MyOrderListFragment();
                f.setArguments(b);
                NaviUtil.addFragment(context, f);
            }
        }, pStrNo, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                NaviUtil.removeFragment((Activity)context, rootView);
                dialog.dismiss();

                if(productItem.isPointOnly()) {
                    RateOurAppView rateView = new RateOurAppView(context, rootView, "Store");
                    rateView.show();
                }
            }
        });
        alert.show();
    }

    /**
     * Builds the recipient text for coupon confirmations. It joins the phone and email from the
     * customer view, in the order the product lists its coupon types, separated by ", ". Types
     * other than phone or email are skipped, and an empty list falls back to the phone alone.
     * Example: types email, fax, phone give "<email>, <phone>".
     */
    private String getCouponTypeText()
    {
        String result = "";

        List<String> couponTypes = productItem.getCouponTypeList();
        int li = couponTypes.size();
        if(li <= 0)
            result = payCustomerInfoView.getUserTel();
        else
        {
            boolean isFirst = true;
            for (int i = 0; i < li; i++)
            {
                String value;
                if(couponTypes.get(i).equalsIgnoreCase("phone"))
                {
                    value = payCustomerInfoView.getUserTel();
                }
                else if(couponTypes.get(i).equalsIgnoreCase("email"))
                {
                    value = payCustomerInfoView.getUserEmail();
                }
                else
                    continue;
                // isFirst changes only after a value is added, so skipped types never cause a
                // leading comma.
                if(!isFirst)
                    result += ", ";
                result += value;

                isFirst = false;
            }
        }

        return result;
    }

    /**
     * Entry point for the buy action. Validation shows its own error dialog and stops the flow
     * when input is invalid.
     */
    public void processBuyProduct()
    {
        boolean isValid = checkValidInput();
        if(isValid)
            showPurchaseDialog();
    }

    /**
     * Checks input in a fixed order and shows a dialog for the first problem only. The order is:
     * enough points for point-only products, a chosen option when options exist, name, phone and
     * email when customer info or shipping is needed, country, zip and address for shipped
     * products, and last the terms agreement. Returns true only when every check passes. Example:
     * a shipped product with a blank zip reports "input_zip" and never reaches the terms check.
     */
    public boolean checkValidInput()
    {
        boolean isValid = false;
        String pStrOK = AppGlobalContainer.getLangSet("ok");
        String errMsg = "";
        // For point-only products the total price must not exceed usable points; an equal value
        // passes.
        if(productItem.isPointOnly() && payInfoView.getTotalPrice() > payInfoView.getUserUsablePoints())
        {
            showInvalidDialog(context, AppGlobalContainer.getLangSet("not_enough_pts"), pStrOK);
        }
        else if(productItem.hasOptions() && payInfoView.getOptionID() <= 0)
        {
            errMsg = AppGlobalContainer.getLangSet("plz_sel_option");
            showInvalidDialog(context, errMsg, pStrOK);
        }
        else
        {
            // Values are trimmed before the length test, so whitespace-only entries count as
            // empty.
            if(productItem.isNeedCustomerInfo() || productItem.isShipping())
            {
                String userName = payCustomerInfoView.getUserName();
                    String userTel = payCustomerInfoView.getUserTel();
                    String userEmail = payCustomerInfoView.getUserEmail();
                    String userCountry = payCustomerInfoView.getUserCountryName();
                    String userZip = payCustomerInfoView.getUserZip();
                    String userAddr = payCustomerInfoView.getUserAddr();

                if(userName.trim().length() <= 0)
                {
                    errMsg = AppGlobalContainer.getLangSet("input_fullname");
                    showInvalidDialog(context, errMsg, pStrOK);
                }
                else if(userTel.trim().length() <= 0)
                {
                    errMsg = AppGlobalContainer.getLangSet("input_phone");
                    showInvalidDialog(context, errMsg, pStrOK);
                }
                else if(userEmail.trim().length() <= 0)
                {
                    errMsg = AppGlobalContainer.getLangSet("input_email");
                    showInvalidDialog(context, errMsg, pStrOK);
                }
                else if(productItem.isShipping()) {
                    if(userCountry.trim().length() <= 0) {
                        errMsg = AppGlobalContainer.getLangSet("input_country");
                        showInvalidDialog(context, errMsg, pStrOK);
                    }
                    else if(userZip.trim().length() <= 0) {
                        errMsg = AppGlobalContainer.getLangSet("input_zip");
                        showInvalidDialog(context, errMsg, pStrOK);
                    }
                    else if(userAddr.trim().length() <= 0) {
                        errMsg = AppGlobalContainer.getLangSet("input_address");
                        showInvalidDialog(context, errMsg, pStrOK);
                    }
                    else {
                        isValid = true;
                    }
                }
                else
                {
                    isValid = true;
                }
            }
            else
                isValid = true;

            // Terms are checked last, so field errors are reported before the agreement message.
            if(isValid) {
                String scrollMsg = "";
                if(!isAgreeTerms) {
                    scrollMsg = AppGlobalContainer.getLangSet("plz_agree_tc");
                    showInvalidDialog(context, scrollMsg, pStrOK);
                    isValid = false;
                } else {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * Sends product id, quantity, points to use and country id to the server. The returned amount
     * and shipping cost go into the pay view. optDouble gives NaN for a missing key, and that
     * value is passed on unchanged.
     */
    public void calculatePaymentInfo () {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    double amount = jObj.optDouble("amount");
                    double shippingCost = jObj.optDouble("shipping_cost");

                    payInfoView.updateProductInfo(amount, shippingCost);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the points to use are set to the product price, truncated by the int
                // cast: a price of 12.9 sets 12.
                payInfoView.setUsePoints((int) payInfoView.getPrice());
                TorberexException ex = new TorberexException(error);
                ex.printError(TAG);

            }
        };

        try {
            StoreController.getCalculatedPaymentInfo(context, responseListener, errorListener,
                    productItem.getProductId(),
                    payInfoView.getQuantity(),
                    payInfoView.getUsePoints(),
                    payCustomerInfoView.getUserCountryID());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the init methods below. Purchase, validation and pricing read these fields directly,
     * so both init methods must run before those.
     */
    private PayInfoView payInfoView;
    private PayCustomerInfoView payCustomerInfoView;

    /**
     * Builds the pay view with a back reference to this manager and keeps it for later reads.
     */
    public PayInfoView initPayInfoView() {
        payInfoView = new PayInfoView(context, productItem, this);
        return payInfoView;
    }

    /**
     * Builds the customer view the same way; setUserAddr and purchase read the contact and address
     * fields from it.
     */
    public PayCustomerInfoView initCustomerInfoView() {
        payCustomerInfoView = new PayCustomerInfoView(context, productItem, this);
        return payCustomerInfoView;
    }

    /**
     * Clears the chosen points in the pay view, then asks the server to reprice with the cleared
     * value.
     */
    public void resetPayInfo () {
        payInfoView.clearUsePt();
        calculatePaymentInfo();
    }

    /**
     * Reloads the stored point balance for the profile after an order changes it.
     */
    private void updateProfilePoints() {
        UserProfileModel.updatePoints(context);
    }

    /**
     * Static, so it can be called without a manager instance. It builds the dialog through
     * DialogFactory and shows it at once.
     */
    public static void showInvalidDialog(Context c, String msg, String positiveTxt)
    {
        AlertDialog.Builder alert = DialogFactory.makeAlertDialog (c, null, msg, positiveTxt, null);
        alert.show();
    }

    /**
     * Records the terms choice that checkValidInput reads.
     */
    public void isAgreeTerms(boolean b)
    {
        this.isAgreeTerms = b;
    }

}
