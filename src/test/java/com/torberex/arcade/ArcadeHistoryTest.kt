/*
 * Checks the history's list and its filter handling by sending intents to the screen directly.
 * After one translation is submitted, the history lists exactly one pending card. A FilterChanged
 * intent for passed cards empties the list, and one for today's pending cards brings the card
 * back. The filter screen is skipped by sending the intent it would hand back.
 */
package com.torberex.arcade

import com.torberex.app.AppHarness
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryIntent
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryState
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArcadeHistoryTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Polls until the state is Loaded, not loading and satisfies condition, then reads the state
     * again and returns that latest value.
     */
    private fun loaded(screen: ArcadeHistoryFragment, what: String, condition: (ArcadeHistoryState.Loaded) -> Boolean):
        ArcadeHistoryState.Loaded {
        app.awaitUntil(what) {
            (screen.viewModel.state.value as? ArcadeHistoryState.Loaded)?.takeIf { !it.isLoading }?.let(condition) == true
        }
        return screen.viewModel.state.value as ArcadeHistoryState.Loaded
    }

    @Test
    fun submittedTranslationIsListedPendingAndFiltersNarrowTheList() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "The library opens at nine.")

        val screen = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        // Waits for any item rather than exactly one, so a wrong count fails the assertion below
        // with its numbers instead of timing out.
        val all = loaded(screen, "the history") { it.totalItemSize > 0 }
        assertEquals(1, all.totalItemSize)
        assertEquals(ArcadeStatus.Pending, all.items.single().status)

        // What the filter screen hands back: passed cards only.
        screen.setIntent(
            ArcadeHistoryIntent.FilterChanged(
                ArcadeCardTypeEntity.Undefined, ArcadeContentType.Undefined, ArcadeStatus.Pass, ArcadeDateFilter.All
            )
        )
        // The wait keys on the status field, so it ends only after the new filter has been applied
        // and its result loaded.
        val passed = loaded(screen, "the filtered history") { it.status == ArcadeStatus.Pass }
        assertEquals(0, passed.totalItemSize)
        assertEquals(true, passed.isEmptyHistory)

        screen.setIntent(
            ArcadeHistoryIntent.FilterChanged(
                ArcadeCardTypeEntity.Undefined, ArcadeContentType.Undefined, ArcadeStatus.Pending, ArcadeDateFilter.Today
            )
        )
        // The card was submitted at the start of this test and is still pending, so today plus
        // pending matches it and the count is back to 1.
        val today = loaded(screen, "today's pending cards") { it.status == ArcadeStatus.Pending }
        assertEquals(1, today.totalItemSize)
    }
}
