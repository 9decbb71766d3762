/*
 * Handles the integer result of a request made before opening the text-translation screen for a
 * bookmark. An error shows a toast with the exception message, or a localized fallback when there
 * is none. A success emits a navigation effect. Loading and other results produce nothing.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslateBookmarkUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class TranslationBookmarkNavigateCollector<T>(
    private val viewModel: TranslationBookmarkViewModel,
    private val item: TranslateBookmarkUiModel,
    private val success: TranslationBookmarkState.Success
) :
    FlowCollector<ApiResult<Int>> {
    override suspend fun emit(result: ApiResult<Int>) {
        when (result) {
            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    result.exception.asBaseExceptionOrNull()?.message ?: kotlin.run {
                        LangSet["disconnect_interval"]
                    }
                }
            }

            is ApiResult.Success -> {
                // Debounce and throttle come from the Success state captured when this collector
                // was built, not from the current state. The effect also carries the item,
                // isAiplusAvailable and the returned integer.
                viewModel.setEffect {
                    TranslationBookmarkEffect.NavigateToTextTr(
                        item,
                        success.debounce,
                        success.throttle,
                        viewModel.isAiplusAvailable,
                        result.data
                    )
                }
            }

            else -> {}
        }
    }
}
