package com.torberex.presentation.aiplus.screen.historylist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryListFragment : Hilt_HistoryListFragment<HistoryListIntent, HistoryListState, HistoryListEffect>() {

    /**
     * Scoped to this fragment, so the view model is kept while the fragment exists.
     */
    override val viewModel: HistoryListViewModel by viewModels()

    @Composable
    override fun RootContent() {
        AiPlusHistoryListScreen()
    }

    /**
     * Effects are ignored because HistoryListEffect has no cases to react to.
     */
    override fun processEffect(effect: HistoryListEffect) = Unit

}
