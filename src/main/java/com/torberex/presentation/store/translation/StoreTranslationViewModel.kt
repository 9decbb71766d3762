package com.torberex.presentation.store.translation

import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdAtFlowUseCase
import com.torberex.domain.usecase.store.SubmitCutTranslationUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.toUiModel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class StoreTranslationViewModel : BaseViewModel() {
    // Every new signal re-initializes the screen state.
    val state = signalState.flatMapLatest { flowOf(initialize()) }

    private fun refreshTranslations() {
        currentStateIf<StoreTranslationState.Loaded> {
            // The coroutine keeps this Loaded snapshot, so a successful fetch writes a copy of it
            // with new translations. Any state change made while the request runs is replaced.
            val loaded = this
            viewModelScope.launch {
                // Translations are requested for the target language of the current pair.
                val param = GetStoreImageCutTranslationsWithLangIdAtFlowUseCase.Params(
                    loaded.productId,
                    loaded.cutId,
                    loaded.languagePair.to.id
                )
                getStoreImageCutAtFlowUseCase(param)
                    .asResult()
                    .onEach {
                        // Emitted for every result, so the loading flag is true only while loading
                        // and is cleared after both success and error.
                        setLoadingEffect { it is ApiResult.Loading }
                    }
                    .collect {
                        // Loading needs nothing here because the loading flag is already set
                        // above.
                        when (it) {
                            is ApiResult.Loading -> Unit

                            is ApiResult.Success ->
                                setState {
                                    loaded.copy(
                                        translations = it.data.map(CutTranslationEntity::toUiModel)
                                    )
                                }

                            is ApiResult.Error ->
                                setToastEffect {
                                    // Falls back to the localized "disconnect_interval" text when
                                    // the error has no base-exception message.
                                    it.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet["disconnect_interval"]
                                }
                        }
                    }
            }
        }
    }

    private fun submitTranslation(input: String) {
        currentStateIf<StoreTranslationState.Loaded> {
            val loaded = this
            viewModelScope.launch {
                val param = SubmitCutTranslationUseCase.Params(
                    loaded.productId,
                    loaded.cutId,
                    loaded.languagePair.to.id,
                    input
                )
                // On success the screen closes. On error it stays open and only a toast is shown.
                submitCutTranslationUseCase(param)
                    .asResult()
                    .onEach {
                        setLoadingEffect { it is ApiResult.Loading }
                    }
                    .collect {
                        when (it) {
                            is ApiResult.Loading -> Unit

                            is ApiResult.Success ->
                                setEffect { StoreTranslationEffect.NavigateToPopBack }

                            is ApiResult.Error ->
                                setToastEffect {
                                    it.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet["disconnect_interval"]
                                }
                        }
                    }
            }
        }
    }
}
