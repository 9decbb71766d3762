package com.torberex.arcade

import androidx.appcompat.app.AlertDialog
import com.torberex.app.AppHarness
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryIntent
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryState
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** One user's translation checked by another, and its author objecting to the verdict. */
@RunWith(RobolectricTestRunner::class)
class ArcadeCheckTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun historyOf(screen: ArcadeHistoryFragment, condition: (ArcadeHistoryState.Loaded) -> Boolean) =
        app.awaitUntil("the history") {
            (screen.viewModel.state.value as? ArcadeHistoryState.Loaded)?.takeIf { !it.isLoading }?.let(condition) == true
        }.let { screen.viewModel.state.value as ArcadeHistoryState.Loaded }

    @Test
    fun failedCheckFailsTheTranslationAndItsAuthorObjects() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "It rains.")

        // Another user of the same pair gets the translation to check, and judges it bad.
        ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Bad)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        val failed = historyOf(history) { it.totalItemSize == 1 }.items.single()
        assertEquals(ArcadeStatus.Fail, failed.status)

        history.setIntent(ArcadeHistoryIntent.ObjectionButtonClicked(failed.id))
        app.awaitUntil("the objection reasons") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(3, reasons.adapter.count)
        reasons.performItemClick(reasons, 0, reasons.adapter.getItemId(0))

        historyOf(history) { it.items.singleOrNull()?.status == ArcadeStatus.ObjectionPending }
    }

    private companion object {
        const val CHECKER = "checker@example.org"
    }
}
