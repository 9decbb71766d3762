/*
 * Robolectric tests for the notification list, each driving a fresh AppHarness whose server is
 * seeded with notifications before the list is opened by deep link. Every test first calls
 * start(), then signs in, then sends notifications through app.server, and only then opens the
 * list, so the first load already holds them. The tests then dispatch intents straight to the
 * list's view model and poll its state with awaitUntil. openList and readFlags hold the shared
 * steps: reaching the Loaded state, and projecting each loaded item to its message and read flag.
 */
package com.torberex.notification

import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.common.ext.message
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.notification.NotificationListFragment
import com.torberex.presentation.notification.NotificationListIntent
import com.torberex.presentation.notification.NotificationListState
import com.torberex.presentation.notification.NotificationListViewModel
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.MyPageState
import com.torberex.mypage.MyPageSteps
import com.torberex.presentation.webview.WebViewFragment
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification list: a signed-in user's notifications load from the server; a tapped one is marked
 * read and opens the screen that its link names (the arcade tab for a user without an arcade profile),
 * and all can be marked read at once.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own harness;
     * stop() tears it down after each test, including failing ones.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theNotificationsLoad() {
        app.start()
        app.signIn()
        val screen = app.open(DeepLink.Notifications) as NotificationListFragment
        // Looks up the view model in the screen's own ViewModelStore, so the test reads the store
        // that belongs to this fragment.
        val viewModel = ViewModelProvider(screen)[NotificationListViewModel::class.java]
        app.awaitUntil("the notifications") { viewModel.state.value is NotificationListState.Loaded }
        val state = viewModel.state.value as NotificationListState.Loaded
        // Nothing was sent to this account, so a Loaded state with an empty list and the end of
        // paging reached is the expected outcome.
        assertTrue(state.notifications.isEmpty())
        assertTrue(state.endOfPaginationReached)
    }

    private fun openList(): Pair<NotificationListFragment, NotificationListViewModel> {
        val screen = app.open(DeepLink.Notifications) as NotificationListFragment
        val viewModel = ViewModelProvider(screen)[NotificationListViewModel::class.java]
        app.awaitUntil("the notifications") { viewModel.state.value is NotificationListState.Loaded }
        return screen to viewModel
    }

    /**
     * Casts without checking, so it may only be called once the state is Loaded. For one unread
     * item it gives [("Your arcade results are in", false)], in the list's order.
     */
    private fun NotificationListViewModel.readFlags() =
        (state.value as NotificationListState.Loaded).notifications.map { it.message to it.isRead }

    @Test
    fun aTappedNotificationIsMarkedReadOnTheServerAndOpensTheArcadeTabForAUserWithoutAProfile() {
        app.start()
        app.signIn()
        app.server.sendNotification("tester@example.org", "Your arcade results are in", "torberex://v2/arcadeHistory")
        val viewModel = openList().second
        assertEquals(listOf("Your arcade results are in" to false), viewModel.readFlags())
        // single() fails if more than one notification loaded, which keeps the assertions about
        // this notification exact.
        viewModel.dispatch(NotificationListIntent.ItemClicked((viewModel.state.value as NotificationListState.Loaded).notifications.single()))
        // the item is shown read once the server has taken the read
        app.awaitUntil("the item read") { viewModel.readFlags().single().second }
        // The tab is looked up by its enum name as a tag in the home's child fragment manager.
        // This user has no arcade profile, so the link is expected to land on the arcade tab
        // rather than on the history screen.
        app.awaitUntil("the arcade tab") {
            (app.currentScreen as? HomeFragment)?.childFragmentManager?.findFragmentByTag(TorberexTab.ArcadeTab.name)
                .let { it is ArcadeFragment && it.isResumed }
        }
    }

    @Test
    fun aTappedNotificationOpensTheScreenOfItsLink() {
        app.start()
        app.server.createAccount("player@example.org", "Secret123!")
        // The profile is registered before signing in again, so the app already sees a user that
        // has one by the time the link is followed.
        app.server.registerArcadeProfile("player@example.org", 1990, "F", 1, 52)
        app.signInAgain("player@example.org")
        app.server.sendNotification("player@example.org", "Your arcade results are in", "torberex://v2/arcadeHistory")
        val viewModel = openList().second
        viewModel.dispatch(NotificationListIntent.ItemClicked((viewModel.state.value as NotificationListState.Loaded).notifications.single()))
        // With a profile, the same arcadeHistory link opens ArcadeHistoryFragment as the current
        // screen.
        app.awaitUntil("the arcade history") { app.currentScreen is ArcadeHistoryFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun aTappedNotificationOpensItsWebPageAtTheAddressItCarries() {
        app.start()
        app.server.createAccount("player@example.org", "Secret123!")
        app.server.registerArcadeProfile("player@example.org", 1990, "F", 1, 52)
        app.signInAgain("player@example.org")
        // The page's own query holds escaped plus signs; the link carries the page's address escaped once.
        val page = "https://example.org/search?q=C%2B%2B"
        // URLEncoder escapes the page's "%" once more, so "C%2B%2B" travels as "C%252B%252B", and
        // ":", "/", "?" and "=" are escaped too.
        app.server.sendNotification("player@example.org", "Read the article", "torberex://v2/browser?url=" + URLEncoder.encode(page, "UTF-8"))
        val viewModel = openList().second
        viewModel.dispatch(NotificationListIntent.ItemClicked((viewModel.state.value as NotificationListState.Loaded).notifications.single()))
        app.awaitUntil("the web page") { app.currentScreen is WebViewFragment && app.currentScreen!!.isResumed }
        // The url argument must equal the page exactly, with one level of escaping removed; a
        // second decode would turn "%2B" into "+".
        assertEquals(page, app.currentScreen!!.requireArguments().getString("url"))
    }

    @Test
    fun anUnreadNotificationMarksMyPagesBell() {
        app.start()
        app.signIn()
        app.server.sendNotification("tester@example.org", "Your arcade results are in", "torberex://v2/arcadeHistory")
        val myPage = MyPageSteps.openMyPage(app, app.currentScreen as HomeFragment)
        // The state is cast with no wait, so it must already be Success.User when openMyPage
        // returns.
        assertTrue((myPage.viewModel.state.value as MyPageState.Success.User).hasUnreadNotifications)
    }

    @Test
    fun readAllMarksEveryNotificationRead() {
        app.start()
        app.signIn()
        app.server.sendNotification("tester@example.org", "First", "torberex://v2/arcade")
        app.server.sendNotification("tester@example.org", "Second", "torberex://v2/rqHistory")
        val viewModel = openList().second
        // "Second" was sent last and is listed first.
        assertEquals(listOf("Second" to false, "First" to false), viewModel.readFlags())
        viewModel.dispatch(NotificationListIntent.ReadAllButtonClicked)
        // the list is loaded again from the server once it has marked them read
        app.awaitUntil("all read") { viewModel.readFlags().all { it.second } }
        // The messages stay in the same order after the reload; only the read flags change.
        assertEquals(listOf("Second", "First"), viewModel.readFlags().map { it.first })
    }
}
