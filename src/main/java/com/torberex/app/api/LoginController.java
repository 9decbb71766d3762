/*
 * Builds and queues the account HTTP requests: sign-up by phone, email or one of several social
 * providers, sign-in by password or social id, sign-out, an SMS send request, and two calls to the
 * Weixin OAuth endpoints. Each public method fills a fresh HashMap with form keys and hands it to
 * APIRequestManager.addRequest, along with a POST or GET flag and the URL. Nothing is returned, so
 * results arrive only through the listeners. Methods taking FLNetwork listeners first pass them
 * through getVolleyJOListener and getVolleyErrorListener, while methods taking Volley listeners
 * hand them over unchanged. The shared state is BaseApplication.loginPref: its device_type and
 * device_token entries are attached to the sign-up, sign-in and logout requests, and signUpEmail
 * also writes to it.
 */
package com.torberex.app.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.TorberexConfig;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static request builders and keeps no state of its own; CURRENT_HOST, the listener
 * adapters and getBeforeId-style helpers come from APIController.
 */
public class LoginController extends APIController {

    /**
     * Used only by doSignOut's error listener when it logs a failed logout.
     */
    private static final String TAG = "LoginController";

    /**
     * Phone sign-up. authNum goes out as sa_id and authKey as auth_code, together with the same
     * tel and country_calling_code pair that requestAuthNumber posts. signUp then adds the shared
     * keys and queues the request.
     */
    public static void signUpSMS(Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener error, String telNumber, String countryCallingCode, String authNum, String authKey, String password, String nickName, int lang1Code, int lang2Code, int countryId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", telNumber);
        params.put("country_calling_code", countryCallingCode);
        params.put("sa_id", authNum);
        params.put("auth_code", authKey);
        params.put("password", password);
        params.put("username", nickName);
        // lang1_id is always sent, even when lang1Code is 0. lang2_id and country_id are sent only
        // when positive, so 0 or -1 drops the key instead of sending "0". Example: lang1Code 3,
        // lang2Code 0, countryId 82 gives lang1_id=3 and country_id=82, with no lang2_id.
        params.put("lang1_id", Integer.toString(lang1Code));
        if (lang2Code > 0){
            params.put("lang2_id", Integer.toString(lang2Code));
        }
        if (countryId > 0) {
            params.put("country_id", Integer.toString(countryId));
        }

        signUp(context, params, listener, error);
    }

    /**
     * Email sign-up. Unlike signUpSMS, it also stores the credentials locally before the request
     * is queued.
     */
    public static void signUpEmail(Context context, FLNetwork.ResponseListener<JSONObject> listener,
                                   FLNetwork.ErrorListener error, String mail, String pass, String username, int lang1Code, int lang2Code, int countryId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", mail);
        params.put("password", pass);
        params.put("username", username);
        params.put("lang1_id", Integer.toString(lang1Code));
        if(lang2Code > 0)
            params.put("lang2_id", Integer.toString(lang2Code));
        if (countryId > 0)
            params.put("country_id", Integer.toString(countryId));

        // Writes email and password into loginPref and blanks fbAcToken and twAcToken. commit()
        // writes synchronously, so these values are stored before the request is queued and stay
        // in place even if the sign-up later fails.
        BaseApplication.loginPref
                .edit()
                .putString("email", mail)
                .putString("password", pass)
                .putString("fbAcToken", "")
                .putString("twAcToken", "")
                .commit();

        signUp(context, params, listener, error);
    }

