/*
 * Builds requests for the discovery feed, for search, and for the /twitters endpoints with their
 * follows, rankings and translation requests. Each method composes a CURRENT_HOST URL, often
 * scoped by the user's language id from UserProfileModel, and queues it with
 * APIRequestManager.addRequest. The methods that guard an id with a positive check send nothing
 * for ids of 0 or less, and in that case no listener is called.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class DiscoveryController extends APIController {
    private static final String TAG = DiscoveryController.class.getSimpleName();

    public static void getFeedItems(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , String firstId
    ) {
        String url = CURRENT_HOST + "/feeds?" +
                "tr_langs=Y" +
                "&detail=Y" +
                "&lang_id=" + UserProfileModel.getMyLangId() +
                "&rf_id=Y" +
                "&pl=Y";
        url += "&before_ids=" + firstId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void search(Context context, FLNetwork.ResponseListener<JSONObject> listener, String search, int langLabelRes, String firstId) {
        try {
            search = URLEncoder.encode(search.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = CURRENT_HOST + "/search?q=" + search + "&lang_id=" + UserProfileModel.getMyLangId();

        // langLabelRes picks the result types: 0 sends type=TW,RT, 1 sends type=CO, and any other
        // value sends no type filter.
        if (langLabelRes == 0) url += "&type=TW,RT";
        else if (langLabelRes == 1) url += "&type=CO";

        // firstId is sent as the page parameter here, so it acts as a page marker rather than an
        // item id.
        url += "&page=" + firstId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    /**
     * 트위터 API
     */
    public static void getTwitterItems(Context context, FLNetwork.ResponseListener<JSONObject> listener, String nextId) {
        String url = CURRENT_HOST +
                "/twitters" +
                "?lang_id=" + UserProfileModel.getMyLangId();
        // Paging is delegated to the inherited getBeforeId helper, which receives the URL and
        // nextId and returns the URL to send.
        url = getBeforeId(url, nextId);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void getTwitterFollowing(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long twtId) {
        String url = CURRENT_HOST + "/twitters/" + twtId + "/follow";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }


    public static void followSNS(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , boolean isTfiFollowed
            , long twtId
    ) {
        // A twtId of 0 or less is ignored, with no request and no callback. isTfiFollowed true
        // sends DELETE to unfollow, false sends POST to follow, and a null errorListener falls
        // back to the shared thisErrorListener.
        if (twtId > 0) {
            String url = CURRENT_HOST + "/twitters/" + twtId + "/follow";
            APIRequestManager.addRequest(context, isTfiFollowed ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, getVolleyJOListener(listener), errorListener != null ? getVolleyErrorListener(errorListener) : thisErrorListener);
        }
    }

    public static void getTrRankItems(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , long twtId
    ) {
        String url = CURRENT_HOST + "/twitters/" + twtId + "/ranking";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void getTwitterItemsForGuide(Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        String url = CURRENT_HOST +
                "/twitters?order_type=follower&count=5";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getRequestSNS(
            Context context,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            long reqId

    ) {
        // A request with a non-positive reqId is dropped silently.
        if (reqId > 0) {
            String url = CURRENT_HOST + "/twitters/requests/" + reqId;
            APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
        }
    }

    public static void voteRequestSNS(
            Context context,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            boolean voted,
            long reqId

    ) {
        if (reqId > 0) {
            String url = CURRENT_HOST + "/twitters/requests/" + reqId;
            // voted true sends DELETE to withdraw the vote, and false sends POST to cast it, on
            // the same path that getRequestSNS reads.
            APIRequestManager.addRequest(context, voted ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, listener, errorListener);
        }
    }
}
