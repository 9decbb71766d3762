/*
 * Drives the bookmark list screen. A load signal restarts the bookmark list use case, and each
 * result, paired with the current signal state, becomes a Loading, Success or Error screen state.
 * User intents either ask for a reload, delete a bookmark through the update use case and then
 * reload, or read the tone index to emit a navigation effect for the tapped item. Debounce,
 * throttle and availability values are read from the SavedStateHandle and copied into the Success
 * state and the navigation effect.
 */
package com.torberex.presentation.translate.bookmark

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Const
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.usecase.translate.GetAiplusToneIndexByFlowUseCase
import com.torberex.domain.usecase.translate.GetTranslateBookmarkListUseCase
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.model.TranslateBookmarkUiModel
import com.torberex.presentation.common.model.toEntity
import com.torberex.presentation.common.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TranslationBookmarkViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val getTranslateBookmarkListUseCase: GetTranslateBookmarkListUseCase,
    private val getAiplusToneIndexUseCase: GetAiplusToneIndexByFlowUseCase,
    private val updateRecentTranslateBookmarkUseCase: UpdateRecentTranslateBookmarkUseCase,
) : MVIViewModel<TranslationBookmarkIntent, TranslationBookmarkState, TranslationBookmarkEffect>() {

    /**
     * Read from the SavedStateHandle on every access rather than cached, so a later change to the
     * key is seen; when the key is absent the shared default from Const is used.
     */
    private val debounceDuration: Long
        get() = savedStateHandle.get<Long>(KEY_DEBOUNCE_DURATION) ?: Const.DEFAULT_DEBOUNCE_DURATION

    private val throttleDuration: Long
        get() = savedStateHandle.get<Long>(KEY_THROTTLE_DURATION) ?: Const.DEFAULT_THROTTLE_DURATION

    /**
     * Falls back to false when the key is missing.
     */
    internal val isAiplusAvailable: Boolean
        get() {
            return savedStateHandle.get<Boolean>(KEY_IS_AIPLUS_AVAILABLE) ?: false
        }

    override fun createInitialState(): TranslationBookmarkState.Loading {
        return TranslationBookmarkState.Loading
    }

    override suspend fun processIntent(intent: TranslationBookmarkIntent) {
        when (intent) {
            // A click uses onRefresh's default signal, while the pull gesture passes
            // SignalState.REFRESH. With REFRESH, the following Loading result keeps the visible
            // list and only raises the pull-to-refresh flag.
            TranslationBookmarkIntent.OnClickRefresh -> {
                onRefresh()
            }

            TranslationBookmarkIntent.OnPullToRefresh -> {
                onRefresh(SignalState.REFRESH)
            }

            is TranslationBookmarkIntent.OnDeleteItem -> deleteBookmark(intent.value)

            is TranslationBookmarkIntent.OnClickItem -> processNavigateToTextTr(intent.value)
        }
    }

    /**
     * Each emission of the load signal cancels the running list collection through flatMapLatest
     * and starts a fresh one. asResult turns loading and failures into values. Lazily starts
     * sharing at the first subscriber, which is the collector in init.
     */
    private val translateBookmarkResult: StateFlow<ApiResult<List<TranslateBookmarkEntity>>> = getLoadDataSignal()
        .flatMapLatest {
            getTranslateBookmarkListUseCase.invoke(Unit).asResult()
        }
        .stateIn(
            initialValue = ApiResult.Loading,
            scope = viewModelScope,
            started = SharingStarted.Lazily
        )

    /**
     * This block must stay below translateBookmarkResult: property initializers and init blocks
     * run in declaration order, so moving it up would collect a property that is not yet set.
     */
    init {
        viewModelScope.launch {
            // distinctUntilChangedBy compares only the result, so a change of signal state alone
            // never reaches the collector. For example, a Success followed by REFRESH gives
            // (Success, REFRESH), which is dropped; the Loading that follows passes as (Loading,
            // REFRESH).
            translateBookmarkResult.combine(getSignalState()) { result, signalState ->
                result to signalState
            }.distinctUntilChangedBy { it.first }
                .collect { (result, signalState) ->
                    when (result) {
                        ApiResult.Loading -> {
                            when (signalState) {
                                // On pull-to-refresh the current list stays on screen with only
                                // the flag set; if the screen is not in Success, for example
                                // Error, the state is left unchanged.
                                SignalState.REFRESH -> {
                                    (state.value as? TranslationBookmarkState.Success)?.let { currentState ->
                                        setState {
                                            currentState.copy(isPullToRefresh = true)
                                        }
                                    }
                                }

                                else -> {
                                    setState {
                                        TranslationBookmarkState.Loading
                                    }
                                }
                            }
                        }

                        is ApiResult.Success -> {
                            val items = result.data.map { it.toUiModel() }

                            // A new Success is constructed rather than copied from the old one, so
                            // only the items and the two freshly read durations are set
                            // explicitly.
                            setState {
                                TranslationBookmarkState.Success(
                                    items = items,
                                    debounce = debounceDuration,
                                    throttle = throttleDuration
                                )
                            }
                        }

                        is ApiResult.Error -> {
                            setState {
                                TranslationBookmarkState.Error
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sends the bookmark, converted to an entity, to the update use case; Loading and Error
     * results are ignored without feedback.
     */
    private fun deleteBookmark(bookmark: TranslateBookmarkUiModel) {
        viewModelScope.launch {
            updateRecentTranslateBookmarkUseCase.invoke(bookmark.toEntity())
                .asResult()
                .onEach {
                    when (it) {
                        ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            setToastEffect { LangSet["favorite_cancel_msg"] }
                        }

                        is ApiResult.Error -> {}
                    }
                }
                .collect(
                    object : FlowCollector<ApiResult<List<TranslateBookmarkEntity>>> {
                        // Only Success reloads, using onRefresh's default signal, the same as a
                        // refresh click.
                        override suspend fun emit(value: ApiResult<List<TranslateBookmarkEntity>>) {
                            if (value is ApiResult.Success) {
                                onRefresh()
                            }
                        }
                    }
                )
        }
    }

    /**
     * Does nothing unless the screen currently shows the list. Every Success emitted by the tone
     * index flow triggers a navigation effect carrying the item, the current durations, the
     * availability flag and the emitted index, then clears the pull-to-refresh flag.
     */
    private fun processNavigateToTextTr(item: TranslateBookmarkUiModel) {
        (state.value as? TranslationBookmarkState.Success)?.let { _ ->
            viewModelScope.launch {
                getAiplusToneIndexUseCase.invoke(Unit).asResult().collect {
                    when (it) {
                        ApiResult.Loading -> {}

                        is ApiResult.Success -> {
                            triggerEffect(
                                TranslationBookmarkEffect.NavigateToTextTr(
                                    item = item,
                                    debounceDuration = debounceDuration,
                                    throttleDuration = throttleDuration,
                                    isAiplusAvailable = isAiplusAvailable,
                                    aiplusToneIndex = it.data
                                )
                            )

                            // This clears isRefreshing on the current state when it is Success,
                            // and otherwise leaves the current state as it is.
                            setState {
                                (this as? TranslationBookmarkState.Success)
                                    ?.copy(isPullToRefresh = false) ?: this
                            }
                        }

                        is ApiResult.Error -> {}
                    }
                }
            }
        }
    }

    /**
     * Keys under which the durations and the availability flag are looked up in the
     * SavedStateHandle.
     */
    companion object {
        private const val KEY_DEBOUNCE_DURATION = "debounce_duration"
        private const val KEY_THROTTLE_DURATION = "throttle_duration"
        private const val KEY_IS_AIPLUS_AVAILABLE = "is_aiplus_available"
    }
}
