/*
 * Holds the history item handed to the detail screen and copies text from it on request. The item
 * is read once from the saved state when the view model is created. A coroutine started in init
 * then moves the state from the initial Loading value to Success carrying that item. The only
 * intent handled, CopyClicked, passes its string straight to the clipboard helper.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.aiplus.model.AiPlusHistory
import com.torberex.presentation.common.util.Clipboard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val clipboard: Clipboard
) : MVIViewModel<HistoryDetailIntent, HistoryDetailState, HistoryDetailEffect>() {

    companion object {
        private const val KEY_HISTORY_ITEM = "history_item"
    }

    /**
     * The !! throws if nothing is stored under KEY_HISTORY_ITEM, so navigation to this screen must
     * always supply that argument.
     */
    private val historyItem = savedStateHandle.get<AiPlusHistory>(KEY_HISTORY_ITEM)!!

    /**
     * Initialisers run in declaration order, so historyItem is already assigned when this
     * coroutine reads it.
     */
    init {
        viewModelScope.launch {
            setState { HistoryDetailState.Success(historyItem) }
        }
    }

    override fun createInitialState(): HistoryDetailState.Loading {
        return HistoryDetailState.Loading
    }

    override suspend fun processIntent(intent: HistoryDetailIntent) {
        when (intent) {
            is HistoryDetailIntent.CopyClicked -> copyTargetToClipboard(intent.value)
        }
    }

    private fun copyTargetToClipboard(target: String) {
        clipboard.copyToClipboard(target)
    }

}
