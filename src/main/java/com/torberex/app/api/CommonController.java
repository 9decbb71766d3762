/*
 * Builds GET requests for app-wide lookups: store version info for this package, notices, FAQs,
 * language detection of a text and URL shortening. Each static method assembles a URL and hands it
 * to APIRequestManager.addRequest with no body, so the call runs asynchronously and results arrive
 * only through the listeners. Methods taking FLNetwork listeners wrap them with the inherited
 * getVolleyJOListener, getVolleyJAListener or getVolleyErrorListener adapters, choosing the object
 * or array adapter to match the expected JSON shape.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonController extends APIController {
    public static final String TAG = "CommonController";

    public static void getAppVersionInfo(
            Context context
            , Response.Listener<String> listener
            , Response.ErrorListener errorListener
    ) throws Exception {
        String appPackageName = context.getPackageName();
        String lang = BaseApplication.oriPref.getString("lang_code", "");
        // Unlike the other methods, this one targets a fixed external host rather than
        // CURRENT_HOST and passes raw Volley listeners through, so the caller receives the
        // response as an unparsed String.
        String url = "https://androidquery.appspot.com/api/market?app=" + appPackageName + "&locale=" + lang;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }


    public static void getNoticeItems(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
    ) {
        // The language id is read from UserProfileModel at call time, so a language change only
        // affects requests made afterwards.
        String url = CURRENT_HOST + "/notices?detail=y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getFaqItems(
            Context context
            , FLNetwork.ResponseListener<JSONArray> listener
            , FLNetwork.ErrorListener errorListener
    ) {
        String url = CURRENT_HOST + "/faqs?lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getDetectText(
            Context context
            , FLNetwork.ResponseListener<JSONArray> listener
            , FLNetwork.ErrorListener errorListener
            , String text
    ) {
        try {
            // The text is URL-encoded so that spaces and reserved characters survive in the query
            // string; every Java platform must support UTF-8, so the catch branch is not expected
            // to run.
            text = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = CURRENT_HOST + "/util/detect/text?content=" + text;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getShortUrl(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , String url
    ) {
        try {
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String reqUrl = CURRENT_HOST + "/util/short_torberex?url=" + url;
        APIRequestManager.addRequest(context, APIRequestManager.GET, reqUrl, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }
}
