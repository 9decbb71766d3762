/*
 * Handles phone-number sign-up as one shared instance. processSignUp sends the number, country
 * calling code, verification fields, password and name through LoginController.signUpSMS. On
 * success it saves the name and password, notifies the caller and sends the country information;
 * on failure it shows the error and reports it.
 */
package com.torberex.app.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.torberex.app.api.LoginController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.login.AbstractSignManager;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.ui.login.SignUpListener;
import com.torberex.app.util.TorberexException;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONObject;

public class SignSMSManager extends AbstractSignManager{

    private static volatile SignSMSManager instance;
    private static final String TAG = SignWeiboManager.class.getSimpleName();

    private SignSMSManager(){}

    /**
     * Uses the same double-checked locking as the other sign managers: the volatile field plus a
     * second check inside the lock give exactly one instance.
     */
    public static SignSMSManager getInstance(){
        if(instance == null){
            synchronized (SignSMSManager.class){
                if(instance == null){
                    instance = new SignSMSManager();
                }
            }
        }
        return instance;
    }

	/**
	 * Has no body, so calling it does nothing for this manager.
	 */
	@Override
	public void openActiveSession(Context context) {

	}

	/**
	 * Unlike the QQ and Weixin managers, the wait dialog here is a local variable. Each call owns
	 * its own dialog, and both listeners close that one.
	 */
	public void processSignUp(final Context context, final SignUpListener signupCallback, final String tel, final String countryCallingCode, String sa_id, String authCode, final String pass, final String name){
		// A countryId of -1 means the country is unknown, so a lookup is requested before
		// countryId is sent.
		if(countryId == -1){
			reqAPIGetCountryInfo(context);
		}

        final ProgressDialog signUpDialog;
		signUpDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
		signUpDialog.show();

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                signUpDialog.dismiss();
                // save name & password
                SignDataStorage.commitCommonSignData(name, pass);

                signupCallback.onSuccess(name, pass);

                // send country information
                reqAPIUpdateCountryInfo(context, countryId);

            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                // On failure the message is shown, the dialog is closed, and the exception is sent
                // to Crashlytics.
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                signUpDialog.dismiss();
                Crashlytics.logException(exception);
            }
        };

        int langId = UserProfileModel.getMyLangId();
        LoginController.signUpSMS(context, listener, errorListener, tel, countryCallingCode, sa_id, authCode, pass, name, langId, -1, countryId);
	}
}
