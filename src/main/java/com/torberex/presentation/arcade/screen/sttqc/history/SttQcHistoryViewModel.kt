/*
 * Keeps the chosen participation date and filter in SavedStateHandle and turns intents into writes
 * to those keys or into a one-off dialog effect. Both keys are read back as StateFlows and
 * combined. Each new pair restarts the paged query through transformLatest, which drops the
 * previous stream. Entities are mapped to UI models, an empty-state item goes after a trailing
 * header, and the result is cached in viewModelScope so collectors share loaded pages.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity
import com.torberex.domain.usecase.arcade.GetSttQcHistoryUseCase
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.common.util.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class SttQcHistoryViewModel @Inject constructor(
    getSttQcHistoryUseCase: GetSttQcHistoryUseCase,
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<SttQcHistoryIntent, SttQcHistoryState, SttQcHistoryEffect>() {

    /**
     * The state carries no data; screen content comes only from histories and effects.
     */
    override fun createInitialState(): SttQcHistoryState = SttQcHistoryState

    /**
     * The default of -1 means no date was picked, and histories then sends no date to the use
     * case.
     */
    private val selectedDate: StateFlow<Long> =
        savedStateHandle.getStateFlow(KEY_SELECTED_DATE, -1L)

    private val selectedFilter: StateFlow<String> =
        savedStateHandle.getStateFlow(KEY_SELECTED_FILTER, "")

    override suspend fun processIntent(intent: SttQcHistoryIntent) {
        when (intent) {
            SttQcHistoryIntent.OnClickFeedbackReason -> setEffect { SttQcHistoryEffect.ShowFeedbackReasonDialog }
            is SttQcHistoryIntent.OnChangeParticipateDate -> {
                // This write makes selectedDate emit, which restarts the history query with the
                // new date.
                savedStateHandle[KEY_SELECTED_DATE] = intent.value
            }
            is SttQcHistoryIntent.OnChangeFilter -> {
                savedStateHandle[KEY_SELECTED_FILTER] = intent.value
            }
        }
    }

    /**
     * Paged history for the selected date and filter; -1 and an empty filter mean "no restriction".
     */
    val histories: Flow<PagingData<SttQcHistoryUiModel>> =
        selectedDate.combine(selectedFilter) { date, filter ->
            date to filter
        }.transformLatest { (date, filter) ->
            val participateDate: String? =
                DateUtils.toServerDateFormat(date).takeIf { date != -1L }
            // An empty filter becomes null, so the query is not limited by type.
            val filterType: String? = filter.takeIf { it.isNotEmpty() }

            // transformLatest cancels this emitAll when a new date or filter pair arrives, so a
            // stale query stops emitting.
            emitAll(
                getSttQcHistoryUseCase(
                    GetSttQcHistoryUseCase.Params(filterType, participateDate)
                )
            )
        }.mapLatest {
            // Any entity type other than the two handled here throws, which fails collection of
            // the whole stream.
            it.map { entity ->
                when (entity) {
                    is SttQcHistoryHeaderEntity -> entity.toUiModel()
                    is SttQcHistoryItemEntity -> entity.toUiModel()
                    else -> error("Unknown Entity Type")
                }
            }
        }.map {
            // A header with nothing after it gets an empty-state item
            it.insertSeparators { before, after ->
                if (before is SttQcHistoryUiModel.SttQcHistoryHeader && after == null) {
                    // For example, if the list ends with a header and no items, the header is
                    // followed by an empty item that reuses the header's animation URL.
                    SttQcHistoryUiModel.SttQcHistoryEmpty(before.emptyLottieUrl)
                } else null
            }
        }.cachedIn(viewModelScope)

    companion object {
        // processIntent writes these keys and getStateFlow reads them, so both sides must use the
        // same constants.
        private const val KEY_SELECTED_DATE = "selected_date"
        private const val KEY_SELECTED_FILTER = "selected_filter"
    }
}
