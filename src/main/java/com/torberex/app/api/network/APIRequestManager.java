/*
 * Creates Volley requests for the API and adds them to one shared RequestQueue, adding the app
 * version, an OS marker and the mobile network codes. Parameters go into the caller's map when one
 * is given and into the URL query otherwise, so a passed map is mutated. Timeouts depend on
 * APIInfo.secondHost.
 */
package com.torberex.app.api.network;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.torberex.app.TorberexApplication;
import com.torberex.app.util.LogUtil;

import java.util.Map;

/**
 * Static entry points that build Volley requests. The first call creates the RequestQueue, which is
 * then shared; only the latest request is kept in the static field.
 */
public class APIRequestManager {
	
	private static String TAG = APIRequestManager.class.getSimpleName();
	
	public static Request req;
	public static RequestQueue reqQueue;

	/**
	 * Numeric method codes passed to APIRequest and LogUtil; APIInfo.requestImpl maps method names
	 * onto them.
	 */
	public static int GET = 0;
	public static int POST = 1;
	public static int PUT = 2;
	public static int DELETE = 3;

	/**
	 * 10 s normally, 15 s once APIInfo.secondHost is set.
	 */
	public static int SOCKET_TIMEOUT_SHORT = 10 * 1000;
	public static int SOCKET_TIMEOUT_LONG = 15 * 1000;

	/**
	 * A null context drops the request without calling either listener.
	 */
	public static void addRequest(Context context, int requestType, String baseUrl,
								  final Map<String, String> params, Response.Listener<String> listener,
								  Response.ErrorListener errorListener) {

		if (context != null) {
			ensureQueue(context);
			String url = APIRequestManager.addVersionToParams(baseUrl, params);
			url = addMccMncToParams(context, url, params);
			APIRequest apiRequest = new APIRequest(requestType, url, params, listener, errorListener);
			if (APIInfo.secondHost)
				apiRequest.setTimeout(SOCKET_TIMEOUT_LONG);
			else
				apiRequest.setTimeout(SOCKET_TIMEOUT_SHORT);
			req = apiRequest;

			reqQueue.add(req);
		}
	}

    /**
     * Unlike addRequest, it adds no version, os or network codes and sets no timeout here; the URL
     * is used as given.
     */
    public static void addExRequest(Context context, int requestType, String baseUrl,
                                  final Map<String, String> params, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {

        if (context != null) {
            ensureQueue(context);
            req = new APIRequest(requestType, baseUrl, params, listener, errorListener, true);
            reqQueue.add(req);
        }
    }

	/**
	 * params must not be null, because v is put into it directly before addVersionToParams puts v
	 * again along with os.
	 */
	public static void addMultiPartRequest(Context context, String baseUrl,
                                           Map<String, String> params, APIMultiPartRequest.REQUEST_TYPE requestType,
                                           Object obj, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                           boolean isReadEvent) {

        if (context != null) {
            ensureQueue(context);
            params.put("v", TorberexApplication.getAppVersionInfo());
            String url = APIRequestManager.addVersionToParams(baseUrl, params);
            url = addMccMncToParams(context, url, params);
            APIMultiPartRequest apiRequest = new APIMultiPartRequest(context, url, params, requestType, obj, listener, errorListener, isReadEvent);
            if (APIInfo.secondHost)
                apiRequest.setTimeout(SOCKET_TIMEOUT_LONG);
            else
                apiRequest.setTimeout(SOCKET_TIMEOUT_SHORT);
            req = apiRequest;
            reqQueue.add(req);
        }
    }

	/**
	 * Creates the shared RequestQueue on the first call; later calls reuse it.
	 */
	private static void ensureQueue(Context context) {
		if (reqQueue == null)
			reqQueue = Volley.newRequestQueue(context);
	}

	/**
	 * Example without params: "/users" gives "/users?v=<version>&os=a" and "/users?id=3" gives
	 * "/users?id=3&v=<version>&os=a"; a null or empty url is returned unchanged.
	 */
	public static String addVersionToParams(String url, Map<String, String> params) {
		if (params != null) {
			params.put("v", TorberexApplication.getAppVersionInfo());
			params.put("os", "a");
		} else {
			if (url != null && url.length() > 0) {
            	if (!url.contains("?")) {
            		url += "?v=" + TorberexApplication.getAppVersionInfo();
            	} else {
            		url += "&v=" + TorberexApplication.getAppVersionInfo();
            	}
            	url += "&os=a";
            }
		}

		return url;
	}

	/**
	 * The operator string's first three digits are the MCC and the rest the MNC: "12345" gives mcc
	 * 123 and mnc 45, and leading zeros are lost. Without params the codes are appended with '&',
	 * so the url is expected to already have a query. A string shorter than three characters, or
	 * one that is not numeric, is logged and leaves url and params unchanged.
	 */
	public static String addMccMncToParams(Context context, String url, Map<String, String> params) {
		int mcc, mnc;

		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = tel.getNetworkOperator();

		if (networkOperator != null) {
			try {
				mcc = Integer.parseInt(networkOperator.substring(0, 3));
				mnc = Integer.parseInt(networkOperator.substring(3));
				if (params != null) {
					params.put("mcc", String.valueOf(mcc));
					params.put("mnc", String.valueOf(mnc));
				} else {
					url += "&mcc=" + mcc + "&mnc=" + mnc;
				}
			} catch (Exception e) {
				LogUtil.d(TAG, "MNC or MCC is Null");
			}
		}

		return url;
	}
}
