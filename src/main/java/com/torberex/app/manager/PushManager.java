/*
 * Starts the Baidu push service using the activity's api_key meta-data and inherits
 * AbsPushManager's routing.
 */
package com.torberex.app.manager;

import android.support.v7.app.AppCompatActivity;

import com.torberex.app.util.BaiduUtils;

public class PushManager extends AbsPushManager {
    public static void initPush(AppCompatActivity activity) {
        com.baidu.android.pushservice.PushManager.startWork(activity, 0, BaiduUtils.getMetaValue(activity, "api_key"));
    }
}
