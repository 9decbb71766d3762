/*
 * Queues GET requests for the news list and for a single news item, both filtered by langId, with
 * the JSON result delivered through the listener. Failures go to the inherited thisErrorListener,
 * since callers pass no error listener.
 */
package com.torberex.app.api;

import android.content.Context;

import com.torberex.app.R;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsController extends APIController {

    private static String TAG = NewsController.class.getSimpleName();

    public static void getNews(Context context, FLNetwork.ResponseListener<JSONArray> listener, int langId) {
        // appstore comes from the same store_name resource that sign-up sends as store. For
        // example, langId 2 gives /news?lang_id=2&detail=Y&appstore= followed by that name.
        String url = CURRENT_HOST + "/news?lang_id=" + langId + "&detail=Y&appstore=" + context.getResources().getString(R.string.store_name);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(listener), thisErrorListener);
    }

    public static void getNewsItem(Context context, FLNetwork.ResponseListener<JSONObject> listener, long newsId, int langId) {
        String url = CURRENT_HOST + "/news/" + newsId + "?lang_id=" + langId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }
}
