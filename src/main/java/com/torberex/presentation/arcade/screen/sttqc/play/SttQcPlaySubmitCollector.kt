/*
 * Collects submit results from a flow and routes each one to the view model. Loading results are
 * dropped. A success is mapped to a UI model and passed to checkAndUpdateCard. An error becomes a
 * toast effect.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.common.langset.LangSet

import kotlinx.coroutines.flow.FlowCollector

internal class SttQcPlaySubmitCollector(
    private val viewModel: SttQcPlayViewModel,
) : FlowCollector<ApiResult<SttQcPlayEntity>> {
    override suspend fun emit(result: ApiResult<SttQcPlayEntity>) {
        when (result) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                viewModel.checkAndUpdateCard(
                    next = result.data.toUiModel()
                )
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // Uses the message of the base exception when the exception converts to one
                    // that has a message, and otherwise the LangSet entry for disconnect_interval.
                    result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet["disconnect_interval"]
                }
            }
        }
    }
}
