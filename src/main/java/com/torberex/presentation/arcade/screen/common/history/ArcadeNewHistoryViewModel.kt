/*
 * Supplies a history screen with a paged list whose query depends on a selected date and status
 * filter, both kept in SavedStateHandle. Each change to either value starts a new query through
 * the use case that matches the arcade type read at that moment. Entities are mapped to UI models,
 * an empty marker is added after a trailing header, and the stream is cached in viewModelScope.
 * Intents either write the saved keys, which drives the flow, or emit an effect.
 */
package com.torberex.presentation.arcade.screen.common.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SpeakingHistoryHeaderEntity
import com.torberex.domain.model.arcade.SpeakingHistoryItemEntity
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity
import com.torberex.domain.usecase.arcade.GetSpeakingHistoryUseCase
import com.torberex.domain.usecase.arcade.GetSttQcHistoryUseCase
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.speaking.model.toUiModel
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common.util.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class ArcadeNewHistoryViewModel @Inject constructor(
    getSttQcHistoryUseCase: GetSttQcHistoryUseCase,
    getSpeakingHistoryUseCase: GetSpeakingHistoryUseCase,
    private val savedStateHandle: SavedStateHandle,
) : MVIViewModel<ArcadeNewHistoryIntent, ArcadeNewHistoryState, ArcadeNewHistoryEffect>() {
    /**
     * -1L means no date is chosen; the use case then receives a null date.
     */
    private val selectedDate =
        savedStateHandle.getStateFlow<Long>(KEY_SELECTED_DATE, -1L)
    /**
     * An empty string means no status filter; the use case then receives a null status.
     */
    private val selectedFilter =
        savedStateHandle.getStateFlow<String>(KEY_SELECTED_FILTER, "")

    /**
     * Only read through value when a query starts, so a later change here does not restart paging;
     * only date or filter changes do.
     */
    val arcadeType: StateFlow<ArcadeType> =
        savedStateHandle.getStateFlow(KEY_ARCADE_TYPE, ArcadeType.STTQC)

    /**
     * flatMapLatest cancels the previous pager on each date or filter change. For example, date
     * -1L and filter "" give Params(date = null, status = null). Any entity outside the four known
     * types throws IllegalStateException during mapping.
     */
    val histories: Flow<PagingData<ArcadeNewHistoryUiModel>> = combine(selectedDate, selectedFilter) { date, filter ->
        date to filter
    }.flatMapLatest { (date, filter) ->
        when (arcadeType.value) {
            ArcadeType.STTQC -> {
                getSttQcHistoryUseCase(
                    GetSttQcHistoryUseCase.Params(
                        date = DateUtils.toServerDateFormat(date).takeIf { date != -1L },
                        status = filter.takeIf { it.isNotEmpty() },
                    )
                )
            }

            ArcadeType.SPEAKING -> {
                getSpeakingHistoryUseCase(
                    GetSpeakingHistoryUseCase.Params(
                        date = DateUtils.toServerDateFormat(date).takeIf { date != -1L },
                        status = filter.takeIf { it.isNotEmpty() },
                    )
                )
            }
        }
    }.mapLatest { pagingData ->
        pagingData.map { entity ->
            when (entity) {
                is SttQcHistoryHeaderEntity -> entity.toUiModel()
                is SttQcHistoryItemEntity -> entity.toUiModel()
                is SpeakingHistoryHeaderEntity -> entity.toUiModel()
                is SpeakingHistoryItemEntity -> entity.toUiModel()
                else -> throw IllegalStateException("Unknown Entity Type")
            }
        }
    }.map { pagingData ->
        pagingData.insertSeparators { before, after ->
            when {
                // Only a header at the very end of the list gets an empty marker, which reuses
                // that header's lottie URL; a header followed by an item gets no separator.
                before is ArcadeNewHistoryUiModel.HistoryHeader && after == null -> {
                    ArcadeNewHistoryUiModel.HistoryEmpty(
                        emptyLottieUrl = before.emptyLottieUrl
                    )
                }

                else -> null
            }
        }
    }.cachedIn(viewModelScope)

    /**
     * The state carries no data; list content comes only from histories.
     */
    override fun createInitialState(): ArcadeNewHistoryState = ArcadeNewHistoryState

    override suspend fun processIntent(intent: ArcadeNewHistoryIntent) {
        when (intent) {
            ArcadeNewHistoryIntent.OnClickFeedbackReason -> {
                setEffect { ArcadeNewHistoryEffect.ShowFeedbackReasonDialog }
            }

            is ArcadeNewHistoryIntent.OnChangeParticipateDate -> {
                // Writing this key updates selectedDate, which restarts the paged query.
                savedStateHandle[KEY_SELECTED_DATE] = intent.date
            }

            is ArcadeNewHistoryIntent.OnChangeFilter -> {
                // Writing this key updates selectedFilter, which restarts the paged query.
                savedStateHandle[KEY_SELECTED_FILTER] = intent.filter
            }
        }
    }

    /**
     * This class reads KEY_ARCADE_TYPE but never writes it, so the arcade type keeps its default
     * of STTQC unless the key is already set in SavedStateHandle.
     */
    companion object {
        private const val KEY_SELECTED_FILTER = "selected_filter"
        private const val KEY_SELECTED_DATE = "selected_date"
        private const val KEY_ARCADE_TYPE = "arcade_type"
    }
}
