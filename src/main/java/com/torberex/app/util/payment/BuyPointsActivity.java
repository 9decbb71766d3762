/*
 * Builds a point-purchase screen entirely in code and drives the purchase flow through API calls
 * that report to listener objects. onCreate measures the screen and lays out a scroll view with
 * the balance row and headings, then requests the user's point packages and the available payment
 * methods. Each listener is constructed with this activity and can reach its package-visible
 * fields and methods, such as container, pointButtons, pointsId, payment, hideProgress and
 * showVerifyError. Purchasing shows a progress dialog before calling PointsApi.purchasePoints. A
 * PayPal result comes back through onActivityResult into payWithPayPal, and submitPayment then
 * sends the payment details to the server.
 */
package com.torberex.app.util.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.common.AppState;
import com.torberex.app.common.LanguageSet;
import com.torberex.app.common.RequestCode;
import com.torberex.app.model.PaymentInfo;
import com.torberex.app.model.PointItem;
import com.torberex.app.model.UserSession;
import com.torberex.app.network.api.ExchangeRateApi;
import com.torberex.app.network.api.PointsApi;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NumberUtil;
import com.torberex.app.util.TextUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyPointsActivity extends Activity {
    final String tag = BuyPointsActivity.class.getSimpleName();

    /**
     * Keys of the HashMap attached as each radio image's tag: the row index is stored as a long
     * under TAG and the package id under POINT_ID.
     */
    private final String tagKey = "TAG";
    private final String pointIdKey = "POINT_ID";

    /**
     * Holds every radio ImageView created by createPointRow, in creation order; the shown code
     * only adds to it.
     */
    List pointButtons = new ArrayList();
    LinearLayout container;

    private ProgressDialog progressDialog;

    /**
     * Pixel sizes filled in during onCreate and setupLayout; buttonSize is 42dp and sizes the
     * radio images and the unit label, and also sets the right margin reserved by
     * createRightMarginParams.
     */
    private int screenWidth = 0;
    private int padding = 0;
    private int buttonSize = 0;
    boolean processing = false;

    /**
     * Selected package id and payment details; payWithPayPal reads payment, so it must be set
     * before a PayPal result arrives.
     */
    long pointsId;
    PaymentInfo payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupLayout, because setupLayout calls setContentView and window
        // features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Read at the end of setupLayout to size the window, so it has to be measured first.
        this.screenWidth = UIUtil.getScreenWidth(this);
        this.setupLayout();
        // Both requests are started back to back, and each delivers its result to its own listener
        // pair.
        this.loadPoints(UserSession.getUserId());
        this.loadPaymentMethods();
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.a.a.a.p.a((Context) this).a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.a.a.a.p.a((Context) this).b(this);
    }

    private void setupLayout() {
        this.padding = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        this.buttonSize = UIUtil.dpToPixel(getApplicationContext(), 42.0);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ScrollView accepts only one direct child, so every row goes into the vertical
        // container added below it.
        ScrollView wrapper = new ScrollView(getApplicationContext());
        wrapper.setLayoutParams(params);
        setContentView(wrapper);

        container = new LinearLayout(getApplicationContext());
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.color.gray_light);
        container.setPadding(padding, padding, padding, padding);
        wrapper.addView(container);
        container.addView(this.createLabel(LanguageSet.get("avail_points")));
        container.addView(this.createBalanceRow());
        // A horizontal row, so the exchange-rate text, when shown, sits beside the buy-points
        // heading.
        LinearLayout label = new LinearLayout(getApplicationContext());
        label.setLayoutParams(params);
        label.setOrientation(LinearLayout.HORIZONTAL);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.addView(createLabel(LanguageSet.get("buy_points")));
        container.addView(label);
        // The exchange rate is fetched only when isChina is set; the label starts empty and is
        // handed to the response listener to fill.
        if(TorberexApplication.isChina) {
            TextView exchangeLabel = new TextView(getApplicationContext());
            exchangeLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            exchangeLabel.setGravity(Gravity.CENTER);
            exchangeLabel.setTextColor(getResources().getColor(R.color.black_level3));
            label.addView(exchangeLabel);
            loadExchangeRate(getApplicationContext(), exchangeLabel);
        }

        // Forces the window width to the measured screen width.
        getWindow().getAttributes().width = this.screenWidth;
    }

    private View createBalanceRow() {
        LinearLayout.LayoutParams params = createWeightParams();
        params.bottomMargin = padding;
        RelativeLayout balanceRow = new RelativeLayout(getApplicationContext());
        balanceRow.setLayoutParams(params);

        // Integer half of padding, so an odd value rounds down; for example, a padding of 15 px
        // gives 7 px.
        int sp5 = padding / 2;
        TextView balanceLabel = new TextView(getApplicationContext());
        // The balance box fills the row except for a right margin of buttonSize, which leaves room
        // for the unit label aligned to the right edge at that same width.
        balanceLabel.setLayoutParams(createRightMarginParams());
        balanceLabel.setGravity(Gravity.CENTER_VERTICAL);
        balanceLabel.setBackgroundColor(getResources().getColor(R.color.white));
        balanceLabel.setPadding(sp5, sp5, sp5, sp5);
        // The balance is derived from AppState as total minus used; for example, 500 total and 120
        // used shows 380 after NumberUtil formatting.
        balanceLabel.setText(NumberUtil.format(AppState.totalPoints - AppState.usedPoints));
        balanceLabel.setTextColor(getResources().getColor(R.color.black_level3));
        balanceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.font_normal));
        balanceRow.addView(balanceLabel);

        RelativeLayout.LayoutParams pointsParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        pointsParams.leftMargin = padding;
        pointsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pointsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView pointsLabel = new TextView(getApplicationContext());
        pointsLabel.setLayoutParams(pointsParams);
        pointsLabel.setGravity(Gravity.CENTER);
        // Parsed as HTML here, while createPointRow appends the same string as plain text after
        // the count.
        pointsLabel.setText(UIUtil.fromHtml(getString(R.string.points_unit)));
        pointsLabel.setTextColor(getResources().getColor(R.color.black_level3));
        balanceRow.addView(pointsLabel);

        return balanceRow;
    }

    /**
     * Thin vertical separator between payment method buttons.
     */
    private View createDivider(Context context) {
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.dpToPixel(context, 0.5), UIUtil.dpToPixel(context, 70.0)));
        divider.setBackgroundColor(context.getResources().getColor(R.color.border));
        return divider;
    }

    /**
     * Row showing a point package with its price and a radio button for selecting it.
     */
    private RelativeLayout createPointRow(int index, PointItem item) {
        // Each row is exactly buttonSize tall, so the square radio image fills its height.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, buttonSize);
        rowParams.bottomMargin = padding;
        RelativeLayout row = new RelativeLayout(getApplicationContext());
        row.setLayoutParams(rowParams);
        row.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout priceLayout = new LinearLayout(getApplicationContext());
        priceLayout.setLayoutParams(createRightMarginParams());
        priceLayout.setPadding(padding, 0, padding, 0);
        priceLayout.setBackgroundColor(getResources().getColor(R.color.white));
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        priceLayout.setGravity(Gravity.CENTER);

        TextView pointsLabel = new TextView(getApplicationContext());
        pointsLabel.setGravity(Gravity.CENTER_VERTICAL);
        pointsLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pointsLabel.setText(NumberUtil.format(item.getPoints()) + getString(R.string.points_unit));
        pointsLabel.setTextColor(getResources().getColor(R.color.black_level3));
        pointsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.font_normal));
        priceLayout.addView(pointsLabel);

        TextView priceLabel = new TextView(getApplicationContext());
        priceLabel.setGravity(Gravity.RIGHT);
        // The weight and right gravity push the price to the right end of the white box, after the
        // points count.
        priceLabel.setLayoutParams(createWeightParams());
        // Shown as the currency, then a space, then the price exactly as the item returns it.
        priceLabel.setText(item.getCurrency() + " " + item.getPrice());
        priceLabel.setTextColor(getResources().getColor(R.color.black_level3));
        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.font_normal));
        priceLayout.addView(priceLabel);
        row.addView(priceLayout);

        RelativeLayout.LayoutParams radioParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        radioParams.addRule(RelativeLayout.CENTER_VERTICAL);
        radioParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ImageView radioButton = new ImageView(getApplicationContext());
        // Links the clicked image back to its row index and package id; the index is boxed as a
        // Long, so readers must cast it to Long, not Integer.
        HashMap map = new HashMap();
        map.put(tagKey, (long) index);
        map.put(pointIdKey, item.getId());
        radioButton.setImageResource(R.drawable.ic_radio_empty);
        radioButton.setLayoutParams(radioParams);
        radioButton.setTag(map);
        // Each radio gets its own listener holding this activity; the listener finds the package
        // through the view's tag.
        radioButton.setOnClickListener(new PointItemClickListener(this));
        row.addView(radioButton);
        pointButtons.add(radioButton);
        return row;
    }

    final TextView createLabel(String text) {
        TextView label = new TextView(getApplicationContext());
        label.setLayoutParams(createWeightParams());
        label.setPadding(0, 0, 0, padding);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(UIUtil.fromHtml(text));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.font_medium));
        label.setTextColor(getResources().getColor(R.color.black_level2));
        return label;
    }

    private void loadPaymentMethods() {
        PaymentMethodsResponseListener listener = new PaymentMethodsResponseListener(this);
        PaymentMethodsErrorListener errorListener = new PaymentMethodsErrorListener(this);

        // Exceptions thrown while issuing the request are only printed, and the screen stays as
        // built; error responses go to errorListener instead.
        try {
            PointsApi.getPaymentMethods(this, listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a tappable column with an icon over a caption for one payment method; the weight of 1
     * lets several such views split the width of a horizontal parent.
     */
    private LinearLayout createPaymentMethodView(final PaymentMethod method) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.topMargin = this.padding / 2;
        LinearLayout layout = new LinearLayout(this.getApplicationContext());
        layout.setLayoutParams(layoutParams);
        layout.setPadding(this.padding / 2, 0, this.padding / 2, this.padding);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The whole column, not just the icon, receives the click and passes the chosen method to
        // its listener.
        layout.setOnClickListener(new PaymentMethodClickListener(this, method));

        // The icon is square, sized by the default_height dimension.
        int btnSize = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.default_height);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(btnSize, btnSize);
        ImageView iconView = new ImageView(getApplicationContext());
        iconView.setLayoutParams(iconParams);
        layout.addView(iconView);

        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.font_small));
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.black_level3));
        textView.setPadding(0, this.padding / 2, 0, 0);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);

        // Any method other than GOOGLE or PAPAL falls to the last branch, which uses the ic_alipay
        // icon and its caption.
        if (method.equals(PaymentMethod.GOOGLE)) {
            iconView.setImageResource(R.drawable.ic_google);
            textView.setText("Google Play");
        } else if (method.equals(PaymentMethod.PAPAL)) {
            iconView.setImageResource(R.drawable.ic_paypal);
            // The PayPal label is localized only when TorberexApplication.isChina is set.
            textView.setText(TorberexApplication.isChina ? "贝宝" : "PayPal");
        } else {
            iconView.setImageResource(R.drawable.ic_alipay);
            textView.setText("支付宝");
        }

        return layout;
    }

    /**
     * Load Exchange Rate
     * @param exchangeLabel textview where response value is set
     */
    private void loadExchangeRate(final Context context, final TextView exchangeLabel) {
        // The response listener is given exchangeLabel so it can write the returned rate into it.
        ExchangeRateResponseListener listener = new ExchangeRateResponseListener(this, exchangeLabel);
        ExchangeRateErrorListener errorListener = new ExchangeRateErrorListener(this);
        try {
            ExchangeRateApi.getExchangeRate(context, listener, errorListener, 5, 45, 1.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPoints(long userId) {
        PointsResponseListener listener = new PointsResponseListener(this);
        PointsErrorListener errorListener = new PointsErrorListener(this);
        try {
            PointsApi.getPoints(this, listener, errorListener, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void purchasePoints(long pointId, PaymentMethod selectMethod) {
        // The dialog stays up until a listener dismisses it through hideProgress.
        showProgress(UserSession.getLoadingMessage());

        // selectMethod travels with the response listener, so the chosen method is known when the
        // purchase reply arrives.
        PurchaseResponseListener listener = new PurchaseResponseListener(this, selectMethod);
        PurchaseErrorListener errorListener = new PurchaseErrorListener(this);
        try {
            PointsApi.purchasePoints(this, listener, errorListener, pointId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress(String text) {
        // Each call creates a new dialog and keeps only the latest reference, which is the one
        // hideProgress dismisses.
        this.progressDialog = ProgressDialogFactory.create(this, this.tag, text);
        this.progressDialog.show();
    }

    private void startPayment(final String productId, double price) {
        try {
            this.showProgress(UserSession.getLoadingMessage());

            // The payment work runs on a new background thread, and the dialog is shown first on
            // the calling thread; PaymentRunnable receives this activity, the product id and the
            // price.
            new Thread(new PaymentRunnable(this, productId, price)).start();
        } catch (Exception e) {
            LogUtil.logError(this.tag, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_BUY_POINTS results with RESULT_OK go on; the pay key from the returned
        // intent is forwarded under the screen name "paypal".
        if (requestCode == RequestCode.REQUEST_BUY_POINTS.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                this.payWithPayPal("paypal", data.getStringExtra("com.paypal.android.PAY_KEY"));
            }
        }
    }

    final void hideProgress() {
        // Dismisses the dialog only if it is still showing; showProgress must have created it
        // first.
        if (this.progressDialog.isShowing())
            this.progressDialog.dismiss();
    }

    final void showVerifyError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(TextUtil.getStyledText((Context) this, LanguageSet.get("verify_receipt_fail")));
        // The neutral button's listener receives this activity, so it can act on it after the
        // failure is acknowledged.
        builder.setNeutralButton(LanguageSet.get("ok"), new VerifyFailDialogListener(this));
        builder.show();
    }

    private LinearLayout.LayoutParams createWeightParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Fills the parent but leaves buttonSize free on the right, the slot used by the right-aligned
     * square views.
     */
    private RelativeLayout.LayoutParams createRightMarginParams() {
        RelativeLayout.LayoutParams rightMarginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightMarginParams.rightMargin = buttonSize;
        return rightMarginParams;
    }

    public void payWithPayPal(final String screen, String paykey) {
        // Converts the stored payment's id and price to strings, so id 12 and price 4.99 become
        // "12" and "4.99", then submits them as an adaptive_payment with the pay key as memo.
        this.submitPayment(screen, Long.toString(this.payment.getId()), Double.toString(this.payment.getPrice()),
                this.payment.getCurrency(), "adaptive_payment", paykey);
    }

    /**
     * Submits a completed payment to the server.
     */
    public void submitPayment(final String screen, final String keyword, final String price, final String currency,
                              final String method, final String memo) {
        // A new progress dialog is shown for the submission, and the submit listeners receive this
        // activity.
        this.showProgress(UserSession.getLoadingMessage());

        SubmitPaymentResponseListener listener = new SubmitPaymentResponseListener(this);
        SubmitPaymentErrorListener errorListener = new SubmitPaymentErrorListener(this);
        try {
            // The argument order differs from this method's own: keyword comes before screen.
            PointsApi.submitPayment(this, listener, errorListener, keyword, screen, price, currency, method, memo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
