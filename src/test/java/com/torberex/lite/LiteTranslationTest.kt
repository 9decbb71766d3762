/*
 * A Robolectric test of a translation request between two users on one harness. The requester
 * reaches the request screen by navigating with a text argument, picks the recommended point and
 * sends it with a memo. The participant then opens it by deep link and submits a translation
 * through LiteSteps, and the requester signs in again, checks the answer and selects it.
 */
package com.torberex.lite

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailIntent
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A translation request between two users: a participant finds it, writes and submits a translation,
 * and the requester sees the answer on the request's detail and selects it.
 */
@RunWith(RobolectricTestRunner::class)
class LiteTranslationTest {

    /**
     * A new harness and server for each test, so the first request gets the id used below.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** The first request on a fresh stand-in server has id 1. */
    private val requestId = 1L

    @Test
    fun aParticipantsTranslationShowsOnTheRequestersDetailAndIsSelected() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        // Navigates straight into the request graph with a parcelable "data" argument that carries
        // the text and the language ids 17 and 33, in place of going through the app's home.
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            Bundle().apply { putParcelable("data", LiteRequestArgument.Text("Where is the station?", 17, 33)) })
        // The price is the recommended point, and the memo set here is what the participant's
        // detail must show.
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "Polite form")

        app.signIn("participant@example.org")
        // The participant opens the request by its id; the cast fails if some other screen opens.
        val part = app.open(LiteDeepLink.PartTranslation(requestId)) as PartTranslationDetailFragment
        app.awaitUntil("the request") { part.viewModel.state.value is PartTranslationDetailState.Loaded }
        assertEquals("Polite form", (part.viewModel.state.value as PartTranslationDetailState.Loaded).memo)
        LiteSteps.submitTranslation(app, part, "역이 어디에 있습니까?")

        app.signInAgain("requester@example.org")
        // The requester reads their own detail of the same request, which lists the participants'
        // translations.
        val mine = app.open(LiteDeepLink.ReqTranslation(requestId)) as ReqTranslationDetailFragment
        app.awaitUntil("the answer") {
            (mine.viewModel.state.value as? ReqTranslationDetailState.Loaded)?.userTranslateList?.isNotEmpty() == true
        }
        val answer = (mine.viewModel.state.value as ReqTranslationDetailState.Loaded).userTranslateList.single()
        assertEquals("역이 어디에 있습니까?", answer.content)
        // The answerer's language of the pair: English, their native one.
        assertEquals(17, answer.user.srcLanguage?.langId)

        // Selection is by request id and answer id. Unlike the proofread test, isSelected here is
        // compared with LiteSelectionStatus.Selected instead of a boolean.
        mine.setIntent(ReqTranslationDetailIntent.SelectTranslation(requestId, answer.id))
        app.awaitUntil("the selection") {
            (mine.viewModel.state.value as? ReqTranslationDetailState.Loaded)?.userTranslateList?.single()?.isSelected == LiteSelectionStatus.Selected
        }
    }
}
