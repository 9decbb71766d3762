/*
 * Builds a point-purchase screen entirely in code, loads the point products from the server, and
 * takes one purchase through ordering, payment and server verification. reqPointItems fills
 * pointList and, in the same order, one row per product whose radio button goes into radioBtns, so
 * index i in both lists is the same product. A buy button from makeBuyButton orders the checked
 * product, stores the server's order in pointOrder and hands it to the subclass through
 * onPurchased. Payment proof reaches verify either from outside this class, since it is public, or
 * from the PayPal result in onActivityResult. A positive point count then finishes the screen with
 * RESULT_OK, and isProgressPay blocks repeat buy taps from ordering until verification ends.
 */
package com.torberex.app.ui.store;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.PointsController;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.PointOrder;
import com.torberex.app.model.ProductPoint;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.paypal.ResultDelegate;
import com.torberex.app.widgets.DialogFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply onPurchased to carry out payment for a created order; buyPan is left empty
 * here, and makeBuyButton and makeVerticalDivider are protected builders for views to go in it.
 */
public abstract class AbsPointBuyActivity extends Activity {

    /**
     * Passed as the from and to currency ids when reqCurExchange asks for the value of one unit.
     */
    private static final int CURRENCY_CODE_USD = 5;
    private static final int CURRENCY_CODE_RMB = 45;

    /**
     * getCode returns the ordinal, so GOOGLE is 0, PAPAL 1 and ALIPAY 2; PAPAL's code is also the
     * permission request code in showPaymentDialog and is matched in onRequestPermissionsResult,
     * so reordering the constants changes both.
     */
    public enum PAY_TYPE {
        GOOGLE, PAPAL, ALIPAY;

        public int getCode() {
            return ordinal();
        }
    }

    private final String TAG = AbsPointBuyActivity.class.getSimpleName();

    /**
     * Pixel sizes read from dimension resources in onCreate; they are 0 before that, so every view
     * builder must run after they are set.
     */
    private int PADDING;
    private int HALF_PADDING;

    private ProgressDialog loadingDialog;
    /**
     * The order from the last successful orderProduct call; verify(String, String) and
     * onRequestPermissionsResult read its id, amount and currency, so it must be set before either
     * of them runs.
     */
    private PointOrder pointOrder;

    protected LinearLayout rootView;
    protected LinearLayout pointPan;
    protected LinearLayout buyPan;

    /**
     * Filled together by reqPointItems: the radio button at index i of radioBtns belongs to the
     * product at index i of pointList, which the buy button click handler relies on.
     */
    private List<ProductPoint> pointList = new ArrayList<ProductPoint>();
    private List<RadioButton> radioBtns = new ArrayList<RadioButton>();

    /**
     * True from a successful order until verification answers or PayPal returns without RESULT_OK;
     * while it is true, buy button taps are ignored.
     */
    protected boolean isProgressPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Reset on each creation so buy taps are accepted until an order is placed.
        isProgressPay = false;

        PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        // The whole layout sits in a ScrollView so a long product list stays reachable on small
        // screens.
        ScrollView scrollView = new ScrollView(this);
        setContentView(scrollView);

        rootView = new LinearLayout(this);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundResource(R.color.tab_bg);
        rootView.setPadding(PADDING, PADDING, PADDING, PADDING);
        scrollView.addView(rootView);

        rootView.addView(makeTitleView(AppGlobalContainer.getLangSet("avail_points")));

