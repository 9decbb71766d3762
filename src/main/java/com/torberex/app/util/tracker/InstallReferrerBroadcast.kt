/*
 * Logs each install referrer broadcast, then hands the context and intent to ReferrerReceiver.
 */
package com.torberex.app.util.tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import referrer.ReferrerReceiver

class InstallReferrerBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("Received Install referrer.")

        // A null context stops handling after the log line; a null intent is still passed on.
        context ?: return

        ReferrerReceiver().onReceive(context, intent)
    }

}
