/*
 * Loads tweet lists and single tweets for the social feed, and posts uploaded files as a new
 * tweet. getTweetsList calls requestImpl and parses the returned JSON array into Tweet models
 * before returning. The other methods queue Volley requests through APIRequestManager.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.model.Tweet;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TweetController extends APIInfo {
    private static final String TAG = TweetController.class.getSimpleName();

    // 获取Tweet列表
    public static List<Tweet> getTweetsList(Context context, final long id, final int count, final long maxId, final int languageId, final boolean showBookmarked) throws Exception {

        // showBookmarked takes precedence over id. A positive id selects that account's feed, and
        // anything else selects "my".
        String url = "/twitter/";

        //获取显示Bookmakred Tweet
        if (showBookmarked) {
            url += "favorites";
        } else {
            if (id > 0) {
                url += id;
            } else {
                url += "my";
            }
        }

        // count is always sent. max_id and lang_id are added only when positive. For example, id
        // 0, count 20, maxId 0 and language 3 give "/twitter/my?tr_langs=y&count=20&lang_id=3".
        url += "?tr_langs=y&count=" + count;

        if (maxId > 0) {
            url += "&max_id=" + maxId;
        }
        if (languageId > 0) {
            url += "&lang_id=" + languageId;
        }

        // Util.isChinaMode adds type=wl.
        if(Util.isChinaMode(context))
            url += "&type=wl";


        // The body must be a JSON array. Each element becomes one Tweet, in array order.
        JSONArray jsonArray = new JSONArray(requestImpl(url));
        List<Tweet> tweetsList = new ArrayList<Tweet>();


        for (int loop = 0; loop < jsonArray.length(); loop++) {

            JSONObject jsonTweetObject = jsonArray.getJSONObject(loop);
            Tweet newTweet = new Tweet();
            newTweet.setModel(jsonTweetObject);
            tweetsList.add(newTweet);
        }

        return tweetsList;
    }


    //Register tweet detail req
    public static void reqGetTweet(Context context, final Response.Listener<String> listener, final long twitter_id, final long tweet_id, final int langId) {
        // Passes a null error listener, so the overload below installs its logging default.
        reqGetTweet(context, listener, null, twitter_id, tweet_id, langId);
    }

    public static void reqGetTweet(Context context, final Response.Listener<String> listener, Response.ErrorListener errorListener, final long twitter_id, final long tweet_id, final int langId) {

        String url = CURRENT_HOST + "/twitter/" + twitter_id + "/" + tweet_id + "?tr_langs=Y";
        if (langId > 0) {
            url += "&lang_id=" + langId;
        }
        // A null errorListener is replaced by one that only logs through
        // TorberexException.printError.
        if (errorListener == null) {
            errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    TorberexException e = new TorberexException(error);
                    e.printError(TAG);

                }
            };
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }


    //Send Post Tweet req
    public static void reqPostTweet(Context context, final Response.Listener<String> listener, Response.ErrorListener errorListener, String audio_file_name, String image_file_name) {

        String url = CURRENT_HOST + "/twitter/torberex";

        Map<String, String> params = new HashMap<String, String>();
        // file_name is always put, even when null. img_file_name is added only when non-null.
        params.put("file_name", audio_file_name);

        if (image_file_name != null) {
            params.put("img_file_name", image_file_name);
        }

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }
}
