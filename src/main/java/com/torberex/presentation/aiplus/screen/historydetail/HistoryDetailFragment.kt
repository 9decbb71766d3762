package com.torberex.presentation.aiplus.screen.historydetail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class HistoryDetailFragment : Hilt_HistoryDetailFragment<HistoryDetailIntent, HistoryDetailState, HistoryDetailEffect>() {

    /**
     * The ViewModel is scoped to this fragment and is kept across configuration changes.
     */
    override val viewModel by viewModels<HistoryDetailViewModel>()

    override fun processEffect(effect: HistoryDetailEffect) {

    }

    @Composable
    override fun RootContent() {
        // All screen content comes from HistoryDetailScreen.
        HistoryDetailScreen()
    }
}
