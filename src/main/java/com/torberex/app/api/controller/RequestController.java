/*
 * Builds the URLs and form parameters for the translation-request and feed-translation endpoints
 * and hands each call to a network layer. Most methods queue the call with APIRequestManager and
 * report back through the Volley listeners they are given. A few (deleteTranlation,
 * getTranslationsList, getMachineTranslation) instead call the inherited requestImpl with a
 * host-relative path and, where they read the result, parse the returned body in place and return
 * a value. The methods keyed by CodeBook.NEWSFEED turn the feed kind into a path segment; several
 * of them return without sending anything when the kind is not one they support. No state is
 * shared between calls beyond the TAG constant.
 */
package com.torberex.app.api.controller;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIMultiPartRequest;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.request.AbsTabListView;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.util.CharUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestController extends APIInfo {
    private static final String TAG = "RequestController";

    /**
     * Fetches one page of the request lists. The tab picks the received ("/tr/received/feed") or
     * requested ("/tr/request/feed") feed, and the filter adds query flags. The action picks
     * prev_id or next_id as the paging direction, and isMore switches to the separate "more"
     * endpoint.
     */
    public static void getTrItems(Context context, int tab, int filter,
                                  Response.Listener listener, Response.ErrorListener errorListener,
                                  AbsTabListView.ACTION action, long feedId, boolean isMore) {
        String url = CURRENT_HOST + "/tr/";
        Map<String, String> params = new HashMap<String, String>();

        //번역하기 리스트 일때만 more

        if (isMore && tab == TrRequestType.TAB.TRANSLATE.getCode() && filter == TrRequestType.FILTER.NEW.getCode()) {
            // Only the translate tab with the NEW filter uses "more", and only when isMore is set.
            // feedId is sent unadjusted here. For example, 50 gives "more?next_id=50&count=10",
            // and -1 leaves next_id out: "more?count=10".
            url += "more?";
            if (feedId != -1) url += "next_id=" + feedId + "&";
            url += "count=10";

        } else {

            if (tab == TrRequestType.TAB.TRANSLATE.getCode()) {

                // The paging id gets the literal prefix TR here and TQ in the request-tab branch.
                // Its value comes from getId. For example, BOTTOM_REFRESH with feedId 120 gives
                // "prev_id=TR119".
                url += "received/feed?detail=y&" + (action == AbsTabListView.ACTION.BOTTOM_REFRESH ? "prev_id" : "next_id") + "=TR" + getId(action, feedId);

                // Filter codes not matched below add nothing, the same as ALL.
                if (filter == TrRequestType.FILTER.NEW.getCode())
                    url += "&join=N&selected=N";
                else if (filter == TrRequestType.FILTER.ALL.getCode()) {
                    // no extra filter for ALL
                } else if (filter == TrRequestType.FILTER.WAITING.getCode())
                    url += "&join=Y&selected=N";
                else if (filter == TrRequestType.FILTER.DONE.getCode())
                    url += "&join=Y&selected=Y";
            } else {

                url += "request/feed?detail=y&" + (action == AbsTabListView.ACTION.BOTTOM_REFRESH ? "prev_id" : "next_id") + "=TQ" + getId(action, feedId);

                // The request tab has no NEW case, so NEW and any other unmatched code add no
                // selected flag.
                if (filter == TrRequestType.FILTER.ALL.getCode())
                    ; // no extra filter for ALL
                else if (filter == TrRequestType.FILTER.WAITING.getCode())
                    url += "&selected=N";
                else if (filter == TrRequestType.FILTER.DONE.getCode())
                    url += "&selected=Y";
            }
        }


        // Every filter is carried in the URL. When params is empty, null is sent instead of the
        // map.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, params.size() > 0 ? params : null, listener, errorListener);
    }

    /**
     * Moves the cursor one past the given id in the paging direction: minus one for
     * BOTTOM_REFRESH, plus one otherwise. A feedId of 0 stays 0 either way. For example, 120
     * becomes 119 or 121.
     */
    private static long getId(AbsTabListView.ACTION action, long feedId) {
        long result = 0;
        if (action == AbsTabListView.ACTION.BOTTOM_REFRESH) {
            result = feedId == 0 ? 0 : feedId - 1;
        } else {
            result = feedId == 0 ? 0 : feedId + 1;
        }
        return result;
    }

    public static void getTrItem(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, AbsTrRequest item) {
        String url = CURRENT_HOST + "/tr/request/" + item.getReqId() + "?detail=Y";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void requestText(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, int from, int to, int points,
                                   String content, String memo) throws Exception {
        // Casts null to Map to pick the Map overload, so no extra keys are added.
        requestText(context, listener, errorListener, from, to, points, content, memo, (Map<String, String>) null);
    }

    public static void requestText(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, int from, int to, int points,
                                   String content, String memo, String type, long id, long extraId, long extraId2) throws Exception {
        // The meaning of id, extraId and extraId2 depends on type, which is matched without regard
        // to case. A null type throws NullPointerException at the first equalsIgnoreCase.
        Map<String, String> reqType = new HashMap<String, String>();
        reqType.put("type", type);
        if (type.equalsIgnoreCase("SO")) {
            reqType.put("twitter_id", "" + id);
            reqType.put("tweet_id", "" + extraId);
            reqType.put("tr_id", "" + extraId2);
        } else if (type.equalsIgnoreCase("ST")) {
            reqType.put("product_id", "" + id);
            reqType.put("cut_id", "" + extraId);
            reqType.put("cut_tr_id", "" + extraId2);
        } else if (type.equalsIgnoreCase("CO")) {
            reqType.put("content_id", "" + id);
            reqType.put("cut_id", "" + extraId);
            reqType.put("cut_tr_id", "" + extraId2);
        } else {
            // An unrecognised type also removes the "type" key, so the resulting empty map adds
            // nothing to the request.
            reqType.clear();
        }

        requestText(context, listener, errorListener, from, to, points,
                content, memo, reqType);

    }

    public static void requestText(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, int from, int to, int points,
                                   String content, String memo, Map<String, String> extra) throws Exception {
        String url = CURRENT_HOST + "/tr/request";
        Map<String, String> params = new HashMap<String, String>();
        params.put("src_lang_id", "" + from);
        params.put("dst_lang_id", "" + to);
        params.put("points", "" + points);
        params.put("content", content);
        params.put("content_type", "T");
        // memo is sent only when CharUtil.isValidString accepts it.
        if (CharUtil.isValidString(memo))
            params.put("memo", memo);
        // extra is merged last, so any key it shares with the base fields, such as content_type,
        // replaces the base value.
        if (extra != null)
            params.putAll(extra);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }

    public static void requestMultiPart(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                        APIMultiPartRequest.REQUEST_TYPE type, Object content, int from, int to, int points, String memo) {
        String url = CURRENT_HOST + "/tr/request";
        Map<String, String> params = new HashMap<String, String>();
        params.put("src_lang_id", String.valueOf(from));
        params.put("dst_lang_id", String.valueOf(to));
        params.put("points", String.valueOf(points));
        if (CharUtil.isValidString(memo)) {
            params.put("memo", memo);
        }

        // isReadRequest is false on this path. The audio read submission in TRRequestController
        // passes true.
        requestMultiPart(context, listener, errorListener, url, params, type, content, false);
    }

    public static void requestMultiPart(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String url, Map<String, String> params,
                                        APIMultiPartRequest.REQUEST_TYPE type, Object content, boolean isReadRequest) {
        // set 'content_type' from the request type
        if (type == APIMultiPartRequest.REQUEST_TYPE.AUDIO) {
            params.put("content_type", "A");
        } else if (type == APIMultiPartRequest.REQUEST_TYPE.IMAGE) {
            params.put("content_type", "I");
        } else if (type == APIMultiPartRequest.REQUEST_TYPE.TEXT) {
            params.put("content_type", "T");
        }
        // The content_type entries are written into the caller's params map. A type other than
        // AUDIO, IMAGE or TEXT sends no content_type at all.
        APIRequestManager.addMultiPartRequest(context, url, params, type, content, listener, errorListener, isReadRequest);
    }

    public static void submitTranslation(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long id, String content, String memo) {
        String url = CURRENT_HOST + "/tr/request/" + id;
        Map<String, String> params = new HashMap<String, String>();

        params.put("tr_content", content);
        // Unlike requestText, memo is added even when empty or null.
        params.put("memo", memo);
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }

    public static void editTranslation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener,
                                       CodeBook.NEWSFEED menuCode, long id, String translation) throws Exception {

        // Replaces an existing translation with a PUT to the received item. menuCode does not
        // affect the URL.
        String url = CURRENT_HOST + "/tr/received/" + id;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", translation);
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, callbackListener, errorListener);

    }

    public static void submitTranslation(Context context, final Response.Listener<String> callbackListener, final Response.ErrorListener errorListener,
                                         CodeBook.NEWSFEED menuCode, long feedId, long extraId, int from, String content) {
        String url = CURRENT_HOST;
        // Only SOCIALMEDIA, CONTENT and DEALS produce a request. Any other code returns without
        // sending, so neither listener is called.
        if (menuCode == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitter/";
        } else if (menuCode == CodeBook.NEWSFEED.CONTENT) {
            url += "/content/";
        } else if (menuCode == CodeBook.NEWSFEED.DEALS) {
            url += "/commerce/";
        } else return;
        // For example, SOCIALMEDIA with feedId 7 and extraId 9 posts to "/twitter/7/9". The from
        // argument is sent as lang_id.
        url += feedId + "/" + extraId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("lang_id", Integer.toString(from));
        params.put("tr_content", content);

        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, callbackListener, errorListener);

    }

    // 修改translation
    public static void editTranslation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener, CodeBook.NEWSFEED menuCode, long feedId, long extraId, long trId, String translation) throws Exception {
        String url = CURRENT_HOST;
        // This method does not return for other codes. CONTENT, for example, adds no segment, and
        // the URL becomes the host followed by "/feedId/extraId/trId".
        if (menuCode == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitter";
        } else if (menuCode == CodeBook.NEWSFEED.DEALS) {
            url += "/commerce";
        }
        url += "/" + feedId + "/" + extraId + "/" + trId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tr_content", translation);
        APIRequestManager.addRequest(context, APIRequestManager.PUT, url, params, callbackListener, errorListener);
    }

    public static void deleteTranlation(CodeBook.NEWSFEED menuCode, long feedId, long extraId, long trId) throws Exception {
        // The path is host-relative because requestImpl is called instead of APIRequestManager.
        // Codes other than SOCIALMEDIA and DEALS return before anything is sent.
        String url = "";
        if (menuCode == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitter";
        } else if (menuCode == CodeBook.NEWSFEED.DEALS) {
            url += "/commerce";
        } else return;
        url += "/" + feedId + "/" + extraId + "/" + trId;
        Log.e(TAG, "deleteTranlation:" + url);
        // Called with null parameters and the DELETE method. Whatever requestImpl returns is
        // discarded.
        requestImpl(url, null, "DELETE");
    }

    // 为translation增加like功能
    public static void likeTRTranslation(Context context,
                                         Response.Listener listener, Response.ErrorListener errorListener, long resId, boolean like, boolean cancel) {
        String url = CURRENT_HOST + "/tr/responses/" + resId;
        url += (like ? "/like" : "/dislike");
        // The two flags combine into four calls. For example, like=true with cancel=false POSTs to
        // "/like", and like=false with cancel=true DELETEs "/dislike".
        APIRequestManager.addRequest(context, (cancel ? APIRequestManager.DELETE : APIRequestManager.POST), url, null, listener, errorListener);
    }


    public static void likeTranslation(Context context, Response.Listener<String> callbackListener, Response.ErrorListener errorListener,
                                       CodeBook.NEWSFEED menuCode, long feedId, long extraId,
                                       long translationId, boolean like, boolean isCancelLike) throws Exception {
        String url = CURRENT_HOST;
        if (menuCode == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitter";
        } else if (menuCode == CodeBook.NEWSFEED.DEALS) {
            url += "/commerce";
        }
        // For example, DEALS, 3, 4, 5 with like=true gives "/commerce/3/4/5/like", and
        // isCancelLike turns the POST into a DELETE.
        url += "/" + feedId + "/" + extraId + "/" + translationId + (like ? "/like" : "/dislike");
        APIRequestManager.addRequest(context, (isCancelLike ? APIRequestManager.DELETE : APIRequestManager.POST), url, null, callbackListener, errorListener);

    }


    public static void reportRequest(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long id, int reasonId) throws Exception {
        // Passes -1 as resId, which reportContent reads as "no response segment".
        reportContent(context, listener, errorListener, id, -1l, reasonId);
    }

    public static void reportContent(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long id, long resId, int reasonId) throws Exception {
        // For example, id 5 gives "/tr/request/5/report", and id 5 with resId 8 gives
        // "/tr/request/5/8/report".
        String url = CURRENT_HOST + "/tr/request/" + id + (resId == -1 ? "" : "/" + resId) + "/report";


        Map<String, String> params = new HashMap<String, String>();
        params.put("reason_id", Integer.toString(reasonId));
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }

    public static void hideReceiveItem(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long id) {
        // Sends a DELETE for the received item with no body.
        String url = CURRENT_HOST + "/tr/received/" + id;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, listener, errorListener);
    }

    //获取任务关联具体语言的所有Translations
    public static List<Translation> getTranslationsList(CodeBook.NEWSFEED type, long feedId, long extraId, int languageId) throws Exception {
        List<Translation> list = null;
        // Returns null without any request when any id is zero or negative. It also returns null
        // for an unsupported feed type.
        if ((feedId <= 0) || (extraId <= 0) || (languageId <= 0)) return list;

        String url = "";
        String interal = "";
        if (type == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url = "/twitter";
            // The name of the response array depends on the feed: tweet_tr for social media,
            // cut_tr for content and deals.
            interal = "tweet_tr";
        } else if (type == CodeBook.NEWSFEED.CONTENT) {
            url = "/content";
            interal = "cut_tr";
        } else if (type == CodeBook.NEWSFEED.DEALS) {
            url = "/commerce";
            interal = "cut_tr";
        } else {
            return null;
        }
        url += "/" + feedId + "/" + extraId + "?lang_id=" + languageId;
        // requestImpl's returned body must be a JSON object, or the JSONObject constructor throws.
        JSONObject jsonObject = new JSONObject(requestImpl(url));

        list = new ArrayList<Translation>();
        // getJSONArray throws JSONException if the key is missing, so an empty list is returned
        // only when the array is present but empty.
        JSONArray jsonArray = jsonObject.getJSONArray(interal);
        for (int loop = 0; loop < jsonArray.length(); loop++) {
            JSONObject jsonTranslationObject = jsonArray.getJSONObject(loop);
            // Each translation is tagged with the feed type and ids it was fetched for, then
            // filled from its JSON element.
            Translation translation = new Translation(type, feedId, extraId);
            translation.setModel(jsonTranslationObject);
            list.add(translation);
        }
        return list;
    }

    // 对translation进行举报
    public static void reportTranslation(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                         CodeBook.NEWSFEED type, long feedId, long extraId, long transactionId, int reasonId) throws Exception {

        String url = CURRENT_HOST;
        // Only SOCIALMEDIA and DEALS are reported. CONTENT and other codes return without sending.
        if (type == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitter";
        } else if (type == CodeBook.NEWSFEED.DEALS) {
            url += "/commerce";
        } else return;
        url += "/" + feedId + "/" + extraId + "/" + transactionId + "/report";

        Map<String, String> params = new HashMap<String, String>();
        params.put("reason_id", Integer.toString(reasonId));
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, errorListener);
    }


    public static String getMachineTranslation(CodeBook.NEWSFEED type, long feedId, long extraId, int languageId) throws Exception {
        String result = null;
        String url = "";
        if (type == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url = "/twitter";
        } else if (type == CodeBook.NEWSFEED.DEALS) {
            url = "/commerce";
        } else return null;
        url += "/" + feedId + "/" + extraId + "/mt" + "?lang_id=" + languageId;
        JSONObject jsonObject = new JSONObject(requestImpl(url));
        // The result stays null when tr_content is missing or JSON null, as well as when the type
        // is unsupported.
        if (jsonObject.has("tr_content") && !jsonObject.isNull("tr_content")) {
            result = jsonObject.getString("tr_content");
        }
        return result;
    }

    // add the pronunciation
  public static void getPronunciationText(Context context, Response.Listener listener, Response.ErrorListener errorListener, String content, Language lang) {
        try {
            // The text is percent-encoded as UTF-8, with spaces becoming "+". If encoding fails,
            // the raw text is put into the URL unchanged.
            content = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //set the searching url
        String url = "http://translate.google.com/translate_a/t?client=s&hl=" + lang.getCode() + "&sl=" + lang.getCode() + "&tl=en&text=" + content;
        // addExRequest is used here because the URL is absolute and not on CURRENT_HOST.
        // lang.getCode() serves as both interface and source language, and the target is fixed to
        // en.
        APIRequestManager.addExRequest(context, APIRequestManager.GET, url, null, listener, errorListener);


    }


    public static void getLongTrItem(Context context, Response.Listener listener, Response.ErrorListener errorListener, long longReqId) {
        // Fetches one long request by id with a GET to the longtr endpoint.
        String url = CURRENT_HOST + "/longtr/requests/" + longReqId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }
}
