/*
 * Collects payment and customer details for buying a product and hands a validated order to an
 * OrderPresenter. The Fragment is handed a product through showProduct, which adds a payment view,
 * a customer view and, for BANK products, a bank account view to the layout. It then builds the
 * presenter around those same views and starts it. The presenter reports back through the
 * OrderView callbacks: enableBuyButton, onOrderComplete and showOrderResultDialog. A buy tap runs
 * buildOrderParams and submits the result, so showProduct must have run first, because product,
 * the views and orderProcessor are all null until then. onActivityResult routes PayPal results and
 * identity-check results from NiceCheckWebPopUp back to the presenter or the customer view.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.presenter.OrderPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.EmailValidator;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.util.UrlUtils;
import com.torberex.app.network.request.OrderRequest;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Product;
import com.torberex.app.network.model.ProductOrder;
import com.torberex.app.network.model.ProductType;
import com.torberex.app.network.model.ServiceInfo;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseOrderFragment;
import com.torberex.app.ui.base.MessageDialog;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.widgets.EventStore;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.contract.OrderView;
import com.torberex.app.network.api.OrderApi2;
import com.torberex.app.network.api.OrderApi;
import com.torberex.app.network.api.PointApi;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 일반상품 결제시
 */
public class InputOrderInfoFragment extends BaseOrderFragment<Product> implements
        OrderView, ActionTitleProvider {

    private static final String TAG = ProductDetailFragment.class.getSimpleName();

    /* Component */
    private Snackbar snackbar;
    /**
     * Set only in showProduct; onClickBuy and buildOrderParams dereference it without a null
     * check.
     */
    private Product product;

    private PaymentInfoView paymentInfoView;
    private CustomerInfoView customerInfoView;
    /**
     * Created only for BANK products and null otherwise, which is why buildOrderParams checks it
     * before reading bank fields.
     */
    private InputBankAccountView bankAccountView;

    /**
     * The lambda passed to CustomerInfoView and the order change listener read this field when
     * they are invoked, not when they are created, so assigning it after the customer view is
     * built still works.
     */
    private OrderPresenter orderProcessor;

    /**
     * These fields and the buy button click are filled in by InputOrderInfoFragment_ViewBinding
     * when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.product_thumb_img)
    ImageView productIv;
    @BindView(R.id.product_name_txt)
    TextView productNameTxt;
    @BindView(R.id.product_buy_btn)
    Button buyBtn;

    @Override
    protected String getScreenName() {
        return "ST_Purchase";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_buy_detail, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showProduct(Product product) {
        this.product = product;

        // The views are added in the order payment, customer, bank, which is the order they appear
        // in mainLayout.
        paymentInfoView = new PaymentInfoView(getContext(), product);
        mainLayout.addView(paymentInfoView);

        customerInfoView = new CustomerInfoView(getContext(), product, () -> orderProcessor.onCustomerInfoRequested());
        mainLayout.addView(customerInfoView);

        // The type comparison ignores case, so "bank" and "BANK" both get the account entry view.
        if (ProductType.BANK.equalsIgnoreCase(product.getType())) {
            bankAccountView = new InputBankAccountView(getContext());
            mainLayout.addView(bankAccountView);
        }

        // The presenter gets the same payment and customer view instances that buildOrderParams
        // reads, so both see the same quantity, points and customer data.
        this.orderProcessor = new OrderPresenter(getActivity(), this, product,
                new OrderApi2(), new OrderApi(), new PointApi(),
                paymentInfoView, customerInfoView);

        // Any change reported by the payment view, such as a quantity or option change, makes the
        // presenter recalculate the order.
        paymentInfoView.setOrderChangeListener(new PaymentInfoView.OrderChangeListener() {
            @Override
            public void onOrderChanged() {
                orderProcessor.refreshOrder();
            }
        });

        // start is called only after the change listener is attached, so no change is missed.
        orderProcessor.start();

        com.f.a.b.d_2.a().a(product.getThumbnailURL(), productIv, UrlUtils.defaultImageOptions);

        // The translated title is preferred; the plain title is used only when the translation is
        // null, not when it is empty.
        String title = product.getTranslatedTitle();
        if (title == null) {
            title = product.getTitle();
        }
        productNameTxt.setText(title);
        buyBtn.setTextColor(Color.parseColor("#22000000"));

        // The label depends on the product type, compared without regard to case: DONATION shows
        // the "donate" string, EVENT shows "apply", PAYPAL shows "exchange", and every other type
        // shows "buy".
        String pdtType = product.getType();
        if (ProductType.DONATION.equalsIgnoreCase(pdtType)) {
            buyBtn.setText(LangSet.getInstance().get("donate"));
        } else if (ProductType.EVENT.equalsIgnoreCase(pdtType)) {
            buyBtn.setText(LangSet.getInstance().get("apply"));
        } else if (ProductType.PAYPAL.equalsIgnoreCase(pdtType)) {
            buyBtn.setText(LangSet.getInstance().get("exchange"));
        } else {
            buyBtn.setText(LangSet.getInstance().get("buy"));
        }

        // This enables the button as soon as the product is shown and replaces the text color set
        // above with white.
        enableBuyButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a snackbar still on screen so it does not outlive the Fragment.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 100 is forwarded only when PermissionUtils reports the grant. The null
        // check covers a result arriving before showProduct has created the presenter.
        if (PermissionUtils.isGranted(getActivity(), grantResults)) {
            switch (requestCode) {
                case 100:
                    if (orderProcessor != null) {
                        orderProcessor.onPermissionGranted();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // BUY_PRODUCT carries the PayPal result. Any result code other than RESULT_OK, including a
        // user cancel, goes to cancelPayment.
        if (requestCode == RequestCodes.RequestCode.BUY_PRODUCT.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                // With the newer PayPal flow, the payment id is read from the "response" object of
                // the confirmation JSON and confirmed as "rest_api_app". Otherwise the PAY_KEY
                // extra is confirmed as "adaptive_payment". A missing confirmation is ignored, and
                // a JSON error is only logged.
                if (ServiceInfo.getInstance().isNewPaypal()) {
                    PaymentConfirmation confirm =
                            data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                    if (confirm != null) {
                        try {
                            JSONObject jsonObject = confirm.toJSONObject()
                                    .getJSONObject("response");
                            orderProcessor.confirmPayment(jsonObject.getString("id"), "rest_api_app");
                        } catch (JSONException e) {
                            Logger.error(TAG, e);
                        }
                    }
                } else {
                    orderProcessor.confirmPayment(data.getStringExtra("com.paypal.android.PAY_KEY"), "adaptive_payment");
                }
            } else {
                orderProcessor.cancelPayment();
            }
        } else if (requestCode == RequestCodes.RequestCode.NICECHECK.getCode()) {
            // NICECHECK results use the codes that NiceCheckWebPopUp sets. RESULT_OK marks the
            // customer view as verified, AGE_LIMIT and RESULT_FAIL each show a fixed alert with an
            // "ok" button, and any other code is ignored.
            if (resultCode == RequestCodes.ResultCode.RESULT_OK.getCode()) {
                customerInfoView.onVerified();
            } else if (resultCode == RequestCodes.ResultCode.AGE_LIMIT.getCode()) {
                OrderPresenter.showAlert(getActivity(),
                        "\ub9cc 14\uc138 \ubbf8\ub9cc\uc740 \uc608\uc2dc \uc2a4\ud1a0\uc5b4\ub97c \uc774" +
                                "\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", LangSet.getInstance().get("ok"));
            } else if (resultCode == RequestCodes.ResultCode.RESULT_FAIL.getCode()) {
                OrderPresenter.showAlert(getActivity(), "\uc2e4\uba85 \uc778\uc99d\uc5d0 \uc2e4" +
                        "\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4. \uc624\ub958\uac00 \uacc4\uc18d \ubc1c\uc0dd\ud560 \uacbd\uc6b0 NICE \ud3c9\uac00\uc815\ubcf4\uc5d0 \ubb38\uc758\ud574\uc8fc\uc138" +
                        "\uc694. NICE \ud3c9\uac00\uc815\ubcf4 1600-0522, callcenter@nice.co.kr, https://www.namecheck" +
                        ".co.kr", LangSet.getInstance().get("ok"));
            }
        }
    }

    /**
     * The memo check runs only when AppConfig is enabled and the product needs a memo. OTO_COUPON
     * products get the "plz_write_memo_qq" prompt and every other type gets "plz_write_store_opt".
     */
    @OnClick(R.id.product_buy_btn)
    public void onClickBuy(View view) {
        /* Validation */
        if (AppConfig.getInstance().isEnabled()) {
            if (product.isNeededMemo() && StringUtils.isEmpty(customerInfoView.getMemo())) {
                Toast.makeText(getContext()
                        , LangSet.getInstance().get(ProductType.OTO_COUPON.equalsIgnoreCase(product.getType())
                                ? "plz_write_memo_qq" : "plz_write_store_opt")
                        , Toast.LENGTH_LONG).show();
                return;
            }
        }

        // A null result means a validation step failed and has already shown its toast. Quantity
        // and points are added only after validation passes.
        OrderRequest params = buildOrderParams();
        if (params != null) {
            params.put("quantity", paymentInfoView.getQuantity());
            params.put("points", paymentInfoView.getTotalPoints());
            orderProcessor.submitOrder(params);
        }
    }

    @Override
    public String getActionTitle() {
        return LangSet.getInstance().get("buy");
    }

    @Override
    public void onBackPressed() {
        LoginNavigator.goBack(getActivity(), getView());
    }


    public void showMessage(String type) {
        MessageDialog messageDialog = new MessageDialog(getActivity(), getView(), type);
        messageDialog.show();
    }

    /**
     * Refreshes the user's points, stores the order in EventStore, leaves this screen, then opens
     * the order list. The back step runs before the navigation.
     */
    @Override
    public void onOrderComplete(ProductOrder order) {
        MyProfile.getInstance().updatePoints(getContext());
        EventStore.getInstance().put(order);
        onBackPressed();

        LoginNavigator.navigate(getContext(), new OrderListFragment());
    }

    /**
     * Normally shows "show_order" with "ok" and "cancel". For EVENT products it shows
     * "applied_to_event" with no positive button and an "ok" label on the negative button, so the
     * only choice leads to the negative path.
     */
    @Override
    public void showOrderResultDialog(ProductOrder order) {
        MyProfile.getInstance().updatePoints(getContext());

        String btnYes = LangSet.getInstance().get("ok");
        String btnNo = LangSet.getInstance().get("cancel");

        String msg = LangSet.getInstance().get("show_order");
        if (ProductType.EVENT.equalsIgnoreCase(order.getProduct().getType())) {
            msg = LangSet.getInstance().get("applied_to_event");
            btnYes = null;
            btnNo = LangSet.getInstance().get("ok");
        }

        ConfirmDialog.create(getContext(),
                msg,
                btnYes,
                (dialog, which) -> {
                    onBackPressed();

                    Bundle args = new Bundle();
                    args.putBoolean("after_payment", true);

                    PaymentCompleteFragment paymentCompleteFragment = new PaymentCompleteFragment();
                    paymentCompleteFragment.setArguments(args);

                    LoginNavigator.navigate(getContext(), paymentCompleteFragment);
                },
                btnNo,
                (dialog, which) -> {
                    onBackPressed();
                    dialog.dismiss();
                    showMessage("Store");
                }).show();

    }

    /**
     * Called from showProduct and also available to the presenter through OrderView.
     */
    @Override
    public void enableBuyButton() {
        buyBtn.setEnabled(true);
        buyBtn.setTextColor(ColorResolver.getColor(getContext(), R.color.white));
    }

    /**
     * Runs the checks in a fixed order and returns null at the first failure after showing a
     * toast. For example, with 500 user store points and a total of 800, it stops at the first
     * check with "not_enough_pts".
     */
    private OrderRequest buildOrderParams() {
        OrderRequest params = new OrderRequest();
        if (paymentInfoView.getUserStorePoints() < paymentInfoView.getTotalPoints()) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("not_enough_pts"));
            return null;
        }

        // An option must be chosen, meaning the id is above zero, only when the product has
        // options. "option_id" is still sent when there are none.
        if (product.getOptions().size() > 0 &&
                paymentInfoView.getOptionId() <= 0) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("plz_sel_option"));
            return null;
        }

        params.put("option_id", paymentInfoView.getOptionId());

        // For BANK products, a name and phone that are both empty give the phone verification
        // prompt. If only one is empty, the general name and phone checks below catch it.
        if (ProductType.BANK.equalsIgnoreCase(product.getType()) &&
                TextUtils.isEmpty(customerInfoView.getCustomerName()) &&
                TextUtils.isEmpty(customerInfoView.getCustomerTel())) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("verification_ph"));
            return null;
        }

        // Name and phone are required for every product type.
        if (TextUtils.isEmpty(customerInfoView.getCustomerName())) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("input_fullname"));
            return null;
        }

        if (TextUtils.isEmpty(customerInfoView.getCustomerTel())) {
            ToastHelper.show(getContext(), LangSet.getInstance().get("input_phone"));
            return null;
        }

        params.putText("name", customerInfoView.getCustomerName());
        params.putText("phone", customerInfoView.getCustomerTel());

        // Email is required only when the customer view shows the email field.
        if (customerInfoView.isEmailShown()) {
            if (TextUtils.isEmpty(customerInfoView.getCustomerEmail())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_email"));
                return null;
            }

            params.putText("email", customerInfoView.getCustomerEmail());
        }

        // A PayPal id must be non-empty and pass EmailValidator. PayPal and Alipay both write
        // "cashout_id", so if both fields are shown, the Alipay id written later wins.
        if (customerInfoView.isPaypalShown()) {
            if (TextUtils.isEmpty(customerInfoView.getPaypalId())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_email"));
                return null;
            }

            if (!EmailValidator.isValid(customerInfoView.getPaypalId())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("invalid_email_format"));
                return null;
            }

            params.putText("cashout_id", customerInfoView.getPaypalId());
        }

        // The Alipay id is only checked for emptiness, and it reuses the "input_email" prompt.
        if (customerInfoView.isAlipayShown()) {
            if (TextUtils.isEmpty(customerInfoView.getAlipayId())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_email"));
                return null;
            }

            params.putText("cashout_id", customerInfoView.getAlipayId());
        }

        // Shipping fields are checked only when shown. A country id below zero is rejected, while
        // zero passes. After that, zip and address must be non-empty.
        if (customerInfoView.isShippingShown()) {
            if (customerInfoView.getUserCountryId() < 0) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_country"));
                return null;
            }

            params.put("country_id", customerInfoView.getUserCountryId());

            if (TextUtils.isEmpty(customerInfoView.getCustomerZip())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_zip"));
                return null;
            }

            params.putText("zip", customerInfoView.getCustomerZip());

            if (TextUtils.isEmpty(customerInfoView.getCustomerAddress())) {
                ToastHelper.show(getContext(), LangSet.getInstance().get("input_address"));
                return null;
            }

            params.putText("address", customerInfoView.getCustomerAddress());
        }

        // The memo is sent whenever it is non-null, including when it is an empty string.
        if (customerInfoView.getMemo() != null) {
            params.put("memo", customerInfoView.getMemo());
        }

        // Bank payout fields are added only for BANK products that have the account view.
        // "real_name" repeats the customer name entered above.
        if (ProductType.BANK.equalsIgnoreCase(product.getType()) && bankAccountView != null) {
            params.put("bank_code_std", bankAccountView.getBankCodeStd());
            params.put("account_num", bankAccountView.getBankAccountNumber());
            params.put("account_holder_name", bankAccountView.getBankAccountHolderName());
            // 원천징수
            params.put("rrn", bankAccountView.getRRNForWithHolding());
            params.put("real_name", customerInfoView.getCustomerName());
        }

        return params;
    }

    /**
     * Intentionally empty; this screen shows nothing special for an empty state.
     */
    @Override
    public void onEmptyState() {

    }
}
