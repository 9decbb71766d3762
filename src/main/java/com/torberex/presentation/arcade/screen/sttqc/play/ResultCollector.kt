/*
 * Routes each API result emitted by a flow to the view model. Loading and error results map to
 * fixed states, while success data is converted to a UI model and passed to checkAndUpdateCard.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector<T>(
    private val viewModel: SttQcPlayViewModel
) : FlowCollector<ApiResult<SttQcPlayEntity>> {
    override suspend fun emit(value: ApiResult<SttQcPlayEntity>) {
        // Results outside these three kinds change nothing.
        when (value) {
            is ApiResult.Loading -> viewModel.setState(SetLoadingState)
            is ApiResult.Success -> viewModel.checkAndUpdateCard(value.data.toUiModel())
            is ApiResult.Error -> viewModel.setState(SetErrorState)
            else -> Unit
        }
    }
}
