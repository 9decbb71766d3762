/*
 * Runs Facebook login and then signs the user in to, or up with, the app's server.
 * openActiveSession registers the Facebook callbacks and either starts the login screen or reuses
 * the cached access token. Both paths reach requestGraph, which loads the user's fields into
 * profile and fbAcToken and then calls processSignIn. processSignUp reads those same fields later,
 * so it relies on a graph request having finished first, and the host activity must pass its
 * results to onActivityResult so the login callback fires.
 */
package com.torberex.app.manager.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torberex.app.api.controller.LoginController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.login.SignCallback;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.CustomDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignFacebookManager extends AbstractSignManager {

    private static final String TAG = SignFacebookManager.class.getSimpleName();

    /**
     * Shared instance, so profile, fbAcToken and callbackManager persist between a login attempt
     * and a later processSignUp call.
     */
    private static SignFacebookManager instance = new SignFacebookManager();
    /**
     * Filled only by the graph callback under the ID, EMAIL, NAME, GENDER and TOKEN keys; before
     * that, every get returns null.
     */
    private HashMap<String, String> profile = new HashMap<String, String>();

    // facebook
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String EMAIL = "email";
    private static final String TOKEN = "token";
    private static final String GENDER = "gender";
    /**
     * Set at the start of requestGraph; the sign-in and sign-up listeners read it when they run,
     * so they see the latest token rather than the one passed in.
     */
    private String fbAcToken;

    /**
     * Created in openActiveSession; until then onActivityResult ignores results.
     */
    private CallbackManager callbackManager;

    public static SignFacebookManager getInstance() {
        return instance;
    }

    public SignFacebookManager() {
    }

    @Override
    public void openActiveSession(final Context context) {
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // A successful login goes on to the graph request, and exceptions there are only logged.
        // Cancel clears the token and logs out. An error only clears the token.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                try {
                    requestGraph(context, loginResult.getAccessToken());
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG + "openActiveSession onCancel");
                AccessToken.setCurrentAccessToken(null);
                LoginManager facebookMng = LoginManager.getInstance();
                facebookMng.logOut();
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.d(TAG + "openActiveSession onError:" + error.getMessage());
                AccessToken.setCurrentAccessToken(null);
            }
        });

        // With no cached token the login screen starts, which needs context to be an Activity
        // given the cast. The result arrives through onActivityResult. With a token, the login
        // screen is skipped and the graph request runs directly.
        if(AccessToken.getCurrentAccessToken() == null){
            LoginManager facebookMng = LoginManager.getInstance();
            facebookMng.logInWithReadPermissions((Activity)context, null);
        }else{
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            AccessToken.setCurrentAccessToken(accessToken);
            requestGraph(context, accessToken);
        }
    }

    private void requestGraph(final Context context, final AccessToken accessToken){
        // Stored before the request so that the graph callback and the later sign-in and sign-up
        // listeners all use this token.
        fbAcToken = accessToken.getToken();
        Profile.fetchProfileForCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken,new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // get email
                String email = object.optString("email");
                // get id
                String code = object.optString(ID);
                // optString yields an empty string for a missing id or email; first_name falls
                // back to empty and gender to "male".
                profile.put(ID, code);
                // get email
                profile.put(EMAIL, email);
                // get name
                String fName = object.optString("first_name", "");
                profile.put(NAME, fName);
                // get gender
                String gender = object.optString("gender", "male");
                profile.put(GENDER, gender);
                //get token
                profile.put(TOKEN, fbAcToken);
                // The loading dialog is created only once the graph data arrives and is handed to
                // processSignIn, whose listeners decide when it closes.
                ProgressDialog progressDialog = CustomDialog.makeLoadingDialog(context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
                progressDialog.show();
                processSignIn(context, email, code, fbAcToken, progressDialog);
            }
        });

        Bundle parameters = new Bundle();
        // Only the fields named here can be returned, so the optString lookups above depend on
        // this list.
        parameters.putString("fields", "id, name, first_name, gender, email"); // 파라미터 전달
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Must be called from the host activity's result handler; otherwise the registered
     * FacebookCallback never runs.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(callbackManager != null){
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void processSignUp(final Context context, final SignCallback signupCallback,
                              final EditText et_email, final EditText et_name) {
        // Invalid email or name input returns before any dialog or request.
        if (!CharUtil.isValidEmail(context, et_email) ||
                !CharUtil.isValidName(context, et_name)) {
            return;
        }
        // 국가 정보가 없는 경우 조회
        if(countryId == -1){
            reqAPIGetCountryInfo(context);
        }

        final ProgressDialog signUpDialog = CustomDialog.makeLoadingDialog(context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
        signUpDialog.show();
        final String email = et_email.getText().toString().trim();
        final String username = et_name.getText().toString().trim();
        final String password = makePassword();
        // Taken from the last graph response; if none arrived, it is null and becomes the text
        // "null" in the picture URL.
        final String fbId = profile.get(ID);

        Response.Listener<String> callBackListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // On success the dialog closes, the email, Facebook id and current token are
                // saved, the callback gets the trimmed username, and the country is sent using
                // countryId as read at response time.
                signUpDialog.dismiss();
                // 가입전 콜벡 정보 최종 저장
                SignDataStorage.commitFbSignData(email, fbId, fbAcToken);

                signupCallback.SignUpCallBack(username);

                reqAPIUpdateCountryInfo(context, countryId);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is wrapped to produce a toast message, and any saved sign data is
                // cleared.
                TorberexException e = new TorberexException(error);
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

                LogUtil.e(TAG, error);

                // 가입전 콜벡 정보 데이터 삭제
                SignDataStorage.clearSignData();

                signUpDialog.dismiss();
            }

        };

        String profileImageUrl = "http://graph.facebook.com/" + fbId + "/picture?type=normal";
        try {
            int srcLanguageId = UserProfileModel.getMyLangId();
            LoginController.signupViaFB((Activity)context, callBackListener, errorListener, email, username, password,
                    srcLanguageId,-1,-1,-1,countryId, fbId, profile.get(NAME), profileImageUrl, profile.get(GENDER), fbAcToken);

        } catch (Exception e) {
            // Exceptions thrown while starting the request only close the dialog; neither listener
            // runs.
            e.printStackTrace();
            signUpDialog.dismiss();
        }
    }

    public void processSignIn(final Context context, final String email, final String fbId, final String fbToken, final ProgressDialog dialog) {
        Response.Listener<String> callbackListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // A positive user_id means an account exists, so the profile is loaded with
                    // the dialog passed on. A missing user_id yields 0, which restarts the session
                    // and closes the dialog. A parse failure is only printed and leaves the dialog
                    // open. In every case the sign data is saved afterwards.
                    JSONObject customerJson = new JSONObject(response);
                    int customerId = customerJson.optInt("user_id");
                    if (customerId > 0) {
                        reqAPIGetMyProfile(context, dialog);

                    } else {
                        openActiveSession(context);
                        if(dialog != null) dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 로그인 전 콜벡 정보 최종 저장
                SignDataStorage.commitFbSignData(email, fbId, fbAcToken);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException e = new TorberexException(error);
                LogUtil.e(TAG, error);

                // An error code of 404 or 1211 opens the user info page; the dialog is still
                // closed and the sign data cleared afterwards.
                if(e.getCode() == 404 || e.getCode() == 1211){
                    openUserInfoPage(context, 4);
                }
                if (dialog != null && dialog.isShowing()) {
                    // Errors from dismiss are logged so that clearSignData below still runs.
                    try {
                        dialog.dismiss();
                    } catch (Exception er) {
                        LogUtil.e(TAG, er);
                    }
                }
                // 로그인 전 콜벡 정보 데이터 삭제
                SignDataStorage.clearSignData();
            }
        };

        try {
            Response.Listener<String> listener = callbackListener;
            LoginController.doSignInFB(context, listener, errorListener, fbId, email, fbToken);

        } catch (Exception e) {
            // Exceptions from starting sign-in are only printed, and the dialog shown by
            // requestGraph stays open.
            e.printStackTrace();
        }
    }

    /**
     * Returns the field itself, so callers see and can change the same map that later graph
     * responses overwrite.
     */
    public HashMap<String, String> getProfile() {
        return profile;
    }
}
