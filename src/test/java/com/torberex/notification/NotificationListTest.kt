package com.torberex.notification

import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.notification.NotificationListFragment
import com.torberex.presentation.notification.NotificationListState
import com.torberex.presentation.notification.NotificationListViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification list: a signed-in user's notifications load from the server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theNotificationsLoad() {
        app.start()
        app.signIn()
        val screen = app.open(DeepLink.Notifications) as NotificationListFragment
        val viewModel = ViewModelProvider(screen)[NotificationListViewModel::class.java]
        app.awaitUntil("the notifications") { viewModel.state.value is NotificationListState.Loaded }
        val state = viewModel.state.value as NotificationListState.Loaded
        assertTrue(state.notifications.isEmpty())
        assertTrue(state.endOfPaginationReached)
    }
}
