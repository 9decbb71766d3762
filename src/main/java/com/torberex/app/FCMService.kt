/*
 * Handles Firebase Cloud Messaging callbacks for the app. onMessageReceived drops messages whose
 * data has the "af-uinstall-tracking" key. It turns every other message into an Intent holding
 * four data fields and passes it to PushNotificationHandler to show. onNewToken hands each new
 * token to AppsFlyer and saves it with push type "fcm" in AppPreferences. For non-guest users it
 * also registers the token through AuthAPI, using UserSettings resolved from the Kodein container.
 */
package com.torberex.app

import android.content.Intent
import com.appsflyer.AppsFlyerLib
import com.torberex.app.data.AppPreferences
import com.torberex.app.data.UserSettings
import com.torberex.app.network.api.AuthAPI
import com.torberex.app.network.model.UserCache
import com.torberex.app.service.notification.PushNotificationHandler
import com.torberex.app.util.registerPushToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import k.a.a
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

class FCMService : FirebaseMessagingService(), DIAware {
    override val di: DI by closestDI()

    override fun onMessageReceived(message: RemoteMessage) {
        a.a(message.toString())
        super.onMessageReceived(message)

        // AppsFlyer push 일경우 PASS
        if (message.data.containsKey("af-uinstall-tracking")) {
            // Returning here means such messages never reach PushNotificationHandler.
            return
        }

        // The Intent has no target and only carries extras, so any key missing from message.data
        // is put as a null extra.
        val intent = Intent().apply {
            putExtra("alert", message.data["alert"])
            putExtra("noti_type", message.data["noti_type"])
            putExtra("noti_id", message.data["noti_id"])
            putExtra("noti_list", message.data["noti_list"])
        }

        PushNotificationHandler.showNotification(applicationContext, intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        a.a("Refreshed FCM token")
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)

        AppPreferences.setPushType("fcm")
        AppPreferences.setPushToken(token)

        // Guests still get the token saved in AppPreferences above, but no server call is made.
        if (!UserCache.isGuest) {
            registerPushToken(
                direct.instance<AuthAPI>(),
                "fcm",
                token,
                direct.instance<UserSettings>()
            )
        }
    }
}
