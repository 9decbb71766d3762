/*
 * Tests push handling. FCMService.onMessageReceived is fed hand-built RemoteMessage bundles, and
 * the posted notifications are read through Robolectric's NotificationManager shadow. A tap is
 * simulated by delivering either the notification's saved content intent or a MainActivity intent
 * carrying only noti_id. That intent goes to the running activity, or starts a new one after the
 * old activity is destroyed. The tray tests rely on the harness server holding the notification,
 * so the app can look up its link by id.
 */
package com.torberex.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.torberex.app.AppHarness
import com.torberex.app.MainActivity
import com.torberex.app.push.FCMService
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.archive.ArchiveFragment
import com.torberex.presentation.archive.ArchiveFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message: the messaging service shows a notification, and its tap opens the destination.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * A new instance per test, so each test has its own harness.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsDestination() {
        app.start()
        app.signIn()
        // The keys are the ones this service reads. android_link is the destination the tap must
        // reach.
        val data = Bundle().apply {
            putString("noti_id", "77")
            putString("noti_type", "3")
            putString("title", "Your request")
            putString("body", "A translation arrived")
            putString("android_link", "torberex://v2/rqHistory")
        }
        // The service is created through Robolectric's service controller and called directly, as
        // the messaging library would call it.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(data))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() asserts that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        // "android.title" and "android.text" are the Notification extras holding the shown title
        // and text.
        assertEquals("Your request", shown.extras.getString("android.title"))
        assertEquals("A translation arrived", shown.extras.getString("android.text"))
        // The content intent carries the push's data forward, so the activity receives it on tap.
        assertEquals("3", shadowOf(shown.contentIntent).savedIntent.getStringExtra("noti_type"))

        // Passing the saved intent to the running activity through newIntent stands for the user's
        // tap.
        app.controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
        app.awaitUntil("the request history") { app.currentScreen is ArchiveFragment && app.currentScreen!!.isResumed }
        // The arguments are read back with the generated args class, so the link's destination can
        // be checked by its feed type.
        val args = ArchiveFragmentArgs.fromBundle(app.currentScreen!!.requireArguments())
        assertEquals(FeedType.Request, args.feedType)
    }

    @Test
    fun aTappedPushWithOnlyItsIdOpensWhatTheServersNotificationNames() {
        app.start()
        app.signIn("tray@example.org")
        // The returned id is the only thing the tap intent carries.
        val id = app.server.sendNotification("tray@example.org", "Your translation was chosen", "torberex://v2/ppHistory")
        // The system tray hands the app the push's data; this one carries only the notification's id,
        // which the app looks up on the server.
        app.controller.newIntent(Intent(app.activity, MainActivity::class.java).putExtra("noti_id", id.toString()))
        app.awaitUntil("the participation history") { app.currentScreen is ArchiveFragment && app.currentScreen!!.isResumed }
        val args = ArchiveFragmentArgs.fromBundle(app.currentScreen!!.requireArguments())
        assertEquals(FeedType.Participate, args.feedType)
    }

    @Test
    fun aPushFromTheTrayOpensTheClosedAppAtItsDestination() {
        app.start()
        app.signIn("closed@example.org")
        val id = app.server.sendNotification("closed@example.org", "Your translation was chosen", "torberex://v2/ppHistory")
        // The app is closed; the tray starts it with the push's id, which home looks up once the splash is done.
        app.controller.pause().stop().destroy()
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("noti_id", id.toString())
        // setup() creates, starts and resumes the new activity with the tap intent. Assigning it
        // to the harness makes currentScreen read from the new activity.
        app.controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        app.awaitUntil("the participation history") { app.currentScreen is ArchiveFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun aLaterPushOfTheSameTypeReplacesTheShownOne() {
        app.start()
        // One service instance receives both messages.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        for (body in listOf("First", "Second")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                // noti_id comes from the body's length ("First" gives 5, "Second" gives 6), so the
                // two pushes differ in id but share noti_type 7.
                putString("noti_id", body.length.toString())
                putString("noti_type", "7")
                putString("body", body)
            }))
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Two messages still leave a single notification, so the second one replaced the first.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Second", shown.extras.getString("android.text"))
    }
}
