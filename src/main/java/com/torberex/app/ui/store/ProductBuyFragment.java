/*
 * Shows the purchase screen for a product and runs its payment through a StoreManager.
 * onCreateView only looks up the views. updateModelViews creates the StoreManager and sets up the
 * info panels, the terms controls and the buy handler, so the terms toggle, processVerify and
 * processCancel depend on that call having run first. PayPal is set up there, and on API 23 and
 * above a snackbar asks for READ_PHONE_STATE, then re-runs initPayPal once the permission is
 * granted. The payment activity's result returns through onActivityResult and goes to StoreManager
 * to be verified or cancelled.
 */
package com.torberex.app.ui.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.ui.common.TermsDialog;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.json.JSONException;

public class ProductBuyFragment extends AbsFragment<Product> implements OnBackPressedListener {
    private static final String TAG = ProductDetailFragment.class.getSimpleName();

    /**
     * Request code for the READ_PHONE_STATE request; onRequestPermissionsResult re-initialises
     * PayPal only when the returned code matches it.
     */
    private static final int REQUEST_ADDRESS = 100;

    /**
     * State of the terms checkbox; it starts unchecked and is passed to StoreManager on every
     * toggle.
     */
    private boolean isAgreeTerms = false;

    private TextView productNameTV;

    private LinearLayout infoMainView;

    private LinearLayout termsTopLL;
    private ImageView termsAgreeCheckIV;
    private LinearLayout termsBottomLL;
    private Button buyBtn;
    private ImageView productIV;
    private StoreManager storeManager;
    /**
     * Kept so onDestroy can dismiss the indefinite permission snackbar; it stays null until
     * getPaypalPermission shows one.
     */
    private Snackbar paermissionSnackbar;

