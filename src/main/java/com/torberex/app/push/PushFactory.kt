/*
 * Turns a push data payload into an in-app event and a system notification. handleMessage reads
 * the string map and publishes an EventBus event chosen from the notification type and the first
 * entry of the JSON list. It then builds a notification whose tap reopens MainActivity with the
 * payload as extras, posts it and briefly wakes the device. Each helper that needs the JSON list
 * parses it separately, and a list that fails to parse gives no chat match and no event.
 */
package com.torberex.app.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.torberex.app.MainActivity
import com.torberex.app.R
import com.torberex.domain.model.notification.NotificationType
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

class PushFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eventBus: EventBus
) {
    fun handleMessage(data: Map<String, String>) {
        // Missing keys fall back to 0 or an empty string; present values are parsed with toLong
        // and toInt, which throw NumberFormatException on non-numeric text.
        val notificationId = data["noti_id"]?.toLong() ?: 0L
        val notificationType = data["noti_type"]?.toInt() ?: 0
        val title = data["title"] ?: ""
        val body = data["body"] ?: ""
        val link = data["noti_list"] ?: ""
        // Keeps only the last path segment, e.g. "a/b/42" gives "42"; a value without a slash is
        // kept whole.
        val androidLink = data["android_link"]?.split("/")?.last() ?: ""

        publishEventIfNeeded(notificationType, link)
        val notification = makeNotification(notificationId, notificationType, title, body, androidLink)
        // Chat messages share one fixed notification id
        val id = if (isTrChatMessage(link)) {
            12345
        } else {
            // Other notifications are keyed by their type, so a new notification of the same type
            // replaces the previous one in the tray.
            notificationType
        }
        notify(id, notification)
        acquireWakeLock(context)
    }

    private fun isTrChatMessage(listJson: String): Boolean {
        return try {
            // Only the first array element is checked; an empty string, an empty array or a
            // non-object element throws JSONException and counts as not a chat message.
            JSONArray(listJson).getJSONObject(0).has("direct_message_id")
        } catch (e: JSONException) {
            false
        }
    }

    private fun publishEventIfNeeded(notiType: Int, listJson: String) {
        val event: Event? = when {
            // NotificationType codes are strings, so the integer type is compared through its
            // decimal text.
            notiType.toString() == NotificationType.EmailVerified.code -> Event.UserInfo.Verified
            notiType.toString() == NotificationType.UsingLanguageUpdated.code -> Event.UserInfo.UsingLanguageChanged
            notiType.toString() == NotificationType.MoveToDetail.code -> {
                // The chat check wins over service_type, so a chat item never yields a
                // request-status event.
                val isTrChatMessage = isTrChatMessage(listJson)
                val item = try {
                    JSONArray(listJson).getJSONObject(0)
                } catch (e: JSONException) {
                    // An unparseable list leaves the function before the eventBus call, so nothing
                    // is published.
                    return
                }

                val serviceType = try {
                    // A missing service_type becomes "", which matches neither code below and
                    // gives no event.
                    item.get("service_type")
                } catch (e: JSONException) {
                    ""
                }
                when {
                    isTrChatMessage -> Event.Pro.TrChatMessageReceived
                    serviceType == "DQ" -> Event.Pro.RequestStatusChanged
                    serviceType == "TQ" -> Event.Lite.RequestStatusChanged
                    else -> null
                }
            }
            notiType.toString() == NotificationType.TranslationSelected.code || notiType.toString() == NotificationType.Proofread.code -> Event.UserInfo.PointChanged
            else -> null
        }
        event?.run { eventBus.publishEvent(this) }
    }

    private fun makeNotification(
        notificationId: Long,
        notificationType: Int,
        title: String,
        message: String,
        link: String
    ): Notification {
        val channel = "torberex_new_noti_channel"
        val builder = Notification.Builder(context, channel)
        val currentTimeMillis = System.currentTimeMillis()
        val intent = Intent(context, MainActivity::class.java).apply {
            this.putExtra("noti_id", notificationId.toString())
            this.putExtra("noti_type", notificationType.toString())
            this.putExtra("body", message)
            this.putExtra("android_link", link)
            // With both flags, an existing MainActivity in the task is brought forward with the
            // activities above it cleared, and it receives the intent through onNewIntent rather
            // than being recreated.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            this.action = Intent.ACTION_MAIN
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            currentTimeMillis.toInt(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        builder.setContentIntent(pendingIntent)
        builder.setStyle(Notification.BigTextStyle().bigText(message))
        builder.setAutoCancel(true)

        // An empty title falls back to the app name.
        builder.setContentTitle(title.ifEmpty { context.getString(R.string.app_name) })
        builder.setContentText(message)
        builder.setSmallIcon(com.torberex.design.resource.R.drawable.ic_notification)
        builder.setColor(
            ContextCompat.getColor(
                context,
                com.torberex.design.system.R.color.system_blue
            )
        )
        builder.setTicker(message)
        builder.setWhen(currentTimeMillis)

        return builder.build()
    }

    private fun notify(id: Int, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, notification)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("WakelockTimeout")
    private fun acquireWakeLock(context: Context) {
        val mWakeLock: PowerManager.WakeLock =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.PARTIAL_WAKE_LOCK,
                this::class.simpleName ?: this.toString()
            )
        // The 100 ms timeout releases the lock on its own, so no release call is needed.
        mWakeLock.acquire(100L)
    }
}
