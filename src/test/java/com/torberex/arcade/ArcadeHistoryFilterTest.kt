/*
 * Drives the history's filter flow end to end: one translation is submitted through ArcadeSteps,
 * so the history holds a single card. The history then opens by deep link, and its filter button
 * leads to the filter screen. There "passed" is picked and applied, and the history, back on top,
 * must reload with that status and no items. Each step waits on view-model state through
 * app.awaitUntil rather than on time, so every click happens only after the screen it needs is
 * ready.
 */
package com.torberex.arcade

import android.view.View
import android.widget.RadioGroup
import com.torberex.app.AppHarness
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.filter.ArcadeHistoryFilterFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryState
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The history's filter screen: the options chosen there narrow the history it returns to. */
@RunWith(RobolectricTestRunner::class)
class ArcadeHistoryFilterTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Yields the state only when it is Loaded and not mid-load, and null otherwise, so the
     * awaitUntil lambdas keep polling through loading states.
     */
    private fun loaded(screen: ArcadeHistoryFragment) =
        (screen.viewModel.state.value as? ArcadeHistoryState.Loaded)?.takeIf { !it.isLoading }

    @Test
    fun statusChosenOnTheFilterScreenNarrowsTheHistory() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "The library opens at nine.")
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        app.awaitUntil("the history") { loaded(history)?.totalItemSize == 1 }

        history.requireView().findViewById<View>(R.id.btn_filter)!!.performClick()
        // The filter screen must be resumed, not just current, before its views are looked up
        // below.
        app.awaitUntil("the filter") { app.currentScreen is ArcadeHistoryFilterFragment && app.currentScreen!!.isResumed }
        val filter = app.currentScreen as ArcadeHistoryFilterFragment
        val statuses = filter.requireView().findViewById<RadioGroup>(R.id.rg_status_group)!!
        // Once the screen shows the options it was opened with ("all"), the user picks "passed".
        app.awaitUntil("the choice") {
            // Clicks only while "all" is still checked, so a later poll does not click again once
            // the choice has taken; the loop ends when the view model reports Pass.
            if (statuses.checkedRadioButtonId == R.id.rb_status_all) {
                filter.requireView().findViewById<View>(R.id.rb_status_pass)!!.performClick()
            }
            filter.viewModel.state.value.statusType == ArcadeStatus.Pass
        }
        filter.requireView().findViewById<View>(R.id.btn_apply)!!.performClick()

        // Identity, not type: the apply must land back on the same history fragment instance, with
        // the new status loaded.
        app.awaitUntil("the passed cards") { app.currentScreen === history && loaded(history)?.status == ArcadeStatus.Pass }
        // The only card was just submitted and is still pending, so the passed filter leaves none.
        assertEquals(0, loaded(history)!!.totalItemSize)
    }
}
