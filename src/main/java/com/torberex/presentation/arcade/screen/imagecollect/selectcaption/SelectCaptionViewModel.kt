/*
 * Loads image-collect categories for an event id taken from navigation arguments and turns them
 * into Loading, Success or Error screen state. Each load signal re-runs the use case, and a
 * collector started in init maps every result into state. Search, clear and select intents change
 * state only when it is Success. Selecting an item also emits a navigation effect carrying the
 * event id, the no-text flag and the chosen item.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ImageCollectCategoryEntity
import com.torberex.domain.usecase.arcade.GetImageCollectCategorysUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCaptionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getImageCollectCategorysUseCase: GetImageCollectCategorysUseCase
) : MVIViewModel<SelectCaptionIntent, SelectCaptionState, SelectCaptionEffect>() {

    companion object {
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
    }

    /**
     * When the argument is absent, 0 is used and is passed to the use case unchanged.
     */
    private val eventId: Int = savedStateHandle[KEY_EVENT_ID] ?: 0
    private val isCollectWithNoText: Boolean = savedStateHandle[KEY_IS_COLLECT_WITH_NO_TEXT] ?: false

    // Reloads the categories every time a load signal is emitted
    private val selectCaptionResult: StateFlow<ApiResult<List<ImageCollectCategoryEntity>>> =
        loadDataSignal.flatMapLatest {
            // flatMapLatest cancels a load still in flight when a newer signal arrives, so only
            // the newest request's results reach state.
            getImageCollectCategorysUseCase(eventId).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Lazily sharing starts the upstream on its first subscriber, which is this collector,
            // so loading begins as soon as the view model is built.
            selectCaptionResult.collect { result ->
                setState {
                    // Each result replaces the whole state, so a reload drops any search text or
                    // selected id from an earlier Success.
                    when (result) {
                        is ApiResult.Loading -> SelectCaptionState.Loading
                        is ApiResult.Success -> SelectCaptionState.Success(
                            result.data.map { it.toUiModel() }
                        )
                        is ApiResult.Error -> SelectCaptionState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState(): SelectCaptionState.Loading = SelectCaptionState.Loading

    override suspend fun processIntent(intent: SelectCaptionIntent) {
        when (intent) {
            is SelectCaptionIntent.OnClickRefresh -> onRefresh()
            is SelectCaptionIntent.onChangeSearchText -> processChangeSearchText(intent.searchText)
            is SelectCaptionIntent.OnChangeSelectedItem -> processChangeSelectedItem(intent.id)
            is SelectCaptionIntent.OnClearSearchText -> processClearSearchText()
        }
    }

    private fun processChangeSearchText(searchText: String) {
        val currentState = state.value
        // Text changes that arrive while Loading or Error are discarded, not kept for later.
        if (currentState is SelectCaptionState.Success) {
            setState { currentState.copy(searchText = searchText) }
        }
    }

    private fun processChangeSelectedItem(id: Int) {
        val currentState = state.value
        if (currentState is SelectCaptionState.Success) {
            // An id that is not in the loaded list returns early, with no state change and no
            // navigation.
            val selectedItem = currentState.categoryItems.firstOrNull { it.id == id } ?: return
            setState { currentState.copy(selectedId = id) }
            setEffect {
                SelectCaptionEffect.NavigateToImageCollectDetail(
                    eventId,
                    isCollectWithNoText,
                    selectedItem
                )
            }
        }
    }

    private fun processClearSearchText() {
        val currentState = state.value
        if (currentState is SelectCaptionState.Success) {
            // Resetting to an empty string keeps the loaded items and the selected id.
            setState { currentState.copy(searchText = "") }
        }
    }
}
