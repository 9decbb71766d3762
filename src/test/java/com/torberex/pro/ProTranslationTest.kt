/*
 * Drives the pro translation flows against the harness's server under Robolectric. Each test
 * places a request with ProSteps.placeSignedInAs and opens a screen by deep link. It then pushes
 * intents into that screen's view model and polls state with app.awaitUntil until the expected
 * screen or state appears. The requester test reads ReqProTranslationDetailState. The pro tests
 * work from PartProTranslationDetailFragment onward to the estimate, deadline and rejection
 * screens. After each answer, myAnswer reloads the job and returns the pro's own assignee entry as
 * the server stored it.
 */
package com.torberex.pro

import androidx.core.view.isVisible
import android.view.View
import com.torberex.app.AppHarness
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.presentation.archive.ArchiveFragment
import com.torberex.presentation.archive.LoadState
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.databinding.FragmentReqProTranslationDetailBinding
import com.torberex.presentation.pro.extenddeadline.ExtendDeadlineFragment
import com.torberex.presentation.pro.extenddeadline.ExtendDeadlineIntent
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailFragment
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailIntent
import com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailState
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailFragment
import com.torberex.presentation.pro.request.trdetail.ReqProTranslationDetailState
import com.torberex.presentation.pro.dialog.EstimateConfirmDialog
import com.torberex.presentation.pro.sendingestimate.SendingEstimateFragment
import com.torberex.presentation.pro.sendingestimate.SendingEstimateIntent
import com.torberex.pro.ProSteps.CLIENT
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pro translation requests, placed by a client outside the app: the requester tracks one, the
 * assigned pro reviews it and answers with an estimate or a rejection.
 */
