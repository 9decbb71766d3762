/*
 * Queues requests against the /notifications endpoints: a POST for all notifications, a POST or
 * GET for a single one, and a GET for a page of them. readAllNotification hands raw Volley
 * listeners straight to addRequest. The other methods adapt FLNetwork listeners with
 * getVolleyJOListener or getVolleyJAListener and fall back to the inherited thisErrorListener
 * where no error listener is used.
 */
package com.torberex.app.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationController extends APIController {

	public static void readAllNotification(Context context, Response.Listener listener, Response.ErrorListener errorListener)
			throws Exception {

		String url = CURRENT_HOST + "/notifications/all";
		// Sends no form parameters; the URL alone carries the request.
		APIRequestManager.addRequest(context, APIRequestManager.POST, url, null, listener, errorListener);
	}

	public static void readNotification(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long notiId) {

		// Same path as getNotificationItem, but sent as POST with no body.
		String url = CURRENT_HOST + "/notifications/" + notiId;
		APIRequestManager.addRequest(context, APIRequestManager.POST, url, null,
				getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
	}

    public static void getNotificationItems(Activity activity, FLNetwork.ResponseListener<JSONArray> listener, String beforeId) {
        // The base URL already carries ?detail=y when it and beforeId are handed to getBeforeId.
        // Errors always go to thisErrorListener.
        String url = getBeforeId(CURRENT_HOST + "/notifications?detail=y", beforeId);
        APIRequestManager.addRequest(activity, APIRequestManager.GET, url, null,
                getVolleyJAListener(listener), thisErrorListener);
    }

    public static void getNotificationItem(Context context, FLNetwork.ResponseListener<JSONObject> listener, Response.ErrorListener errorListener, long notiId) {
        String url = CURRENT_HOST + "/notifications/" + notiId;
        // A null errorListener falls back to the shared thisErrorListener, so callers may pass
        // null.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null,
                getVolleyJOListener(listener), errorListener == null ? thisErrorListener : errorListener);
    }
}
