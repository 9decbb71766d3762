/*
 * Robolectric tests that play a proofread request through the app as two users on one harness. The
 * requester sends the request, the participant opens it through a deep link, proofreads on the
 * submission screen and submits, and the requester signs in again to read and select the answer or
 * to work with comments. Each test makes its own AppHarness, which is stopped after the test. The
 * helpers must run in order: requested starts the app, partDetail opens the participant detail,
 * and submit expects that detail to be the current screen.
 */
package com.torberex.lite

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailFragment
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailIntent
import com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailState
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionFragment
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionIntent
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailFragment
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailIntent
import com.torberex.presentation.lite.request.proofread.ReqProofreadDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A proofread request between two users: the requester sends it, a participant finds it, proofreads
 * and submits, and the requester sees the answer on the request's detail and selects it.
 */
@RunWith(RobolectricTestRunner::class)
class LiteProofreadTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own harness and its own
     * server, which requestId depends on.
     */
    private val app = AppHarness()

    /**
     * Runs after every test, pass or fail, so one test's app does not carry over into the next.
     */
    @After
    fun stop() = app.stop()

    /** The first request on a fresh stand-in server has id 1. */
    private val requestId = 1L

    /**
     * Must come first in every test, since it is the only place that calls app.start. The
     * requester has 1000 points, and the memo set here is the one the first test checks on the
     * participant's side.
     */
    private fun requested(text: String) {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        RequestSteps.requestProofread(app, text, memo = "Formal, please")
    }

    private fun partDetail(): PartProofreadDetailState.Loaded {
        // The cast fails at once if the deep link lands on some other screen.
        val screen = app.open(LiteDeepLink.PartProofread(requestId)) as PartProofreadDetailFragment
        // Waits for the loaded state and then returns it, so callers can read the request's detail
        // fields without handling a loading state.
        app.awaitUntil("the request") { screen.viewModel.state.value is PartProofreadDetailState.Loaded }
        return screen.viewModel.state.value as PartProofreadDetailState.Loaded
    }

    private fun submit(edit: (ProofreadSubmissionFragment) -> Unit): ProofreadSubmissionFragment {
        // Precondition: the participant detail is on top, which a prior partDetail call ensures.
        val part = app.currentScreen as PartProofreadDetailFragment
        part.setIntent(PartProofreadDetailIntent.ProofreadLayoutClicked)
        app.awaitUntil("the submission screen") { app.currentScreen is ProofreadSubmissionFragment }
        val screen = app.currentScreen as ProofreadSubmissionFragment
        // The edit lambda reads items.first(), which throws on an empty list, so the sentences
        // must be loaded before it runs.
        app.awaitUntil("the sentences") { screen.viewModel.state.value.items.isNotEmpty() }
        edit(screen)
        // The submit intent and then its confirmation are sent, in this order, before waiting.
        screen.setIntent(ProofreadSubmissionIntent.SubmitClicked)
        screen.setIntent(ProofreadSubmissionIntent.ConfirmSubmitClicked)
        // Checks identity, not type: the wait ends once this submission screen is no longer on
        // top, which is taken to mean the submission is done.
        app.awaitUntil("the submission to finish") { app.currentScreen !== screen }
        return screen
    }

    @Test
    fun aParticipantsProofreadShowsOnTheRequestersDetailAndIsSelected() {
        // The text has two sentences, and only the first one is edited below.
        requested("This are a sentence. It need a check.")

        app.signIn("participant@example.org")
        val seen = partDetail()
        assertEquals("This are a sentence. It need a check.", seen.detail.content)
        assertEquals("Formal, please", seen.detail.memo)
        submit { screen ->
            val first = screen.viewModel.state.value.items.first()
            // Only the first sentence is replaced. The answer checked below joins it with the
            // untouched second one: "This is a sentence." plus " It need a check." gives the full
            // expected text.
            screen.setIntent(ProofreadSubmissionIntent.ProofreadChanged(first.copy(proofreadSentence = "This is a sentence.")))
            screen.setIntent(ProofreadSubmissionIntent.MemoChanged("Verb agreement"))
        }

        // Back as the requester, who opens the own-request detail for the same id that the
        // participant answered.
        app.signInAgain("requester@example.org")
        val mine = app.open(LiteDeepLink.ReqProofread(requestId)) as ReqProofreadDetailFragment
        // The safe casts keep the condition false until the state is loaded and the result list
        // has at least one item.
        app.awaitUntil("the answer") {
            (mine.viewModel.state.value as? ReqProofreadDetailState.Loaded)?.proofreadResults?.items?.isNotEmpty() == true
        }
        // single() also asserts that exactly one answer arrived.
        val answer = (mine.viewModel.state.value as ReqProofreadDetailState.Loaded).proofreadResults.items.single()
        assertEquals("This is a sentence. It need a check.", answer.proofreadSentence)
        assertEquals("Verb agreement", answer.memo)

        // The selection names both the request and the answer. The wait passes only once the
        // reloaded single answer is marked selected.
        mine.setIntent(ReqProofreadDetailIntent.SelectionConfirmClicked(requestId, answer.id))
        app.awaitUntil("the selection") {
            (mine.viewModel.state.value as? ReqProofreadDetailState.Loaded)?.proofreadResults?.items?.single()?.isSelected == true
        }
    }

    @Test
    fun aParticipantEditsTheProofreadAlreadySubmitted() {
        // A single sentence, so items.first() is the whole text on both submissions.
        requested("She go to school.")

        app.signIn("participant@example.org")
        partDetail()
        submit { screen ->
            val first = screen.viewModel.state.value.items.first()
            screen.setIntent(ProofreadSubmissionIntent.ProofreadChanged(first.copy(proofreadSentence = "She goes to school")))
        }
        // Opened again after the first submit: hasProofreadResult tells the detail that this
        // participant has already answered.
        val again = partDetail()
        assertTrue(again.hasProofreadResult)
        submit { screen ->
            val first = screen.viewModel.state.value.items.first()
            // The submission screen comes back with the earlier proofread filled in, so this
            // second submit edits that answer.
            assertEquals("She goes to school", first.proofreadSentence)
            screen.setIntent(ProofreadSubmissionIntent.ProofreadChanged(first.copy(proofreadSentence = "She goes to school.")))
        }
        val edited = partDetail()
        // There is still one response, and it holds only the new sentence, which shows that the
        // edit replaced the answer instead of adding a second one.
        assertEquals(listOf("She goes to school."), edited.detail.responses.single().sentenceEntities.map { it.content })
    }

    @Test
    fun aRefreshShowsChangedCommentsOfTheSameCount() {
        requested("She go to school.")
        // Returns an empty list until the detail is loaded, so the waits below can poll it safely.
        fun comments(s: ReqProofreadDetailFragment) = (s.viewModel.state.value as? ReqProofreadDetailState.Loaded)?.comments?.comments.orEmpty()
        // Waits until the list is exactly [text], so this helper assumes no other comment is
        // present when it is called.
        fun comment(s: ReqProofreadDetailFragment, text: String) {
            s.setIntent(ReqProofreadDetailIntent.CommentInputChanged(text))
            s.setIntent(ReqProofreadDetailIntent.CommentSendButtonClicked)
            app.awaitUntil("the comment") { comments(s).map { it.content } == listOf(text) }
        }
        // This first detail screen stays on the back stack and is the one refreshed at the end.
        val first = app.open(LiteDeepLink.ReqProofread(requestId)) as ReqProofreadDetailFragment
        app.awaitUntil("the detail") { first.viewModel.state.value is ReqProofreadDetailState.Loaded }
        comment(first, "Formal, please")
        // The same request opened again from the notifications; its comment is swapped there for another one.
        app.open(DeepLink.Notifications)
        val second = app.open(LiteDeepLink.ReqProofread(requestId)) as ReqProofreadDetailFragment
        app.awaitUntil("the comment") { comments(second).isNotEmpty() }
        // Deleting the one comment and then adding another keeps the count at one while the
        // content changes, which is the case the refresh must still show.
        second.setIntent(ReqProofreadDetailIntent.DeleteCommentClicked(comments(second).single()))
        app.awaitUntil("the comment gone") { comments(second).isEmpty() }
        comment(second, "Casual, please")
        // Two pops remove the second detail and the notifications screen, which brings back the
        // first detail.
        app.navController.popBackStack()
        app.navController.popBackStack()
        app.awaitUntil("back on the first") { app.currentScreen === first && first.isResumed }
        // A pull to refresh.
        first.setIntent(ReqProofreadDetailIntent.Load(requestId))
        app.awaitUntil("the new comment listed") {
            (first.binding.layoutCommentList.rvComment.adapter as CommentAdapter).currentList.map { it.content } == listOf("Casual, please")
        }
    }
}
