/*
 * One Robolectric test follows a long translation request from both sides. The requester sends two
 * paragraphs separated by a blank line, the participant answers the first block through its detail
 * screen and the submission screen, and the requester then opens the long request's detail. On
 * that detail the test checks each block's text, answer and waiting-answer count, switches the
 * list to the translation type, and taps the first row to reach that block's own detail with the
 * answer. Every step waits on a view model's state because loading runs asynchronously.
 */
package com.torberex.lite

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.LongTranslateListType
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionFragment
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionIntent
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionState
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailFragment
import com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailIntent
import com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailState
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A text of two paragraphs is requested as a long translation (one block a paragraph); a participant
 * answers the first block, and the requester follows both blocks on the long request's detail.
 */
@RunWith(RobolectricTestRunner::class)
class LiteLongTranslationTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** On a fresh stand-in server the long request has id 1 and its blocks the request ids 1 and 2. */
    private val longId = 1L
    /**
     * The first block is both the request the participant answers and the block id passed,
     * together with longId, to the requester's long detail link.
     */
    private val firstBlock = 1L

    /**
     * Gives null while the detail state is not Loaded yet.
     */
    private fun loaded(screen: ReqLongTranslationDetailFragment) =
        screen.viewModel.state.value as? ReqLongTranslationDetailState.Loaded

    @Test
    fun theRequesterSeesEachBlockWithItsAnswerAndOpensABlock() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request, Bundle().apply {
            // The blank line splits the text into the two blocks that the assertions below expect.
            putParcelable("data", LiteRequestArgument.Text("Where is the station?\n\nHow much is a ticket?", 17, 33))
        })
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "")

        app.signIn("participant@example.org")
        val part = app.open(LiteDeepLink.PartTranslation(firstBlock)) as PartTranslationDetailFragment
        app.awaitUntil("the first block") { part.viewModel.state.value is PartTranslationDetailState.Loaded }
        part.setIntent(PartTranslationDetailIntent.TranslateLayoutClicked)
        app.awaitUntil("the submission screen") { app.currentScreen is TranslationSubmissionFragment }
        val write = app.currentScreen as TranslationSubmissionFragment
        app.awaitUntil("the block to answer") { write.viewModel.state.value is TranslationSubmissionState.Loaded }
        write.setIntent(TranslationSubmissionIntent.InputTextChange("역이 어디에 있습니까?"))
        write.setIntent(TranslationSubmissionIntent.InputConfirmButtonClicked)
        write.setIntent(TranslationSubmissionIntent.SubmitButtonClicked)
        // The submission counts as finished once the submission screen is no longer the current
        // one.
        app.awaitUntil("the submission to finish") { app.currentScreen !== write }

        app.signInAgain("requester@example.org")
        val long = app.open(LiteDeepLink.ReqLongTranslation(firstBlock, longId)) as ReqLongTranslationDetailFragment
        // Waits for Loaded with loading false, so resultList is complete before it is read.
        app.awaitUntil("the blocks") { loaded(long)?.loading == false }
        val blocks = long.viewModel.state.value.resultList
        assertEquals(listOf("Where is the station?", "How much is a ticket?"), blocks.map { it.content })
        // The second block has no answer, so its translation is the empty string.
        assertEquals(listOf("역이 어디에 있습니까?", ""), blocks.map { it.translation })
        // Counts follow the answers: one waiting answer on the first block and none on the second.
        assertEquals(listOf(1, 0), blocks.map { it.waitSelectTranslateSize })

        long.setIntent(ReqLongTranslationDetailIntent.ListTypeChanged(LongTranslateListType.TRANSLATION))
        // Passes only once every row has taken the new list type, not just the first one.
        app.awaitUntil("the translation list") { long.viewModel.state.value.resultList.all { it.type == LongTranslateListType.TRANSLATION } }

        app.awaitUntil("the block rows") { long.binding.rvItem.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is the first block, the one that has an answer.
        long.binding.rvItem.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.awaitUntil("the block's detail") { app.currentScreen is ReqTranslationDetailFragment && app.currentScreen!!.isResumed }
        val block = app.currentScreen as ReqTranslationDetailFragment
        app.awaitUntil("the block's answer") {
            (block.viewModel.state.value as? ReqTranslationDetailState.Loaded)?.userTranslateList?.isNotEmpty() == true
        }
        assertEquals("역이 어디에 있습니까?", (block.viewModel.state.value as ReqTranslationDetailState.Loaded).userTranslateList.single().content)
    }
}
