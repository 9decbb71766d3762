/*
 * Fetches a poll and submits a vote, queuing both requests through APIRequestManager. getPollItem
 * adds the user's language id to the query and sends failures only to the inherited
 * thisErrorListener. vote posts the chosen choice and reports both success and failure back to the
 * caller.
 */
package com.torberex.app.api;

import android.content.Context;

import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PollController extends APIController {
    static final private String TAG = PollController.class.getSimpleName();


    public static void getPollItem(Context context, FLNetwork.ResponseListener<JSONObject> rl, long pollid) {
        final String url = CURRENT_HOST + "/polls/" + pollid + "?lang_id=" + UserProfileModel.getMyLangId();
        // The caller supplies no error listener here, so failures go only to the inherited
        // thisErrorListener.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), thisErrorListener);
    }

    public static void vote(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener el, long pollid, long choiceid) {
        final String url = CURRENT_HOST + "/polls/" + pollid + "/choice";

        Map<String, String> params = new HashMap<>();
        // The poll id is sent both in the path and in the body. The choice id travels only in the
        // body.
        params.put("poll_id", String.valueOf(pollid));
        params.put("choice_id", String.valueOf(choiceid));

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(rl), getVolleyErrorListener(el));
    }
}
