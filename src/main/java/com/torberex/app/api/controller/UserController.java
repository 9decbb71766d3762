/*
 * Wraps the current user's account, push, profile and points endpoints, mostly by building a URL
 * on CURRENT_HOST and queuing it through APIRequestManager.addRequest with the caller's listeners.
 * A few methods supply their own listeners, which log failures through TorberexException, dismiss
 * a progress dialog or store server values in TorberexApplication.loginPref. getAddress(),
 * getPoints() and the no-argument photo methods block the calling thread instead. The photo
 * methods open an HttpURLConnection directly and attach the session cookie saved in loginPref
 * themselves.
 */
package com.torberex.app.api.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserController extends APIInfo {

	private static String TAG = "UserController";

	/**
	 * Sends the device token and type as query parameters; the same pair is used by updatePushInfo
	 * and deleteDeviceToken.
	 */
	public static void getPushInfo(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String deviceType, String deviceToken)
			throws Exception {
		String userParams = "?device_token=" + deviceToken + "&device_type=" + deviceType;
		String url = CURRENT_HOST + "/auth/device" + userParams;

		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * Convenience overload that posts through the overload below and saves the device_type and
	 * device_token echoed in the response into loginPref. A key missing from the response is
	 * stored as an empty string, and a non-JSON body is only printed.
	 */
	public static void updatePushInfo(Context context, String deviceType, String deviceToken) throws Exception {
		Listener<String> listener = new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try {
					JSONObject resObj = new JSONObject(response);
					// Each edit is committed on its own, so the two values are written one after
					// the other rather than atomically.
					TorberexApplication.loginPref.edit()
							.putString("device_type", resObj.optString("device_type", "")).commit();
					TorberexApplication.loginPref.edit()
							.putString("device_token", resObj.optString("device_token", "")).commit();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
		ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				exception.printError(TAG);
			}
		};
		updatePushInfo(context, listener, errorListener, deviceType, deviceToken);
	}

	/**
	 * Posts the token and type together with the two push flags read from oriPref. A flag that was
	 * never saved defaults to true and is sent as "y".
	 */
	public static void updatePushInfo(Context context, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String deviceType, String deviceToken) throws Exception {
		String url = CURRENT_HOST + "/auth/device";

		Map<String, String> params = new HashMap<String, String>();
		params.put("device_token", deviceToken);
		params.put("device_type", deviceType);

        final boolean pushNeedTR = TorberexApplication.oriPref.getBoolean("push_need_tr", true);
        final boolean pushNewTR = TorberexApplication.oriPref.getBoolean("push_new_tr", true);

        params.put("push_need_tr", pushNeedTR ? "y" : "n");
        params.put("push_new_tr", pushNewTR ? "y" : "n");
		APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
	}

	public static void getPushSettings(Context context, Response.Listener<String> listener,
			Response.ErrorListener errorListener) throws Exception {
		String url = CURRENT_HOST + "/auth/settings";
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * Replaces the push settings with a PUT. allow_email is always "y", the booleans become "y" or
	 * "n", allowNight picks one of two fixed push_allow_time strings, and dayLimit is passed
	 * through as given.
	 */
	public static void updatePushSettings(Context context, Response.Listener<String> listener
			, Response.ErrorListener errorListener, boolean pushNewTR, boolean pushNeedTR, boolean allowNight,
            String dayLimit) throws Exception {
		String url = CURRENT_HOST + "/auth/settings";
		Map<String, String> params = new HashMap<String, String>();

		params.put("allow_email", "y");
		params.put("push_need_tr", pushNeedTR ? "y" : "n");
		params.put("push_new_tr", pushNewTR ? "y" : "n");
        params.put("push_allow_time", allowNight ? "0024" : "0723");
		params.put("push_day_limit", dayLimit);
		APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
	}

	/**
	 * get address of current user
	 */
	public static void getAddress(Context context, Response.Listener<String> listener,
			Response.ErrorListener errorListener) throws Exception {
		String url = CURRENT_HOST + "/auth/address";
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * get address of current user
	 */
	public static CommerceOrderItem getAddress() throws Exception {
		// Blocking variant that uses only the first address in the returned array. An empty array
		// yields a fresh CommerceOrderItem whose customer model was never set.
		CommerceOrderItem commerceOrderItem = new CommerceOrderItem();
		JSONArray address = new JSONArray(requestImpl("/auth/address"));

		if (address.length() > 0) {
			JSONObject addressObject = address.getJSONObject(0);
			commerceOrderItem.setCustomerModel(addressObject);
		}
		return commerceOrderItem;
	}

	/**
	 * get my profile information
	 */
	public static void getMyProfile(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener) {
		// Adds the app's current time zone so the server can adjust time values to the user.
		String uri = CURRENT_HOST + "/auth/profile" + "?tz=" + TorberexApplication.currentTZ;
		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
	}

    /**
     * The PUT carries only country_id, so this touches only that field of the profile.
     */
    public static void updateCountryIdToMyProfile(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener, int countryId) {
        String uri = CURRENT_HOST + "/auth/profile";

        Map<String, String> params = new HashMap<String, String>();
        params.put("country_id", String.valueOf(countryId));

        APIRequestManager.addRequest(context, APIRequestManager.PUT, uri, params, callbackListener, errorListener);
    }

    public static void getCountryIdByIP(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener) throws Exception {
        String uri = CURRENT_HOST + "/util/country_by_ip";
        APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
    }

	public static void updateTimeZone(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener, String timezone) {
		String uri = CURRENT_HOST + "/auth/profile";

		Map<String, String> params = new HashMap<String, String>();
		params.put("tz", timezone);

		APIRequestManager.addRequest(context, APIRequestManager.PUT, uri, params, callbackListener, errorListener);
	}

	/**
	 * check validation of email
	 */
	public static void checkEmailValidation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener) {
		String url = CURRENT_HOST + "/auth/check_validate";
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, callbackListener, errorListener);
	}

	/**
	 * Uploads the bitmap as a hand-built multipart/form-data body and returns the photo_url from
	 * the JSON reply. It uses a 5 s connect timeout and a 10 s read timeout.
	 */
	public static String setProfilePicture(Bitmap image) throws Exception {
		URL url = new URL(CURRENT_HOST + "/auth/profile/photo/set");
		HttpURLConnection con = (HttpURLConnection) url.openConnection();

		con.setConnectTimeout(5000);
		con.setReadTimeout(10000);
		con.setUseCaches(false);
		con.setDoInput(true);
		con.setDoOutput(true);

		// The Cookie header is added only when a session id has been saved; otherwise the request
		// goes out without a session.
		String savedCookie = TorberexApplication.loginPref.getString("connect.sid", "nocookie");
		if (!savedCookie.equals("nocookie")) {
			con.addRequestProperty("Cookie", "connect.sid=" + savedCookie);
		}

		con.setRequestMethod("POST");
		// The same random boundary must appear in the Content-Type header and in every delimiter
		// line written below.
		String boundary = Util.getHexaRandom();
		con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		InputStream in = null;
		OutputStream out = null;
		String photourl;
		try {
			out = new BufferedOutputStream(con.getOutputStream(), 8192);
			out.write(("--" + boundary + "\r\n").getBytes());
			out.write("Content-Disposition: form-data; name=\"Filedata\"; filename=\"image.png\"\r\n\r\n"
					.getBytes());

			// Encodes the image as JPEG at quality 90 straight into the request body, between the
			// part header and the closing boundary.
			image.compress(Bitmap.CompressFormat.JPEG, 90, out);

			out.write(("\r\n--" + boundary + "--\r\n").getBytes());
			out.flush();
			// The stream is closed and nulled so the finally block does not close it a second
			// time.
			out.close();
			out = null;

			in = con.getInputStream();
			// Reading the input stream sends the finished body and waits for the reply. For an
			// error status, HttpURLConnection throws an IOException, which propagates to the
			// caller.
			String result = new String(drain(in), "UTF-8");

			// getString throws JSONException when photo_url is absent, so the method either
			// returns a URL or throws.
			photourl = new JSONObject(result).getString("photo_url");
		} finally {

			if (in != null) in.close();
			if (out != null) out.close();
		}
		return photourl;
	}

	/**
	 * Blocking DELETE that writes no body and returns the photo_url from the reply. Unlike the
	 * upload, its cookie also carries lang_id from UserProfileModel.
	 */
	public static String deleteProfilePicture() throws Exception {
		URL url = new URL(CURRENT_HOST + "/auth/profile/photo");
		HttpURLConnection con = (HttpURLConnection) url.openConnection();

		con.setConnectTimeout(5000);
		con.setReadTimeout(10000);
		con.setUseCaches(false);
		con.setDoInput(true);
		con.setDoOutput(false);

		String savedCookie = TorberexApplication.loginPref.getString("connect.sid", "nocookie");
		if (!savedCookie.equals("nocookie")) {
			con.addRequestProperty("Cookie", "connect.sid=" + savedCookie + "; lang_id="
					+ UserProfileModel.getMyLangId());
		}

		con.setRequestMethod("DELETE");
		String boundary = Util.getHexaRandom();
		con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		InputStream in = null;
		String photourl;
		try {

			in = con.getInputStream();
			String result = new String(drain(in), "UTF-8");

			photourl = new JSONObject(result).getString("photo_url");
		} finally {

			if (in != null) in.close();
		}
		return photourl;
	}

	/**
	 * Asynchronous counterpart of the blocking delete above, with the response left to the
	 * caller's listener.
	 */
	public static void deleteProfilePicture(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener) throws Exception {
		String url = CURRENT_HOST + "/auth/profile/photo";
		APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, callbackListener, errorListener);
	}

	/**
	 * Removes the registration identified by the same token and type query pair that getPushInfo
	 * sends.
	 */
	public static void deleteDeviceToken(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener, String type, String deviceToken) throws Exception {
		String userParams = "?device_token=" + deviceToken + "&device_type=" + type;
		String uri = CURRENT_HOST + "/auth/device" + userParams;
		APIRequestManager.addRequest(context, APIRequestManager.DELETE, uri, null, callbackListener, errorListener);
	}

	/**
	 * get my points
	 */
	public static int getPoints() throws Exception {
		int points = new JSONObject(requestImpl("/points")).getInt("points");
		return points;
	}

	public static void checkValidUsername(Context context, Response.Listener callbackListener, Response.ErrorListener errorListener, String username) {
		// Uri.encode keeps characters such as "&" or spaces in the username from breaking the
		// query string.
		String uri = CURRENT_HOST + "/auth/check?username=" + Uri.encode(username);
		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
	}

	/**
	 * Spreads one to four languages over the four slots and pads unused slots with -1. For
	 * example, [a, b] becomes (a.getId(), b.getId(), -1, -1). An empty list or one with more than
	 * four items queues nothing.
	 */
	public static void updateMyLanguages(Context context, Response.Listener listener, Response.ErrorListener errorListener, List<Language> langItems)
			throws Exception {
		if (langItems.size() == 1) {
			updateMyLanguages(context, listener, errorListener, langItems.get(0).getId(), -1, -1, -1);
		} else if (langItems.size() == 2) {
			updateMyLanguages(context, listener, errorListener, langItems.get(0).getId(), langItems.get(1).getId(), -1, -1);
		} else if (langItems.size() == 3) {
			updateMyLanguages(context, listener, errorListener, langItems.get(0).getId(), langItems.get(1).getId(), langItems.get(2).getId(), -1);
		} else if (langItems.size() == 4) {
			updateMyLanguages(context, listener, errorListener, langItems.get(0).getId(), langItems.get(1).getId(), langItems.get(2).getId(), langItems.get(3).getId());
		}
	}

	/**
	 * Any non-positive id counts as empty: slot 1 falls back to "17" and the other slots are sent
	 * as empty strings. For example, (5, -1, -1, -1) sends lang1_id=5 and lang2_id, lang3_id and
	 * lang4_id as "".
	 */
	public static void updateMyLanguages(Context context, Response.Listener listener, Response.ErrorListener errorListener, int langId1, int langId2, int langId3,
			int langId4) {
		String url = CURRENT_HOST + "/auth/profile";
		Map<String, String> params = new HashMap<String, String>();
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

	/**
	 * Only the error path dismisses loadingDialog here; on success, dismissing it is left to the
	 * supplied listener.
	 */
	public static void resendEmail(Context context, Response.Listener listener, final ProgressDialog loadingDialog) {
		String url = CURRENT_HOST + "/auth/send_validate_email";

		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loadingDialog.dismiss();
				TorberexException exception = new TorberexException(error);
				exception.printError(TAG);
			}
		};
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * On failure, the dialog is dismissed and the error is reported with the context overload of
	 * printError, passing the exception message.
	 */
	public static void changePassword(final Context context, String methodName,
			Response.Listener listener, String curPwd, String newPwd,
			final ProgressDialog loading) {
		String url = CURRENT_HOST + "/auth/profile";
		Map<String, String> params = new HashMap<String, String>();
		params.put("password", curPwd);
		params.put("new_password", newPwd);

		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loading.dismiss();
				TorberexException exception = new TorberexException(error);
				exception.printError(context, TAG, exception.getMessage());
			}
		};
		APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
	}

	public static void resetPassword(Context context, Response.Listener listener, ErrorListener errorListener,
			String email) {
		// The email is encoded so characters such as "+" survive in the query string.
		String url = CURRENT_HOST + "/auth/find_password?email=" + Uri.encode(email);
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	public static void getUserTrInfo(Context context, Response.Listener listener, Response.ErrorListener errorListener, long userID) {
        String url = CURRENT_HOST + "/stats/tr_info?user_id=" + userID;
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null,
				listener, errorListener);
    }

    public static void getUserProfile(Context context, Response.Listener listener, Response.ErrorListener errorListener, long userID) {
        // Requests the detailed profile, with localized parts in the current user's language.
        String url = CURRENT_HOST + "/users/" + userID + "/profile?detail=Y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void changeSelfDescription(Context context, Response.Listener listener, Response.ErrorListener errorListener, String description) {
        String url = CURRENT_HOST + "/auth/profile";
        Map<String, String> params = new HashMap<String, String>();
        params.put("self_description", description);
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
    }

    /**
     * Replaces the user's fields by PUT with the ids in a bracketed, comma-separated query value.
     * For example, fields 3 and 7 give field_id_list=[3,7], and an empty list gives
     * field_id_list=[].
     */
    public static void setFields(Context context, Response.Listener listener, Response.ErrorListener errorListener, long userID, ArrayList<Field> selectedItems) {
        String url = CURRENT_HOST + "/users/" + userID + "/ones_fields" + "?field_id_list=[";
        for (int i = 0; i < selectedItems.size(); i++) {
            // The comma is added after every id except the last.
            url += selectedItems.get(i).getFieldId() + (i < selectedItems.size() - 1 ? "," : "");
        }
        url += "]";
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, null, listener, errorListener);
    }

    public static void getFields(Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        // The path has no user id, so it lists the available fields in the current user's
        // language.
        String url = CURRENT_HOST + "/users/" + "ones_fields" + "?lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getUserReqTr(Context context, Response.Listener listener, Response.ErrorListener errorListener, long userID, String prevId) {
        String url = CURRENT_HOST + "/users/" + userID + "/trs/req_tr";
        // A prevId of "0" asks for the first page, so prev_id is added only for later pages.
        if (!prevId.equals("0"))
            url += "?prev_id=" + prevId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getUserSNSFollowList(Context context, Response.Listener listener, Response.ErrorListener errorListener, long userID, String prevId) {
        String url = CURRENT_HOST + "/users/" + userID + "/sns/follow_list";
        if (!prevId.equals("0"))
            url += "?prev_id=" + prevId;

        if (Util.isChinaMode(context)) {
            // The separator depends on whether prev_id already opened the query. For example,
            // prevId "0" gives ?sns_type=wl, while "42" gives ?prev_id=42&sns_type=wl.
            url += (prevId.equals("0") ? "?" : "&") + "sns_type=wl";
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getPointsHistory(Context context, Response.Listener listener, Response.ErrorListener errorListener, long prevId) {
        String url = CURRENT_HOST + "/points/history?order_type=update";
        // order_type already opens the query, so prev_id is joined with "&". A prevId of zero or
        // less requests the newest page.
        if (prevId > 0)
            url += "&prev_id=" + prevId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }
}
