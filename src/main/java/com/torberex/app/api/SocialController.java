package com.torberex.app.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.torberex.app.core.api.APIRequestManager;
import com.torberex.app.core.api.FLNetwork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocialController extends APIController {
    static final private String TAG = SocialController.class.getSimpleName();

    /**
     * 요청 추가
     *
     * @param context
     * @param rl
     * @param e
     * @param type
     * @param userName
     */
    public static void requestAddTwitter(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener e, String type, String userName) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("name_on_sns", userName);
        // type and userName go in the POST body, so they need no URL encoding here.
        final String url = CURRENT_HOST + "/twitters/requests";
        APIRequestManager.addRequest(context, APIRequestManager.POST, url, params, getVolleyJOListener(rl), getVolleyErrorListener(e));
    }

    /**
     * 추가 요청 정보
     *
     * @param context
     * @param rl
     * @param e
     * @param type
     * @param userName
     */
    public static void getAddRequestInfo(Context context, FLNetwork.ResponseListener<JSONObject> rl, FLNetwork.ErrorListener e, String type, String userName) {
        // userName is typed by the user, so it is encoded before it goes into the query.
        final String url = CURRENT_HOST + "/twitters/requests/preview?type=" + type + "&name_on_sns=" + Uri.encode(userName);
        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, getVolleyJOListener(rl), getVolleyErrorListener(e));
    }

    /**
     * 번역관으로 지정
     *
     * @param context
     * @param rl
     * @param e
     * @param pid
     * @param cd
     * @param isEdit
     */
    public static void addTwAsTranslator(Context context, Response.Listener<String> rl, Response.ErrorListener e, long pid, int cd, boolean isEdit) throws Exception {
        // The same URL serves both actions: isEdit true sends DELETE, false sends POST.
        int methodType = APIRequestManager.DELETE;
        if (!isEdit) {
            methodType = APIRequestManager.POST;
        }
        // cd is sent as lang_id.
        final String url = CURRENT_HOST + "/twitters/requests/" + pid + "?lang_id=" + cd;
        APIRequestManager.addRequest(context, methodType, url, null, rl, e);
    }

}