@RunWith(RobolectricTestRunner::class)
class ProTranslationTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own harness, server data
     * and activity.
     */
    private val app = AppHarness()

    /**
     * Runs after every test, whether it passed or failed, so the next test starts from a stopped
     * harness.
     */
    @After
    fun stop() = app.stop()

    /** My answer as the server now holds it, read by loading the job's detail again. */
    private fun myAnswer(screen: PartProTranslationDetailFragment, id: Long): Assignee {
        // Written inside the polling lambda on every poll; it stays null while the state is not
        // Loaded.
        var me: Assignee? = null
        // Counts polls so that FetchDetail is sent only now and then, not on every check.
        var polls = 0
        app.awaitUntil("the answer in the job's detail") {
            // Fetches on polls 0, 25, 50 and so on. The first check always requests a reload, and
            // each later reload waits 25 polls so one load can finish before the next starts.
            if (polls++ % 25 == 0) screen.setIntent(PartProTranslationDetailIntent.FetchDetail(id))
            // single throws unless the loaded detail lists exactly one assignee with isMe set. So
            // the signed-in pro must appear in the job's assignees exactly once.
            me = (screen.viewModel.state.value as? PartProTranslationDetailState.Loaded)?.detail?.assignees?.single { it.isMe }
            // The wait ends only when the status is no longer the RequestingEstimate instance
            // (compared by identity), meaning the server holds an answer.
            me != null && me!!.status !== ProAssigneeStatus.RequestingEstimate
        }
        // me was non-null when the condition last held, so the assertion holds once the wait
        // returns.
        return me!!
    }

    @Test
    fun theRequesterTracksTheRequestAndItsAssignees() {
        // Two pro addresses are passed, which is why the detail below must list two assignees.
        val id = ProSteps.placeSignedInAs(app, "T", CLIENT, "pro1@example.org", "pro2@example.org")
        val screen = app.open(ProDeepLink.ReqTranslation(id)) as ReqProTranslationDetailFragment
        // Waiting for Loaded first keeps the cast in the next line from throwing on a loading
        // state.
        app.awaitUntil("the request's detail") { screen.viewModel.state.value is ReqProTranslationDetailState.Loaded }
        val detail = (screen.viewModel.state.value as ReqProTranslationDetailState.Loaded).detail
        assertEquals(id, detail.requestId)
        assertEquals("Please translate this letter.", detail.content)
        assertEquals(2, detail.assignees.size)
        // The payment is due when the time to answer ends: the bar counts down to it (a passed one cancels).
        assertTrue(detail.paymentDueDate.value > System.currentTimeMillis())
        // Binds a fresh binding to the fragment's current view to read the countdown layout's
        // visibility.
        app.awaitUntil("the payment countdown") {
            FragmentReqProTranslationDetailBinding.bind(screen.requireView()).layProAutoCancellation.isVisible
        }
    }

    @Test
    fun theProSendsAnEstimate() {
        // The signed-in address is also the only assignee, so the opened job is one the current
        // user must answer.
        val id = ProSteps.placeSignedInAs(app, "T", "pro1@example.org", "pro1@example.org")
        val detail = app.open(ProDeepLink.PartTranslation(id)) as PartProTranslationDetailFragment
        app.awaitUntil("the job's detail") { detail.viewModel.state.value is PartProTranslationDetailState.Loaded }
        detail.setIntent(PartProTranslationDetailIntent.SendEstimateClicked)
        // Waiting for the resumed state as well ensures the binding's views exist before text is
        // typed into them.
        app.awaitUntil("the estimate screen") { app.currentScreen is SendingEstimateFragment && app.currentScreen!!.isResumed }
        val estimate = app.currentScreen as SendingEstimateFragment
        // Typed into the price and memo fields, sent, and confirmed in the estimate's dialog.
        estimate.binding.etPrice.setText("30")
        estimate.binding.layoutMemo.editText!!.setText("Two days")
        // The send button is enabled only after the typed price and memo reach the screen.
        // Clicking before that may do nothing.
        app.awaitUntil("send enabled") { estimate.binding.btnEstimateSend.isEnabled }
        estimate.binding.btnEstimateSend.performClick()
        // Looked up by tag on every call, because the dialog exists only after the send click has
        // been processed.
        fun confirm() = estimate.childFragmentManager.findFragmentByTag("EstimateConfirmDialog") as? EstimateConfirmDialog
        app.awaitUntil("the estimate's confirmation") { confirm()?.isResumed == true }
        // btn_positive is the confirm button. Its click sends the estimate.
        confirm()!!.requireView().findViewById<View>(com.torberex.presentation.pro.R.id.btn_positive)!!.performClick()
        // The detail screen stays below the estimate screen, so its view model can still reload
        // the job.
        val answer = myAnswer(detail, id)
        assertEquals(ProAssigneeStatus.Estimated, answer.status)
        // A 0.0 delta demands exactly 30.0 for the typed "30".
        assertEquals(30.0, answer.acceptedPrice, 0.0)
        assertEquals("Two days", answer.memo)
    }

    @Test
    fun anEstimateProposesALaterDeadline() {
        val id = ProSteps.placeSignedInAs(app, "T", "pro1@example.org", "pro1@example.org")
        val detail = app.open(ProDeepLink.PartTranslation(id)) as PartProTranslationDetailFragment
        app.awaitUntil("the job's detail") { detail.viewModel.state.value is PartProTranslationDetailState.Loaded }
        // The job's deadline is captured before the flow starts, as the base against which the
        // proposed deadline is checked.
        val due = (detail.viewModel.state.value as PartProTranslationDetailState.Loaded).detail.dueDate.timeInMillis
        detail.setIntent(PartProTranslationDetailIntent.SendEstimateClicked)
        app.awaitUntil("the estimate screen") { app.currentScreen is SendingEstimateFragment && app.currentScreen!!.isResumed }
        val estimate = app.currentScreen as SendingEstimateFragment
        // Opens the deadline screen through the intent instead of a view click.
        estimate.setIntent(SendingEstimateIntent.DeadlineLayoutClicked)
        app.awaitUntil("the deadline screen") { app.currentScreen is ExtendDeadlineFragment && app.currentScreen!!.isResumed }
        val extend = app.currentScreen as ExtendDeadlineFragment
        // Until its set-up ends, the screen counts from now instead of the job's deadline.
        app.awaitUntil("the job's deadline on the deadline screen") { extend.viewModel.state.value.originDeadLine.time == due }
        // Quick mode, then its 24-hour option, selected by the radio button ids the screen's
        // intents take.
        extend.setIntent(ExtendDeadlineIntent.TimerTypeSelected(R.id.rb_quick))
        extend.setIntent(ExtendDeadlineIntent.QuickTimeSelected(R.id.rb_quick_24hour))
        extend.setIntent(ExtendDeadlineIntent.CompleteClicked)
        // The same estimate fragment instance must be back on top, and it must have received the
        // chosen deadline.
        app.awaitUntil("the estimate with the new deadline") {
            app.currentScreen === estimate && estimate.viewModel.state.value.extendDeadline != null
        }
        // The price is set by intent, and EstimateConfirmed is sent directly without going through
        // the confirmation dialog.
        estimate.setIntent(SendingEstimateIntent.EstimatePriceChanged("30"))
        estimate.setIntent(SendingEstimateIntent.EstimateConfirmed)
        // 86_400_000 ms is 24 hours. For example, a due of 1_000_000 must come back as a suggested
        // date of 87_400_000.
        assertEquals(due + 86_400_000L, myAnswer(detail, id).suggestedDateInMillis)
    }

    @Test
    fun aLinkToTheRequestOpensTheProsScreen() {
        val id = ProSteps.placeSignedInAs(app, "T", "pro1@example.org", "pro1@example.org")
        // The router link carries only the id and the request type. The app must pick the pro's
        // screen itself, since the signed-in user is the assignee.
        app.open(ProDeepLink.Router(id, RequestType.Translation))
        app.awaitUntil("the pro's screen of the job") {
            (app.currentScreen as? PartProTranslationDetailFragment)?.isResumed == true
        }
    }

    @Test
    fun theProDeclinesWithAReason() {
        val id = ProSteps.placeSignedInAs(app, "T", "pro1@example.org", "pro1@example.org")
        val screen = app.open(ProDeepLink.PartTranslation(id)) as PartProTranslationDetailFragment
        app.awaitUntil("the job's detail") { screen.viewModel.state.value is PartProTranslationDetailState.Loaded }
        screen.setIntent(PartProTranslationDetailIntent.RejectClicked)
        // The state was Loaded before RejectClicked, so the cast holds. The reasons arrive later,
        // into the same state type.
        app.awaitUntil("the reject reasons") {
            (screen.viewModel.state.value as PartProTranslationDetailState.Loaded).rejectReasonEntities.isNotEmpty()
        }
        // Choosing reason 1 completes the rejection; no separate confirmation is sent. The
        // answer's reason key is checked below.
        screen.setIntent(PartProTranslationDetailIntent.RejectReasonSelected(1))
        // A finished rejection closes the detail; it is opened again to read the answer.
        app.awaitUntil("the detail to close") { app.currentScreen !== screen }
        // Opens a new detail screen because the old one has closed. myAnswer then reloads it until
        // the rejection shows.
        val answer = myAnswer(app.open(ProDeepLink.PartTranslation(id)) as PartProTranslationDetailFragment, id)
        assertEquals(ProAssigneeStatus.Rejected, answer.status)
        assertEquals("field", answer.rejectReasonEntity?.key)
        // The pro's archive no longer lists the rejected job.
        val archive = app.open(DeepLink.Archive(feedType = FeedType.Participate)) as ArchiveFragment
        // Waiting for Loaded ensures the zero count below is a loaded result, not an empty state
        // before loading.
        app.awaitUntil("the archive") { archive.viewModel.state.value.loadState == LoadState.Loaded }
        assertEquals(0, archive.viewModel.state.value.totalItemCount)
    }

}
