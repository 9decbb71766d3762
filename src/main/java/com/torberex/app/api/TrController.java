/*
 * Builds REST URLs and form parameters for translation requests, received translations, responses,
 * reports and nearby requests, and hands each one to APIRequestManager, which sends it and routes
 * the reply to the given listeners. Callers pass FLNetwork listeners, which getVolleyJOListener,
 * getVolleyJAListener and getVolleyErrorListener from APIController adapt to Volley callbacks; a
 * few methods take raw Volley listeners instead. Every URL starts from CURRENT_HOST. A new request
 * with audio or image content goes through ProgressUploadAsync rather than the request manager,
 * while text content is a plain POST. For kind or feed codes their switch does not know, the
 * submit, edit, like and report methods call the error listener with null and send nothing.
 */
package com.torberex.app.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.core.api.ProgressUploadAsync;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Field;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrController extends APIController {

    private static final String TAG = TrController.class.getSimpleName();
    /**
     * Overload that passes rfid as false, so the WAITING filter outside the TRANSLATE tab never
     * adds rf_id=Y.
     */
    public static void getTrItems(Context context, int tab, int filter, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener, String $reqID, boolean dataMore) {
        getTrItems(context, tab, filter, callbackListener, errorListener, $reqID, dataMore, false);
    }
    /**
     * Chooses between two endpoints: /tr/more for paging further into new TRANSLATE items, and
     * /tr/requests with detail for everything else, where $reqID becomes before_ids and the tab
     * and filter pick the query flags. Example: tab TRANSLATE, filter DONE, dataMore false, $reqID
     * "55" gives CURRENT_HOST + "/tr/requests?detail=y&before_ids=55&join=Y&selected=Y".
     */
    public static void getTrItems(Context context, int tab, int filter, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener, String $reqID, boolean dataMore, boolean rfid) {
        String url = CURRENT_HOST + "/tr/";

        // Nothing is ever put in this map, so the size check below always passes null and every
        // criterion travels in the query string.
        Map<String, String> parameters = new HashMap<>();
        // The more endpoint is used only when all three conditions hold; dataMore with any other
        // tab or filter falls through to the requests branch.
        if (dataMore && tab == TrRequestType.TAB.TRANSLATE.getCode() && filter == TrRequestType.FILTER.NEW.getCode()) {
            url += "more?";
            // With a null $reqID the after_ids pair is left out, giving more?count=10; otherwise
            // "7" gives more?after_ids=7&count=10, and the trailing & keeps count a separate pair.
            if ($reqID != null) {
                url += "after_ids=" + $reqID + "&";
            }
            url += "count=10";
        } else {
            // In the TRANSLATE tab, WAITING and DONE add join=Y on top of the selected flag, NEW
            // sends selected=N without it, and ALL adds no flag.
            if (tab == TrRequestType.TAB.TRANSLATE.getCode()) {
                url += "requests?detail=y";
                url += "&before_ids=" + $reqID;
                if (filter == TrRequestType.FILTER.NEW.getCode()) {
                    url += "&selected=N";
                } else if (filter == TrRequestType.FILTER.ALL.getCode()) {

                } else if (filter == TrRequestType.FILTER.WAITING.getCode()) {
                    url += "&join=Y&selected=N";
                } else if (filter == TrRequestType.FILTER.DONE.getCode()) {
                    url += "&join=Y&selected=Y";
                }
            } else {
                // Any other tab sends the selected flag without join, and NEED_SELECT uses its own
                // need_select flag; a filter matching none of the branches leaves only detail and
                // before_ids.
                url += "requests?detail=y";
                url += "&before_ids=" + $reqID;
                if (filter == TrRequestType.FILTER.ALL.getCode()) {

                } else if (filter == TrRequestType.FILTER.WAITING.getCode()) {
                    url += "&selected=N";
                    if(rfid){
                        url += "&rf_id=Y";  //추천피드로 들어온 경우 나의 point와 level 작은 요청서 먼저 보여주도록
                    }
                } else if (filter == TrRequestType.FILTER.DONE.getCode()) {
                    url += "&selected=Y";
                } else if (filter == TrRequestType.FILTER.NEED_SELECT.getCode()) {
                    url += "&need_select=Y";
                }
            }
        }
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, (parameters.size() > 0 ? parameters : null)
                , getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    /**
     * Fetches one request with detail=Y by id; when errorListener is null, the shared
     * thisErrorListener from APIController receives failures instead.
     */
    public static void getRequestItem(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener, long reqID){
        String url = CURRENT_HOST + "/tr/requests/" + reqID + "?detail=Y";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(callbackListener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));
    }

    /**
     * 번역받은 아이템 하나 조회
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param recvId
     */
    public static void getReceiveItem(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long recvId) {
        // Same null-errorListener fallback to thisErrorListener as getRequestItem.
        final String url = CURRENT_HOST + "/tr/received/" + recvId + "?detail=Y";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(listener)
                , errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));
    }

    /**
     * Collects the form fields for a new request, dispatches it by content type through the
     * private overload, then stores the chosen language pair in BaseApplication.oriPref. Booleans
     * go out as "Y" or "N"; memo, field_id, lat and lng, free_type and sns_type are sent only when
     * present, so the server sees them as absent rather than empty.
     */
    public static void requestTranslation(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener,
                                          int contentType, int fromLangId, int toLangId, int point, Object data, String memo,
                                          Field field, float[] latLng, boolean isFreeReq, String freeType, String snsType, boolean secret ,ProgressUploadAsync.ProgressListener progressListener){
        String url = CURRENT_HOST + "/tr/requests";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("src_lang_id", String.valueOf(fromLangId));
        parameters.put("dst_lang_id", String.valueOf(toLangId));
        parameters.put("points", String.valueOf(point));
        if(CharUtil.isValidString(memo)){
            parameters.put("memo", memo);
        }
        // A field whose id is 0 or below is treated the same as no field.
        if(field != null && field.getFieldId() > 0){
            parameters.put("field_id", String.valueOf(field.getFieldId()));
        }
        // latLng is read as {lat, lng}; only its first two entries are used.
        if(latLng != null){
            parameters.put("lat", String.valueOf(latLng[0]));
            parameters.put("lng", String.valueOf(latLng[1]));
        }

        parameters.put("free_req", isFreeReq ? "Y" : "N");

        if(freeType != null) {
            parameters.put("free_type", freeType);
        }

        if(snsType != null) {
            parameters.put("sns_type", snsType);
        }
        parameters.put("secret", secret ? "Y" : "N");
        // The request is only queued or started here; the preferences below are written right away
        // without waiting for the reply, so the last pair chosen is stored whatever the outcome.
        requestTranslation(context, listener, errorListener, url, parameters, contentType, data,progressListener);
        SharedPreferences.Editor editor = BaseApplication.oriPref.edit();
        editor.putInt("request_from_lang_id", fromLangId);
        editor.putInt("request_to_lang_id", toLangId);
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    private static void requestTranslation(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener
            , String url, Map<String, String> parameters, int contentType, Object data ,ProgressUploadAsync.ProgressListener progressListener){

        if(contentType == CodeBook.REQUEST_CONTENT_TYPE.AUDIO.getCode()){
            parameters.put("content_type", "A");
            progressUploadFile(context, listener, errorListener, url, parameters, APIMultiPartRequest.REQUEST_TYPE.AUDIO, data,progressListener);
        }else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode()){
            parameters.put("content_type", "I");
            progressUploadFile(context, listener, errorListener, url, parameters, APIMultiPartRequest.REQUEST_TYPE.IMAGE, data,progressListener);
        }else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()){
            parameters.put("content_type", "T");
            parameters.put("content", (String)data);
            APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters, listener, getVolleyErrorListener(errorListener));
        }

    }

    // to send translation request again
    public static void requestTranslationAgain(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long reqID, int amount){
        // Resends request reqID, sending amount as add_points in decimal.
        final String url = CURRENT_HOST + "/tr/requests/" + reqID + "/resend";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("add_points",""+amount);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters
                                        , getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * Unlike requestTranslation, this goes through APIRequestManager.addMultiPartRequest with no
     * progress reporting; the caller supplies url and the parameter map, and content_type is added
     * into that same map. isReadEvent is passed through unchanged.
     */
    public static void uploadFile(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener, String url,
                                  Map<String, String> parameters, APIMultiPartRequest.REQUEST_TYPE contentType, Object data, boolean isReadEvent){
        if(contentType == APIMultiPartRequest.REQUEST_TYPE.AUDIO){
            parameters.put("content_type", "A");
        }else if (contentType == APIMultiPartRequest.REQUEST_TYPE.IMAGE){
            parameters.put("content_type", "I");
        }else if(contentType == APIMultiPartRequest.REQUEST_TYPE.TEXT){
            parameters.put("content_type", "T");
        }
        APIRequestManager.addMultiPartRequest(context, url, parameters, contentType, data, listener, getVolleyErrorListener(errorListener),isReadEvent);
    }

    /**
     * Creates a ProgressUploadAsync and calls execute at once, so each call starts its own upload.
     * data is cast to File, so any other type throws ClassCastException here, before anything is
     * sent.
     */
    public static void progressUploadFile(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener, String url, Map<String, String> parameters, APIMultiPartRequest.REQUEST_TYPE contentType, Object data, ProgressUploadAsync.ProgressListener progressListener){
        ProgressUploadAsync uploadAsync = new ProgressUploadAsync(context, listener, errorListener, url, (File)data, parameters, contentType, progressListener);
        uploadAsync.execute();
    }

    public static void selectTranslation(Context context, FLNetwork.ResponseListener<JSONObject> successListener, FLNetwork.ErrorListener errorListener, long reqId, long translationId){
        // Marks translationId as the chosen response of request reqId, sent as res_id.
        final String url = CURRENT_HOST + "/tr/requests/" + reqId + "/select";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("res_id",String.valueOf(translationId));
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters
                                        , getVolleyJOListener(successListener), getVolleyErrorListener(errorListener));
    }

    /**
     * Posts a translator's answer to request reqId as tr_content; memo is added only when
     * CharUtil.isValidString accepts it. The reply reaches listener as a raw String.
     */
    public static void submitTranslation(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener, long reqId, String translation, String memo){
        final String url = CURRENT_HOST + "/tr/requests/" + reqId;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("tr_content", translation);
        if(CharUtil.isValidString(memo)){
            parameters.put("memo", memo);
        }
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters, listener, getVolleyErrorListener(errorListener));
    }


    /**
     * 플릿또외 기능에 대한 번역 제출
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param kind
     * @param id
     * @param subid
     * @param toLangId
     * @param translation
     */
    public static void submitTranslation(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener,
                                         String kind, long id, long subid, int toLangId, String translation) {
        // The kind code picks the base path; kind "PC", id 3, subid 9 gives CURRENT_HOST +
        // "/products/3/9". An unknown kind reports null to errorListener right away, so
        // errorListener must not be null for such codes.
        String url = CURRENT_HOST;
        switch (kind) {
            case "SO"://트윗
                url += "/twitters/";
                break;
            case "CC"://비디오 커머스
                url += "/contents/";
                break;
            case "PC"://마켓 상품
                url += "/products/";
                break;
            default:
                errorListener.onError(null);
                return;
        }
        url += id + "/" + subid;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("lang_id", Integer.toString(toLangId));
        parameters.put("tr_content", translation);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters
                , getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * "TR" edits a received translation at /tr/received/{id} and ignores reqId and resId; "SO" and
     * "ST" build /{base}/{id}/{reqId}/{resId}. The verb is PUT, unlike the POST used by
     * submitTranslation, and feedCode must not be null since equals is called on it.
     */
    public static void editTranslation(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener,
                                       String feedCode, long id, long reqId, long resId, int toLangId, String translation, String memo) {
        String url = CURRENT_HOST;

        if (feedCode.equals("TR")) { //번역요청서
            url += "/tr/received/" + id;
        } else {
            if (feedCode.equals("SO")) { //플릿또
                url += "/twitters";
            } else if (feedCode.equals("ST")) { //커머스
                url += "/commerce";
            } else {
                errorListener.onError(null);
                return;
            }
            url += "/" + id + "/" + reqId + "/" + resId;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("tr_content", translation);
        parameters.put("lang_id", Integer.toString(toLangId));
        if (CharUtil.isValidString(memo)) {
            parameters.put("memo", memo);
        }

        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, parameters
                , getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }


    /**
     * 번역결과 좋아요, 싫어요
     * @param context
     * @param listener
     * @param errorListener
     * @param resId
     * @param isLike
     * @param isPressed
     */
    public static void likeTranslation(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long resId, boolean isLike, boolean isPressed){
        // isLike picks the like or dislike path and isPressed picks the verb: POST adds the
        // reaction and DELETE removes it, so a caller passes true when the reaction is already
        // set.
        String url = CURRENT_HOST + "/tr/responses/" + resId + (isLike ? "/like" : "/dislike");
        APIRequestManager.addRequest(context, isPressed ? APIRequestManager.DELETE : APIRequestManager.POST, url, null
                , getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * 플릿또외 기능의 번역 좋아요, 싫어요
     * @param context
     * @param callbackListener
     * @param errorListener
     * @param feedCode
     * @param id
     * @param reqId
     * @param resId
     * @param like
     * @param cancel
     */
    public static void likeTranslation(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener
            , FLNetwork.ErrorListener errorListener, String feedCode, long id, long reqId, long resId, boolean like, boolean cancel){
        // Same verb rule as the overload above, with cancel in place of isPressed; feedCode "SO",
        // ids 1, 2, 3 and like false give /twitters/1/2/3/dislike. Only "SO" and "PC" are
        // accepted.
        String url = CURRENT_HOST;

        if (feedCode.equals("SO")) { //플릿또
            url += "/twitters";
        } else if (feedCode.equals("PC")) { //마켓 상품
            url += "/products";
        } else {
            errorListener.onError(null);
            return;
        }
        url += "/" + id + "/" + reqId + "/" + resId + (like ? "/like" : "/dislike");
        APIRequestManager.addRequest(context, cancel ? APIRequestManager.DELETE : APIRequestManager.POST, url, null
                , getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    /**
     * 신고하기
     * @param context
     * @param callbackListener
     * @param errorListener
     * @param code
     * @param reqId
     * @param resId
     * @param translationId
     * @param reason
     */
    public static void report(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener
            , FLNetwork.ErrorListener errorListener, String code, long reqId, long resId, long translationId, int reason){
        // A null URL means the code was unknown or too few ids were given; the error listener gets
        // null and no request is queued.
        String url = makeReportUrl(code, reqId, resId, translationId);
        if (url == null) {
            errorListener.onError(null);
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        // reason goes out in decimal as reason_id.
        parameters.put("reason_id", Integer.toString(reason));
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, parameters, getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    /**
     * 신고 이유 가져온다
     *
     * @param context
     * @param callbackListener
     * @param errorListener
     * @param code
     * @param ids
     */
    public static void getReportItems(Context context, FLNetwork.ResponseListener<JSONArray> callbackListener
            , FLNetwork.ErrorListener errorListener, String code, long... ids) {
        // Uses the same URL as report, but as a GET whose reply is a JSONArray, which is why
        // getVolleyJAListener adapts the callback.
        String url = makeReportUrl(code, ids);
        if (url != null) {
            APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                    , getVolleyJAListener(callbackListener), getVolleyErrorListener(errorListener));
        }
    }

    /**
     * 신고 URL 만들어준다
     *
     * @param kind
     * @param ids
     * @return url (null이면 비정상임)
     */
    private static String makeReportUrl(String kind, long... ids) {

        LogUtil.d("check controller = " + ids.length);

        // ids are used by position: RP needs two (reqId and resId when called from report), TQ and
        // TR one, SO, PC and CC three. Surplus ids are ignored, and too few make the array access
        // throw, which the catch turns into null. Example: kind "RP", ids {4, 8} gives
        // CURRENT_HOST + "/tr/requests/4/8/report".
        String url = CURRENT_HOST;
        try {
            switch (kind) {
                case "RP":
                    url += "/tr/requests/" + ids[0] + "/" + ids[1] + "/report";
                    break;
                case "TQ":
                case "TR":
                    url += "/tr/requests/" + ids[0] + "/report";
                    break;
                case "SO"://트윗
                    url += "/twitters/" + ids[0] + "/" + ids[1] + "/" + ids[2] + "/report";
                    break;
                case "PC"://마켓 상품
                    url += "/products/" + ids[0] + "/" + ids[1] + "/" + ids[2] + "/report";
                    break;
                case "CC"://비디오 커머스
                    url += "/contents/" + ids[0] + "/" + ids[1] + "/" + ids[2] + "/report";
                    break;
                default:
                    url = null;
                    break;
            }
        } catch (IndexOutOfBoundsException e) {
            url = null;
            LogUtil.e(TAG, e);
        }
        return url;
    }

    /**
     * Deletes a received item by id; the listeners are Volley's own, so no FLNetwork adaptation
     * happens and the reply arrives as a raw String.
     */
    public static void hideReceiveItem(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long recvId){
        final String url = CURRENT_HOST + "/tr/received/" + recvId;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, listener, errorListener);
    }

    public static void getLongTrItem(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener, long lTrId){
        // Reads one item by id from the /longtr/requests path, which is kept apart from the /tr
        // paths used elsewhere in this class.
        String url = CURRENT_HOST + "/longtr/requests/" + lTrId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null
                , getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }

    /**
     * 주변 바로번역건 조회
     *
     * @param callbackListener
     * @param errorListener
     * @param loc {lat, lng}
     * @param srcLangId
     * @param dstLangId
     * @param page
     */
    public static void getNearTr(Context context, FLNetwork.ResponseListener<JSONObject> callbackListener, FLNetwork.ErrorListener errorListener, float[] loc, int srcLangId, int dstLangId, int page){
        // loc is read as {lat, lng}, and floats are appended in Java's default format, so 37.5f
        // becomes "37.5". page is added only when positive, so 0 and negatives leave the paging
        // choice to the server.
        String url = CURRENT_HOST + "/tr/requests/near?" + "lat=" + loc[0] + "&lng=" + loc[1] + "&src_lang_id=" + srcLangId + "&dst_lang_id=" + dstLangId;

        if(page > 0){
            url += "&page=" + page;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(callbackListener), getVolleyErrorListener(errorListener));
    }
}
