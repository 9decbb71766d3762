/*
 * Builds event-related REST calls against CURRENT_HOST and queues each one with APIRequestManager.
 * Every method is static, keeps no state and returns nothing, so results arrive only through the
 * listeners passed in. URL paths nest from an event, to one of its origins, to a result id under
 * that origin. The caller's FLNetwork listeners are wrapped by the inherited getVolley*Listener
 * helpers before queuing. When no error listener is given, or getEventItem receives null, the
 * inherited thisErrorListener is used instead.
 */
package com.torberex.app.api;

import android.content.Context;
import android.os.Build;

import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.util.CharUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventController extends APIController {

    private static String TAG = EventController.class.getSimpleName();

    /**
     * Posts a join for eventId with joined=Y and the device model. Gender and age_group are sent
     * only when CharUtil.isValidString accepts them; otherwise the key is left out of the body.
     */
    public static void joinEvent(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long eventId, String gender, String age_group) {
        final String url = CURRENT_HOST + "/events/" + eventId + "/join";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("joined", "Y");
        params.put("device_name", Build.MODEL);

        if(CharUtil.isValidString(gender)) {
            params.put("gender", gender);
        }
        if(CharUtil.isValidString(age_group)) {
            params.put("age_group", age_group);
        }

        APIRequestManager.addRequest(cont, APIRequestManager.POST, url, params, getVolleyJOListener(success), getVolleyErrorListener(error));
    }

    public static void getEventItem(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id) {
        final String url = CURRENT_HOST + "/events/" + event_id;
        // A null error listener falls back to thisErrorListener rather than being wrapped.
        APIRequestManager.addRequest(cont, APIRequestManager.GET, url, null, getVolleyJOListener(success), error == null ? thisErrorListener : getVolleyErrorListener(error));
    }

    /**
     * before_id pages backwards. Without a valid id the first page is requested; with before_id
     * "120" the URL becomes /events?before_id=120.
     */
    public static void getEventItems(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, String before_id) {
        String url = CURRENT_HOST + "/events";
        if (CharUtil.isValidString(before_id)) {
            url = url + "?before_id="+before_id;
        }

        APIRequestManager.addRequest(cont, APIRequestManager.GET, url, null, getVolleyJOListener(success), getVolleyErrorListener(error));
    }

    /**
     * -1 means there is no previous origin, which sends a GET with no parameters. Any other value
     * switches to a POST carrying after_origin_id, so 57 is sent as after_origin_id=57. The
     * response is a JSONArray, so the array listener wrapper is used.
     */
    public static void getOriginItems(Context cont, FLNetwork.ResponseListener<JSONArray> success, FLNetwork.ErrorListener error, long event_id, long last_origin_id) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/assign";
        Map<String, String> params = null;

        if (last_origin_id != -1) {
            params = new HashMap<String, String>();
            params.put("after_origin_id", String.valueOf(last_origin_id));
        }

        APIRequestManager.addRequest(cont, last_origin_id == -1 ? APIRequestManager.GET : APIRequestManager.POST, url, params == null ? null : params, getVolleyJAListener(success), getVolleyErrorListener(error));

    }

    /**
     * Uploads an audio answer for one origin as a multipart request, with event_type as a form
     * field; the final true is passed straight to addMultiPartRequest.
     */
    public static void translateOriginItem(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id, long origin_id, String event_type, File file) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/origins/" + origin_id;
        final Map<String, String> params = new HashMap<String, String>();
        params.put("event_type", event_type);
        APIRequestManager.addMultiPartRequest(cont, url, params, APIMultiPartRequest.REQUEST_TYPE.AUDIO, file, getVolleyJOListener(success), getVolleyErrorListener(error), true);
    }

    /**
     * Text overload of the same endpoint, posting the translation as tr_content instead of a file.
     */
    public static void translateOriginItem(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id, long origin_id, String event_type, String tr) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/origins/" + origin_id;
        final Map<String, String> params = new HashMap<String, String>();
        params.put("event_type", event_type);
        params.put("tr_content", tr);

        APIRequestManager.addRequest(cont, APIRequestManager.POST, url, params, getVolleyJOListener(success), getVolleyErrorListener(error));
    }

    /**
     * Replaces result tr_id of an origin with a PUT; event_id_type is sent under the key
     * event_type.
     */
    public static void editOriginItem(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id, long origin_id, long tr_id, String tr_content, String event_id_type) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/origins/" + origin_id + "/res/" + tr_id;
        final Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", tr_content);
        params.put("event_type", event_id_type);
        APIRequestManager.addRequest(cont, APIRequestManager.PUT, url, params, getVolleyJOListener(success), getVolleyErrorListener(error));
    }

    public static void skipOriginItem(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id, long origin_id) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/origins/" + origin_id + "/skip";
        APIRequestManager.addRequest(cont, APIRequestManager.POST, url, null, getVolleyJOListener(success), getVolleyErrorListener(error));
    }

    /**
     * Fetches history 20 entries at a time for one event_type, continuing from before_id when it
     * is valid. There is no error parameter, so failures go to thisErrorListener.
     */
    public static void getEventHistoryItems(Context cont, FLNetwork.ResponseListener<JSONObject> success, long event_id, String event_type, String before_id) {

        String url = CURRENT_HOST + "/events/" + event_id + "/history?count=20&event_type=" + event_type;
        if (CharUtil.isValidString(before_id))
            url += "&before_id=" + before_id;


        APIRequestManager.addRequest(cont, APIRequestManager.GET, url, null, getVolleyJOListener(success), thisErrorListener);

    }

    public static void getStatistic(Context cont, FLNetwork.ResponseListener<JSONObject> success, FLNetwork.ErrorListener error, long event_id) {

        final String url = CURRENT_HOST + "/events/" + event_id + "/stat";
        APIRequestManager.addRequest(cont, APIRequestManager.GET, url, null, getVolleyJOListener(success), getVolleyErrorListener(error));
    }
}
