/*
 * Event and event-translation requests in two layers, with isReadEvent switching the path prefix
 * between "/read" and "/tr". The UiHelper-based methods build their own Volley listeners and parse
 * responses into Event, Practice or EventReqRes models. They hand the result to
 * uiHelper.uiCallBack and log failures through TorberexException without calling back. The
 * listener-based methods only build the URL and queue the request through APIRequestManager.
 */
package com.torberex.app.api.controller;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.main.UiHelper;
import com.torberex.app.model.Event;
import com.torberex.app.model.EventReqRes;
import com.torberex.app.model.Practice;
import com.torberex.app.util.TorberexException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventController extends APIInfo {
	private static String TAG = EventController.class.getSimpleName();

	/**
	 * If the response is not valid JSON the stack trace is printed and uiCallBack is never called,
	 * so the UI receives nothing on parse or network failure.
	 */
	public static void getEventItem(final Context context, final UiHelper uiHelper, final long eventId) {
		Response.Listener<String> eventDetail_resListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Event eventDetailItem = new Event();

                try {
                    eventDetailItem.setDetail(new JSONObject(response));
                    uiHelper.uiCallBack(eventDetailItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException fe = new TorberexException(error);
				fe.printError(TAG);
			}
		};
		
		String url = CURRENT_HOST + "/events/" + String.valueOf(eventId);
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, eventDetail_resListener, errorListener);
	}

    /**
     * The first call normally uses isReassign false. If that GET returns an empty array, it calls
     * itself once with isReassign true, which sends the POST form instead. Because the second call
     * has isReassign true, its result is passed on even if empty, so there is at most one retry.
     */
    public static void getEventReqItems(final Context context, final UiHelper uiHelper, final long eventId, final int dst_lang_id, final boolean isReassign, final boolean isReadEvent) {
        Response.Listener<String> eventApproval_resListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArr = new JSONArray(response);
                    if(jsonArr.length() == 0 && !isReassign) {
                        // 데이터가 없으면, 다시 받아옴
                        getEventReqItems(context, uiHelper, eventId, dst_lang_id, true, isReadEvent);
                    }else {
                        // Elements are converted by makeEventReqItems, which drops entries whose
                        // Practice model rejects them.
                        uiHelper.uiCallBack(makeEventReqItems(context, jsonArr));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // No ProgressBar is involved on this path, so null is passed for loading.
        EventController.getEventReqItems(context, eventApproval_resListener, eventId, dst_lang_id, isReassign, null, isReadEvent);
    }

    /**
     * The loading bar, when given, is hidden only on error, so a success listener has to handle
     * it.
     */
    public static void getEventReqItems(final Context context, Response.Listener<String> callbackListener, final long eventId, final int dst_lang_id, final boolean isReassign, final ProgressBar loading, boolean isReadEvent) {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(loading != null) {
                    loading.setVisibility(View.INVISIBLE);
                }

                TorberexException fe = new TorberexException(error);
                fe.printError(context, TAG, fe.getMessage());
            }
        };

        // With eventId 12, dst_lang_id 3 and the "/tr" prefix, a first call is a GET to
        // "/tr/assign?event_id=12&dst_lang_id=3". A reassign sends the same two values as a POST
        // form to "/tr/assign" instead.
        String url = CURRENT_HOST + (isReadEvent ? "/read" : "/tr") + "/assign";
        Map<String, String> params = new HashMap<String, String>();
        if(isReassign) {
            params.put("event_id", String.valueOf(eventId));
            params.put("dst_lang_id", String.valueOf(dst_lang_id));
        }else {
            url += "?event_id=" + eventId + "&dst_lang_id=" + dst_lang_id;
        }

        APIRequestManager.addRequest(context, isReassign ? APIRequestManager.POST : APIRequestManager.GET, url, isReassign ? params : null, callbackListener, errorListener);
    }

	/**
	 * This is a fire-and-forget DELETE whose success listener does nothing, so callers get no
	 * confirmation and errors are only logged.
	 */
	public static void deleteEventReqItem(Context context, long revId, boolean isReadEvent) {
		Response.Listener<String> eventDetail_resListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException fe = new TorberexException(error);
				fe.printError(TAG);
			}
		};
		
		String url = CURRENT_HOST + (isReadEvent ? "/read" : "/tr") + "/received/" + revId;
		
		APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, eventDetail_resListener, errorListener);
	}

    /**
     * The path always uses the "/tr" prefix regardless of event type, and the new text is sent
     * with PUT as tr_content. The response is ignored.
     */
    public static void editEventReqItem(Context context, long revId, String content) {
        Response.Listener<String> eventDetail_resListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);
            }
        };

        String url = CURRENT_HOST + "/tr/received/" + revId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", content);

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, eventDetail_resListener, errorListener);
    }
	
	public static void getEventHistoryItems(final Context context, final UiHelper uiHelper, final long eventId, boolean isReadEvent) {
		// An empty maxId means no max_id cursor is added to the request.
		getEventHistoryItems(context, uiHelper, eventId, "", isReadEvent);
	}
	
	public static void getEventHistoryItems(Context context, final UiHelper uiHelper, final long eventId, String maxId, boolean isReadEvent) {
		Response.Listener<String> eventDetail_reqlistener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The callback runs after the try block, so on a JSON error the items parsed
				// before the failure are still delivered, or an empty list if the body was not an
				// array.
				ArrayList<EventReqRes> resItemList = new ArrayList<EventReqRes>();
				
				try {
                    JSONArray jsonArr = new JSONArray(response);
                    int li = jsonArr.length();
                    for(int i = 0; i < li; i++) {
                        EventReqRes resItem = new EventReqRes();
                        resItem.setModel(jsonArr.getJSONObject(i));
                        resItemList.add(resItem);
                    }
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				uiHelper.uiCallBack(resItemList);
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException fe = new TorberexException(error);
				fe.printError(TAG);
			}
		};
		
		// The page size of 20 and the status filter Y,P,N are fixed for every history request.
		String url = CURRENT_HOST + (isReadEvent ? "/read" : "/tr") + "/received?count=20&status=Y,P,N&event_id=" + eventId;
		
		// maxId must be non-null and numeric when non-empty. Integer.valueOf throws
		// NumberFormatException otherwise. One is subtracted, so "120" sends max_id=119.
		if(!maxId.equals("") && maxId.length() > 0) {
			url += "&max_id=" + (Integer.valueOf(maxId) - 1);
		}
		
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, eventDetail_reqlistener, errorListener);
	}
	
	/**
	 * Each element becomes a Practice only when its setModel(context, obj) returns true. Elements
	 * that fail that check or throw JSONException are skipped, and the order of the rest is kept.
	 */
	public static ArrayList<Practice> makeEventReqItems(Context context, JSONArray resArray) {
		ArrayList<Practice> eventReqItems = new ArrayList<Practice>();
		
		int li = resArray.length();
		
		for(int i = 0; i < li; i++) {
			try {
				JSONObject pracObj = resArray.getJSONObject(i);
				Practice pracItem = new Practice();
				
				if(pracItem.setModel(context, pracObj)) {
					eventReqItems.add(pracItem);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return eventReqItems;
	}
	
	/**
	 * 이벤트 가져오기
	 * @param context
	 * @param res
	 * @param errorListener
	 * @param eventId
	 */
	public static void getEventItem(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, long eventId) throws Exception {
		// This is the listener-based form of getEventItem, sending the same GET "/events/{id}" but
		// leaving parsing to the caller.
		String url = CURRENT_HOST + "/events/" + eventId;
		APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, res, errorListener);
	}
	
	/**
	 * 이벤트 신청하기
	 * @param context
	 * @param res
	 * @param errorListener
	 * @param eventId
	 * @param params
	 */
	public static void joinEvent(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, long eventId, Map<String, String> params) {
		// The caller's map is posted unchanged as the join form.
		String url = CURRENT_HOST + "/events/" + eventId + "/join";
		APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, res, errorListener);
	}
	
	/**
	 * 이벤트 참여하지 않기
	 * @param context
	 * @param res
	 * @param errorListener
	 * @param eventId
	 * @throws Exception
	 */
	public static void dontSeeEvent(Context context, Response.Listener<String> res, Response.ErrorListener errorListener, long eventId) throws Exception {
		// This posts to the same join endpoint as joinEvent, with the fixed form joined=N.
		String url = CURRENT_HOST + "/events/" + eventId + "/join";

		Map<String, String> params = new HashMap<String, String>();
		params.put("joined", "N");
		
		APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, res, errorListener);
	}
}
