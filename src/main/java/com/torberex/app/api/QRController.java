/*
 * Resolves QR short links, records scanned QR links, and pages through the recorded history.
 * getRequestItemByShortUrl calls the caller's own URL rather than CURRENT_HOST, and names
 * CURRENT_HOST in a header instead. registerUrl and getHistory both use /qr/history, with POST and
 * GET respectively.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QRController extends APIController {
    /**
     * These are type codes that callers pass as the type argument of registerUrl.
     */
    public static final String QR_GA_TYPE = "GA";
    public static final String QR_BR_TYPE = "BR";
    public static final String QR_TQ_TYPE = "TQ";

    public static void getRequestItemByShortUrl(Context context,
                                                Response.Listener<String> rl, Response.ErrorListener el,
                                                String url) {
        Map<String, String> headers = new HashMap<String, String>();
        // The server host travels in the x-flt-redirect-url header because the request itself goes
        // to the caller-supplied url.
        headers.put("x-flt-redirect-url", CURRENT_HOST);
        // The query is appended with "?", so it assumes the given url has no query of its own. A
        // url of .../s/ab becomes .../s/ab?qr=Y&lang_id=2 when the language id is 2.
        url += "?qr=Y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, rl, el, headers);
    }

    public static void registerUrl(Context context, String type, String url) {
        String reqUrl = CURRENT_HOST + "/qr/history";

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("url", url);

        // No caller listeners exist, so null is passed to both wrapper helpers and the caller gets
        // no result.
        APIRequestManager.addRequest(context, APIRequestManager.POST, reqUrl, params, getVolleyJOListener(null), getVolleyErrorListener(null));
    }

    public static void getHistory(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, String beforeId) {
        String url = CURRENT_HOST + "/qr/history";
        // Paging is delegated to the inherited getBeforeId, which receives the bare path and the
        // caller's cursor.
        url = getBeforeId(url, beforeId);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }
}
