/*
 * Handles the result of deleting a translation bookmark. An error shows a toast with the
 * exception's message, or a localized fallback when there is none. A success replaces the shown
 * list with the returned entities mapped to UI models, then shows a cancellation toast. Loading
 * and other results are ignored.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class TranslationBookmarkDeleteCollector<T>(private val viewModel: TranslationBookmarkViewModel) :
    FlowCollector<ApiResult<List<TranslateBookmarkEntity>>> {
    override suspend fun emit(result: ApiResult<List<TranslateBookmarkEntity>>) {
        when (result) {
            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    result.exception.asBaseExceptionOrNull()?.message ?: kotlin.run {
                        LangSet["disconnect_interval"]
                    }
                }
            }

            is ApiResult.Success -> {
                val state = viewModel.state.value
                // The list is replaced only when the screen is already in the Success state, but
                // the toast still appears in every other state.
                if (state is TranslationBookmarkState.Success) {
                    viewModel.setState {
                        state.copy(result.data.map { it.toUiModel() })
                    }
                }

                viewModel.setToastEffect {
                    LangSet["favorite_cancel_msg"]
                }
            }

            else -> {}
        }
    }
}
