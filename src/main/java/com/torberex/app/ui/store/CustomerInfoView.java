/*
 * Collects a buyer's details when paying for a Product. The constructor inflates the form into
 * this LinearLayout, binds its views and calls bindProduct, which localizes hints and shows or
 * hides field groups according to the product's type and flags. setAddressInfo pre-fills saved
 * CustomerInfo, and selectCountry stores the picked country and notifies the
 * OnCountryChangedListener. verifyCertification opens NiceCheckWebPopUp for a result, and
 * loadCertification fetches the name and phone tied to the product checksum. The hosting screen
 * reads the entries back through the getters and decides which ones apply through the isShown
 * checks.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.constant.RequestCodes;
import com.torberex.app.exception.ApiException;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.network.api.ApiConfig;
import com.torberex.app.network.api.UserCertificationApi;
import com.torberex.app.network.model.Country;
import com.torberex.app.network.model.CustomerInfo;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Product;
import com.torberex.app.network.model.ProductType;
import com.torberex.app.network.model.UserCertification;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BindableItem;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.CountryPickerDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerInfoView extends LinearLayout implements BindableItem<Product> {
    private final String tag = CustomerInfoView.class.getSimpleName();

    @BindView
    TextInputLayout nameInputLayout;
    @BindView
    TextInputEditText nameEdit;
    @BindView
    TextInputLayout emailInputLayout;
    @BindView
    TextInputEditText emailEdit;
    @BindView
    TextInputLayout paypalLabel;
    @BindView
    TextInputEditText paypalEdit;
    @BindView
    TextInputLayout alipayLabel;
    @BindView
    TextInputEditText alipayEdit;
    @BindView
    TextInputLayout telInputLayout;
    @BindView
    TextInputEditText telEdit;
    @BindView
    LinearLayout shippingInfoLayout;
    @BindView
    TextView countryTxt;
    @BindView
    EditText zipEdit;
    @BindView
    TextInputEditText addrEdit;
    @BindView
    TextInputLayout zipCodeLayout;
    @BindView
    TextInputLayout addressLayout;
    @BindView
    TextInputLayout memoInputLayout;
    @BindView
    TextInputEditText memoEdit;
    @BindView
    AutoScaleTextView countryLabel;
    @BindView
    TextView checkTelTextView;

    /**
     * Replaced by each bindProduct call. setAddressInfo and both certification methods read its
     * type or checksum without a null check.
     */
    private Product product;

    /**
     * Called on every country pick without a null check, so the constructor must receive a
     * non-null listener.
     */
    private OnCountryChangedListener listener;
    /**
     * Starts as the profile's country, and only the picker changes it. setAddressInfo updates the
     * shown country name but not this id.
     */
    private long countryId = MyProfile.getInstance().getCountryId();

    public CustomerInfoView(Context context, Product product, OnCountryChangedListener listener) {
        super(context);
        this.product = product;
        this.listener = listener;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become this view's own children.
        // ButterKnife.bind must follow so that the ids resolve.
        mInflater.inflate(R.layout.view_product_pay_customer_info, this, true);

        ButterKnife.bind(this);
        bindProduct(product);
    }

    @Override
    public void bindProduct(Product product) {
        this.product = product;

        // Hints are set again on every bind, so a later bind restores the standard name hint that
        // the ALIPAY or BANK branches replace.
        nameInputLayout.setHint(LangSet.getInstance().get("name"));
        emailInputLayout.setHint(LangSet.getInstance().get("email"));
        telInputLayout.setHint(LangSet.getInstance().get("tel"));
        addressLayout.setHint(LangSet.getInstance().get("address"));
        countryLabel.setText(LangSet.getInstance().get("country"));
        zipCodeLayout.setHint(LangSet.getInstance().get("zip"));
        memoInputLayout.setHint(LangSet.getInstance().get("memo"));
        DisplayUtils.setViewText(getRootView(), R.id.dealsBuyCustomInfo, LangSet.getInstance().get("cust_info"));

        String type = product.getType();
        // Type checks ignore case, so "paypal" matches too. PAYPAL shows the PayPal field, ALIPAY
        // swaps the name hint for a fixed literal and shows the Alipay field, and every other type
        // shows the email field. These branches only switch views to VISIBLE; the starting
        // visibility comes from the layout.
        if (ProductType.PAYPAL.equalsIgnoreCase(type)) {
            paypalLabel.setVisibility(View.VISIBLE);
            paypalLabel.setHint("Paypal ID");
            paypalEdit.setHint(LangSet.getInstance().get("plz_type_paypal_id"));
        } else if (ProductType.ALIPAY.equalsIgnoreCase(type)) {
            nameInputLayout.setHint("真实姓名");
            alipayLabel.setVisibility(View.VISIBLE);
            alipayLabel.setHint(LangSet.getInstance().get("alipay_id"));
        } else {
            emailInputLayout.setVisibility(View.VISIBLE);
        }

        if (product.hasShippingCost()) {
            shippingInfoLayout.setVisibility(VISIBLE);
        }

        if (product.isNeededMemo()) {
            memoInputLayout.setVisibility(VISIBLE);
        }

        // For the China service with a memo, the error slot carries guidance text. OTO_COUPON gets
        // one message and other products with shipping get another, checked in that order.
        // Products that match neither get no message.
        if (AppConfig.getInstance().isChinaService() && product.isNeededMemo()) {
            if (ProductType.OTO_COUPON.equalsIgnoreCase(type)) {
                memoInputLayout.setError(LangSet.getInstance().get("plz_write_memo_qq"));
            } else if (product.hasShippingCost()) {
                memoInputLayout.setError(LangSet.getInstance().get("plz_write_store_opt"));
            }
        }

        // For BANK products, the name and phone fields are disabled because loadCertification
        // fills them. The verification text appears in their place.
        if (ProductType.BANK.equalsIgnoreCase(product.getType())) {
            nameInputLayout.setHint(LangSet.getInstance().get("verification_ph"));
            nameEdit.setEnabled(false);
            telEdit.setEnabled(false);
            checkTelTextView.setVisibility(View.VISIBLE);
            checkTelTextView.setText(LangSet.getInstance().get("verification_bt"));
        } else {
            checkTelTextView.setVisibility(View.GONE);
        }
    }

    public void setAddressInfo(CustomerInfo info) {
        // A null info leaves every field as it is.
        if (info == null) {
            return;
        }

        String type = product.getType();
        // The saved name is copied only for ALIPAY, the one type whose name hint asks for a real
        // name.
        if (ProductType.ALIPAY.equalsIgnoreCase(type) && !StringUtils.isBlank(info.getName())) {
            nameEdit.setText(info.getName());
        }

        // The email is copied only for types that show the email field, and it is skipped when it
        // contains the given domain fragment.
        if (!StringUtils.isBlank(info.getEmail()) && !ProductType.PAYPAL.equalsIgnoreCase(type) && !ProductType.ALIPAY.equalsIgnoreCase(type)) {
            String email = info.getEmail();
            if (!email.contains("sns.example")) {
                emailEdit.setText(info.getEmail());
            }
        }

        if (!StringUtils.isBlank(info.getCountryName())) {
            countryTxt.setText(info.getCountryName());
        }

        // Phone, zip and address are always overwritten, even with empty values, and even when
        // shippingInfoLayout is hidden.
        telEdit.setText(info.getPhone());
        zipEdit.setText(info.getZipCode());
        addrEdit.setText(info.getAddress());
    }

    @OnClick
    void selectCountry(View v) {
        final CountryPickerDialog picker = new CountryPickerDialog(getContext());
        picker.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Country at the clicked position supplies both the stored id and the shown
                // name.
                final Country c = picker.getAdapter().getCountry(position);
                final String name = c.getName();
                // The new id and name are stored before the listener runs, so a listener reading
                // getUserCountryId already sees the new country.
                countryId = c.getId();
                countryTxt.setText(name);
                listener.onCountryChanged();
                picker.dismiss();
            }
        });
        picker.show();
    }

    @OnClick
    public void verifyCertification() {
        // ApiConfig.isDev picks the server. The query carries the user id, the product checksum
        // and a return address for the app.
        String server = ApiConfig.isDev() ? "http://devnice.service.example:2080/nicecheck/cp.php?user_id=" : "https://nice.service.example/nicecheck/cp.php?user_id=";
        String url = server
                + MyProfile.getInstance().getUserId()
                + "&type=app&c=" + product.getCheckSum()
                + "&returnUrl=service://app.example?request=nice";

        Intent i = new Intent(getContext(), NiceCheckWebPopUp.class);
        i.putExtra("URL", url);

        ((Activity) getContext()).startActivityForResult(i, RequestCodes.RequestCode.NICECHECK.getCode());
    }

    public void loadCertification() {
        UserCertificationApi api = TorberexApplication.getInstance().getRetrofit().create(UserCertificationApi.class);
        // Runs asynchronously, keyed by the product checksum, and changes nothing on the form
        // until the response arrives.
        api.getCertification(product.getCheckSum())
                .enqueue(new Callback<UserCertification>() {
                    @Override
                    public void onResponse(Call<UserCertification> call, Response<UserCertification> response) {
                        // On success, the name hint is restored, the verified name and phone are
                        // filled into the disabled fields and the verify text changes to the edit
                        // label.
                        if (response.errorBody() == null) {
                            UserCertification c = response.body();
                            nameInputLayout.setHint(LangSet.getInstance().get("name"));
                            nameEdit.setText(c.getName());
                            telEdit.setText(c.getTel());
                            checkTelTextView.setText(LangSet.getInstance().get("edit"));
                        } else {
                            // An error body is turned into an ApiException, and its message is
                            // shown as a toast.
                            ApiException e = new ApiException(response.errorBody());
                            ToastHelper.show(getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserCertification> call, Throwable t) {
                        // A network failure is only logged, so the form keeps its previous values.
                        Logger.logError(tag, t);
                    }
                });
    }

    private void setVerifyButtonEnabled(boolean enabled) {
        checkTelTextView.setEnabled(enabled);
    }

    public String getCustomerName() {
        return nameEdit.getText().toString();
    }

    public String getCustomerTel() {
        return telEdit.getText().toString();
    }

    /**
     * Each isShown check reflects the visibility that bindProduct chose. Callers should use these
     * checks before reading a field, because a hidden field may still hold text.
     */
    public boolean isEmailShown() {
        return emailInputLayout.getVisibility() == View.VISIBLE;
    }

    public String getCustomerEmail() {
        return emailEdit.getText().toString();
    }

    public boolean isPaypalShown() {
        return paypalLabel.getVisibility() == View.VISIBLE;
    }

    public String getPaypalId() {
        return paypalEdit.getText().toString();
    }

    public boolean isAlipayShown() {
        return alipayLabel.getVisibility() == View.VISIBLE;
    }

    public String getAlipayId() {
        return alipayEdit.getText().toString();
    }

    public boolean isShippingShown() {
        return shippingInfoLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns whatever setAddressInfo or the picker last wrote, which may not match
     * getUserCountryId.
     */
    public String getCustomerCountryName() {
        return countryTxt.getText().toString();
    }

    public String getCustomerZip() {
        return zipEdit.getText().toString();
    }

    public String getCustomerAddress() {
        return addrEdit.getText().toString();
    }

    /**
     * Returns the profile's country id until the picker changes it.
     */
    public long getUserCountryId() {
        return countryId;
    }

    public String getMemo() {
        return memoEdit.getText().toString();
    }

    @Override
    public void clear() {

    }

    /**
     * Called after the picker has stored a new country, so the host can react to the change.
     */
    interface OnCountryChangedListener {
        void onCountryChanged();
    }
}
