/*
 * Groups several unrelated server calls: app version lookup, bookmarks, FAQs, notices, language
 * detection and URL shortening. bookmark and getFAQList run synchronously through the inherited
 * requestImpl and return parsed results. The others queue requests on APIRequestManager and report
 * back through listeners. FAQ and notice requests both carry the user's language id from
 * UserProfileModel.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.TorberexApplication;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FAQ;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonController extends APIInfo
{
    public final static String TAG = "CommonController";
    
    
    public static void getAppVersionInfo(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) throws Exception
    {
        String market = context.getPackageName();
        
        // Falls back to an empty locale when no lang_code is stored.
        String langCode = TorberexApplication.oriPref.getString("lang_code", "");
        
        // Unlike the other calls, this one targets an external lookup service instead of
        // CURRENT_HOST, passing the package name as the app identifier.
        String Url = "https://androidquery.appspot.com/api/market?app=" + market + "&locale="+langCode;
        APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
    }

    /**
     * <pre>
     * 북마크 등록
     * </pre>
     * */
    public static String bookmark(CodeBook.NEWSFEED newsFeedType, long keyNum1, long keyNum2, boolean isAdd) 
                                                                                        throws Exception
    {
        String bookmark = null;
        String requestPath = "";
        // SOCIALMEDIA paths use both keys and DEALS uses only keyNum1. Any other type returns null
        // without sending a request.
        if( newsFeedType == CodeBook.NEWSFEED.SOCIALMEDIA )
            requestPath = "/twitter/" + keyNum1 + "/" + keyNum2;
        else if ( newsFeedType == CodeBook.NEWSFEED.DEALS )
            requestPath = "/commerce/" + keyNum1;
        else
            return bookmark;
        requestPath += "/favorite";

        String method = "DELETE";
        // isAdd true sends POST and false sends DELETE, both on the same favorite path.
        if(isAdd) method = "POST";
        
        JSONObject torberexJson = new JSONObject(requestImpl(requestPath, null, method));
        // The result is the string "true" or "false" taken from the reply's favorited field,
        // defaulting to "false" when that field is absent.
        bookmark = new Boolean( torberexJson.optBoolean("favorited",false)).toString();
        return bookmark;
    }

    public static List<FAQ> getFAQList() throws Exception
    {
        List<FAQ> faqList = new ArrayList<FAQ>();
        JSONArray data = new JSONArray( requestImpl("/faqs?lang_id=" + UserProfileModel.getMyLangId()) );
        for( int i=0; i< data.length(); i++ )
        {
            JSONObject jsonObj = data.getJSONObject(i);
            FAQ faq = new FAQ();
            faq.setModel(jsonObj);
            faqList.add(faq);
        }
        return faqList;
    }
    
    public static void getNoticeList(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) throws Exception
    {
        String Url = CURRENT_HOST + "/notices?detail=y&lang_id=" + UserProfileModel.getMyLangId();
        APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
    }

	public static void getDetectText(Context context, Response.Listener listener, Response.ErrorListener errorListener, String contents)
	{
		try {
			// Every Java platform must support UTF-8, so the catch only logs. If it were ever
			// reached, the raw text would be sent unencoded.
			contents = URLEncoder.encode(contents, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String Url = CURRENT_HOST + "/util/detect/text?content=" + contents;
		APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
	}

    public static void getShortUrl(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, String url)
    {
        try {
            // Encoding lets a full URL, with its own slashes and query, travel as the value of a
            // single parameter.
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Url = CURRENT_HOST + "/util/short_torberex?url="+url;
        APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
    }
}
