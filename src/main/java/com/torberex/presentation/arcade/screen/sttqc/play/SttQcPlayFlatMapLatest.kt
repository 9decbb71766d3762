/*
 * Streams the main card for the view model's feedCardId into the enclosing flow, after asResult
 * wraps the use case's output.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.sttQcPlayMainCard(
    viewModel: SttQcPlayViewModel,
    state: BaseViewModel.SignalState
) {
    // feedCardId is read once, at call time, so a later change does not affect a flow that has
    // already started.
    val cardFlow = viewModel.getSttQcMainCardUseCase(viewModel.feedCardId).asResult()

    //메인 카드 조회 결과를 그대로 방출
    emitAll(cardFlow)
}