        TextView availPointTxt = new TextView(this);
        availPointTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams)availPointTxt.getLayoutParams()).bottomMargin = PADDING;
        availPointTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        availPointTxt.setPadding(PADDING, 0, PADDING, 0);
        // Shows the balance held in UserProfileModel when the screen is created; nothing here
        // refreshes this text afterwards.
        availPointTxt.setText(Util.getFormattedPoints(this, UserProfileModel.availablePoints));
        availPointTxt.setTextColor(getResources().getColor(R.color.black_level2));
        availPointTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        rootView.addView(availPointTxt);

        LinearLayout buyPointTitlePan = new LinearLayout(this);
        buyPointTitlePan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buyPointTitlePan.setOrientation(LinearLayout.HORIZONTAL);
        buyPointTitlePan.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout.LayoutParams)buyPointTitlePan.getLayoutParams()).bottomMargin = PADDING;
        rootView.addView(buyPointTitlePan);

        TextView buyPointTxt = makeTitleView(AppGlobalContainer.getLangSet("buy_points"));
        buyPointTxt.setPadding(0, 0, 0, 0);
        buyPointTitlePan.addView(buyPointTxt);

        // In China mode the title takes weight 1 so the exchange-rate text added next sits at the
        // right end of the same row; that text stays blank until reqCurExchange gets a response.
        if (TorberexApplication.isChinaMode) {
            buyPointTxt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView exchangeText = new TextView(this);
            exchangeText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            exchangeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
            exchangeText.setTextColor(getResources().getColor(R.color.black_level3));
            buyPointTitlePan.addView(exchangeText);
            reqCurExchange(this, exchangeText);
        }

        // Product rows are appended here by reqPointItems once the list has loaded.
        pointPan = UIUtil.makeLinearLayout(this);
        rootView.addView(pointPan);

        TextView pointAlertTxt = new TextView(this);
        pointAlertTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pointAlertTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        pointAlertTxt.setTextColor(getResources().getColor(R.color.black_level4));
        pointAlertTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        pointAlertTxt.setText(AppGlobalContainer.getLangSet("alert_exchange_rate"));
        rootView.addView(pointAlertTxt);

        TextView payTitleTxt = makeTitleView(AppGlobalContainer.getLangSet("pay_choice"));
        ((LinearLayout.LayoutParams)payTitleTxt.getLayoutParams()).topMargin = PADDING;
        rootView.addView(payTitleTxt);

        TextView buyInfoTxt = new TextView(this);
        buyInfoTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buyInfoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        buyInfoTxt.setTextColor(getResources().getColor(R.color.black_level4));
        buyInfoTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        buyInfoTxt.setPadding(0, 0, 0, PADDING);
        buyInfoTxt.setText(Html.fromHtml(AppGlobalContainer.getLangSet("limited_pts_for_req")));
        rootView.addView(buyInfoTxt);

        buyPan = UIUtil.makeLinearLayout(this, LinearLayout.HORIZONTAL);
        buyPan.setBackgroundResource(R.drawable.custom_btn_white_round_shadow);
        buyPan.setGravity(Gravity.CENTER);
        buyPan.setEnabled(false); // 상품 리스트 아직 못불러옴. 결제 버튼 비활성화.
        rootView.addView(buyPan);

        // Asks for a window as wide as the screen, in pixels from UIUtil.getScreenWidth.
        getWindow().getAttributes().width = UIUtil.getScreenWidth(this);

        reqPointItems(); // 포인트 상품 리스트 가져오기.

        Util.setGoogleTrakerScreen("PT_Purchase");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the PayPal launch in showPaymentDialog uses this request code. On RESULT_OK the
        // PayPal pay key from the result extras is verified against pointOrder; any other result
        // clears isProgressPay so the user can pick a product and try again.
        if (requestCode == CodeBook.REQUEST_CODE.BUY_POINTS.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                verify("paypal", data.getStringExtra("com.paypal.android.PAY_KEY"));
            }else {
                isProgressPay = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Requests one unit of CURRENCY_CODE_USD expressed in CURRENCY_CODE_RMB and writes it into
     * textView. No error listener is given, and the text is only set in onResponse, so on failure
     * the label keeps whatever it had.
     */
    private void reqCurExchange(Context context, final TextView textView) {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String exchangedPrice = response.optString("rhs");

                // Cuts the rate to one digit after the point without rounding: for "6.8945" the
                // dot is at 1, the length 6 exceeds 3, so substring(0, 3) gives "6.8"; "6.8" and
                // "7" pass through unchanged.
                if (exchangedPrice.contains(".")) {
                    if(exchangedPrice.length() > exchangedPrice.indexOf(".") + 2) {
                        exchangedPrice = exchangedPrice.substring(0, exchangedPrice.indexOf(".") + 2);
                    }
                }

                String price = "(US$ 1.0 ≒ RMB¥ " + exchangedPrice + ")";

                textView.setText(price);
            }
        };

        StoreController.getCurrencyExchange(context, listener, null, CURRENCY_CODE_USD, CURRENCY_CODE_RMB, 1);
    }

    /**
     * Called once from onCreate, with a loading dialog shown until the server answers. On success
     * it enables buyPan, parses every entry into pointList and only then builds the rows, which
     * matters because makePointItemView reads pointList.size() to find the last row. If an entry
     * fails to parse, the entries before it are kept and shown. On failure the error dialog
     * appears and pointList stays empty.
     */
    private void reqPointItems() {
        showLoadingDialog(LangSet.getLoading());

        FLNetwork.ResponseListener<JSONArray> listener = new FLNetwork.ResponseListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                buyPan.setEnabled(true);
                hideLoadingDialog();

                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject pointJO = response.getJSONObject(i);

                        ProductPoint pointItem = new ProductPoint();
                        pointItem.setModel(pointJO);

                        pointList.add(pointItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (int i = 0, li = pointList.size(); i < li; i++) {
                    pointPan.addView(makePointItemView(i, pointList.get(i)));
                }
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                hideLoadingDialog();
                showErrorDialog();
            }
        };
        PointsController.getPointItems(this, listener, errorListener);
    }

    /**
     * Asks the server to create an order for pointId. On success the response becomes pointOrder,
     * isProgressPay is set so further buy taps are ignored, and onPurchased continues with payment
     * for payType. On failure the flag is cleared and the exception and a failed purchase event
     * are reported; any exception while building that event is only logged.
     */
    private void orderProduct(long pointId, final PAY_TYPE payType) {
        showLoadingDialog(LangSet.getProgressing());

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoadingDialog();

                pointOrder = new PointOrder();
                pointOrder.setModel(response);

                isProgressPay = true;
                onPurchased(payType, pointOrder);
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                hideLoadingDialog();
                showErrorDialog();

                isProgressPay = false;

                try {
                    Crashlytics.logException(e);
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(pointOrder.getAmount()))
                            .putCurrency(Currency.getInstance(pointOrder.getCurrencyCode()))
                            .putItemName("Points")
                            .putSuccess(false));
                }catch (Exception w) {
                    LogUtil.e(TAG, w);
                }
            }
        };
        PointsController.getBuyPointItem(this, listener, errorListener, pointId);
    }
    /**
     * Short form for the PayPal path: order id, amount and currency come from pointOrder and the
     * proof type is fixed to "adaptive_payment", so pointOrder must already be set by
     * orderProduct.
     */
    public void verify(String billing, String payKey) {
        verify(billing, Long.toString(pointOrder.getOrderId()), Double.toString(pointOrder.getAmount()), pointOrder.getCurrencyCode(), "adaptive_payment", payKey);
    }
    /**
     * Sends the payment proof to the server. A positive "points" value is added to
     * UserProfileModel.totalPoints and the screen finishes with RESULT_OK; zero, a negative value
     * or a missing key (optInt falls back to -1) shows the error dialog and keeps the screen open.
     * isProgressPay is cleared on every outcome, so a new purchase can start after a failure.
     */
    public void verify(final String billing, String orderId, String amount, String currency, String proofOfPayment, String payKey) {
        showLoadingDialog(LangSet.getProgressing());

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoadingDialog();
                isProgressPay = false;

                int newPoints = response.optInt("points", -1);
                if (newPoints > 0) {
                    UserProfileModel.totalPoints += newPoints;
                    Intent intentResult = new Intent();
                    setResult(Activity.RESULT_OK, intentResult);
                    finish();
                } else {
                    showErrorDialog();
                }

                // Analytics run after the result has been handled; any exception here, such as
                // Currency.getInstance rejecting an unknown code, is caught and logged so it
                // cannot change the purchase outcome.
                try {
                    Util.setGoogleTrakerEvent(billing, "Purchase", String.valueOf(pointOrder.getPoints()));
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(pointOrder.getAmount()))
                            .putCurrency(Currency.getInstance(pointOrder.getCurrencyCode()))
                            .putItemName("Points")
                            .putItemType(billing)
                            .putItemId(String.valueOf(pointOrder.getPoints()))
                            .putCustomAttribute("store", getResources().getString(R.string.store_name))
                            .putSuccess(true));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                hideLoadingDialog();
                showErrorDialog();

                isProgressPay = false;

                // Besides the dialog, the exception also reports its own message through
                // printError with this activity as context.
                e.printError(AbsPointBuyActivity.this, e.getMessage());
            }
        };

        PointsController.verifyBuyPoints(this, listener, errorListener, orderId, billing, amount, currency, proofOfPayment, payKey);
    }

    private void cancel(long orderId) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException e = new TorberexException(error);
                e.printError(TAG);
            }
        };
        PointsController.cancelBuyPoints(this, listener, errorListener, orderId);
    }

    /**
     * Each call creates a new dialog and replaces the reference, so hideLoadingDialog only
     * dismisses the most recent one.
     */
    private void showLoadingDialog(String text) {
        loadingDialog = DialogFactory.makeLoadingDialog(this, text);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already closed.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shown for every failure in this class, whether loading products, ordering or verifying; the
     * text is the "verify_receipt_fail" entry passed through CharUtil.getHelpMailText.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(CharUtil.getHelpMailText(this, AppGlobalContainer.getLangSet("verify_receipt_fail")));
        builder.setNeutralButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Starts PayPal checkout for the given currency and amount once READ_PHONE_STATE is granted.
     * The check uses PAPAL's code as request code; if Android has to ask the user, the answer
     * arrives in onRequestPermissionsResult, which calls this method again with pointOrder's
     * values. In OnGrantPermission the PayPal intent is built on a new thread and launched with
     * the BUY_POINTS request code, whose result onActivityResult handles.
     */
    protected void showPaymentDialog(final String currencyCode, final double amount) {
        try {
            Util.checkPermission(this, Manifest.permission.READ_PHONE_STATE, PAY_TYPE.PAPAL.getCode(), new OnPermssionCallBackListener() {
                @Override
                public void OnGrantPermission() {
                    showLoadingDialog(LangSet.getProgressing());

                    // paypal
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            PayPaypalActivity paypal = new PayPaypalActivity(AbsPointBuyActivity.this);

                            Intent paymentIntent = paypal.getPaymentIndent(AbsPointBuyActivity.this, currencyCode, amount, new ResultDelegate());
                            startActivityForResult(paymentIntent, CodeBook.REQUEST_CODE.BUY_POINTS.getCode());

                            hideLoadingDialog();
                        }

                    }).start();
                }

            });
        }catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PayPal only resumes when Util.verifyPermissions accepts the grant results, the request
        // carries PAPAL's code, and an order exists to pay for.
        boolean isVerified = Util.verifyPermissions(this, rootView, grantResults);

        if (isVerified && requestCode == PAY_TYPE.PAPAL.getCode() && pointOrder != null) {
            showPaymentDialog(pointOrder.getCurrencyCode(), pointOrder.getAmount());
        }
    }

    protected abstract void onPurchased(PAY_TYPE type, PointOrder pointOrder);

    /**
     * Shared look for section titles: normal font size, vertical centering and a bottom padding of
     * PADDING, which callers may override, as onCreate does for the buy-points title.
     */
    private TextView makeTitleView(String text) {
        TextView titleText = new TextView(getApplicationContext());
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleText.setPadding(0, 0, 0, PADDING);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setText(text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
        titleText.setTextColor(getResources().getColor(R.color.black_level3));
        return titleText;
    }

    /**
     * Builds one product row: a radio button, then a rounded box with the formatted point count on
     * the left and the price right-aligned. Only the last row (index pointList.size() - 1) gets a
     * full PADDING bottom margin, the others half, so pointList must be complete before any row is
     * built. The row at index 0 starts checked.
     */
    private LinearLayout makePointItemView(int index, final ProductPoint point) {
        LinearLayout pointsPan = new LinearLayout(this);
        pointsPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pointsPan.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout.LayoutParams)pointsPan.getLayoutParams()).bottomMargin = (index == pointList.size()-1) ? PADDING : HALF_PADDING;

        LinearLayout horiView = new LinearLayout(this);
        horiView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        horiView.setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING);
        horiView.setBackgroundResource(R.drawable.custom_view_white_round);
        horiView.setOrientation(LinearLayout.HORIZONTAL);
        horiView.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout.LayoutParams)horiView.getLayoutParams()).leftMargin = HALF_PADDING;

        final RadioButton pointRadioBtn = new RadioButton(this);

        // The buttons are not in a RadioGroup, so exclusivity is kept by hand: checking this
        // button unchecks every other one in radioBtns. The same listener is set on the whole row,
        // so tapping anywhere in it selects the product.
        View.OnClickListener radioClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointRadioBtn.setChecked(true);

                for (RadioButton radioBtn : radioBtns) {
                    if (pointRadioBtn != radioBtn) radioBtn.setChecked(false);
                }
            }
        };

        // Added in row order, which keeps radioBtns index-aligned with pointList.
        radioBtns.add(pointRadioBtn);
        pointRadioBtn.setOnClickListener(radioClickListener);

        if (index == 0) {
            pointRadioBtn.setChecked(true);
        }

        pointsPan.addView(pointRadioBtn);

        TextView pointTxt = new TextView(this);
        pointTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pointTxt.setGravity(Gravity.CENTER_VERTICAL);
        pointTxt.setText(Util.getFormattedPoints(this, point.getPoints()));
        pointTxt.setTextColor(getResources().getColor(R.color.black_level2));
        pointTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
        horiView.addView(pointTxt);

        TextView priceTxt = new TextView(this);
        priceTxt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Currency sign, a space, then the price as String.valueOf prints it: sign S and price
        // 4.99 give "(S 4.99)".
        priceTxt.setText("(" + point.getCurrencySign() + " " + String.valueOf(point.getPrice()) + ")");
        priceTxt.setTextColor(getResources().getColor(R.color.black_level3));
        priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        priceTxt.setGravity(Gravity.END);
        horiView.addView(priceTxt);

        pointsPan.addView(horiView);

        pointsPan.setOnClickListener(radioClickListener);

        return pointsPan;
    }

    protected View makeVerticalDivider(Context context) {
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 0.5), UIUtil.getDpToPix(context, 70)));
        view.setBackgroundColor(context.getResources().getColor(R.color.border));
        return view;
    }

    /**
     * Builds a tappable panel with a 48dp icon above a caption; weight 1 lets several such panels
     * share one horizontal row. A tap is ignored while isProgressPay is set; otherwise it orders
     * the first product whose radio button is checked, using payType, and shows the
     * "select_product" toast when none is, as happens when the product list is empty.
     */
    protected LinearLayout makeBuyButton(final PAY_TYPE payType, int iconRes, String btnName) {
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttonParams.topMargin = PADDING / 2;

        LinearLayout pan = new LinearLayout(getApplicationContext());
        pan.setLayoutParams(buttonParams);
        pan.setPadding(PADDING / 2, 0, PADDING / 2, PADDING);
        pan.setOrientation(LinearLayout.VERTICAL);
        pan.setGravity(Gravity.CENTER);
        pan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProgressPay) return;

                for (int i = 0, li = pointList.size(); i < li; i++) {
                    if (radioBtns.get(i).isChecked()) {
                        orderProduct(pointList.get(i).getPointId(), payType);
                        return;
                    }
                }

                Toast.makeText(AbsPointBuyActivity.this, AppGlobalContainer.getLangSet("select_product"), Toast.LENGTH_LONG).show();
            }
        });

        ImageView icon = new ImageView(this);
        icon.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(this, 48), UIUtil.getDpToPix(this, 48)));
        pan.addView(icon);

        TextView title = new TextView(this);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        title.setTextColor(getResources().getColor(R.color.black_level2));
        title.setPadding(0, HALF_PADDING, 0, 0);
        title.setGravity(Gravity.CENTER);
        pan.addView(title);

        icon.setImageResource(iconRes);
        title.setText(btnName);

        return pan;
    }
}
