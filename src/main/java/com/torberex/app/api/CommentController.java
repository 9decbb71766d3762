/*
 * Builds comment endpoints for several kinds of parent items and queues them. A short type string
 * selects the parent path, and deleting, listing and adding comments share the same mapping. An
 * unrecognised type returns silently, with no request and no callback. Reporting is sent only for
 * the SOCIALMEDIA newsfeed type. addCommentItem sends a plain form POST through APIRequestManager
 * when there is no file, and hands the request to ProgressUploadAsync when a file is attached.
 */
package com.torberex.app.api;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.core.api.APIMultiPartRequest;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.core.api.ProgressUploadAsync;
import com.torberex.app.global.CodeBook;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommentController extends APIController {
    public static final String TAG = CommentController.class.getSimpleName();

    /**
     * 댓글 삭제
     *
     * @param context
     * @param type
     * @param listener
     * @param key1
     * @param key2
     * @param comment_id
     */
    public static void deleteComment(Context context, String type, Response.Listener listener, long key1, long key2, long comment_id) {
        // "SO" uses both keys, while the other codes use only key1, and "TQ" and "TR" share one
        // path. For example, "CO" with key1 12 and comment 5 gives CURRENT_HOST +
        // "/contents/12/comments/5".
        String url = CURRENT_HOST;

        // A switch on a null String throws NullPointerException.
        switch (type) {
            case "SO":
                url += "/twitters/" + key1 + "/" + key2;
                break;
            case "CO":
                url += "/contents/" + key1;
                break;
            case "ST":
                url += "/products/" + key1;
                break;
            case "NW":
                url += "/news/" + key1;
                break;
            case "PL":
                url += "/polls/" + key1;
                break;
            case "TQ":
            case "TR":
                url += "/tr/requests/" + key1;
                break;
            default:
                return;
        }

        url += "/comments/" + comment_id;

        // The caller's Volley listener receives the raw response without JSON parsing. Errors go
        // only to the shared logging listener.
        APIRequestManager.addRequest(context, APIRequestManager.DELETE, url, null, listener, thisErrorListener);
    }

    /**
     * 댓글 신고
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param type
     * @param key1
     * @param key2
     * @param co_no
     * @throws Exception
     */
    public static void reportComment(Context context, Response.Listener listener, Response.ErrorListener errorListener, CodeBook.NEWSFEED type, long key1, long key2, long co_no) throws Exception {
        String url = CURRENT_HOST;
        // For any other type nothing is sent and neither listener is called. This path uses
        // "/comment/" and adds "/report".
        if (type == CodeBook.NEWSFEED.SOCIALMEDIA) {
            url += "/twitters/" + key1 + "/" + key2 + "/comment/" + co_no;
            url = url + "/report";
            APIRequestManager.addRequest(context, APIRequestManager.POST, url, null, listener, errorListener);
        }
    }

    /**
     * 댓글 리스트 요청
     *
     * @param context
     * @param type
     * @param listener
     * @param errorListener
     * @param key1
     * @param key2
     * @param before_id
     */
    public static void getCommentItems(Context context, String type, final FLNetwork.ResponseListener<JSONObject> listener, final FLNetwork.ErrorListener errorListener, long key1, long key2, String before_id) {

        String url = CURRENT_HOST;
        switch (type) {
            case "SO":
                url += "/twitters/" + key1 + "/" + key2;
                break;
            case "CO":
                url += "/contents/" + key1;
                break;
            case "ST":
                url += "/products/" + key1;
                break;
            case "NW":
                url += "/news/" + key1;
                break;
            case "PL":
                url += "/polls/" + key1;
                break;
            case "TQ":
            case "TR":
                url += "/tr/requests/" + key1;
                break;
            default:
                return;
        }

        url += "/comments";

        // before_id is appended for any non-null value, with no validity check, unlike
        // APIController.getBeforeId.
        if (before_id != null) {
            url += "?before_id=" + before_id;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null,
                getVolleyJOListener(listener),
                getVolleyErrorListener(errorListener));
    }

    /**
     * 댓글달기
     *
     * @param context
     * @param listener
     * @param errorListener
     * @param type
     * @param key1
     * @param key2
     * @param comment_content
     */
    public static void addCommentItem(Context context, final Response.Listener listener,
                                      final FLNetwork.ErrorListener errorListener,
                                      String type, long key1, long key2, String comment_content) {
        // Delegates with no file and no progress listener, which selects the plain form POST.
        addCommentItem(context, listener, errorListener, type, key1, key2, comment_content, null, null);
    }
    public static void addCommentItem(Context context, final Response.Listener listener,
                                      final FLNetwork.ErrorListener errorListener,
                                      String type, long key1, long key2, String comment_content, File file,
                                      final ProgressUploadAsync.ProgressListener progressListener) {
        String url = CURRENT_HOST;

        switch (type) {
            case "SO":
                url += "/twitters/" + key1 + "/" + key2;
                break;
            case "CO":
                url += "/contents/" + key1;
                break;
            case "ST":
                url += "/products/" + key1;
                break;
            case "NW":
                url += "/news/" + key1;
                break;
            case "PL":
                url += "/polls/" + key1;
                break;
            case "TQ":
            case "TR":
                url += "/tr/requests/" + key1;
                break;
            default:
                return;
        }

        url += "/comments";

        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_content", comment_content);

        // Without a file, the comment goes as an ordinary form POST. With a file, the same URL and
        // form parameters go to ProgressUploadAsync as an image multipart request.
        if (file == null) {
            APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, listener, getVolleyErrorListener(errorListener));
        } else {
            ProgressUploadAsync uploadAsync = new ProgressUploadAsync(
                    context,
                    listener,
                    errorListener,
                    url, file, params,
                    APIMultiPartRequest.REQUEST_TYPE.IMAGE, progressListener
            );
            // Starts the upload. The result and any error are given to the same listener and
            // errorListener that were passed in.
            uploadAsync.execute();
        }
    }
}
