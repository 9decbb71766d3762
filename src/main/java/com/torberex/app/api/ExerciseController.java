/*
 * Sends practice and training requests to APIRequestManager, passing the caller's Volley listeners
 * through without wrapping them. An answer to a training question is posted in a single answer
 * field, either as given or joined from an array.
 */
package com.torberex.app.api;

import android.app.Activity;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;

import java.util.HashMap;
import java.util.Map;

public class ExerciseController extends APIController {
	private static final String TAG = "ExerciseController";
	
	public static void getPracticeItems(Activity context,
			Response.Listener callbackListener, Response.ErrorListener errorListener, int page) {
		// page goes into the query unchanged, so the caller decides the page numbering.
		String uri = CURRENT_HOST + "/tr/practice?page=" + page;

		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
	}
	
	public static void getTrainingItems(Activity context,
			Response.Listener callbackListener, Response.ErrorListener errorListener) {
		String uri = CURRENT_HOST + "/training";
		APIRequestManager.addRequest(context, APIRequestManager.GET, uri, null, callbackListener, errorListener);
	}
	
	public static void checkMyTranstlation(Activity context,
			Response.Listener callbackListener, Response.ErrorListener errorListener, int qidx, String Anwser) {
		// Posts a single answer string for question qidx.
		String uri = CURRENT_HOST + "/training/" + qidx;
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("answer", Anwser);
		
		APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
	}
	
	/**
	 * Array form of the same call: the parts are joined into one comma-separated answer before
	 * posting.
	 */
	public static void checkMyTranstlation(Activity context,
			Response.Listener callbackListener, Response.ErrorListener errorListener, int qidx, String[] Anwser) {
		String uri = CURRENT_HOST + "/training/" + qidx;
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("answer", makeValidationAnwser(Anwser));
		
		APIRequestManager.addRequest(context, APIRequestManager.POST, uri, params, callbackListener, errorListener);
	}
	
	
	/**
	 * Joins with commas and no trailing separator, so {"a","b","c"} gives "a,b,c". A single item
	 * gives itself, and an empty array gives an empty string.
	 */
	private static String makeValidationAnwser(String[] answerArr) {
		String answer = "";
		
		for (int idx = 0 ; idx < answerArr.length ; idx ++) {
			answer += answerArr[idx];
			
			if(idx != answerArr.length-1) {
				answer += ",";
			}
		}
		
		return answer;
	}
}