    /**
     * The icon is chosen from the state before the flip: with isAgreeTerms false the checked image
     * btn_checkbox_c is shown and the flag becomes true. This listener is attached only in
     * updateModelViews, after storeManager is created, so the isAgreeTerms call has a manager to
     * reach.
     */
    View.OnClickListener termsAgreeCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isAgreeTerms) {
                termsAgreeCheckIV.setImageResource(R.drawable.btn_checkbox_u);
            } else {
                termsAgreeCheckIV.setImageResource(R.drawable.btn_checkbox_c);
            }

            isAgreeTerms = !isAgreeTerms;
            storeManager.isAgreeTerms(isAgreeTerms);
        }
    };

    View.OnClickListener termsOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TermsDialog termsDialog = new TermsDialog(getActivity(), TermsDialog.TERMS_TYPE.STORE);
            termsDialog.show();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_buy_detail, container, false);
        TextView termsTextTV = (TextView) rootView.findViewById(R.id.dealsBuyTermsText);
        TextView termsAgreeTextTV = (TextView) rootView.findViewById(R.id.product_terms_agree_txt);
        productNameTV = (TextView) rootView.findViewById(R.id.dealsBuyProductName);

        infoMainView = (LinearLayout) rootView.findViewById(R.id.product_info_pan);

        termsTopLL = (LinearLayout) rootView.findViewById(R.id.dealsBuyTermsTop);
        termsBottomLL = (LinearLayout) rootView.findViewById(R.id.product_terms_agree_pan);

        buyBtn = (Button) rootView.findViewById(R.id.product_buy_btn);
        // The button starts in the disabled colour and turns white only when StoreManager's
        // enabled callback fires.
        buyBtn.setTextColor(getResources().getColor(R.color.btn_disabled));

        productIV = (ImageView) rootView.findViewById(R.id.dealsBuyProductImg);

        termsAgreeCheckIV = (ImageView) rootView.findViewById(R.id.dealsBuyTermsCheck);

        termsTextTV.setText(AppGlobalContainer.getLangSet("terms"));
        termsAgreeTextTV.setText(AppGlobalContainer.getLangSet("agree_tc"));

        return rootView;
    }

    /**
     * Prompts only when READ_PHONE_STATE is not granted; otherwise nothing is shown and the
     * initPayPal call made in updateModelViews stands.
     */
    private void getPaypalPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            paermissionSnackbar = Snackbar.make(getActivity().findViewById(R.id.main_fragment), AppGlobalContainer.getLangSet("paypal_permission"), Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The snackbar stays until it is dismissed, so its action can run after the
                    // fragment has detached; a null activity skips the request.
                    if (getActivity() != null) {
                        Util.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, REQUEST_ADDRESS, new OnPermssionCallBackListener() {
                            @Override
                            public void OnGrantPermission() {
                                if (storeManager != null) {
                                    storeManager.initPayPal();
                                }
                            }
                        });
                    }
                }
            });

            paermissionSnackbar.show();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (paermissionSnackbar != null) {
            paermissionSnackbar.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Util.verifyPermissions decides whether the grant succeeded; only the REQUEST_ADDRESS
        // code then re-runs initPayPal, and a null storeManager (model not yet bound) is skipped.
        if (Util.verifyPermissions(getActivity(), grantResults)) {
            if (requestCode == REQUEST_ADDRESS) {
                if (storeManager != null) {
                    storeManager.initPayPal();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the proof sent depends on UserProfileModel.isNewPaypal; any other result
        // code cancels the purchase through StoreManager.
        if (requestCode == CodeBook.REQUEST_CODE.BUY_PRODUCT.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                if (UserProfileModel.isNewPaypal) {
                    // The payment id is read from response.id inside the confirmation's JSON and
                    // verified as rest_api_app; a missing confirmation does nothing, and a JSON
                    // error is only logged.
                    PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                    if (confirm != null) {
                        try {

                            processVerify(confirm.toJSONObject().getJSONObject("response").getString("id"), "rest_api_app");

                        } catch (JSONException e) {
                            LogUtil.e(TAG, e);
                        }
                    }
                } else {
                    // Otherwise the pay key string extra is verified with the adaptive_payment
                    // proof type.
                    processVerify(data.getStringExtra("com.paypal.android.PAY_KEY"), "adaptive_payment");
                }
            } else {
                processCancel();
            }
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("buy");
    }

    @Override
    protected String getScreenName() {
        return "ST_Purchase";
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateModelViews(Product model) {
        // The manager is built from the inherited feedItem, the activity and this fragment's root
        // view; each call creates a new manager and appends both info panels to infoMainView
        // again.
        storeManager = new StoreManager(getActivity(), getView(), feedItem, new StoreManager.PayPalButtonListener() {
            @Override
            public void enabled() {
                // Errors here, such as getResources throwing on a detached fragment, are logged
                // rather than passed on.
                try {
                    buyBtn.setEnabled(true);
                    buyBtn.setTextColor(getResources().getColor(R.color.white));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        });

        // The thumbnail and the translated title come from feedItem, not from the model parameter.
        ImageLoader.getInstance().displayImage(feedItem.getThumbnailURL(), productIV, ImageUtil.simpleOptions);
        productNameTV.setText(feedItem.getTranslatedTitleIfExists());


        PayInfoView payInfoView = storeManager.initPayInfoView();
        infoMainView.addView(payInfoView);
        // Buying is handed to StoreManager, which also receives the terms flag from the checkbox
        // listener.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeManager.processBuyProduct();
            }
        });

        PayCustomerInfoView payCustomerInfoView = storeManager.initCustomerInfoView();
        infoMainView.addView(payCustomerInfoView);

        termsTopLL.setVisibility(View.VISIBLE);
        termsBottomLL.setVisibility(View.VISIBLE);
        termsTopLL.setOnClickListener(termsOpenListener);
        termsAgreeCheckIV.setOnClickListener(termsAgreeCheckListener);

        // The button label depends on the product type: DONATION shows donate, EVENT apply, PAYPAL
        // exchange, and every other type buy.
        Product.TYPE productType = feedItem.getProductType();
        if (productType == Product.TYPE.DONATION) {
            buyBtn.setText(AppGlobalContainer.getLangSet("donate"));
        } else if (productType == Product.TYPE.EVENT) {
            buyBtn.setText(AppGlobalContainer.getLangSet("apply"));
        } else if (productType == Product.TYPE.PAYPAL) {
            buyBtn.setText(AppGlobalContainer.getLangSet("exchange"));
        } else {
            buyBtn.setText(AppGlobalContainer.getLangSet("buy"));
        }

        // PayPal is set up before the permission check; API 23 and above use runtime permissions,
        // so a missing grant shows the snackbar, whose grant path calls initPayPal again.
        storeManager.initPayPal();
        if (Build.VERSION.SDK_INT > 22) {
            getPaypalPermission();
        }

    }

    /**
     * Both delegates use storeManager, so they work only after updateModelViews has created it.
     */
    public void processVerify(String payKey, String proofOfPayment) {
        storeManager.processVerify(payKey, proofOfPayment);
    }

    public void processCancel() {
        storeManager.processCancel();
    }

    @Override
    public void onBackPressed() {
        NaviUtil.removeFragment(getActivity(), getView());
    }
}
