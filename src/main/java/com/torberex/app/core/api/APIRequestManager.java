/*
 * Queues Volley requests through static entry points. Each add method returns silently on a null
 * context and creates the shared queue lazily. It then adds version, OS and carrier codes either
 * to the params map or to the URL query string. It sets a 15 s timeout when
 * APIController.secondHost is set and 10 s otherwise, then queues the request. The version and
 * carrier helpers are public and are also called by ProgressUploadAsync before its own upload.
 */
package com.torberex.app.core.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.torberex.app.BaseApplication;
import com.torberex.app.api.APIController;
import com.torberex.app.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that add version and carrier info to a request and queue it. reqQueue holds the
 * shared queue and req only the most recent request.
 */
public class APIRequestManager {

	private static String TAG = APIRequestManager.class.getSimpleName();
	
    public static RequestQueue reqQueue;
    /**
     * Overwritten by every add call, so it refers only to the latest request.
     */
    public static Request req;

    public static int GET = Request.Method.GET;
    public static int POST = Request.Method.POST;
    public static int PUT = Request.Method.PUT;
    public static int DELETE = Request.Method.DELETE;

    /**
     * Milliseconds, passed to setTimeout on each request.
     */
    public static int SOCKET_TIMEOUT_SHORT = 10000;
    public static int SOCKET_TIMEOUT_LONG = 15000;

    public static void addRequest(Context context, int method, String url,
            Map<String, String> params,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // A null header map selects the APIRequest constructor without custom headers.
        addRequest(context, method, url, params, listener, errorListener, null);
    }

    public static void addRequest(Context context, int method, String url,
            Map<String, String> params,
            Response.Listener<String> listener, Response.ErrorListener errorListener,
            Map<String, String> header) {
        if (context == null) {
            return;
        }

    	ensureQueue(context);
    	// Version goes first: with a null params map it makes sure a non-empty URL has a query
    	// string, so the carrier step can append with "&".
    	url = addVersionToParams(url, params);
    	url = addMccMncToParams(context, url, params);

    	APIRequest apiRequest;
    	if (header == null) {
    	    apiRequest = new APIRequest(method, url, params, listener, errorListener);
    	} else {
    	    apiRequest = new APIRequest(method, url, params, listener, errorListener, header);
    	}

        if (APIController.secondHost) {
            apiRequest.setTimeout(SOCKET_TIMEOUT_LONG);
        } else {
    	    apiRequest.setTimeout(SOCKET_TIMEOUT_SHORT);
        }
        req = apiRequest;
        reqQueue.add(req);
    }
    
    public static void addMultiPartRequest(Context context, String url,
            Map<String, String> params,
            APIMultiPartRequest.REQUEST_TYPE requestType, Object data,
            Response.Listener<String> listener, Response.ErrorListener errorListener, boolean isReadEvent) {
        if (context == null) {
            return;
        }
    	// The multipart body iterates over params, so a null map is replaced with an empty one
    	// before fields are added.
    	if (params == null) {
    		params = new HashMap<String, String>();
		}

    	ensureQueue(context);
        params.put("v", BaseApplication.getAppVersionInfo());
    	url = addVersionToParams(url, params);
        url = addMccMncToParams(context, url, params);

        APIMultiPartRequest mReq = new APIMultiPartRequest(context, url, params, requestType, data, listener, errorListener, isReadEvent);
		if (APIController.secondHost) {
			mReq.setTimeout(SOCKET_TIMEOUT_LONG);
        } else {
        	mReq.setTimeout(SOCKET_TIMEOUT_SHORT);
        }
        req = mReq;
        reqQueue.add(req);
    }

    /**
     * The RequestQueue is created on first use, from the application context, and reused.
     */
    private static void ensureQueue(Context context) {
        if (reqQueue == null) {
            reqQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    /**
     * With a map, "v" and "os"="a" go into it and the URL is unchanged. Without one, "/items"
     * becomes "/items?v=<version>&os=a" and "/items?a=1" becomes "/items?a=1&v=<version>&os=a". A
     * null or empty URL is returned as is.
     */
    public static String addVersionToParams(String url, Map<String, String> params) {
        if (params != null) {
            params.put("v", BaseApplication.getAppVersionInfo());
            params.put("os", "a");
        } else {
            if(url != null && url.length() > 0) {
                if (url.contains("?"))
                    url += "&v=" + BaseApplication.getAppVersionInfo();
                else
                    url += "?v=" + BaseApplication.getAppVersionInfo();
                url += "&os=a";
            }
        }

    	return url;
    }

    public static String addMccMncToParams(Context context, String url, Map<String, String> params) {
        // getNetworkOperator gives the MCC digits followed by the MNC digits. For example "45005"
        // gives mcc 450 and mnc 5, since parsing to int drops the leading zero.
        TelephonyManager tel = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperator();

        if(networkOperator != null) {
            try {
                int mcc, mnc;

                /*
                 * a debug build of the china release always sends
                 * mcc '460' and mnc '1'.
                 */
                if (Util.isChinaRelease() && BaseApplication.isDebugMode) {
                    mcc = 460;
                    mnc = 1;
                } else{
                    // An operator string shorter than three characters, such as an empty one,
                    // makes substring throw, and the catch below returns the URL unchanged.
                    mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    mnc = Integer.parseInt(networkOperator.substring(3));
                }
                if(params != null){
                    params.put("mcc", String.valueOf(mcc));
                    params.put("mnc", String.valueOf(mnc));
                }else{
                    // Appended with "&", relying on addVersionToParams having already added a
                    // query string when params is null.
                    url += "&mcc=" + mcc + "&mnc=" + mnc;
                }

            } catch (Exception e){
                /*
                 * the network operator could not be parsed; the url is
                 * returned unchanged
                 */
            }
        }

        return url;
    }
}
