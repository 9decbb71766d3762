/*
 * Shows the first step of SMS signup: a phone field and a next button, with the country calling
 * code kept from the constructor. A caller watches observeTelChanges, enables the button based on
 * isTelFilled and, after its duplicate check, calls onTelCheckResult. That either shows a
 * "tel_exists" toast or forwards the body to formListener.onSubmit. It extends BaseSignupFormView
 * rather than SignupFormView, so it has no terms section.
 */
package com.torberex.app.ui.login;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.view.SignupSmsView;
import com.torberex.app.network.model.global.LangSet;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Map;

import rx.Observable;

public class SignupSmsFormView extends BaseSignupFormView implements SignupSmsView {
    private static final String TAG = "SignupSmsFormView";

    @BindView(R.id.sign_tel_layout)
    TextInputLayout telInputLayout;
    @BindView(R.id.sign_tel_edit)
    AppCompatEditText telEditText;
    @BindView(R.id.sign_confirm_btn)
    TextView confirmButton;

    /**
     * This code is never changed after construction; it is only handed back through
     * getCountryCallingCode.
     */
    private String countryCallingCode;

    public SignupSmsFormView(Context context, String countryCallingCode, FormListener l) {
        super(context, l);
        this.countryCallingCode = countryCallingCode;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_signup_sms_form, this));

        confirmButton.setEnabled(false);
        confirmButton.setText(LangSet.getInstance().get("next"));

        telInputLayout.setHint(LangSet.getInstance().get("tel"));
    }

    @Override
    public Observable<Void> observeConfirmClicks() {
        return RxView.a(confirmButton);
    }

    @Override
    public Observable<CharSequence> observeTelChanges() {
        return RxTextView.textChanges(telEditText);
    }

    @Override
    public String getTel() {
        return telEditText.getText().toString();
    }

    @Override
    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    /**
     * Any character, including a single space, counts as filled, because only the length is
     * tested.
     */
    @Override
    public boolean isTelFilled() {
        return getTel() != null && getTel().length() > 0;
    }

    @Override
    public void showTelKeyboard() {
        DisplayUtils.showKeyboard(getContext(), (View) telEditText);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    /**
     * On a duplicate only a toast is shown and nothing is submitted. Otherwise the body map is
     * forwarded unchanged.
     */
    @Override
    public void onTelCheckResult(boolean duplicated, Map<String, String> body) {
        if (duplicated) {
            ToastHelper.showToast(getContext(), LangSet.getInstance().get("tel_exists"));
        } else {
            formListener.onSubmit(body);
        }
    }
}
