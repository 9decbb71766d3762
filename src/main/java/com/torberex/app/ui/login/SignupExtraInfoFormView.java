/*
 * Builds the signup form where the user enters a username and, for some sign-in types, an email,
 * and it adds the agreement checkboxes from SignupFormView. The constructor inflates and binds the
 * layout, sets localized labels from LangSet, and prefills the fields from the social-login
 * values. It hides email for the QQ, WEIBO, WEIXIN and SMS types, then builds the terms views. A
 * caller working through SignupExtraView watches the text and checkbox streams, checks the fields
 * with EmailValidator and sets warnings and the confirm state. fillFormData then adds the trimmed
 * fields to a map and passes it to formListener.onSubmit.
 */
package com.torberex.app.ui.login;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.auth.SignType;
import com.torberex.app.util.EmailValidator;
import com.torberex.app.view.SignupExtraView;
import com.torberex.app.network.model.global.LangSet;
import com.jakewharton.a.c.d_2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Map;

import rx.Observable;

public class SignupExtraInfoFormView extends SignupFormView implements SignupExtraView {
    private static final String TAG = "SignupExtraInfoFormView";

    /**
     * These fields are filled by ButterKnife.bind in the constructor through
     * SignupExtraInfoFormView_ViewBinding, so they are null until that call returns.
     */
    @BindView(R.id.sign_extra_username_layout)
    TextInputLayout usernameInputLayout;
    @BindView(R.id.sign_extra_email_layout_icon)
    ImageView emailIcon;
    @BindView(R.id.sign_extra_username_edit)
    AppCompatEditText usernameEditText;
    @BindView(R.id.sign_extra_email_layout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.sign_extra_email_edit)
    AppCompatEditText emailEditText;
    @BindView(R.id.sign_confirm_btn)
    TextView confirmButton;

    public SignupExtraInfoFormView(Context context, SignType type, String snsUsername, String snsEmail, FormListener l) {
        super(context, l);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout into this view, and bind then fills the
        // annotated fields. Every field access below depends on this running first.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_signup_extra_form, this));
        // The button starts disabled; only setConfirmEnabled turns it on.
        confirmButton.setEnabled(false);
        confirmButton.setText(LangSet.getInstance().get("signup"));

        usernameInputLayout.setHint(LangSet.getInstance().get("username"));
        emailInputLayout.setHint(LangSet.getInstance().get("email"));

        // The SNS name is prefilled only when validateUsername returns null, meaning no error.
        // Spaces are then stripped, so a name such as "ab cd" that passes validation is shown as
        // "abcd".
        if (!TextUtils.isEmpty(snsUsername) &&
                null == EmailValidator.validateUsername(snsUsername)) {
            usernameEditText.setText(snsUsername.replaceAll(" ", ""));
        }
        // The email is copied without validation, unlike the username.
        if (!TextUtils.isEmpty(snsEmail)) {
            emailEditText.setText(snsEmail);
        }
        // For these types the email row is hidden, so isEmailVisible returns false. Any prefilled
        // email text stays in the field and fillFormData still sends it.
        if (type == SignType.QQ || type == SignType.WEIBO
                || type == SignType.WEIXIN
                || type == SignType.SMS) {
            // email 필드는 필요없다!
            emailInputLayout.setVisibility(View.GONE);
            emailIcon.setVisibility(View.GONE);
        }

        // This must follow bind, because setupTermsViews adds its checkboxes into the bound
        // termsLayout.
        setupTermsViews();
    }

    @Override
    public Observable<Void> observeConfirmClicks() {
        return RxView.a(confirmButton);
    }

    @Override
    public Observable<CharSequence> observeUsernameChanges() {
        return RxTextView.b(usernameEditText).map(d_2::b);
    }

    @Override
    public Observable<CharSequence> observeEmailChanges() {
        return RxTextView.b(emailEditText).map(d_2::b);
    }

    /**
     * The four checkbox streams need the boxes created in setupTermsViews, which the constructor
     * has already called.
     */
    @Override
    public Observable<Boolean> observeAllAgreementChecked() {
        return RxCompoundButton.checkedChanges(allAgreementCheckBox);
    }

    @Override
    public Observable<Boolean> observeTermsServiceChecked() {
        return RxCompoundButton.checkedChanges(termsServiceCheckBox);
    }

    @Override
    public Observable<Boolean> observePrivacyPolicyChecked() {
        return RxCompoundButton.checkedChanges(privacyPolicyCheckBox);
    }

    @Override
    public Observable<Boolean> observeReceiveEventChecked() {
        return RxCompoundButton.checkedChanges(receiveEventCheckBox);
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
    public void setReceiveEventChecked(boolean checked) {
        receiveEventCheckBox.setChecked(checked);
    }

    @Override
    public void setAllAgreementChecked(boolean checked) {
        allAgreementCheckBox.setChecked(checked);
    }

    @Override
    public boolean isTermsVisible() {
        return termsLayout.getVisibility() == VISIBLE;
    }

    /**
     * Only the service and privacy boxes count as required. The receive-event box is also checked
     * only in areAllTermsChecked.
     */
    @Override
    public boolean areRequiredTermsChecked() {
        return termsServiceCheckBox.isChecked() && privacyPolicyCheckBox.isChecked();
    }

    @Override
    public boolean areAllTermsChecked() {
        return termsServiceCheckBox.isChecked() &&
                privacyPolicyCheckBox.isChecked() &&
                receiveEventCheckBox.isChecked();
    }

    @Override
    public void setUsernameWarning(String reason) {
        setInputError(usernameInputLayout, reason);
    }

    @Override
    public void setEmailWarning(String reason) {
        setInputError(emailInputLayout, reason);
    }

    /**
     * Returns the validator's message, or null when the name is acceptable. isUsernameValid relies
     * on that null convention.
     */
    @Override
    public String getUsernameError(String username) {
        return EmailValidator.validateUsername(username);
    }

    @Override
    public String getEmailError(String email) {
        return EmailValidator.validateEmail(email);
    }

    @Override
    public String getUsername() {
        return usernameEditText.getText().toString();
    }

    public void setUsername(String username) {
        usernameEditText.setText(username);
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    /**
     * Validates whatever is currently typed, not the value last seen in the text stream.
     */
    @Override
    public boolean isUsernameValid() {
        return EmailValidator.validateUsername(getUsername()) == null;
    }

    @Override
    public boolean isEmailValid() {
        return EmailValidator.validateEmail(getEmail()) == null;
    }

    @Override
    public boolean isUsernameVisible() {
        return usernameInputLayout.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isEmailVisible() {
        return emailInputLayout.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isReceiveEventChecked() {
        return receiveEventCheckBox.isChecked();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    /**
     * Writes "username" and "email" into the caller's map, replacing any entries with those keys,
     * then submits that same map. Values are trimmed, so "  bob " becomes "bob". An empty field
     * gives "", and the email is included even when its row is hidden.
     */
    @Override
    public void fillFormData(Map<String, String> data) {
        if (getUsername() != null) {
            data.put("username", getUsername().trim());
        }

        if (getEmail() != null) {
            data.put("email", getEmail().trim());
        }

        formListener.onSubmit(data);
    }
}
