/*
 * Receives push broadcasts, copies four named extras into a new Intent with empty-string or -1
 * defaults, and passes that Intent to a freshly built PushNotificationHandler. PermissionUtils
 * sees the raw extras first, and a broadcast with no extras is only logged.
 */
package com.torberex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torberex.app.push.PushNotificationHandler;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;

public class PushyPushReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the extras Bundle with "alert" & custom properties
        Bundle extras = intent.getExtras();

        // Make sure we have a valid bundle
        if (extras != null) {
            PermissionUtils.handleExtras(extras);
            Intent passedIntent = new Intent();

            passedIntent.putExtra("alert", extras.getString("alert", ""));
            passedIntent.putExtra("noti_list", extras.getString("noti_list", ""));
            // Integer extras are put back as strings, so a missing noti_type or noti_id arrives as
            // "-1" rather than being absent.
            passedIntent.putExtra("noti_type", String.valueOf(extras.getInt("noti_type", -1)));
            passedIntent.putExtra("noti_id", String.valueOf(extras.getInt("noti_id", -1)));

            PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(context);
            pushNotificationHandler.handleIntent(passedIntent);
        } else {
            Logger.logError("PushyPushReceiver", new IllegalStateException("Bundle is null. Check Server Log"));
        }
    }
}
