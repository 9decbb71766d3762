/*
 * Robolectric tests start the whole app through AppHarness and check the news popup that
 * HomeFragment shows as a child dialog tagged "NewsDialog". Each test posts a popup on app.server
 * before home asks for it, waits until the popup's first list row is bound, then taps the row or
 * the hide control and checks what follows: an opened link, no popup after a relaunch, or a mode
 * switch. NewsDialog.hasShown is shared by every start in the process, so it is cleared when the
 * test class is built and cleared again before a relaunch. The harness is stopped after each test.
 */
package com.torberex.home

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.mypage.MyPageSteps
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.home.R
import com.torberex.presentation.home.news.NewsDialog
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torberex.presentation.common.R as CommonR

/** The news popup that home shows on launch: reading one, hiding it for a while, switching to requester mode from it. */
@RunWith(RobolectricTestRunner::class)
class NewsPopupTest {

    private val app = AppHarness()

    init {
        // The popup shows once a process; each test is a new start of the app.
        NewsDialog.hasShown = false
    }

    @After
    fun stop() = app.stop()

    private fun home() = app.currentScreen as HomeFragment

    /**
     * Returns null instead of failing when the current screen is not HomeFragment or the dialog is
     * gone, so waits on popup() == null also pass once home has been left.
     */
    private fun popup() = (app.currentScreen as? HomeFragment)?.childFragmentManager?.findFragmentByTag("NewsDialog") as? NewsDialog

    /** Waits for the popup with its first item drawn; returns that item. */
    private fun awaitPopupItem(): android.view.View {
        var item: android.view.View? = null
        // The dialog can exist before its RecyclerView has bound position 0, so the poll checks
        // for the bound row and not just for the fragment.
        app.awaitUntil("the news popup") {
            item = popup()?.view?.findViewById<RecyclerView>(R.id.rv_news)?.findViewHolderForAdapterPosition(0)?.itemView
            item != null
        }
        // item was set by the same evaluation that made the wait condition true, so it is not null
        // here.
        return item!!
    }

    /** The app closed and opened again later. */
    private fun reopen() {
        // Runs the current activity through pause, stop and destroy before starting again, so home
        // and its popup check run from a fresh activity.
        app.controller.pause().stop().destroy()
        app.start()
    }

    @Test
    fun homeShowsTheNewsPopupAndItsTapOpensTheLink() {
        app.server.postPopup(ENGLISH, "BR", "https://example.org/spring", "Spring event", "Double points all week")
        app.start()
        val item = awaitPopupItem()
        assertEquals("Spring event", item.findViewById<TextView>(R.id.tv_content_title)!!.text.toString())
        assertEquals("Double points all week", item.findViewById<TextView>(R.id.tv_content_description)!!.text.toString())

        item.performClick()
        app.awaitUntil("the popup to close") { popup() == null }
        // nextStartedActivity takes the intent the row click recorded; a row with a link is
        // expected to start ACTION_VIEW on the posted URL.
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/spring", opened.dataString)
    }

    @Test
    fun aPopupHiddenForTheServersDaysStaysAwayOnTheNextLaunch() {
        app.server.postPopup(ENGLISH, "BR", "https://example.org/spring", "Spring event", "Double points all week")
        app.start()
        awaitPopupItem()
        val hide = popup()!!.requireView().findViewById<TextView>(R.id.tv_not_show)!!
        hide.performClick()
        app.awaitUntil("the popup to close") { popup() == null }

        // Clearing the flag makes sure the popup stays away only because it was hidden, not
        // because this process has already shown one.
        NewsDialog.hasShown = false
        reopen()
        app.awaitUntil("the translate tab") {
            (home().childFragmentManager.findFragmentById(CommonR.id.home_container) as? TranslateHomeFragment)?.isResumed == true
        }
        // The absence of the dialog can't be awaited, so the test spends 2,000 ms of wall time on
        // home and then checks that nothing appeared.
        val until = System.currentTimeMillis() + 2_000
        app.awaitUntil("a while at home") { System.currentTimeMillis() > until }
        assertNull(popup())
    }

    @Test
    fun aTranslationPopupTurnsATranslatorIntoARequester() {
        app.start()
        app.signIn("crowd@example.org")
        // The popup is posted after sign-in and has no link, so tapping it is expected to switch
        // the mode instead of opening a page.
        app.server.postPopup(ENGLISH, "TR", null, "Need a translation?", "Ask the crowd")
        // On My page the user turns translator; home opens again, at the participate tab, and asks for popups.
        MyPageSteps.openMyPage(app, home()).binding.btnSwitchMode.performClick()
        app.awaitUntil("home at the participate tab") {
            (app.currentScreen as? HomeFragment)?.childFragmentManager?.findFragmentById(CommonR.id.home_container) is ParticipateRouterFragment
        }
        // The server must already record translator mode, so the requester mode checked later
        // comes from the popup tap.
        assertEquals("translator", app.server.userMode("crowd@example.org"))

        awaitPopupItem().performClick()
        app.awaitUntil("home in requester mode") {
            (app.currentScreen as? HomeFragment)?.childFragmentManager?.findFragmentById(CommonR.id.home_container) is TranslateHomeFragment
        }
        assertEquals("requester", app.server.userMode("crowd@example.org"))
        // The popup must be gone once home has switched back to the translate tab.
        assertNull(popup())
    }

    private companion object {
        const val ENGLISH = 17
    }
}
