/*
 * Wraps the notification endpoints as asynchronous requests: mark all read, mark one read, list
 * them with detail, and fetch one. Each method builds a URL on CURRENT_HOST and queues it with
 * APIRequestManager, whose listeners receive the outcome.
 */
package com.torberex.app.api.controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;

public class NotificationController extends APIInfo{
    // 전체 공지 읽음 처리
    public static void setReadAllNotification(Context context, Response.Listener listener, Response.ErrorListener errorListener) throws Exception {

        String uri = CURRENT_HOST + "/noti/all";

        APIRequestManager.addRequest(context, APIRequestManager.POST, uri, null, listener, errorListener);
    }

    // 공지 읽음처리
    public static void setReadNotificationItem(Activity activity, Response.Listener listener, Response.ErrorListener errorListener, long notiID) {
        // Same URL as the detail fetch below; POST marks the notification read, while GET fetches
        // it.
        String uri = CURRENT_HOST + "/noti/" + notiID;

        APIRequestManager.addRequest(activity, APIRequestManager.POST, uri, null, listener, errorListener);
    }

    // 공지 리스트 가져오기 (공지 상세불러오기)
    public static void getNotificationItems(Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        // The list and detail fetches send no body, only the URL.
        String uri = CURRENT_HOST + "/noti/list?detail=y";

        APIRequestManager.addRequest(activity, APIRequestManager.GET, uri, null, listener, errorListener);
    }

    // 공지 상세
    public static void getNotificationDetail(Activity activity, Response.Listener listener, Response.ErrorListener errorListener, long notiID){
        String uri = CURRENT_HOST + "/noti/" + notiID;

        APIRequestManager.addRequest(activity, APIRequestManager.GET, uri, null, listener, errorListener);
    }
}
