/*
 * Requests a single news item by id from /news/{id} and hands the response to the caller's
 * listener. Failures are only logged through TorberexException, so the caller gets no callback on
 * error.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.util.TorberexException;

public class NewsController extends APIInfo {
    private static String TAG = NewsController.class.getSimpleName();

    public static void getNewsItem(Context context, Response.Listener listener, long newsId) {

        String url = CURRENT_HOST + "/news/" + newsId;

        // The error listener wraps the VolleyError and prints it under this class's tag; nothing
        // else happens on failure.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
            }
        };

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }
}
