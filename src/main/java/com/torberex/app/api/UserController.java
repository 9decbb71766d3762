/*
 * Builds the REST calls for the signed-in user's account, settings, profile, points and other
 * users' public data. Each method puts together a URL under CURRENT_HOST, optionally with form
 * params, and queues it through APIRequestManager, so every result arrives only through the
 * callbacks. FLNetwork listeners are wrapped with getVolleyJOListener and getVolleyErrorListener,
 * which this class inherits from APIController. Volley listeners are passed through unchanged, and
 * several methods fall back to the shared thisErrorListener. Some calls read BaseApplication
 * preferences and UserProfileModel statics, so those must be loaded before the calls run.
 */
package com.torberex.app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserController extends APIController {
    private static String TAG = UserController.class.getSimpleName();

    /**
     * Convenience overload for push registration. On success it saves the device_type and
     * device_token that the server echoes back into loginPref. Because it passes a null error
     * listener, failures go to thisErrorListener.
     */
    public static void updatePushInfo(Context context, String deviceType, String deviceToken) {

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString with a "" default means a missing key stores an empty string instead
                // of throwing. Each key is saved through its own edit and commit.
                BaseApplication.loginPref.edit().putString("device_type", response.optString("device_type", "")).commit();
                BaseApplication.loginPref.edit().putString("device_token", response.optString("device_token", "")).commit();
            }
        };
        updatePushInfo(context, listener, null, deviceType, deviceToken);
    }

    /**
     * Posts the device token and type together with the two push toggles held in oriPref. A null
     * errorListener selects thisErrorListener, so failures are always handled somewhere.
     */
    public static void updatePushInfo(Context context, FLNetwork.ResponseListener<JSONObject> listener, Response.ErrorListener errorListener, String deviceType, String deviceToken) {

        String url = CURRENT_HOST + "/auth/device";

        Map<String, String> params = new HashMap<>();
        params.put("device_token", deviceToken);
        params.put("device_type", deviceType);

        // Both toggles default to true, so on a fresh install with no stored values the request
        // sends push_need_tr=y and push_new_tr=y.
        boolean pushNeedTR = BaseApplication.oriPref.getBoolean("push_need_tr", true);
        boolean pushNewTR  = BaseApplication.oriPref.getBoolean("push_new_tr", true);

        params.put("push_need_tr", (pushNeedTR ? "y" : "n"));
        params.put("push_new_tr", (pushNewTR ? "y" : "n"));

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(listener), (errorListener == null ? thisErrorListener : errorListener));
    }

    public static void getMySettings(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener) {
        String url = CURRENT_HOST + "/auth/settings";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * Note the parameter order: pushNewTR comes before pushNeedTR, so callers must pass them in
     * that order. allow_email is always sent as "y" whatever the caller wants. The two booleans
     * become "y" or "n", and allowTime and dayLimit are sent as given.
     */
    public static void updateMySettings(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, boolean pushNewTR, boolean pushNeedTR, String allowTime, String dayLimit) {
        String url = CURRENT_HOST + "/auth/settings";

        Map<String, String> params = new HashMap<>();
        params.put("allow_email", "y");
        params.put("push_need_tr", pushNeedTR ? "y" : "n");
        params.put("push_new_tr", pushNewTR ? "y" : "n");
        params.put("push_allow_time", allowTime);
        params.put("push_day_limit", dayLimit);

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * Derives the mode from the static UserProfileModel.userMode. Any value other than TRANSLATOR
     * is sent as "requester".
     */
    public static void updateUserMode(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener) {
        String url = CURRENT_HOST + "/auth/settings";

        Map<String, String> params = new HashMap<>();
        params.put("user_mode", UserProfileModel.userMode==CodeBook.USER_MODE.TRANSLATOR ? "translator" : "requester");

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getAddress(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) throws Exception {

        String url = CURRENT_HOST + "/auth/address";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getMyProfile(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener) {
        // The store name comes from string resources. The query starts with "?&", so every later
        // parameter is simply appended with "&".
        String uri = CURRENT_HOST + "/auth/profile?&store=" + context.getString(R.string.store_name);

        // t_id is added only when a device id is available; a null id leaves the URL with just the
        // store parameter.
        if(Util.getDeviceId() != null) {
            uri += "&t_id=" + Util.getDeviceId();
        }

        // A null errorListener falls back to thisErrorListener; otherwise the caller's listener is
        // wrapped.
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, getVolleyJOListener(listener), (errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener)));
    }

    public static void updateCountryIdToMyProfile(Context context,
                                                  FLNetwork.ResponseListener<JSONObject> callbackListener,
                                                  FLNetwork.ErrorListener errorListener, int countryId) {

        String uri = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<String, String>();

        // A countryId of zero or less leaves params empty, so the PUT goes out with no country_id
        // at all instead of sending an invalid value.
        if (countryId > 0) {
            params.put("country_id", String.valueOf(countryId));
        }

        APIRequestManager.addRequest(context, APIRequestManager.PUT, uri, params, getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    public static void getCountryIdByIP(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener){
        String uri = CURRENT_HOST + "/util/country_by_ip";

        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    /**
     * Takes a raw Volley listener, and errors always go to thisErrorListener because the caller
     * cannot supply one.
     */
    public static void updateTimeZone(Context context, Response.Listener callbackListener, String timezone){

        String uri = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<>();
        params.put("tz", timezone);

        APIRequestManager.addRequest(context, APIRequestManager.PUT, uri, params, callbackListener, thisErrorListener);
    }

    public static void uploadProfileImage(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, Bitmap profileBm) {

        String url = CURRENT_HOST + "/auth/profile/photo/set";
        // Sends the bitmap as an IMAGE multipart body with no extra form params (the null
        // argument). Both listeners are wrapped the same way as in the JSON calls.
        APIRequestManager.addMultiPartRequest(context, url, null, APIMultiPartRequest.REQUEST_TYPE.IMAGE, profileBm, getVolleyJOListener(listener), getVolleyErrorListener(errorListener), false);
    }

    public static void deleteProfilePicture(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener) throws Exception {
        String url = CURRENT_HOST + "/auth/profile/photo";
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, callbackListener, errorListener);
    }

    /**
     * There is no error parameter, so failures always go to thisErrorListener.
     */
    public static void getPoints(Context context, FLNetwork.ResponseListener<JSONObject> listener) {
        String uri = CURRENT_HOST + "/points";
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void checkValidUsername(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener, String username) {

        // Uri.encode escapes the username for the query string, so "a b&c" is sent as "a%20b%26c"
        // instead of splitting into extra parameters.
        String uri = CURRENT_HOST + "/auth/check?username=" + Uri.encode(username);
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
    }

    /**
     * An empty list sends nothing, and neither callback fires. Only the first four languages are
     * used, and missing slots are filled with -1. For example, ids 3 and 5 become the call (3, 5,
     * -1, -1).
     */
    public static void updateMyLanguages(Context context, Response.Listener listener, Response.ErrorListener errorListener, List<Language> langItems) throws Exception {
        if (langItems.size() > 0) {
            updateMyLanguages(context, listener, errorListener,
                    langItems.get(0).getId(),
                    langItems.size() > 1 ? langItems.get(1).getId() : -1,
                    langItems.size() > 2 ? langItems.get(2).getId() : -1,
                    langItems.size() > 3 ? langItems.get(3).getId() : -1);
        }
    }

    /**
     * Positional form. Any id of zero or less counts as "not set".
     */
    public static void updateMyLanguages(Context context, Response.Listener listener, Response.ErrorListener errorListener, int langId1, int langId2, int langId3, int langId4) {

        String url = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<String, String>();
        // A non-positive first id is replaced by the fixed value "17", while later slots are sent
        // as empty strings. Continuing the example above gives lang1_id=3, lang2_id=5, lang3_id=""
        // and lang4_id="".
        params.put("lang1_id", langId1 <= 0 ? "17" : String.valueOf(langId1));
        params.put("lang2_id", langId2 <= 0 ? "" : String.valueOf(langId2));
        params.put("lang3_id", langId3 <= 0 ? "" : String.valueOf(langId3));
        params.put("lang4_id", langId4 <= 0 ? "" : String.valueOf(langId4));

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
    }

    public static void getAllCountries(Context context, Response.Listener listener, Response.ErrorListener errorListener) {

        String url = CURRENT_HOST + "/util/list/country";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void resendEmail(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener) {

        String url = CURRENT_HOST + "/auth/send_validate_email";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * The error path dismisses the given dialog before showing the message, so loading must not be
     * null. On success, the listener is passed through unchanged, so the caller must dismiss the
     * dialog there.
     */
    public static void changePassword(final Context context, String methodName, Response.Listener listener, String curPwd, String newPwd, final ProgressDialog loading) {

        String url = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<>();
        params.put("password", curPwd);
        params.put("new_password", newPwd);

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                // TorberexException turns the VolleyError into a message, and printError shows it
                // in this context.
                TorberexException e = new TorberexException(error);
                e.printError(context, e.getMessage());
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
    }

    public static void resetPassword(Context context, Response.Listener listener, Response.ErrorListener errorListener, String email) {

        // The email is encoded for the query string in the same way as the username check.
        String url = CURRENT_HOST + "/auth/find_pw?email=" + Uri.encode(email);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getUserProfile(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long userID) {

        // Appends the current user's language id from UserProfileModel, so the request depends on
        // that profile having been loaded.
        String url = CURRENT_HOST + "/users/" + userID + "/profile?detail=Y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void changeSelfDescription(Context context, Response.Listener listener, Response.ErrorListener errorListener, String description) {

        String url = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<>();
        params.put("self_description", description);

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
    }

    public static void setFields(Context context, Response.Listener listener, Response.ErrorListener errorListener, ArrayList<Field> selectedItems) {

        // Puts the selected ids into the query as a bracketed list, with a comma only between
        // items. For example, fields 4 and 9 give field_id_list=[4,9], and an empty selection
        // gives field_id_list=[]. The PUT carries no body params, and the path uses the static
        // UserProfileModel.userId.
        String url = CURRENT_HOST + "/users/" + UserProfileModel.userId + "/ones_fields?field_id_list=[";
        for(int i=0; i<selectedItems.size(); i++) {
            url += selectedItems.get(i).getFieldId() + (i<selectedItems.size()-1 ? "," : "");
        }
        url += "]";
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, null, listener, errorListener);
    }

    public static void getFields(Context context, Response.Listener listener, Response.ErrorListener errorListener) {

        String url = CURRENT_HOST + "/users/ones_fields?lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getUserReqTr(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long userID, String beforeId) {
        String url = CURRENT_HOST + "/users/" + userID + "/trs/req_tr";

        // A null beforeId requests the first page. A non-null value is appended unencoded under
        // the name before_ids, unlike the before_id used by the other paged calls.
        if (beforeId != null) {
            url += "?before_ids=" + beforeId;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getUserFollowingList(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long userId, String listType, String beforeId) {
        // listType is put into the query unencoded, so it must already be safe for a URL.
        String url = CURRENT_HOST + "/users/" + userId + "/following?type=" + listType;

        if (beforeId != null) {
            url += "&before_id=" + beforeId;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getPointsHistory(Context context, FLNetwork.ResponseListener<JSONObject> listener, String beforeId) {
        // The query already starts with order_type, so a cursor is appended with "&". Errors go to
        // thisErrorListener.
        String url = CURRENT_HOST + "/points/history?order_type=update";

        if (beforeId != null) {
            url += "&before_id=" + beforeId;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    /**
     * Chooses between two endpoints depending on APIController.isDevHost(). The dev branch sends a
     * DELETE with no params, so reasonId is used only on the other path.
     */
    public static void leaveUser(Context context, Response.Listener listener, Response.ErrorListener errorListener, int reasonId) {

        // On the dev host the account is deleted outright instead of going through the quit flow
        if (APIController.isDevHost()) {
            String url = CURRENT_HOST + "/auth/delete?secret=YOUR_SECRET_HERE";
            APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, listener, errorListener);

        } else {
            // The quit request re-sends the password stored in loginPref ("" if none is stored)
            // along with the reason id as form params in a POST.
            String url = CURRENT_HOST + "/auth/quit";

            Map<String, String> params = new HashMap<String, String>();
            params.put("password", BaseApplication.loginPref.getString("password", ""));
            params.put("reason_id", String.valueOf(reasonId));
            APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
        }
    }
}
