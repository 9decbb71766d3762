/*
 * Listens for the share chooser's result broadcast and posts the chosen app's package name as a
 * PackageChosen event after logging it.
 */
package com.torberex.app.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import events.EventBus
import events.ShareEvents
import logging.Logger

class ShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, a missing component extra or a missing package name ends the chain, so
        // nothing is logged or posted.
        intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)?.packageName?.let {
            Logger.log("package name: $it")
            EventBus.post(ShareEvents.PackageChosen(it))
        }
    }
}
