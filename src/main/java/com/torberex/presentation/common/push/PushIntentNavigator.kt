/*
 * Turns a push Intent or a link string into in-app navigation. Both entry points first reset the
 * NavController back stack to the home destination. They then launch a coroutine in the supplied
 * scope that fetches either a notification or the current user. From that data the code either
 * publishes a tab-change Event on the EventBus or navigates to a deep-link URI. Lookup failures
 * are thrown inside the coroutine and only logged by the shared exceptionHandler.
 */
package com.torberex.presentation.common.push

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.torberex.domain.Result
import com.torberex.domain.enums.DestinationPage
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.V2Destinations
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.common.R.id as CommonIdRes
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PushIntentNavigator(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val eventBus: EventBus,
    private val getNotificationByIdUseCase: GetNotificationByIdUseCase,
    private val getUserUseCase: GetUserUseCase
) {

    /**
     * Exceptions rethrown by getNotification and getUserInfo land here and are only logged. A
     * failed lookup therefore stops the coroutine with no further navigation.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }

    /**
     * Returns false for a null intent, missing extras, a missing "noti_id" string extra or a
     * non-numeric value such as "12a". Otherwise it returns true as soon as navigation is
     * launched, before the notification has been fetched.
     */
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val extras = intent.extras
        return if (extras != null) {
            val notiId: Long
            try {
                // A missing key makes the elvis operator return false from the whole method.
                notiId = extras.getString("noti_id")?.toLong()
                    ?: return false
            } catch (e: NumberFormatException) {
                return false
            }
            navigateWith(notiId)
            true
        } else {
            false
        }
    }

    private fun navigateWith(notificationId: Long) = scope.launch(Dispatchers.Main + exceptionHandler) {
        val notification = getNotification(notificationId)

        val tab = notification.tab
        // The tab change is published before the back stack is popped to home, so the tab switch
        // is requested first.
        if (notification.tab != TorberexTab.None) {
            eventBus.publishEvent(Event.TabChangeRequested(tab))
        }
        // Passing false keeps the home destination itself on the stack and removes only what sits
        // above it.
        navController.popBackStack(CommonIdRes.home, false)
        // The safe cast yields null for any other detail type, so `this?.page` is null and control
        // falls to the destination URI branch.
        with(notification.detail as? NotificationDetail.MoveToDetail) {
            if (this?.page == DestinationPage.DashBoard) {
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
            } else {
                // A notification with no destination URI navigates nowhere beyond home.
                notification.destination?.uri?.let { navController.navigate(it) }
            }
        }
    }

    fun handleV2Intent(androidLink: String): Boolean {
        // Only the last "/"-separated segment is kept, so "x/y/arcade" gives "arcade". Any query
        // string stays attached, and the else branch depends on that.
        val path = androidLink.split("/").last()

        // This pop runs synchronously, before the user is fetched, so it happens even if that
        // lookup later fails.
        navController.popBackStack(CommonIdRes.home, false)

        scope.launch(Dispatchers.Main + exceptionHandler) {
            // The user is fetched before the path is matched, so a failed lookup aborts every
            // branch, including the plain arcade one.
            val user = getUserInfo()
            when (path) {
                V2Destinations.ARCADE.code -> {
                    eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                }

                V2Destinations.ARCADE_HISTORY.code -> {
                    if (user is UserEntity.MeEntity && user.isArcadeRegistered) {
                        navController.navigate(DeepLink.ArcadeHistory.uri)
                    } else {
                        eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                    }
                }

                V2Destinations.VOICE_EVENT.code -> {
                    if (user is UserEntity.MeEntity && user.isArcadeRegistered) {
                        navController.navigate(DeepLink.VoiceEvent.uri)
                    } else {
                        eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                    }
                }

                V2Destinations.PARTICIPATE_HISTORY.code -> {
                    // Users who are not MeEntity get no navigation here, only the earlier pop to
                    // home.
                    if (user is UserEntity.MeEntity) {
                        navController.navigate(DeepLink.Archive(feedType = FeedType.Participate).uri)
                    }
                }

                V2Destinations.REQUEST_HISTORY.code -> {
                    if (user is UserEntity.MeEntity) {
                        navController.navigate(DeepLink.Archive(feedType = FeedType.Request).uri)
                    }
                }

                else -> {
                    // The segment is parsed as a URI to read its "url" query parameter. A missing
                    // parameter becomes an empty string passed to the web view link.
                    with(Uri.parse(path).getQueryParameter("url")) {
                        val decode = this.orEmpty()
                        val deepLink = when {
                            // startsWith is used because the segment still carries its query
                            // string.
                            path.startsWith(V2Destinations.NEW_ARCADE.code) -> {
                                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                                DeepLink.NewArcadeWebView(decode)
                            }

                            path.startsWith(V2Destinations.BROWSER.code) -> {
                                DeepLink.WebView(decode)
                            }

                            else -> null
                        }
                        deepLink?.let {
                            navController.navigate(it.uri)
                        }
                    }
                }
            }
        }
        // Returns true for any link, whether or not a branch matches or navigation succeeds.
        return true
    }

    /**
     * A Failure is rethrown so the launched coroutine ends and exceptionHandler logs it.
     */
    private suspend fun getNotification(notificationId: Long) =
        when (val result = getNotificationByIdUseCase(notificationId)) {
            is Result.Failure -> throw result.exception
            is Result.Success -> result.data
        }

    private suspend fun getUserInfo(): UserEntity =
        when (val result =
            getUserUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Failure -> throw result.exception
            is Result.Success -> result.data
        }
}
