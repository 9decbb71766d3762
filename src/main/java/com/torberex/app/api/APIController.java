/*
 * Holds the API base host as static state shared by every controller that extends this class. It
 * also builds Volley listeners that parse string responses into JSON before passing them on, and
 * that wrap errors in TorberexException. initServerHost chooses the host from stored preferences
 * and the app's mode flags. setServerHost and changeSecondHost overwrite the host directly.
 * Subclasses read CURRENT_HOST when they build each URL, so a host change affects only requests
 * built afterwards.
 */
package com.torberex.app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.BaseApplication;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIController {
    private static String TAG = APIController.class.getSimpleName();

    public static final String HOST_NAME_KEY = "host_name";
    private static final String API_VERSION = "/api/1.1";
    public static final String PRODUCTION_HTTPS_HOST = "https://www.service.example" + API_VERSION;


    public static final String PRODUCTION_HTTP_HOST = "http://www.service.example:12824" + API_VERSION;
    public static final String CHINA_HTTP_HOST = "http://www.mirror.example:12824" + API_VERSION;
    public static final String CHINA_HTTPS_HOST = "https://www.mirror.example:12443" + API_VERSION;


    public static final String DEV1_HOST = "http://dev1.service.example:5080" + API_VERSION;
    public static final String DEV2_HOST = "http://dev2.service.example:5080" + API_VERSION;
    public static final String STAGING_HOST = "http://staging.service.example:5080" + API_VERSION;

    /**
     * Holds the production HTTPS host until initServerHost, setServerHost or changeSecondHost
     * replaces it.
     */
    public static String CURRENT_HOST = PRODUCTION_HTTPS_HOST;
    public static boolean secondHost = false;


    
    /**
     * If the body is not a JSON array, the exception is only logged and the listener is never
     * called. The listener is not null-checked here.
     */
    public static Response.Listener<String> getVolleyJAListener(final FLNetwork.ResponseListener<JSONArray> listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.onResponse(new JSONArray(response));
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
    }

    /**
     * The catch covers any Exception, including one thrown inside the listener's own onResponse. A
     * null listener means the response is ignored.
     */
    public static Response.Listener<String> getVolleyJOListener(final FLNetwork.ResponseListener<JSONObject> listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (listener != null)
                        listener.onResponse(new JSONObject(response));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
    }

    public static Response.ErrorListener getVolleyErrorListener(final FLNetwork.ErrorListener listener) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is logged even when there is no listener to receive it.
                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);

                if (listener != null)
                    listener.onError(fe);
            }
        };
    }

    /**
     * A shared fallback for requests whose callers pass no error handler: it logs the failure and
     * tells no one else.
     */
    protected static Response.ErrorListener thisErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            TorberexException fe = new TorberexException(error);
            fe.printError(TAG);
        }
    };

    public static void initServerHost() {
        // The stored host is read first, but China mode replaces it. Outside debug mode, and
        // unless secondHost is set, production replaces it as well. For example, a stored dev host
        // with debug off and secondHost false ends as PRODUCTION_HTTPS_HOST.
        CURRENT_HOST = BaseApplication.oriPref.getString(HOST_NAME_KEY, PRODUCTION_HTTPS_HOST);

        if(BaseApplication.isChinaMode){
            CURRENT_HOST = CHINA_HTTPS_HOST;
        }
        else if(!secondHost && !BaseApplication.isDebugMode){
            CURRENT_HOST = PRODUCTION_HTTPS_HOST;
        }
    }

    public static void setServerHost(String hostName) {
        CURRENT_HOST = hostName;
    }

    public static String getDomain() {
        // Strips the version suffix, so a host ending in "/api/1.1" yields the same string without
        // it.
        return CURRENT_HOST.replace(API_VERSION, "");
    }

    /**
     * Matches only exact, case-insensitive equality with one of the three dev or staging
     * constants.
     */
    public static boolean isDevHost() {
        return CURRENT_HOST.equalsIgnoreCase(DEV1_HOST) || CURRENT_HOST.equalsIgnoreCase(DEV2_HOST) ||
                CURRENT_HOST.equalsIgnoreCase(STAGING_HOST);
    }

    /**
     * Switches to the China HTTPS host now. Setting secondHost means a later initServerHost
     * outside China and debug mode keeps the stored preference instead of forcing production.
     */
    public static void changeSecondHost(Context context) {
        CURRENT_HOST = CHINA_HTTPS_HOST;

        secondHost = true;
    }

    public static boolean isConnectedMobile(Context context) {
        boolean r = false;
        try{
            // Any exception, such as missing network info, leaves the result false.
            ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(mobile.getState() == NetworkInfo.State.CONNECTED){
                r = true;
            }
        }
        catch(Exception e){}

        return r;
    }

    /**
     * Appends before_id with "&" if the URL already has a query, otherwise with "?". For example,
     * "/x?a=1" with "5" becomes "/x?a=1&before_id=5". An invalid before_id returns the URL
     * unchanged.
     */
    protected static String getBeforeId(String url, String before_id){
        if(url.contains("?")){
            return url + (CharUtil.isValidString(before_id) ? "&before_id=" + before_id : "");
        }
        return url + (CharUtil.isValidString(before_id) ? "?before_id=" + before_id : "");
    }

}
