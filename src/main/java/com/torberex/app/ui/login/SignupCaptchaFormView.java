/*
 * Shows the phone-based signup step: the phone number from a user-info map, a captcha image and
 * input, an auth-code input with a request button and a countdown refresh button, a password field
 * and a next button. Input reaches the caller as Observable streams of text changes and clicks.
 * The caller, which implements the contract, drives the screen through the enable, visibility,
 * error and timer setters. The view also holds two values the caller sets and reads back: the
 * captcha-refreshed flag and saId. On submit, addUserInfo merges the stored user info into the
 * caller's map and passes it to the listener's onSubmit.
 */
package com.torberex.app.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.contract.SignupCaptchaFormContract;
import com.torberex.app.exception.ApiException;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.EmailValidator;
import com.torberex.app.util.UrlUtils;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.CustomRoundImageView;
import com.torberex.app.widgets.RefreshTimer;
import com.jakewharton.a.c.d_2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Map;

import rx.Observable;

public class SignupCaptchaFormView extends SignupFormView implements SignupCaptchaFormContract {

    private static final String TAG = SignupCaptchaFormView.class.getSimpleName();

    @BindView(R.id.sign_captcha_title)
    TextView telTitleTextView;

    @BindView(R.id.sign_captcha_layout)
    LinearLayout captchaLayout;
    @BindView(R.id.sign_captcha_textinputlayout)
    TextInputLayout captchaInputLayout;
    @BindView(R.id.sign_captcha_image)
    CustomRoundImageView captchaImageView;
    @BindView(R.id.sign_captcha_edit)
    AppCompatEditText captchaEditText;

    @BindView(R.id.sign_authcode_layout)
    TextInputLayout authCodeInputLayout;
    @BindView(R.id.sign_authcode_edit)
    AppCompatEditText authCodeEditText;
    @BindView(R.id.sign_authcode_btn)
    TextView authCodeButton;
    @BindView(R.id.sign_authcode_refresh_btn)
    TextView authCodeRefreshButton;

    @BindView(R.id.sign_pass_layout)
    TextInputLayout passInputLayout;
    @BindView(R.id.sign_pass_edit)
    AppCompatEditText passEditText;
    @BindView(R.id.sign_confirm_btn)
    TextView confirmButton;

    /**
     * Null until startRefreshTimer runs; isRefreshTimerRunning and cancelRefreshTimer treat null
     * as no timer.
     */
    private RefreshTimer refreshTimer;

    /**
     * Only stored and returned for the caller; nothing in this view reads it to change its own
     * behaviour.
     */
    private boolean refreshedCaptcha;
    /**
     * Supplied by the constructor and kept by reference. It feeds the phone title, getTel and
     * getCountryCallingCode, getUserInfo returns it as-is, and addUserInfo copies its entries into
     * the submitted map.
     */
    private Map<String, String> userInfo;
    /**
     * Null until setSaId is called; the view only holds it for getSaId.
     */
    private String saId;

    public SignupCaptchaFormView(Context context, Map<String, String> userInfo, SignupForm.Listener listener) {
        super(context, listener);
        // The layout is inflated into this view and bound before any widget is touched, and
        // userInfo must be stored before the title line reads it.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_signup_captcha_form, this);
        ButterKnife.bind(this, v);

        this.userInfo = userInfo;

        // Built by string concatenation, so a missing key prints as null. For example, label Tel,
        // code 1 and tel 5550100 give "Tel : +1 5550100".
        telTitleTextView.setText(LangSet.getInstance().get("tel") + " : " + "+" + this.userInfo.get("country_calling_code") + " " + this.userInfo.get("tel"));
        authCodeInputLayout.setHint(LangSet.getInstance().get("auth_code"));
        passInputLayout.setHint(LangSet.getInstance().get("password"));
        confirmButton.setText(LangSet.getInstance().get("next"));

        captchaImageView.setCornerRadiusDP(DisplayUtils.dpToPx(getContext(), 1.0));
        // Both auth-code buttons share one LayoutParams object. Its width wraps the content, and
        // its height is the activity_horizontal_margin and font_normal dimensions added in pixels
        // (say 48 + 42 = 90 px), with a 4 dp bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) + getResources().getDimensionPixelSize(R.dimen.font_normal));
        params.bottomMargin = DisplayUtils.dpToPx(getContext(), 4.0);

        authCodeButton.setText(LangSet.getInstance().get("req_auth_code"));
        authCodeButton.setLayoutParams(params);
        // The refresh button starts hidden with the same label as the request button;
        // setAuthCodeButtonVisible and setAuthCodeRefreshButtonVisible swap them.
        authCodeRefreshButton.setVisibility(View.GONE);
        authCodeRefreshButton.setText(LangSet.getInstance().get("req_auth_code"));
        authCodeRefreshButton.setLayoutParams(params);

        // Next stays disabled until the caller calls setConfirmEnabled(true).
        confirmButton.setEnabled(false);
    }

    @Override
    public Observable<CharSequence> captchaTextChanges() {
        return RxTextView.b(captchaEditText).c(d_2::b);
    }

    @Override
    public Observable<CharSequence> authCodeTextChanges() {
        return RxTextView.b(authCodeEditText).c(d_2::b);
    }

    @Override
    public Observable<CharSequence> passwordTextChanges() {
        return RxTextView.b(passEditText).c(d_2::b);
    }

