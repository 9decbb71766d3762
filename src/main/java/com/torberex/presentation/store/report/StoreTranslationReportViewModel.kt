/*
 * Backs a screen for reporting a translation: it reads the product, cut and translation ids from
 * saved state, keeps the chosen report reason in state, and sends the report through the use case
 * on submit. processIntent routes each intent to a handler that either updates state or starts the
 * request. Submit does nothing until a reason is selected. While the request runs, loading results
 * drive a loading effect; success emits SubmitCompleted and errors emit a toast.
 */
package com.torberex.presentation.store.report

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.store.ReportCutTranslationUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class StoreTranslationReportViewModel @Inject constructor(
    private val reportCutTranslationUseCase: ReportCutTranslationUseCase,
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<StoreTranslationReportIntent, StoreTranslationReportState, StoreTranslationReportEffect>() {

    /**
     * Each id is read from the SavedStateHandle on every access and falls back to -1 when its key
     * is absent.
     */
    private val productId: Int
        get() = savedStateHandle[KEY_PRODUCT_ID] ?: -1
    private val cutId: Int
        get() = savedStateHandle[KEY_CUT_ID] ?: -1
    private val translationId: Int
        get() = savedStateHandle[KEY_TRANSLATION_ID] ?: -1

    /**
     * Replaces the default state from createInitialState with one that carries the three ids, so
     * later submits send them.
     */
    init {
        setState {
            StoreTranslationReportState(
                productId = this@StoreTranslationReportViewModel.productId,
                cutId = this@StoreTranslationReportViewModel.cutId,
                translationId = this@StoreTranslationReportViewModel.translationId
            )
        }
    }

    override fun createInitialState(): StoreTranslationReportState {
        return StoreTranslationReportState()
    }

    override suspend fun processIntent(intent: StoreTranslationReportIntent) = when (intent) {
        is StoreTranslationReportIntent.Selected -> {
            changeReportItem(intent.reason)
        }
        is StoreTranslationReportIntent.Submit -> {
            submit()
        }
        is StoreTranslationReportIntent.OnRefresh -> {
            onRefresh()
        }
    }

    /**
     * Stores the reason together with its position; submit sends only the index, not the text.
     */
    private fun changeReportItem(selectedReason: IndexedValue<String>) {
        val currentState = currentState
        setState { copy(selected = selectedReason) }
    }

    /**
     * State is captured once before launching, so the request uses the ids and reason as they were
     * when Submit was handled.
     */
    private fun submit() {
        val currentState = currentState
        // Nothing to report until a reason has been selected
        currentState.selected ?: return

        // Every emission sets the loading effect: true for Loading, false for Success or Error.
        viewModelScope.launch {
            reportCutTranslationUseCase(
                ReportCutTranslationUseCase.Params(
                    currentState.productId,
                    currentState.cutId,
                    currentState.translationId,
                    currentState.selected.index
                )
            ).asResult()
                .onEach { setLoadingEffect { it is ApiResult.Loading } }
                .collect {
                    when (it) {
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            setEffect { StoreTranslationReportEffect.SubmitCompleted }
                        }
                        is ApiResult.Error -> {
                            // Uses the exception's message when it converts to a base exception
                            // with a message, otherwise the "disconnect_interval" string.
                            setToastEffect {
                                it.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet["disconnect_interval"]
                            }
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Keys under which the three ids are looked up in the SavedStateHandle.
         */
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_CUT_ID = "cut_id"
        private const val KEY_TRANSLATION_ID = "translation_id"
    }
}
