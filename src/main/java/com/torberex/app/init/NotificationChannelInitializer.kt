package com.torberex.app.init

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import com.torberex.app.R

/**
 * Android keys channel settings by id. Changing it creates a new channel and drops the user's
 * settings.
 */
const val NOTIFICATION_CHANNEL_ID = "torberex_new_noti_channel"

/**
 * Registers the channel that push notifications (push.PushFactory) are posted on; from API 26 a
 * notification on an unregistered channel is not shown.
 */
class NotificationChannelInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
