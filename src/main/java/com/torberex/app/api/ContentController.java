/*
 * Builds requests for galleries, content lists and details, content cuts, curators, and like or
 * follow toggles. Each method composes a CURRENT_HOST URL from its ids and queues it through
 * APIRequestManager.addRequest, and responses reach callers only via listeners. FLNetwork
 * listeners are adapted with the inherited getVolley* wrappers, while the curator calls take raw
 * Volley listeners and forward them untouched. The toggle methods use the caller's current state
 * to pick the verb: true sends DELETE to undo, and false sends POST to apply.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.ui.discovery.SearchListFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ContentController extends APIController {
    private static final String TAG = ContentController.class.getSimpleName();


    /**
     * 공통 API
     */
    public static void searchGallery(Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , String page
            , long galleryId
            , String search) {
        try {
            // The query is trimmed and then URL-encoded; a null search throws NullPointerException
            // here, before any request is queued.
            search = URLEncoder.encode(search.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Page size is fixed at 10. For example, gallery 5, page "2" and search "a b" yield
        // /galleries/5/search?q=a+b&page=2&count=10.
        String url = CURRENT_HOST + "/galleries/" + galleryId + "/search?q=" + search
                + "&page=" + page
                + "&count=" + 10;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getGalleryItem(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , String page
            , long galleryId
            , long sourceId
            , long targetId
    ) {
        String url = CURRENT_HOST + "/galleries/" + galleryId + "/nodes";
        // The source segment is added only for a positive sourceId, and targetId is sent as
        // lang_id. For example, gallery 3, source 0, target 2 and page "1" give
        // /galleries/3/nodes?lang_id=2&page=1.
        if (sourceId > 0) url += "/" + sourceId;
        url += "?lang_id=" + targetId + "&page=" + page;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    /**
     * 플리토픽
     */
    public static void getContentItems(Context context, FLNetwork.ResponseListener<JSONObject> listener, SearchListFragment.CONTENT_CALL_TYPE type, String firstId, int langId) {
        // A curatorId of -1 means no curator filter, so this overload never adds curator_id.
        getContentItems(context, listener, type, -1, firstId, langId);
    }

    /**
     * Builds the content list query. TORBEREX_PICK adds the pick flag. CURATOR_PAGE adds curator_id
     * only when curatorId is not -1. Any other type filters by language alone.
     */
    public static void getContentItems(Context context, FLNetwork.ResponseListener<JSONObject> listener, SearchListFragment.CONTENT_CALL_TYPE type, long curatorId, String firstId, int langId) {
        String url = CURRENT_HOST + "/contents?lang_id=" + langId;
        if (type == SearchListFragment.CONTENT_CALL_TYPE.TORBEREX_PICK) {
            url += "&torberex_pick=Y";
        } else if (type == SearchListFragment.CONTENT_CALL_TYPE.CURATOR_PAGE && curatorId != -1) {
            url += "&curator_id=" + curatorId;
        }
        // A null firstId omits before_id; any other value is sent exactly as given.
        if (firstId != null) url += "&before_id=" + firstId;
        // Errors go to the shared inherited thisErrorListener, so callers of either
        // getContentItems overload cannot supply their own error handling.
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void getContentDetail(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , int langId
            , long contentId
    ) {
        String url = CURRENT_HOST + "/contents/" + contentId + "?lang_id=" + langId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void getCurator(
            Context context
            , Response.Listener listener
            , Response.ErrorListener errorListener
            , long curatorId
    ) {
        String url = CURRENT_HOST + "/curators/" + curatorId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getCuratorItem(
            Context context
            , Response.Listener listener
            , Response.ErrorListener errorListener
            , long curatorId
    ) {
        String url = CURRENT_HOST + "/curators/" + curatorId + "/contents";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public static void getContentCut(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , long contentId
            , long cutId
            , int langId
    ) {
        // Cut ids nest under the content id. For example, content 10, cut 4 and language 2 give
        // /contents/10/4?lang_id=2.
        String url = APIController.CURRENT_HOST + "/contents/" + contentId + "/" + cutId + "?lang_id=" + langId;
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void likeContent(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , boolean isPressed
            , long contentId
    ) {
        String url = CURRENT_HOST + "/contents/" + contentId + "/like";
        // isPressed is the current like state: true sends DELETE to remove the like, and false
        // sends POST to add it. Callers must pass the state from before the tap, not after it.
        APIRequestManager.addRequest(context, isPressed ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void likeContentCutTr(
            Context context
            , FLNetwork.ResponseListener<JSONObject> listener
            , FLNetwork.ErrorListener errorListener
            , boolean likeResult
            , long contentId
            , long cutInfoId
            , long cutTrId
    ) {
        String url = CURRENT_HOST + "/contents/" + contentId + "/" + cutInfoId + "/" + cutTrId + "/like";
        // Follows the same toggle rule as likeContent, keyed by likeResult, on a three-level path
        // of content, cut info and cut translation ids.
        APIRequestManager.addRequest(context, likeResult ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, getVolleyJOListener(listener), getVolleyErrorListener(errorListener));
    }

    public static void followCurator(
            Context context
            , Response.Listener listener
            , Response.ErrorListener errorListener
            , boolean isCuratorFollowed
            , long curatorId
    ) {
        String url = CURRENT_HOST + "/curators/" + curatorId + "/follow";
        // The follow state picks the verb as in the like methods, and the raw Volley listeners
        // receive the response untranslated.
        APIRequestManager.addRequest(context, isCuratorFollowed ? APIRequestManager.DELETE : APIRequestManager.POST, url, null, listener, errorListener);
    }
}
