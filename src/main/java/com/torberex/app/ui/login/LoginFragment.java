/*
 * Drives a login and sign-up screen whose mode comes from signType, with SMS as the default.
 * onCreate resets the calling code to "86" and clears saId. onViewCreated fills snsHoriPan with
 * icons for switching mode. onActivityCreated restores signType from saved state and shapes the
 * form for that mode. SMS sign-up takes two steps: requestAuthNumber stores the server's sa_id in
 * saId, and signUpSMS later sends it with the phone, code, password and name to SignSMSManager.
 */
package com.torberex.app.ui.login;

import android.os.Bundle;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.api.LoginController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.manager.SignSMSManager;
import com.torberex.app.util.TorberexException;

import org.json.JSONObject;

public class LoginFragment extends AbsLoginFragment {

    private final static String TAG = LoginFragment.class.getSimpleName();

    /**
     * True while an auth-number request is in flight; it blocks duplicate sends and is cleared by
     * either response listener.
     */
    private boolean requestSMS;

    public LoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signType of 1 is swapped for the SMS code, so the branches below treat it as SMS.
        if (signType == 1) {
            signType = CodeBook.SIGN_TYPE.SMS.getCode(); // add default
        }
        requestSMS = false;
        // Both are reset on every create, so a saId from an earlier auth request is never reused.
        countryCallingCode = "86";
        saId = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Email and SMS modes each offer an icon that switches to the other mode.
        if (signType == CodeBook.SIGN_TYPE.EMAIL.getCode()) {
            snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.ic_login_sms_phone,
                    getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.SMS)));

        } else if (signType == CodeBook.SIGN_TYPE.SMS.getCode()) {
            snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.ic_login_email,
                    getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.EMAIL)));

        } else if (signType == CodeBook.SIGN_TYPE.WEIBO.getCode()) {
            // Social modes show only their own icon, with no listener, and return before the three
            // provider icons are added.
            snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_weibo, null));
            return;
        } else if (signType == CodeBook.SIGN_TYPE.QQ.getCode()) {
            snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_qq, null));
            return;
        } else if (signType == CodeBook.SIGN_TYPE.WEIXIN.getCode()) {
            snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_weixin, null));
            return;
        }

        // Reached for email or SMS mode, or for a signType that matches none of the branches.
        snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_weibo,
                getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.WEIBO)));
        snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_qq,
                getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.QQ)));
        snsHoriPan.addView(makeSocialImageView(getActivity(), R.drawable.login_icon_weixin,
                getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.WEIXIN)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so a restored value shapes the form below but not the icons
        // already added; a missing key gives SMS.
        if (savedInstanceState != null) {
            signType = savedInstanceState.getInt("sign_type", CodeBook.SIGN_TYPE.SMS.getCode());
        }

        if (signType == CodeBook.SIGN_TYPE.EMAIL.getCode()) {
            setSignUpEmail();
            fillUserEmail();
        } else if (signType == CodeBook.SIGN_TYPE.SMS.getCode()) {
            setSignUpSMS();
        } else if (signType == CodeBook.SIGN_TYPE.WEIBO.getCode() ||
                signType == CodeBook.SIGN_TYPE.QQ.getCode() ||
                signType == CodeBook.SIGN_TYPE.WEIXIN.getCode()) {

            // For social sign-up the email is cleared and its panel hidden, leaving the name field
            // focused.
            emailEdit.setText("");
            nameEdit.setText("");
            nameEdit.requestFocus();
            emailPan.setVisibility(View.GONE);
        }
    }

    /**
     * Only the name is trimmed. saId is whatever requestAuthNumber last stored, and stays null if
     * no code was requested.
     */
    protected void signUpSMS() {

        SignSMSManager.getInstance().processSignUp(getActivity(), getSignUpListener(signType)
                , telEdit.getText().toString()
                , countryCallingCode
                , saId, authNumEdit.getText().toString()
                , passEdit.getText().toString()
                , nameEdit.getText().toString().trim());
    }

    protected void requestAuthNumber() {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt yields 0 when sa_id is absent, so saId becomes "0" rather than null.
                saId = String.valueOf(response.optInt("sa_id"));
                requestSMS = false;
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                // Shows the error, then resets the code UI: the code field is disabled, the button
                // label restored, the timer stopped and the flag cleared.
                exception.printError(getActivity(), exception.getMessage());
                if (exception.getCode() == 1046 || exception.getCode() == 1108) {
                    telEdit.requestFocus();
                }
                telEdit.requestFocus();
                authNumEdit.setEnabled(false);
                authNumSendBtn.setText(AppGlobalContainer.getLangSet("req_auth_code"));
                stopAuthTimer();
                requestSMS = false;
            }
        };

        // A request already in flight means nothing is sent, and the listeners built above are
        // discarded.
        if (requestSMS) return;

        // The timer starts and the code field is enabled before the network call, so the UI reacts
        // immediately.
        startAuthTimer();
        authNumEdit.setEnabled(true);
        authNumEdit.requestFocus();

        // block further requests until this one completes
        requestSMS = true;
    LoginController.requestAuthNumber(getContext(), listener, errorListener, telEdit.getText().toString(), countryCallingCode);

    }

}
