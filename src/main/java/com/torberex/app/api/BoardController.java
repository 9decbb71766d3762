/*
 * Builds board and document endpoint URLs on CURRENT_HOST and queues them through
 * APIRequestManager. Reads are GET requests, writing and translating are POST requests, and
 * deleting is a DELETE request. Response callbacks are wrapped with APIController helpers so
 * listeners receive parsed JSONObjects. getBoardItem first works out which language to ask for by
 * matching the requested languages against the user's profile languages. Methods that take no
 * error listener, or receive a null one in getBoardItem, fall back to the shared logging listener.
 */
package com.torberex.app.api;

import android.content.Context;

import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BoardController extends APIController {
    private static final String TAG = BoardController.class.getSimpleName();

    /**
     * No error listener can be passed, so failures are only logged and the caller is not notified.
     */
    public static void getBoardItems(Context context, final FLNetwork.ResponseListener<JSONObject> listener) {
        String url = CURRENT_HOST + "/boards";
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(listener), thisErrorListener);
    }

    public static void getBoardItem(Context context, final FLNetwork.ResponseListener<JSONObject> listener,
                                    final FLNetwork.ErrorListener errorListener, long board_id, List<Language> toLangItems) {

        String url = CURRENT_HOST + "/boards/" + board_id;

        // The language chosen is the first entry of toLangItems whose id appears in
        // UserProfileModel.langItems. If none match, the first entry is used. An empty list falls
        // back to the user's own language. For example, request ids [3, 7] with user ids [7, 1]
        // skip 3 and pick 7.
        int target_lang_id = 0;
        // toLangItems must not be null, because size() is called on it.
        if(toLangItems.size() > 0){
            int lsize = toLangItems.size();
            for(int i=0; i<lsize; i++){
                for(int j=0; j<UserProfileModel.langItems.size(); j++){
                    if(toLangItems.get(i).getId() == UserProfileModel.langItems.get(j).getId()){
                        target_lang_id = toLangItems.get(i).getId();
                        // This break leaves only the inner loop, so the check below is needed to
                        // stop the outer one.
                        break;
                    }
                }
                if(target_lang_id > 0){
                    break;
                }
            }
            if(target_lang_id <= 0){
                target_lang_id = toLangItems.get(0).getId();
            }
        }
        else {
            target_lang_id = UserProfileModel.getMyLangId();
        }

        url += "?lang_id=" + target_lang_id;


        APIRequestManager.addRequest(context, APIRequestManager.GET,
                url, null,
                getVolleyJOListener(listener),
                errorListener == null ? thisErrorListener : getVolleyErrorListener(errorListener));
    }

    public static void getDocumentItems(Context context, final FLNetwork.ResponseListener<JSONObject> listener, long board_id, String beforeId) {
        String url = CURRENT_HOST + "/boards/" + board_id + "/documents";
        // before_id is added only when CharUtil accepts it, and with the correct separator.
        url = getBeforeId(url, beforeId);
        APIRequestManager.addRequest(context, APIRequestManager.GET,
                url, null,
                getVolleyJOListener(listener),
                thisErrorListener);
    }

    public static void getDocumentItem(Context context, final FLNetwork.ResponseListener<JSONObject> listener, long board_id, long document_id, int lang_id) {
        String url = CURRENT_HOST + "/boards/" + board_id + "/" + document_id;
        // lang_id is appended as given, with no validation.
        url += "?lang_id=" + lang_id;

        APIRequestManager.addRequest(context, APIRequestManager.GET,
                url, null,
                getVolleyJOListener(listener),
                thisErrorListener);
    }

    /**
     * 문서 작성
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param board_id
     * @param content
     */
    public static void writeDocument(Context context,
                                     final FLNetwork.ResponseListener<JSONObject> listener,
                                     final FLNetwork.ErrorListener errorListener,
                                     long board_id, String content) {
        // POSTs the content form field to the board URL. getVolleyErrorListener tolerates a null
        // errorListener, so failures are still logged.
        String url = CURRENT_HOST + "/boards/" + board_id;

        Map<String, String> params = new HashMap<>();
        params.put("content", content);

        APIRequestManager.addRequest(context, APIRequestManager.POST,
                url, params,
                getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }

    /**
     * 문서 작성 (언어 설정)
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param board_id
     * @param content
     * @param init_lang
     */
    public static void writeDocument(Context context,
                                     final FLNetwork.ResponseListener<JSONObject> listener,
                                     final FLNetwork.ErrorListener errorListener,
                                     long board_id, String content, int init_lang) {
        String url = CURRENT_HOST + "/boards/" + board_id;

        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Same request as the overload above, with the initial language id added as a form field.
        params.put("lang_id", init_lang + "");

        APIRequestManager.addRequest(context, APIRequestManager.POST,
                url, params,
                getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }

    public static void deleteDocument(Context context,
                                      final FLNetwork.ResponseListener<JSONObject> listener,
                                      final FLNetwork.ErrorListener errorListener,
                                      long board_id, long doc_id) {
        // Uses the same path as getDocumentItem and translateDocument, so only the HTTP method
        // tells the server which action is meant.
        String url = CURRENT_HOST + "/boards/" + board_id + "/" + doc_id;
        APIRequestManager.addRequest(context, APIRequestManager.DELETE,
                url, null,
                getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }

    /**
     * 자유게시판 번역
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param board_id
     * @param document_id
     * @param tr_content
     * @param lang_id
     */
    public static void translateDocument(Context context,
                                         final FLNetwork.ResponseListener<JSONObject> listener,
                                         final FLNetwork.ErrorListener errorListener,
                                         long board_id, long document_id, String tr_content, int lang_id) {
        // A POST to the document path carries the translation text and its target language id.
        String url = CURRENT_HOST + "/boards/" + board_id + "/" + document_id;

        Map<String, String> params = new HashMap<>();
        params.put("lang_id", Integer.toString(lang_id));
        params.put("tr_content", tr_content);

        APIRequestManager.addRequest(context, APIRequestManager.POST,
                url, params,
                getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }
}
