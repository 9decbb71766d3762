/*
 * Runs QQ login and QQ-linked account sign-in and sign-up through the Tencent SDK and
 * LoginController, as one process-wide instance. openActiveSession shows a wait dialog and starts
 * the SDK login. The host activity forwards onActivityResult, which passes the result to
 * loginListener; that listener stores the openid and token on mTencent and asks for QQ user info.
 * userInfoListener copies the info into profile and calls processSignIn. A positive server user_id
 * signs the user in, error 404 or 1211 opens the user-info page, and processSignUp registers an
 * account from a typed name plus the stored profile. The fields context, signUpDialog, mTencent
 * and profile are shared by every step, so each step relies on the earlier ones having run.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.torberex.app.R;
import com.torberex.app.api.LoginController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.login.AbstractSignManager;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.ui.login.SignUpListener;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignQQManager extends AbstractSignManager{

    /**
     * volatile makes the double-checked locking in getInstance safe: another thread can never see
     * a partly built instance.
     */
    private static volatile SignQQManager instance;
    private static final String TAG = SignQQManager.class.getSimpleName();

    private SignQQManager(){}

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating a manager.
     */
    public static SignQQManager getInstance(){
        if(instance == null){
            synchronized (SignQQManager.class){
                if(instance == null){
                    instance = new SignQQManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set only by openActiveSession. The SDK listeners below read this field, so openActiveSession
     * must run before they fire.
     */
    private Context context;
    /**
     * One dialog is shared by login, user info, sign-in and sign-up. Each step checks for null and
     * isShowing before calling show or dismiss, because an earlier step may already have shown or
     * closed it.
     */
    private ProgressDialog signUpDialog;
    /**
     * Created on the first openActiveSession and reused after that. It holds the openid and access
     * token that sign-in and sign-up read.
     */
    private Tencent mTencent;
    /**
     * QQ user info under qq_* keys, filled by userInfoListener and read by processSignUp. A key
     * that was never filled makes get return null, and that null is sent on as it is.
     */
    private HashMap<String, String> profile = new HashMap<String, String>();

    @Override
	public void openActiveSession(Context context) {
        this.context = context;
		// Each call builds a new dialog and replaces the field, so later show and dismiss calls
		// act only on the newest dialog.
		signUpDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
		signUpDialog.show();

        if (mTencent == null){
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here. The SDK reports the outcome to loginListener.
        mTencent.login((Activity)context, "all", loginListener);
    }

	/**
	 * Registers a new QQ-linked account. It returns early if the name fails validation. Otherwise
	 * it sends the trimmed name, a generated password, the language and country ids, mTencent's
	 * openid and token, and the profile fields. QQ login must have finished first, so that
	 * mTencent and profile hold data. Any exception thrown while building or sending the request
	 * is printed and the dialog is closed.
	 */
	public void processSignUp(Context context,
			final SignUpListener signupCallback, EditText nameEdt) {
		try{
			if(!CharUtil.isValidName(context, nameEdt)){
				return;
			}
			// A countryId of -1 means the country is not known yet, so a lookup is requested
			// before the sign-up call reads countryId.
			if(countryId == -1){
				reqAPIGetCountryInfo(context);
			}
			if(signUpDialog != null && !signUpDialog.isShowing()){
				signUpDialog.show();
			}
			
			final String  username = nameEdt.getText().toString().trim();
			// The password comes from makePassword, not from the user. It is passed to
			// signupCallback together with the name.
			final String password = makePassword();
			
			Response.Listener<String> callbackListener = new Response.Listener<String>(){
				@Override
				public void onResponse(String result){
					if(signUpDialog != null && signUpDialog.isShowing()){
						signUpDialog.dismiss();
					}
                    // Steps on success, in order: set the sign-up flag, save the QQ openid and
                    // token, notify the caller, then send the country and the analytics events.
                    UserProfileModel.isSignUp = true;
                    SignDataStorage.commitQQSignData(mTencent.getOpenId(), mTencent.getAccessToken());
					signupCallback.onSuccess(username, password);
					
					reqAPIUpdateCountryInfo(context, countryId);

                    Util.setGoogleTrackerEvent("QQ", "Signup", context.getResources().getString(R.string.store_name));
                    Answers.getInstance().logSignUp(new SignUpEvent()
                            .putMethod("QQ")
                            .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                            .putSuccess(true));
				}
			};
			Response.ErrorListener errorListener = new Response.ErrorListener(){
				@Override
				public void onErrorResponse(VolleyError error){
                    if(signUpDialog != null && signUpDialog.isShowing()){
                        signUpDialog.dismiss();
                    }
					// Wraps the Volley error so its message can be shown in the toast.
					TorberexException fle = new TorberexException(error);
					LogUtil.e(TAG, error);
					Toast.makeText(context, fle.getMessage(), Toast.LENGTH_SHORT).show();
                    Answers.getInstance().logSignUp(new SignUpEvent()
                            .putMethod("QQ")
                            .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                            .putSuccess(false));
                    Crashlytics.logException(error);
				}
			};
			
			int langId = UserProfileModel.getMyLangId();
			LoginController.signupViaQQ((Activity)context, callbackListener, errorListener, username, password, (int)langId, countryId, 
						mTencent.getOpenId(),
                        profile.get("qq_nickname"),
                        profile.get("qq_photourl"),
                        profile.get("qq_gender"),
                        profile.get("qq_province"),
                        profile.get("qq_city"),
                        profile.get("qq_year"),
                        profile.get("qq_figureurl"),
						mTencent.getAccessToken());
		}catch(Exception e){
			e.printStackTrace();
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
		}
	}

    /**
     * Asks the server for the account tied to qqId and qqToken. The shared dialog is shown again
     * only if it already exists and is hidden.
     */
    public void processSignIn(final Context context, final String qqId, final String qqToken){
        if(signUpDialog != null && !signUpDialog.isShowing()){
            signUpDialog.show();
        }
        Response.Listener<String> listener = new Response.Listener<String>(){
            @Override
            public void onResponse(String result){
                try{
                    // optInt returns 0 when user_id is missing, so such a reply takes the else
                    // branch. For example, {"user_id":0} restarts QQ login, while {"user_id":42}
                    // signs the user in.
                    int user_id = new JSONObject(result).optInt("user_id");
                    if(user_id > 0){
						// The dialog is handed to the profile request instead of being closed
						// here. The QQ credentials are saved only after a positive user_id.
						reqAPIGetMyProfile(context, signUpDialog);
						SignDataStorage.commitQQSignData(qqId, qqToken);
                        Util.setGoogleTrackerEvent("QQ",  "Login", context.getResources().getString(R.string.store_name));
                        Answers.getInstance().logLogin(new LoginEvent()
                                .putMethod("QQ")
                                .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                                .putSuccess(true));
                    }else{
						if(signUpDialog != null && signUpDialog.isShowing()){
							signUpDialog.dismiss();
						}
						// Restarts the whole QQ login, which builds and shows a new dialog.
						openActiveSession(context);
					}
                }catch(JSONException je){
                    // A reply that cannot be parsed is only printed; the dialog is left as it was.
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                TorberexException fle = new TorberexException(error);
                LogUtil.e(TAG, fle);
                // Server codes 404 or 1211 open the user-info page with the QQ sign type. Every
                // error, including these two, then closes the dialog.
                if(fle.getCode() == 404 || fle.getCode() == 1211){
					openUserInfoPage(context, CodeBook.SIGN_TYPE.QQ.getCode());
                }
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
            }
        };
        try {
            LoginController.doSignInQQ(context,listener, errorListener, qqId, qqToken);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The host activity must forward its results here. Only RESULT_OK is handed to the SDK; any
     * other result code for this request just closes the dialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: request code of the QQ login activity
        if (requestCode == 11101) {
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, loginListener);
            }else {
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
            }
        }
    }

    /**
     * Handles the SDK login reply. The openid and token are stored on mTencent before UserInfo is
     * built, because UserInfo takes mTencent's QQ token.
     */
    IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try{
                // Any exception here, including a failed cast, is only logged.
                JSONObject jsonResponse = (JSONObject)response;
                initOpenidAndToken(jsonResponse);
                UserInfo mInfo = new UserInfo(context, mTencent.getQQToken());
                mInfo.getUserInfo(userInfoListener);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }

        }
        @Override
        public void onError(UiError uiError) {
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
        }

        @Override
        public void onCancel() {
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
        }
    };

    /**
     * Handles the QQ user-info reply. optString stores an empty string for any missing field, and
     * sign-in then starts with mTencent's openid and token.
     */
    IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try{
                JSONObject jsonResponse = (JSONObject)response;
                profile.put("qq_openid", mTencent.getOpenId());
                profile.put("qq_nickname", jsonResponse.optString("nickname"));
                profile.put("qq_photourl", jsonResponse.optString("figureurl_qq_2"));
                profile.put("qq_gender", jsonResponse.optString("gender"));
                profile.put("qq_province", jsonResponse.optString("province"));
                profile.put("qq_city", jsonResponse.optString("city"));
                profile.put("qq_year", jsonResponse.optString("year"));
                profile.put("qq_figureurl", jsonResponse.optString("figureurl_2"));
                profile.put("qq_access_token", mTencent.getAccessToken());
                processSignIn(context, mTencent.getOpenId(), mTencent.getAccessToken());
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
        @Override
        public void onError(UiError uiError) {
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
        }

        @Override
        public void onCancel() {
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
        }
    };

    /**
     * getString throws for any missing key, and that exception is swallowed, so mTencent keeps its
     * previous token and openid. They also stay unchanged when any of the three values is empty.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch(Exception ex) {}
    }

}
