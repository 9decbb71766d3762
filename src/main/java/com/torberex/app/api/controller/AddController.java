/*
 * Wraps the server endpoints for followed accounts and for requests to have an account translated.
 * The list and single-item methods call the inherited requestImpl synchronously, parse the JSON
 * reply and return model objects, throwing on any network or parse failure. The remaining methods
 * build a URL on CURRENT_HOST and queue it through APIRequestManager. Their result arrives later
 * through the given listener or error listener.
 */
package com.torberex.app.api.controller;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.FollowList;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddController extends APIInfo 
{
    /**
     * <pre>
     * 뉴스피드(SO) 목록에서 트위터 항목과 트위터 요청 항목을 가져옴
     * </pre>
     * */
    public static List<Object> getAddList(Context context) throws Exception
    {
        List<Object> addList = new ArrayList<Object>();
        
        String  requestPath = "/newsfeed/list?type=SO";

        // In China mode the feed is narrowed with an extra sns_type filter.
        if(Util.isChinaMode(context)) requestPath += "&sns_type=wl";
        
        JSONArray newsFeedArray = new JSONArray( requestImpl(requestPath) );
        for( int i=0; i<newsFeedArray.length(); i++ )
        {
            JSONObject jsonObject  = newsFeedArray.getJSONObject(i);
            // getString and getJSONObject throw JSONException when a key is missing, which aborts
            // the whole list instead of skipping that entry.
            String typeDetail      = jsonObject.getString("type_detail");
            JSONObject dataJson = jsonObject.getJSONObject("data");
            
            // Matching is case-insensitive. Entries whose type_detail is neither value are skipped
            // without notice.
            if( typeDetail.equalsIgnoreCase("twitter") ) 
            {
                Twitter twitter = new Twitter();
                twitter.setModel( dataJson );
                addList.add( twitter );
                // Each parsed Twitter entry is also registered in the shared FollowList, as well
                // as being returned.
                FollowList.addFollow(twitter);
            }
            else if( typeDetail.equalsIgnoreCase("twitter_req") ) 
            {
                RequestTwitter reqTW = new RequestTwitter();
                reqTW.setModel( dataJson );
                addList.add( reqTW );
            }
        }
        return addList;
    }
    
    /**
     * <pre>
     * twitter 번역 Request 목록
     * </pre>
     * @param count 가져오고 싶은 개수
     * @return twitter 번역 Request 목록
     * @throws Exception
     */
    public static List<RequestTwitter> getReqTwList(int count) throws Exception
    {
        List<RequestTwitter> reqTwitterList  = new ArrayList<RequestTwitter>();
        
        String  requestPath = "/twitter/request";
        
        JSONArray reqTwArray = new JSONArray( requestImpl(requestPath) );
        int size = reqTwArray.length();
        // Keeps at most count entries from the front of the reply. For example, 10 entries with
        // count 3 yields the first 3, and count 0 or less yields an empty list.
        if( size > count ) size = count;
        for( int i=0; i<size; i++ )        
        {
            JSONObject jsonObject  = reqTwArray.getJSONObject(i);
            RequestTwitter reqTW = new RequestTwitter();
            reqTW.setModel(jsonObject);
            reqTwitterList.add(reqTW);
        }

        return reqTwitterList;
    }
    

    public static RequestTwitter getRequestTwitter(long reqID) throws Exception
    {
        RequestTwitter reqTweet = new RequestTwitter();
        
        String requestPath = "/twitter/request/" + reqID;
        // The reply for one request is a single JSON object, not an array.
        JSONObject trJsonData = new JSONObject( requestImpl(requestPath) );
        reqTweet.setModel( trJsonData );
        return reqTweet;
    }

    /**
    * <b>트위터 계정 추가하기</b>
    * 
    * @throws Exception 
    */
    public static void requestAddTwitter(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String code, String nickname) throws Exception
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", code);
        params.put("name_on_sns", nickname);
        String Url = CURRENT_HOST + "/twitter/request";
        // The POST body carries type and name_on_sns, and the server reply is handed to listener.
        APIRequestManager.addRequest(context, APIRequestManager.POST, Url, params, listener, errorListener);
    }
    
    public static void getAddRequestInfo(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String code, String name_on_twitter) throws Exception
    {
        // Only the name is encoded, with Uri.encode. The code is inserted as given, so it must
        // already be URL-safe.
        String Url = CURRENT_HOST + "/twitter/request/preview?type=" + code + "&name_on_sns=" +Uri.encode(name_on_twitter);
        APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
    }

    /**
     * <pre>
     * 번역가 등록(해제) 
     * </pre>
     * @param reg 플래그 (번역가 등록/해제), true는 해제, false는 등록
     * @throws Exception
     */
    public static void addTwAsTranslator(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, long reqID, int langID, boolean reg) throws Exception
    {
        int method = APIRequestManager.POST;
        // reg true removes the registration with DELETE, and false registers with POST. Both use
        // the same URL, keyed by reqID and lang_id.
        if(reg) method = APIRequestManager.DELETE;
        
        String Url = CURRENT_HOST + "/twitter/request/" + reqID + "?lang_id=" + langID;
        APIRequestManager.addRequest(context, method, Url, null, listener, errorListener);
    }
}
