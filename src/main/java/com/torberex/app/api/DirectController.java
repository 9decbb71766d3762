/*
 * Wraps the direct-translation endpoints: finding and following translators, registering and
 * editing the signed-in user's translator profile, language pairs and payout account, and
 * answering and messaging on a direct request. Every method builds a CURRENT_HOST URL, and
 * optionally a form parameter map, then queues it with APIRequestManager.addRequest, so results
 * come back only through listeners. Where no error listener is taken, errors go either to the
 * inherited thisErrorListener or to a local listener that shows the error through
 * TorberexException.printError. Edits under /auth/direct_translator name no user in the path,
 * while followTranslator reads the user id from UserProfileModel.
 */
package com.torberex.app.api;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.DirectLangPair;
import com.torberex.app.model.Field;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectController extends APIController {

    private static String TAG = DirectController.class.getSimpleName();

    public static void getFollowTranslator(Context context, FLNetwork.ResponseListener<JSONArray> listener, long userId, String beforeId) {
        String url = CURRENT_HOST + "/users/" + userId + "/direct/translators";
        // beforeId is appended only when it is non-null, so a null value leaves the query string
        // off entirely.
        if (beforeId != null) url += "?before_id=" + beforeId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(listener), thisErrorListener);
    }

    public static void findTranslator(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , int fromLangId
            , int toLangId
            , String currencyCode
            , long fieldId
            , String findTrAsrOrder
            , String beforeId
    ) {
        // The price bounds of 1 to 1000 and the page size of 20 are fixed; only the language pair,
        // currency, ordering and the optional field and page vary.
        String url = CURRENT_HOST + "/tr/direct/translators?src_lang_id=" + fromLangId + "&dst_lang_id=" + toLangId +
                "&min_price=1&max_price=1000&currency_code=" + currencyCode + "&order=" + findTrAsrOrder +
                "&count=" + 20;
        // A fieldId of 0 or less adds no field filter. Note that beforeId is sent as page, not as
        // before_id; for example, field 0 and beforeId "3" append only &page=3.
        if (fieldId > 0) url += "&field_id=" + fieldId;
        if (beforeId != null) url += "&page=" + beforeId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void followTranslator(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , long trId
            , boolean isFollowingTr
    ) {
        // The follower is UserProfileModel.userId as read when this runs. isFollowingTr true sends
        // DELETE to unfollow, and false sends POST to follow.
        String url = CURRENT_HOST + "/users/" + UserProfileModel.userId + "/direct/translators/" + trId;
        APIRequestManager.addRequest(context, isFollowingTr ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getDirectRequest(Context context, FLNetwork.ResponseListener<JSONObject> listener, final long dtReqId) {
        // The Context overloads cast to FragmentActivity, so any other context type throws
        // ClassCastException. Passing a null errorListener selects the default handler below.
        getDirectRequest((FragmentActivity) context, listener, null, dtReqId);
    }

    public static void getDirectRequest(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, final long dtReqId) {
        getDirectRequest((FragmentActivity) context, listener, errorListener, dtReqId);
    }

    public static void getDirectRequest(final FragmentActivity activity, FLNetwork.ResponseListener<JSONObject> listener, final long dtReqId) {
        getDirectRequest(activity, listener, null, dtReqId);
    }

    public static void getDirectRequest(final FragmentActivity activity, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, final long dtReqId) {
        String url = CURRENT_HOST + "/tr/direct/" + dtReqId;
        // With no caller error handler, a failure shows the error on the activity and pops its
        // back stack, leaving the screen that relied on this request. When the activity is null,
        // the error is dropped.
        if (errorListener == null) {
            errorListener = new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException e) {
                    if (activity != null) {
                        e.printError(activity, e.getMessage());
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            };
        }
        APIRequestManager.addRequest(activity, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getDirectTranslator(Context context, FLNetwork.ResponseListener<JSONObject> listener) {
        String url = CURRENT_HOST + "/auth/direct_translator";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void deleteDirectTranslator(Context context, Response.Listener<String> listener) {
        String url = CURRENT_HOST + "/auth/direct_translator";
        // This delete hands back the raw String response instead of parsed JSON.
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, listener, thisErrorListener);
    }

    public static void setDirectTranslator(final Context context, FLNetwork.ResponseListener<JSONObject> listener
            , String payAccountId, String payAccountName, String payAccountType, boolean termsAgree, ArrayList<DirectLangPair> langPairItems, ArrayList<Field> fieldItems) {
        String url = CURRENT_HOST + "/auth/direct_translator";
        String langPairData = "";
        for (int i = 0; i < langPairItems.size(); i++) {
            langPairData += "{\"src_lang_id\":" + langPairItems.get(i).getFromLangId() + ", \"dst_lang_id\":" + langPairItems.get(i).getToLangId() + ", \"unit_price\":" + langPairItems.get(i).getUnitPrice() + (i < langPairItems.size() - 1 ? "}," : "}");
        }
        langPairData = "" + langPairData;

        // Registration data is sent as form parameters, and the terms agreement is encoded as Y or
        // N.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pay_account_id", payAccountId);
        params.put("pay_account_type", payAccountType);
        params.put("pay_account_name", payAccountName);
        params.put("terms_agreement", termsAgree ? "Y" : "N");
        // Field ids are serialised as a bracketed list; for example, ids 4 and 7 give [4,7]. A
        // null or empty list omits field_id_list entirely.
        if (fieldItems != null && fieldItems.size() > 0) {
            String fieldString = "[";
            for (int i = 0; i < fieldItems.size(); i++) {
                fieldString += fieldItems.get(i).getFieldId() + (i < fieldItems.size() - 1 ? "," : "");
            }
            fieldString += "]";
            params.put("field_id_list", fieldString);
        }

        // Failures are shown in the given context rather than routed to the shared listener, which
        // is why context is declared final for the anonymous class.
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                e.printError(context, e.getMessage());
            }
        };
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void setLangPair(Context context, FLNetwork.ResponseListener<JSONObject> listener, DirectLangPair langPairItems) {
        String url = CURRENT_HOST + "/auth/direct_translator/lang_pair";
        // The pair is hand-built as a JSON object string; for example, languages 1 and 2 at price
        // 30 give {"src_lang_id":1, "dst_lang_id":2, "unit_price":30}. It is sent as the lang_pair
        // form field.
        String langPairData = "{\"src_lang_id\":" + langPairItems.getFromLangId() + ", \"dst_lang_id\":" + langPairItems.getToLangId() + ", \"unit_price\":" + langPairItems.getUnitPrice() + "}";

        Map<String, String> params = new HashMap<String, String>();
        params.put("lang_pair", langPairData);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void deleteLangPair(Context context, FLNetwork.ResponseListener<JSONObject> listener, FLNetwork.ErrorListener errorListener, long langPairItems) {
        // The long argument is a pair id used as the last path segment, not a DirectLangPair.
        String url = CURRENT_HOST + "/auth/direct_translator/lang_pair/" + langPairItems;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void modifyLangPairPrice(Context context, FLNetwork.ResponseListener<JSONObject> listener, DirectLangPair langPairItems) {
        // The pair is identified by getDirectLangId, and the new price travels in the query string
        // of the PUT rather than in a body.
        String url = CURRENT_HOST + "/auth/direct_translator/lang_pair/" + langPairItems.getDirectLangId() + "?unit_price=" + langPairItems.getUnitPrice();
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void modifyPaybackAccount(Context context, FLNetwork.ResponseListener<JSONObject> listener, String payAccountId, String payAccountType, String payAccountName) {
        // Each account value is percent-encoded with Uri.encode because all three values travel in
        // the query string of the PUT.
        String url = CURRENT_HOST + "/auth/direct_translator/account?pay_account_id=" + Uri.encode(payAccountId) + "&pay_account_type=" + Uri.encode(payAccountType)
                + "&pay_account_name=" + Uri.encode(payAccountName);
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void setDirectActive(final Context context, FLNetwork.ResponseListener<JSONObject> listener) {
        String url = CURRENT_HOST + "/auth/direct_translator/active";

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                e.printError(context, e.getMessage());
            }
        };
        // Activation is a PUT with no parameters, and failures are shown in the caller's context
        // by the local listener.
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, null, getVolleyJOListener(listener)
                , getVolleyErrorListener(errorListener));
    }

    public static void getRejectResons(Context context, FLNetwork.ResponseListener<JSONArray> listener, FLNetwork.ErrorListener errorListener) {
        String url = CURRENT_HOST + "/tr/direct/reject_reasons";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJAListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void setAnswerDirectRequest(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener
            , long dtReqId, boolean isAccepted, int ackPrice, String memo, String rejectReasonKey) {
        String url = CURRENT_HOST + "/tr/direct/" + dtReqId + "/answer";

        Map<String, String> params = new HashMap<String, String>();
        // accept is always sent. ack_price is sent only for a positive price, and memo and
        // reject_reason_key only when CharUtil.isValidString accepts them, so an acceptance with
        // price 0 and no memo sends just accept=Y.
        params.put("accept", isAccepted ? "Y" : "N");
        if (ackPrice > 0) params.put("ack_price", String.valueOf(ackPrice));
        if (CharUtil.isValidString(memo)) params.put("memo", memo);
        if (CharUtil.isValidString(rejectReasonKey)) params.put("reject_reason_key", rejectReasonKey);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, getVolleyErrorListener(errorListener));
    }

    public static void getDirectMessages(Context context, FLNetwork.ResponseListener<JSONObject>  listener, FLNetwork.ErrorListener errorListener, long dtReqId, String beforeId) {
        String url = CURRENT_HOST + "/tr/direct/" + dtReqId + "/messages";
        // Paging uses CharUtil.isValidString rather than a null check, so any value it rejects
        // also omits before_id.
        if (CharUtil.isValidString(beforeId)) url += "?before_id=" + beforeId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void sendDirectMessages(Context context, Response.Listener<String> listener, FLNetwork.ErrorListener errorListener
            , long dtReqId, long receiverId, String message) {
        String url = CURRENT_HOST + "/tr/direct/" + dtReqId + "/messages";

        Map<String, String> params = new HashMap<String, String>();
        // user_id names the receiver of the message, not the sender, and the response arrives as a
        // raw String.
        params.put("user_id", String.valueOf(receiverId));
        params.put("message", message);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, getVolleyErrorListener(errorListener));
    }
}
