/*
 * Robolectric tests follow a translation request through a third user's eyes. readAnsweredRequest
 * builds the shared setup: a requester sends a text, a translator answers it through LiteSteps,
 * and a reader opens the participant detail and waits for that answer; it also records both user
 * ids for the blocking test. The tests then recommend, comment, report, block and share from the
 * reader's detail, or in one test answer with a liked machine translation, and check the results
 * through view model state, toasts, started intents, or HTTP calls to app.server. loaded() and
 * answer() cast without checking, so they are only used after a wait has shown the state is
 * Loaded.
 */
package com.torberex.lite

import android.content.Intent
import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionFragment
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionIntent
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionState
import com.torberex.presentation.lite.participation.report.ReportSelectFragment
import com.torberex.presentation.lite.participation.report.ReportSelectIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * A third user reads a translation request that another participant has answered: recommends the
 * answer, comments, reports, blocks and shares.
 */
@RunWith(RobolectricTestRunner::class)
class LiteParticipantTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** The first request on a fresh stand-in server has id 1. */
    private val requestId = 1L
    /**
     * Filled in by readAnsweredRequest from the ids the sign-in calls return; stays 0 in tests
     * that do not call it.
     */
    private var requesterId = 0L
    private var translatorId = 0L

    /** The requester asks, a translator answers, and a reader opens the request's participant detail. */
    private fun readAnsweredRequest(): PartTranslationDetailFragment {
        app.start()
        requesterId = RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            Bundle().apply { putParcelable("data", LiteRequestArgument.Text("Where is the station?", 17, 33)) })
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "")

        translatorId = app.signIn("translator@example.org")
        val part = openDetail()
        LiteSteps.submitTranslation(app, part, "역이 어디에 있습니까?")

        app.signIn("reader@example.org")
        val detail = openDetail()
        // The translator's answer must be in the reader's list, so answer() has exactly one item
        // to return.
        app.awaitUntil("the answer") { loaded(detail).userTranslateList.isNotEmpty() }
        return detail
    }

    private fun openDetail(): PartTranslationDetailFragment {
        val detail = app.open(LiteDeepLink.PartTranslation(requestId)) as PartTranslationDetailFragment
        app.awaitUntil("the request") { detail.viewModel.state.value is PartTranslationDetailState.Loaded }
        return detail
    }

    /**
     * A hard cast; it throws if the detail has not loaded yet, so waits that use it rely on the
     * earlier openDetail wait.
     */
    private fun loaded(detail: PartTranslationDetailFragment) = detail.viewModel.state.value as PartTranslationDetailState.Loaded

    /**
     * single() throws unless exactly one answer exists, which holds because one translator
     * answered.
     */
    private fun answer(detail: PartTranslationDetailFragment): UserTranslateResultUiModel = loaded(detail).userTranslateList.single()

    @Test
    fun aParticipantLikesTheMachineTranslationAndAnswersWithIt() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            Bundle().apply { putParcelable("data", LiteRequestArgument.Text("Where is the station?", 17, 52)) })
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "")

        app.signIn("translator@example.org")
        openDetail().setIntent(PartTranslationDetailIntent.TranslateLayoutClicked)
        app.awaitUntil("the submission screen") { app.currentScreen is TranslationSubmissionFragment }
        val write = app.currentScreen as TranslationSubmissionFragment
        fun loaded() = write.viewModel.state.value as? TranslationSubmissionState.Loaded
        // Gives null until the list holds exactly one machine translation whose language pair is
        // supported.
        fun mt() = loaded()?.machineTranslateList?.singleOrNull() as? MachineTranslateResultUiModel.Supported
        app.awaitUntil("the machine translation") { mt() != null }
        val text = mt()!!.content
        assertTrue(text.isNotBlank() && mt()!!.canUseMT)

        write.setIntent(TranslationSubmissionIntent.MachineTranslateLikeClicked(mt()!!))
        app.awaitUntil("my like") { mt()?.likeCount == 1 }
        write.setIntent(TranslationSubmissionIntent.UseMachineTranslationClicked(mt()!!.id))
        // Using the machine translation asks for confirmation first, so the text only reaches the
        // input after the alert is confirmed.
        app.confirmAlert(write) // use the machine translation?
        app.awaitUntil("the machine translation in my answer") { loaded()?.inputTranslate == text }
        write.setIntent(TranslationSubmissionIntent.InputConfirmButtonClicked)
        write.setIntent(TranslationSubmissionIntent.SubmitButtonClicked)
        // A second alert appears because the answer matches the machine translation word for word.
        app.confirmAlert(write) // the same as the machine translation: send it anyway?
        app.awaitUntil("the submission to finish") { app.currentScreen !== write }

        app.signInAgain("requester@example.org")
        val mine = app.open(LiteDeepLink.ReqTranslation(requestId)) as ReqTranslationDetailFragment
        app.awaitUntil("the answer") {
            (mine.viewModel.state.value as? ReqTranslationDetailState.Loaded)?.userTranslateList?.isNotEmpty() == true
        }
        val request = mine.viewModel.state.value as ReqTranslationDetailState.Loaded
        assertEquals(text, (request.machineTranslateList.single() as MachineTranslateResultUiModel.Supported).content)
        assertEquals(1, request.machineTranslateList.single().likeCount)
        assertEquals(text, request.userTranslateList.single().content)
        // The answer carries the flag that marks it as made from a machine translation.
        assertTrue(request.userTranslateList.single().hasMTPE)
    }

    @Test
    fun aReaderRecommendsTheAnswerAndTakesTheRecommendationBack() {
        val detail = readAnsweredRequest()
        detail.setIntent(PartTranslationDetailIntent.UserTranslateRecommendClicked(answer(detail)))
        app.awaitUntil("the recommendation") { answer(detail).recommended }
        assertEquals(1, answer(detail).recommendCount)
        // A second click on the same answer takes the recommendation back, so the count returns to
        // 0.
        detail.setIntent(PartTranslationDetailIntent.UserTranslateRecommendClicked(answer(detail)))
        app.awaitUntil("the recommendation taken back") { !answer(detail).recommended }
        assertEquals(0, answer(detail).recommendCount)
    }

    @Test
    fun aReaderCommentsAndDeletesTheComment() {
        val detail = readAnsweredRequest()
        detail.setIntent(PartTranslationDetailIntent.CommentLayoutClicked)
        app.awaitUntil("the comment input") { loaded(detail).visibleCommentInputLayout }
        detail.setIntent(PartTranslationDetailIntent.CommentTextChanged("Nice and natural."))
        detail.setIntent(PartTranslationDetailIntent.CommentSubmitClicked)
        app.awaitUntil("the comment") { loaded(detail).commentList.isNotEmpty() }
        assertEquals("Nice and natural.", loaded(detail).commentList.single().content)
        assertTrue(!loaded(detail).visibleCommentInputLayout)
        detail.setIntent(PartTranslationDetailIntent.DeleteCommentClicked(loaded(detail).commentList.single()))
        app.awaitUntil("the comment gone") { loaded(detail).commentList.isEmpty() }
    }

    @Test
    fun aReaderReportsTheAnswerOnceWithAReason() {
        val detail = readAnsweredRequest()
        val answerId = answer(detail).id
        // The server's report list for this answer is read directly over HTTP to check how many
        // reports it stored.
        val history = URL("${app.server.baseUrl()}/api/1.3/tr/requests/$requestId/$answerId/report")
        var toasts = 0
        // The same report is sent twice; the first time must succeed and the second must be turned
        // away.
        for (time in 1..2) {
            // The toast count is taken before each round, so each wait looks only for a toast from
            // that round.
            toasts = ShadowToast.shownToastCount()
            detail.setIntent(PartTranslationDetailIntent.SelectBlockContents(answerId))
            app.awaitUntil("the report screen") { app.currentScreen is ReportSelectFragment && app.currentScreen!!.isResumed }
            val report = app.currentScreen as ReportSelectFragment
            app.awaitUntil("the reasons") { report.viewModel.state.value.items.size > 1 }
            report.setIntent(ReportSelectIntent.ReportClicked(report.viewModel.state.value.items[1].index))
            report.setIntent(ReportSelectIntent.SubmitClicked)
            // Only the first round waits to be back on the detail; after the second, the rejection
            // toast is awaited below.
            if (time == 1) app.awaitUntil("back on the detail, told so") { app.currentScreen === detail && ShadowToast.shownToastCount() > toasts }
        }
        app.awaitUntil("the already-reported notice") { ShadowToast.shownToastCount() > toasts }
        assertEquals("You have already reported this", ShadowToast.getTextOfLatestToast())
        val reasons = history.readText()
        // One stored report with reason id 1 shows the second attempt added nothing.
        assertTrue(reasons, reasons.contains("\"report_id\":1") && reasons.contains("\"report_cnt\":1"))
    }

    @Test
    fun aReaderBlocksTheRequesterAndLeavesTheRequest() {
        val detail = readAnsweredRequest()
        detail.setIntent(PartTranslationDetailIntent.SelectBlockUser(requesterId))
        // SelectBlockUser and BlockUserConfirmed are both sent, which skips the confirmation
        // dialog; the detail then closes.
        detail.setIntent(PartTranslationDetailIntent.BlockUserConfirmed(requesterId))
        app.awaitUntil("the detail to close") { app.currentScreen !== detail }
        assertEquals(setOf(requesterId), app.server.blockedBy("reader@example.org"))
    }

    @Test
    fun aReaderSharesTheAnswerWithALinkToTheRequest() {
        val detail = readAnsweredRequest()
        detail.setIntent(PartTranslationDetailIntent.UserTranslateShareClicked(answer(detail)))
        var chooser: Intent? = null
        app.awaitUntil("the share sheet") {
            // Keeps the last intent found, because nextStartedActivity hands each recorded intent
            // out only once.
            chooser = shadowOf(app.activity).nextStartedActivity ?: chooser
            chooser?.action == Intent.ACTION_CHOOSER
        }
        // The chooser wraps the real send intent, whose text holds the answer followed by the
        // link.
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("역이 어디에 있습니까?"))
        // The link is the last word of the shared text; redirects are turned off so the 302 and
        // its target can be checked.
        val connection = URL(text.substringAfterLast(' ')).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        // The redirect must end at this request's id, so the link opens the shared request.
        assertTrue(connection.getHeaderField("Location"), connection.getHeaderField("Location").endsWith("/$requestId"))
    }
}
