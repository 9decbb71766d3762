/*
 * Builds the Twitter-related endpoint URLs on CURRENT_HOST and queues them through
 * APIRequestManager.addRequest, handing the raw string response to the caller's listener. One
 * overload of getAllTwitters instead fetches the list synchronously through requestImpl and turns
 * each JSON element into a Twitter model. In China mode, extra query parameters are appended to
 * the profile and guide-list requests.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.model.Twitter;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TwitterController extends APIInfo {

	private static final String TAG = "TwitterController";

	/**
	 * Supplies its own error listener, so failures are only logged under TAG through
	 * TorberexException and the caller never hears about them.
	 */
	public static void getTwitter(Context context, Response.Listener<String> listener, long twitterId) {
		String url = CURRENT_HOST + "/twitter/" + twitterId + "/profile";
		// The path has no query yet, so this parameter starts one with "?".
		if (Util.isChinaMode(context)) {
			url += "?type=wl";
		}
		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				exception.printError(TAG);
			}
		};
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	public static void getAllTwitters(Context context, Response.Listener<String> listener,
			Response.ErrorListener errorListener) throws Exception {
		String url = CURRENT_HOST + "/twitter/all/list";
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * Blocking variant that runs on the calling thread and throws if the body is not a JSON array.
	 * The list is typed as Object but holds only Twitter instances, one per array element in
	 * server order.
	 */
	public static List<Object> getAllTwitters() throws Exception {
		List<Object> twitterList = new ArrayList<Object>();

		JSONArray jsonArray = new JSONArray(requestImpl("/twitter/all/list"));
		final int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Twitter twitter = new Twitter();
			twitter.setModel(jsonObject);
			twitterList.add(twitter);
		}
		return twitterList;
	}

	public static void getTwitterFollowing(Context context, Response.Listener listener,
			ErrorListener errorListener, long twitterId) {
		String url = CURRENT_HOST + "/twitter/" + twitterId + "/follow";
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	/**
	 * A non-positive id returns at once without queuing anything, so neither listener is ever
	 * called in that case.
	 */
	public static void followSNS(Context context, Response.Listener listener,
			ErrorListener errorListener, boolean isFollowing, long twitterId) {
		if (twitterId <= 0) {
			return;
		}

		String url = CURRENT_HOST + "/twitter/" + twitterId + "/follow";
		// isFollowing is the current state, and the request toggles it on the same URL: DELETE
		// unfollows and POST follows.
		if (isFollowing) {
			// if previously following
			// send Request with DELETE
			APIRequestManager.addRequest(context, APIRequestManager.DELETE, url,
					null, listener, errorListener);
		} else {
			// if previously not following
			// send Request with POST
			APIRequestManager.addRequest(context, APIRequestManager.POST, url, null,
					listener, errorListener);
		}
	}

	public static void getTwitterRanks(Context context, Response.Listener<String> listener,
			Response.ErrorListener errorListener, long twitterID, int languageID)
			throws Exception {
		String url = CURRENT_HOST + "/stats/twitter/points?twitter_id=" + twitterID
				+ "&lang_id=" + languageID;
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}

	public static void getGuideTwitterList(Context context, Response.Listener listener,
			ErrorListener errorListener) {
		// order_type already opens the query string, so sns_type is joined with "&".
		String url = CURRENT_HOST + "/twitter/all/list?order_type=follower&count=5" + (Util.isChinaMode(context) ? "&sns_type=wl" : "");
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
	}
}
