/*
 * Translation-exercise requests queued through APIRequestManager with caller-supplied raw
 * listeners. The assignment request reads its event id from the first entry of the global
 * UserProfileModel.eventList. The training check posts an answer, either as one string or as an
 * array joined into a comma-separated string.
 */
package com.torberex.app.api.controller;

import android.app.Activity;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.UserProfileModel;

import java.util.HashMap;
import java.util.Map;

public class ExerciseController extends APIInfo {
	private static final String TAG = "ExerciseController";

	/**
	 * The event id is the first entry of UserProfileModel.eventList, or the fixed string "1" when
	 * that list is empty. A reassign POSTs that id with reassign=Y to "/tr/assign", otherwise it
	 * is a GET with event_id in the query.
	 */
	public static void getEventItems(Activity activity, Response.Listener callbackListener, Response.ErrorListener errorListener, boolean reassign) {
		String url = CURRENT_HOST + "/tr/assign";
        Map<String, String> params = new HashMap<String, String>();
		
		if(reassign) {
            params.put("event_id", UserProfileModel.eventList.size() > 0 ? String.valueOf(UserProfileModel.eventList.get(0).getEventId()) : "1");
            params.put("reassign", "Y");
		}else {
			url += "?event_id=" + (UserProfileModel.eventList.size() > 0 ? String.valueOf(UserProfileModel.eventList.get(0).getEventId()) : "1");
		}
		
		APIRequestManager.addRequest(activity, reassign ? APIRequestManager.POST : APIRequestManager.GET, url, reassign ? params : null, callbackListener, errorListener);
	}
	
	public static void getPracticeItems(Activity activity, Response.Listener callbackListener, Response.ErrorListener errorListener, int page) {
		// page is appended as given without range checks.
		String url = CURRENT_HOST + "/tr/practice?page=" + page;
		APIRequestManager.addRequest(activity, APIRequestManager.GET, url, null, callbackListener, errorListener);
	}
	
	public static void getTrainingItems(Activity activity, Response.Listener callbackListener, Response.ErrorListener errorListener) {
		String url = CURRENT_HOST + "/training";
		APIRequestManager.addRequest(activity, APIRequestManager.GET, url, null, callbackListener, errorListener);
	}

    /**
     * This overload posts one free-text answer as the "answer" field.
     */
    public static void checkMyTranstlation(Activity activity, Response.Listener callbackListener, Response.ErrorListener errorListener, int questionId, String anwser) {
        String url = CURRENT_HOST + "/training/" + questionId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("answer", anwser);
        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }

    public static void checkMyTranstlation(Activity activity, Response.Listener callbackListener, Response.ErrorListener errorListener, int questionId, String[] anwser) {
        String url = CURRENT_HOST + "/training/" + questionId;
        Map<String, String> params = new HashMap<String, String>();
        // The array answer is sent in the same "answer" field after being joined into one string.
        params.put("answer", makeValidationAnwser(anwser));
        APIRequestManager.addRequest(activity, APIRequestManager.POST, url, params, callbackListener, errorListener);
    }
	
	/**
	 * Elements are joined with commas and no separator after the last one. For example,
	 * {"a","b","c"} gives "a,b,c", a single element gives just that element, and an empty array
	 * gives "".
	 */
	private static String makeValidationAnwser(String[] anwserArr) {
		String anwser = "";
		
		for(int i = 0; i < anwserArr.length; i++) {
			anwser += anwserArr[i];
			if(i != anwserArr.length - 1) {
				anwser += ",";
			}
		}
		
		return anwser;
	}
}
