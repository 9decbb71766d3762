/*
 * Drives the archive screen end to end against the harness's server. Each test seeds accounts and
 * requests, starts the app and signs in, then opens the archive through a deep link for one feed
 * type. It checks the view model's state and the screen's views. openArchive waits for a finished
 * load, so the state read right after it already holds the server's items.
 */
package com.torberex.archive

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.design.resource.R.drawable as Art
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.ArchiveFragment
import com.torberex.presentation.archive.ArchiveIntent
import com.torberex.presentation.archive.LoadState
import com.torberex.presentation.archive.R
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.archive.filter.ArchiveFilterFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailFragment
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The archive: my requests and my participations, crowd and pro, with the filter screen, and an
 * item that opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * harness, and stop tears it down afterwards.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Opens the archive for feedType by deep link and waits for LoadState.Loaded; the cast fails
     * the test if the link lands on another screen.
     */
    private fun openArchive(feedType: FeedType): ArchiveFragment {
        val archive = app.open(DeepLink.Archive(feedType = feedType)) as ArchiveFragment
        app.awaitUntil("the archive") { archive.viewModel.state.value.loadState == LoadState.Loaded }
        return archive
    }

    @Test
    fun myCrowdAndProRequestsAreListedAndTheFilterKeepsThePro() {
        // The pro must exist on the server before the request below names it as the assignee.
        app.server.createAccount(PRO, "Secret123!")
        app.start()
        RequestSteps.signInConfirmed(app, ME, points = 1000)
        // One crowd proofread and one pro translation, both placed by ME, give two items in the
        // request feed.
        RequestSteps.requestProofread(app, "This are a sentence. It need a check.")
        app.server.placeProRequest(ME, "T", 17, 33, "Please translate this letter.", PRO)

        val archive = openArchive(FeedType.Request)
        val all = archive.viewModel.state.value
        // The pro request comes first, the reverse of the order the two were placed in.
        assertEquals(2, all.totalItemCount)
        assertEquals(listOf(ProTranslationFeed.ProTrRequestFeed::class, LiteProofreadFeed.LitePfRequestFeed::class),
            all.items.map { it::class })

        // The filter intent opens the filter screen; its views are touched only once it is resumed
        // and its view model holds the Request feed type.
        archive.setIntent(ArchiveIntent.FilterClicked)
        app.awaitUntil("the filter") { app.currentScreen is ArchiveFilterFragment && app.currentScreen!!.isResumed }
        val filterScreen = app.currentScreen as ArchiveFilterFragment
        app.awaitUntil("the filter's options") { filterScreen.viewModel.state.value.feedType == FeedType.Request }
        val filter = filterScreen.requireView()
        filter.findViewById<View>(R.id.rb_service_pro_translation)!!.performClick()
        filter.findViewById<View>(R.id.btn_apply)!!.performClick()

        // All three conditions must hold together: the app is back on the same archive instance,
        // the Pro option is applied, and the reload has finished. Loaded alone could still be the
        // unfiltered state.
        app.awaitUntil("the archive of pro requests") {
            val state = archive.viewModel.state.value
            app.currentScreen === archive && state.options.serviceType == RequestServiceType.Pro &&
                state.loadState == LoadState.Loaded
        }
        val pro = archive.viewModel.state.value
        assertEquals(1, pro.totalItemCount)
        assertTrue(pro.items.single() is ProTranslationFeed.ProTrRequestFeed)
    }

    @Test
    fun anAssignedProJobIsInMyParticipationsAndOpensItsDetail() {
        app.server.createAccount(CLIENT, "Secret123!")
        app.start()
        // The user signs in as the pro assigned below, so the job shows up in the participation
        // feed.
        app.signIn(PRO)
        val id = app.server.placeProRequest(CLIENT, "T", 17, 33, "Please translate this letter.", PRO)

        val archive = openArchive(FeedType.Participate)
        val item = archive.viewModel.state.value.items.single()
        assertTrue(item is ProTranslationFeed.ProTrParticipateFeed)
        assertEquals(id, item.id)

        // Waits for the row to be laid out before clicking it; the click opens the pro job's
        // detail screen.
        val list = archive.requireView().findViewById<RecyclerView>(R.id.rv_history)!!
        app.awaitUntil("the item on the list") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        app.awaitUntil("the job's detail") { app.currentScreen is PartProTranslationDetailFragment }
    }

    @Test
    fun aClearedFilterShowsTheUnappliedFilterArt() {
        app.start()
        app.signIn(ME)
        val archive = openArchive(FeedType.Request)
        val button = archive.requireView().findViewById<ImageButton>(R.id.btn_filter)!!
        // Applies the options directly through FilterChanged and waits until the state carries
        // them and has reloaded. It then returns the drawable resource the filter button was last
        // given, as Robolectric records it.
        fun filtered(options: ArchiveFilterOptions): Int {
            archive.setIntent(ArchiveIntent.FilterChanged(options))
            app.awaitUntil("the archive filtered by $options") {
                archive.viewModel.state.value.let { it.options == options && it.loadState == LoadState.Loaded }
            }
            return shadowOf(button.drawable).createdFromResId
        }

        assertEquals(Art.ic_filter_selected_24dp, filtered(ArchiveFilterOptions(serviceType = RequestServiceType.Pro)))
        // Default options count as a cleared filter and bring back the gray art.
        assertEquals(Art.ic_filter_normal_gray_24dp, filtered(ArchiveFilterOptions()))
    }

    private companion object {
        const val ME = "requester@example.org"
        const val PRO = "pro1@example.org"
        const val CLIENT = "client@example.org"
    }
}
