/*
 * Blocks the author of a cut translation through the view model's use case. On success it reloads
 * the translations, and on error it shows a toast. The loading effect is re-evaluated for each
 * emitted result, so it is on while Loading and off once Success or Error arrives.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.usecase.user.BlockContentAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.CutTranslation
import kotlinx.coroutines.flow.onEach

suspend fun runBlockUser(target: CutTranslation, viewModel: StoreTranslationViewModel) {
    viewModel.blockContentAtFlowUseCase(
        params = BlockContentAtFlowUseCase.Params(userId = target.user.userId)
    ).asResult()
        .onEach { result ->
            viewModel.setLoadingEffect { result is ApiResult.Loading }
        }.collect { result ->
            when (result) {
                is ApiResult.Loading -> return@collect
                is ApiResult.Success -> viewModel.refreshTranslations()
                is ApiResult.Error -> {
                    // Uses the localized disconnect text when the error is not a base exception or
                    // carries no message.
                    viewModel.setToastEffect {
                        result.exception.asBaseExceptionOrNull()?.message
                            ?: LangSet["disconnect_interval"]
                    }
                }
            }
        }
}
