package com.torberex.lite

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.liteRequestPointList
import com.torberex.presentation.lite.R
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lite jobs beside the main request/answer flows: re-request, a long request's part, the proofreading guide. */
@RunWith(RobolectricTestRunner::class)
class LiteMoreJobsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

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
        val before = app.server.grantPoints("requester@example.org", 0)

        val mine = app.open(LiteDeepLink.ReqTranslation(1L)) as ReqTranslationDetailFragment
        app.awaitUntil("the request") { loaded(mine)?.visibleResendLayout == true }
        val extra = liteRequestPointList[1].amount
        mine.setIntent(ReqTranslationDetailIntent.SelectedPoint(1))
        app.awaitUntil("the picked point") { loaded(mine)?.resendPoint == extra }
        mine.setIntent(ReqTranslationDetailIntent.ResendRequestClicked)
        app.awaitUntil("the request sent again") { loaded(mine)?.resendCount == 0 }

        assertEquals(false, loaded(mine)!!.visibleResendLayout)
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
        assertEquals(listOf(1L, 2L), seen.translateBlock.map { it.content.id })
        assertEquals(2L, seen.visibleTrId)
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
        submission.binding.toolbar.menu.performIdentifierAction(R.id.proofread_guide, 0)
        app.awaitUntil("the guide") { app.currentScreen is ProofreadGuideFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as ProofreadGuideFragment
        assertEquals(LangSet.get("prf_guide_title"), guide.binding.tvTitle.text.toString())
    }
}
