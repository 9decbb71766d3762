/*
 * Runs the purchase flow for one deal. It checks the input held in the pay-info and customer-info
 * views and asks for confirmation where the product type needs it. It then submits the order
 * through DealsController and either finishes right away or hands the order to PayPal and verifies
 * the returned pay key with the server. dealsOrder is the shared state that links these steps. It
 * starts as a default model, gets the user's address, and is replaced by the server's order, whose
 * ID, amount and currency drive payment, verification and cancellation. initPayInfoView and
 * initCustomerInfoView must run before most methods, and initPayPal must finish before a PayPal
 * payment can start.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.CodeBook.PRODUCT_TYPE;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabView;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.ui.commerce.CommerceOrderMainView;
import com.torberex.app.ui.commerce.PayWithPaypal;
import com.torberex.app.ui.commerce.ResultDelegate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsManager {

    private static final String TAG = "DealsManager";
    /**
     * Message codes posted from the PayPal initialisation thread to hRefresh.
     */
    private static final int INITIALIZE_SUCCESS = 0;
    private static final int INITIALIZE_FAILURE = 1;
    private Context context;
    private Activity activity;
    private NaviController navigation;
    private PayWithPaypal paypal;
    private Commerce deals;
    /**
     * Holds setDefaultModel values until setUserAddr adds customer data, then processPurchase
     * swaps in a new instance built from the server's order response.
     */
    private CommerceOrderItem dealsOrder = new CommerceOrderItem();
    private DealsBuyView dealsBuyView;
    /**
     * Null until initCustomerInfoView and initPayInfoView run, and nearly every public method
     * reads one or both views.
     */
    private DealsCustomerInfoView customerInfoView;
    private DealsPayInfoView payInfoView;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager, so
     * enableBuyBtn runs there and not on the initPayPal worker thread. On failure the buy button
     * is left unchanged.
     */
    private Handler hRefresh = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INITIALIZE_SUCCESS:
                    dealsBuyView.enableBuyBtn();
                    break;
                case INITIALIZE_FAILURE:
                    break;
            }
        }
    };

    /**
     * Used as the "yes" button of every confirmation dialog built in showPurchaseDialog.
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            processPurchase();
        }
    };

    /**
     * From the purchase success dialog, opens the order list page.
     */
    private DialogInterface.OnClickListener showOrderListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            new CommerceOrderMainView(navigation, context, null).showPage(true);
        }
    };

    /**
     * Left empty: the dialog button closes the dialog by itself, so choosing it just leaves the
     * user where they are.
     */
    private DialogInterface.OnClickListener dismissOrderListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    public DealsManager(Context $context, Activity $activity, NaviController $navigation, Commerce $deals, DealsBuyView $dView) {

        this.navigation = $navigation;
        this.context = $context;
        this.activity = $activity;
        this.deals = $deals;
        this.dealsBuyView = $dView;

        // Gives the order usable values before the address request fills in customer data.
        dealsOrder.setDefaultModel();
    }

    /**
     * Fetches the saved address and copies the first element of the returned array into
     * dealsOrder. An empty array skips the copy but still refreshes the customer view and
     * recalculates the totals. A JSON parse failure skips both steps. Request errors are only
     * logged.
     */
    public void setUserAddr() {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject jsonObj = jsonArray.getJSONObject(0);
                        dealsOrder.setCustomerModel(jsonObj);
                    }
                    customerInfoView.setAddr(dealsOrder);
                    calculatePaymentInfo();
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException torberexException = new TorberexException(error);
                Log.e(TAG, "error : " + torberexException.getCode() + " , "
                        + torberexException.getMessage());
            }
        };

        try {
            UserController.getAddress(context, successListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The PayPal library is set up off the calling thread, and the result is posted to hRefresh,
     * so the buy button is enabled only once the library reports it is initialised. The paypal
     * field is assigned on the worker thread and is read later by processPayPal.
     */
    public void initPayPal() {
        new Thread() {
            public void run() {
                paypal = new PayWithPaypal(context);
                if (paypal.isLibraryInitialized())
                    hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
                else
                    hRefresh.sendEmptyMessage(INITIALIZE_FAILURE);
            }
        }.start();
    }

    /**
     * Shows a loading dialog, collects the quantity, points, option and customer fields from both
     * views, and submits the order. On success the server's order response becomes dealsOrder and
     * processPayment decides the next step. On a request error the localized message is shown in a
     * dialog.
     */
    public void processPurchase() {
        final ProgressDialog mDialog = CustomDialog.makeLoadingDialog(activity, TAG, AppGlobalContainer.getLangSet("msg_wait"));
        mDialog.show();

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing, so the spinner closes even if the response is not
                    // valid JSON.
                    mDialog.dismiss();

                    JSONObject jsonObj = new JSONObject(response);
                    // A fresh instance replaces the one filled by setUserAddr, so the order ID and
                    // amount used later by verify and cancel come from this response.
                    dealsOrder = new CommerceOrderItem();
                    dealsOrder.setModel(jsonObj);
                    processPayment();
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();

                TorberexException torberexException = new TorberexException(error);
                String message = torberexException.getLocalizedMessage();
                showInvalidDialog(context, message, AppGlobalContainer.getLangSet("ok"));

                Log.e(TAG, "error : " + torberexException.getCode() + " , "
                        + torberexException.getMessage());

                LogUtil.e(TAG, error);
            }
        };

        try {
            int amount = payInfoView.getQuantity();
            int usePoint = payInfoView.getUsePoints();
            int optionID = payInfoView.getOptionID();
            int countryID = customerInfoView.getUserCountryID();
            long twitterID = customerInfoView.getTwitterID();
            String name = customerInfoView.getUserName();
            String tel = customerInfoView.getUserTel();
            String email = customerInfoView.getUserEmail();
            String zipCode = customerInfoView.getUserZip();
            String address = customerInfoView.getUserAddr();
            String memo = customerInfoView.getUserMemo();

            // 배송을 요하지 않는 deals는 주소 입력 정보가 필요하지 않음
            if (deals.isShipping() == false) {
                // Non-shipping deals send -1 as country ID and null for zip, address and memo,
                // whatever the user typed.
                countryID = -1;
                zipCode = null;
                address = null;
                memo = null;
            }

            // The argument order here must match purchaseOrder's parameters: usePoint comes before
            // countryID and optionID, and twitterID comes last.
            DealsController.purchaseOrder(activity, successListener, errorListener,
                    deals, amount, name, tel, email, usePoint, countryID, optionID, zipCode, address, memo, twitterID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the order is already settled or still needs a PayPal payment. DONATION and
     * ordinary products finish when the server amount is 0 or less and go to PayPal when it is
     * positive, so an amount of 5 opens PayPal. PAYPAL-type products and point-only deals always
     * finish at once.
     */
    private void processPayment() {
        CodeBook.PRODUCT_TYPE productType = deals.getProductType();

        if (productType == PRODUCT_TYPE.DONATION) {
            if (dealsOrder.getAmount() <= 0) {
                backDealsListPage();
                showDonateSuccess();

                // Points are added to the local used total only once the order is complete, in
                // every finishing branch.
                updateProfilePoints();
            } else {
                processPayPal();
            }
        } else if (productType == PRODUCT_TYPE.PAYPAL) {
            backDealsListPage();
            showSuccessDialog();

            updateProfilePoints();
        } else if (deals.isPointOnly()) {
            backDealsListPage();
            showSuccessDialog();

            updateProfilePoints();
        } else {
            if (dealsOrder.getAmount() <= 0) {
                backDealsListPage();
                showSuccessDialog();

                updateProfilePoints();
            } else {
                processPayPal();
            }
        }
    }

    /**
     * Starts the PayPal payment with the order's currency and amount. The result comes back to the
     * activity's onActivityResult under the BUY_PRODUCT request code.
     */
    private void processPayPal() {
        Intent paypalIntent = paypal.getPaymentIndent(activity,
                dealsOrder.getCurrencyCode(), dealsOrder.getAmount(),
                new ResultDelegate());

        activity.startActivityForResult(paypalIntent,
                CodeBook.ACTIVITY_REQUEST_CODE.BUY_PRODUCT.getCode());
    }

    /**
     * Sends the order ID, amount, currency, the fixed provider strings and the PayPal pay key for
     * server verification. Only a "paid" status, compared without case, counts as success.
     */
    public void processVerify(String payKey) {
        Log.e(TAG, dealsOrder.getOrderID() + " will be verified...");

        final ProgressDialog mDialog = CustomDialog.makeLoadingDialog(activity, TAG, AppGlobalContainer.getLangSet("msg_wait"));
        mDialog.show();

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mDialog.dismiss();

                try {
                    JSONObject localObject = new JSONObject(response);
                    // optString returns an empty string when "status" is missing, so a missing
                    // status is treated as not paid.
                    boolean enable = localObject.optString("status").equalsIgnoreCase("paid");
                    if (enable) {

                        // Points are recorded before navigation so the refreshed deals list and
                        // action bar use the updated total.
                        updateProfilePoints();
                        backDealsListPage();

                        CodeBook.PRODUCT_TYPE productType = deals.getProductType();
                        if (productType == PRODUCT_TYPE.DONATION) {
                            // The donation success view is built from dealsOrder, so the used
                            // points are copied onto it first.
                            dealsOrder.setPoints(payInfoView.getUsePoints());
                            showDonateSuccess();
                        } else {
                            showSuccessDialog();
                        }
                    } else {
                        // An unpaid order is cancelled by its ID on the server before the failure
                        // dialog appears.
                        processCancel();
                        showInvalidDialog(context, AppGlobalContainer.getLangSet("pay_fail"), AppGlobalContainer.getLangSet("ok"));
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        };

        // A verification request error only shows a toast, and the order is not cancelled here.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();

                TorberexException torberexException = new TorberexException(error);
                Log.e(TAG, "error : " + torberexException.getCode() + " , "
                        + torberexException.getMessage());
                Toast.makeText(context, torberexException.getLocalizedMessage(),
                        Toast.LENGTH_SHORT).show();


            }
        };

        try {
            DealsController.verifyOrder(activity, successListener,
                    errorListener, dealsOrder.getOrderID(),
                    dealsOrder.getAmount(), dealsOrder.getCurrencyCode(),
                    "paypal", "adaptive_payment", payKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to cancel the current order by ID without waiting for the outcome. The
     * success response is ignored and errors are only logged.
     */
    public void processCancel() {

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException torberexException = new TorberexException(error);
                Log.e(TAG, "error : " + torberexException.getCode() + " , "
                        + torberexException.getMessage());
            }

        };

        try {
            DealsController.cancelOrder(activity, successListener,
                    errorListener, dealsOrder.getOrderID());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks a confirmation message by product type and fills %%1 and %%2 into the localized
     * template. %%1 is the event title, the coupon destinations or the user's email. %%2 is the
     * formatted used points. Any other product type goes straight to processPurchase without
     * confirmation.
     */
    private void showPurchaseDialog() {
        PRODUCT_TYPE productType = deals.getProductType();
        String reqPoints = Util.getFormattedNumber(payInfoView
                .getUsePoints());
        String yesStr = AppGlobalContainer.getLangSet("yes");
        String noStr = AppGlobalContainer.getLangSet("no");

        if (productType == PRODUCT_TYPE.EVENT) {
            String msg = AppGlobalContainer.getLangSet("apply_event_desc")
                    .replace("%%1", deals.getTranslatedTitleIfExists())
                    .replace("%%2", reqPoints);
            AlertDialog.Builder builder = CustomDialog.makeAlertDialog(context, TAG, null,
                    msg, yesStr, noStr, positiveListener, null);
            builder.show();
        } else if ((productType == PRODUCT_TYPE.TICKET)
                || (productType == PRODUCT_TYPE.CULTURELAND)
                || (productType == PRODUCT_TYPE.GIFTISHOW)
                || (productType == PRODUCT_TYPE.HAPPYMONEY)
                || (productType == PRODUCT_TYPE.OCOUPON)) {

            // The destinations (phone and/or email) where the coupon will be delivered.
            String couponTypeText = getCouponTypeText();

            String msg = AppGlobalContainer.getLangSet("confirm_buy_coupon")
                    .replace("%%1", couponTypeText)
                    .replace("%%2", reqPoints);
            AlertDialog.Builder builder = CustomDialog.makeAlertDialog(context, TAG, null,
                    msg, yesStr, noStr, positiveListener, null);
            builder.show();
        } else if (productType == PRODUCT_TYPE.PAYPAL) { //페이팔 현금 교환
            String msg = AppGlobalContainer
                    .getLangSet("confirm_paypal_cash")
                    .replace("%%1", customerInfoView.getUserEmail())
                    .replace("%%2", reqPoints);
            // Unlike the other branches, this dialog is built with the activity, not the context.
            AlertDialog.Builder builder = CustomDialog.makeAlertDialog(activity, TAG, null,
                    msg, yesStr, noStr, positiveListener, null);
            builder.show();
        } else {
            processPurchase();
        }
    }

    public void showDonateSuccess() {

        // The final argument is always true here, and the view shows dealsOrder as it stands at
        // this point.
        DonationSuccessView dSuccessView = new DonationSuccessView(navigation, context, dealsOrder, true);
        navigation.push(dSuccessView);
    }

    /**
     * Pops two views off the navigation stack, refreshes the action bar, and reloads the deals
     * list if the main tab is on top with a DealsFragment selected. The context must be a
     * BaseActivity or the cast throws.
     */
    private void backDealsListPage() {

        navigation.pop(2);
        ((BaseActivity) context).refreshActionBar();
        if(navigation.isMainTabView() && ((BaseTabView) navigation.getTopView()).getCurTabFragment() instanceof DealsFragment) {
            DealsFragment fragment = (DealsFragment) ((BaseTabView) navigation.getTopView()).getCurTabFragment();
            fragment.refresh();
        }
    }

    /**
     * Normally offers "ok", which opens the order list, and "cancel", which does nothing. For
     * EVENT products it shows only an "ok" button in the negative slot, with no order list link.
     */
    private void showSuccessDialog() {
        String positiveStr = AppGlobalContainer.getLangSet("ok");
        String negativeStr = AppGlobalContainer.getLangSet("cancel");
        DialogInterface.OnClickListener posListener = showOrderListener;
        DialogInterface.OnClickListener negListener = dismissOrderListener;
        String msg = AppGlobalContainer.getLangSet("show_order");
        if (deals.getProductType() == PRODUCT_TYPE.EVENT) {
            msg = AppGlobalContainer.getLangSet("applied_to_event");
            positiveStr = null;
            negativeStr = AppGlobalContainer.getLangSet("ok");
            posListener = null;
        }

        AlertDialog.Builder builder = CustomDialog.makeAlertDialog(activity, TAG, null, msg, positiveStr, negativeStr, posListener, negListener);
        builder.show();

    }

    /**
     * Joins the delivery targets named in the deal's coupon type list. For example,
     * ["phone","email"] gives "tel, email", and ["email","fax"] gives just the email because
     * unknown entries are skipped. An empty list falls back to the phone number. The first flag
     * puts a comma only between included items.
     */
    private String getCouponTypeText() {
        String couponTypeText = "";
        List<String> couponTypeLst = deals.getCouponTypeList();
        int len = couponTypeLst.size();
        if (len <= 0) {
            couponTypeText = customerInfoView.getUserTel();
        } else {
            boolean first = true;
            for (int i = 0; i < len; i++) {
                String item;
                if (couponTypeLst.get(i).equalsIgnoreCase("phone")) {
                    item = customerInfoView.getUserTel();
                } else if (couponTypeLst.get(i).equalsIgnoreCase("email")) {
                    item = customerInfoView.getUserEmail();
                } else {
                    continue;
                }

                if (!first) {
                    couponTypeText += ", ";
                }
                couponTypeText += item;
                first = false;
            }
        }
        return couponTypeText;
    }

    /**
     * The entry point for the buy action: confirmation and purchase happen only when every check
     * passes.
     */
    public void processBuyProduct() {
        if (checkValidInput())
            showPurchaseDialog();
    }

    /**
     * Runs the checks in a fixed order, shows a dialog only for the first failure, and returns
     * false. Points are checked only for point-only deals, so a price of 1200 against 1000 usable
     * points fails. An option ID of 0 or less means no option was chosen. Name, phone and email
     * are required when customer info or shipping is needed, and country, zip and address only
     * when shipping. The terms checkbox is checked last.
     */
    public boolean checkValidInput() {
        boolean isValid = false;
        String okTxt = AppGlobalContainer.getLangSet("ok");
        String message = okTxt;

        if ((deals.isPointOnly())
                && (payInfoView.getPrice() > payInfoView.getUserUsablePoints())) {

            message = AppGlobalContainer.getLangSet("not_enough_pts");
            showInvalidDialog(context, message, okTxt);
        } else if (deals.hasOptions()
                && payInfoView.getOptionID() <= 0) {

            message = AppGlobalContainer.getLangSet("plz_sel_option");
            showInvalidDialog(context, message, okTxt);

        } else if (deals.isNeedCustomerInfo() || deals.isShipping()) {

            String name = customerInfoView.getUserName();
            String tel = customerInfoView.getUserTel();
            String email = customerInfoView.getUserEmail();
            String country = customerInfoView.getUserCountryName();
            String zipCode = customerInfoView.getUserZip();
            String address = customerInfoView.getUserAddr();

            // Values are trimmed, so input made only of spaces counts as empty.
            if (name.trim().length() <= 0) {
                showInvalidDialog(context, AppGlobalContainer.getLangSet("input_fullname"), okTxt);
            } else if (tel.trim().length() <= 0) {
                showInvalidDialog(context, AppGlobalContainer.getLangSet("input_phone"), okTxt);
            } else if (email.trim().length() <= 0) {
                message = AppGlobalContainer.getLangSet("input_email");
                showInvalidDialog(context, message, okTxt);
            } else if (deals.isShipping()) {
                if (country.trim().length() <= 0) {
                    showInvalidDialog(context, AppGlobalContainer.getLangSet("input_country"), okTxt);
                } else if (zipCode.trim().length() <= 0) {
                    showInvalidDialog(context, AppGlobalContainer.getLangSet("input_zip"), okTxt);
                } else if (address.trim().length() <= 0) {
                    showInvalidDialog(context, AppGlobalContainer.getLangSet("input_address"), okTxt);
                } else {
                    isValid = true;
                }
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }

        if (isValid) {
            if (!dealsBuyView.isAgreeTermsChecked()) {
                isValid = false;
                showInvalidDialog(context, AppGlobalContainer.getLangSet("plz_agree_tc"), okTxt);
            }
        }

        return isValid;
    }

    /**
     * Asks the server for the total amount and shipping cost for this product, using the current
     * quantity, used points and country ID, and passes both to the pay view. optDouble yields NaN
     * for a missing key, and that value is passed on as is. Request errors are only printed.
     */
    public void calculatePaymentInfo() {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    double g_amount = jsonObj.optDouble("amount");
                    double g_shipping = jsonObj.optDouble("shipping_cost");

                    Log.d(TAG, "calculatePaymentInfo: amount(" + g_amount + ") shipping(" + g_shipping + ")");

                    payInfoView.updateProductInfo(g_amount, g_shipping);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException torberexException = new TorberexException(error);
                torberexException.printError(TAG);
            }
        };

        try {
            DealsController.getCalculatedPaymentInfo(context, successListener, errorListener, deals.getProductId(),
                    payInfoView.getQuantity(), payInfoView.getUsePoints(), customerInfoView.getUserCountryID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DealsPayInfoView initPayInfoView() {
        // The view gets this manager so it can call back into it, for example to recalculate when
        // its inputs change.
        payInfoView = new DealsPayInfoView(context, deals, this);
        return payInfoView;
    }

    public DealsCustomerInfoView initCustomerInfoView() {
        customerInfoView = new DealsCustomerInfoView(context, deals, this);
        return customerInfoView;
    }

    /**
     * Clears the used points first, so the recalculated totals assume no points are spent.
     */
    public void resetPayInfo() {
        payInfoView.clearUsePt();
        calculatePaymentInfo();
    }

    private void updateProfilePoints() {
        // Updates only the in-memory static total, using whatever points the pay view shows at
        // completion time.
        UserProfileModel.usedPoints += payInfoView.getUsePoints();
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The dialog has only a
     * close button, with no listener.
     */
    public static void showInvalidDialog(Context context, String message, String closeStr) {
        AlertDialog.Builder builder = CustomDialog.makeAlertDialog((Activity) context, TAG, message, closeStr, null);
        builder.show();
    }
}
