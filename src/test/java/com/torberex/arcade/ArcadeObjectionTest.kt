/*
 * Runs an objection through the whole app under the harness. A player submits a translation and a
 * checker judges it Bad. The player then opens the history, picks the last reason in the objection
 * dialog and types a reason on the objection screen. A nine-character reason is refused: a toast
 * shows, the screen stays and the card stays failed. A longer reason returns to the history, where
 * the card becomes ObjectionPending and the server holds exactly that text. Every step waits on
 * observable state through awaitUntil rather than on timing.
 */
package com.torberex.arcade

import androidx.appcompat.app.AlertDialog
import com.torberex.app.AppHarness
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryIntent
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryState
import com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionFragment
import com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionIntent
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An objection with the author's own reason ("other"), written on the objection screen. */
@RunWith(RobolectricTestRunner::class)
class ArcadeObjectionTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Yields the history state only when it is Loaded and not loading, and null otherwise. This
     * lets the awaitUntil conditions keep polling through the first load and through the reload
     * after the objection.
     */
    private fun loaded(screen: ArcadeHistoryFragment) =
        (screen.viewModel.state.value as? ArcadeHistoryState.Loaded)?.takeIf { !it.isLoading }

    @Test
    fun ownReasonOfAtLeastTenCharactersFilesTheObjection() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "It rains.")
        ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Bad)

        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        // singleOrNull keeps the wait going until the history holds exactly one card and that card
        // has the Fail status from the Bad check.
        app.awaitUntil("the failed card") { loaded(history)?.items?.singleOrNull()?.status == ArcadeStatus.Fail }
        // The wait just above saw a loaded state holding one item, so this reads its id for the
        // objection button.
        history.setIntent(ArcadeHistoryIntent.ObjectionButtonClicked(loaded(history)!!.items.single().id))
        app.awaitUntil("the objection reasons") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The last reason is "other": the author writes it.
        reasons.performItemClick(reasons, reasons.adapter.count - 1, reasons.adapter.getItemId(reasons.adapter.count - 1))

        app.awaitUntil("the objection screen") { app.currentScreen is ArcadeCardObjectionFragment && app.currentScreen!!.isResumed }
        val objection = app.currentScreen as ArcadeCardObjectionFragment
        // Too short: refused with a message on the screen, nothing is sent.
        val toasts = ShadowToast.shownToastCount()
        // Too short is nine characters, so it falls below the ten-character floor that the test
        // name states.
        objection.setIntent(ArcadeCardObjectionIntent.ReasonChanged("Too short"))
        objection.setIntent(ArcadeCardObjectionIntent.SubmitClicked)
        // The toast count is read before the submit, so only a new toast ends this wait.
        app.awaitUntil("the refusal") { ShadowToast.shownToastCount() > toasts }
        assertTrue(app.currentScreen === objection)
        // The status is still Fail, which shows the refused reason changed nothing.
        assertEquals(ArcadeStatus.Fail, loaded(history)!!.items.single().status)

        objection.setIntent(ArcadeCardObjectionIntent.ReasonChanged("My translation keeps the meaning."))
        objection.setIntent(ArcadeCardObjectionIntent.SubmitClicked)
        // This first waits for navigation back to the same history instance, then for its reloaded
        // list.
        app.awaitUntil("the history again") { app.currentScreen === history }
        app.awaitUntil("the objection pending") {
            loaded(history)?.items?.singleOrNull()?.status == ArcadeStatus.ObjectionPending
        }
        // Exactly one recorded text confirms that the refused short reason never reached the
        // server.
        assertEquals(listOf("My translation keeps the meaning."), app.server.arcadeObjectionTexts(ArcadeSteps.EMAIL))
    }

    private companion object {
        const val CHECKER = "checker@example.org"
    }
}
