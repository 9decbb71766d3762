/*
 * Fetches a received translation request, or submits a translation for it. The fetch goes through
 * APIRequestManager and its listeners. The submit calls requestImpl directly and turns the JSON
 * reply into a success flag.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TRReceivedController extends APIInfo {
    private static String TAG = TRReceivedController.class.getSimpleName();

    public static void getReceivedRequest(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long id) throws Exception {
        String url = CURRENT_HOST + "/tr/received/" + id;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static boolean translate(long id, String content, boolean isPractice) throws Exception {
        boolean result = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", content);
        // via=P is sent only for practice submissions and is left out otherwise.
        if (isPractice) params.put("via", "P");
        JSONObject jsonObject = new JSONObject(requestImpl("/tr/received/" + id, params, "POST"));
        // Succeeds only when res_id is present and greater than 0. A non-numeric res_id falls back
        // to -1 and counts as failure.
        result = (jsonObject.has("res_id") && jsonObject.optLong("res_id", -1) > 0);
        return result;
    }

}
