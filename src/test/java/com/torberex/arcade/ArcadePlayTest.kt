/*
 * Tests the translation card inside the arcade play host: submitting by real taps, the daily limit
 * after three cards, skipping, reporting with a reason, and a report whose request fails because
 * the fake server was stopped. Each test starts play through ArcadeSteps and gets the shown card
 * from cardOf. cardOf waits for a resumed card whose id is neither -1 nor notId, so passing the
 * previous card's id is how a test waits for the next card. Assertions read view-model state, the
 * server's recorded translations and the toast count.
 */
package com.torberex.arcade

import android.widget.EditText
import android.widget.ListView
import com.torberex.app.AppHarness
import com.torberex.app.tap
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.common.dailylimit.DailyLimitFragment
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment
import com.torberex.presentation.arcade.screen.play.ReportReasonsSelectionBottomSheetDialog
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardFragment
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArcadePlayTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun play() = ArcadeSteps.play(app)

    /**
     * The default -1 excludes nothing extra, because cardOf already rejects the unset id -1.
     */
    private fun cardOf(host: ArcadePlayHostFragment, notId: Long = -1) = ArcadeSteps.cardOf(app, host, notId)

    @Test
    fun submittedTranslationReachesTheServerAfterTheWarningAndTheNextCardFollows() {
        val host = play()
        val card = cardOf(host)
        // The first id is kept so that cardOf can wait for a different card and the assertion
        // below can compare the two.
        val first = card.viewModel.state.value.cardId
        assertTrue(card.viewModel.state.value.content.isNotEmpty())

        // Typed and sent with a finger's touches: the card's footer watches every touch on the card.
        val input = card.requireView().requireViewById<EditText>(R.id.et_input)
        tap(input)
        input.setText("The library opens at nine.")
        tap(card.requireView().requireViewById<android.view.View>(R.id.btn_submit))
        // The first submission of the day is held back by a warning; confirming sends it.
        ArcadeSteps.confirmAlert(app, host)

        val next = cardOf(host, notId = first)
        assertNotEquals(first, next.viewModel.state.value.cardId)
        // The server records the text as typed, and as a single entry.
        assertEquals(listOf("The library opens at nine."), app.server.arcadeTranslations(EMAIL))
        // The translation waits for its check: its points show as waiting in the toolbar.
        app.awaitUntil("the waiting points") { host.viewModel.state.value.toolbarPoint == 3 }
    }

    @Test
    fun afterTheDaysTextCardsTheDailyLimitShows() {
        val host = play()
        // The day's warning comes before the first only; after the third card no card follows, the daily limit does.
        var card = ArcadeSteps.submitTranslation(app, host, "The library opens at nine.")
        card.setIntent(TrTextCardIntent.UserInputChanged("Can I pay by card?"))
        card.setIntent(TrTextCardIntent.SubmitClicked)
        card = cardOf(host, notId = card.viewModel.state.value.cardId)
        card.setIntent(TrTextCardIntent.UserInputChanged("It has rained since morning."))
        card.setIntent(TrTextCardIntent.SubmitClicked)
        // No cardOf follows the third submit; the wait is for the DailyLimitFragment in its place.
        app.awaitUntil("the daily limit") { app.currentScreen is DailyLimitFragment && app.currentScreen!!.isResumed }
        // Three recorded translations, one for each card submitted above.
        assertEquals(3, app.server.arcadeTranslations(EMAIL).size)
    }

    @Test
    fun skippedCardIsReplacedAndNothingIsSubmitted() {
        val host = play()
        val card = cardOf(host)
        val first = card.viewModel.state.value.cardId
        val firstText = card.viewModel.state.value.content

        card.setIntent(TrTextCardIntent.SkipClicked)

        val next = cardOf(host, notId = first).viewModel.state.value
        // This compares content rather than ids, to prove that a different sentence is shown.
        assertNotEquals(firstText, next.content)
        // An empty list shows that skipping sends no translation.
        assertTrue(app.server.arcadeTranslations(EMAIL).isEmpty())
    }

    @Test
    fun reportWithAChosenReasonReplacesTheCard() {
        val host = play()
        val card = cardOf(host)
        val first = card.viewModel.state.value.cardId
        val firstText = card.viewModel.state.value.content

        card.setIntent(TrTextCardIntent.ReportClicked)
        app.awaitUntil("the report reasons") {
            // The sheet is looked up by tag in the host's child manager. The test waits until it
            // is resumed so that requireDialog has a dialog to return.
            host.childFragmentManager.findFragmentByTag("ReportReasonsSelectionBottomSheetDialog")?.isResumed == true
        }
        val sheet = host.childFragmentManager.findFragmentByTag("ReportReasonsSelectionBottomSheetDialog")
            as ReportReasonsSelectionBottomSheetDialog
        val list = findList(sheet.requireDialog().window!!.decorView)
        assertEquals(3, list.adapter.count)
        // Choosing reason 0 alone should complete the report and bring the next card.
        list.performItemClick(list, 0, list.adapter.getItemId(0))

        val next = cardOf(host, notId = first).viewModel.state.value
        assertNotEquals(firstText, next.content)
    }

    @Test
    fun aReportThatFailsShowsOnlyItsErrorNotTheReportedMessage() {
        val host = play()
        cardOf(host).setIntent(TrTextCardIntent.ReportClicked)
        app.awaitUntil("the report reasons") {
            host.childFragmentManager.findFragmentByTag("ReportReasonsSelectionBottomSheetDialog")?.isResumed == true
        }
        val sheet = host.childFragmentManager.findFragmentByTag("ReportReasonsSelectionBottomSheetDialog")
            as ReportReasonsSelectionBottomSheetDialog
        val list = findList(sheet.requireDialog().window!!.decorView)
        // The count is read before stopping the server, so the report's request fails and the
        // later count can be compared with it.
        val toasts = ShadowToast.shownToastCount()
        app.server.stop()
        list.performItemClick(list, 0, list.adapter.getItemId(0))

        app.awaitUntil("the error") { ShadowToast.shownToastCount() > toasts && !host.viewModel.state.value.isLoading }
        // Exactly one new toast means only the error showed, not also the message for a successful
        // report.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    /**
     * Searches depth-first for the first ListView in child order. runCatching swallows the
     * AssertionError from a subtree without one, and the search moves on to the next child.
     * Because runCatching is inline, the return inside it leaves findList with the found list.
     */
    private fun findList(view: android.view.View): ListView {
        if (view is ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) {
            runCatching { return findList(view.getChildAt(i)) }
        }
        throw AssertionError("no list in the sheet")
    }

    private companion object {
        const val EMAIL = ArcadeSteps.EMAIL
    }
}
