/*
 * Copies five known extras from an incoming push broadcast into a new Intent, turning every value
 * into a String, and passes that Intent with the context to PushNotifier.handle. A broadcast with
 * no extras is only logged.
 */
package com.torberex.app.manager.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import notification.PushNotifier

class PushyPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let {
            val sampleIntent = Intent()
            sampleIntent.putExtra(PARAM_TITLE, it.getString(PARAM_TITLE, ""))
            sampleIntent.putExtra(PARAM_BODY, it.getString(PARAM_BODY, ""))
            sampleIntent.putExtra(PARAM_LIST, it.getString(PARAM_LIST, ""))
            // Type and id arrive as Ints and are stored as Strings. A missing key gives -1, so the
            // copied extra reads "-1".
            sampleIntent.putExtra(PARAM_TYPE, it.getInt(PARAM_TYPE, -1).toString())
            sampleIntent.putExtra(PARAM_ID, it.getInt(PARAM_ID, -1).toString())

            PushNotifier.handle(context, sampleIntent)
        } ?: run {
            Logger.d(IllegalStateException("Bundle is null. Check Server Log"))
        }
    }

    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_BODY = "body"
        const val PARAM_LIST = "noti_list"
        const val PARAM_TYPE = "noti_type"
        const val PARAM_ID = "noti_id"
    }
}
