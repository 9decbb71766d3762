/*
 * Builds form parameters and queues POST requests for account creation, sign-in and sign-out;
 * server responses go straight to the listeners the caller passes in. The signup variants share
 * /auth/signup and differ by which social-account fields they add, while the social sign-ins share
 * /auth/login_sns and are told apart by the "sns" value. Every request except sign-out attaches
 * the stored push device token through setDeviceTokenToParams, which reads device_type and
 * device_token from loginPref. Only the plain email signup writes credentials to loginPref.
 */
package com.torberex.app.api.controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.TorberexApplication;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends APIInfo for CURRENT_HOST; every method here is static and only assembles parameters,
 * leaving response handling to the caller.
 */
public class LoginController extends APIInfo {

    private static final String TAG = LoginController.class.getSimpleName();

    /**
     * Email signup: sends the credentials and preferred languages, stores the email and password
     * in loginPref, then queues the request.
     */
    public static void signup(Context context,
                              Response.Listener callbackListener,
                              Response.ErrorListener errorListener,
                              String email,
                              String password,
                              String username,
                              int lang1,
                              int lang2,
                              int countryID) throws Exception {
        // generate URI
        String url = CURRENT_HOST + "/auth/signup";

        // Values go into a HashMap, so key order is not kept and a second put with the same key
        // replaces the first.
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("password", password);
        params.put("username", username);
        params.put("lang1_id", Integer.toString(lang1));
        // Optional numeric fields are sent only when positive, so 0 or a negative value leaves
        // lang2_id out entirely.
        if (lang2 > 0) {
            params.put("lang2_id", Integer.toString(lang2));
        }

        if (countryID > 0) {
            params.put("country_id", Integer.toString(countryID));
        }

        // Sends keep=y along with the current timezone and os=a; the same keep flag appears in the
        // email signup, the Facebook signup and every sign-in.
        params.put("keep", "y");

        params.put("tz", String.valueOf(TorberexApplication.currentTZ));
        params.put("os", "a");

        // Adds the device token only if one is stored, so a device without a token signs up
        // without those two keys.
        setDeviceTokenToParams(params);

        // Save Login Info
        TorberexApplication.loginPref.edit().putString("email", email)
                .putString("password", password)
                .putString("fbAcToken", "")
                .putString("twAcToken", "").commit();

        // loginPref has already been committed at this point, with the Facebook and Twitter token
        // keys blanked, so the stored email and password are kept even if the request fails.
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Facebook signup: like the email signup but with up to four languages and the Facebook
     * profile fields, and it does not touch loginPref.
     */
    public static void signupViaFB(Activity activity,
                                   Response.Listener callbackListener,
                                   Response.ErrorListener errorListener,
                                   String email,
                                   String username,
                                   String password,
                                   int lang1,
                                   int lang2,
                                   int lang3,
                                   int lang4,
                                   int country_id,
                                   String fb_id,
                                   String fb_name,
                                   String fb_link,
                                   String fb_gender,
                                   String fb_access_token) throws Exception {
        String url = CURRENT_HOST + "/auth/signup";

        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", username);
        params.put("password", password);

        // A missing first language is sent as 17 instead of being left out, so lang1_id is always
        // present; lang1 of 0 gives "17", lang1 of 5 gives "5".
        if (lang1 > 0) {
            params.put("lang1_id", Integer.toString(lang1));
        } else {
            params.put("lang1_id", Integer.toString(17));
        }

        if (lang2 > 0) {
            params.put("lang2_id", Integer.toString(lang2));
        }

        if (lang3 > 0) {
            params.put("lang3_id", Integer.toString(lang3));
        }

        if (lang4 > 0) {
            params.put("lang4_id", Integer.toString(lang4));
        }

        if (country_id > 0) {
            params.put("country_id", Integer.toString(country_id));
        }

        // A null or empty fb_name is sent as an empty string; the other Facebook fields are put as
        // given, and HashMap accepts null values.
        if (fb_name == null || fb_name.length() == 0) {
            params.put("fb_name", "");
        } else {
            params.put("fb_name", fb_name);
        }

        params.put("fb_id", fb_id);
        params.put("fb_link", fb_link);
        params.put("fb_gender", fb_gender);
        params.put("fb_access_token", fb_access_token);
        params.put("tz", String.valueOf(TorberexApplication.currentTZ));
        params.put("os", "a");
        params.put("keep", "y");

        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Twitter signup: one or two languages, the Twitter profile and token fields, a photo URL, and
     * bring_follow=n; unlike the Facebook signup it sends no keep flag.
     */
    public static void signupViaTW(Activity activity,
                                   Response.Listener<String> callbackListener,
                                   Response.ErrorListener errorListener,
                                   String email,
                                   String username,
                                   String password,
                                   String photo_url,
                                   int lang1,
                                   int lang2,
                                   int country_id,
                                   String tw_id,
                                   String tw_screen_name,
                                   String tw_name,
                                   String tw_access_token,
                                   String tw_token_secret,
                                   String tw_url,
                                   String tw_timezone) throws Exception {

        String url = CURRENT_HOST + "/auth/signup";

        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", username);
        params.put("password", password);
        // photo_url is passed through unchecked, as is every Twitter field below.
        params.put("photo_url", photo_url);

        if (lang1 > 0) {
            params.put("lang1_id", Integer.toString(lang1));
        } else {
            // Same fallback as the Facebook signup: a non-positive lang1 is sent as 17.
            params.put("lang1_id", Integer.toString(17));
        }

        if (lang2 > 0) {
            params.put("lang2_id", Integer.toString(lang2));
        }

        if (country_id > 0) {
            params.put("country_id", Integer.toString(country_id));
        }

        params.put("tw_id", tw_id);
        params.put("tw_screen_name", tw_screen_name);
        params.put("tw_name", tw_name);
        params.put("tw_access_token", tw_access_token);
        params.put("tw_token_secret", tw_token_secret);
        params.put("tw_url", tw_url);
        params.put("tw_timezone", tw_timezone);
        params.put("bring_follow", "n");
        params.put("tz", String.valueOf(TorberexApplication.currentTZ));
        params.put("os", "a");

        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Google signup: one language with the same fallback to 17, the Google profile and token
     * fields, and bring_follow=n; it declares no checked exception, unlike the other signup
     * variants.
     */
    public static void signupViaGG(Activity activity,
                                   Response.Listener<String> callBackListener,
                                   Response.ErrorListener errorListener,
                                   String email,
                                   String username,
                                   String password,
                                   String ggId,
                                   String ggToken,
                                   String ggName,
                                   String photo_url,
                                   int langId,
                                   int countryId,
                                   String ggGender,
                                   String ggLink) {
        String url = CURRENT_HOST + "/auth/signup";

        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("username", username);
        params.put("password", password);
        params.put("photo_url", photo_url);

        if (langId > 0) {
            params.put("lang1_id", Integer.toString(langId));
        } else {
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
        params.put("tz", String.valueOf(TorberexApplication.currentTZ));
        params.put("os", "a");

        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callBackListener, errorListener);
    }

    /**
     * Password sign-in; the single identifier argument can be either an email or a username.
     */
    public static void doSignIn(Activity activity,
                                Response.Listener listener,
                                Response.ErrorListener errorListener,
                                String email,
                                String password) {
        // generate URI
        String uri = CURRENT_HOST + "/auth/login";

        // generate parma
        Map<String, String> params = new HashMap<String, String>();
        // An identifier containing "@" is sent as email, anything else as username; for example
        // "user1" goes under the username key.
        if (email.contains("@")) {
            params.put("email", email);
        } else {
            params.put("username", email);
        }
        params.put("password", password);
        params.put("keep", "y");

        setDeviceTokenToParams(params);

        // delegate request to request manager
        APIRequestManager.addRequest(activity, APIRequestManager.POST, uri, params, listener, errorListener);
    }

    /**
     * Facebook sign-in via /auth/login_sns with sns=fb; it takes a plain Context rather than an
     * Activity.
     */
    public static void doSignInFB(Context context,
                                  Response.Listener<String> callbackListener,
                                  Response.ErrorListener errorListener,
                                  String fbId,
                                  String email,
                                  String facebookAccessToken) throws Exception {
        // generate URI
        String uri = CURRENT_HOST + "/auth/login_sns";

        // generate parma
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "fb");
        params.put("fb_id", fbId);
        // Email is optional here and sent only when not null.
        if (null != email) {
            params.put("email", email);
        }

        params.put("access_token", facebookAccessToken);
        params.put("keep", "y");

        setDeviceTokenToParams(params);

        // delegate request to request manager
        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
    }

    /**
     * Twitter sign-in needs both the access token and the token secret, sent as access_token and
     * token_secret.
     */
    public static void doSignInTW(Activity activity,
                                  Response.Listener<String> callbackListener,
                                  Response.ErrorListener errorListener,
                                  String tw_id,
                                  String twitterAccessToken,
                                  String twitterTokenSecret) throws Exception {

        String uri = CURRENT_HOST + "/auth/login_sns";

        // generate parma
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
     * Google sign-in sends email without a null check, unlike the Facebook sign-in.
     */
    public static void doSignInGoogle(Activity activity,
                                      Response.Listener<String> callbackListener,
                                      Response.ErrorListener errorListener,
                                      String email,
                                      String id,
                                      String googleToken) throws Exception {
        String uri = CURRENT_HOST + "/auth/login_sns";

        // generate parma
        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", "gg");
        params.put("gg_id", id);
        params.put("email", email);
        params.put("access_token", googleToken);
        params.put("keep", "y");

        setDeviceTokenToParams(params);

        APIRequestManager.addRequest(activity, APIRequestManager.POST, uri, params, callbackListener, errorListener);

    }


    /**
     * Sign-out sends the stored device token and type so the server can identify this device's
     * registration.
     */
    public static void doSignOut(Activity activity,
                                 Response.Listener<String> callbackListener,
                                 Response.ErrorListener errorListener) {
        String device_type = TorberexApplication.loginPref.getString("device_type", "");
        String device_token = TorberexApplication.loginPref.getString("device_token", "");

        String url = CURRENT_HOST + "/auth/logout";

        // generate parma
        Map<String, String> params = new HashMap<String, String>();
        // Unlike setDeviceTokenToParams, both keys are always sent here, as empty strings when
        // nothing is stored.
        params.put("device_token", device_token);
        params.put("device_type", device_type);

        // delegate request to request manager
        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Shared by every request except sign-out; it mutates the given map in place and adds nothing
     * when no token is stored.
     */
    private static void setDeviceTokenToParams(Map<String, String> params) {
        String device_type = TorberexApplication.loginPref.getString("device_type", "");
        String device_token = TorberexApplication.loginPref.getString("device_token", "");

        // device_type is added only together with a non-empty token, and may itself be an empty
        // string.
        if (null != device_token && device_token.length() > 0) {
            params.put("device_token", device_token);
            params.put("device_type", device_type);
        }
    }
}
