/*
 * Runs WeChat login and WeChat-linked account sign-in and sign-up as one shared instance.
 * openActiveSession clears code, shows a wait dialog and starts WXEntryActivity for a result.
 * setCode must store a code before onActivityResult runs, and getToken is called only if that code
 * is non-empty. getToken trades the code for an openid and access token, saves them, and calls
 * getUserInfo, whose reply fills profile and calls processSignIn. Sign-in then works as in the QQ
 * manager: a positive user_id signs the user in, error 404 or 1211 opens the user-info page, and
 * processSignUp registers an account. The fields context, signUpDialog, code, the token pair and
 * profile are shared by every step.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.torberex.app.wxapi.WXEntryActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignWeixinManager extends AbstractSignManager{

    private static volatile SignWeixinManager instance;
    private SignWeixinManager(){}

    public static SignWeixinManager getInstance(){
        if(instance == null){
            synchronized (SignWeixinManager.class){
                if(instance == null){
                    instance = new SignWeixinManager();
                }
            }
        }
        return instance;
    }
    
	/**
	 * Set only by openActiveSession; getToken, getUserInfo and their listeners read it.
	 */
	private Context context;
	private ProgressDialog signUpDialog;
    /**
     * Empty means no code has arrived yet. It is reset on each openActiveSession, so a code from
     * an earlier attempt cannot trigger getToken.
     */
    private String code = "";
    /**
     * Filled by getToken, and mOpenId is overwritten again by the user-info reply. Sign-in from
     * getUserInfo and all sign-up calls read these fields.
     */
    private String mAccessToken, mOpenId;
    /**
     * WeChat data under wx_* keys, filled by getToken and getUserInfo and read by processSignUp. A
     * key that was never filled makes get return null, and that null is sent as it is.
     */
    private HashMap<String, String> profile = new HashMap<String, String>();

	@Override
	public void openActiveSession(final Context context) {
        this.context = context;
        code = "";
        signUpDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        signUpDialog.show();
        ((Activity)context).startActivityForResult(new Intent(context, WXEntryActivity.class), CodeBook.REQUEST_CODE.WEIXIN.getCode());
    }

    /**
     * Registers a new WeChat-linked account from the validated, trimmed name and a generated
     * password, plus mOpenId, mAccessToken and the profile fields. getToken and getUserInfo must
     * have run first. Any exception thrown while building or sending the request is printed and
     * the dialog is closed.
     */
    public void processSignUp(Context context, final SignUpListener signupCallback, EditText nameEdt) {
        try{
            if(!CharUtil.isValidName(context, nameEdt)){
                return;
            }
            // A countryId of -1 means the country is unknown, so a lookup is requested before the
            // sign-up call reads countryId.
            if(countryId == -1){
                reqAPIGetCountryInfo(context);
            }
            if(signUpDialog != null && !signUpDialog.isShowing()){
                signUpDialog.show();
            }

            final String  username = nameEdt.getText().toString().trim();
            // The password comes from makePassword, not from the user. It is returned to the
            // caller through onSuccess.
            final String password = makePassword();

            Response.Listener<String> callbackListener = new Response.Listener<String>(){
                @Override
                public void onResponse(String result){
                    if(signUpDialog != null && signUpDialog.isShowing()){
                        signUpDialog.dismiss();
                    }
                    // Steps on success, in order: set the sign-up flag, save the WeChat openid and
                    // token, notify the caller, then send the country and the analytics events.
                    UserProfileModel.isSignUp = true;
                    SignDataStorage.commitWxSignData(mOpenId, mAccessToken);
                    signupCallback.onSuccess(username, password);

                    reqAPIUpdateCountryInfo(context, countryId);

                    Util.setGoogleTrackerEvent("Wechat", "Signup", context.getResources().getString(R.string.store_name));
                    Answers.getInstance().logSignUp(new SignUpEvent()
                            .putMethod("Weixin")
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
                            .putMethod("Weixin")
                            .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                            .putSuccess(false));
                    Crashlytics.logException(error);
                }
            };

            int langId = UserProfileModel.getMyLangId();
            LoginController.signupViaWX((Activity)context, callbackListener, errorListener, username, password, (int)langId, countryId,
                    mOpenId,
                    profile.get("wx_unionid"),
                    profile.get("wx_nickname"),
                    profile.get("wx_headimgurl"),
                    profile.get("wx_sex"),
                    profile.get("wx_province"),
                    profile.get("wx_city"),
                    profile.get("wx_country"),
                    mAccessToken);
        }catch(Exception e){
            e.printStackTrace();
            if(signUpDialog != null && signUpDialog.isShowing()){
                signUpDialog.dismiss();
            }
        }
    }

    /**
     * Asks the server for the account tied to the WeChat openid and token. The shared dialog is
     * shown again only if it exists and is hidden.
     */
    public void processSignIn(final Context context, final String wxOpenId, final String wxToken){
        if(signUpDialog != null && !signUpDialog.isShowing()){
            signUpDialog.show();
        }
        Response.Listener<String> listener = new Response.Listener<String>(){
            @Override
            public void onResponse(String result){
                try{
                    // optInt returns 0 when user_id is missing. For example, {"user_id":0} closes
                    // the dialog and restarts WeChat login, while {"user_id":7} loads the profile
                    // and saves the credentials.
                    int user_id = new JSONObject(result).optInt("user_id");
                    if(user_id > 0){
                        reqAPIGetMyProfile(context, signUpDialog);
                        SignDataStorage.commitWxSignData(wxOpenId, wxToken);
                        Util.setGoogleTrackerEvent("Wechat", "Login", context.getResources().getString(R.string.store_name));
                        Answers.getInstance().logLogin(new LoginEvent()
                                .putMethod("Weixin")
                                .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                                .putSuccess(true));
                    }else{
                        if(signUpDialog != null && signUpDialog.isShowing()){
                            signUpDialog.dismiss();
                        }
                        // Restarts the whole flow, which clears code and starts WXEntryActivity
                        // again.
                        openActiveSession(context);
                    }
                }catch(JSONException je){
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                TorberexException fle = new TorberexException(error);
                LogUtil.e(TAG, fle);
                // Server codes 404 or 1211 open the user-info page with the WeChat sign type.
                // Every error then closes the dialog.
                if(fle.getCode() == 404 || fle.getCode() == 1211){
                    openUserInfoPage(context, CodeBook.SIGN_TYPE.WEIXIN.getCode());
                }
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
            }
        };
        try {
            LoginController.doSignInWX(context,listener, errorListener, wxOpenId, wxToken);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests WeChat user info with the given openid and token. The reply's openid replaces
     * mOpenId, and sign-in then uses the mAccessToken field, so getToken must have set it.
     */
    public void getUserInfo(String openId, String accessToken){
        Response.Listener<String> listener = new Response.Listener<String>(){
            @Override
            public void onResponse(String result){
                try{
                    JSONObject obj = new JSONObject(result);
                    mOpenId = obj.optString("openid");
                    profile.put("wx_openid", mOpenId);
                    profile.put("wx_unionid", obj.optString("unionid"));
                    profile.put("wx_nickname", obj.optString("nickname"));
                    profile.put("wx_sex", obj.optString("sex"));
                    profile.put("wx_language", obj.optString("language"));
                    profile.put("wx_city", obj.optString("city"));
                    profile.put("wx_province", obj.optString("province"));
                    profile.put("wx_country", obj.optString("country"));
                    profile.put("wx_headimgurl", obj.optString("headimgurl"));

                    // Sign-in runs only after every profile entry has been stored, so a later
                    // sign-up sends the complete set.
                    processSignIn(context, mOpenId, mAccessToken);
                }catch(JSONException je){
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                // A failed request closes the dialog and shows the error; sign-in is not
                // attempted.
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
                TorberexException fle = new TorberexException(error);
                fle.printError(context, fle.getMessage());
            }
        };
        try {
            LoginController.getWeixinUserInfo(context,listener, errorListener, openId, accessToken);
        }catch(Exception e){
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Trades the stored code for the openid, access token, refresh token and unionid through
     * LoginController.getWeixinToken.
     */
    private void getToken(){
        Response.Listener<String> listener = new Response.Listener<String>(){
            @Override
            public void onResponse(String result){
                try{
                    JSONObject obj = new JSONObject(result);
                    mOpenId = obj.optString("openid");
                    mAccessToken = obj.optString("access_token");
                    profile.put("wx_openid", mOpenId);
                    profile.put("wx_unionid", obj.optString("unionid"));
                    profile.put("wx_access_token", mAccessToken);
                    profile.put("wx_refresh_token", obj.optString("refresh_token"));
                    // The token pair is saved before user info is fetched, so it stays stored even
                    // if the user-info request later fails.
                    SignDataStorage.commitWxSignData(mOpenId, mAccessToken);
                    getUserInfo(mOpenId, mAccessToken);
                }catch(JSONException je){
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
                TorberexException fle = new TorberexException(error);
                fle.printError(context, fle.getMessage());
            }
        };
        try {
            LoginController.getWeixinToken(context, listener, errorListener, code);
        }catch(Exception e){
            LogUtil.e(TAG, e);
        }
    }

    /**
     * resultCode is not checked; only code decides the next step. For example, if code is still ""
     * when the activity returns, the dialog is closed and the flow stops. The null check covers
     * setCode having been given null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode ==  CodeBook.REQUEST_CODE.WEIXIN.getCode()) {
            if(code != null && code.length() > 0){
                getToken();
            }else {
                if(signUpDialog != null && signUpDialog.isShowing()){
                    signUpDialog.dismiss();
                }
            }
        }
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores the code that onActivityResult checks and getToken sends. It must be called before
     * the WEIXIN result reaches onActivityResult.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
