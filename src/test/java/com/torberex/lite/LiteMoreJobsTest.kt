/*
 * Robolectric tests cover lite jobs beside the basic request and answer: resending a request with
 * more points, opening the second part of a long request, reaching the proofreading guide, and the
 * report history that a report leaves on an answer and on a request. requestTranslation starts the
 * app, signs in a requester with 1000 points and sends a text request at the recommended point;
 * most tests begin with it. Other users then act through deep links and screen intents, and
 * results are read from view model state, from the dialog's arguments, or from app.server. The
 * harness is stopped after each test.
 */
package com.torberex.lite

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.liteRequestPointList
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportSelectFragment
import com.torberex.presentation.lite.participation.report.ReportSelectIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailFragment
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailState
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailFragment
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailIntent
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailState
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionFragment
import com.torberex.presentation.lite.participation.proofreadguide.ProofreadGuideFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailIntent
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lite jobs beside the main request/answer flows: re-request, a long request's part, the proofreading guide. */
@RunWith(RobolectricTestRunner::class)
class LiteMoreJobsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Sends the text with the recommended point and an empty memo; with a blank line in the text
     * the request becomes a long one split into blocks.
     */
    private fun requestTranslation(text: String) {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            Bundle().apply { putParcelable("data", LiteRequestArgument.Text(text, 17, 33)) })
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "")
    }

    private fun loaded(screen: ReqTranslationDetailFragment) =
        screen.viewModel.state.value as? ReqTranslationDetailState.Loaded

    @Test
    fun theRequesterResendsHisTranslationRequestWithExtraPoints() {
        requestTranslation("Where is the station?")
        // Granting 0 points changes nothing and returns the current balance, which the test keeps
        // as the baseline.
        val before = app.server.grantPoints("requester@example.org", 0)

        val mine = app.open(LiteDeepLink.ReqTranslation(1L)) as ReqTranslationDetailFragment
        app.awaitUntil("the request") { loaded(mine)?.visibleResendLayout == true }
        // Index 1 of the app's point list is the extra amount that SelectedPoint(1) picks, so the
        // expected balance uses the same entry.
        val extra = liteRequestPointList[1].amount
        mine.setIntent(ReqTranslationDetailIntent.SelectedPoint(1))
        app.awaitUntil("the picked point") { loaded(mine)?.resendPoint == extra }
        mine.setIntent(ReqTranslationDetailIntent.ResendRequestClicked)
        // A resend count of 0 after the click is read as the resend having been used.
        app.awaitUntil("the request sent again") { loaded(mine)?.resendCount == 0 }

        assertEquals(false, loaded(mine)!!.visibleResendLayout)
        // Only the extra amount is taken from the balance; for example, with a balance before of
        // 500 and an extra of 100 the expected result is 400.
        assertEquals(before - extra, app.server.grantPoints("requester@example.org", 0))
    }

    @Test
    fun aParticipantOpensTheSecondPartOfALongRequest() {
        requestTranslation("Where is the station?\n\nHow much is a ticket?")

        app.signIn("participant@example.org")
        // On a fresh stand-in server the long request has id 1 and its blocks the request ids 1 and 2.
        val part = app.open(LiteDeepLink.PartLongTranslation(2L, 1L)) as PartLongTranslationDetailFragment
        app.awaitUntil("the part") { part.viewModel.state.value is PartLongTranslationDetailState.Loaded }
        val seen = part.viewModel.state.value as PartLongTranslationDetailState.Loaded
        // The part screen loads every block of the long request, here ids 1 and 2, but shows the
        // one from the link.
        assertEquals(listOf(1L, 2L), seen.translateBlock.map { it.content.id })
        assertEquals(2L, seen.visibleTrId)
        // The slider title is written as position / total, so the second of two blocks gives "2 /
        // 2".
        assertEquals("2 / 2", seen.titleTranslateSlider)
    }

    @Test
    fun theProofreadGuideOpensFromTheSubmissionScreen() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        RequestSteps.requestProofread(app, "This are a sentence.")

        app.signIn("participant@example.org")
        val part = app.open(LiteDeepLink.PartProofread(1L)) as PartProofreadDetailFragment
        app.awaitUntil("the request") { part.viewModel.state.value is PartProofreadDetailState.Loaded }
        part.setIntent(PartProofreadDetailIntent.ProofreadLayoutClicked)
        app.awaitUntil("the submission screen") { app.currentScreen is ProofreadSubmissionFragment && app.currentScreen!!.isResumed }
        val submission = app.currentScreen as ProofreadSubmissionFragment
        // Opens the guide through the toolbar menu item's id, just as a tap on that item would.
        submission.binding.toolbar.menu.performIdentifierAction(R.id.proofread_guide, 0)
        app.awaitUntil("the guide") { app.currentScreen is ProofreadGuideFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as ProofreadGuideFragment
        assertEquals(LangSet.get("prf_guide_title"), guide.binding.tvTitle.text.toString())
    }

    @Test
    fun aReportedAnswerShowsItsReasonInTheReportHistory() {
        requestTranslation("Where is the station?")
        app.signIn("translator@example.org")
        val part = app.open(LiteDeepLink.PartTranslation(1L)) as PartTranslationDetailFragment
        app.awaitUntil("the request") { part.viewModel.state.value is PartTranslationDetailState.Loaded }
        LiteSteps.submitTranslation(app, part, "역이 어디에 있습니까?")

        app.signIn("reader@example.org")
        val detail = app.open(LiteDeepLink.PartTranslation(1L)) as PartTranslationDetailFragment
        // singleOrNull gives null until the single answer has loaded, and also if there is more
        // than one answer.
        fun answer() = (detail.viewModel.state.value as? PartTranslationDetailState.Loaded)?.userTranslateList?.singleOrNull()
        app.awaitUntil("the answer") { answer() != null }
        // Blocking the contents with the answer's id opens the report screen for that answer.
        detail.setIntent(PartTranslationDetailIntent.SelectBlockContents(answer()!!.id))
        app.awaitUntil("the report screen") { app.currentScreen is ReportSelectFragment && app.currentScreen!!.isResumed }
        val report = app.currentScreen as ReportSelectFragment
        app.awaitUntil("the reasons") { report.viewModel.state.value.items.size > 1 }
        // Index 0 is skipped; the second reason is the one the assertion below expects in the
        // history.
        report.setIntent(ReportSelectIntent.ReportClicked(report.viewModel.state.value.items[1].index))
        report.setIntent(ReportSelectIntent.SubmitClicked)
        app.awaitUntil("back on the detail") { app.currentScreen === detail && detail.isResumed }

        app.awaitUntil("the answer again") { answer() != null }
        detail.setIntent(PartTranslationDetailIntent.UserTranslateReportHistoryClicked(answer()!!))
        app.awaitUntil("the report history") { detail.childFragmentManager.findFragmentByTag("TorberexDialog") != null }
        val dialog = detail.childFragmentManager.findFragmentByTag("TorberexDialog") as TorberexDialog
        @Suppress("DEPRECATION")
        val message = (dialog.requireArguments().getSerializable("KEY_SPEC") as AlertDialogSpec).message.toString()
        // A single line means one report, shown as a bulleted line with its reason.
        assertEquals(1, message.lines().size)
        assertTrue(message, message.startsWith("• ") && message.contains("Unedited machine translation"))
    }

    @Test
    fun aReportedRequestShowsItsReasonInItsRequestersReportHistory() {
        requestTranslation("Where is the bus stop?")
        app.signIn("reader@example.org")
        val part = app.open(LiteDeepLink.PartTranslation(1L)) as PartTranslationDetailFragment
        app.awaitUntil("the request") { part.viewModel.state.value is PartTranslationDetailState.Loaded }
        // Blocking the contents with the request's own id reports the request itself.
        part.setIntent(PartTranslationDetailIntent.SelectBlockContents(1L))
        app.awaitUntil("the report screen") { app.currentScreen is ReportSelectFragment && app.currentScreen!!.isResumed }
        val report = app.currentScreen as ReportSelectFragment
        app.awaitUntil("the reasons") { report.viewModel.state.value.items.size > 1 }
        // The second reason is picked here as well; for a request it is expected to read as
        // advertising or spam.
        report.setIntent(ReportSelectIntent.ReportClicked(report.viewModel.state.value.items[1].index))
        report.setIntent(ReportSelectIntent.SubmitClicked)
        app.awaitUntil("back on the request") { app.currentScreen === part && part.isResumed }

        app.signInAgain("requester@example.org")
        val mine = app.open(LiteDeepLink.ReqTranslation(1L)) as ReqTranslationDetailFragment
        // The requester's detail shows a report count of 1 once the report has reached the server.
        app.awaitUntil("one report on my request") { loaded(mine)?.reportCount == 1 }
        mine.setIntent(ReqTranslationDetailIntent.ReportHistoryClicked)
        app.awaitUntil("the report history") { mine.childFragmentManager.findFragmentByTag("TorberexDialog") != null }
        val dialog = mine.childFragmentManager.findFragmentByTag("TorberexDialog") as TorberexDialog
        @Suppress("DEPRECATION")
        val message = (dialog.requireArguments().getSerializable("KEY_SPEC") as AlertDialogSpec).message.toString()
        assertEquals("• Advertising or spam", message)
    }
}