    @Override
    public Observable<Void> authCodeClicks() {
        return RxView.a(authCodeButton);
    }

    @Override
    public Observable<Void> authCodeRefreshClicks() {
        return RxView.a(authCodeRefreshButton);
    }

    @Override
    public Observable<Void> confirmClicks() {
        return RxView.a(confirmButton);
    }

    @Override
    public Observable<Void> captchaImageClicks() {
        return RxView.a(captchaImageView);
    }

    @Override
    public String getTel() {
        return userInfo.get("tel");
    }

    @Override
    public String getCountryCallingCode() {
        return userInfo.get("country_calling_code");
    }

    @Override
    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    @Override
    public String getAuthCode() {
        return authCodeEditText.getText().toString();
    }

    @Override
    public String getSaId() {
        return saId;
    }

    @Override
    public String getPassword() {
        return passEditText.getText().toString();
    }

    @Override
    public String getCaptcha() {
        return captchaEditText.getText().toString();
    }

    @Override
    public boolean isPasswordValid() {
        // EmailValidator returns null when a password passes, so null maps to true.
        return EmailValidator.validatePassword(getPassword()) == null;
    }

    @Override
    public boolean hasAuthCode() {
        // Counts any character, spaces included; only an empty field gives false.
        return authCodeEditText.getText().toString().length() > 0;
    }

    @Override
    public void clearInputs() {
        // setText notifies any TextWatcher on these fields, so watchers of the three inputs see
        // empty text.
        captchaEditText.setText("");
        authCodeEditText.setText("");
        passEditText.setText("");
    }

    @Override
    public void setRefreshedCaptcha(boolean refreshed) {
        refreshedCaptcha = refreshed;
    }

    @Override
    public boolean getRefreshedCaptcha() {
        return refreshedCaptcha;
    }

    @Override
    public void setAuthCodeError(String error) {
        showError(authCodeInputLayout, error);
    }

    @Override
    public void setPasswordWarning(String warning) {
        showWarning(passInputLayout, warning);
    }

    @Override
    public void startRefreshTimer() {
        // Each call builds and starts a new timer. Every tick writes the timer's text onto the
        // refresh button, and finishing restores the request label and re-enables the button. The
        // null checks keep the callbacks from failing once unbind has cleared the bound field.
        refreshTimer = new RefreshTimer(new RefreshTimer.Listener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onTick(String text) {
                if (authCodeRefreshButton != null) {
                    authCodeRefreshButton.setText(text);
                }
            }

            @Override
            public void onFinish() {
                if (authCodeRefreshButton != null) {
                    authCodeRefreshButton.setText(LangSet.getInstance().get("req_auth_code"));
                    authCodeRefreshButton.setEnabled(true);
                }
            }
        });
        refreshTimer.start();
    }

    @Override
    public boolean isRefreshTimerRunning() {
        return refreshTimer != null && refreshTimer.isRunning();
    }

    @Override
    public void cancelRefreshTimer() {
        // Does nothing when no timer was started. The field is kept afterwards, so
        // isRefreshTimerRunning then reports the timer's own running state.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void setAuthCodeButtonVisible(int visible) {
        authCodeButton.setVisibility(visible);
    }

    @Override
    public void setAuthCodeRefreshButtonVisible(int visible) {
        authCodeRefreshButton.setVisibility(visible);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public void setAuthCodeButtonEnabled(boolean enabled) {
        authCodeButton.setEnabled(enabled);
    }

    @Override
    public void setAuthCodeRefreshButtonEnabled(boolean enabled) {
        authCodeRefreshButton.setEnabled(enabled);
    }

    @Override
    public void setAuthCodeEditTextEnabled(boolean enabled) {
        authCodeEditText.setEnabled(enabled);
    }

    @Override
    public void setPasswordEditTextEnabled(boolean enabled) {
        passEditText.setEnabled(enabled);
    }

    @Override
    public void setCaptchaEditTextEnabled(boolean enabled) {
        captchaEditText.setEnabled(enabled);
    }

    @Override
    public void setCaptchaImage(Bitmap bitmap) {
        // The target height is the activity_horizontal_margin and font_medium dimensions summed in
        // pixels. The bitmap and that height go to UrlUtils.resizeBitmap before display.
        int height = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) + getResources().getDimensionPixelSize(R.dimen.font_medium);
        captchaImageView.setImageBitmap(UrlUtils.resizeBitmap(bitmap, height));
    }

    @Override
    public void setCaptchaVisible(boolean visible) {
        if (visible) {
            captchaLayout.setVisibility(View.VISIBLE);
        } else {
            captchaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isCaptchaVisible() {
        // Only VISIBLE counts, so both INVISIBLE and GONE give false.
        return captchaLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSaId(String saId) {
        this.saId = saId;
    }

    @Override
    public void addUserInfo(Map<String, String> data) {
        // Mutates the caller's map: userInfo entries are added and overwrite any keys data already
        // had, then the same map goes to onSubmit.
        data.putAll(userInfo);
        listener.onSubmit(data);
    }

    @Override
    public void handleError(Throwable throwable) {
        // The base handling runs first. An ApiException with a non-null message is then also shown
        // as the auth-code field's error, while other throwables get only the base handling.
        super.handleError(throwable);

        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            if (ae.getMessage() != null) {
                setAuthCodeError(ae.getMessage());
            }
        }
    }
}
