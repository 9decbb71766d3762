package com.torberex.aiplus

import com.torberex.app.AppHarness
import com.torberex.presentation.aiplus.screen.historylist.HistoryListFragment
import com.torberex.presentation.aiplus.screen.historylist.HistoryListState
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI+ history list, opened by its deep link (the AI+ home, which writes the history, is no live tab). */
@RunWith(RobolectricTestRunner::class)
class AiPlusHistoryTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theHistoryListLoadsFromTheLocalStore() {
        app.start()
        val screen = app.open(DeepLink.AiPlusHistoryList) as HistoryListFragment
        app.awaitUntil("the history") { screen.viewModel.state.value !is HistoryListState.Loading }
        assertEquals(HistoryListState.Success(emptyList()), screen.viewModel.state.value)
    }
}
