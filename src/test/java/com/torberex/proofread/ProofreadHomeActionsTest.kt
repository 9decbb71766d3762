/*
 * Tests what the proofread home tab starts. homeWithMyProofread starts the app, signs in a
 * confirmed account with points, sends one proofread through RequestSteps and waits until the
 * tab's history lists it. Two tests build on that history. The e-mail test instead signs in an
 * unconfirmed account with app.signIn and checks both the guide and the blocked request. Screen
 * changes are checked by polling app.currentScreen until it is the expected fragment and resumed.
 */
package com.torberex.proofread

import com.torberex.app.AppHarness
import com.torberex.presentation.archive.ArchiveFragment
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailFragment
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailState
import com.torberex.presentation.proofread.ProofreadHomeFragment
import com.torberex.presentation.proofread.ProofreadHomeIntent
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment
import com.torberex.presentation.webview.WebViewFragment
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the proofread home: a proofread of my history opened by its feed button, and my whole history; an
 * unconfirmed e-mail shows the mail guide (to the mail site) and stops a request (to my account info).
 */
@RunWith(RobolectricTestRunner::class)
class ProofreadHomeActionsTest {

    /**
     * A new instance per test, so each test has its own harness.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Also starts the app, so tests that use it must not call app.start themselves.
     */
    private fun homeWithMyProofread(): ProofreadHomeFragment {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        RequestSteps.requestProofread(app, "He have a car.")
        val tab = RequestSteps.openProofreadHome(app)
        // The history loads after the tab opens. Without this wait, single() in the test could
        // fail on an empty list.
        app.awaitUntil("my proofread history") { tab.viewModel.state.value.proofreadList.isNotEmpty() }
        return tab
    }

    @Test
    fun theFeedButtonOfMyProofreadOpensItsDetail() {
        val home = homeWithMyProofread()
        // single() checks that the one request sent is the only history entry.
        val item = home.viewModel.state.value.proofreadList.single()
        // Sends the feed button's intent with the item's id directly, instead of clicking a view
        // in the list.
        home.setIntent(ProofreadHomeIntent.FeedActionButtonClicked(FeedButtonAction.ProofreadSelect(item.id)))
        app.awaitUntil("the request's detail") { app.currentScreen is ReqProofreadDetailFragment && app.currentScreen!!.isResumed }
        val detail = app.currentScreen as ReqProofreadDetailFragment
        // The detail screen loads the request on its own, so its state is polled again after the
        // screen has resumed.
        app.awaitUntil("the request") { detail.viewModel.state.value is ReqProofreadDetailState.Loaded }
        assertEquals("He have a car.", (detail.viewModel.state.value as ReqProofreadDetailState.Loaded).detail.content)
    }

    @Test
    fun myHistoryOpensTheArchiveOfMyRequests() {
        val home = homeWithMyProofread()
        home.setIntent(ProofreadHomeIntent.HistoryClicked)
        app.awaitUntil("the archive") { app.currentScreen is ArchiveFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun anUnconfirmedEmailIsAskedForOnTheHomeAndBeforeARequest() {
        app.start()
        app.signIn("unconfirmed@example.org")
        val tab = RequestSteps.openProofreadHome(app)
        // singleOrNull yields null unless the guide list has exactly one entry, so the wait also
        // requires that this one entry is the e-mail guide.
        app.awaitUntil("the e-mail guide") { tab.viewModel.state.value.guide.singleOrNull()?.isEmailGuideVisible == true }
        tab.setIntent(ProofreadHomeIntent.VerificationClicked)
        app.awaitUntil("the mail site") { app.currentScreen is WebViewFragment && app.currentScreen!!.isResumed }
        // The mail site reaches the web view as its "url" argument.
        assertEquals("https://example.org", app.currentScreen!!.requireArguments().getString("url"))

        // The account is still unconfirmed, so typeProofread's RequestClicked raises an alert
        // instead of moving to the point screen.
        val input = RequestSteps.typeProofread(app, "He have a car.")
        // Confirming that alert is what leads to the account info screen.
        app.confirmAlert(input)
        app.awaitUntil("my account info") { app.currentScreen is AccountInfoFragment && app.currentScreen!!.isResumed }
    }
}
