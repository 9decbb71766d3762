/*
 * Wraps the twitters, tweets and user lookup endpoints: each method builds a URL, sometimes a form
 * map, and queues the request through APIRequestManager, with FLNetwork listeners adapted by
 * APIController helpers. Several reads fall back to the shared thisErrorListener when the caller
 * passes no error listener. getTwitterUser is the only call aimed at the public Twitter API
 * instead of CURRENT_HOST.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.util.TorberexException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TweetController extends APIController {
    private static final String TAG = TweetController.class.getSimpleName();


    /**
     * 트윗 목록 조회
     *
     * @param context
     * @param listener      Tweet Item JSONObject
     * @param errorListener
     * @param twitterId
     * @param oriLangId
     * @param beforeId
     */
    public static void getTweetItems(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long twitterId, int oriLangId, String beforeId) {
        // lang_id is added only when oriLangId is positive, then getBeforeId folds beforeId into
        // the URL; twitterId 5 with oriLangId 0 leaves CURRENT_HOST + "/twitters/5?tr_langs=y"
        // before that step.
        String url = CURRENT_HOST + "/twitters/" + twitterId + "?tr_langs=y";

        if (oriLangId > 0) {
            url += "&lang_id=" + oriLangId;
        }

        url = getBeforeId(url, beforeId);

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * 트윗 아이템 하나 조회
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param twitterId
     * @param tweetId
     */
    public static void getTweetItem(Context context, FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener, long twitterId, long tweetId, int oriLangId) {
        // Unlike the overload below, which uses /tweets/{tweetId}, this path nests the tweet under
        // twitterId; a null errorListener falls back to thisErrorListener.
        String url = CURRENT_HOST + "/twitters/" + twitterId + "/" + tweetId + "?tr_langs=Y";

        if(oriLangId >0) {
            url += "&lang_id=" + oriLangId;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(listener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));

    }

    public static void getTweetItem(Context context, FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener, long tweetId, int oriLangId) {
        String url = CURRENT_HOST + "/tweets/" + tweetId + "?tr_langs=Y";

        if(oriLangId >0) {
            url += "&lang_id=" + oriLangId;
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(listener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));

    }
    /**
     * 트윗 요청
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param voiceFileName
     * @param imgFileName
     */
    public static void reqPostTweet(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String voiceFileName, String imgFileName) {
        // voiceFileName is always sent as file_name and img_file_name only when an image name is
        // given; the raw Volley listeners receive the reply as a String.
        String url = CURRENT_HOST + "/twitters/torberex";

        Map<String, String> parameters = new HashMap<>();
        parameters.put("file_name", voiceFileName);
        if (imgFileName != null) {
            parameters.put("img_file_name", imgFileName);
        }

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters, listener, errorListener);
    }

    /**
     * 트윗 번역 삭제
     */
    public static void deleteTranslation(final Context context, FLNetwork.ResponseListener<JSONObject> listener, long twitterId, long tweetId, long trId) {
        // The item is addressed by account, tweet and translation id, and the DELETE carries no
        // body. The caller supplies no error listener, so failures always go to the local handler
        // below.
        String url = CURRENT_HOST + "/twitters/" + twitterId + "/" + tweetId + "/" + trId;

        // Errors are printed through the exception itself, so this handler needs a non-null
        // TorberexException.
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException torberexException) {
                torberexException.printError(context, torberexException.getMessage());
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getTwitterProfile(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long twitterId){
        // Reads the profile of account twitterId, with the thisErrorListener fallback when
        // errorListener is null.
        String url = APIController.CURRENT_HOST + "/twitters/" + twitterId + "/profile";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(listener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));
    }

    public static void getTwitterUser(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, String screenName, long userId){
        // Goes to the public Twitter REST API rather than CURRENT_HOST, sending both user_id and
        // screen_name in the query string.
        String twitter_URL = "https://api.twitter.com/1.1/users/";
        String url = twitter_URL + "show.json";
        url += "?user_id="+userId+"&screen_name="+screenName;

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(listener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));

    }
}
