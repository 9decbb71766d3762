/*
 * Sends owner-side and translator-side actions on translation requests through APIRequestManager:
 * choosing a response, resending with more points, submitting text or recorded audio, and editing
 * a translation.
 */
package com.torberex.app.api.controller;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIMultiPartRequest;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.util.TorberexException;

import java.util.HashMap;
import java.util.Map;

public class TRRequestController extends APIInfo {
    private static final String TAG = "TRRequestController";


    public static void selectTranslation(Context context, Response.Listener listener, Response.ErrorListener errorListener, long reqId, long resId) {
        String url = CURRENT_HOST + "/tr/request/" + reqId + "/select";
        Map<String, String> params = new HashMap<String, String>();
        // resId names the response being selected for request reqId.
        params.put("res_id", String.valueOf(resId));
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }

    public static void requestAgain(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long requestId, int addPoints) throws Exception {
        String url = CURRENT_HOST + "/tr/request/" + requestId + "/resend";
        Map<String, String> params = new HashMap<String, String>();
        // addPoints is sent as add_points when the request is sent out again.
        params.put("add_points", "" + addPoints);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }

    public static void submitTranslation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, long id, String content) {
        String url = CURRENT_HOST + "/tr/request/" + id;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", content);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    /**
     * Java picks this overload from the static type of content, so a String typed as Object lands
     * here as audio, not text. The audio goes to the read endpoint with isReadRequest set to true,
     * and params stays empty.
     */
    public static void submitTranslation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, long id, Object content) {
        String url = CURRENT_HOST + "/read/request/" + id;
        Map<String, String> params = new HashMap<String, String>();
        APIRequestManager.addMultiPartRequest(context, url, params, APIMultiPartRequest.REQUEST_TYPE.AUDIO, content, callbackListener, errorListener, true);
    }

    public static void editEventTr(Context context, Response.Listener listener, long reqId, String content, final ProgressBar loading) {
        // Only the error path hides the loading bar, after logging the error code and message. The
        // success listener is the caller's, so the caller must hide it on success.
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException e = new TorberexException(error);
                Log.e(TAG, "error : " + e.getCode() + " , " + e.getMessage());
                loading.setVisibility(View.INVISIBLE);
            }
        };
        // Same PUT as editTranslation, with the error handling fixed above.
        String url = CURRENT_HOST + "/tr/received/" + reqId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", content);
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, listener, errorListener);
    }

}
