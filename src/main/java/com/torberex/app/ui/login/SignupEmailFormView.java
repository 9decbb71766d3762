/*
 * Shows the email signup form: username, email and password inputs, the terms check boxes and a
 * signup button. Text changes, check-box changes and button clicks reach the caller as
 * Observables. Checks use EmailValidator, where a null result means the input passed. The caller,
 * which implements the contract, sets warnings, errors, check states and whether the button is
 * enabled. The ButterKnife binding is made in the constructor, released on detach from the window
 * and redone on a later attach. Submission hands the caller's map to the listener unchanged.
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
import butterknife.Unbinder;

import com.torberex.app.R;
import com.torberex.app.contract.SignupEmailFormContract;
import com.torberex.app.exception.ApiException;
import com.torberex.app.preference.AppPreferences;
import com.torberex.app.util.EmailValidator;
import com.torberex.app.util.Logger;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.AppLanguages;
import com.jakewharton.a.c.d_2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Map;

import rx.Observable;

public class SignupEmailFormView extends SignupFormView implements SignupEmailFormContract {

    private static final String TAG = SignupEmailFormView.class.getSimpleName();

    @BindView(R.id.sign_username_layout)
    TextInputLayout usernameInputLayout;
    @BindView(R.id.sign_username_edit)
    AppCompatEditText usernameEditText;

    @BindView(R.id.sign_email_layout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.sign_email_edit)
    AppCompatEditText emailEditText;

    @BindView(R.id.sign_pass_layout)
    TextInputLayout passInputLayout;
    @BindView(R.id.sign_pass_edit)
    AppCompatEditText passEditText;

    @BindView(R.id.sign_confirm_btn)
    TextView confirmButton;

    /**
     * Non-null while the fields are bound; null from detach until the next attach rebinds.
     */
    private Unbinder unbinder;

    public SignupEmailFormView(Context context, SignupForm.Listener listener) {
        super(context, listener);
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_signup_email_form, this);
        // Kept so onDetachedFromWindow can release the binding.
        unbinder = ButterKnife.bind(this, v);

        // Signup stays disabled until the caller calls setConfirmEnabled(true).
        confirmButton.setEnabled(false);

        confirmButton.setText(LangSet.getInstance().get("signup"));
        usernameInputLayout.setHint(LangSet.getInstance().get("username"));
        emailInputLayout.setHint(LangSet.getInstance().get("email"));
        passInputLayout.setHint(LangSet.getInstance().get("password"));

        // Username and password input are both capped at 20 characters through
        // EmailValidator.setMaxLength; email gets no cap here.
        EmailValidator.setMaxLength(usernameEditText, 20);
        EmailValidator.setMaxLength(passEditText, 20);

        // Runs after binding, once the widgets exist.
        setupTermsViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already bound, so the first attach skips this. After a detach,
        // ButterKnife.bind(this) binds again using this view as the source.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this every bound field is null until the view attaches again and is rebound.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public Observable<Void> submitClicks() {
        return RxView.a(confirmButton);
    }

    @Override
    public Observable<CharSequence> usernameTextChanges() {
        return RxTextView.b(usernameEditText).c(d_2::b);
    }

    @Override
    public Observable<CharSequence> emailTextChanges() {
        return RxTextView.b(emailEditText).c(d_2::b);
    }

    @Override
    public Observable<CharSequence> passwordTextChanges() {
        return RxTextView.b(passEditText).c(d_2::b);
    }

    @Override
    public Observable<Boolean> allAgreementChanges() {
        // The four check-box streams come from RxCompoundButton.checkedChanges on the matching
        // check box.
        return RxCompoundButton.checkedChanges(allAgreementCheckBox);
    }

    @Override
    public Observable<Boolean> termsServiceChanges() {
        return RxCompoundButton.checkedChanges(termsServiceCheckBox);
    }

    @Override
    public Observable<Boolean> privacyPolicyChanges() {
        return RxCompoundButton.checkedChanges(privacyPolicyCheckBox);
    }

    @Override
    public Observable<Boolean> marketingAgreeChanges() {
        return RxCompoundButton.checkedChanges(receiveEventCheckBox);
    }

    /**
     * Warnings go through showWarning and errors through showError, each on the field's
     * TextInputLayout.
     */
    public void setUsernameWarning(String warning) {
        showWarning(usernameInputLayout, warning);
    }

    public void setEmailWarning(String warning) {
        showWarning(emailInputLayout, warning);
    }

    public void setPasswordWarning(String warning) {
        showWarning(passInputLayout, warning);
    }

    @Override
    public void setUsernameError(String error) {
        showError(usernameInputLayout, error);
    }

    @Override
    public void setEmailError(String error) {
        showError(emailInputLayout, error);
    }

    @Override
    public void setPasswordError(String error) {
        showError(passInputLayout, error);
    }

    @Override
    public void setTermsServiceChecked(boolean checked) {
        termsServiceCheckBox.setChecked(checked);
    }

    @Override
    public void setPrivacyPolicyChecked(boolean checked) {
        privacyPolicyCheckBox.setChecked(checked);
    }

    @Override
    public void setMarketingAgreeChecked(boolean checked) {
        receiveEventCheckBox.setChecked(checked);
    }

    @Override
    public void setAllAgreementChecked(boolean checked) {
        allAgreementCheckBox.setChecked(checked);
    }

    /**
     * User Info Load
     */

    @Override
    public String getUsername() {
        return usernameEditText.getText().toString();
    }

    @Override
    public void setUsername(String username) {
        usernameEditText.setText(username);
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passEditText.getText().toString();
    }

    @Override
    public int getLangId() {
        // Looks up the saved language code in the AppLanguages list and returns the matching
        // entry's id.
        return AppLanguages.getInstance().getLanguages().find(AppPreferences.getInstance().getLanguageCode()).getId();
    }

    @Override
    public boolean isUsernameValid() {
        return EmailValidator.validateUsername(getUsername()) == null;
    }

    @Override
    public boolean isEmailValid() {
        return EmailValidator.validateEmail(getEmail()) == null;
    }

    @Override
    public boolean isPasswordValid() {
        return EmailValidator.validatePassword(getPassword()) == null;
    }

    @Override
    public boolean isTermsVisible() {
        // False when termsLayout is null or is not VISIBLE.
        return termsLayout != null && termsLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isTermsAccepted() {
        // Requires only terms of service and privacy policy.
        return termsServiceCheckBox.isChecked() && privacyPolicyCheckBox.isChecked();
    }

    @Override
    public boolean isRequiredAgreed() {
        // Marketing consent is not required; this gives the same answer as isTermsAccepted.
        return isTermsAccepted();
    }

    @Override
    public boolean isMarketingAgreed() {
        return receiveEventCheckBox.isChecked();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public void addUserInfo(Map<String, String> data) {
        // Unlike the captcha form, no stored data is merged; the map goes to onSubmit as given.
        listener.onSubmit(data);
    }

    /**
     * Validation
     */

    @Override
    public String checkUsername(String username) {
        // The check methods return the validator's message, which is null when the value passes;
        // the is...Valid methods test the same validators against the current text.
        return EmailValidator.validateUsername(username);
    }

    @Override
    public String checkEmail(String email) {
        return EmailValidator.validateEmail(email);
    }

    @Override
    public String checkPassword(String password) {
        return EmailValidator.validatePassword(password);
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);

        // After base handling, every throwable is logged. ApiException codes 1101 and 1106 put the
        // message on the email field, 1103 and 1107 put it on the username field, and any other
        // code shows no field error.
        Logger.error(TAG, throwable);
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            if (ae.getErrorCode() == 1101 || ae.getErrorCode() == 1106) {
                setEmailError(ae.getMessage());
            } else if (ae.getErrorCode() == 1103 || ae.getErrorCode() == 1107) {
                setUsernameError(ae.getMessage());
            }
        }
    }
}