    /**
     * Shared tail of signUpSMS and signUpEmail. It adds keys to the caller's map in place, then
     * queues a POST to /auth/signup with the FLNetwork listeners adapted for addRequest.
     */
    private static void signUp(Context context, Map<String, String> params, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener error) {
        String url = CURRENT_HOST + "/auth/signup";
        // These fixed keys are put after the caller's own keys, so on a clash they overwrite the
        // caller's value. The social sign-ups repeat the same block inline rather than calling
        // this method.
        params.put("keep", "y");
        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        // The store name is read from string resources, so context must be able to resolve the
        // app's resources.
        params.put("store", context.getString(R.string.store_name));
        // Util.getDeviceId() is called twice; when it returns null, the t_id key is left out.
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        // Runs last, so the device keys are added only when loginPref holds a non-empty token.
        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(listener), getVolleyErrorListener(error));
    }

    /**
     * Sign-up with fb_ fields. It builds the whole map itself instead of using signUp, and hands
     * the caller's Volley listeners to addRequest without any adapter.
     */
    public static void signupViaFB(Activity context, Response.Listener callbackListener, Response.ErrorListener errorListener, String email, String username, String password, int lang1, int lang2, int lang3, int lang4, int countryId, String facebookID, String facebookUsername, String facebookLink, String facebookGender, String facebookAccessToken)
            throws Exception {

        String url = CURRENT_HOST + "/auth/signup";

        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", username);
        params.put("password", password);
        // lang1_id is never omitted here: a value of 0 or less is replaced by 17. For example,
        // lang1 = 0 sends lang1_id=17, while lang1 = 5 sends 5. lang2 to lang4 and countryId are
        // dropped when not positive.
        if(lang1 > 0){params.put("lang1_id", Integer.toString(lang1));}
        else params.put("lang1_id", Integer.toString(17));
        if(lang2 > 0) params.put("lang2_id", Integer.toString(lang2));
        if(lang3 > 0) params.put("lang3_id", Integer.toString(lang3));
        if(lang4 > 0) params.put("lang4_id", Integer.toString(lang4));
        if(countryId > 0) params.put("country_id", Integer.toString(countryId));
        // A null or empty facebookUsername becomes an empty fb_name string. The other fb_ values
        // are put exactly as given, null included.
        if(facebookUsername == null || facebookUsername.length() == 0)
            params.put("fb_name", "");
        else
            params.put("fb_name", facebookUsername);
        params.put("fb_id", facebookID);
        params.put("fb_link", facebookLink);
        params.put("fb_gender", facebookGender);
        params.put("fb_access_token", facebookAccessToken);
        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("keep", "y");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Sign-up with tw_ fields. The password key takes the tw_id argument, while the tw_id key
     * takes twitterID; these are two separate parameters. Unlike the fb_ variant, it sends
     * bring_follow=n and no keep key.
     */
    public static void signupViaTW(Activity context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String email, String username, String tw_id, String photoUrl, int lang1, int lang2, int countryID, String twitterID, String twitterScreenName, String twitterName, String twitterAccessToken, String twitterTokenSecret, String twitterURL, String twitterTimezone)
            throws Exception {

        String url = CURRENT_HOST + "/auth/signup";
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", username);
        params.put("password", tw_id);
        params.put("photo_url", photoUrl);
        // The same rule as the other social sign-ups: a non-positive lang1 sends lang1_id=17.
        if(lang1 > 0) params.put("lang1_id", Integer.toString(lang1));
        else params.put("lang1_id", Integer.toString(17));
        if(lang2 > 0) params.put("lang2_id", Integer.toString(lang2));
        if(countryID > 0) params.put("country_id", Integer.toString(countryID));
        params.put("tw_id", twitterID);
        params.put("tw_screen_name", twitterScreenName);
        params.put("tw_name", twitterName);
        params.put("tw_access_token", twitterAccessToken);
        params.put("tw_token_secret", twitterTokenSecret);
        params.put("tw_url", twitterURL);
        params.put("tw_timezone", twitterTimezone);
        params.put("bring_follow", "n");
        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Sign-up with gg_ fields. The single langId becomes lang1_id and defaults to 17 when not
     * positive. Like signupViaTW, it sends bring_follow=n and no keep key. ggToken goes out as
     * gg_access_token.
     */
    public static void signupViaGG(Activity context, Response.Listener<String> callBackListener, Response.ErrorListener errorListener, String email, String nickname, String password, String ggId, String ggToken, String ggName, String photoUrl, int langId, int countryId, String ggGender, String ggLink) {
        String url = CURRENT_HOST + "/auth/signup";
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", nickname);
        params.put("password", password);
        params.put("photo_url", photoUrl);
        if (langId > 0) {
            params.put("lang1_id", Integer.toString(langId));
        }
        else {
            params.put("lang1_id", Integer.toString(17));
        }
        if (countryId > 0) {
            params.put("country_id", Integer.toString(countryId));
        }
        params.put("gg_id", ggId);
        params.put("gg_name", ggName);
        params.put("gg_gender", ggGender);
        params.put("gg_link", ggLink);
        params.put("gg_access_token", ggToken);
        params.put("bring_follow", "n");
        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callBackListener, errorListener);

    }

    /**
     * Sign-up with wb_ fields. No email key is sent, only username and password. The photo goes
     * under the shared photo_url key rather than a wb_ key, and keep=y is included.
     */
    public static void signupViaWB(Activity context, Response.Listener callbackListener, Response.ErrorListener errorListener, String username, String password, int lang1, int countryId, String weiboID, String weiboScreenName, String weiboName, String weiboPhotoUrl, String weiboProvince, String weiboCity, String weiboLocation, String weiboGender, String weiboAccessToken)
            throws Exception {

        String url = CURRENT_HOST + "/auth/signup";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        if(lang1 > 0) params.put("lang1_id", Integer.toString(lang1));
        else params.put("lang1_id", Integer.toString(17));
        if(countryId > 0) params.put("country_id", Integer.toString(countryId));

        params.put("wb_id", weiboID);
        params.put("wb_screen_name", weiboScreenName);
        params.put("wb_name", weiboName);
        params.put("photo_url", weiboPhotoUrl);
        params.put("wb_province", weiboProvince);
        params.put("wb_city", weiboCity);
        params.put("wb_location", weiboLocation);
        params.put("wb_gender", weiboGender);
        params.put("wb_access_token", weiboAccessToken);

        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("keep", "y");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Same shape as signupViaWB but with qq_ keys. qqPhotoUrl fills the shared photo_url key,
     * while qqFigureUrl gets its own qq_figureurl key.
     */
    public static void signupViaQQ(Activity context, Response.Listener callbackListener, Response.ErrorListener errorListener, String username, String password, int lang1, int countryId, String qqOpenId, String qqNickName, String qqPhotoUrl, String qqGender, String qqProvince, String qqCity, String qqYear, String qqFigureUrl, String qqAccessToken)
            throws Exception {

        String url = CURRENT_HOST + "/auth/signup";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        if (lang1 > 0) {
            params.put("lang1_id", Integer.toString(lang1));
        }
        else {
            params.put("lang1_id", Integer.toString(17));
        }
        if (countryId > 0) {
            params.put("country_id", Integer.toString(countryId));
        }

        params.put("qq_openid", qqOpenId);
        params.put("qq_nickname", qqNickName);
        params.put("photo_url", qqPhotoUrl);
        params.put("qq_gender", qqGender);
        params.put("qq_province", qqProvince);
        params.put("qq_city", qqCity);
        params.put("qq_year", qqYear);
        params.put("qq_figureurl", qqFigureUrl);
        params.put("qq_access_token", qqAccessToken);

        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("keep", "y");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }


    /**
     * Same shape as signupViaQQ with wx_ keys. Both wxOpenId and wxUnionId are sent, and
     * wxPhotoUrl fills the shared photo_url key.
     */
    public static void signupViaWX(Activity context, Response.Listener callbackListener, Response.ErrorListener errorListener, String username, String password, int lang1, int countryId, String wxOpenId, String wxUnionId, String wxNickName, String wxPhotoUrl, String wxGender, String wxProvince, String wxCity, String wxCountry, String wxAccessToken)
            throws Exception {

        String url = CURRENT_HOST + "/auth/signup";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        if (lang1 > 0) {
            params.put("lang1_id", Integer.toString(lang1));
        }
        else {
            params.put("lang1_id", Integer.toString(17));
        }
        if (countryId > 0) {
            params.put("country_id", Integer.toString(countryId));
        }

        params.put("wx_openid", wxOpenId);
        params.put("wx_unionid", wxUnionId);
        params.put("wx_nickname", wxNickName);
        params.put("photo_url", wxPhotoUrl);
        params.put("wx_gender", wxGender);
        params.put("wx_provincce", wxProvince);
        params.put("wx_city", wxCity);
        params.put("wx_country", wxCountry);
        params.put("wx_access_token", wxAccessToken);

        params.put("tz", String.valueOf(TimeUtils.getTimeZone()));
        params.put("os", "a");
        params.put("keep", "y");
        params.put("store", context.getString(R.string.store_name));
        if(Util.getDeviceId() != null)
            params.put("t_id", Util.getDeviceId());
        params.put("free_req", "Y");

        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Phone sign-in. It builds only tel, country_calling_code and password, then relies on the
     * private signIn for the rest.
     */
    public static void signIn(Activity activity, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener,
                              String telNumber, String password, String countryCallingCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", telNumber);
        params.put("country_calling_code", countryCallingCode);
        params.put("password", password);
        signIn(activity, listener, errorListener, params);
    }

    /**
     * Sign-in with one identifier that may be either a username or an email address.
     */
    public static void signIn(Activity activity, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener,
                              String userName, String password) {
        Map<String, String> params = new HashMap<String, String>();
        if(userName.contains("@")){
            params.put("email", userName);
        }
        else{
            params.put("username", userName);
        }
        params.put("password", password);
        signIn(activity, listener, errorListener, params);
    }

    /**
     * Common tail of both signIn overloads: a POST to /auth/login with keep=y and the device keys.
     * Unlike sign-up, it adds no tz, os, store or t_id keys.
     */
    private static void signIn(Activity activity, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, Map<String, String> params) {
        String uri = CURRENT_HOST + "/auth/login";
        params.put("keep", "y");
        setDeviceTokenToParams(params);
        APIRequestManager.addRequest(activity, APIRequestManager.POST, uri, params, getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }

    /**
     * Every doSignIn* method posts to /auth/login_sns. The sns code picks the provider, and the
     * provider's id key travels with access_token and keep=y. Here email is added only when
     * non-null.
     */
    public static void doSignInFB(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String fb_id, String email, String facebookAccessToken)
            throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "fb");
        params.put("fb_id", fb_id);
        if(email != null){
            params.put("email", email);
        }
        params.put("access_token", facebookAccessToken);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }

    /**
     * Besides the id and access token, this variant also sends token_secret.
     */
    public static void doSignInTW(Activity activity, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String tw_id, String twitterAccessToken, String twitterTokenSecret)
            throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "tw");
        params.put("tw_id", tw_id);
        params.put("access_token", twitterAccessToken);
        params.put("token_secret", twitterTokenSecret);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }

    /**
     * email is put unconditionally here, unlike doSignInFB, which skips it when null.
     */
    public static void doSignInGoogle(Activity activity, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String email, String id, String googleToken)
            throws Exception {
        String url = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "gg");
        params.put("gg_id", id);
        params.put("email", email);
        params.put("access_token", googleToken);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    public static void doSignInWB(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String wb_id, String weiboAccessToken)
            throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "wb");
        params.put("wb_id", wb_id);
        params.put("access_token", weiboAccessToken);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }

    /**
     * The qq and wx variants identify the user by an openid key instead of an _id key.
     */
    public static void doSignInQQ(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String qqOpenId, String qqAccessToken)
            throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "qq");
        params.put("qq_openid", qqOpenId);
        params.put("access_token", qqAccessToken);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }


    public static void doSignInWX(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String wxOpenId, String wxAccessToken)
            throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "wx");
        params.put("wx_openid", wxOpenId);
        params.put("access_token", wxAccessToken);
        params.put("keep", "y");
        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }

    /**
     * Sign-out request. The success body is ignored and failures are only logged under TAG through
     * TorberexException.printError. loginPref is read but not modified here.
     */
    public static void doSignOut(Activity activity) {
        Response.Listener<String> callbackListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                new TorberexException(error).printError(TAG);
            }
        };
        // Unlike setDeviceTokenToParams, both keys are always sent, as empty strings when nothing
        // is stored.
        String device_type = BaseApplication.loginPref.getString("device_type", "");
        String device_token = BaseApplication.loginPref.getString("device_token", "");
        String url = CURRENT_HOST + "/auth/logout";
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_token", device_token);
        params.put("device_type", device_type);
        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Adds device_token and device_type only when the stored token is non-empty. The type is
     * copied alongside even if empty: a token "abc" with no stored type sends device_type="".
     * Missing entries read as "" through the getString default.
     */
    private static void setDeviceTokenToParams(Map<String, String> params){
        String device_type = BaseApplication.loginPref.getString("device_type", "");
        String device_token = BaseApplication.loginPref.getString("device_token", "");
        if(device_token.length() > 0){
            params.put("device_token", device_token);
            params.put("device_type", device_type);
        }
    }

    /**
     * First step of the Weixin OAuth authorization-code flow: a GET to api.weixin.qq.com, not
     * CURRENT_HOST. The app id, app secret from TorberexConfig and the code are all in the query
     * string, so params is null.
     */
    public static void getWeixinToken(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String code) throws Exception {
        String uri = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + TorberexConfig.WEIXIN_APP_ID + "&secret=" + TorberexConfig.WEIXIN_APP_SECRET + "&code=" + code + "&grant_type=authorization_code";
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
    }

    /**
     * Fetches the profile for openId using an access token, such as one obtained through
     * getWeixinToken. All values travel in the URL.
     */
    public static void getWeixinUserInfo(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, String openId, String accessToken) throws Exception {
        String uri = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
    }

    /**
     * Posts the tel and calling code to /auth/sms/send. Unlike the other auth calls, it adds no
     * device keys and no keep flag.
     */
    public static void requestAuthNumber(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, String telNumber, String countryCallingCode) {
        String url = CURRENT_HOST + "/auth/sms/send";
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", telNumber);
        params.put("country_calling_code", countryCallingCode);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }
}
